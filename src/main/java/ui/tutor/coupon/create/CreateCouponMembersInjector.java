/*
 * Sets the presenter field of a CreateCoupon instance for Dagger member injection. injectMembers
 * takes a presenter from the provider on each call and passes it to the static injectCoupon.
 */
package ui.tutor.coupon.create;

import co.classplus.app.ui.tutor.couponManagement.createCoupon.CreateCoupon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCouponMembersInjector implements MembersInjector<CreateCoupon> {
    private final Provider<CreateCouponMvpPresenter<CreateCouponMvpView>> presenterProvider;

    public CreateCouponMembersInjector(Provider<CreateCouponMvpPresenter<CreateCouponMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CreateCoupon instance) {
        injectCoupon(instance, presenterProvider.get());
    }

    /**
     * Writes the public field directly, overwriting any presenter already set; callable with a
     * ready presenter.
     */
    public static void injectCoupon(CreateCoupon instance, CreateCouponMvpPresenter<CreateCouponMvpView> presenter) {
        instance.presenter = presenter;
    }
}
