/*
 * Loads a home screen made of server-described cards. Each fetch checks its query and cache key,
 * sends a body from buildQueryParams through the data manager on the io scheduler, and gets the
 * result on the ui scheduler in a private response or error handler. Response handlers skip a
 * detached view, hide loading, then bind the card at its adapter position or mark that position
 * failed. Error handlers save the query, cache key and position in a Bundle and pass it with a
 * type string to handleError. onRetry reads those same keys and type strings back and calls the
 * matching fetch again.
 */
package app.wellenia.fragment

import android.os.Bundle

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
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
import co.classplus.app.data.model.wellenia.courseIn.SubCategoryModel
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
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter

import app.attestation.AppConstants.CardType2
import app.attestation.SafetyNetHelper
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Presenter built by injection from the data manager, the scheduler provider and a
 * CompositeDisposable, all handed to BasePresenter. The names used throughout but not declared
 * here, such as dataManager, schedulerProvider, compositeDisposable, mvpView, getMvpView,
 * isViewAttached, handleError and shouldAddStudentId, come from its supertypes. Every request this
 * class starts is added to that one compositeDisposable, so all of them share its lifetime.
 */
class WelleNiaPresenter<V : WelleNiaView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), WelleNiaMvpPresenter<V> {

    /**
     * Holds the callback of the most recent fetchYourScheduleCard call whose request failed.
     * onYourScheduleCardError stores it so that the FETCH_YOUR_SCHEDULE_CARD_API branch of onRetry
     * can repeat the request and deliver the result to the same receiver. It is null until the
     * first such failure. Nothing in this class clears it, so a later retry always reuses the last
     * stored callback, even after a success in between.
     */
    private var yourScheduleCallback: ((ItemYourScheduleCardResponseModel) -> Unit)? = null

    /**
     * Returns the stored data version straight from the data manager. No request is made and the
     * view is not touched.
     */
    override fun getDataVersion(): Int {
        return dataManager.getStoredDataVersion()
    }

    /**
     * Loads the whole list of cards, not one slot. Unlike the per-card fetches it shows a loading
     * indicator first and does no empty-query check. The query still goes through
     * buildQueryParams, so the body carries the auth variables. Success goes to
     * onFetchCardsResponse, and a failure goes to onFetchHomeCardsError, which records the query
     * for a retry.
     */
    override fun fetchHomeCards(query: String) {
        getMvpView().showLoading()
        // Adding the subscription to the shared CompositeDisposable ties it to the presenter's
        // disposable bag. Disposing or clearing that bag cancels the request together with both
        // callbacks, so neither handler runs afterwards.
        compositeDisposable.add(
            dataManager.queryCards(buildQueryParams(query))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onFetchCardsResponse(it) }) { throwable ->
                    onFetchHomeCardsError(query, throwable)
                }
        )
    }

    /**
     * Fetches one text-list card for the adapter slot at position; every position-taking fetch
     * below follows the same shape. Invalid input marks the slot failed at once and sends nothing.
     * Otherwise the body and cacheKey go to queryTextList. A success is handled by
     * onTextListResponse, and an error by onTextListError, which saves the arguments under the
     * TEXT_LIST type so onRetry can come back here.
     */
    override fun fetchTextList(query: String?, position: Int, cacheKey: String?) {
        // isNullOrEmpty treats null and an empty string alike. Either value failing the check ends
        // the call with onCardError(position) and no network call. This is also what a retry with
        // a bundle that lacks QUERY or CACHE_KEY runs into.
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        // subscribeOn moves the query to the io scheduler, and observeOn delivers both outcomes on
        // the ui scheduler. That is why the response and error handlers may touch the view
        // directly, without switching threads themselves.
        compositeDisposable.add(
            dataManager.queryTextList(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onTextListResponse(position, response) }, { throwable ->
                    run {
                        // The error path gets the original query and cacheKey, not only the
                        // position. The retry bundle needs them to rebuild the same request; run
                        // here only wraps the call and adds nothing.
                        onTextListError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests a share card with queryShareCard. The result is bound through bindShareCard in
     * onShareCardBaseResponse. Failures are tagged SHARE, which onRetry maps back to this method
     * and not to the other two fetches that also return a share card model.
     */
    override fun fetchShare(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryShareCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onShareCardBaseResponse(position, response)
                }, { throwable ->
                    run {
                        onShareError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests a staggered-text card. On success it is bound by bindStaggeredTextCard. A failure
     * records STAGGERED_TEXT, so onRetry calls this method again with the stored query, position
     * and cache key.
     */
    override fun fetchStaggeredText(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryStaggeredText(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onStaggeredTextResponse(position, response)
                }, { throwable ->
                    run {
                        onStaggeredTextError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests an info card through queryInfoCard. The response is bound by bindInfoTwoCard. A
     * failure is tagged INFO_1, the type string onRetry maps back to this method.
     */
    override fun fetchInfo(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryInfoCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onInfoResponse(position, response) }, { throwable ->
                    run {
                        onInfoError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests a course feedback card with queryCourseFeedbackCard and binds it with
     * bindCourseFeedbackCard. Errors use the FEEDBACK_CONTENT_RATING type. This uses a different
     * data-manager call and response model from fetchFeedbackStar.
     */
    override fun fetchFeedbackContentRating(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryCourseFeedbackCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onCourseFeedbackResponse(position, response)
                }, { throwable ->
                    run {
                        onFeedbackContentRatingError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests a feedback card with queryFeedbackCard, and onFeedbackResponse binds it with
     * bindFeedbackCard. Failures are tagged FEEDBACK_STAR, so a retry returns here and not to
     * fetchFeedbackContentRating.
     */
    override fun fetchFeedbackStar(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryFeedbackCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onFeedbackResponse(position, response)
                }, { throwable ->
                    run {
                        onFeedbackStarError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests a course listing card through queryCourseListingCard; onCourseListingCardResponse
     * binds it with bindCourseListingCard. Failures are tagged COURSE_LISTING_FILTER_SORT_1 for
     * onRetry.
     */
    override fun fetchCourseListingFilterSort(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryCourseListingCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onCourseListingCardResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onCourseListingFilterSortError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests the continue card with queryContinueCard. A success is bound with
     * bindContinueLearningCard, and a failure is tagged CONTINUE.
     */
    override fun fetchContinue(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryContinueCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onContinueResponse(position, response) }, { throwable ->
                    run {
                        onContinueError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests a fixed card with queryFixedCard. It is bound by bindFixedCard, and failures are
     * tagged FIXED.
     */
    override fun fetchFixed(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryFixedCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onFixedResponse(position, response) }, { throwable ->
                    run {
                        onFixedError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Calls queryShareCard2, but its result is the same ShareCardBaseResponseModel that fetchShare
     * receives. onShareCardNewResponse binds it with bindShareCardV2. Errors are tagged
     * SHARE_APP_NEW, so a retry comes back to this method rather than to fetchShare.
     */
    override fun fetchShareAppNew(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryShareCard2(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onShareCardNewResponse(position, it) }, { throwable ->
                    run {
                        onShareAppNewError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests a listing card with queryListingWithoutFilterCard. A success reaches
     * onListingWithoutFilterResponse, and a failure is tagged LISTING_WITHOUT_FILTER_SORT.
     */
    override fun fetchListingWithoutFilter(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryListingWithoutFilterCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onListingWithoutFilterResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onListingWithoutFilterSortError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests a focus-content card with queryFocusContentCard. It is bound by
     * bindFocusContentCard, and failures are tagged FOCUS_CONTENT.
     */
    override fun fetchFocusContent(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryFocusContentCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onFocusContentResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onFocusContentError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Despite its name, this calls queryKycVideoCard, and onKycVideoResponse binds the result with
     * bindKycVideoCard. The retry type recorded on failure is LISTING_VIDEOS, which onRetry maps
     * back to this method.
     */
    override fun fetchListingVideos(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryKycVideoCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onKycVideoResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onListingVideosError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests the main live-classes card via queryLiveClassesMain and binds it with
     * bindLiveClassesCard. Its error handler tags the failure with CardType2.LIVE.
     */
    override fun fetchLiveClasses(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryLiveClassesMain(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onLiveClassesResponse(position, response) }, { throwable ->
                    run {
                        onLiveError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests the newer live-classes card with queryLiveClassesNew. A success is bound by
     * bindLiveClassesNewCard, and failures are tagged UPCOMING_LIVE_CLASSES.
     */
    override fun fetchLiveClassesNew(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryLiveClassesNew(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onLiveClassesNewResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onUpcomingLiveClassesError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests the new course image carousel with queryCarouselNew. Results are bound via
     * bindCarouselCardNewCard. Failures are tagged COURSE_IMAGE_CAROUSEL_NEW, which onRetry maps
     * back here.
     */
    override fun fetchCarouselNew(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryCarouselNew(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onCarouselCardNewResponse(position, it) }, { throwable ->
                    run {
                        onCourseImageCarouselNewError(position,query, cacheKey,throwable)
                    }
                })
        )
    }

    /**
     * Requests an action carousel with queryActionCarousel. It is bound by bindActionCarouselCard,
     * and failures are tagged ACTION_CAROUSEL.
     */
    override fun fetchActionCarousel(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryActionCarousel(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onActionCarouselResponse(position, response)
                }, { throwable ->
                    run { onActionCarouselError(position, query, cacheKey, throwable) }
                }))

    }

    /**
     * Calls queryEventsCarousel and binds the result through bindCarouselEventsCard. Failures are
     * tagged CAROUSEL_EVENTS.
     */
    override fun fetchCarouselEvents(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryEventsCarousel(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onCarouselEventsResponse(position, response)
                }, { throwable ->
                    run {
                        onCarouselEventsError(position, query, cacheKey, throwable)
                    }
                })
        )
    }

    /**
     * Shares queryCarouselWithText and the bindCarouselCardsWithTextCard call with
     * fetchCarouselCardsWithText3. The two differ only in the retry type their errors record,
     * CAROUSEL_CARDS_WITH_TEXT_1 here, so onRetry returns each failure to the variant that issued
     * it.
     */
    override fun fetchCarouselCardsWithText1(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryCarouselWithText(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onCarouselCardsWithTextResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onCarouselCardsWithText1Error(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Makes the same request and binding as fetchCarouselCardsWithText1, but routes the result
     * through onCarouselCardsWithText3Response. Its failures record CAROUSEL_CARDS_WITH_TEXT_3.
     */
    override fun fetchCarouselCardsWithText3(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryCarouselWithText(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onCarouselCardsWithText3Response(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onCarouselCardsWithText3Error(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests payment carousel cards with queryPaymentCarousel. They are bound by
     * bindPaymentCarouselCard, and failures are tagged PAYMENT_CAROUSEL_CARDS.
     */
    override fun fetchPaymentCarousel(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryPaymentCarousel(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onPaymentCarouselResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onPaymentCarouselError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Calls queryEzCredCard and binds the result via bindEzCredCard. Errors go to onEzCreditError
     * with the EZ_CREDIT type.
     */
    override fun fetchEzCred(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryEzCredCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onEzCredCardResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run { onEzCreditError(position, query, cacheKey, throwable) }
                })
        )
    }

    /**
     * Calls queryEmptyResourceCard. The data is bound with bindCardResponseCard, and failures are
     * tagged EMPTY_RESOURCE.
     */
    override fun fetchEmptyResource(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryEmptyResourceCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onEmptyResourceResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onEmptyResourceError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Calls queryPurchaseCourseCard and binds the result via bindPurchaseCourseCard. Failures
     * record PURCHASE_COURSE_DESIGN_CARD as their type.
     */
    override fun fetchPurchaseCourse(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryPurchaseCourseCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onPurchaseCourseResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onPurchaseCourseError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Calls queryWebViewCard and binds the result through bindWebViewCard. Failures are tagged
     * WEB_VIEW.
     */
    override fun fetchWebView(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryWebViewCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onWebViewResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onWebViewError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Requests attestation parameters rather than a card. Because there is no slot, an empty query
     * or cache key returns silently instead of calling onCardError. Its handlers neither bind
     * anything nor build a retry bundle. A successful response is kept on the application instance
     * and passed on to SafetyNetHelper.sendAttestation.
     */
    override fun fetchSafetyNet(query: String?, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            return
        }
        compositeDisposable.add(
            dataManager.querySafetyNetCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onSafetyNetResponse(response) }, { throwable ->
                    run { onSafetyNetError(throwable) }
                })
        )
    }

    /**
     * Calls queryGamesCard and binds the result via bindGamesCard. Failures are tagged
     * GAMES_LISTING.
     */
    override fun fetchGames(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryGamesCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onGamesResponse(position, response) }, { throwable ->
                    run { onGamesListingError(position, query, cacheKey, throwable) }
                })
        )
    }

    /**
     * Calls queryOnboardingCard. A success is bound with bindOnboardingProgressCard, and failures
     * record ONBOARDING_PROGESS, the same constant onRetry matches.
     */
    override fun fetchOnboarding(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryOnboardingCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onOnboardingResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onOnboardingError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Despite its name, this requests through queryContentCarousel, and onContentCarouselResponse
     * binds the result with bindContentCarouselCard. Failures are tagged BANNER_CAROUSEL.
     */
    override fun fetchBannerCarousel(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryContentCarousel(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onContentCarouselResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onBannerCarouselError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Calls queryFeaturedCarousel and binds the result with bindCarouselFeaturedCard. Failures are
     * tagged COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG, which onRetry maps back here.
     */
    override fun fetchCourseImageDescription(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryFeaturedCarousel(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onCarouselFeaturedCardResponse(position, it) }, { throwable ->
                    run {
                        onCourseImageDescriptionError(position,query, cacheKey,throwable)
                    }
                })
        )
    }

    /**
     * Calls queryStatsCard and binds the result with bindStatsCard. Failures are tagged STATS.
     */
    override fun fetchStats(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryStatsCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onStatsCardResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run { onStatsError(position, query, cacheKey, throwable) }
                })
        )
    }

    /**
     * Calls queryStatsTiles and binds the result with bindStatsTilesCard. The error lambda calls
     * onStatsTilesError directly without run, which behaves the same as the other fetches.
     * Failures are tagged STATS_TILES_CARD.
     */
    override fun fetchStatsTiles(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryStatsTiles(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onStatsTilesResponse(
                        position,
                        response
                    )
                }, { throwable -> onStatsTilesError(position, query, cacheKey, throwable) })
        )
    }

    /**
     * Calls queryShareCard3, which returns the same ShareCardBaseResponseModel as the other share
     * fetches. Here onShareCardResponse binds it as a preview with bindSharePreviewCard. Failures
     * are tagged SIMPLE_CTA_HEADING.
     */
    override fun fetchSimpleCtaHeading(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryShareCard3(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onShareCardResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onSimpleCtaHeadingError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Calls queryInlineVideo and binds the result with bindInlineVideoCard. Failures record
     * JW_INLINE_LIST.
     */
    override fun fetchInlineVideos(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryInlineVideo(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onInlineVideoResponse(
                        position,
                        response
                    )
                }, { throwable ->
                    run {
                        onInlineVideoError(
                            position,
                            query,
                            cacheKey,
                            throwable
                        )
                    }
                })
        )
    }

    /**
     * Takes no position or cache key, does not validate the query and never calls onCardError; the
     * caller's callback receives the outcome instead. A success arrives with responseStatus set to
     * 0. A failure delivers a new empty model with responseStatus 1, so while the view is attached
     * the callback hears back on either path. Loading is neither shown nor hidden for this
     * request.
     */
    override fun fetchYourScheduleCard(query: String, callback: (ItemYourScheduleCardResponseModel) -> Unit) {
        compositeDisposable.add(dataManager.queryItemYourScheduleCard(buildQueryParams(query))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                onYourScheduleCardResponse(callback, response)
            }, { throwable ->
                onYourScheduleCardError(callback, query, throwable)
            })
        )
    }

    /**
     * Generic path for cards whose type the caller supplies. queryDynamicCard fetches the card and
     * bindCommonDataCard binds it. The cardType argument is not validated; it becomes the retry
     * type recorded by onCardError, and onRetry only re-fetches type strings it has a branch for.
     */
    override fun fetchDynamicCardCommon(cardType: String?, query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryDynamicCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onDynamicCardCommonResponse(
                        position,
                        response
                    )
                }, { throwable -> onCardError(position,query, cacheKey,cardType,throwable) })
        )
    }

    /**
     * Calls queryScheduleCard and binds the result with bindMyScheduleCard. Its error handler
     * records UPCOMING_LIVE_CLASSES as the type, the same tag fetchLiveClassesNew failures use.
     */
    override fun fetchDynamicSchedule(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onCardError(position)
            return
        }
        compositeDisposable.add(
            dataManager.queryScheduleCard(buildQueryParams(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onDynamicScheduleCardResponse(position, response) }, { throwable ->
                    run { onDynamicScheduleCardError(position, query, cacheKey, throwable) }
                })
        )
    }

    /**
     * Sends the selected sub-categories with putUrlWithBody. The arguments are the access token,
     * deeplinkModel.paramOne as the URL argument (null when deeplinkModel is null), and the JSON
     * body from buildSubCategoryParams. Success and failure both dismiss progress. Success also
     * notifies the view, while failure only reports the exception and builds no retry bundle.
     */
    override fun submitDeeplink(deeplinkModel: DeeplinkModel?, subCategoryModel: SubCategoryModel?, position: Int) {
        compositeDisposable.add(
            dataManager.putUrlWithBody(dataManager.getAccessToken(), deeplinkModel?.paramOne, buildSubCategoryParams(subCategoryModel, position) )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onSubmitSuccess(response) }, { throwable ->
                    run { onDeeplinkError(throwable) }
                })
        )
    }

    /**
     * Repeats a failed request from the bundle and type string that an error handler recorded. A
     * null type or bundle does nothing. A type with no branch falls through the when without an
     * else, so nothing happens. The card branches pass the stored values to their fetch, whose own
     * checks turn a missing query or cache key into a card error.
     */
    override fun onRetry(bundle: Bundle?, type: String?) {
        if (type == null) return
        if (bundle == null) return
        // These values are read before the type is examined. The two API-level branches ignore
        // them, because their bundles carry FETCH_HOME_QUERY or SCHEDULE_QUERY instead.
        val query = bundle.getString("QUERY")
        // Bundle.getInt returns 0 when POSITION is absent, so a bundle without it would retry the
        // card at slot 0. Every card error handler writes this key, so it is present for them.
        val position = bundle.getInt("POSITION")
        val cacheKey = bundle.getString("CACHE_KEY")
        when (type) {
            "FETCH_HOME_CARDS_API" -> {
                // The home bundle holds only FETCH_HOME_QUERY. The default supplies a non-null
                // string for fetchHomeCards if the key is missing.
                val fetchHomeQuery = bundle.getString("FETCH_HOME_QUERY", "")
                fetchHomeCards(fetchHomeQuery)
            }
            "FETCH_YOUR_SCHEDULE_CARD_API" -> {
                val scheduleQuery = bundle.getString("SCHEDULE_QUERY", "")
                // Works only after onYourScheduleCardError has stored a callback; while
                // yourScheduleCallback is null, this branch sends no request. The stored callback
                // then receives the retried result just as the original caller would have.
                yourScheduleCallback?.let { fetchYourScheduleCard(scheduleQuery, it) }
            }
            // Each card branch maps a CardType2 type string to its fetch method with the stored
            // query, position and cache key. These strings must match the ones the error handlers
            // pass to handleError, or the retry silently does nothing.
            CardType2.TEXT_LIST.type -> fetchTextList(query, position, cacheKey)
            CardType2.STAGGERED_TEXT.type -> fetchStaggeredText(query, position, cacheKey)
            CardType2.INFO_1.type -> fetchInfo(query, position, cacheKey)
            CardType2.FEEDBACK_CONTENT_RATING.type -> fetchFeedbackContentRating(
                query,
                position,
                cacheKey
            )
            CardType2.FEEDBACK_STAR.type -> fetchFeedbackStar(query, position, cacheKey)
            CardType2.COURSE_LISTING_FILTER_SORT_1.type -> fetchCourseListingFilterSort(
                query,
                position,
                cacheKey
            )
            CardType2.CONTINUE.type -> fetchContinue(query, position, cacheKey)
            CardType2.FIXED.type -> fetchFixed(query, position, cacheKey)
            CardType2.SHARE.type -> fetchShare(query, position, cacheKey)
            CardType2.FOCUS_CONTENT.type -> fetchFocusContent(query, position, cacheKey)
            CardType2.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type -> fetchCourseImageDescription(
                query,
                position,
                cacheKey
            )
            CardType2.LISTING_WITHOUT_FILTER_SORT.type -> fetchListingWithoutFilter(
                query,
                position,
                cacheKey
            )
            CardType2.CAROUSEL_CARDS_WITH_TEXT_3.type -> fetchCarouselCardsWithText3(
                query,
                position,
                cacheKey
            )
            CardType2.CAROUSEL_CARDS_WITH_TEXT_1.type -> fetchCarouselCardsWithText1(
                query,
                position,
                cacheKey
            )
            CardType2.PAYMENT_CAROUSEL_CARDS.type -> fetchPaymentCarousel(
                query,
                position,
                cacheKey
            )
            CardType2.EMPTY_RESOURCE.type -> fetchEmptyResource(query, position, cacheKey)
            CardType2.STATS.type -> fetchStats(query, position, cacheKey)
            CardType2.ACTION_CAROUSEL.type -> fetchActionCarousel(query, position, cacheKey)
            CardType2.CAROUSEL_EVENTS.type -> fetchCarouselEvents(query, position, cacheKey)
            // BANNER_CAROUSEL calls fetchBannerCarousel again, which requests through
            // queryContentCarousel.
            CardType2.BANNER_CAROUSEL.type -> fetchBannerCarousel(query, position, cacheKey)
            CardType2.WEB_VIEW.type -> fetchWebView(query, position, cacheKey)
            CardType2.EZ_CREDIT.type -> fetchEzCred(query, position, cacheKey)
            CardType2.ONBOARDING_PROGESS.type -> fetchOnboarding(query, position, cacheKey)
            CardType2.SHARE_APP_NEW.type -> fetchShareAppNew(query, position, cacheKey)
            CardType2.GAMES_LISTING.type -> fetchGames(query, position, cacheKey)
            CardType2.SIMPLE_CTA_HEADING.type -> fetchSimpleCtaHeading(query, position, cacheKey)
            // LISTING_VIDEOS calls fetchListingVideos again, which requests through
            // queryKycVideoCard.
            CardType2.LISTING_VIDEOS.type -> fetchListingVideos(query, position, cacheKey)
            // COURSE_IMAGE_CAROUSEL_NEW goes to fetchCarouselNew, while
            // COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG goes to fetchCourseImageDescription. The type
            // names and method names do not line up, so check this table when adding a card.
            CardType2.COURSE_IMAGE_CAROUSEL_NEW.type -> fetchCarouselNew(query, position, cacheKey)
            CardType2.STATS_TILES_CARD.type -> fetchStatsTiles(query, position, cacheKey)
        }
    }

    /**
     * Runs on the ui scheduler and sets the pattern all the card response handlers follow. It
     * returns untouched if the view is detached. Otherwise it hides loading and binds data with
     * the requested slot and the response's newPosition; a null data field marks the slot failed
     * instead. The let after the null check only narrows the type.
     */
    private fun onStaggeredTextResponse(
        position: Int,
        staggeredTextBaseResponseModel: StaggeredTextBaseResponseModel
    ) {
        // Checked first because the request can finish after the view has gone. Nothing below may
        // reach the view in that case, not even hideLoading.
        if (!isViewAttached) return
        mvpView.hideLoading()
        // newPosition is read from the response and forwarded unchanged next to the requested
        // position. This class never compares the two.
        if (staggeredTextBaseResponseModel.data == null) mvpView.onCardError(position)
        else staggeredTextBaseResponseModel.data?.let { mvpView.bindStaggeredTextCard(it, position, staggeredTextBaseResponseModel.newPosition) }
    }

    /**
     * Error pattern shared by the card fetches. It marks the slot failed and returns if the view
     * is detached. Otherwise it hides loading and packs QUERY, CACHE_KEY and POSITION into a
     * Bundle. The throwable reaches handleError only as a RetrofitException; any other error is
     * passed as null, still with the bundle and the STAGGERED_TEXT type that onRetry matches.
     */
    private fun onStaggeredTextError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        // The keys written here are the ones onRetry reads. If one side is renamed without the
        // other, the retry gets a null query or cache key, and the fetch then rejects it as a card
        // error.
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        // Errors of any other class leave retrofitException null, but the retry bundle and type
        // are still handed on.
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.STAGGERED_TEXT.type)
    }

    /**
     * Binds the info card with bindInfoTwoCard after the attach check. Null data marks the slot
     * failed.
     */
    private fun onInfoResponse(position: Int, infoBaseResponseModel: InfoBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (infoBaseResponseModel.data == null) mvpView.onCardError(position)
        else infoBaseResponseModel.data?.let { mvpView.bindInfoTwoCard(it, position, infoBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchInfo, tagged INFO_1 so that a retry reaches that method again.
     */
    private fun onInfoError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.INFO_1.type)
    }

    /**
     * Failure path of fetchSimpleCtaHeading. It is tagged SIMPLE_CTA_HEADING, so onRetry calls
     * that method rather than one of the other share fetches.
     */
    private fun onSimpleCtaHeadingError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.SIMPLE_CTA_HEADING.type)
    }

    /**
     * Success path of fetchSimpleCtaHeading only. It binds the share model as a preview card with
     * bindSharePreviewCard.
     */
    private fun onShareCardResponse(position: Int, shareCardBaseResponseModel: ShareCardBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (shareCardBaseResponseModel.data == null) mvpView.onCardError(position)
        else shareCardBaseResponseModel.data?.let { mvpView.bindSharePreviewCard(it, position, shareCardBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchInlineVideos. It records JW_INLINE_LIST as the type given to
     * handleError.
     */
    private fun onInlineVideoError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.JW_INLINE_LIST.type)
    }

    /**
     * Binds inline video data with bindInlineVideoCard, or marks the slot failed when data is
     * null.
     */
    private fun onInlineVideoResponse(position: Int, response: InlineVideoResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (response.data == null) mvpView.onCardError(position)
        else response.data?.let { mvpView.bindInlineVideoCard(it, position, response.newPosition) }
    }

    /**
     * Failure path of fetchListingVideos, tagged LISTING_VIDEOS.
     */
    private fun onListingVideosError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.LISTING_VIDEOS.type)
    }

    /**
     * Success path of fetchListingVideos. It binds the result with bindKycVideoCard.
     */
    private fun onKycVideoResponse(position: Int, response: KycVideoCardResposeModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (response.data == null) mvpView.onCardError(position)
        else response.data?.let { mvpView.bindKycVideoCard(it, position, response.newPosition) }
    }

    /**
     * Success path of fetchLiveClasses. It binds the result with bindLiveClassesCard.
     */
    private fun onLiveClassesResponse(position: Int, response: LiveClassesMainResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (response.data == null) mvpView.onCardError(position)
        else response.data?.let { mvpView.bindLiveClassesCard(it, position, response.newPosition) }
    }

    /**
     * Failure path of fetchLiveClasses. It passes CardType2.LIVE as the type to handleError.
     */
    private fun onLiveError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.LIVE.type)
    }

    /**
     * Tests for non-null data first, the opposite order from most handlers, with the same outcome:
     * bind through bindLiveClassesNewCard, otherwise mark the slot failed.
     */
    private fun onLiveClassesNewResponse(position: Int, response: LiveClassesNewResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (response.data != null) response.data?.let { mvpView.bindLiveClassesNewCard(it, position,response.newPosition) }
        else mvpView.onCardError(position)
    }

    /**
     * Failure path of fetchLiveClassesNew, tagged UPCOMING_LIVE_CLASSES.
     */
    private fun onUpcomingLiveClassesError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.UPCOMING_LIVE_CLASSES.type)
    }

    /**
     * Failure path of fetchShareAppNew, tagged SHARE_APP_NEW.
     */
    private fun onShareAppNewError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.SHARE_APP_NEW.type)
    }

    /**
     * Binds through bindListingWithoutFilterCard. It uses !! where the other handlers use let,
     * relying on the null check on the line just before.
     */
    private fun onListingWithoutFilterResponse(
        position: Int,
        listingWithoutFilterBaseResponseModel: ListingWithoutFilterBaseResponseModel,
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (listingWithoutFilterBaseResponseModel.data == null) mvpView.onCardError(position)
        else mvpView.bindListingWithoutFilterCard(
            listingWithoutFilterBaseResponseModel.data!!,
            position,
            listingWithoutFilterBaseResponseModel.newPosition
        )
    }

    /**
     * Failure path of fetchListingWithoutFilter, tagged LISTING_WITHOUT_FILTER_SORT.
     */
    private fun onListingWithoutFilterSortError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.LISTING_WITHOUT_FILTER_SORT.type)
    }

    /**
     * Success path of fetchFocusContent. It binds the result with bindFocusContentCard.
     */
    private fun onFocusContentResponse(
        position: Int,
        focusContentBaseResponseModel: FocusContentBaseResponseModel
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (focusContentBaseResponseModel.data == null) mvpView.onCardError(position)
        else focusContentBaseResponseModel.data?.let { mvpView.bindFocusContentCard(it, position, focusContentBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchFocusContent, tagged FOCUS_CONTENT.
     */
    private fun onFocusContentError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.FOCUS_CONTENT.type)
    }

    /**
     * Success path of fetchCarouselNew. It binds the result with bindCarouselCardNewCard.
     */
    private fun onCarouselCardNewResponse(
        position: Int,
        carouselCardNewResponse: CarouselCardNewResponse
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (carouselCardNewResponse.data == null) mvpView.onCardError(position)
        else carouselCardNewResponse.data?.let { mvpView.bindCarouselCardNewCard(it, position, carouselCardNewResponse.newPosition) }
    }

    /**
     * Failure path of fetchCarouselNew, tagged COURSE_IMAGE_CAROUSEL_NEW.
     */
    private fun onCourseImageCarouselNewError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.COURSE_IMAGE_CAROUSEL_NEW.type)
    }

    /**
     * Success path of fetchCarouselCardsWithText1. It has the same body as
     * onCarouselCardsWithText3Response, and both bind through bindCarouselCardsWithTextCard.
     */
    private fun onCarouselCardsWithTextResponse(
        position: Int,
        carouselCardsWithTextBaseResponseModel: CarouselCardsWithTextBaseResponseModel
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (carouselCardsWithTextBaseResponseModel.data == null) mvpView.onCardError(position)
        else carouselCardsWithTextBaseResponseModel.data?.let { mvpView.bindCarouselCardsWithTextCard(it, position, carouselCardsWithTextBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchCarouselCardsWithText1. Its tag, CAROUSEL_CARDS_WITH_TEXT_1, is the
     * only thing that tells the two text carousel requests apart on retry.
     */
    private fun onCarouselCardsWithText1Error(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.CAROUSEL_CARDS_WITH_TEXT_1.type)
    }

    /**
     * Failure path of fetchCarouselCardsWithText3, tagged CAROUSEL_CARDS_WITH_TEXT_3.
     */
    private fun onCarouselCardsWithText3Error(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.CAROUSEL_CARDS_WITH_TEXT_3.type)
    }

    /**
     * Success path of fetchCarouselCardsWithText3. It binds through the same
     * bindCarouselCardsWithTextCard as the first variant.
     */
    private fun onCarouselCardsWithText3Response(
        position: Int,
        carouselCardsWithTextBaseResponseModel: CarouselCardsWithTextBaseResponseModel
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (carouselCardsWithTextBaseResponseModel.data == null) mvpView.onCardError(position)
        else carouselCardsWithTextBaseResponseModel.data?.let { mvpView.bindCarouselCardsWithTextCard(it, position, carouselCardsWithTextBaseResponseModel.newPosition) }
    }

    /**
     * Success path of fetchPaymentCarousel. It binds the result with bindPaymentCarouselCard.
     */
    private fun onPaymentCarouselResponse(position: Int, paymentCarouselBaseResponseModel: PaymentCarouselBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (paymentCarouselBaseResponseModel.data == null) mvpView.onCardError(position)
        else paymentCarouselBaseResponseModel.data?.let { mvpView.bindPaymentCarouselCard(it, position, paymentCarouselBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchPaymentCarousel, tagged PAYMENT_CAROUSEL_CARDS.
     */
    private fun onPaymentCarouselError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.PAYMENT_CAROUSEL_CARDS.type)
    }

    /**
     * Success path of fetchEmptyResource. It binds the data with bindCardResponseCard.
     */
    private fun onEmptyResourceResponse(position: Int, emptyResourceBaseResponseModel: EmptyResourceBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (emptyResourceBaseResponseModel.data == null) mvpView.onCardError(position)
        else emptyResourceBaseResponseModel.data?.let { mvpView.bindCardResponseCard(it, position, emptyResourceBaseResponseModel.newPosition) }
    }

    /**
     * Success path of fetchDynamicSchedule, tested non-null first. It binds the result with
     * bindMyScheduleCard.
     */
    private fun onDynamicScheduleCardResponse(
        position: Int,
        response: DynamicScheduleCardResponseModel
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (response.data != null) response.data?.let { mvpView.bindMyScheduleCard(it, position, response.newPosition) }
        else mvpView.onCardError(position)
    }

    /**
     * Failure path of fetchDynamicSchedule. It records the UPCOMING_LIVE_CLASSES type, the same
     * one onUpcomingLiveClassesError uses.
     */
    private fun onDynamicScheduleCardError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.UPCOMING_LIVE_CLASSES.type)
    }

    /**
     * Failure path of fetchEmptyResource, tagged EMPTY_RESOURCE.
     */
    private fun onEmptyResourceError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.EMPTY_RESOURCE.type)
    }

    /**
     * Success path of fetchEzCred. It binds the result with bindEzCredCard.
     */
    private fun onEzCredCardResponse(position: Int, ezCredCardResposeModel: EzCredCardResposeModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (ezCredCardResposeModel.data == null) mvpView.onCardError(position)
        else ezCredCardResposeModel.data?.let { mvpView.bindEzCredCard(it, position, ezCredCardResposeModel.newPosition) }
    }

    /**
     * Failure path of fetchEzCred, tagged EZ_CREDIT.
     */
    private fun onEzCreditError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.EZ_CREDIT.type)
    }

    /**
     * Success path of fetchPurchaseCourse, tested non-null first. It binds the result with
     * bindPurchaseCourseCard.
     */
    private fun onPurchaseCourseResponse(position: Int, purchaseCourseResponseModel: PurchaseCourseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (purchaseCourseResponseModel.data != null) purchaseCourseResponseModel.data?.let { mvpView.bindPurchaseCourseCard(it, position, purchaseCourseResponseModel.newPosition) }
        else mvpView.onCardError(position)
    }

    /**
     * Failure path of fetchPurchaseCourse. It records PURCHASE_COURSE_DESIGN_CARD as the type.
     */
    private fun onPurchaseCourseError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.PURCHASE_COURSE_DESIGN_CARD.type)
    }

    /**
     * Success path of fetchFeedbackStar. It binds the result with bindFeedbackCard.
     */
    private fun onFeedbackResponse(position: Int, feedbackBaseResponseModel: FeedbackBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (feedbackBaseResponseModel.data == null) mvpView.onCardError(position)
        else feedbackBaseResponseModel.data?.let { mvpView.bindFeedbackCard(it, position, feedbackBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchFeedbackStar, tagged FEEDBACK_STAR.
     */
    private fun onFeedbackStarError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.FEEDBACK_STAR.type)
    }

    /**
     * Success path of fetchWebView. It binds the result with bindWebViewCard.
     */
    private fun onWebViewResponse(position: Int, webViewBaseResponseModel: WebViewBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (webViewBaseResponseModel.data == null) mvpView.onCardError(position)
        else webViewBaseResponseModel.data?.let { mvpView.bindWebViewCard(it, position, webViewBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchWebView, tagged WEB_VIEW.
     */
    private fun onWebViewError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.WEB_VIEW.type)
    }

    /**
     * Success path of fetchDynamicCardCommon, tested non-null first. It binds any card type
     * through bindCommonDataCard.
     */
    private fun onDynamicCardCommonResponse(
        position: Int,
        dynamicCardCommonResponseModel: DynamicCardCommonResponseModel
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (dynamicCardCommonResponseModel.data != null) dynamicCardCommonResponseModel.data?.let { mvpView.bindCommonDataCard(it, position, dynamicCardCommonResponseModel.newPosition) }
        else mvpView.onCardError(position)
    }

    /**
     * Sets responseStatus to 0 on the received model before handing it to the caller. That status
     * separates a real result from the placeholder built by onYourScheduleCardError, which carries
     * 1. The model goes to the callback even when its own fields are empty, and nothing here
     * touches loading or onCardError.
     */
    private fun onYourScheduleCardResponse(
        callback: (ItemYourScheduleCardResponseModel) -> Unit,
        response: ItemYourScheduleCardResponseModel
    ) {

        if (!isViewAttached) return
        // This overwrites whatever responseStatus the server model carried.
        response.responseStatus = 0
        callback(response)
    }

    /**
     * Builds an empty ItemYourScheduleCardResponseModel with responseStatus 1 and gives it to the
     * callback, so the caller hears back on failure too. It then stores the callback in
     * yourScheduleCallback and saves the query under SCHEDULE_QUERY. That is the key the
     * FETCH_YOUR_SCHEDULE_CARD_API branch of onRetry reads.
     */
    private fun onYourScheduleCardError(callback: (ItemYourScheduleCardResponseModel) -> Unit, query: String, throwable: Throwable?) {
        if (!isViewAttached) return
        val model = ItemYourScheduleCardResponseModel()
        model.responseStatus = 1
        callback(model)

        // This must be set before onRetry handles this type; without it, that branch skips the
        // request.
        yourScheduleCallback = callback
        val data = Bundle()
        data.putString("SCHEDULE_QUERY", query)
        // This inline conditional does what the other handlers do with a local var: only a
        // RetrofitException is forwarded, and anything else becomes null.
        handleError(if (throwable is RetrofitException) throwable else null, data, "FETCH_YOUR_SCHEDULE_CARD_API")
    }

    /**
     * Error path for fetchDynamicCardCommon. It matches the per-type handlers except that the
     * retry type is the caller's cardType string, which may be null.
     */
    private fun onCardError(position: Int, query: String?, cacheKey: String?, cardType: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, cardType)
    }

    /**
     * Success path of fetchOnboarding. It binds the result with bindOnboardingProgressCard.
     */
    private fun onOnboardingResponse(
        position: Int,
        onboardingProcessModel: OnboardingProcessModel
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (onboardingProcessModel.data == null) mvpView.onCardError(position)
        else onboardingProcessModel.data?.let { mvpView.bindOnboardingProgressCard(it, position, onboardingProcessModel.newPosition) }
    }

    /**
     * Failure path of fetchOnboarding, tagged ONBOARDING_PROGESS.
     */
    private fun onOnboardingError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.ONBOARDING_PROGESS.type)
    }

    /**
     * Success path of fetchBannerCarousel. It binds the content carousel model with
     * bindContentCarouselCard.
     */
    private fun onContentCarouselResponse(position: Int, contentCarouselBaseResponseModel: ContentCarouselBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (contentCarouselBaseResponseModel.data == null) mvpView.onCardError(position)
        else contentCarouselBaseResponseModel.data?.let { mvpView.bindContentCarouselCard(it, position, contentCarouselBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchBannerCarousel, tagged BANNER_CAROUSEL.
     */
    private fun onBannerCarouselError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.BANNER_CAROUSEL.type)
    }

    /**
     * Success path of fetchTextList. It binds the result with bindTextListCard.
     */
    private fun onTextListResponse(position: Int, textListBaseResponseModel: TextListBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (textListBaseResponseModel.data == null) mvpView.onCardError(position)
        else textListBaseResponseModel.data?.let { mvpView.bindTextListCard(it, position, textListBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchTextList, tagged TEXT_LIST.
     */
    private fun onTextListError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.TEXT_LIST.type)
    }

    /**
     * Success path of fetchShare. It binds the share model with bindShareCard.
     */
    private fun onShareCardBaseResponse(position: Int, shareCardBaseResponseModel: ShareCardBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (shareCardBaseResponseModel.data == null) mvpView.onCardError(position)
        else shareCardBaseResponseModel.data?.let { mvpView.bindShareCard(it, position, shareCardBaseResponseModel.newPosition) }
    }

    /**
     * Success path of fetchShareAppNew. It takes the same model type as fetchShare but binds it
     * with bindShareCardV2.
     */
    private fun onShareCardNewResponse(position: Int, shareCardBaseResponseModel: ShareCardBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (shareCardBaseResponseModel.data == null) mvpView.onCardError(position)
        else shareCardBaseResponseModel.data?.let { mvpView.bindShareCardV2(it, position, shareCardBaseResponseModel.newPosition) }
    }

    /**
     * Success path of fetchActionCarousel. It binds the result with bindActionCarouselCard.
     */
    private fun onActionCarouselResponse(position: Int, actionCarouselBaseResponseModel: ActionCarouselBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (actionCarouselBaseResponseModel.data == null) mvpView.onCardError(position)
        else actionCarouselBaseResponseModel.data?.let { mvpView.bindActionCarouselCard(it, position, actionCarouselBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchActionCarousel, tagged ACTION_CAROUSEL.
     */
    private fun onActionCarouselError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.ACTION_CAROUSEL.type)
    }

    /**
     * Failure path of fetchShare, tagged SHARE.
     */
    private fun onShareError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.SHARE.type)
    }

    /**
     * Success path of fetchCarouselEvents. It binds the result with bindCarouselEventsCard.
     */
    private fun onCarouselEventsResponse(
        position: Int,
        carouselEventsBaseResponseModel: CarouselEventsBaseResponseModel
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (carouselEventsBaseResponseModel.data == null) mvpView.onCardError(position)
        else carouselEventsBaseResponseModel.data?.let { mvpView.bindCarouselEventsCard(it, position, carouselEventsBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchCarouselEvents, tagged CAROUSEL_EVENTS.
     */
    private fun onCarouselEventsError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.CAROUSEL_EVENTS.type)
    }

    /**
     * Success path of fetchContinue. It binds the result with bindContinueLearningCard.
     */
    private fun onContinueResponse(position: Int, continueBaseResponseModel: ContinueBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (continueBaseResponseModel.data == null) mvpView.onCardError(position)
        else continueBaseResponseModel.data?.let { mvpView.bindContinueLearningCard(it, position, continueBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchContinue, tagged CONTINUE.
     */
    private fun onContinueError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.CONTINUE.type)
    }

    /**
     * Success path of fetchFixed. It binds the result with bindFixedCard.
     */
    private fun onFixedResponse(position: Int, fixedBaseResponseModel: FixedBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (fixedBaseResponseModel.data == null) mvpView.onCardError(position)
        else fixedBaseResponseModel.data?.let { mvpView.bindFixedCard(it, position, fixedBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchFixed, tagged FIXED. Marking the slot failed before the local is
     * declared makes no difference; the steps that follow match the other handlers.
     */
    private fun onFixedError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        mvpView.onCardError(position)
        var retrofitException: RetrofitException? = null
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.FIXED.type)
    }

    /**
     * Success path of fetchCourseListingFilterSort. It binds the result with
     * bindCourseListingCard.
     */
    private fun onCourseListingCardResponse(
        position: Int,
        courseListingCardBaseResponseModel: CourseListingCardBaseResponseModel
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (courseListingCardBaseResponseModel.data == null) mvpView.onCardError(position)
        else courseListingCardBaseResponseModel.data?.let { mvpView.bindCourseListingCard(it, position, courseListingCardBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchCourseListingFilterSort, tagged COURSE_LISTING_FILTER_SORT_1.
     */
    private fun onCourseListingFilterSortError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.COURSE_LISTING_FILTER_SORT_1.type)
    }

    /**
     * Success path of fetchFeedbackContentRating. It binds the course feedback model with
     * bindCourseFeedbackCard.
     */
    private fun onCourseFeedbackResponse(
        position: Int,
        feedbackBaseResponseModel: CourseFeedbackBaseResponseModel
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (feedbackBaseResponseModel.data == null) mvpView.onCardError(position)
        else feedbackBaseResponseModel.data?.let { mvpView.bindCourseFeedbackCard(it, position, feedbackBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchFeedbackContentRating, tagged FEEDBACK_CONTENT_RATING.
     */
    private fun onFeedbackContentRatingError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.FEEDBACK_CONTENT_RATING.type)
    }

    /**
     * Success path of fetchCourseImageDescription. It binds the featured carousel model with
     * bindCarouselFeaturedCard.
     */
    private fun onCarouselFeaturedCardResponse(
        position: Int,
        carouselFeaturedCardBaseResponseModel: CarouselFeaturedCardBaseResponseModel
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (carouselFeaturedCardBaseResponseModel.data == null) mvpView.onCardError(position)
        else carouselFeaturedCardBaseResponseModel.data?.let { mvpView.bindCarouselFeaturedCard(it, position, carouselFeaturedCardBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchCourseImageDescription, tagged COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.
     */
    private fun onCourseImageDescriptionError(
        position: Int,
        query: String?,
        cacheKey: String?,
        throwable: Throwable?
    ) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type)
    }

    /**
     * Success path of fetchStats. It binds the result with bindStatsCard.
     */
    private fun onStatsCardResponse(position: Int, statsCardBaseResponseModel: StatsCardBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (statsCardBaseResponseModel.data == null) mvpView.onCardError(position)
        else statsCardBaseResponseModel.data?.let { mvpView.bindStatsCard(it, position, statsCardBaseResponseModel.newPosition) }
    }

    /**
     * Failure path of fetchStats, tagged STATS.
     */
    private fun onStatsError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.STATS.type)
    }

    /**
     * Success path of fetchStatsTiles, tested non-null first. It binds the result with
     * bindStatsTilesCard.
     */
    private fun onStatsTilesResponse(position: Int, response: StatsTilesResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (response.data != null) response.data?.let { mvpView.bindStatsTilesCard(it, position, response.newPosition) }
        else mvpView.onCardError(position)
    }

    /**
     * Failure path of fetchStatsTiles, tagged STATS_TILES_CARD.
     */
    private fun onStatsTilesError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.STATS_TILES_CARD.type)
    }

    /**
     * The response parameter is not read. The request finishing is enough to dismiss progress and
     * tell the view the sub-categories were selected.
     */
    private fun onSubmitSuccess(response: BaseResponseModel?) {
        mvpView.dismissProgress()
        mvpView.onSubCategoriesSelected()
    }

    /**
     * Dismisses progress and passes a RetrofitException, or null for any other error, to
     * handleError. There is no bundle and no type, so nothing is recorded for onRetry, which
     * returns at its null checks for such input.
     */
    private fun onDeeplinkError(throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.dismissProgress()
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, null)
    }

    /**
     * Hands the nested card list to updateCards. If data, withAuth or cards is missing, the
     * argument is null and the view decides what to show. No slot is marked failed here, because
     * this response replaces the whole list rather than one card.
     */
    private fun onFetchCardsResponse(fetchCardsResponseModel: FetchCardsResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        mvpView.updateCards(fetchCardsResponseModel.data?.withAuth?.cards)
    }

    /**
     * Unlike the card error handlers, it checks attachment before anything else and has no slot to
     * mark failed. It saves the query under FETCH_HOME_QUERY with the type FETCH_HOME_CARDS_API,
     * which onRetry maps back to fetchHomeCards.
     */
    private fun onFetchHomeCardsError(query: String, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("FETCH_HOME_QUERY", query)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, "FETCH_HOME_CARDS_API")
    }

    /**
     * A null data field does nothing beyond hiding loading. Otherwise the model is kept and
     * sendAttestation receives the data manager with the apiKey and nonce, each replaced by an
     * empty string when null.
     */
    private fun onSafetyNetResponse(response: SafetyNetBaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        response.data?.let {
            // Stored on the application instance rather than in this presenter, so it is reachable
            // from outside this class.
            ClassplusApplication.instance.safetyNetResponse = it
            SafetyNetHelper.sendAttestation(dataManager, it.apiKey ?: "", it.nonce ?: "")
        }
    }

    private fun onSafetyNetError(throwable: Throwable?) {
        if (!isViewAttached) return
    }

    /**
     * Success path of fetchGames. It binds the result with bindGamesCard.
     */
    private fun onGamesResponse(position: Int, gamesCardResposeModel: GamesCardResposeModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        if (gamesCardResposeModel.data == null) mvpView.onCardError(position)
        else gamesCardResposeModel.data?.let { mvpView.bindGamesCard(it, position, gamesCardResposeModel.newPosition) }
    }

    /**
     * Failure path of fetchGames, tagged GAMES_LISTING.
     */
    private fun onGamesListingError(position: Int, query: String?, cacheKey: String?, throwable: Throwable?) {
        var retrofitException: RetrofitException? = null
        mvpView.onCardError(position)

        if (!isViewAttached) return
        mvpView.hideLoading()
        val data = Bundle().apply {
            putString("QUERY", query)
            putString("CACHE_KEY", cacheKey)
            putInt("POSITION", position)
        }
        if (throwable is RetrofitException) retrofitException = throwable
        handleError(retrofitException, data, CardType2.GAMES_LISTING.type)
    }

    /**
     * Builds the PUT body for submitDeeplink. A null model or a null list yields no
     * subCategoryList key, since the array is added only when it has entries. The three top-level
     * properties are always written, and Gson stores a null value as JSON null. For example, two
     * items give a subCategoryList of two objects, each holding that item's id and parentId plus
     * the given position under isSelected.
     */
    fun buildSubCategoryParams(subCategoryModel: SubCategoryModel?, position: Int): JsonObject {
        val subCategoryList = JsonArray()
        for (item in subCategoryModel?.subCategoryList ?: emptyList()) {
            val itemJson = JsonObject()
            itemJson.addProperty("id", item.id)
            itemJson.addProperty("parentId", item.parentId)
            itemJson.addProperty("isSelected", position)
            subCategoryList.add(itemJson)
        }
        val params = JsonObject()
        params.addProperty("addCategory", subCategoryModel?.addCategory)
        params.addProperty("addSubCategory", subCategoryModel?.addSubCategory)
        params.addProperty("editScreenName", subCategoryModel?.editScreenName)
        // An empty list leaves the key out rather than sending an empty array.
        if (subCategoryList.size() > 0) params.add("subCategoryList", subCategoryList)
        return params
    }

    /**
     * Builds the variables object every query carries: the current access token, plus studentId
     * when shouldAddStudentId() is true. studentId is sent as the string form of getStudentId(),
     * so a numeric id of 42 goes out as the text 42.
     */
    fun buildAuthParams(): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.getAccessToken())
        if( shouldAddStudentId()) {
            variables.addProperty("studentId", getDataManager().getStudentId().toString())
        }
        return variables
    }

    /**
     * Wraps the query text and the auth variables into the body every fetch sends, with the keys
     * query and variables. A new object is built on each call, so the token is read when the
     * request is made, not when the presenter is created.
     */
    fun buildQueryParams(query: String?) : JsonObject {
        val queryParams = JsonObject()
        queryParams.addProperty("query", query)
        queryParams.add("variables", buildAuthParams())
        return queryParams
    }


}
