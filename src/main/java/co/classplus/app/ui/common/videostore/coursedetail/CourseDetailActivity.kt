/*
 * Runs a store course screen through the injected presenter. onCreate wires the buttons and
 * requests the enrolment status, and the presenter answers through the view callbacks. Tabs arrive
 * in onCourseTabsFetched and are shown by showTab on selection. Buying runs from gateways to order
 * creation, then the signed payload, then the checkout screen, whose result records the purchase.
 * Several fields are shared across these steps: courseId, the coupon pair from onCouponChanged,
 * the overview that price() reads, and orderId, which the checkout result requires.
 */
package co.classplus.app.ui.common.videostore.coursedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.activity.result.RazorpayResultContract
import app.course.overview.CourseOverviewMvpPresenter
import app.course.overview.CourseOverviewMvpView
import app.course.overview2.CourseOverviewFragment
import app.course.updates.CourseUpdatesFragment
import app.course.content.CourseContentFragment
import app.attestation.AppConstants
import app.livestream.LiveStreamFragment
import co.classplus.app.R
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.bundlerecommendation.DataCart
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadData
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.ResellPermissionModel
import co.classplus.app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.razorpay.CheckoutActivity
import kotlinx.android.synthetic.main.activity_course_detail.*
import javax.inject.Inject

/**
 * A store course (PARAM_COURSE_ID) with its tabs in the server's order (getCourseTabList; a tab whose screen is not
 * in this build shows its name), buying it (gateways, the order, its signed payload, the payment; the purchase is
 * recorded only once paid) and, for its tutor, publishing, featuring, deleting it, its reseller permissions and
 * the instalment alert.
 */
class CourseDetailActivity : BaseActivity(), CourseOverviewMvpView, CourseOverviewFragment.OverviewListener,
    CourseUpdatesFragment.FragmentListener {

    @Inject
    lateinit var presenter: CourseOverviewMvpPresenter<CourseOverviewMvpView>

    private var courseId = -1
    private var tabs: List<BatchTabsOrderSettings.BatchTab> = emptyList()
    private var overview: GetOverviewModel.OverViewModel? = null
    private var couponCode: String? = null
    private var redeemId: String? = null
    private var published = true
    private var orderId: String? = null

    /**
     * The checkout result is ignored unless orderId was set first, by onCheckoutDataReceived or
     * onOrderCreated. Status 1 records the purchase with the current price, state and coupon; any
     * other status shows the returned message, or an empty one.
     */
    private val payment = registerForActivityResult(RazorpayResultContract()) { result ->
        val order = orderId ?: return@registerForActivityResult
        if (result.get("status").asInt == 1) {
            val state = dataManager.overviewStates
            presenter.purchaseCourse(order, result.get("transactionId").asString, price(), false, state.stateName ?: "",
                state.stateCode, if (couponCode != null) 1 else 0, redeemId, couponCode)
        } else showToast(getString(R.string.payment_not_completed, result.get("message")?.asString ?: ""))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede any use of the lateinit presenter, which throws if read before it
        // is set.
        activityComponent.inject(this)
        setContentView(R.layout.activity_course_detail)
        presenter.attachView(this)
        // Defaults to -1 when the extra is missing; this id is passed to the presenter calls
        // below.
        courseId = intent.getIntExtra(PARAM_COURSE_ID, -1)
        tab_layout_course.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tab positions index straight into tabs, so the strip and that list must be filled in
            // the same order, as onCourseTabsFetched does.
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tabs[tab.position])
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        btn_buy.setOnClickListener { presenter.fetchPaymentGateways(null, dataManager.overviewStates.stateName) }
        // Here and in the other order calls, the coupon flag is 1 when a coupon code is set and 0
        // otherwise.
        btn_add_to_cart.setOnClickListener { presenter.getOrderId2(courseId, redeemId, price(), couponCode, if (couponCode != null) 1 else 0, null, null) }
        // Checked once at creation; the tutor row does not change afterwards.
        ll_tutor_actions.visibility = if (presenter.isTutor) View.VISIBLE else View.GONE
        // Sends the opposite of the current published flag. The flag itself flips only when
        // onPublishStatusChanged arrives.
        btn_publish.setOnClickListener { presenter.showPriceUpdate(courseId, if (published) 0 else 1) }
        btn_feature.setOnClickListener { presenter.showQuantityUpdate(courseId, 1) }
        btn_delete_course.setOnClickListener { presenter.showBatchSelection(courseId) }
        btn_reseller_permissions.setOnClickListener {
            presenter.showResellPermissions(courseId, arrayListOf(ResellPermissionModel("canEditPrice", 0), ResellPermissionModel("canShareContent", 1)))
        }
        btn_instalment_alert.setOnClickListener { presenter.showInstallmentOptions(courseId, 1) }
        presenter.showEnrollmentStatus(courseId)
        presenter.openPaymentLink(this, courseId.toString())
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Price minus discount from the loaded overview, so 1000 and 200 give 800. It is 0 before the
     * overview arrives, and the coupon is not applied here.
     */
    private fun price() = overview?.let { it.price - it.discount } ?: 0L

    override fun onCourseTabsFetched(tabs: BatchTabsOrderSettings) {
        // A null data or tab list becomes empty, leaving no tabs and nothing shown.
        this.tabs = tabs.data?.tabs ?: emptyList()
        tab_layout_course.removeAllTabs()
        // Tabs are added unselected so the select() below is the only selection, and it shows the
        // first tab through the listener.
        this.tabs.forEach { tab_layout_course.addTab(tab_layout_course.newTab().setText(it.name), false) }
        tab_layout_course.getTabAt(0)?.select()
    }

    // A tab of the course by its type; one whose screen is not in this build shows its name
    private fun showTab(tab: BatchTabsOrderSettings.BatchTab) {
        // A new fragment is built on each selection; an unknown type gives null.
        val fragment: Fragment? = when (tab.type) {
            "OVERVIEW" -> CourseOverviewFragment.newInstance(courseId)
            "UPDATES" -> CourseUpdatesFragment.newInstance(courseId, overview?.name ?: "")
            "CONTENT" -> CourseContentFragment.newInstance(courseId)
            "LIVE_CLASSES" -> LiveStreamFragment.newInstance(courseId, AppConstants.ModuleType.COURSE.value)
            else -> null
        }
        tv_tab_title.text = tab.name
        tv_tab_title.visibility = if (fragment == null) View.VISIBLE else View.GONE
        val transaction = supportFragmentManager.beginTransaction()
        // Without a fragment, the current one is removed so the container no longer shows the
        // previous tab's screen.
        if (fragment != null) transaction.replace(R.id.course_fragment_container, fragment)
        else supportFragmentManager.findFragmentById(R.id.course_fragment_container)?.let { transaction.remove(it) }
        transaction.commit()
        // commit is asynchronous, so pending transactions are run first; that way the live
        // fragment is added before onRationaleNeeded is called on it.
        if (fragment is LiveStreamFragment) { supportFragmentManager.executePendingTransactions(); fragment.onRationaleNeeded() } // loads once shown
    }

    override fun onOverviewLoaded(overview: GetOverviewModel.OverViewModel) {
        this.overview = overview
        // isPurchased 1 hides buying; any other value shows both buttons, which share one
        // visibility.
        btn_buy.visibility = if (overview.isPurchased == 1) View.GONE else View.VISIBLE
        btn_add_to_cart.visibility = btn_buy.visibility
        // Decides both the publish button's label and what the next tap sends.
        published = overview.isPublished == 1
        btn_publish.setText(if (published) R.string.unpublish else R.string.publish)
    }

    override fun onCouponChanged(code: String?, redeemId: String?) {
        // Kept for the later order and purchase calls; a null code makes the coupon flag 0.
        couponCode = code
        this.redeemId = redeemId
    }

    // Buying: the first gateway creates the order, whose signed payload goes to the payment screen
    override fun onPaymentGatewaysFetched(gateways: GatewaysPayloadResponse) {
        // Only the first gateway is used. A missing or empty list shows the generic error and
        // stops the purchase.
        val gateway = gateways.data?.gateways?.firstOrNull() ?: return showToast(getString(R.string.some_error))
        presenter.getOrderIdV2(gateway, courseId, redeemId, price(), couponCode, if (couponCode != null) 1 else 0, null,
            dataManager.overviewStates.stateName, null, null)
    }

    override fun onCheckoutDataReceived(cart: DataCart?) {
        // A null cart or orderId returns before the assignment, leaving any earlier orderId in
        // place.
        orderId = cart?.orderId ?: return
        presenter.showOrderDetails(courseId, redeemId, price(), couponCode, if (couponCode != null) 1 else 0, orderId, null, null, null)
    }

    override fun onOrderCreated(orderId: String?, gatewayOrderId: String?, gatewayTimeout: Int?) {
        // This path stores a null orderId as given, which makes a later checkout result be
        // ignored.
        this.orderId = orderId
        tv_course_status.text = getString(R.string.added_to_cart, orderId)
    }

    override fun onSignedPayloadReceived(signedPayload: SignedPayloadData) {
        // The payload's amount, order id and signed payload go to the checkout screen as extras,
        // and its result comes back through payment.
        payment.launch(Intent(this, CheckoutActivity::class.java).putExtra("PARAM_AMOUNT", signedPayload.amount)
            .putExtra("PARAM_ORDER_ID", signedPayload.orderId).putExtra("PARAM_PAYLOAD", signedPayload.signedPayload))
    }

    override fun onCourseSubscribed() {
        tv_course_status.setText(R.string.course_purchased)
        btn_buy.visibility = View.GONE
        btn_add_to_cart.visibility = View.GONE
    }

    // The tutor's actions
    override fun onPublishStatusChanged(isOpenModal: Boolean) {
        // Flips the local flag whatever isOpenModal says, so the label follows each reported
        // change.
        published = !published
        btn_publish.setText(if (published) R.string.unpublish else R.string.publish)
    }

    override fun onCourseUpdated() {
        tv_course_status.setText(R.string.course_updated)
    }

    override fun onCourseDeleted() = finish()

    override fun onInstallmentAlertSent(sent: Boolean) {
        if (sent) showToast(getString(R.string.instalment_alert_sent))
    }

    override fun onBatchTabsOrderFetched(tabsOrder: BatchTabsOrderSettings) = onCourseTabsFetched(tabsOrder)

    // The survey SDK is not in this build: a survey that the server offers is not taken
    override fun openSurvey(surveyHash: String) {}

    override fun showProgressDialog() = showProgress()

    override fun hideProgressDialog() = dismissProgress()

    override fun getViewContext(): Context = this

    override fun onError(message: String?) = showToast(message ?: getString(R.string.some_error))

    override fun showInfoDialog(message: String?, button: String) {
        // The button has no listener, so it only closes the dialog.
        androidx.appcompat.app.AlertDialog.Builder(this).setMessage(message).setPositiveButton(button, null).show()
    }

    // Course updates: the signed-in user; an update is opened by its kind in the list (no screen of its own here)
    override fun getStudentId(): Long = dataManager.currentUserId.toLong()

    override fun openContentUpdate(contentId: Int, studentId: Long, courseId: Int, courseName: String) {}

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
    }
}
