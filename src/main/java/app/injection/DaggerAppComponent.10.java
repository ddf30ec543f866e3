/*
 * Fills the dependency fields of screen classes. Each public inject(...) override required by
 * AppComponent hands its argument to a matching injectX helper. Each helper shown here writes
 * fields through static injector calls and returns the same instance. Activities first receive
 * four base values: a data manager and a scheduler provider taken from the appComponent field, a
 * context built by ContextModule from activityModule, and a helper from
 * getActivityInjectionHelper(). Only then do they receive any screen-specific presenter drawn from
 * a Provider field. Fragments receive only the injection helper before their own extras, and the
 * public Provider fields must be assigned before any helper calls get() on them.
 */
package app.injection;

import android.app.Application;
import co.classplus.app.ui.common.chatV2.options.CategoryActivity;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.common.deeplink.NotificationLandingActivity;
import co.classplus.app.ui.common.edituserprofile.EditUserProfile;
import co.classplus.app.ui.common.liveClasses.courseList.CourseListLiveActivity;
import co.classplus.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.classplus.app.ui.common.notifications.landing.LandingActivity;
import co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity;
import co.classplus.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.classplus.app.ui.common.selectcontacts.SelectContactsFragment;
import co.classplus.app.ui.common.splash.KSplashActivity;
import co.classplus.app.ui.common.userprofile.UserProfileActivity;
import co.classplus.app.ui.common.videostore.courseListing.CourseListingActivity;
import co.classplus.app.ui.common.videostore.coursedetail.CourseDetailActivity;
import co.classplus.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity;
import co.classplus.app.ui.parent.linkstudent.SearchStudentActivity;
import co.classplus.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity;
import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.classplus.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity;
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.classplus.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity;
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.classplus.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;
import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;
import co.classplus.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.classplus.app.ui.tutor.createtest.selectchapter.SelectChapterFragment;
import co.classplus.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity;
import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.classplus.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.classplus.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity;
import co.classplus.app.ui.tutor.home.timetable.create.CreateEventActivity;
import co.classplus.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;
import co.classplus.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;
import edu.learning.app.injection.module.ActivityModule;
import edu.learning.app.injection.module.ContextModule;
import app.ui.login.ActivityMembersInjector;
import edu.learning.app.ui.base.BaseMvpPresenter;
import edu.learning.app.ui.base.BaseMvpView;
import edu.learning.app.ui.base.FragmentMembersInjector;
import edu.learning.app.ui.common.courseinfo.CourseInfoFragment;
import edu.learning.app.ui.common.courseinfo.CourseInfoHelper;
import edu.learning.app.ui.common.general.GeneralMvpPresenter;
import edu.learning.app.ui.common.info.InfoScreen;
import edu.learning.app.ui.common.messaging.MessagingMvpPresenter;
import edu.learning.app.ui.common.messaging.MessagingMvpView;
import edu.learning.app.ui.common.notifications.create.CreateNotificationMvpPresenter;
import edu.learning.app.ui.common.notifications.create.CreateNotificationMvpView;
import edu.learning.app.ui.common.notifications.landing.LandingActivityInjector;
import edu.learning.app.ui.common.notifications.landing.LandingMvpPresenter;
import edu.learning.app.ui.common.notifications.landing.LandingMvpView;
import edu.learning.app.ui.common.registration.RegistrationMvpPresenter;
import edu.learning.app.ui.common.registration.RegistrationMvpView;
import edu.learning.app.ui.common.registrationtutor.AfterTutorSignupActivityInjector;
import edu.learning.app.ui.common.schedule.list.ScheduleListMvpPresenter;
import edu.learning.app.ui.common.schedule.list.ScheduleListMvpView;
import edu.learning.app.ui.common.schedule.list.ScheduleListPresenter;
import edu.learning.app.ui.common.selectcontacts.SelectContactsFragmentInjector;
import edu.learning.app.ui.common.splash.KSplashActivityInjector;
import edu.learning.app.ui.common.splash.SplashMvpPresenter;
import edu.learning.app.ui.common.splash.SplashMvpView;
import edu.learning.app.ui.common.splash.SplashPresenter;
import edu.learning.app.ui.common.userprofile.UserProfileActivityInjector;
import app.ui.userprofile.UserProfileFragment;
import edu.learning.app.ui.common.userprofile.UserProfileFragmentInjector;
import edu.learning.app.ui.common.userprofile.UserProfileMvpPresenter;
import edu.learning.app.ui.common.userprofile.UserProfileMvpView;
import edu.learning.app.ui.common.userprofile.details.DetailsFragment;
import edu.learning.app.ui.common.userprofile.details.DetailsFragmentInjector;
import edu.learning.app.ui.common.userprofile.details.DetailsMvpPresenter;
import edu.learning.app.ui.common.userprofile.details.DetailsMvpView;
import edu.learning.app.ui.common.userprofile.section.ProfileSectionScreen;
import app.videostore.tabs.VideoStoreFragment;
import edu.learning.app.ui.common.videostore.VideoStoreFragmentInjector;
import edu.learning.app.ui.common.videostore.VideoStoreMvpPresenter;
import edu.learning.app.ui.common.videostore.VideoStoreMvpView;
import edu.learning.app.ui.common.videostore.catalog.CatalogMvpPresenter;
import edu.learning.app.ui.common.videostore.catalog.CatalogMvpView;
import edu.learning.app.ui.common.videostore.coursedetail.CourseDetailActivityInjector;
import edu.learning.app.ui.common.videostore.coursedetail.CourseDetailMvpPresenter;
import edu.learning.app.ui.common.videostore.coursedetail.CourseDetailMvpView;
import edu.learning.app.ui.common.videostore.courselisting.CourseListingActivityInjector;
import edu.learning.app.ui.common.videostore.courselisting.CourseListingMvpPresenter;
import edu.learning.app.ui.common.videostore.courselisting.CourseListingMvpView;
import edu.learning.app.ui.common.videostore.purchase.PurchaseMvpPresenter;
import edu.learning.app.ui.common.videostore.purchase.PurchaseMvpView;
import edu.learning.app.ui.common.videostore.tests.results.TestResultsMvpPresenter;
import edu.learning.app.ui.common.videostore.tests.results.TestResultsMvpView;
import edu.learning.app.ui.parent.linkstudent.SearchStudentActivityInjector;
import edu.learning.app.ui.parent.linkstudent.SearchStudentMvpPresenter;
import edu.learning.app.ui.parent.linkstudent.SearchStudentMvpView;
import edu.learning.app.ui.student.cms.instructions.InstructionsActivityInjector;
import edu.learning.app.ui.student.cms.instructions.InstructionsMvpPresenter;
import edu.learning.app.ui.student.cms.instructions.InstructionsMvpView;
import edu.learning.app.ui.tutor.batchdetails.BatchDetailsHelper;
import edu.learning.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivityInjector;
import edu.learning.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkMvpPresenter;
import edu.learning.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkMvpView;
import edu.learning.app.ui.tutor.batchdetails.homework.selectstudent.SelectHomeworkStudentActivityInjector;
import edu.learning.app.ui.tutor.batchdetails.homework.selectstudent.SelectHomeworkStudentMvpPresenter;
import edu.learning.app.ui.tutor.batchdetails.homework.selectstudent.SelectHomeworkStudentMvpView;
import edu.learning.app.ui.tutor.batchdetails.students.StudentsMvpPresenter;
import edu.learning.app.ui.tutor.batchdetails.students.StudentsMvpView;
import edu.learning.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivityInjector;
import edu.learning.app.ui.tutor.coupons.applicable.CouponApplicableMvpPresenter;
import edu.learning.app.ui.tutor.coupons.applicable.CouponApplicableMvpView;
import edu.learning.app.ui.tutor.coupons.applicable.CouponApplicablePresenter;
import edu.learning.app.ui.tutor.coupons.create.CreateCouponMvpPresenter;
import edu.learning.app.ui.tutor.coupons.create.CreateCouponMvpView;
import edu.learning.app.ui.tutor.coupons.details.CouponDetailsMvpPresenter;
import edu.learning.app.ui.tutor.coupons.edit.EditCouponMvpPresenter;
import edu.learning.app.ui.tutor.coupons.edit.EditCouponMvpView;
import edu.learning.app.ui.tutor.coupons.edit.EditCouponPresenter;
import edu.learning.app.ui.tutor.coupons.list.CouponListMvpPresenter;
import edu.learning.app.ui.tutor.coupons.studentselection.CouponStudentSelectionInjector;
import ui.tutor.coupon.studentselection.CouponStudentSelectionMvpPresenter;
import ui.tutor.coupon.studentselection.CouponStudentSelectionMvpView;
import ui.tutor.coupon.studentselection.CouponStudentSelectionPresenter;
import edu.learning.app.ui.tutor.coupons.usagedetails.CouponUsageDetailsInjector;
import edu.learning.app.ui.tutor.coupons.usagedetails.CouponUsageDetailsMvpPresenter;
import edu.learning.app.ui.tutor.coupons.usagedetails.CouponUsageDetailsMvpView;
import edu.learning.app.ui.tutor.createbatch.selectitem.SelectActivityInjector;
import edu.learning.app.ui.tutor.createbatch.selectitem.SelectItemMvpPresenter;
import edu.learning.app.ui.tutor.createbatch.selectitem.SelectItemMvpView;
import edu.learning.app.ui.tutor.createtest.selectchapter.SelectChapterFragmentInjector;
import edu.learning.app.ui.tutor.createtest.selectchapter.SelectChapterMvpPresenter;
import edu.learning.app.ui.tutor.createtest.selectchapter.SelectChapterMvpView;
import edu.learning.app.ui.tutor.fees.summary.FeeSummaryScreen;
import edu.learning.app.ui.tutor.home.dashboard.DashboardPresenter;
import edu.learning.app.ui.tutor.home.dashboard.DashboardScreen;

import javax.inject.Provider;

/**
 * Here this class only encloses ActivityComponentImpl; in this document it declares no fields or
 * methods of its own.
 */
public final class DaggerAppComponent {

    /**
     * Implements AppComponent by pairing every inject(X) override with an injectX helper. Shared
     * state is limited to the two final module fields and the mutable Provider fields. Every value
     * reaches a screen through a fresh call on one of these at injection time, so nothing is
     * cached per screen.
     */
    public static final class ActivityComponentImpl implements AppComponent {
        /**
         * The Provider fields are public and non-final, and the helpers call get() on them with no
         * null check. Each one must therefore be assigned before the first injection that reads
         * it, or that injection throws a NullPointerException partway through, leaving the screen
         * half-filled. Each helper calls get() once per injection. Whether two screens end up
         * sharing a presenter instance depends on the provider stored here, not on this class.
         */
        public Provider<SearchStudentMvpPresenter<SearchStudentMvpView>> searchStudentPresenterProvider;
        public Provider<PurchaseMvpPresenter<PurchaseMvpView>> purchasePresenterProvider;
        public Provider<MessagingMvpPresenter<MessagingMvpView>> messagingPresenterProvider;
        /**
         * Read by injectSelectContactsFragment, which receives this generic base presenter rather
         * than a contacts-specific presenter type.
         */
        public Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider;
        public Provider<CouponListMvpPresenter<?>> couponListPresenterProvider;
        /**
         * Read by injectLandingActivity to supply the notification landing screen's presenter.
         */
        public Provider<LandingMvpPresenter<LandingMvpView>> landingPresenterProvider;
        /**
         * Read by injectSelectHomeworkStudentActivity; its presenter type is parameterised on the
         * matching view interface.
         */
        public Provider<SelectHomeworkStudentMvpPresenter<SelectHomeworkStudentMvpView>> selectHomeworkStudentPresenterProvider;
        public Provider<TestResultsMvpPresenter<TestResultsMvpView>> testResultsPresenterProvider;
        public Provider<CreateNotificationMvpPresenter<CreateNotificationMvpView>> createNotificationPresenterProvider;
        public Provider<CatalogMvpPresenter<CatalogMvpView>> catalogPresenterProvider;
        public Provider<GeneralMvpPresenter<?>> generalPresenterProvider;
        /**
         * Read by injectSelectChapterFragment, the only fragment helper here that takes its
         * presenter from this provider.
         */
        public Provider<SelectChapterMvpPresenter<SelectChapterMvpView>> selectChapterPresenterProvider;
        public Provider<SplashPresenter<SplashMvpView>> splashPresenterProvider;
        /**
         * KSplashActivity's helper reads this interface-typed provider, not
         * splashPresenterProvider on the line above.
         */
        public Provider<SplashMvpPresenter<SplashMvpView>> splashMvpPresenterProvider;
        public Provider<ScheduleListPresenter<ScheduleListMvpView>> scheduleListPresenterProvider;
        public Provider<ScheduleListMvpPresenter<ScheduleListMvpView>> scheduleListMvpPresenterProvider;
        /**
         * Feeds SelectActivity even though the provider and presenter are named for selecting an
         * item; keep the two in step if either changes type.
         */
        public Provider<SelectItemMvpPresenter<SelectItemMvpView>> selectItemPresenterProvider;
        public Provider<CreateCouponMvpPresenter<CreateCouponMvpView>> createCouponPresenterProvider;
        /**
         * Read by injectInstructionsActivity for the instructions screen's presenter.
         */
        public Provider<InstructionsMvpPresenter<InstructionsMvpView>> instructionsPresenterProvider;
        public Provider<CouponStudentSelectionPresenter<CouponStudentSelectionMvpView>> couponStudentSelectionPresenterProvider;
        /**
         * CouponStudentSelection's helper reads this interface-typed provider rather than
         * couponStudentSelectionPresenterProvider on the line above.
         */
        public Provider<CouponStudentSelectionMvpPresenter<CouponStudentSelectionMvpView>> couponStudentSelectionMvpPresenterProvider;
        /**
         * Feeds AfterTutorSignupActivity, so the post-signup screen receives a registration
         * presenter.
         */
        public Provider<RegistrationMvpPresenter<RegistrationMvpView>> registrationPresenterProvider;
        /**
         * Feeds AddStudentsActivity, whose presenter is typed by the students view interface.
         */
        public Provider<StudentsMvpPresenter<StudentsMvpView>> studentsPresenterProvider;
        /**
         * Read by injectCourseDetailActivity, once per injection.
         */
        public Provider<CourseDetailMvpPresenter<CourseDetailMvpView>> courseDetailPresenterProvider;
        /**
         * Read by injectCourseListingActivity, which also receives a second scheduler provider
         * write.
         */
        public Provider<CourseListingMvpPresenter<CourseListingMvpView>> courseListingPresenterProvider;
        /**
         * Read by both injectUserProfileActivity and injectUserProfileFragment. Each read is a
         * separate get() call, so the activity and its fragment share a presenter only if this
         * provider returns the same object.
         */
        public Provider<UserProfileMvpPresenter<UserProfileMvpView>> userProfilePresenterProvider;
        /**
         * Read by injectCouponUsageDetails, which is reached through inject(CouponUsageDetails).
         */
        public Provider<CouponUsageDetailsMvpPresenter<CouponUsageDetailsMvpView>> couponUsageDetailsPresenterProvider;
        public Provider<CourseInfoHelper> courseInfoHelperProvider;
        public Provider<CouponApplicablePresenter<CouponApplicableMvpView>> couponApplicablePresenterProvider;
        public Provider<BatchDetailsHelper> batchDetailsHelperProvider;
        public Provider<CouponApplicableMvpPresenter<CouponApplicableMvpView>> couponApplicableMvpPresenterProvider;
        public Provider<DashboardPresenter> dashboardPresenterProvider;
        /**
         * Read by injectVideoStoreFragment, which passes the result to VideoStoreFragmentInjector.
         */
        public Provider<VideoStoreMvpPresenter<VideoStoreMvpView>> videoStorePresenterProvider;
        public Provider<EditCouponPresenter<EditCouponMvpView>> editCouponPresenterProvider;
        public Provider<EditCouponMvpPresenter<EditCouponMvpView>> editCouponMvpPresenterProvider;
        public Provider<CouponDetailsMvpPresenter<?>> couponDetailsPresenterProvider;
        /**
         * Read by injectDetailsFragment; it is the only per-screen value that fragment receives.
         */
        public Provider<DetailsMvpPresenter<DetailsMvpView>> detailsPresenterProvider;
        /**
         * Read by injectAddHomeworkActivity after the four base activity fields are written.
         */
        public Provider<AddHomeworkMvpPresenter<AddHomeworkMvpView>> addHomeworkPresenterProvider;
        /**
         * Source of dataManager(), schedulerProvider() and application(). Helpers call these
         * afresh on every injection and wrap each result in g.a.d_2.d before storing it.
         */
        public final RecommendCourseModule appComponent;
        /**
         * Passed to ContextModule.provide once per activity injection. None of the fragment
         * helpers shown read it.
         */
        public final ActivityModule activityModule;

        /**
         * Wraps appComponent.application() as a Provider<Application>, so the application can be
         * handed to code that expects a Provider rather than a value.
         */
        public static final class GetApplicationProvider implements Provider<Application> {
            /**
             * A separate reference to the module: this static nested class cannot see the
             * enclosing instance's fields.
             */
            public final RecommendCourseModule appComponent;

            /**
             * Only stores the module. No call to application() happens here, so the lookup is
             * deferred until get().
             */
            public GetApplicationProvider(RecommendCourseModule appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Application get() {
                // Queries the module again on each get() and passes the result through g.a.d_2.d;
                // nothing is cached between calls.
                return g.a.d_2.d(appComponent.application());
            }
        }

        /**
         * Runs only the four base activity steps and sets no presenter. The same four-call
         * sequence of data manager, context, injection helper and scheduler provider opens every
         * activity helper in this class, so a change to the base fields has to be repeated in each
         * helper. Returns the argument so the caller can chain it.
         */
        public final UploadAnswerSheetActivity injectUploadAnswerSheetActivity(UploadAnswerSheetActivity activity) {
            // The data manager is obtained anew here rather than from a field, so each activity
            // receives whatever appComponent.dataManager() yields at injection time.
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            // ContextModule.provide is asked again for each activity, with the same activityModule
            // each time.
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            return activity;
        }

        /**
         * Each inject override discards the helper's return value, because the caller already
         * holds the instance that was filled in place.
         */
        @Override
        public void inject(EditUserProfile profile) {
            injectEditUserProfile(profile);
        }

        @Override
        public void inject(PlayVideoActivity activity) {
            injectPlayVideoActivity(activity);
        }

        @Override
        public void inject(DeepLinkActivity activity) {
            injectDeepLinkActivity(activity);
        }

        @Override
        public void inject(CategoryActivity activity) {
            injectCategoryActivity(activity);
        }

        /**
         * After the four base writes, injects the presenter and then a second data manager through
         * AddHomeworkActivityInjector. For example, inject calls for this activity make six
         * injector calls: four base, one presenter, one data manager. appComponent.dataManager()
         * is called twice. Dropping either data manager call leaves the corresponding setter never
         * run.
         */
        public final AddHomeworkActivity injectAddHomeworkActivity(AddHomeworkActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            // The presenter comes after the base fields, so it is written once the data manager,
            // context, injection helper and scheduler provider are already set on the activity.
            AddHomeworkActivityInjector.injectPresenter(activity, addHomeworkPresenterProvider.get());
            AddHomeworkActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            return activity;
        }

        /**
         * CouponStudentSelection is filled like an activity through ActivityMembersInjector. Its
         * presenter comes from the interface-typed couponStudentSelectionMvpPresenterProvider.
         */
        public final CouponStudentSelection injectCouponStudentSelection(CouponStudentSelection selection) {
            ActivityMembersInjector.injectDataManager(selection, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(selection, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(selection, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(selection, g.a.d_2.d(appComponent.schedulerProvider()));
            CouponStudentSelectionInjector.injectPresenter(selection, couponStudentSelectionMvpPresenterProvider.get());
            return selection;
        }

        /**
         * Fragment helpers skip the data manager, context and scheduler provider.
         * FragmentMembersInjector sets only the injection helper, and this fragment then gets its
         * presenter from detailsPresenterProvider.
         */
        public final DetailsFragment injectDetailsFragment(DetailsFragment fragment) {
            FragmentMembersInjector.injectActivityInjectionHelper(fragment, getActivityInjectionHelper());
            DetailsFragmentInjector.injectPresenter(fragment, detailsPresenterProvider.get());
            return fragment;
        }

        /**
         * Base four activity fields, then one presenter from searchStudentPresenterProvider.
         */
        public final SearchStudentActivity injectSearchStudentActivity(SearchStudentActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            SearchStudentActivityInjector.injectPresenter(activity, searchStudentPresenterProvider.get());
            return activity;
        }

        /**
         * Gets its presenter from userProfilePresenterProvider, the same provider
         * injectUserProfileFragment reads.
         */
        public final UserProfileActivity injectUserProfileActivity(UserProfileActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            UserProfileActivityInjector.injectPresenter(activity, userProfilePresenterProvider.get());
            return activity;
        }

        /**
         * Delegates to injectCouponUsageDetails, which appears further down in this class.
         */
        @Override
        public void inject(CouponUsageDetails details) {
            injectCouponUsageDetails(details);
        }

        /**
         * Delegates to injectStudentHomeworkDetailActivity and ignores the returned instance.
         */
        @Override
        public void inject(StudentHomeworkDetailActivity activity) {
            injectStudentHomeworkDetailActivity(activity);
        }

        /**
         * Routes to injectKSplashActivity, whose six-step sequence is traced at that helper.
         */
        @Override
        public void inject(KSplashActivity activity) {
            injectKSplashActivity(activity);
        }

        /**
         * The helper name here drops the Activity suffix used by the parameter type; the call
         * still passes the same instance through.
         */
        @Override
        public void inject(RecommendBundleCourseActivity activity) {
            injectRecommendBundleCourse(activity);
        }

        /**
         * Activity helper with only the base four writes and no presenter, like the ones for
         * AddStudentFromContactsActivity, CourseListLiveActivity, YTPlayerActivity and
         * UploadAnswerSheetActivity.
         */
        public final AddParentFromContactsActivity injectAddParentFromContactsActivity(AddParentFromContactsActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            return activity;
        }

        /**
         * Base four fields, then a presenter from couponUsageDetailsPresenterProvider, written
         * through CouponUsageDetailsInjector.
         */
        public final CouponUsageDetails injectCouponUsageDetails(CouponUsageDetails details) {
            ActivityMembersInjector.injectDataManager(details, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(details, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(details, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(details, g.a.d_2.d(appComponent.schedulerProvider()));
            CouponUsageDetailsInjector.injectPresenter(details, couponUsageDetailsPresenterProvider.get());
            return details;
        }

        /**
         * Base four fields, then a presenter from instructionsPresenterProvider.
         */
        public final InstructionsActivity injectInstructionsActivity(InstructionsActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            InstructionsActivityInjector.injectPresenter(activity, instructionsPresenterProvider.get());
            return activity;
        }

        /**
         * Base four fields, then a presenter taken from selectItemPresenterProvider, whose name
         * differs from the activity's.
         */
        public final SelectActivity injectSelectActivity(SelectActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            SelectActivityInjector.injectPresenter(activity, selectItemPresenterProvider.get());
            return activity;
        }

        /**
         * Sets the injection helper and then a presenter from userProfilePresenterProvider. It
         * calls get() separately from the activity helper.
         */
        public final UserProfileFragment injectUserProfileFragment(UserProfileFragment fragment) {
            FragmentMembersInjector.injectActivityInjectionHelper(fragment, getActivityInjectionHelper());
            UserProfileFragmentInjector.injectPresenter(fragment, userProfilePresenterProvider.get());
            return fragment;
        }

        /**
         * Delegates to injectFeeSummaryScreen and ignores the returned instance.
         */
        @Override
        public void inject(FeeSummaryScreen screen) {
            injectFeeSummaryScreen(screen);
        }

        /**
         * Delegates to injectPaidFragment and ignores the returned instance.
         */
        @Override
        public void inject(PaidFragment fragment) {
            injectPaidFragment(fragment);
        }

        /**
         * Delegates to injectDashboardScreen and ignores the returned instance.
         */
        @Override
        public void inject(DashboardScreen screen) {
            injectDashboardScreen(screen);
        }

        /**
         * Delegates to injectNotificationRecipientsActivity and ignores the returned instance.
         */
        @Override
        public void inject(NotificationRecipientsActivity activity) {
            injectNotificationRecipientsActivity(activity);
        }

        /**
         * Receives only the base four activity fields and no presenter.
         */
        public final AddStudentFromContactsActivity injectAddStudentFromContactsActivity(AddStudentFromContactsActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            return activity;
        }

        /**
         * Base four fields, then one presenter from courseDetailPresenterProvider.
         */
        public final CourseDetailActivity injectCourseDetailActivity(CourseDetailActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            CourseDetailActivityInjector.injectPresenter(activity, courseDetailPresenterProvider.get());
            return activity;
        }

        /**
         * Base four fields, then the presenter from splashMvpPresenterProvider, then a second data
         * manager write through KSplashActivityInjector. The data manager is fetched twice from
         * appComponent, once for each injector.
         */
        public final KSplashActivity injectKSplashActivity(KSplashActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            KSplashActivityInjector.injectPresenter(activity, splashMvpPresenterProvider.get());
            KSplashActivityInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            return activity;
        }

        /**
         * Sets the fragment's injection helper, then a presenter from
         * selectChapterPresenterProvider.
         */
        public final SelectChapterFragment injectSelectChapterFragment(SelectChapterFragment fragment) {
            FragmentMembersInjector.injectActivityInjectionHelper(fragment, getActivityInjectionHelper());
            SelectChapterFragmentInjector.injectPresenter(fragment, selectChapterPresenterProvider.get());
            return fragment;
        }

        /**
         * Sets the fragment's injection helper, then a presenter from videoStorePresenterProvider.
         */
        public final VideoStoreFragment injectVideoStoreFragment(VideoStoreFragment fragment) {
            FragmentMembersInjector.injectActivityInjectionHelper(fragment, getActivityInjectionHelper());
            VideoStoreFragmentInjector.injectPresenter(fragment, videoStorePresenterProvider.get());
            return fragment;
        }

        /**
         * Delegates to injectInfoScreen and ignores the returned instance.
         */
        @Override
        public void inject(InfoScreen screen) {
            injectInfoScreen(screen);
        }

        /**
         * Delegates to injectEnquiryHistoryActivity and ignores the returned instance.
         */
        @Override
        public void inject(EnquiryHistoryActivity activity) {
            injectEnquiryHistoryActivity(activity);
        }

        /**
         * Delegates to injectNotificationLandingActivity; LandingActivity is filled by a separate
         * helper, injectLandingActivity.
         */
        @Override
        public void inject(NotificationLandingActivity activity) {
            injectNotificationLandingActivity(activity);
        }

        /**
         * Delegates to injectFeeRecordActivity and ignores the returned instance.
         */
        @Override
        public void inject(FeeRecordActivity activity) {
            injectFeeRecordActivity(activity);
        }

        /**
         * Base four fields, then a presenter from studentsPresenterProvider, written through
         * AddStudentsActivityInjector.
         */
        public final AddStudentsActivity injectAddStudentsActivity(AddStudentsActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            AddStudentsActivityInjector.injectPresenter(activity, studentsPresenterProvider.get());
            return activity;
        }

        /**
         * Receives only the base four activity fields and no presenter.
         */
        public final CourseListLiveActivity injectCourseListLiveActivity(CourseListLiveActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            return activity;
        }

        /**
         * Base four fields, then a presenter from landingPresenterProvider.
         */
        public final LandingActivity injectLandingActivity(LandingActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            LandingActivityInjector.injectPresenter(activity, landingPresenterProvider.get());
            return activity;
        }

        /**
         * The only fragment helper here with three writes: the injection helper, a presenter from
         * basePresenterProvider, and a CommonUtils value from getCommonUtils(), obtained anew on
         * each injection.
         */
        public final SelectContactsFragment injectSelectContactsFragment(SelectContactsFragment fragment) {
            FragmentMembersInjector.injectActivityInjectionHelper(fragment, getActivityInjectionHelper());
            SelectContactsFragmentInjector.injectPresenter(fragment, basePresenterProvider.get());
            SelectContactsFragmentInjector.injectCommonUtils(fragment, getCommonUtils());
            return fragment;
        }

        /**
         * Receives only the base four activity fields and no presenter.
         */
        public final YTPlayerActivity injectYTPlayerActivity(YTPlayerActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            return activity;
        }

        /**
         * Delegates to injectTaxDetailsActivity and ignores the returned instance.
         */
        @Override
        public void inject(TaxDetailsActivity activity) {
            injectTaxDetailsActivity(activity);
        }

        /**
         * Delegates to injectCreateEventActivity and ignores the returned instance.
         */
        @Override
        public void inject(CreateEventActivity activity) {
            injectCreateEventActivity(activity);
        }

        /**
         * Delegates to injectProfileSectionScreen and ignores the returned instance.
         */
        @Override
        public void inject(ProfileSectionScreen screen) {
            injectProfileSectionScreen(screen);
        }

        /**
         * Delegates to injectEditTestMarksFragment and ignores the returned instance.
         */
        @Override
        public void inject(EditTestMarksFragment fragment) {
            injectEditTestMarksFragment(fragment);
        }

        /**
         * Base four fields, then a presenter from registrationPresenterProvider, written through
         * AfterTutorSignupActivityInjector.
         */
        public final AfterTutorSignupActivity injectAfterTutorSignupActivity(AfterTutorSignupActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            AfterTutorSignupActivityInjector.injectPresenter(activity, registrationPresenterProvider.get());
            return activity;
        }

        /**
         * Base four fields, the presenter, and then a second scheduler provider through
         * CourseListingActivityInjector. appComponent.schedulerProvider() is called twice, once
         * for each injector. Both writes are needed for both setters to run.
         */
        public final CourseListingActivity injectCourseListingActivity(CourseListingActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            CourseListingActivityInjector.injectPresenter(activity, courseListingPresenterProvider.get());
            CourseListingActivityInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            return activity;
        }

        /**
         * Sets only the fragment's injection helper. No presenter is read here, and
         * courseInfoHelperProvider is not consulted by this helper.
         */
        public final CourseInfoFragment injectCourseInfoFragment(CourseInfoFragment fragment) {
            FragmentMembersInjector.injectActivityInjectionHelper(fragment, getActivityInjectionHelper());
            return fragment;
        }

        /**
         * Base four fields, then a presenter from selectHomeworkStudentPresenterProvider.
         */
        public final SelectHomeworkStudentActivity injectSelectHomeworkStudentActivity(SelectHomeworkStudentActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
            SelectHomeworkStudentActivityInjector.injectPresenter(activity, selectHomeworkStudentPresenterProvider.get());
            return activity;
        }
    }
}
