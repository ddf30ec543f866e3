/*
 * Retrofit declarations of the app's HTTP endpoints. Each method's annotations fix the verb and
 * path, and its parameters fill the x-access-token header (x-cms-access-token for the test calls),
 * path segments, the query string and the body. Most methods return an RxJava Observable that
 * sends the request on subscription; others return a Call to execute or enqueue, suspend functions
 * return a Response or the parsed body, and one returns LiveData. Paths that start with "/"
 * resolve from the host root, other paths from the base URL's own path, and @Url methods take the
 * address from the caller. Retrofit omits null query values and null headers, and rejects a null
 * path value or body before sending.
 */
package app.network.api

import androidx.lifecycle.LiveData

import app.network.api.resource.ApiResource

import co.classplus.app.data.model.meltedor.createSessionRM.CreateOVLiveSessionResponseModel
import co.classplus.app.data.model.meltedor.models.getExistingSession.GetExistingSessionResponseModel
import co.classplus.app.data.model.attendance.GetAttendanceModel
import co.classplus.app.data.model.attendance.StudentAttendanceModel
import co.classplus.app.data.model.base.AddCoownerResponseV2
import co.classplus.app.data.model.base.AuthTokenModel
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.ForceUpdateModel
import co.classplus.app.data.model.base.NameIdModel
import co.classplus.app.data.model.base.NameIdModelV1
import co.classplus.app.data.model.base.TaxGstResponseModel
import co.classplus.app.data.model.batch.batchtiming.BatchTimingModel
import co.classplus.app.data.model.batch.list.BatchBaseListModel
import co.classplus.app.data.model.batch.list.BatchDetailResponseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.list.BatchListModel
import co.classplus.app.data.model.batch.list.GetBatchesModel
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel
import co.classplus.app.data.model.batch.list.TotalBatchesModel
import co.classplus.app.data.model.batch.settings.BatchSettingsModel
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.batchV2.ArchiveBatchesResponse
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel
import co.classplus.app.data.model.bundlerecommendation.CartResponseModel
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.classplus.app.data.model.callnhelp.CallbackRequestResponse
import co.classplus.app.data.model.caretaker.GetCaretakersModel
import co.classplus.app.data.model.caretaker.GetTutorsModel
import co.classplus.app.data.model.chat.ChatContactApiModel
import co.classplus.app.data.model.chat.CreateConversationResponse
import co.classplus.app.data.model.chatV2.CategoryPostResponseModel
import co.classplus.app.data.model.chatV2.CategoryResponseModel
import co.classplus.app.data.model.chatV2.ChatUsersResponseModel
import co.classplus.app.data.model.chatV2.ConversationMessagesResponse
import co.classplus.app.data.model.chatV2.ConversationModelV2
import co.classplus.app.data.model.chatV2.ParticipantsResponseModel
import co.classplus.app.data.model.chatV2.ReportAbusiveChat
import co.classplus.app.data.model.chatV2.ReportConversationModel
import co.classplus.app.data.model.chatV2.filters.FiltersData
import co.classplus.app.data.model.cms.solutions.TestSolutionResponse
import co.classplus.app.data.model.cms.submit.SubmitTestResponse
import co.classplus.app.data.model.cms.test.TestGetResponse
import co.classplus.app.data.model.cms.test.TestInstructionsResponse
import co.classplus.app.data.model.common.SurveyMonkey.SurveyMonkeyHash
import co.classplus.app.data.model.counselling.CounsellingModel
import co.classplus.app.data.model.credit.CreditInfoModel
import co.classplus.app.data.model.credit.CreditsModel
import co.classplus.app.data.model.credit.SmsRechargeResponseModel
import co.classplus.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.classplus.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.classplus.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.classplus.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.classplus.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.classplus.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.classplus.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.classplus.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel
import co.classplus.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.classplus.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.classplus.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.classplus.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.classplus.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.classplus.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.classplus.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.classplus.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.classplus.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel
import co.classplus.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.classplus.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.classplus.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.classplus.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.classplus.app.data.model.wellenia.courseIn.CategoryDataModel
import co.classplus.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.classplus.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.classplus.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.classplus.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.classplus.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.classplus.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel
import co.classplus.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel
import co.classplus.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.classplus.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.classplus.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.classplus.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.classplus.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.classplus.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.classplus.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.classplus.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.classplus.app.data.model.editProfile.TermsAndConditionResponseModel
import co.classplus.app.data.model.editProfile.VerifyEmailResponseModel
import co.classplus.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.classplus.app.data.model.enquiry.EnquiryHistoryList
import co.classplus.app.data.model.enquiry.EnquiryListActivityModel
import co.classplus.app.data.model.enquiry.EnquiryListModel
import co.classplus.app.data.model.enquiry.GetTutorResponse
import co.classplus.app.data.model.feedback.CustomerFeedbackResponseModel
import co.classplus.app.data.model.freeresources.FolderDetailModel
import co.classplus.app.data.model.freeresources.MultilevelFolderResponse
import co.classplus.app.data.model.freeresources.NewAddedTagModel
import co.classplus.app.data.model.freeresources.TagsListModel
import co.classplus.app.data.model.gradingSetting.GradeResponse
import co.classplus.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.data.model.grow.videos.CreateVideoTemplateResponseModel
import co.classplus.app.data.model.grow.videos.GrowVideoTemplateFormModel
import co.classplus.app.data.model.grow.videos.MyVideosTemplatesModel
import co.classplus.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.classplus.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.classplus.app.data.model.homework.AssignmentDetailModel
import co.classplus.app.data.model.homework.AssignmentStudentDetailModel
import co.classplus.app.data.model.homework.AssignmentStudentModel
import co.classplus.app.data.model.homework.CreateHomeworkResponseModel
import co.classplus.app.data.model.homework.HomeworkListModel
import co.classplus.app.data.model.jwplayer.JWSignatureData
import co.classplus.app.data.model.jwplayer.SubscriberUpdateResponse
import co.classplus.app.data.model.leaderboard.LeaderboardResponse
import co.classplus.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.classplus.app.data.model.liveClasses.EndLiveClassResponseModel
import co.classplus.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.classplus.app.data.model.liveClasses.LiveClassInfoResponseModel
import co.classplus.app.data.model.liveClasses.LiveClassListingResponseModel
import co.classplus.app.data.model.liveClasses.LiveDataResponseModel
import co.classplus.app.data.model.liveClasses.LiveStreamResponseModel
import co.classplus.app.data.model.liveClasses.SessionEndResponseModel
import co.classplus.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.classplus.app.data.model.login_signup_otp.GenerateOtp
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse
import co.classplus.app.data.model.notices.edit.NoticeHistoryEditModel
import co.classplus.app.data.model.notices.history.GetAnnouncementResponseModel
import co.classplus.app.data.model.notices.history.NoticeHistoryModel
import co.classplus.app.data.model.notifications.NotificationRecipientsModel
import co.classplus.app.data.model.notifications.NotificationResponseModel
import co.classplus.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.classplus.app.data.model.offline.OfflineActivityResponse
import co.classplus.app.data.model.parent.searchstudent.SearchStudentModel
import co.classplus.app.data.model.payments.SendReminderModel
import co.classplus.app.data.model.payments.TutorBankDetailsModel
import co.classplus.app.data.model.payments.ezcredit.CreateLeadResponse
import co.classplus.app.data.model.payments.ezcredit.EzCreditSchemesResponse
import co.classplus.app.data.model.payments.feerecord.FeeRecordModel
import co.classplus.app.data.model.payments.settings.FeeSettingsModel
import co.classplus.app.data.model.payments.structure.FeeStructureModel
import co.classplus.app.data.model.payments.structure.FeeStructurePostModel
import co.classplus.app.data.model.payments.studentpayments.StudentSummaryModel
import co.classplus.app.data.model.payments.transactions.FeeTransactionModel
import co.classplus.app.data.model.payments.transactions.PaidSummaryModel
import co.classplus.app.data.model.payments.transactions.UnpaidSummaryModel
import co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel
import co.classplus.app.data.model.resources.AddBatchVideoResponseModel
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel
import co.classplus.app.data.model.resources.YoutubeItemModel
import co.classplus.app.data.model.s3Upload.UploadResponseModel
import co.classplus.app.data.model.s3Upload.UploadResponseModelProfile
import co.classplus.app.data.model.safetynet.DeviceAttestationResponse
import co.classplus.app.data.model.safetynet.SafetynetData
import co.classplus.app.data.model.signups.AllStudentsResponse
import co.classplus.app.data.model.signups.SignUpsModel
import co.classplus.app.data.model.sms.SmsCountModel
import co.classplus.app.data.model.sms.SmsDetailsModel
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.model.student.AddStudentErrorModel
import co.classplus.app.data.model.student.TestLinkModel
import co.classplus.app.data.model.student.dashboard.StudentBatchTestModel
import co.classplus.app.data.model.student.dashboard.StudentDashboardModel
import co.classplus.app.data.model.studentlist.StudentListModel
import co.classplus.app.data.model.studentlist.StudentsArrayModel
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.data.model.studentprofile.TabListResponseDataModel
import co.classplus.app.data.model.studentprofile.TabsResponseModel
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CoursesTabResponse
import co.classplus.app.data.model.studentprofile.info.InfoResponseModel
import co.classplus.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.classplus.app.data.model.tabs.BottomTabsResponse
import co.classplus.app.data.model.tests.BatchTestModel
import co.classplus.app.data.model.tests.CreateTestOkModel
import co.classplus.app.data.model.tests.TopicsModel
import co.classplus.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.classplus.app.data.model.tests.stats.BatchStatsModel
import co.classplus.app.data.model.tests.student.StudentTestStatsModelv2
import co.classplus.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.classplus.app.data.model.timetable.TimetableEventModel
import co.classplus.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.classplus.app.data.model.tutordashboard.AddFacultyContactsModel
import co.classplus.app.data.model.tutordashboard.TutorDashboardModel
import co.classplus.app.data.model.user.DeleteUserApiModel
import co.classplus.app.data.model.util.BlockedPackagesResponseModel
import co.classplus.app.data.model.videostore.categories.GetCategoriesModel
import co.classplus.app.data.model.videostore.categories.GetCategoryResponseModel
import co.classplus.app.data.model.videostore.content.GetBatchContentModel
import co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.course.GetCourseDetailModel
import co.classplus.app.data.model.videostore.overview.CourseCouponApplyModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.LikeResponseModel
import co.classplus.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.classplus.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.classplus.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.classplus.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.classplus.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.classplus.app.data.model.videostore.storetabs.TabsListModel
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel

import app.course.overview2.ResourceInfoResponse
import app.course.overview2.ShipmentAddressResponse
import app.ui.common.store.filters.CourseFiltersResponse
import app.ui.tutor.coupon.listing.AnnouncementCardResponse
import app.ui.tutor.coupon.listing.CardListResponse
import app.ui.tutor.coupon.listing.ListingResponse
import ui.tutor.coupon.studentselection.CourseListingResponse
import app.ui.tutor.fees.record.FeeRecordResponse

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    /**
     * POSTs only a JSON body and declares no token parameter. As a Call it can block through
     * execute() or run through enqueue(); refreshAccessToken near the end sends the same request
     * as an Observable.
     */
    @POST("users/refreshAccessToken")
    fun refreshAccessTokenCall(
        @Body params: JsonObject?
    ): Call<AuthTokenModel>


    @FormUrlEncoded
    @POST("v3/homework/notifyGenerate")
    fun notifyHomeworkGenerate(
        @Header("x-access-token") accessToken: String?,
        @Field("assignmentId") assignmentId: Int,
        @Field("selectedStudent") selectedStudent: Int
    ): Observable<BaseResponseModel>


    /**
     * The leading slash resolves from the host root, dropping any path in the base URL.
     * addEnquiryCaretakers posts to the same path but parses a BaseResponseModel.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretaker(
        @Header("x-access-token") accessToken: String?,
        @Body params: JsonObject?
    ): Observable<AddFacultyContactsModel>

    /**
     * Same root path as addEnquiryCaretaker, as a GET whose only input is the token.
     */
    @GET("/v2/enquiry/caretakers")
    fun getEnquiryCaretakers(
        @Header("x-access-token") accessToken: String?
    ): Observable<GetCaretakersModel>

    /**
     * The Int id fills {caretakerTutorId}, and an Int cannot be null, so the path is always
     * complete.
     */
    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    fun deleteEnquiryCaretaker(
        @Header("x-access-token") accessToken: String?,
       @Path("caretakerTutorId")caretakerTutorId: Int
    ): Observable<BaseResponseModel>

    /**
     * Relative path, appended to the base URL's path. The singular "caretaker" segment differs
     * from the plural paths above.
     */
    @GET("v2/enquiry/caretaker/tutors")
    fun getEnquiryCaretakerTutors(
        @Header("x-access-token") accessToken: String?
    ): Observable<GetTutorsModel>

    /**
     * Root-relative POST. addFeeCaretakers sends to the relative v2/fees/caretakers and parses a
     * BaseResponseModel instead.
     */
    @POST("/v2/fees/caretakers")
    fun addFeeCaretakerContacts(@Header("x-access-token") accessToken: String?,
                                @Body body: JsonObject?): Observable<AddFacultyContactsModel>

    /**
     * Token-only GET resolved from the host root.
     */
    @GET("/v2/tutors/get")
    fun getTutor(@Header("x-access-token") accessToken: String?
                 ): Observable<GetTutorResponse>

    /**
     * Token-only GET on a relative path.
     */
    @GET("v2/fees/caretaker/tutors")
    fun getFeeCaretakerTutors(
        @Header("x-access-token") accessToken: String?
    ): Observable<GetTutorsModel>

    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    fun deleteFeeCaretaker(
        @Header("x-access-token") accessToken: String?,
        @Path("caretakerTutorId")caretakerTutorId: Int
    ): Observable<BaseResponseModel>

    /**
     * Lists the collection that deleteFeeCaretaker removes single entries from by id.
     */
    @GET("v2/fees/caretakers")
    fun getFeeCaretakers(
        @Header("x-access-token") accessToken: String?
    ): Observable<GetCaretakersModel>


    /**
     * The path already carries type=1, and Retrofit appends studentId after it. A null studentId
     * gives ...pay?type=1; 7 gives ...pay?type=1&studentId=7.
     */
    @POST("students/fees/transactions/pay?type=1")
    fun payStudentFees(@Header("x-access-token") accessToken: String?,
                       @Query("studentId") studentId: Int?,
                       @Body body: JsonObject?): Observable<BaseResponseModel>


    /**
     * Relative twin of addFeeCaretakerContacts; the body goes unchanged and the reply is read as a
     * BaseResponseModel.
     */
    @POST("v2/fees/caretakers")
    fun addFeeCaretakers(@Header("x-access-token") accessToken: String?,
                                @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * limit and offset are non-null Ints, so both are always sent.
     */
    @GET("credits")
    fun getCredits(@Header("x-access-token") accessToken: String?,
                   @Query("limit") limit: Int,
                   @Query("offset") offset: Int): Observable<CreditsModel>

    /**
     * Root-relative GET on /credits/info, whereas getCredits uses the relative "credits".
     */
    @GET("/credits/info")
    fun getCreditsInfo(@Header("x-access-token") accessToken: String?): Observable<CreditInfoModel>


    /**
     * PATCH whose whole input, besides the token, is the JSON body.
     */
    @PATCH("v2/batches/student/changeStatus")
    fun updateStudentStatus(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * Authenticates with the x-cms-access-token header, not x-access-token. A null testId makes
     * Retrofit throw before any request is made.
     */
    @GET("test/{testId}/instructions")
    fun getTestInstructions(
        @Header("x-cms-access-token") cmsAccessToken: String?,
        @Path("testId") testId: String?
    ): Observable<TestInstructionsResponse>


    /**
     * The batch test id fills the path, and the reply is parsed as a TestLinkModel.
     */
    @GET("students/tests/{batchTestId}/appear")
    fun getTestAppearLink(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") batchTestId: Int
    ): Observable<TestLinkModel>


    /**
     * CMS-token POST; the trailing comma after the body parameter is only Kotlin syntax.
     */
    @POST("test/start")
    fun startTest(
        @Header("x-cms-access-token") accessToken: String?,
        @Body body: JsonObject?,
    ): Observable<TestGetResponse>

    /**
     * Both path strings must be non-null, or Retrofit throws before sending.
     */
    @GET("test/{testId}/student/{studentTestId}/solutions")
    fun getTestSolutions(
        @Header("x-cms-access-token") accessToken: String?,
        @Path("testId") testId: String?,
        @Path("studentTestId") studentTestId: String?
    ): Observable<TestSolutionResponse>

    /**
     * CMS-token POST to test/evaluate; the body carries everything the request needs.
     */
    @POST("test/evaluate")
    fun evaluateTest(
        @Header("x-cms-access-token") accessToken: String?,
        @Body body: JsonObject?,
    ): Observable<SubmitTestResponse>

    /**
     * batchCode is percent-encoded into one segment, so a "/" inside it is sent as %2F rather than
     * splitting the path.
     */
    @GET("v2/batch/tabs/{batchCode}")
    fun getBatchTabsOrder(@Header("x-access-token") accessToken: String?,
                          @Path("batchCode") batchCode: String?
    ): Observable<BatchTabsOrderSettings>

    /**
     * Same path as getBatchTabsOrder, as a PATCH with a body. Parameter order does not matter
     * because Retrofit matches by annotation.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    fun updateBatchTabs(@Header("x-access-token") accessToken: String?,
                        @Body params: JsonObject?,
                        @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel>

    /**
     * Every query is nullable and dropped when null. A call with only screenName set sends just
     * ?screenName=….
     */
    @GET("v2/course/filters")
    fun getCourseFilters(
        @Header("x-access-token") accessToken: String?,
        @Query("typeId") typeId: Int?,
        @Query("search") search: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("screenName") screenName: String?,
        @Query("tabCategoryId") tabCategoryId: Int?
    ): Observable<CourseFiltersResponse>


    /**
     * limit and offset are always sent. The nullable filters, including the String tabCategoryId,
     * drop out when null.
     */
    @GET("v2/courses")
    fun getCourses(@Header("x-access-token") accessToken: String?,
                   @Query("tabCategoryId") tabCategoryId: String?,
                   @Query("search") search: String?,
                   @Query("sortId") sortId: Int?,
                   @Query("filterId") filterId: String?,
                   @Query("categoryId") categoryId: String?,
                   @Query("limit") limit: Int,
                   @Query("offset") offset: Int): Observable<CourseListModel>


    /**
     * Shares /v2/profiles/users/data with the profile calls further down. This variant sends
     * userId and tabCategoryId and parses CoursesTabResponse.
     */
    @GET("/v2/profiles/users/data")
    fun getCoursesTabData(@Header("x-access-token") accessToken: String?,
                          @Query("userId") userId: Int,
                          @Query("tabCategoryId") tabCategoryId: Int): Observable<CoursesTabResponse>

    /**
     * Same path as getCourseFilters, with screenName as the only query.
     */
    @GET("v2/course/filters")
    fun getScreenCourseFilters(
        @Header("x-access-token") accessToken: String?,
        @Query("screenName") screenName: String?,
    ): Observable<CourseFiltersResponse>

    /**
     * level=1 is fixed in the path. categoryId is appended after it, or omitted when null, which
     * leaves just ?level=1.
     */
    @GET("v2/course/categoryList/get?level=1")
    fun getCategoryList(@Header("x-access-token") accessToken: String?,
                        @Query("categoryId") categoryId: String?
    ): Observable<GetCategoriesModel>

    /**
     * Same path as getCategoryList, with level supplied by the caller and omitted when null.
     */
    @GET("v2/course/categoryList/get")
    fun getCategoryListByLevel(@Header("x-access-token") accessToken: String?,
                        @Query("level") level: Int? ,
                        @Query("categoryId") categoryId: String?

    ): Observable<GetCategoriesModel>

    /**
     * The Kotlin parameter is named filter, but it is sent under the screenName key.
     */
    @GET("v2/course/filters")
    fun getCourseFiltersByScreen(@Header("x-access-token") accessToken: String?,
                       @Query("screenName") filter: String?,
                        @Query("tabCategoryId") tabCategoryId: Int?
    ): Observable<CourseFiltersResponse>



    /**
     * POSTs the whole query body to /cams/graph-api and declares no token parameter. Every query*
     * method uses this one path and differs only in the type the response is converted to.
     */
    @POST("/cams/graph-api")
    fun queryCourseCards(@Body request: JsonObject?): Observable<CardListResponse>

    /**
     * cacheKey is added to the URL beside the POST body, and dropped when null.
     */
    @POST("/cams/graph-api")
    fun queryDynamicCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<DynamicCardCommonResponseModel>


    /**
     * Same shape and response type as queryCourseCards; only the body distinguishes the two calls.
     */
    @POST("/cams/graph-api")
    fun queryBatchCards(@Body request: JsonObject?): Observable<CardListResponse>

    /**
     * Graph-api query with an optional cacheKey, parsed as a listing-without-filter card.
     */
    @POST("/cams/graph-api")
    fun queryListingWithoutFilterCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ListingWithoutFilterBaseResponseModel>

    /**
     * Same graph-api pattern, read into the safety-net card model.
     */
    @POST("/cams/graph-api")
    fun querySafetyNetCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<SafetyNetBaseResponseModel>

    /**
     * Body-only graph-api POST that yields a CardListResponse.
     */
    @POST("/cams/graph-api")
    fun queryProfileCards(@Body request: JsonObject?): Observable<CardListResponse>

    /**
     * Another body-only CardListResponse query on the shared graph-api path.
     */
    @POST("/cams/graph-api")
    fun queryCardsFeed(@Body request: JsonObject?): Observable<CardListResponse>

    /**
     * Same request shape as queryCardsFeed; only the body sent differs.
     */
    @POST("/cams/graph-api")
    fun queryStudentCardsFeed(@Body request: JsonObject?): Observable<CardListResponse>


    /**
     * Graph-api POST parsed as an AnnouncementCardResponse.
     */
    @POST("/cams/graph-api")
    fun queryAnnouncementCard(@Body request: JsonObject?): Observable<AnnouncementCardResponse>

    /**
     * Graph-api POST parsed as a FetchCardsResponseModel.
     */
    @POST("/cams/graph-api")
    fun queryCards(@Body request: JsonObject?): Observable<FetchCardsResponseModel>

    /**
     * Graph-api POST parsed as the schedule-card model.
     */
    @POST("/cams/graph-api")
    fun queryItemYourScheduleCard(@Body request: JsonObject?): Observable<ItemYourScheduleCardResponseModel>


    /**
     * A Content-Type header on a bodiless GET is sent as a plain header. The reply is an untyped
     * JsonObject, so callers read its fields by name.
     */
    @GET("batches/{batchCode}/check")
    @Headers("Content-Type: application/json")
    fun checkBatch(@Header("x-access-token") accessToken: String?,
                   @Path("batchCode") batchCode: String?): Observable<JsonObject>

    /**
     * The request is the same as updateFeeSettingsForTutor below: a PATCH with a body, and tutorId
     * dropped when null.
     */
    @PATCH("/fees/settings")
    fun updateFeeSettings(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    /**
     * Declared exactly like updateFeeSettings, with the same path, verb, body and tutorId query.
     */
    @PATCH("/fees/settings")
    fun updateFeeSettingsForTutor(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    /**
     * Token-only GET on tutors/batches/details.
     */
    @GET("tutors/batches/details")
    fun getTutorBatchDetails(@Header("x-access-token") accessToken: String?): Observable<BatchListModel>

    /**
     * Root-relative GET; tutorId is appended only when non-null.
     */
    @GET("/fees/settings")
    fun getFeeSettings(@Header("x-access-token") accessToken: String?,
                       @Query("tutorId") tutorId: Int?
    ): Observable<FeeSettingsModel>

    /**
     * The body is a JsonElement, so either a JSON object or an array can be posted.
     */
    @POST("/fees/structure")
    fun createFeeStructure(@Header("x-access-token") accessToken: String?,
                           @Body body: JsonElement?,@Query("tutorId") tutorId: Int?
    ): Observable<FeeStructurePostModel>

    /**
     * PATCH to the same path as createFeeStructure, with a JsonElement body and an optional
     * tutorId.
     */
    @PATCH("/fees/structure")
    fun updateFeeStructure(@Header("x-access-token") accessToken: String?,
                           @Body body: JsonElement?,@Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * structureId fills the path; tutorId rides in the query when present.
     */
    @DELETE("/fees/structure/{structureId}")
    fun deleteFeeStructure(@Header("x-access-token") accessToken: String?,
                           @Path("structureId") structureId: Int,@Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * limit and offset are always sent. The other filters, including batchIds as a single string,
     * are omitted when null.
     */
    @GET("/fees/transactions")
    fun getFeeTransactions(@Header("x-access-token") accessToken: String?,
                           @Query("type") type: String?,
                           @Query("search") search: String?,
                           @Query("limit") limit: Int,
                           @Query("offset") offset: Int,
                           @Query("startDate") startDate: String?,
                           @Query("endDate") endDate: String?,
                           @Query("tutorId") tutorId: Int?,
                           @Query("batchIds") batchIds: String?
    ): Observable<FeeTransactionModel>

    /**
     * Unlike getFeeTransactions, limit and offset here are nullable and vanish when null.
     */
    @GET("/fees/structure")
    fun getFeeStructures(@Header("x-access-token") accessToken: String?,
                         @Query("limit") limit: Int?,
                         @Query("offset") offset: Int?,
                         @Query("tutorId") tutorId: Int?): Observable<FeeStructureModel>


    /**
     * type=upcoming is fixed in the path; search, the dates and studentId are appended after it
     * when non-null.
     */
    @GET("students/fees/summary?type=upcoming")
    fun getStudentUpcomingFees(@Header("x-access-token") accessToken: String?,
                               @Query("search") search: String?,
                               @Query("startDate") startDate: String?,
                               @Query("endDate") endDate: String?,
                               @Query("studentId") studentId: Int?
    ): Observable<UpcomingSummaryModel>


    /**
     * Same as the upcoming call but with type=paid baked into the path.
     */
    @GET("students/fees/summary?type=paid")
    fun getPaidStudentFees(@Header("x-access-token") accessToken: String?,
                           @Query("search") search: String?,
                           @Query("startDate") startDate: String?,
                           @Query("endDate") endDate: String?,
                           @Query("studentId") studentId: Int?
    ): Observable<PaidSummaryModel>

    /**
     * type=unpaid variant of the student fee summary.
     */
    @GET("students/fees/summary?type=unpaid")
    fun getUnpaidStudentFees(@Header("x-access-token") accessToken: String?,
                             @Query("search") search: String?,
                             @Query("startDate") startDate: String?,
                             @Query("endDate") endDate: String?,
                             @Query("studentId") studentId: Int?
    ): Observable<UnpaidSummaryModel>


    /**
     * studentId is required in the path, and tutorId is optional in the query.
     */
    @GET("/fees/student/{studentId}/summary")
    fun getStudentFeeSummary(@Header("x-access-token") accessToken: String?,
                             @Path("studentId") studentId: Int,
                             @Query("tutorId") tutorId: Int?): Observable<StudentSummaryModel>

    /**
     * Root-level summary with type=upcoming fixed. It adds tutorId and batchIds filters, both
     * dropped when null.
     */
    @GET("/fees/summary?type=upcoming")
    fun getUpcomingFeeSummary(@Header("x-access-token") accessToken: String?,
                              @Query("search") search: String?,
                              @Query("startDate") startDate: String?,
                              @Query("endDate") endDate: String?,
                              @Query("tutorId") tutorId: Int?,
                              @Query("batchIds") batchIds: String?): Observable<UpcomingSummaryModel>


    /**
     * The paid counterpart, with the same optional filters.
     */
    @GET("/fees/summary?type=paid")
    fun getPaidFeeSummary(@Header("x-access-token") accessToken: String?,
                          @Query("search") search: String?,
                          @Query("startDate") startDate: String?,
                          @Query("endDate") endDate: String?,
                          @Query("tutorId") tutorId: Int?,
                          @Query("batchIds") batchIds: String?): Observable<PaidSummaryModel>


    /**
     * The unpaid counterpart, with the same optional filters.
     */
    @GET("/fees/summary?type=unpaid")
    fun getUnpaidFeeSummary(@Header("x-access-token") accessToken: String?,
                            @Query("search") search: String?,
                            @Query("startDate") startDate: String?,
                            @Query("endDate") endDate: String?,
                            @Query("tutorId") tutorId: Int?,
                            @Query("batchIds") batchIds: String?): Observable<UnpaidSummaryModel>


    /**
     * studentId fills the path, while type and tutorId are optional query values.
     */
    @GET("/fees/student/{studentId}/transactions")
    fun getStudentFeeTransactionsById(@Header("x-access-token") accessToken: String?,
                                      @Path("studentId") studentId: Int,
    @Query("type") type: String?,
                                 @Query("tutorId") tutorId: Int?
    ): Observable<FeeTransactionModel>

    /**
     * recordId in the path, tutorId in the query when given.
     */
    @GET("/fees/record/{recordId}")
    fun getFeeRecord(@Header("x-access-token") accessToken: String?,
                     @Path("recordId") recordId: Int,
                     @Query("tutorId") tutorId: Int?): Observable<FeeRecordModel>

    /**
     * Two path ids, recordId then instalmentId. The request is a GET even though the path ends in
     * "reminder".
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    fun getFeeReminder(@Header("x-access-token") accessToken: String?,
                          @Path("recordId") recordId: Int,
                       @Path("instalmentId") instalmentId: Int,
                       @Query("tutorId") tutorId: Int?): Observable<SendReminderModel>

    /**
     * DELETE by recordId with an optional tutorId query.
     */
    @DELETE("/fees/record/{recordId}")
    fun deleteFeeRecord(@Header("x-access-token") accessToken: String?,
                               @Path("recordId") recordId: Int,
                                @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>


    /**
     * POST that returns FeeRecordResponse, the same type updateFeeRecord returns.
     */
    @POST("/fees/record")
    fun createFeeRecord(@Header("x-access-token") accessToken: String?,
                              @Body body: JsonObject?,@Query("tutorId") tutorId: Int?): Observable<FeeRecordResponse>


    /**
     * POST to /fees/record/payment with a body and an optional tutorId.
     */
    @POST("/fees/record/payment")
    fun recordFeePayment(@Header("x-access-token") accessToken: String?,
                              @Body body: JsonObject?,@Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * PATCH on the same path as createFeeRecord.
     */
    @PATCH("/fees/record")
    fun updateFeeRecord(@Header("x-access-token") accessToken: String?,
                              @Body body: JsonObject?,@Query("tutorId") tutorId: Int?): Observable<FeeRecordResponse>


    /**
     * limit and offset always present; all other filters are nullable.
     */
    @GET("students/fees/transactions")
    fun getStudentFeeTransactions(@Header("x-access-token") accessToken: String?,
                                  @Query("type") type: String?,
                                  @Query("search") search: String?,
                                  @Query("limit") limit: Int,
                                  @Query("offset") offset: Int,
                                  @Query("startDate") startDate: String?,
                                  @Query("endDate") endDate: String?,
                                  @Query("studentId") studentId: Int?
    ): Observable<FeeTransactionModel>


    /**
     * Declares no token parameter. orgCode fills the path and versionName is appended when
     * non-null.
     */
    @GET("orgs/{orgCode}/forceUpdate")
    fun getForceUpdate(
        @Path("orgCode") orgCode: String?,
        @Query("versionName") versionName: String?
    ): Observable<ForceUpdateModel>

    /**
     * POST with a JSON body, parsed as SignedPayloadResponse.
     */
    @POST("v2/course/cart/signedPayload")
    fun createSignedPayload(@Header("x-access-token") accessToken: String?,
                            @Body body: JsonObject?
                            ): Observable<SignedPayloadResponse>

    /**
     * POST whose reply is a CartResponseModel, the same type createCourseOrder uses.
     */
    @POST("v2/course/cart/addNew")
    fun addCartItem(@Header("x-access-token") accessToken: String?,
                    @Body body: JsonObject?
                    ): Observable<CartResponseModel>

    /**
     * Same return type as addCartItem, on the order/create path.
     */
    @POST("v2/course/order/create")
    fun createCourseOrder(@Header("x-access-token") accessToken: String?,
                    @Body body: JsonObject?
                    ): Observable<CartResponseModel>

    @GET()
    fun getCoursesByUrl(@Header("x-access-token") accessToken: String?,
                        @Url url: String?
    ): Observable<CourseListModel>

    /**
     * POST to a caller-given URL with the token header and a JSON body.
     */
    @POST()
    fun postCartUrl(@Header("x-access-token") accessToken: String?,
                    @Url url: String?,
                    @Body body: JsonObject?
    ): Observable<CartResponseModel>


    @PUT
    fun putUrl(@Url url: String?): Observable<BaseResponseModel>

    /**
     * DELETE to a caller-given URL, without any token parameter.
     */
    @DELETE
    fun deleteUrl(@Url url: String?): Observable<BaseResponseModel>

    @POST
    fun postUrl(@Url url: String?): Observable<BaseResponseModel>

    /**
     * Bare GET to a caller-supplied URL, parsed as BaseResponseModel.
     */
    @GET
    fun getUrl(@Url url: String?): Observable<BaseResponseModel>

    /**
     * Like deleteUrl, but it also sends x-access-token when the token is non-null.
     */
    @DELETE
    fun deleteUrlWithToken(@Header("x-access-token") accessToken: String?,
                           @Url url: String?
    ): Observable<BaseResponseModel>

    /**
     * PUT to a caller URL with the token and a JSON body.
     */
    @PUT
    fun putUrlWithBody(@Header("x-access-token") accessToken: String?,
                       @Url url: String?,
                       @Body body: JsonObject?
    ): Observable<BaseResponseModel>



    /**
     * The Content-Type header is forced to JSON for the body. tutorOffline is appended only when
     * non-null.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/live/end/{sessionId}")
    fun endLiveClass(@Header("x-access-token") accessToken: String?,
                     @Path("sessionId") sessionId: Int,
                     @Query("tutorOffline") tutorOffline: Int?,
                     @Body body: JsonObject?
                     ): Observable<EndLiveClassResponseModel>

    /**
     * POST with a JSON body, parsed as CreateOVLiveSessionResponseModel.
     */
    @POST("v2/live/create/new")
    fun createNewLiveSession(@Header("x-access-token") accessToken: String?,
                     @Body body: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel>

    /**
     * PUT that returns the same model as createNewLiveSession.
     */
    @PUT("v2/live/schedule/update")
    fun updateLiveSchedule(@Header("x-access-token") accessToken: String?,
                     @Body body: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel>


    /**
     * sessionId in the path plus a JSON body, parsed as CreateOVLiveSessionResponseModel.
     */
    @PUT("v2/live/start/{sessionId}")
    fun startLiveSession(@Header("x-access-token") accessToken: String?,
                         @Path("sessionId") sessionId: Int,
                                         @Body body: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel>

    /**
     * DELETE by a non-null Int id, with no body.
     */
    @DELETE("v2/live/classes/{id}")
    fun deleteLiveClass(@Header("x-access-token") accessToken: String?,
                              @Path("id") id: Int
    ): Observable<BaseResponseModel>

    /**
     * sessionId is nullable, but a null value makes Retrofit throw because path values are
     * required.
     */
    @DELETE("/v2/live/classes/createSession/{sessionId}")
    fun deleteLiveSessionCreate(@Header("x-access-token") accessToken: String?,
                        @Path("sessionId") sessionId: Int?
    ): Observable<BaseResponseModel>


    @HTTP(method = "DELETE", path = "v2/live/video/delete/{id}", hasBody = true)
    fun deleteLiveVideo(@Header("x-access-token") accessToken: String?,
                              @Path("id") id: Int,
                              @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Another DELETE with a body; the nullable sessionId must still be non-null when called.
     */
    @HTTP(method = "DELETE", path = "v2/live/delete/{sessionId}", hasBody = true)
    fun deleteLiveSession(@Header("x-access-token") accessToken: String?,
                          @Path("sessionId") sessionId: Int?,@Body params: JsonObject?): Observable<BaseResponseModel>


    /**
     * Root-relative POST of a JSON body, parsed as LikeResponseModel.
     */
    @POST("/v2/course/like/update")
    fun updateCourseLike(
        @Header("x-access-token") accessToken: String?,
        @Body params: JsonObject?
    ): Observable<LikeResponseModel>


    /**
     * LiveStreamPresenterImpl.fetchLiveClasses calls a data manager method of this name in this
     * argument order: itemType as type, itemId as entityId, an empty search as null so it is
     * dropped, and limit 20.
     */
    @GET("/v2/live/classes/list/videos")
    fun getLiveClassVideos(@Header("x-access-token") accessToken: String?,
                     @Query("type") type: Int?,
                           @Query("entityId") entityId: Int?,
                           @Query("search") search: String?,
                           @Query("limit") limit: Int,
                           @Query("offset") offset: Int,
    ): Observable<LiveClassListingResponseModel>

    /**
     * Same parameters as getLiveClassVideos, on the /v2/course/live/list/videos path.
     */
    @GET("/v2/course/live/list/videos")
    fun getLiveVideos(@Header("x-access-token") accessToken: String?,
                           @Query("type") type: Int?,
                           @Query("entityId") entityId: Int?,
                           @Query("search") search: String?,
                           @Query("limit") limit: Int,
                           @Query("offset") offset: Int,
    ): Observable<LiveClassListingResponseModel>


    /**
     * courseId, limit and offset are always sent; facultyClasses is appended only when non-null.
     */
    @GET("v2/course/live/upcoming")
    fun getUpcomingLiveClasses(@Header("x-access-token") accessToken: String?,
                               @Query("courseId") courseId: Int,
                               @Query("facultyClasses") facultyClasses: Int?,
                           @Query("limit") limit: Int,
                           @Query("offset") offset: Int,
    ): Observable<UpcomingListResponseModel>

    /**
     * Matches the sessionId and isAgora pair that LiveStreamPresenterImpl.startLiveSession passes
     * to the data manager.
     */
    @GET("/v2/course/live/videos")
    fun getLiveSessionVideos(@Header("x-access-token") accessToken: String?,
                     @Query("sessionId") sessionId: Int?,
                             @Query("isAgora") isAgora: Int?
    ): Observable<LiveClassInfoResponseModel>


    /**
     * type and entityId are both optional query values.
     */
    @GET("/v2/live/classes/before")
    fun getLiveClassesBefore(@Header("x-access-token") accessToken: String?,
                             @Query("type") type: Int?,
                             @Query("entityId") entityId: Int?
    ): Observable<LiveDataResponseModel>


    /**
     * Same path as getBatchDetails. limit and offset are always sent; the other filters only when
     * non-null.
     */
    @GET("v2/batches/details")
    fun getBatchesListing(@Header("x-access-token") accessToken: String?,
                                 @Query("limit") limit: Int,
                                 @Query("offset") offset: Int,
                                 @Query("search") search: String?,
                                 @Query("sortBy") sortBy: String?,
                                 @Query("studentId") studentId: Int?,
                                 @Query("isArchive") isArchive: Int?,
    ): Observable<BatchesListingModel>

    /**
     * Both ids fill the path, in the order courseId then announcementId.
     */
    @PATCH("v2/course/announcement/update/{courseId}/{announcementId}")
    fun updateCourseAnnouncement(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Path("announcementId") announcementId: Int,
        @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * endSession defaults to null, so Kotlin callers that leave it out send no endSession
     * parameter. storeEvent, when given, is sent as true or false.
     */
    @GET("v2/course/{courseId}")
    fun getOnlineBatchOverview(@Header("x-access-token") accessToken: String?,
                               @Path("courseId") courseId: Int?,
                               @Query("storeEvent") storeEvent: Boolean?,
                               @Query("endSession") endSession: Int? = null): Observable<GetOverviewModel>



    /**
     * batchId is the first path segment after v3, so the path reads v3/12/homeworks for batch 12.
     */
    @GET("v3/{batchId}/homeworks")
    fun getBatchHomeworks(@Header("x-access-token") accessToken: String?,
                                @Path("batchId") batchId: Int,
                               @Query("limit") limit: Int,
                               @Query("offset") offset: Int,
                               @Query("search") search: String?): Observable<HomeworkListModel>

    /**
     * batchId fills the path; search and studentId are optional queries.
     */
    @GET("v3/student/homeworks/{batchId}")
    fun fetchHomeworkListV2(@Header("x-access-token") accessToken: String?,
                                @Path("batchId") batchId: Int,
                                @Query("limit") limit: Int,
                                @Query("offset") offset: Int,
                                @Query("search") search: String?,
                                @Query("studentId") studentId: Int?): Observable<HomeworkListModel>

    /**
     * homeworkId fills the path; studentId is optional.
     */
    @GET("v3/student/homework/{homeworkId}")
    fun getStudentHomework(@Header("x-access-token") accessToken: String?,
                            @Path("homeworkId") homeworkId: Int,
                            @Query("studentId") studentId: Int?): Observable<AssignmentStudentDetailModel>

    @GET()
    fun getCategoryData(@Header("x-access-token") accessToken: String?,
        @Url url: String?): Observable<CategoryDataModel>

    /**
     * Same root path as addEnquiryCaretaker, but parsed as BaseResponseModel.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretakers(@Header("x-access-token") accessToken: String?,
                                 @Body body: JsonObject?): Observable<BaseResponseModel>


    /**
     * enquiryId fills the path, the body carries the activity, and tutorId is optional.
     */
    @POST("/enquiries/{enquiryId}/activities")
    fun createEnquiryActivity(@Header("x-access-token") accessToken: String?,
                              @Path("enquiryId") enquiryId: Int,
                             @Body params: JsonObject?,@Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * limit, offset and tutorId are nullable here and omitted when null.
     */
    @GET("/enquiries/{enquiryId}/history")
    fun getEnquiryHistory(@Header("x-access-token") accessToken: String?,
                              @Path("enquiryId") enquiryId: Int,
                              @Query("limit") limit: Int?,
                              @Query("offset") offset: Int?,
                           @Query("tutorId") tutorId: Int?): Observable<EnquiryHistoryList>

    /**
     * status=created is fixed in the path; tutorId is appended when present.
     */
    @GET("v2/enquiries/{enquiryId}/activities?status=created")
    fun getEnquiryActivities(@Header("x-access-token") accessToken: String?,
                              @Path("enquiryId") enquiryId: Int,
                             @Query("tutorId") tutorId: Int?
                             ): Observable<EnquiryListActivityModel>

    /**
     * The request is the same as updateEnquiryDetails: PATCH /enquiries/{enquiryId} with a body.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiry(@Header("x-access-token") accessToken: String?,
                          @Path("enquiryId") enquiryId: Int,
                          @Body params: JsonObject?,
                          @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Two path ids, enquiry then activity, plus a body and an optional tutorId.
     */
    @PATCH("/enquiries/{enquiryId}/activities/{activityId}")
    fun updateEnquiryActivity(@Header("x-access-token") accessToken: String?,
                          @Path("enquiryId") enquiryId: Int,
                          @Path("activityId") activityId: Int,
                          @Body params: JsonObject?,
                              @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Sends the same PATCH as updateEnquiry.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiryDetails(@Header("x-access-token") accessToken: String?,
                              @Path("enquiryId") enquiryId: Int,
                              @Body params: JsonObject?,
                             @Query("tutorId") tutorId: Int?
                             ): Observable<BaseResponseModel>


    /**
     * DELETE by enquiryId; the only other input is an optional tutorId.
     */
    @DELETE("/enquiries/{enquiryId}")
    fun deleteEnquiry(@Header("x-access-token") accessToken: String?,
                                       @Path("enquiryId") enquiryId: Int,
                      @Query("tutorId") tutorId: Int?
                      ): Observable<BaseResponseModel>



    /**
     * Every filter is nullable and left out when null. The activitystatus key is sent in lower
     * case, exactly as written.
     */
    @GET("v2/enquiries")
    fun getEnquiries(@Header("x-access-token") accessToken: String?,
                                           @Query("limit") limit: Int?,
                     @Query("offset") offset: Int?,
                     @Query("sort") sort: String?,
                     @Query("search") search: String?,
                     @Query("followUpType") followUpType:  String?,
                     @Query("status") status: String?,
                     @Query("tutorId") tutorId: Int?,
                     @Query("startDate") startDate: String?,
                      @Query("endDate") endDate: String?,
                     @Query("source") source: String?,
                     @Query("activitystatus") activitystatus: String?,
                     @Query("assignedLead") assignedLead: String?,
                     @Query("subject") subject: String?): Observable<EnquiryListModel>

    /**
     * Root-relative POST of a JSON body.
     */
    @POST("/v2/course/recommend/notify")
    fun notifyRecommendedCourse(@Header("x-access-token") accessToken: String?,
                             @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * POST /enquiries with a body and an optional tutorId.
     */
    @POST("/enquiries")
    fun createEnquiry(@Header("x-access-token") accessToken: String?,
                              @Body body: JsonObject?,
                      @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Parsed as GetTutorResponse, the same type getEnquirySubjects and getTutor use.
     */
    @GET("/v2/enquiries/sources")
    fun getEnquirySources(@Header("x-access-token") accessToken: String?): Observable<GetTutorResponse>

    /**
     * Same response type as getEnquirySources, on the subjects path.
     */
    @GET("/v2/enquiries/subjects")
    fun getEnquirySubjects(@Header("x-access-token") accessToken: String?): Observable<GetTutorResponse>

    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    fun requestStudentBatch(@Header("x-access-token") accessToken: String?,
                             @Path("batchCode") batchCode: String?,
                            @Query("studentId") studentId: Int?): Observable<BaseResponseModel>

    /**
     * "." resolves to the base URL's own directory, so this GET hits the base path with only
     * ?format=…. No token parameter is declared.
     */
    @GET(".")
    fun getRootFormat(
        @Query("format") format: String
    ): Observable<JsonObject>


    /**
     * courseId, limit and offset are always sent; search is omitted when null.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    fun getCourseStudents(@Header("x-access-token") accessToken: String?,
                                           @Path("courseId") courseId: Int,
                                           @Query("limit") limit: Int,
                                           @Query("offset") offset: Int,
                                           @Query("search") search: String?,
    ): Observable<StudentListModel>

    /**
     * Same paging parameters as getCourseStudents, on the coowner path.
     */
    @GET("v2/course/coowner/{courseId}")
    fun getCourseCoowners(@Header("x-access-token") accessToken: String?,
                          @Path("courseId") courseId: Int,
                          @Query("limit") limit: Int,
                          @Query("offset") offset: Int,
                          @Query("search") search: String?,
    ): Observable<AllFacultiesResponseModel>

    /**
     * POST to the coowner path with the course id and a JSON body.
     */
    @POST("v2/course/coowner/{courseId}")
    fun addCourseCoowner(@Header("x-access-token") accessToken: String?,
                          @Path("courseId") courseId: Int,
                         @Body body: JsonObject?
    ): Observable<FacultyAddedResponseModel>

    /**
     * The Kotlin parameter id fills the {courseId} segment.
     */
    @PUT("v2/course/coowner/{courseId}")
    fun updateCourseCoowner(@Header("x-access-token") accessToken: String?,
                         @Path("courseId") id: Int,
                         @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * The Kotlin parameter id fills {folderId}; the body describes the new folder.
     */
    @POST("v2/folder/{folderId}")
    fun addMultilevelFolder(@Header("x-access-token") accessToken: String?,
                            @Path("folderId") id: Int,
                         @Body body: JsonObject?
    ): Observable<MultilevelFolderResponse>

    /**
     * attachmentId is nullable but must be non-null at call time, since path values are required.
     */
    @POST("/v2/folder/file/{attachmentId}")
    fun addFolderFile(@Header("x-access-token") accessToken: String?,
                      @Path("attachmentId") attachmentId: Int?,@Body params: JsonObject?): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/attachments", hasBody = true)
    fun deleteAttachments(@Header("x-access-token") accessToken: String?,@Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * DELETE by courseId, without a body.
     */
    @DELETE("v2/course/delete/{courseId}")
    fun deleteCourse(@Header("x-access-token") accessToken: String?,
                     @Path("courseId") courseId: Int
    ): Observable<BaseResponseModel>
    /**
     * PATCH with no body, so an empty body is sent. tutorOffline is optional.
     */
    @PATCH("v2/live/classes/session/end/{sessionId}")
    fun endLiveSession(@Header("x-access-token") accessToken: String?,
                       @Path("sessionId") sessionId: Int,
                           @Query("tutorOffline") tutorOffline: Int?
    ): Observable<SessionEndResponseModel>

    /**
     * PATCH that carries only the path id, so its body is empty.
     */
    @PATCH("v2/live/classes/session/start/{sessionId}")
    fun markSessionStarted(@Header("x-access-token") accessToken: String?,
                       @Path("sessionId") sessionId: Int
    ): Observable<BaseResponseModel>

    /**
     * Root-relative POST; updateLiveSession sends a PATCH to this same path.
     */
    @POST("/v2/live/classes/createSession")
    fun createLiveSession(@Header("x-access-token") accessToken: String?,
                          @Body params: JsonObject?
    ): Observable<CreateLiveSessionResponseModel>

    /**
     * POST parsed as GetExistingSessionResponseModel.
     */
    @POST("v2/live/create/student")
    fun createExistingLiveSession(@Header("x-access-token") accessToken: String?,
                          @Body params: JsonObject?
    ): Observable<GetExistingSessionResponseModel>


    /**
     * Relative POST with a body, parsed as CreateLiveSessionResponseModel.
     */
    @POST("v2/live/classes/student")
    fun createStudentLiveSession(@Header("x-access-token") accessToken: String?,
                          @Body params: JsonObject?
    ): Observable<CreateLiveSessionResponseModel>


    /**
     * Nullable courseId that must be non-null when called; parsed as BatchTabsOrderSettings.
     */
    @GET("v2/course/courseTabList/{courseId}")
    fun getCourseTabList(@Header("x-access-token") accessToken: String?,
    @Path("courseId") courseId: Int?
    ): Observable<BatchTabsOrderSettings>

    /**
     * Root-relative POST for a scheduled session, with the same response type as
     * createLiveSession.
     */
    @POST("/v2/live/classes/schedule/createSession")
    fun createScheduledLiveSession(@Header("x-access-token") accessToken: String?,
                          @Body params: JsonObject?
    ): Observable<CreateLiveSessionResponseModel>

    /**
     * sessionId fills the path; isAgora is appended when non-null.
     */
    @GET("v2/live/get/existing/{sessionId}")
    fun getExistingLiveSession(@Header("x-access-token") accessToken: String?,
                                  @Path("sessionId") sessionId: Int?,
                               @Query("isAgora") isAgora: Int?
    ): Observable<GetExistingSessionResponseModel>

    /**
     * Two path values, batchCode and videoId, with no body.
     */
    @DELETE("batches/{batchCode}/resources/{videoId}")
    fun deleteBatchResource(@Header("x-access-token") accessToken: String?,
                            @Path("batchCode") batchCode: String?,
                            @Path("videoId") videoId: Int
    ): Observable<BaseResponseModel>

    /**
     * Same path as deleteBatchResource, as a PATCH with a body.
     */
    @PATCH("batches/{batchCode}/resources/{videoId}")
    fun updateBatchResource(@Header("x-access-token") accessToken: String?,
                            @Path("batchCode") batchCode: String?,
                            @Path("videoId") videoId: Int,
    @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * batchCode fills the path; the body carries the resource.
     */
    @POST("v2/resources/{batchCode}")
    fun createBatchResource(@Header("x-access-token") accessToken: String?,
                                        @Path("batchCode") batchCode: String?, @Body params: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * batchCode and folderId both fill path segments.
     */
    @PATCH("v2/resources/{batchCode}/{folderId}")
    fun updateBatchFolderResource(@Header("x-access-token") accessToken: String?,
                             @Path("batchCode") batchCode: String?,
                             @Path("folderId") folderId: Int,
                                  @Body params: JsonObject?): Observable<BaseResponseModel>


    /**
     * batchCode is a non-null String query, so it is always sent, even when empty.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getVideoStatus(@Header("x-access-token") accessToken: String?,
                          @Path("youtubeKey") youtubeKey: String?,
                       @Query("batchCode") batchCode: String
    ): Observable<ResourceStatusResponseModel>

    /**
     * Same path as getVideoStatus, queried by type and orgId instead of batchCode.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getVideoStatusByType(@Header("x-access-token") accessToken: String?,
                       @Path("youtubeKey") youtubeKey: String?,
                             @Query("type") type: String,
                             @Query("orgId") orgId: Int
    ): Observable<ResourceStatusResponseModel>

    /**
     * Root-relative POST of a JSON body.
     */
    @POST("/v2/batches/multiple/appDownloads")
    fun markMultipleAppDownloads(@Header("x-access-token") accessToken: String?,
                                 @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * A Call rather than an Observable: the caller runs it with execute() or enqueue().
     */
    @POST("v2/batches/announcements/multiple")
    fun addMultipleAnnouncements(@Header("x-access-token") accessToken: String?,
                                 @Body params: JsonObject?
    ): Call<BaseResponseModel>

    /**
     * limit and offset are always sent; folderId, search, courseId and freeContent are optional.
     */
    @GET("v2/course/content/get")
    fun getCourseContent(@Header("x-access-token") accessToken: String?,
                              @Query("folderId") folderId: Int?,
                                          @Query("limit") limit: Int,
                                          @Query("offset") offset: Int,
                                          @Query("search") search: String?,
                         @Query("courseId") courseId: Int?,
    @Query("freeContent") freeContent: Int?
    ): Observable<GetBatchContentModel>

    /**
     * studentId is optional and omitted when null.
     */
    @GET("students/dashboard")
    fun getStudentDashboard(@Header("x-access-token") accessToken: String?,
                            @Query("studentId") studentId: Int?
    ): Observable<StudentDashboardModel>

    /**
     * PATCH with a body, parsed as ArchiveBatchesResponse.
     */
    @PATCH("v2/batches/archive")
    fun archiveBatches(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<ArchiveBatchesResponse>

    /**
     * GET with only the token header.
     */
    @GET("v2/org/details/smsRecharge")
    fun getSmsDetails(@Header("x-access-token") accessToken: String?): Observable<SmsDetailsModel>

    /**
     * POST with a JSON body.
     */
    @POST("v2/org/smsRecharge")
    fun createSmsRecharge(@Header("x-access-token") accessToken: String?,
                              @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * POST with a JSON body.
     */
    @POST("v2/org/liveVideoRecharge")
    fun rechargeLiveVideo(@Header("x-access-token") accessToken: String?,
                          @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Forces the Content-Type to JSON for the posted event.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    fun createTutorEvent(@Header("x-access-token") accessToken: String?,
                         @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * PATCH to the same tutors/events path as createTutorEvent.
     */
    @PATCH("tutors/events")
    fun updateTutorEvent(@Header("x-access-token") accessToken: String?,
                         @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * DELETE by event id on the same collection.
     */
    @DELETE("tutors/events/{id}")
    fun deleteTutorEvent(@Header("x-access-token") accessToken: String?,
                         @Path("id") id: Int
    ): Observable<BaseResponseModel>


    /**
     * Untyped JsonObject reply; the Content-Type header goes out even though a GET has no body.
     */
    @GET("v2/users/details")
    @Headers("Content-Type: application/json")
    fun getUserDetails(@Header("x-access-token") accessToken: String?
    ): Observable<JsonObject>

    /**
     * batchCode fills the path and the reply is parsed as BatchSettingsModel.
     */
    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    fun getBatchSettings(@Header("x-access-token") accessToken: String?,
                         @Path("batchCode") batchCode: String?
    ): Observable<BatchSettingsModel>


    /**
     * filter and batchType are optional; null drops each.
     */
    @GET("tutors/batches")
    fun getTutorBatches(@Header("x-access-token") accessToken: String?,
                         @Query("filter") filter: String?,
                         @Query("batchType") batchType: Int?,
    ): Observable<BatchBaseListModel>

    /**
     * Same path as getTutorBatches, with an extra optional tutorId.
     */
    @GET("tutors/batches")
    fun getTutorBatchesWithTutor(@Header("x-access-token") accessToken: String?,
                        @Query("filter") filter: String?,
                        @Query("batchType") batchType: Int?,
                                 @Query("tutorId") tutorId: Int?
    ): Observable<BatchBaseListModel>


    /**
     * Every query here is nullable, including limit and offset.
     */
    @GET("v2/batches/{batchCode}/students")
    @Headers("Content-Type: application/json")
    fun getBatchStudents(@Header("x-access-token") accessToken: String?,
                         @Path("batchCode") batchCode: String?,
                         @Query("isActive") isActive: Int?,
                         @Query("type") type: String?,
                         @Query("limit") limit: Int?,
                         @Query("offset") offset: Int?,
                         @Query("search") search: String?
    ): Observable<StudentListModel>

    /**
     * PATCH with a JSON body; batchCode fills the path.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/{batchCode}/edit")
    fun editBatch(@Header("x-access-token") accessToken: String?,
                  @Path("batchCode") batchCode: String?,
                  @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * The Int batchId fills the path. markBatchAttendance POSTs to the same path.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/markAttendance/{batchId}")
    fun updateBatchAttendance(@Header("x-access-token") accessToken: String?,
                              @Path("batchId") batchId: Int,
                              @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * PATCH whose only inputs are the token and the body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/attendance/remarks")
    fun updateAttendanceRemarks(@Header("x-access-token") accessToken: String?,
                              @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * PATCH with a body. createBatchClass POSTs to the same path.
     */
    @PATCH("v2/batch/class")
    @Headers("Content-Type: application/json")
    fun updateBatchClass(@Header("x-access-token") accessToken: String?,
                              @Body body: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * limit and offset are always sent; the other values are optional.
     */
    @GET("v2/attendance/tab/student/{batchId}")
    fun getStudentAttendanceTab(@Header("x-access-token") accessToken: String?,
                        @Path("batchId") batchId: Int?,
                        @Query("studentId") studentId: Int?,
                        @Query("month") month: Int?,
                          @Query("year") year: Int?,
                        @Query("limit") limit: Int,
                        @Query("offset") offset: Int,
    ): Observable<StudentAttendanceModel>

    /**
     * Same parameter set as getStudentAttendanceTab, on the tutor-side path.
     */
    @GET("v2/attendance/tab/{batchId}")
    fun getAttendanceTab(@Header("x-access-token") accessToken: String?,
                        @Path("batchId") batchId: Int?,
                         @Query("studentId") studentId: Int?,
                         @Query("month") month: Int?,
                       @Query("year") year: Int?,
                           @Query("limit") limit: Int,
                         @Query("offset") offset: Int,
    ): Observable<StudentAttendanceModel>

    /**
     * studentId is optional. The response model is generic over BatchList.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverview(@Header("x-access-token") accessToken: String?,
                         @Path("batchCode") batchCode: String?,
                         @Query("studentId") studentId: Int?): Observable<BatchDetailResponseModel<BatchList>>

    /**
     * Same path and response as getBatchOverview, without a studentId.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverviewByCode(@Header("x-access-token") accessToken: String?,
                         @Path("batchCode") batchCode: String?): Observable<BatchDetailResponseModel<BatchList>>


    /**
     * Shares v2/batches/details with getBatchesListing; batchType is optional.
     */
    @GET("v2/batches/details")
    fun getBatchDetails(@Header("x-access-token") accessToken: String?,
                        @Query("batchType") batchType: Int?): Observable<TotalBatchesModel>

    /**
     * tutorId is declared as a String here, unlike the Int tutorId elsewhere.
     */
    @GET("v2/batches/details")
    fun getBatchDetailsByTutor(@Header("x-access-token") accessToken: String?,
                        @Query("tutorId") tutorId: String?,
                               @Query("batchType") batchType: Int?
    ): Observable<TotalBatchesModel>


    /**
     * PATCH by homeworkId with a body.
     */
    @PATCH("v3/homework/edit/{homeworkId}")
    fun editHomework(@Header("x-access-token") accessToken: String?,
                     @Path("homeworkId") homeworkId: Int,
                     @Body body: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * homeworkId fills the path.
     */
    @GET("v3/homework/{homeworkId}")
    fun getHomeworkDetail(@Header("x-access-token") accessToken: String?,
                                 @Path("homeworkId") homeworkId: Int
    ): Observable<AssignmentDetailModel>

    /**
     * limit and offset are required; search and status are optional.
     */
    @GET("v3/homework/{homeworkId}/students")
    fun getHomeworkStudents(@Header("x-access-token") accessToken: String?,
                               @Path("homeworkId") homeworkId: Int,
                               @Query("limit") limit: Int,
                               @Query("offset") offset: Int,
                               @Query("search") search: String?,
    @Query("status") status: String?,
    ): Observable<AssignmentStudentModel>

    /**
     * Two path ids, homework then student, plus a body.
     */
    @PATCH("v3/homework/updateStatus/{homeworkId}/{studentId}")
    fun updateHomeworkStatus(@Header("x-access-token") accessToken: String?,
                             @Path("homeworkId") homeworkId: Int,
                             @Path("studentId") studentId: Int,
                             @Body body: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * Root-relative POST with assignmentId in the path.
     */
    @POST("/v3/student/homework/resubmit/{assignmentId}")
    fun resubmitHomework(@Header("x-access-token") accessToken: String?,
                             @Path("assignmentId") assignmentId: Int,
                             @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * PATCH on the v2 homeworks path, not v3.
     */
    @PATCH("v2/homeworks/complete/{homeworkId}")
    fun completeHomework(@Header("x-access-token") accessToken: String?,
                             @Path("homeworkId") homeworkId: Int,
                             @Body body: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * Root-relative POST by assignmentId with a body.
     */
    @POST("/v3/homework/bulkapprove/{assignmentId}")
    fun bulkApproveHomework(@Header("x-access-token") accessToken: String?,
                         @Path("assignmentId") assignmentId: Int,
                         @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * batchId is the first segment after v3, followed by the JSON body.
     */
    @POST("v3/{batchId}/homework")
    fun createHomework(@Header("x-access-token") accessToken: String?,
                                 @Path("batchId") batchId: Int,
                                              @Body body: JsonObject?
    ): Observable<CreateHomeworkResponseModel>


    /**
     * Root-relative POST with a body for the assignment.
     */
    @POST("/v3/student/homework/addattachment/{assignmentId}")
    fun addHomeworkAttachment(@Header("x-access-token") accessToken: String?,
                             @Path("assignmentId") assignmentId: Int,
                             @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Same path as getAttendanceTab but with different queries and parsed as BatchTimingModel.
     */
    @GET("v2/attendance/tab/{batchId}")
    @Headers("Content-Type: application/json")
    fun getBatchTimings(@Header("x-access-token") accessToken: String?,
                         @Path("batchId") batchId: Int,
                         @Query("attDate") attDate: String?,
                        @Query("myClasses") myClasses: String?,
                        @Query("limit") limit: Int,
                        @Query("offset") offset: Int,
                        @Query("search") search: String?
    ): Observable<BatchTimingModel>

    /**
     * The trailing slash in v2/batch/class/ is kept, so the queries follow a path ending in "/".
     */
    @GET("v2/batch/class/")
    @Headers("Content-Type: application/json")
    fun getBatchClassDay(@Header("x-access-token") accessToken: String?,
                        @Query("batchId") batchId: Int,
                       @Query("day") day: Int
    ): Observable<BatchTimingModel>

    /**
     * attDate and classId are optional queries.
     */
    @GET("v2/batches/attendance/history/{batchId}")
    @Headers("Content-Type: application/json")
    fun getAttendanceHistory(@Header("x-access-token") accessToken: String?,
                             @Path("batchId") batchId: Int,
                             @Query("attDate") attDate: String?,
                             @Query("classId") classId: Int?
    ): Observable<GetAttendanceModel>

    /**
     * POST with a JSON body.
     */
    @POST("v2/attendance/feedback")
    fun submitAttendanceFeedback(@Header("x-access-token") accessToken: String?,
                             @Body body: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * batchCode fills the path; studentId is optional.
     */
    @GET("students/dashboard/batches/{batchCode}")
    fun getStudentBatchDashboard(@Header("x-access-token") accessToken: String?,
                                 @Path("batchCode") batchCode: String?,
                                 @Query("studentId") studentId: Int?
    ): Observable<StudentBatchTestModel>


    /**
     * homeworkId and studentId both fill path segments.
     */
    @GET("v3/homework/{homeworkId}/{studentId}")
    fun getStudentHomeworkDetail(@Header("x-access-token") accessToken: String?,
                                              @Path("homeworkId") homeworkId: Int,
                                              @Path("studentId") studentId: Int
    ): Observable<AssignmentStudentDetailModel>

    /**
     * POST to the same path that updateBatchAttendance PATCHes.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    fun markBatchAttendance(@Header("x-access-token") accessToken: String?,
                            @Path("batchId") batchId: Int,
                            @Body body: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * courseId and batchId are always sent.
     */
    @GET("v2/batch/subjects")
    @Headers("Content-Type: application/json")
    fun getBatchSubjects(@Header("x-access-token") accessToken: String?,
                         @Query("courseId") courseId: Int,
                         @Query("batchId") batchId: Int
    ): Observable<NameIdModel>

    /**
     * A Call; batchCode fills the path and the body carries the announcement.
     */
    @POST("batches/{batchCode}/announcements")
    fun createAnnouncement(@Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?): Call<NoticeHistoryModel>

    /**
     * limit and offset are always sent; search is optional.
     */
    @GET("batches/{batchCode}/announcements")
    fun getBatchAnnouncements(@Header("x-access-token") accessToken: String?,
                              @Path("batchCode") batchCode: String?,
                              @Query("limit") limit: Int,
                              @Query("offset") offset: Int,
                              @Query("search") search: String?
    ): Observable<NoticeHistoryModel>

    /**
     * Like getBatchAnnouncements, plus an optional studentId.
     */
    @GET("students/{batchCode}/announcements")
    fun getStudentAnnouncements(@Header("x-access-token") accessToken: String?,
                              @Path("batchCode") batchCode: String?,
                              @Query("limit") limit: Int,
                              @Query("offset") offset: Int,
                              @Query("search") search: String?,
                              @Query("studentId") studentId: Int?
    ): Observable<NoticeHistoryModel>

    /**
     * PATCH on the unversioned announcement path.
     */
    @PATCH("batches/{batchCode}/announcements/{announcementId}")
    fun updateBatchAnnouncementById(@Header("x-access-token") accessToken: String?,
                                    @Path("batchCode") batchCode: String?,
                                    @Path("announcementId") announcementId: Int,
                                    @Body body: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * The v2 path and a Call return; announcementId must be non-null at call time.
     */
    @PATCH("v2/batches/{batchCode}/announcements/{announcementId}")
    fun updateBatchAnnouncement(@Header("x-access-token") accessToken: String?,
                                    @Path("batchCode") batchCode: String?,
                                    @Path("announcementId") announcementId: Int?,
                                    @Body body: JsonObject?
    ): Call<NoticeHistoryEditModel>

    /**
     * A DELETE despite the update-style name, on the same path that updateBatchAnnouncementById
     * PATCHes.
     */
    @DELETE("batches/{batchCode}/announcements/{announcementId}")
    fun updateItemStatus(@Header("x-access-token") accessToken: String?,
                                @Path("batchCode") batchCode: String?,
                                @Path("announcementId") announcementId: Int
    ): Observable<BaseResponseModel>

    /**
     * courseId, limit and offset are always sent; search is optional.
     */
    @GET("v2/course/announcement/get/{courseId}")
    fun getCourseAnnouncements(@Header("x-access-token") accessToken: String?,
                               @Path("courseId") courseId: Int,
                               @Query("limit") limit: Int,
                               @Query("offset") offset: Int,
                               @Query("search") search: String?
    ): Observable<GetAnnouncementResponseModel>


    /**
     * Both ids fill the path.
     */
    @DELETE("v2/course/announcement/delete/{courseId}/{announcementId}")
    fun deleteCourseAnnouncement(@Header("x-access-token") accessToken: String?,
                               @Path("courseId") courseId: Int,
                                 @Path("announcementId") announcementId: Int
    ): Observable<BaseResponseModel>

    /**
     * A Call, root-relative, with a JSON body.
     */
    @POST("/v2/course/announcement/add/{courseId}")
    fun addCourseAnnouncement(@Header("x-access-token") accessToken: String?,
                              @Path("courseId") courseId: Int,
                              @Body body: JsonObject?
    ): Call<BaseResponseModel>

    /**
     * POST without a body, so an empty body is sent. accept is always sent.
     */
    @POST("/v2/course/announcement/reseller/update/{courseId}/{announcementId}")
    fun updateResellerAnnouncement(@Header("x-access-token") accessToken: String?,
                              @Path("courseId") courseId: Int,
                              @Path("announcementId") announcementId: Int,
                                   @Query("accept") accept: Int
    ): Observable<BaseResponseModel>

    /**
     * POST with a JSON body.
     */
    @POST("batches/students/multiple")
    fun addStudentsToBatches(@Header("x-access-token") accessToken: String?,
                         @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * ownerType is optional.
     */
    @GET("v2/batch/coowner/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getBatchCoowner(@Header("x-access-token") accessToken: String?,
                         @Path("batchCode") batchCode: String?,
                        @Query("ownerType") ownerType: Int?
    ): Observable<NameIdModel>

    /**
     * POST with a forced JSON Content-Type, parsed as AddCoownerResponseV2.
     */
    @POST("batches/{batchCode}/coowners")
    @Headers("Content-Type: application/json")
    fun addBatchCoowner(@Header("x-access-token") accessToken: String?,
                        @Path("batchCode") batchCode: String?,
                        @Body body: JsonObject?
    ): Observable<AddCoownerResponseV2>

    @HTTP(method = "DELETE", path = "v2/batches/coowner/{batchId}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun removeBatchCoowner(@Header("x-access-token") accessToken: String?,
                           @Path("batchId") batchId: Int,
                           @Body body: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * POST with a forced JSON Content-Type.
     */
    @POST("users/devices")
    @Headers("Content-Type: application/json")
    fun registerDevice(@Header("x-access-token") accessToken: String?,
                       @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * DELETE with a body returned as a Call. unregisterDevices sends the same request as an
     * Observable.
     */
    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    @Headers("Content-Type: application/json")
    fun unregisterDevice(@Header("x-access-token") accessToken: String?,
                         @Body params: JsonObject?
    ): Call<BaseResponseModel>

    /**
     * Observable twin of unregisterDevice.
     */
    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    @Headers("Content-Type: application/json")
    fun unregisterDevices(@Header("x-access-token") accessToken: String?,
                         @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * DELETE by batchCode with no body; the Content-Type header is still sent.
     */
    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    fun deleteBatch(@Header("x-access-token") accessToken: String?,
                    @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel>


    /**
     * A Call; the body describes the upload.
     */
    @POST("v2/users/getS3SignedUrl")
    fun getS3SignedUrl(@Header("x-access-token") accessToken: String?,
                       @Body body: JsonObject?): Call<UploadResponseModel>

    /**
     * Declares no token parameter and returns a Call.
     */
    @POST("v2/users/getS3SignedProfileUrl")
    fun getS3SignedProfileUrl(
        @Body body: JsonObject?
    ): Call<UploadResponseModelProfile>


    /**
     * Declares no token parameter; the body carries all inputs.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    fun generateOtp(
        @Body body: JsonObject?
    ): Observable<GenerateOtp>

    /**
     * Same form as generateOtp, on the retry path.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    fun retryOtp(
        @Body body: JsonObject?
    ): Observable<GenerateOtp>

    /**
     * Call version of verifyUser, with the same path, body and untyped reply.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUserCall(
        @Body body: JsonObject?
    ): Call<JsonObject>

    /**
     * Observable twin of verifyUserCall.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUser(
        @Body body: JsonObject?
    ): Observable<JsonObject>

    /**
     * Body-only POST with no token parameter.
     */
    @POST("v2/otp/generate/identification")
    fun generateIdentificationOtp(
        @Body body: JsonObject?
    ): Observable<GenerateOtp>

    /**
     * Body-only POST with no token parameter.
     */
    @POST("v2/otp/retry/identification")
    fun retryIdentificationOtp(
        @Body body: JsonObject?
    ): Observable<GenerateOtp>

    /**
     * POST with the token and a JSON body.
     */
    @POST("v3/users/identityVerify")
    fun verifyIdentity(@Header("x-access-token") accessToken: String?,
                       @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * The Kotlin parameter studentId is sent under the userId key.
     */
    @GET("/v2/profiles/users/tabs")
    fun getProfileTabs(@Header("x-access-token") accessToken: String?,
                       @Query("userId") studentId: Int,
    ): Observable<TabsResponseModel>

    /**
     * Shares the profile data path; userId, tabCategoryId and subTabId are always sent.
     */
    @GET("/v2/profiles/users/data")
    fun getPerformanceSummary(@Header("x-access-token") accessToken: String?,
                       @Query("userId") studentId: Int,
                              @Query("tabCategoryId") tabCategoryId: Int,
                       @Query("subTabId") subTabId: Int,
    ): Observable<PerformanceResponseModel>

    /**
     * The response type is generic over BatchProgressModel.
     */
    @GET("/v2/profiles/users/data")
    fun getBatchProgressTab(@Header("x-access-token") accessToken: String?,
                       @Query("userId") studentId: Int,
                       @Query("tabCategoryId") tabCategoryId: Int,
    ): Observable<TabListResponseDataModel<BatchProgressModel>>

    /**
     * The response type is generic over AssignmentModel.
     */
    @GET("/v2/profiles/users/data")
    fun getAssignmentTabs(@Header("x-access-token") accessToken: String?,
                               @Query("userId") studentId: Int,
                               @Query("tabCategoryId") tabCategoryId: Int,
    ): Observable<TabListResponseDataModel<AssignmentModel>>


    /**
     * Same path, parsed as PaymentsResponseModel.
     */
    @GET("/v2/profiles/users/data")
    fun getPaymentsTab(@Header("x-access-token") accessToken: String?,
                          @Query("userId") studentId: Int,
                          @Query("tabCategoryId") tabCategoryId: Int,
    ): Observable<PaymentsResponseModel>

    /**
     * Same path, parsed as InfoResponseModel.
     */
    @GET("/v2/profiles/users/data")
    fun getInfoTab(@Header("x-access-token") accessToken: String?,
                          @Query("userId") studentId: Int,
                          @Query("tabCategoryId") tabCategoryId: Int,
    ): Observable<InfoResponseModel>

    /**
     * batchId is sent as batchIdColl and courseId as courses; the nullable filters drop when null.
     */
    @GET("/v2/profiles/users/data")
    fun getPerformanceTab(@Header("x-access-token") accessToken: String?,
                     @Query("userId") studentId: Int,
                     @Query("tabCategoryId") tabCategoryId: Int,
                     @Query("subTabId") subTabId: Int,
                     @Query("batchIdColl") batchId: String?,
                     @Query("courses") courseId: String?,
                     @Query("startDate") startDate: String?,
                     @Query("endDate") endDate: String?,
                     @Query("testType") testType: String?
    ): Observable<PerformanceResponseModel>

    /**
     * Root-relative PATCH with a body.
     */
    @PATCH("/v2/batches/tests/grades/update/stats")
    fun updateGradeStats(@Header("x-access-token") accessToken: String?,
                              @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * GET with only the token header.
     */
    @GET("/v2/batches/tests/grades/stats")
    fun getGradeStats(@Header("x-access-token") accessToken: String?): Observable<GradeResponse>


    /**
     * studentId is sent as the userId query alongside the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/profiles/users/details/update")
    fun updateUserDetails(@Header("x-access-token") accessToken: String?,
                          @Query("userId") studentId: Int,
                          @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Same filters as getPerformanceTab, without subTabId.
     */
    @GET("/v2/profiles/users/data")
    fun getFilteredAssignmentTabs(@Header("x-access-token") accessToken: String?,
                          @Query("userId") studentId: Int,
                          @Query("tabCategoryId") tabCategoryId: Int,
                                  @Query("batchIdColl") batchId: String?,
                                  @Query("courses") courseId: String?,
                                  @Query("startDate") startDate: String?,
                                  @Query("endDate") endDate: String?,
                                  @Query("testType") testType: String?
    ): Observable<TabListResponseDataModel<AssignmentModel>>

    /**
     * The body is a ReportAbusiveChat object, which the converter serializes, rather than a
     * JsonObject.
     */
    @POST("v2/chats/report/conversation/new")
    fun reportConversation(
        @Header("x-access-token") accessToken: String?,
        @Body params: ReportAbusiveChat
    ): Observable<BaseResponseModel>

    /**
     * GET with only the token header.
     */
    @GET("v2/chats/report/meta/get")
    fun getReportMeta(
        @Header("x-access-token") accessToken: String?
    ): Observable<ReportConversationModel>


    /**
     * notificationId is a String path value and must be non-null.
     */
    @DELETE("v2/notifications/{notificationId}")
    fun deleteNotification(@Header("x-access-token") accessToken: String?,
                           @Path("notificationId") notificationId: String?,
    ): Observable<BaseResponseModel>



    @HTTP(method = "DELETE", path = "v2/folders", hasBody = true)
    fun deleteFolders(@Header("x-access-token") accessToken: String?,
                           @Body body: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * PATCH by notificationId. updateNotificationCall sends the same request as a Call.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun updateNotification(@Header("x-access-token") accessToken: String?,
                           @Path("notificationId") notificationId: String?,
                           @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * PUT without a body, so an empty body is sent.
     */
    @PUT("v2/notifications/{notificationId}")
    fun markNotificationRead(@Header("x-access-token") accessToken: String?,
                         @Path("notificationId") notificationId: String?,
    ): Observable<BaseResponseModel>


    /**
     * PUT with only the token, so an empty body is sent.
     */
    @PUT("v2/notifications")
    fun markAllNotificationsRead(@Header("x-access-token") accessToken: String?,
    ): Observable<BaseResponseModel>

    /**
     * A suspend function returning Response: an HTTP error status comes back as a Response whose
     * isSuccessful is false, not as an exception.
     */
    @POST("/v1/100ms/getStreamUrl")
    suspend fun getHmsStreamUrl(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Response<HmsStreamUrlResponse>

    /**
     * Root-relative POST, parsed as JoinHMSSessionResponseModel.
     */
    @POST("/v1/100ms/joinSession")
    fun joinHmsSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<JoinHMSSessionResponseModel>

    /**
     * The body type is org.json's JSONObject, unlike the Gson JsonObject used elsewhere.
     */
    @POST("v2/users/youtube/subscriberActivity")
    fun postYoutubeSubscriberActivity(
        @Header("x-access-token") accessToken: String?,
        @Body params: JSONObject?
    ): Call<BaseResponseModel>

    /**
     * A suspend function that returns the body directly, so a non-2xx status throws HttpException.
     */
    @POST("v2/users/youtube/subscriberActivity")
    suspend fun updateYoutubeSubscriberActivity(
        @Header("x-access-token") accessToken: String?,
        @Body params: JSONObject?
    ): BaseResponseModel

    /**
     * POST with a JSON body.
     */
    @POST("v2/attachments")
    fun createAttachment(
        @Header("x-access-token") accessToken: String?,
        @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Call version of postSubscriberActivity, with the same path and body.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivity(
        @Header("x-access-token") accessToken: String?,
        @Body params: JsonObject?
    ): Call<SubscriberUpdateResponse>

    /**
     * Observable twin of updateSubscriberActivity.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun postSubscriberActivity(
        @Header("x-access-token") accessToken: String?,
        @Body params: JsonObject?
    ): Observable<SubscriberUpdateResponse>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryFeaturedCarousel(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselFeaturedCardBaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryCarouselWithText(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselCardsWithTextBaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryPaymentCarousel(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<PaymentCarouselBaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryCarouselNew(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselCardNewResponse>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryActionCarousel(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ActionCarouselBaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryContentCarousel(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ContentCarouselBaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryEventsCarousel(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselEventsBaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryContinueCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ContinueBaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryInfoCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<InfoBaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryTextList(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<TextListBaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryFixedCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<FixedBaseResponseModel>

    /**
     * Graph-api query without a cacheKey, parsed as ListingResponse.
     */
    @POST("/cams/graph-api")
    fun queryModuleCard(
        @Body params: JsonObject?
    ): Observable<ListingResponse>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryStaggeredText(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<StaggeredTextBaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryFocusContentCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<FocusContentBaseResponseModel>

    /**
     * Body-only graph-api query.
     */
    @POST("/cams/graph-api")
    fun queryCouponApply(
        @Body params: JsonObject?
    ): Observable<CourseCouponApplyModel>

    /**
     * Body-only graph-api query.
     */
    @POST("/cams/graph-api")
    fun queryMaxDiscountCoupon(
        @Body params: JsonObject?
    ): Observable<CourseMaxDiscountCouponModel>

    /**
     * Body-only graph-api query.
     */
    @POST("/cams/graph-api")
    fun queryCourseCoupons(
        @Body params: JsonObject?
    ): Observable<CourseCouponsModel>

    /**
     * Same response type as queryStudentCouponsList.
     */
    @POST("/cams/graph-api")
    fun queryStudentCoupons(
        @Body params: JsonObject?
    ): Observable<CouponStudentBaseModel>

    /**
     * Same response type as queryStudentCoupons.
     */
    @POST("/cams/graph-api")
    fun queryStudentCouponsList(
        @Body params: JsonObject?
    ): Observable<CouponStudentBaseModel>

    /**
     * Body-only graph-api query.
     */
    @POST("/cams/graph-api")
    fun queryCouponListing(
        @Body params: JsonObject?
    ): Observable<CouponListingBaseModel>

    /**
     * Body-only graph-api query.
     */
    @POST("/cams/graph-api")
    fun queryCouponRedemption(
        @Body params: JsonObject?
    ): Observable<CouponRedemptionBaseModel>

    /**
     * Body-only graph-api query.
     */
    @POST("/cams/graph-api")
    fun queryCouponHistory(
        @Body params: JsonObject?
    ): Observable<CouponHistoryBaseModel>

    /**
     * Same response type as queryCouponBase.
     */
    @POST("/cams/graph-api")
    fun queryCouponDetails(
        @Body params: JsonObject?
    ): Observable<CouponBaseModel>

    /**
     * Same response type as queryCouponDetails.
     */
    @POST("/cams/graph-api")
    fun queryCouponBase(
        @Body params: JsonObject?
    ): Observable<CouponBaseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryStatsTiles(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<StatsTilesResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryFeedbackCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<FeedbackBaseResponseModel>


    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryEmptyResourceCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<EmptyResourceBaseResponseModel>

    /**
     * queryShareCard, queryShareCard2 and queryShareCard3 declare the same request.
     */
    @POST("/cams/graph-api")
    fun queryShareCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ShareCardBaseResponseModel>

    /**
     * Same declaration as queryShareCard.
     */
    @POST("/cams/graph-api")
    fun queryShareCard2(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ShareCardBaseResponseModel>


    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryStatsCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<StatsCardBaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryGamesCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<GamesCardResposeModel>


    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryKycVideoCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<KycVideoCardResposeModel>

    /**
     * Same declaration as queryShareCard.
     */
    @POST("/cams/graph-api")
    fun queryShareCard3(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ShareCardBaseResponseModel>


    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryInlineVideo(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<InlineVideoResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryWebViewCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<WebViewBaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryScheduleCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<DynamicScheduleCardResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryLiveClassesNew(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<LiveClassesNewResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryLiveClassesMain(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<LiveClassesMainResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryPurchaseCourseCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<PurchaseCourseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryOnboardingCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<OnboardingProcessModel>


    /**
     * Declares no token parameter. All four queries are non-null, so each is always sent.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getOrgLoginSettings(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): Observable<OrgSettingsResponse>

    /**
     * Same request as getOrgLoginSettings, delivered as LiveData of ApiResource.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun observeOrgSettings(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): LiveData<ApiResource<OrgSettingsResponse>>

    /**
     * POST with a JSON body.
     */
    @POST("tutors/update/profile")
    fun updateTutorProfile(@Header("x-access-token") accessToken: String?,
                              @Body params: JsonObject?): Observable<BaseResponseModel>


    /**
     * PUT by courseId with a body.
     */
    @PUT("v2/course/shared/permissions/{courseId}")
    fun updateSharedPermissions(@Header("x-access-token") accessToken: String?,
                                @Path("courseId") courseId: Int,
                                @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Root-relative POST.
     */
    @POST("/v2/course/shared/addCourseToLibrary")
    fun addCourseToLibrary(@Header("x-access-token") accessToken: String?,
                                @Body params: JsonObject?): Observable<BaseResponseModel>


    /**
     * POST with a body, parsed as CreatedPracticeTestResponse.
     */
    @POST("v3/batches/tests/create")
    fun createPracticeTest(@Header("x-access-token") accessToken: String?,
                           @Body params: JsonObject?
    ): Observable<CreatedPracticeTestResponse>

    /**
     * PATCH by batchTestId with the same response type.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v3/batches/tests/update/{batchTestId}")
    fun updatePracticeTest(@Header("x-access-token") accessToken: String?,
                           @Path("batchTestId") batchTestId: Int,
    @Body params: JsonObject?): Observable<CreatedPracticeTestResponse>


    /**
     * GET with only the token; the trailing comma is only Kotlin syntax.
     */
    @GET("/v3/batches/categories")
    fun getBatchCategories(@Header("x-access-token") accessToken: String?, ): Observable<NameIdModel>

    /**
     * categoryId is always sent.
     */
    @GET("v2/batch/courses")
    @Headers("Content-Type: application/json")
    fun getBatchCourses(
        @Header("x-access-token") accessToken: String?,
        @Query("categoryId") categoryId: Int
    ): Observable<NameIdModel>

    /**
     * Root-relative, token-only GET.
     */
    @GET("/v2/blockedPackages")
    fun getBlockedPackages(@Header("x-access-token") accessToken: String?): Observable<BlockedPackagesResponseModel>

    /**
     * The Kotlin parameter batchId fills {batchCode}; studentId is optional.
     */
    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    fun getStudentTestStats(@Header("x-access-token") accessToken: String?,
                             @Path("batchCode") batchId: String?,
                             @Path("batchTestId") batchTestId: Int,
                            @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2>

    /**
     * Three path values; testId is a String here.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    fun getContentTestStats(@Header("x-access-token") accessToken: String?,
                            @Path("courseId") courseId: Int,
                            @Path("testId") batchTestId: String?,
                            @Path("contentId") contentId: Int,
                            @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2>

    /**
     * POST with a forced JSON Content-Type.
     */
    @POST("tests/stats")
    @Headers("Content-Type: application/json")
    fun createTestStats(@Header("x-access-token") accessToken: String?,
                        @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * The v2 batch path, unlike createTestStats.
     */
    @POST("v2/batches/tests/stats")
    fun postBatchTestStats(@Header("x-access-token") accessToken: String?,
                           @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * PATCH with a forced JSON Content-Type.
     */
    @PATCH("tests/stats/update")
    @Headers("Content-Type: application/json")
    fun updateTestStats(@Header("x-access-token") accessToken: String?,
                        @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * The v3 batch path for the PATCH.
     */
    @PATCH("v3/batches/tests/stats/update")
    fun updateBatchTestStats(@Header("x-access-token") accessToken: String?,
                             @Body params: JsonObject?
    ): Observable<BaseResponseModel>



    /**
     * POST, parsed as SubmitTestResponseModel.
     */
    @POST("v2/course/content/test/subjective/submit")
    fun submitSubjectiveTest(@Header("x-access-token") accessToken: String?,
                           @Body params: JsonObject?): Observable<SubmitTestResponseModel>

    /**
     * Root-relative and returned as a Call.
     */
    @POST("/v2/course/content/activity/offline")
    fun createOfflineActivity(@Header("x-access-token") accessToken: String?,
                              @Body params: JsonObject?): Call<OfflineActivityResponse>

    /**
     * PUT, parsed as PublishUnpublishResponseModel.
     */
    @PUT("v2/course/status")
    fun updateCourseStatus(@Header("x-access-token") accessToken: String?,
                           @Body params: JsonObject?
    ): Observable<PublishUnpublishResponseModel>

    /**
     * Root-relative PUT.
     */
    @PUT("/v2/course/edit")
    fun editCourse(@Header("x-access-token") accessToken: String?,
                           @Body params: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * Root-relative POST.
     */
    @POST("/v2/orgCat/map")
    fun mapOrgCategory(@Header("x-access-token") accessToken: String?,
                         @Body params: JsonObject?
    ): Observable<CategoryPostResponseModel>

    /**
     * Root-relative POST, parsed as NameIdModel.
     */
    @POST("/v2/course/subcategory")
    fun createCourseSubcategory(@Header("x-access-token") accessToken: String?,
                       @Body params: JsonObject?
    ): Observable<NameIdModel>

    /**
     * Root-relative POST with a JSON body.
     */
    @POST("/v2/chats/conversations/add")
    fun addConversation(@Header("x-access-token") accessToken: String?,
                        @Body body: JsonObject?): Observable<CreateConversationResponse>

    /**
     * The leading underscore in _conversationId is part of the key sent; limit and offset are
     * always sent.
     */
    @GET("/v2/chats/participants/get")
    fun getChatParticipants(@Header("x-access-token") accessToken: String?,
                            @Query("_conversationId") conversationId: String?,
                            @Query("search") search: String?,
                            @Query("limit") limit: Int,
                            @Query("offset") offset: Int): Observable<ParticipantsResponseModel>

    /**
     * limit, offset and filterNonAddedUser are always sent; the rest are optional.
     */
    @GET("/v2/chats/users/get")
    fun getChatUsers(@Header("x-access-token") accessToken: String?,
                     @Query("_idleConversationId") conversationId: String?,
                     @Query("search") search: String?,
                     @Query("batchId") batchId: String?,
                     @Query("courseId") courseId: String?,
                     @Query("appDownloads") appDownloads: String?,
                     @Query("userType") userType: String?,
                     @Query("limit") limit: Int,
                     @Query("offset") offset: Int,
                     @Query("filterNonAddedUser") filter: Int,
    ): Observable<ChatUsersResponseModel>


    /**
     * filterId is optional.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationList(@Header("x-access-token") accessToken: String?,
                     @Query("limit") limit: Int,
                     @Query("offset") offset: Int,
                     @Query("filterId") filterId : Int?
    ): Observable<ConversationModelV2>

    /**
     * Same path as getConversationList, plus an optional search.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationListBySearch(@Header("x-access-token") accessToken: String?,
                            @Query("limit") limit: Int,
                            @Query("offset") offset: Int,
                            @Query("search") search: String?,
                            @Query("filterId") filterId : Int?
    ): Observable<ConversationModelV2>

    /**
     * conversationType=1 is fixed in the path; participantUserId is always sent.
     */
    @GET("/v2/chats/conversations/check?conversationType=1")
    fun checkConversation(@Header("x-access-token") accessToken: String?,
                          @Query("participantUserId") participantUserId: Int): Observable<CreateConversationResponse>

    /**
     * _lastMessageId is omitted when null.
     */
    @GET("/v2/chats/conversations/get")
    fun getConversationMessages(@Header("x-access-token") accessToken: String?,
                            @Query("_conversationId") conversationId: String?,
                            @Query("_lastMessageId") lastMessageId: String?): Observable<ConversationMessagesResponse>

    /**
     * Root-relative POST with a body.
     */
    @POST("/v2/chats/participants/update")
    fun updateChatParticipants(@Header("x-access-token") accessToken: String?,
                               @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Root-relative POST with a body.
     */
    @POST("/v2/chats/conversations/update")
    fun updateConversation(@Header("x-access-token") accessToken: String?,
                               @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Root-relative POST with a body.
     */
    @POST("/v2/chats/permissions/update")
    fun updateChatPermissions(@Header("x-access-token") accessToken: String?,
                           @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Root-relative POST with a body.
     */
    @POST("/v2/chats/conversations/leave")
    fun leaveConversation(@Header("x-access-token") accessToken: String?,
                           @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * manageAnnouncements is a non-null Int, so it is always sent.
     */
    @GET("v2/chats/batchList")
    fun getChatBatchList(@Header("x-access-token") accessToken: String?,
                             @Query("manageAnnouncements") manageAnnouncements : Int): Observable<GetBatchesModel>

    /**
     * Relative, token-only GET.
     */
    @GET("conversationContacts")
    fun getConversationContacts(@Header("x-access-token") accessToken: String?
                                ) : Observable<ChatContactApiModel>

    /**
     * All four queries are optional.
     */
    @GET("/v2/chats/filter/get")
    fun getChatFilters(
        @Header("x-access-token") accessToken: String?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Observable<FiltersData>

    /**
     * Root-relative, token-only GET.
     */
    @GET("/v2/org/home/tabs")
    fun getBottomTabs(@Header("x-access-token") accessToken: String?): Observable<BottomTabsResponse>

    /**
     * Root-relative POST with a body.
     */
    @POST("/v2/chats/message/update")
    fun updateChatMessage(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Root-relative POST with a body.
     */
    @POST("/v3/zoom/profile")
    fun updateZoomProfile(@Header("x-access-token") accessToken: String?,
                               @Body body: JsonObject?): Observable<BaseResponseModel>


    /**
     * orgId and source are each omitted when null.
     */
    @GET("v2/course/payment/gateways")
    fun getPaymentGatewaysList(@Header("x-access-token") accessToken: String?,
                               @Query("orgId") orgId: Int?,
                               @Query("source") source: String?,
                               ): Observable<GatewaysPayloadResponse>

    /**
     * Token-only GET.
     */
    @GET("v2/course/coursesTabList")
    fun getCoursesTabList(@Header("x-access-token") accessToken: String?): Observable<TabsListModel>

    /**
     * POST, parsed as SubscribeCartResponseModel.
     */
    @POST("v2/course/cart/subscribe")
    fun subscribeCart(@Header("x-access-token") accessToken: String?,
                      @Body body: JsonObject?): Observable<SubscribeCartResponseModel>

    /**
     * Same path as getOnlineBatchOverview, with no query values.
     */
    @GET("v2/course/{courseId}")
    fun getCourseDetail(@Header("x-access-token") accessToken: String?,
                      @Path("courseId") courseId: Int): Observable<GetCourseDetailModel>

    /**
     * catFormat=deeplink is fixed in the path; tabCategoryId is optional.
     */
    @GET("v2/course/category/get?catFormat=deeplink")
    fun getCategoryDeeplink(@Header("x-access-token") accessToken: String?,
                        @Query("tabCategoryId") tabCategoryId: Int?): Observable<GetCategoryResponseModel>

    /**
     * folderId fills the path.
     */
    @GET("v2/attachments/{folderId}")
    fun getFolderDetail(@Header("x-access-token") accessToken: String?,
                        @Path("folderId") folderId: Int): Observable<FolderDetailModel>

    /**
     * Root-relative POST without a body, so the body is empty.
     */
    @POST("/v2/course/content/updates/accept/{courseId}")
    fun acceptCourseUpdates(@Header("x-access-token") accessToken: String?,
                            @Path("courseId") courseId: Int
    ): Observable<BaseResponseModel>

    /**
     * limit and offset are always sent.
     */
    @GET("v2/course/content/updates/get/{courseId}")
    fun getCourseUpdates(@Header("x-access-token") accessToken: String?,
                         @Path("courseId") courseId: Int,
                         @Query("limit") limit: Int,
                         @Query("offset") offset: Int
    ): Observable<GetCourseUpdatesModel>

    /**
     * PATCH with a body, returned as a Call.
     */
    @PATCH("v2/homeworks/edit")
    fun editHomeworkCall(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Call<BaseResponseModel>



    /**
     * courseId is an optional String.
     */
    @GET("v2/course/recommended/courses")
    fun getRecommendedCourses(@Header("x-access-token") accessToken: String?,
                                 @Query("courseId") courseId: String?): Observable<BaseBundleModel>

    /**
     * Each entry in filters becomes its own query parameter after the named ones.
     */
    @GET("/v2/course/recommend/users")
    fun getRecommendedUsers(@Header("x-access-token") accessToken: String?,
                            @Query("limit") limit: Int,
                            @Query("offset") offset: Int,
                            @Query("recommendCourseId") recommendCourseId: Int,
                            @Query("search") search: String?,
                            @QueryMap filters: Map<String,String>?
                                 ): Observable<RecommendUserResponseModel>


    /**
     * The Kotlin folderId fills {parentFolderId}.
     */
    @POST("v2/videos/folder/{parentFolderId}")
    fun createVideoFolder(@Header("x-access-token") accessToken: String?,
                          @Path("parentFolderId") folderId: Int?,
                                  @Body body: JsonObject?
                                    ): Observable<FreeResourceV2ApiModel>

    /**
     * POST with a JSON body.
     */
    @POST("v2/videos/folders")
    fun createVideoFolders(@Header("x-access-token") accessToken: String?,
                          @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Two path values, batchCode and parentFolderId.
     */
    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    fun createResourceV2(@Header("x-access-token") accessToken: String?,
                         @Path("batchCode") batchCode: String?,
                         @Path("parentFolderId") folderId: Int?,
                         @Body body: JsonObject?
    ): Observable<FreeResourceV2ApiModel>

    /**
     * Same two path values as createResourceV2, on the students path.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    fun addStudentResource(@Header("x-access-token") accessToken: String?,
                           @Path("batchCode") batchCode: String?,
                           @Path("parentFolderId") folderId: Int?,
                         @Body body: JsonObject?
    ): Observable<FreeResourceV2ApiModel>

    /**
     * The Kotlin folderId fills {resourceID}.
     */
    @PATCH("/v2/videos/{resourceID}")
    fun updateVideo(@Header("x-access-token") accessToken: String?,
                    @Path("resourceID") folderId: Int?,
                         @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * POST with a JSON body.
     */
    @POST("v2/youtubeCheck")
    fun checkYoutubeItem(@Header("x-access-token") accessToken: String?,
                         @Body body: JsonObject?
    ): Observable<YoutubeItemModel>

    /**
     * The Kotlin folderId fills {resourceID}.
     */
    @POST("/v2/resource/{resourceID}")
    fun createResource(@Header("x-access-token") accessToken: String?,
                       @Path("resourceID") folderId: Int?,
                       @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * POST with a forced JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    fun createVideo(@Header("x-access-token") accessToken: String?,
                       @Body body: JsonObject?
    ): Observable<AddBatchVideoResponseModel>

    /**
     * POST with a JSON body.
     */
    @POST("v2/documents")
    fun createDocument(@Header("x-access-token") accessToken: String?,
                    @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/videos", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteVideos(@Header("x-access-token") accessToken: String?,
                       @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/videos/folders", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteVideoFolders(@Header("x-access-token") accessToken: String?,
                     @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/documents", hasBody = true)
    fun deleteDocuments(@Header("x-access-token") accessToken: String?,
                     @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * POST returned as a Call.
     */
    @POST("v2/folders")
    fun createFolder(@Header("x-access-token") accessToken: String?,
                        @Body body: JsonObject?
    ): Call<BaseResponseModel>

    /**
     * PATCH by folderId.
     */
    @PATCH("v2/folders/{folderId}")
    fun updateFolder(@Header("x-access-token") accessToken: String?,
                     @Path("folderId") folderId: Int,
                     @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * PATCH on the videos folder path.
     */
    @PATCH("v2/videos/folders/{folderId}")
    fun updateVideoFolder(@Header("x-access-token") accessToken: String?,
                          @Path("folderId") folderId: Int,
                     @Body body: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * The Kotlin batchId fills {batchCode}.
     */
    @POST("batches/{batchCode}/students")
    fun addBatchStudents(@Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchId: String?,
        @Body body: JsonObject?
    ): Observable<AddStudentErrorModel>


    /**
     * The Kotlin batchId fills {batchCode}.
     */
    @PATCH("batches/{batchCode}/permissions")
    @Headers("Content-Type: application/json")
    fun updateBatchPermissions(@Header("x-access-token") accessToken: String?,
                         @Path("batchCode") batchId: String?,
                               @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Same pattern as updateBatchPermissions.
     */
    @PATCH("batches/{batchCode}/requests")
    @Headers("Content-Type: application/json")
    fun updateBatchRequests(@Header("x-access-token") accessToken: String?,
                               @Path("batchCode") batchId: String?,
                               @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * The Kotlin batchId fills {batchCode}.
     */
    @POST("v2/batches/{batchCode}/study-material")
    fun addStudyMaterial(@Header("x-access-token") accessToken: String?,
                   @Path("batchCode") batchId: String?,
                         @Body body: JsonObject?
    ): Observable<BaseResponseModel>


    /**
     * DELETE with a body; batchCode fills the path.
     */
    @HTTP(method = "DELETE", path = "v2/resources/{batchCode}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteResourcesBatch(@Header("x-access-token") accessToken: String?,
                             @Path("batchCode") batchCode: String?,
                             @Body params: JsonObject?
                             ): Observable<BaseResponseModel>


    /**
     * POST with a forced JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/resources")
    fun addBatchVideo(@Header("x-access-token") accessToken: String?,
                @Path("batchCode") batchCode: String?,
                @Body params: JsonObject?
    ): Observable<AddBatchVideoResponseModel>

    /**
     * Token-only GET.
     */
    @GET("v3/users/bank/tnc")
    fun getBankTerms(@Header("x-access-token") accessToken: String?): Observable<TermsAndConditionResponseModel>


    /**
     * templateId is a non-null String path; courseId and batchId are optional.
     */
    @GET("v3/marketingVideoCollateral/template/{templateId}")
    fun getVideoTemplate(@Header("x-access-token") accessToken: String?,
                         @Path("templateId") templateId: String,
                         @Query("courseId") courseId: String?,
                         @Query("batchId") batchId: String?): Observable<GrowVideoTemplateFormModel>


    /**
     * POST with a JSON body.
     */
    @POST("v3/marketingVideoCollateral/video/create")
    fun createVideoTemplate(@Header("x-access-token") accessToken: String?,
                            @Body params: JsonObject?): Observable<CreateVideoTemplateResponseModel>

    /**
     * limit and offset are always sent.
     */
    @GET("v3/marketingVideoCollateral/video/list")
    fun getMyVideoTemplates(@Header("x-access-token") accessToken: String?,
                            @Query("limit") limit: Int,
                            @Query("offset") offset: Int): Observable<MyVideosTemplatesModel>

    /**
     * videoId is a non-null String path.
     */
    @DELETE("v3/marketingVideoCollateral/video/delete/{videoId}")
    fun deleteMarketingVideo(@Header("x-access-token") accessToken: String?,
                            @Path("videoId") videoId: String): Observable<BaseResponseModel>


    /**
     * POST with a JSON body.
     */
    @POST("v2/tutors/register")
    fun registerTutor(@Header("x-access-token") accessToken: String?,
                             @Body body: JsonObject?): Observable<BaseResponseModel>


    /**
     * The body is an AddShipmentAddressModel serialized by the converter; id must be non-null.
     */
    @PUT("v2/course/student/address/{id}")
    fun updateStudentAddress(
        @Header("x-access-token") accessToken: String?,
        @Path("id") id: Int?,
        @Body address: AddShipmentAddressModel
    ): Observable<ShipmentAddressResponse>

    /**
     * POST with the same body type as updateStudentAddress.
     */
    @POST("v2/course/student/address")
    fun addStudentAddress(
        @Header("x-access-token") accessToken: String?,
        @Body address: AddShipmentAddressModel
    ): Observable<ShipmentAddressResponse>

    /**
     * Token-only GET, parsed as ResourceInfoResponse.
     */
    @GET("v2/course/student/address")
    fun getStudentAddress(@Header("x-access-token") accessToken: String?): Observable<ResourceInfoResponse>

    /**
     * The nullable id must be non-null when called.
     */
    @DELETE("v2/course/student/address/{id}")
    fun deleteStudentAddress(
        @Header("x-access-token") accessToken: String?,
        @Path("id") id: Int?
    ): Observable<BaseResponseModel>

    /**
     * Same request as createNotificationCall, as an Observable.
     */
    @POST("v2/notifications")
    fun createNotification(@Header("x-access-token") accessToken: String?,
                             @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Call twin of createNotification.
     */
    @POST("v2/notifications")
    fun createNotificationCall(@Header("x-access-token") accessToken: String?,
                             @Body body: JsonObject?): Call<BaseResponseModel>

    /**
     * childQuestionId fills the path.
     */
    @GET("v3/customerFeedback/question/{childQuestionId}")
    fun getCustomerFeedbackQuestion(@Header("x-access-token") accessToken: String?,
                     @Path("childQuestionId") childQuestionId: String?): Observable<CustomerFeedbackResponseModel>

    /**
     * POST with a JSON body.
     */
    @POST("v3/customerFeedback/answer")
    fun submitCustomerFeedbackAnswer(@Header("x-access-token") accessToken: String?,
                                   @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * All three queries are optional.
     */
    @GET("v2/org/monkey")
    fun getSurveyMonkeyHash(@Header("x-access-token") accessToken: String?,
                            @Query("orgCode") orgCode: String?,
                            @Query("screen") screen: String?,
                            @Query("screenParam") screenParam: String?
                             ): Observable<SurveyMonkeyHash>

    /**
     * PATCH on the same root path that createLiveSession POSTs to.
     */
    @PATCH("/v2/live/classes/createSession")
    fun updateLiveSession(@Header("x-access-token") accessToken: String?,
                          @Body body: JsonObject?): Observable<CreateLiveSessionResponseModel>


    /**
     * The Kotlin companyId is sent as pcIds.
     */
    @GET("/v2/orgCat/get")
    fun getOrgCategories(@Header("x-access-token") accessToken: String?,
        @Query("pcIds") companyId: String?): Observable<CategoryResponseModel>

    /**
     * The Kotlin isDefault is sent under the key "default"; each query is optional.
     */
    @GET("v2/tags")
    fun getTags(@Header("x-access-token") accessToken: String?,
                @Query("default") isDefault: Int?,@Query("batchCode") batchCode: String?,
                @Query("batchFreeResource") batchFreeResource: Int?): Observable<TagsListModel>

    /**
     * POST, parsed as NewAddedTagModel.
     */
    @POST("v2/tags")
    fun createTag(@Header("x-access-token") accessToken: String?,
                      @Body body: JsonObject?): Observable<NewAddedTagModel>

    /**
     * POST, parsed as SmsRechargeResponseModel.
     */
    @POST("v3/redeemCoins/smsRecharge")
    fun rechargeSms(@Header("x-access-token") accessToken: String?,
                @Body body: JsonObject?): Observable<SmsRechargeResponseModel>

    /**
     * Same path as getConversationList, queried by _conversationId.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationById(@Header("x-access-token") accessToken: String?,
                            @Query("_conversationId") conversationId: String?
    ): Observable<ConversationModelV2>

    /**
     * limit and offset are always sent; type and studentId are optional.
     */
    @GET("v2/notifications")
    fun getNotifications(@Header("x-access-token") accessToken: String?,
                        @Query("limit") limit: Int,
                        @Query("offset") offset: Int,
                        @Query("type") type: String?,
                         @Query("studentId") studentId: Int?): Observable<NotificationResponseModel>

    /**
     * type is optional.
     */
    @GET("v2/notifications/receivers/data")
    fun getNotificationReceivers(@Header("x-access-token") accessToken: String?,
                        @Query("type") type: String?): Observable<NotificationRecipientsModel>


    /**
     * limit, offset and myClasses are always sent.
     */
    @GET("v2/events")
    fun getEvents(@Header("x-access-token") accessToken: String?,
                  @Query("date") date: String?,
                         @Query("studentId") studentId: Int?,
                  @Query("limit") limit: Int,
                  @Query("offset") offset: Int,
                  @Query("search") search: String?,
                  @Query("filter") filter: String?,
                  @Query("myClasses") myClasses: Int): Observable<TimetableEventModel>


    /**
     * categoryId, limit and offset are always sent.
     */
    @GET("v3/marketingCollateral")
    fun getMarketingCollateral(@Header("x-access-token") accessToken: String?,
                           @Query("categoryId") categoryId: Int,
                           @Query("limit") limit : Int,
                           @Query("offset") offset : Int): Observable<PostersModel>

    /**
     * Token-only GET.
     */
    @GET("v3/posterTemplateCategories")
    fun getPosterTemplateCategories(@Header("x-access-token") accessToken: String?
                               ): Observable<PosterFilterTagsResponseModel>

    /**
     * Declares no token parameter; the reply is an untyped JsonObject.
     */
    @POST("v3/guest/login")
    fun guestLogin(
        @Body body: JsonObject?): Observable<JsonObject>


    /**
     * Root-relative, with no token parameter, and replies with an untyped JsonObject.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    fun registerUser(
        @Body params: JsonObject?): Observable<JsonObject>

    /**
     * POST with a forced JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/coowners/{batchCode}")
    fun addBatchFacultyContacts(@Header("x-access-token") accessToken: String?,
                          @Path("batchCode") batchCode: String?,
                          @Body body: JsonObject?
    ): Observable<AddFacultyContactsModel>

    /**
     * Token-only GET with a Content-Type header.
     */
    @GET("v2/course/config/get")
    @Headers("Content-Type: application/json")
    fun getTaxGstConfig(
        @Header("x-access-token") accessToken: String?
    ): Observable<TaxGstResponseModel>


    /**
     * Token-only GET, parsed as DynamicCardCommonResponseModel.
     */
    @GET("v2/course/buynowsticky/graphquery")
    fun getBuyNowStickyCard(
        @Header("x-access-token") accessToken: String?
    ): Observable<DynamicCardCommonResponseModel>

    /**
     * Token-only DELETE.
     */
    @DELETE("v2/course/buynowsticky/remove")
    fun removeBuyNowSticky(
        @Header("x-access-token") accessToken: String?
    ): Observable<BaseResponseModel>

    /**
     * All queries are nullable and omitted when null.
     */
    @GET("v2/users")
    fun getUsers(@Header("x-access-token") accessToken: String?,
                    @Query("limit") limit: Int?,
                    @Query("offset") offset: Int?,
                 @Query("type") type: String?,
                 @Query("search") search: String?,
                 @Query("signedUp") signedUp: Int?): Observable<DeleteUserApiModel>



    /**
     * type=1 is fixed in the path; the other queries are optional.
     */
    @GET("v2/users?type=1")
    fun getStudentUsers(@Header("x-access-token") accessToken: String?,
                       @Query("limit") limit: Int?,
                       @Query("offset") offset: Int?,
                       @Query("search") search: String?,
                       @Query("batchIdColl") batchIdColl: String?): Observable<AllStudentsResponse>


    @HTTP(method = "DELETE", path = "v2/users")
    fun deleteUsers(@Header("x-access-token") accessToken: String?,
                      @Query("userIds") userIds: String?,
                         ): Observable<BaseResponseModel>

    /**
     * Token-only GET.
     */
    @GET("v2/fees/ezCred/emi/schemes")
    fun getEzCreditSchemes(@Header("x-access-token") accessToken: String?): Observable<EzCreditSchemesResponse>

    /**
     * Root-relative POST.
     */
    @POST("/v2/fees/ezCred/lead/create")
    fun createEzCreditLead(@Header("x-access-token") accessToken: String?,
                           @Body params: JsonObject?): Observable<CreateLeadResponse>

    /**
     * subjectId and batchId are always sent.
     */
    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    fun getTestChapters(
        @Header("x-access-token") accessToken: String?,
        @Query("subjectId") subjectId: Int,
        @Query("batchId") batchId: Int
    ): Observable<NameIdModel>


    /**
     * chapterId and batchId fill the path.
     */
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    fun getTopics(@Header("x-access-token") accessToken: String?,
               @Path("chapterId") chapterId: Int,
               @Path("batchId") batchId: Int
    ): Observable<TopicsModel>

    /**
     * POST, parsed as CreateTestOkModel.
     */
    @POST("v2/batches/tests")
    fun createBatchTest(@Header("x-access-token") accessToken: String?,
                        @Body params: JsonObject?
    ): Observable<CreateTestOkModel>


    /**
     * PATCH by batchTestId.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/tests/{batchTestId}")
    fun updateBatchTest(@Header("x-access-token") accessToken: String?,
                @Path("batchTestId") batchTestId: Int,
                @Body params: JsonObject?
    ): Observable<BaseResponseModel>


    @HTTP(method = "DELETE", path = "tests/{batchTestId}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteBatchTest(@Header("x-access-token") accessToken: String?,
                         @Path("batchTestId") batchTestId: Int,
                         @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * All queries are optional.
     */
    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getBatchTests(@Header("x-access-token") accessToken: String?,
                       @Path("batchCode") batchCode: String?,
                      @Query("studentId") studentId: Int?,
                      @Query("search") search: String?,
                      @Query("limit") limit: Int?,
                      @Query("offset") offset: Int?
    ): Observable<BatchTestModel>

    
    /**
     * sortType is a Boolean, sent as "true" or "false" when non-null.
     */
    @GET("v3/batch/tests/stats/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun getBatchTestStats(@Header("x-access-token") accessToken: String?,
                      @Path("batchTestId") batchTestId: Int?,
                          @Query("limit") limit: Int?,
                          @Query("offset") offset: Int?,
                          @Query("sortBy") sortBy: String?,
                          @Query("sortType") sortType: Boolean?
    ): Observable<BatchStatsModel>



    /**
     * batchTestId must be non-null when called.
     */
    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    fun getBatchTestStudents(@Header("x-access-token") accessToken: String?,
                      @Path("batchCode") batchCode: String?,
                             @Path("batchTestId") batchTestId: Int?
    ): Observable<StudentsArrayModel>


    /**
     * limit and offset are always sent; the other two are optional.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    fun getTestLeaderboard(@Header("x-access-token") accessToken: String?,
                           @Path("testId") testId: Int,
                           @Query("limit") limit: Int,
                           @Query("offset") offset: Int,
                           @Query("batchTestId") batchTestId: String?,
                           @Query("batchIdArray") batchIdArray: String?
    ): Observable<LeaderboardResponse>

    /**
     * Token-only GET.
     */
    @GET("v2/org/details")
    fun getOrgDetails(@Header("x-access-token") accessToken: String?,
    ): Observable<OrgDetailsResponse>

    /**
     * The body comes before batchCode, which Retrofit allows.
     */
    @POST("v2/batches/create/{batchCode}")
    @Headers("Content-Type: application/json")
    fun createBatch(@Header("x-access-token") accessToken: String?,
            @Body body: JsonObject?,
            @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel>

    /**
     * studentId fills the path after the body.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    fun addStudentParents(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?,
        @Path("studentId") studentId: Int
    ): Observable<BaseResponseModel>

    /**
     * POST with a forced JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students")
    fun addParentStudents(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Root-relative POST; batchId fills {batchCode}.
     */
    @POST("/v3/update/parentToStudent/{batchCode}")
    fun updateParentToStudent(@Header("x-access-token") accessToken: String?,
                              @Path("batchCode") batchId: String?,
                              @Body body: JsonObject?
    ): Observable<AddStudentErrorModel>

    /**
     * Token-only GET.
     */
    @GET("payments/accounts")
    fun getTutorBankAccounts(@Header("x-access-token") accessToken: String?): Observable<TutorBankDetailsModel>

    /**
     * Token-only GET.
     */
    @GET("tutors/dashboard")
    fun getTutorDashboard(@Header("x-access-token") accessToken: String?): Observable<TutorDashboardModel>

    /**
     * A suspend function returning Response, so an HTTP error comes back as a Response rather than
     * an exception.
     */
    @GET("v3/getStatus")
    suspend fun getDeviceStatus(
        @Header("x-access-token") accessToken: String?,
        @Query("fcmId") fcmId: String?
    ): Response<DeviceAttestationResponse>

    /**
     * The body is a SafetynetData object converted to JSON.
     */
    @POST("v3/verifyDevice")
    suspend fun verifyDevice(
        @Header("x-access-token") accessToken: String?,
        @Body body: SafetynetData?
    ): Response<DeviceAttestationResponse>


    /**
     * The url value is percent-encoded as one query value, so its own "?" and "&" do not split the
     * query.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJwSignedUrl(
        @Header("x-access-token") accessToken: String?,
        @Query("url") url: String?,
        @Query("contentId") contentId: String?
    ): Observable<JWSignatureData>


    /**
     * Root-relative POST with a body.
     */
    @POST("/v3/utilities/sms_length")
    fun countSmsLength(
        @Header("x-access-token") accessToken: String?,
        @Body params: JsonObject?): Observable<SmsCountModel>



    /**
     * emailId fills a path segment; characters that paths cannot carry are percent-encoded.
     */
    @GET("v3/users/verify/{emailID}")
    fun verifyEmail(
        @Header("x-access-token") accessToken: String?,
        @Path("emailID") emailId: String?
    ): Observable<VerifyEmailResponseModel>

    /**
     * POST, parsed as VerifyOtpEmailResponseModel.
     */
    @POST("v3/users/verifyemail/update")
    fun updateVerifiedEmail(
        @Header("x-access-token") accessToken: String?,
        @Body params: JsonObject?
    ): Observable<VerifyOtpEmailResponseModel>

    /**
     * POST with a JSON body.
     */
    @POST("v3/captureTemplateExport")
    fun exportCaptureTemplate(
        @Header("x-access-token") accessToken: String?,
        @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Token-only GET, parsed as LiveStreamResponseModel.
     */
    @GET("v2/org/details/liveRecharge")
    fun getLiveRechargeDetails(
        @Header("x-access-token") accessToken: String?
    ): Observable<LiveStreamResponseModel>

    /**
     * POST, parsed as CallbackRequestResponse.
     */
    @POST("v3/receiveCallBack")
    fun requestCallback(
        @Header("x-access-token") accessToken: String?,
        @Body params: JsonObject?
    ): Observable<CallbackRequestResponse>

    /**
     * A GET that sends studentId and isActive, both always present.
     */
    @GET("/v2/tutors/student/makeInactive")
    fun makeStudentInactive(
        @Header("x-access-token") accessToken: String?,
        @Query("studentId") studentId: Int,
        @Query("isActive") isActive: Int
    ): Observable<BaseResponseModel>

    /**
     * DELETE by homeworkId.
     */
    @DELETE("v3/homework/delete/{homeworkId}")
    fun deleteHomework(@Header("x-access-token") accessToken: String?,
                       @Path("homeworkId") homeworkId: Int
    ): Observable<BaseResponseModel>

    /**
     * batchId is a String path here.
     */
    @POST("v2/folders/{batchId}")
    fun createBatchFolder(@Header("x-access-token") accessToken: String?,
                       @Path("batchId") batchId: String?,
                       @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * studentId and batchCode both fill the path.
     */
    @GET("students/{studentId}/batches/{batchCode}/details")
    fun getStudentBatchDetails(@Header("x-access-token") accessToken: String?,
                               @Path("studentId") studentId: Int,
                               @Path("batchCode") batchCode: String?
    ): Observable<StudentDetailsModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryCourseFeedbackCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CourseFeedbackBaseResponseModel>

    /**
     * PATCH with a forced JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateProfile(@Header("x-access-token") accessToken: String?,
                      @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * No token parameter; the body carries everything.
     */
    @Headers("Content-Type: application/json")
    @POST("users/leads")
    fun createUserLead(@Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Body-only graph-api query.
     */
    @POST("/cams/graph-api")
    fun queryStoreCard(@Body request: JsonObject?): Observable<CourseListingResponse>

    /**
     * studentId and parentId fill the path.
     */
    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    fun removeParentFromStudent(@Header("x-access-token") accessToken: String?,
                            @Path("studentId") studentId: Int,
                            @Path("parentId") parentId: Int
    ): Observable<BaseResponseModel>

    /**
     * POST, parsed as NameIdModel.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/subject")
    fun createBatchSubject(@Header("x-access-token") accessToken: String?,
                           @Body body: JsonObject?
    ): Observable<NameIdModel>

    /**
     * Root-relative POST with a body.
     */
    @POST("/v2/enquiries/caretaker/multiple")
    fun addEnquiryCaretakersMultiple(@Header("x-access-token") accessToken: String?,
                                     @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * POST with a JSON body.
     */
    @POST("v2/enquiries/message")
    fun sendEnquiryMessage(@Header("x-access-token") accessToken: String?,
                           @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * POST with a forced JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("tutor/broadcast")
    fun broadcastToTutors(@Header("x-access-token") accessToken: String?,
                           @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryCourseListingCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CourseListingCardBaseResponseModel>

    /**
     * Sends raw bytes, with the caller's Content-Type overriding the body's own. The raw
     * ResponseBody must be closed after reading.
     */
    @PUT
    fun putUrlBody(@Url url: String?,
                        @Body body: RequestBody?,
                        @Header("Content-Type") contentType: String?
    ): Call<ResponseBody>

    /**
     * limit and offset are always sent.
     */
    @GET("v2/changemakers")
    fun getChangemakers(@Header("x-access-token") accessToken: String?,
                        @Query("limit") limit: Int,
                        @Query("offset") offset: Int
    ): Observable<CounsellingModel>

    /**
     * userId is always sent beside the body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateProfileForUser(@Header("x-access-token") accessToken: String?,
                             @Body body: JsonObject?,
                             @Query("userId") userId: Int
    ): Observable<BaseResponseModel>

    /**
     * POST, parsed as NameIdModelV1.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/courses")
    fun createTutorCourse(@Header("x-access-token") accessToken: String?,
                       @Body body: JsonObject?
    ): Observable<NameIdModelV1>

    /**
     * POST with a JSON body.
     */
    @POST("v2/course/installment/delete")
    fun deleteInstallment(@Header("x-access-token") accessToken: String?,
                                @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * courseId must be non-null when called.
     */
    @POST("v2/event/{courseId}")
    fun createEvent(@Header("x-access-token") accessToken: String?,
                        @Path("courseId") courseId: Int?,
                        @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Each entry of both maps becomes its own query parameter, so a key present in both is sent
     * twice.
     */
    @GET("v2/courses")
    fun getCoursesWithFilters(@Header("x-access-token") accessToken: String?,
                              @Query("offset") offset: Int,
                              @Query("limit") limit: Int,
                              @Query("search") search: String?,
                              @QueryMap params: HashMap<String, String>,
                              @QueryMap extraParams: HashMap<String, String>
    ): Observable<CourseListModel>

    /**
     * POST with a forced JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    fun searchParents(@Header("x-access-token") accessToken: String?,
                             @Body body: JsonObject?
    ): Observable<SearchStudentModel>

    /**
     * POST, parsed as CourseCouponApplyModel.
     */
    @POST("v2/course/dropcard/redemptionId")
    fun redeemDropcard(@Header("x-access-token") accessToken: String?,
                            @Body body: JsonObject?
    ): Observable<CourseCouponApplyModel>

    /**
     * POST to the same path that updateBatchClass PATCHes.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/class")
    fun createBatchClass(@Header("x-access-token") accessToken: String?,
                         @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * POST with a JSON body.
     */
    @POST("v2/course/installment/alert")
    fun sendInstallmentAlert(@Header("x-access-token") accessToken: String?,
                             @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * sessionId must be non-null when called.
     */
    @GET("/v2/live/classes/{sessionId}")
    fun getLiveSessionDetails(@Header("x-access-token") accessToken: String?,
                              @Path("sessionId") sessionId: Int?
    ): Observable<GetLiveSessionDetailsResponse>

    @GET
    fun getPaymentGateways(@Header("x-access-token") accessToken: String?,
                                @Url url: String?
    ): Observable<GatewaysPayloadResponse>

    /**
     * POST with a JSON body.
     */
    @POST("v2/storeDeeplink")
    fun createStoreDeeplink(@Header("x-access-token") accessToken: String?,
                      @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * type=1 is fixed in the path; the other queries are optional.
     */
    @GET("v2/users?type=1")
    fun getSignUps(@Header("x-access-token") accessToken: String?,
                   @Query("newStudents") newStudents: Int?,
                   @Query("limit") limit: Int?,
                   @Query("offset") offset: Int?,
                   @Query("search") search: String?,
                   @Query("signedUp") signedUp: Int?
    ): Observable<SignUpsModel>

    /**
     * PATCH with a forced JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @PATCH("users/settings")
    fun updateUserSettings(@Header("x-access-token") accessToken: String?,
                           @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * contentId, limit, offset and courseId are always sent.
     */
    @GET("/v2/course/content/leaderboard/{contentId}")
    fun getCourseLeaderboard(@Header("x-access-token") accessToken: String?,
                              @Path("contentId") contentId: Int,
                              @Query("limit") limit: Int,
                              @Query("offset") offset: Int,
                              @Query("courseId") courseId: Int
    ): Observable<LeaderboardResponse>

    /**
     * tutorId is optional.
     */
    @GET("v2/tutors/batches")
    fun getTutorBatchesById(@Header("x-access-token") accessToken: String?,
                            @Query("tutorId") tutorId: Int?
    ): Observable<GetBatchesModel>

    /**
     * Same response type as queryStoreTabsCard.
     */
    @POST("/cams/graph-api")
    fun queryStoreTabs(@Body request: JsonObject?): Observable<FetchStoreTabsResponseModel>

    /**
     * Graph-api query with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun queryEzCredCard(
        @Body params: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<EzCredCardResposeModel>

    /**
     * The path reads batchCode then studentId, regardless of parameter order.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    fun removeStudentFromBatch(@Header("x-access-token") accessToken: String?,
                               @Path("studentId") studentId: Int,
                               @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel>

    /**
     * Observable twin of refreshAccessTokenCall, with no token parameter.
     */
    @POST("users/refreshAccessToken")
    fun refreshAccessToken(
        @Body params: JsonObject?
    ): Observable<AuthTokenModel>

    /**
     * encoded=true inserts selectedCourses as given, so the caller must percent-encode it.
     */
    @GET("v2/courses/list")
    fun getCoursesList(@Header("x-access-token") accessToken: String?,
                       @Query(value = "selectedCourses", encoded = true) selectedCourses: String?,
                       @Query("sortOrder") sortOrder: Int?,
                       @Query("limit") limit: Int?,
                       @Query("offset") offset: Int?,
                       @Query("search") search: String?
    ): Observable<CourseListResponseModel>

    /**
     * DELETE by classId.
     */
    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    fun deleteBatchClass(@Header("x-access-token") accessToken: String?,
                         @Path("classId") classId: Int
    ): Observable<BaseResponseModel>

    /**
     * Token-only GET.
     */
    @GET("v2/notifications/landingPages")
    fun getLandingPages(@Header("x-access-token") accessToken: String?
    ): Observable<LandingScreenBaseResponseModel>

    /**
     * POST with a JSON body.
     */
    @POST("v2/course/storeEvent/track")
    fun trackStoreEvent(@Header("x-access-token") accessToken: String?,
                        @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Same response type as queryStoreTabs.
     */
    @POST("/cams/graph-api")
    fun queryStoreTabsCard(@Body request: JsonObject?): Observable<FetchStoreTabsResponseModel>

    /**
     * Root-relative POST.
     */
    @POST("/v2/course/feature/status/update")
    fun updateCourseFeatureStatus(@Header("x-access-token") accessToken: String?,
                                  @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * enquiryId fills the path; tutorId is optional.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    fun sendEnquiryMessageById(@Header("x-access-token") accessToken: String?,
                               @Path("enquiryId") enquiryId: Int,
                               @Query("tutorId") tutorId: Int?,
                               @Body body: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * POST returned as a Call.
     */
    @POST("v2/users/userTrack")
    fun trackUserActivity(@Header("x-access-token") accessToken: String?,
                  @Body body: JsonObject?
    ): Call<BaseResponseModel>

    /**
     * Call twin of updateNotification.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun updateNotificationCall(@Header("x-access-token") accessToken: String?,
                               @Path("notificationId") notificationId: String?,
                               @Body params: JsonObject?
    ): Call<BaseResponseModel>

    // students, parents, homework and profiles
    @Headers("Content-Type: application/json")
    @POST("v3/homework/{homeworkId}/approve")
    fun approveHomeworkStudents(@Header("x-access-token") accessToken: String?,
                                @Path("homeworkId") homeworkId: Int,
                                @Body params: JsonObject?): Observable<BaseResponseModel>

    // Course overview (the online overview of a course that its buyer sees)
    @GET("v2/course/overview/{courseId}")
    fun getCourseOverview(@Header("x-access-token") accessToken: String?,
                          @Path("courseId") courseId: Int,
                          @Query("isEnrolled") isEnrolled: Boolean
    ): Observable<GetOverviewModel>
}
