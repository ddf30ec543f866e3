/*
 * Declares the Dagger component that injects the app's screens, built from AppModule,
 * ActivityModule and ViewModelModule. Each screen calls the inject overload for its own type, and
 * Dagger fills that type's @Inject fields from the modules' bindings, such as the presenter
 * interfaces ActivityModule returns. ActivityModule takes an activity in its constructor, so
 * Dagger cannot create it; whoever builds this component must pass in an ActivityModule instance.
 * The @Singleton scope shares singleton-scoped bindings within one component instance, while
 * unscoped bindings are created again for each request.
 */
package app.injection;

import javax.inject.Singleton;

import app.batch.timetable.BatchTimingsFragment;
import app.injection.module.ActivityModule;
import app.injection.module.AppModule;
import app.injection.module.ViewModelModule;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;
import co.classplus.app.ui.tutor.couponManagement.coupondetails.CouponDetails;
import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.classplus.app.ui.tutor.feemanagement.structure.FeeStructureActivity;
import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.classplus.app.ui.tutor.home.HomeActivity;
import co.classplus.app.ui.common.chat.SendChatMessageService;
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.classplus.app.ui.common.chat.contacts.ChatContactsActivity;
import co.classplus.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import dagger.Component;

/** The DI component of the screens in this build: an inject method for each of them. */
@Singleton
@Component(modules = {AppModule.class, ActivityModule.class, ViewModelModule.class})
public interface ActivityComponent {

    // Dagger injects only the members of the declared parameter type. An activity subclass passed
    // here gets only the fields that BaseActivity and its superclasses declare, so a subclass with
    // its own @Inject fields needs its own overload.
    void inject(BaseActivity activity);

    void inject(BatchTimingsFragment fragment);

    // Home cards and the store
    void inject(app.videostore.tabs.VideoStoreFragment fragment);

    void inject(app.videostore.courses.ui.CoursesTabFragment fragment);

    // Dagger checks at compile time that every @Inject field of each listed type has a binding in
    // this component's modules. Adding a field of an unbound type breaks the build instead of
    // failing at runtime.
    void inject(app.wellenia.fragment.WelleNiaFragment fragment);

    // students, parents, homework and profiles
    void inject(app.ui.userprofile.UserProfileFragment fragment);

    void inject(app.ui.studentprofile.presenter.ProfileTabFragment fragment);

    // Java picks the most specific overload that fits the argument's static type. A screen whose
    // own class is not listed falls back to a matching supertype overload, if there is one, and
    // only that supertype's fields get injected.
    void inject(app.student.info.InfoTabFragment fragment);

    void inject(co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity activity);

    void inject(co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity activity);

    void inject(co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity activity);
    // Coupons and fee records
    void inject(CouponDetails activity);

    void inject(CouponUsageDetails activity);

    void inject(FeeStructureActivity activity);

    void inject(FeeRecordActivity activity);

    void inject(PaymentsInstallmentsActivity activity);
    // Notifications, SMS, credit recharge and class events
    void inject(notification.panel.NotificationListFragment fragment);

    void inject(co.classplus.app.ui.common.notifications.create.CreateNotificationsActivity activity);

    void inject(co.classplus.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity activity);

    void inject(co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity activity);

    void inject(app.base.core.ui.tutor.batch.classevents.ClassEventsFragment fragment);

    // Batches: the Batches tab, create batch, batch info, the batch overview
    void inject(app.ui.batches.list.BatchesFragment fragment);

    void inject(co.classplus.app.ui.tutor.createbatch.CreateBatchActivity activity);

    void inject(co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment fragment);

    void inject(co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity activity);
    // Login
    void inject(co.classplus.app.ui.common.loginV2.OtpFragment fragment);
    // Growth tools
    void inject(co.classplus.app.ui.tutor.grow.MarketingCollateralActivity activity);
    // Resources, study material, folders and categories
    void inject(FolderDetailActivity activity);

    void inject(app.batch.resources2.ResourcesFragment fragment);

    void inject(HomeActivity activity);

    // chat
    void inject(ChatContactsActivity activity);

    void inject(CreateGroupActivity activity);

    void inject(ChatWindowActivity activity);

    // A Service is injected the same way as the screens. The component needs an ActivityModule
    // only when it is built, not at inject time, so any code that builds a component for the
    // service must still supply one.
    void inject(SendChatMessageService service);

    void inject(app.batch.details.overview.BatchOverviewFragment fragment);


    // Student performance
    void inject(app.ui.student.performance.filter.StudentPerformanceFragment fragment);

    // Live classes: the live-classes tab
    void inject(app.livestream.LiveStreamFragment fragment);

    // Course overview, coupons, buying and the tutor's course actions
    void inject(co.classplus.app.ui.common.videostore.coursedetail.CourseDetailActivity activity);

    void inject(app.course.overview2.CourseOverviewFragment fragment);

    // Dynamic store
    void inject(app.store.dynamic.DynamicStoreFragment fragment);

    // Study material
    void inject(co.classplus.app.ui.common.freeresources.studymaterial.StudyMaterialFragment fragment);

    // Course updates
    void inject(app.course.updates.CourseUpdatesFragment fragment);

    // Course content
    void inject(app.course.content.CourseContentFragment fragment);
}
