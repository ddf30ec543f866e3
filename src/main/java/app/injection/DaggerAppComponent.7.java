/*
 * Builds the per-screen dependency graph for the app's activities and fragments with Dagger-style
 * `javax.inject.Provider` objects. `initialize` runs once per component and wires every provider
 * field. It starts from a few shared sources (data manager, scheduler, application, Firebase
 * messaging, composite disposable, app helper), builds a common view-model helper on top of them,
 * and then builds each view-model and presenter provider from those. The `inject` overrides hand
 * each screen type to a matching `injectX` method. Those methods push the base-activity or
 * base-fragment dependencies into the screen and finish with its presenter. Because each factory
 * receives provider values at creation time, `initialize` must finish before any `inject` call or
 * `get()`.
 */
package app.injection;

import android.app.Application;
import co.classplus.app.ui.common.aboutus.CommonWebViewActivity;
import co.classplus.app.ui.common.freeresources.FreeResourcesActivity;
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.classplus.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity;
import co.classplus.app.ui.student.cms.solutions.SolutionsActivity;
import co.classplus.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity;
import co.classplus.app.ui.tutor.couponManagement.coupondetails.CouponDetails;
import co.classplus.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import co.classplus.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity;
import co.classplus.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.classplus.app.ui.tutor.home.chatslist.ChatsListFragment;

import app.injection.module.ProvideBatchesPresenterFactory;
import app.injection.module.ProvideCreateExamPresenterFactory;
import app.injection.module.ProvideEditExamPresenterFactory;
import app.injection.module.ProvideExamsPresenterFactory;
import app.injection.module.ProvideFeedbackPresenterFactory;
import app.injection.module.ProvideFirebaseMessagingFactory;
import app.injection.module.ProvideLeadsPresenterFactory;
import app.injection.module.ProvideLessonPresenterFactory;
import app.injection.module.ProvideNotificationsPresenterFactory;
import app.injection.module.ProvideRatingsPresenterFactory;
import app.injection.module.ProvideSchedulerProviderFactory;
import app.injection.module.ProvideSubmissionsPresenterFactory;
import app.injection.module.ProvideTestsPresenterFactory;
import app.ui.base.BaseFragmentMembersInjector;
import e.a.a.u.c.i.n.chatwindow.ChatWindowPresenter;
import e.a.a.u.c.i.n.chatwindow.ChatWindowView;
import e.a.a.u.c.i.n.chatwindow.ConversationPresenter;
import app.ui.common.freeresources.library.LibraryViewModel;
import app.ui.common.signup.SignupDetailsViewModelFactory;
import app.ui.common.videostore.overview.courses.CourseDetailsViewModel;
import app.ui.common.videostore.overview.courses.CourseDetailsViewModelFactory;
import app.ui.common.videostore.overview.courses.CoursesViewModel;
import app.ui.common.videostore.overview.courses.CoursesViewModelFactory;
import app.ui.student.tests.series.TestSeriesViewModel;
import app.ui.tutor.batch.announcements.AnnouncementsViewModel;
import app.ui.tutor.batch.overview.BatchOverviewViewModel;
import app.ui.tutor.batch.overview.BatchOverviewViewModelFactory;
import app.ui.tutor.batch.students.StudentsViewModelFactory;
import app.coupon.manage.CouponDetailsMembersInjector;
import app.ui.tutor.dashboard.DashboardViewModel;
import app.ui.tutor.dashboard.DashboardViewModelFactory;
import app.ui.tutor.leads.LeadsPresenter;
import app.ui.tutor.leads.LeadsPresenterImpl;

import javax.inject.Provider;

/**
 * Encloses ActivityComponentImpl, the static nested class that owns the provider fields and fills
 * dependencies into screens.
 */
public final class DaggerAppComponent {

    /**
     * Implements ActivityComponent by holding one Provider field per view model or presenter type.
     * The fields are public and non-final and stay null until `initialize` assigns them, so an
     * `inject` call or `get()` made earlier would hit a null provider.
     */
    public static final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Assigned in `initialize` from DashboardViewModelFactory, which also receives
         * `applicationProvider`, unlike most view-model factories here.
         */
        public Provider<DashboardViewModel> dashboardViewModelProvider;
        /**
         * Holds the inner presenter provider that `initialize` builds with
         * ChatWindowPresenterFactory and then passes to ProvideChatWindowPresenterFactory. Screens
         * should take their presenter from `quizQuestionStore` instead.
         */
        public Provider<ConversationPresenter<ChatWindowView>> notificationStoreProvider;
        public Provider<TestSeriesViewModel> testSeriesViewModelProvider;
        /**
         * Interface-typed ChatWindowPresenter provider: the module factory wrapped by `g.a.a.a`,
         * with `notificationStoreProvider` as its input.
         */
        public Provider<ChatWindowPresenter<ChatWindowView>> quizQuestionStore;
        public Provider<AnnouncementsViewModel> announcementsViewModelProvider;
        /**
         * Implementation provider for lessons. It is only the input to
         * ProvideLessonPresenterFactory, whose wrapped result is kept in `lessonSyncer`.
         */
        public Provider<app.ui.common.lessons.LessonPresenterImpl<app.ui.common.lessons.LessonView>> lessonCache;
        public Provider<app.ui.tutor.batch.resources.ResourcesViewModel> resourcesViewModelProvider;
        /**
         * Interface-typed lesson presenter provider built from `lessonCache` through the activity
         * module and `g.a.a.a`.
         */
        public Provider<app.ui.common.lessons.LessonPresenter<app.ui.common.lessons.LessonView>> lessonSyncer;
        public Provider<app.ui.tutor.timetable.TimetableViewModel> timetableViewModelProvider;
        /**
         * Implementation provider for leads, built from the data manager, scheduler and composite
         * disposable providers, and fed into `leadsPresenterProvider`.
         */
        public Provider<LeadsPresenterImpl<app.ui.tutor.leads.LeadsView>> leadsPresenterImplProvider;
        public Provider<app.ui.base.UserViewModel> userViewModelProvider;
        /**
         * Interface-typed leads presenter provider, the `g.a.a.a`-wrapped result of
         * ProvideLeadsPresenterFactory over `leadsPresenterImplProvider`.
         */
        public Provider<LeadsPresenter<app.ui.tutor.leads.LeadsView>> leadsPresenterProvider;
        public Provider<app.folder.manage.FolderViewModel> folderViewModelProvider;
        /**
         * Holds the SubmissionsPresenterImpl provider, despite its name. It is the input to
         * ProvideSubmissionsPresenterFactory in `initialize`.
         */
        public Provider<app.ui.tutor.batch.homework.submissions.SubmissionsPresenterImpl<app.ui.tutor.batch.homework.submissions.SubmissionsView>> paymentRepository;
        public Provider<app.ui.tutor.batch.homework.create.CreateHomeworkViewModel> createHomeworkViewModelProvider;
        /**
         * Holds the interface-typed SubmissionsPresenter provider built from `paymentRepository`,
         * despite its name.
         */
        public Provider<app.ui.tutor.batch.homework.submissions.SubmissionsPresenter<app.ui.tutor.batch.homework.submissions.SubmissionsView>> chatRoomProvider;
        public Provider<app.ui.tutor.batch.tests.analysis.question.QuestionAnalysisViewModel> questionAnalysisViewModelProvider;
        /**
         * Holds the SchedulePresenterImpl provider that `initialize` passes into
         * ProvideSchedulePresenterFactory.
         */
        public Provider<app.ui.tutor.schedule.SchedulePresenterImpl<app.ui.tutor.schedule.ScheduleView>> attendanceRepository;
        public Provider<BatchOverviewViewModel> batchOverviewViewModelProvider;
        /**
         * Holds the interface-typed SchedulePresenter provider built from `attendanceRepository`
         * and wrapped with `g.a.a.a`.
         */
        public Provider<app.ui.tutor.schedule.SchedulePresenter<app.ui.tutor.schedule.ScheduleView>> examRepository;
        public Provider<app.ui.common.videostore.checkout.CheckoutViewModel> checkoutViewModelProvider;
        /**
         * Holds the StudentListPresenterImpl provider, despite its name. It is the input to
         * ProvideStudentListPresenterFactory.
         */
        public Provider<app.ui.tutor.dashboard.students.list.StudentListPresenterImpl<app.ui.tutor.dashboard.students.list.StudentListView>> injectUnpaid;
        public Provider<CoursesViewModel> coursesViewModelProvider;
        /**
         * Holds the interface-typed StudentListPresenter provider built from `injectUnpaid`.
         */
        public Provider<app.ui.tutor.dashboard.students.list.StudentListPresenter<app.ui.tutor.dashboard.students.list.StudentListView>> showCreditInfo;
        /**
         * Declared for the videos presenter; `initialize` as shown assigns no value to this field,
         * so it stays null.
         */
        public Provider<app.ui.tutor.batch.resources.videos.VideosPresenter<app.ui.tutor.batch.resources.videos.VideosView>> videosPresenterProvider;
        public Provider<CourseDetailsViewModel> courseDetailsViewModelProvider;
        public Provider<app.ui.common.feedback.FeedbackPresenterImpl<app.ui.common.feedback.FeedbackView>> feedbackPresenterImplProvider;
        public Provider<app.ui.tutor.reports.fees.collection.FeeCollectionViewModel> feeCollectionViewModelProvider;
        public Provider<app.ui.common.feedback.FeedbackPresenter<app.ui.common.feedback.FeedbackView>> feedbackPresenterProvider;
        public Provider<app.ui.tutor.reports.fees.collection.FeeDueViewModel> feeDueViewModelProvider;
        public Provider<app.ui.tutor.dashboard.students.add.AddStudentPresenterImpl<app.ui.tutor.dashboard.students.add.AddStudentView>> addStudentPresenterImplProvider;
        public Provider<app.ui.tutor.reports.fees.collection.FeeSummaryViewModel> feeSummaryViewModelProvider;
        public Provider<app.ui.tutor.dashboard.students.add.AddStudentPresenter<app.ui.tutor.dashboard.students.add.AddStudentView>> addStudentPresenterProvider;
        public Provider<app.ui.tutor.reports.attendance.summary.AttendanceStatsViewModel> attendanceStatsViewModelProvider;
        public Provider<app.ui.tutor.batch.timings.TimingsPresenterImpl<app.ui.tutor.batch.timings.TimingsView>> timingsPresenterImplProvider;
        public Provider<LibraryViewModel> libraryViewModelProvider;
        public Provider<app.ui.tutor.batch.timings.TimingsPresenter<app.ui.tutor.batch.timings.TimingsView>> timingsPresenterProvider;
        public Provider<app.ui.tutor.batch.students.attendance.StudentAttendanceViewModel> studentAttendanceViewModelProvider;
        public Provider<app.ui.tutor.exams.marks.MarksPresenterImpl<app.ui.tutor.exams.marks.MarksView>> marksPresenterImplProvider;
        public Provider<app.ui.common.freeresources.library.files.FilesViewModel> filesViewModelProvider;
        public Provider<app.ui.tutor.exams.marks.MarksPresenter<app.ui.tutor.exams.marks.MarksView>> marksPresenterProvider;
        public Provider<app.ui.auth.login.otp.verify.OtpVerifyViewModel> otpVerifyViewModelProvider;
        public Provider<app.ui.tutor.exams.create.CreateExamPresenterImpl<app.ui.tutor.exams.create.CreateExamView>> createExamPresenterImplProvider;
        public Provider<app.ui.common.videostore.overview.content.ContentViewModel> contentViewModelProvider;
        public Provider<app.ui.tutor.exams.create.CreateExamPresenter<app.ui.tutor.exams.create.CreateExamView>> createExamPresenterProvider;
        public Provider<app.ui.common.calendar.CalendarViewModel> calendarViewModelProvider;
        public Provider<app.ui.tutor.exams.edit.EditExamPresenterImpl<app.ui.tutor.exams.edit.EditExamView>> editExamPresenterImplProvider;
        /**
         * Declared for the institute presenter; `initialize` as shown assigns no value to this
         * field, so it stays null.
         */
        public Provider<app.ui.tutor.institute.InstitutePresenter<app.ui.tutor.institute.InstituteView>> institutePresenterProvider;
        public Provider<app.ui.tutor.batch.students.progress.StudentProgressViewModel> studentProgressViewModelProvider;
        public Provider<app.ui.tutor.exams.edit.EditExamPresenter<app.ui.tutor.exams.edit.EditExamView>> editExamPresenterProvider;
        public Provider<app.ui.common.batches.join.JoinBatchViewModel> joinBatchViewModelProvider;
        /**
         * Uses a wildcard view type, and `initialize` builds it straight from
         * UploadMarksPresenterImplFactory. It gets no module factory and no `g.a.a.a` wrapping,
         * unlike the other presenter implementation providers.
         */
        public Provider<app.ui.tutor.exams.upload.UploadMarksPresenterImpl<?>> uploadMarksPresenterImplProvider;
        public Provider<app.ui.common.videostore.reviews.ReviewsViewModel> reviewsViewModelProvider;
        public Provider<app.ui.student.performance.PerformanceViewModel> performanceViewModelProvider;
        public Provider<app.ui.common.tests.result.TestResultViewModel> testResultViewModelProvider;
        public Provider<app.ui.common.tests.result.TestLeaderboardViewModel> testLeaderboardViewModelProvider;
        /**
         * Assigned in `initialize` from StatsViewModelFactory with the data manager, composite
         * disposable, scheduler and view-model helper providers, in that order.
         */
        public Provider<app.ui.tutor.dashboard.stats.StatsViewModel> statsViewModelProvider;

        /**
         * Adapts AppComponent to `Provider<Application>` so that factories which take a provider
         * can reach the application object lazily. `initialize` uses it for the view-model helper,
         * the resource provider and several view models.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            /**
             * Source component whose `application()` is asked on every `get()`. Nothing here
             * caches the result.
             */
            public final AppComponent approvider;

            public ApplicationProvider(AppComponent approvider) {
                this.approvider = approvider;
            }

            /**
             * Asks `approvider` for the application each time and returns it after passing it
             * through `g.a.d_2.d`.
             */
            @Override
            public Application get() {
                return g.a.d_2.d(approvider.application());
            }
        }

        /**
         * Each `inject` override only delegates to the matching `injectX` method, which does the
         * actual field setting.
         */
        @Override
        public void inject(EditInstallmentActivity activity) {
            injectEditInstallmentActivity(activity);
        }

        @Override
        public void inject(CommonWebViewActivity activity) {
            injectCommonWebViewActivity(activity);
        }

        @Override
        public void inject(OnlineBatchDetailActivity activity) {
            injectOnlineBatchDetailActivity(activity);
        }

        /**
         * Wires every provider field for this component and must run once before any `inject` or
         * `get()`. Order matters: Java passes each provider argument by value, so a factory
         * created while a field is still null keeps that null even after the field is set later.
         * The shared providers are therefore assigned first. After them come the view-model
         * helper, then the view models, then the presenters.
         */
        public final void initialize(app.injection.module.ActivityModule activityModule, AppComponent approvider) {
            // Assigned first because almost every factory below takes the data manager provider as
            // an argument.
            getDataManagerProvider = new GetDataManagerProvider(approvider);
            provideSchedulerProvider = ProvideSchedulerProviderFactory.create(activityModule);
            // Must exist before the view-model helper, the resource provider and the view models
            // that take `applicationProvider` are created.
            applicationProvider = new ApplicationProvider(approvider);
            provideFirebaseMessagingProvider = ProvideFirebaseMessagingFactory.create(activityModule);
            provideCompositeDisposableProvider = app.injection.module.ProvideCompositeDisposableFactory.create(activityModule);
            provideAppHelperProvider = app.injection.module.ProvideAppHelperFactory.create(activityModule);
            // The inner assignment sets `viewModelHelperProvider` before
            // SharedViewModelFactory.create runs, so the shared view model and every later
            // view-model factory receive the same helper provider.
            sharedViewModelProvider = app.ui.base.shared.SharedViewModelFactory.create(viewModelHelperProvider = app.ui.base.ViewModelHelperFactory.create(getDataManagerProvider, provideSchedulerProvider, applicationProvider, provideFirebaseMessagingProvider, provideCompositeDisposableProvider, provideAppHelperProvider), getDataManagerProvider);
            catalogViewModelProvider = app.ui.common.videostore.catalog.CatalogViewModelFactory.create(viewModelHelperProvider, getDataManagerProvider);
            settingsViewModelProvider = app.ui.common.settings.SettingsViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            // Built before `signupDetailsViewModelProvider`, which takes it as its last argument.
            // Moving this line below that one would pass null into SignupDetailsViewModelFactory.
            applicationViewModelProvider = app.ui.base.ApplicationViewModelFactory.create(viewModelHelperProvider, applicationProvider, getDataManagerProvider);
            notificationsViewModelProvider = app.ui.common.notifications.NotificationsViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            // Wraps `applicationProvider`. It must come after that field and before
            // `signupViewModelProvider`, the only factory here that takes it.
            resourceProviderProvider = app.utils.ResourceProviderFactory.create(applicationProvider);
            signupViewModelProvider = app.ui.common.signup.SignupViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, resourceProviderProvider, viewModelHelperProvider);
            signupDetailsViewModelProvider = SignupDetailsViewModelFactory.create(provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider, applicationProvider, getDataManagerProvider, applicationViewModelProvider);
            batchViewModelProvider = app.ui.tutor.batch.BatchViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            statsViewModelProvider = app.ui.tutor.dashboard.stats.StatsViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            studentsViewModelProvider = StudentsViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider, applicationProvider);
            examFilterViewModelProvider = app.ui.tutor.exams.filter.ExamFilterViewModelFactory.create(getDataManagerProvider, viewModelHelperProvider);
            uploadViewModelProvider = app.data.upload.progress.UploadViewModelFactory.create(viewModelHelperProvider, getDataManagerProvider, provideSchedulerProvider, applicationProvider);
            attendanceSummaryViewModelProvider = app.ui.tutor.reports.attendance.summary.AttendanceSummaryViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            attendanceDetailViewModelProvider = app.ui.tutor.reports.attendance.summary.AttendanceDetailViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            attendanceListViewModelProvider = app.ui.tutor.reports.attendance.summary.AttendanceListViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            dashboardViewModelProvider = DashboardViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider, applicationProvider);
            testSeriesViewModelProvider = app.ui.student.tests.series.TestSeriesViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            announcementsViewModelProvider = app.ui.tutor.batch.announcements.AnnouncementsViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            resourcesViewModelProvider = app.ui.tutor.batch.resources.ResourcesViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            timetableViewModelProvider = app.ui.tutor.timetable.TimetableViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            // Needed by FolderViewModelFactory on the next line, so this line has to stay above
            // it.
            userViewModelProvider = app.ui.base.UserViewModelFactory.create(getDataManagerProvider, viewModelHelperProvider);
            // Stored in a field typed for `app.folder.manage.FolderViewModel`, while the factory
            // comes from the batch resources folder package. The field's type decides what callers
            // receive.
            folderViewModelProvider = app.ui.tutor.batch.resources.folder.FolderViewModelFactory.create(getDataManagerProvider, viewModelHelperProvider, userViewModelProvider);
            createHomeworkViewModelProvider = app.ui.tutor.batch.homework.create.CreateHomeworkViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider, applicationProvider);
            questionAnalysisViewModelProvider = app.ui.tutor.batch.tests.analysis.question.QuestionAnalysisViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            batchOverviewViewModelProvider = BatchOverviewViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider, applicationProvider);
            checkoutViewModelProvider = app.ui.common.videostore.checkout.CheckoutViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            coursesViewModelProvider = CoursesViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            courseDetailsViewModelProvider = CourseDetailsViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            feeCollectionViewModelProvider = app.ui.tutor.reports.fees.collection.FeeCollectionViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            feeDueViewModelProvider = app.ui.tutor.reports.fees.collection.FeeDueViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            feeSummaryViewModelProvider = app.ui.tutor.reports.fees.collection.FeeSummaryViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            attendanceStatsViewModelProvider = app.ui.tutor.reports.attendance.summary.AttendanceStatsViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            libraryViewModelProvider = app.ui.common.freeresources.library.LibraryViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            studentAttendanceViewModelProvider = app.ui.tutor.batch.students.attendance.StudentAttendanceViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            filesViewModelProvider = app.ui.common.freeresources.library.files.FilesViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            // Takes `applicationProvider` first and then the usual four providers, following this
            // factory's own parameter order.
            otpVerifyViewModelProvider = app.ui.auth.login.otp.verify.OtpVerifyViewModelFactory.create(applicationProvider, getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            // Passes the scheduler before the composite disposable, matching this factory's
            // parameter order rather than the order most view-model factories above use.
            contentViewModelProvider = app.ui.common.videostore.overview.content.ContentViewModelFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider, viewModelHelperProvider);
            calendarViewModelProvider = app.ui.common.calendar.CalendarViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider, applicationProvider);
            studentProgressViewModelProvider = app.ui.tutor.batch.students.progress.StudentProgressViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            joinBatchViewModelProvider = app.ui.common.batches.join.JoinBatchViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            reviewsViewModelProvider = app.ui.common.videostore.reviews.ReviewsViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            performanceViewModelProvider = app.ui.student.performance.PerformanceViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            testResultViewModelProvider = app.ui.common.tests.result.TestResultViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            testLeaderboardViewModelProvider = app.ui.common.tests.result.TestLeaderboardViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            testSolutionsViewModelProvider = app.ui.common.tests.result.TestSolutionsViewModelFactory.create(getDataManagerProvider, provideCompositeDisposableProvider, provideSchedulerProvider, viewModelHelperProvider);
            // Presenter pattern repeated for each feature below. The implementation factory gets
            // the data manager, scheduler and composite disposable providers and is stored in its
            // own field through the inner assignment. That provider then goes to a
            // `Provide…PresenterFactory` on the activity module, and the result is wrapped by
            // `g.a.a.a` and kept as the interface-typed provider.
            notesPresenterProvider = g.a.a.a(app.injection.module.ProvideNotesPresenterFactory.create(activityModule, notesPresenterImplProvider = app.ui.common.notes.NotesPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            notificationsPresenterProvider = g.a.a.a(ProvideNotificationsPresenterFactory.create(activityModule, notificationsPresenterImplProvider = app.ui.common.notifications.NotificationsPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            offersPresenterProvider = g.a.a.a(app.injection.module.ProvideOffersPresenterFactory.create(activityModule, offersPresenterImplProvider = app.ui.common.offers.OffersPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            ratingsPresenterProvider = g.a.a.a(ProvideRatingsPresenterFactory.create(activityModule, ratingsPresenterImplProvider = app.ui.common.ratings.RatingsPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            testsPresenterProvider = g.a.a.a(ProvideTestsPresenterFactory.create(activityModule, testsPresenterImplProvider = app.ui.tutor.batch.tests.TestsPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            batchesPresenterProvider = g.a.a.a(ProvideBatchesPresenterFactory.create(activityModule, batchesPresenterImplProvider = app.ui.tutor.batches.BatchesPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            examsPresenterProvider = g.a.a.a(ProvideExamsPresenterFactory.create(activityModule, examsPresenterImplProvider = app.ui.tutor.exams.ExamsPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            createBatchPresenterProvider = g.a.a.a(app.injection.module.ProvideCreateBatchPresenterFactory.create(activityModule, createBatchPresenterImplProvider = app.ui.tutor.batches.create.CreateBatchPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            feeRecordsPresenterProvider = g.a.a.a(app.injection.module.ProvideFeeRecordsPresenterFactory.create(activityModule, feeRecordsPresenterImplProvider = app.ui.tutor.feemanagement.records.FeeRecordsPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            noticesPresenterProvider = g.a.a.a(app.injection.module.ProvideNoticesPresenterFactory.create(activityModule, noticesPresenterImplProvider = app.ui.tutor.dashboard.notices.NoticesPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            profilePresenterProvider = g.a.a.a(app.injection.module.ProvideProfilePresenterFactory.create(activityModule, profilePresenterImplProvider = app.ui.tutor.profile.ProfilePresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            // Same presenter pattern, but the implementation provider lands in
            // `notificationStoreProvider` and the interface-typed result in `quizQuestionStore`.
            quizQuestionStore = g.a.a.a(app.injection.module.ProvideChatWindowPresenterFactory.create(activityModule, notificationStoreProvider = e.a.a.u.c.i.n.chatwindow.ChatWindowPresenterFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            lessonSyncer = g.a.a.a(ProvideLessonPresenterFactory.create(activityModule, lessonCache = app.ui.common.lessons.LessonPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            leadsPresenterProvider = g.a.a.a(ProvideLeadsPresenterFactory.create(activityModule, leadsPresenterImplProvider = app.ui.tutor.leads.LeadsPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            // The submissions implementation goes into `paymentRepository`, and the wrapped
            // interface provider into `chatRoomProvider`.
            chatRoomProvider = g.a.a.a(ProvideSubmissionsPresenterFactory.create(activityModule, paymentRepository = app.ui.tutor.batch.homework.submissions.SubmissionsPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            examRepository = g.a.a.a(app.injection.module.ProvideSchedulePresenterFactory.create(activityModule, attendanceRepository = app.ui.tutor.schedule.SchedulePresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            // The student list implementation goes into `injectUnpaid`, and the wrapped interface
            // provider into `showCreditInfo`.
            showCreditInfo = g.a.a.a(app.injection.module.ProvideStudentListPresenterFactory.create(activityModule, injectUnpaid = app.ui.tutor.dashboard.students.list.StudentListPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            feedbackPresenterProvider = g.a.a.a(ProvideFeedbackPresenterFactory.create(activityModule, feedbackPresenterImplProvider = app.ui.common.feedback.FeedbackPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            addStudentPresenterProvider = g.a.a.a(app.injection.module.ProvideAddStudentPresenterFactory.create(activityModule, addStudentPresenterImplProvider = app.ui.tutor.dashboard.students.add.AddStudentPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            timingsPresenterProvider = g.a.a.a(app.injection.module.ProvideTimingsPresenterFactory.create(activityModule, timingsPresenterImplProvider = app.ui.tutor.batch.timings.TimingsPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            marksPresenterProvider = g.a.a.a(app.injection.module.ProvideMarksPresenterFactory.create(activityModule, marksPresenterImplProvider = app.ui.tutor.exams.marks.MarksPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            createExamPresenterProvider = g.a.a.a(ProvideCreateExamPresenterFactory.create(activityModule, createExamPresenterImplProvider = app.ui.tutor.exams.create.CreateExamPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            editExamPresenterProvider = g.a.a.a(ProvideEditExamPresenterFactory.create(activityModule, editExamPresenterImplProvider = app.ui.tutor.exams.edit.EditExamPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider)));
            // Only the implementation provider is built for upload marks. No module factory or
            // interface-typed wrapper follows, so callers get the concrete presenter type.
            uploadMarksPresenterImplProvider = app.ui.tutor.exams.upload.UploadMarksPresenterImplFactory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        }

        /**
         * Fills a CouponDetails screen. The four base-activity members are set first (event bus,
         * scheduler, view-model factory, analytics helper), then the coupon presenter. The same
         * instance is returned so a caller can chain the call.
         */
        public final CouponDetails injectCouponDetails(CouponDetails details) {
            // The event bus comes from the `appComponent` field and passes through `g.a.d_2.d`
            // before it is injected.
            app.ui.base.BaseActivityMembersInjector.injectEventBus(details, g.a.d_2.d(appComponent.eventBus()));
            // The scheduler comes straight from ProvideSchedulerProviderFactory.provide on the
            // activity module rather than from `provideSchedulerProvider`.
            app.ui.base.BaseActivityMembersInjector.injectSchedulerProvider(details, ProvideSchedulerProviderFactory.provide(activityModule));
            // Gives the screen the component's view-model factory, through which it can obtain the
            // view models whose providers `initialize` built.
            app.ui.base.BaseActivityMembersInjector.injectViewModelFactory(details, viewModelFactory());
            app.ui.base.BaseActivityMembersInjector.injectAnalyticsHelper(details, g.a.d_2.d(appComponent.analyticsHelper()));
            // The presenter is resolved with `get()` only at this point, so
            // `couponDetailsPresenterProvider` must already be assigned or this call fails.
            CouponDetailsMembersInjector.injectPresenter(details, couponDetailsPresenterProvider.get());
            return details;
        }

        /**
         * Same base-activity sequence as `injectCouponDetails`, ending with a presenter taken from
         * `freeResourcesPresenterProvider`.
         */
        public final FreeResourcesActivity injectFreeResourcesActivity(FreeResourcesActivity activity) {
            app.ui.base.BaseActivityMembersInjector.injectEventBus(activity, g.a.d_2.d(appComponent.eventBus()));
            app.ui.base.BaseActivityMembersInjector.injectSchedulerProvider(activity, ProvideSchedulerProviderFactory.provide(activityModule));
            app.ui.base.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            app.ui.base.BaseActivityMembersInjector.injectAnalyticsHelper(activity, g.a.d_2.d(appComponent.analyticsHelper()));
            app.ui.common.freeresources.FreeResourcesActivityMembersInjector.injectPresenter(activity, freeResourcesPresenterProvider.get());
            return activity;
        }

        /**
         * Same base-activity sequence, ending with the presenter from
         * `recommendReceiptPresenterProvider` set through the RecommendReceiptActivity members
         * injector.
         */
        public final RecommendReceiptActivity injectRecommendReceiptActivity(RecommendReceiptActivity activity) {
            app.ui.base.BaseActivityMembersInjector.injectEventBus(activity, g.a.d_2.d(appComponent.eventBus()));
            app.ui.base.BaseActivityMembersInjector.injectSchedulerProvider(activity, ProvideSchedulerProviderFactory.provide(activityModule));
            app.ui.base.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            app.ui.base.BaseActivityMembersInjector.injectAnalyticsHelper(activity, g.a.d_2.d(appComponent.analyticsHelper()));
            app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivityMembersInjector.injectPresenter(activity, recommendReceiptPresenterProvider.get());
            return activity;
        }

        /**
         * Fragments get fewer members than activities: only the view-model factory through
         * BaseFragmentMembersInjector, then the unpaid presenter. No event bus, scheduler or
         * analytics helper is set here.
         */
        public final UnpaidFragment injectUnpaidFragment(UnpaidFragment fragment) {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            // Resolves `unpaidPresenterProvider.get()` when the fragment is injected, so that
            // field must be set before this runs.
            app.ui.tutor.feemanagement.unpaid.UnpaidFragmentMembersInjector.injectPresenter(fragment, unpaidPresenterProvider.get());
            return fragment;
        }

        /**
         * Delegates to `injectChatsListFragment`, like the other fragment overrides.
         */
        @Override
        public void inject(ChatsListFragment fragment) {
            injectChatsListFragment(fragment);
        }

        /**
         * Delegates to `injectSolutionsActivity`, keeping the override separate from the method
         * that sets fields.
         */
        @Override
        public void inject(SolutionsActivity activity) {
            injectSolutionsActivity(activity);
        }

        /**
         * Delegates to `injectEnquiryDetailsFragment` for the enquiry details fragment.
         */
        @Override
        public void inject(EnquiryDetailsFragment fragment) {
            injectEnquiryDetailsFragment(fragment);
        }

        /**
         * Delegates to `injectYTPlayerActivity`, the last screen hook in this component.
         */
        @Override
        public void inject(YTPlayerActivity activity) {
            injectYTPlayerActivity(activity);
        }
    }
}
