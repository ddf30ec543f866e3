/*
 * Drives the course checkout and overview screen: each public request method shows loading, sends
 * one call through the data manager with the stored access token on the io scheduler, and hands
 * the result on the ui scheduler to a private success or error callback. All subscriptions go into
 * the shared composite disposable, and callbacks return early when no view is attached; otherwise
 * they hide loading and pass data or a message to the view. The build helpers turn arguments into
 * Gson JSON bodies, and a failed purchase stores its arguments in a Bundle that retryApiCall reads
 * back.
 */
package app.course.overview

import android.os.Bundle
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.bundlerecommendation.CartResponseModel
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.infty.R
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.ui.common.utils.ViewUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Generic over the view type so any OnlineOverviewView can attach; it also acts as the
 * CourseOrderView<V> whose order methods are overridden below.
 */
class OnlineOverviewPresenter<V : OnlineOverviewView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CourseOrderView<V> {


    /**
     * Creates a course order from the body built by buildCartParams, which also carries the
     * gateway code and state. On success the view gets the cart data through showCart; on failure
     * it gets a plain message.
     */
    override fun getOrderIdV2(
        gatewayCode: String?,
        courseId: Int,
        redemptionID: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        selectedState: String?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) {
        // Returning before showLoading means that, while the view is detached, no request is sent
        // and no loading state is left open.
        if (!isViewAttached) return
        mvpView.showLoading()
        // Adding to the shared disposable means the subscription is cancelled together with the
        // others when that container is cleared or disposed.
        compositeDisposable.add(
            dataManager.createCourseOrder(
                dataManager.getAccessToken(),
                buildCartParams(
                    courseId = courseId,
                    redemptionID = redemptionID,
                    currentAmount = currentAmount,
                    couponCode = couponCode,
                    isCouponApplied = isCouponApplied,
                    deliveryAddressId = deliveryAddressId,
                    installmentId = installmentId,
                    installmentNumbers = installmentNumbers,
                    gatewayCode = gatewayCode,
                    selectedState = selectedState,
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ cartResponse: CartResponseModel? -> onCartLoaded(cartResponse) },
                    { throwable: Throwable? -> onCartError(throwable) })
        )
    }

    /**
     * Loads coupon and price data for one course by posting the object from buildOverviewQuery. No
     * separate token argument is passed because the token travels inside the query variables.
     */
    override fun showStatus(courseId: Int) {
        if (!isViewAttached) return
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.queryCourseCoupons(buildOverviewQuery(courseId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ courseCouponsModel: CourseCouponsModel? -> this.onCouponsLoaded(courseCouponsModel) },
                    { throwable: Throwable -> this.onCouponsError(throwable) })
        )
    }

    /**
     * Requests a signed payload for an existing order. setDefault is true here, so the body also
     * gets orderId and paymentType.
     */
    override fun showOrderDetails(
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        orderId: String?,
        deliveryAddressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) {
        if (!isViewAttached)
            return
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.createSignedPayload(
                dataManager.getAccessToken(),
                buildSignedPayloadParams(
                    setDefault = true,
                    courseId = courseId,
                    redemptionId = redemptionId,
                    currentAmount = currentAmount,
                    couponCode = couponCode,
                    isCouponApplied = isCouponApplied,
                    orderId = orderId,
                    deliveryAddressId = deliveryAddressId,
                    installmentId = installmentId,
                    installmentNumbers = installmentNumbers
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ signedPayloadResponse: SignedPayloadResponse? -> onSignedPayloadLoaded(signedPayloadResponse) },
                    { throwable: Throwable? -> onSignedPayloadError(throwable) })
        )
    }

    /**
     * Expects a non-null response object. Only its data field decides between showSignedPayload
     * and the some_error string, which is read through the view's context.
     */
    private fun onSignedPayloadLoaded(signedPayloadResponse: SignedPayloadResponse?) {
        if (!isViewAttached)
            return
        mvpView.hideLoading()
        signedPayloadResponse!!.data?.let { signedPayload ->
            mvpView.showSignedPayload(signedPayload)
        } ?: mvpView.showError(mvpView.context.getString(R.string.some_error))
    }

    private fun onSignedPayloadError(throwable: Throwable?) {
        if (!isViewAttached)
            return
        mvpView.hideLoading()
        // A throwable that is not a RetrofitException becomes null here, so the view receives a
        // null message.
        val err = throwable as? RetrofitException
        mvpView.showError(err?.getErrorMessage())
    }

    /**
     * Lists payment gateways for a course and state, both passed through as given even when null.
     * The whole response, not just its data, reaches showGateways.
     */
    override fun getPaymentGateways(courseId: Int?, selectedState: String?) {
        if (!isViewAttached) return
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getPaymentGatewaysList(
                dataManager.getAccessToken(),
                courseId,
                selectedState
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: GatewaysPayloadResponse? -> onGatewaysLoaded(response) },
                    { throwable: Throwable? -> onGatewaysError(throwable) })
        )
    }

    /**
     * Confirms a paid order by subscribing the cart with the order id, payment transaction id and
     * amount. isDefaultState and stateCode are not sent; on success they only decide whether the
     * chosen state is saved. On failure every argument except the two installment ones is handed
     * to onPurchaseCourseError so the call can be rebuilt.
     */
    override fun purchaseCourse(
        orderId: String,
        razorpayTransactionId: String,
        totalAmount: Long,
        isDefaultState: Boolean,
        selectedState: String,
        stateCode: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        installmentNumbers: ArrayList<Int>?,
        installmentId: Int?
    ) {
        mvpView.showLoading()
        // selectedState is sent as the body's state field through buildSubscribeParams.
        compositeDisposable.add(
            dataManager.subscribeCart(
                dataManager.getAccessToken(),
                buildSubscribeParams(
                    orderId = orderId,
                    razorpayTransactionId = razorpayTransactionId,
                    totalAmount = totalAmount,
                    currentState = selectedState,
                    isCouponApplied = isCouponApplied,
                    redemptionId = redemptionId,
                    couponCode = couponCode,
                    installmentNumbers = installmentNumbers,
                    installmentId = installmentId
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response: SubscribeCartResponseModel ->
                        onSubscribeCartLoaded(
                            response,
                            isDefaultState,
                            stateCode,
                            selectedState
                        )
                    },
                    { throwable: Throwable ->
                        onPurchaseCourseError(
                            orderId,
                            razorpayTransactionId,
                            totalAmount,
                            isDefaultState,
                            selectedState,
                            stateCode,
                            isCouponApplied,
                            redemptionId,
                            couponCode,
                            throwable
                        )
                    }
                )
        )
    }

    /**
     * Adds the course to a cart and starts payment. The body is built with setDefault false and no
     * installment numbers, so it carries neither orderId, paymentType nor installmentNumbers. On
     * success the cart's order id, gateway order id and gateway timeout go to startPayment.
     */
    override fun getOrderId3(
        courseId: Int,
        redemptionID: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        installmentId: Int?
    ) {
        if (!isViewAttached) return
        mvpView.showLoading()

        compositeDisposable.add(
            dataManager.addCartItem(
                dataManager.getAccessToken(),
                buildSignedPayloadParams(
                    setDefault = false,
                    courseId = courseId,
                    redemptionId = redemptionID,
                    currentAmount = currentAmount,
                    couponCode = couponCode,
                    isCouponApplied = isCouponApplied,
                    orderId = null,
                    deliveryAddressId = deliveryAddressId,
                    installmentId = installmentId,
                    installmentNumbers = null
                )
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: CartResponseModel? -> onPaymentCartCreated(response) },
                    { throwable: Throwable? -> onPaymentCartError(throwable) })
        )
    }

    /**
     * Only a purchase is resent; any other tag, or a null bundle, does nothing. The keys read here
     * match those written by onPurchaseCourseError.
     */
    override fun retryApiCall(bundle: Bundle?, apiTag: String?) {
        if (apiTag == "API_PURCHASE_COURSE" && bundle != null) {
            // Missing keys fall back to empty strings for order id, transaction id and state name,
            // while state key, redemption id and coupon code stay nullable.
            val orderId = bundle.getString("PARAM_ORDER_ID", "")
            val razorpayTransactionId = bundle.getString("PARAM_TRANSACTION_ID", "")
            // Missing numeric and boolean keys read as the Bundle defaults, 0 and false.
            val totalAmount = bundle.getLong("PARAM_AMOUNT")
            val isDefaultState = bundle.getBoolean("PARAM_SET_DEF")
            val state = bundle.getString("PARAM_SELECTED_STATE_NAME", "")
            val stateCode = bundle.getString("PARAM_SELECTED_STATE_KEY")
            val isCouponApplied = bundle.getInt("PARAM_IS_COUPON_APPLIED")
            val redemptionId = bundle.getString("PARAM_REDEMPTION_ID")
            val couponCode = bundle.getString("PARAM_COUPON_CODE")
            purchaseCourse(
                orderId,
                razorpayTransactionId,
                totalAmount,
                isDefaultState,
                state,
                stateCode,
                isCouponApplied,
                redemptionId,
                couponCode
            )
        }
    }

    /**
     * Fetches the course overview with the enrollment flag as a request argument; nothing is
     * stored locally. Errors carry the course id to onOverviewError.
     */
    override fun setEnrollmentState(courseId: Int, isEnrolled: Boolean) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getCourseOverview(dataManager.getAccessToken(), courseId, isEnrolled)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ overviewModel: GetOverviewModel -> onOverviewLoaded(overviewModel) },
                    { throwable: Throwable -> onOverviewError(courseId, throwable) })
        )
    }

    private fun onCartError(throwable: Throwable?) {
        if (!isViewAttached()) return
        mvpView.hideLoading()
        // Uses the same cast as onSignedPayloadError, but the message goes to showMessage rather
        // than showError.
        val err = throwable as? RetrofitException
        mvpView.showMessage(err?.getErrorMessage())
    }

    /**
     * Expects a non-null response and forwards only its data to showCart, whereas onGatewaysLoaded
     * forwards the whole response.
     */
    private fun onCartLoaded(cartResponse: CartResponseModel?) {
        if (!isViewAttached()) return
        mvpView.hideLoading()
        mvpView.showCart(cartResponse!!.getData())
    }

    private fun onGatewaysError(throwable: Throwable?) {
        if (!isViewAttached()) return
        mvpView.hideLoading()
        val err = throwable as? RetrofitException
        mvpView.showMessage(err?.getErrorMessage())
    }

    private fun onGatewaysLoaded(response: GatewaysPayloadResponse?) {
        if (!isViewAttached()) return
        mvpView.hideLoading()
        mvpView.showGateways(response!!)
    }

    /**
     * Unpacks the created cart into the three values startPayment needs; the view's signature lets
     * each of them be null.
     */
    private fun onPaymentCartCreated(cartModel: CartResponseModel?) {
        if (!isViewAttached()) return
        mvpView.hideLoading()
        val cart = cartModel!!.getData()
        mvpView.startPayment(cart.orderId, cart.gatewayOrderId, cart.gatewayTimeout)
    }

    private fun onPaymentCartError(throwable: Throwable?) {
        if (!isViewAttached()) return
        mvpView.hideLoading()
        val err = throwable as? RetrofitException
        mvpView.showMessage(err?.getErrorMessage())
    }

    private fun onOverviewError(courseId: Int, throwable: Throwable) {
        if (!isViewAttached()) return
        mvpView.hideLoading()
        val err = throwable as? RetrofitException
        // A 406 status is dropped silently once loading is hidden. Every other status goes to the
        // base handleError with the course id under PARAM_COURSE_ID and the API_GET_OVERVIEW tag.
        // So does a throwable that is not a RetrofitException, because err is null and the
        // comparison is then true.
        if (err?.getStatusCode() != 406) {
            val bundle = Bundle()
            bundle.putInt("PARAM_COURSE_ID", courseId)
            handleError(err, bundle, "API_GET_OVERVIEW")
        }
    }

    private fun onOverviewLoaded(overviewModel: GetOverviewModel) {
        if (!isViewAttached()) return
        mvpView.hideLoading()
        // The saved overview states from the data manager are passed alongside the overview, so
        // the view receives both in one call.
        val state = dataManager.overviewStates
        mvpView.showOverview(overviewModel.getOverviewModel(), state)
    }

    private fun onCouponsLoaded(courseCouponsModel: CourseCouponsModel?) {
        if (!isViewAttached()) return
        mvpView.hideLoading()

        val errors = courseCouponsModel?.errors
        // A null model, or one with a null errors list, is passed to showCoupons as it is, so the
        // view must accept null.
        if (courseCouponsModel == null || errors == null) {
            // No errors present, show the coupons
            mvpView.showCoupons(courseCouponsModel)
        } else {
            // Only the first error is used, and a null message becomes the text "null".
            val errorMessage = errors[0].message ?: "null"
            // Messages containing null in any letter case are not shown. A null message or "Null
            // value" leaves the screen silent, while "Coupon expired" is shown.
            if (!errorMessage.contains("null", ignoreCase = true)) {
                mvpView.showMessage(errorMessage)
            }
        }
    }

    /**
     * The throwable is not inspected. The text comes from the application instance's resources
     * rather than the view's context.
     */
    private fun onCouponsError(throwable: Throwable) {
        if (!isViewAttached()) return
        mvpView.hideLoading()
        mvpView.showErrorMessage(ClassplusApplication.instance.getString(R.string.something_went_wrong))
    }

    private fun onSubscribeCartLoaded(
        response: SubscribeCartResponseModel,
        isDefaultState: Boolean,
        stateCode: String?,
        state: String
    ) {
        if (!isViewAttached()) return
        mvpView.hideLoading()
        // The state is saved only when the purchase was made with isDefaultState set, using the
        // state code and name from the request rather than from the response.
        if (isDefaultState) {
            dataManager.saveSelectedState(stateCode, state)
        }
        val respData = response.subscribeCartDataModel
        // When the response flags a message, its text is shown instead of calling
        // onSubscribeSuccess; the two outcomes are exclusive.
        if (ViewUtils.isTrue(respData?.showMessage))
            mvpView.showMessage(respData?.messageText)
        else mvpView.onSubscribeSuccess()
    }

    private fun onPurchaseCourseError(
        orderId: String,
        razorpayTransactionId: String,
        totalAmount: Long,
        isDefaultState: Boolean,
        selectedState: String,
        stateCode: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        throwable: Throwable
    ) {
        if (!isViewAttached()) return
        mvpView.hideLoading()
        // Keep the request arguments so the purchase can be retried
        val bundle = Bundle()
        // These key names must match those read in retryApiCall; renaming one on either side makes
        // the retry read the default value instead.
        bundle.putString("PARAM_ORDER_ID", orderId)
        bundle.putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
        bundle.putLong("PARAM_AMOUNT", totalAmount)
        bundle.putBoolean("PARAM_SET_DEF", isDefaultState)
        bundle.putString("PARAM_SELECTED_STATE_NAME", selectedState)
        bundle.putString("PARAM_SELECTED_STATE_KEY", stateCode)
        bundle.putInt("PARAM_IS_COUPON_APPLIED", isCouponApplied)
        bundle.putString("PARAM_REDEMPTION_ID", redemptionId)
        bundle.putString("PARAM_COUPON_CODE", couponCode)
        // API_PURCHASE_COURSE is the tag retryApiCall checks before resending.
        handleError(throwable as? RetrofitException, bundle, "API_PURCHASE_COURSE")
    }

    /**
     * Wraps the single course id in a one-element JSON array (42 becomes [42]) for the courseList
     * field of both cart bodies.
     */
    fun buildCourseListParam(courseId: Int): JsonArray {
        val courseArray = JsonArray().apply {
            add(courseId)
        }
        return courseArray
    }

    /**
     * Query text sent by buildOverviewQuery. Its courseId and primaryCourseId variables are
     * declared as String, which is why buildOverviewVariables converts the id with toString. The
     * text after the query block is sent as part of the same string.
     */
    var overviewQuery = "query (\$token: String!, \$courseId:String!, \$primaryCourseId: String, \$isBundlingCourse: Boolean) {\n" +
            " withAuth(token:\$token) {\n" +
            "user {\n" +
            "  region\n" +
            "  language\n" +
            "  coursePrice(courseIds: [\$courseId], primaryCourseId: \$primaryCourseId, isBundlingCourse: \$isBundlingCourse){\n" +
            "   id\n" +
            "   handlingFactor\n" +
            "   ifFeeHandledByTutor\n" +
            "   redeemableAmount\n" +
            "   discount\n" +
            "   price\n" +
            "   name\n" +
            "  }\n" +
            "  student{\n" +
            "     hashCoupons : coupons(limit:1,offset: 0){\n" +
            "       id\n" +
            "      }\n" +
            "   }\n" +
            "  redeems(courseIds: [\$courseId], state: CLAIMED){ \n" +
            "    id\n" +
            "   coupon{\n" +
            "     id\n" +
            "     code\n" +
            "     name\n" +
            "     amount\n" +
            "     discountType\n" +
            "     couponType\n" +
            "     maxAmount\n" +
            "     totalLimit\n" +
            "     userLimit\n" +
            "     startDateTime\n" +
            "     endDateTime\n" +
            "     courseIds\n" +
            "      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
            "      redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
            "     isApplicableToAllCourses\n" +
            "    }\n" +
            "   }\n" +
            " }}}\n" +
            "mapper<safejs-  \n" +
            "const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;\n" +
            "const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;\n" +
            "const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;\n" +
            "data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, 0, data.withAuth.user.region, data.withAuth.user.language);\n" +
            "if (redeemId) {\n" +
            "data.label.redeemId = redeemId ;\n" +
            "data.coupons[0].coupon.redeemId = redeemId }\n" +
            "-js>\n"

    fun buildOverviewVariables(courseId: Int): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.accessToken)
        // courseId 42 yields the token, courseId "42", primaryCourseId "42" and isBundlingCourse
        // false, so the same course is given as its own primary course.
        variables.addProperty("courseId", courseId.toString())
        variables.addProperty("primaryCourseId", courseId.toString())
        variables.addProperty("isBundlingCourse", false)
        return variables
    }

    /**
     * Wraps the query text and its variables into the {query, variables} object that
     * queryCourseCoupons receives.
     */
    fun buildOverviewQuery(courseId: Int): JsonObject {
        val query = JsonObject()
        query.addProperty("query", overviewQuery)
        query.add("variables", buildOverviewVariables(courseId))
        return query
    }

    fun buildSubscribeParams(
        orderId: String?,
        razorpayTransactionId: String?,
        totalAmount: Long,
        currentState: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        installmentNumbers: ArrayList<Int>?,
        installmentId: Int?
    ): JsonObject {
        // Every field except the installment pair is always written. With Gson a null string
        // becomes a JSON null value rather than a missing key.
        val params = JsonObject()
        params.addProperty("orderId", orderId)
        params.addProperty("paymentTransactionId", razorpayTransactionId)
        params.addProperty("totalAmount", totalAmount)
        params.addProperty("state", currentState)
        params.addProperty("isCouponApplied", isCouponApplied)
        params.addProperty("redemptionId", redemptionId)
        params.addProperty("couponCode", couponCode)
        // Installments are sent only when both the id and the numbers are present. Id 7 with [1,
        // 2] adds installmentId 7 and installmentNumbers [1, 2]; if either one is null, both are
        // dropped.
        if (installmentId != null && installmentNumbers != null) {
            params.addProperty("installmentId", installmentId)
            val installments = JsonArray()
            for (i in installmentNumbers) installments.add(i)
            params.add("installmentNumbers", installments)
        }
        return params
    }


    /**
     * Shared body for signed payloads and cart items; setDefault decides whether the order id and
     * paymentType are added.
     */
    fun buildSignedPayloadParams(
        setDefault: Boolean,
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        orderId: String?,
        deliveryAddressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ): JsonObject {
        val params = JsonObject()
        params.add("courseList", buildCourseListParam(courseId))
        params.addProperty("redemptionId", redemptionId)
        params.addProperty("currentAmount", currentAmount)
        params.addProperty("couponCode", couponCode)
        params.addProperty("isCouponApplied", isCouponApplied)

        // Delivery address and installment id are included only when ViewUtils.isValidId accepts
        // them, so a rejected id leaves the key out instead of sending it.
        if (ViewUtils.isValidId(deliveryAddressId)) {
            params.addProperty("deliveryAddressId", deliveryAddressId)
        }
        if (ViewUtils.isValidId(installmentId)) {
            params.addProperty("installmentId", installmentId)
        }
        // An empty list still adds an empty installmentNumbers array; only null omits the key.
        if (installmentNumbers != null) {
            val numbers = JsonArray()
            for (i in installmentNumbers) {
                numbers.add(i)
            }
            params.add("installmentNumbers", numbers)
        }

        // paymentType is the literal "orderId". orderId itself may still be null and is then sent
        // as JSON null.
        if (setDefault) {
            params.addProperty("orderId", orderId)
            params.addProperty("paymentType", "orderId")
        }

        return params
    }

    /**
     * Order-creation body with the same fields as buildSignedPayloadParams minus the order fields,
     * plus gatewayCode, checkoutPayload and state.
     */
    fun buildCartParams(
        courseId: Int,
        redemptionID: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?,
        gatewayCode: String?,
        selectedState: String?
    ): JsonObject {
        val jsonObject = JsonObject()

        jsonObject.add("courseList", buildCourseListParam(courseId))
        jsonObject.addProperty("redemptionId", redemptionID)
        jsonObject.addProperty("currentAmount", currentAmount)
        jsonObject.addProperty("couponCode", couponCode)
        jsonObject.addProperty("isCouponApplied", isCouponApplied)
        // gatewayCode is sent only when ViewUtils.isValidString accepts it. State, by contrast, is
        // always written, as null when absent.
        if (ViewUtils.isValidString(gatewayCode))
            jsonObject.addProperty("gatewayCode", gatewayCode)
        if (ViewUtils.isValidId(deliveryAddressId)) {
            jsonObject.addProperty("deliveryAddressId", deliveryAddressId)
        }
        if (ViewUtils.isValidId(installmentId)) {
            jsonObject.addProperty("installmentId", installmentId)
        }
        if (installmentNumbers != null) {
            val numbers = JsonArray()
            for (i in installmentNumbers) {
                numbers.add(i)
            }
            jsonObject.add("installmentNumbers", numbers)
        }
        jsonObject.addProperty("checkoutPayload", 1)
        jsonObject.addProperty("state", selectedState)
        return jsonObject
    }

    companion object

}
