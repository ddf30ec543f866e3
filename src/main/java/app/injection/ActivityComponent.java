package app.injection;

import javax.inject.Singleton;

import app.batch.timetable.BatchTimingsFragment;
import app.injection.module.ActivityModule;
import app.injection.module.AppModule;
import app.injection.module.ViewModelModule;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;
import co.classplus.app.ui.tutor.couponManagement.coupondetails.CouponDetails;
import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.classplus.app.ui.tutor.feemanagement.structure.FeeStructureActivity;
import dagger.Component;

/** The DI component of the screens in this build: an inject method for each of them. */
@Singleton
@Component(modules = {AppModule.class, ActivityModule.class, ViewModelModule.class})
public interface ActivityComponent {

    void inject(BaseActivity activity);

    void inject(BatchTimingsFragment fragment);

    // Home cards and the store
    void inject(app.videostore.tabs.VideoStoreFragment fragment);

    void inject(app.videostore.courses.ui.CoursesTabFragment fragment);

    void inject(app.wellenia.fragment.WelleNiaFragment fragment);

    // students, parents, homework and profiles
    void inject(app.ui.userprofile.UserProfileFragment fragment);

    void inject(app.ui.studentprofile.presenter.ProfileTabFragment fragment);

    void inject(app.student.info.InfoTabFragment fragment);

    void inject(co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity activity);

    void inject(co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity activity);

    void inject(co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity activity);
    // Coupons and fee records
    void inject(CouponDetails activity);

    void inject(CouponUsageDetails activity);

    void inject(FeeStructureActivity activity);

    void inject(FeeRecordActivity activity);

    void inject(PaymentsInstallmentsActivity activity);
}
