/*
 * Wraps a single mutable Boolean flag, which has no default value.
 */
package app.model.event

class FlagHolder(var flag: Boolean)
