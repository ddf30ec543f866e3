/*
 * Sets the presenter field of a CouponStudentSelection instance for Dagger member injection.
 * injectMembers draws a presenter from the provider each time it runs. It hands that presenter to
 * the static injectSelection, which performs the assignment.
 */
package ui.tutor.coupon.studentselection;

import co.classplus.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponStudentSelectionMembersInjector implements MembersInjector<CouponStudentSelection> {
    private final Provider<CouponStudentSelectionMvpPresenter<CouponStudentSelectionMvpView>> presenterProvider;

    public CouponStudentSelectionMembersInjector(Provider<CouponStudentSelectionMvpPresenter<CouponStudentSelectionMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CouponStudentSelection instance) {
        injectSelection(instance, presenterProvider.get());
    }

    /**
     * Static and provider-free, so a caller with a ready presenter can set it directly. Any
     * presenter already in the field is replaced.
     */
    public static void injectSelection(CouponStudentSelection instance, CouponStudentSelectionMvpPresenter<CouponStudentSelectionMvpView> presenter) {
        instance.presenter = presenter;
    }
}
