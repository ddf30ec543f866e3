package app.safety

/**
 * Runs a block and returns the given default if it throws any Exception.
 */
object SafeInvoker {
    @JvmStatic
    inline fun <T> invokeOrDefault(code: () -> T, default: T): T {
        return try {
            code()
        } catch (e: Exception) {
            default
        }
    }
}
