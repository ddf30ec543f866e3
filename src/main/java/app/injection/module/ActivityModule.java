/*
 * Supplies presenters for the app's screens to the Dagger graph. Most provides methods take a
 * concrete presenter, which the graph must be able to build, and return it unchanged as a
 * presenter interface, so screens depend only on the interface type. The coupon and fee bindings
 * instead call static factories with the data manager, the scheduler provider and a
 * CompositeDisposable from this module. None of the provides methods carries a scope, so whether a
 * presenter is shared depends only on how its own class is bound.
 */
package app.injection.module;

import androidx.appcompat.app.AppCompatActivity;

import app.batch.timetable.BatchTimingPresenter;
import app.batch.timetable.BatchTimingView;
import app.batch.timetable.TimingsPresenter;
import app.category.select.CategorySelectPresenter;
import app.category.select.CategorySelectPresenterImpl;
import app.category.select.CategorySelectView;
import app.ui.freeresources.folderdetail.AttachmentActionView;
import app.ui.freeresources.folderdetail.FolderDetailPresenter;
import app.ui.freeresources.folderdetail.FolderDetailView;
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
import app.chat.users.ChatUsersPresenter;
import app.chat.users.ChatUsersPresenterContract;
import app.chat.users.ChatUsersView;
import app.ui.chat.participants.ChatParticipantsPresenter;
import app.ui.chat.participants.ChatParticipantsPresenterContract;
import app.ui.chat.participants.ChatParticipantsView;
import dagger.Module;
import dagger.Provides;
import e.a.a.u.c.i.n.chatwindow.ChatWindowPresenter;
import e.a.a.u.c.i.n.chatwindow.ChatWindowView;
import e.a.a.u.c.i.n.chatwindow.ConversationPresenter;
import e.a.a.u.c.sendchat.SendChatPresenter;
import e.a.a.u.c.sendchat.SendChatView;
import io.reactivex.disposables.CompositeDisposable;

import ui.tutor.batch.create.CreateBatchMvpPresenter;
import ui.tutor.batch.create.CreateBatchMvpView;
import ui.tutor.batch.create.CreateBatchPresenter;
import ui.tutor.batch.info.BatchInfoMvpPresenter;
import ui.tutor.batch.info.BatchInfoMvpView;
import ui.tutor.batch.info.BatchInfoPresenter;

@Module
public class ActivityModule {
    private final AppCompatActivity activity;

    /**
     * Dagger cannot create a module whose only constructor takes an argument, so the component's
     * builder must be given this instance. The activity it holds is set once and never replaced.
     */
    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Unscoped and built with new, so each request gets a fresh container. In the coupon and fee
     * providers below, each presenter therefore has its own CompositeDisposable, and clearing one
     * leaves the others' subscriptions running.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Returning the parameter unchanged binds the interface TimingsPresenter<BatchTimingView> to
     * the BatchTimingPresenter the graph builds. The type argument is part of Dagger's key, so a
     * field typed TimingsPresenter with another view type would not match this binding.
     */
    @Provides
    TimingsPresenter<BatchTimingView> provideTimingsPresenter(BatchTimingPresenter<BatchTimingView> presenter) {
        return presenter;
    }

    // Home cards and the store
    @Provides
    app.videostore.tabs.VideoStorePresenter<app.videostore.tabs.TabsView> provideVideoStorePresenter(app.videostore.tabs.TabsPresenter<app.videostore.tabs.TabsView> presenter) {
        return presenter;
    }

    /**
     * Same pattern: OnlineCoursesContract<OnlineCoursesView> is the key, and the
     * OnlineCoursesPresenter the graph builds is what gets handed out for it.
     */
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
        // Dagger calls this factory on each injection of CouponEditView<CouponEditResultView>. It
        // passes the graph's data manager and scheduler provider together with the fresh
        // CompositeDisposable from this module.
        return CouponDetailsPresenterFactory.newInstance(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The bound type is UsageView<UsageResultView>. A field must use exactly that type, including
     * its argument, to receive this presenter.
     */
    @Provides
    UsageView<UsageResultView> provideUsagePresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return CouponUsageDetailsPresenterFactory.newInstance(dataManager, schedulerProvider, compositeDisposable);
    }

    @Provides
    FeeStructureMvpPresenter<FeeStructureMvpView> provideFeeStructurePresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        // The presenter comes from a static factory rather than from Dagger, so the graph never
        // sees its constructor. The fee record binding below passes the same three inputs to
        // FeeRecordPresenterFactory.
        return FeeStructurePresenterFactory.newFeeStructurePresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Provides
    FeeRecordMvpPresenter<FeeRecordMvpView> provideFeeRecordPresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return FeeRecordPresenterFactory.newFeeRecordPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    // Notifications, SMS, credit recharge and class events
    @Provides
    notification.panel.NotificationPresenter<notification.panel.NotificationView> provideNotificationListPresenter(notification.panel.NotificationListPresenter<notification.panel.NotificationView> presenter) {
        // The two NotificationPresenter bindings here are different types from different packages,
        // so Dagger keeps them apart. Their fully qualified names are all that tells them apart in
        // this file.
        return presenter;
    }

    @Provides
    e.a.a.u.c.notifysms.NotificationPresenter<e.a.a.u.c.notifysms.NotificationView> provideNotificationPresenter(e.a.a.u.c.notifysms.NotificationPresenterImpl<e.a.a.u.c.notifysms.NotificationView> presenter) {
        return presenter;
    }

    @Provides
    e.a.a.u.c.notifysms.recipients.RecipientsPresenter<e.a.a.u.c.notifysms.recipients.RecipientsView> provideRecipientsPresenter(e.a.a.u.c.notifysms.recipients.RecipientsPresenterImpl<e.a.a.u.c.notifysms.recipients.RecipientsView> presenter) {
        return presenter;
    }

    @Provides
    app.ui.sms.recharge.LiveSmsMvpPresenter<app.ui.sms.recharge.LiveSmsMvpView> provideLiveSmsPresenter(app.ui.sms.recharge.LiveSmsPresenter<app.ui.sms.recharge.LiveSmsMvpView> presenter) {
        return presenter;
    }

    @Provides
    e.a.a.u.h.c.classevents.ClassEventsPresenter<e.a.a.u.h.c.classevents.ClassEventsView> provideClassEventsPresenter(e.a.a.u.h.c.classevents.ClassEventsPresenterImpl<e.a.a.u.h.c.classevents.ClassEventsView> presenter) {
        return presenter;
    }

    // Batches: create batch and its batch info form
    @Provides
    CreateBatchMvpPresenter<CreateBatchMvpView> provideCreateBatchPresenter(CreateBatchPresenter<CreateBatchMvpView> presenter) {
        // The bound type carries CreateBatchMvpView as its argument. A field declared with any
        // other view type finds no binding and fails the build.
        return presenter;
    }

    @Provides
    BatchInfoMvpPresenter<BatchInfoMvpView> provideBatchInfoPresenter(BatchInfoPresenter<BatchInfoMvpView> presenter) {
        return presenter;
    }

    // Resources, study material, folders and categories
    @Provides
    AttachmentActionView<FolderDetailView> provideFolderDetailPresenter(FolderDetailPresenter<FolderDetailView> presenter) {
        // A field typed AttachmentActionView<FolderDetailView> receives the FolderDetailPresenter;
        // the interface and implementation names differ, but the binding links them.
        return presenter;
    }

    // Course overview, coupons, buying and the tutor's course actions
    @Provides
    app.course.overview2.BasePresenter2<app.course.overview2.CourseOverviewView> provideCourseOverviewPresenter(app.course.overview2.CourseOverviewPresenter<app.course.overview2.CourseOverviewView> presenter) {
        // Three course overview presenter keys are bound in this module: overview2's
        // BasePresenter2 here, and CourseOverviewMvpPresenter from both app.course.overview and
        // app.ui.videostore.courseoverview further down. They differ by package and type argument,
        // so none clashes with another. Binding the same key twice in these modules would fail
        // compilation.
        return presenter;
    }

    @Provides
    CategorySelectPresenter<CategorySelectView> provideCategorySelectPresenter(CategorySelectPresenterImpl<CategorySelectView> presenter) {
        return presenter;
    }

    // chat
    @Provides
    ChatUsersPresenterContract<ChatUsersView> provideChatUsersPresenter(ChatUsersPresenter<ChatUsersView> presenter) {
        return presenter;
    }

    @Provides
    ChatParticipantsPresenterContract<ChatParticipantsView> provideChatParticipantsPresenter(ChatParticipantsPresenter<ChatParticipantsView> presenter) {
        return presenter;
    }

    @Provides
    ChatWindowPresenter<ChatWindowView> provideChatWindowPresenter(ConversationPresenter<ChatWindowView> presenter) {
        return presenter;
    }

    /**
     * Unlike the other bindings, this one has no type argument, so a field must be typed plain
     * SendChatView to receive the SendChatPresenter.
     */
    @Provides
    SendChatView provideSendChatPresenter(SendChatPresenter presenter) {
        return presenter;
    }

    // Student performance
    @Provides
    app.ui.student.performance.filter.PerformancePresenter<app.ui.student.performance.filter.PerformanceView> providePerformancePresenter(app.ui.student.performance.filter.PerformancePresenterImpl<app.ui.student.performance.filter.PerformanceView> presenter) {
        return presenter;
    }

    // Live classes: the live-classes tab
    @Provides
    app.livestream.LiveStreamPresenter<app.livestream.LiveStreamView> provideLiveStreamPresenter(app.livestream.LiveStreamPresenterImpl<app.livestream.LiveStreamView> presenter) {
        return presenter;
    }

    @Provides
    app.course.overview.CourseOverviewMvpPresenter<app.course.overview.CourseOverviewMvpView> provideCourseActionsPresenter(app.course.overview.CourseOverviewPresenter<app.course.overview.CourseOverviewMvpView> presenter) {
        return presenter;
    }

    // Dynamic store
    @Provides
    app.store.dynamic.DynamicStorePresenter<app.store.dynamic.DynamicStoreView> provideDynamicStorePresenter(app.store.dynamic.DynamicStorePresenterImpl<app.store.dynamic.DynamicStoreView> presenter) {
        return presenter;
    }

    // Store course overview
    @Provides
    app.ui.videostore.courseoverview.CourseOverviewMvpPresenter<app.ui.videostore.courseoverview.CourseOverviewMvpView> provideStoreCourseOverviewPresenter(app.ui.videostore.courseoverview.CourseOverviewPresenter<app.ui.videostore.courseoverview.CourseOverviewMvpView> presenter) {
        return presenter;
    }

    // Course content
    @Provides
    app.course.content.ContentListPresenter<app.course.content.ContentListView> provideContentListPresenter(app.course.content.ContentListPresenterImpl<app.course.content.ContentListView> presenter) {
        // As elsewhere, a field of type ContentListPresenter<ContentListView> receives the
        // ContentListPresenterImpl the graph builds for that request.
        return presenter;
    }
}
