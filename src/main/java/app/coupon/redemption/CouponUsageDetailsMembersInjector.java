/*
 * Fills the view field of a CouponUsageDetails instance for Dagger member injection. injectMembers
 * takes a value from the provider each time and passes it to the static injectDetails.
 */
package app.coupon.redemption;

import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponUsageDetailsMembersInjector implements MembersInjector<CouponUsageDetails> {
    private final Provider<UsageView<UsageResultView>> viewProvider;

    public CouponUsageDetailsMembersInjector(Provider<UsageView<UsageResultView>> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public void injectMembers(CouponUsageDetails instance) {
        injectDetails(instance, viewProvider.get());
    }

    /**
     * Static, so the assignment can be made with a ready value. It replaces whatever the field
     * held before.
     */
    public static void injectDetails(CouponUsageDetails instance, UsageView<UsageResultView> view) {
        instance.view = view;
    }
}
