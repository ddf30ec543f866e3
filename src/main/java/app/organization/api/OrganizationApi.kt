package app.organization.api

import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import rebus.permissionutils.PermissionEnum as Permission

interface OrganizationApi{
    fun getOrganizationDetails(): OrganizationDetails?
    fun setOrganizationId(organizationId: String)
    fun isOrganizationCode(sc: String): Boolean
    fun updateOrganizationItems(type: Int, vararg item: Permission)
    fun checkPermissions(vararg name: String): Array<out Permission>
    // the app-sharing sheet's name for checkPermissions (ResourcesFragment's)
    fun findOrganizations(vararg name: String): Array<out Permission> = checkPermissions(*name)
}
