/*
 * Wraps a mutable nullable Boolean that defaults to false, not null.
 */
package app.model.event

class NullableFlagHolder(var value: Boolean? = false)
