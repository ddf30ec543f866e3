/*
 * Presents a student's info screen: it reads edit permission and stores name, bio and the editable
 * flag through the data manager, loads an info tab, and removes a parent from a student over the
 * network. Each network call runs on the io scheduler, delivers on the ui scheduler and is kept in
 * the shared CompositeDisposable. Its callbacks do nothing if the view has detached. On failure
 * the call's arguments go into a Bundle under a tag, and handleRetry reads that tag back to issue
 * the same call again.
 */
package app.student.info

import android.os.Bundle
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import app.data.repository.AppDataManager
import app.attestation.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class InfoPresenterImpl<V: InfoView> @Inject constructor(dataManager: AppDataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable): BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), InfoPresenter<V> {

    override fun canEditInfo(): Boolean {
        return dataManager.canEditInfo()
    }

    override fun updateName(name: String) {
        dataManager.setUserName(name)
    }

    override fun updateBio(bio: String) {
        // A whitespace-only bio is ignored, so the stored bio keeps its earlier value; a non-blank
        // bio is stored untrimmed, e.g. "  hi " stays "  hi ".
        if(bio.trim().isNotEmpty()) dataManager.setUserBio(bio)
    }

    override fun setEditable(isEditable: Boolean) {
        dataManager.setEditable(isEditable)
    }

    override fun handleRetry(bundle: Bundle?, tag: String?) {
        super.handleRetry(bundle, tag)
        // The tag picks which call to repeat; any other tag gets only the superclass handling.
        // Bundle.getInt returns 0 for a missing key, so a bundle without an id retries with id 0.
        when(tag) {
            API_FETCH_TABS -> {
                bundle?.let {
                    fetchTabs(it.getInt(PARAM_USER_ID), it.getInt(PARAM_TAB_ID))
                }
            }
            API_DELETE_PARENT -> {
                val studentId = bundle?.getInt(PARAM_STUDENT_ID)
                val parentId = bundle?.getInt(PARAM_PARENT_ID)
                // The ids are null only when the bundle itself is null, since getInt never returns
                // null; then no retry happens.
                if(studentId != null && parentId != null) {
                    deleteParent(studentId, parentId)
                }
            }
        }
    }

    override fun deleteParent(studentId: Int, parentId: Int) {
        getView().showLoading()
        compositeDisposable.add(dataManager.removeParentFromStudent(dataManager.getAccessToken(), studentId, parentId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if(!isViewAttached()) return@subscribe
                    getView().hideLoading()
                    getView().showToast(it?.message)
                    getView().onDataRefreshed()
                    getView().onParentDeleted()

                }, {
                    if(!isViewAttached()) return@subscribe
                    getView().hideLoading()

                    val param = Bundle()
                    param.putInt(PARAM_STUDENT_ID, studentId)
                    param.putInt(PARAM_PARENT_ID, parentId)
                    // These are the keys that handleRetry reads under API_DELETE_PARENT; an error
                    // that is not a RetrofitException is passed as null.
                    handleError((it as? RetrofitException), param, API_DELETE_PARENT)
                }))
    }

    override fun fetchTabs(userId: Int, tabId: Int) {
        // Unlike deleteParent, this method sends no request at all when no view is attached.
        if(!isViewAttached()) return
        getView().setLoading(false)

        compositeDisposable.add(dataManager.getInfoTab(dataManager.getAccessToken(), userId, tabId)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({
            if(!isViewAttached()) return@subscribe
            getView().showInfo(it)
            getView().setRefreshing(false)
        }, {
            if(!isViewAttached()) return@subscribe
            getView().setRefreshing(false)
            // Errors that are not a RetrofitException, and Retrofit errors with status 406, only
            // stop the refresh indicator; every other error goes to handleError with the retry
            // bundle.
            if(it is RetrofitException) if(it.getStatusCode() != 406) {
                val param = Bundle()
                param.putInt(PARAM_USER_ID, userId)
                param.putInt(PARAM_TAB_ID, tabId)
                handleError((it as? RetrofitException), param, API_FETCH_TABS)
            }
        }))
    }

    companion object {
        const val PARAM_STUDENT_ID = "PARAM_STUDENT_ID"
        const val PARAM_PARENT_ID = "PARAM_PARENT_ID"
        const val PARAM_USER_ID = "PARAM_USER_ID"
        const val PARAM_TAB_ID = "Param_Tab_ID"
        const val API_DELETE_PARENT = "Delete_Parent_API"
        const val API_FETCH_TABS = "API_FETCH_TABS"
    }
}
