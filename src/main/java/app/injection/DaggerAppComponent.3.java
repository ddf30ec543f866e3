/*
 * Fills already created screens (activities and fragments) with their dependencies by hand. Each
 * injectX method writes shared services and a screen presenter into the given object through
 * static injector helpers, then returns that same object. Shared services come from appComponent
 * (data manager, event bus, application) and activityModule (context). Presenters and helpers come
 * from the public Provider fields, which must be assigned before any injection that reads them.
 * The AppComponent inject overrides are thin entry points that forward to these helpers and drop
 * the returned instance, so the caller's object is filled in place.
 */
package app.injection;

import android.app.Application;
import app.category.select.CategorySelectPresenter;
import app.category.select.CategorySelectPresenterImpl;
import app.category.select.CategorySelectView;
import app.injection.module.ActivityModule;
import app.injection.module.ContextModule;
import app.ui.common.credit.CreditManagementActivityInjector;
import app.ui.common.credit.info.CreditInfoActivityInjector;
import app.ui.common.credit.info.CreditInfoPresenter;
import app.ui.common.credit.info.CreditInfoView;
import app.ui.common.grading.CustomGradingActivityInjector;
import app.ui.common.notifications.create.CreateNotificationsActivityInjector;
import app.ui.common.notifications.create.NotificationPresenter;
import e.a.a.u.c.notifysms.NotificationPresenterImpl;
import app.ui.common.notifications.create.NotificationView;
import app.ui.common.notifications.create.recipients.NotificationRecipientsActivityInjector;
import e.a.a.u.c.notifysms.recipients.RecipientsPresenter;
import e.a.a.u.c.notifysms.recipients.RecipientsView;
import notification.panel.NotificationListFragment;
import app.ui.common.notifications.receive.NotificationListFragmentInjector;
import app.ui.common.notifications.receive.NotificationListPresenter;
import app.ui.common.notifications.receive.NotificationListView;
import app.ui.common.notifications.receive.NotificationPanelActivityInjector;
import app.ui.common.notifications.review.ReviewPresenter;
import app.ui.common.notifications.review.ReviewPresenterImpl;
import app.ui.common.notifications.review.ReviewView;
import app.ui.common.offline.download.OfflineDownloadActivityInjector;
import app.ui.common.offline.download.OfflineDownloadFilesActivityInjector;
import app.ui.common.offline.download.OfflineDownloadPresenter;
import app.ui.common.offline.download.OfflineDownloadView;
import app.ui.common.profile.courses.ProfileCoursesPresenter;
import app.ui.common.profile.courses.ProfileCoursesView;
import app.ui.common.profile.details.ProfileDetailsFragment;
import app.ui.common.profile.details.ProfileDetailsFragmentInjector;
import app.ui.common.profile.details.ProfileDetailsPresenter;
import app.ui.common.profile.details.ProfileDetailsView;
import app.ui.common.recommendcourse.RecommendCoursePresenter;
import app.ui.common.recommendcourse.RecommendCourseView;
import app.ui.common.select.SelectPresenter;
import app.ui.common.select.SelectPresenterImpl;
import app.ui.common.select.SelectView;
import app.ui.common.video.player.VideoPlayerPresenter;
import app.ui.common.video.player.VideoPlayerView;
import app.ui.common.videostore.batchdetail.OnlineBatchDetailActivityInjector;
import app.ui.common.videostore.home.store.StoreHomePresenter;
import app.ui.common.videostore.home.store.StoreHomePresenterImpl;
import app.ui.common.videostore.home.store.StoreHomeView;
import app.ui.common.videostore.tabs.more.StoreTabPresenter;
import app.ui.common.videostore.tabs.more.StoreTabPresenterImpl;
import app.ui.common.videostore.tabs.more.StoreTabView;
import app.ui.common.videostore.util.StoreHelper;
import app.ui.login.ActivityMembersInjector;
import app.ui.login.MvpPresenter;
import app.ui.login.MvpView;
import app.ui.login.PermissionFragmentMembersInjector;
import app.ui.parent.home.tabs.ParentHomePresenter;
import app.ui.sms.recharge.LiveSmsMvpPresenter;
import app.ui.sms.recharge.LiveSmsMvpView;
import app.ui.sms.recharge.SmsRechargeActivityInjector;
import app.ui.student.cms.question.SingleQuesFragmentInjector;
import app.ui.student.cms.question.SingleQuesPresenter;
import app.ui.student.cms.solutions.SolutionsActivityInjector;
import app.ui.student.cms.solutions.SolutionsPresenter;
import app.ui.student.cms.solutions.SolutionsView;
import app.ui.student.course.lesson.CourseLessonPresenter;
import app.ui.student.course.lesson.CourseLessonView;
import app.ui.tutor.batchdetails.attendance.BatchAttendanceHelper;
import app.ui.tutor.batchdetails.content.folder.items.FolderItemsHelper;
import app.ui.tutor.batchdetails.overview.chat.ChatRoomPresenter;
import app.ui.tutor.batchdetails.overview.chat.ChatRoomView;
import app.ui.tutor.batchdetails.overview.data.BatchRepository;
import app.ui.tutor.batchdetails.settings.BatchSettingsActivityInjector;
import tutor.batch.tests.BatchTestsFragment;
import app.ui.tutor.batchdetails.tests.BatchTestsFragmentInjector;
import app.ui.tutor.composemessage.CreateMessageActivityInjector;
import app.ui.tutor.composemessage.CreateMessagePresenter;
import app.ui.tutor.composemessage.CreateMessageView;
import app.ui.tutor.createbatch.batchinfo.BatchInfoFragmentInjector;
import app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl;
import app.ui.tutor.createbatch.batchinfo.BatchInfoView;
import app.ui.tutor.createtest.CreateTestActivityInjector;
import app.ui.tutor.createtest.CreateTestPresenter;
import app.ui.tutor.createtest.CreateTestView;
import app.ui.tutor.dashboard.fees.unpaid.UnpaidPresenter;
import app.ui.tutor.dashboard.fees.unpaid.UnpaidView;
import app.ui.tutor.dashboard.home.DashboardHelper;
import app.ui.tutor.feemanagement.couponhelp.CouponHelpPresenter;
import app.ui.tutor.feemanagement.couponhelp.CouponHelpPresenterImpl;
import app.ui.tutor.feemanagement.ezcredit.EzCreditPresenter;
import app.ui.tutor.feemanagement.ezcredit.EzCreditView;
import app.ui.tutor.feemanagement.structure.list.StructurePresenter;
import app.ui.tutor.feemanagement.structure.list.StructureView;
import app.ui.tutor.payments.installments.InstallmentsPresenter;
import app.ui.tutor.payments.installments.InstallmentsPresenterImpl;
import app.ui.tutor.payments.installments.InstallmentsView;
import app.ui.tutor.payments.structure.FeeStructurePresenter;
import app.ui.tutor.payments.structure.FeeStructureView;
import app.ui.tutor.timetable.TimetablePresenter;
import app.ui.tutor.timetable.TimetablePresenterImpl;
import app.ui.tutor.timetable.TimetableView;
import app.videostore.courses.ui.CoursesTabFragment;
import co.classplus.app.ui.common.chat.chatwindow.ShowAllFiltersActivity;
import co.classplus.app.ui.common.creditmanagement.CreditManagementActivity;
import co.classplus.app.ui.common.creditmanagement.info.CreditInfoActivity;
import co.classplus.app.ui.common.customgrading.CustomGradingActivity;
import co.classplus.app.ui.common.notifications.create.CreateNotificationsActivity;
import co.classplus.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.classplus.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;
import co.classplus.app.ui.common.notifications.recieve.NotificationPanelActivity;
import co.classplus.app.ui.common.offline.download.OfflineDownloadActivity;
import co.classplus.app.ui.common.offline.download.OfflineDownloadFilesActivity;
import co.classplus.app.ui.common.signup.SignupActivity;
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.classplus.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity;
import co.classplus.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity;
import co.classplus.app.ui.common.videostore.webview.StoreCommonWebViewActivity;
import co.classplus.app.ui.common.videostore.webview.StoreCommonWebViewFragment;
import co.classplus.app.ui.student.attendance.StudentAttendanceFragment;
import co.classplus.app.ui.student.cms.question.SingleQuesFragment;
import co.classplus.app.ui.student.cms.report.TestReportActivity;
import co.classplus.app.ui.student.cms.solutions.SolutionsActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.classplus.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity;
import co.classplus.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;
import co.classplus.app.ui.tutor.batchdetails.students.BatchStudentFragment;
import co.classplus.app.ui.tutor.composemessage.CreateMessageActivity;
import co.classplus.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails;
import co.classplus.app.ui.tutor.couponManagement.couponShare.CouponShare;
import co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.classplus.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.classplus.app.ui.tutor.createtest.CreateTestActivity;
import co.classplus.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.classplus.app.ui.tutor.feemanagement.ezcredit.schemes.EzCreditSchemesActivity;
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.classplus.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.classplus.app.ui.tutor.feemanagement.structure.FeeStructureActivity;
import co.classplus.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;
import co.classplus.app.ui.tutor.feemanagement.students.list.PaymentStudentsFragment;
import co.classplus.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.classplus.app.ui.tutor.grow.videos.MyVideosActivity;
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import javax.inject.Provider;

/**
 * Outer holder with no state or methods of its own; all wiring lives in the nested
 * ActivityComponentImpl and its ApplicationProvider.
 */
public final class DaggerAppComponent {

    // Injects the members of the activity-scoped screens.
    public static final class ActivityComponentImpl implements AppComponent {
        /**
         * The Provider fields are public and not final and no constructor assigns them, so they
         * are set from outside after the object exists. Any inject method that calls get() on a
         * field that is still null throws NullPointerException before the presenter step, after
         * the base members have already been written.
         */
        public Provider<ParentHomePresenter<?>> parentHomePresenterProvider;
        public Provider<CreateMessagePresenter<CreateMessageView>> createMessagePresenterProvider;
        public Provider<NotificationListPresenter<NotificationListView>> notificationListPresenterProvider;
        /**
         * This field has the same name as the injectNotificationPanel method but holds a Provider
         * of RecommendCoursePresenter. Java keeps field and method names apart, so calls like
         * injectNotificationPanel(activity) always reach the method and never this field.
         */
        public Provider<RecommendCoursePresenter<RecommendCourseView>> injectNotificationPanel;
        /**
         * Provider of the batch repository; no injection method in this class reads it, so
         * assigning or replacing it has no effect on the screens filled here.
         */
        public Provider<BatchRepository> batchRepositoryProvider;
        public Provider<ChatRoomPresenter<ChatRoomView>> chatRoomProvider;
        /**
         * Supplies the MvpPresenter that injectNotificationPanel hands to
         * NotificationPanelActivityInjector. To change what the notification panel receives,
         * change this field, not a field named after the panel.
         */
        public Provider<MvpPresenter<MvpView>> contactsProvider;
        public Provider<CourseLessonPresenter<CourseLessonView>> courseLessonProvider;
        /**
         * Source of the NotificationPresenter that injectCreateNotifications gives to
         * CreateNotificationsActivity; get() runs once per injection.
         */
        public Provider<NotificationPresenter<NotificationView>> attendancePresenterProvider;
        /**
         * Holds the StoreHomePresenter interface type. storeHomePresenterImplProvider is an
         * independent field for the concrete StoreHomePresenterImpl, so assigning one leaves the
         * other unset.
         */
        public Provider<StoreHomePresenter<StoreHomeView>> injectCreateMessage;
        public Provider<CouponHelpPresenterImpl<?>> couponHelpPresenterImplProvider;
        public Provider<FolderItemsHelper> folderItemsHelperProvider;
        /**
         * Interface-typed provider; timetablePresenterImplProvider below holds the concrete
         * TimetablePresenterImpl as a separate field that must be assigned on its own.
         */
        public Provider<TimetablePresenter<TimetableView>> timetablePresenterProvider;
        /**
         * Provider of InstallmentsPresenter; its name starts with inject like a method, but
         * reading it still needs field access, and calls with an argument go to methods of that
         * name instead.
         */
        public Provider<InstallmentsPresenter<InstallmentsView>> injectPaymentsInstallments;
        /**
         * Shares its name with the call injectSelect(selectActivity) in inject(SelectActivity).
         * That call takes an argument, so it binds to a method and not to this Provider.
         */
        public Provider<SelectPresenter<SelectView>> injectSelect;
        /**
         * Provider of the concrete NotificationPresenterImpl, separate from
         * attendancePresenterProvider, which is what injectCreateNotifications actually reads.
         */
        public Provider<NotificationPresenterImpl<NotificationView>> batchDetailsPresenter;
        public Provider<StoreHomePresenterImpl<StoreHomeView>> storeHomePresenterImplProvider;
        public Provider<CouponHelpPresenter<?>> couponHelpPresenter;
        public Provider<BatchAttendanceHelper> batchAttendanceHelperProvider;
        public Provider<TimetablePresenterImpl<TimetableView>> timetablePresenterImplProvider;
        /**
         * Same name as the injectRecipientDetails(recipientDetailsActivity) call in
         * inject(RecipientDetailsActivity); that call binds to a method because it passes an
         * argument, so this InstallmentsPresenterImpl provider is not involved there.
         */
        public Provider<InstallmentsPresenterImpl<InstallmentsView>> injectRecipientDetails;
        /**
         * Like injectRecipientDetails above: inject(SignupActivity) calls injectSignup with an
         * argument, which resolves to a method, not to this SelectPresenterImpl provider.
         */
        public Provider<SelectPresenterImpl<SelectView>> injectSignup;
        public Provider<ReviewPresenterImpl<ReviewView>> reviewPresenterImplProvider;
        public Provider<StoreTabPresenterImpl<StoreTabView>> storeTabPresenterImplProvider;
        public Provider<CategorySelectPresenterImpl<CategorySelectView>> injectOfflineDownload;
        public Provider<StoreHelper> storeHelperProvider;
        /**
         * Provider of UnpaidPresenter; inject(UnpaidFragment) forwards to injectUnpaidFragment, a
         * different name, so that path does not reach this field by name.
         */
        public Provider<UnpaidPresenter<UnpaidView>> injectUnpaid;
        public Provider<FeeStructurePresenter<FeeStructureView>> feeStructurePresenterProvider;
        public Provider<VideoPlayerPresenter<VideoPlayerView>> videoPlayerPresenterProvider;
        public Provider<ReviewPresenter<ReviewView>> injectReviewView;
        public Provider<StoreTabPresenter<StoreTabView>> storeTabPresenterProvider;
        public Provider<CategorySelectPresenter<CategorySelectView>> categoryProvider;
        /**
         * Supplies the RecipientsPresenter that injectNotificationRecipients gives to
         * NotificationRecipientsActivity, despite the field's batch-student name.
         */
        public Provider<RecipientsPresenter<RecipientsView>> batchStudentPresenterProvider;
        /**
         * Read by both injectOfflineDownloadActivity and injectOfflineDownloadFiles, each with its
         * own get() call. Whether the two screens end up sharing one presenter instance depends on
         * the Provider assigned here, not on this class.
         */
        public Provider<OfflineDownloadPresenter<OfflineDownloadView>> downloadManagerProvider;
        /**
         * Supplies the LiveSmsMvpPresenter for SmsRechargeActivity in injectSmsRecharge.
         */
        public Provider<LiveSmsMvpPresenter<LiveSmsMvpView>> smsRechargePresenterProvider;
        /**
         * Wildcard-typed SingleQuesPresenter provider read by injectSingleQuesFragment; the
         * wildcard lets a presenter bound to any view type be assigned here.
         */
        public Provider<SingleQuesPresenter<?>> mediaUploadProvider;
        public Provider<EzCreditPresenter<EzCreditView>> ezCreditPresenterProvider;
        public Provider<StructurePresenter<StructureView>> structurePresenterProvider;
        /**
         * Supplies the SolutionsPresenter written by injectSolutionsActivity.
         */
        public Provider<SolutionsPresenter<SolutionsView>> solutionsPresenterProvider;
        /**
         * Supplies the CreateTestPresenter written by injectCreateTest.
         */
        public Provider<CreateTestPresenter<CreateTestView>> createTestPresenterProvider;
        public Provider<DashboardHelper> dashboardHelperProvider;
        /**
         * Holds the concrete BatchInfoPresenterImpl rather than an interface, so injectBatchInfo
         * passes that implementation type to BatchInfoFragmentInjector.
         */
        public Provider<BatchInfoPresenterImpl<BatchInfoView>> batchInfoProvider;
        /**
         * Despite its grading name, this feeds ProfileDetailsFragment through
         * injectProfileDetails. injectCustomGrading reads customGradingPresenterProvider, a
         * different field.
         */
        public Provider<ProfileDetailsPresenter<ProfileDetailsView>> customGradingProvider;
        /**
         * Supplies the CreditInfoPresenter used by injectCreditInfo, which is also the path taken
         * by inject(CreditInfoActivity).
         */
        public Provider<CreditInfoPresenter<CreditInfoView>> creditInfoPresenterProvider;
        public Provider<ProfileCoursesPresenter<ProfileCoursesView>> profileCoursesPresenterProvider;
        /**
         * Application-wide source of dataManager(), eventBus() and application(). Every activity
         * injection calls these again rather than caching a value, so each screen receives
         * whatever the module returns at that moment.
         */
        public final AdDashboardModule appComponent;
        /**
         * Passed to ContextModule.provideContext for each activity injection. Fragments filled
         * here never receive a context from it.
         */
        public final ActivityModule activityModule;

        /**
         * Adapts the module's application() into a javax.inject Provider so it can be passed where
         * a Provider of Application is expected. It caches nothing, so each get() asks the module
         * again.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            /**
             * Module queried on every get(); set once in the constructor and never reassigned.
             */
            public final AdDashboardModule component;

            /**
             * Stores the module without checking it. A null module only fails later, with
             * NullPointerException, when get() calls application() on it.
             */
            public ApplicationProvider(AdDashboardModule adDashboardModule) {
                this.component = adDashboardModule;
            }

            @Override
            public Application get() {
                // The result of component.application() is routed through g.a.d_2.d before being
                // returned, the same call this class applies to every dataManager() and eventBus()
                // result.
                return g.a.d_2.d(this.component.application());
            }
        }

        /**
         * Notification panel wiring: the four base members first, then the screen's own presenter
         * and event bus. The same instance is returned, so callers can use the result directly.
         */
        public final NotificationPanelActivity injectNotificationPanel(NotificationPanelActivity notificationPanelActivity) {
            // This four-call base sequence (data manager, context, injection helper, event bus) is
            // repeated word for word in every activity injection in this class. A new base-class
            // member must be added to each copy, or some screens will miss it.
            ActivityMembersInjector.injectDataManager(notificationPanelActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(notificationPanelActivity, ContextModule.provideContext(this.activityModule));
            // getActivityInjectionHelper() is called fresh for each injection, once per screen, in
            // activities and fragments alike.
            ActivityMembersInjector.injectInjectionHelper(notificationPanelActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(notificationPanelActivity, g.a.d_2.d(this.appComponent.eventBus()));
            // Presenter comes from contactsProvider. get() runs on every injection, so a recreated
            // activity asks the provider again instead of reusing an earlier presenter.
            NotificationPanelActivityInjector.injectPresenter(notificationPanelActivity, this.contactsProvider.get());
            // The event bus is fetched a second time for the NotificationPanelActivity-level
            // member, through its own eventBus() call. The base-class and subclass members
            // therefore each get the value returned by a separate call.
            NotificationPanelActivityInjector.injectEventBus(notificationPanelActivity, g.a.d_2.d(this.appComponent.eventBus()));
            return notificationPanelActivity;
        }

        /**
         * Fragment variant: only the injection helper comes from the shared base injector, with no
         * data manager, context or event bus, followed by the fragment's own presenter.
         */
        public final SingleQuesFragment injectSingleQuesFragment(SingleQuesFragment singleQuesFragment) {
            PermissionFragmentMembersInjector.injectInjectionHelper(singleQuesFragment, getActivityInjectionHelper());
            // Wildcard-typed presenter from mediaUploadProvider; a null field here throws after
            // the helper has already been set.
            SingleQuesFragmentInjector.injectPresenter(singleQuesFragment, this.mediaUploadProvider.get());
            return singleQuesFragment;
        }

        /**
         * Each inject override of AppComponent forwards to a matching helper and discards its
         * return value. The caller's instance is filled in place, so nothing needs to be returned
         * through the interface.
         */
        @Override
        public void inject(AllFiltersActivity allFiltersActivity) {
            injectAllFiltersActivity(allFiltersActivity);
        }

        @Override
        public void inject(CoursesTabFragment coursesTabFragment) {
            // CoursesTabFragment is forwarded to injectPerformanceTarget, whose name does not
            // follow the screen's name; search by the call when tracing this screen's wiring.
            injectPerformanceTarget(coursesTabFragment);
        }

        @Override
        public void inject(MyVideosActivity myVideosActivity) {
            injectMyVideos(myVideosActivity);
        }

        @Override
        public void inject(PaymentStudentsFragment paymentStudentsFragment) {
            injectPaymentStudentsFragment(paymentStudentsFragment);
        }

        /**
         * Base members only: BatchDetailsActivity gets no presenter from this method, so any
         * presenter it uses must reach it another way.
         */
        public final BatchDetailsActivity injectBatchDetails(BatchDetailsActivity batchDetailsActivity) {
            ActivityMembersInjector.injectDataManager(batchDetailsActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(batchDetailsActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(batchDetailsActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(batchDetailsActivity, g.a.d_2.d(this.appComponent.eventBus()));
            return batchDetailsActivity;
        }

        /**
         * Same base sequence as the other activities, then the CreateMessagePresenter from
         * createMessagePresenterProvider.
         */
        public final CreateMessageActivity injectCreateMessageActivity(CreateMessageActivity createMessageActivity) {
            ActivityMembersInjector.injectDataManager(createMessageActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(createMessageActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(createMessageActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(createMessageActivity, g.a.d_2.d(this.appComponent.eventBus()));
            CreateMessageActivityInjector.injectPresenter(createMessageActivity, this.createMessagePresenterProvider.get());
            return createMessageActivity;
        }

        /**
         * Fragment pattern with the NotificationListPresenter as its one screen-specific member.
         */
        public final NotificationListFragment injectNotificationListFragment(NotificationListFragment notificationListFragment) {
            PermissionFragmentMembersInjector.injectInjectionHelper(notificationListFragment, getActivityInjectionHelper());
            NotificationListFragmentInjector.injectPresenter(notificationListFragment, this.notificationListPresenterProvider.get());
            return notificationListFragment;
        }

        /**
         * Base members, then the SMS recharge presenter from smsRechargePresenterProvider.
         */
        public final SmsRechargeActivity injectSmsRecharge(SmsRechargeActivity smsRechargeActivity) {
            ActivityMembersInjector.injectDataManager(smsRechargeActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(smsRechargeActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(smsRechargeActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(smsRechargeActivity, g.a.d_2.d(this.appComponent.eventBus()));
            SmsRechargeActivityInjector.injectPresenter(smsRechargeActivity, this.smsRechargePresenterProvider.get());
            return smsRechargeActivity;
        }

        @Override
        public void inject(ShowAllFiltersActivity showAllFiltersActivity) {
            injectShowAllFilters(showAllFiltersActivity);
        }

        @Override
        public void inject(PaymentSettingsActivity paymentSettingsActivity) {
            injectPaymentSettingsActivity(paymentSettingsActivity);
        }

        @Override
        public void inject(PaymentsInstallmentsActivity paymentsInstallmentsActivity) {
            // Forwards to injectPaymentsInstallmentsMembers, a method name distinct from the
            // injectPaymentsInstallments field, so there is no clash.
            injectPaymentsInstallmentsMembers(paymentsInstallmentsActivity);
        }

        @Override
        public void inject(SelectActivity selectActivity) {
            // Resolves to a method because an argument is passed, even though a Provider field
            // named injectSelect also exists.
            injectSelect(selectActivity);
        }

        /**
         * Fragment variant that sets an event bus in place of a presenter. The eventBus() value
         * goes to the BatchTestsFragment member, while the base injector only receives the
         * injection helper.
         */
        public final BatchTestsFragment injectBatchTests(BatchTestsFragment batchTestsFragment) {
            PermissionFragmentMembersInjector.injectInjectionHelper(batchTestsFragment, getActivityInjectionHelper());
            BatchTestsFragmentInjector.injectEventBus(batchTestsFragment, g.a.d_2.d(this.appComponent.eventBus()));
            return batchTestsFragment;
        }

        /**
         * The presenter comes from attendancePresenterProvider, whose declared type is
         * NotificationPresenter of NotificationView, matching what
         * CreateNotificationsActivityInjector is given.
         */
        public final CreateNotificationsActivity injectCreateNotifications(CreateNotificationsActivity createNotificationsActivity) {
            ActivityMembersInjector.injectDataManager(createNotificationsActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(createNotificationsActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(createNotificationsActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(createNotificationsActivity, g.a.d_2.d(this.appComponent.eventBus()));
            CreateNotificationsActivityInjector.injectPresenter(createNotificationsActivity, this.attendancePresenterProvider.get());
            return createNotificationsActivity;
        }

        /**
         * Base members, then the RecipientsPresenter from batchStudentPresenterProvider.
         */
        public final NotificationRecipientsActivity injectNotificationRecipients(NotificationRecipientsActivity notificationRecipientsActivity) {
            ActivityMembersInjector.injectDataManager(notificationRecipientsActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(notificationRecipientsActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(notificationRecipientsActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(notificationRecipientsActivity, g.a.d_2.d(this.appComponent.eventBus()));
            NotificationRecipientsActivityInjector.injectPresenter(notificationRecipientsActivity, this.batchStudentPresenterProvider.get());
            return notificationRecipientsActivity;
        }

        /**
         * Base members, then the SolutionsPresenter; the helper for this same screen type
         * elsewhere is SolutionsActivityInjector, used only here.
         */
        public final SolutionsActivity injectSolutionsActivity(SolutionsActivity solutionsActivity) {
            ActivityMembersInjector.injectDataManager(solutionsActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(solutionsActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(solutionsActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(solutionsActivity, g.a.d_2.d(this.appComponent.eventBus()));
            SolutionsActivityInjector.injectPresenter(solutionsActivity, this.solutionsPresenterProvider.get());
            return solutionsActivity;
        }

        @Override
        public void inject(CouponCourseDetails couponCourseDetails) {
            injectCouponCourseDetails(couponCourseDetails);
        }

        @Override
        public void inject(StudentAttendanceFragment studentAttendanceFragment) {
            injectStudentAttendanceFragment(studentAttendanceFragment);
        }

        @Override
        public void inject(RecipientDetailsActivity recipientDetailsActivity) {
            // The call passes the activity, so Java binds it to a method named
            // injectRecipientDetails and not to the Provider field of that name.
            injectRecipientDetails(recipientDetailsActivity);
        }

        @Override
        public void inject(SignupActivity signupActivity) {
            // As with RecipientDetailsActivity, the argument makes this a method call rather than
            // a read of the injectSignup field.
            injectSignup(signupActivity);
        }

        /**
         * Fragment pattern; BatchInfoFragmentInjector receives the concrete BatchInfoPresenterImpl
         * from batchInfoProvider.
         */
        public final BatchInfoFragment injectBatchInfo(BatchInfoFragment batchInfoFragment) {
            PermissionFragmentMembersInjector.injectInjectionHelper(batchInfoFragment, getActivityInjectionHelper());
            BatchInfoFragmentInjector.injectPresenter(batchInfoFragment, this.batchInfoProvider.get());
            return batchInfoFragment;
        }

        /**
         * Base members, then the CreateTestPresenter; the order matches every other activity
         * helper here.
         */
        public final CreateTestActivity injectCreateTest(CreateTestActivity createTestActivity) {
            ActivityMembersInjector.injectDataManager(createTestActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(createTestActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(createTestActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(createTestActivity, g.a.d_2.d(this.appComponent.eventBus()));
            CreateTestActivityInjector.injectPresenter(createTestActivity, this.createTestPresenterProvider.get());
            return createTestActivity;
        }

        /**
         * First of two screens fed from downloadManagerProvider; this get() call is independent of
         * the one in injectOfflineDownloadFiles.
         */
        public final OfflineDownloadActivity injectOfflineDownloadActivity(OfflineDownloadActivity offlineDownloadActivity) {
            ActivityMembersInjector.injectDataManager(offlineDownloadActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(offlineDownloadActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(offlineDownloadActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(offlineDownloadActivity, g.a.d_2.d(this.appComponent.eventBus()));
            OfflineDownloadActivityInjector.injectPresenter(offlineDownloadActivity, this.downloadManagerProvider.get());
            return offlineDownloadActivity;
        }

        /**
         * Base members only; StoreCommonWebViewActivity gets no presenter here.
         */
        public final StoreCommonWebViewActivity injectStoreCommonWebViewActivity(StoreCommonWebViewActivity storeCommonWebViewActivity) {
            ActivityMembersInjector.injectDataManager(storeCommonWebViewActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(storeCommonWebViewActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(storeCommonWebViewActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(storeCommonWebViewActivity, g.a.d_2.d(this.appComponent.eventBus()));
            return storeCommonWebViewActivity;
        }

        @Override
        public void inject(EzCreditSchemesActivity ezCreditSchemesActivity) {
            injectEzCreditSchemes(ezCreditSchemesActivity);
        }

        @Override
        public void inject(UnpaidFragment unpaidFragment) {
            injectUnpaidFragment(unpaidFragment);
        }

        @Override
        public void inject(FeeStructureActivity feeStructureActivity) {
            injectFeeStructure(feeStructureActivity);
        }

        @Override
        public void inject(AddHomeworkActivity addHomeworkActivity) {
            injectAddHomework(addHomeworkActivity);
        }

        /**
         * Fragment pattern; the ProfileDetailsPresenter comes from customGradingProvider, which is
         * typed for profile details despite its name.
         */
        public final ProfileDetailsFragment injectProfileDetails(ProfileDetailsFragment profileDetailsFragment) {
            PermissionFragmentMembersInjector.injectInjectionHelper(profileDetailsFragment, getActivityInjectionHelper());
            ProfileDetailsFragmentInjector.injectPresenter(profileDetailsFragment, this.customGradingProvider.get());
            return profileDetailsFragment;
        }

        /**
         * Also reached through inject(CreditInfoActivity), so both entry points produce identical
         * wiring.
         */
        public final CreditInfoActivity injectCreditInfo(CreditInfoActivity creditInfoActivity) {
            ActivityMembersInjector.injectDataManager(creditInfoActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(creditInfoActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(creditInfoActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(creditInfoActivity, g.a.d_2.d(this.appComponent.eventBus()));
            CreditInfoActivityInjector.injectPresenter(creditInfoActivity, this.creditInfoPresenterProvider.get());
            return creditInfoActivity;
        }

        /**
         * Second user of downloadManagerProvider; it makes its own get() call, so it may receive a
         * different presenter from OfflineDownloadActivity depending on that provider.
         */
        public final OfflineDownloadFilesActivity injectOfflineDownloadFiles(OfflineDownloadFilesActivity offlineDownloadFilesActivity) {
            ActivityMembersInjector.injectDataManager(offlineDownloadFilesActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(offlineDownloadFilesActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(offlineDownloadFilesActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(offlineDownloadFilesActivity, g.a.d_2.d(this.appComponent.eventBus()));
            OfflineDownloadFilesActivityInjector.injectPresenter(offlineDownloadFilesActivity, this.downloadManagerProvider.get());
            return offlineDownloadFilesActivity;
        }

        /**
         * Lightest fragment path: only the injection helper is set. It is reached through
         * inject(StoreCommonWebViewFragment).
         */
        public final StoreCommonWebViewFragment injectStoreCommonWebViewFragment(StoreCommonWebViewFragment storeCommonWebViewFragment) {
            PermissionFragmentMembersInjector.injectInjectionHelper(storeCommonWebViewFragment, getActivityInjectionHelper());
            return storeCommonWebViewFragment;
        }

        @Override
        public void inject(StudentHwActivity studentHwActivity) {
            injectStudentHwActivity(studentHwActivity);
        }

        /**
         * Forwards to injectCreditInfo, which sets the base members and the CreditInfoPresenter.
         */
        @Override
        public void inject(CreditInfoActivity creditInfoActivity) {
            injectCreditInfo(creditInfoActivity);
        }

        @Override
        public void inject(CouponShare couponShare) {
            injectCouponShare(couponShare);
        }

        @Override
        public void inject(AddEnquiryActivity addEnquiryActivity) {
            injectAddEnquiryActivity(addEnquiryActivity);
        }

        /**
         * Base members, then a presenter taken from streamRepository rather than from a field
         * named after batch settings.
         */
        public final BatchSettingsActivity injectBatchSettings(BatchSettingsActivity batchSettingsActivity) {
            ActivityMembersInjector.injectDataManager(batchSettingsActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(batchSettingsActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(batchSettingsActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(batchSettingsActivity, g.a.d_2.d(this.appComponent.eventBus()));
            // get() on streamRepository runs once per injection; its value is what
            // BatchSettingsActivityInjector stores as the presenter.
            BatchSettingsActivityInjector.injectPresenter(batchSettingsActivity, this.streamRepository.get());
            return batchSettingsActivity;
        }

        /**
         * Base members, then the credit management presenter taken from lessonSyncer.
         */
        public final CreditManagementActivity injectCreditManagement(CreditManagementActivity creditManagementActivity) {
            ActivityMembersInjector.injectDataManager(creditManagementActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(creditManagementActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(creditManagementActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(creditManagementActivity, g.a.d_2.d(this.appComponent.eventBus()));
            CreditManagementActivityInjector.injectPresenter(creditManagementActivity, this.lessonSyncer.get());
            return creditManagementActivity;
        }

        /**
         * Like injectNotificationPanel, it writes a screen-level event bus after the presenter,
         * each from its own eventBus() call.
         */
        public final OnlineBatchDetailActivity injectOnlineBatchDetailActivity(OnlineBatchDetailActivity onlineBatchDetailActivity) {
            ActivityMembersInjector.injectDataManager(onlineBatchDetailActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(onlineBatchDetailActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(onlineBatchDetailActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(onlineBatchDetailActivity, g.a.d_2.d(this.appComponent.eventBus()));
            // Presenter is read from parserProvider; a failure in get() leaves the base members
            // set but neither the presenter nor the screen event bus.
            OnlineBatchDetailActivityInjector.injectPresenter(onlineBatchDetailActivity, this.parserProvider.get());
            OnlineBatchDetailActivityInjector.injectEventBus(onlineBatchDetailActivity, g.a.d_2.d(this.appComponent.eventBus()));
            return onlineBatchDetailActivity;
        }

        /**
         * Base members only; StoreFacultiesActivity receives no presenter from this method.
         */
        public final StoreFacultiesActivity injectStoreFaculties(StoreFacultiesActivity storeFacultiesActivity) {
            ActivityMembersInjector.injectDataManager(storeFacultiesActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(storeFacultiesActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(storeFacultiesActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(storeFacultiesActivity, g.a.d_2.d(this.appComponent.eventBus()));
            return storeFacultiesActivity;
        }

        @Override
        public void inject(StructureInstallmentsActivity structureInstallmentsActivity) {
            injectStructureInstallmentsActivity(structureInstallmentsActivity);
        }

        @Override
        public void inject(StoreCommonWebViewFragment storeCommonWebViewFragment) {
            // Forwards to injectStoreCommonWebViewFragment, so this fragment gets only the
            // injection helper.
            injectStoreCommonWebViewFragment(storeCommonWebViewFragment);
        }

        @Override
        public void inject(AnnouncementPreviewActivity announcementPreviewActivity) {
            injectAnnouncementPreview(announcementPreviewActivity);
        }

        @Override
        public void inject(TestReportActivity testReportActivity) {
            // Forwards to injectTestReportMembers; the method name differs from the screen class
            // name, so trace the call itself.
            injectTestReportMembers(testReportActivity);
        }

        /**
         * Fragment that receives only the injection helper; no presenter is written by this
         * method.
         */
        public final BatchStudentFragment injectBatchStudent(BatchStudentFragment batchStudentFragment) {
            PermissionFragmentMembersInjector.injectInjectionHelper(batchStudentFragment, getActivityInjectionHelper());
            return batchStudentFragment;
        }

        /**
         * Base members, then the grading presenter. This comes from
         * customGradingPresenterProvider, not from customGradingProvider, which feeds
         * ProfileDetailsFragment.
         */
        public final CustomGradingActivity injectCustomGrading(CustomGradingActivity customGradingActivity) {
            ActivityMembersInjector.injectDataManager(customGradingActivity, g.a.d_2.d(this.appComponent.dataManager()));
            ActivityMembersInjector.injectContext(customGradingActivity, ContextModule.provideContext(this.activityModule));
            ActivityMembersInjector.injectInjectionHelper(customGradingActivity, getActivityInjectionHelper());
            ActivityMembersInjector.injectEventBus(customGradingActivity, g.a.d_2.d(this.appComponent.eventBus()));
            // The last step, like every presenter step in this class, runs after the base members,
            // so an exception from get() leaves the activity with base members set but no
            // presenter.
            CustomGradingActivityInjector.injectPresenter(customGradingActivity, this.customGradingPresenterProvider.get());
            return customGradingActivity;
        }
    }
}
