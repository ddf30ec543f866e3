/*
 * Shows a scrollable list of server-defined cards for one tab, loading the list first and then
 * each card's content separately. The presenter fetches the card list for the tab query and hands
 * it to updateCards, which fills welleNiaModels and the adapter with placeholder models.
 * loadCardData then starts a fetch for one card, chosen by its type, and passes along the card's
 * position. The presenter answers through a bind or error method that writes into welleNiaModels
 * at that position and posts a change notification to the adapter. Reloads come from
 * swipe-to-refresh, events on the application's Rx bus, a pending-refresh flag checked on resume,
 * and a five-second timer that refreshes the schedule card.
 */
package app.wellenia.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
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
import co.classplus.app.data.model.tabs.CallHelpModel
import co.classplus.app.ui.custom.CustomLinearLayoutManager

import co.stan.infty.R

import app.data.repository.AppDataManager
import app.data.repository.analytics.AnalyticsTracker
import app.data.repository.events.AnalyticsEvent
import app.attestation.AppConstants
import app.attestation.CrashLogger
import app.attestation.DeeplinkHandler
import app.attestation.ImageUtils
import app.ui.common.utils.ViewUtils
import app.home.viewmodel.CallHelpBottomSheet
import app.model.event.ContentUpdatedEvent
import app.model.event.NullableFlagHolder
import app.model.event.PendingRefreshEvent
import app.model.event.ReloadCardsEvent
import app.model.event.ScreenSourceHolder
import app.ui.login.PermissionFragment
import app.ui.selection.dialog.CategoryBottomSheetDialog
import app.ui.selection.dialog.SubCategoryBottomSheet

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import java.util.TreeSet

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_dynamic_cards.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the view interface the presenter drives and the card callbacks the adapter calls. The
 * presenter is an injected lateinit, set in setUpViews during onCreateView, so any presenter
 * access before that throws UninitializedPropertyAccessException.
 */
class WelleNiaFragment : PermissionFragment(), WelleNiaView,
    CallHelpBottomSheet.CallHelpBottomSheetFactory,
    CardBindingCallbacks,
    CardInteractionCallbacks {
    /**
     * Read from the VIEW_TAG argument with an empty default. It is compared with "SCREEN_HOME" in
     * onResume and with event source names in the bus handler, and it is passed to the adapter and
     * to analytics.
     */
    private var viewTag: String? = ""


    /**
     * Holds the Rx bus subscription made in initViews. It is disposed only in onDestroy, so the
     * subscription outlives a destroyed view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Query sent to fetchHomeCards. When it is null, reloadCards and onRationaleNeeded do nothing.
     */
    private var tabQuery: String? = null
    /**
     * Sent as paramTwo of the store-listing deeplink opened by the search overlay.
     */
    private var tabCategoryId: String? = null
    /**
     * Only YES shows the search view. Bundle.getInt returns 0 for a missing key, so the NO
     * fallback applies only when arguments is null.
     */
    private var showSearch: Int = AppConstants.YesNo.NO.value
    private lateinit var categoryBottomSheet: CategoryBottomSheetDialog
    private lateinit var subCategoryBottomSheet: SubCategoryBottomSheet
    /**
     * When non-null, initViews shows the footer via bindFooter.
     */
    private var fixedModel: FixedModel? = null
    /**
     * Created in initViews. updateCards and the notify methods touch it, so they must not run
     * before initViews.
     */
    private lateinit var welleNiaAdapter: WelleNiaAdapter
    /**
     * Indexed by adapter position. Every bind and error method reads and writes by position, so a
     * position from an older card list that is out of range throws IndexOutOfBoundsException.
     */
    private val welleNiaModels = ArrayList<WelleNiaModel>()


    private var isActive: Boolean = true

    /**
     * The timer coroutine from startTimeStampCheck. onPause cancels it but keeps the reference, so
     * onResume can restart it. cancelRefreshJob sets it to null, which stops restarts.
     */
    private var refreshJob: Job? = null

    private var pendingCardPosition: Int = -1
    /**
     * Set by PendingRefreshEvent and cleared the first time onResume handles it.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Cards of the common-data group whose refreshFlag is yes, with at most one per type name.
     * They are re-fetched on resume instead of reloading the whole list.
     */
    private var pendingCards = ArrayList<WelleNiaModel>()


    /**
     * The host context if it implements WelleNiaListener, otherwise null. Forwarded deeplinks and
     * pending-refresh notices are then dropped silently.
     */
    private var parentListener: WelleNiaListener? = null

    /**
     * Reset to an empty list on view creation and on every reload that has a tab query.
     */
    private var selectedIds = ArrayList<Int>()

    /**
     * Injected by the activity component in setUpViews and attached to this view right after.
     */
    @Inject
    internal lateinit var presenter: WelleNiaMvpPresenter<WelleNiaView>

    /**
     * Recorded when loadCardData meets a MYSCHEDULE_CARD. The timer's schedule refresh notifies
     * this position.
     */
    private var myScheduleCardPosition = -1

    /**
     * A one-shot gate: openSubCategoryDeeplink closes it and enableDeeplinkHandling reopens it.
     * Further sub-category deeplinks are ignored while it is closed.
     */
    private var canHandleDeeplink: Boolean = true

    companion object {

        /**
         * Shared by every instance and overwritten by each factory call, so it holds the tag of
         * the most recently created fragment, not of any one fragment.
         */
        var currentTag: String? = ""
        /**
         * Packs the arguments that onAttach reads back. The key strings here must match the ones
         * read there.
         */
        fun newInstance(
            query: String?,
            fixedModel: FixedModel?,
            showSearch: Int,
            categoryId: String?,
            toRefresh: Boolean,
            tag: String?
        ): WelleNiaFragment {
            val args = Bundle()
            args.putString("TAB_QUERY", query)
            args.putParcelable("FIXED_MODEL", fixedModel)
            args.putInt("SHOW_SEARCH", showSearch)
            args.putString("TAB_CATEGORY_ID", categoryId)
            args.putBoolean("TO_REFRESH", toRefresh)
            args.putString("VIEW_TAG", tag)
            // Set at creation time, before the fragment is attached.
            currentTag = tag
            val fragment = WelleNiaFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Leaves out SHOW_SEARCH and TAB_CATEGORY_ID. onAttach then gets 0 for showSearch and null
         * for the category id.
         */
        fun newInstanceWithRefresh(
            tabQuery: String?,
            fixedModel: FixedModel?,
            toRefresh: Boolean = false,
            viewTag: String? = ""
        ): WelleNiaFragment {
            val args = Bundle()
            args.putString("TAB_QUERY", tabQuery)
            args.putParcelable("FIXED_MODEL", fixedModel)
            args.putBoolean("TO_REFRESH", toRefresh)
            args.putString("VIEW_TAG", viewTag)
            currentTag = viewTag
            val fragment = WelleNiaFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Starts the card-list fetch and disables touch. It does nothing when tabQuery is null.
     * initViews calls it when a permission is pending or TO_REFRESH is set.
     */
    override fun onRationaleNeeded() {
        tabQuery?.let {
            presenter.fetchHomeCards(it)
            setTouchDisabled(true)
        }
    }

    /**
     * Runs before onCreateView, so every argument-backed field is set before initViews reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        tabQuery = arguments?.getString("TAB_QUERY")
        tabCategoryId = arguments?.getString("TAB_CATEGORY_ID")
        showSearch = arguments?.getInt("SHOW_SEARCH") ?: AppConstants.YesNo.NO.value
        fixedModel = arguments?.getParcelable("FIXED_MODEL")
        viewTag = arguments?.getString("VIEW_TAG", "")
        // A safe cast, so a host that does not implement the listener leaves it null instead of
        // throwing.
        parentListener = context as? WelleNiaListener
    }

    /**
     * Inflates the layout, resets the selection, then binds views, injects and attaches the
     * presenter through setUpViews.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dynamic_cards, container, false)
        selectedIds = ArrayList()

        setUpViews(view)
        return view
    }

    /**
     * Stops the timer before the view goes, so the timer cannot post more schedule notifications
     * to the RecyclerView. Then it detaches the presenter from this view.
     */
    override fun onDestroyView() {
        cancelRefreshJob()
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Cancels any running timer first, so only one timer runs. The new one starts at once and
     * ticks every 5000 ms on the IO dispatcher.
     */
    override fun startTimeStampCheck() {
        cancelRefreshJob()
        // checks the schedule time stamps every five seconds and refreshes the schedule card once one has passed
        refreshJob = startCoroutineTimer(CoroutineScope(Dispatchers.IO), 0L, 5000L) {
            // updateTimeStamp adds and removes under the same lock, so the set is never changed
            // while this loop walks it.
            synchronized(timeStamps) {
                val timeStampIterator = timeStamps.iterator()
                while (timeStampIterator.hasNext()) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // The TreeSet iterates in ascending order and each tick handles at most one
                    // expired stamp. With stamps 1000 and 2000 and a current time of 3000, the
                    // first tick removes 1000 and the next tick, 5 s later, removes 2000.
                    if (currentTimeMillis > timeStampIterator.next()) {
                        // Posts the schedule card refresh to the main dispatcher, because this
                        // block runs on an IO thread.
                        launchScheduleRefresh()
                        // Removing through the iterator avoids a ConcurrentModificationException.
                        // The break right after ends the walk.
                        timeStampIterator.remove()
                        break
                    }
                }
            }
        }
    }

    /**
     * Waits delayMillis, then runs action once if repeatMillis is 0 or less, or else loops until
     * the returned Job is cancelled. delay is the cancellation point, so an action that is already
     * running finishes first.
     */
    private fun startCoroutineTimer(
        scope: CoroutineScope,
        delayMillis: Long,
        repeatMillis: Long,
        action: () -> Unit
    ): Job {
        return scope.launch {
            delay(delayMillis)
            if (repeatMillis > 0) {
                while (true) {
                    action()
                    delay(repeatMillis)
                }
            } else {
                action()
            }
        }
    }

    /**
     * Ends the Rx bus subscription. The isDisposed check skips a second dispose.
     */
    override fun onDestroy() {
        if (!disposables.isDisposed)
            disposables.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Cancels the timer but keeps the reference non-null, which tells onResume to restart it.
     */
    override fun onPause() {
        super.onPause()
        refreshJob?.cancel("Cancel onPause", null)
    }

    /**
     * Restarts the timer, reloads the home tab if a refresh was requested, and then handles a
     * pending refresh, in that order.
     */
    override fun onResume() {
        super.onResume()

        // Restarts only a timer that was started before. After cancelRefreshJob the field is null
        // and nothing restarts.
        if (refreshJob != null) {
            startTimeStampCheck()
        }

        // All four checks must pass: the stored refresh flag is on, the presenter has a view, this
        // is the home tab, and the stored index is valid. The index is then set to -1 before
        // reloading.
        if (ViewUtils.isFlagOn(presenter.dataManager.getHomeTabRefreshFlag())
            && presenter.isViewAttached() && viewTag.equals("SCREEN_HOME")
            && ViewUtils.isValidIndex(presenter.dataManager.getHomeTabRefreshIndex())
        ) {
            presenter.dataManager.setHomeTabRefreshIndex(-1)
            reloadCards()
        }

        // Cleared before any work, so one PendingRefreshEvent causes at most one refresh.
        if (pendingRefresh) {
            pendingRefresh = false
            parentListener?.onPendingRefresh()
            try {
                // With no flagged cards it scrolls to the top and reloads the whole list.
                // Otherwise it re-fetches only the flagged cards. Exceptions are printed and
                // swallowed.
                if (pendingCards.isEmpty()) {
                    recyclerView.scrollToPosition(0)
                    reloadCards()
                } else {
                    refreshPendingCards()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Notifies the position stored in myScheduleCardPosition. notifyCardChanged posts again
     * through the RecyclerView, so the adapter update runs on a later main-loop pass.
     */
    private fun launchScheduleRefresh(): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            notifyCardChanged(myScheduleCardPosition)
        }
    }

    /**
     * Re-fetches each pending card at the oldPosition that loadCardData recorded for it, so the
     * bind reply writes back into the same slot. Types outside the two groups are skipped, because
     * the when has no else branch.
     */
    private fun refreshPendingCards() {
        pendingCards.forEach {
            when (AppConstants.DynamicCardType.getInstance(it.type?.name)) {
                AppConstants.DynamicCardType.STATS_TILES_CARD, AppConstants.DynamicCardType.STATS_TILES_CARD_V2, AppConstants.DynamicCardType.STATS_TILES_HORIZONTAL -> {
                    presenter.fetchStatsTiles(
                        it.query,
                        it.oldPosition,
                        it.cacheKey
                    )
                }
                AppConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_V2, AppConstants.DynamicCardType.CAROUSEL_CATEGORIES_CARD, AppConstants.DynamicCardType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW, AppConstants.DynamicCardType.BUY_NOW_PAYMENT_CARD, AppConstants.DynamicCardType.MY_DOWNLOADS, AppConstants.DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT, AppConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2, AppConstants.DynamicCardType.CONTENT_LISTING, AppConstants.DynamicCardType.PURCHASE_COURSE_DESIGN_CARD_NEW, AppConstants.DynamicCardType.CAROUSEL_PURCHASE_CARD_V2 -> {
                    // Passes the enum's type string, the same value loadCardData sends for this
                    // group.
                    presenter.fetchDynamicCardCommon(
                        AppConstants.DynamicCardType.getInstance(it.type?.name).type,
                        it.query,
                        it.oldPosition,
                        it.cacheKey
                    )
                }
            }
        }
    }


    /**
     * Fetches a fresh card list, whose result comes back through updateCards, and clears the
     * selection. It does nothing without a tab query.
     */
    override fun reloadCards() {
        tabQuery?.let {
            presenter.fetchHomeCards(it)
            selectedIds = ArrayList()
        }
    }

    /**
     * Stops the swipe-to-refresh spinner.
     */
    override fun dismissProgress() {
        swipe_refresh_layout.isRefreshing = false
    }

    /**
     * Starts the swipe-to-refresh spinner.
     */
    override fun showProgress() {
        swipe_refresh_layout.isRefreshing = true
    }

    /**
     * Shows the loader only when the stored flag is yes. Only bindCommonDataCard hides it again.
     */
    private fun showLoadingIfNeeded() {
        if (ViewUtils.isYes(getDataManager().getShowLoaderFlag())) {
            ll_show_loading.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the presenter's data manager, so it needs the presenter injected first.
     */
    override fun getDataManager(): AppDataManager {
        return presenter.dataManager
    }

    /**
     * The order matters: views are bound, then the presenter is injected, and only then attached,
     * because attachView dereferences the lateinit presenter.
     */
    private fun setUpViews(view: View) {
        setUnbinder(ButterKnife.bind(this, view))
        getActivityComponent()?.inject(this)
        presenter.attachView(this)
        setParentView2(view as ViewGroup)
    }

    /**
     * Sets up the search overlay, footer, list, swipe refresh, first fetch triggers and the bus
     * subscription.
     */
    @SuppressLint("CheckResult")
    override fun initViews(view: View) {
        searchView.visibility = if (showSearch == AppConstants.YesNo.YES.value) View.VISIBLE else View.GONE
        searchOverlayButton.visibility = View.VISIBLE
        view_empty_margin.visibility = View.GONE
        // The text field is disabled, so taps reach the overlay button. That button opens the
        // store listing deeplink scoped to this tab's category.
        et_search.isEnabled = false
        searchOverlayButton.setOnClickListener {
            val deeplinkModel = DeeplinkModel()
            deeplinkModel.screen = "SCREEN_STORE_LISTING"
            deeplinkModel.paramTwo = tabCategoryId
            deeplinkModel.clickSource = "PARAM_SEARCH"
            context?.let {
                DeeplinkHandler.openDeeplink(it, deeplinkModel, null)
            }
        }
        // The footer is bound only when a FixedModel arrived in the arguments.
        fixedModel?.let { bindFooter(it) }
        recyclerView.apply {
            layoutManager = CustomLinearLayoutManager(requireActivity())
            // The adapter starts empty. Cards arrive later through updateCards.
            welleNiaAdapter = WelleNiaAdapter(requireContext(), ArrayList(), viewTag, this@WelleNiaFragment)
            adapter = welleNiaAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Reads the top edge of the first visible child, or 0 when there are no
                    // children. A top of -40 (scrolled) disables pull-to-refresh, and a top of 0
                    // enables it, so the gesture works only at the top of the list.
                    val topRowVerticalPosition =
                        if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                    swipe_refresh_layout.isEnabled = topRowVerticalPosition >= 0
                }
            })
        }

        // Resets the list and, through the null-safe block in updateCards, registers this fragment
        // as card callbacks and passes the deeplink extras before any fetch returns.
        updateCards(ArrayList())
        swipe_refresh_layout.setOnRefreshListener { reloadCards() }

        // Fetches only when a permission is pending and touch is not already disabled.
        // onRationaleNeeded disables touch.
        if (permissionPending && !isTouchDisabled()) {
            onRationaleNeeded()
        }

        // An explicit refresh request from the factory also starts a fetch.
        if (arguments?.getBoolean("TO_REFRESH", false) == true) {
            onRationaleNeeded()
        }
        // Reacts to app-wide events on the Rx bus. Reload, content-updated and nullable-flag
        // events always reload this tab.
        disposables.add(
            (requireActivity().application as ClassplusApplication).getRxBus()
                .toObservable().subscribe({
                    when (it) {
                        is ReloadCardsEvent -> reloadCards()
                        is ContentUpdatedEvent -> reloadCards()
                        is NullableFlagHolder -> {
                            reloadCards()
                        }
                        is ScreenSourceHolder -> {
                            // Events whose source is that one activity class name are ignored
                            // entirely, compared case-insensitively.
                            if (it.sourceScreenName.equals("co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity", true))
                                return@subscribe
                            // Events from other sources reload this tab. Events carrying this
                            // fragment's own tag reload only when the source is
                            // "CATEGORY_CALLBACK". So the ScreenSourceHolder this fragment posts
                            // reloads sibling tabs but not itself.
                            if (viewTag.equals(it.sourceScreenName, true).not()) {
                                reloadCards()
                            } else {
                                if (it.sourceScreenName.equals("CATEGORY_CALLBACK", true)) {
                                    reloadCards()
                                }
                            }
                        }
                        is PendingRefreshEvent -> {
                            // Only sets the flag. The refresh happens on the next onResume.
                            pendingRefresh = true
                        }
                    }
                }, { throwable ->
                    CrashLogger.logException(Exception(throwable.message))
                })
        )
    }

    /**
     * Logs a CARD_CLICK analytics event tagged with this tab's viewTag.
     */
    override fun onCardClick(model: String?, cardView: String?) {
        presenter.logCardClickEvent(
            AnalyticsEvent.CARD_CLICK.eventId,
            model, cardView,
            viewTag, null
        )
    }


    /**
     * Sorted ascending with no duplicates, so the timer checks the earliest stamps first. It is
     * shared between the timer thread and updateTimeStamp, and its own monitor guards it.
     */
    private val timeStamps = TreeSet<Long>()


    /**
     * Ignored unless the timer is active, so stamps reported before startTimeStampCheck or while
     * paused are dropped. Adding an existing stamp changes nothing.
     */
    override fun updateTimeStamp(timestamp: Long, isAdd: Boolean) {
        if (refreshJob?.isActive == true) {
            synchronized(timeStamps) {
                if (isAdd) {
                    timeStamps.add(timestamp)
                } else {
                    timeStamps.remove(timestamp)
                }
            }
        }
    }

    /**
     * Every bind method follows this pattern. It puts the fetched data on the model at that
     * position, clears loading, and stores newPosition or, if that is null, the same position. It
     * writes the same object back to its slot and posts an adapter change for that position.
     */
    override fun bindContentCarouselCard(
        cards: ContentCarouselModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(cards)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindWebViewCard(
        data: WebViewModel,
        position: Int,
        newPosition: Int?,
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }


    /**
     * Also hides the loader that showLoadingIfNeeded shows, once a common-data card arrives.
     */
    override fun bindCommonDataCard(data: DynamicCardCommonDataModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
        ll_show_loading.visibility = View.GONE
    }

    /**
     * Stores the info card data the presenter fetched for an INFO_1 or INFO_2 card.
     */
    override fun bindInfoTwoCard(cards: InfoTwoModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(cards)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }


    override fun bindEzCredCard(
        data: EzCredCardModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindCardResponseCard(
        data: CardResponseModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Marks the card as failed and not loading. Its existing data is kept, and it is redrawn at
     * the same position.
     */
    override fun onCardError(position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.loading = false
            this.hasError = true
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Stores position as oldPosition, which refreshPendingCards reuses. It then starts the fetch
     * that matches the card's type and passes the position, so the bind reply can find the slot.
     * Types with no branch start no fetch and stay in their loading state.
     */
    override fun loadCardData(position: Int) {
        welleNiaModels[position].oldPosition = position
        val model = welleNiaModels[position]
        when (AppConstants.DynamicCardType.getInstance(model.type?.name)) {
            AppConstants.DynamicCardType.FEEDBACK_CONTENT_RATING -> {
                presenter.fetchFeedbackContentRating(model.query, position, model.cacheKey)
            }
            // Both action carousel versions share one fetch. Which layout is used then depends on
            // the model's own type.
            AppConstants.DynamicCardType.ACTION_CAROUSEL, AppConstants.DynamicCardType.ACTION_CAROUSEL_V2 -> {
                presenter.fetchActionCarousel(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.BANNER_CAROUSEL -> {
                presenter.fetchBannerCarousel(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG -> {
                presenter.fetchCourseImageDescription(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.COURSE_LISTING_FILTER_SORT_1 -> {
                presenter.fetchCourseListingFilterSort(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.FOCUS_CONTENT -> {
                presenter.fetchFocusContent(model.query, position, model.cacheKey)
            }
            // Uses the same fetch as COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.
            AppConstants.DynamicCardType.IMAGE_CAROUSEL_TITLE_TAG -> {
                presenter.fetchCourseImageDescription(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.INFO_1, AppConstants.DynamicCardType.INFO_2 -> {
                presenter.fetchInfo(model.query, position, model.cacheKey)
            }

            AppConstants.DynamicCardType.LISTING_WITHOUT_FILTER_SORT -> {
                presenter.fetchListingWithoutFilter(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.ONBOARDING_PROGESS -> {
                presenter.fetchOnboarding(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.SHARE -> {
                presenter.fetchShare(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.SHARE_APP_NEW, AppConstants.DynamicCardType.SHARE_APP_NEW_V2 -> {
                presenter.fetchShareAppNew(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.EZ_CREDIT -> {
                presenter.fetchEzCred(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.STAGGERED_TEXT -> {
                presenter.fetchStaggeredText(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.TEXT_LIST -> {
                presenter.fetchTextList(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.EMPTY_RESOURCE -> {
                presenter.fetchEmptyResource(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.LIVE -> {
                presenter.fetchLiveClasses(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.JW_INLINE_LIST -> {
                presenter.fetchInlineVideos(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.CONTINUE -> {
                presenter.fetchContinue(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.FEEDBACK_INPUT, AppConstants.DynamicCardType.FEEDBACK_OPTIONS, AppConstants.DynamicCardType.FEEDBACK_STAR -> {
                presenter.fetchFeedbackStar(model.query, position, model.cacheKey)
            }
            // Uses the same fetch as BANNER_CAROUSEL.
            AppConstants.DynamicCardType.CONTENT_CAROUSEL -> {
                presenter.fetchBannerCarousel(model.query, position, model.cacheKey)
            }

            AppConstants.DynamicCardType.PAYMENT_CAROUSEL_CARDS -> {
                presenter.fetchPaymentCarousel(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.FIXED -> {
                presenter.fetchFixed(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_1, AppConstants.DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_2 -> {
                presenter.fetchCarouselCardsWithText1(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_3 -> {
                presenter.fetchCarouselCardsWithText3(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.CAROUSEL_EVENTS -> {
                presenter.fetchCarouselEvents(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.STATS -> {
                presenter.fetchStats(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.WEB_VIEW, AppConstants.DynamicCardType.WEBVIEW_V2 -> {
                presenter.fetchWebView(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.GAMES_LISTING -> {
                presenter.fetchGames(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.SIMPLE_CTA_HEADING -> {
                presenter.fetchSimpleCtaHeading(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.LISTING_VIDEOS -> {
                presenter.fetchListingVideos(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_NEW -> {
                presenter.fetchCarouselNew(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.STATS_TILES_CARD, AppConstants.DynamicCardType.STATS_TILES_CARD_V2, AppConstants.DynamicCardType.STATS_TILES_HORIZONTAL -> {
                presenter.fetchStatsTiles(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.UPCOMING_LIVE_CLASSES -> {
                presenter.fetchLiveClassesNew(model.query, position, model.cacheKey)
            }
            AppConstants.DynamicCardType.PURCHASE_COURSE_DESIGN_CARD -> {
                presenter.fetchPurchaseCourse(model.query, position, model.cacheKey)
            }


            AppConstants.DynamicCardType.MYSCHEDULE_CARD -> {
                // Stores the position for the timer's schedule refresh before fetching.
                myScheduleCardPosition = position
                presenter.fetchDynamicSchedule(model.query, position, model.cacheKey)
            }



            AppConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_V2, AppConstants.DynamicCardType.CAROUSEL_CATEGORIES_CARD, AppConstants.DynamicCardType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW, AppConstants.DynamicCardType.BUY_NOW_PAYMENT_CARD, AppConstants.DynamicCardType.MY_DOWNLOADS, AppConstants.DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT, AppConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2, AppConstants.DynamicCardType.CONTENT_LISTING, AppConstants.DynamicCardType.PURCHASE_COURSE_DESIGN_CARD_NEW, AppConstants.DynamicCardType.CAROUSEL_PURCHASE_CARD_V2 -> {
                // A card becomes pending only if its refreshFlag is yes and no pending card has
                // the same type name. With two such cards of one type, only the first is
                // re-fetched on resume.
                if (ViewUtils.isYes(model.refreshFlag?.toInt()) && !hasPendingCard(model.type?.name))
                    pendingCards.add(welleNiaModels[position])

                // Every type in this group shares one fetch that takes the type string as a
                // parameter.
                presenter.fetchDynamicCardCommon(
                    AppConstants.DynamicCardType.getInstance(model.type?.name).type,
                    model.query, position, model.cacheKey
                )
            }
        }
    }

    /**
     * Compares type names ignoring case and stops at the first match.
     */
    private fun hasPendingCard(name: String?): Boolean {
        pendingCards.forEach {
            if (ViewUtils.isTrue(it.type?.name.equals(name, true)))
                return true
        }
        return false
    }

    /**
     * Stores the fixed card data returned for a FIXED card.
     */
    override fun bindFixedCard(data: FixedModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Passes both deeplinks to the host listener. If the host is not a listener, nothing happens.
     */
    override fun forwardDeeplinks(dynamicDashboardDeeplink: DeeplinkModel?, model: DeeplinkModel?) {
        parentListener?.onForwardDeeplinks(dynamicDashboardDeeplink, model)
    }


    /**
     * Fills the footer from the FixedModel. The image is shown only when its URL is non-empty, and
     * the emblem and background colours fall back to fixed hex values when the model gives none.
     */
    private fun bindFooter(fixedModel: FixedModel) {
        ll_footer.visibility = View.VISIBLE
        tv_heading_text.text = fixedModel.heading
        tv_emblem?.text = fixedModel.emblem?.text

        if (fixedModel.imageUrl.isNullOrEmpty()) {
            img_footer.visibility = View.GONE
        } else {
            img_footer.visibility = View.VISIBLE
            ImageUtils.loadImage(img_footer, fixedModel.imageUrl, null)
        }

        ImageUtils.setTextColor(
            tv_emblem,
            fixedModel.emblem?.color,
            "#009AE0"
        )

        ImageUtils.setBackgroundColor(fixed_content, fixedModel.bgColor, "#FFF8EC")

        // The emblem opens its deeplink when there is one, then tracks a click event with no
        // properties. An analytics failure is logged and not rethrown.
        tv_emblem?.setOnClickListener {
            fixedModel.emblem?.deeplink?.let {
                DeeplinkHandler.openDeeplink(requireContext(), it, null)
            }
            try {
                val eventAPi = HashMap<String, Any>()
                AnalyticsTracker.trackEvent("home_renew_now_click", eventAPi, requireContext())
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }
    }

    /**
     * Same pattern as the other binds. this@apply names the same model object as plain this.
     */
    override fun bindTextListCard(data: TextListModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this@apply
        }
        notifyCardChanged(position)
    }

    /**
     * The interface form of notifyCardChanged, also posted through the RecyclerView.
     */
    override fun notifyItemChanged(selectedPosition: Int) {
        recyclerView.post {
            welleNiaAdapter.notifyItemChanged(selectedPosition)
        }
    }

    /**
     * Posting puts the adapter update on the main thread's queue after the current layout pass.
     * Binds that arrive during layout, and the timer's refresh, all go through here.
     */
    private fun notifyCardChanged(position: Int) {
        recyclerView.post {
            welleNiaAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Works only while the gate is open and paramTwo is present. A null paramTwo leaves the gate
     * open. paramTwo is parsed by Gson as SubCategoryModel JSON, and malformed JSON throws.
     */
    override fun openSubCategoryDeeplink(deeplink: DeeplinkModel?, isResetSubCategories: Boolean) {
        if (!canHandleDeeplink)
            return

        deeplink?.paramTwo?.let {
            canHandleDeeplink = false
            (requireActivity().application as ClassplusApplication).getRxBus()
                .post(ScreenSourceHolder(viewTag ?: ""))
            // A reset sends NO and a non-reset sends YES as the last argument.
            presenter.submitDeeplink(
                deeplink,
                Gson().fromJson(
                    it,
                    SubCategoryModel::class.java
                ),
                if (isResetSubCategories) AppConstants.YesNo.NO.value else AppConstants.YesNo.YES.value
            )
            showLoadingIfNeeded()
        }
    }

    /**
     * Reopens the gate closed by openSubCategoryDeeplink.
     */
    override fun enableDeeplinkHandling() {
        canHandleDeeplink = true
    }

    /**
     * Broadcasts to sibling tabs, then reloads this tab directly, because the bus handler skips
     * events carrying its own tag.
     */
    override fun onSubCategoriesSelected() {
        (requireActivity().application as ClassplusApplication).getRxBus()
            .post(ScreenSourceHolder(viewTag ?: ""))
        showLoadingIfNeeded()
        reloadCards()
    }

    override fun showCategories(model: DeeplinkModel?, props: HashMap<String, Any>) {
        // Copies props into a new map, so the sheet never shares the caller's map.
        categoryBottomSheet =
            CategoryBottomSheetDialog(model, dataManager, this, HashMap(props))
        categoryBottomSheet.show(childFragmentManager, "CategoriesBottomSheet")
    }

    override fun showSubCategories(model: DeeplinkModel?) {
        // This fragment is passed as the sheet's callback.
        subCategoryBottomSheet =
            SubCategoryBottomSheet(model, dataManager, this)
        subCategoryBottomSheet.show(childFragmentManager, "SubCategoriesBottomSheet")
    }

    /**
     * Shows the sheet on fragmentManager rather than childFragmentManager. Nothing is shown when
     * that manager is null.
     */
    fun showCallHelp(callHelpData: CallHelpModel) {
        val callHelpBottomSheet = CallHelpBottomSheet.newInstance(callHelpData)
        callHelpBottomSheet.setListener(this)
        fragmentManager?.let {
            callHelpBottomSheet.show(it, "WelleNiaFragment")
        }
    }

    /**
     * Adds the presenter's deeplink extras, the same extras the adapter receives in updateCards.
     */
    override fun openDeeplink(deeplink: DeeplinkModel) {
        DeeplinkHandler.openDeeplink(requireContext(), deeplink, presenter.getDeeplinkExtras())
    }

    /**
     * Clears the models even when the input is null. The adapter, however, is cleared and refilled
     * only for a non-null list.
     */
    override fun updateCards(cardsEntity: ArrayList<WelleNiaModel>?) {
        welleNiaModels.clear()
        // Only the first SAFETY_NET_CARD is taken out. It is fetched on its own and removed from
        // the caller's list, so it never takes a list position.
        val safetyCard = cardsEntity?.firstOrNull {
            AppConstants.DynamicCardType.SAFETY_NET_CARD.type == it.type?.name
        }

        if (safetyCard != null) {
            presenter.fetchSafetyNet(
                safetyCard.query,
                safetyCard.cacheKey
            )
            cardsEntity?.remove(safetyCard)
        }
        cardsEntity?.let { welleNia ->
            welleNiaModels.addAll(welleNia)
            welleNiaAdapter.clearCards()
            welleNiaAdapter.addCards(welleNiaModels)
            welleNiaAdapter.setCardCallbacks(this)
            welleNiaAdapter.setDeeplinkExtras(presenter.getDeeplinkExtras())
            // Caches as many item views as there are cards, so scrolled-off cards keep their
            // views. For example, 5 incoming cards with one safety card give 4 positions and a
            // cache of 4.
            recyclerView.setItemViewCacheSize(welleNia.size)
        }
    }

    override fun bindFeedbackCard(data: FeedbackModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindCourseListingCard(
        data: CourseListingCardModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindCarouselFeaturedCard(
        data: CarouselFeaturedCardModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindListingWithoutFilterCard(
        data: ListingWithoutFilterModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindOnboardingProgressCard(
        data: OnboardingModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindActionCarouselCard(
        data: ActionCarouselModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindShareCard(data: ShareCardModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Takes the same model type as bindShareCard. The fetched data is stored in the same way.
     */
    override fun bindShareCardV2(data: ShareCardModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindStaggeredTextCard(data: StaggeredTextModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindCarouselCardNewCard(data: CarouselCardNew, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }


    override fun bindGamesCard(data: GamesModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindCarouselCardsWithTextCard(
        data: CarouselCardsWithTextModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindPurchaseCourseCard(
        data: PurchaseCourseDataModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindStatsCard(
        data: StatsCardModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data= DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindContinueLearningCard(
        data: ContinueLearningModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Also takes a ShareCardModel and binds it with the same pattern.
     */
    override fun bindSharePreviewCard(
        data: ShareCardModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindKycVideoCard(
        data: KycVideoModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindCarouselEventsCard(
        data: CarouselEventsModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindPaymentCarouselCard(
        data: PaymentCarouselCardModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindFocusContentCard(data: FocusContentModel, position: Int, newPosition: Int?) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindInlineVideoCard(
        data: InlineVideoModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindCourseFeedbackCard(
        data: CourseFeedbackModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Used both for first loads and for the stats-tiles branch of refreshPendingCards.
     */
    override fun bindStatsTilesCard(
        data: StatsTilesData,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindLiveClassesCard(
        data: LiveClassesModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    override fun bindLiveClassesNewCard(
        data: LiveClassesModelNew,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Stores the schedule data that updateScheduleCard later looks up by type.
     */
    override fun bindMyScheduleCard(
        data: DynamicMyScheduleCardDataModel,
        position: Int,
        newPosition: Int?
    ) {
        welleNiaModels[position].apply {
            this.data = DynamicCardData(data)
            this.loading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Returns early when the card query is empty. A null model or null query also skips the fetch,
     * through the let calls.
     */
    override fun updateScheduleCard(
        selectedPosition: Int, cardsItemModel: YourScheduleCardsDataModel?
    ) {

        cardsItemModel?.cardQuery?.let {
            if (it.isEmpty())
                return
        }

        cardsItemModel?.cardQuery?.let {
            // The callback looks for the first model whose data is a
            // DynamicMyScheduleCardDataModel, not for a fixed position.
            presenter.fetchYourScheduleCard(it) { cards ->
                welleNiaModels.firstOrNull { item -> item.data?.data is DynamicMyScheduleCardDataModel }
                    ?.let { cardModel ->


                        (cardModel.data?.data as? DynamicMyScheduleCardDataModel).apply {
                            // Records the selected tab index. For selectedPosition 2, index
                            // becomes 2 and item 2 of yourScheduleCards receives the fetched
                            // cards.
                            this?.index = selectedPosition

                            // get throws IndexOutOfBoundsException when selectedPosition is
                            // outside yourScheduleCards.
                            val cardObject = this?.yourScheduleCards?.get(selectedPosition)
                            cardObject?.cardData = cards

                        }

                        // Finds the model's current index in the list and posts a change there.
                        notifyCardChanged(welleNiaModels.indexOf(cardModel))
                    }
            }
        }
    }

    /**
     * Cancels the timer and clears the reference, so onResume will not restart it until
     * startTimeStampCheck runs again.
     */
    override fun cancelRefreshJob() {
        refreshJob?.cancel("Cancelled All", null)
        refreshJob = null
    }
}
