/*
 * Dagger-style member injection fills the fields of Android activities and fragments when the
 * screen asks to be injected. Each public inject(X) override forwards to a matching injectX
 * helper. For activities, the helper writes four shared base members: preference helper, activity
 * dependency, injection helper and scheduler provider. It then writes that screen's presenter,
 * taken from one of the component's Provider fields. Fragments instead get a data manager built
 * from the activity injection helper, then their presenter. Values from the application-level
 * component are null-checked on each read, and the presenter providers must be assigned before any
 * inject call that reads them.
 */
package app.injection;

import android.app.Application;
import co.classplus.app.ui.meltedor.ui.session.activities.LiveSessionActivity;
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.classplus.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;
import co.classplus.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import co.classplus.app.ui.common.counselling.CounsellingActivity;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.common.dynamicscreen.DynamicScreenActivity;
import co.classplus.app.ui.common.loginV2.OtpFragment;
import co.classplus.app.ui.common.offline.download.OfflineDownloadActivity;
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity;
import co.classplus.app.ui.common.otp.OtpActivity;
import co.classplus.app.ui.common.utils.CommonOnlinePayActivity;
import co.classplus.app.ui.common.videostore.batchdetail.ContentActivity;
import co.classplus.app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsActivity;
import co.classplus.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity;
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity;
import co.classplus.app.ui.parent.linkstudent.SearchStudentActivity;
import co.classplus.app.ui.student.attendance.StudentAttendanceFragment;
import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.classplus.app.ui.student.cms.taketest.TestTakingActivity;
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity;
import co.classplus.app.ui.student.dashboard.StudentDashboardFragment;
import co.classplus.app.ui.tutor.batchTimings.BatchTimingActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity;
import co.classplus.app.ui.tutor.batchdetails.students.RequestedStudentsActivity;
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.classplus.app.ui.tutor.couponManagement.couponHelp.CouponHelp;
import co.classplus.app.ui.tutor.couponManagement.createCoupon.CreateCoupon;
import co.classplus.app.ui.tutor.createclass.CreateClassActivity;
import co.classplus.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;
import co.classplus.app.ui.tutor.deleteuser.DeleteUserActivity;
import co.classplus.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.classplus.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;
import co.classplus.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.classplus.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;
import co.classplus.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;
import co.classplus.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.classplus.app.ui.tutor.home.dashboard.DashboardFragment;
import co.classplus.app.ui.tutor.studentDetails.StudentDetailsActivity;

import app.injection.module.ActivityModule;
import app.injection.module.ActivityModuleDependencyFactory;
import app.category.select.CategorySelectPresenterImpl;
import app.category.select.CategorySelectView;
import app.ui.common.deeplink.DeepLinkActivityInjector;
import app.ui.common.deeplink.DeepLinkPresenter;
import app.ui.common.deeplink.DeepLinkPresenterImpl;
import app.wellenia.fragment.WelleNiaFragment;
import app.ui.common.wellenia.WelleNiaFragmentInjector;
import app.wellenia.fragment.WelleNiaMvpPresenter;
import app.wellenia.fragment.WelleNiaView;
import app.ui.common.dynamicscreen.DynamicScreenActivityInjector;
import app.ui.common.help.HelpFragment;
import app.ui.common.help.HelpFragmentInjector;
import app.ui.common.login.LoginPresenter;
import e.a.a.u.c.notifysms.NotificationPresenterImpl;
import e.a.a.u.c.notifysms.NotificationView;
import app.ui.common.notifications.list.filter.options.NotificationFilterPresenter;
import app.ui.common.notifications.list.filter.options.NotificationOptionsPresenter;
import app.ui.common.notifications.list.filter.options.NotificationOptionsView;
import app.ui.common.notifications.settings.NotificationSettingsPresenter;
import app.ui.common.notifications.settings.NotificationSettingsView;
import app.ui.common.offline.player.BatchItem;
import app.ui.common.offline.player.OnlineExoPlayerActivityInjector;
import app.ui.common.offline.player.PlayerPresenter;
import app.ui.common.otp.OtpActivityInjector;
import app.ui.common.otp.OtpPresenter;
import app.ui.common.otp.OtpView;
import app.ui.common.payments.PaymentPresenter;
import app.ui.common.payments.PaymentView;
import app.ui.common.profile.about.AboutFragment;
import app.ui.common.profile.details.ProfileDetailsFragment;
import app.ui.common.profile.performance.filter.PerformanceFilterFragment;
import app.ui.common.studymaterial.StudyMaterialPresenter;
import app.ui.common.studymaterial.StudyMaterialView;
import app.studymaterial.viewmodel.StudyMaterialViewModel;
import app.ui.freeresources.folderdetail.AttachmentActionView;
import app.ui.common.studymaterial.list.folder.FolderDetailPresenterImpl;
import app.ui.freeresources.folderdetail.FolderDetailView;
import app.ui.common.videostore.batchdetail.materials.MaterialsFragment;
import app.course.overview2.BasePresenter2;
import app.course.overview2.CourseOverviewFragment;
import app.ui.common.videostore.batchdetail.overview.CourseOverviewFragmentInjector;
import app.course.overview2.CourseOverviewView;
import app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsActivityInjector;
import app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsPresenter;
import app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsView;
import app.ui.common.videostore.courses.CoursesPresenter;
import app.ui.common.videostore.courses.CoursesView;
import app.ui.common.videostore.recommend.RecommendCoursePresenter;
import app.ui.common.videostore.recommend.RecommendCourseView;
import app.ui.common.videostore.search.results.SearchFilterPresenter;
import app.ui.common.videostore.search.results.SearchResultsPresenter;
import app.ui.common.videostore.search.results.SearchResultsView;
import app.ui.common.videostore.teststats.StoreTestStatsActivityInjector;
import app.ui.common.videostore.teststats.StoreTestStatsPresenter;
import app.ui.common.videostore.teststats.StoreTestStatsView;
import app.ui.login.ActivityMembersInjector;
import app.ui.login.PermissionFragmentMembersInjector;
import app.ui.student.attendance.StudentAttendanceFragmentInjector;
import app.ui.student.attendance.StudentAttendancePresenter;
import app.ui.student.attendance.StudentAttendanceView;
import app.ui.student.batchdetails.StudentBatchDetailsActivityInjector;
import app.ui.student.cms.web.CMSWebviewActivityInjector;
import app.ui.student.dashboard.StudentDashboardFragmentInjector;
import app.ui.student.homework.list.HomeworkListFragment;
import app.homework.students.HomeworkStudentsMvp;
import app.homework.students.HomeworkStudentsView;
import app.batch.details.overview.BatchOverviewFragment;
import app.ui.tutor.batchdetails.overview.BatchOverviewFragmentInjector;
import app.ui.tutor.batchdetails.settings.BatchSettingsPresenter;
import app.ui.tutor.batchdetails.settings.BatchSettingsView;
import app.ui.tutor.batchdetails.settings.tabs.BatchTabsSettingsActivityInjector;
import app.ui.tutor.batchdetails.settings.tabs.BatchTabsSettingsPresenter;
import app.ui.tutor.batchdetails.settings.tabs.BatchTabsSettingsView;
import app.ui.tutor.batches.BatchesFragment;
import app.ui.tutor.batches.BatchesFragmentInjector;
import app.ui.tutor.batches.BatchesPresenter;
import app.ui.tutor.batches.BatchesView;
import app.ui.tutor.chat.contacts.search.ContactSearchPresenter;
import app.ui.tutor.chat.inbox.conversations.ChatPresenter;
import app.ui.tutor.chat.inbox.conversations.ConversationListPresenter;
import app.ui.tutor.chat.inbox.conversations.ConversationSearchPresenter;
import app.ui.tutor.coupons.list.CouponListPresenter;
import app.ui.tutor.coupons.list.CouponListView;
import app.coupon.manage.CouponEditPresenter;
import app.coupon.manage.CouponEditResultView;
import app.ui.tutor.deleteuser.DeleteUserActivityInjector;
import app.ui.tutor.deleteuser.DeleteUserPresenter;
import app.ui.tutor.deleteuser.DeleteUserView;
import app.ui.tutor.enquiry.details.EnquiryDetailsPresenter;
import app.ui.tutor.enquiry.details.EnquiryDetailsPresenterImpl;
import app.ui.tutor.enquiry.details.EnquiryDetailsView;
import app.ui.tutor.enquiry.details.edit.EditEnquiryPresenter;
import app.ui.tutor.enquiry.details.edit.EditEnquiryView;
import app.ui.tutor.enquiry.list.EnquiryListPresenter;
import app.ui.tutor.enquiry.list.EnquiryListView;
import app.ui.tutor.feemanagement.paid.PaidFragmentInjector;
import app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivityInjector;
import app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenter;
import app.ui.tutor.feemanagement.settings.structures.StructuresSettingsView;
import app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivityInjector;
import app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenter;
import app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsView;
import app.ui.tutor.home.account.AccountFragment;
import app.ui.tutor.home.account.AccountPresenter;
import app.ui.tutor.home.dashboard.DashboardFragmentInjector;
import app.ui.tutor.home.dashboard.DashboardPresenter;
import app.ui.tutor.home.dashboard.DashboardView;
import app.ui.tutor.home.feed.posts.FeedPostsPresenter;
import app.ui.tutor.home.feed.posts.FeedPostsPresenterImpl;
import app.ui.tutor.home.feed.posts.FeedPostsView;
import app.ui.tutor.studentdetails.StudentDetailsActivityInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holder for the generated component; the injection logic sits in the nested
 * ActivityComponentImpl, which keeps all the per-screen wiring.
 */
public final class DaggerAppComponent {

    /**
     * Per-activity-scope component that implements AppComponent's inject(...) contract. Shared
     * values come from the wrapped application component; per-screen presenters come from the
     * Provider fields declared below. The screen objects are not created here: each method takes
     * an existing activity or fragment and writes into it.
     */
    public static final class ActivityComponentImpl implements AppComponent {
        /**
         * Presenter providers are public and non-final, so they may be assigned after
         * construction. Any of them still null when its injectX method runs throws a
         * NullPointerException on get(). This one supplies the OnlineBatchSettingsActivity
         * presenter.
         */
        public Provider<OnlineBatchSettingsPresenter<OnlineBatchSettingsView>> assignLeadProvider;
        /**
         * Supplies the PlayerPresenter handed to OnlineExoPlayerActivity in
         * injectOnlineExoPlayerActivity.
         */
        public Provider<PlayerPresenter<BatchItem>> attendanceSummaryProvider;
        public Provider<RecommendCoursePresenter<RecommendCourseView>> recommendCoursePresenter;
        public Provider<NotificationPresenterImpl<NotificationView>> batchDetailsPresenter;
        public Provider<CategorySelectPresenterImpl<CategorySelectView>> categorySelectPresenter;
        public Provider<HomeworkStudentsMvp<HomeworkStudentsView>> broadcastPresenter;
        public Provider<ChatPresenter> chatPresenter;
        public Provider<PaymentPresenter<PaymentView>> orderRepository;
        public Provider<EnquiryListPresenter<EnquiryListView>> enquiryListProvider;
        public Provider<StudyMaterialPresenter<StudyMaterialView>> studyMaterialPresenterProvider;
        public Provider<NotificationOptionsPresenter<NotificationOptionsView>> notificationOptionsPresenterProvider;
        public Provider<SearchResultsPresenter<SearchResultsView>> searchResultsPresenterProvider;
        public Provider<DeepLinkPresenterImpl<?>> deepLinkPresenterImplProvider;
        public Provider<ConversationListPresenter> conversationListPresenter;
        public Provider<FeedPostsPresenterImpl<FeedPostsView>> feedPostsPresenterImplProvider;
        public Provider<EnquiryDetailsPresenterImpl<EnquiryDetailsView>> enquiryDetailsImplProvider;
        public Provider<FolderDetailPresenterImpl<FolderDetailView>> folderDetailPresenterImplProvider;
        public Provider<NotificationFilterPresenter<NotificationOptionsView>> notificationFilterPresenterProvider;
        public Provider<SearchFilterPresenter<SearchResultsView>> searchFilterPresenterProvider;
        /**
         * Typed on the DeepLinkPresenter interface with an open view type; this is the provider
         * injectDeepLinkActivity reads, not deepLinkPresenterImplProvider.
         */
        public Provider<DeepLinkPresenter<?>> deepLinkPresenterProvider;
        public Provider<ConversationSearchPresenter> conversationSearchPresenter;
        public Provider<FeedPostsPresenter<FeedPostsView>> feedPostsPresenterProvider;
        public Provider<EnquiryDetailsPresenter<EnquiryDetailsView>> enquiryDetailsProvider;
        public Provider<AttachmentActionView<FolderDetailView>> folderDetailPresenterProvider;
        public Provider<NotificationSettingsPresenter<NotificationSettingsView>> broadcastSettingsPresenter;
        public Provider<CoursesPresenter<CoursesView>> deleteUserPresenter;
        public Provider<LoginPresenter<?>> otpPresenter;
        public Provider<ContactSearchPresenter> profileProvider;
        public Provider<BatchSettingsPresenter<BatchSettingsView>> testSeriesRepository;
        public Provider<EditEnquiryPresenter<EditEnquiryView>> editEnquiryPresenterProvider;
        public Provider<StudyMaterialViewModel> studyMaterialViewModelProvider;
        /**
         * Read by injectBatchesFragment, which is reached through inject(BatchesFragment).
         */
        public Provider<BatchesPresenter<BatchesView>> batchesPresenterProvider;
        /**
         * Despite its name, it yields the DeleteUserPresenter passed to DeleteUserActivity.
         */
        public Provider<DeleteUserPresenter<DeleteUserView>> cmsProvider;
        /**
         * Supplies the StructureInstallmentsPresenter for StructureInstallmentsActivity.
         */
        public Provider<StructureInstallmentsPresenter<StructureInstallmentsView>> paymentDetailsProvider;
        /**
         * Supplies the BatchTabsSettingsPresenter for BatchTabsSettingsActivity.
         */
        public Provider<BatchTabsSettingsPresenter<BatchTabsSettingsView>> creditProvider;
        /**
         * Supplies the WelleNiaMvpPresenter written into WelleNiaFragment.
         */
        public Provider<WelleNiaMvpPresenter<WelleNiaView>> settingsProvider3;
        /**
         * Supplies the OtpPresenter written into OtpActivity.
         */
        public Provider<OtpPresenter<OtpView>> topicProvider;
        /**
         * Supplies the DashboardPresenter written into DashboardFragment.
         */
        public Provider<DashboardPresenter<DashboardView>> liveClassListPresenter;
        /**
         * Read first in injectCourseOverviewFragment, before that fragment's scheduler and
         * preference fields are set.
         */
        public Provider<BasePresenter2<CourseOverviewView>> courseOverviewPresenterProvider;
        public Provider<CouponEditPresenter<CouponEditResultView>> couponEditPresenter;
        public Provider<AccountPresenter> accountPresenterProvider;
        public Provider<StructuresSettingsPresenter<StructuresSettingsView>> structuresSettingsPresenterProvider;
        public Provider<StudentAttendancePresenter<StudentAttendanceView>> studentAttendancePresenterProvider;
        public Provider<StoreTestStatsPresenter<StoreTestStatsView>> storeTestStatsPresenterProvider;
        public Provider<CouponListPresenter<CouponListView>> couponListPresenterProvider;
        /**
         * Source of the application, preference helper and scheduler provider. Every read goes
         * through Preconditions.checkNotNullFromComponent, so a null from it becomes an immediate
         * NullPointerException rather than a null field on a screen.
         */
        public final ApplicationComponent appComponent;
        /**
         * Passed to ActivityModuleDependencyFactory.provide on every activity injection. Each
         * injected activity therefore triggers its own provide call instead of reusing a stored
         * result.
         */
        public final ActivityModule activityModule;

        // Hands out the application exposed by the app component.
        public static final class ApplicationProvider implements Provider<Application> {
            /**
             * Kept final so get() always asks the same component; no Application is cached here.
             */
            public final ApplicationComponent appComponent;

            public ApplicationProvider(ApplicationComponent appComponent) {
                this.appComponent = appComponent;
            }

            /**
             * Each call re-queries the component. Repeated get() calls return whatever
             * getApplication() returns at that moment.
             */
            @Override
            public Application get() {
                // A null application makes checkNotNullFromComponent throw a NullPointerException
                // instead of handing null to the caller.
                return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
            }
        }

        /**
         * Activity injection sequence: preference helper, activity dependency, injection helper
         * and scheduler provider, then the screen presenter. The base-class members are written
         * before the subclass presenter, which is Dagger's supertype-first order. The same
         * instance is returned so callers can chain. inject(OnlineBatchSettingsActivity) ignores
         * the return value.
         */
        public final OnlineBatchSettingsActivity injectOnlineBatchSettingsActivity(OnlineBatchSettingsActivity activity) {
            // If the component returns null here, nothing has been written yet. A failure on the
            // scheduler line instead leaves the first three members already set on the activity.
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            // The factory is called per injection with this component's module. Injecting two
            // activities means two provide calls.
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            // Presenter comes last. If assignLeadProvider is null, the NullPointerException is
            // thrown after all four base members were already written.
            OnlineBatchSettingsActivityInjector.injectPresenter(activity, assignLeadProvider.get());
            return activity;
        }

        /**
         * Same five-step activity sequence; only the presenter source differs
         * (storeTestStatsPresenterProvider).
         */
        public final StoreTestStatsActivity injectStoreTestStatsActivity(StoreTestStatsActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            StoreTestStatsActivityInjector.injectPresenter(activity, storeTestStatsPresenterProvider.get());
            return activity;
        }

        /**
         * Each public inject override only forwards to its injectX helper and discards the
         * returned instance. The caller's object is filled in place.
         */
        @Override
        public void inject(OfflineDownloadActivity activity) {
            injectOfflineDownloadActivity(activity);
        }

        @Override
        public void inject(CourseOverviewFragment fragment) {
            injectCourseOverviewFragment(fragment);
        }

        @Override
        public void inject(AddStudentFromContactsActivity activity) {
            injectAddStudentFromContactsActivity(activity);
        }

        @Override
        public void inject(RecommendReceiptActivity activity) {
            injectRecommendReceiptActivity(activity);
        }

        /**
         * Standard activity sequence; the presenter is taken from creditProvider.
         */
        public final BatchTabsSettingsActivity injectBatchTabsSettingsActivity(BatchTabsSettingsActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            BatchTabsSettingsActivityInjector.injectPresenter(activity, creditProvider.get());
            return activity;
        }

        /**
         * Fragment sequence: only a data manager and a presenter are set. No preference helper,
         * activity dependency or scheduler is written, unlike the activity helpers.
         */
        public final DashboardFragment injectDashboardFragment(DashboardFragment fragment) {
            // The data manager slot receives the activity injection helper, the same kind of value
            // activities get through injectActivityInjectionHelper.
            PermissionFragmentMembersInjector.injectDataManager(fragment, getActivityInjectionHelper());
            DashboardFragmentInjector.injectPresenter(fragment, liveClassListPresenter.get());
            return fragment;
        }

        /**
         * Standard activity sequence, ending with the PlayerPresenter from
         * attendanceSummaryProvider.
         */
        public final OnlineExoPlayerActivity injectOnlineExoPlayerActivity(OnlineExoPlayerActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            OnlineExoPlayerActivityInjector.injectPresenter(activity, attendanceSummaryProvider.get());
            return activity;
        }

        /**
         * Standard activity sequence, ending with the presenter from paymentDetailsProvider.
         */
        public final StructureInstallmentsActivity injectStructureInstallmentsActivity(StructureInstallmentsActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            StructureInstallmentsActivityInjector.injectPresenter(activity, paymentDetailsProvider.get());
            return activity;
        }

        /**
         * Forwarding override; all field writing happens in the matching injectX helper.
         */
        @Override
        public void inject(CreateGroupActivity activity) {
            injectCreateGroupActivity(activity);
        }

        @Override
        public void inject(UpcomingFragment fragment) {
            injectUpcomingFragment(fragment);
        }

        @Override
        public void inject(CounsellingActivity activity) {
            injectCounsellingActivity(activity);
        }

        @Override
        public void inject(TestTakingActivity activity) {
            injectTestTakingActivity(activity);
        }

        /**
         * Only the four base activity members are written. No presenter step follows, so this
         * activity gets nothing screen-specific from the component.
         */
        public final BatchTimingActivity injectBatchTimingActivity(BatchTimingActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            return activity;
        }

        /**
         * Standard activity sequence. The presenter comes from the interface-typed
         * deepLinkPresenterProvider.
         */
        public final DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            DeepLinkActivityInjector.injectPresenter(activity, deepLinkPresenterProvider.get());
            return activity;
        }

        /**
         * Differs from the usual fragment path. After the data manager, the presenter is set
         * first, then a scheduler provider and preference helper through
         * CourseOverviewFragmentInjector rather than the activity injectors.
         */
        public final CourseOverviewFragment injectCourseOverviewFragment(CourseOverviewFragment fragment) {
            PermissionFragmentMembersInjector.injectDataManager(fragment, getActivityInjectionHelper());
            CourseOverviewFragmentInjector.injectPresenter(fragment, courseOverviewPresenterProvider.get());
            // If the scheduler provider is null, the NullPointerException comes after the data
            // manager and presenter are already set. The fragment is then left partly injected.
            CourseOverviewFragmentInjector.injectSchedulerProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            CourseOverviewFragmentInjector.injectPreferenceHelper(fragment, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            return fragment;
        }

        /**
         * Standard activity sequence with the presenter from structuresSettingsPresenterProvider.
         */
        public final StructuresSettingsActivity injectStructuresSettingsActivity(StructuresSettingsActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            StructuresSettingsActivityInjector.injectPresenter(activity, structuresSettingsPresenterProvider.get());
            return activity;
        }

        /**
         * Forwarding override; the field writes for this fragment live in injectMaterialsFragment.
         */
        @Override
        public void inject(MaterialsFragment fragment) {
            injectMaterialsFragment(fragment);
        }

        @Override
        public void inject(LiveSessionActivity activity) {
            injectLiveSessionActivity(activity);
        }

        @Override
        public void inject(BatchDetailsActivity activity) {
            injectBatchDetailsActivity(activity);
        }

        @Override
        public void inject(RequestedStudentsActivity activity) {
            injectRequestedStudentsActivity(activity);
        }

        /**
         * Fragment sequence: data manager, then the BatchesPresenter from
         * batchesPresenterProvider. inject(BatchesFragment) below is its public entry point.
         */
        public final BatchesFragment injectBatchesFragment(BatchesFragment fragment) {
            PermissionFragmentMembersInjector.injectDataManager(fragment, getActivityInjectionHelper());
            BatchesFragmentInjector.injectPresenter(fragment, batchesPresenterProvider.get());
            return fragment;
        }

        /**
         * Standard activity sequence. The DeleteUserPresenter comes from cmsProvider.
         */
        public final DeleteUserActivity injectDeleteUserActivity(DeleteUserActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            DeleteUserActivityInjector.injectPresenter(activity, cmsProvider.get());
            return activity;
        }

        /**
         * Standard activity sequence. The OtpPresenter comes from topicProvider.
         */
        public final OtpActivity injectOtpActivity(OtpActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            OtpActivityInjector.injectPresenter(activity, topicProvider.get());
            return activity;
        }

        /**
         * Fragment sequence: data manager, then the presenter from
         * studentAttendancePresenterProvider.
         */
        public final StudentAttendanceFragment injectStudentAttendanceFragment(StudentAttendanceFragment fragment) {
            PermissionFragmentMembersInjector.injectDataManager(fragment, getActivityInjectionHelper());
            StudentAttendanceFragmentInjector.injectPresenter(fragment, studentAttendancePresenterProvider.get());
            return fragment;
        }

        /**
         * Forwarding override; the returned fragment is discarded because injection mutates it in
         * place.
         */
        @Override
        public void inject(AboutFragment fragment) {
            injectAboutFragment(fragment);
        }

        @Override
        public void inject(SearchStudentActivity activity) {
            injectSearchStudentActivity(activity);
        }

        @Override
        public void inject(StudentListActivity activity) {
            injectStudentListActivity(activity);
        }

        @Override
        public void inject(SelectTopicFragment fragment) {
            injectSelectTopicFragment(fragment);
        }

        /**
         * Only the data manager is written. No presenter or scheduler is passed to this fragment
         * here.
         */
        public final AccountFragment injectAccountFragment(AccountFragment fragment) {
            PermissionFragmentMembersInjector.injectDataManager(fragment, getActivityInjectionHelper());
            return fragment;
        }

        /**
         * Fragment sequence: data manager, then the WelleNiaMvpPresenter from settingsProvider3.
         */
        public final WelleNiaFragment injectWelleNiaFragment(WelleNiaFragment fragment) {
            PermissionFragmentMembersInjector.injectDataManager(fragment, getActivityInjectionHelper());
            WelleNiaFragmentInjector.injectPresenter(fragment, settingsProvider3.get());
            return fragment;
        }

        /**
         * Only the data manager is written for this fragment.
         */
        public final OtpFragment injectOtpFragment(OtpFragment fragment) {
            PermissionFragmentMembersInjector.injectDataManager(fragment, getActivityInjectionHelper());
            return fragment;
        }

        /**
         * Standard activity sequence. The presenter is injected after the four base members.
         */
        public final StudentBatchDetailsActivity injectStudentBatchDetailsActivity(StudentBatchDetailsActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            StudentBatchDetailsActivityInjector.injectPresenter(activity, studentBatchDetailsPresenterProvider.get());
            return activity;
        }

        /**
         * Forwarding override for the coupon help screen; the work is done in injectCouponHelp.
         */
        @Override
        public void inject(CouponHelp help) {
            injectCouponHelp(help);
        }

        @Override
        public void inject(ProfileDetailsFragment fragment) {
            injectProfileDetailsFragment(fragment);
        }

        @Override
        public void inject(CommonOnlinePayActivity activity) {
            injectCommonOnlinePayActivity(activity);
        }

        @Override
        public void inject(PerformanceFilterFragment fragment) {
            injectPerformanceFilterFragment(fragment);
        }

        /**
         * Only the data manager is written; this fragment gets no presenter from here.
         */
        public final HomeworkListFragment injectHomeworkListFragment(HomeworkListFragment fragment) {
            PermissionFragmentMembersInjector.injectDataManager(fragment, getActivityInjectionHelper());
            return fragment;
        }

        /**
         * Standard activity sequence. The final step injects a presenter through
         * DynamicScreenActivityInjector.
         */
        public final DynamicScreenActivity injectDynamicScreenActivity(DynamicScreenActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            DynamicScreenActivityInjector.injectPresenter(activity, dynamicScreenPresenterProvider.get());
            return activity;
        }

        /**
         * No presenter is set. After the data manager, only a null-checked scheduler provider is
         * written, through BatchOverviewFragmentInjector.
         */
        public final BatchOverviewFragment injectBatchOverviewFragment(BatchOverviewFragment fragment) {
            PermissionFragmentMembersInjector.injectDataManager(fragment, getActivityInjectionHelper());
            BatchOverviewFragmentInjector.injectSchedulerProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            return fragment;
        }

        /**
         * Fragment sequence: data manager, then the presenter through
         * StudentDashboardFragmentInjector.
         */
        public final StudentDashboardFragment injectStudentDashboardFragment(StudentDashboardFragment fragment) {
            PermissionFragmentMembersInjector.injectDataManager(fragment, getActivityInjectionHelper());
            StudentDashboardFragmentInjector.injectPresenter(fragment, studentDashboardPresenterProvider.get());
            return fragment;
        }

        /**
         * Public entry for OnlineBatchSettingsActivity. It runs injectOnlineBatchSettingsActivity
         * above and drops its return value.
         */
        @Override
        public void inject(OnlineBatchSettingsActivity activity) {
            injectOnlineBatchSettingsActivity(activity);
        }

        @Override
        public void inject(CreateClassActivity activity) {
            injectCreateClassActivity(activity);
        }

        @Override
        public void inject(EnquiriesActivity activity) {
            injectEnquiriesActivity(activity);
        }

        @Override
        public void inject(CreateBroadcastActivity activity) {
            injectCreateBroadcastActivity(activity);
        }

        /**
         * Standard activity sequence, ending with a presenter written through
         * CMSWebviewActivityInjector.
         */
        public final CMSWebviewActivity injectCMSWebviewActivity(CMSWebviewActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            CMSWebviewActivityInjector.injectPresenter(activity, cmsWebviewPresenterProvider.get());
            return activity;
        }

        /**
         * Fragment sequence: data manager, then the presenter through HelpFragmentInjector.
         */
        public final HelpFragment injectHelpFragment(HelpFragment fragment) {
            PermissionFragmentMembersInjector.injectDataManager(fragment, getActivityInjectionHelper());
            HelpFragmentInjector.injectPresenter(fragment, helpPresenterProvider.get());
            return fragment;
        }

        /**
         * Fragment sequence: data manager, then the presenter through PaidFragmentInjector.
         */
        public final PaidFragment injectPaidFragment(PaidFragment fragment) {
            PermissionFragmentMembersInjector.injectDataManager(fragment, getActivityInjectionHelper());
            PaidFragmentInjector.injectPresenter(fragment, paidPresenterProvider.get());
            return fragment;
        }

        /**
         * Standard activity sequence, ending with a presenter written through
         * StudentDetailsActivityInjector.
         */
        public final StudentDetailsActivity injectStudentDetailsActivity(StudentDetailsActivity activity) {
            ActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferenceHelper()));
            ActivityMembersInjector.injectActivityDependency(activity, ActivityModuleDependencyFactory.provide(activityModule));
            ActivityMembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
            StudentDetailsActivityInjector.injectPresenter(activity, studentDetailsPresenterProvider.get());
            return activity;
        }

        /**
         * Forwarding override; the matching injectX helper does the field writes.
         */
        @Override
        public void inject(ContentActivity activity) {
            injectContentActivity(activity);
        }

        @Override
        public void inject(CreateCoupon coupon) {
            injectCreateCoupon(coupon);
        }

        @Override
        public void inject(ChatWindowActivity activity) {
            injectChatWindowActivity(activity);
        }

        /**
         * Public entry for BatchesFragment, delegating to injectBatchesFragment. That helper
         * writes the data manager and then the BatchesPresenter.
         */
        @Override
        public void inject(BatchesFragment fragment) {
            injectBatchesFragment(fragment);
        }
    }
}
