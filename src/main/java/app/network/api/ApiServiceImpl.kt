/*
 * Implements ApiService by handing each request to a proxy of that same ApiService interface,
 * which Retrofit builds on demand from one of the Retrofit instances supplied by the injected
 * NetworkSingleton. Methods call the same-named method on the proxy, so the HTTP verb, path,
 * headers and query names all come from ApiService's own annotations. The one choice made here is
 * which instance to use: main, query, chat, call, open, CMS, HMS, root or a timeout variant.
 * Return types pass straight through: Observables (imported as l) for most calls, Retrofit Calls,
 * one LiveData, and suspend functions returning a Response or a body. The class keeps no state
 * beyond network and catches nothing, so every failure reaches the caller through those return
 * types.
 */
package app.network.api

import androidx.lifecycle.LiveData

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
import co.classplus.app.data.network.NetworkSingleton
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

import app.network.api.resource.ApiResource

import com.google.gson.JsonObject as n_2

import io.reactivex.Observable as l

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Header

@Singleton
class ApiServiceImpl @Inject constructor(val network: NetworkSingleton) : ApiService {
    /**
     * Passes the six filters in the order token, limit, offset, search, userType, id. Each one is
     * nullable and reaches the proxy unchanged, so any defaulting of a missing limit or offset is
     * decided by ApiService's declaration or by the server, never here.
     */
    override fun getUsers(
        token: String?,
        limit: Int?,
        offset: Int?,
        search: String?,
        userType: String?,
        id: Int?
    ): l<DeleteUserApiModel> {
        // Retrofit's RxJava adapter returns a cold Observable. Building it here sends nothing, and
        // each subscription issues its own HTTP request, so subscribing twice calls the server
        // twice. The same holds for every Observable-returning method below.
        return network.getRetrofit().create(
            ApiService::class.java
        ).getUsers(token, limit, offset,search, userType, id)
    }
    /**
     * Only token is nullable. assignmentId is a plain Int, so callers must already hold a resolved
     * id before they can delete.
     */
    override fun deleteHomework(
        token: String?,
        assignmentId: Int
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).deleteHomework(token, assignmentId)
    }

    /**
     * There is no token parameter, so this method attaches no access token of its own. The request
     * target is whatever url string the caller passes, and that string may be null.
     */
    override fun deleteUrl(url: String?): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).deleteUrl(url)
    }

    /**
     * id is a String here, while most ids in this class are Int, so callers pass the identifier in
     * string form. data is the Gson body, sent as built.
     */
    override fun createBatchFolder(
        token: String?,
        id: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createBatchFolder(token, id, data)
    }

    /**
     * Goes through getQueryRetrofit, like the query-prefixed card lookups. It sends only the
     * payload: no token and, unlike many of those lookups, no uuid.
     */
    override fun queryItemYourScheduleCard(payload: n_2?): l<ItemYourScheduleCardResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryItemYourScheduleCard(payload)
    }

    /**
     * courseId is non-null, so a course detail cannot be requested without an id. Only token may
     * be null.
     */
    override fun getCourseDetail(
        token: String?,
        courseId: Int
    ): l<GetCourseDetailModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getCourseDetail(token, courseId)
    }

    /**
     * Card queries that take a uuid pass it after the body, in the order body, uuid. A positional
     * call that swaps the two compiles only if both are the right types, so keep this order.
     */
    override fun querySafetyNetCard(
        body: n_2?,
        uuid: String?
    ): l<SafetyNetBaseResponseModel> {
       // Uses the query instance, not the main one, even though the response is a card model like
       // those of the other queries.
       return network.getQueryRetrofit().create(
            ApiService::class.java
        ).querySafetyNetCard(body, uuid)
    }

    /**
     * courseId and data share one signature line, but the forwarded order is token, courseId,
     * data, so the attendance body is the third argument.
     */
    override fun markBatchAttendance(
        token: String?,
        courseId: Int,data: n_2?
    ): l<BaseResponseModel> {
                return network.getRetrofit().create(
            ApiService::class.java
        ).markBatchAttendance(token,courseId, data)
    }

    /**
     * Returns CardListResponse, the type shared with queryCourseCards, queryBatchCards,
     * queryCardsFeed and queryStudentCardsFeed. One parsing path covers all five results.
     */
    override fun queryProfileCards(payLoad: n_2?): l<CardListResponse> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryProfileCards(payLoad)
    }

    /**
     * Accepts a Gson JsonElement rather than a JsonObject, so an array or a primitive can be sent
     * as well as an object. id comes after the body and may be null.
     */
    override fun updateFeeStructure(
        token: String?,
        data: com.google.gson.JsonElement?,
        id: Int?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateFeeStructure(token, data, id)
    }

    /**
     * The caller's JsonObject goes through the main Retrofit unchecked. A malformed body only
     * shows up as an error delivered to the subscriber of the returned Observable.
     */
    override fun registerTutor(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).registerTutor(token, data)
    }

    /**
     * Takes an offset but no limit, and both userId and offset are required Ints. Each page
     * request therefore needs an explicit offset value.
     */
    override fun getAssignmentTabs(
        token: String?,
        userId: Int,
        offset: Int
    ): l<TabListResponseDataModel<AssignmentModel>> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getAssignmentTabs(token, userId, offset)
    }

    /**
     * notificationId is a nullable String, unlike the Int ids used for homework and assignments.
     * markNotificationRead takes the same pair.
     */
    override fun deleteNotification(
        token: String?,
        notificationId: String?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).deleteNotification(token, notificationId)
    }

    /**
     * key is forwarded as a nullable String after token. The response is parsed into
     * BatchSettingsModel.
     */
    override fun getBatchSettings(
        token: String?,
        key: String?
    ): l<BatchSettingsModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchSettings(token, key)
    }

    /**
     * userId is required and data may be null. The order is token, userId, data, whereas
     * updateProfileForUser places its id after the body.
     */
    override fun updateUserDetails(
        token: String?,
        userId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateUserDetails(token, userId, data)
    }

    /**
     * Uses getChatRetrofit, the instance shared by the conversation and chat methods, rather than
     * the main Retrofit.
     */
    override fun getReportMeta(token: String?): l<ReportConversationModel> {
        return network.getChatRetrofit().create(
            ApiService::class.java
        ).getReportMeta(token)
    }

    /**
     * Event creation goes through the main Retrofit. updateTutorEvent sends the same
     * token-and-body pair, and deleteTutorEvent takes an Int id instead.
     */
    override fun createTutorEvent(token: String?, data: n_2?): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createTutorEvent(token, data)
    }

    /**
     * Same payload-only shape as queryStudentCouponsList, and both return CouponStudentBaseModel.
     */
    override fun queryStudentCoupons(payLoad: n_2?): l<CouponStudentBaseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryStudentCoupons(payLoad)
    }

    /**
     * templateId is the only non-null String. orgId and templateType may be null and are forwarded
     * as given.
     */
    override fun getVideoTemplate(
        token: String?,
        templateId: String,
        orgId: String?,
        templateType: String?
    ): l<GrowVideoTemplateFormModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getVideoTemplate(token, templateId, orgId, templateType)
    }

    /**
     * videoId is a required String here, whereas updateVideo takes its videoId as a nullable Int.
     */
    override fun deleteMarketingVideo(
        token: String?,
        videoId: String
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).deleteMarketingVideo(token, videoId)
    }

    /**
     * Payload-only query on the query instance. It shares CardListResponse with the other
     * card-list queries.
     */
    override fun queryCourseCards(payload: n_2?): l<CardListResponse> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryCourseCards(payload)
    }

    /**
     * The only method routed through getHmsRetrofit, so the token and JSON body go to that
     * instance rather than the main one.
     */
    override fun joinHmsSession(token: String?, jsonObject: n_2?):
            l<JoinHMSSessionResponseModel> {
        return network.getHmsRetrofit().create(
            ApiService::class.java
        ).joinHmsSession(token, jsonObject)
    }

    /**
     * All three filters are nullable. getTutorBatchesWithTutor adds a limit to the same three and
     * returns the same BatchBaseListModel.
     */
    override fun getTutorBatches(token: String?, type: String?, tutorId: Int?): l<BatchBaseListModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getTutorBatches(token, type, tutorId)
    }

    /**
     * lastMessageId is nullable and forwarded after conversationId. The request uses the chat
     * instance, like the other conversation calls.
     */
    override fun getConversationMessages(
        token: String?,
        conversationId: String?,
        lastMessageId: String?
    ): l<ConversationMessagesResponse> {
        // getChatRetrofit again, so any setup specific to that instance applies to message
        // fetching as well.
        return network.getChatRetrofit().create(
            ApiService::class.java
        ).getConversationMessages(token, conversationId, lastMessageId)
    }

    /**
     * There is no id parameter, so whatever identifies the folders to delete must be inside data.
     */
    override fun deleteFolders(token: String?, data: n_2?): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).deleteFolders(token, data)
    }

    /**
     * The body goes through the main Retrofit and comes back as SignedPayloadResponse.
     * getPaymentGateways and getPaymentGatewaysList return GatewaysPayloadResponse instead.
     */
    override fun createSignedPayload(token: String?, body: n_2?): l<SignedPayloadResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createSignedPayload(token,body)
    }

    /**
     * batchCode is a nullable String and folderItemId a required Int, forwarded in that order
     * after token.
     */
    override fun deleteBatchResource(
        token: String?,
        batchCode: String?,
        folderItemId: Int
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .deleteBatchResource(token, batchCode, folderItemId)
    }

    /**
     * Payload then uuid, both nullable, through getQueryRetrofit, with the response parsed into
     * WebViewBaseResponseModel.
     */
    override fun queryWebViewCard(payLoad: n_2?, uuid: String?): l<WebViewBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryWebViewCard(payLoad, uuid)
    }

    /**
     * Every parameter is non-null and no token is taken, so the caller needs no access token to
     * make this request. It uses getOpenRetrofit, the instance also used by getForceUpdate.
     */
    override fun getOrgLoginSettings(
        appCountryCode: String,
        appTimeZone: String,
        isIdentification: Int,
        orgCode: String
    ): l<OrgSettingsResponse> {
        // observeOrgSettings takes the same four arguments but uses the main Retrofit and returns
        // LiveData instead.
        return network.getOpenRetrofit().create(
            ApiService::class.java
        ).getOrgLoginSettings(appCountryCode, appTimeZone, isIdentification, orgCode)
    }

    /**
     * batchCode and data are both nullable and forwarded after token. The removed items are
     * identified only through these two values.
     */
    override fun deleteResourcesBatch(
        token: String?,
        batchCode: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).deleteResourcesBatch(token, batchCode, data)
    }

    /**
     * enquiryId is required and userId is a nullable trailing argument. updateEnquiryActivity
     * takes the same values plus a required activityId.
     */
    override fun createEnquiryActivity(
        token: String?,
        enquiryId: Int,
        body: n_2?,
        userId: Int?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createEnquiryActivity(token, enquiryId, body, userId)
    }

    /**
     * homeworkId and batchId are both required Ints. getStudentHomework returns the same
     * AssignmentStudentDetailModel but takes a nullable studentId instead of a batchId.
     */
    override fun getStudentHomeworkDetail(
        token: String?,
        homeworkId: Int,
        batchId: Int
    ): l<AssignmentStudentDetailModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getStudentHomeworkDetail(token, homeworkId, batchId)
    }

    /**
     * studentId is a required Int and categoryId a nullable String, forwarded in that order.
     */
    override fun getStudentBatchDetails(
        token: String?,
        studentId: Int,
        categoryId: String?
    ): l<StudentDetailsModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getStudentBatchDetails(token, studentId, categoryId)
    }

    /**
     * Token-only request through the main Retrofit. getCoursesTabData takes a contentType and a
     * pageIdx instead.
     */
    override fun getCoursesTabList(token: String?): l<TabsListModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getCoursesTabList(token)
    }

    /**
     * Seven arguments are forwarded in declaration order. pageIdx and pageSize are required Ints,
     * while batchId, packageId and category may be null. Swapping pageIdx and pageSize still
     * compiles, so call sites must keep this order.
     */
    override fun getCourseContent(
        token: String?,
        batchId: Int?,
        pageIdx: Int,
        pageSize: Int,
        contentType: String?,
        packageId: Int?,
        category: Int?
    ): l<GetBatchContentModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getCourseContent(token, batchId, pageIdx, pageSize, contentType, packageId, category)
    }

    /**
     * queryShareCard2 and queryShareCard3 share this signature and response type. They differ only
     * in which ApiService method they call.
     */
    override fun queryShareCard(payLoad: n_2?, uuid: String?): l<ShareCardBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryShareCard(payLoad, uuid)
    }

    /**
     * tutorId is nullable and follows batchCode. getBatchOverviewByCode returns the same
     * BatchDetailResponseModel<BatchList> without a tutorId.
     */
    override fun getBatchOverview(
        token: String?,
        batchCode: String?,
        tutorId: Int?
    ): l<BatchDetailResponseModel<BatchList>> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchOverview(token, batchCode, tutorId)
    }

    /**
     * folderId is a required Int. The result is a FolderDetailModel from the main Retrofit.
     */
    override fun getFolderDetail(token: String?, folderId: Int): l<FolderDetailModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getFolderDetail(token, folderId)
    }

    /**
     * Nullable payload and uuid through the query instance, parsed as
     * ContentCarouselBaseResponseModel.
     */
    override fun queryContentCarousel(
        payLoad: n_2?,
        uuid: String?
    ): l<ContentCarouselBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryContentCarousel(payLoad, uuid)
    }

    /**
     * batchId is a nullable String here, while getBatchHomeworks takes batchId as a required Int,
     * so the two cannot share one variable without conversion.
     */
    override fun getBatchTestStudents(
        token: String?,
        batchId: String?,
        testId: Int?
    ): l<StudentsArrayModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchTestStudents(token, batchId, testId)
    }

    /**
     * Observable registration through the main Retrofit. unregisterDevice is a Call on
     * getCallRetrofit, and unregisterDevices sends a token and body as an Observable.
     */
    override fun registerDevice(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).registerDevice(token, data)
    }

    /**
     * Paging comes last as offset then limit, both nullable, after the required enquiryId and the
     * optional activityId.
     */
    override fun getEnquiryHistory(token: String?, enquiryId: Int, activityId: Int?,
                                    offset: Int?, limit: Int?): l<EnquiryHistoryList> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getEnquiryHistory(token, enquiryId, activityId, offset, limit)
    }

    /**
     * Returns ArchiveBatchesResponse rather than the BaseResponseModel that most write calls here
     * use.
     */
    override fun archiveBatches(
        token: String?,
        body: n_2?
    ): l<ArchiveBatchesResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).archiveBatches(token,body)
    }

    /**
     * No path id is passed, only token and body, so the body alone identifies the attachments.
     */
    override fun deleteAttachments(
        token: String?,
        body: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).deleteAttachments(token,body)
    }

    /**
     * Returns FetchCardsResponseModel, unlike the CardListResponse of the feed queries, and sends
     * neither token nor uuid.
     */
    override fun queryCards(payLoad: n_2?): l<FetchCardsResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryCards(payLoad)
    }

    /**
     * Goes through getChatRetrofit, whereas getTutorBatchesById returns the same GetBatchesModel
     * through the main instance.
     */
    override fun getChatBatchList(token: String?, userId: Int): l<GetBatchesModel> {
        return network.getChatRetrofit().create(
            ApiService::class.java
        ).getChatBatchList(token, userId)
    }

    /**
     * Nullable payload and uuid forwarded to the query instance, parsed as
     * CourseFeedbackBaseResponseModel.
     */
    override fun queryCourseFeedbackCard(
        payLoad: n_2?,
        uuid: String?
    ): l<CourseFeedbackBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryCourseFeedbackCard(payLoad, uuid)
    }

    /**
     * Returns a raw Gson JsonObject instead of a typed model, so callers read fields by name and
     * must handle absent ones themselves.
     */
    override fun getUserDetails(token: String?): l<n_2> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getUserDetails(token)
    }

    /**
     * Token and body only, through the main Retrofit.
     */
    override fun markMultipleAppDownloads(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).markMultipleAppDownloads(token, data)
    }

    /**
     * Returns NewAddedTagModel rather than a bare BaseResponseModel. getTags reads tags back with
     * folder, category and level filters.
     */
    override fun createTag(
        token: String?,
        body: n_2?
    ): l<NewAddedTagModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createTag(token, body)
    }

    /**
     * Arguments are limit then offset. getCourseStudents takes offset before limit, so copy the
     * order from each signature rather than from a neighbouring method.
     */
    override fun getCredits(token: String?, limit: Int, offset: Int): l<CreditsModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getCredits(token, limit, offset)
    }

    /**
     * Same shape as completeHomework: token, a required Int id, then a nullable body.
     */
    override fun resubmitHomework(
        token: String?,
        assignmentId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).resubmitHomework(token, assignmentId, data)
    }

    /**
     * getEnquirySubjects and getTutor also return GetTutorResponse from the main Retrofit with
     * only a token.
     */
    override fun getEnquirySources(token: String?): l<GetTutorResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getEnquirySources(token)
    }

    /**
     * The Call form of refreshAccessToken: it uses getCallRetrofit and takes only the JsonObject,
     * with no token. A Retrofit Call sends nothing until execute() runs it on the calling thread
     * or enqueue() runs it with a callback. It can run only once, and clone() gives a fresh copy
     * for a retry.
     */
    override fun refreshAccessTokenCall(jsonObject: n_2?): Call<AuthTokenModel> {
        return network.getCallRetrofit().create(
            ApiService::class.java
        ).refreshAccessTokenCall(jsonObject)
    }

    /**
     * contentType is a required Int here, whereas getCourseContent receives a contentType as a
     * nullable String.
     */
    override fun getCoursesTabData(
        token: String?,
        contentType: Int,
        pageIdx: Int
    ): l<CoursesTabResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getCoursesTabData(token, contentType, pageIdx)
    }

    /**
     * Payload-only query returning CouponListingBaseModel.
     */
    override fun queryCouponListing(payLoad: n_2?): l<CouponListingBaseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryCouponListing(payLoad)
    }

    /**
     * batchId is a required Int between token and data, and the result is
     * CreateHomeworkResponseModel rather than a plain status.
     */
    override fun createHomework(token: String?, batchId: Int, data: n_2?): l<CreateHomeworkResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createHomework(token, batchId, data)
    }

    /**
     * Returns VerifyOtpEmailResponseModel. verifyEmail, which takes an email string instead of a
     * body, returns VerifyEmailResponseModel.
     */
    override fun updateVerifiedEmail(
        token: String?,
        data: n_2?
    ): l<VerifyOtpEmailResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateVerifiedEmail(token, data)
    }

    /**
     * Same response type as getCourseTabList, which keys by a nullable Int courseId instead of a
     * batchCode string.
     */
    override fun getBatchTabsOrder(token: String?, batchCode: String?): l<BatchTabsOrderSettings> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchTabsOrder(token, batchCode)
    }

    /**
     * getBatchDetailsByTutor returns the same TotalBatchesModel but takes a batchCode and an Int?
     * named override instead of a tutorId.
     */
    override fun getBatchDetails(
        token: String?,
        tutorId: Int?
    ): l<TotalBatchesModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchDetails(token, tutorId)
    }

    /**
     * postBatchTestStats, updateBatchTestStats, updateTestStats and createTestStats all send a
     * token and body through the main Retrofit. They differ only in the ApiService method called.
     */
    override fun postBatchTestStats(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).postBatchTestStats(token, data)
    }

    /**
     * Returns PublishUnpublishResponseModel, while updateCourseFeatureStatus, with the same
     * token-and-body shape, returns BaseResponseModel.
     */
    override fun updateCourseStatus(
        token: String?,
        data: n_2?
    ): l<PublishUnpublishResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateCourseStatus(token, data)
    }

    /**
     * Returns NameIdModel, the type that createBatchSubject, getBatchSubjects and several other
     * lookups also return.
     */
    override fun createCourseSubcategory(token: String?, data: n_2?): l<NameIdModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createCourseSubcategory(token, data)
    }

    /**
     * updateProfileForUser is the variant that adds a required Int id after the body.
     * updateTutorProfile has this same two-argument shape.
     */
    override fun updateProfile(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateProfile(token, data)
    }

    /**
     * Returns SmsRechargeResponseModel, whereas createSmsRecharge, with identical arguments,
     * returns BaseResponseModel.
     */
    override fun rechargeSms(token: String?, data: n_2?): l<SmsRechargeResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).rechargeSms(token, data)
    }

    /**
     * studentId is a nullable String here, unlike the required Int studentId of
     * removeParentFromStudent.
     */
    override fun updateParentToStudent(token: String?, studentId: String?, data: n_2?): l<AddStudentErrorModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateParentToStudent(token, studentId, data)
    }

    /**
     * Paging is offset then limit, both required, and type is a nullable Int forwarded last.
     * getConversationListBySearch inserts a search string before type.
     */
    override fun getConversationList(
        token: String?,
        offset: Int,
        limit: Int,
        type: Int?
    ): l<ConversationModelV2> {
        return network.getChatRetrofit().create(
            ApiService::class.java
        ).getConversationList(token, offset, limit, type)
    }

    /**
     * Nullable payload and uuid to the query instance, parsed as GamesCardResposeModel.
     */
    override fun queryGamesCard(payLoad: n_2?, uuid: String?): l<GamesCardResposeModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryGamesCard(payLoad, uuid)
    }

    /**
     * Token-only request through the main Retrofit, parsed as TermsAndConditionResponseModel.
     */
    override fun getBankTerms(token: String?): l<TermsAndConditionResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBankTerms(token)
    }

    /**
     * Unlike most writes here, the body is a non-null typed ReportAbusiveChat object rather than a
     * JsonObject, so its serialization depends on the chat Retrofit's converter.
     */
    override fun reportConversation(token: String?, reportChat: ReportAbusiveChat): l<BaseResponseModel> {
        return network.getChatRetrofit().create(
            ApiService::class.java
        ).reportConversation(token, reportChat)
    }

    /**
     * sessionId is nullable here, while endLiveSession requires a non-null sessionId.
     */
    override fun deleteLiveSession(
        token: String?,
        sessionId: Int?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).deleteLiveSession(token, sessionId, data)
    }

    /**
     * Two required Ints, id then studentId. Swapping them still compiles and would target a
     * different record.
     */
    override fun updateHomeworkStatus(
        token: String?,
        id: Int,
        studentId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateHomeworkStatus(token, id, studentId, data)
    }

    /**
     * Same leading arguments as getUsers without the trailing id, and it returns
     * AllStudentsResponse instead.
     */
    override fun getStudentUsers(
        token: String?, limit: Int?, offset: Int?, search: String?,
        userType: String?
    ): l<AllStudentsResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getStudentUsers(token, limit, offset, search, userType)
    }

    /**
     * Sends only the body, with no token, through the main Retrofit.
     */
    override fun createUserLead(
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createUserLead(data)
    }

    /**
     * The Call form of verifyUser: the same body, but run through getCallRetrofit and returning
     * Call<JsonObject>, which runs at most once unless cloned.
     */
    override fun verifyUserCall(body: n_2?): Call<n_2> {
        return network.getCallRetrofit().create(
            ApiService::class.java
        ).verifyUserCall(body)
    }

    /**
     * Returns LiveData<ApiResource<OrgSettingsResponse>> rather than an Observable. It uses the
     * main Retrofit, unlike getOrgLoginSettings, which takes the same four arguments on
     * getOpenRetrofit.
     */
    override fun observeOrgSettings(
        appCountryCode: String,
        appTimeZone: String,
        isIdentification: Int,
        orgCode: String
    ): LiveData<ApiResource<OrgSettingsResponse>> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).observeOrgSettings(appCountryCode, appTimeZone, isIdentification, orgCode)
    }

    /**
     * Like updateFeeStructure, it accepts a JsonElement, so the body need not be an object. It
     * returns FeeStructurePostModel.
     */
    override fun createFeeStructure(
        token: String?,
        data: com.google.gson.JsonElement?,
        id: Int?
    ): l<FeeStructurePostModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createFeeStructure(token, data, id)
    }

    /**
     * action is a required Int forwarded before the body. removeBatchCoowner has exactly this
     * signature.
     */
    override fun updateCourseCoowner(
        token: String?,
        action: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateCourseCoowner(token, action, data)
    }

    /**
     * No token: the retry sends only the body, as generateOtp does, and both return GenerateOtp.
     */
    override fun retryOtp(data: n_2?): l<GenerateOtp> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).retryOtp(data)
    }

    /**
     * id is a nullable String and data the body, forwarded after token in that order.
     */
    override fun updateBatchPermissions(
        token: String?,
        id: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateBatchPermissions(token, id, data)
    }

    /**
     * Eight arguments are forwarded in declaration order. Every filter string is nullable, so
     * unset filters travel as null rather than as empty strings.
     */
    override fun getFilteredAssignmentTabs(
        token: String?,
        tutorId: Int,
        offset: Int,
        batchIds: String?,
        startDate: String?,
        endDate: String?,
        studentId: String?,
        subjectId: String?
    ): l<TabListResponseDataModel<AssignmentModel>> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getFilteredAssignmentTabs(
            token,
            tutorId,
            offset,
            batchIds,
            startDate,
            endDate,
            studentId,
            subjectId
        )
    }

    /**
     * The parameter named override is a soft keyword used as an identifier, which Kotlin allows.
     * Here it is Boolean?, whereas getBatchDetailsByTutor declares its override as Int?.
     */
    override fun getOnlineBatchOverview(
        token: String?,
        batchId: Int?,
        override: Boolean?,
        appType: Int?
    ): l<GetOverviewModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getOnlineBatchOverview(token, batchId, override, appType)
    }

    /**
     * Returns AddCoownerResponseV2, not the BaseResponseModel of removeBatchCoowner.
     */
    override fun addBatchCoowner(
        token: String?,
        batchCode: String?,
        data: n_2?
    ): l<AddCoownerResponseV2> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).addBatchCoowner(token, batchCode, data)
    }

    /**
     * folderId, categories and level are all nullable and forwarded in that order.
     */
    override fun getTags(
        token: String?,
        folderId: Int?,
        categories: String?,
        level: Int?
    ): l<TagsListModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getTags(token, folderId, categories, level)
    }

    /**
     * Shares its signature with updateCourseCoowner: token, a required action Int, then a body.
     */
    override fun removeBatchCoowner(
        token: String?,
        action: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).removeBatchCoowner(token, action, data)
    }

    override fun getTutorBatchDetails(@Header("x-access-token") token: String?): l<BatchListModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getTutorBatchDetails(token)
    }

    /**
     * Returns CourseListingResponse from the query instance, with no uuid.
     */
    override fun queryStoreCard(
        payLoad: n_2?
    ): l<CourseListingResponse> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryStoreCard(payLoad)
    }

    /**
     * Token-only request, parsed as BottomTabsResponse.
     */
    override fun getBottomTabs(
        token: String?
    ): l<BottomTabsResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBottomTabs(token)
    }

    /**
     * A suspend function, so calling it performs the request inside the caller's coroutine.
     * Because it returns Response, a non-2xx status comes back as an unsuccessful Response, while
     * I/O failures still throw. It is the only method using getRetrofitWithTimeout, called with 3.
     */
    override suspend fun getHmsStreamUrl(
        token: String?,
        jsonObject: n_2?
    ): Response<HmsStreamUrlResponse> {
        return network.getRetrofitWithTimeout(3).create(
            ApiService::class.java
        ).getHmsStreamUrl(token, jsonObject)
    }

    /**
     * Returns a Call, so callers choose between execute() and enqueue() and can run it once.
     * getBatchAnnouncements reads announcements back as the same NoticeHistoryModel.
     */
    override fun createAnnouncement(
        token: String?,
        batchCode: String?,
        jsonObject: n_2?
    ): Call<NoticeHistoryModel> {
        return network.getCallRetrofit().create(
            ApiService::class.java
        ).createAnnouncement(token, batchCode, jsonObject)
    }

    /**
     * Returns AddStudentErrorModel, as updateParentToStudent does.
     */
    override fun addBatchStudents(
        token: String?,
        batchCode: String?,
        data: n_2?
    ): l<AddStudentErrorModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).addBatchStudents(token, batchCode, data)
    }

    /**
     * offset comes before limit here, and packageId is required. Only token and search may be
     * null.
     */
    override fun getCourseStudents(
        token: String?,
        offset: Int,
        limit: Int,
        packageId: Int,
        search: String?
    ): l<StudentListModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getCourseStudents(
            token,
            offset,
            limit,
            packageId,
            search
        )
    }

    /**
     * Returns a raw JsonObject and sends no token.
     */
    override fun registerUser(payload: n_2?): l<n_2> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).registerUser(payload)
    }

    /**
     * Takes a typed AddShipmentAddressModel instead of a JsonObject, with a nullable studentId.
     * addStudentAddress omits the studentId.
     */
    override fun updateStudentAddress(
        token: String?, studentId: Int?,
        addShipmentAddressModel: AddShipmentAddressModel
    ): l<ShipmentAddressResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateStudentAddress(token, studentId, addShipmentAddressModel)
    }

    /**
     * Token and body only, through the main Retrofit.
     */
    override fun createDocument(token: String?, jsonObject: n_2?): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createDocument(token,jsonObject)
    }

    /**
     * limit is a nullable String, while offset and subjectId are required Ints.
     * fetchHomeworkListV2 takes the same values plus an optional tutorId.
     */
    override fun getBatchHomeworks(
        token: String?,
        batchId: Int,
        offset: Int,
        subjectId: Int,
        limit: String?
    ): l<HomeworkListModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchHomeworks(token, batchId,offset,subjectId, limit)
    }

    /**
     * batchCode is a required String. getVideoStatusByType replaces it with a type string and an
     * Int parentId.
     */
    override fun getVideoStatus(
        token: String?,
        itemId: String?,
        batchCode: String
    ): l<ResourceStatusResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getVideoStatus(token, itemId, batchCode)
    }

    /**
     * Both ids are required Ints, studentId first. Reversing them still compiles.
     */
    override fun removeParentFromStudent(token: String?, studentId: Int,
                                          parentId:Int) : l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).removeParentFromStudent(token, studentId, parentId)
    }

    /**
     * coOwnerType is a required Int here, whereas getCustomerFeedbackQuestion has a nullable
     * String parameter of the same name.
     */
    override fun getCourseCoowners(
        token: String?,
        coOwnerType: Int,
        offset: Int,
        limit: Int,
        search: String?
    ): l<AllFacultiesResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getCourseCoowners(token, coOwnerType, offset, limit, search)
    }

    /**
     * Call-based, through getCallRetrofit. The caller runs it once to get an UploadResponseModel.
     * getS3SignedProfileUrl is the token-less counterpart returning UploadResponseModelProfile.
     */
    override fun getS3SignedUrl(
        token: String?,
        body: n_2?
    ): Call<UploadResponseModel> {
        return network.getCallRetrofit().create(
            ApiService::class.java
        ).getS3SignedUrl(token, body)
    }

    /**
     * coOwnerType is a nullable String here, forwarded after token.
     */
    override fun getCustomerFeedbackQuestion(
        token: String?,
        coOwnerType: String?
    ): l<CustomerFeedbackResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getCustomerFeedbackQuestion(token, coOwnerType)
    }

    /**
     * batchCode and studentId are both nullable.
     */
    override fun getStudentBatchDashboard(token: String?,
                                        batchCode: String?, studentId: Int?
    ): l<StudentBatchTestModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getStudentBatchDashboard(token, batchCode, studentId)
    }

    /**
     * Like deleteUrl, putUrl and getUrl, only the url string is passed and there is no token
     * parameter.
     */
    override fun postUrl(url: String?): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).postUrl(url)
    }

    /**
     * sessionId is required and tutorId optional. endLiveClass adds a body to the same three
     * values and returns EndLiveClassResponseModel.
     */
    override fun endLiveSession(
        token: String?,
        sessionId: Int,
        tutorId: Int?
    ): l<SessionEndResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).endLiveSession(token, sessionId, tutorId)
    }

    /**
     * Call-based, through getCallRetrofit. unregisterDevices sends the same token and body as an
     * Observable on the main Retrofit.
     */
    override fun unregisterDevice(token: String?, data: n_2?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(
            ApiService::class.java
        ).unregisterDevice(token, data)
    }

    /**
     * Nine arguments are forwarded in declaration order. limit comes before offset, and endDate
     * sits after rankParam and criteriaParam rather than next to startDate, so positional call
     * sites must follow this order exactly.
     */
    override fun getPerformanceTab(
        token: String?,
        limit: Int,
        offset: Int,
        packageId: Int,
        startDate: String?,
        rankParam: String?,
        criteriaParam: String?,
        endDate: String?,
        subjectId: String?
    ): l<PerformanceResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getPerformanceTab(token, limit, offset, packageId, startDate, rankParam,
            criteriaParam, endDate, subjectId)
    }

    /**
     * userId then packageId, both required Ints. Swapping them compiles.
     */
    override fun getInfoTab(
        token: String?,
        userId: Int,
        packageId: Int
    ): l<InfoResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getInfoTab(token, userId, packageId)
    }

    /**
     * Returns NameIdModel, as createCourseSubcategory does.
     */
    override fun createBatchSubject(
        token: String?,
        data: n_2?
    ): l<NameIdModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createBatchSubject(token, data)
    }

    /**
     * Nullable payload and uuid to the query instance, parsed as EmptyResourceBaseResponseModel.
     */
    override fun queryEmptyResourceCard(
        payLoad: n_2?,
        uuid: String?
    ): l<EmptyResourceBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryEmptyResourceCard(payLoad, uuid)
    }

    /**
     * offset and limit are required Ints in that order, and keyword may be null.
     */
    override fun getBatchAnnouncements(
        token: String?,
        batchId: String?,
        offset: Int,
        limit: Int,
        keyword: String?
    ): l<NoticeHistoryModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchAnnouncements(token, batchId, offset, limit, keyword)
    }

    /**
     * id is nullable and sits between token and the body.
     */
    override fun createResource(
        token: String?,
        id: Int?,
        jsonObject: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createResource(token, id, jsonObject)
    }

    /**
     * Returns CategoryPostResponseModel. getOrgCategories reads categories back by tag.
     */
    override fun mapOrgCategory(
        token: String?,
        body: n_2?
    ): l<CategoryPostResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).mapOrgCategory(token, body)
    }

    /**
     * Payload-only query returning CouponRedemptionBaseModel.
     */
    override fun queryCouponRedemption(payLoad: n_2?): l<CouponRedemptionBaseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryCouponRedemption(payLoad)
    }

    /**
     * addEnquiryCaretakersMultiple has the same signature but calls a different ApiService method.
     */
    override fun addEnquiryCaretakers(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).addEnquiryCaretakers(token, data)
    }

    /**
     * Routed through getQueryRetrofit even though it carries a token; the other query-instance
     * methods send only a payload and sometimes a uuid. api_key keeps its snake_case name.
     */
    override fun getJwSignedUrl(token: String?, api_key: String?, mediaId: String?): l<JWSignatureData> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).getJwSignedUrl(token, api_key, mediaId)
    }
    /**
     * Eight arguments. offset and limit are required and come last, after the optional level, tags
     * and search.
     */
    override fun getCourses(
        token: String?,
        orgCode: String?,
        json: String?,
        level: Int?,
        tags: String?,
        search: String?,
        offset: Int,
        limit: Int
    ): l<CourseListModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getCourses(token, orgCode, json, level, tags, search, offset, limit)
    }

    /**
     * Token and body through the main Retrofit. getGradeStats reads the values back as
     * GradeResponse.
     */
    override fun updateGradeStats(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateGradeStats(token, data)
    }

    /**
     * packageId is a required Int, and only a status model comes back.
     */
    override fun acceptCourseUpdates(
        token: String?,
        packageId: Int
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).acceptCourseUpdates(token, packageId)
    }

    /**
     * The Observable counterpart of the Call-based unregisterDevice, sent through the main
     * Retrofit.
     */
    override fun unregisterDevices(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).unregisterDevices(token, data)
    }

    /**
     * Same arguments as addEnquiryCaretakers, with a different ApiService target.
     */
    override fun addEnquiryCaretakersMultiple(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).addEnquiryCaretakersMultiple(token, data)
    }

    /**
     * Token and body only, through the main Retrofit.
     */
    override fun notifyRecommendedCourse(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).notifyRecommendedCourse(token, data)
    }

    /**
     * url is a nullable String forwarded between token and body. updateNotificationCall is the
     * Call-returning form with the same three arguments.
     */
    override fun updateNotification(
        token: String?,
        url: String?,
        body: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateNotification(token, url, body)
    }

    /**
     * selectionType is an optional Int after the body. updateFeeRecord has the same signature and
     * returns the same FeeRecordResponse.
     */
    override fun createFeeRecord(
        token: String?,
        body: n_2?,
        selectionType: Int?
    ): l<FeeRecordResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createFeeRecord(token, body, selectionType)
    }

    /**
     * userIds is one nullable String, not a list, so it is forwarded as a single value.
     */
    override fun deleteUsers(token: String?, userIds: String?): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).deleteUsers(token, userIds)
    }

    /**
     * limit comes before offset here, followed by the nullable keyword and filter.
     */
    override fun getHomeworkStudents(
        token: String?,
        assignmentId: Int,
        limit: Int,
        offset: Int,
        keyword: String?,
        filter: String?
    ): l<AssignmentStudentModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getHomeworkStudents(token, assignmentId, limit, offset,keyword, filter)
    }

    /**
     * Same pair of arguments as deleteNotification, with a different ApiService target.
     */
    override fun markNotificationRead(
        token: String?,
        notificationId: String?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).markNotificationRead(token, notificationId)
    }

    /**
     * Adds a nullable limit to the three filters of getTutorBatches and keeps their order.
     */
    override fun getTutorBatchesWithTutor(
        token: String?,type: String?, tutorId: Int?, limit: Int?
    ): l<BatchBaseListModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getTutorBatchesWithTutor(token,type, tutorId, limit)
    }

    /**
     * Token and body only. deleteAttachments removes items with the same shape.
     */
    override fun createAttachment(token: String?, data: n_2?): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createAttachment(token, data)
    }

    /**
     * Token-only request, parsed as SmsDetailsModel.
     */
    override fun getSmsDetails(token: String?): l<SmsDetailsModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getSmsDetails(token)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryCarouselWithText(
        payLoad: n_2?,
        uuid: String?
    ): l<CarouselCardsWithTextBaseResponseModel> {
        return network.getQueryRetrofit().create(ApiService::class.java)
            .queryCarouselWithText(payLoad, uuid)
    }

    /**
     * Routed through getCmsRetrofit, which evaluateTest, getTestInstructions and getTestSolutions
     * also use.
     */
    override fun startTest(
        token: String?,
        body: n_2?
    ): l<TestGetResponse> {
        return  network.getCmsRetrofit().create(
            ApiService::class.java
        ).startTest(token,body)
    }

    /**
     * Six arguments: batchCode as String?, then status, testType, batchId and id, all nullable and
     * in that order.
     */
    override fun getBatchTests(
        token: String?,
        batchCode: String?,
        status: Int?,
        testType: String?,
        batchId: Int?, id: Int?
    ): l<BatchTestModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchTests(token,batchCode,status,testType,batchId, id)
    }

    /**
     * batchCode is a nullable String between token and body, and the response is
     * AddFacultyContactsModel.
     */
    override fun addBatchFacultyContacts(
         token: String?,
        batchCode: String?,
        data: n_2?
    ): l<AddFacultyContactsModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).addBatchFacultyContacts(token, batchCode,data)
    }

    /**
     * Payload-only, returning the shared CardListResponse.
     */
    override fun queryBatchCards(payLoad: n_2?): l<CardListResponse> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryBatchCards(payLoad)
    }

    /**
     * Same payload-only shape and response type as queryCouponDetails.
     */
    override fun queryCouponBase(payLoad: n_2?): l<CouponBaseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryCouponBase(payLoad)
    }

    /**
     * Token-only request returning ResourceInfoResponse.
     */
    override fun getStudentAddress(
        token: String?
    ): l<ResourceInfoResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getStudentAddress(token)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryPaymentCarousel(
        payLoad: n_2?,
        uuid: String?
    ): l<PaymentCarouselBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryPaymentCarousel(payLoad, uuid)
    }

    /**
     * Returns CourseListModel, like getCourses and getCoursesWithFilters, but the url argument is
     * passed along with the token.
     */
    override fun getCoursesByUrl(
        token: String?,
        url: String?
    ): l<CourseListModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getCoursesByUrl(token, url)
    }

    /**
     * Token and payload through the main Retrofit.
     */
    override fun editCourse(token: String?, payload: n_2?): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).editCourse(token, payload)
    }

    /**
     * The only method that uses getRootRetrofit.
     */
    override fun getRootFormat(json: String): l<n_2> {
        return network.getRootRetrofit().create(
            ApiService::class.java
        ).getRootFormat("json")
    }

    /**
     * courseId is a nullable String here, not the Int used by getCourseDetail.
     */
    override fun getRecommendedCourses(token: String?, courseId: String?): l<BaseBundleModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getRecommendedCourses(token, courseId)
    }

    /**
     * folderId is nullable. It returns FreeResourceV2ApiModel, as createResourceV2 and
     * addStudentResource do.
     */
    override fun createVideoFolder(
        token: String?,
        folderId: Int?,
        data: n_2?
    ): l<FreeResourceV2ApiModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createVideoFolder(token, folderId, data)
    }

    /**
     * Conversation contacts go through the main Retrofit, not getChatRetrofit like the other
     * conversation methods.
     */
    override fun getConversationContacts(
        token: String?
    ): l<ChatContactApiModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getConversationContacts(token)
    }

    /**
     * sendEnquiryMessageById is the variant that adds a required enquiryId and an optional userId.
     */
    override fun sendEnquiryMessage(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).sendEnquiryMessage(token, data)
    }

    /**
     * Payload-only query returning ListingResponse.
     */
    override fun queryModuleCard(
        payLoad: n_2?
    ): l<ListingResponse> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryModuleCard(payLoad)
    }

    /**
     * batchId and limit are both required Ints.
     */
    override fun getBatchSubjects(
        token: String?, batchId: Int, limit: Int
    ): l<NameIdModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchSubjects(token, batchId, limit)
    }

    /**
     * status is a required Int, and itemCode may be null.
     */
    override fun updateItemStatus(
        token: String?,
        itemCode: String?,
        status: Int
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateItemStatus(token, itemCode, status)
    }

    /**
     * The Observable form of verifyUserCall, on the main Retrofit, returning a raw JsonObject.
     */
    override fun verifyUser(data: n_2?): l<n_2> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).verifyUser(data)
    }

    /**
     * courseId is required and tutorId optional, with required offset then limit at the end.
     */
    override fun getUpcomingLiveClasses(
        token: String?,
        courseId: Int,
        tutorId: Int?,
        offset: Int,
        limit: Int
    ): l<UpcomingListResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getUpcomingLiveClasses(token, courseId, tutorId, offset, limit)
    }

    /**
     * courseId is required, and the result is TestLinkModel.
     */
    override fun getTestAppearLink(
        token: String?,
        courseId: Int
    ): l<TestLinkModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getTestAppearLink(token, courseId)
    }

    /**
     * filter follows tutorId. getUnpaidFeeSummary and getPaidFeeSummary have exactly this
     * parameter list.
     */
    override fun getUpcomingFeeSummary(
        token: String?, startDate: String?, endDate: String?, search: String?,
        tutorId: Int?, filter: String?
    ): l<UpcomingSummaryModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getUpcomingFeeSummary(token, startDate, endDate, search, tutorId, filter)
    }

    /**
     * Nullable payload and uuid, parsed as StatsTilesResponseModel.
     */
    override fun queryStatsTiles(
        payLoad: n_2?,
        uuid: String?
    ): l<StatsTilesResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryStatsTiles(payLoad, uuid)
    }

    /**
     * Token and body only, so the body alone identifies the documents.
     */
    override fun deleteDocuments(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).deleteDocuments(token, data)
    }

    /**
     * Token and body only, through the main Retrofit.
     */
    override fun addStudentsToBatches(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).addStudentsToBatches(token, data)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryPurchaseCourseCard(
        payLoad: n_2?,
        uuid: String?
    ): l<PurchaseCourseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryPurchaseCourseCard(payLoad, uuid)
    }

    /**
     * createBatchClass sends the same token-and-body pair.
     */
    override fun updateBatchClass(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateBatchClass(token, data)
    }

    /**
     * All seven arguments are nullable and forwarded positionally. id, batchId, orgId and entityId
     * are all Int?, so swapping any two compiles without error.
     */
    override fun getCourseFilters(
        token: String?,
        id: Int?,
        entityType: String?,
        batchId: Int?,
        orgId: Int?,
        entityList: String?,
        entityId: Int?
    ): l<CourseFiltersResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getCourseFilters(token, id, entityType, batchId, orgId, entityList, entityId)
    }

    /**
     * Token and body only.
     */
    override fun addParentStudents(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).addParentStudents(token, data)
    }

    /**
     * Call-based through getCallRetrofit, and returns OfflineActivityResponse.
     */
    override fun createOfflineActivity(
        token: String?,
        body: n_2?
    ): Call<OfflineActivityResponse> {
        return network.getCallRetrofit().create(
            ApiService::class.java
        ).createOfflineActivity(token, body)
    }

    /**
     * id is a nullable String and level a nullable Int.
     */
    override fun getBatchCoowner(
        token: String?,
        id: String?,
        level: Int?
    ): l<NameIdModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchCoowner(token, id, level)
    }

    /**
     * forStudent is a nullable Int rather than a Boolean.
     */
    override fun getFeeSettings(
        token: String?,
        forStudent: Int?
    ): l<FeeSettingsModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getFeeSettings(token, forStudent)
    }

    /**
     * Returns DynamicCardCommonResponseModel, the type getBuyNowStickyCard also returns through
     * the main instance.
     */
    override fun queryDynamicCard(
        payLoad: n_2?,
        uuid: String?
    ): l<DynamicCardCommonResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryDynamicCard(payLoad, uuid)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryFeaturedCarousel(
        payLoad: n_2?,
        uuid: String?
    ): l<CarouselFeaturedCardBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryFeaturedCarousel(payLoad, uuid)
    }

    /**
     * batchCode is a nullable Int here and id a nullable String, the reverse of the usual String
     * batchCode. The result is a Call.
     */
    override fun updateBatchAnnouncement(
        token: String?,
        id: String?,
        batchCode: Int?,
        jsonObject: n_2?
    ): Call<NoticeHistoryEditModel> {
        return network.getCallRetrofit().create(
            ApiService::class.java
        ).updateBatchAnnouncement(token, id, batchCode, jsonObject)
    }

    /**
     * packageId is a required Int.
     */
    override fun deleteCourse(token: String?, packageId: Int):
            l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteCourse(token, packageId)
    }

    /**
     * Token-only request returning OrgDetailsResponse.
     */
    override fun getOrgDetails(token: String?): l<OrgDetailsResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getOrgDetails(token)
    }

    /**
     * Token and body through the main Retrofit.
     */
    override fun broadcastToTutors(token: String?, data: n_2?): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).broadcastToTutors(token, data)
    }

    /**
     * Returns the same CourseCouponApplyModel as redeemDropcard, but through the query instance
     * and without a token.
     */
    override fun queryCouponApply(payLoad: n_2?): l<CourseCouponApplyModel> {
         return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryCouponApply(payLoad)
    }

    /**
     * getUnpaidStudentFees and getStudentUpcomingFees take the same five arguments.
     */
    override fun getPaidStudentFees(
        token: String?,
        startDate: String?,
        endDate: String?,
        search: String?,
        tutorId: Int?
    ): l<PaidSummaryModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getPaidStudentFees(token, startDate, endDate, search, tutorId)
    }

    /**
     * batchId is a nullable String here.
     */
    override fun deleteBatch(
        token: String?,
        batchId: String?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).deleteBatch(token, batchId)
    }

    /**
     * announcementId is a required Int placed between the String id and the body.
     */
    override fun updateBatchAnnouncementById(
        token: String?,
        id: String?,
        announcementId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateBatchAnnouncementById(token, id, announcementId, data)
    }

    /**
     * Token and body, returning CreateLeadResponse.
     */
    override fun createEzCreditLead(token: String?, data: n_2?): l<CreateLeadResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createEzCreditLead(token, data)
    }

    /**
     * createStudentLiveSession, updateLiveSession and createScheduledLiveSession share this
     * signature and response type.
     */
    override fun createLiveSession(
        token: String?,
        data: n_2?
    ): l<CreateLiveSessionResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createLiveSession(token, data)
    }

    /**
     * userId and offset are required, and there is no limit parameter.
     */
    override fun getPaymentsTab(
        token: String?,
        userId: Int,
        offset: Int
    ): l<PaymentsResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getPaymentsTab(token, userId, offset)
    }

    /**
     * There is no user id, only token, limit and offset, in that order.
     */
    override fun getBatchProgressTab(
        token: String?,
        limit: Int,
        offset: Int
    ): l<TabListResponseDataModel<BatchProgressModel>> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchProgressTab(token, limit, offset)
    }

    /**
     * Token-only request returning TutorBankDetailsModel.
     */
    override fun getTutorBankAccounts(token: String?): l<TutorBankDetailsModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getTutorBankAccounts(token)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryCourseListingCard(
        payLoad: n_2?,
        uuid: String?
    ): l<CourseListingCardBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryCourseListingCard(payLoad, uuid)
    }

    /**
     * Returns CreatedPracticeTestResponse, as updatePracticeTest does.
     */
    override fun createPracticeTest(token: String?, jsonObject: n_2?):
            l<CreatedPracticeTestResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createPracticeTest(token, jsonObject)
    }

    /**
     * Here override is an Int? forwarded after batchCode, unlike the Boolean? override of
     * getOnlineBatchOverview.
     */
    override fun getBatchDetailsByTutor(
        token: String?,
        batchCode: String?,
        override: Int?
    ): l<TotalBatchesModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchDetailsByTutor(token, batchCode, override)
    }

    /**
     * batchId and announcementId are both required Ints. Reversing them compiles.
     */
    override fun deleteCourseAnnouncement(
        token: String?,
        batchId: Int,
        announcementId: Int
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteCourseAnnouncement(token, batchId, announcementId)
    }

    /**
     * Takes an okhttp RequestBody and returns Call<ResponseBody>, so no converter shapes the
     * payload in either direction. Once the Call runs, the caller owns the ResponseBody and must
     * close it to release the connection, as OkHttp requires.
     */
    override fun putUrlBody(
        token: String?,
        jsonObject: RequestBody?,
        type: String?
    ): Call<ResponseBody> {
        return network.getCallRetrofit().create(ApiService::class.java).putUrlBody(token, jsonObject, type)
    }

    /**
     * batchCode is a required Int here, not a String.
     */
    override fun getTestChapters(
        token: String?,
        batchCode: Int,
        subjectId: Int
    ): l<NameIdModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getTestChapters(token, batchCode, subjectId)
    }

    /**
     * limit then offset, both required.
     */
    override fun getChangemakers(token: String?, limit: Int, offset: Int): l<CounsellingModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getChangemakers(token, limit, offset)
    }

    /**
     * Same payload-only shape and response type as queryCouponBase.
     */
    override fun queryCouponDetails(payLoad: n_2?): l<CouponBaseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryCouponDetails(payLoad)
    }

    /**
     * The required Int id comes after the body, not before it as in updateUserDetails.
     */
    override fun updateProfileForUser(
        token: String?,
        jsonObject: n_2?,
        id: Int
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateProfileForUser(token, jsonObject, id)
    }

    /**
     * Call-based. addMultipleAnnouncements is the Call variant that has no courseId.
     */
    override fun addCourseAnnouncement(
        token: String?,
        courseId: Int,
        data: n_2?
    ): Call<BaseResponseModel> {
        return  network.getCallRetrofit().create(
            ApiService::class.java
        ).addCourseAnnouncement(token, courseId, data)
    }

    /**
     * The Observable counterpart of createNotificationCall.
     */
    override fun createNotification(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createNotification(token, data)
    }

    /**
     * Same shape as resubmitHomework: token, a required Int id, then a body.
     */
    override fun completeHomework(
        token: String?,
        id: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).completeHomework(token, id, data)
    }

    /**
     * Payload-only query returning CourseMaxDiscountCouponModel.
     */
    override fun queryMaxDiscountCoupon(payLoad: n_2?): l<CourseMaxDiscountCouponModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryMaxDiscountCoupon(payLoad)
    }

    /**
     * Nullable payload and uuid, parsed as FeedbackBaseResponseModel.
     */
    override fun queryFeedbackCard(
        payLoad: n_2?,
        uuid: String?
    ): l<FeedbackBaseResponseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryFeedbackCard(payLoad, uuid)
    }

    /**
     * Only a url, with no token and no body. putUrlWithBody adds both.
     */
    override fun putUrl(url: String?): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).putUrl(url)
    }

    /**
     * Token and body through the main Retrofit.
     */
    override fun updateTestStats(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateTestStats(token, data)
    }

    /**
     * offset and limit sit between the date range and search. getFeeTransactions takes the same
     * values plus a trailing status.
     */
    override fun getStudentFeeTransactions(
        token: String?,
        startDate: String?,
        endDate: String?,
        offset: Int,
        limit: Int,
        search: String?,
        filter: String?,
        tutorId: Int?
    ): l<FeeTransactionModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getStudentFeeTransactions(token, startDate, endDate, offset, limit, search, filter, tutorId)
    }

    /**
     * No token, body only. It shares GenerateOtp with retryOtp and the identification OTP calls.
     */
    override fun generateOtp(data: n_2?): l<GenerateOtp> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).generateOtp(data)
    }

    /**
     * Token and body, whereas createVideoFolder takes a folderId and returns
     * FreeResourceV2ApiModel.
     */
    override fun createVideoFolders(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createVideoFolders(token, data)
    }

    /**
     * Payload-only, returning CardListResponse.
     */
    override fun queryCardsFeed(
        payLoad: n_2?
    ): l<CardListResponse> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryCardsFeed(payLoad)
    }

    /**
     * Three required Int ids in the order batchId, announcementId, orgId. Mixing them up compiles
     * without error.
     */
    override fun updateResellerAnnouncement(
        token: String?,
        batchId: Int,
        announcementId: Int,
        orgId: Int
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateResellerAnnouncement(token, batchId, announcementId, orgId)
    }

    /**
     * Routed through getCmsRetrofit and returns SubmitTestResponse.
     */
    override fun evaluateTest(token: String?, data: n_2?): l<SubmitTestResponse> {
        return  network.getCmsRetrofit().create(
            ApiService::class.java
        ).evaluateTest(token, data)
    }

    /**
     * courseId is required and comes before the body.
     */
    override fun addHomeworkAttachment(
        token: String?,
        courseId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).addHomeworkAttachment(token, courseId, data)
    }

    /**
     * Token and body only.
     */
    override fun updateStudentStatus(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateStudentStatus(token, data)
    }

    /**
     * Payload-only, returning CardListResponse.
     */
    override fun queryStudentCardsFeed(payLoad: n_2?): l<CardListResponse> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryStudentCardsFeed(payLoad)
    }

    /**
     * Nullable payload and uuid, parsed as InfoBaseResponseModel.
     */
    override fun queryInfoCard(payLoad: n_2?, uuid: String?): l<InfoBaseResponseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryInfoCard(payLoad, uuid)
    }

    /**
     * search sits between limit and type. That is the only difference from getConversationList.
     */
    override fun getConversationListBySearch(
        token: String?,
        offset: Int,
        limit: Int,
        search: String?,
        type: Int?
    ): l<ConversationModelV2> {
        // Uses the chat instance, like the unfiltered list call.
        return  network.getChatRetrofit().create(
            ApiService::class.java
        ).getConversationListBySearch(token, offset, limit, search, type)
    }

    /**
     * Nullable payload and uuid, parsed as FixedBaseResponseModel.
     */
    override fun queryFixedCard(payLoad: n_2?, uuid: String?): l<FixedBaseResponseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryFixedCard(payLoad, uuid)
    }

    /**
     * Nine arguments. status is a nullable String added after tutorId.
     */
    override fun getFeeTransactions(
        token: String?,
        startDate: String?,
        endDate: String?,
        offset: Int,
        limit: Int,
        search: String?,
        filter: String?,
        tutorId: Int?,
        status: String?
    ): l<FeeTransactionModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getFeeTransactions(token, startDate, endDate, offset, limit, search, filter, tutorId, status)
    }

    /**
     * Uses getChatRetrofit.
     */
    override fun updateChatMessage(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getChatRetrofit().create(
            ApiService::class.java
        ).updateChatMessage(token, data)
    }

    /**
     * Returns NameIdModelV1, not NameIdModel.
     */
    override fun createTutorCourse(token: String?, data: n_2?): l<NameIdModelV1> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createTutorCourse(token, data)
    }

    /**
     * Returns SmsCountModel for the body sent.
     */
    override fun countSmsLength(token: String?, data: n_2?): l<SmsCountModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).countSmsLength(token, data)
    }

    /**
     * There is no studentId, unlike updateStudentAddress, and the same typed address model is
     * sent.
     */
    override fun addStudentAddress(
        token: String?,
        addShipmentAddressModel: AddShipmentAddressModel
    ): l<ShipmentAddressResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).addStudentAddress(token, addShipmentAddressModel)
    }

    /**
     * Same arguments as rechargeSms, but returns BaseResponseModel.
     */
    override fun createSmsRecharge(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createSmsRecharge(token, data)
    }

    /**
     * Same signature and response type as createFeeRecord.
     */
    override fun updateFeeRecord(
        token: String?,
        body: n_2?,
        selectionType: Int?
    ): l<FeeRecordResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateFeeRecord(token, body, selectionType)
    }

    /**
     * userPackageId is a String and testType a required Int. getContentTestStats returns the same
     * model but takes an Int detailsId and a String testType.
     */
    override fun getStudentTestStats(token: String?, userPackageId: String?, testType: Int, testId: Int?): l<StudentTestStatsModelv2> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getStudentTestStats(token, userPackageId, testType, testId)
    }

    /**
     * Token and body only.
     */
    override fun deleteInstallment(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteInstallment(token, data)
    }

    /**
     * isOnline is a nullable Boolean forwarded last.
     */
    override fun getBatchTestStats(
        token: String?,
        batchId: Int?,
        testId: Int?,
        tutorId: Int?,
        testType: String?,
        isOnline: Boolean?
    ): l<BatchStatsModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchTestStats(token, batchId, testId, tutorId, testType, isOnline)
    }

    /**
     * No token is sent, and a raw JsonObject comes back.
     */
    override fun guestLogin(payload: n_2?): l<n_2> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).guestLogin(payload)
    }

    /**
     * Returns CreateTestOkModel.
     */
    override fun createBatchTest(token: String?, data: n_2?): l<CreateTestOkModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createBatchTest(token, data)
    }

    /**
     * Token-only request returning BlockedPackagesResponseModel.
     */
    override fun getBlockedPackages(token: String?): l<BlockedPackagesResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBlockedPackages(token)
    }

    /**
     * Uses getChatRetrofit.
     */
    override fun leaveConversation(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getChatRetrofit().create(
            ApiService::class.java
        ).leaveConversation(token, data)
    }

    /**
     * No token. It returns GenerateOtp, like retryIdentificationOtp.
     */
    override fun generateIdentificationOtp(payload: n_2?): l<GenerateOtp> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).generateIdentificationOtp(payload)
    }

    /**
     * getLiveClassVideos has an identical signature and response type but calls a different
     * ApiService method.
     */
    override fun getLiveVideos(
        token: String?,
        offset: Int?,
        limit: Int?,
        searchText: String?,
        status: Int,
        batchId: Int
    ): l<LiveClassListingResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getLiveVideos(token, offset, limit, searchText, status, batchId)
    }

    /**
     * Returns LikeResponseModel.
     */
    override fun updateCourseLike(
        token: String?,
        data: n_2?
    ): l<LikeResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateCourseLike(token, data)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryContinueCard(payLoad: n_2?, uuid: String?): l<ContinueBaseResponseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryContinueCard(payLoad, uuid)
    }

    /**
     * Returns YoutubeItemModel for the body sent.
     */
    override fun checkYoutubeItem(token: String?, data: n_2?): l<YoutubeItemModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).checkYoutubeItem(token, data)
    }

    /**
     * Token-only request returning GetTutorResponse.
     */
    override fun getEnquirySubjects(token: String?): l<GetTutorResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getEnquirySubjects(token)
    }

    /**
     * Call-based. postSubscriberActivity sends the same arguments as an Observable on the main
     * Retrofit.
     */
    override fun updateSubscriberActivity(token: String?, data: n_2?): Call<SubscriberUpdateResponse> {
        return  network.getCallRetrofit().create(
            ApiService::class.java
        ).updateSubscriberActivity(token, data)
    }

    /**
     * The Observable counterpart of updateSubscriberActivity.
     */
    override fun postSubscriberActivity(token: String?, data: n_2?): l<SubscriberUpdateResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).postSubscriberActivity(token, data)
    }

    /**
     * batchCode is a nullable String between token and payload.
     */
    override fun addBatchVideo(
        token: String?,
        batchCode: String?,
        payload: n_2?
    ): l<AddBatchVideoResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).addBatchVideo(token, batchCode, payload)
    }

    /**
     * courseId is nullable.
     */
    override fun createEvent(
        token: String?,
        courseId: Int?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createEvent(token, courseId, data)
    }

    /**
     * Carries a token, a url and a body, whereas putUrl takes only the url.
     */
    override fun putUrlWithBody(
        token: String?,
        url: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).putUrlWithBody(token, url, data)
    }

    /**
     * offset, limit, search, sortBy, tutorId, isArchived. isArchived is an Int?, not a Boolean.
     */
    override fun getBatchesListing(
        token: String?,
        offset: Int,
        limit: Int,
        search: String?,
        sortBy: String?,
        tutorId: Int?,
        isArchived: Int?
    ): l<BatchesListingModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getBatchesListing(token, offset, limit, search, sortBy, tutorId, isArchived)
    }

    /**
     * type is a required String and parentId a required Int.
     */
    override fun getVideoStatusByType(
        token: String?, itemId: String?, type: String, parentId: Int
    ): l<ResourceStatusResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getVideoStatusByType(token, itemId, type, parentId)
    }

    /**
     * Identical signature and response type to getLiveVideos.
     */
    override fun getLiveClassVideos(
        token: String?,
        offset: Int?,
        limit: Int?,
        searchText: String?,
        status: Int,
        batchId: Int
    ): l<LiveClassListingResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getLiveClassVideos(token, offset, limit, searchText, status, batchId)
    }

    /**
     * offset and limit come after search here.
     */
    override fun getChatParticipants(
        token: String?,
        conversationId: String?,
        search: String?,
        offset: Int,
        limit: Int
    ): l<ParticipantsResponseModel> {
        // Uses getChatRetrofit.
        return  network.getChatRetrofit().create(
            ApiService::class.java
        ).getChatParticipants(token, conversationId, search, offset, limit)
    }

    /**
     * Routed through getCmsRetrofit.
     */
    override fun getTestInstructions(token: String?, testId: String?): l<TestInstructionsResponse> {
        return network.getCmsRetrofit().create(
            ApiService::class.java
        ).getTestInstructions(token, testId)
    }

    /**
     * classId is required and comes before the body.
     */
    override fun deleteLiveVideo(
        token: String?,
        classId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteLiveVideo(token, classId, data)
    }

    /**
     * Same response type as getBatchOverview, without the tutorId.
     */
    override fun getBatchOverviewByCode(
        token: String?,
        batchCode: String?
    ): l<BatchDetailResponseModel<BatchList>> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getBatchOverviewByCode(token, batchCode)
    }

    /**
     * Token and body only.
     */
    override fun rechargeLiveVideo(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).rechargeLiveVideo(token, data)
    }

    /**
     * testId is a nullable Int after screen.
     */
    override fun getCourseFiltersByScreen(
        token: String?,
        screen: String?,
        testId: Int?
    ): l<CourseFiltersResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getCourseFiltersByScreen(token, screen, testId)
    }

    /**
     * params and filterparams are non-null HashMap<String, String> values forwarded as given, so
     * pass empty maps when nothing applies.
     */
    override fun getCoursesWithFilters(
        token: String?,
        offset: Int,
        limit: Int,
        searchText: String?,
        params: HashMap<String, String>,
        filterparams: HashMap<String, String>
    ): l<CourseListModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getCoursesWithFilters(token, offset, limit, searchText, params, filterparams)
    }

    /**
     * batchCode is a nullable String between token and data.
     */
    override fun editBatch(
        token: String?,
        batchCode: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).editBatch(token, batchCode, data)
    }

    /**
     * Call-based, through getCallRetrofit.
     */
    override fun createFolder(token: String?, data: n_2?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(
            ApiService::class.java
        ).createFolder(token, data)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryListingWithoutFilterCard(
        payLoad: n_2?,
        uuid: String?
    ): l<ListingWithoutFilterBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryListingWithoutFilterCard(payLoad, uuid)
    }

    /**
     * Uses getOpenRetrofit and takes no token. Both arguments are nullable.
     */
    override fun getForceUpdate(
        appV: String?,
        appPlatform: String?
    ): l<ForceUpdateModel> {
        return  network.getOpenRetrofit().create(
            ApiService::class.java
        ).getForceUpdate(appV, appPlatform)
    }

    /**
     * Returns CategoryDataModel.
     */
    override fun getCategoryData(token: String?, category: String?): l<CategoryDataModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getCategoryData(token, category)
    }

    /**
     * enquiryId and activityId are both required, and userId follows the body.
     */
    override fun updateEnquiryActivity(
        token: String?,
        enquiryId: Int,
        activityId: Int,
        data: n_2?,
        userId: Int?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateEnquiryActivity(token, enquiryId, activityId, data, userId)
    }

    /**
     * Token-only request, with no notification id.
     */
    override fun markAllNotificationsRead(token: String?): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).markAllNotificationsRead(token)
    }

    /**
     * tutorId is nullable and comes before the body.
     */
    override fun payStudentFees(
        token: String?,
        tutorId: Int?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).payStudentFees(token, tutorId, data)
    }

    /**
     * userPackageId is a required Int here.
     */
    override fun getCourseAnnouncements(
        token: String?,
        userPackageId: Int,
        offset: Int,
        limit: Int,
        searchText: String?
    ): l<GetAnnouncementResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getCourseAnnouncements(token, userPackageId, offset, limit, searchText)
    }

    /**
     * Payload-only query returning AnnouncementCardResponse.
     */
    override fun queryAnnouncementCard(payLoad: n_2?): l<AnnouncementCardResponse> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryAnnouncementCard(payLoad)
    }

    /**
     * date is a nullable String between batchId and tutorId.
     */
    override fun getAttendanceHistory(
        token: String?,
        batchId: Int,
        date: String?,
        tutorId: Int?
    ): l<GetAttendanceModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getAttendanceHistory(token, batchId, date, tutorId)
    }

    /**
     * All three of offset, limit and tutorId are nullable.
     */
    override fun getFeeStructures(
        token: String?,
        offset: Int?,
        limit: Int?,
        tutorId: Int?
    ): l<FeeStructureModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getFeeStructures(token, offset, limit, tutorId)

    }

    /**
     * category is a nullable String.
     */
    override fun getCategoryList(token: String?, category: String?): l<GetCategoriesModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getCategoryList(token, category)
    }

    /**
     * homeworkId is required. editHomeworkCall is the Call form, with no homework id.
     */
    override fun editHomework(
        token: String?,
        homeworkId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).editHomework(token, homeworkId, data)
    }

    /**
     * Only a url, with no token.
     */
    override fun getUrl(url: String?): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getUrl(url)
    }

    /**
     * Same signature and response type as addStudentResource.
     */
    override fun createResourceV2(
        token: String?,
        resourceType: String?,
        folderId: Int?,
        data: n_2?
    ): l<FreeResourceV2ApiModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createResourceV2(token, resourceType, folderId, data)
    }

    /**
     * Returns SearchStudentModel for the body sent.
     */
    override fun searchParents(token: String?, data: n_2?): l<SearchStudentModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).searchParents(token, data)
    }

    /**
     * Returns AddFacultyContactsModel.
     */
    override fun addEnquiryCaretaker(
        token: String?,
        data: n_2?
    ): l<AddFacultyContactsModel> {
         return  network.getRetrofit().create(
            ApiService::class.java
        ).addEnquiryCaretaker(token, data)
    }

    /**
     * Token-only request returning GetCaretakersModel, as getFeeCaretakers does.
     */
    override fun getEnquiryCaretakers(token: String?): l<GetCaretakersModel> {
         return  network.getRetrofit().create(
            ApiService::class.java
        ).getEnquiryCaretakers(token)
    }

    /**
     * Returns CourseCouponApplyModel, like queryCouponApply, but through the main Retrofit with a
     * token.
     */
    override fun redeemDropcard(
        token: String?,
        data: n_2?
    ): l<CourseCouponApplyModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).redeemDropcard(token, data)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryTextList(
        payLoad: n_2?,
        uuid: String?
    ): l<TextListBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryTextList(payLoad, uuid)
    }

    /**
     * videoId is a nullable Int here.
     */
    override fun updateVideo(
        token: String?,
        videoId: Int?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateVideo(token, videoId, data)
    }

    /**
     * homeworkId is required, and the proxy call is split across two lines.
     */
    override fun getHomeworkDetail(token: String?, homeworkId: Int): l<AssignmentDetailModel> {
         return network.getRetrofit().create(ApiService::class.java).getHomeworkDetail(token,
             homeworkId)
    }

    /**
     * screen is a nullable String.
     */
    override fun getScreenCourseFilters(
        token: String?,
        screen: String?
    ): l<CourseFiltersResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getScreenCourseFilters(token, screen)
    }

    /**
     * Token-only request returning GetTutorsModel, as getEnquiryCaretakerTutors does.
     */
    override fun getFeeCaretakerTutors(token: String?): l<GetTutorsModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getFeeCaretakerTutors(token)
    }

    /**
     * Takes an org.json JSONObject instead of a Gson JsonObject, so how it is serialized depends
     * on the converters of the getCallRetrofit instance.
     */
    override fun postYoutubeSubscriberActivity(token: String?, jsonObject: JSONObject?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(
            ApiService::class.java
        ).postYoutubeSubscriberActivity(token, jsonObject)
    }

    /**
     * folderId is a required Int here.
     */
    override fun updateVideoFolder(
        token: String?,
        folderId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateVideoFolder(token, folderId, data)
    }

    /**
     * caretakerId is a required Int.
     */
    override fun deleteEnquiryCaretaker(
        token: String?,
        caretakerId: Int
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteEnquiryCaretaker(token, caretakerId)
    }

    /**
     * Token-only request returning GetCaretakersModel.
     */
    override fun getFeeCaretakers(token: String?): l<GetCaretakersModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getFeeCaretakers(token)
    }

    /**
     * The id is a nullable String placed after the body.
     */
    override fun updateBatchTabs(
        token: String?,
        jsonObject: n_2?,
        id: String?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateBatchTabs(token, jsonObject, id)
    }

    /**
     * courseId is nullable. The result has the same type as getBatchTabsOrder.
     */
    override fun getCourseTabList(token: String?, courseId: Int?): l<BatchTabsOrderSettings> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getCourseTabList(token, courseId)
    }

    /**
     * testId is required and comes before the body.
     */
    override fun deleteBatchTest(
        token: String?,
        testId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteBatchTest(token, testId, data)
    }

    /**
     * No token, body only.
     */
    override fun retryIdentificationOtp(data: n_2?): l<GenerateOtp> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).retryIdentificationOtp(data)
    }

    /**
     * batchId and subjectId are required Ints.
     */
    override fun getTopics(
        token: String?,
        batchId: Int,
        subjectId: Int
    ): l<TopicsModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getTopics(token, batchId, subjectId)
    }

    /**
     * limit then offset, both required.
     */
    override fun getMyVideoTemplates(token: String?, limit: Int, offset: Int):
            l<MyVideosTemplatesModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getMyVideoTemplates(token, limit, offset)
    }

    /**
     * Returns CreateVideoTemplateResponseModel.
     */
    override fun createVideoTemplate(
        token: String?,
        payload: n_2?
    ): l<CreateVideoTemplateResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createVideoTemplate(token, payload)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryCarouselNew(
        payLoad: n_2?,
        uuid: String?
    ): l<CarouselCardNewResponse> {
        return network.getQueryRetrofit().create(ApiService::class.java)
            .queryCarouselNew(payLoad, uuid)
    }

    /**
     * Token-only request returning NameIdModel.
     */
    override fun getBatchCategories(token: String?): l<NameIdModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getBatchCategories(token)
    }

    /**
     * Returns CartResponseModel, as createCourseOrder and postCartUrl do.
     */
    override fun addCartItem(token: String?, data: n_2?): l<CartResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).addCartItem(token, data)
    }

    /**
     * batchCode comes after the body and is nullable.
     */
    override fun createBatch(
        token: String?,
        data: n_2?,
        batchCode: String?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createBatch(token, data, batchCode)
    }

    /**
     * practiceTestId is required and comes before the body.
     */
    override fun updatePracticeTest(
        token: String?,
        practiceTestId: Int,
        jsonObject: n_2?
    ): l<CreatedPracticeTestResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updatePracticeTest(token, practiceTestId, jsonObject)
    }

    /**
     * Fourteen arguments are forwarded positionally. Many are nullable Strings, so swapping two of
     * them, such as studentId and subjectId, compiles without error.
     */
    override fun getEnquiries(
        token: String?,
        page: Int?,
        limit: Int?,
        search: String?,
        sortBy: String?,
        dateRange: String?,
        enquiryBy: String?,
        statusId: Int?,
        studentId: String?,
        studentClass: String?,
        subjectId: String?,
        tagId: String?,
        targetMonth: String?,
        targetYear: String?
    ): l<EnquiryListModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getEnquiries(token, page, limit, search, sortBy, dateRange, enquiryBy, statusId, studentId,
            studentClass, subjectId, tagId, targetMonth, targetYear)
    }

    /**
     * Token and body only.
     */
    override fun createBatchClass(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createBatchClass(token, data)
    }

    /**
     * batchId is a required Int.
     */
    override fun getBatchCourses(token: String?, batchId: Int): l<NameIdModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getBatchCourses(token, batchId)
    }

    /**
     * id is a nullable String.
     */
    override fun updateBatchRequests(
        token: String?,
        id: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateBatchRequests(token, id, data)
    }

    /**
     * folderId is a required Int after the nullable batchCode.
     */
    override fun updateBatchFolderResource(
        token: String?,
        batchCode: String?,
        folderId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateBatchFolderResource(token, batchCode, folderId, data)
    }

    /**
     * Token-only request returning GradeResponse.
     */
    override fun getGradeStats(token: String?): l<GradeResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getGradeStats(token)
    }

    /**
     * Token and body only.
     */
    override fun submitAttendanceFeedback(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).submitAttendanceFeedback(token, data)
    }

    /**
     * id is nullable.
     */
    override fun getStudentDashboard(token: String?, id: Int?): l<StudentDashboardModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getStudentDashboard(token, id)
    }

    /**
     * structureId is required and tutorId nullable.
     */
    override fun deleteFeeStructure(
        token: String?,
        structureId: Int,
        tutorId: Int?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteFeeStructure(token, structureId, tutorId)
    }

    /**
     * id is a required Int.
     */
    override fun updateFolder(
        token: String?,
        id: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateFolder(token, id, data)
    }

    /**
     * Same signature and response type as createLiveSession.
     */
    override fun createStudentLiveSession(
        token: String?,
        data: n_2?
    ): l<CreateLiveSessionResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createStudentLiveSession(token, data)
    }

    /**
     * batchCode is a nullable String.
     */
    override fun createBatchResource(
        token: String?,
        batchCode: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createBatchResource(token, batchCode, data)
    }

    /**
     * forAdmin is a nullable String, not a Boolean.
     */
    override fun getNotificationReceivers(
        token: String?,
        forAdmin: String?
    ): l<NotificationRecipientsModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getNotificationReceivers(token, forAdmin)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryOnboardingCard(
        payLoad: n_2?,
        uuid: String?
    ): l<OnboardingProcessModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryOnboardingCard(payLoad, uuid)
    }

    /**
     * Token and body only.
     */
    override fun sendInstallmentAlert(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).sendInstallmentAlert(token, data)
    }

    /**
     * studentId is nullable here, unlike the required batchId of getStudentHomeworkDetail.
     */
    override fun getStudentHomework(
        token: String?,
        id: Int,
        studentId: Int?
    ): l<AssignmentStudentDetailModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getStudentHomework(token, id, studentId)
    }

    /**
     * Three nullable Strings after token, forwarded in order.
     */
    override fun getSurveyMonkeyHash(
        token: String?,
        action: String?,
        mTfCode: String?,
        source: String?
    ): l<SurveyMonkeyHash> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getSurveyMonkeyHash(token, action, mTfCode, source)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryFocusContentCard(
        payLoad: n_2?,
        uuid: String?
    ): l<FocusContentBaseResponseModel> {
        return network.getQueryRetrofit().create(ApiService::class.java)
            .queryFocusContentCard(payLoad, uuid)
    }

    /**
     * Token and body only.
     */
    override fun updateTutorProfile(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateTutorProfile(token, data)
    }

    /**
     * order is a required Int between testType and testId.
     */
    override fun getContentTestStats(
        token: String?,
        detailsId: Int,
        testType: String?,
        order: Int,
        testId: Int?
    ): l<StudentTestStatsModelv2> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getContentTestStats(token, detailsId, testType, order, testId)
    }

    /**
     * testId is required and comes before the body.
     */
    override fun updateBatchTest(
        token: String?,
        testId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateBatchTest(token, testId, data)
    }

    /**
     * sessionId is nullable.
     */
    override fun getLiveSessionDetails(
        token: String?,
        sessionId: Int?
    ): l<GetLiveSessionDetailsResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getLiveSessionDetails(token, sessionId)
    }

    /**
     * batchId is a nullable String.
     */
    override fun getPaymentGateways(
        token: String?,
        batchId: String?
    ): l<GatewaysPayloadResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getPaymentGateways(token, batchId)
    }

    /**
     * Token and body only.
     */
    override fun createStoreDeeplink(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createStoreDeeplink(token, data)
    }

    /**
     * userId follows the body. updateEnquiryDetails has this same signature.
     */
    override fun updateEnquiry(
        token: String?,
        enquiryId: Int,
        body: n_2?,
        userId: Int?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateEnquiry(token, enquiryId, body, userId)
    }

    /**
     * type is a nullable Int forwarded last.
     */
    override fun getSignUps(
        token: String?,
        offset: Int?,
        limit: Int?,
        tutorId: Int?,
        search: String?,
        type: Int?
    ): l<SignUpsModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getSignUps(token, offset, limit, tutorId, search, type)
    }

    /**
     * classId is a required Int.
     */
    override fun deleteLiveClass(token: String?, classId: Int): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteLiveClass(token, classId)
    }

    /**
     * Call-based, through getCallRetrofit.
     */
    override fun addMultipleAnnouncements(token: String?, data: n_2?): Call<BaseResponseModel> {
        return  network.getCallRetrofit().create(
            ApiService::class.java
        ).addMultipleAnnouncements(token, data)
    }

    /**
     * Token and body only.
     */
    override fun updateUserSettings(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).updateUserSettings(token, data)
    }

    /**
     * month and year are nullable Ints, while offset and limit are required.
     * getStudentAttendanceTab shares this signature.
     */
    override fun getAttendanceTab(
        token: String?,
        userId: Int?,
        id: Int?,
        month: Int?,
        year: Int?,
        offset: Int,
        limit: Int
    ): l<StudentAttendanceModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getAttendanceTab(token, userId, id, month, year, offset, limit)
    }

    /**
     * type is a required Int forwarded before limit and offset.
     */
    override fun getMarketingCollateral(
        token: String?,
        type: Int,
        limit: Int,
        offset: Int
    ): l<PostersModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getMarketingCollateral(token, type, limit, offset)
    }

    /**
     * tag is a nullable String.
     */
    override fun getOrgCategories(token: String?, tag: String?): l<CategoryResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getOrgCategories(token, tag)
    }

    /**
     * folderId is nullable.
     */
    override fun addFolderFile(
        token: String?,
        folderId: Int?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).addFolderFile(token, folderId, data)
    }

    /**
     * batchCode is a required Int here.
     */
    override fun updateBatchAttendance(
        token: String?,
        batchCode: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateBatchAttendance(token, batchCode, data)
    }

    /**
     * limit then offset, then a required type.
     */
    override fun getCourseLeaderboard(
        token: String?,
        courseId: Int,
        limit: Int,
        offset: Int,
        type: Int
    ): l<LeaderboardResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getCourseLeaderboard(token, courseId, limit, offset, type)
    }

    /**
     * limit comes after search here, not next to offset.
     */
    override fun getBatchStudents(
        token: String?,
        batchCode: String?,
        offset: Int?,
        search: String?,
        limit: Int?,
        tutorId: Int?,
        filter: String?
    ): l<StudentListModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getBatchStudents(token, batchCode, offset, search, limit, tutorId, filter)
    }

    /**
     * No token is sent. It is Call-based, through getCallRetrofit.
     */
    override fun getS3SignedProfileUrl(jsonObject: n_2?): Call<UploadResponseModelProfile> {
        return  network.getCallRetrofit().create(
            ApiService::class.java
        ).getS3SignedProfileUrl(jsonObject)
    }

    /**
     * Token and body only.
     */
    override fun updateTutorEvent(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateTutorEvent(token, data)
    }

    /**
     * tutorId is nullable. The main instance returns the same GetBatchesModel as getChatBatchList.
     */
    override fun getTutorBatchesById(token: String?, tutorId: Int?): l<GetBatchesModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getTutorBatchesById(token, tutorId)
    }

    /**
     * Returns CreateOVLiveSessionResponseModel, as updateLiveSchedule and createNewLiveSession do.
     */
    override fun startLiveSession(
        token: String?,
        sessionId: Int,
        body: n_2?
    ): l<CreateOVLiveSessionResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).startLiveSession(token, sessionId, body)
    }

    /**
     * Returns SubscribeCartResponseModel.
     */
    override fun subscribeCart(
        token: String?,
        data: n_2?
    ): l<SubscribeCartResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).subscribeCart(token, data)
    }

    /**
     * A suspend function returning the body directly, so Retrofit throws HttpException on a
     * non-2xx status instead of handing back a Response. The JSONObject body is an org.json type.
     */
    override suspend fun updateYoutubeSubscriberActivity(
        token: String?,
        jsonObject: JSONObject?
    ): BaseResponseModel {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateYoutubeSubscriberActivity(token, jsonObject)
    }

    /**
     * Token and body only.
     */
    override fun addFeeCaretakers(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).addFeeCaretakers(token, data)
    }

    /**
     * Seven arguments. item, id and batchCode are required Ints, and timeZone comes last.
     */
    override fun getBatchTimings(
        token: String?,
        item: Int,
        startDate: String?,
        endDate: String?,
        id: Int,
        batchCode: Int,
        timeZone: String?
    ): l<BatchTimingModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getBatchTimings(token, item, startDate, endDate, id, batchCode, timeZone)
    }

    /**
     * recordId is required and tutorId nullable.
     */
    override fun deleteFeeRecord(
        token: String?,
        recordId: Int,
        tutorId: Int?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteFeeRecord(token, recordId, tutorId)
    }

    /**
     * Token-only request returning GetTutorsModel.
     */
    override fun getEnquiryCaretakerTutors(token: String?): l<GetTutorsModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getEnquiryCaretakerTutors(token)
    }

    /**
     * Uses getChatRetrofit.
     */
    override fun updateConversation(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getChatRetrofit().create(
            ApiService::class.java
        ).updateConversation(token, data)
    }

    /**
     * Returns GetExistingSessionResponseModel, as getExistingLiveSession does.
     */
    override fun createExistingLiveSession(
        token: String?,
        data: n_2?
    ): l<GetExistingSessionResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createExistingLiveSession(token, data)
    }

    /**
     * queryStoreTabsCard sends the same payload shape and returns the same model.
     */
    override fun queryStoreTabs(payLoad: n_2?): l<FetchStoreTabsResponseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryStoreTabs(payLoad)

    }

    /**
     * Token and body only.
     */
    override fun deleteVideos(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteVideos(token, data)
    }

    /**
     * addressId is nullable.
     */
    override fun deleteStudentAddress(
        token: String?,
        addressId: Int?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteStudentAddress(token, addressId)
    }

    /**
     * userPackageId is a String here, while getCourseAnnouncements takes it as an Int.
     */
    override fun addStudyMaterial(
        token: String?,
        userPackageId: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).addStudyMaterial(token, userPackageId, data)
    }

    /**
     * detailsId and tutorId are nullable.
     */
    override fun getExistingLiveSession(
        token: String?,
        detailsId: Int?,
        tutorId: Int?
    ): l<GetExistingSessionResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getExistingLiveSession(token, detailsId, tutorId)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryEzCredCard(
        payLoad: n_2?,
        uuid: String?
    ): l<EzCredCardResposeModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryEzCredCard(payLoad, uuid)
    }

    /**
     * classId is nullable here, unlike deleteLiveClass.
     */
    override fun deleteLiveSessionCreate(
        token: String?,
        classId: Int?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteLiveSessionCreate(token, classId)
    }

    /**
     * userId and offset are required, and there is no limit parameter.
     */
    override fun getStudentAnnouncements(
        token: String?,
        batchCode: String?,
        userId: Int,
        offset: Int,
        keyword: String?,
        packageId: Int?
    ): l<NoticeHistoryModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getStudentAnnouncements(token, batchCode, userId, offset, keyword, packageId)
    }

    /**
     * Uses getChatRetrofit. batchId and tutorId are nullable Ints.
     */
    override fun getChatFilters(
        token: String?,
        chatType: String?,
        categories: String?,
        batchId: Int?,
        tutorId: Int?
    ): l<FiltersData> {
        return  network.getChatRetrofit().create(
            ApiService::class.java
        ).getChatFilters(token, chatType, categories, batchId, tutorId)
    }

    /**
     * studentId is required and tutorId nullable.
     */
    override fun getStudentFeeSummary(
        token: String?,
        studentId: Int,
        tutorId: Int?
    ): l<StudentSummaryModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getStudentFeeSummary(token, studentId, tutorId)
    }

    /**
     * Token and body only.
     */
    override fun updateLiveSchedule(token: String?, data: n_2?):
            l<CreateOVLiveSessionResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateLiveSchedule(token, data)
    }

    /**
     * batchId (Int) comes before batchCode (String?).
     */
    override fun removeStudentFromBatch(
        token: String?,
        batchId: Int,
        batchCode: String?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).removeStudentFromBatch(token, batchId, batchCode)
    }

    /**
     * batchCode is a required Int here, followed by the announcement id.
     */
    override fun updateCourseAnnouncement(
        token: String?,
        batchCode: Int,
        id: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateCourseAnnouncement(token, batchCode, id, data)
    }

    /**
     * studentId and installmentId are required Ints. Reversing them compiles.
     */
    override fun getFeeReminder(
        token: String?,
        studentId: Int,
        installmentId: Int,
        tutorId: Int?
    ): l<SendReminderModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getFeeReminder(token, studentId, installmentId, tutorId)
    }

    /**
     * Same signature as updateEnquiry.
     */
    override fun updateEnquiryDetails(
        token: String?,
        enquiryId: Int,
        body: n_2?,
        userId: Int?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateEnquiryDetails(token, enquiryId, body, userId)
    }

    /**
     * Routed through getCmsRetrofit. testId and attemptId are nullable Strings.
     */
    override fun getTestSolutions(token: String?, testId: String?, attemptId: String?): l<TestSolutionResponse> {
        return  network.getCmsRetrofit().create(
            ApiService::class.java
        ).getTestSolutions(token, testId, attemptId)
    }

    /**
     * resourceId is required.
     */
    override fun updateBatchResource(
        token: String?,
        batchCode: String?,
        resourceId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateBatchResource(token, batchCode, resourceId, data)
    }

    /**
     * userId follows the body.
     */
    override fun createEnquiry(
        token: String?,
        data: n_2?,
        userId: Int?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createEnquiry(token, data, userId)
    }

    /**
     * Token-only request returning CreditInfoModel.
     */
    override fun getCreditsInfo(token: String?): l<CreditInfoModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getCreditsInfo(token)
    }

    /**
     * Same five arguments as getPaidStudentFees.
     */
    override fun getUnpaidStudentFees(
        token: String?,
        startDate: String?,
        endDate: String?,
        search: String?,
        tutorId: Int?
    ): l<UnpaidSummaryModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getUnpaidStudentFees(token, startDate, endDate, search, tutorId)
    }

    /**
     * Uses getChatRetrofit.
     */
    override fun updateChatPermissions(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getChatRetrofit().create(
            ApiService::class.java
        ).updateChatPermissions(token, data)
    }

    /**
     * Token and body only.
     */
    override fun createNewLiveSession(token: String?, data: n_2?):
            l<CreateOVLiveSessionResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createNewLiveSession(token, data)
    }

    /**
     * Adds a body to the arguments of endLiveSession.
     */
    override fun endLiveClass(
        token: String?,
        sessionId: Int,
        tutorId: Int?,
        body: n_2?
    ): l<EndLiveClassResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).endLiveClass(token, sessionId, tutorId, body)
    }

    /**
     * getPaymentGateways returns the same type with only a batchId.
     */
    override fun getPaymentGatewaysList(
        token: String?,
        orgId: Int?,
        batchId: String?
    ): l<GatewaysPayloadResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getPaymentGatewaysList(token, orgId, batchId)
    }

    /**
     * The Observable form of refreshAccessTokenCall, on the main Retrofit, with no token argument.
     */
    override fun refreshAccessToken(payload: n_2?): l<AuthTokenModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).refreshAccessToken(payload)
    }

    /**
     * Uses getChatRetrofit.
     */
    override fun addConversation(
        token: String?,
        data: n_2?
    ): l<CreateConversationResponse> {
        return  network.getChatRetrofit().create(
            ApiService::class.java
        ).addConversation(token, data)
    }

    /**
     * Six arguments. All except token are filters, and batchCode is an Int?.
     */
    override fun getCoursesList(
        token: String?,
        orgCode: String?,
        packageId: Int?,
        userId: Int?,
        batchCode: Int?,
        search: String?
    ): l<CourseListResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getCoursesList(token, orgCode, packageId, userId, batchCode, search)
    }

    /**
     * Returns ConversationModelV2, the same model as getConversationList.
     */
    override fun getConversationById(
        token: String?,
        conversationId: String?
    ): l<ConversationModelV2> {
        return  network.getChatRetrofit().create(
            ApiService::class.java
        ).getConversationById(token, conversationId)
    }

    /**
     * batchClassId is a required Int.
     */
    override fun deleteBatchClass(token: String?, batchClassId: Int): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteBatchClass(token, batchClassId)
    }

    /**
     * Three required Ints: amount, offset, packageId.
     */
    override fun getCourseUpdates(
        token: String?,
        amount: Int,
        offset: Int,
        packageId: Int
    ): l<GetCourseUpdatesModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getCourseUpdates(token, amount, offset, packageId)
    }

    /**
     * Same six arguments as getPaidFeeSummary.
     */
    override fun getUnpaidFeeSummary(
        token: String?, startDate: String?, endDate: String?, search: String?,
        tutorId: Int?, filter: String?
    ): l<UnpaidSummaryModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getUnpaidFeeSummary(token, startDate, endDate, search, tutorId, filter)
    }

    /**
     * Token-only request returning LiveStreamResponseModel.
     */
    override fun getLiveRechargeDetails(token: String?): l<LiveStreamResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getLiveRechargeDetails(token)
    }

    /**
     * id is a required Int.
     */
    override fun addMultilevelFolder(
        token: String?,
        id: Int,
        data: n_2?
    ): l<MultilevelFolderResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).addMultilevelFolder(token, id, data)
    }

    /**
     * courseId is required.
     */
    override fun addCourseCoowner(
        token: String?,
        courseId: Int,
        data: n_2?
    ): l<FacultyAddedResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).addCourseCoowner(token, courseId, data)
    }

    /**
     * Both filters are nullable Ints.
     */
    override fun getLiveSessionVideos(
        token: String?,
        liveSessionId: Int?,
        limit: Int?
    ): l<LiveClassInfoResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getLiveSessionVideos(token, liveSessionId, limit)
    }

    /**
     * A suspend function returning Response<DeviceAttestationResponse>, so a non-2xx reply arrives
     * as an unsuccessful Response, not an exception. It sends a typed SafetynetData body.
     */
    override suspend fun verifyDevice(
        token: String?,
        data: SafetynetData?
    ): Response<DeviceAttestationResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).verifyDevice(token, data)
    }

    /**
     * Token and body only.
     */
    override fun updateBatchTestStats(token: String?, body: n_2?): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateBatchTestStats(token, body)
    }

    /**
     * amount, offset and testId are required Ints, in that order.
     */
    override fun getTestLeaderboard(
        token: String?,
        amount: Int,
        offset: Int,
        testId: Int,
        measure: String?,
        testType: String?
    ): l<LeaderboardResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getTestLeaderboard(token, amount, offset, testId, measure, testType)
    }

    /**
     * assignmentId and batchId are required Ints. Reversing them compiles.
     */
    override fun notifyHomeworkGenerate(
        token: String?, assignmentId: Int, batchId: Int): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).notifyHomeworkGenerate(token, assignmentId, batchId)
    }

    /**
     * Payload-only query returning CourseCouponsModel.
     */
    override fun queryCourseCoupons(
        payLoad: n_2?
    ): l<CourseCouponsModel> {
        return network.getQueryRetrofit().create(ApiService::class.java)
            .queryCourseCoupons(payLoad)
    }

    /**
     * Same signature and response type as createResourceV2.
     */
    override fun addStudentResource(
        token: String?,
        resourceType: String?,
        folderId: Int?,
        data: n_2?
    ): l<FreeResourceV2ApiModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).addStudentResource(token, resourceType, folderId, data)
    }

    /**
     * packageCode is a required Int at the end, while batchCode is optional.
     */
    override fun getEvents(
        token: String?,
        timeZone: String?,
        batchCode: Int?,
        offset: Int,
        limit: Int,
        startDate: String?,
        endDate: String?,
        packageCode: Int
    ): l<TimetableEventModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getEvents(
            token, timeZone, batchCode, offset,
            limit, startDate, endDate, packageCode
        )
    }

    /**
     * Token-only request returning LandingScreenBaseResponseModel.
     */
    override fun getLandingPages(token: String?): l<LandingScreenBaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getLandingPages(token)
    }

    /**
     * filter comes last.
     */
    override fun getPaidFeeSummary(
        token: String?,
        startDate: String?,
        endDate: String?,
        search: String?,
        tutorId: Int?,
        filter: String?
    ): l<PaidSummaryModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getPaidFeeSummary(token, startDate, endDate, search, tutorId, filter)
    }

    /**
     * tutorId follows the body.
     */
    override fun recordFeePayment(
        token: String?,
        data: n_2?,
        tutorId: Int?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).recordFeePayment(token, data, tutorId)
    }

    /**
     * studentId is required.
     */
    override fun getStudentFeeTransactionsById(
        token: String?,
        studentId: Int,
        filter: String?,
        tutorId: Int?
    ): l<FeeTransactionModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getStudentFeeTransactionsById(token, studentId, filter, tutorId)
    }

    /**
     * Both filters are nullable Ints.
     */
    override fun getLiveClassesBefore(
        token: String?,
        userPackageId: Int?,
        batchCode: Int?
    ): l<LiveDataResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getLiveClassesBefore(token, userPackageId, batchCode)
    }

    /**
     * classId is a required Int.
     */
    override fun markSessionStarted(token: String?, classId: Int): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).markSessionStarted(token, classId)
    }

    /**
     * Returns CartResponseModel.
     */
    override fun createCourseOrder(token: String?, data: n_2?): l<CartResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createCourseOrder(token, data)
    }

    /**
     * Token and body only.
     */
    override fun trackStoreEvent(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).trackStoreEvent(token, data)
    }

    /**
     * Same payload shape and model as queryStoreTabs.
     */
    override fun queryStoreTabsCard(payLoad: n_2?): l<FetchStoreTabsResponseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryStoreTabsCard(payLoad)
    }

    /**
     * Token and body only.
     */
    override fun submitCustomerFeedbackAnswer(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).submitCustomerFeedbackAnswer(token, data)
    }

    /**
     * enquiryId is required and userId nullable.
     */
    override fun deleteEnquiry(token: String?, enquiryId: Int, userId: Int?): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteEnquiry(token, enquiryId, userId)
    }

    /**
     * Returns CallbackRequestResponse.
     */
    override fun requestCallback(
        token: String?,
        data: n_2?
    ): l<CallbackRequestResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).requestCallback(token, data)
    }

    /**
     * offset then limit, both required, then type and tutorId.
     */
    override fun getNotifications(
        token: String?,
        offset: Int,
        limit: Int,
        type: String?,
        tutorId: Int?
    ): l<NotificationResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getNotifications(token, offset, limit, type, tutorId)
    }

    /**
     * Token-only request returning GetTutorResponse.
     */
    override fun getTutor(token: String?): l<GetTutorResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getTutor(token)
    }

    /**
     * Same shape and response type as queryStudentCoupons.
     */
    override fun queryStudentCouponsList(payLoad: n_2?): l<CouponStudentBaseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryStudentCouponsList(payLoad)
    }

    /**
     * Token-only request returning EzCreditSchemesResponse.
     */
    override fun getEzCreditSchemes(token: String?): l<EzCreditSchemesResponse> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).getEzCreditSchemes(token)
    }

    /**
     * Token and body only.
     */
    override fun verifyIdentity(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).verifyIdentity(token, data)
    }

    /**
     * userId is a required Int.
     */
    override fun getProfileTabs(token: String?, userId: Int): l<TabsResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getProfileTabs(token, userId)
    }

    /**
     * Same signature and response type as createLiveSession.
     */
    override fun updateLiveSession(
        token: String?,
        data: n_2?
    ): l<CreateLiveSessionResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateLiveSession(token, data)
    }

    /**
     * Payload-only query returning CouponHistoryBaseModel.
     */
    override fun queryCouponHistory(payLoad: n_2?): l<CouponHistoryBaseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryCouponHistory(payLoad)
    }

    /**
     * Returns AddFacultyContactsModel.
     */
    override fun addFeeCaretakerContacts(
        token: String?,
        data: n_2?
    ): l<AddFacultyContactsModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).addFeeCaretakerContacts(token, data)
    }

    /**
     * Token and body only.
     */
    override fun addCourseToLibrary(
        token: String?, data: n_2?): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).addCourseToLibrary(token, data)
    }

    /**
     * offset sits between courseId and userId.
     */
    override fun getPerformanceSummary(
        token: String?,
        courseId: Int,
        offset: Int,
        userId: Int): l<PerformanceResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getPerformanceSummary(token, courseId,offset, userId)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryStatsCard(payLoad: n_2?, uuid: String?): l<StatsCardBaseResponseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryStatsCard(payLoad, uuid)
    }

    /**
     * Call-based, through getCallRetrofit.
     */
    override fun createNotificationCall(
        token: String?,
        data: n_2?
    ): Call<BaseResponseModel> {
        return  network.getCallRetrofit().create(
            ApiService::class.java
        ).createNotificationCall(token, data)
    }

    /**
     * Token and body only.
     */
    override fun updateCourseFeatureStatus(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateCourseFeatureStatus(token, data)
    }

    /**
     * Token and body only.
     */
    override fun deleteVideoFolders(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteVideoFolders(token, data)
    }

    /**
     * Call-based. Unlike editHomework, it takes no homework id.
     */
    override fun editHomeworkCall(
        token: String?,
        data: n_2?
    ): Call<BaseResponseModel> {
        return  network.getCallRetrofit().create(
            ApiService::class.java
        ).editHomeworkCall(token, data)
    }

    /**
     * eventId is a required Int.
     */
    override fun deleteTutorEvent(token: String?, eventId: Int): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteTutorEvent(token, eventId)
    }

    /**
     * studentId comes after the body.
     */
    override fun addStudentParents(
        token: String?,
        data: n_2?,
        studentId: Int
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).addStudentParents(token, data, studentId)
    }

    /**
     * enquiryId is required and userId nullable.
     */
    override fun getEnquiryActivities(
        token: String?,
        enquiryId: Int,
        userId: Int?
    ): l<EnquiryListActivityModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getEnquiryActivities(token, enquiryId, userId)
    }

    /**
     * Uses getChatRetrofit. userId is a required Int.
     */
    override fun checkConversation(token: String?, userId: Int): l<CreateConversationResponse> {
        return  network.getChatRetrofit().create(
            ApiService::class.java
        ).checkConversation(token, userId)
    }

    /**
     * userId comes before the body here.
     */
    override fun sendEnquiryMessageById(
        token: String?,
        enquiryId: Int,
        userId: Int?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).sendEnquiryMessageById(token, enquiryId, userId, data)
    }

    /**
     * Ten arguments. tutorId is a required Int, and the other filters are nullable Strings.
     */
    override fun getChatUsers(
        token: String?,
        search: String?,
        type: String?,
        batchIds: String?,
        courseIds: String?,
        userType: String?,
        conversationId: String?,
        offset: Int,
        limit: Int,
        tutorId: Int
    ): l<ChatUsersResponseModel> {
        // Uses the chat instance and forwards the ten values in declaration order.
        return  network.getChatRetrofit().create(
            ApiService::class.java
        ).getChatUsers(
            token, search, type, batchIds, courseIds,
            userType, conversationId, offset, limit, tutorId
        )
    }

    /**
     * batchCode is a nullable String.
     */
    override fun postCartUrl(
        token: String?,
        batchCode: String?,
        data: n_2?
    ): l<CartResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).postCartUrl(token, batchCode, data)
    }

    /**
     * Token and body only.
     */
    override fun updateZoomProfile(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateZoomProfile(token, data)
    }

    /**
     * Same signature and response type as queryShareCard.
     */
    override fun queryShareCard2(
        payLoad: n_2?,
        uuid: String?
    ): l<ShareCardBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryShareCard2(payLoad, uuid)
    }

    /**
     * id is a required Int.
     */
    override fun updateSharedPermissions(
        token: String?,
        id: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateSharedPermissions(token, id, data)
    }

    /**
     * tutorId follows the body. updateFeeSettingsForTutor has the same signature.
     */
    override fun updateFeeSettings(
        token: String?,
        data: n_2?,
        tutorId: Int?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateFeeSettings(token, data, tutorId)
    }

    /**
     * batchCode and classDay are required Ints.
     */
    override fun getBatchClassDay(
        token: String?,
        batchCode: Int,
        classDay: Int
    ): l<BatchTimingModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getBatchClassDay(token, batchCode, classDay)
    }

    /**
     * Adds an optional tutorId to the arguments of getBatchHomeworks.
     */
    override fun fetchHomeworkListV2(
        token: String?,
        batchId: Int,
        offset: Int,
        subjectId: Int,
        limit: String?,
        tutorId: Int?
    ): l<HomeworkListModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).fetchHomeworkListV2(token, batchId, offset, subjectId, limit, tutorId)
    }

    /**
     * Token and body only.
     */
    override fun createTestStats(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).createTestStats(token, data)
    }

    /**
     * Token-only request.
     */
    override fun removeBuyNowSticky(token: String?): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).removeBuyNowSticky(token)
    }

    /**
     * Token-only request returning TutorDashboardModel.
     */
    override fun getTutorDashboard(token: String?): l<TutorDashboardModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getTutorDashboard(token)
    }

    /**
     * Same signature as getAttendanceTab.
     */
    override fun getStudentAttendanceTab(
        token: String?,
        userId: Int?,
        id: Int?,
        month: Int?,
        year: Int?,
        offset: Int,
        limit: Int
    ): l<StudentAttendanceModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getStudentAttendanceTab(token, userId, id, month, year, offset, limit)
    }

    /**
     * caretakerId is a required Int.
     */
    override fun deleteFeeCaretaker(token: String?, caretakerId: Int): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteFeeCaretaker(token, caretakerId)
    }

    /**
     * level comes before category. Both are nullable.
     */
    override fun getCategoryListByLevel(
        token: String?,
        level: Int?,
        category: String?
    ): l<GetCategoriesModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getCategoryListByLevel(token, level, category)
    }

    /**
     * recordId is required and tutorId nullable.
     */
    override fun getFeeRecord(token: String?, recordId: Int, tutorId: Int?): l<FeeRecordModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getFeeRecord(token, recordId, tutorId)
    }

    /**
     * A suspend function returning Response, so a non-2xx status does not throw. deviceId is a
     * nullable String.
     */
    override suspend fun getDeviceStatus(
        token: String?,
        deviceId: String?
    ): Response<DeviceAttestationResponse> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getDeviceStatus(token, deviceId)
    }

    /**
     * Call-based, through getCallRetrofit.
     */
    override fun trackUserActivity(
        token: String?,
        data: n_2?
    ): Call<BaseResponseModel> {
        return  network.getCallRetrofit().create(
            ApiService::class.java
        ).trackUserActivity(token, data)
    }

    /**
     * The Call form of updateNotification.
     */
    override fun updateNotificationCall(
        token: String?,
        url: String?,
        data: n_2?
    ): Call<BaseResponseModel> {
        return  network.getCallRetrofit().create(
            ApiService::class.java
        ).updateNotificationCall(token, url, data)
    }

    /**
     * Returns a raw JsonObject.
     */
    override fun checkBatch(token: String?, courseName: String?): l<n_2> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).checkBatch(token, courseName)
    }

    /**
     * courseId is required.
     */
    override fun bulkApproveHomework(
        token: String?,
        courseId: Int,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).bulkApproveHomework(token, courseId, data)
    }

    /**
     * Token-only request returning the same model as queryDynamicCard.
     */
    override fun getBuyNowStickyCard(token: String?): l<DynamicCardCommonResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getBuyNowStickyCard(token)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryActionCarousel(
        payLoad: n_2?,
        uuid: String?
    ): l<ActionCarouselBaseResponseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryActionCarousel(payLoad, uuid)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryLiveClassesMain(
        payLoad: n_2?,
        uuid: String?
    ): l<LiveClassesMainResponseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryLiveClassesMain(payLoad, uuid)
    }

    /**
     * Same signature and response type as queryShareCard.
     */
    override fun queryShareCard3(
        payLoad: n_2?,
        uuid: String?
    ): l<ShareCardBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryShareCard3(payLoad, uuid)
    }

    /**
     * Token-only request returning TaxGstResponseModel.
     */
    override fun getTaxGstConfig(token: String?): l<TaxGstResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getTaxGstConfig(token)
    }

    /**
     * batchCode then studentId, both required Ints. Reversing them compiles.
     */
    override fun makeStudentInactive(
        token: String?,
        batchCode: Int,
        studentId: Int
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).makeStudentInactive(token, batchCode, studentId)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryLiveClassesNew(
        payLoad: n_2?,
        uuid: String?
    ): l<LiveClassesNewResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryLiveClassesNew(payLoad, uuid)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryInlineVideo(
        payLoad: n_2?,
        uuid: String?
    ): l<InlineVideoResponseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryInlineVideo(payLoad, uuid)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryScheduleCard(
        payLoad: n_2?,
        uuid: String?
    ): l<DynamicScheduleCardResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryScheduleCard(payLoad, uuid)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryKycVideoCard(
        payLoad: n_2?,
        uuid: String?
    ): l<KycVideoCardResposeModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryKycVideoCard(payLoad, uuid)
    }

    /**
     * Uses getChatRetrofit.
     */
    override fun updateChatParticipants(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getChatRetrofit().create(
            ApiService::class.java
        ).updateChatParticipants(token, data)
    }

    /**
     * Returns SubmitTestResponseModel from the main Retrofit.
     */
    override fun submitSubjectiveTest(
        token: String?,
        data: n_2?
    ): l<SubmitTestResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).submitSubjectiveTest(token, data)
    }

    /**
     * Token-only request returning PosterFilterTagsResponseModel.
     */
    override fun getPosterTemplateCategories(token: String?): l<PosterFilterTagsResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getPosterTemplateCategories(token)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryEventsCarousel(
        payLoad: n_2?,
        uuid: String?
    ): l<CarouselEventsBaseResponseModel> {
        return network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryEventsCarousel(payLoad, uuid)
    }

    /**
     * userPackageCode is a nullable Int.
     */
    override fun requestStudentBatch(
        token: String?,
        batchCode: String?,
        userPackageCode: Int?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).requestStudentBatch(token, batchCode, userPackageCode)
    }

    /**
     * params is a nullable Map rather than the non-null HashMap used by getCoursesWithFilters.
     */
    override fun getRecommendedUsers(
        token: String?, userId: Int,
        userPackageCode: Int,
        offset: Int,
        searchQuery: String?, params: Map<String, String>?
    ): l<RecommendUserResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getRecommendedUsers(token, userId, userPackageCode,offset, searchQuery, params)
    }

    /**
     * categoryId is nullable.
     */
    override fun getCategoryDeeplink(
        token: String?,
        categoryId: Int?
    ): l<GetCategoryResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getCategoryDeeplink(token, categoryId)
    }

    /**
     * Token and body only.
     */
    override fun updateAttendanceRemarks(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateAttendanceRemarks(token, data)
    }

    /**
     * Same signature as updateFeeSettings.
     */
    override fun updateFeeSettingsForTutor(
        token: String?,
        data: n_2?,
        tutorId: Int?
    ): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).updateFeeSettingsForTutor(token, data, tutorId)
    }

    /**
     * Nullable payload and uuid through the query instance.
     */
    override fun queryStaggeredText(
        payLoad: n_2?,
        uuid: String?
    ): l<StaggeredTextBaseResponseModel> {
        return  network.getQueryRetrofit().create(
            ApiService::class.java
        ).queryStaggeredText(payLoad, uuid)
    }

    /**
     * The counterpart of deleteUrl that carries a token.
     */
    override fun deleteUrlWithToken(token: String?, url: String?): l<BaseResponseModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).deleteUrlWithToken(token, url)
    }

    /**
     * Same five arguments as getPaidStudentFees.
     */
    override fun getStudentUpcomingFees(
        token: String?,
        startDate: String?,
        endDate: String?,
        search: String?,
        tutorId: Int?
    ): l<UpcomingSummaryModel> {
        return  network.getRetrofit().create(
            ApiService::class.java
        ).getStudentUpcomingFees(token, startDate, endDate, search, tutorId)
    }

    /**
     * email is a nullable String.
     */
    override fun verifyEmail(
        token: String?,
        email: String?
    ): l<VerifyEmailResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).verifyEmail(token, email)
    }

    /**
     * Returns AddBatchVideoResponseModel, as addBatchVideo does.
     */
    override fun createVideo(
        token: String?,
        data: n_2?
    ): l<AddBatchVideoResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createVideo(token, data)
    }

    /**
     * Token and body only.
     */
    override fun exportCaptureTemplate(
        token: String?,
        data: n_2?
    ): l<BaseResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).exportCaptureTemplate(token, data)
    }

    /**
     * Same signature and response type as createLiveSession.
     */
    override fun createScheduledLiveSession(
        token: String?,
        data: n_2?
    ): l<CreateLiveSessionResponseModel> {
        return network.getRetrofit().create(
            ApiService::class.java
        ).createScheduledLiveSession(token, data)
    }

    // students, parents, homework and profiles
    override fun approveHomeworkStudents(token: String?, homeworkId: Int, params: n_2?): l<BaseResponseModel> {
        // Creates the proxy and calls it in one expression, with the same effect as the multi-line
        // form used elsewhere.
        return network.getRetrofit().create(ApiService::class.java).approveHomeworkStudents(token, homeworkId, params)
    }

    // Course overview
    override fun getCourseOverview(token: String?, courseId: Int, isEnrolled: Boolean): l<GetOverviewModel> {
        // isEnrolled is a required Boolean. The result has the same GetOverviewModel type as
        // getOnlineBatchOverview.
        return network.getRetrofit().create(ApiService::class.java).getCourseOverview(token, courseId, isEnrolled)
    }
}
