/*
 * Loads the course store's tab list and a survey-or-deeplink record for the attached TabsView.
 * Each load is one Rx call run on the io scheduler, observed on the ui scheduler and added to the
 * shared compositeDisposable. Both callbacks return early once the view has detached. A generic
 * tab-load failure is tagged API_FETCH_TABS so that handleRetry can run fetchTabs again, while
 * loadTabs has no retry path.
 */
package app.videostore.tabs

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.attestation.DeeplinkHandler
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TabsPresenter<V : TabsView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    VideoStorePresenter<V> {

    override fun fetchTabs() {
        // The loader is shown before subscribing, and each callback hides it only if the view is
        // still attached.
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager
                .getCoursesTabList(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    // The tabs are passed straight through, and showTabs accepts null.
                    mvpView.hideLoading()
                    mvpView.showTabs(response.tabsData.tabs)
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    // A safe cast gives null for any non-Retrofit throwable, so those cases skip
                    // the 406 check and reach handleError with a null exception.
                    val exception = throwable as? RetrofitException
                    // A 406 shows the server's own errorMessage, and every other failure goes to
                    // the generic handler with the retry tag.
                    if (exception != null && exception.statusCode == 406) {
                        mvpView.showError(exception.errorMessage)
                    } else {
                        handleError(exception, null, API_FETCH_TABS)
                    }
                })
        )
    }

    /**
     * No loader is shown here, and the result goes only to deeplink dispatch or the survey
     * callback.
     */
    override fun loadTabs(context: Context?) {
        compositeDisposable.add(
            dataManager
                .getSurveyMonkeyHash(
                    dataManager.accessToken, organizationDetails?.orgCode,
                    "COURSE", "",
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    // A null data payload is ignored without any callback to the view.
                    if (response.data != null) {
                        try {
                            // For example, type 2 with a context takes the deeplink path, and type
                            // 0 opens the survey even with a null context. Type 2 with a null
                            // context, or a negative type, does nothing.
                            if (context != null && response.data.type > 0) {
                                // the deeplink is handled only once while the flag is set
                                if (!ClassplusApplication.deeplinkPending) return@subscribe
                                // The flag is cleared before the hash check and the screen check,
                                // so a skipped or screenless deeplink still uses up the pending
                                // flag.
                                ClassplusApplication.deeplinkPending = false
                                // skip a deeplink whose hash matches the stored one
                                if (response.data.type == 1 && response.data.deeplinkHash == dataManager.getDeeplinkHash(
                                        3
                                    )
                                ) return@subscribe
                                // The hash is stored under key 3, the same key read just above,
                                // before dispatch, so a later type 1 response with that hash is
                                // skipped.
                                if (response.data.deeplink != null && !TextUtils.isEmpty(response.data.deeplink.screen)) {
                                    dataManager.setDeeplinkHash(
                                        response.data.deeplinkHash,
                                        3
                                    )
                                    DeeplinkHandler.handleDeeplink(
                                        context,
                                        response.data.deeplink,
                                        dataManager.userType
                                    )
                                }
                            } else if (response.data.type == 0) {
                                // The survey path needs no context and does not touch the deeplink
                                // flag.
                                mvpView.openSurvey(response.data.getSurveyHash())
                            }
                        } catch (e: Exception) {
                            // Exceptions thrown while handling the response are printed and
                            // swallowed here.
                            e.printStackTrace()
                        }
                    }
                }, { if (!isViewAttached) return@subscribe })
        )
    }

    /**
     * Only the API_FETCH_TABS tag triggers a retry, and any other tag is ignored.
     */
    override fun handleRetry(bundle: Bundle?, tag: String?) {
        if (API_FETCH_TABS == tag) {
            fetchTabs()
        }
    }

    companion object {
        const val API_FETCH_TABS = "API_FETCH_TABS"
    }
}
