/*
 * Declares a contract for reading organization details, showing toast messages, and checking or
 * requesting permissions by string name or PermissionEnum value.
 */
package app.organization.api

import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import rebus.permissionutils.PermissionEnum as Permission

interface OrganizationApi{
    /**
     * Returns nullable, so callers must handle having no organization details.
     */
    fun getOrganizationDetails(): OrganizationDetails?
    fun showToast(message: String)
    fun isPermissionGranted(permission: String): Boolean
    fun requestPermissions(requestCode: Int, vararg permissions: Permission)
    fun checkPermissions(vararg name: String): Array<out Permission>
}
