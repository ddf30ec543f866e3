package app.ui.userprofile

import rebus.permissionutils.PermissionEnum

/** What the user profile screen asks of its presenter. */
interface MvpPresenter<V : MvpView> : app.ui.login.MvpPresenter<V> {
    fun isRestricted(): Boolean
    fun getPermissions(vararg permissions: String): Array<PermissionEnum>
    fun getAccessToken(): String?
    fun updateProfilePicture(url: String?, userId: Int)
    fun loadUserProfile(userId: Int)
}
