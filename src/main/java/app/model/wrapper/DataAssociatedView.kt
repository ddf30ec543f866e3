/*
 * Immutable data class pairing a visibility flag with a payload of type T.
 */
package app.model.wrapper

data class DataAssociatedView<T>(val toShow: Boolean, val data: T)
