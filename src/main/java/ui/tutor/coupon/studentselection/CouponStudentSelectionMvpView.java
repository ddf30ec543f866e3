/*
 * A view contract that adds no methods to MvpView.
 */
package ui.tutor.coupon.studentselection;

import app.ui.login.MvpView;

public interface CouponStudentSelectionMvpView extends MvpView {
}
