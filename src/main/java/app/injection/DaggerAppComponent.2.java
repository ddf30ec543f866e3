/*
 * Supplies presenters, view models and helpers to screen objects and sets them on those objects.
 * The nested ActivityComponentImpl holds a javax.inject Provider field for each binding it can
 * hand out. It reads shared objects such as the data manager and scheduler provider from an
 * ApplicationComponent, and it reads the permissions helper from an ActivityModule. A screen calls
 * an inject overload with itself, and the call goes to a matching inject helper. For activities,
 * that helper first sets the common base members through ActivityMembersInjector and then sets the
 * screen's own presenter through that screen's members injector, taken from a Provider field. The
 * Provider fields are public and not final, so they must already hold providers when a helper
 * reads them; a null one fails with NullPointerException at get().
 */
package app.injection;

import android.app.Application;
import co.classplus.app.data.remote.upload.UploadManager;
import co.classplus.app.di.module.ActivityModule;
import co.classplus.app.di.module.ActivityModuleProvidePermissionsUtilFactory;
import app.ui.login.ActivityMembersInjector;
import app.ui.login.MvpView;
import app.ui.login.PermissionFragmentMembersInjector;
import app.ui.login.SessionViewModel;
import co.classplus.app.ui.base.SharedViewModel;
import co.classplus.app.ui.base.analytics.AnalyticsHelper;
import ui.tutor.batch.info.BatchInfoMvpPresenter;
import ui.tutor.batch.info.BatchInfoMvpView;
import ui.tutor.batch.info.BatchInfoPresenter;
import app.batch.resources.BatchResourcesMvpPresenter;
import app.batch.resources.BatchResourcesPresenter;
import app.batch.resources.BatchResourcesView;
import e.a.a.u.c.i.n.chatwindow.ChatWindowView;
import e.a.a.u.c.i.n.chatwindow.ConversationPresenter;
import app.ui.chat.participants.ChatParticipantsPresenter;
import app.ui.chat.participants.ChatParticipantsPresenterContract;
import app.ui.chat.participants.ChatParticipantsView;
import co.classplus.app.ui.common.coupon.CouponEditMvpPresenter;
import app.coupon.manage.CouponEditPresenter;
import app.coupon.manage.CouponEditView;
import co.classplus.app.ui.common.course.CourseMvpPresenter;
import co.classplus.app.ui.common.course.CoursePresenter;
import co.classplus.app.ui.common.course.CourseView;
import co.classplus.app.ui.common.course.bundle.cart.BundleCartMvpPresenter;
import co.classplus.app.ui.common.course.bundle.cart.BundleCartPresenter;
import app.course.overview.BundleCartView;
import co.classplus.app.ui.common.course.content.CourseContentMvpPresenter;
import co.classplus.app.ui.common.course.content.CourseContentPresenter;
import co.classplus.app.ui.common.course.content.CourseContentView;
import app.ui.videostore.courseoverview.CourseOverviewMvpPresenter;
import co.classplus.app.ui.common.course.overview.CourseOverviewPresenter;
import app.course.overview2.CourseOverviewView;
import co.classplus.app.ui.common.course.resell.ResellActionsMvpPresenter;
import co.classplus.app.ui.common.course.resell.ResellActionsPresenter;
import app.course.overview.ResellActionsView;
import ui.tutor.batch.create.CreateBatchMvpPresenter;
import ui.tutor.batch.create.CreateBatchMvpView;
import ui.tutor.batch.create.CreateBatchPresenter;
import co.classplus.app.ui.common.documents.DocumentsMvpPresenter;
import co.classplus.app.ui.common.documents.DocumentsPresenter;
import co.classplus.app.ui.common.documents.DocumentsView;
import app.wellenia.fragment.WelleNiaMvpPresenter;
import app.wellenia.fragment.WelleNiaPresenter;
import app.wellenia.fragment.WelleNiaView;
import co.classplus.app.ui.common.events.EventsMvpPresenter;
import co.classplus.app.ui.common.events.EventsPresenter;
import co.classplus.app.ui.common.lectures.LecturesMvpPresenter;
import co.classplus.app.ui.common.lectures.LecturesPresenter;
import co.classplus.app.ui.common.lectures.LecturesView;
import co.classplus.app.ui.common.lectures.LecturesViewModel;
import co.classplus.app.ui.common.login.LoginFragment;
import co.classplus.app.ui.common.login.LoginViewModel;
import co.classplus.app.ui.common.login.OtpLoginViewModel;
import co.classplus.app.ui.common.notifications.NotificationsMvpPresenter;
import co.classplus.app.ui.common.notifications.NotificationsPresenter;
import co.classplus.app.ui.common.notifications.NotificationsView;
import co.classplus.app.ui.common.payments.PaymentsMvpPresenter;
import co.classplus.app.ui.common.payments.PaymentsPresenter;
import co.classplus.app.ui.common.payments.PaymentsView;
import co.classplus.app.ui.common.payments.discounts.DiscountsMvpPresenter;
import co.classplus.app.ui.common.payments.discounts.DiscountsPresenter;
import co.classplus.app.ui.common.payments.discounts.DiscountsView;
import co.classplus.app.ui.common.payments.fee.FeeMvpPresenter;
import co.classplus.app.ui.common.payments.fee.FeePresenter;
import co.classplus.app.ui.common.payments.fee.FeeView;
import co.classplus.app.ui.common.payments.fee.installments.InstallmentsMvpPresenter;
import co.classplus.app.ui.common.payments.fee.installments.InstallmentsPresenter;
import co.classplus.app.ui.common.payments.fee.installments.InstallmentsView;
import co.classplus.app.ui.common.payments.fee.receipt.ReceiptPresenter;
import co.classplus.app.ui.common.payments.fee.receipt.ReceiptView;
import app.feemanagement.feerecord.structure.FeeStructureMvpPresenter;
import app.feemanagement.feerecord.structure.FeeStructurePresenter;
import co.classplus.app.ui.common.payments.fee.structure.FeeStructureView;
import co.classplus.app.ui.common.payments.paymentlinks.PaymentLinkMvpPresenter;
import co.classplus.app.ui.common.payments.paymentlinks.PaymentLinkView;
import co.classplus.app.ui.common.payments.refunds.RefundsMvpPresenter;
import co.classplus.app.ui.common.payments.refunds.RefundsPresenter;
import co.classplus.app.ui.common.payments.refunds.RefundsView;
import co.classplus.app.ui.common.payments.summary.SummaryViewModel;
import co.classplus.app.ui.common.payments.transactions.TransactionsMvpPresenter;
import co.classplus.app.ui.common.payments.transactions.TransactionsPresenter;
import co.classplus.app.ui.common.payments.transactions.TransactionsView;
import co.classplus.app.ui.common.payments.wallet.WalletMvpPresenter;
import co.classplus.app.ui.common.payments.wallet.WalletPresenter;
import co.classplus.app.ui.common.payments.wallet.WalletView;
import co.classplus.app.ui.common.performance.filter.PerformanceMvpPresenter;
import app.ui.student.performance.filter.PerformancePresenter;
import app.ui.student.performance.filter.PerformanceView;
import app.ui.studentprofile.presenter.ProfileTabPresenter;
import app.ui.studentprofile.presenter.ProfileTabPresenterImpl;
import app.ui.studentprofile.presenter.ProfileTabView;
import co.classplus.app.ui.common.reviews.ReviewsMvpPresenter;
import co.classplus.app.ui.common.reviews.ReviewsPresenter;
import co.classplus.app.ui.common.reviews.ReviewsView;
import co.classplus.app.ui.common.signup.SignUpMvpPresenter;
import co.classplus.app.ui.common.signup.SignUpPresenter;
import co.classplus.app.ui.common.signup.SignUpView;
import co.classplus.app.ui.common.signup.SignUpViewModel;
import co.classplus.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity;
import co.classplus.app.ui.common.videostore.webview.StoreCommonWebViewActivity;
import co.classplus.app.ui.student.attendance.AttendanceMvpPresenter;
import co.classplus.app.ui.student.attendance.AttendancePresenter;
import co.classplus.app.ui.student.attendance.AttendanceView;
import co.classplus.app.ui.student.dashboard.StudentDashboardFragment;
import co.classplus.app.ui.student.doubts.DoubtsPresenter;
import co.classplus.app.ui.student.doubts.DoubtsView;
import co.classplus.app.ui.student.store.downloads.DownloadsMvpPresenter;
import co.classplus.app.ui.student.store.downloads.DownloadsPresenter;
import co.classplus.app.ui.student.store.downloads.DownloadsView;
import co.classplus.app.ui.student.store.purchases.PurchasesMvpPresenter;
import co.classplus.app.ui.student.store.purchases.PurchasesPresenter;
import co.classplus.app.ui.student.store.purchases.PurchasesView;
import co.classplus.app.ui.student.store.ratings.RatingsMvpPresenter;
import co.classplus.app.ui.student.store.ratings.RatingsPresenter;
import co.classplus.app.ui.student.store.ratings.RatingsView;
import co.classplus.app.ui.student.store.search.SearchMvpPresenter;
import co.classplus.app.ui.student.store.search.SearchPresenter;
import co.classplus.app.ui.student.store.upload.MediaUploadMvpPresenter;
import co.classplus.app.ui.student.tests.TestsMvpPresenter;
import co.classplus.app.ui.student.tests.TestsPresenter;
import co.classplus.app.ui.student.tests.TestsView;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsViewModel;
import co.classplus.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.classplus.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivityMembersInjector;
import co.classplus.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewMvpPresenter;
import co.classplus.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView;
import co.classplus.app.ui.tutor.batchdetails.overview.BatchOverviewViewModel;
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivityMembersInjector;
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsMvpPresenter;
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsView;
import co.classplus.app.ui.tutor.batchdetails.students.BatchStudentsMvpPresenter;
import co.classplus.app.ui.tutor.batchdetails.students.BatchStudentsPresenter;
import co.classplus.app.ui.tutor.batchdetails.students.BatchStudentsView;
import co.classplus.app.ui.tutor.batchdetails.timetable.day.DaySchedulePresenter;
import co.classplus.app.ui.tutor.batchdetails.timetable.day.DayScheduleView;
import co.classplus.app.ui.tutor.batchdetails.timetable.schedule.edit.EditScheduleMvpPresenter;
import co.classplus.app.ui.tutor.batchdetails.timetable.schedule.edit.EditSchedulePresenter;
import co.classplus.app.ui.tutor.batchdetails.timetable.schedule.edit.EditScheduleView;
import co.classplus.app.ui.tutor.batches.BatchesMvpPresenter;
import co.classplus.app.ui.tutor.batches.BatchesPresenter;
import co.classplus.app.ui.tutor.batches.BatchesView;
import co.classplus.app.ui.tutor.batches.list.BatchListMvpPresenter;
import co.classplus.app.ui.tutor.batches.list.BatchListPresenter;
import co.classplus.app.ui.tutor.batches.list.BatchListView;
import co.classplus.app.ui.tutor.chats.compose.viewmodel.AttachmentsViewModel;
import co.classplus.app.ui.tutor.chats.compose.viewmodel.ChatViewModel;
import co.classplus.app.ui.tutor.chats.compose.viewmodel.RecipientsViewModel;
import co.classplus.app.ui.tutor.content.folders.FoldersMvpPresenter;
import co.classplus.app.ui.tutor.content.folders.FoldersPresenter;
import co.classplus.app.ui.tutor.content.folders.FoldersView;
import app.course.content.ContentListPresenter;
import app.course.content.ContentListPresenterImpl;
import app.course.content.ContentListView;
import co.classplus.app.ui.tutor.deleteuser.DeleteUserActivity;
import co.classplus.app.ui.tutor.enquiry.EnquiryMvpPresenter;
import co.classplus.app.ui.tutor.enquiry.EnquiryPresenter;
import co.classplus.app.ui.tutor.enquiry.EnquiryView;
import co.classplus.app.ui.tutor.enquiry.details.EnquiryDetailsMvpPresenter;
import co.classplus.app.ui.tutor.enquiry.details.EnquiryDetailsPresenter;
import co.classplus.app.ui.tutor.enquiry.details.EnquiryDetailsView;
import co.classplus.app.ui.tutor.enquiry.followup.FollowUpMvpPresenter;
import co.classplus.app.ui.tutor.enquiry.followup.FollowUpPresenter;
import co.classplus.app.ui.tutor.enquiry.followup.FollowUpView;
import co.classplus.app.ui.tutor.home.TutorHomeViewModel;
import co.classplus.app.ui.tutor.home.cards.DashboardCardsViewModel;
import co.classplus.app.ui.tutor.home.liveclass.LiveClassMvpPresenter;
import co.classplus.app.ui.tutor.home.liveclass.LiveClassPresenter;
import co.classplus.app.ui.tutor.home.liveclass.LiveClassView;
import co.classplus.app.ui.tutor.home.notices.NoticesMvpPresenter;
import co.classplus.app.ui.tutor.home.notices.NoticesPresenter;
import co.classplus.app.ui.tutor.home.notices.NoticesView;
import co.classplus.app.ui.tutor.reports.ReportsMvpPresenter;
import co.classplus.app.ui.tutor.reports.ReportsPresenter;
import co.classplus.app.ui.tutor.reports.ReportsView;
import co.classplus.app.ui.tutor.settings.SettingsMvpPresenter;
import co.classplus.app.ui.tutor.settings.SettingsPresenter;
import co.classplus.app.ui.tutor.settings.SettingsView;
import co.classplus.app.ui.tutor.sms.SmsMvpPresenter;
import co.classplus.app.ui.tutor.sms.SmsPresenter;
import co.classplus.app.ui.tutor.sms.SmsView;
import co.classplus.app.ui.tutor.sms.templates.SmsTemplatesViewModel;
import co.classplus.app.ui.tutor.students.add.AddStudentMvpPresenter;
import co.classplus.app.ui.tutor.students.add.AddStudentPresenter;
import co.classplus.app.ui.tutor.students.add.AddStudentView;
import co.classplus.app.ui.tutor.students.fees.StudentFeesMvpPresenter;
import co.classplus.app.ui.tutor.students.fees.StudentFeesPresenter;
import co.classplus.app.ui.tutor.students.fees.history.PaymentHistoryMvpPresenter;
import co.classplus.app.ui.tutor.students.fees.history.PaymentHistoryPresenter;
import co.classplus.app.ui.tutor.students.fees.history.PaymentHistoryView;
import co.classplus.app.ui.tutor.students.fees.record.RecordPaymentMvpPresenter;
import co.classplus.app.ui.tutor.students.fees.record.RecordPaymentPresenter;
import co.classplus.app.ui.tutor.students.fees.record.RecordPaymentView;
import co.classplus.app.ui.tutor.students.fees.reminders.FeeRemindersMvpPresenter;
import co.classplus.app.ui.tutor.students.fees.reminders.FeeRemindersPresenter;
import co.classplus.app.ui.tutor.students.fees.reminders.FeeRemindersView;
import co.classplus.app.ui.tutor.students.parents.ParentsMvpPresenter;
import co.classplus.app.ui.tutor.students.parents.ParentsPresenter;
import co.classplus.app.ui.tutor.students.parents.ParentsView;
import co.classplus.app.ui.tutor.students.profile.StudentProfileMvpPresenter;
import co.classplus.app.ui.tutor.students.profile.StudentProfilePresenter;
import co.classplus.app.ui.tutor.students.profile.StudentProfileView;
import co.classplus.app.ui.tutor.students.profile.marks.MarksMvpPresenter;
import co.classplus.app.ui.tutor.students.profile.marks.MarksPresenter;
import co.classplus.app.ui.tutor.students.profile.marks.MarksView;
import co.classplus.app.ui.tutor.students.search.StudentSearchMvpPresenter;
import co.classplus.app.ui.tutor.students.search.StudentSearchPresenter;
import co.classplus.app.ui.tutor.students.search.StudentSearchView;
import co.classplus.app.ui.tutor.students.transfer.TransferStudentMvpPresenter;
import co.classplus.app.ui.tutor.students.transfer.TransferStudentPresenter;
import co.classplus.app.ui.tutor.students.transfer.TransferStudentView;
import co.classplus.app.ui.tutor.tools.assignments.AssignmentsMvpPresenter;
import co.classplus.app.ui.tutor.tools.assignments.AssignmentsPresenter;
import co.classplus.app.ui.tutor.tools.assignments.AssignmentsView;
import co.classplus.app.ui.tutor.tools.attendance.MarkAttendanceMvpPresenter;
import co.classplus.app.ui.tutor.tools.attendance.MarkAttendancePresenter;
import co.classplus.app.ui.tutor.tools.attendance.MarkAttendanceView;
import co.classplus.app.ui.tutor.tools.coupons.CouponsMvpPresenter;
import co.classplus.app.ui.tutor.tools.coupons.CouponsPresenter;
import co.classplus.app.ui.tutor.tools.coupons.CouponsView;
import co.classplus.app.ui.tutor.tools.gallery.GalleryMvpPresenter;
import co.classplus.app.ui.tutor.tools.gallery.GalleryPresenter;
import co.classplus.app.ui.tutor.tools.gallery.GalleryView;
import co.classplus.app.ui.tutor.tools.homework.HomeworkMvpPresenter;
import co.classplus.app.ui.tutor.tools.homework.HomeworkPresenter;
import co.classplus.app.ui.tutor.tools.homework.HomeworkView;
import co.classplus.app.ui.tutor.tools.invoices.InvoicesMvpPresenter;
import co.classplus.app.ui.tutor.tools.invoices.InvoicesPresenter;
import co.classplus.app.ui.tutor.tools.invoices.InvoicesView;
import co.classplus.app.ui.tutor.tools.leaderboard.LeaderboardMvpPresenter;
import co.classplus.app.ui.tutor.tools.leaderboard.LeaderboardPresenter;
import co.classplus.app.ui.tutor.tools.leaderboard.LeaderboardView;
import co.classplus.app.ui.tutor.tools.notes.NotesMvpPresenter;
import co.classplus.app.ui.tutor.tools.notes.NotesPresenter;
import co.classplus.app.ui.tutor.tools.polls.PollsMvpPresenter;
import co.classplus.app.ui.tutor.tools.polls.PollsPresenter;
import co.classplus.app.ui.tutor.tools.polls.PollsView;
import co.classplus.app.ui.tutor.tools.quiz.QuizMvpPresenter;
import co.classplus.app.ui.tutor.tools.quiz.QuizPresenter;
import co.classplus.app.ui.tutor.tools.quiz.QuizView;
import co.classplus.app.ui.tutor.tools.remarks.RemarksMvpPresenter;
import co.classplus.app.ui.tutor.tools.remarks.RemarksPresenter;
import co.classplus.app.ui.tutor.tools.remarks.RemarksView;
import co.classplus.app.utils.DeviceHelper;
import co.classplus.app.utils.NetworkHelper;
import co.classplus.app.utils.rx.SchedulerProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import javax.inject.Provider;

/**
 * Serves only as the enclosing holder for ActivityComponentImpl and declares no members of its
 * own, so all state lives in instances of the nested class.
 */
public final class DaggerAppComponent {
  /**
   * Implements AppComponent so a screen can be given this object and call inject on it. It holds
   * only per-instance state: the Provider fields, a reference to itself, and the two final
   * dependencies that the inject helpers read on every call.
   */
  public static final class ActivityComponentImpl implements AppComponent {
    /**
     * View model providers such as this one are typed to the view model class alone, while
     * presenter providers also carry the view interface the presenter is bound to.
     */
    public Provider<TutorHomeViewModel> tutorHomeViewModelProvider;

    /**
     * The generic argument fixes the view interface this presenter works with, here
     * ChatWindowView. Any view handed to a presenter from this field must therefore implement that
     * interface.
     */
    public Provider<ConversationPresenter<ChatWindowView>> conversationPresenterProvider;

    public Provider<DoubtsPresenter<DoubtsView>> doubtsPresenterProvider;

    public Provider<DaySchedulePresenter<DayScheduleView>> daySchedulePresenterProvider;

    public Provider<ReceiptPresenter<ReceiptView>> receiptPresenterProvider;

    /**
     * This is the interface-typed counterpart of courseOverviewPresenterProvider further down.
     * Both use CourseOverviewView, so changing the view type means editing both declarations.
     */
    public Provider<CourseOverviewMvpPresenter<CourseOverviewView>> courseOverviewMvpPresenterProvider;

    /**
     * This is the interface-typed counterpart of leaderboardPresenterProvider near the end of the
     * field list. Both bind to LeaderboardView.
     */
    public Provider<LeaderboardMvpPresenter<LeaderboardView>> leaderboardMvpPresenterProvider;

    /**
     * Supplies the AnnouncementPreviewMvpPresenter that injectAnnouncementPreview reads once per
     * injected activity. Retyping this field means updating that method's last injection step to
     * match.
     */
    public Provider<AnnouncementPreviewMvpPresenter<AnnouncementPreviewView>> chatRoomProvider;

    public Provider<PaymentLinkMvpPresenter<PaymentLinkView>> paymentLinkMvpPresenterProvider;

    /**
     * Source of the CownerDetails presenter that injectCownerDetails reads. It must be assigned
     * before that method runs, or its get() call throws NullPointerException.
     */
    public Provider<CownerDetailsMvpPresenter<CownerDetailsView>> coOwnerProvider;

    // Hands out the Application exposed by the application component.
    public static final class ApplicationProvider implements Provider<Application> {
      /**
       * Set once in the constructor and read on every get(), so the Application is fetched from
       * the component on each call rather than cached in this object.
       */
      public final ApplicationComponent appComponent;

      /**
       * Takes only the application component and does no lookup here, so constructing this
       * provider is cheap and cannot fail on the component's side.
       */
      public ApplicationProvider(ApplicationComponent appComponentParam) {
        appComponent = appComponentParam;
      }

      @Override
      public Application get() {
        // Passes the component's application() result through g.a.d_2.d before returning it, the
        // same way the inject helpers below treat dataManager() and schedulerProvider().
        return g.a.d_2.d(appComponent.application());
      }
    }

    /**
     * The view type is a wildcard here, as it is for the Search, Events and Notes presenter
     * fields. Code reading these fields therefore gets no compile-time view type from them.
     */
    public Provider<MediaUploadMvpPresenter<?>> mediaUploadProvider;

    /**
     * Typed to the concrete presenter. batchResourcesMvpPresenterProvider below holds the
     * interface-typed form for the same BatchResourcesView.
     */
    public Provider<BatchResourcesPresenter<BatchResourcesView>> batchResourcesPresenterProvider;

    /**
     * Supplies SignUpPresenter bound to SignUpView. chatProvider2 further down holds the
     * SignUpMvpPresenter form of the same pairing, and authViewModelProvider holds the
     * SignUpViewModel.
     */
    public Provider<SignUpPresenter<SignUpView>> couponProvider3;

    /**
     * Provides SchedulerProvider instances. The base-member injection below takes its scheduler
     * provider from appComponent instead, so changing this binding does not change what
     * ActivityMembersInjector receives.
     */
    public Provider<SchedulerProvider> remoteConfigProvider;

    public Provider<WelleNiaPresenter<WelleNiaView>> welleNiaPresenterProvider;

    public Provider<FollowUpPresenter<FollowUpView>> followUpPresenterProvider;

    public Provider<TransferStudentPresenter<TransferStudentView>> transferStudentPresenterProvider;

    /**
     * downloadProvider2 holds the DownloadsPresenter. liveStreamProvider further down holds the
     * DownloadsMvpPresenter for the same DownloadsView.
     */
    public Provider<DownloadsPresenter<DownloadsView>> downloadProvider2;

    public Provider<BatchResourcesMvpPresenter<BatchResourcesView>> batchResourcesMvpPresenterProvider;

    public Provider<SignUpMvpPresenter<SignUpView>> chatProvider2;

    /**
     * ApplicationProvider above implements Provider<Application>, so an instance of it fits this
     * field, and each get() through it calls appComponent.application().
     */
    public Provider<Application> applicationProvider;

    public Provider<WelleNiaMvpPresenter<WelleNiaView>> welleNiaMvpPresenterProvider;

    public Provider<FollowUpMvpPresenter<FollowUpView>> followUpMvpPresenterProvider;

    public Provider<TransferStudentMvpPresenter<TransferStudentView>> transferStudentMvpPresenterProvider;

    public Provider<DownloadsMvpPresenter<DownloadsView>> liveStreamProvider;

    public Provider<BatchInfoPresenter<BatchInfoMvpView>> batchInfoPresenterProvider;

    public Provider<MarkAttendancePresenter<MarkAttendanceView>> markAttendancePresenterProvider;

    public Provider<FirebaseMessaging> firebaseMessagingProvider;

    public Provider<LecturesPresenter<LecturesView>> lectureProvider;

    public Provider<BatchListPresenter<BatchListView>> batchListPresenterProvider;

    public Provider<MarksPresenter<MarksView>> marksPresenterProvider;

    public Provider<PurchasesPresenter<PurchasesView>> purchasesPresenterProvider;

    public Provider<BatchInfoMvpPresenter<BatchInfoMvpView>> batchInfoMvpPresenterProvider;

    public Provider<MarkAttendanceMvpPresenter<MarkAttendanceView>> markAttendanceMvpPresenterProvider;

    public Provider<i.e.a0.a> disposableProvider;

    public Provider<LecturesMvpPresenter<LecturesView>> lecturesMvpPresenterProvider;

    /**
     * This is still a Provider, so callers need get() to obtain the BatchListMvpPresenter. It is
     * the interface-typed pair of batchListPresenterProvider.
     */
    public Provider<BatchListMvpPresenter<BatchListView>> batchListPresenter;

    public Provider<MarksMvpPresenter<MarksView>> marksMvpPresenterProvider;

    public Provider<PurchasesMvpPresenter<PurchasesView>> purchasesMvpPresenterProvider;

    public Provider<NotificationsPresenter<NotificationsView>> notificationsPresenterProvider;

    public Provider<QuizPresenter<QuizView>> quizPresenterProvider;

    public Provider<NetworkHelper> networkHelperProvider;

    public Provider<DocumentsPresenter<DocumentsView>> documentsPresenterProvider;

    public Provider<FoldersPresenter<FoldersView>> foldersPresenterProvider;

    public Provider<AddStudentPresenter<AddStudentView>> addStudentPresenterProvider;

    public Provider<SearchPresenter<?>> searchProvider;

    public Provider<NotificationsMvpPresenter<NotificationsView>> notificationsMvpPresenterProvider;

    public Provider<QuizMvpPresenter<QuizView>> quizMvpPresenterProvider;

    public Provider<SessionViewModel> sessionViewModelProvider;

    public Provider<DocumentsMvpPresenter<DocumentsView>> documentsMvpPresenterProvider;

    public Provider<FoldersMvpPresenter<FoldersView>> foldersMvpPresenterProvider;

    public Provider<AddStudentMvpPresenter<AddStudentView>> addStudentMvpPresenterProvider;

    public Provider<SearchMvpPresenter<?>> searchMvpPresenterProvider;

    public Provider<CreateBatchPresenter<CreateBatchMvpView>> createBatchPresenterProvider;

    public Provider<RemarksPresenter<RemarksView>> remarksPresenterProvider;

    public Provider<AnalyticsHelper> analyticsProvider2;

    /**
     * Supplies the concrete ProfileTabPresenterImpl. profileTabPresenterProvider below holds the
     * ProfileTabPresenter form of the same ProfileTabView binding.
     */
    public Provider<ProfileTabPresenterImpl<ProfileTabView>> homeworkProvider2;

    public Provider<ContentListPresenterImpl<ContentListView>> contentListPresenterImplProvider;

    public Provider<StudentSearchPresenter<StudentSearchView>> studentSearchPresenterProvider;

    /**
     * Supplies RatingsPresenter, not ReviewsPresenter. reviewsPresenterProvider further down is
     * the separate Reviews binding, and ratingsMvpPresenterProvider is this one's interface-typed
     * pair.
     */
    public Provider<RatingsPresenter<RatingsView>> reviewProvider;

    public Provider<CreateBatchMvpPresenter<CreateBatchMvpView>> createBatchMvpPresenterProvider;

    public Provider<RemarksMvpPresenter<RemarksView>> remarksMvpPresenterProvider;

    /**
     * Typed to SummaryViewModel. Code that needs the summary view model must read this field.
     */
    public Provider<SummaryViewModel> homeViewModelProvider;

    public Provider<ProfileTabPresenter<ProfileTabView>> profileTabPresenterProvider;

    /**
     * This field is a Provider of the ContentListPresenter interface type, paired with
     * contentListPresenterImplProvider above for ContentListView.
     */
    public Provider<ContentListPresenter<ContentListView>> contentListPresenter;

    public Provider<StudentSearchMvpPresenter<StudentSearchView>> studentSearchMvpPresenterProvider;

    public Provider<RatingsMvpPresenter<RatingsView>> ratingsMvpPresenterProvider;

    public Provider<EventsPresenter<?>> eventProvider;

    public Provider<HomeworkPresenter<HomeworkView>> homeworkPresenterProvider;

    public Provider<SignUpViewModel> authViewModelProvider;

    public Provider<BatchStudentsPresenter<BatchStudentsView>> batchStudentsPresenterProvider;

    /**
     * Both liveClassPresenter and liveClassListPresenter below are Provider fields, typed to the
     * concrete and the interface form of the LiveClass presenter respectively.
     */
    public Provider<LiveClassPresenter<LiveClassView>> liveClassPresenter;

    public Provider<ParentsPresenter<ParentsView>> parentsPresenterProvider;

    public Provider<TransactionsPresenter<TransactionsView>> transactionsPresenterProvider;

    public Provider<EventsMvpPresenter<?>> messageProvider;

    public Provider<HomeworkMvpPresenter<HomeworkView>> homeworkMvpPresenterProvider;

    public Provider<SharedViewModel> sharedViewModelProvider;

    public Provider<BatchStudentsMvpPresenter<BatchStudentsView>> batchStudentsMvpPresenterProvider;

    public Provider<LiveClassMvpPresenter<LiveClassView>> liveClassListPresenter;

    public Provider<ParentsMvpPresenter<ParentsView>> parentsMvpPresenterProvider;

    public Provider<TransactionsMvpPresenter<TransactionsView>> transactionsMvpPresenterProvider;

    public Provider<RefundsPresenter<RefundsView>> refundsPresenterProvider;

    /**
     * Supplies InvoicesPresenter, and invoiceProvider holds its interface-typed form. The FeeView
     * presenters are in feePresenterProvider and feeMvpPresenterProvider near the end.
     */
    public Provider<InvoicesPresenter<InvoicesView>> feeProvider;

    public Provider<LecturesViewModel> lecturesViewModelProvider;

    public Provider<EnquiryPresenter<EnquiryView>> enquiryPresenterProvider;

    /**
     * Supplies ChatParticipantsPresenter. gradeProvider holds the
     * ChatParticipantsPresenterContract form for the same ChatParticipantsView.
     */
    public Provider<ChatParticipantsPresenter<ChatParticipantsView>> streamProvider;

    /**
     * StudentFees presenters are parameterised by the base MvpView rather than a screen-specific
     * view, so any MvpView works as their view argument.
     */
    public Provider<StudentFeesPresenter<MvpView>> studentFeesPresenterProvider;

    public Provider<InstallmentsPresenter<InstallmentsView>> installmentsPresenterProvider;

    /**
     * Typed to RefundsMvpPresenter and paired with refundsPresenterProvider for RefundsView.
     */
    public Provider<RefundsMvpPresenter<RefundsView>> bannerProvider;

    public Provider<InvoicesMvpPresenter<InvoicesView>> invoiceProvider;

    public Provider<DeviceHelper> deviceHelperProvider;

    public Provider<EnquiryMvpPresenter<EnquiryView>> enquiryMvpPresenterProvider;

    public Provider<ChatParticipantsPresenterContract<ChatParticipantsView>> gradeProvider;

    public Provider<StudentFeesMvpPresenter<MvpView>> studentFeesMvpPresenterProvider;

    public Provider<InstallmentsMvpPresenter<InstallmentsView>> installmentsMvpPresenterProvider;

    public Provider<CoursePresenter<CourseView>> coursePresenterProvider;

    /**
     * Supplies CouponsPresenter, and couponDetailsProvider holds the CouponsMvpPresenter. The
     * homework presenters are separate, in homeworkPresenterProvider and
     * homeworkMvpPresenterProvider.
     */
    public Provider<CouponsPresenter<CouponsView>> homeworkProvider3;

    public Provider<LoginViewModel> loginViewModelProvider;

    public Provider<SmsPresenter<SmsView>> smsPresenterProvider;

    public Provider<SettingsPresenter<SettingsView>> settingsPresenterProvider;

    public Provider<PaymentHistoryPresenter<PaymentHistoryView>> paymentHistoryPresenterProvider;

    public Provider<FeeStructurePresenter<FeeStructureView>> feeStructurePresenterProvider;

    /**
     * Typed to CourseMvpPresenter and paired with coursePresenterProvider for CourseView.
     */
    public Provider<CourseMvpPresenter<CourseView>> mediaProvider;

    public Provider<CouponsMvpPresenter<CouponsView>> couponDetailsProvider;

    public Provider<OtpLoginViewModel> otpLoginViewModelProvider;

    public Provider<SmsMvpPresenter<SmsView>> smsMvpPresenterProvider;

    public Provider<SettingsMvpPresenter<SettingsView>> settingsMvpPresenterProvider;

    public Provider<PaymentHistoryMvpPresenter<PaymentHistoryView>> paymentHistoryMvpPresenterProvider;

    public Provider<FeeStructureMvpPresenter<FeeStructureView>> feeStructureMvpPresenterProvider;

    public Provider<BundleCartPresenter<BundleCartView>> bundleCartPresenterProvider;

    public Provider<PollsPresenter<PollsView>> pollsPresenterProvider;

    public Provider<BatchDetailsViewModel> batchDetailsViewModelProvider;

    public Provider<EnquiryDetailsPresenter<EnquiryDetailsView>> enquiryDetailsPresenterProvider;

    /**
     * Supplies CouponEditPresenter, and emailProvider holds its CouponEditMvpPresenter form for
     * CouponEditView.
     */
    public Provider<CouponEditPresenter<CouponEditView>> cookieProvider;

    public Provider<FeeRemindersPresenter<FeeRemindersView>> feeRemindersPresenterProvider;

    /**
     * Supplies PaymentsPresenter, and feeSettingsProvider holds the PaymentsMvpPresenter for
     * PaymentsView.
     */
    public Provider<PaymentsPresenter<PaymentsView>> loaderProvider;

    public Provider<BundleCartMvpPresenter<BundleCartView>> bundleCartMvpPresenterProvider;

    public Provider<PollsMvpPresenter<PollsView>> pollsMvpPresenterProvider;

    public Provider<DashboardCardsViewModel> dashboardCardsViewModelProvider;

    public Provider<EnquiryDetailsMvpPresenter<EnquiryDetailsView>> enquiryDetailsMvpPresenterProvider;

    public Provider<CouponEditMvpPresenter<CouponEditView>> emailProvider;

    public Provider<FeeRemindersMvpPresenter<FeeRemindersView>> feeRemindersMvpPresenterProvider;

    public Provider<PaymentsMvpPresenter<PaymentsView>> feeSettingsProvider;

    public Provider<ResellActionsPresenter<ResellActionsView>> resellActionsPresenterProvider;

    public Provider<AssignmentsPresenter<AssignmentsView>> assignmentsPresenterProvider;

    public Provider<BatchOverviewViewModel> batchOverviewViewModelProvider;

    /**
     * Supplies StudentProfilePresenter, and mapProvider holds the StudentProfileMvpPresenter for
     * StudentProfileView.
     */
    public Provider<StudentProfilePresenter<StudentProfileView>> socketProvider;

    public Provider<AttendancePresenter<AttendanceView>> attendancePresenterProvider;

    public Provider<RecordPaymentPresenter<RecordPaymentView>> recordPaymentPresenterProvider;

    /**
     * Supplies DiscountsPresenter, and fontProvider holds the DiscountsMvpPresenter for
     * DiscountsView.
     */
    public Provider<DiscountsPresenter<DiscountsView>> dbProvider;

    /**
     * Typed to ResellActionsMvpPresenter and paired with resellActionsPresenterProvider for
     * ResellActionsView.
     */
    public Provider<ResellActionsMvpPresenter<ResellActionsView>> customGradingProvider;

    public Provider<AssignmentsMvpPresenter<AssignmentsView>> assignmentsMvpPresenterProvider;

    public Provider<SmsTemplatesViewModel> smsTemplatesViewModelProvider;

    public Provider<StudentProfileMvpPresenter<StudentProfileView>> mapProvider;

    public Provider<AttendanceMvpPresenter<AttendanceView>> attendanceMvpPresenterProvider;

    public Provider<RecordPaymentMvpPresenter<RecordPaymentView>> recordPaymentMvpPresenterProvider;

    public Provider<DiscountsMvpPresenter<DiscountsView>> fontProvider;

    public Provider<CourseContentPresenter<CourseContentView>> courseContentPresenterProvider;

    public Provider<NotesPresenter<?>> notesPresenterProvider;

    public Provider<UploadManager> uploadManagerProvider;

    public Provider<NoticesPresenter<NoticesView>> noticesPresenterProvider;

    /**
     * Supplies PerformancePresenter, paired with performanceMvpPresenterProvider. The notification
     * presenters are in notificationsPresenterProvider and notificationsMvpPresenterProvider.
     */
    public Provider<PerformancePresenter<PerformanceView>> notificationPresenter;

    public Provider<ReportsPresenter<ReportsView>> reportsPresenterProvider;

    public Provider<WalletPresenter<WalletView>> walletPresenterProvider;

    /**
     * Typed to CourseContentMvpPresenter and paired with courseContentPresenterProvider for
     * CourseContentView.
     */
    public Provider<CourseContentMvpPresenter<CourseContentView>> lottieProvider;

    public Provider<NotesMvpPresenter<?>> notesMvpPresenterProvider;

    public Provider<ChatViewModel> chatViewModelProvider;

    public Provider<NoticesMvpPresenter<NoticesView>> noticesMvpPresenterProvider;

    public Provider<PerformanceMvpPresenter<PerformanceView>> performanceMvpPresenterProvider;

    public Provider<ReportsMvpPresenter<ReportsView>> reportsMvpPresenterProvider;

    /**
     * Typed to WalletMvpPresenter and paired with walletPresenterProvider for WalletView.
     */
    public Provider<WalletMvpPresenter<WalletView>> pickerProvider;

    public Provider<ReviewsPresenter<ReviewsView>> reviewsPresenterProvider;

    public Provider<GalleryPresenter<GalleryView>> galleryProvider;

    public Provider<RecipientsViewModel> recipientsViewModelProvider;

    public Provider<BatchesPresenter<BatchesView>> batchesPresenterProvider;

    public Provider<TestsPresenter<TestsView>> testsPresenterProvider;

    public Provider<EditSchedulePresenter<EditScheduleView>> editSchedulePresenterProvider;

    public Provider<FeePresenter<FeeView>> feePresenterProvider;

    public Provider<ReviewsMvpPresenter<ReviewsView>> reviewsMvpPresenterProvider;

    /**
     * This is a Provider field, typed to GalleryMvpPresenter and paired with galleryProvider, so
     * reading it needs get().
     */
    public Provider<GalleryMvpPresenter<GalleryView>> injectMemberItems;

    public Provider<AttachmentsViewModel> attachmentsViewModelProvider;

    public Provider<BatchesMvpPresenter<BatchesView>> batchesMvpPresenterProvider;

    public Provider<TestsMvpPresenter<TestsView>> testsMvpPresenterProvider;

    public Provider<EditScheduleMvpPresenter<EditScheduleView>> editScheduleMvpPresenterProvider;

    public Provider<FeeMvpPresenter<FeeView>> feeMvpPresenterProvider;

    public Provider<CourseOverviewPresenter<CourseOverviewView>> courseOverviewPresenterProvider;

    public Provider<LeaderboardPresenter<LeaderboardView>> leaderboardPresenterProvider;

    /**
     * A final reference to this same component, set at construction. It can be handed to code that
     * needs the component as a value.
     */
    public final ActivityComponentImpl self = this;

    /**
     * Source of the application-wide objects the inject helpers request on every call.
     * dataManager() and schedulerProvider() are asked for per injection rather than stored in
     * fields here.
     */
    public final ApplicationComponent appComponent;

    /**
     * Passed to ActivityModuleProvidePermissionsUtilFactory on each injection, so every injected
     * activity gets whatever permissions helper that factory returns for this module.
     */
    public final ActivityModule activityModule;

    /**
     * Entry point a screen calls with itself, and the work happens in injectDeleteUserActivity.
     * Members are set on the object passed in, so the caller needs nothing back.
     */
    @Override
    public void inject(DeleteUserActivity activity) {
      injectDeleteUserActivity(activity);
    }

    /**
     * Forwards to injectStoreFaculties. The activity is filled in place, so this override returns
     * nothing.
     */
    @Override
    public void inject(StoreFacultiesActivity activity) {
      injectStoreFaculties(activity);
    }

    /**
     * Forwards the fragment to injectStudentDashboardFragment, which sets its members on the same
     * instance.
     */
    @Override
    public void inject(StudentDashboardFragment fragment) {
      injectStudentDashboardFragment(fragment);
    }

    /**
     * Forwards to injectStoreCommonWebView and fills the activity in place, like the other inject
     * overrides.
     */
    @Override
    public void inject(StoreCommonWebViewActivity activity) {
      injectStoreCommonWebView(activity);
    }

    /**
     * Fills an AnnouncementPreviewActivity in two stages: first the four members every such
     * activity receives, then the screen's own presenter. It returns the same instance so a caller
     * can use the injection as an expression. Each call asks appComponent and activityModule
     * afresh, so injecting two activities makes two separate sets of lookups.
     */
    public final AnnouncementPreviewActivity injectAnnouncementPreview(
        AnnouncementPreviewActivity activity) {
      // The data manager comes from appComponent on each call and passes through g.a.d_2.d before
      // it is set, the same as the scheduler provider two lines down.
      ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
      // The permissions helper is requested from the factory with this component's activityModule,
      // so it follows whichever activity module the component holds.
      ActivityMembersInjector.injectPermissionsUtil(activity, ActivityModuleProvidePermissionsUtilFactory.providePermissionsUtil(activityModule));
      // getActivityInjectionHelper() supplies the view model factory. injectCownerDetails and
      // injectLoginFragment use the same call, so all three screens obtain their view models the
      // same way.
      ActivityMembersInjector.injectViewModelFactory(activity, getActivityInjectionHelper());
      ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
      // The presenter is fetched last, with a single get() call, and the activity keeps that one
      // instance. If chatRoomProvider is null, this line throws after the four base members are
      // already set.
      AnnouncementPreviewActivityMembersInjector.injectPresenter(activity, chatRoomProvider.get());
      // Returns the argument itself, not a new object, so the caller's reference and the returned
      // one are the same activity.
      return activity;
    }

    /**
     * Follows the same steps as injectAnnouncementPreview and differs only in the final presenter.
     * That presenter comes from coOwnerProvider and is set through
     * CownerDetailsActivityMembersInjector.
     */
    public final CownerDetailsActivity injectCownerDetails(CownerDetailsActivity activity) {
      ActivityMembersInjector.injectDataManager(activity, g.a.d_2.d(appComponent.dataManager()));
      ActivityMembersInjector.injectPermissionsUtil(activity, ActivityModuleProvidePermissionsUtilFactory.providePermissionsUtil(activityModule));
      ActivityMembersInjector.injectViewModelFactory(activity, getActivityInjectionHelper());
      ActivityMembersInjector.injectSchedulerProvider(activity, g.a.d_2.d(appComponent.schedulerProvider()));
      // coOwnerProvider must be assigned before this call. If it is null, the failure happens
      // here, after the base members above are in place.
      CownerDetailsActivityMembersInjector.injectPresenter(activity, coOwnerProvider.get());
      return activity;
    }

    /**
     * Sets only the view model factory, through PermissionFragmentMembersInjector. It reads
     * neither appComponent nor activityModule, so this method gives a LoginFragment no data
     * manager, permissions helper or scheduler provider.
     */
    public final LoginFragment injectLoginFragment(LoginFragment fragment) {
      PermissionFragmentMembersInjector.injectViewModelFactory(fragment, getActivityInjectionHelper());
      return fragment;
    }
  }
}
