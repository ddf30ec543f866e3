/*
 * Declares the feed presenter. fetchHomeCards loads the card list for a query; each per-type fetch
 * then loads one card's data from the card's query, its position and a cache key, the same
 * position the view's bind methods receive. fetchYourScheduleCard returns its result through a
 * callback instead, and fetchSafetyNet takes no position. fetchDynamicCardCommon takes the card
 * type as a string argument rather than having a method of its own. The two default methods rely
 * on isViewAttached and getMvpView being implemented.
 */
package app.wellenia.fragment

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.courseIn.SubCategoryModel
import co.classplus.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import app.data.repository.analytics.AnalyticsTracker
import app.ui.login.MvpPresenter

/** The card feed's presenter: the feed of a tab's query, each card's data by its type, the sub-categories. */
interface WelleNiaMvpPresenter<V : WelleNiaView> : MvpPresenter<V> {
    fun getDataVersion(): Int

    fun fetchHomeCards(query: String)

    fun fetchTextList(query: String?, position: Int, cacheKey: String?)

    fun fetchShare(query: String?, position: Int, cacheKey: String?)

    fun fetchStaggeredText(query: String?, position: Int, cacheKey: String?)

    fun fetchInfo(query: String?, position: Int, cacheKey: String?)

    fun fetchFeedbackContentRating(query: String?, position: Int, cacheKey: String?)

    fun fetchFeedbackStar(query: String?, position: Int, cacheKey: String?)

    fun fetchCourseListingFilterSort(query: String?, position: Int, cacheKey: String?)

    fun fetchContinue(query: String?, position: Int, cacheKey: String?)

    fun fetchFixed(query: String?, position: Int, cacheKey: String?)

    fun fetchShareAppNew(query: String?, position: Int, cacheKey: String?)

    fun fetchListingWithoutFilter(query: String?, position: Int, cacheKey: String?)

    fun fetchFocusContent(query: String?, position: Int, cacheKey: String?)

    fun fetchListingVideos(query: String?, position: Int, cacheKey: String?)

    fun fetchLiveClasses(query: String?, position: Int, cacheKey: String?)

    fun fetchLiveClassesNew(query: String?, position: Int, cacheKey: String?)

    fun fetchCarouselNew(query: String?, position: Int, cacheKey: String?)

    fun fetchActionCarousel(query: String?, position: Int, cacheKey: String?)

    fun fetchCarouselEvents(query: String?, position: Int, cacheKey: String?)

    fun fetchCarouselCardsWithText1(query: String?, position: Int, cacheKey: String?)

    fun fetchCarouselCardsWithText3(query: String?, position: Int, cacheKey: String?)

    fun fetchPaymentCarousel(query: String?, position: Int, cacheKey: String?)

    fun fetchEzCred(query: String?, position: Int, cacheKey: String?)

    fun fetchEmptyResource(query: String?, position: Int, cacheKey: String?)

    fun fetchPurchaseCourse(query: String?, position: Int, cacheKey: String?)

    fun fetchWebView(query: String?, position: Int, cacheKey: String?)

    fun fetchSafetyNet(query: String?, cacheKey: String?)

    fun fetchGames(query: String?, position: Int, cacheKey: String?)

    fun fetchOnboarding(query: String?, position: Int, cacheKey: String?)

    fun fetchBannerCarousel(query: String?, position: Int, cacheKey: String?)

    fun fetchCourseImageDescription(query: String?, position: Int, cacheKey: String?)

    fun fetchStats(query: String?, position: Int, cacheKey: String?)

    fun fetchStatsTiles(query: String?, position: Int, cacheKey: String?)

    fun fetchSimpleCtaHeading(query: String?, position: Int, cacheKey: String?)

    fun fetchInlineVideos(query: String?, position: Int, cacheKey: String?)

    fun fetchYourScheduleCard(query: String, callback: (ItemYourScheduleCardResponseModel) -> Unit)

    fun fetchDynamicCardCommon(cardType: String?, query: String?, position: Int, cacheKey: String?)

    fun fetchDynamicSchedule(query: String?, position: Int, cacheKey: String?)

    fun submitDeeplink(deeplinkModel: DeeplinkModel?, subCategoryModel: SubCategoryModel?, position: Int)

    /**
     * These give the default methods access to the view; getMvpView is to be called only once
     * isViewAttached is true, as logCardClickEvent does.
     */
    fun isViewAttached(): Boolean

    fun getMvpView(): V

    // The analytics event of a tapped card, with the card, its view and the screen
    fun logCardClickEvent(eventId: String, model: String?, cardView: String?, screen: String?, extras: HashMap<String, Any>?) {
        // The extras are copied first, so adding card, cardView and screen never changes the
        // caller's map. Null extras give a map with just these three keys, and an extras key with
        // the same name is overwritten.
        val props = HashMap<String, Any?>(extras ?: emptyMap())
        props["card"] = model
        props["cardView"] = cardView
        props["screen"] = screen
        // Nothing is tracked when the view is detached or has no activity context, so a tap after
        // detach is dropped without notice.
        if (isViewAttached()) getMvpView().activityContext?.let { AnalyticsTracker.track(eventId, props, it) }
    }

    // What a card's deeplink carries besides its own params: none in this build
    fun getDeeplinkExtras(): HashMap<String, Any>? = null
}
