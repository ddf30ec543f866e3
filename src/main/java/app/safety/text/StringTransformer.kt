/*
 * Declares a one-method contract that maps a non-null string to a non-null string.
 */
package app.safety.text

interface StringTransformer {
    fun transform(input: String): String
}
