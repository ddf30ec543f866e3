package co.classplus.app.ui.tutor.couponManagement.couponStudentSelection;

import co.classplus.app.ui.base.BaseActivity;
import ui.tutor.coupon.studentselection.CouponStudentSelectionMvpPresenter;
import ui.tutor.coupon.studentselection.CouponStudentSelectionMvpView;

/** The screen that ui.tutor.coupon.studentselection's members injector names: only the member that it sets. */
public class CouponStudentSelection extends BaseActivity {
    public CouponStudentSelectionMvpPresenter<CouponStudentSelectionMvpView> presenter;
}
