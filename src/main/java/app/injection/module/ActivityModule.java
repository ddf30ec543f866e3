package app.injection.module;

import androidx.appcompat.app.AppCompatActivity;

import app.batch.timetable.BatchTimingPresenter;
import app.batch.timetable.BatchTimingView;
import app.batch.timetable.TimingsPresenter;
import app.attestation.rx.SchedulerProvider;
import app.coupon.manage.CouponDetailsPresenterFactory;
import app.coupon.manage.CouponEditResultView;
import app.coupon.manage.CouponEditView;
import app.coupon.redemption.CouponUsageDetailsPresenterFactory;
import app.coupon.redemption.UsageResultView;
import app.coupon.redemption.UsageView;
import app.data.repository.AppDataManager;
import app.feemanagement.feerecord.detail.FeeRecordMvpPresenter;
import app.feemanagement.feerecord.detail.FeeRecordMvpView;
import app.feemanagement.feerecord.detail.FeeRecordPresenterFactory;
import app.feemanagement.feerecord.structure.FeeStructureMvpPresenter;
import app.feemanagement.feerecord.structure.FeeStructureMvpView;
import app.feemanagement.feerecord.structure.FeeStructurePresenterFactory;
import dagger.Module;
import dagger.Provides;
import io.reactivex.disposables.CompositeDisposable;

@Module
public class ActivityModule {
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    TimingsPresenter<BatchTimingView> provideTimingsPresenter(BatchTimingPresenter<BatchTimingView> presenter) {
        return presenter;
    }

    // Home cards and the store
    @Provides
    app.videostore.tabs.VideoStorePresenter<app.videostore.tabs.TabsView> provideVideoStorePresenter(app.videostore.tabs.TabsPresenter<app.videostore.tabs.TabsView> presenter) {
        return presenter;
    }

    @Provides
    app.videostore.courses.ui.OnlineCoursesContract<app.videostore.courses.ui.OnlineCoursesView> provideOnlineCoursesPresenter(app.videostore.courses.ui.OnlineCoursesPresenter<app.videostore.courses.ui.OnlineCoursesView> presenter) {
        return presenter;
    }

    @Provides
    app.wellenia.fragment.WelleNiaMvpPresenter<app.wellenia.fragment.WelleNiaView> provideWelleNiaPresenter(app.wellenia.fragment.WelleNiaPresenter<app.wellenia.fragment.WelleNiaView> presenter) {
        return presenter;
    }

    // students, parents, homework and profiles
    @Provides
    app.ui.userprofile.MvpPresenter<app.ui.userprofile.MvpView> provideUserProfilePresenter(app.ui.userprofile.UserProfilePresenter<app.ui.userprofile.MvpView> presenter) {
        return presenter;
    }

    // Coupons and fee records: their presenters, made by their factories
    @Provides
    CouponEditView<CouponEditResultView> provideCouponEditPresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return CouponDetailsPresenterFactory.newInstance(dataManager, schedulerProvider, compositeDisposable);
    }

    @Provides
    UsageView<UsageResultView> provideUsagePresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return CouponUsageDetailsPresenterFactory.newInstance(dataManager, schedulerProvider, compositeDisposable);
    }

    @Provides
    FeeStructureMvpPresenter<FeeStructureMvpView> provideFeeStructurePresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return FeeStructurePresenterFactory.newFeeStructurePresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Provides
    FeeRecordMvpPresenter<FeeRecordMvpView> provideFeeRecordPresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return FeeRecordPresenterFactory.newFeeRecordPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
