/*
 * Wires presenters and shared helpers into the app's activities and fragments for one
 * activity-level Dagger component. initialize4 builds provider pairs. Each pair is a
 * concrete-presenter factory fed by three shared providers, then an interface-typed provider
 * produced through an ActivityModule factory and g.a.a.a. The injectX methods read those interface
 * providers with get() and hand the results to per-screen members injectors, after a common set of
 * base dependencies. The inject overrides are the component's entry points and delegate to the
 * matching injectX method, so initialize4 must run before any injection that reads a field it
 * assigns.
 */
package app.injection;

import co.classplus.app.ui.common.loginV2.OtpFragment;
import co.classplus.app.ui.common.surveymonkey.SMSurveyActivity;
import co.classplus.app.ui.common.userprofile.UserProfileActivity;
import co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity;
import co.classplus.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity;
import co.classplus.app.ui.common.videostore.courseListing.CourseListingActivity;
import co.classplus.app.ui.tutor.batchTimings.BatchTimingActivity;
import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;
import co.classplus.app.ui.tutor.batchdetails.students.BatchStudentFragment;
import co.classplus.app.ui.tutor.batchdetails.students.RequestedStudentsActivity;
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.classplus.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType;
import co.classplus.app.ui.tutor.couponManagement.couponListing.CouponListing;
import co.classplus.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses;
import co.classplus.app.ui.tutor.couponManagement.couponShare.CouponShare;
import co.classplus.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;
import co.classplus.app.ui.tutor.createclass.UpdateClassActivity;
import co.classplus.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.classplus.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.classplus.app.ui.tutor.home.HomeActivity;
import co.classplus.app.ui.tutor.referearn.ReferEarnActivity;
import co.classplus.app.ui.tutor.testdetails.testupdate.UpdateTestActivity;
import co.classplus.app.ui.tutor.upgradepro.UpgradeProTutorFragment;

import app.client.core.data.DataManager;
import app.client.core.injection.module.ActivityModule;
import app.client.core.injection.module.ActivityModule_ProvideActivityHelperFactory;
import app.client.core.injection.module.ActivityModule_ProvideBatchMembersPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideBatchesPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCategorySelectPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideChatPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideContentLibraryPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCouponCoursesPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCouponDetailsPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCouponFilterPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCouponHelpPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCouponHistoryPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCouponListingPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCouponPreviewPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCouponSelectedCoursesPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCouponSharePresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCouponStudentDetailsPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCouponStudentsPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCouponUsagePresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideCreateClassPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideHomeworkStudentsPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideLeadDetailPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideLeadListPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideLiveSessionPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideMarksPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideNotificationsPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvidePlayerPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideSharedContentPresenterFactory;
import app.client.core.injection.module.ActivityModule_ProvideWebViewPresenterFactory;
import app.ui.login.ActivityMembersInjector;
import app.ui.login.PermissionFragmentMembersInjector;
import app.category.select.CategorySelectPresenter;
import app.category.select.CategorySelectPresenterImpl;
import app.client.core.ui.common.category.select.CategorySelectPresenterImpl_Factory;
import app.category.select.CategorySelectView;
import app.client.core.ui.common.chat.ChatPresenter;
import app.client.core.ui.common.chat.ChatPresenterImpl;
import app.client.core.ui.common.chat.ChatPresenterImpl_Factory;
import app.client.core.ui.common.chat.ChatView;
import app.client.core.ui.common.content.library.ContentLibraryPresenter;
import app.client.core.ui.common.content.library.ContentLibraryPresenterImpl;
import app.client.core.ui.common.content.library.ContentLibraryPresenterImpl_Factory;
import app.client.core.ui.common.content.library.ContentLibraryView;
import app.client.core.ui.common.helper.FeatureHelper;
import app.client.core.ui.common.livesession.LiveSessionPresenter;
import app.client.core.ui.common.livesession.LiveSessionPresenterImpl;
import app.client.core.ui.common.livesession.LiveSessionPresenterImpl_Factory;
import app.client.core.ui.common.livesession.LiveSessionView;
import app.client.core.ui.common.notifications.NotificationsPresenter;
import app.client.core.ui.common.notifications.NotificationsPresenterImpl;
import app.client.core.ui.common.notifications.NotificationsPresenterImpl_Factory;
import app.client.core.ui.common.notifications.NotificationsView;
import app.client.core.ui.common.performance.marks.MarksPresenter;
import app.client.core.ui.common.performance.marks.MarksPresenterImpl;
import app.client.core.ui.common.performance.marks.MarksPresenterImpl_Factory;
import app.client.core.ui.common.performance.marks.MarksView;
import app.client.core.ui.common.player.PlayerPresenter;
import app.client.core.ui.common.player.PlayerPresenterImpl;
import app.client.core.ui.common.player.PlayerPresenterImpl_Factory;
import app.client.core.ui.common.player.SharedContentPresenter;
import app.client.core.ui.common.player.SharedContentPresenterImpl;
import app.client.core.ui.common.player.SharedContentPresenterImpl_Factory;
import app.client.core.ui.common.surveymonkey.SMSurveyActivity_MembersInjector;
import app.client.core.ui.common.userprofile.editparent.AddEditParentActivity_MembersInjector;
import app.client.core.ui.common.webview.WebViewPresenter;
import app.client.core.ui.common.webview.WebViewPresenterImpl;
import app.client.core.ui.common.webview.WebViewPresenterImpl_Factory;
import app.client.core.ui.sales.leads.detail.LeadDetailFragment;
import app.client.core.ui.sales.leads.detail.LeadDetailFragment_MembersInjector;
import app.client.core.ui.sales.leads.detail.LeadDetailPresenter;
import app.client.core.ui.sales.leads.detail.LeadDetailPresenterImpl;
import app.client.core.ui.sales.leads.detail.LeadDetailPresenterImpl_Factory;
import app.client.core.ui.sales.leads.list.LeadListPresenter;
import app.client.core.ui.sales.leads.list.LeadListPresenterImpl;
import app.client.core.ui.sales.leads.list.LeadListPresenterImpl_Factory;
import app.client.core.ui.sales.leads.list.LeadListView;
import app.client.core.ui.tutor.batchdetails.homework.TrackerView;
import app.client.core.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity_MembersInjector;
import app.client.core.ui.tutor.batchdetails.homework.slot.BatchSlotFragment;
import app.homework.students.HomeworkStudentsMvp;
import app.homework.students.HomeworkStudentsPresenter;
import app.client.core.ui.tutor.batchdetails.homework.students.HomeworkStudentsPresenter_Factory;
import app.homework.students.HomeworkStudentsView;
import app.client.core.ui.tutor.batchdetails.members.BatchMembersFragment;
import app.client.core.ui.tutor.batchdetails.members.BatchMembersPresenter;
import app.client.core.ui.tutor.batchdetails.members.BatchMembersPresenterImpl;
import app.client.core.ui.tutor.batchdetails.members.BatchMembersPresenterImpl_Factory;
import app.client.core.ui.tutor.batchdetails.members.BatchMembersView;
import app.batch.resources2.ResourcesFragment;
import app.client.core.ui.tutor.batches.BatchesPresenter;
import app.client.core.ui.tutor.batches.BatchesPresenterImpl;
import app.client.core.ui.tutor.batches.BatchesPresenterImpl_Factory;
import app.client.core.ui.tutor.batches.BatchesView;
import app.client.core.ui.tutor.couponManagement.couponCourses.CouponCoursesPresenter;
import app.client.core.ui.tutor.couponManagement.couponCourses.CouponCoursesPresenterImpl;
import app.client.core.ui.tutor.couponManagement.couponCourses.CouponCoursesPresenterImpl_Factory;
import app.client.core.ui.tutor.couponManagement.couponCourses.CouponCoursesView;
import app.client.core.ui.tutor.couponManagement.couponDetails.CouponDetailsPresenter;
import app.client.core.ui.tutor.couponManagement.couponDetails.CouponDetailsPresenterImpl;
import app.client.core.ui.tutor.couponManagement.couponDetails.CouponDetailsPresenterImpl_Factory;
import app.client.core.ui.tutor.couponManagement.couponDetails.CouponDetailsView;
import app.client.core.ui.tutor.couponManagement.couponFilter.CouponFilterPresenter;
import app.client.core.ui.tutor.couponManagement.couponFilter.CouponFilterPresenterImpl;
import app.client.core.ui.tutor.couponManagement.couponFilter.CouponFilterPresenterImpl_Factory;
import app.client.core.ui.tutor.couponManagement.couponFilter.CouponFilterView;
import app.client.core.ui.tutor.couponManagement.couponHelp.CouponHelpPresenter;
import app.client.core.ui.tutor.couponManagement.couponHelp.CouponHelpPresenterImpl;
import app.client.core.ui.tutor.couponManagement.couponHelp.CouponHelpPresenterImpl_Factory;
import app.client.core.ui.tutor.couponManagement.couponHistory.CouponHistoryPresenter;
import app.client.core.ui.tutor.couponManagement.couponHistory.CouponHistoryPresenterImpl;
import app.client.core.ui.tutor.couponManagement.couponHistory.CouponHistoryPresenterImpl_Factory;
import app.client.core.ui.tutor.couponManagement.couponHistory.CouponHistoryView;
import app.client.core.ui.tutor.couponManagement.couponListing.CouponListingPresenter;
import app.client.core.ui.tutor.couponManagement.couponListing.CouponListingPresenterImpl;
import app.client.core.ui.tutor.couponManagement.couponListing.CouponListingPresenterImpl_Factory;
import app.client.core.ui.tutor.couponManagement.couponListing.CouponListingView;
import app.client.core.ui.tutor.couponManagement.couponListing.CouponListing_MembersInjector;
import app.client.core.ui.tutor.couponManagement.couponPreview.CouponPreviewPresenter;
import app.client.core.ui.tutor.couponManagement.couponPreview.CouponPreviewPresenterImpl;
import app.client.core.ui.tutor.couponManagement.couponPreview.CouponPreviewPresenterImpl_Factory;
import app.client.core.ui.tutor.couponManagement.couponPreview.CouponPreviewView;
import app.client.core.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCoursesPresenter;
import app.client.core.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCoursesPresenterImpl_Factory;
import app.client.core.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCoursesView;
import app.client.core.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses_MembersInjector;
import app.client.core.ui.tutor.couponManagement.couponShare.CouponSharePresenterImpl_Factory;
import app.client.core.ui.tutor.couponManagement.couponShare.CouponShare_MembersInjector;
import app.client.core.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetailsPresenterImpl_Factory;
import app.client.core.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails_MembersInjector;
import app.client.core.ui.tutor.couponManagement.couponStudents.CouponStudentsPresenter;
import app.client.core.ui.tutor.couponManagement.couponStudents.CouponStudentsPresenterImpl;
import app.client.core.ui.tutor.couponManagement.couponStudents.CouponStudentsPresenterImpl_Factory;
import app.client.core.ui.tutor.couponManagement.couponStudents.CouponStudentsView;
import app.client.core.ui.tutor.couponManagement.couponUsage.CouponUsagePresenter;
import app.client.core.ui.tutor.couponManagement.couponUsage.CouponUsagePresenterImpl;
import app.client.core.ui.tutor.couponManagement.couponUsage.CouponUsagePresenterImpl_Factory;
import app.client.core.ui.tutor.couponManagement.couponUsage.CouponUsageView;
import app.client.core.ui.tutor.createclass.CreateClassPresenter;
import app.client.core.ui.tutor.createclass.CreateClassPresenterImpl;
import app.client.core.ui.tutor.createclass.CreateClassPresenterImpl_Factory;
import app.client.core.ui.tutor.createclass.CreateClassView;
import app.client.core.ui.tutor.createclass.UpdateClassActivity_MembersInjector;
import app.client.core.ui.tutor.enquiry.create.AddEnquiryActivity_MembersInjector;
import app.client.core.ui.tutor.home.HomeActivity_MembersInjector;
import app.client.core.ui.tutor.home.sections.HomeSection;
import app.client.core.ui.tutor.navigation.drawer.NavigationDrawerHelper;
import app.client.core.ui.tutor.testdetails.testupdate.UpdateTestActivity_MembersInjector;
import app.client.core.ui.tutor.upgradepro.UpgradeProTutorFragment_MembersInjector;
import app.client.core.utils.rx.SchedulerProvider;

import javax.inject.Provider;

/**
 * Outer holder class whose only shown content is the nested component implementation below.
 */
public final class DaggerAppComponent {

    /**
     * Implements AppComponent by keeping Provider fields for presenters and filling screen
     * instances through members injectors. Fields are public and non-final, so their values depend
     * on initialize4 having run. Each interface-typed presenter field is read at injection time,
     * not when the field is assigned.
     */
    public static final class ActivityComponentImpl implements AppComponent {

        /**
         * Provider of the CouponSelectedCourses presenter, typed by its interface. It is assigned
         * in initialize4 from encoderProvider and read by injectCouponSelectedCourses.
         */
        public Provider<CouponSelectedCoursesPresenter<CouponSelectedCoursesView>> offlineCacheProvider;
        /**
         * Concrete LeadListPresenterImpl provider built from appConfig, remoteConfigProvider and
         * disposableProvider. In this class body it is only read as the input for
         * settingsPresenterProvider.
         */
        public Provider<LeadListPresenterImpl<LeadListView>> courseSelectionProvider;
        /**
         * Interface-typed LeadList presenter provider, produced in initialize4 by passing
         * courseSelectionProvider through the ActivityModule lead list factory.
         */
        public Provider<LeadListPresenter<LeadListView>> settingsPresenterProvider;
        /**
         * Concrete LeadDetailPresenterImpl provider, the input for paymentPresenterProvider.
         */
        public Provider<LeadDetailPresenterImpl<?>> chatPresenterProvider;
        /**
         * LeadDetail presenter provider read by injectLeadDetail, so a LeadDetailFragment gets
         * whatever presenter its get() returns at injection time.
         */
        public Provider<LeadDetailPresenter<?>> paymentPresenterProvider;
        /**
         * Concrete NotificationsPresenterImpl provider, the source wrapped into
         * injectNotificationPanel.
         */
        public Provider<NotificationsPresenterImpl<NotificationsView>> landingProvider;
        /**
         * Interface-typed notifications presenter provider, assigned in initialize4 right after
         * landingProvider.
         */
        public Provider<NotificationsPresenter<NotificationsView>> injectNotificationPanel;
        /**
         * Concrete CouponHelpPresenterImpl provider with a wildcard view type; it feeds
         * couponHelpPresenter.
         */
        public Provider<CouponHelpPresenterImpl<?>> genericPresenterProvider;
        /**
         * Interface-typed coupon help presenter provider built from genericPresenterProvider.
         */
        public Provider<CouponHelpPresenter<?>> couponHelpPresenter;
        /**
         * Concrete CategorySelectPresenterImpl provider, the input for categoryProvider.
         */
        public Provider<CategorySelectPresenterImpl<CategorySelectView>> injectOfflineDownload;
        /**
         * Interface-typed category select presenter provider, produced through ActivityModule's
         * category select factory.
         */
        public Provider<CategorySelectPresenter<CategorySelectView>> categoryProvider;
        /**
         * Provider of the concrete HomeworkStudentsPresenter class; unlike the other pairs, its
         * factory is named without an Impl suffix.
         */
        public Provider<HomeworkStudentsPresenter<HomeworkStudentsView>> injectOnlineBatchDetail;
        /**
         * HomeworkStudents presenter typed by the HomeworkStudentsMvp interface, built from
         * injectOnlineBatchDetail.
         */
        public Provider<HomeworkStudentsMvp<HomeworkStudentsView>> broadcastPresenter;
        /**
         * Concrete PlayerPresenterImpl provider, the input for sessionPresenter.
         */
        public Provider<PlayerPresenterImpl<?>> onlinePlayerPresenter;
        /**
         * Interface-typed player presenter provider built through ActivityModule's player factory.
         */
        public Provider<PlayerPresenter<?>> sessionPresenter;
        /**
         * Concrete WebViewPresenterImpl provider, the input for webViewProvider.
         */
        public Provider<WebViewPresenterImpl<?>> otpPresenter;
        /**
         * Interface-typed web view presenter provider, assigned after otpPresenter in initialize4.
         */
        public Provider<WebViewPresenter<?>> webViewProvider;
        /**
         * Concrete ContentLibraryPresenterImpl provider; it is the first provider initialize4
         * assigns.
         */
        public Provider<ContentLibraryPresenterImpl<ContentLibraryView>> dynamicScreenProvider;
        /**
         * Concrete SharedContentPresenterImpl provider, the input for paidProvider.
         */
        public Provider<SharedContentPresenterImpl<?>> sharedProvider;
        /**
         * Interface-typed content library presenter provider built from dynamicScreenProvider.
         */
        public Provider<ContentLibraryPresenter<ContentLibraryView>> feeFragmentPresenter;
        /**
         * Interface-typed shared content presenter provider built from sharedProvider.
         */
        public Provider<SharedContentPresenter<?>> paidProvider;
        /**
         * Concrete BatchesPresenterImpl provider, the input for batchProvider.
         */
        public Provider<BatchesPresenterImpl<BatchesView>> editEnquiryProvider;
        /**
         * Interface-typed batches presenter provider produced by ActivityModule's batches factory.
         */
        public Provider<BatchesPresenter<BatchesView>> batchProvider;
        /**
         * Concrete CreateClassPresenterImpl provider, the input for inboxRepository.
         */
        public Provider<CreateClassPresenterImpl<CreateClassView>> homeworkEditProvider;
        /**
         * CreateClass presenter provider read by injectUpdateClassActivity. The
         * UpdateClassActivity presenter therefore comes from the create class pair.
         */
        public Provider<CreateClassPresenter<CreateClassView>> inboxRepository;
        /**
         * Concrete BatchMembersPresenterImpl provider, the input for studentParentProvider.
         */
        public Provider<BatchMembersPresenterImpl<BatchMembersView>> profileEditProvider;
        /**
         * Interface-typed batch members presenter provider built through ActivityModule.
         */
        public Provider<BatchMembersPresenter<BatchMembersView>> studentParentProvider;
        /**
         * Concrete MarksPresenterImpl provider, the input for downloadManagerProvider.
         */
        public Provider<MarksPresenterImpl<MarksView>> marksProvider;
        /**
         * Interface-typed marks presenter provider built from marksProvider.
         */
        public Provider<MarksPresenter<MarksView>> downloadManagerProvider;
        /**
         * Concrete LiveSessionPresenterImpl provider, the input for liveSessionProvider2.
         */
        public Provider<LiveSessionPresenterImpl<LiveSessionView>> batchProvider2;
        /**
         * Interface-typed live session presenter provider built through ActivityModule's live
         * session factory.
         */
        public Provider<LiveSessionPresenter<LiveSessionView>> liveSessionProvider2;
        /**
         * DataManager provider passed as the first argument to every concrete presenter factory in
         * initialize4. It must be assigned before initialize4 runs, because each factory receives
         * the field's value at that moment.
         */
        public Provider<DataManager> appConfig;
        /**
         * Concrete ChatPresenterImpl provider, the input for chatProvider2.
         */
        public Provider<ChatPresenterImpl<ChatView>> couponProvider3;
        /**
         * SchedulerProvider provider passed as the second argument to every concrete presenter
         * factory in initialize4. Like appConfig, its value is captured when initialize4 runs.
         */
        public Provider<SchedulerProvider> remoteConfigProvider;
        /**
         * Interface-typed chat presenter provider built from couponProvider3.
         */
        public Provider<ChatPresenter<ChatView>> chatProvider2;
        /**
         * Concrete CouponFilterPresenterImpl provider, the input for filterPresenterProvider.
         */
        public Provider<CouponFilterPresenterImpl<CouponFilterView>> enquiryProvider2;
        /**
         * Interface-typed coupon filter presenter provider built through ActivityModule.
         */
        public Provider<CouponFilterPresenter<CouponFilterView>> filterPresenterProvider;
        /**
         * Provider of i.e.a0.a, passed as the third argument to every concrete presenter factory
         * in initialize4. It has the same ordering rule as appConfig and remoteConfigProvider.
         */
        public Provider<i.e.a0.a> disposableProvider;
        /**
         * Concrete CouponHistoryPresenterImpl provider, the input for couponProvider4.
         */
        public Provider<CouponHistoryPresenterImpl<CouponHistoryView>> feeRecordProvider;
        /**
         * Interface-typed coupon history presenter provider.
         */
        public Provider<CouponHistoryPresenter<CouponHistoryView>> couponProvider4;
        /**
         * Concrete CouponUsagePresenterImpl provider, the input for quotaProvider.
         */
        public Provider<CouponUsagePresenterImpl<CouponUsageView>> homeworkProvider3;
        /**
         * Interface-typed coupon usage presenter provider.
         */
        public Provider<CouponUsagePresenter<CouponUsageView>> quotaProvider;
        /**
         * Concrete CouponCoursesPresenterImpl provider, the input for paperProvider.
         */
        public Provider<CouponCoursesPresenterImpl<CouponCoursesView>> commentProvider;
        /**
         * Interface-typed coupon courses presenter provider.
         */
        public Provider<CouponCoursesPresenter<CouponCoursesView>> paperProvider;
        /**
         * Concrete CouponListingPresenterImpl provider, the input for invoiceProvider.
         */
        public Provider<CouponListingPresenterImpl<CouponListingView>> feeProvider;
        /**
         * CouponListing presenter provider read by injectCouponListing.
         */
        public Provider<CouponListingPresenter<CouponListingView>> invoiceProvider;
        /**
         * Concrete CouponPreviewPresenterImpl provider, the input for couponDetailsProvider.
         */
        public Provider<CouponPreviewPresenterImpl<CouponPreviewView>> couponDetailsPresenterProvider;
        public Provider<FeatureHelper> featureHelperProvider;
        /**
         * Interface-typed coupon preview presenter provider built from
         * couponDetailsPresenterProvider.
         */
        public Provider<CouponPreviewPresenter<CouponPreviewView>> couponDetailsProvider;
        /**
         * Concrete CouponStudentsPresenterImpl provider, the input for errorProvider.
         */
        public Provider<CouponStudentsPresenterImpl<CouponStudentsView>> messageRepoProvider;
        /**
         * Interface-typed coupon students presenter provider.
         */
        public Provider<CouponStudentsPresenter<CouponStudentsView>> errorProvider;
        public Provider<HomeSection> homeSectionProvider;
        /**
         * Concrete CouponDetailsPresenterImpl provider, the input for digitalProvider.
         */
        public Provider<CouponDetailsPresenterImpl<CouponDetailsView>> digitalListProvider;
        /**
         * Interface-typed coupon details presenter provider, the last pair of fields declared.
         */
        public Provider<CouponDetailsPresenter<CouponDetailsView>> digitalProvider;

        /**
         * Builds each presenter pair in two steps. First a concrete factory is created over
         * appConfig, remoteConfigProvider and disposableProvider. That factory is then passed with
         * activityModuleParam to the matching ActivityModule factory, and the result goes through
         * g.a.a.a. The order inside each pair matters: the second line reads the field the first
         * line just set, so swapping them passes null. Calling this before appConfig,
         * remoteConfigProvider or disposableProvider are set leaves null inside every factory
         * built here.
         */
        public final void initialize4(final ActivityModule activityModuleParam, final ApplicationComponent batchStudentFragmentModuleParam) {
            // Example of the pattern: dynamicScreenProvider becomes a ContentLibraryPresenterImpl
            // factory over the three shared providers. feeFragmentPresenter then wraps it via the
            // module, so injecting a content library screen calls feeFragmentPresenter.get().
            this.dynamicScreenProvider = ContentLibraryPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.feeFragmentPresenter = g.a.a.a(ActivityModule_ProvideContentLibraryPresenterFactory.create(activityModuleParam, this.dynamicScreenProvider));
            this.editEnquiryProvider = BatchesPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.batchProvider = g.a.a.a(ActivityModule_ProvideBatchesPresenterFactory.create(activityModuleParam, this.editEnquiryProvider));
            this.homeworkEditProvider = CreateClassPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            // inboxRepository is the provider later read by injectUpdateClassActivity.
            this.inboxRepository = g.a.a.a(ActivityModule_ProvideCreateClassPresenterFactory.create(activityModuleParam, this.homeworkEditProvider));
            this.profileEditProvider = BatchMembersPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.studentParentProvider = g.a.a.a(ActivityModule_ProvideBatchMembersPresenterFactory.create(activityModuleParam, this.profileEditProvider));
            this.marksProvider = MarksPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.downloadManagerProvider = g.a.a.a(ActivityModule_ProvideMarksPresenterFactory.create(activityModuleParam, this.marksProvider));
            this.batchProvider2 = LiveSessionPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.liveSessionProvider2 = g.a.a.a(ActivityModule_ProvideLiveSessionPresenterFactory.create(activityModuleParam, this.batchProvider2));
            this.couponProvider3 = ChatPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.chatProvider2 = g.a.a.a(ActivityModule_ProvideChatPresenterFactory.create(activityModuleParam, this.couponProvider3));
            this.enquiryProvider2 = CouponFilterPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.filterPresenterProvider = g.a.a.a(ActivityModule_ProvideCouponFilterPresenterFactory.create(activityModuleParam, this.enquiryProvider2));
            this.feeRecordProvider = CouponHistoryPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.couponProvider4 = g.a.a.a(ActivityModule_ProvideCouponHistoryPresenterFactory.create(activityModuleParam, this.feeRecordProvider));
            this.homeworkProvider3 = CouponUsagePresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.quotaProvider = g.a.a.a(ActivityModule_ProvideCouponUsagePresenterFactory.create(activityModuleParam, this.homeworkProvider3));
            this.commentProvider = CouponCoursesPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.paperProvider = g.a.a.a(ActivityModule_ProvideCouponCoursesPresenterFactory.create(activityModuleParam, this.commentProvider));
            this.feeProvider = CouponListingPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            // invoiceProvider is the provider read by injectCouponListing, so the CouponListing
            // screen's presenter traces back to CouponListingPresenterImpl_Factory through
            // feeProvider.
            this.invoiceProvider = g.a.a.a(ActivityModule_ProvideCouponListingPresenterFactory.create(activityModuleParam, this.feeProvider));
            this.couponDetailsPresenterProvider = CouponPreviewPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.couponDetailsProvider = g.a.a.a(ActivityModule_ProvideCouponPreviewPresenterFactory.create(activityModuleParam, this.couponDetailsPresenterProvider));
            this.messageRepoProvider = CouponStudentsPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.errorProvider = g.a.a.a(ActivityModule_ProvideCouponStudentsPresenterFactory.create(activityModuleParam, this.messageRepoProvider));
            this.digitalListProvider = CouponDetailsPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.digitalProvider = g.a.a.a(ActivityModule_ProvideCouponDetailsPresenterFactory.create(activityModuleParam, this.digitalListProvider));
            // courseInfoProvider and animationProvider form the CouponShare pair;
            // injectCouponShare reads animationProvider.
            this.courseInfoProvider = CouponSharePresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.animationProvider = g.a.a.a(ActivityModule_ProvideCouponSharePresenterFactory.create(activityModuleParam, this.courseInfoProvider));
            // galleryProvider and injectMemberItems form the CouponStudentDetails pair;
            // injectCouponStudentDetails2 reads injectMemberItems.
            this.galleryProvider = CouponStudentDetailsPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.injectMemberItems = g.a.a.a(ActivityModule_ProvideCouponStudentDetailsPresenterFactory.create(activityModuleParam, this.galleryProvider));
            // encoderProvider and offlineCacheProvider form the CouponSelectedCourses pair used by
            // injectCouponSelectedCourses.
            this.encoderProvider = CouponSelectedCoursesPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.offlineCacheProvider = g.a.a.a(ActivityModule_ProvideCouponSelectedCoursesPresenterFactory.create(activityModuleParam, this.encoderProvider));
            this.courseSelectionProvider = LeadListPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.settingsPresenterProvider = g.a.a.a(ActivityModule_ProvideLeadListPresenterFactory.create(activityModuleParam, this.courseSelectionProvider));
            // paymentPresenterProvider, built on the next line, is the presenter source for
            // injectLeadDetail.
            this.chatPresenterProvider = LeadDetailPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.paymentPresenterProvider = g.a.a.a(ActivityModule_ProvideLeadDetailPresenterFactory.create(activityModuleParam, this.chatPresenterProvider));
            this.landingProvider = NotificationsPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.injectNotificationPanel = g.a.a.a(ActivityModule_ProvideNotificationsPresenterFactory.create(activityModuleParam, this.landingProvider));
            this.genericPresenterProvider = CouponHelpPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.couponHelpPresenter = g.a.a.a(ActivityModule_ProvideCouponHelpPresenterFactory.create(activityModuleParam, this.genericPresenterProvider));
            this.injectOfflineDownload = CategorySelectPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.categoryProvider = g.a.a.a(ActivityModule_ProvideCategorySelectPresenterFactory.create(activityModuleParam, this.injectOfflineDownload));
            // This pair uses HomeworkStudentsPresenter_Factory and the HomeworkStudentsMvp
            // interface, but follows the same three-argument, module-wrapped shape as the rest.
            this.injectOnlineBatchDetail = HomeworkStudentsPresenter_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.broadcastPresenter = g.a.a.a(ActivityModule_ProvideHomeworkStudentsPresenterFactory.create(activityModuleParam, this.injectOnlineBatchDetail));
            this.onlinePlayerPresenter = PlayerPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.sessionPresenter = g.a.a.a(ActivityModule_ProvidePlayerPresenterFactory.create(activityModuleParam, this.onlinePlayerPresenter));
            this.otpPresenter = WebViewPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.webViewProvider = g.a.a.a(ActivityModule_ProvideWebViewPresenterFactory.create(activityModuleParam, this.otpPresenter));
            // The shared content pair is assigned last, so nothing else in this method depends on
            // its order.
            this.sharedProvider = SharedContentPresenterImpl_Factory.create(this.appConfig, this.remoteConfigProvider, this.disposableProvider);
            this.paidProvider = g.a.a.a(ActivityModule_ProvideSharedContentPresenterFactory.create(activityModuleParam, this.sharedProvider));
        }

        /**
         * Fills a CouponListing screen: first the four base activity dependencies, then its
         * presenter. It returns the same instance so callers can chain or ignore the result.
         */
        public final CouponListing injectCouponListing(CouponListing instance) {
            // The four ActivityMembersInjector calls that follow are the base steps shared by most
            // activity injectors here. They set the DataManager and event tracker from
            // appComponent (each passed through g.a.d_2.d), the activity helper from
            // activityModule, and the view model factory from getActivityInjectionHelper.
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            // Calls get() on invoiceProvider at injection time, so initialize4 must already have
            // run or this throws NullPointerException.
            CouponListing_MembersInjector.injectPresenter(instance, this.invoiceProvider.get());
            return instance;
        }

        /**
         * HomeActivity gets the base activity dependencies plus a navigation helper, but no
         * presenter.
         */
        public final HomeActivity injectHomeActivity(HomeActivity instance) {
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            // A new NavigationDrawerHelper is constructed on every call, so two injections never
            // share one helper.
            HomeActivity_MembersInjector.injectNavigationHelper(instance, new NavigationDrawerHelper());
            return instance;
        }

        /**
         * RequestedStudentsActivity receives only the four base activity dependencies, with no
         * screen-specific presenter.
         */
        public final RequestedStudentsActivity injectRequestedStudentsActivity(RequestedStudentsActivity instance) {
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            return instance;
        }

        /**
         * Fills UpdateClassActivity with the base dependencies and a presenter from the create
         * class pair.
         */
        public final UpdateClassActivity injectUpdateClassActivity(UpdateClassActivity instance) {
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            // inboxRepository is the CreateClass presenter provider built in initialize4 from
            // homeworkEditProvider.
            UpdateClassActivity_MembersInjector.injectPresenter(instance, inboxRepository.get());
            return instance;
        }

        /**
         * Component entry point for ResourcesFragment. It delegates to injectTutorTrack and drops
         * the returned instance, since the fragment is filled in place.
         */
        @Override
        public void inject(ResourcesFragment fragment) {
            injectTutorTrack(fragment);
        }

        /**
         * Component entry point for OtpFragment, forwarding to injectOtpFragment.
         */
        @Override
        public void inject(OtpFragment fragment) {
            injectOtpFragment(fragment);
        }

        /**
         * Component entry point for CourseListingActivity, forwarding to injectCourseListing.
         */
        @Override
        public void inject(CourseListingActivity activity) {
            injectCourseListing(activity);
        }

        /**
         * Component entry point for UserProfileActivity, forwarding to injectUserProfile.
         */
        @Override
        public void inject(UserProfileActivity activity) {
            injectUserProfile(activity);
        }

        /**
         * AddContactManuallyActivity receives only the four base activity dependencies.
         */
        public final AddContactManuallyActivity injectAddContactManuallyActivity(AddContactManuallyActivity instance) {
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            return instance;
        }

        /**
         * Fills CouponSelectedCourses with the base dependencies and the coupon selected courses
         * presenter.
         */
        public final CouponSelectedCourses injectCouponSelectedCourses(CouponSelectedCourses instance) {
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            // offlineCacheProvider is set in initialize4 from encoderProvider, so this get()
            // depends on initialize4 having run.
            CouponSelectedCourses_MembersInjector.injectPresenter(instance, this.offlineCacheProvider.get());
            return instance;
        }

        /**
         * Fragment injectors such as this one set only the view model factory, through
         * PermissionFragmentMembersInjector, and skip the activity base steps.
         */
        public final BatchSlotFragment injectBatchSlot(BatchSlotFragment instance) {
            PermissionFragmentMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            return instance;
        }

        /**
         * Used by inject(ResourcesFragment); like injectBatchSlot, it sets only the view model
         * factory.
         */
        public final ResourcesFragment injectTutorTrack(ResourcesFragment instance) {
            PermissionFragmentMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            return instance;
        }

        /**
         * Fills UpdateTestActivity with the base dependencies and a presenter from
         * contentListPresenter.
         */
        public final UpdateTestActivity injectUpdateTestActivity(UpdateTestActivity instance) {
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            // initialize4 does not assign contentListPresenter, so it must be set by another
            // initialization step before this runs, or get() throws NullPointerException.
            UpdateTestActivity_MembersInjector.injectPresenter(instance, this.contentListPresenter.get());
            return instance;
        }

        /**
         * Component entry point for CourseResellPermissionsActivity, forwarding to
         * injectCourseResellPermissions.
         */
        @Override
        public void inject(CourseResellPermissionsActivity activity) {
            injectCourseResellPermissions(activity);
        }

        /**
         * This override is named inject2 rather than inject, so it must be called by that name for
         * BatchMembersFragment. It forwards to injectBatchTutor.
         */
        @Override
        public void inject2(BatchMembersFragment tutorTrack) {
            injectBatchTutor(tutorTrack);
        }

        /**
         * Component entry point for EditStudentParentActivity, forwarding to
         * injectEditStudentParentActivity.
         */
        @Override
        public void inject(EditStudentParentActivity editStudentParentActivity) {
            injectEditStudentParentActivity(editStudentParentActivity);
        }

        /**
         * Component entry point for LeadDetailFragment, forwarding to injectLeadDetail in this
         * class.
         */
        @Override
        public void inject(LeadDetailFragment leadDetailFragment) {
            injectLeadDetail(leadDetailFragment);
        }

        /**
         * Fills AddEditParentActivity with the base dependencies and a presenter from
         * quizResultProvider.
         */
        public final AddEditParentActivity injectAddEditParentActivity(AddEditParentActivity instance) {
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            // quizResultProvider is not among the fields initialize4 assigns, so it must already
            // hold a provider when this runs.
            AddEditParentActivity_MembersInjector.injectPresenter(instance, this.quizResultProvider.get());
            return instance;
        }

        /**
         * Fills CouponShare with the base dependencies and the coupon share presenter.
         */
        public final CouponShare injectCouponShare(CouponShare instance) {
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            // animationProvider is assigned in initialize4 by wrapping courseInfoProvider, the
            // CouponSharePresenterImpl factory.
            CouponShare_MembersInjector.injectPresenter(instance, this.animationProvider.get());
            return instance;
        }

        /**
         * Fills HomeworkDetailActivity with the base dependencies and a presenter from
         * homeworkDetailPresenter.
         */
        public final HomeworkDetailActivity injectHomeworkDetailActivity(HomeworkDetailActivity instance) {
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            // homeworkDetailPresenter is not set by initialize4; it must be assigned before this
            // call.
            HomeworkDetailActivity_MembersInjector.injectPresenter(instance, this.homeworkDetailPresenter.get());
            return instance;
        }

        /**
         * Fragment injector that, beyond the view model factory, also sets the LeadDetail
         * presenter.
         */
        public final LeadDetailFragment injectLeadDetail(LeadDetailFragment instance) {
            PermissionFragmentMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            // paymentPresenterProvider wraps chatPresenterProvider, the LeadDetailPresenterImpl
            // factory built in initialize4.
            LeadDetailFragment_MembersInjector.injectPresenter(instance, this.paymentPresenterProvider.get());
            return instance;
        }

        /**
         * UpgradeProTutorFragment gets only a DataManager, through its own members injector rather
         * than ActivityMembersInjector or PermissionFragmentMembersInjector.
         */
        public final UpgradeProTutorFragment injectUpgradeProTutorFragment(UpgradeProTutorFragment instance) {
            UpgradeProTutorFragment_MembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            return instance;
        }

        /**
         * Component entry point for BatchStudentFragment, forwarding to
         * injectBatchStudentFragment.
         */
        @Override
        public void inject(BatchStudentFragment batchStudentFragment) {
            injectBatchStudentFragment(batchStudentFragment);
        }

        /**
         * Component entry point for BatchTimingActivity, forwarding to injectBatchTimingActivity.
         */
        @Override
        public void inject(BatchTimingActivity batchTimingActivity) {
            injectBatchTimingActivity(batchTimingActivity);
        }

        /**
         * Component entry point for ReferEarnActivity, forwarding to injectReferEarnActivity.
         */
        @Override
        public void inject(ReferEarnActivity referEarnActivity) {
            injectReferEarnActivity(referEarnActivity);
        }

        /**
         * Component entry point for CouponCreateDiscountType, forwarding to
         * injectCouponCreateDiscountType.
         */
        @Override
        public void inject(CouponCreateDiscountType activity) {
            injectCouponCreateDiscountType(activity);
        }

        /**
         * Fills AddEnquiryActivity with the base dependencies and a presenter from
         * injectRecipientDetails.
         */
        public final AddEnquiryActivity injectAddEnquiryActivity(AddEnquiryActivity instance) {
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            // injectRecipientDetails is read with get() here but is not assigned in initialize4,
            // so it must be set beforehand.
            AddEnquiryActivity_MembersInjector.injectPresenter(instance, this.injectRecipientDetails.get());
            return instance;
        }

        /**
         * Fills CouponStudentDetails with the base dependencies and the coupon student details
         * presenter.
         */
        public final CouponStudentDetails injectCouponStudentDetails2(CouponStudentDetails instance) {
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            // injectMemberItems is the module-wrapped provider over galleryProvider, the
            // CouponStudentDetailsPresenterImpl factory from initialize4.
            CouponStudentDetails_MembersInjector.injectPresenter(instance, this.injectMemberItems.get());
            return instance;
        }

        /**
         * TrackerView is filled like the other fragments here, with only the view model factory
         * from getActivityInjectionHelper.
         */
        public final TrackerView injectTutorSession(TrackerView instance) {
            PermissionFragmentMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            return instance;
        }

        /**
         * Fills SMSurveyActivity with the base dependencies and a presenter from contactsProvider.
         */
        public final SMSurveyActivity injectSMSurveyActivity(SMSurveyActivity instance) {
            ActivityMembersInjector.injectDataManager(instance, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectActivityHelper(instance, ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(this.activityModule));
            ActivityMembersInjector.injectViewModelFactory(instance, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventTracker(instance, g.a.d_2.d(this.appComponent.eventTracker()));
            // contactsProvider is not among the providers initialize4 builds, so whatever assigns
            // it must run before this injection or get() throws NullPointerException.
            SMSurveyActivity_MembersInjector.injectPresenter(instance, this.contactsProvider.get());
            return instance;
        }
    }
}
