package app.coupon.manage;

import co.classplus.app.ui.tutor.couponManagement.coupondetails.CouponDetails;

import dagger.MembersInjector;

public final class CouponDetailsMembersInjector implements MembersInjector<CouponDetails> {
    public static void injectDetails(CouponDetails instance, CouponEditView<CouponEditResultView> view) {
        instance.view = view;
    }
}
