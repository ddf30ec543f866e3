package ui.tutor.coupon.studentselection;

import co.classplus.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;

import dagger.MembersInjector;

public final class CouponStudentSelectionMembersInjector implements MembersInjector<CouponStudentSelection> {
    public static void injectSelection(CouponStudentSelection instance, CouponStudentSelectionMvpPresenter<CouponStudentSelectionMvpView> presenter) {
        instance.presenter = presenter;
    }
}
