/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package app.model.event

class PlaceholderFour
