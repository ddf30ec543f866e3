/*
 * Serves the user profile screen. loadUserProfile fetches the profile tabs on the io scheduler and
 * delivers them on the ui scheduler, as tabs or as an empty state. updateProfilePicture sends an
 * imageUrl body and reports either a set or a removed picture, depending on the url. Both
 * subscriptions are added to the shared CompositeDisposable, and both drop their result once the
 * view has detached. A failed profile load is tagged API_USER_PROFILE, with the user id put in a
 * Bundle, so that handleRetry can replay the same call.
 */
package app.ui.userprofile

import android.os.Bundle
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import rebus.permissionutils.PermissionEnum
import javax.inject.Inject

/** Loads a user's profile tabs and sets or removes the profile photo. Only a tutor edits a profile. */
class UserProfilePresenter<V : MvpView> @Inject constructor(dataManager: AppDataManager, schedulerProvider: SchedulerProvider,
                                                            compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), MvpPresenter<V> {

    override fun isRestricted(): Boolean = !isTutor

    override fun getPermissions(vararg permissions: String): Array<PermissionEnum> =
        permissions.map { PermissionEnum.fromManifestPermission(it) }.toTypedArray()

    override fun getAccessToken(): String? = dataManager.accessToken

    override fun loadUserProfile(userId: Int) {
        mvpView?.showLoading()
        compositeDisposable.add(dataManager.getProfileTabs(dataManager.accessToken, userId)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                // isNullOrEmpty treats null data, null tabs and an empty tab list alike, and any
                // of them shows the empty state instead of tabs.
                if (it.data?.tabs.isNullOrEmpty()) mvpView.onEmptyState() else mvpView.setupTabs(it.data)
            }, {
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                handleError(it as? RetrofitException, Bundle().apply { putInt(PARAM_USER_ID, userId) }, API_USER_PROFILE)
            }))
    }

    override fun updateProfilePicture(url: String?, userId: Int) {
        val body = JsonObject().apply { addProperty("imageUrl", url) }
        compositeDisposable.add(dataManager.updateUserDetails(dataManager.accessToken, userId, body)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                // A null or empty url counts as a removal: with url null, Gson sends imageUrl as
                // JSON null and onProfileImageRemoved is called.
                if (url.isNullOrEmpty()) mvpView.onProfileImageRemoved() else mvpView.onProfileImageUpdated(url)
            }, {
                if (isViewAttached) handleError(it as? RetrofitException, null, API_PROFILE_PICTURE)
            }))
    }

    override fun handleRetry(bundle: Bundle?, tag: String?) {
        // Only the profile load is retried; a failed picture update passes a null bundle and a
        // different tag, so it falls through here.
        if (tag == API_USER_PROFILE && bundle != null) loadUserProfile(bundle.getInt(PARAM_USER_ID))
    }

    companion object {
        const val PARAM_USER_ID = "PARAM_USER_ID"
        const val API_USER_PROFILE = "API_USER_PROFILE"
        const val API_PROFILE_PICTURE = "API_PROFILE_PICTURE"
    }
}
