package co.classplus.app.ui.tutor.couponManagement.createCoupon;

import co.classplus.app.ui.base.BaseActivity;
import ui.tutor.coupon.create.CreateCouponMvpPresenter;
import ui.tutor.coupon.create.CreateCouponMvpView;

/** The screen that ui.tutor.coupon.create's members injector names: only the member that it sets. */
public class CreateCoupon extends BaseActivity {
    public CreateCouponMvpPresenter<CreateCouponMvpView> presenter;
}
