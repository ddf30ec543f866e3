/*
 * Shows a coupon's redemptions in a list whose pages the injected presenter loads, first on create
 * and then whenever the list is scrolled to its end. Results come back through
 * onRedemptionsLoaded, which replaces or extends the adapter's items. Tapping a redemption shows a
 * toast with its discount against the order amount. The coupon code from the intent is sent with
 * every load, and the presenter is detached on destroy.
 */
package co.classplus.app.ui.tutor.couponManagement.couponUsageDetails

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attestation.CommonUtils
import app.coupon.redemption.RedemptionAdapter
import app.coupon.redemption.UsageResultView
import app.coupon.redemption.UsageView
import co.classplus.app.R
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionModel
import kotlinx.android.synthetic.main.activity_coupon_usage_details.*
import javax.inject.Inject

/** A coupon's redemptions, a page at a time: the next page loads when the list reaches its end. */
class CouponUsageDetails : BaseActivity(), UsageResultView, RedemptionAdapter.Listener {

    // The presenter, under the name that CouponUsageDetailsMembersInjector sets
    @Inject
    lateinit var view: UsageView<UsageResultView>

    private lateinit var adapter: RedemptionAdapter
    private var code: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_usage_details)
        activityComponent.inject(this)
        view.attachView(this)
        code = intent.getStringExtra(PARAM_COUPON_CODE)
        adapter = RedemptionAdapter(this, this)
        rv_redemptions.layoutManager = LinearLayoutManager(this)
        rv_redemptions.adapter = adapter
        rv_redemptions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A further page is requested only when the bottom is reached, the presenter
                // reports more pages and nothing is loading.
                if (!recyclerView.canScrollVertically(1) && view.hasMorePages() && !view.isLoading()) view.loadRedemptions(false, code)
            }
        })
        view.loadRedemptions(true, code)
    }

    override fun onRedemptionsLoaded(paging: Boolean, redonptions: CouponRedemptionBaseModel?) {
        // A true flag replaces the adapter's items and false appends them. A null answer or null
        // data passes null to either call.
        if (paging) adapter.setItems(redonptions?.data?.redeems) else adapter.appendItems(redonptions?.data?.redeems)
    }

    override fun onRedeemClicked(redeemModel: CouponRedemptionModel?) {
        val utils = CommonUtils.getInstance()
        // Both amounts pass through toString before formatting, so a null redemption gives the
        // text null for each.
        showToast(getString(R.string.redemption_discount, utils.formatAmount(redeemModel?.discountAmount.toString()),
            utils.formatAmount(redeemModel?.amount.toString())))
    }

    override fun onDestroy() {
        view.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_COUPON_CODE = "PARAM_COUPON_CODE"
    }
}
