/*
 * A view contract that adds no methods to MvpView.
 */
package ui.tutor.coupon.create;

import app.ui.login.MvpView;

public interface CreateCouponMvpView extends MvpView {
}
