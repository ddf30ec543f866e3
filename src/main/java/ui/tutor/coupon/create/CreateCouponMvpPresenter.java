/*
 * A presenter contract that adds nothing to MvpPresenter, tied to CreateCouponMvpView.
 */
package ui.tutor.coupon.create;

import app.ui.login.MvpPresenter;

public interface CreateCouponMvpPresenter<V extends CreateCouponMvpView> extends MvpPresenter<V> {
}
