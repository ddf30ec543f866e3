package app.course.overview2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.result.RazorpayResultContract
import app.ui.login.PermissionFragment
import app.ui.videostore.courseoverview.CourseBatchAdapter
import app.ui.videostore.courseoverview.CourseOverviewMvpPresenter
import app.ui.videostore.courseoverview.CourseOverviewMvpView
import co.classplus.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.classplus.app.data.model.videostore.course.CourseDetailModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.stan.infty.R
import com.razorpay.CheckoutActivity
import kotlinx.android.synthetic.main.fragment_course_overview.*
import javax.inject.Inject

/**
 * A course's overview (PARAM_COURSE_ID): its price, like and library actions, related courses, upcoming live classes
 * (a page more on demand; a tapped one is joined), and its coupons: the best one, a page of them, apply and remove.
 * The store's detail of the course lists the batches it gives with their content counts; paying for it straight away
 * records the purchase only once the payment answers paid.
 */
class CourseOverviewFragment : PermissionFragment(), CourseOverviewView, CourseOverviewMvpView {

    @Inject
    lateinit var presenter: BasePresenter2<CourseOverviewView>

    // The coupon list pages on a presenter of its own: a presenter keeps one list's paging (offset, more, loading),
    // and the upcoming live classes page on the first one at the same time
    @Inject
    lateinit var couponsPresenter: BasePresenter2<CourseOverviewView>

    @Inject
    lateinit var storePresenter: CourseOverviewMvpPresenter<CourseOverviewMvpView>

    /** The host is told of the loaded overview and of the coupon applied, which its checkout uses. */
    interface OverviewListener {
        fun onOverviewLoaded(overview: GetOverviewModel.OverViewModel)
        fun onCouponChanged(code: String?, redeemId: String?)
    }

    private var listener: OverviewListener? = null
    private var liked = 0
    private var appliedCode: String? = null
    private var redeemId: String? = null

    private val courseId get() = requireArguments().getInt(PARAM_COURSE_ID)
    private var amount = 0L

    private val payment = registerForActivityResult(RazorpayResultContract()) { result ->
        if (result.get("status").asInt == 1) storePresenter.purchaseCourse(courseId, result.get("transactionId").asString, amount)
        else showToast(getString(R.string.payment_not_completed, result.get("message")?.asString ?: ""))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OverviewListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_course_overview, container, false)
        activityComponent.inject(this)
        presenter.attachView(this)
        couponsPresenter.attachView(this)
        storePresenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        btn_like.setOnClickListener { presenter.setLikeStatus(courseId, if (liked == 1) 0 else 1) }
        btn_add_to_library.setOnClickListener { presenter.addCourseToLibrary(courseId) }
        btn_more_lives.setOnClickListener { if (presenter.hasMore() && !presenter.isLoading()) presenter.loadUpcoming(false, courseId, null) }
        btn_view_coupons.setOnClickListener { couponsPresenter.loadCoupons(true, courseId) }
        btn_more_coupons.setOnClickListener { if (couponsPresenter.hasMore() && !couponsPresenter.isLoading()) couponsPresenter.loadCoupons(false, courseId) }
        btn_apply_coupon.setOnClickListener { presenter.applyCoupon(et_coupon_code.text.toString().trim(), courseId, redeemId) }
        btn_remove_coupon.setOnClickListener { redeemId?.let { presenter.redeemCoupon(appliedCode!!, it) } }
        btn_pay_now.setOnClickListener {
            payment.launch(Intent(requireContext(), CheckoutActivity::class.java).putExtra("PARAM_AMOUNT", amount))
        }
        presenter.loadOverview(courseId, true)
        storePresenter.getCourseDetail(courseId)
    }

    override fun onDestroyView() {
        presenter.detachView()
        couponsPresenter.detachView()
        storePresenter.detachView()
        super.onDestroyView()
    }

    override fun showOverview(overviewModel: GetOverviewModel.OverViewModel?, states: GetOverviewModel.States) {
        val overview = overviewModel ?: return
        tv_course_name.text = overview.name
        tv_course_price.text = getString(R.string.course_price, overview.price - overview.discount)
        tv_course_description.text = overview.description
        updateLikeStatus(overview.isLiked)
        listener?.onOverviewLoaded(overview)
        overview.relatedCoursesUrl?.let { presenter.loadCourseList(courseId, it) }
        presenter.loadUpcoming(true, courseId, null)
        presenter.loadCouponsForCourse(courseId)
        if (!presenter.isTutor) presenter.loadMaxDiscount(courseId)
    }

    override fun showCourseList(courseId: Int, courseList: CourseListModel.CourseList?) {
        ll_related_courses.removeAllViews()
        courseList?.courses?.filter { it.id != courseId }?.forEach { ll_related_courses.addView(row(it.name)) }
    }

    override fun updateLikeStatus(status: Int) {
        liked = status
        btn_like.setText(if (status == 1) R.string.unlike else R.string.like)
    }

    override fun showCourseAdded() {
        btn_add_to_library.isEnabled = false
        showToast(getString(R.string.added_to_library))
    }

    override fun showMessage(message: String?) = showToast(message)

    override fun showErrorMessage(message: String) = showToast(message)

    override fun hideProgress() = dismissProgress()

    override fun showAlert(message: String?) {
        AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(R.string.okay, null).show()
    }

    // A joined live class opens at its address
    override fun showLiveSession(session: CreateLiveSessionResponseModel.LiveSessionData, scheduled: Boolean) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(session.url)))
    }

    override fun showUpcomingLives(reset: Boolean, list: ArrayList<UpcomingListResponseModel.UpcomingLiveModel>) {
        if (reset) ll_upcoming_lives.removeAllViews()
        list.forEach { live -> ll_upcoming_lives.addView(row("${live.title} · ${live.startTime}") { presenter.fetchAgoraSession(live.id, true) }) }
        btn_more_lives.visibility = if (presenter.hasMore()) View.VISIBLE else View.GONE
    }

    override fun showMaxDiscount(model: CourseMaxDiscountCouponModel) {
        val best = model.data?.optimumCoupon ?: return
        tv_max_discount.text = getString(R.string.max_discount, best.maxDiscount.toLong(), best.coupon?.code)
    }

    override fun showPagedCoupons(reset: Boolean, model: CourseCouponsModel?) {
        if (reset) ll_coupons.removeAllViews()
        model?.data?.couponsList?.forEach { coupon ->
            ll_coupons.addView(row("${coupon.code} · ${coupon.name}") { presenter.applyCoupon(coupon.code, courseId, redeemId) })
        }
        btn_more_coupons.visibility = if (couponsPresenter.hasMore()) View.VISIBLE else View.GONE
    }

    // The coupon already applied to the course, if any
    override fun showCoupons(model: CourseCouponsModel?) {
        model?.data?.couponsList?.firstOrNull()?.let { onCouponApplied(it.code, it.redeemId) }
    }

    override fun onCouponApplied(code: String, redeemId: String?) {
        appliedCode = code
        this.redeemId = redeemId
        tv_coupon_applied.text = getString(R.string.coupon_applied, code)
        btn_remove_coupon.visibility = View.VISIBLE
        listener?.onCouponChanged(code, redeemId)
    }

    override fun onCouponRemoved(code: String, redeemId: String?) {
        appliedCode = null
        this.redeemId = null
        tv_coupon_applied.text = getString(R.string.coupon_removed, code)
        btn_remove_coupon.visibility = View.GONE
        listener?.onCouponChanged(null, null)
    }

    // The store's detail of the course: its batches, and its price to pay straight away
    override fun showCourseDetail(courseDetail: CourseDetailModel) {
        amount = courseDetail.price - courseDetail.discount
        rv_course_batches.layoutManager = LinearLayoutManager(requireContext())
        rv_course_batches.adapter = CourseBatchAdapter(requireContext(), courseDetail.batches ?: arrayListOf(), courseBatchListener = object : CourseBatchAdapter.CourseBatchListener {
            override fun onBatchClicked(batch: CourseDetailModel.CourseDetailBatchModel) {}
        })
        btn_pay_now.visibility = View.VISIBLE
    }

    override fun showPurchaseSuccess() {
        btn_pay_now.visibility = View.GONE
        showToast(getString(R.string.course_purchased))
        presenter.loadOverview(courseId, true)
    }

    override fun showError(message: String) = showAlert(message)

    private fun row(text: String?, onClick: (() -> Unit)? = null) = TextView(requireContext()).apply {
        this.text = text
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(0, 8, 0, 8)
        onClick?.let { action -> setOnClickListener { action() } }
    }

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"

        fun newInstance(courseId: Int) = CourseOverviewFragment().apply { arguments = Bundle().apply { putInt(PARAM_COURSE_ID, courseId) } }
    }
}
