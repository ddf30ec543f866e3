/*
 * Presenter contract for loading a coupon's redemptions page by page.
 */
package app.coupon.redemption

import app.ui.login.MvpPresenter

interface UsageView<V : UsageResultView> : MvpPresenter<V> {

    fun isLoading(): Boolean

    fun hasMorePages(): Boolean

    fun loadRedemptions(paging: Boolean, couponCode: String?)

}
