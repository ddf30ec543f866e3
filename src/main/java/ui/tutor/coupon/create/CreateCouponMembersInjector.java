package ui.tutor.coupon.create;

import co.classplus.app.ui.tutor.couponManagement.createCoupon.CreateCoupon;

import dagger.MembersInjector;

public final class CreateCouponMembersInjector implements MembersInjector<CreateCoupon> {
    public static void injectCoupon(CreateCoupon instance, CreateCouponMvpPresenter<CreateCouponMvpView> presenter) {
        instance.presenter = presenter;
    }
}
