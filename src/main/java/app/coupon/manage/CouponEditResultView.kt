/*
 * View callbacks through which the coupon edit presenter delivers fetched details, toggle and
 * delete results, and single-field updates.
 */
package app.coupon.manage

import app.ui.login.MvpView
import app.ui.tutor.coupon.listing.AnnouncementCardResponse
import app.ui.tutor.coupon.listing.CardListResponse

interface CouponEditResultView : MvpView {

    fun onCouponUpdated(response: CardListResponse?, isDeleted: Boolean?, active: Boolean)

    fun onCouponDetails(response: AnnouncementCardResponse?)

    fun onFieldUpdated(response: CardListResponse?, fieldType : Int)

}
