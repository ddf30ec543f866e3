/*
 * Supplies screens with their presenters and shared helpers through javax.inject providers. Inside
 * ActivityComponentImpl, initializePresenterProviders builds one implementation factory per
 * presenter from the data manager, scheduler and composite-disposable providers. It hands that
 * factory, with the activity module, to a module factory, passes the result through g.a.a.a, and
 * keeps both the factory and the final provider in public fields. The per-screen inject methods
 * then set the four base-activity members and, when the screen has a presenter, call get() on one
 * stored provider. The AppComponent inject overrides only forward to those methods, so every
 * provider a method reads must be assigned before that screen is injected.
 */
package app.injection;

import co.classplus.app.ui.common.videostore.editCourse.EditCourseActivity;
import co.classplus.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity;
import co.classplus.app.ui.tutor.couponManagement.couponHistory.CouponHistory;
import co.classplus.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;
import co.classplus.app.ui.tutor.grow.videos.GrowVideoPlayActivity;
import co.classplus.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity;
import co.classplus.app.ui.tutor.home.timetable.list.TimeTableFragment;
import co.classplus.app.ui.tutor.referearn.ReferEarnActivity;

import edu.school.app.di.module.ActivityModule;
import edu.school.app.di.module.ActivityModule_ProvideAssignmentsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideAttendancePresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideBannersPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideBroadcastPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideCalendarPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideCategoriesPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideChatPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideCheckoutPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideContentPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideCouponsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideDocumentsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideDownloadsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideDuesPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideFaqPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideFeedbackPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideFollowUpPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideInboxPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideInstallmentsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideLeadsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideLecturesPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideNotesPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideNotificationPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideOverviewPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideParentsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvidePayoutHistoryPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvidePermissionsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvidePricingPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideProfileBatchesPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideProfileNotesPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideProfileTabPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvidePurchasePresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideQuizzesPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideRecipientsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideRecordsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideRemindersPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideReportsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideResultsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideReviewsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideSchedulePresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideSettingsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideStructuresPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideStudentDetailsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideStudentsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideTemplateEditorPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideTemplatesPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideTestsPresenterFactory;
import edu.school.app.di.module.ActivityModule_ProvideVideoStorePresenterFactory;
import edu.school.app.di.module.AddEnquiryInjector;
import edu.school.app.di.module.ContextModule;
import edu.school.app.di.module.CouponShareInjector;
import edu.school.app.di.module.ListenerModule;
import edu.school.app.ui.base.BaseActivity_MembersInjector;
import edu.school.app.ui.common.attendance.AttendancePresenterImpl_Factory;
import edu.school.app.ui.common.calendar.CalendarPresenterImpl_Factory;
import edu.school.app.ui.common.chat.ChatPresenterImpl_Factory;
import edu.school.app.ui.common.feedback.FeedbackPresenterImpl;
import edu.school.app.ui.common.feedback.FeedbackPresenterImpl_Factory;
import edu.school.app.ui.common.feedback.FeedbackView;
import edu.school.app.ui.common.fees.records.RecordsPresenterImpl_Factory;
import edu.school.app.ui.common.fees.reminders.RemindersPresenterImpl_Factory;
import edu.school.app.ui.common.fees.structures.StructuresPresenterImpl_Factory;
import edu.school.app.ui.common.leads.LeadsPresenterImpl_Factory;
import edu.school.app.ui.common.messaging.board.BoardPresenter;
import edu.school.app.ui.common.messaging.board.BoardPresenterImpl;
import edu.school.app.ui.common.messaging.board.BoardPresenterImpl_Factory;
import edu.school.app.ui.common.messaging.board.BoardView;
import edu.school.app.ui.common.messaging.broadcast.BroadcastPresenter;
import edu.school.app.ui.common.messaging.broadcast.BroadcastPresenterImpl;
import edu.school.app.ui.common.messaging.broadcast.BroadcastPresenterImpl_Factory;
import edu.school.app.ui.common.messaging.broadcast.BroadcastView;
import edu.school.app.ui.common.messaging.inbox.InboxPresenter;
import edu.school.app.ui.common.messaging.inbox.InboxPresenterImpl;
import edu.school.app.ui.common.messaging.inbox.InboxPresenterImpl_Factory;
import edu.school.app.ui.common.messaging.inbox.InboxView;
import edu.school.app.ui.common.messaging.notifysms.NotificationPresenter;
import e.a.a.u.c.notifysms.NotificationPresenterImpl;
import edu.school.app.ui.common.messaging.notifysms.NotificationPresenterImpl_Factory;
import edu.school.app.ui.common.messaging.notifysms.NotificationView;
import edu.school.app.ui.common.messaging.notifysms.templates.TemplatesPresenter;
import edu.school.app.ui.common.messaging.notifysms.templates.TemplatesPresenterImpl;
import edu.school.app.ui.common.messaging.notifysms.templates.TemplatesPresenterImpl_Factory;
import edu.school.app.ui.common.messaging.notifysms.templates.TemplatesView;
import edu.school.app.ui.common.messaging.notifysms.templates.editor.TemplateEditorPresenter;
import edu.school.app.ui.common.messaging.notifysms.templates.editor.TemplateEditorPresenterImpl;
import edu.school.app.ui.common.messaging.notifysms.templates.editor.TemplateEditorPresenterImpl_Factory;
import edu.school.app.ui.common.messaging.notifysms.templates.editor.TemplateEditorView;
import edu.school.app.ui.common.payments.PaymentHelper;
import edu.school.app.ui.common.payments.PaymentHelper_Factory;
import edu.school.app.ui.common.payments.checkout.CheckoutPresenter;
import edu.school.app.ui.common.payments.checkout.CheckoutPresenterImpl;
import edu.school.app.ui.common.payments.checkout.CheckoutPresenterImpl_Factory;
import edu.school.app.ui.common.payments.checkout.CheckoutView;
import edu.school.app.ui.common.profile.ProfilePresenterImpl_Factory;
import edu.school.app.ui.common.profile.batches.ProfileBatchesPresenterImpl_Factory;
import edu.school.app.ui.common.profile.dues.DuesPresenterImpl_Factory;
import edu.school.app.ui.common.profile.notes.ProfileNotesPresenter;
import edu.school.app.ui.common.profile.notes.ProfileNotesPresenterImpl;
import edu.school.app.ui.common.profile.notes.ProfileNotesPresenterImpl_Factory;
import edu.school.app.ui.common.profile.notes.ProfileNotesView;
import edu.school.app.ui.common.profile.parents.ParentsPresenter;
import edu.school.app.ui.common.profile.parents.ParentsPresenterImpl;
import edu.school.app.ui.common.profile.parents.ParentsPresenterImpl_Factory;
import edu.school.app.ui.common.profile.parents.ParentsView;
import edu.school.app.ui.common.profile.students.details.StudentDetailsPresenterImpl_Factory;
import app.ui.studentprofile.presenter.ProfileTabPresenter;
import edu.school.app.ui.common.profile.tabs.ProfileTabPresenterImpl_Factory;
import app.ui.studentprofile.presenter.ProfileTabView;
import edu.school.app.ui.common.reports.ReportsPresenterImpl_Factory;
import edu.school.app.ui.common.settings.SettingsPresenter;
import edu.school.app.ui.common.settings.SettingsPresenterImpl;
import edu.school.app.ui.common.settings.SettingsPresenterImpl_Factory;
import edu.school.app.ui.common.settings.SettingsView;
import edu.school.app.ui.common.videostore.VideoStorePresenterImpl_Factory;
import edu.school.app.ui.common.videostore.categories.CategoriesPresenter;
import edu.school.app.ui.common.videostore.categories.CategoriesPresenterImpl;
import edu.school.app.ui.common.videostore.categories.CategoriesPresenterImpl_Factory;
import edu.school.app.ui.common.videostore.categories.CategoriesView;
import edu.school.app.ui.common.videostore.content.ContentPresenterImpl_Factory;
import edu.school.app.ui.common.videostore.documents.DocumentsPresenterImpl_Factory;
import edu.school.app.ui.common.videostore.enquiry.EnquiryPresenterImpl_Factory;
import edu.school.app.ui.common.videostore.overview.OverviewPresenterImpl_Factory;
import edu.school.app.ui.common.videostore.overview.coupons.CouponsPresenter;
import edu.school.app.ui.common.videostore.overview.coupons.CouponsPresenterImpl;
import edu.school.app.ui.common.videostore.overview.coupons.CouponsPresenterImpl_Factory;
import edu.school.app.ui.common.videostore.overview.coupons.CouponsView;
import edu.school.app.ui.common.videostore.overview.faq.FaqPresenterImpl_Factory;
import edu.school.app.ui.common.videostore.overview.reviews.ReviewsPresenterImpl_Factory;
import edu.school.app.ui.common.videostore.pricing.PricingPresenter;
import edu.school.app.ui.common.videostore.pricing.PricingPresenterImpl;
import edu.school.app.ui.common.videostore.pricing.PricingPresenterImpl_Factory;
import edu.school.app.ui.common.videostore.pricing.PricingView;
import edu.school.app.ui.common.videostore.pricing.installments.InstallmentsPresenter;
import edu.school.app.ui.common.videostore.pricing.installments.InstallmentsPresenterImpl;
import edu.school.app.ui.common.videostore.pricing.installments.InstallmentsPresenterImpl_Factory;
import edu.school.app.ui.common.videostore.pricing.installments.InstallmentsView;
import edu.school.app.ui.common.videostore.purchase.PurchasePresenterImpl_Factory;
import e.a.a.u.c.notifysms.recipients.RecipientsPresenter;
import e.a.a.u.c.notifysms.recipients.RecipientsPresenterImpl;
import edu.school.app.ui.common.videostore.share.recipients.RecipientsPresenterImpl_Factory;
import e.a.a.u.c.notifysms.recipients.RecipientsView;
import edu.school.app.ui.common.videostore.tests.TestsPresenter;
import edu.school.app.ui.common.videostore.tests.TestsPresenterImpl;
import edu.school.app.ui.common.videostore.tests.TestsPresenterImpl_Factory;
import edu.school.app.ui.common.videostore.tests.TestsView;
import edu.school.app.ui.common.videostore.tests.results.ResultsPresenter;
import edu.school.app.ui.common.videostore.tests.results.ResultsPresenterImpl;
import edu.school.app.ui.common.videostore.tests.results.ResultsPresenterImpl_Factory;
import edu.school.app.ui.common.videostore.tests.results.ResultsView;
import edu.school.app.ui.student.content.assignments.AssignmentsPresenterImpl_Factory;
import edu.school.app.ui.student.content.banners.BannersPresenterImpl;
import edu.school.app.ui.student.content.banners.BannersPresenterImpl_Factory;
import edu.school.app.ui.student.content.downloads.DownloadsPresenterImpl_Factory;
import edu.school.app.ui.student.content.lectures.LecturesPresenterImpl_Factory;
import edu.school.app.ui.student.content.notes.NotesPresenter;
import edu.school.app.ui.student.content.notes.NotesPresenterImpl;
import edu.school.app.ui.student.content.notes.NotesPresenterImpl_Factory;
import edu.school.app.ui.student.content.quizzes.QuizzesPresenterImpl_Factory;
import edu.school.app.ui.tutor.batchdetails.settings.permissions.PermissionsPresenter;
import edu.school.app.ui.tutor.batchdetails.settings.permissions.PermissionsPresenterImpl;
import edu.school.app.ui.tutor.batchdetails.settings.permissions.PermissionsPresenterImpl_Factory;
import edu.school.app.ui.tutor.batchdetails.settings.permissions.PermissionsView;
import edu.school.app.ui.tutor.couponManagement.couponHistory.CouponHistory_MembersInjector;
import edu.school.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity_MembersInjector;
import edu.school.app.ui.tutor.earnings.payouts.history.PayoutHistoryPresenter;
import edu.school.app.ui.tutor.earnings.payouts.history.PayoutHistoryPresenterImpl;
import edu.school.app.ui.tutor.earnings.payouts.history.PayoutHistoryPresenterImpl_Factory;
import edu.school.app.ui.tutor.earnings.payouts.history.PayoutHistoryView;
import edu.school.app.ui.tutor.enquiry.followup.FollowUpPresenterImpl_Factory;
import edu.school.app.ui.tutor.referearn.ReferEarnActivity_MembersInjector;
import edu.school.app.ui.tutor.schedule.SchedulePresenterImpl_Factory;
import edu.school.app.ui.tutor.students.StudentsPresenter;
import edu.school.app.ui.tutor.students.StudentsPresenterImpl;
import edu.school.app.ui.tutor.students.StudentsPresenterImpl_Factory;
import edu.school.app.ui.tutor.students.StudentsView;

import javax.inject.Provider;

/**
 * Outer holder with no state of its own; all wiring and all fields live in the nested
 * ActivityComponentImpl, which is static and so needs no outer instance to be created.
 */
public final class DaggerAppComponent {

    /**
     * Holds the provider graph for activity-level objects in mutable public fields and satisfies
     * AppComponent by forwarding each inject(...) call to a matching injectX method. Instance
     * fields with no initializer start as null, and only initializePresenterProviders fills the
     * presenter fields declared below. Calling get() on a provider field that is still null throws
     * NullPointerException, so the initializer has to run before any screen whose presenter comes
     * from these fields is injected.
     */
    public static final class ActivityComponentImpl implements AppComponent {
        /**
         * Presenter fields come in pairs: a ...PresenterImplProvider that holds the implementation
         * factory itself, and an interface-typed ...PresenterProvider that holds g.a.a.a applied
         * to the module factory's output. Both fields of a pair are assigned in one statement of
         * initializePresenterProviders. This field holds the same object the coupons module
         * factory received, so anything that reads it shares that factory rather than getting a
         * second one.
         */
        public Provider<CouponsPresenterImpl<CouponsView>> couponsPresenterImplProvider;
        /**
         * Interface side of the profile-tab pair, declared with the ProfileTabPresenter and
         * ProfileTabView types imported from app.ui.studentprofile.presenter. It is assigned from
         * g.a.a.a applied to the ActivityModule_ProvideProfileTabPresenterFactory result, not
         * directly from the implementation factory.
         */
        public Provider<ProfileTabPresenter<ProfileTabView>> profileTabPresenterProvider;
        public Provider<CouponsPresenter<CouponsView>> couponsPresenterProvider;
        public Provider<ParentsPresenterImpl<ParentsView>> parentsPresenterImplProvider;
        /**
         * The only non-presenter provider among these fields. It is built from dataManagerProvider
         * alone and becomes the fourth argument of CheckoutPresenterImpl_Factory.create, so it has
         * to be assigned before the checkout factory is created.
         */
        public Provider<PaymentHelper> paymentHelperProvider;
        public Provider<ParentsPresenter<ParentsView>> parentsPresenterProvider;
        public Provider<CheckoutPresenterImpl<CheckoutView>> checkoutPresenterImplProvider;
        public Provider<ProfileNotesPresenterImpl<ProfileNotesView>> profileNotesPresenterImplProvider;
        public Provider<CheckoutPresenter<CheckoutView>> checkoutPresenterProvider;
        public Provider<ProfileNotesPresenter<ProfileNotesView>> profileNotesPresenterProvider;
        public Provider<BoardPresenterImpl<BoardView>> boardPresenterImplProvider;
        public Provider<PricingPresenterImpl<PricingView>> pricingPresenterImplProvider;
        public Provider<BoardPresenter<BoardView>> boardPresenterProvider;
        public Provider<PricingPresenter<PricingView>> pricingPresenterProvider;
        /**
         * Typed with the NotificationPresenterImpl imported from e.a.a.u.c.notifysms while its
         * factory comes from the edu.school package. The assignment inside the initializer
         * compiles only while the factory's output type fits this declared type.
         */
        public Provider<NotificationPresenterImpl<NotificationView>> notificationPresenterImplProvider;
        public Provider<InstallmentsPresenterImpl<InstallmentsView>> installmentsPresenterImplProvider;
        public Provider<NotificationPresenter<NotificationView>> notificationPresenterProvider;
        public Provider<InstallmentsPresenter<InstallmentsView>> installmentsPresenterProvider;
        public Provider<InboxPresenterImpl<InboxView>> inboxPresenterImplProvider;
        public Provider<ResultsPresenterImpl<ResultsView>> resultsPresenterImplProvider;
        public Provider<InboxPresenter<InboxView>> inboxPresenterProvider;
        public Provider<ResultsPresenter<ResultsView>> resultsPresenterProvider;
        public Provider<TemplatesPresenterImpl<TemplatesView>> templatesPresenterImplProvider;
        public Provider<TestsPresenterImpl<TestsView>> testsPresenterImplProvider;
        public Provider<TemplatesPresenter<TemplatesView>> templatesPresenterProvider;
        public Provider<TestsPresenter<TestsView>> testsPresenterProvider;
        public Provider<TemplateEditorPresenterImpl<TemplateEditorView>> templateEditorPresenterImplProvider;
        /**
         * The recipients types are imported from e.a.a.u.c.notifysms.recipients, but
         * RecipientsPresenterImpl_Factory comes from a videostore.share package. If either side
         * moves, this field's declared type and the factory's output must be kept in step, or the
         * assignment in the initializer stops compiling.
         */
        public Provider<RecipientsPresenterImpl<RecipientsView>> recipientsPresenterImplProvider;
        public Provider<TemplateEditorPresenter<TemplateEditorView>> templateEditorPresenterProvider;
        public Provider<RecipientsPresenter<RecipientsView>> recipientsPresenterProvider;
        public Provider<BroadcastPresenterImpl<BroadcastView>> broadcastPresenterImplProvider;
        public Provider<CategoriesPresenterImpl<CategoriesView>> categoriesPresenterImplProvider;
        public Provider<BroadcastPresenter<BroadcastView>> broadcastPresenterProvider;
        public Provider<CategoriesPresenter<CategoriesView>> categoriesPresenterProvider;
        /**
         * Uses a wildcard view type, unlike most neighbouring fields, which are bound to a
         * concrete view interface. Java does not let code pass a concrete view object to a method
         * parameter typed with the captured wildcard. Whoever reads this provider therefore needs
         * a cast before attaching a specific view.
         */
        public Provider<NotesPresenterImpl<?>> notesPresenterImplProvider;
        public Provider<NotesPresenter<?>> notesPresenterProvider;
        public Provider<PayoutHistoryPresenterImpl<PayoutHistoryView>> payoutHistoryPresenterImplProvider;
        public Provider<StudentsPresenterImpl<StudentsView>> studentsPresenterImplProvider;
        public Provider<PayoutHistoryPresenter<PayoutHistoryView>> payoutHistoryPresenterProvider;
        public Provider<StudentsPresenter<StudentsView>> studentsPresenterProvider;
        public Provider<SettingsPresenterImpl<SettingsView>> settingsPresenterImplProvider;
        public Provider<PermissionsPresenterImpl<PermissionsView>> permissionsPresenterImplProvider;
        public Provider<SettingsPresenter<SettingsView>> settingsPresenterProvider;
        public Provider<PermissionsPresenter<PermissionsView>> permissionsPresenterProvider;
        /**
         * Set inline in the feedback statement of the initializer. The interface-side result of
         * that statement goes to feedbackPresenterProvider, which the feedback line assigns.
         */
        public Provider<FeedbackPresenterImpl<FeedbackView>> feedbackPresenterImplProvider;
        /**
         * Also wildcard-typed. It holds the banners implementation factory, the same object
         * ActivityModule_ProvideBannersPresenterFactory.create receives in the initializer.
         */
        public Provider<BannersPresenterImpl<?>> bannersPresenterImplProvider;

        // Creates each presenter implementation provider and wraps the module-provided presenter in a scoped provider.
        public final void initializePresenterProviders(ActivityModule activityModule, ApplicationComponent applicationComponent) {
            // Each statement here works in one expression. The innermost assignment builds the
            // implementation factory from the three shared providers and stores it in the
            // ...ImplProvider field, and that value is passed on with activityModule to a module
            // factory. g.a.a.a of the module factory's result goes into the interface-side field.
            // Trace for students: StudentsPresenterImpl_Factory.create(...) goes to
            // studentsPresenterImplProvider, that factory goes to
            // ActivityModule_ProvideStudentsPresenterFactory.create, and g.a.a.a of the result
            // goes to studentsPresenterProvider. Each factory receives the values
            // dataManagerProvider, schedulerProvider and compositeDisposableProvider hold at this
            // moment, so reassigning them later does not reach factories already built here.
            studentsPresenterProvider = g.a.a.a(ActivityModule_ProvideStudentsPresenterFactory.create(activityModule, studentsPresenterImplProvider = StudentsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            permissionsPresenterProvider = g.a.a.a(ActivityModule_ProvidePermissionsPresenterFactory.create(activityModule, permissionsPresenterImplProvider = PermissionsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            followUpPresenterProvider = g.a.a.a(ActivityModule_ProvideFollowUpPresenterFactory.create(activityModule, followUpPresenterImplProvider = FollowUpPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            schedulePresenterProvider = g.a.a.a(ActivityModule_ProvideSchedulePresenterFactory.create(activityModule, schedulePresenterImplProvider = SchedulePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            // Banners follows the same three-step chain. Its implementation field is
            // wildcard-typed, so the factory's output is stored there without a concrete view
            // bound.
            bannersPresenterProvider = g.a.a.a(ActivityModule_ProvideBannersPresenterFactory.create(activityModule, bannersPresenterImplProvider = BannersPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            lecturesPresenterProvider = g.a.a.a(ActivityModule_ProvideLecturesPresenterFactory.create(activityModule, lecturesPresenterImplProvider = LecturesPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            assignmentsPresenterProvider = g.a.a.a(ActivityModule_ProvideAssignmentsPresenterFactory.create(activityModule, assignmentsPresenterImplProvider = AssignmentsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            downloadsPresenterProvider = g.a.a.a(ActivityModule_ProvideDownloadsPresenterFactory.create(activityModule, downloadsPresenterImplProvider = DownloadsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            quizzesPresenterProvider = g.a.a.a(ActivityModule_ProvideQuizzesPresenterFactory.create(activityModule, quizzesPresenterImplProvider = QuizzesPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            contentPresenterProvider = g.a.a.a(ActivityModule_ProvideContentPresenterFactory.create(activityModule, contentPresenterImplProvider = ContentPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            reviewsPresenterProvider = g.a.a.a(ActivityModule_ProvideReviewsPresenterFactory.create(activityModule, reviewsPresenterImplProvider = ReviewsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            faqPresenterProvider = g.a.a.a(ActivityModule_ProvideFaqPresenterFactory.create(activityModule, faqPresenterImplProvider = FaqPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            videoStorePresenterProvider = g.a.a.a(ActivityModule_ProvideVideoStorePresenterFactory.create(activityModule, videoStorePresenterImplProvider = VideoStorePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            purchasePresenterProvider = g.a.a.a(ActivityModule_ProvidePurchasePresenterFactory.create(activityModule, purchasePresenterImplProvider = PurchasePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            // Enquiry is wired through AddEnquiryInjector.create rather than an
            // ActivityModule_Provide...Factory. It takes the same two arguments in the same order,
            // activityModule first and the implementation factory second, and the result still
            // goes through g.a.a.a.
            enquiryPresenterProvider = g.a.a.a(AddEnquiryInjector.create(activityModule, enquiryPresenterImplProvider = EnquiryPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            overviewPresenterProvider = g.a.a.a(ActivityModule_ProvideOverviewPresenterFactory.create(activityModule, overviewPresenterImplProvider = OverviewPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            // The coupons pair is the last presenter assigned before the payment helper. The
            // checkout chain two lines down is the only one that depends on something built
            // earlier in this method.
            couponsPresenterProvider = g.a.a.a(ActivityModule_ProvideCouponsPresenterFactory.create(activityModule, couponsPresenterImplProvider = CouponsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            // An assignment expression has the static type of its left side, here
            // Provider<PaymentHelper>, so the cast narrows the value back to PaymentHelper_Factory
            // for the local variable. The object in paymentHelperProvider and in
            // paymentHelperFactory is therefore the same factory. This line must stay above the
            // checkout line, which reads that local variable.
            PaymentHelper_Factory paymentHelperFactory = (PaymentHelper_Factory) (paymentHelperProvider = PaymentHelper_Factory.create(dataManagerProvider));
            // Checkout is the only presenter whose implementation factory takes a fourth argument:
            // the payment helper factory from the line above. Passing the local variable rather
            // than creating a new PaymentHelper_Factory means the checkout factory and
            // paymentHelperProvider share one object. Moving this line above the payment helper
            // line would not compile, because the local would not yet exist.
            checkoutPresenterProvider = g.a.a.a(ActivityModule_ProvideCheckoutPresenterFactory.create(activityModule, checkoutPresenterImplProvider = CheckoutPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider, paymentHelperFactory)));
            // Board goes through ListenerModule.create instead of an
            // ActivityModule_Provide...Factory. The argument pair is unchanged: activityModule and
            // the freshly stored board implementation factory.
            boardPresenterProvider = g.a.a.a(ListenerModule.create(activityModule, boardPresenterImplProvider = BoardPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            // The notification chain builds the factory from the edu.school package and stores it
            // in a field typed with the e.a.a.u.c.notifysms implementation class. This works only
            // while the two refer to a compatible type.
            notificationPresenterProvider = g.a.a.a(ActivityModule_ProvideNotificationPresenterFactory.create(activityModule, notificationPresenterImplProvider = NotificationPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            inboxPresenterProvider = g.a.a.a(ActivityModule_ProvideInboxPresenterFactory.create(activityModule, inboxPresenterImplProvider = InboxPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            templatesPresenterProvider = g.a.a.a(ActivityModule_ProvideTemplatesPresenterFactory.create(activityModule, templatesPresenterImplProvider = TemplatesPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            templateEditorPresenterProvider = g.a.a.a(ActivityModule_ProvideTemplateEditorPresenterFactory.create(activityModule, templateEditorPresenterImplProvider = TemplateEditorPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            broadcastPresenterProvider = g.a.a.a(ActivityModule_ProvideBroadcastPresenterFactory.create(activityModule, broadcastPresenterImplProvider = BroadcastPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            // Both notes fields carry wildcard view types. The factory output and the module
            // factory's wrapped result are stored without tying them to a specific view interface.
            notesPresenterProvider = g.a.a.a(ActivityModule_ProvideNotesPresenterFactory.create(activityModule, notesPresenterImplProvider = NotesPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            payoutHistoryPresenterProvider = g.a.a.a(ActivityModule_ProvidePayoutHistoryPresenterFactory.create(activityModule, payoutHistoryPresenterImplProvider = PayoutHistoryPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            settingsPresenterProvider = g.a.a.a(ActivityModule_ProvideSettingsPresenterFactory.create(activityModule, settingsPresenterImplProvider = SettingsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            // Feedback keeps the usual three-argument implementation factory. Its implementation
            // provider is the field declared last but one among the fields above.
            feedbackPresenterProvider = g.a.a.a(ActivityModule_ProvideFeedbackPresenterFactory.create(activityModule, feedbackPresenterImplProvider = FeedbackPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            leadsPresenterProvider = g.a.a.a(ActivityModule_ProvideLeadsPresenterFactory.create(activityModule, leadsPresenterImplProvider = LeadsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            remindersPresenterProvider = g.a.a.a(ActivityModule_ProvideRemindersPresenterFactory.create(activityModule, remindersPresenterImplProvider = RemindersPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            structuresPresenterProvider = g.a.a.a(ActivityModule_ProvideStructuresPresenterFactory.create(activityModule, structuresPresenterImplProvider = StructuresPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            recordsPresenterProvider = g.a.a.a(ActivityModule_ProvideRecordsPresenterFactory.create(activityModule, recordsPresenterImplProvider = RecordsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            chatPresenterProvider = g.a.a.a(ActivityModule_ProvideChatPresenterFactory.create(activityModule, chatPresenterImplProvider = ChatPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            attendancePresenterProvider = g.a.a.a(ActivityModule_ProvideAttendancePresenterFactory.create(activityModule, attendancePresenterImplProvider = AttendancePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            calendarPresenterProvider = g.a.a.a(ActivityModule_ProvideCalendarPresenterFactory.create(activityModule, calendarPresenterImplProvider = CalendarPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            documentsPresenterProvider = g.a.a.a(ActivityModule_ProvideDocumentsPresenterFactory.create(activityModule, documentsPresenterImplProvider = DocumentsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            // Profile uses CouponShareInjector.create as its module factory. It is one of three
            // statements here, with enquiry and board, that do not go through an
            // ActivityModule_Provide...Factory. The argument pair and the g.a.a.a step are the
            // same as in the others.
            profilePresenterProvider = g.a.a.a(CouponShareInjector.create(activityModule, profilePresenterImplProvider = ProfilePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            studentDetailsPresenterProvider = g.a.a.a(ActivityModule_ProvideStudentDetailsPresenterFactory.create(activityModule, studentDetailsPresenterImplProvider = StudentDetailsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            profileBatchesPresenterProvider = g.a.a.a(ActivityModule_ProvideProfileBatchesPresenterFactory.create(activityModule, profileBatchesPresenterImplProvider = ProfileBatchesPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            duesPresenterProvider = g.a.a.a(ActivityModule_ProvideDuesPresenterFactory.create(activityModule, duesPresenterImplProvider = DuesPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            reportsPresenterProvider = g.a.a.a(ActivityModule_ProvideReportsPresenterFactory.create(activityModule, reportsPresenterImplProvider = ReportsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            // The profile-tab interface types come from app.ui.studentprofile.presenter, while
            // ProfileTabPresenterImpl_Factory sits under edu.school. The interface-side field is
            // declared with the imported types.
            profileTabPresenterProvider = g.a.a.a(ActivityModule_ProvideProfileTabPresenterFactory.create(activityModule, profileTabPresenterImplProvider = ProfileTabPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            parentsPresenterProvider = g.a.a.a(ActivityModule_ProvideParentsPresenterFactory.create(activityModule, parentsPresenterImplProvider = ParentsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            profileNotesPresenterProvider = g.a.a.a(ActivityModule_ProvideProfileNotesPresenterFactory.create(activityModule, profileNotesPresenterImplProvider = ProfileNotesPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            pricingPresenterProvider = g.a.a.a(ActivityModule_ProvidePricingPresenterFactory.create(activityModule, pricingPresenterImplProvider = PricingPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            installmentsPresenterProvider = g.a.a.a(ActivityModule_ProvideInstallmentsPresenterFactory.create(activityModule, installmentsPresenterImplProvider = InstallmentsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            resultsPresenterProvider = g.a.a.a(ActivityModule_ProvideResultsPresenterFactory.create(activityModule, resultsPresenterImplProvider = ResultsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            testsPresenterProvider = g.a.a.a(ActivityModule_ProvideTestsPresenterFactory.create(activityModule, testsPresenterImplProvider = TestsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            // The recipients factory is taken from the videostore.share.recipients package, while
            // the field types use the e.a.a.u.c.notifysms.recipients imports. The stored
            // implementation provider must stay assignable to the declared field type.
            recipientsPresenterProvider = g.a.a.a(ActivityModule_ProvideRecipientsPresenterFactory.create(activityModule, recipientsPresenterImplProvider = RecipientsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
            // Last statement of the method. A new presenter whose factory needs another provider
            // built here has to be placed after that provider's line, just as checkout follows the
            // payment helper.
            categoriesPresenterProvider = g.a.a.a(ActivityModule_ProvideCategoriesPresenterFactory.create(activityModule, categoriesPresenterImplProvider = CategoriesPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
        }

        /**
         * Fills the four base-activity members first and the coupon-history presenter last, then
         * returns the same instance it was given. The app helper and network helper are obtained
         * from applicationComponent's provider methods and passed through g.a.d_2.d. The context
         * comes from ContextModule using this component's activityModule, and the injection helper
         * from getActivityInjectionHelper().
         */
        public final CouponHistory injectCouponHistory(CouponHistory history) {
            // Calls applicationComponent.appHelperProvider() on every injection instead of caching
            // a value in this class, so each screen injected here asks the application component
            // again.
            BaseActivity_MembersInjector.injectAppHelper(history, g.a.d_2.d(applicationComponent.appHelperProvider()));
            // Static call on ContextModule with the activityModule field, involving no provider.
            // It runs on every injection and does not depend on initializePresenterProviders.
            BaseActivity_MembersInjector.injectContext(history, ContextModule.provideContext(activityModule));
            // getActivityInjectionHelper() is called once per injected screen, after the context
            // has been set.
            BaseActivity_MembersInjector.injectActivityInjectionHelper(history, getActivityInjectionHelper());
            // Same route as the app helper: the application component's provider method is called,
            // then its result goes through g.a.d_2.d before being set.
            BaseActivity_MembersInjector.injectNetworkHelper(history, g.a.d_2.d(applicationComponent.networkHelperProvider()));
            // The presenter is set after the base members by calling get() on
            // couponHistoryPresenterProvider. If that field is still null, this line throws
            // NullPointerException and the screen is left with only its base members set.
            CouponHistory_MembersInjector.injectPresenter(history, couponHistoryPresenterProvider.get());
            // Returning the argument lets a caller use this method inline. The inject(...)
            // overrides below ignore the returned value.
            return history;
        }

        /**
         * GrowVideoPlayActivity receives only the four base members and reads no presenter
         * provider, so injecting it does not depend on any presenter field being assigned.
         */
        public final GrowVideoPlayActivity injectGrowVideoPlayActivity(GrowVideoPlayActivity activity) {
            BaseActivity_MembersInjector.injectAppHelper(activity, g.a.d_2.d(applicationComponent.appHelperProvider()));
            BaseActivity_MembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            BaseActivity_MembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            BaseActivity_MembersInjector.injectNetworkHelper(activity, g.a.d_2.d(applicationComponent.networkHelperProvider()));
            // Returns the argument unchanged after the base members have been set.
            return activity;
        }

        /**
         * Same four base members in the same order as the other screens, followed by the referEarn
         * presenter.
         */
        public final ReferEarnActivity injectReferEarnActivity(ReferEarnActivity activity) {
            BaseActivity_MembersInjector.injectAppHelper(activity, g.a.d_2.d(applicationComponent.appHelperProvider()));
            BaseActivity_MembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            BaseActivity_MembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            BaseActivity_MembersInjector.injectNetworkHelper(activity, g.a.d_2.d(applicationComponent.networkHelperProvider()));
            // get() runs at injection time, so the activity receives whatever
            // referEarnPresenterProvider yields at that moment. If the field is null this throws
            // NullPointerException after the base members are already set.
            ReferEarnActivity_MembersInjector.injectPresenter(activity, referEarnPresenterProvider.get());
            return activity;
        }

        /**
         * Same base sequence, then the update-batch presenter. Keeping the base members first
         * means the base helpers are already in place if the presenter lookup fails.
         */
        public final UpdateBatchActivity injectUpdateBatchActivity(UpdateBatchActivity activity) {
            BaseActivity_MembersInjector.injectAppHelper(activity, g.a.d_2.d(applicationComponent.appHelperProvider()));
            BaseActivity_MembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            BaseActivity_MembersInjector.injectActivityInjectionHelper(activity, getActivityInjectionHelper());
            BaseActivity_MembersInjector.injectNetworkHelper(activity, g.a.d_2.d(applicationComponent.networkHelperProvider()));
            // Reads updateBatchPresenterProvider at call time. A null field throws
            // NullPointerException here, after the four base members are already in place.
            UpdateBatchActivity_MembersInjector.injectPresenter(activity, updateBatchPresenterProvider.get());
            return activity;
        }

        /**
         * Each override forwards to the injectX method for its exact type and drops the returned
         * instance. Java picks the overload by the argument's static type, so a caller must hold
         * the concrete type to reach this one.
         */
        @Override
        public void inject(TimeTableFragment fragment) {
            // The members are actually set inside injectTimeTableFragment; this override adds no
            // logic of its own.
            injectTimeTableFragment(fragment);
        }

        /**
         * Forwards to injectAllBatchesActivity, which sets the members; the returned activity is
         * discarded.
         */
        @Override
        public void inject(AllBatchesActivity activity) {
            injectAllBatchesActivity(activity);
        }

        /**
         * Forwards to injectEditCourseActivity, which sets the members; the returned activity is
         * discarded.
         */
        @Override
        public void inject(EditCourseActivity activity) {
            injectEditCourseActivity(activity);
        }

        /**
         * Forwards to injectMultiItemSelectActivity, which sets the members; the returned activity
         * is discarded.
         */
        @Override
        public void inject(MultiItemSelectActivity activity) {
            injectMultiItemSelectActivity(activity);
        }
    }
}
