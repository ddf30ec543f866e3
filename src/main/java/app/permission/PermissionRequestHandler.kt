/*
 * The permissions a screen needs, and how it handles the request result.
 */
package app.permission

interface PermissionRequestHandler {
    fun permissions(): List<String>

    fun handleResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}
