/*
 * Builds the app's Dagger dependency graph. A caller gets a Builder from builder(), supplies an
 * ActivityModule and a RecommendCourseModule in either order, and calls build() to get an
 * AppComponent backed by ActivityComponentImpl. Missing setup is caught twice: each setter rejects
 * null at once, and build() refuses to run until both fields are filled. ActivityComponentImpl
 * keeps one javax.inject Provider per presenter, view model or service it can hand out. Many
 * presenters appear as a pair, one Provider typed by the concrete ...Impl class and one by the
 * same name without the suffix, while view models appear once. ApplicationProvider exposes the
 * dependency's application() to the graph as a Provider.
 */
package app.injection;

import android.app.Application;
import co.classplus.app.ui.base.BasePresenter;
import dagger.internal.Preconditions;
import edu.learning.app.di.module.ActivityModule;

import javax.inject.Provider;

/**
 * Holds no state of its own. The private constructor leaves builder() as the only way in, and each
 * build() creates a new component, so two builds give two separate graphs.
 */
public final class DaggerAppComponent {

  /**
   * Collects the two required inputs. Setters return this so calls chain, and they may be called
   * in any order or repeated, with the last non-null value kept. The fields are public, so direct
   * assignment skips the setters' null checks, but build() still rejects a field left null.
   */
  public static final class Builder {
    /**
     * The ActivityModule given to component(...). It stays null until set, and build() treats null
     * as missing.
     */
    public ActivityModule component;

    /**
     * The RecommendCourseModule given to dependency(...). Null until set; build() requires it
     * alongside the ActivityModule.
     */
    public RecommendCourseModule dependency;

    public Builder component(ActivityModule component) {
      // checkNotNull throws NullPointerException on a null argument, so a bad call fails here at
      // the caller rather than later inside build().
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder dependency(RecommendCourseModule dependency) {
      // Null is rejected before the assignment, so dependency(null) throws and leaves any value
      // set by an earlier call in place.
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * Checks both inputs, then wraps them in a new component. Calling build() twice on one Builder
     * gives two components holding the same two module objects, because the Builder keeps its
     * fields after building.
     */
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the field is
      // null. For example, builder().dependency(d).build() stops here, naming ActivityModule, and
      // the next check never runs.
      Preconditions.checkBuilderRequirement(this.component, ActivityModule.class);
      // Runs only after the ActivityModule check passes, so when both are missing only
      // ActivityModule is reported.
      Preconditions.checkBuilderRequirement(this.dependency, RecommendCourseModule.class);
      return new ActivityComponentImpl(this.component, this.dependency);
    }

    /**
     * Private, so a Builder can only come from DaggerAppComponent.builder().
     */
    private Builder() {}
  }

  /**
   * Never instantiated; the class serves only as a holder for the static entry point and its
   * nested types.
   */
  private DaggerAppComponent() {}

  /**
   * Returns a new, empty Builder on every call; builders share nothing, so one caller's setup
   * cannot leak into another's.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The AppComponent that build() returns. Its state is the set of Provider fields below; by the
   * javax.inject contract, each field's get() supplies an instance of its declared type. The
   * fields are public and non-final, so code outside can read or replace them after construction.
   */
  public static final class ActivityComponentImpl implements AppComponent {
    /**
     * Supplies the follow-up screen's view model; the enquiries view model has its own Provider
     * below.
     */
    public Provider<edu.learning.app.ui.home.enquiries.followup.FollowUpViewModel> followUpViewModelProvider;

    // Hands the Application of the component dependency to the graph.
    public static final class ApplicationProvider implements Provider<Application> {
      /**
       * The dependency object read on every get(). Only the reference is stored, so later changes
       * to that object show through here.
       */
      public final RecommendCourseModule component;

      /**
       * Takes the dependency without a null check. A null passed here only shows up as a
       * NullPointerException on the first get().
       */
      public ApplicationProvider(RecommendCourseModule component) {
        this.component = component;
      }

      @Override
      public Application get() {
        // Calls application() again on each get(), with no caching in this class. If it returns
        // null, checkNotNullFromComponent throws NullPointerException, so no null Application ever
        // enters the graph.
        return Preconditions.checkNotNullFromComponent(component.application());
      }
    }

    public Provider<edu.learning.app.ui.home.enquiries.EnquiriesViewModel> enquiriesViewModelProvider;

    /**
     * Concrete timing presenter for TimingView. The Provider typed by TimingPresenter is declared
     * separately below, so a caller picks a field by which of the two types it needs.
     */
    public Provider<edu.learning.app.ui.common.schedule.timing.TimingPresenterImpl<edu.learning.app.ui.common.schedule.timing.TimingView>> timingPresenterImplProvider;

    /**
     * Despite the short name, typed to the concrete BatchEventPresenterImpl;
     * batchEventPresenterProvider carries the BatchEventPresenter type.
     */
    public Provider<edu.learning.app.ui.people.events.BatchEventPresenterImpl<edu.learning.app.ui.people.events.BatchEventView>> batchEventProvider;

    /**
     * The name says view, but the type is CourseWebPresenterImpl for CourseWebView; go by the type
     * when wiring.
     */
    public Provider<edu.learning.app.ui.home.batch.overview.web.CourseWebPresenterImpl<edu.learning.app.ui.home.batch.overview.web.CourseWebView>> courseWebViewProvider;

    public Provider<edu.learning.app.ui.common.courses.content.documents.DocumentPresenterImpl<edu.learning.app.ui.common.courses.content.documents.DocumentView>> documentPresenterImplProvider;

    /**
     * The test-type screen has only this one Provider, typed by TestTypePresenter, and no separate
     * ...Impl-typed field.
     */
    public Provider<edu.learning.app.ui.common.tests.type.TestTypePresenter<edu.learning.app.ui.common.tests.type.TestTypeView>> testTypePresenterProvider;

    /**
     * Despite the name, this supplies OfflineContentPresenter for OfflineContentView, and it has
     * no ...Impl-typed companion here.
     */
    public Provider<edu.learning.app.ui.home.downloads.offline.OfflineContentPresenter<edu.learning.app.ui.home.downloads.offline.OfflineContentView>> offlineCacheProvider;

    /**
     * Supplies AccountViewModel from the people.accounts.details package, not an account data
     * type.
     */
    public Provider<edu.learning.app.ui.people.accounts.details.AccountViewModel> accountProvider;

    public Provider<edu.learning.app.ui.common.schedule.timing.TimingPresenter<edu.learning.app.ui.common.schedule.timing.TimingView>> timingPresenterProvider;

    public Provider<edu.learning.app.ui.people.events.BatchEventPresenter<edu.learning.app.ui.people.events.BatchEventView>> batchEventPresenterProvider;

    public Provider<edu.learning.app.ui.home.batch.overview.web.CourseWebPresenter<edu.learning.app.ui.home.batch.overview.web.CourseWebView>> courseWebPresenterProvider;

    public Provider<edu.learning.app.ui.common.courses.content.documents.DocumentPresenter<edu.learning.app.ui.common.courses.content.documents.DocumentView>> documentPresenterProvider;

    public Provider<edu.learning.app.ui.common.tests.settings.TestSettingsPresenterImpl<edu.learning.app.ui.common.tests.settings.TestSettingsView>> testSettingsPresenterImplProvider;

    public Provider<edu.learning.app.ui.practice.sheets.list.SheetListPresenterImpl<edu.learning.app.ui.practice.sheets.list.SheetListView>> sheetListPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.batch.summary.BatchSummaryViewModel> batchSummaryViewModelProvider;

    public Provider<edu.learning.app.ui.common.grading.GradingPresenterImpl<edu.learning.app.ui.common.grading.GradingView>> gradingPresenterImplProvider;

    public Provider<edu.learning.app.ui.people.caretakers.CaretakerPresenterImpl<edu.learning.app.ui.people.caretakers.CaretakerView>> caretakerPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.batch.overview.lessons.LessonSyncPresenterImpl<edu.learning.app.ui.home.batch.overview.lessons.LessonSyncView>> lessonSyncProvider;

    public Provider<edu.learning.app.ui.common.notices.NoticesViewModel> noticesViewModelProvider;

    public Provider<edu.learning.app.ui.common.tests.settings.TestSettingsPresenter<edu.learning.app.ui.common.tests.settings.TestSettingsView>> testSettingsPresenterProvider;

    public Provider<edu.learning.app.ui.practice.sheets.list.SheetListPresenter<edu.learning.app.ui.practice.sheets.list.SheetListView>> sheetListPresenterProvider;

    /**
     * Typed to HomeworkOverviewViewModel from batch.overview, although the name only says
     * homework.
     */
    public Provider<edu.learning.app.ui.home.batch.overview.HomeworkOverviewViewModel> homeworkProvider;

    public Provider<edu.learning.app.ui.common.grading.GradingPresenter<edu.learning.app.ui.common.grading.GradingView>> gradingPresenterProvider;

    public Provider<edu.learning.app.ui.people.caretakers.CaretakerPresenter<edu.learning.app.ui.people.caretakers.CaretakerView>> caretakerPresenterProvider;

    public Provider<edu.learning.app.ui.home.batch.overview.lessons.LessonSyncPresenter<edu.learning.app.ui.home.batch.overview.lessons.LessonSyncView>> lessonSyncPresenterProvider;

    public Provider<edu.learning.app.ui.common.notices.detail.NoticeDetailPresenterImpl<edu.learning.app.ui.common.notices.detail.NoticeDetailView>> noticeDetailPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.tests.report.TestReportPresenterImpl<edu.learning.app.ui.common.tests.report.TestReportView>> testReportPresenterImplProvider;

    /**
     * The wildcard leaves the view type argument unknown, so a caller sees the presenter without a
     * fixed view type; the same holds for every Provider declared with <?> in this class.
     */
    public Provider<edu.learning.app.ui.practice.sheets.detail.SheetDetailPresenterImpl<?>> sheetDetailPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.dashboard.DashboardViewModel> dashboardViewModelProvider;

    public Provider<edu.learning.app.ui.home.credits.CreditPresenterImpl<edu.learning.app.ui.home.credits.CreditView>> creditPresenterImplProvider;

    public Provider<edu.learning.app.ui.fees.installments.InstallmentPresenterImpl<edu.learning.app.ui.fees.installments.InstallmentView>> installmentPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.batch.overview.summary.payments.PaymentHistoryPresenterImpl<edu.learning.app.ui.home.batch.overview.summary.payments.PaymentHistoryView>> paymentProvider;

    public Provider<edu.learning.app.ui.common.notices.detail.NoticeDetailPresenter<edu.learning.app.ui.common.notices.detail.NoticeDetailView>> noticeDetailPresenterProvider;

    public Provider<edu.learning.app.ui.common.tests.report.TestReportPresenter<edu.learning.app.ui.common.tests.report.TestReportView>> testReportPresenterProvider;

    public Provider<edu.learning.app.ui.practice.sheets.detail.SheetDetailPresenter<?>> sheetDetailPresenterProvider;

    /**
     * Its type sits in the ui.base package rather than under a single screen's package, unlike the
     * other view models here.
     */
    public Provider<edu.learning.app.ui.base.SharedViewModel> sharedViewModelProvider;

    /**
     * Despite the inject prefix, this is a field, not a method. It holds the CreditPresenter-typed
     * Provider for CreditView; creditPresenterImplProvider holds the concrete type.
     */
    public Provider<edu.learning.app.ui.home.credits.CreditPresenter<edu.learning.app.ui.home.credits.CreditView>> injectCreditManagement;

    public Provider<edu.learning.app.ui.fees.installments.InstallmentPresenter<edu.learning.app.ui.fees.installments.InstallmentView>> installmentPresenterProvider;

    /**
     * Despite the name, typed to PaymentHistoryPresenter for PaymentHistoryView; paymentProvider
     * carries the concrete ...Impl type.
     */
    public Provider<edu.learning.app.ui.home.batch.overview.summary.payments.PaymentHistoryPresenter<edu.learning.app.ui.home.batch.overview.summary.payments.PaymentHistoryView>> dataStoreProvider;

    public Provider<edu.learning.app.ui.common.chat.members.ChatMembersPresenterImpl<edu.learning.app.ui.common.chat.members.ChatMembersView>> chatMembersPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.courses.store.StorePresenterImpl<edu.learning.app.ui.common.courses.store.StoreView>> storePresenterImplProvider;

    public Provider<edu.learning.app.ui.common.alerts.AlertPresenterImpl<edu.learning.app.ui.common.alerts.AlertView>> alertPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.batch.overview.summary.AttendanceSummaryViewModel> attendanceSummaryProvider;

    public Provider<edu.learning.app.ui.home.batch.homework.editor.HomeworkEditorPresenterImpl<edu.learning.app.ui.home.batch.homework.editor.HomeworkEditorView>> homeworkEditorPresenterImplProvider;

    /**
     * Typed to BasePresenter with the login package's MvpView as the view type.
     * mvpPresenterProvider exposes the same view type through MvpPresenter.
     */
    public Provider<BasePresenter<app.ui.login.MvpView>> basePresenterProvider;

    public Provider<edu.learning.app.ui.people.tutors.list.TutorListPresenterImpl<edu.learning.app.ui.people.tutors.list.TutorListView>> tutorListPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.chat.members.ChatMembersPresenter<edu.learning.app.ui.common.chat.members.ChatMembersView>> chatMembersPresenterProvider;

    public Provider<edu.learning.app.ui.common.courses.store.StorePresenter<edu.learning.app.ui.common.courses.store.StoreView>> storePresenterProvider;

    public Provider<edu.learning.app.ui.common.alerts.AlertPresenter<edu.learning.app.ui.common.alerts.AlertView>> alertPresenterProvider;

    public Provider<edu.learning.app.ui.home.batch.homework.submissions.SubmissionsViewModel> submissionsViewModelProvider;

    public Provider<edu.learning.app.ui.home.batch.homework.editor.HomeworkEditorPresenter<edu.learning.app.ui.home.batch.homework.editor.HomeworkEditorView>> homeworkEditorPresenterProvider;

    /**
     * Counterpart to basePresenterProvider: the same MvpView type argument, but declared through
     * MvpPresenter.
     */
    public Provider<app.ui.login.MvpPresenter<app.ui.login.MvpView>> mvpPresenterProvider;

    public Provider<edu.learning.app.ui.people.tutors.list.TutorListPresenter<edu.learning.app.ui.people.tutors.list.TutorListView>> tutorListPresenterProvider;

    /**
     * Concrete chat conversation presenter. Its non-Impl counterpart,
     * conversationPresenterProvider, takes its presenter type from a different package.
     */
    public Provider<edu.learning.app.ui.common.chat.conversation.ConversationPresenterImpl<edu.learning.app.ui.common.chat.conversation.ConversationView>> conversationPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.courses.store.cart.CartPresenterImpl<edu.learning.app.ui.common.courses.store.cart.CartView>> cartPresenterImplProvider;

    /**
     * Download queue presenter, declared with an unknown view type; downloadQueuePresenterProvider
     * mirrors it with the DownloadQueuePresenter type.
     */
    public Provider<edu.learning.app.ui.home.downloads.queue.DownloadQueuePresenterImpl<?>> downloadQueuePresenterImplProvider;

    public Provider<edu.learning.app.ui.home.batch.students.progress.chart.ProgressChartViewModel> progressChartViewModelProvider;

    public Provider<edu.learning.app.ui.home.topics.TopicsPresenterImpl<edu.learning.app.ui.home.topics.TopicsView>> topicsPresenterImplProvider;

    /**
     * A field despite the inject prefix. It holds the concrete CustomGradingPresenterImpl, while
     * customGradingPresenterProvider holds the CustomGradingPresenter type.
     */
    public Provider<edu.learning.app.ui.home.online.grading.CustomGradingPresenterImpl<edu.learning.app.ui.home.online.grading.CustomGradingView>> injectCustomGrading;

    public Provider<edu.learning.app.ui.common.leads.AssignLeadsPresenterImpl<edu.learning.app.ui.common.leads.AssignLeadsView>> assignLeadsPresenterImplProvider;

    /**
     * The presenter type here comes from a package other than chat.conversation, where
     * ConversationPresenterImpl lives, while the view type is still that package's
     * ConversationView.
     */
    public Provider<e.a.a.u.c.i.n.chatwindow.ConversationPresenter<edu.learning.app.ui.common.chat.conversation.ConversationView>> conversationPresenterProvider;

    public Provider<edu.learning.app.ui.common.courses.store.cart.CartPresenter<edu.learning.app.ui.common.courses.store.cart.CartView>> cartPresenterProvider;

    public Provider<edu.learning.app.ui.home.downloads.queue.DownloadQueuePresenter<?>> downloadQueuePresenterProvider;

    public Provider<edu.learning.app.ui.home.batch.members.BatchMembersViewModel> batchMembersViewModelProvider;

    public Provider<edu.learning.app.ui.home.topics.TopicsPresenter<edu.learning.app.ui.home.topics.TopicsView>> topicsPresenterProvider;

    public Provider<edu.learning.app.ui.home.online.grading.CustomGradingPresenter<edu.learning.app.ui.home.online.grading.CustomGradingView>> customGradingPresenterProvider;

    public Provider<edu.learning.app.ui.common.leads.AssignLeadsPresenter<edu.learning.app.ui.common.leads.AssignLeadsView>> assignLeadsPresenterProvider;

    public Provider<edu.learning.app.ui.common.chat.contacts.ChatContactsPresenterImpl<edu.learning.app.ui.common.chat.contacts.ChatContactsView>> chatContactsPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.courses.edit.pricing.CoursePricingPresenterImpl<edu.learning.app.ui.common.courses.edit.pricing.CoursePricingView>> coursePricingPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.students.parents.ParentsPresenterImpl<edu.learning.app.ui.common.students.parents.ParentsView>> parentsPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.courses.recommend.RecommendViewModel> recommendViewModelProvider;

    public Provider<edu.learning.app.ui.home.enquiries.lists.edit.EditEnquiryPresenterImpl<edu.learning.app.ui.home.enquiries.lists.edit.EditEnquiryView>> editEnquiryPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.online.preview.AnnouncementPreviewPresenterImpl<edu.learning.app.ui.home.online.preview.AnnouncementPreviewView>> announcementPreviewPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.batches.groups.BatchGroupPresenterImpl<edu.learning.app.ui.common.batches.groups.BatchGroupView>> batchGroupPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.chat.contacts.ChatContactsPresenter<edu.learning.app.ui.common.chat.contacts.ChatContactsView>> chatContactsPresenterProvider;

    public Provider<edu.learning.app.ui.common.courses.edit.pricing.CoursePricingPresenter<edu.learning.app.ui.common.courses.edit.pricing.CoursePricingView>> coursePricingPresenterProvider;

    public Provider<edu.learning.app.ui.common.students.parents.ParentsPresenter<edu.learning.app.ui.common.students.parents.ParentsView>> parentsPresenterProvider;

    public Provider<edu.learning.app.ui.common.courses.content.videos.VideoListViewModel> videoListViewModelProvider;

    public Provider<edu.learning.app.ui.home.enquiries.lists.edit.EditEnquiryPresenter<edu.learning.app.ui.home.enquiries.lists.edit.EditEnquiryView>> editEnquiryPresenterProvider;

    /**
     * A field despite the inject prefix. It holds the AnnouncementPreviewPresenter-typed Provider,
     * paired with announcementPreviewPresenterImplProvider.
     */
    public Provider<edu.learning.app.ui.home.online.preview.AnnouncementPreviewPresenter<edu.learning.app.ui.home.online.preview.AnnouncementPreviewView>> injectAnnouncementPreview;

    public Provider<edu.learning.app.ui.common.batches.groups.BatchGroupPresenter<edu.learning.app.ui.common.batches.groups.BatchGroupView>> batchGroupPresenterProvider;

    public Provider<edu.learning.app.ui.common.chat.conversation.media.ChatMediaPresenterImpl<edu.learning.app.ui.common.chat.conversation.media.ChatMediaView>> chatMediaPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.courses.edit.EditCoursePresenterImpl<edu.learning.app.ui.common.courses.edit.EditCourseView>> editCoursePresenterImplProvider;

    public Provider<edu.learning.app.ui.home.batch.overview.selection.CourseSelectionPresenterImpl<edu.learning.app.ui.home.batch.overview.selection.CourseSelectionView>> courseSelectionPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.courses.content.videos.VideoDetailViewModel> videoDetailViewModelProvider;

    public Provider<edu.learning.app.ui.common.polls.PollPresenterImpl<edu.learning.app.ui.common.polls.PollView>> pollPresenterImplProvider;

    /**
     * A Provider field despite the inject prefix, typed to the concrete
     * OnlineBatchSettingsPresenterImpl; onlineBatchSettingsPresenterProvider holds the other type.
     */
    public Provider<edu.learning.app.ui.home.online.settings.OnlineBatchSettingsPresenterImpl<edu.learning.app.ui.home.online.settings.OnlineBatchSettingsView>> injectOnlineBatchSettingsActivity;

    public Provider<edu.learning.app.ui.common.batches.BatchesPresenterImpl<edu.learning.app.ui.common.batches.BatchesView>> batchesPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.chat.conversation.media.ChatMediaPresenter<edu.learning.app.ui.common.chat.conversation.media.ChatMediaView>> chatMediaPresenterProvider;

    public Provider<edu.learning.app.ui.common.courses.edit.EditCoursePresenter<edu.learning.app.ui.common.courses.edit.EditCourseView>> editCoursePresenterProvider;

    /**
     * Holds the CourseSelectionPresenter type; the shorter name still pairs it with
     * courseSelectionPresenterImplProvider.
     */
    public Provider<edu.learning.app.ui.home.batch.overview.selection.CourseSelectionPresenter<edu.learning.app.ui.home.batch.overview.selection.CourseSelectionView>> courseSelectionProvider;

    public Provider<edu.learning.app.ui.home.player.video.exo.PlayerViewModel> playerViewModelProvider;

    public Provider<edu.learning.app.ui.common.polls.PollPresenter<edu.learning.app.ui.common.polls.PollView>> pollPresenterProvider;

    public Provider<edu.learning.app.ui.home.online.settings.OnlineBatchSettingsPresenter<edu.learning.app.ui.home.online.settings.OnlineBatchSettingsView>> onlineBatchSettingsPresenterProvider;

    public Provider<edu.learning.app.ui.common.batches.BatchesPresenter<edu.learning.app.ui.common.batches.BatchesView>> batchesPresenterProvider;

    public Provider<edu.learning.app.ui.common.chat.conversation.media.preview.MediaPreviewPresenterImpl<edu.learning.app.ui.common.chat.conversation.media.preview.MediaPreviewView>> mediaPreviewPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.courses.sale.orders.OrdersPresenterImpl<edu.learning.app.ui.common.courses.sale.orders.OrdersView>> ordersPresenterImplProvider;

    /**
     * Template presenter with an unknown view type; templateEditorPresenterImplProvider, further
     * down, is a different type.
     */
    public Provider<edu.learning.app.ui.common.templates.TemplatePresenterImpl<?>> templatePresenterImplProvider;

    public Provider<edu.learning.app.ui.home.player.video.exo.PlaybackSpeedViewModel> playbackSpeedViewModelProvider;

    public Provider<edu.learning.app.ui.home.enquiries.lists.all.EnquiryListPresenterImpl<edu.learning.app.ui.home.enquiries.lists.all.EnquiryListView>> enquiryListPresenterImplProvider;

    /**
     * The name says repository, but the type is the concrete OnlineCouponsPresenterImpl for
     * OnlineCouponsView.
     */
    public Provider<edu.learning.app.ui.home.online.coupons.OnlineCouponsPresenterImpl<edu.learning.app.ui.home.online.coupons.OnlineCouponsView>> couponRepository;

    public Provider<edu.learning.app.ui.common.batches.timing.slots.TimeSlotPresenterImpl<edu.learning.app.ui.common.batches.timing.slots.TimeSlotView>> timeSlotPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.chat.conversation.media.preview.MediaPreviewPresenter<edu.learning.app.ui.common.chat.conversation.media.preview.MediaPreviewView>> mediaPreviewPresenterProvider;

    public Provider<edu.learning.app.ui.common.courses.sale.orders.OrdersPresenter<edu.learning.app.ui.common.courses.sale.orders.OrdersView>> ordersPresenterProvider;

    public Provider<edu.learning.app.ui.common.templates.TemplatePresenter<?>> templatePresenterProvider;

    /**
     * A field despite the inject prefix, holding ExoPlayerViewModel. PlayerViewModel and
     * PlaybackSpeedViewModel from the same package have their own Providers.
     */
    public Provider<edu.learning.app.ui.home.player.video.exo.ExoPlayerViewModel> injectOnlineExoPlayerActivity;

    public Provider<edu.learning.app.ui.home.enquiries.lists.all.EnquiryListPresenter<edu.learning.app.ui.home.enquiries.lists.all.EnquiryListView>> enquiryListProvider;

    public Provider<edu.learning.app.ui.home.online.coupons.OnlineCouponsPresenter<edu.learning.app.ui.home.online.coupons.OnlineCouponsView>> onlineCouponsPresenterProvider;

    public Provider<edu.learning.app.ui.common.batches.timing.slots.TimeSlotPresenter<edu.learning.app.ui.common.batches.timing.slots.TimeSlotView>> timeSlotPresenterProvider;

    public Provider<edu.learning.app.ui.common.chat.group.GroupChatPresenterImpl<edu.learning.app.ui.common.chat.group.GroupChatView>> groupChatPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.courses.coupons.CourseCouponsPresenterImpl<edu.learning.app.ui.common.courses.coupons.CourseCouponsView>> courseCouponsPresenterImplProvider;

    /**
     * OTP presenter with an unknown view type; otpPresenter, below, holds the OtpPresenter-typed
     * Provider even though its name lacks the Provider suffix.
     */
    public Provider<edu.learning.app.ui.common.otp.OtpPresenterImpl<?>> otpPresenterImplProvider;

    /**
     * Despite the name, typed to RecordedSessionViewModel from player.sessions.recorded.
     */
    public Provider<edu.learning.app.ui.home.player.sessions.recorded.RecordedSessionViewModel> sessionRepositoryProvider;

    /**
     * Holds the concrete BatchDetailsPresenterImpl; batchDetailsPresenterProvider holds the
     * BatchDetailsPresenter type.
     */
    public Provider<edu.learning.app.ui.home.batch.details.BatchDetailsPresenterImpl<edu.learning.app.ui.home.batch.details.BatchDetailsView>> batchPresenterProvider;

    /**
     * A field despite the inject prefix, holding the concrete BatchTabsSettingsPresenterImpl;
     * batchTabsSettingsPresenterProvider holds the other type.
     */
    public Provider<edu.learning.app.ui.home.online.coupons.tabs.BatchTabsSettingsPresenterImpl<edu.learning.app.ui.home.online.coupons.tabs.BatchTabsSettingsView>> injectBatchTabsSettingsActivity;

    public Provider<edu.learning.app.ui.home.fees.reminders.schedule.ReminderPresenterImpl<edu.learning.app.ui.home.fees.reminders.schedule.ReminderView>> reminderPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.chat.group.GroupChatPresenter<edu.learning.app.ui.common.chat.group.GroupChatView>> groupChatPresenterProvider;

    public Provider<edu.learning.app.ui.common.courses.coupons.CourseCouponsPresenter<edu.learning.app.ui.common.courses.coupons.CourseCouponsView>> courseCouponsPresenterProvider;

    /**
     * Still a Provider, not a presenter instance: each get() call yields an OtpPresenter.
     */
    public Provider<edu.learning.app.ui.common.otp.OtpPresenter<?>> otpPresenter;

    public Provider<edu.learning.app.ui.common.batches.timing.BatchTimingViewModel> batchTimingViewModelProvider;

    public Provider<edu.learning.app.ui.home.batch.details.BatchDetailsPresenter<edu.learning.app.ui.home.batch.details.BatchDetailsView>> batchDetailsPresenterProvider;

    public Provider<edu.learning.app.ui.home.online.coupons.tabs.BatchTabsSettingsPresenter<edu.learning.app.ui.home.online.coupons.tabs.BatchTabsSettingsView>> batchTabsSettingsPresenterProvider;

    public Provider<edu.learning.app.ui.home.fees.reminders.schedule.ReminderPresenter<edu.learning.app.ui.home.fees.reminders.schedule.ReminderView>> reminderPresenterProvider;

    public Provider<edu.learning.app.ui.people.parents.invite.InvitePresenterImpl<?>> invitePresenterImplProvider;

    public Provider<edu.learning.app.ui.common.courses.content.CourseContentPresenterImpl<edu.learning.app.ui.common.courses.content.CourseContentView>> courseContentPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.templates.TemplateEditorPresenterImpl<?>> templateEditorPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.batch.sessions.students.StudentDetailViewModel> studentDetailProvider;

    public Provider<edu.learning.app.ui.home.institute.reviews.InstituteReviewsPresenterImpl<edu.learning.app.ui.home.institute.reviews.InstituteReviewsView>> instituteReviewsPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.profile.ProfilePresenterImpl<edu.learning.app.ui.home.profile.ProfileView>> profilePresenterImplProvider;

    public Provider<edu.learning.app.ui.home.settings.notifications.NotificationSettingsPresenterImpl<edu.learning.app.ui.home.settings.notifications.NotificationSettingsView>> notificationSettingsPresenterImplProvider;

    public Provider<edu.learning.app.ui.people.parents.invite.InvitePresenter<?>> invitePresenterProvider;

    public Provider<edu.learning.app.ui.common.courses.content.CourseContentPresenter<edu.learning.app.ui.common.courses.content.CourseContentView>> courseContentPresenterProvider;

    public Provider<edu.learning.app.ui.common.templates.TemplateEditorPresenter<?>> templateEditorPresenterProvider;

    /**
     * A field despite the inject prefix. It holds CalendarViewModel from batches.timing.calendar,
     * separate from BatchTimingViewModel above.
     */
    public Provider<edu.learning.app.ui.common.batches.timing.calendar.CalendarViewModel> injectBatchTimingActivity;

    public Provider<edu.learning.app.ui.home.institute.reviews.InstituteReviewsPresenter<edu.learning.app.ui.home.institute.reviews.InstituteReviewsView>> instituteReviewsPresenterProvider;

    public Provider<edu.learning.app.ui.home.profile.ProfilePresenter<edu.learning.app.ui.home.profile.ProfileView>> profilePresenterProvider;

    public Provider<edu.learning.app.ui.home.settings.notifications.NotificationSettingsPresenter<edu.learning.app.ui.home.settings.notifications.NotificationSettingsView>> notificationSettingsPresenterProvider;

    public Provider<edu.learning.app.ui.home.online.settings.tabs.SettingsTabsPresenterImpl<edu.learning.app.ui.home.online.settings.tabs.SettingsTabsView>> settingsTabsPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.announcements.AnnouncementPresenterImpl<edu.learning.app.ui.home.announcements.AnnouncementView>> announcementPresenterImplProvider;

    public Provider<edu.learning.app.ui.auth.signup.form.step.SignupStepViewModel> signupStepViewModelProvider;

    public Provider<edu.learning.app.ui.home.institute.branches.BranchesPresenterImpl<edu.learning.app.ui.home.institute.branches.BranchesView>> branchesPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.fees.transactions.TransactionsPresenterImpl<edu.learning.app.ui.home.fees.transactions.TransactionsView>> transactionsPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.referrals.ReferralPresenterImpl<edu.learning.app.ui.home.referrals.ReferralView>> referralPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.online.settings.tabs.SettingsTabsPresenter<edu.learning.app.ui.home.online.settings.tabs.SettingsTabsView>> settingsTabsPresenterProvider;

    public Provider<edu.learning.app.ui.home.announcements.AnnouncementPresenter<edu.learning.app.ui.home.announcements.AnnouncementView>> announcementPresenterProvider;

    /**
     * Its type comes from the app.folder.manage package, outside the edu.learning.app.ui tree used
     * by most fields here.
     */
    public Provider<app.folder.manage.FolderViewModel> folderViewModelProvider;

    public Provider<edu.learning.app.ui.home.institute.branches.BranchesPresenter<edu.learning.app.ui.home.institute.branches.BranchesView>> branchesPresenterProvider;

    public Provider<edu.learning.app.ui.home.fees.transactions.TransactionsPresenter<edu.learning.app.ui.home.fees.transactions.TransactionsView>> transactionsPresenterProvider;

    public Provider<edu.learning.app.ui.home.referrals.ReferralPresenter<edu.learning.app.ui.home.referrals.ReferralView>> referralPresenterProvider;

    public Provider<edu.learning.app.ui.common.deletion.DeleteUserPresenterImpl<edu.learning.app.ui.common.deletion.DeleteUserView>> deleteUserPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.wallet.WalletPresenterImpl<edu.learning.app.ui.home.wallet.WalletView>> walletPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.students.StudentsViewModel> studentsViewModelProvider;

    public Provider<edu.learning.app.ui.home.institute.staff.StaffPresenterImpl<edu.learning.app.ui.home.institute.staff.StaffView>> staffPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.fees.transactions.filter.TransactionFilterPresenterImpl<edu.learning.app.ui.home.fees.transactions.filter.TransactionFilterView>> transactionFilterPresenterImplProvider;

    /**
     * Despite the name, typed to the concrete CreateTestPresenterImpl. The CreateTestPresenter
     * type is in createTestMvpPresenterProvider, so the naming pattern of the other pairs does not
     * hold for this one.
     */
    public Provider<edu.learning.app.ui.home.batch.details.tests.CreateTestPresenterImpl<edu.learning.app.ui.home.batch.details.tests.CreateTestView>> createTestPresenterProvider;

    public Provider<edu.learning.app.ui.common.deletion.DeleteUserPresenter<edu.learning.app.ui.common.deletion.DeleteUserView>> deleteUserPresenterProvider;

    public Provider<edu.learning.app.ui.home.wallet.WalletPresenter<edu.learning.app.ui.home.wallet.WalletView>> walletPresenterProvider;

    /**
     * The name says presenter, but the type is SessionViewModel from batch.sessions.live.
     */
    public Provider<edu.learning.app.ui.home.batch.sessions.live.SessionViewModel> sessionPresenter;

    public Provider<edu.learning.app.ui.home.institute.staff.StaffPresenter<edu.learning.app.ui.home.institute.staff.StaffView>> staffPresenterProvider;

    public Provider<edu.learning.app.ui.home.fees.transactions.filter.TransactionFilterPresenter<edu.learning.app.ui.home.fees.transactions.filter.TransactionFilterView>> transactionFilterPresenterProvider;

    /**
     * Holds the CreateTestPresenter type, the non-Impl half of the pair with
     * createTestPresenterProvider.
     */
    public Provider<edu.learning.app.ui.home.batch.details.tests.CreateTestPresenter<edu.learning.app.ui.home.batch.details.tests.CreateTestView>> createTestMvpPresenterProvider;

    public Provider<edu.learning.app.ui.common.coupons.CouponsPresenterImpl<edu.learning.app.ui.common.coupons.CouponsView>> couponsPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.batch.enquiry.AddEnquiryPresenterImpl<edu.learning.app.ui.home.batch.enquiry.AddEnquiryView>> addEnquiryPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.review.rating.RatingViewModel> ratingViewModelProvider;

    public Provider<edu.learning.app.ui.home.institute.gallery.GalleryPresenterImpl<?>> galleryPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.fees.receipts.credit.ReceiptPresenterImpl<edu.learning.app.ui.home.fees.receipts.credit.ReceiptView>> receiptPresenterImplProvider;

    public Provider<edu.learning.app.ui.home.institute.profile.InstituteProfilePresenterImpl<edu.learning.app.ui.home.institute.profile.InstituteProfileView>> instituteProfilePresenterImplProvider;

    public Provider<edu.learning.app.ui.common.coupons.CouponsPresenter<edu.learning.app.ui.common.coupons.CouponsView>> couponsPresenterProvider;

    /**
     * A field despite the inject prefix, holding the AddEnquiryPresenter type paired with
     * addEnquiryPresenterImplProvider.
     */
    public Provider<edu.learning.app.ui.home.batch.enquiry.AddEnquiryPresenter<edu.learning.app.ui.home.batch.enquiry.AddEnquiryView>> injectAddEnquiry;

    public Provider<edu.learning.app.ui.common.courses.library.LibraryViewModel> libraryViewModelProvider;

    public Provider<edu.learning.app.ui.home.institute.gallery.GalleryPresenter<?>> galleryPresenterProvider;

    /**
     * Despite the name, a Provider of ReceiptPresenter for ReceiptView, the counterpart of
     * receiptPresenterImplProvider.
     */
    public Provider<edu.learning.app.ui.home.fees.receipts.credit.ReceiptPresenter<edu.learning.app.ui.home.fees.receipts.credit.ReceiptView>> showCreditInfo;

    public Provider<edu.learning.app.ui.home.institute.profile.InstituteProfilePresenter<edu.learning.app.ui.home.institute.profile.InstituteProfileView>> instituteProfilePresenterProvider;

    public Provider<edu.learning.app.ui.common.broadcast.BroadcastPresenterImpl<edu.learning.app.ui.common.broadcast.BroadcastView>> broadcastPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.notices.list.NoticeListPresenterImpl<edu.learning.app.ui.common.notices.list.NoticeListView>> noticeListPresenterImplProvider;

    public Provider<edu.learning.app.ui.people.search.PeopleSearchViewModel> peopleSearchViewModelProvider;

    /**
     * The name says device info, but the type is the concrete DeviceSettingsPresenterImpl;
     * categoryProvider holds the DeviceSettingsPresenter type.
     */
    public Provider<edu.learning.app.ui.home.settings.device.DeviceSettingsPresenterImpl<edu.learning.app.ui.home.settings.device.DeviceSettingsView>> deviceInfoProvider;

    public Provider<edu.learning.app.ui.home.fees.FeesPresenterImpl<edu.learning.app.ui.home.fees.FeesView>> feesPresenterImplProvider;

    /**
     * Despite the credit wording, typed to the concrete ReviewPresenterImpl from home.reviews;
     * injectReviewView holds the ReviewPresenter type.
     */
    public Provider<edu.learning.app.ui.home.reviews.ReviewPresenterImpl<edu.learning.app.ui.home.reviews.ReviewView>> creditInfoPresenterProvider;

    public Provider<edu.learning.app.ui.common.broadcast.BroadcastPresenter<edu.learning.app.ui.common.broadcast.BroadcastView>> broadcastPresenterProvider;

    public Provider<edu.learning.app.ui.common.notices.list.NoticeListPresenter<edu.learning.app.ui.common.notices.list.NoticeListView>> noticeListPresenterProvider;

    /**
     * Supplies QuizViewModel. Results and review have their own view model Providers, declared
     * further down.
     */
    public Provider<edu.learning.app.ui.common.quiz.attempt.QuizViewModel> quizProvider;

    /**
     * Despite the name, holds DeviceSettingsPresenter for DeviceSettingsView, the non-Impl half of
     * the pair with deviceInfoProvider.
     */
    public Provider<edu.learning.app.ui.home.settings.device.DeviceSettingsPresenter<edu.learning.app.ui.home.settings.device.DeviceSettingsView>> categoryProvider;

    /**
     * Typed to FeesPresenter for FeesView, the counterpart of feesPresenterImplProvider despite
     * the fee-structure name.
     */
    public Provider<edu.learning.app.ui.home.fees.FeesPresenter<edu.learning.app.ui.home.fees.FeesView>> feeStructurePresenterProvider;

    /**
     * A field despite the inject prefix. It holds the ReviewPresenter type, paired with
     * creditInfoPresenterProvider.
     */
    public Provider<edu.learning.app.ui.home.reviews.ReviewPresenter<edu.learning.app.ui.home.reviews.ReviewView>> injectReviewView;

    public Provider<edu.learning.app.ui.common.students.profile.StudentProfilePresenterImpl<edu.learning.app.ui.common.students.profile.StudentProfileView>> studentProfilePresenterImplProvider;

    /**
     * Despite the broadcast wording, typed to the concrete RecommendCoursePresenterImpl;
     * recommendCoursePresenter holds the RecommendCoursePresenter type.
     */
    public Provider<edu.learning.app.ui.common.recommend.RecommendCoursePresenterImpl<edu.learning.app.ui.common.recommend.RecommendCourseView>> injectBroadcastSettings;

    public Provider<edu.learning.app.ui.common.quiz.attempt.QuizResultViewModel> quizResultViewModelProvider;

    /**
     * The concrete AttendancePresenterImpl is held here; batchInfoPresenterProvider holds the
     * AttendancePresenter type.
     */
    public Provider<edu.learning.app.ui.home.batch.details.attendance.AttendancePresenterImpl<edu.learning.app.ui.home.batch.details.attendance.AttendanceView>> attendancePresenterProvider;

    /**
     * The name says repository, but the type is the concrete PaidContentPresenterImpl from
     * fees.content.structure.
     */
    public Provider<edu.learning.app.ui.home.fees.content.structure.PaidContentPresenterImpl<edu.learning.app.ui.home.fees.content.structure.PaidContentView>> courseContentRepository;

    public Provider<edu.learning.app.ui.people.parents.link.ParentLinkPresenterImpl<?>> parentLinkPresenterImplProvider;

    public Provider<edu.learning.app.ui.common.students.profile.StudentProfilePresenter<edu.learning.app.ui.common.students.profile.StudentProfileView>> studentProfilePresenterProvider;

    /**
     * A Provider despite the name: each get() yields a RecommendCoursePresenter for
     * RecommendCourseView.
     */
    public Provider<edu.learning.app.ui.common.recommend.RecommendCoursePresenter<edu.learning.app.ui.common.recommend.RecommendCourseView>> recommendCoursePresenter;

    /**
     * Supplies AccountManager from the app's data package, not the ui packages that the
     * screen-level presenters and view models come from.
     */
    public Provider<edu.learning.app.data.AccountManager> accountManager;

    public Provider<edu.learning.app.ui.common.quiz.attempt.QuizReviewViewModel> quizReviewViewModelProvider;

    /**
     * Holds the AttendancePresenter type for AttendanceView despite the batch-info name.
     */
    public Provider<edu.learning.app.ui.home.batch.details.attendance.AttendancePresenter<edu.learning.app.ui.home.batch.details.attendance.AttendanceView>> batchInfoPresenterProvider;

    /**
     * Holds the PaidContentPresenter type, paired with courseContentRepository, which carries the
     * concrete ...Impl type.
     */
    public Provider<edu.learning.app.ui.home.fees.content.structure.PaidContentPresenter<edu.learning.app.ui.home.fees.content.structure.PaidContentView>> paidContentPresenterProvider;
  }
}
