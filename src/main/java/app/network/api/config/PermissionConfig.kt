package app.network.api.config

class PermissionConfig(val requestCode: Int) {
    companion object {
        @JvmField
        val config = PermissionConfig(1021)
    }
}
