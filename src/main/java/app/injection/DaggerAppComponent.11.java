/*
 * Connects the app's screens to their dependencies. A Builder collects an ActivityModule and a
 * RecommendCourseModule, and build() passes both to ActivityComponentImpl, which keeps them in
 * final fields and runs four initialize steps in its constructor. Each inject(...) override shown
 * forwards to a typed inject method, which pushes values into the target through members-injector
 * helpers. The activity methods set a data manager, context, view model factory and app service,
 * and the fragment methods set a view model factory; many then add a presenter taken from a
 * provider field or a helper method. The view model factory is rebuilt on every injection from
 * viewModelProviders(), a map from view model class to provider, so all of these methods share the
 * provider fields that the constructor prepares.
 */
package app.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.data.repository.AppDataManager;
import app.data.remote.viewmodel.RemoteDataViewModel;
import app.injection.module.ActivityModule;
import app.injection.module.ContextModule;
import app.injection.module.LiveSessionModule;
import app.ui.meltedor.ui.session.activities.LiveSessionActivityMembersInjector;
import app.meltedor.session.viewmodel.LiveSessionViewModel;
import app.ui.login.ActivityMembersInjector;
import app.ui.base.BaseViewModel;
import app.ui.base.CommonViewModel;
import app.ui.login.PermissionFragmentMembersInjector;
import app.ui.base.SharedViewModel;
import app.ui.login.ViewModelFactory;
import app.ui.base.dialog.DialogViewModel;
import app.ui.common.chatV2.ChatViewModel;
import app.ui.common.chatV2.selectrecipient.SelectRecipientActivityMembersInjector;
import app.ui.common.chatV2.selectrecipient.SelectRecipientPresenter;
import app.ui.common.chatV2.selectrecipient.SelectRecipientView;
import app.ui.common.wellenia.cards.WelleNiaViewModel;
import app.ui.common.forms.basic.fields.FormFieldsPresenter;
import app.ui.common.forms.basic.fields.FormFieldsView;
import app.ui.common.freeresources.selecttags.SelectTagsActivityMembersInjector;
import app.ui.common.freeresources.selecttags.SelectTagsPresenter;
import app.ui.common.freeresources.selecttags.SelectTagsView;
import app.studymaterial.viewmodel.StudyMaterialViewModel;
import app.ui.common.freeresources.studymaterial.folder.StudyMaterialFolderViewModel;
import app.ui.common.liveClasses.AgoraLiveClassesActivityMembersInjector;
import app.ui.common.liveClasses.AgoraLiveClassesPresenter;
import app.ui.common.liveClasses.AgoraLiveClassesView;
import app.ui.common.liveClasses.LiveClassesViewModel;
import app.ui.common.login.LoginOptionsViewModel;
import app.ui.common.login.LoginViewModel;
import app.ui.common.media.MediaPresenter;
import app.ui.common.notes.NotesFragment;
import app.ui.common.notes.NotesFragmentMembersInjector;
import app.ui.common.notes.NotesPresenter;
import app.ui.common.notes.NotesView;
import app.ui.common.notifications.settings.NotificationDetailViewModel;
import app.ui.common.notifications.settings.NotificationListViewModel;
import app.ui.common.notifications.settings.NotificationSettingsViewModel;
import app.ui.common.shared.SharedScreenViewModel;
import app.ui.common.sheet.OptionsSheetFragment;
import app.ui.common.sheet.OptionsSheetFragmentMembersInjector;
import app.ui.common.sheet.OptionsSheetPresenter;
import app.ui.common.sheet.OptionsSheetView;
import app.ui.common.student.details.StudentDetailsFragment;
import app.ui.common.student.details.StudentDetailsFragmentMembersInjector;
import app.course.overview.OnlineOverviewPresenter;
import app.course.overview.OnlineOverviewView;
import app.ui.common.videostore.course.batches.CourseBatchesFragment;
import app.ui.common.videostore.course.batches.CourseBatchesViewModel;
import app.ui.common.videostore.course.overview.CourseOverviewDetailsViewModel;
import app.ui.common.videostore.course.overview.CourseOverviewViewModel;
import app.ui.common.videostore.editcourse.EditCourseViewModel;
import app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivityMembersInjector;
import app.ui.common.videostore.genericfilters.allfilters.AllFiltersPresenter;
import app.ui.common.videostore.genericfilters.allfilters.AllFiltersView;
import app.ui.common.videostore.pricing.PricingFragment;
import app.ui.common.videostore.pricing.PricingFragmentMembersInjector;
import app.ui.common.videostore.purchase.PurchaseViewModel;
import app.ui.common.videostore.store.StoreViewModel;
import app.ui.common.zoom.ZoomWebViewActivityMembersInjector;
import app.ui.student.home.main.StudentHomeViewModel;
import app.ui.student.tests.StudentTestsViewModel;
import app.ui.tutor.attendance.AttendancePresenter;
import app.ui.tutor.attendance.AttendanceView;
import app.ui.tutor.batchdetails.BatchDetailsViewModel;
import app.ui.tutor.batchdetails.homework.HomeworkViewModel;
import app.ui.tutor.batchdetails.homework.list.HomeworkListViewModel;
import app.batch.details.overview.BatchDetailsProvider;
import app.batch.resources2.BatchResourcesViewModel;
import app.ui.tutor.batchdetails.resources.files.ResourceFilesViewModel;
import app.ui.tutor.batchdetails.resources.folders.ResourceFoldersViewModel;
import app.ui.tutor.batchdetails.students.list.BatchStudentsFragment;
import app.ui.tutor.batchdetails.students.list.BatchStudentsViewModel;
import tutor.batch.tests.BatchTestsViewModel;
import app.ui.tutor.batchdetails.timeline.posts.detail.PostDetailViewModel;
import app.ui.tutor.coupon.apply.CouponApplyPresenter;
import app.ui.tutor.coupon.create.CreateCouponPresenter;
import app.ui.tutor.coupon.create.CreateCouponView;
import app.ui.tutor.coupon.details.CouponDetailsPresenter;
import app.ui.tutor.coupon.details.CouponDetailsView;
import app.ui.tutor.coupon.users.CouponUsersPresenter;
import app.ui.tutor.coupon.users.CouponUsersPresenterImpl;
import app.ui.tutor.coupon.users.CouponUsersView;
import app.ui.tutor.createbatch.selectstudents.SelectStudentsFragmentMembersInjector;
import app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter;
import app.ui.tutor.createbatch.selectstudents.SelectStudentsView;
import app.ui.tutor.createtest.form.CreateTestViewModel;
import app.ui.tutor.createtest.selecttopic.SelectTopicFragmentMembersInjector;
import app.home.viewmodel.HomeViewModel;
import app.ui.tutor.home.batcheslist.BatchesListViewModel;
import app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivityMembersInjector;
import app.ui.tutor.manage.members.list.MembersAddViewModel;
import app.ui.tutor.manage.members.list.MembersDetailViewModel;
import app.ui.tutor.manage.members.list.MembersListViewModel;
import app.ui.tutor.manage.members.list.MembersSearchViewModel;
import app.ui.tutor.manage.settings.options.OptionsEditViewModel;
import app.ui.tutor.manage.settings.options.OptionsListViewModel;
import app.ui.tutor.manage.settings.options.OptionsViewModel;
import app.ui.tutor.schedule.ScheduleViewModel;
import app.utils.ApplicationUtils;

import co.classplus.app.ClassplusBuildInfo;
import co.classplus.app.ui.meltedor.ui.session.activities.LiveSessionActivity;
import co.classplus.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.classplus.app.ui.common.checkUser.CheckUserActivity;
import co.classplus.app.ui.common.dynamicscreen.DynamicScreenActivity;
import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity;
import co.classplus.app.ui.common.liveClasses.courseList.CourseListLiveActivity;
import co.classplus.app.ui.common.loginV2.LoginBottomSheetActivity;
import co.classplus.app.ui.common.otp.OtpActivity;
import co.classplus.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity;
import co.classplus.app.ui.common.videostore.coursedetail.CourseDetailActivity;
import co.classplus.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity;
import co.classplus.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity;
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity;
import co.classplus.app.ui.common.zoom.ZoomWebViewActivity;
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity;
import co.classplus.app.ui.student.cms.question.SingleQuesFragment;
import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;
import co.classplus.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;
import co.classplus.app.ui.tutor.couponManagement.couponListing.CouponListing;
import co.classplus.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;
import co.classplus.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;
import co.classplus.app.ui.tutor.enquiry.edit.EditEnquiryActivity;
import co.classplus.app.ui.tutor.grow.videos.GrowVideoPlayActivity;
import co.classplus.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity;
import co.classplus.app.ui.tutor.testdetails.TestPerformanceActivity;

import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Keeps no state of its own. It only nests the component implementation and the Builder that
 * creates it, so every use goes through Builder.build().
 */
public final class DaggerAppComponent {

    /**
     * Implements AppComponent by holding one provider field per injectable view model or
     * presenter, plus the two dependencies it was built with. All inject calls made on one
     * instance read the same provider fields, so those fields have to be ready before the first
     * inject call.
     */
    public static final class ActivityComponentImpl implements AppComponent {

        /**
         * The view model provider fields are stored, not called, when viewModelProviders() builds
         * its map. Each one must therefore be non-null by the time a factory is created, because
         * ImmutableMap rejects null values with a NullPointerException.
         */
        public Provider<HomeViewModel> homeViewModelProvider;

        public Provider<StudentHomeViewModel> studentHomeViewModelProvider;

        public Provider<BatchTestsViewModel> batchTestsViewModelProvider;

        public Provider<HomeworkViewModel> homeworkViewModelProvider;

        public Provider<ScheduleViewModel> scheduleViewModelProvider;

        public Provider<SharedViewModel> sharedViewModelProvider;

        public Provider<HomeworkListViewModel> homeworkListViewModelProvider;

        public Provider<BatchStudentsViewModel> batchStudentsViewModelProvider;

        public Provider<PostDetailViewModel> postDetailViewModelProvider;

        public Provider<BatchDetailsProvider> batchDetailsProviderProvider;

        public Provider<EditCourseViewModel> editCourseViewModelProvider;

        public Provider<CourseOverviewViewModel> courseOverviewViewModelProvider;

        /**
         * Presenter providers such as this one are read by the matching inject method, which calls
         * get() once per injection and hands the result to the target's presenter field. Whether
         * repeated calls share one presenter is up to the provider itself.
         */
        public Provider<SelectTagsPresenter<SelectTagsView>> selectTagsPresenterProvider;

        public Provider<FormFieldsPresenter<FormFieldsView>> formFieldsPresenterProvider;

        public Provider<CourseOverviewDetailsViewModel> courseOverviewDetailsViewModelProvider;

        public Provider<OptionsListViewModel> optionsListViewModelProvider;

        public Provider<OptionsEditViewModel> optionsEditViewModelProvider;

        /**
         * Read by injectAllFiltersActivity with one get() per injection.
         */
        public Provider<AllFiltersPresenter<AllFiltersView>> allFiltersPresenterProvider;

        public Provider<OptionsViewModel> optionsViewModelProvider;

        public Provider<MediaPresenter<?>> mediaPresenterProvider;

        public Provider<MembersDetailViewModel> membersDetailViewModelProvider;

        public Provider<StudyMaterialViewModel> studyMaterialViewModelProvider;

        public Provider<OnlineOverviewPresenter<OnlineOverviewView>> onlineOverviewPresenterProvider;

        public Provider<ResourceFoldersViewModel> resourceFoldersViewModelProvider;

        public Provider<StudyMaterialFolderViewModel> studyMaterialFolderViewModelProvider;

        /**
         * Read by injectSelectStudentsFragment with one get() per injection.
         */
        public Provider<SelectStudentsPresenter<SelectStudentsView>> selectStudentsPresenterProvider;

        public Provider<LiveSessionViewModel> liveSessionViewModelProvider;

        public Provider<AttendancePresenter<AttendanceView>> attendancePresenterProvider;

        public Provider<CourseBatchesViewModel> courseBatchesViewModelProvider;

        public Provider<ChatViewModel> chatViewModelProvider;

        public Provider<ResourceFilesViewModel> resourceFilesViewModelProvider;

        public Provider<WelleNiaViewModel> welleNiaViewModelProvider;

        /**
         * Read by injectNotesFragment with one get() per injection.
         */
        public Provider<NotesPresenter<NotesView>> notesPresenterProvider;

        public Provider<PurchaseViewModel> purchaseViewModelProvider;

        public Provider<StudentTestsViewModel> studentTestsViewModelProvider;

        public Provider<NotificationListViewModel> notificationListViewModelProvider;

        public Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

        /**
         * Read by injectSelectRecipientActivity with one get() per injection.
         */
        public Provider<SelectRecipientPresenter<SelectRecipientView>> selectRecipientPresenterProvider;

        /**
         * Read by injectOptionsSheetFragment with one get() per injection.
         */
        public Provider<OptionsSheetPresenter<OptionsSheetView>> optionsSheetPresenterProvider;

        public Provider<AppDataManager> dataManagerProvider;

        public Provider<NotificationDetailViewModel> notificationDetailViewModelProvider;

        /**
         * Read by injectAgoraLiveClassesActivity with one get() per injection.
         */
        public Provider<AgoraLiveClassesPresenter<AgoraLiveClassesView>> agoraLiveClassesPresenterProvider;

        public Provider<BaseViewModel> baseViewModelProvider;

        public Provider<DialogViewModel> dialogViewModelProvider;

        public Provider<StoreViewModel> storeViewModelProvider;

        public Provider<LiveClassesViewModel> liveClassesViewModelProvider;

        public Provider<CreateCouponPresenter<CreateCouponView>> createCouponPresenterProvider;

        public Provider<CommonViewModel> commonViewModelProvider;

        public Provider<SharedScreenViewModel> sharedScreenViewModelProvider;

        public Provider<CouponDetailsPresenter<CouponDetailsView>> couponDetailsPresenterProvider;

        public Provider<LoginViewModel> loginViewModelProvider;

        public Provider<LoginOptionsViewModel> loginOptionsViewModelProvider;

        public Provider<BatchDetailsViewModel> batchDetailsViewModelProvider;

        public Provider<BatchesListViewModel> batchesListViewModelProvider;

        public Provider<BatchResourcesViewModel> batchResourcesViewModelProvider;

        public Provider<CreateTestViewModel> createTestViewModelProvider;

        public Provider<RemoteDataViewModel> remoteDataViewModelProvider;

        public Provider<CouponApplyPresenter<?>> couponApplyPresenterProvider;

        public Provider<MembersListViewModel> membersListViewModelProvider;

        public Provider<CouponUsersPresenterImpl<CouponUsersView>> couponUsersPresenterImplProvider;

        public Provider<MembersSearchViewModel> membersSearchViewModelProvider;

        public Provider<CouponUsersPresenter<CouponUsersView>> couponUsersPresenterProvider;

        public Provider<MembersAddViewModel> membersAddViewModelProvider;

        public final ActivityComponentImpl self = this;

        /**
         * Source of the data manager, app service and application. Every read in this class wraps
         * the result in checkNotNullFromComponent, so a null from this dependency fails at
         * injection time instead of later inside a screen.
         */
        public final RecommendCourseModule appComponent;

        /**
         * Passed to ContextModule.provideContext and LiveSessionModule.provideLiveSessionValue on
         * every injection. The values are asked for again on each call and are not cached in this
         * class.
         */
        public final ActivityModule activityModule;

        /**
         * Sets the four base activity fields first, then this activity's own fields through its
         * own injector. The data manager and context are fetched a second time for that injector,
         * so the activity receives them through both paths. Returns the same instance it was
         * given.
         */
        public final ZoomWebViewActivity injectZoomWebViewActivity(ZoomWebViewActivity activity) {
            // checkNotNullFromComponent throws a NullPointerException right here if dataManager()
            // returns null. Injection stops before any later field is set.
            ActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromComponent(appComponent.dataManager()));
            // The context comes from a fresh ContextModule.provideContext call with the activity
            // module. It is not shared with the second context injection further down.
            ActivityMembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            // getActivityInjectionHelper builds a new factory and a new provider map on each call,
            // so every injected screen holds its own factory object.
            ActivityMembersInjector.injectViewModelFactory(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectAppService(activity, Preconditions.checkNotNullFromComponent(appComponent.appService()));
            ZoomWebViewActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromComponent(appComponent.dataManager()));
            // The live-session value is read from LiveSessionModule using the same activity module
            // that supplied the context.
            ZoomWebViewActivityMembersInjector.injectLiveSessionValue(activity, LiveSessionModule.provideLiveSessionValue(activityModule));
            ZoomWebViewActivityMembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            return activity;
        }

        /**
         * The inject overrides only forward to the typed inject method and drop its return value.
         * The caller sees the effect through the fields now set on the object it passed in.
         */
        @Override
        public void inject(CourseDetailActivity activity) {
            injectCourseDetailActivity(activity);
        }

        @Override
        public void inject(CheckUserActivity activity) {
            injectCheckUserActivity(activity);
        }

        /**
         * Forwards to the fragment-side method. That method works on the same shared provider
         * fields as the activity methods.
         */
        @Override
        public void inject(SingleQuesFragment fragment) {
            injectSingleQuesFragment(fragment);
        }

        @Override
        public void inject(BatchSettingsActivity activity) {
            injectBatchSettingsActivity(activity);
        }

        /**
         * Same four base fields as the other activity methods, followed by the presenter from its
         * provider field. The presenter is set last, so it is assigned after the factory and app
         * service are already in place.
         */
        public final AgoraLiveClassesActivity injectAgoraLiveClassesActivity(AgoraLiveClassesActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromComponent(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            ActivityMembersInjector.injectViewModelFactory(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectAppService(activity, Preconditions.checkNotNullFromComponent(appComponent.appService()));
            // get() runs once per injection. If agoraLiveClassesPresenterProvider were still null,
            // this line would throw before the presenter is set.
            AgoraLiveClassesActivityMembersInjector.injectPresenter(activity, agoraLiveClassesPresenterProvider.get());
            return activity;
        }

        /**
         * Receives only the four base activity fields and has no class-specific injector step. A
         * new field on this activity would need a line added here.
         */
        public final CourseResellPermissionsActivity injectCourseResellPermissionsActivity(
                CourseResellPermissionsActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromComponent(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            ActivityMembersInjector.injectViewModelFactory(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectAppService(activity, Preconditions.checkNotNullFromComponent(appComponent.appService()));
            return activity;
        }

        /**
         * Fragments take the view model factory through the fragment-level injector, then the
         * notes presenter. No data manager, context or app service is injected here.
         */
        public final NotesFragment injectNotesFragment(NotesFragment fragment) {
            PermissionFragmentMembersInjector.injectViewModelFactory(fragment, getActivityInjectionHelper());
            NotesFragmentMembersInjector.injectPresenter(fragment, notesPresenterProvider.get());
            return fragment;
        }

        /**
         * The four base fields, then a presenter from selectRecipientPresenterProvider.
         */
        public final SelectRecipientActivity injectSelectRecipientActivity(SelectRecipientActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromComponent(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            ActivityMembersInjector.injectViewModelFactory(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectAppService(activity, Preconditions.checkNotNullFromComponent(appComponent.appService()));
            SelectRecipientActivityMembersInjector.injectPresenter(activity, selectRecipientPresenterProvider.get());
            return activity;
        }

        // View model providers keyed by view model class, handed to the view model factory.
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            // Builds a new 46-entry map on every call. builderWithExpectedSize(46) only presizes
            // it, and build() would throw IllegalArgumentException if a class were put twice. The
            // raw (Provider) casts let, for example, a Provider<HomeViewModel> sit under the
            // Provider<ViewModel> value type. A lookup by HomeViewModel.class returns that same
            // provider, and whatever it yields is in fact a HomeViewModel.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(46)
                    .put(BaseViewModel.class, (Provider) baseViewModelProvider)
                    .put(DialogViewModel.class, (Provider) dialogViewModelProvider)
                    .put(StoreViewModel.class, (Provider) storeViewModelProvider)
                    .put(LiveClassesViewModel.class, (Provider) liveClassesViewModelProvider)
                    .put(CommonViewModel.class, (Provider) commonViewModelProvider)
                    .put(SharedScreenViewModel.class, (Provider) sharedScreenViewModelProvider)
                    .put(LoginViewModel.class, (Provider) loginViewModelProvider)
                    .put(LoginOptionsViewModel.class, (Provider) loginOptionsViewModelProvider)
                    .put(BatchDetailsViewModel.class, (Provider) batchDetailsViewModelProvider)
                    .put(BatchesListViewModel.class, (Provider) batchesListViewModelProvider)
                    .put(BatchResourcesViewModel.class, (Provider) batchResourcesViewModelProvider)
                    .put(CreateTestViewModel.class, (Provider) createTestViewModelProvider)
                    .put(RemoteDataViewModel.class, (Provider) remoteDataViewModelProvider)
                    .put(MembersListViewModel.class, (Provider) membersListViewModelProvider)
                    .put(MembersSearchViewModel.class, (Provider) membersSearchViewModelProvider)
                    .put(MembersAddViewModel.class, (Provider) membersAddViewModelProvider)
                    .put(HomeViewModel.class, (Provider) homeViewModelProvider)
                    .put(StudentHomeViewModel.class, (Provider) studentHomeViewModelProvider)
                    .put(BatchTestsViewModel.class, (Provider) batchTestsViewModelProvider)
                    .put(HomeworkViewModel.class, (Provider) homeworkViewModelProvider)
                    .put(ScheduleViewModel.class, (Provider) scheduleViewModelProvider)
                    .put(SharedViewModel.class, (Provider) sharedViewModelProvider)
                    .put(HomeworkListViewModel.class, (Provider) homeworkListViewModelProvider)
                    .put(BatchStudentsViewModel.class, (Provider) batchStudentsViewModelProvider)
                    .put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider)
                    .put(BatchDetailsProvider.class, (Provider) batchDetailsProviderProvider)
                    .put(EditCourseViewModel.class, (Provider) editCourseViewModelProvider)
                    .put(CourseOverviewViewModel.class, (Provider) courseOverviewViewModelProvider)
                    .put(CourseOverviewDetailsViewModel.class, (Provider) courseOverviewDetailsViewModelProvider)
                    .put(OptionsListViewModel.class, (Provider) optionsListViewModelProvider)
                    .put(OptionsEditViewModel.class, (Provider) optionsEditViewModelProvider)
                    .put(OptionsViewModel.class, (Provider) optionsViewModelProvider)
                    .put(MembersDetailViewModel.class, (Provider) membersDetailViewModelProvider)
                    .put(StudyMaterialViewModel.class, (Provider) studyMaterialViewModelProvider)
                    .put(ResourceFoldersViewModel.class, (Provider) resourceFoldersViewModelProvider)
                    .put(StudyMaterialFolderViewModel.class, (Provider) studyMaterialFolderViewModelProvider)
                    .put(LiveSessionViewModel.class, (Provider) liveSessionViewModelProvider)
                    .put(CourseBatchesViewModel.class, (Provider) courseBatchesViewModelProvider)
                    .put(ChatViewModel.class, (Provider) chatViewModelProvider)
                    .put(ResourceFilesViewModel.class, (Provider) resourceFilesViewModelProvider)
                    .put(WelleNiaViewModel.class, (Provider) welleNiaViewModelProvider)
                    .put(PurchaseViewModel.class, (Provider) purchaseViewModelProvider)
                    .put(StudentTestsViewModel.class, (Provider) studentTestsViewModelProvider)
                    .put(NotificationListViewModel.class, (Provider) notificationListViewModelProvider)
                    .put(NotificationSettingsViewModel.class, (Provider) notificationSettingsViewModelProvider)
                    .put(NotificationDetailViewModel.class, (Provider) notificationDetailViewModelProvider)
                    .build();
        }

        /**
         * Forwards to injectCourseListLiveActivity and discards the returned instance.
         */
        @Override
        public void inject(CourseListLiveActivity activity) {
            injectCourseListLiveActivity(activity);
        }

        @Override
        public void inject(EditEnquiryActivity activity) {
            injectEditEnquiryActivity(activity);
        }

        /**
         * Forwards to injectHomeworkDetailActivity, following the same pattern as the other
         * overrides.
         */
        @Override
        public void inject(HomeworkDetailActivity activity) {
            injectHomeworkDetailActivity(activity);
        }

        @Override
        public void inject(GrowVideoPlayActivity activity) {
            injectGrowVideoPlayActivity(activity);
        }

        /**
         * Base activity fields, then a presenter obtained by calling batchesListPresenter() once
         * per injection, instead of from a provider field.
         */
        public final AllBatchesActivity injectAllBatchesActivity(AllBatchesActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromComponent(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            ActivityMembersInjector.injectViewModelFactory(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectAppService(activity, Preconditions.checkNotNullFromComponent(appComponent.appService()));
            AllBatchesActivityMembersInjector.injectPresenter(activity, batchesListPresenter());
            return activity;
        }

        /**
         * Only the view model factory is injected. The fragment is expected to get its view models
         * through that factory's map.
         */
        public final CourseBatchesFragment injectCourseBatchesFragment(CourseBatchesFragment fragment) {
            PermissionFragmentMembersInjector.injectViewModelFactory(fragment, getActivityInjectionHelper());
            return fragment;
        }

        /**
         * Same order as the other live-session style method: base fields first, then data manager,
         * live-session value and context again through this activity's own injector. All are read
         * anew from the two dependencies on this call.
         */
        public final LiveSessionActivity injectLiveSessionActivity(LiveSessionActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromComponent(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            ActivityMembersInjector.injectViewModelFactory(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectAppService(activity, Preconditions.checkNotNullFromComponent(appComponent.appService()));
            LiveSessionActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromComponent(appComponent.dataManager()));
            LiveSessionActivityMembersInjector.injectLiveSessionValue(activity, LiveSessionModule.provideLiveSessionValue(activityModule));
            LiveSessionActivityMembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            return activity;
        }

        /**
         * Factory first, then the presenter from selectStudentsPresenterProvider.get().
         */
        public final SelectStudentsFragment injectSelectStudentsFragment(SelectStudentsFragment fragment) {
            PermissionFragmentMembersInjector.injectViewModelFactory(fragment, getActivityInjectionHelper());
            SelectStudentsFragmentMembersInjector.injectPresenter(fragment, selectStudentsPresenterProvider.get());
            return fragment;
        }

        /**
         * Creates a new ApplicationUtils on every call, wrapping the application from the
         * dependency. It throws a NullPointerException if application() returns null.
         */
        public final ApplicationUtils applicationUtils() {
            return new ApplicationUtils(Preconditions.checkNotNullFromComponent(appComponent.application()));
        }

        /**
         * Routes the build info object to injectBuildInfo. A non-screen type goes through the same
         * component as the activities.
         */
        @Override
        public void inject(ClassplusBuildInfo info) {
            injectBuildInfo(info);
        }

        @Override
        public void inject(OtpActivity activity) {
            injectOtpActivity(activity);
        }

        @Override
        public void inject(StoreTestStatsActivity activity) {
            injectStoreTestStatsActivity(activity);
        }

        /**
         * Forwards the listing object to injectCouponListing.
         */
        @Override
        public void inject(CouponListing listing) {
            injectCouponListing(listing);
        }

        /**
         * Base activity fields, then the filters presenter from its provider with a single get().
         */
        public final AllFiltersActivity injectAllFiltersActivity(AllFiltersActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromComponent(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            ActivityMembersInjector.injectViewModelFactory(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectAppService(activity, Preconditions.checkNotNullFromComponent(appComponent.appService()));
            AllFiltersActivityMembersInjector.injectPresenter(activity, allFiltersPresenterProvider.get());
            return activity;
        }

        /**
         * Factory first, then a presenter produced by calling studentDetailsPresenter() for this
         * injection.
         */
        public final StudentDetailsFragment injectStudentDetailsFragment(StudentDetailsFragment fragment) {
            PermissionFragmentMembersInjector.injectViewModelFactory(fragment, getActivityInjectionHelper());
            StudentDetailsFragmentMembersInjector.injectPresenter(fragment, studentDetailsPresenter());
            return fragment;
        }

        /**
         * Besides the factory and presenter, this fragment also receives the app service,
         * null-checked like the activity ones. The presenter is set before the app service.
         */
        public final OptionsSheetFragment injectOptionsSheetFragment(OptionsSheetFragment fragment) {
            PermissionFragmentMembersInjector.injectViewModelFactory(fragment, getActivityInjectionHelper());
            OptionsSheetFragmentMembersInjector.injectPresenter(fragment, optionsSheetPresenterProvider.get());
            OptionsSheetFragmentMembersInjector.injectAppService(fragment, Preconditions.checkNotNullFromComponent(appComponent.appService()));
            return fragment;
        }

        /**
         * Base activity fields, then the tags presenter from selectTagsPresenterProvider.
         */
        public final SelectTagsActivity injectSelectTagsActivity(SelectTagsActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromComponent(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            ActivityMembersInjector.injectViewModelFactory(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectAppService(activity, Preconditions.checkNotNullFromComponent(appComponent.appService()));
            SelectTagsActivityMembersInjector.injectPresenter(activity, selectTagsPresenterProvider.get());
            return activity;
        }

        /**
         * Wraps a freshly built provider map in a new ViewModelFactory on each call. For example,
         * injecting one activity and then two fragments builds three factories and three maps,
         * each holding the same 46 provider objects.
         */
        public final ViewModelFactory getActivityInjectionHelper() {
            return new ViewModelFactory(viewModelProviders());
        }

        /**
         * Forwards to injectTestPerformanceActivity.
         */
        @Override
        public void inject(TestPerformanceActivity activity) {
            injectTestPerformanceActivity(activity);
        }

        @Override
        public void inject(InstructionsActivity activity) {
            injectInstructionsActivity(activity);
        }

        @Override
        public void inject(UploadAnswerSheetActivity activity) {
            injectUploadAnswerSheetActivity(activity);
        }

        /**
         * Forwards to injectDynamicScreenActivity and ignores its return value.
         */
        @Override
        public void inject(DynamicScreenActivity activity) {
            injectDynamicScreenActivity(activity);
        }

        /**
         * Like CourseBatchesFragment, only the view model factory is set.
         */
        public final BatchStudentsFragment injectBatchStudentsFragment(BatchStudentsFragment fragment) {
            PermissionFragmentMembersInjector.injectViewModelFactory(fragment, getActivityInjectionHelper());
            return fragment;
        }

        /**
         * Factory first, then one get() on pricingPresenterProvider for the presenter.
         */
        public final PricingFragment injectPricingFragment(PricingFragment fragment) {
            PermissionFragmentMembersInjector.injectViewModelFactory(fragment, getActivityInjectionHelper());
            PricingFragmentMembersInjector.injectPresenter(fragment, pricingPresenterProvider.get());
            return fragment;
        }

        /**
         * Only the four base activity fields. The order is data manager, context, factory, app
         * service, the same order as the other activity methods.
         */
        public final LoginBottomSheetActivity injectLoginBottomSheetActivity(LoginBottomSheetActivity activity) {
            ActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromComponent(appComponent.dataManager()));
            ActivityMembersInjector.injectContext(activity, ContextModule.provideContext(activityModule));
            ActivityMembersInjector.injectViewModelFactory(activity, getActivityInjectionHelper());
            ActivityMembersInjector.injectAppService(activity, Preconditions.checkNotNullFromComponent(appComponent.appService()));
            return activity;
        }

        /**
         * Factory first, then one get() on selectTopicPresenterProvider.
         */
        public final SelectTopicFragment injectSelectTopicFragment(SelectTopicFragment fragment) {
            PermissionFragmentMembersInjector.injectViewModelFactory(fragment, getActivityInjectionHelper());
            SelectTopicFragmentMembersInjector.injectPresenter(fragment, selectTopicPresenterProvider.get());
            return fragment;
        }

        /**
         * Takes the activity module first and the RecommendCourseModule second, matching the order
         * Builder.build() passes them.
         */
        public ActivityComponentImpl(ActivityModule activityModule, RecommendCourseModule appComponent) {
            // Both final fields are assigned before any initialize step runs.
            this.appComponent = appComponent;
            this.activityModule = activityModule;
            // The four initialize steps run exactly once, here, in this order, with the same two
            // arguments. Inject methods should be called only after the constructor returns,
            // because they read provider fields that must be non-null by then.
            initialize(activityModule, appComponent);
            initialize2(activityModule, appComponent);
            initialize3(activityModule, appComponent);
            initialize4(activityModule, appComponent);
        }

        /**
         * Turns the dependency's application() call into a Provider. Each get() asks the
         * dependency again and stores nothing, so the result reflects the dependency's current
         * answer.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            public final RecommendCourseModule component;

            public ApplicationProvider(RecommendCourseModule component) {
                this.component = component;
            }

            @Override
            public Application get() {
                // Throws a NullPointerException if the dependency returns null, instead of passing
                // null on to whatever uses this provider.
                return Preconditions.checkNotNullFromComponent(component.application());
            }
        }

        /**
         * Supplies the AppDataManager from the dependency's dataManager() on each get(), with the
         * same null check as ApplicationProvider. It holds only the dependency reference and
         * caches no result.
         */
        public static final class AppConfigProvider implements Provider<AppDataManager> {
            public final RecommendCourseModule component;

            public AppConfigProvider(RecommendCourseModule component) {
                this.component = component;
            }

            @Override
            public AppDataManager get() {
                return Preconditions.checkNotNullFromComponent(component.dataManager());
            }
        }
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once and returns the builder
     * for chaining, and calling a setter again replaces the earlier value.
     */
    public static final class Builder {

        /**
         * Holds the ActivityModule, although the field is named component. build() passes it as
         * the constructor's first argument.
         */
        public ActivityModule component;

        /**
         * Holds the RecommendCourseModule, which becomes appComponent in the built instance.
         */
        public RecommendCourseModule dependency;

        public Builder component(ActivityModule component) {
            // checkNotNull throws a NullPointerException immediately, so a null never reaches the
            // component constructor through this setter.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder dependency(RecommendCourseModule dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * Each call creates a separate ActivityComponentImpl with its own provider fields. Calling
         * build() twice on one builder gives two independent components sharing the same two
         * inputs.
         */
        public AppComponent build() {
            // checkBuilderRequirement throws an IllegalStateException naming ActivityModule if
            // component(...) was never called. Nothing is constructed in that case.
            Preconditions.checkBuilderRequirement(component, ActivityModule.class);
            // The same check for the RecommendCourseModule dependency. It runs only after the
            // activity module has passed its check.
            Preconditions.checkBuilderRequirement(dependency, RecommendCourseModule.class);
            return new ActivityComponentImpl(component, dependency);
        }

        /**
         * Private, so only code inside DaggerAppComponent can create a Builder.
         */
        private Builder() {
        }
    }
}
