/*
 * Declares what the feed presenter calls on its screen: one bind method per card model type, an
 * error call for a single card, and calls that replace the whole feed, reload it or react to a
 * sub-category choice. Each per-card call carries the card's position and a nullable newPosition,
 * so a result or a failure can be matched to its row. The view also hands the presenter the
 * AppDataManager.
 */
package app.wellenia.fragment

import app.data.repository.AppDataManager
import app.ui.login.MvpView
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.tabs.CallHelpModel
import co.classplus.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.classplus.app.data.model.wellenia.CardResponseModel
import co.classplus.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.classplus.app.data.model.wellenia.CarouselEvents.CarouselEventsModel
import co.classplus.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.classplus.app.data.model.wellenia.ContentCarousel.ContentCarouselModel
import co.classplus.app.data.model.wellenia.Continue.ContinueLearningModel
import co.classplus.app.data.model.wellenia.CourseListingCard.CourseListingCardModel
import co.classplus.app.data.model.wellenia.Feedback.FeedbackModel
import co.classplus.app.data.model.wellenia.Fixed.FixedModel
import co.classplus.app.data.model.wellenia.FocusContent.FocusContentModel
import co.classplus.app.data.model.wellenia.Info.InfoTwoModel
import co.classplus.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterModel
import co.classplus.app.data.model.wellenia.PaymentCarousel.PaymentCarouselCardModel
import co.classplus.app.data.model.wellenia.ShareCard.ShareCardModel
import co.classplus.app.data.model.wellenia.StaggeredText.StaggeredTextModel
import co.classplus.app.data.model.wellenia.StatsCard.StatsCardModel
import co.classplus.app.data.model.wellenia.TextList.TextListModel
import co.classplus.app.data.model.wellenia.cards.DynamicCardData
import co.classplus.app.data.model.wellenia.cards.WelleNiaModel
import co.classplus.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNew
import co.classplus.app.data.model.wellenia.courseIn.SubCategoryModel
import co.classplus.app.data.model.wellenia.coursefeedback.CourseFeedbackModel
import co.classplus.app.data.model.wellenia.ezcred.EzCredCardModel
import co.classplus.app.data.model.wellenia.gamesListing.GamesModel
import co.classplus.app.data.model.wellenia.inlineVideo.InlineVideoModel
import co.classplus.app.data.model.wellenia.kycVideos.KycVideoModel
import co.classplus.app.data.model.wellenia.liveClasses.LiveClassesModel
import co.classplus.app.data.model.wellenia.liveClasses.LiveClassesModelNew
import co.classplus.app.data.model.wellenia.onboarding.OnboardingModel
import co.classplus.app.data.model.wellenia.purchaseCourse.PurchaseCourseDataModel
import co.classplus.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.classplus.app.data.model.wellenia.revampModels.DynamicMyScheduleCardDataModel
import co.classplus.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel
import co.classplus.app.data.model.wellenia.statsTilesCards.StatsTilesData
import co.classplus.app.data.model.wellenia.webview.WebViewModel

/** The card feed's screen: each card's data as it loads, a card's failure, the feed itself. */
interface WelleNiaView : MvpView {
    /**
     * position and newPosition are the same pair onCardError takes; newPosition may be null.
     */
    fun bindContentCarouselCard(cards: ContentCarouselModel, position: Int, newPosition: Int?)

    fun bindWebViewCard(data: WebViewModel, position: Int, newPosition: Int?)

    fun bindCommonDataCard(data: DynamicCardCommonDataModel, position: Int, newPosition: Int?)

    fun bindInfoTwoCard(cards: InfoTwoModel, position: Int, newPosition: Int?)

    fun bindEzCredCard(data: EzCredCardModel, position: Int, newPosition: Int?)

    /**
     * CardResponseModel is the one shared response type here, not a model of a single card type.
     */
    fun bindCardResponseCard(data: CardResponseModel, position: Int, newPosition: Int?)

    fun bindFixedCard(data: FixedModel, position: Int, newPosition: Int?)

    fun bindTextListCard(data: TextListModel, position: Int, newPosition: Int?)

    fun bindFeedbackCard(data: FeedbackModel, position: Int, newPosition: Int?)

    fun bindCourseListingCard(data: CourseListingCardModel, position: Int, newPosition: Int?)

    fun bindCarouselFeaturedCard(data: CarouselFeaturedCardModel, position: Int, newPosition: Int?)

    fun bindListingWithoutFilterCard(data: ListingWithoutFilterModel, position: Int, newPosition: Int?)

    fun bindOnboardingProgressCard(data: OnboardingModel, position: Int, newPosition: Int?)

    fun bindActionCarouselCard(data: ActionCarouselModel, position: Int, newPosition: Int?)

    /**
     * bindShareCard, bindShareCardV2 and bindSharePreviewCard all take a ShareCardModel, so only
     * the method called, not the model class, tells these three apart.
     */
    fun bindShareCard(data: ShareCardModel, position: Int, newPosition: Int?)

    fun bindShareCardV2(data: ShareCardModel, position: Int, newPosition: Int?)

    fun bindStaggeredTextCard(data: StaggeredTextModel, position: Int, newPosition: Int?)

    fun bindCarouselCardNewCard(data: CarouselCardNew, position: Int, newPosition: Int?)

    fun bindGamesCard(data: GamesModel, position: Int, newPosition: Int?)

    fun bindCarouselCardsWithTextCard(data: CarouselCardsWithTextModel, position: Int, newPosition: Int?)

    fun bindPurchaseCourseCard(data: PurchaseCourseDataModel, position: Int, newPosition: Int?)

    fun bindStatsCard(data: StatsCardModel, position: Int, newPosition: Int?)

    fun bindContinueLearningCard(data: ContinueLearningModel, position: Int, newPosition: Int?)

    fun bindSharePreviewCard(data: ShareCardModel, position: Int, newPosition: Int?)

    fun bindKycVideoCard(data: KycVideoModel, position: Int, newPosition: Int?)

    fun bindCarouselEventsCard(data: CarouselEventsModel, position: Int, newPosition: Int?)

    fun bindPaymentCarouselCard(data: PaymentCarouselCardModel, position: Int, newPosition: Int?)

    fun bindFocusContentCard(data: FocusContentModel, position: Int, newPosition: Int?)

    fun bindInlineVideoCard(data: InlineVideoModel, position: Int, newPosition: Int?)

    fun bindCourseFeedbackCard(data: CourseFeedbackModel, position: Int, newPosition: Int?)

    fun bindStatsTilesCard(data: StatsTilesData, position: Int, newPosition: Int?)

    /**
     * The old and new live-classes cards have separate model classes, LiveClassesModel and
     * LiveClassesModelNew, and separate bind calls.
     */
    fun bindLiveClassesCard(data: LiveClassesModel, position: Int, newPosition: Int?)

    fun bindLiveClassesNewCard(data: LiveClassesModelNew, position: Int, newPosition: Int?)

    fun bindMyScheduleCard(data: DynamicMyScheduleCardDataModel, position: Int, newPosition: Int?)

    /**
     * newPosition defaults to null, so a caller can report a failure with only the position.
     */
    fun onCardError(position: Int, newPosition: Int? = null)

    /**
     * Takes the whole card list at once, unlike the per-card bind calls, and accepts null.
     */
    fun updateCards(cardsEntity: ArrayList<WelleNiaModel>?)

    fun onSubCategoriesSelected()

    fun reloadCards()

    /**
     * Lets the presenter side reach the data manager through the view.
     */
    fun getDataManager(): AppDataManager
}
