/*
 * Checks that invokeOrDefault returns the block's result, or the default when the block throws.
 */
package app.safety

import org.junit.Assert.assertEquals
import org.junit.Test

class SafeInvokerTest {
    @Test
    fun fallsBackToDefaultOnException() {
        assertEquals(3, SafeInvoker.invokeOrDefault({ "abc".length }, -1))
        assertEquals(-1, SafeInvoker.invokeOrDefault({ "abc".toInt() }, -1))
    }
}
