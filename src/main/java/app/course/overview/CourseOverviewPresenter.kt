/*
 * Presents a course overview screen by turning user actions into data manager calls and passing
 * the results back to an attached view. Each public method follows the same steps: it checks the
 * view, shows a loader, builds a Gson payload, runs the request on the io scheduler and handles
 * the result on the ui scheduler. The CompositeDisposable from BasePresenter holds every
 * subscription. Failed management calls save their arguments in a Bundle under a string tag and
 * hand it to handleApiError. retryFailedRequest later reads that Bundle back by tag and calls the
 * same method again, so the Bundle keys written in the error handlers must match the keys read
 * there. The payload builders at the end are public, and the companion PayloadFactory builds the
 * two small course payloads.
 */
package app.course.overview

import android.content.Context
import android.os.Bundle
import app.attestation.DeeplinkHandler
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.ui.common.utils.isTrue
import app.ui.common.utils.isValidId
import app.ui.common.utils.isValidString
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.videostore.overview.ResellPermissionModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.infty.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CourseOverviewPresenter<V : CourseOverviewMvpView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CourseOverviewMvpPresenter<V> {

    /**
     * Creates a course order with the checkout payload.
     **/
    override fun getOrderIdV2(
        type: String?,
        courseId: Int,
        resellerId: String?,
        resellerMarginPrice: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        state: String?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) {

        // Returning before showProgressDialog means no dialog is opened when there is no view to
        // hide it later.
        if (!isViewAttached) return

        view.showProgressDialog()
        // Arguments are passed by position, so resellerMarginPrice lands in buildCheckoutPayload's
        // originalPrice slot and is sent as currentAmount, while resellerId is sent as
        // redemptionId.
        compositeDisposable.add(dataManager.createCourseOrder(
            dataManager.getAccessToken(),
            buildCheckoutPayload(
                courseId, resellerId, resellerMarginPrice, couponCode, isCouponApplied,
                deliveryAddressId, installmentId, installmentNumbers, type, state
            )
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // The response can arrive after the view has detached, so every callback in this
                // class checks attachment again before it touches the view.
                if (isViewAttached.not()) return@subscribe

                view.hideProgressDialog()
                view.onCheckoutDataReceived(it.data)
            }, {
                if (isViewAttached.not()) return@subscribe

                view.hideProgressDialog()
                // Any error that is not a RetrofitException becomes null here, so showToast
                // receives a null message.
                val errorModel = (it as? RetrofitException)
                view.showToast(errorModel?.getErrorMessage())
            })
        )
    }

    /**
     * Posts buildCourseRequest with includeOrder false and a null orderId and null
     * installmentNumbers to addCartItem. On success it passes the order id, gateway order id and
     * gateway timeout from the response to onOrderCreated.
     */
    override fun getOrderId2(
        courseId: Int,
        resellerId: String?,
        originalPrice: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        installmentId: Int?
    ) {
        if (isViewAttached.not()) return

        view.showProgressDialog()

        compositeDisposable.add(dataManager.addCartItem(
            dataManager.getAccessToken(),
            buildCourseRequest(
                false, courseId, resellerId, originalPrice, couponCode, isCouponApplied,
                null, deliveryAddressId, installmentId, null
            )
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached.not()) return@subscribe

                view.hideProgressDialog()
                view.onOrderCreated(it.data.orderId, it.data.gatewayOrderId, it.data.gatewayTimeout)
            }, {
                if (isViewAttached.not()) return@subscribe
                view.hideProgressDialog()

                val errorModel = (it as? RetrofitException)
                view.showToast(errorModel?.getErrorMessage())
            })
        )
    }

    /**
     * Builds the same request as getOrderId2 but with includeOrder true, so orderId and
     * paymentType are added, and sends it to createSignedPayload.
     */
    override fun showOrderDetails(
        courseId: Int,
        resellerId: String?,
        originalPrice: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        orderId: String? ,
        deliveryAddressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) {
        if (!isViewAttached) return
        view.showProgressDialog()

        compositeDisposable.add(dataManager.createSignedPayload(
            dataManager.getAccessToken(),
            buildCourseRequest(
                true, courseId, resellerId, originalPrice, couponCode, isCouponApplied,
                orderId, deliveryAddressId, installmentId, installmentNumbers
            )
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                view.hideProgressDialog()

                // A successful response with null data is still shown as an error, using the
                // some_error string. Network failures go to onError as well, not to a toast.
                it.data?.let { data -> view.onSignedPayloadReceived(data) }
                    ?: view.onError(view.getViewContext().getString(R.string.some_error))

            }, {
                if (!isViewAttached) return@subscribe
                view.hideProgressDialog()

                val errorModel = (it as? RetrofitException)
                view.onError(errorModel?.getErrorMessage())
            })
        )
    }

    /**
     * Sends the permission list as a flat key-to-status object built by
     * buildSharedPermissionsPayload. On success it shows the server message and asks the view to
     * refresh the course.
     */
    override fun showResellPermissions(
        courseId: Int,
        sharedPermissions: ArrayList<ResellPermissionModel>
    ) {
        if (isViewAttached.not()) return

        view.showLoading()
        compositeDisposable.add(dataManager.updateSharedPermissions(
            dataManager.getAccessToken(), courseId, buildSharedPermissionsPayload(sharedPermissions))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached.not()) return@subscribe

                view.hideLoading()
                view.showToast(it.message)
                view.onCourseUpdated()
            }, {
                if (isViewAttached.not()) return@subscribe
                view.hideLoading()

                // errors with code 406 are not passed on for retry
                val errorModel = it as? RetrofitException
                // When the throwable is not a RetrofitException, errorModel is null, null != 406
                // is true, and handleApiError is still called with a null model and the retry
                // Bundle.
                if (errorModel?.getStatusCode() != 406) {

                    // These keys and the tag must match the API_UPDATE_SHARED_PERM branch of
                    // retryFailedRequest, which reads the list back with getParcelableArrayList.
                    val args = Bundle()
                    args.putInt("PARAM_COURSE_ID", courseId)
                    args.putParcelableArrayList("PARAM_SHARED_PERM", sharedPermissions)
                    handleApiError(errorModel, args, "API_UPDATE_SHARED_PERM")
                }
            })
        )
    }

    /**
     * Sends courseId and status through courseStatusPayload to updateCourseStatus. The response
     * decides whether the view gets a publish-status change or a plain refresh.
     */
    override fun showPriceUpdate(
        courseId: Int,
        status: Int
    ) {
        if (isViewAttached.not()) return

        view.showLoading()
        compositeDisposable.add(dataManager.updateCourseStatus(
            dataManager.getAccessToken(), PayloadFactory.courseStatusPayload(courseId, status))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached.not()) return@subscribe

                view.hideLoading()
                view.showToast(it.message)
                // When publishUnpublishModel is null, the elvis branch runs onCourseUpdated.
                // Otherwise its isOpenModal flag goes to onPublishStatusChanged.
                it.publishUnpublishModel?.let { model -> view.onPublishStatusChanged(model.isOpenModal) }
                    ?: view.onCourseUpdated()
            }, {
                if (isViewAttached.not()) return@subscribe
                view.hideLoading()

                val errorModel = it as? RetrofitException
                if (errorModel?.getStatusCode() != 406) {

                    val args = Bundle()
                    args.putInt("PARAM_COURSE_ID", courseId)
                    args.putInt("PARAM_STATUS", status)
                    handleApiError(errorModel, args, "API_UPDATE_COURSE_STATUS")
                }
            })
        )
    }

    /**
     * Posts the same courseStatusPayload to updateCourseFeatureStatus. On success it shows the
     * server message in an info dialog with an okay button and then refreshes the course. Failures
     * are saved for retry under API_MARK_FEATURED.
     */
    override fun showQuantityUpdate(
        courseId: Int,
        status: Int
    ) {
        compositeDisposable.add(dataManager.updateCourseFeatureStatus(
            dataManager.getAccessToken(), PayloadFactory.courseStatusPayload(courseId, status))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached.not()) return@subscribe
                view.hideLoading()

                view.showInfoDialog(it.message, view.getViewContext().getString(R.string.okay))
                view.onCourseUpdated()
            }, {
                if (isViewAttached.not()) return@subscribe
                view.hideLoading()

                val errorModel = it as? RetrofitException
                if (errorModel?.getStatusCode() != 406) {

                    val args = Bundle()
                    args.putInt("PARAM_COURSE_ID", courseId)
                    args.putInt("PARAM_STATUS", status)
                    handleApiError(errorModel, args, "API_MARK_FEATURED")
                }
            })
        )
    }

    /**
     * Sends the course id to deleteCourse. On success it toasts the server message and calls
     * onCourseDeleted. A failure saves only the course id, so a retry repeats the delete.
     */
    override fun showBatchSelection(
        courseId: Int
    ) {
        if (!isViewAttached) return
        view.showLoading()

        compositeDisposable.add(dataManager.deleteCourse(
            dataManager.getAccessToken(), courseId
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe

                view.hideLoading()
                view.showToast(it.message)
                view.onCourseDeleted()
            }, {
                if (!isViewAttached) return@subscribe
                view.hideLoading()

                val errorModel = it as? RetrofitException
                if (errorModel?.getStatusCode() != 406) {
                    val args = Bundle()
                    args.putInt("PARAM_COURSE_ID", courseId)
                    handleApiError(errorModel, args, "API_DEL_COURSE")
                }
            })
        )
    }

    /**
     * Loads the course tab list and passes the whole response to onCourseTabsFetched. On failure
     * it saves the course id under API_GET_BATCH_TAB for retry.
     */
    override fun showEnrollmentStatus(courseId: Int) {
        if (isViewAttached.not()) return

        compositeDisposable.add(
            dataManager.getCourseTabList(dataManager.getAccessToken(), courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached.not()) return@subscribe

                    view.hideLoading()
                    view.onCourseTabsFetched(it)
                }, {
                    if (isViewAttached.not()) return@subscribe
                    view.hideLoading()

                    val errorModel = it as? RetrofitException
                    if (errorModel?.getStatusCode() != 406) {

                        val args = Bundle()
                        args.putInt("PARAM_COURSE_ID", courseId)
                        handleApiError(errorModel, args, "API_GET_BATCH_TAB")
                    }
                })
        )
    }

    /**
     * Requests a hash for the organization code, the screen name COURSE_DETAILS and screenParam. A
     * positive type leads to the deeplink path, and type 0 with a surveyHash opens a survey. Any
     * other response does nothing.
     */
    override fun openPaymentLink(context: Context, screenParam: String) {

        //If the API fails, no error is shown to the user

        compositeDisposable.add(dataManager.getSurveyMonkeyHash(
            dataManager.getAccessToken(), organizationDetails?.orgCode, "COURSE_DETAILS", screenParam
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached.not()) return@subscribe

                if (it.data != null) {
                    // Exceptions thrown while handling the response are printed and dropped, so
                    // they never reach the error callback.
                    try {
                        if (context != null && it.data.type > 0) {

                            // the deeplink is opened only once per app session
                            if (!ClassplusApplication.deeplinkPending) return@subscribe
                            // The flag is cleared before the duplicate-hash check. A response
                            // whose deeplink is then skipped as a repeat still uses up the single
                            // pending open.
                            ClassplusApplication.deeplinkPending = false

                            // Only type 1 is compared with the hash stored under key 3. For
                            // example, type 1 with the same stored hash returns without opening,
                            // while type 2 with the same hash opens the deeplink again.
                            if (it.data.type == 1 && dataManager.getDeeplinkHash(3) == it.data.deeplinkHash)
                                return@subscribe

                            // The hash is saved before the deeplink is opened, so a later type 1
                            // response with the same hash is skipped even if openDeeplink throws.
                            dataManager.setDeeplinkHash(it.data.deeplinkHash, 3)

                            DeeplinkHandler.openDeeplink(context, it.data.deeplink, dataManager.getUserType())
                        } else if (it.data.type == 0 && it.data.surveyHash != null) {
                            view.openSurvey(it.data.surveyHash)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

            }, {
                if (isViewAttached.not()) return@subscribe
            })
        )
    }

    /**
     * Fetches the gateways for an optional installment and state and passes the whole response to
     * onPaymentGatewaysFetched. Failures are shown as a toast and are not saved for retry.
     */
    override fun fetchPaymentGateways(
        installmentId: Int?,
        state: String?
    ) {
        if (isViewAttached.not()) return

        view.showProgressDialog()

        compositeDisposable.add(dataManager.getPaymentGatewaysList(
            dataManager.getAccessToken(), installmentId, state)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe

                view.hideProgressDialog()
                view.onPaymentGatewaysFetched(it)
            }, {
                if (isViewAttached.not()) return@subscribe
                view.hideProgressDialog()

                val errorModel = (it as? RetrofitException)
                view.showToast(errorModel?.getErrorMessage())
            })
        )
    }

    /**
     * Confirms the payment by sending buildInstallmentOrderPayload to subscribeCart. Success and
     * failure both run on the ui scheduler, and failures are handled in onPurchaseCourseError.
     */
    override fun purchaseCourse(
        orderId: String, razorpayTransactionId: String, amount: Long,
        setDefault: Boolean, selectedState: String, selectedStateKey: String?,
        isCouponApplied: Int, redemptionId: String?, couponCode: String?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) {
        view.showLoading()

        val observable = dataManager.subscribeCart(
            dataManager.getAccessToken(),
            buildInstallmentOrderPayload(
                orderId, razorpayTransactionId, amount, selectedState, isCouponApplied,
                redemptionId, couponCode, installmentId, installmentNumbers
            )
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable.subscribe({
                if (!isViewAttached) return@subscribe
                view.hideLoading()

                // The selected state is saved only when setDefault is true and the request
                // succeeds, so a failed purchase never changes the saved state.
                if (setDefault) dataManager.saveSelectedState(selectedStateKey, selectedState)
                // When the response asks for a message, only the toast is shown and
                // onCourseSubscribed is not called. A null model or a null flag is passed to
                // isTrue as it is.
                if (isTrue(it.subscribeCartDataModel?.showMessage))
                    view.showToast(it.subscribeCartDataModel?.messageText)
                else view.onCourseSubscribed()
            }, {
                onPurchaseCourseError(
                    orderId, razorpayTransactionId, amount,
                    setDefault, selectedState, selectedStateKey,
                    isCouponApplied, redemptionId, couponCode, it
                )
            })
        )
    }

    /**
     * Loads the tab order for a batch code and passes it to onBatchTabsOrderFetched. The code is
     * saved under PARAM_BATCH_CODE so retryFailedRequest can call this method again.
     */
    fun fetchBatchTabsOrder(batchCode: String) {
        view.showLoading()

        compositeDisposable.add(
            dataManager.getBatchTabsOrder(dataManager.getAccessToken(), batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached.not()) return@subscribe

                    view.hideLoading()
                    view.onBatchTabsOrderFetched(it)
                }, {
                    if (isViewAttached.not()) return@subscribe
                    view.hideLoading()

                    val errorModel = it as? RetrofitException
                    if (errorModel?.getStatusCode() != 406) {

                        val args = Bundle()
                        args.putString("PARAM_BATCH_CODE", batchCode)
                        handleApiError(errorModel, args, "API_GET_BATCH_TAB_ORDER")
                    }
                })
        )
    }

    /**
     * Sends courseId and activeInstallmentId through activeInstallmentPayload. On success it
     * always reports true to onInstallmentAlertSent, whatever the response body contains.
     */
    override fun showInstallmentOptions(
        courseId: Int,
        activeInstallmentId: Int
    ) {
        if (!isViewAttached) return
        view.showLoading()

        compositeDisposable.add(dataManager.sendInstallmentAlert(
            dataManager.getAccessToken(), PayloadFactory.activeInstallmentPayload(courseId, activeInstallmentId))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe

                view.hideLoading()
                view.onInstallmentAlertSent(true)
            }, {
                if (!isViewAttached) return@subscribe
                view.hideLoading()

                val errorModel = it as? RetrofitException
                if (errorModel?.getStatusCode() != 406) {

                    val args = Bundle()
                    args.putInt("PARAM_COURSE_ID", courseId)
                    handleApiError(errorModel, args, "API_GET_BATCH_TAB")
                }
            })
        )
    }

    override fun retryFailedRequest(args: Bundle?, tag: String?) {
        // A null Bundle or tag means there is nothing to replay. An unknown tag matches no branch
        // and does nothing.
        if (args == null || tag == null) return

        // Each branch reads the keys written by the matching error handler. Missing strings
        // default to an empty string, and missing numbers default to 0 or false, as Bundle getters
        // do.
        when (tag) {
            "API_GET_BATCH_TAB" -> showEnrollmentStatus(
                args.getInt("PARAM_COURSE_ID"))

            "API_MARK_FEATURED" -> showQuantityUpdate(
                args.getInt("PARAM_COURSE_ID"), args.getInt("PARAM_STATUS"))

            "API_UPDATE_SHARED_PERM" -> showResellPermissions(
                args.getInt("PARAM_COURSE_ID"),
                args.getParcelableArrayList<ResellPermissionModel>("PARAM_SHARED_PERM") as ArrayList<ResellPermissionModel>)

            "API_UPDATE_COURSE_STATUS" -> showPriceUpdate(
                args.getInt("PARAM_COURSE_ID"), args.getInt("PARAM_STATUS"))

            "API_DEL_COURSE" -> showBatchSelection(
                args.getInt("PARAM_COURSE_ID"))

            "API_GET_BATCH_TAB_ORDER" -> fetchBatchTabsOrder(
                args.getString("PARAM_BATCH_CODE", ""))

            "API_PURCHASE_COURSE" -> purchaseCourse(
                args.getString("PARAM_ORDER_ID", ""),
                args.getString("PARAM_TRANSACTION_ID", ""),
                args.getLong("PARAM_AMOUNT"),
                args.getBoolean("PARAM_SET_DEF"),
                args.getString("PARAM_SELECTED_STATE_NAME", ""),
                args.getString("PARAM_SELECTED_STATE_KEY"),
                args.getInt("PARAM_IS_COUPON_APPLIED"),
                args.getString("PARAM_REDEMPTION_ID"),
                args.getString("PARAM_COUPON_CODE")
            )
        }
    }


    /**
     * ---------------------------------------------------
     *  UTILITY METHODS
     * ---------------------------------------------------
     */
    private fun onPurchaseCourseError(
        orderId: String, razorpayTransactionId: String, amount: Long,
        setDefault: Boolean, selectedState: String, selectedStateKey: String?,
        isCouponApplied: Int, redemptionId: String?, couponCode: String?,
        throwable: Throwable
    ) {
        // Unlike the other error handlers, this one has no 406 filter, so every purchase failure
        // goes to handleApiError with the nine purchase arguments needed for a retry.
        if (isViewAttached.not()) return
        view.hideLoading()

        val args = Bundle()
        args.putString("PARAM_ORDER_ID", orderId)
        args.putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
        args.putLong("PARAM_AMOUNT", amount)
        args.putBoolean("PARAM_SET_DEF", setDefault)
        args.putString("PARAM_SELECTED_STATE_NAME", selectedState)
        args.putString("PARAM_SELECTED_STATE_KEY", selectedStateKey)
        args.putInt("PARAM_IS_COUPON_APPLIED", isCouponApplied)
        args.putString("PARAM_REDEMPTION_ID", redemptionId)
        args.putString("PARAM_COUPON_CODE", couponCode)

        // A throwable that is not a RetrofitException is passed on as null, with the same Bundle
        // and tag.
        handleApiError(throwable as? RetrofitException, args, "API_PURCHASE_COURSE")
    }



    /**
     * ---------------------------------------------------
     * API PAYLOAD METHODS
     * ---------------------------------------------------
     */
    fun buildCheckoutPayload(
        courseId: Int, resellerId: String?,
        originalPrice: Long?, couponCode: String?,
        isCouponApplied: Int, deliveryAddressId: Int?,
        installmentId: Int?, installmentNumbers: ArrayList<Int>?,
        type: String?,
        state: String?
    ) = JsonObject().apply {
        // courseList, redemptionId, currentAmount, couponCode, isCouponApplied, checkoutPayload
        // and state are always written. Gson's addProperty stores a null argument as JSON null and
        // does not leave the key out.
        add("courseList", buildCourseList(courseId))
        addProperty("redemptionId", resellerId)
        addProperty("currentAmount", originalPrice)
        addProperty("couponCode", couponCode)
        addProperty("isCouponApplied", isCouponApplied)

        // gatewayCode, deliveryAddressId and installmentId are added only when isValidString or
        // isValidId accepts them. Otherwise the key is left out completely.
        if (type.isValidString()) addProperty("gatewayCode", type)
        if (deliveryAddressId.isValidId())
            addProperty("deliveryAddressId", deliveryAddressId)
        if (installmentId.isValidId())
            addProperty("installmentId", installmentId)
        // A null list leaves out installmentNumbers, while an empty list writes []. For example,
        // [2, 3] becomes "installmentNumbers":[2,3].
        installmentNumbers?.run {
            val arr = JsonArray()
            forEach {
                arr.add(it)
            }
            add("installmentNumbers", arr)
        }

        // checkoutPayload is set to 1 on every call. No other builder here writes this key.
        addProperty("checkoutPayload", 1)
        addProperty("state", state)
    }


    /**
     * Builds the same course fields as buildCheckoutPayload, without gatewayCode, checkoutPayload
     * and state. getOrderId2 and showOrderDetails both use it and differ only in includeOrder.
     */
    fun buildCourseRequest(
        includeOrder: Boolean, courseId: Int, resellerId: String?,
        originalPrice: Long?, couponCode: String?,
        isCouponApplied: Int, orderId: String? ,
        deliveryAddressId: Int?, installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) = JsonObject().apply {
        add("courseList", buildCourseList(courseId))
        addProperty("redemptionId", resellerId)
        addProperty("currentAmount", originalPrice)
        addProperty("couponCode", couponCode)
        addProperty("isCouponApplied", isCouponApplied)

        if (deliveryAddressId.isValidId())
            addProperty("deliveryAddressId", deliveryAddressId)
        if (installmentId.isValidId())
            addProperty("installmentId", installmentId)
        installmentNumbers?.run {
            val arr = JsonArray()
            forEach {
                arr.add(it)
            }
            add("installmentNumbers", arr)
        }

        // With includeOrder true, orderId is written even when it is null, and paymentType is
        // always the literal string orderId.
        if (includeOrder) {
            addProperty("orderId", orderId)
            addProperty("paymentType", "orderId")
        }
    }

    fun buildSharedPermissionsPayload(
        sharedPermissions: ArrayList<ResellPermissionModel>
    ) = JsonObject().apply {
        // Each permission becomes one top-level property. A repeated key replaces the earlier
        // value, so the last status wins, and an empty list produces {}.
        sharedPermissions.forEach { addProperty(it.key, it.status) }
    }

    fun buildInstallmentOrderPayload(
        orderId: String, paymentTransactionId: String?, amount: Long,
        state: String, isCouponApplied: Int, redemptionId: String?,
        couponCode: String?, installmentId: Int?,
        installments: ArrayList<Int>?
    ) = JsonObject().apply {
        addProperty("orderId", orderId)
        addProperty("paymentTransactionId", paymentTransactionId)
        addProperty("totalAmount", amount)
        addProperty("state", state)
        addProperty("isCouponApplied", isCouponApplied)
        addProperty("redemptionId", redemptionId)
        addProperty("couponCode", couponCode)

        // Installment data is added only when both values are non-null. For example, installmentId
        // 5 with a null list writes neither installmentId nor installmentNumbers.
        if (installmentId != null && installments != null) {
            addProperty("installmentId", installmentId)

            val arr = JsonArray()
            installments.forEach {
                arr.add(it)
            }
            add("installmentNumbers", arr)
        }
    }

    /**
     * Wraps one course id in an array, so 42 becomes [42]. Every course payload above sends its
     * course this way.
     */
    fun buildCourseList(courseId: Int) = JsonArray().apply {
        add(courseId)
    }

    /**
     * ---------------------------------------------------
     *  PAYLOAD FACTORY
     * ---------------------------------------------------
     */
    companion object PayloadFactory {
        /**
         * Used only by showInstallmentOptions. It writes both ids as plain numeric properties.
         */
        fun activeInstallmentPayload(
            courseId: Int, activeInstallmentId: Int
        ) = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("activeInstallmentId", activeInstallmentId)
        }

        /**
         * Shared by showPriceUpdate and showQuantityUpdate. The same courseId and status object
         * goes to two different endpoints.
         */
        fun courseStatusPayload(courseId: Int, status: Int) = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("status", status)
        }
    }


}
