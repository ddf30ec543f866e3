package app.coupon.redemption;

import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;

import dagger.MembersInjector;

public final class CouponUsageDetailsMembersInjector implements MembersInjector<CouponUsageDetails> {
    public static void injectDetails(CouponUsageDetails instance, UsageView<UsageResultView> view) {
        instance.view = view;
    }
}
