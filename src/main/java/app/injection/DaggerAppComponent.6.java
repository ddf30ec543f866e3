/*
 * Fills the fields of activities and fragments that already exist, drawing on two sources. The
 * RecommendCourseModule held in appComponent supplies the data manager, the app helper and the
 * Application. Context and disposable values come from the static ContextModule and
 * DisposableModule methods, called with activityModule. Presenters come from the Provider fields,
 * each read with get() at the moment a screen is injected. Most activity injectors set the four
 * BaseActivity_MembersInjector members before their own presenter, and fragment injectors set the
 * PermissionFragment_MembersInjector member before theirs. Each AppComponent inject override hands
 * its screen to exactly one inject helper.
 */
package app.injection;

import android.app.Application;
import co.classplus.app.ui.common.aboutus.CommonRefreshWebViewActivity;
import co.classplus.app.ui.common.chat.contacts.ChatContactsActivity;
import co.classplus.app.ui.common.counselling.CounsellingActivity;
import co.classplus.app.ui.common.freeresources.FreeResourcesActivity;
import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity;
import co.classplus.app.ui.common.loginV2.LoginBottomSheetActivity;
import co.classplus.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;
import co.classplus.app.ui.common.notifications.landing.LandingActivity;
import co.classplus.app.ui.common.notifications.recieve.NotificationPanelActivity;
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity;
import co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity;
import co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity;
import co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity;
import co.classplus.app.ui.common.videostore.batchdetail.ContentActivity;
import co.classplus.app.ui.common.videostore.recommendCourse.RecommendCourseActivity;
import co.classplus.app.ui.student.cms.taketest.TestTakingActivity;
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.classplus.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails;
import co.classplus.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType;
import co.classplus.app.ui.tutor.couponManagement.couponHistory.CouponHistory;
import co.classplus.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses;
import co.classplus.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;
import co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.classplus.app.ui.tutor.createclass.UpdateClassActivity;
import co.classplus.app.ui.tutor.createtest.testtimings.TestTimingsFragment;
import co.classplus.app.ui.tutor.createtest.testtype.TestTypeFragment;
import co.classplus.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity;
import co.classplus.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;
import co.classplus.app.ui.tutor.feemanagement.PaymentsActivity;
import co.classplus.app.ui.tutor.feemanagement.ezcredit.schemes.EzCreditSchemesActivity;
import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.classplus.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.classplus.app.ui.tutor.feemanagement.structure.FeeStructureActivity;
import co.classplus.app.ui.tutor.home.timetable.list.TimeTableFragment;
import co.classplus.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;
import co.classplus.app.ui.tutor.testdetails.stats.TestStatsFragment;
import co.classplus.app.ui.tutor.upgradepro.UpgradeProTutorFragment;

import app.injection.modules.ActivityModule;
import app.injection.modules.ContextModule;
import app.injection.modules.DisposableModule;
import app.ui.base.BaseActivity_MembersInjector;
import app.ui.base.BaseHelper;
import app.ui.base.PermissionFragment_MembersInjector;
import app.ui.base.analytics.AnalyticsTracker;
import app.ui.common.chat.ChatPresenter;
import app.ui.common.chat.ChatView;
import app.ui.common.chatcontacts.ChatContactsPresenter;
import app.ui.common.chatcontacts.ChatContactsView;
import app.ui.common.counselling.CounsellingActivity_MembersInjector;
import app.ui.common.counselling.CounsellingPresenter;
import app.ui.common.counselling.CounsellingView;
import app.ui.common.coupon.DiscountHelper;
import app.ui.common.freeresources.folder.FolderDetailActivity_MembersInjector;
import app.ui.common.freeresources.folder.FolderDetailPresenter;
import app.ui.freeresources.folderdetail.FolderDetailView;
import app.ui.common.notifications.create.CreateNotificationPresenter;
import app.ui.common.notifications.create.CreateNotificationView;
import app.ui.common.notifications.create.recipients.details.RecipientDetailsActivity_MembersInjector;
import app.ui.common.notifications.create.recipients.details.RecipientDetailsPresenter;
import app.ui.common.notifications.create.recipients.details.RecipientDetailsView;
import app.ui.common.notifications.panel.NotificationPanelPresenter;
import app.ui.common.notifications.panel.NotificationPanelView;
import app.ui.common.offline.OnlinePlayerPresenter;
import app.ui.common.recommendcourse.RecommendBundleCourseActivity_MembersInjector;
import app.ui.common.recommendcourse.RecommendBundleCoursePresenter;
import app.ui.common.recommendcourse.RecommendBundleCourseView;
import app.ui.common.testsettings.TestSettingsFragment;
import app.ui.common.userprofile.restriction.VideoRestrictionFragment;
import app.ui.common.userprofile.review.ReviewPresenter;
import app.ui.common.userprofile.review.ReviewView;
import app.ui.common.videostore.batchdetail.ContentActivity_MembersInjector;
import app.ui.common.videostore.batchdetail.ContentPresenter;
import app.ui.common.videostore.batchdetail.ContentView;
import app.ui.common.videostore.batchdetail.overview.BatchOverviewFragment;
import app.ui.common.videostore.batchdetail.overview.BatchOverviewFragment_MembersInjector;
import app.ui.common.videostore.batchdetail.overview.BatchOverviewPresenter;
import app.ui.common.videostore.batchdetail.overview.BatchOverviewView;
import app.ui.common.videostore.listing.ListingPresenter;
import app.ui.common.videostore.listing.ListingView;
import app.ui.common.videostore.recommend.RecommendCourseActivity_MembersInjector;
import app.ui.common.videostore.recommend.RecommendCoursePresenter;
import app.ui.common.videostore.recommend.RecommendCourseView;
import app.ui.student.taketest.TestTakingActivity_MembersInjector;
import app.ui.student.taketest.TestTakingPresenter;
import app.ui.student.taketest.TestTakingView;
import app.ui.tutor.batchdetails.playvideo.PlayVideoActivity_MembersInjector;
import app.ui.tutor.batchdetails.students.StudentParentFragment;
import app.ui.tutor.batchdetails.students.StudentParentFragment_MembersInjector;
import app.ui.tutor.batchdetails.students.StudentParentPresenter;
import app.ui.tutor.batchdetails.students.StudentParentView;
import app.ui.tutor.batchdetails.tab.BatchTabFragment;
import app.ui.tutor.coupon.batchselection.BatchSelectionPresenter;
import app.ui.tutor.coupon.batchselection.BatchSelectionPresenterImpl;
import app.ui.tutor.coupon.batchselection.BatchSelectionView;
import app.ui.tutor.coupon.coursedetails.CouponCourseDetailsPresenter;
import app.ui.tutor.coupon.coursedetails.CouponCourseDetailsPresenterImpl;
import app.ui.tutor.coupon.coursedetails.CouponCourseDetailsView;
import app.ui.tutor.coupon.coursedetails.CouponCourseDetails_MembersInjector;
import app.ui.tutor.coupon.discounttype.CouponCreateDiscountType_MembersInjector;
import app.ui.tutor.coupon.discounttype.CouponDiscountTypePresenter;
import app.ui.tutor.coupon.discounttype.CouponDiscountTypeView;
import app.ui.tutor.coupon.history.CouponHistoryPresenter;
import app.ui.tutor.coupon.history.CouponHistoryView;
import app.ui.tutor.coupon.selectedcourses.SelectedCoursesPresenter;
import app.ui.tutor.coupon.selectedcourses.SelectedCoursesView;
import app.ui.tutor.coupon.studentselection.StudentSelectionPresenter;
import app.ui.tutor.coupon.studentselection.StudentSelectionPresenterImpl;
import app.ui.tutor.coupon.studentselection.StudentSelectionView;
import app.ui.tutor.createtest.live.LiveFragment;
import app.ui.tutor.createtest.testtimings.TestTimingsFragment_MembersInjector;
import app.ui.tutor.createtest.testtimings.TestTimingsPresenter;
import app.ui.tutor.createtest.testtype.TestTypeFragment_MembersInjector;
import app.ui.tutor.createtest.testtype.TestTypePresenter;
import app.ui.tutor.createtest.testtype.TestTypeView;
import app.ui.tutor.enquiry.filter.EnquiryFilterActivity_MembersInjector;
import app.ui.tutor.enquiry.filter.EnquiryFilterPresenter;
import app.ui.tutor.enquiry.filter.EnquiryFilterView;
import app.ui.tutor.enquiry.history.EnquiryHistoryActivity_MembersInjector;
import app.ui.tutor.enquiry.history.EnquiryHistoryPresenter;
import app.ui.tutor.enquiry.history.EnquiryHistoryView;
import app.ui.tutor.feemanagement.ezcredit.EzCreditSchemesActivity_MembersInjector;
import app.ui.tutor.feemanagement.feerecord.FeeRecordActivity_MembersInjector;
import app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter;
import app.ui.tutor.feemanagement.feerecord.FeeRecordView;
import app.ui.tutor.feemanagement.structure.FeeStructureActivity_MembersInjector;
import app.ui.tutor.feemanagement.structure.FeeStructurePresenter;
import app.ui.tutor.feemanagement.structure.FeeStructureView;
import app.ui.tutor.home.announcements.AnnouncementInteractor;
import app.ui.tutor.home.announcements.AnnouncementPresenter;
import app.ui.tutor.home.announcements.AnnouncementView;
import app.ui.tutor.home.timetable.TimeTableFragment_MembersInjector;
import app.ui.tutor.home.timetable.TimeTablePresenter;
import app.ui.tutor.home.timetable.TimeTableView;
import app.ui.tutor.overview.OverviewFragment;
import app.ui.tutor.testdetails.stats.TestStatsFragment_MembersInjector;
import app.ui.tutor.testdetails.stats.presenter.TestStatsPresenter;
import app.ui.tutor.testdetails.stats.presenter.TestStatsView;
import app.utils.SchedulerProvider;

import javax.inject.Provider;

public final class DaggerAppComponent {
    /**
     * Implements AppComponent by pairing each public inject override with an inject helper that
     * sets members in a fixed order and hands back the same object it was given, so a helper's
     * result is the caller's own instance, never a copy or replacement.
     */
    public static final class ActivityComponentImpl implements AppComponent {
      /**
       * Each presenter Provider below is read with get() once per injection of its screen, so
       * whether two screens share a presenter or each gets its own depends on the Provider object
       * stored in the field, not on the inject methods.
       */
      public Provider<RecommendBundleCoursePresenter<RecommendBundleCourseView>> recommendBundleCoursePresenterProvider;
      public Provider<CreateNotificationPresenter<CreateNotificationView>> createNotificationPresenterProvider;
      public Provider<CounsellingPresenter<CounsellingView>> counsellingPresenterProvider;
      public Provider<NotificationPanelPresenter<NotificationPanelView>> notificationPanelPresenterProvider;
      /**
       * Despite its name, this field is typed to supply the TimeTablePresenter, and
       * injectTimeTable reads it to give each TimeTableFragment its presenter.
       */
      public Provider<TimeTablePresenter<TimeTableView>> showCreditInfo;
      /**
       * Typed to supply the RecommendCoursePresenter; injectRecommendCourse2 reads it as the last
       * step when injecting a RecommendCourseActivity.
       */
      public Provider<RecommendCoursePresenter<RecommendCourseView>> injectCustomGrading;
      /**
       * Uses a wildcard view type, so the presenter it yields is not tied to a particular view
       * interface at this level.
       */
      public Provider<OnlinePlayerPresenter<?>> onlinePlayerPresenter;
      public Provider<RecipientDetailsPresenter<RecipientDetailsView>> recipientDetailsPresenterProvider;
      public Provider<FolderDetailPresenter<FolderDetailView>> folderDetailPresenterProvider;
      public Provider<ListingPresenter<ListingView>> listingProvider;
      public Provider<EnquiryHistoryPresenter<EnquiryHistoryView>> enquiryHistoryPresenterProvider;
      public Provider<ContentPresenter<ContentView>> contentPresenterProvider;
      /**
       * Typed to supply the TestTypePresenter; injectTestType reads it after setting the
       * fragment's permission member.
       */
      public Provider<TestTypePresenter<TestTypeView>> contentRepository;
      public Provider<EnquiryFilterPresenter<EnquiryFilterView>> enquiryFilterPresenterProvider;
      /**
       * Typed to supply the FeeStructurePresenter, which injectFeeStructure reads once per
       * FeeStructureActivity it injects.
       */
      public Provider<FeeStructurePresenter<FeeStructureView>> settingsActivityProvider;
      public Provider<ChatContactsPresenter<ChatContactsView>> chatContactsProvider;
      public Provider<StudentParentPresenter<StudentParentView>> studentParentProvider;
      /**
       * Supplies the TestTimingsPresenter with a wildcard view type; injectTestTimings2 reads it
       * for TestTimingsFragment.
       */
      public Provider<TestTimingsPresenter<?>> fileProvider;
      public Provider<ChatPresenter<ChatView>> chatProvider2;
      /**
       * Typed to supply the TestTakingPresenter that injectTestTaking hands to TestTakingActivity
       * after the four base members are set.
       */
      public Provider<TestTakingPresenter<TestTakingView>> liveStreamProvider;
      /**
       * Holds the concrete CouponCourseDetailsPresenterImpl provider; injectCouponCourseDetails
       * reads the interface-typed provider on the next line, not this one.
       */
      public Provider<CouponCourseDetailsPresenterImpl<CouponCourseDetailsView>> enquiryProvider2;
      public Provider<CouponCourseDetailsPresenter<CouponCourseDetailsView>> couponCourseDetailsPresenterProvider;
      public Provider<i.e.a0.a> compositeDisposableProvider;
      /**
       * Despite its name, this field is typed to supply StudentSelectionPresenterImpl, the
       * concrete class behind the interface-typed provider two lines below.
       */
      public Provider<StudentSelectionPresenterImpl<StudentSelectionView>> feeRecordProvider;
      public Provider<SchedulerProvider> schedulerProvider;
      public Provider<StudentSelectionPresenter<StudentSelectionView>> studentSelectionPresenterProvider;
      public Provider<BaseHelper> baseHelperProvider;
      /**
       * Typed to supply the TestStatsPresenter that injectTestStats places into TestStatsFragment.
       */
      public Provider<TestStatsPresenter<TestStatsView>> coursePlanPresenter;
      /**
       * Concrete BatchSelectionPresenterImpl provider, kept alongside the interface-typed
       * batchSelectionPresenterProvider further down.
       */
      public Provider<BatchSelectionPresenterImpl<BatchSelectionView>> batchSelectionPresenterImplProvider;
      public Provider<AnalyticsTracker> analyticsProvider2;
      public Provider<BatchSelectionPresenter<BatchSelectionView>> batchSelectionPresenterProvider;
      public Provider<CouponDiscountTypePresenter<CouponDiscountTypeView>> discountTypePresenterProvider;
      /**
       * Typed to supply the BatchOverviewPresenter; injectBatchOverview reads it, including when
       * reached through the inject(BatchOverviewFragment) override.
       */
      public Provider<BatchOverviewPresenter<BatchOverviewView>> signupProvider;
      /**
       * Supplies an AnnouncementInteractor rather than a presenter; createAnnouncementPresenter
       * builds its presenter from the data manager, context and disposable, not from this field.
       */
      public Provider<AnnouncementInteractor> annoucementProvider;
      /**
       * Typed to supply the CouponHistoryPresenter despite its name.
       */
      public Provider<CouponHistoryPresenter<CouponHistoryView>> digitalListProvider;
      public Provider<FeeRecordPresenter<FeeRecordView>> feeRecordPresenterProvider;
      /**
       * Typed to supply the SelectedCoursesPresenter despite its name.
       */
      public Provider<SelectedCoursesPresenter<SelectedCoursesView>> encoderProvider;
      /**
       * Source of getDataManager, getAppHelper and getApplication for every injection; each use
       * passes the returned value through g.a.d_2.d before it reaches a screen, and the field is
       * final, so all injections read from the same module object.
       */
      public final RecommendCourseModule appComponent;
      /**
       * Passed to ContextModule.provideContext and DisposableModule.provideDisposable on every
       * injection that needs a context or disposable; being final, it is fixed for the life of
       * this component.
       */
      public final ActivityModule activityModule;

      /**
       * Adapts a RecommendCourseModule to javax.inject Provider of Application, so code that takes
       * a Provider can ask for the Application only when it calls get().
       */
      public static final class ApplicationProvider implements Provider<Application> {
        /**
         * The module this adapter reads from; it is set once in the constructor and never
         * replaced.
         */
        public final RecommendCourseModule component;
    
        public ApplicationProvider(RecommendCourseModule component) {
          this.component = component;
        }
    
        @Override
        public Application get() {
          // Asks the module again on every get() call and stores nothing, so the result is
          // whatever getApplication returns at that moment, after it passes through g.a.d_2.d.
          return g.a.d_2.d(component.getApplication());
        }
      }
    
      /**
       * Sets the data manager, context, activity injection helper and app helper through
       * BaseActivity_MembersInjector, then the screen's presenter, and returns the same activity
       * so a caller can keep using the reference it passed in.
       */
      public final EnquiryFilterActivity injectEnquiryFilter2(EnquiryFilterActivity enquiryFilterActivity) {
        BaseActivity_MembersInjector.injectDataManager(enquiryFilterActivity, g.a.d_2.d(appComponent.getDataManager()));
        // A context is produced on each call from activityModule, so every screen injected here
        // receives the result of its own provideContext call.
        BaseActivity_MembersInjector.injectContext(enquiryFilterActivity, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(enquiryFilterActivity, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(enquiryFilterActivity, g.a.d_2.d(appComponent.getAppHelper()));
        // The presenter is set last, after all base-class members, and comes from one get() call
        // per injected activity; injecting two EnquiryFilterActivity objects calls
        // enquiryFilterPresenterProvider.get() twice.
        EnquiryFilterActivity_MembersInjector.injectPresenter(enquiryFilterActivity, enquiryFilterPresenterProvider.get());
        return enquiryFilterActivity;
      }
    
      /**
       * Sets a single member, the data manager, through PlayVideoActivity's own injector; none of
       * the BaseActivity_MembersInjector members are set on this path.
       */
      public final PlayVideoActivity injectPlayVideo(PlayVideoActivity playVideoActivity) {
        PlayVideoActivity_MembersInjector.injectDataManager(playVideoActivity, g.a.d_2.d(appComponent.getDataManager()));
        return playVideoActivity;
      }
    
      /**
       * Fragment injection: the value from getActivityInjectionHelper() is passed to
       * PermissionFragment_MembersInjector.injectDataManager, then the presenter from
       * coursePlanPresenter is set.
       */
      public final TestStatsFragment injectTestStats(TestStatsFragment testStatsFragment) {
        PermissionFragment_MembersInjector.injectDataManager(testStatsFragment, getActivityInjectionHelper());
        TestStatsFragment_MembersInjector.injectPresenter(testStatsFragment, coursePlanPresenter.get());
        return testStatsFragment;
      }
    
      /**
       * Hands the activity to injectLanding; this override returns nothing.
       */
      @Override
      public void inject(LandingActivity landingActivity) {
        injectLanding(landingActivity);
      }
    
      /**
       * Sets only the permission-fragment member from getActivityInjectionHelper(); no presenter
       * is injected into OverviewFragment here.
       */
      public final OverviewFragment injectMembers(OverviewFragment instance) {
        PermissionFragment_MembersInjector.injectDataManager(instance, getActivityInjectionHelper());
        return instance;
      }
    
      @Override
      public void inject(OnlineExoPlayerActivity onlineExoPlayerActivity) {
        injectOnlineExoPlayerActivity(onlineExoPlayerActivity);
      }
    
      /**
       * Follows the base-first order: the four BaseActivity members go in before the
       * TestTakingPresenter drawn from liveStreamProvider.
       */
      public final TestTakingActivity injectTestTaking(TestTakingActivity testTakingActivity) {
        BaseActivity_MembersInjector.injectDataManager(testTakingActivity, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(testTakingActivity, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(testTakingActivity, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(testTakingActivity, g.a.d_2.d(appComponent.getAppHelper()));
        TestTakingActivity_MembersInjector.injectPresenter(testTakingActivity, liveStreamProvider.get());
        return testTakingActivity;
      }
    
      @Override
      public void inject(UpdateClassActivity updateClassActivity) {
        injectUpdateClassActivity(updateClassActivity);
      }
    
      @Override
      public void inject(AgoraLiveClassesActivity agoraLiveClassesActivity) {
        injectAgoraLiveClasses(agoraLiveClassesActivity);
      }
    
      @Override
      public void inject(AddParentFromContactsActivity addParentFromContactsActivity) {
        injectAddParentFromContacts(addParentFromContactsActivity);
      }
    
      /**
       * The app helper is set twice, once through BaseActivity_MembersInjector and once through
       * ContentActivity_MembersInjector, and each time getAppHelper is called separately before
       * the ContentPresenter is injected.
       */
      public final ContentActivity injectContent(ContentActivity contentActivity) {
        BaseActivity_MembersInjector.injectDataManager(contentActivity, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(contentActivity, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(contentActivity, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(contentActivity, g.a.d_2.d(appComponent.getAppHelper()));
        // Second getAppHelper call, written into the field that ContentActivity_MembersInjector
        // manages rather than the base-class one.
        ContentActivity_MembersInjector.injectAppHelper(contentActivity, g.a.d_2.d(appComponent.getAppHelper()));
        ContentActivity_MembersInjector.injectPresenter(contentActivity, contentPresenterProvider.get());
        return contentActivity;
      }
    
      /**
       * Sets the four base members, then the EnquiryHistoryPresenter from
       * enquiryHistoryPresenterProvider, and returns the same activity.
       */
      public final EnquiryHistoryActivity injectEnquiryHistory(EnquiryHistoryActivity enquiryHistoryActivity) {
        BaseActivity_MembersInjector.injectDataManager(enquiryHistoryActivity, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(enquiryHistoryActivity, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(enquiryHistoryActivity, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(enquiryHistoryActivity, g.a.d_2.d(appComponent.getAppHelper()));
        EnquiryHistoryActivity_MembersInjector.injectPresenter(enquiryHistoryActivity, enquiryHistoryPresenterProvider.get());
        return enquiryHistoryActivity;
      }
    
      @Override
      public void inject(CouponSelectedCourses couponSelectedCourses) {
        injectCouponSelectedCourses(couponSelectedCourses);
      }
    
      @Override
      public void inject(LoginBottomSheetActivity loginBottomSheetActivity) {
        injectLoginBottomSheet(loginBottomSheetActivity);
      }
    
      /**
       * Sets the permission member, then the presenter drawn from fileProvider, which is typed as
       * a TestTimingsPresenter with a wildcard view.
       */
      public final TestTimingsFragment injectTestTimings2(TestTimingsFragment testTimingsFragment) {
        PermissionFragment_MembersInjector.injectDataManager(testTimingsFragment, getActivityInjectionHelper());
        TestTimingsFragment_MembersInjector.injectPresenter(testTimingsFragment, fileProvider.get());
        return testTimingsFragment;
      }
    
      /**
       * Builds a new AnnouncementPresenter on every call rather than reading a Provider, so
       * calling this twice yields two presenters, each made with its own getDataManager,
       * provideContext and provideDisposable calls.
       */
      public final AnnouncementPresenter<AnnouncementView> createAnnouncementPresenter() {
        return new AnnouncementPresenter<>(g.a.d_2.d(appComponent.getDataManager()), ContextModule.provideContext(activityModule), DisposableModule.provideDisposable(activityModule));
      }
    
      /**
       * Same construction as createAnnouncementPresenter, but for ReviewPresenter: a new instance
       * per call from the data manager, a context and a disposable, with nothing cached in this
       * component.
       */
      public final ReviewPresenter<ReviewView> createReviewPresenter() {
        return new ReviewPresenter<>(g.a.d_2.d(appComponent.getDataManager()), ContextModule.provideContext(activityModule), DisposableModule.provideDisposable(activityModule));
      }
    
      @Override
      public void inject(UpgradeProTutorFragment upgradeProTutorFragment) {
        injectUpgradeProTutorFragment(upgradeProTutorFragment);
      }
    
      @Override
      public void inject(FreeResourcesActivity freeResourcesActivity) {
        injectFreeResources(freeResourcesActivity);
      }
    
      /**
       * Sets the permission member, then the BatchOverviewPresenter from signupProvider; the
       * inject(BatchOverviewFragment) override calls this and ignores the returned fragment.
       */
      public final BatchOverviewFragment injectBatchOverview(BatchOverviewFragment batchOverviewFragment) {
        PermissionFragment_MembersInjector.injectDataManager(batchOverviewFragment, getActivityInjectionHelper());
        BatchOverviewFragment_MembersInjector.injectPresenter(batchOverviewFragment, signupProvider.get());
        return batchOverviewFragment;
      }
    
      /**
       * After the four base members, EzCreditSchemesActivity's own injector receives a data
       * manager, a disposable and a context, each from a fresh call, so this activity gets
       * getDataManager and provideContext twice, and no presenter is injected.
       */
      public final EzCreditSchemesActivity injectEzCreditSchemes(EzCreditSchemesActivity ezCreditSchemesActivity) {
        BaseActivity_MembersInjector.injectDataManager(ezCreditSchemesActivity, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(ezCreditSchemesActivity, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(ezCreditSchemesActivity, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(ezCreditSchemesActivity, g.a.d_2.d(appComponent.getAppHelper()));
        EzCreditSchemesActivity_MembersInjector.injectDataManager(ezCreditSchemesActivity, g.a.d_2.d(appComponent.getDataManager()));
        // The disposable reaches this activity only through its own injector, since the
        // BaseActivity_MembersInjector steps above do not set one.
        EzCreditSchemesActivity_MembersInjector.injectDisposable(ezCreditSchemesActivity, DisposableModule.provideDisposable(activityModule));
        EzCreditSchemesActivity_MembersInjector.injectContext(ezCreditSchemesActivity, ContextModule.provideContext(activityModule));
        return ezCreditSchemesActivity;
      }
    
      /**
       * Sets the four base members, then the CounsellingPresenter read from
       * counsellingPresenterProvider, and returns the same activity.
       */
      public final CounsellingActivity injectCounselling(CounsellingActivity counsellingActivity) {
        BaseActivity_MembersInjector.injectDataManager(counsellingActivity, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(counsellingActivity, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(counsellingActivity, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(counsellingActivity, g.a.d_2.d(appComponent.getAppHelper()));
        CounsellingActivity_MembersInjector.injectPresenter(counsellingActivity, counsellingPresenterProvider.get());
        return counsellingActivity;
      }
    
      /**
       * Same base-first order as the other activity injectors, ending with the FeeRecordPresenter
       * from feeRecordPresenterProvider.
       */
      public final FeeRecordActivity injectFeeRecord(FeeRecordActivity feeRecordActivity) {
        BaseActivity_MembersInjector.injectDataManager(feeRecordActivity, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(feeRecordActivity, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(feeRecordActivity, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(feeRecordActivity, g.a.d_2.d(appComponent.getAppHelper()));
        FeeRecordActivity_MembersInjector.injectPresenter(feeRecordActivity, feeRecordPresenterProvider.get());
        return feeRecordActivity;
      }
    
      /**
       * Like injectMembers for OverviewFragment, this sets only the permission member and injects
       * no presenter into LiveFragment.
       */
      public final LiveFragment injectLive(LiveFragment instance) {
        PermissionFragment_MembersInjector.injectDataManager(instance, getActivityInjectionHelper());
        return instance;
      }
    
      /**
       * Sets the four base members, then the RecipientDetailsPresenter from
       * recipientDetailsPresenterProvider.
       */
      public final RecipientDetailsActivity injectRecipientDetails(RecipientDetailsActivity recipientDetailsActivity) {
        BaseActivity_MembersInjector.injectDataManager(recipientDetailsActivity, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(recipientDetailsActivity, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(recipientDetailsActivity, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(recipientDetailsActivity, g.a.d_2.d(appComponent.getAppHelper()));
        RecipientDetailsActivity_MembersInjector.injectPresenter(recipientDetailsActivity, recipientDetailsPresenterProvider.get());
        return recipientDetailsActivity;
      }
    
      /**
       * Sets the permission member, then the presenter from contentRepository, which is typed as
       * the TestTypePresenter.
       */
      public final TestTypeFragment injectTestType(TestTypeFragment testTypeFragment) {
        PermissionFragment_MembersInjector.injectDataManager(testTypeFragment, getActivityInjectionHelper());
        TestTypeFragment_MembersInjector.injectPresenter(testTypeFragment, contentRepository.get());
        return testTypeFragment;
      }
    
      @Override
      public void inject(CommonRefreshWebViewActivity commonRefreshWebViewActivity) {
        injectCommonRefreshWebViewMembers(commonRefreshWebViewActivity);
      }
    
      @Override
      public void inject(NotificationPanelActivity notificationPanelActivity) {
        injectNotificationPanel(notificationPanelActivity);
      }
    
      @Override
      public void inject(ChatContactsActivity chatContactsActivity) {
        injectChatContactsActivity(chatContactsActivity);
      }
    
      /**
       * Sets the four base members, then the RecommendCoursePresenter from the field named
       * injectCustomGrading, which is a Provider field, not a method.
       */
      public final RecommendCourseActivity injectRecommendCourse2(
          RecommendCourseActivity recommendCourseActivity) {
        BaseActivity_MembersInjector.injectDataManager(recommendCourseActivity, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(recommendCourseActivity, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(recommendCourseActivity, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(recommendCourseActivity, g.a.d_2.d(appComponent.getAppHelper()));
        RecommendCourseActivity_MembersInjector.injectPresenter(recommendCourseActivity, injectCustomGrading.get());
        return recommendCourseActivity;
      }
    
      @Override
      public void inject(VideoRestrictionFragment videoRestrictionFragment) {
        injectVideoRestriction(videoRestrictionFragment);
      }
    
      @Override
      public void inject(PaymentsListingActivity paymentsListingActivity) {
        injectPaymentsListingMembers(paymentsListingActivity);
      }
    
      @Override
      public void inject(CaretakerSettingsActivity caretakerSettingsActivity) {
        injectCaretakerSettingsActivity(caretakerSettingsActivity);
      }
    
      @Override
      public void inject(TestSettingsFragment testSettingsFragment) {
        injectTestSettings(testSettingsFragment);
      }
    
      @Override
      public void inject(BatchTabFragment batchTabFragment) {
        injectBatchTab(batchTabFragment);
      }
    
      /**
       * Delegates to injectBatchOverview, which is written out in this class, and drops the
       * fragment it returns.
       */
      @Override
      public void inject(BatchOverviewFragment batchOverviewFragment) {
        injectBatchOverview(batchOverviewFragment);
      }
    
      @Override
      public void inject(AddEditParentActivity addEditParentActivity) {
        injectAddEditParentActivity(addEditParentActivity);
      }
    
      @Override
      public void inject(CouponStudentSelection couponStudentSelection) {
        injectCouponStudentSelection(couponStudentSelection);
      }
    
      @Override
      public void inject(CouponHistory couponHistory) {
        injectCouponHistory(couponHistory);
      }
    
      /**
       * Reads the interface-typed couponCourseDetailsPresenterProvider, not the Impl-typed
       * enquiryProvider2, when setting the presenter after the four base members.
       */
      public final CouponCourseDetails injectCouponCourseDetails(
          CouponCourseDetails couponCourseDetails) {
        BaseActivity_MembersInjector.injectDataManager(couponCourseDetails, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(couponCourseDetails, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(couponCourseDetails, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(couponCourseDetails, g.a.d_2.d(appComponent.getAppHelper()));
        CouponCourseDetails_MembersInjector.injectPresenter(couponCourseDetails, couponCourseDetailsPresenterProvider.get());
        return couponCourseDetails;
      }
    
      /**
       * Sets the four base members, then the FeeStructurePresenter from settingsActivityProvider.
       */
      public final FeeStructureActivity injectFeeStructure(FeeStructureActivity feeStructureActivity) {
        BaseActivity_MembersInjector.injectDataManager(feeStructureActivity, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(feeStructureActivity, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(feeStructureActivity, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(feeStructureActivity, g.a.d_2.d(appComponent.getAppHelper()));
        FeeStructureActivity_MembersInjector.injectPresenter(feeStructureActivity, settingsActivityProvider.get());
        return feeStructureActivity;
      }
    
      @Override
      public void inject(PaymentsActivity paymentsActivity) {
        injectPaymentsActivity(paymentsActivity);
      }
    
      /**
       * Sets the permission member, then the TimeTablePresenter drawn from showCreditInfo.
       */
      public final TimeTableFragment injectTimeTable(TimeTableFragment timeTableFragment) {
        PermissionFragment_MembersInjector.injectDataManager(timeTableFragment, getActivityInjectionHelper());
        TimeTableFragment_MembersInjector.injectPresenter(timeTableFragment, showCreditInfo.get());
        return timeTableFragment;
      }
    
      @Override
      public void inject(SelectTagsActivity selectTagsActivity) {
        injectSelectTags(selectTagsActivity);
      }
    
      /**
       * Sets the four base members and a presenter, then a DiscountHelper; it is the only injector
       * here that builds a dependency with new instead of reading it from a Provider or module.
       */
      public final CouponCreateDiscountType injectCouponCreateDiscountType(
          CouponCreateDiscountType couponCreateDiscountType) {
        BaseActivity_MembersInjector.injectDataManager(couponCreateDiscountType, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(couponCreateDiscountType, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(couponCreateDiscountType, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(couponCreateDiscountType, g.a.d_2.d(appComponent.getAppHelper()));
        CouponCreateDiscountType_MembersInjector.injectPresenter(couponCreateDiscountType, discountTypePresenterProvider.get());
        // A new DiscountHelper is built with no arguments on each injection, so two
        // CouponCreateDiscountType screens never share one through this path.
        CouponCreateDiscountType_MembersInjector.injectDiscountHelper(couponCreateDiscountType, new DiscountHelper());
        return couponCreateDiscountType;
      }
    
      /**
       * Sets the four base members, then the RecommendBundleCoursePresenter from
       * recommendBundleCoursePresenterProvider.
       */
      public final RecommendBundleCourseActivity injectRecommendBundleCourse(
          RecommendBundleCourseActivity recommendBundleCourseActivity) {
        BaseActivity_MembersInjector.injectDataManager(recommendBundleCourseActivity, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(recommendBundleCourseActivity, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(recommendBundleCourseActivity, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(recommendBundleCourseActivity, g.a.d_2.d(appComponent.getAppHelper()));
        RecommendBundleCourseActivity_MembersInjector.injectPresenter(recommendBundleCourseActivity, recommendBundleCoursePresenterProvider.get());
        return recommendBundleCourseActivity;
      }
    
      /**
       * Sets the four base members, then the FolderDetailPresenter from
       * folderDetailPresenterProvider, and returns the same activity.
       */
      public final FolderDetailActivity injectFolderDetail(FolderDetailActivity folderDetailActivity) {
        BaseActivity_MembersInjector.injectDataManager(folderDetailActivity, g.a.d_2.d(appComponent.getDataManager()));
        BaseActivity_MembersInjector.injectContext(folderDetailActivity, ContextModule.provideContext(activityModule));
        BaseActivity_MembersInjector.injectActivityInjectionHelper(folderDetailActivity, getActivityInjectionHelper());
        BaseActivity_MembersInjector.injectAppHelper(folderDetailActivity, g.a.d_2.d(appComponent.getAppHelper()));
        FolderDetailActivity_MembersInjector.injectPresenter(folderDetailActivity, folderDetailPresenterProvider.get());
        return folderDetailActivity;
      }
    
      /**
       * Sets the permission member, then the StudentParentPresenter from studentParentProvider.
       */
      public final StudentParentFragment injectStudentParentFragment(StudentParentFragment studentParentFragment) {
        PermissionFragment_MembersInjector.injectDataManager(studentParentFragment, getActivityInjectionHelper());
        StudentParentFragment_MembersInjector.injectPresenter(studentParentFragment, studentParentProvider.get());
        return studentParentFragment;
      }
    
      /**
       * Forwards the fragment to injectBatchInfoFragment; this override returns nothing.
       */
      @Override
      public void inject(BatchInfoFragment batchInfoFragment) {
        injectBatchInfoFragment(batchInfoFragment);
      }
    }
}
