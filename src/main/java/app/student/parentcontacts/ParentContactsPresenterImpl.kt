/*
 * Saves a student's parent contacts, either by adding a new parent to a student or by editing an
 * existing profile. Each path builds a JsonObject request body and sends it through the data
 * manager on the io scheduler, with results on the ui scheduler. Requests are kept in the shared
 * CompositeDisposable, and each callback returns at once if the view has detached. A success shows
 * the server message and tells the view the contacts were saved; a failure hides loading and
 * passes the error to handleError. Only the add path hands its arguments to handleError, so only
 * it can be retried through handleRetry.
 */
package app.student.parentcontacts

import android.os.Bundle
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import app.data.repository.AppDataManager
import app.attestation.rx.SchedulerProvider
import app.ui.common.utils.ViewUtils
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ParentContactsPresenterImpl<V: ParentContactsView> @Inject constructor(dataManager: AppDataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable): BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ParentContactsPresenter<V> {

    override fun addParentContacts(name: String, mobile: String, email: String, studentId: Int) {
        getView().showLoading()
        compositeDisposable.add(
                dataManager.addStudentParents(dataManager.getAccessToken(), createAddContactRequest(name, mobile, email), studentId)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            if (!isViewAttached()) return@subscribe
                            getView().hideLoading()
                            getView().showToast(it?.message)
                            getView().onContactsSaved()
                        }, {
                            if (!isViewAttached()) return@subscribe

                            val param = Bundle()
                            param.putString(PARAM_NAME, name)
                            param.putString(PARAM_MOBILE, mobile)
                            param.putString(PARAM_EMAIL, email)
                            param.putInt(PARAM_STUDENT_ID, studentId)
                            handleError((it as? RetrofitException), param, API_ADD_PARENT_CONTACT)
                            getView().hideLoading()
                        }))
    }

    /**
     * Builds the add-parent body, and the view must be attached because the country code is read
     * from it. The name keeps only letters, digits and spaces and is then trimmed, so "Ann-Marie
     * O'Neil " becomes "AnnMarie ONeil". The mobile keeps only digits, so "+1 (555) 010" becomes
     * "1555010".
     */
    fun createAddContactRequest(name: String, mobile: String, email: String): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("name", name.replace("[^a-zA-Z0-9 ]".toRegex(), "").trim { it <= ' ' })
        jsonObject.addProperty("mobile", mobile.replace("[^0-9]".toRegex(), "").trim())
        // The email key is left out when the value is empty or is the literal text "null", so it
        // is absent rather than blank.
        if (ViewUtils.isNotEmpty(email) && email != "null")
            jsonObject.addProperty("email", email)
        jsonObject.addProperty("countryCode", getView().getCountryCode())
        return jsonObject
    }

    override fun editParentContacts(name: String, mobile: String, email: String, userId: Int, type: Int) {
        getView().showLoading()
        compositeDisposable.add(dataManager.updateTutorProfile(dataManager.getAccessToken(), createEditProfileRequest(name, mobile, email, userId, type))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    getView().hideLoading()
                    getView().showToast(it?.message)
                    getView().onContactsSaved()
                }, {
                    if (!isViewAttached()) return@subscribe

                    getView().hideLoading()
                    val param = Bundle()
                    param.putString(PARAM_NAME, name)
                    param.putInt(PARAM_USER_ID, userId)
                    param.putInt(PARAM_USER_TYPE, type)
                    handleError((it as? RetrofitException), null, API_EDIT_PROFILE)
                }))
    }

    /**
     * Unlike the add body, the name and email are sent exactly as given, and email is always
     * included.
     */
    fun createEditProfileRequest(name: String, mobile: String, email: String, userId: Int, type: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("name", name)
        if (ViewUtils.isNotEmpty(mobile)) {
            // The organisation's countryISO is trimmed and put before the number with no
            // separator, e.g. " XY " and "123" give "XY123". If the details or the field are null,
            // the number is sent alone.
            val info = getOrganizationDetails()
            jsonObject.addProperty("mobile", (info?.countryISO?.trim() ?: "") + mobile)
        }
        jsonObject.addProperty("userId", userId)
        jsonObject.addProperty("type", type)
        jsonObject.addProperty("email", email)
        return jsonObject
    }

    override fun handleRetry(bundle: Bundle?, tag: String?) {
        super.handleRetry(bundle, tag)

        // Only the add tag is issued again; the edit tag has no branch here.
        if(tag == API_ADD_PARENT_CONTACT) {
            val name = bundle?.getString(PARAM_NAME)
            val mobile = bundle?.getString(PARAM_MOBILE)
            val studentId = bundle?.getInt(PARAM_STUDENT_ID)
            val email = bundle?.getString(PARAM_EMAIL)
            // studentId is null only when the bundle is null, because getInt never returns null. A
            // missing string key yields null and skips the retry, so all four values must have
            // been saved.
            if(name != null && mobile != null && studentId != null && email != null) addParentContacts(name, mobile, email, studentId)
        }
    }

    companion object {
        const val PARAM_NAME = "param_name"
        const val PARAM_MOBILE = "param_mobile"
        const val PARAM_EMAIL = "param_email"
        const val PARAM_STUDENT_ID = "param_student_id"
        const val PARAM_USER_ID = "param_user_id"
        const val PARAM_USER_TYPE = "param_user_type"
        const val API_ADD_PARENT_CONTACT = "Add_Parent_Contacts_API"
        const val API_EDIT_PROFILE = "Edit_Profile_API"
    }
}
