/*
 * Loads a coupon's details by the code in the intent, and lets each control send one change
 * through the injected presenter. The switch toggles activity, three buttons send the minimum cart
 * value and the two limits, and delete asks for confirmation first. Answers arrive in three
 * callbacks: a field update reloads the details, an active change sets the switch, and a deletion
 * closes the screen.
 */
package co.classplus.app.ui.tutor.couponManagement.coupondetails

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.coupon.manage.CouponEditResultView
import app.coupon.manage.CouponEditView
import app.ui.tutor.coupon.listing.AnnouncementCardResponse
import app.ui.tutor.coupon.listing.CardListResponse
import co.classplus.app.R
import co.classplus.app.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_coupon_details.*
import javax.inject.Inject

/** A coupon's details: switch it on or off, change its minimum cart value and limits, delete it. */
class CouponDetails : BaseActivity(), CouponEditResultView {

    // The presenter, under the name that CouponDetailsMembersInjector sets
    @Inject
    lateinit var view: CouponEditView<CouponEditResultView>

    private var code: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_details)
        activityComponent.inject(this)
        view.attachView(this)
        code = intent.getStringExtra(PARAM_COUPON_CODE)
        switch_active.setOnClickListener { view.updateCouponActive(code, switch_active.isChecked) }
        // Text that does not parse becomes null. For example, "12.5" gives 12.5f, but "abc" or an
        // empty field gives null, and the presenter receives that null; the two limit fields
        // behave the same with whole numbers.
        btn_min_cart.setOnClickListener { view.updateMinimumCartValue(code, et_min_cart.text.toString().toFloatOrNull()) }
        btn_total_limit.setOnClickListener { view.updateTotalLimit(code, et_total_limit.text.toString().toIntOrNull()) }
        btn_user_limit.setOnClickListener { view.updateUserLimit(code, et_user_limit.text.toString().toIntOrNull()) }
        btn_delete.setOnClickListener {
            AlertDialog.Builder(this).setMessage(R.string.delete_coupon_confirm)
                .setPositiveButton(R.string.delete) { _, _ -> view.deleteCoupon(code) }
                .setNegativeButton(R.string.cancel, null).show()
        }
        view.fetchCouponDetails(code)
    }

    override fun onCouponDetails(response: AnnouncementCardResponse?) {
        // A null response or missing data leaves every field as it was.
        val coupon = response?.data ?: return
        tv_coupon_name.text = coupon.name
        tv_coupon_code.text = coupon.code
        tv_created_by.text = coupon.createdBy
        tv_redeem_count.text = getString(R.string.coupon_redeem_count, coupon.redeemCount)
        switch_active.isChecked = coupon.isActive
        // The float is shown with its decimal part, so a value of 100 appears as 100.0.
        et_min_cart.setText(coupon.minimumCartValueAllowed.toString())
        et_total_limit.setText(coupon.totalLimit.toString())
        et_user_limit.setText(coupon.userLimit.toString())
    }

    override fun onCouponUpdated(response: CardListResponse?, isDeleted: Boolean?, active: Boolean) {
        if (isDeleted == true) {
            showToast(R.string.coupon_deleted)
            finish()
        } else {
            // The switch takes the state reported back rather than the one the user tapped.
            switch_active.isChecked = active
            showToast(if (active) R.string.coupon_activated else R.string.coupon_deactivated)
        }
    }

    override fun onFieldUpdated(response: CardListResponse?, fieldType: Int) {
        showToast(R.string.coupon_updated)
        // Refetching shows the stored values, whichever field changed.
        view.fetchCouponDetails(code)
    }

    override fun onDestroy() {
        view.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_COUPON_CODE = "PARAM_COUPON_CODE"
    }
}
