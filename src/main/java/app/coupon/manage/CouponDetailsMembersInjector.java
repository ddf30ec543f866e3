/*
 * Fills the view field of a CouponDetails instance for Dagger member injection. injectMembers
 * takes a value from the provider on each call and passes it to the static injectDetails.
 */
package app.coupon.manage;

import co.classplus.app.ui.tutor.couponManagement.coupondetails.CouponDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDetailsMembersInjector implements MembersInjector<CouponDetails> {
    private final Provider<CouponEditView<CouponEditResultView>> viewProvider;

    public CouponDetailsMembersInjector(Provider<CouponEditView<CouponEditResultView>> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public void injectMembers(CouponDetails instance) {
        injectDetails(instance, viewProvider.get());
    }

    /**
     * Static, so a caller that already holds a view can set it without a provider. Any value
     * already in the field is overwritten.
     */
    public static void injectDetails(CouponDetails instance, CouponEditView<CouponEditResultView> view) {
        instance.view = view;
    }
}
