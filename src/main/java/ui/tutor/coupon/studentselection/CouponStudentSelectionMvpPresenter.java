/*
 * A presenter contract that adds nothing to MvpPresenter, tied to CouponStudentSelectionMvpView.
 */
package ui.tutor.coupon.studentselection;

import app.ui.login.MvpPresenter;

public interface CouponStudentSelectionMvpPresenter<V extends CouponStudentSelectionMvpView> extends MvpPresenter<V> {
}
