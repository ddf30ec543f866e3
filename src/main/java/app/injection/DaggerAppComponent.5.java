/*
 * Fills the injectable members of activities, fragments and a ClassplusBuildInfo instance, with
 * the nested ActivityComponentImpl acting as the AppComponent implementation. Each public inject
 * overload passes its target to a matching injectX method. That method writes values in through
 * static injector helpers and returns the same instance. Activity-style targets first receive four
 * base members from BaseActivityInjector (data manager, disposable, view-model factory, scheduler
 * provider), then their own members. Fragments receive a view-model factory from
 * BaseFragmentInjector and, in most cases, a presenter. The shared state is the Provider fields
 * plus the appComponent and activityModule references, and these must be set before any injection
 * runs.
 */
package app.injection;

import android.app.Application;

import co.classplus.app.ClassplusBuildInfo;
import co.classplus.app.ui.common.aboutus.CommonRefreshWebViewActivity;
import co.classplus.app.ui.common.aboutus.CommonWebViewActivity;
import co.classplus.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.classplus.app.ui.common.checkUser.CheckUserActivity;
import co.classplus.app.ui.common.edituserprofile.EditUserProfile;
import co.classplus.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.classplus.app.ui.common.notifications.create.CreateNotificationsActivity;
import co.classplus.app.ui.common.offline.download.OfflineDownloadFilesActivity;
import co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity;
import co.classplus.app.ui.common.utils.CommonOnlinePayActivity;
import co.classplus.app.ui.common.videostore.recommendCourse.RecommendCourseActivity;
import co.classplus.app.ui.common.zoom.ZoomWebViewActivity;
import co.classplus.app.ui.parent.home.ParentHomeActivity;
import co.classplus.app.ui.student.cms.report.TestReportActivity;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import co.classplus.app.ui.student.peerchallenge.PeerChallengeWebViewActivity;
import co.classplus.app.ui.student.testdetails.StudentTestPerformanceActivity;
import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity;
import co.classplus.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity;
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.classplus.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.classplus.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;
import co.classplus.app.ui.tutor.createtest.CreateTestActivity;
import co.classplus.app.ui.tutor.createtest.testtimings.TestTimingsFragment;
import co.classplus.app.ui.tutor.enquiry.create.AssignLeadActivity;
import co.classplus.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.classplus.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import co.classplus.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.classplus.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.classplus.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;
import co.classplus.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity;
import co.classplus.app.ui.tutor.home.HomeActivity;
import co.classplus.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.classplus.app.ui.tutor.signups.SignUpsActivity;
import co.classplus.app.ui.tutor.testdetails.TestPerformanceActivity;
import co.classplus.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;

import classplus.core.app.ClassplusBuildInfoInjector;
import classplus.core.app.data.DataRepository;
import classplus.core.app.injection.module.ActivityModule;
import classplus.core.app.injection.module.ActivityModuleDisposableFactory;
import classplus.core.app.injection.module.ActivityModuleWebClientFactory;
import classplus.core.app.ui.base.BaseActivityInjector;
import classplus.core.app.ui.base.BaseFragmentInjector;
import classplus.core.app.ui.base.BasePaymentPresenter;
import classplus.core.app.ui.base.BasePaymentView;
import classplus.core.app.ui.common.aboutus.CommonRefreshWebViewActivityInjector;
import classplus.core.app.ui.common.aboutus.CommonWebViewActivityInjector;
import classplus.core.app.ui.common.aboutus.WebViewPresenter;
import classplus.core.app.ui.common.chat.list.ChatListPresenter;
import classplus.core.app.ui.common.chat.list.ChatListPresenterImpl;
import classplus.core.app.ui.common.chat.list.ChatListView;
import classplus.core.app.ui.common.checkuser.CheckUserActivityInjector;
import classplus.core.app.ui.common.checkuser.CheckUserPresenter;
import classplus.core.app.ui.common.checkuser.CheckUserView;
import classplus.core.app.ui.common.downloads.files.DownloadsPresenter;
import classplus.core.app.ui.common.downloads.files.DownloadsView;
import classplus.core.app.ui.common.edituserprofile.EditUserProfileInjector;
import classplus.core.app.ui.common.edituserprofile.EditUserProfilePresenter;
import classplus.core.app.ui.common.edituserprofile.EditUserProfileView;
import classplus.core.app.ui.common.login.LoginPresenter;
import classplus.core.app.ui.common.login.LoginPresenterImpl;
import classplus.core.app.ui.common.login.LoginView;
import classplus.core.app.ui.common.notices.NoticesPresenter;
import classplus.core.app.ui.common.notices.NoticesView;
import classplus.core.app.ui.common.options.OptionsFragment;
import classplus.core.app.ui.common.otp.OtpPresenter;
import classplus.core.app.ui.common.otp.OtpPresenterImpl;
import classplus.core.app.ui.common.otp.OtpView;
import classplus.core.app.ui.common.store.StoreFragment;
import app.course.content.ContentListPresenter;
import classplus.core.app.ui.common.store.content.list.ContentListView;
import classplus.core.app.ui.common.store.course.resell.ResellPresenter;
import classplus.core.app.ui.common.store.course.resell.ResellView;
import classplus.core.app.ui.common.store.order.cart.CartPresenter;
import classplus.core.app.ui.common.store.order.cart.CartView;
import classplus.core.app.ui.common.store.overview.CourseOverviewPresenter;
import app.ui.userprofile.UserProfileFragment;
import classplus.core.app.ui.common.userprofile.courses.CoursesFragment;
import classplus.core.app.ui.common.userprofile.details.ProfileDetailsPresenter;
import classplus.core.app.ui.common.userprofile.details.ProfileDetailsView;
import classplus.core.app.ui.common.userprofile.payments.PaymentsFragment;
import classplus.core.app.ui.common.userprofile.payments.PaymentsFragmentInjector;
import classplus.core.app.ui.common.userprofile.payments.PaymentsPresenter;
import classplus.core.app.ui.common.userprofile.payments.PaymentsView;
import classplus.core.app.ui.common.userprofile.payments.listing.PaymentsListingActivityInjector;
import classplus.core.app.ui.common.userprofile.tabs.profile.ProfileTabFragment;
import classplus.core.app.ui.common.userprofile.tabs.profile.ProfileTabFragmentInjector;
import app.ui.studentprofile.presenter.ProfileTabPresenter;
import app.ui.studentprofile.presenter.ProfileTabView;
import classplus.core.app.ui.common.utils.CommonOnlinePayActivityInjector;
import classplus.core.app.ui.parent.quiz.attempt.QuizFragment;
import classplus.core.app.ui.parent.quiz.attempt.QuizPresenter;
import classplus.core.app.ui.parent.quiz.attempt.QuizView;
import classplus.core.app.ui.student.cms.report.TestReportActivityInjector;
import classplus.core.app.ui.student.cms.report.TestReportPresenter;
import classplus.core.app.ui.student.cms.test.CmsTestPresenter;
import classplus.core.app.ui.student.home.explore.ExploreFragment;
import classplus.core.app.ui.student.peerchallenge.PeerChallengeWebViewActivityInjector;
import classplus.core.app.ui.student.testdetails.StudentTestPerformanceActivityInjector;
import classplus.core.app.ui.tutor.batchdetails.students.StudentsFragmentInjector;
import classplus.core.app.ui.tutor.batchdetails.students.StudentsPresenter;
import classplus.core.app.ui.tutor.batchdetails.students.StudentsView;
import classplus.core.app.ui.tutor.coupons.details.CouponDetailsPresenter;
import classplus.core.app.ui.tutor.coupons.details.CouponDetailsView;
import classplus.core.app.ui.tutor.coupons.list.CouponListPresenter;
import classplus.core.app.ui.tutor.coupons.list.CouponListView;
import classplus.core.app.ui.tutor.enquiry.details.EnquiryDetailsActivityInjector;
import classplus.core.app.ui.tutor.enquiry.details.EnquiryDetailsPresenter;
import classplus.core.app.ui.tutor.enquiry.details.EnquiryDetailsView;
import classplus.core.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragmentInjector;
import classplus.core.app.ui.tutor.enquiry.list.EnquiriesActivityInjector;
import classplus.core.app.ui.tutor.enquiry.list.EnquiriesPresenter;
import classplus.core.app.ui.tutor.enquiry.list.EnquiriesView;
import classplus.core.app.ui.tutor.feemanagement.feerecord.detail.FeeRecordPresenter;
import classplus.core.app.ui.tutor.feemanagement.feerecord.detail.FeeRecordView;
import classplus.core.app.ui.tutor.feemanagement.feerecord.installments.InstallmentsPresenter;
import classplus.core.app.ui.tutor.feemanagement.feerecord.installments.InstallmentsView;
import app.feemanagement.feerecord.detail.PaymentsInstallmentsActivityInjector;
import classplus.core.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivityInjector;
import classplus.core.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenter;
import classplus.core.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsView;
import classplus.core.app.ui.tutor.home.chatslist.ChatsListFragmentInjector;
import classplus.core.app.ui.tutor.home.chatslist.ChatsListPresenter;
import classplus.core.app.ui.tutor.home.chatslist.ChatsListView;
import classplus.core.app.ui.tutor.home.dashboard.DashboardPresenter;
import classplus.core.app.ui.tutor.home.enquiries.form.EnquiryFormPresenter;
import classplus.core.app.ui.tutor.home.enquiries.form.EnquiryFormView;
import classplus.core.app.ui.tutor.homework.HomeworkPresenter;
import classplus.core.app.ui.tutor.homework.HomeworkView;
import classplus.core.app.ui.tutor.signups.filter.SignUpsFilterPresenter;
import classplus.core.app.ui.tutor.signups.filter.SignUpsFilterView;
import classplus.core.app.ui.tutor.signups.list.SignUpsListPresenter;
import classplus.core.app.ui.tutor.testdetails.TestPerformanceActivityInjector;
import classplus.core.app.ui.tutor.testdetails.TestPerformancePresenter;
import classplus.core.app.ui.tutor.testdetails.TestPerformanceView;
import classplus.core.app.ui.tutor.testdetails.editmarks.EditTestMarksFragmentInjector;
import classplus.core.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenter;
import classplus.core.app.ui.tutor.testdetails.editmarks.EditTestMarksView;

import javax.inject.Provider;

public final class DaggerAppComponent {

    /**
     * Nothing here is cached between injections. Each injectX method reads these fields and calls
     * appComponent, activityModule and the providers afresh every time, so injecting the same
     * target twice repeats every lookup. If a Provider field is still null when its injectX method
     * runs, that method throws NullPointerException after the base members have already been
     * written, leaving the target partly filled.
     */
    public static final class ActivityComponentImpl implements AppComponent {
        /**
         * These are presenter sources, one field per presenter type. An injectX method calls get()
         * once per injection and passes the result straight to the target. Whether repeated get()
         * calls return one shared presenter or a new one each time depends on the Provider
         * assigned to the field, not on this class.
         */
        public Provider<ProfileDetailsPresenter<ProfileDetailsView>> profileDetailsPresenterProvider;
        public Provider<CouponDetailsPresenter<CouponDetailsView>> couponDetailsPresenterProvider;
        public Provider<ResellPresenter<ResellView>> resellPresenterProvider;
        public Provider<QuizPresenter<QuizView>> quizPresenterProvider;
        /**
         * Both injectPaymentsFragment and injectPaymentsListingActivity read this provider, so
         * swapping it changes the presenter source for the payments fragment and the payments
         * listing screen together.
         */
        public Provider<PaymentsPresenter<PaymentsView>> paymentsPresenterProvider;
        public Provider<BasePaymentPresenter<BasePaymentView>> basePaymentPresenterProvider;
        public Provider<CartPresenter<CartView>> cartPresenterProvider;
        public Provider<TestPerformancePresenter<TestPerformanceView>> testPerformancePresenterProvider;
        public Provider<ContentListPresenter<ContentListView>> contentListPresenterProvider;
        public Provider<DownloadsPresenter<DownloadsView>> downloadsPresenterProvider;
        public Provider<EnquiriesPresenter<EnquiriesView>> enquiriesPresenterProvider;
        public Provider<EnquiryFormPresenter<EnquiryFormView>> enquiryFormPresenterProvider;
        public Provider<EnquiryDetailsPresenter<EnquiryDetailsView>> enquiryDetailsPresenterProvider;
        /**
         * The view type is a wildcard. injectCommonRefreshWebViewActivity and
         * injectCommonWebViewActivity both take their presenter from this one field, so the two
         * web-view screens share whatever this provider supplies.
         */
        public Provider<WebViewPresenter<?>> webViewPresenterProvider;
        public Provider<CmsTestPresenter<?>> cmsTestPresenterProvider;
        public Provider<HomeworkPresenter<HomeworkView>> homeworkPresenterProvider;
        public Provider<CourseOverviewPresenter> courseOverviewPresenterProvider;
        public Provider<SignUpsListPresenter<?>> signUpsListPresenterProvider;
        public Provider<FeeRecordPresenter<FeeRecordView>> feeRecordPresenterProvider;
        public Provider<SignUpsFilterPresenter<SignUpsFilterView>> signUpsFilterPresenterProvider;
        public Provider<NoticesPresenter<NoticesView>> noticesPresenterProvider;
        /**
         * The implementation-typed provider is kept as a separate field from the interface-typed
         * chatListPresenterProvider below. The login and OTP presenters have the same pairing of
         * an Impl provider and an interface provider.
         */
        public Provider<ChatListPresenterImpl<ChatListView>> chatListPresenterImplProvider;
        public Provider<ChatListPresenter<ChatListView>> chatListPresenterProvider;
        public Provider<LoginPresenterImpl<LoginView>> loginPresenterImplProvider;
        public Provider<LoginPresenter<LoginView>> loginPresenterProvider;
        public Provider<DataRepository> dataRepositoryProvider;
        public Provider<OtpPresenterImpl<OtpView>> otpPresenterImplProvider;
        public Provider<OtpPresenter<OtpView>> otpPresenterProvider;
        public Provider<CheckUserPresenter<CheckUserView>> checkUserPresenterProvider;
        public Provider<InstallmentsPresenter<InstallmentsView>> installmentsPresenterProvider;
        /**
         * Shared by injectEditTestMarksFragment and injectStudentTestPerformanceActivity, so
         * changing what this provider supplies affects both of those targets.
         */
        public Provider<EditTestMarksPresenter<EditTestMarksView>> editTestMarksPresenterProvider;
        /**
         * The view type is a wildcard, so injectTestReportActivity passes the presenter on without
         * any view type being fixed at this point.
         */
        public Provider<TestReportPresenter<?>> testReportPresenterProvider;
        public Provider<StudentsPresenter<StudentsView>> studentsPresenterProvider;
        public Provider<CouponListPresenter<CouponListView>> couponListPresenterProvider;
        public Provider<ProfileTabPresenter<ProfileTabView>> profileTabPresenterProvider;
        public Provider<DashboardPresenter> dashboardPresenterProvider;
        public Provider<TaxDetailsPresenter<TaxDetailsView>> taxDetailsPresenterProvider;
        /**
         * Read by injectChatsListFragment. It is a separate field from chatListPresenterProvider
         * above, despite the near-identical name, and the two are not interchangeable.
         */
        public Provider<ChatsListPresenter<ChatsListView>> chatsListPresenterProvider;
        public Provider<EditUserProfilePresenter<EditUserProfileView>> editUserProfilePresenterProvider;
        /**
         * Because the field is final and initialised to this, it always refers to the instance
         * that owns it.
         */
        public final ActivityComponentImpl self = this;
        /**
         * Supplies application-wide objects: the data manager, the scheduler provider, the app
         * config and, through ApplicationProvider, the Application. Each activity injection calls
         * getDataManager() and getSchedulerProvider() on it again rather than reusing an earlier
         * answer. Every answer passes through g.a.d_2.d before it is written into a target.
         */
        public final RecommendCourseModule appComponent;
        /**
         * ActivityModuleDisposableFactory and ActivityModuleWebClientFactory derive the disposable
         * and the web client from this module. Every injection calls them again, so each target
         * gets its own factory calls.
         */
        public final ActivityModule activityModule;

        /**
         * Adapts the module's getApplication() into a Provider<Application>. Only the module
         * reference is kept, so the Application is looked up on every get() call instead of being
         * captured once at construction.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            public final RecommendCourseModule recommendCourseModule;

            /**
             * Stores the module without calling it. A null module is accepted here and fails only
             * later, when get() dereferences it.
             */
            public ApplicationProvider(RecommendCourseModule recommendCourseModule) {
                this.recommendCourseModule = recommendCourseModule;
            }

            /**
             * Each call asks the module again and passes the answer through g.a.d_2.d, so two
             * get() calls mean two getApplication() calls.
             */
            @Override
            public Application get() {
                return g.a.d_2.d(recommendCourseModule.getApplication());
            }
        }

        /**
         * Writes the four base activity members, then this screen's own data manager and its
         * presenter. getDataManager() is called twice, once for each injector, so the
         * screen-specific value comes from a second lookup rather than reusing the value just
         * given to the base injector. The presenter comes from the same provider that
         * injectEditTestMarksFragment reads. Returns the argument so the caller holds the filled
         * instance.
         */
        public final StudentTestPerformanceActivity injectStudentTestPerformanceActivity(StudentTestPerformanceActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            // provideDisposable is called anew for every injection. The disposable is derived from
            // activityModule at this moment, not taken from an earlier target.
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            // viewModelFactory() is also called once per injection. Every injectX method in this
            // class, fragment or activity, makes this same call.
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            // Runs after all base calls. If it writes the same member as
            // BaseActivityInjector.injectDataManager, the value written here is the one that
            // remains.
            StudentTestPerformanceActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            StudentTestPerformanceActivityInjector.injectPresenter(activity, editTestMarksPresenterProvider.get());
            return activity;
        }

        /**
         * Required by AppComponent. It forwards to injectTestTimingsFragment and discards the
         * returned fragment, because the target is filled in place and the caller already holds
         * it.
         */
        @Override
        public void inject(TestTimingsFragment fragment) {
            injectTestTimingsFragment(fragment);
        }

        @Override
        public void inject(OptionsFragment fragment) {
            injectOptionsFragment(fragment);
        }

        @Override
        public void inject(AssignLeadActivity activity) {
            injectAssignLeadActivity(activity);
        }

        /**
         * Forwards to injectStudyMaterialFragment, which writes only the view-model factory.
         */
        @Override
        public void inject(StudyMaterialFragment fragment) {
            injectStudyMaterialFragment(fragment);
        }

        /**
         * Fragments skip the data manager, disposable and scheduler provider that activities get.
         * Only the view-model factory is written from the base injector, then the presenter from
         * chatsListPresenterProvider. If get() throws, the fragment is left with a factory but no
         * presenter.
         */
        public final ChatsListFragment injectChatsListFragment(ChatsListFragment fragment) {
            BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            ChatsListFragmentInjector.injectPresenter(fragment, chatsListPresenterProvider.get());
            return fragment;
        }

        /**
         * Same two-step fragment sequence as injectChatsListFragment. The presenter comes from
         * editTestMarksPresenterProvider, which injectStudentTestPerformanceActivity also reads.
         */
        public final EditTestMarksFragment injectEditTestMarksFragment(EditTestMarksFragment fragment) {
            BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            EditTestMarksFragmentInjector.injectPresenter(fragment, editTestMarksPresenterProvider.get());
            return fragment;
        }

        /**
         * The presenter comes from paymentsPresenterProvider, the same source that
         * injectPaymentsListingActivity uses, so the fragment and the listing activity follow any
         * change to that provider together.
         */
        public final PaymentsFragment injectPaymentsFragment(PaymentsFragment fragment) {
            BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            PaymentsFragmentInjector.injectPresenter(fragment, paymentsPresenterProvider.get());
            return fragment;
        }

        /**
         * Writes the view-model factory, then a presenter from studentsPresenterProvider. Reached
         * through inject(StudentsFragment).
         */
        public final StudentsFragment injectStudentsFragment(StudentsFragment fragment) {
            BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            StudentsFragmentInjector.injectPresenter(fragment, studentsPresenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(StructuresSettingsActivity activity) {
            injectStructuresSettingsActivity(activity);
        }

        @Override
        public void inject(CoursesFragment fragment) {
            injectCoursesFragment(fragment);
        }

        @Override
        public void inject(CownerDetailsActivity activity) {
            injectCownerDetailsActivity(activity);
        }

        /**
         * Forwards to injectCouponStudentDetails. The parameter is named details rather than
         * activity, but it is handled exactly like the other forwarding overloads.
         */
        @Override
        public void inject(CouponStudentDetails details) {
            injectCouponStudentDetails(details);
        }

        @Override
        public void inject(ZoomWebViewActivity activity) {
            injectZoomWebViewActivity(activity);
        }

        /**
         * Standard activity sequence: the four base members first, then one presenter from
         * checkUserPresenterProvider. If any base lookup throws, the presenter is never written.
         */
        public final CheckUserActivity injectCheckUserActivity(CheckUserActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            CheckUserActivityInjector.injectPresenter(activity, checkUserPresenterProvider.get());
            return activity;
        }

        /**
         * The target's type name has no Activity suffix, yet it goes through BaseActivityInjector
         * like the activities. It needs all four base members before its presenter from
         * editUserProfilePresenterProvider is written.
         */
        public final EditUserProfile injectEditUserProfile(EditUserProfile profile) {
            BaseActivityInjector.injectDataManager(profile, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(profile, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(profile, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(profile, g.a.d_2.d(appComponent.getSchedulerProvider()));
            EditUserProfileInjector.injectPresenter(profile, editUserProfilePresenterProvider.get());
            return profile;
        }

        /**
         * After the base members, the presenter comes from installmentsPresenterProvider through
         * PaymentsInstallmentsActivityInjector. No other member specific to this screen is
         * written.
         */
        public final PaymentsInstallmentsActivity injectPaymentsInstallmentsActivity(PaymentsInstallmentsActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            PaymentsInstallmentsActivityInjector.injectPresenter(activity, installmentsPresenterProvider.get());
            return activity;
        }

        /**
         * The one fragment method here that writes no presenter. The view-model factory is the
         * only member this method sets.
         */
        public final StudyMaterialFragment injectStudyMaterialFragment(StudyMaterialFragment fragment) {
            BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        @Override
        public void inject(RecommendCourseActivity activity) {
            injectRecommendCourseActivity(activity);
        }

        @Override
        public void inject(AddStudentsActivity activity) {
            injectAddStudentsActivity(activity);
        }

        @Override
        public void inject(StoreFragment fragment) {
            injectStoreFragment(fragment);
        }

        @Override
        public void inject(CreateTestActivity activity) {
            injectCreateTestActivity(activity);
        }

        @Override
        public void inject(SelectRecipientActivity activity) {
            injectSelectRecipientActivity(activity);
        }

        /**
         * ClassplusBuildInfo goes through the activity path. It receives all four base members,
         * then an app config through ClassplusBuildInfoInjector instead of a presenter.
         * getAppConfig() is called on each injection and passes through g.a.d_2.d like the other
         * component lookups.
         */
        public final ClassplusBuildInfo injectClassplusBuildInfo(ClassplusBuildInfo info) {
            BaseActivityInjector.injectDataManager(info, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(info, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(info, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(info, g.a.d_2.d(appComponent.getSchedulerProvider()));
            ClassplusBuildInfoInjector.injectAppConfig(info, g.a.d_2.d(appComponent.getAppConfig()));
            return info;
        }

        /**
         * Base members first, then the presenter from enquiriesPresenterProvider. The activity's
         * presenter is a separate field from the enquiry form and enquiry details presenters.
         */
        public final EnquiriesActivity injectEnquiriesActivity(EnquiriesActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            EnquiriesActivityInjector.injectPresenter(activity, enquiriesPresenterProvider.get());
            return activity;
        }

        /**
         * The presenter comes from paymentsPresenterProvider, which injectPaymentsFragment also
         * reads, so both payments screens draw from one provider.
         */
        public final PaymentsListingActivity injectPaymentsListingActivity(PaymentsListingActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            PaymentsListingActivityInjector.injectPresenter(activity, paymentsPresenterProvider.get());
            return activity;
        }

        /**
         * Base members, then a presenter from taxDetailsPresenterProvider through
         * TaxDetailsActivityInjector. If that provider is null, the NullPointerException arrives
         * only after the four base members have been written.
         */
        public final TaxDetailsActivity injectTaxDetailsActivity(TaxDetailsActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            TaxDetailsActivityInjector.injectPresenter(activity, taxDetailsPresenterProvider.get());
            return activity;
        }

        /**
         * Forwards to injectStudentsFragment, which sets the view-model factory and then the
         * students presenter.
         */
        @Override
        public void inject(StudentsFragment fragment) {
            injectStudentsFragment(fragment);
        }

        @Override
        public void inject(SelectHomeworkStudentActivity activity) {
            injectSelectHomeworkStudentActivity(activity);
        }

        @Override
        public void inject(ParentHomeActivity activity) {
            injectParentHomeActivity(activity);
        }

        @Override
        public void inject(AddContactManuallyActivity activity) {
            injectAddContactManuallyActivity(activity);
        }

        @Override
        public void inject(StudentHomeActivity activity) {
            injectStudentHomeActivity(activity);
        }

        /**
         * Writes the scheduler provider twice: once through BaseActivityInjector and once through
         * CommonOnlinePayActivityInjector, each from its own getSchedulerProvider() call. The
         * presenter is the generic base payment presenter rather than one specific to this screen.
         */
        public final CommonOnlinePayActivity injectCommonOnlinePayActivity(CommonOnlinePayActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            CommonOnlinePayActivityInjector.injectPresenter(activity, basePaymentPresenterProvider.get());
            // Runs after the presenter is written. It is a fresh lookup, not the value written
            // during the base step.
            CommonOnlinePayActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            return activity;
        }

        /**
         * The presenter comes from enquiryDetailsPresenterProvider. injectEnquiryDetailsFragment
         * uses enquiryFormPresenterProvider instead, so the activity and the fragment with similar
         * names have different presenter sources.
         */
        public final EnquiryDetailsActivity injectEnquiryDetailsActivity(EnquiryDetailsActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            EnquiryDetailsActivityInjector.injectPresenter(activity, enquiryDetailsPresenterProvider.get());
            return activity;
        }

        /**
         * One of two activity-style targets here that get no presenter, the other being
         * ClassplusBuildInfo. After the four base members it writes its own data manager, a web
         * client and a disposable. That means getDataManager() and provideDisposable are each
         * called twice in this method. Whether the paired calls return one object is decided by
         * appComponent and ActivityModuleDisposableFactory.
         */
        public final PeerChallengeWebViewActivity injectPeerChallengeWebViewActivity(PeerChallengeWebViewActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            PeerChallengeWebViewActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            // The web client is built from activityModule on each injection. This is the only
            // method here that calls ActivityModuleWebClientFactory.
            PeerChallengeWebViewActivityInjector.injectWebClient(activity, ActivityModuleWebClientFactory.provideWebClient(activityModule));
            // The last call in the sequence. If it writes the same member as the base disposable
            // step, this later value is the one that stays.
            PeerChallengeWebViewActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            return activity;
        }

        /**
         * Base members, then a presenter from testPerformancePresenterProvider. This is a separate
         * source from the editTestMarks provider used by the student-facing performance screen.
         */
        public final TestPerformanceActivity injectTestPerformanceActivity(TestPerformanceActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            TestPerformanceActivityInjector.injectPresenter(activity, testPerformancePresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(QuizFragment fragment) {
            injectQuizFragment(fragment);
        }

        @Override
        public void inject(UserProfileFragment fragment) {
            injectUserProfileFragment(fragment);
        }

        @Override
        public void inject(CreateNotificationsActivity activity) {
            injectCreateNotificationsActivity(activity);
        }

        /**
         * Forwards to injectStudentTestPerformanceActivity. That method writes six members,
         * including a second data manager lookup.
         */
        @Override
        public void inject(StudentTestPerformanceActivity activity) {
            injectStudentTestPerformanceActivity(activity);
        }

        @Override
        public void inject(ExploreFragment fragment) {
            injectExploreFragment(fragment);
        }

        /**
         * Shares webViewPresenterProvider with injectCommonWebViewActivity. The two methods differ
         * only in the injector class that writes the presenter.
         */
        public final CommonRefreshWebViewActivity injectCommonRefreshWebViewActivity(CommonRefreshWebViewActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            CommonRefreshWebViewActivityInjector.injectPresenter(activity, webViewPresenterProvider.get());
            return activity;
        }

        /**
         * Its presenter comes from enquiryFormPresenterProvider, not
         * enquiryDetailsPresenterProvider, which serves injectEnquiryDetailsActivity. Changing
         * either of those providers affects only the matching screen.
         */
        public final EnquiryDetailsFragment injectEnquiryDetailsFragment(EnquiryDetailsFragment fragment) {
            BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            EnquiryDetailsFragmentInjector.injectPresenter(fragment, enquiryFormPresenterProvider.get());
            return fragment;
        }

        /**
         * The view-model factory is written, then a presenter from profileTabPresenterProvider
         * through ProfileTabFragmentInjector. As with the other fragments, no base data manager or
         * scheduler provider is set.
         */
        public final ProfileTabFragment injectProfileTabFragment(ProfileTabFragment fragment) {
            BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            ProfileTabFragmentInjector.injectPresenter(fragment, profileTabPresenterProvider.get());
            return fragment;
        }

        /**
         * Base members, then a presenter from testReportPresenterProvider, whose wildcard view
         * type means no view type is fixed here.
         */
        public final TestReportActivity injectTestReportActivity(TestReportActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            TestReportActivityInjector.injectPresenter(activity, testReportPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(EditHomeworkActivity activity) {
            injectEditHomeworkActivity(activity);
        }

        @Override
        public void inject(SignUpsActivity activity) {
            injectSignUpsActivity(activity);
        }

        @Override
        public void inject(OfflineDownloadFilesActivity activity) {
            injectOfflineDownloadFilesActivity(activity);
        }

        @Override
        public void inject(EnquiryFilterActivity activity) {
            injectEnquiryFilterActivity(activity);
        }

        /**
         * Forwards to injectHomeActivity. Like every forwarding overload, it ignores the returned
         * instance.
         */
        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        /**
         * Same sequence as injectCommonRefreshWebViewActivity and the same presenter provider.
         * Returns the activity so the caller can use the filled instance directly.
         */
        public final CommonWebViewActivity injectCommonWebViewActivity(CommonWebViewActivity activity) {
            BaseActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.getDataManager()));
            BaseActivityInjector.injectDisposable(activity, ActivityModuleDisposableFactory.provideDisposable(activityModule));
            BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            BaseActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.getSchedulerProvider()));
            CommonWebViewActivityInjector.injectPresenter(activity, webViewPresenterProvider.get());
            return activity;
        }
    }
}
