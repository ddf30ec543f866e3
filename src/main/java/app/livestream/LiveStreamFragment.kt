/*
 * Shows the live class recordings for the item given by PARAM_ID and PARAM_TYPE as a searchable,
 * paged list. From that list the user can play, download, delete and inspect recordings, open
 * tests and start a live session. The injected presenter does the fetching: every fetchLiveClasses
 * call carries the shared searchQuery, itemId and itemType. Results come back through
 * onLiveClassListed, which fills the ContentAdapter and then lets updateEmptyState choose which
 * views show. setupPresenter, run from onCreateView, must come before initViews, because initViews
 * reads presenter state to build the adapter before it wires search, paging, refresh, the go-live
 * buttons and two event buses. Handlers that send the user to another screen set refreshOnResume
 * so onResume reloads the first page once, and onDestroy disposes the Rx subscriptions.
 */
package app.livestream

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.data.model.chatV2.events.DownloadSocketEvent
import co.classplus.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.CTAModel
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.liveClasses.LiveClassInfoDataModel
import co.classplus.app.data.model.liveClasses.LiveClassListingResponse
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.common.offline.player.ExoPlayerActivity
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.ui.login.PermissionFragment
import app.videostore.download.DownloadManager2
import app.ui.common.utils.ViewUtils
import app.common.dialog.ChoiceDialog
import app.ui.common.utils.dialog.ConfirmDialog
import app.course.content.ContentAdapter
import app.course.overview.live.LiveInfoAdapter
import app.attestation.AppConstants
import app.attestation.StringUtils
import app.attestation.DateUtils
import app.attestation.DeeplinkHandler
import app.attestation.CommonUtils
import app.attestation.ImageUtils
import app.attestation.Logger2
import app.model.event.FlagHolder
import app.model.event.BatchCodeHolder
import app.data.repository.analytics.uxcam.UxCamManager
import app.data.repository.content.ContentItem
import app.ui.credits.bindCreditsExhaustedMessage
import batch.detail.showLiveCardSheet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import app.ui.content.download.DownloadViewModel
import co.classplus.app.ui.base.BaseActivity

/**
 * Serves as the presenter's view (LiveStreamView) and as the adapter's callback target, so both
 * the presenter and the list rows call back into these overrides.
 */
class LiveStreamFragment : PermissionFragment(), ContentAdapter.ContentAdapterListener, LiveStreamView {

    /**
     * Both stay -1 until initViews reads the arguments; refreshIfReady treats -1 in either one as
     * "not ready yet" and skips fetching.
     */
    private var itemId = -1
    private var itemType = -1
    /**
     * Built in initViews; updateEmptyState dereferences its itemCount with !!, so the adapter must
     * exist before any listing or empty-state update runs.
     */
    private var adapter: ContentAdapter? = null
    /**
     * Holds the last debounced search text and is sent with every fetch, so pull-to-refresh,
     * paging and bus-driven reloads keep the current filter; an empty value also selects the "no
     * recordings yet" empty title.
     */
    private var searchQuery = ""
    /**
     * Created in setupSearch; the socket-bus subscription in initViews is added through a safe
     * call, so setupSearch must run first or that subscription is never made.
     */
    private var disposables: CompositeDisposable? = null
    private var searchSubject: PublishSubject<String>? = null
    /**
     * Taken from the application's downloadTracker in setupPresenter and passed to the adapter in
     * initViews; downloadContent uses it to check, start and cancel downloads.
     */
    private var downloader: DownloadManager2? = null
    /**
     * Kept apart from disposables and disposed separately in onDestroy.
     */
    private var busSubscription: Disposable? = null
    /**
     * Shared by the options sheet and the live-details sheet; each new sheet replaces the
     * reference, so the dismiss calls act on the sheet shown most recently.
     */
    private var bottomSheet: BottomSheetDialog? = null

    /**
     * Seeded in onCreate from PARAM_NO_OF_STUDENTS and overwritten by totalStudents on every
     * listing; onGoLive uses it to choose between the live-card flow and the add-students prompt.
     */
    private var hasStudents = false

    /**
     * A one-shot flag: set just before the user is sent somewhere else, then read and cleared in
     * onResume so the list reloads exactly once on return.
     */
    private var refreshOnResume = false

    /**
     * Injected in setupPresenter; because it is lateinit, paths that can run before injection
     * (onRationaleNeeded, refreshIfReady) check isInitialized first.
     */
    @Inject
    lateinit var presenter: LiveStreamPresenter<LiveStreamView>

    @Inject
    lateinit var uxCamSingleton: UxCamManager

    /**
     * Set only when the host context implements Listener; otherwise it is null and the "add
     * students" button in onGoLive does nothing.
     */
    private var listener: Listener? = null

    companion object {
        /**
         * Packs the parameters into arguments that initViews, onCreate and onGoLive read back. A
         * null noOfStudents is stored as 0, so newInstance(5, 2, noOfStudents = null) gives
         * PARAM_NO_OF_STUDENTS = 0 and hasStudents starts false.
         */
        fun newInstance(id: Int, type: Int, batchName: String? = null, hasStudents: Boolean = false, noOfStudents: Int? = 0): LiveStreamFragment {
            val args = Bundle()
            args.putInt("PARAM_ID", id)
            args.putInt("PARAM_TYPE", type)
            args.putString("PARAM_BATCH_NAME", batchName)
            args.putBoolean("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION", hasStudents)
            args.putInt("PARAM_NO_OF_STUDENTS", noOfStudents ?: 0)
            val fragment = LiveStreamFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Hands the document's url, name and description to the PDF viewer as extras.
     */
    override fun openPdfViewer(contentBaseModel: ContentBaseModel) {
        startActivity(Intent(context, PdfViewerActivity::class.java).putExtra("PARAM_DOC_URL", contentBaseModel.url).putExtra("PARAM_DOC_NAME", contentBaseModel.name).putExtra("PARAM_DOC_DESCRIPTION", contentBaseModel.description))
    }

    /**
     * Reloads the first page with the current query when the presenter is injected; touch is
     * disabled either way. The socket handler in initViews calls this when a download is reported
     * deleted.
     */
    override fun onRationaleNeeded() {
        if(this::presenter.isInitialized)
        presenter.fetchLiveClasses(true, searchQuery, itemId, itemType)
        setTouchDisabled(true)
    }

    /**
     * Stops the pull-to-refresh spinner only if it is running; does nothing when the view is gone.
     */
    override fun dismissProgress() {
        view?.findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_layout)?.let {
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }
    }

    /**
     * Uses a safe cast, so a host that is not a Listener leaves listener null instead of failing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    /**
     * Implemented by the host to open its add-students flow, which onGoLive triggers.
     */
    interface Listener {
        fun onAddStudents()
    }

    /**
     * Connects the SearchView to a debounced subject: each text change goes into searchSubject,
     * and only the value left after a quiet period reaches the presenter.
     */
    private fun setupSearch() {
        val searchView = view?.findViewById<SearchView>(R.id.search_view)
        val searchPlate = searchView?.findViewById<View>(androidx.appcompat.R.id.search_plate)
        // Paints the SearchView's internal search plate white using the AppCompat search_plate id.
        searchPlate?.setBackgroundColor(resources.getColor(R.color.white))
        // Tapping the search row expands a collapsed SearchView and hides the tv_search label;
        // initViews later sets a listener on the same view with the same behaviour, and that one
        // replaces this one.
        view?.findViewById<LinearLayout>(R.id.layout_search)?.setOnClickListener {
            val searchView = view?.findViewById<SearchView>(R.id.search_view)
            if (searchView?.isIconified == true) {
                view?.findViewById<TextView>(R.id.tv_search)?.visibility = View.GONE
                searchView.isIconified = false
            }
        }
        searchSubject = PublishSubject.create()
        disposables = CompositeDisposable()
        // Typing "m", "ma", "mat" with gaps under 750 ms gives one fetch for "mat", 750 ms after
        // the last key. Results are observed on the main thread because the handler writes
        // searchQuery and calls the presenter; errors are only printed.
        disposables?.add(searchSubject!!.debounce(750, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            searchQuery = it
            presenter.fetchLiveClasses(true, searchQuery, itemId, itemType)
        }, { it.printStackTrace() }))
        // Returning false lets SearchView carry out its default close; here the label is shown
        // again.
        searchView?.setOnCloseListener {
            view?.findViewById<TextView>(R.id.tv_search)?.visibility = View.VISIBLE
            false
        }
        searchView?.setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // Returning false leaves submit to SearchView's default handling; the search
                    // is already driven by text changes.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        return false
                    }

                    // Every change goes through the subject, including clearing the box to "",
                    // which after the debounce fetches the unfiltered list.
                    override fun onQueryTextChange(newText: String): Boolean {
                        searchSubject?.onNext(newText)
                        return true
                    }
                }
        )
    }

    override fun onContentClick(contentBaseModel: ContentBaseModel) {
        playVideo(contentBaseModel)
    }

    /**
     * Row actions, events and updates from the adapter are not handled by this screen.
     */
    override fun onContentAction(contentBaseModel: ContentBaseModel, action: Int, data: String?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onContentEvent(context: Context, contentBaseModel: ContentBaseModel) {
    }

    override fun onContentUpdate(contentBaseModel: ContentBaseModel) {
    }

    /**
     * Plays a recording only when its url is non-empty. The videoType is matched by substring in a
     * fixed order (YouTube, Agora, JW Player, Exo-hosted), and the first match picks the player;
     * when none match, nothing opens.
     */
    private fun playVideo(model: ContentBaseModel) {
        // Limits are always passed on as -1; the reads below have no effect
        val type: Int? = -1
        if (model.videoMaxCount != null) {
            model.videoMaxCount?.toInt()
        }
        if (model.videoMaxDuration != null) {
            model.videoMaxDuration?.compareTo(-1L)
        }

        if (!TextUtils.isEmpty(model.url)) {
            // Derives sourceType from this screen's itemType before any player receives the model.
            model.sourceType = ImageUtils.getSourceType(itemType)

            if (model.videoType.contains(CommonUtils.VideoHostType.YOUTUBE.type)) {
                // YouTube recordings open PlayVideoActivity with the video id taken from the url
                // and itemId as the source id.
                startActivity(Intent(context, PlayVideoActivity::class.java)
                        .putExtra("PARAM_SOURCE", "Course")
                        .putExtra("PARAM_SOURCE_ID", itemId.toString())
                        .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                        .putExtra("PARAM_VIDEO_ID", ViewUtils.getVideoId(model.url)))
            } else if (model.videoType.contains(CommonUtils.VideoHostType.AGORA.type)) {
                // Agora recordings go to the offline ExoPlayerActivity as a ContentItem that
                // carries the model's id, name, url, vidKey and course name along with itemId.
                val contentItem = ContentItem(model.id.toString(), model.name, "", type, "", model.url, itemId, model.vidKey, -1, model.courseName)
                contentItem.videoMaxCount = type
                contentItem.isVideoMaxDuration = type

                startActivity(ExoPlayerActivity.createIntent(requireContext(), contentItem, 1))
            } else if (model.videoType.contains(CommonUtils.VideoHostType.JW_PLAYER.type)) {

                // A recording watched to its end restarts from the beginning: with
                // durationInMiliSecond 60000 and lastSeek 60000, lastSeek becomes 0.
                if (model.lastSeek == model.durationInMiliSecond) model.lastSeek = 0L
                model.courseId = itemId
                // Request code 71; onActivityResult here acts only on 565, so returning from the
                // player does not trigger a reload through that path.
                startActivityForResult(OnlineExoPlayerActivity.createIntent(requireContext(), model, 1), 71)
            } else if (model.videoType.contains(CommonUtils.VideoHostType.EXO_HOSTED.type)) {
                // Same start-from-beginning rule and player as the JW Player branch.
                if (model.lastSeek == model.durationInMiliSecond) model.lastSeek = 0L
                model.courseId = itemId
                startActivityForResult(OnlineExoPlayerActivity.createIntent(requireContext(), model, 1), 71)
            }
        }
    }

    /**
     * Chooses between the list and the empty state. When presenter.canGoLive() is true, the empty
     * state and the FAB offer going live according to goLiveVisible. Otherwise every go-live
     * control is hidden and a fixed "tutor hasn't streamed" description is shown. In both cases
     * the empty title is set last from searchQuery.
     */
    private fun updateEmptyState(goLiveVisible: Boolean) {
        if (presenter.canGoLive()) {
            presenter.resetState()
            // With items present, the FAB appears only when the latest listing reported canGoLive
            // as YES.
            if (adapter?.itemCount!! > 0) {
                view?.findViewById<LinearLayout?>(R.id.ll_empty_state)?.visibility = View.GONE
                view?.findViewById<LinearLayout?>(R.id.ll_data)?.visibility = View.VISIBLE
                if (goLiveVisible) {
                    view?.findViewById<FloatingActionButton?>(R.id.fab_live)?.show()
                } else {
                    view?.findViewById<FloatingActionButton?>(R.id.fab_live)?.hide()
                }
            } else {
                view?.findViewById<LinearLayout?>(R.id.ll_data)?.visibility = View.GONE
                view?.findViewById<LinearLayout?>(R.id.ll_empty_state)?.visibility = View.VISIBLE
                view?.findViewById<FloatingActionButton?>(R.id.fab_live)?.hide()
                if (goLiveVisible) {
                    view?.findViewById<Button?>(R.id.btn_go_live_empty_state)?.visibility = View.VISIBLE
                    // Sets the same click action as initViews, replacing the earlier listener on
                    // this button.
                    view?.findViewById<Button?>(R.id.btn_go_live_empty_state)?.setOnClickListener {
                        trackEvent("Go Live Empty State Click", itemId)
                        onGoLive(presenter.getCreditsStatus())
                    }
                } else {
                    view?.findViewById<Button?>(R.id.btn_go_live_empty_state)?.visibility = View.GONE
                }
            }
        } else {
            // Without go-live ability the credits info text is also hidden, so nothing here
            // invites starting a session.
            view?.findViewById<FloatingActionButton?>(R.id.fab_live)?.hide()
            view?.findViewById<TextView?>(R.id.text_info)?.visibility = View.GONE
            view?.findViewById<TextView?>(R.id.tv_empty_description)?.text = getString(R.string.your_tutor_hasnt_done_any_live_streaming)
            view?.findViewById<Button?>(R.id.btn_go_live_empty_state)?.visibility = View.GONE
            if (adapter?.itemCount!! > 0) {
                view?.findViewById<LinearLayout?>(R.id.ll_empty_state)?.visibility = View.GONE
                view?.findViewById<LinearLayout?>(R.id.ll_data)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<LinearLayout?>(R.id.ll_data)?.visibility = View.GONE
                view?.findViewById<LinearLayout?>(R.id.ll_empty_state)?.visibility = View.VISIBLE
            }
        }
        // With an empty searchQuery the title reads "you don't have any live recordings yet"; with
        // a query it reads "no live recording found".
        view?.findViewById<TextView?>(R.id.tv_empty_title)?.text = getString(if (TextUtils.isEmpty(searchQuery)) R.string.you_dont_have_any_live_recordings_yet else R.string.no_live_recording_found)
    }

    /**
     * Works as a decision table on two inputs: whether the downloader has the url on disk and the
     * status the presenter stores for this id. Before deciding, it sets the application-wide
     * secureDownloads (-1 when the model has none) and downloadMode 2. Branches are tried in
     * order, and a combination that matches none (for example, on disk with status 0) does
     * nothing.
     */
    override fun downloadContent(contentBaseModel: ContentBaseModel, showConfirm: Boolean) {

        // The renderers factory is fetched once and passed to every startDownload call below.
        val factory = (activity?.application as ClassplusApplication).getRenderersFactory(true)
        (applicationInstance as ClassplusApplication).secureDownloads = contentBaseModel.securedDownloads ?: -1
        (applicationInstance as ClassplusApplication).downloadMode = 2

        val id = contentBaseModel.id
        val isDownloaded = downloader?.isDownloaded(Uri.parse(contentBaseModel.url))!!
        val status = presenter.getDownloadStatus(id.toString())

        // showConfirm asks before cancelling; only the right-hand "yes" button cancels the
        // download in both the presenter and the downloader and then stores status 4.
        if (showConfirm) {
            val dialog = ChoiceDialog.newInstance(getString(R.string.no), getString(R.string.yes), getString(R.string.are_you_sure_wanna_cancel_offline_download), null)
            dialog.setListener(object : ChoiceDialog.ChoiceDialogCallback {

                override fun onRightClickListener() {
                    dialog.dismiss()
                    presenter.cancelDownload(id.toString())
                    downloader?.cancelDownload(contentBaseModel.url)
                    contentBaseModel.status = 4
                    presenter.updateDownloadStatus(contentBaseModel, itemId)
                }

                override fun onLeftClickListener() {
                    dialog.dismiss()
                }
            })
            dialog.show(childFragmentManager, "DD")
        } else if (!isDownloaded && ViewUtils.isDownloading(status)) {
            presenter.cancelDownload(id.toString())
            presenter.updateDownloadStatus(contentBaseModel, itemId)
            downloader?.startDownload(childFragmentManager, contentBaseModel.name, Uri.parse(contentBaseModel.url), ".m3u8", factory, false, contentBaseModel.host, id.toString())
        } else if (isDownloaded && ViewUtils.isDownloading(status)) {
            contentBaseModel.status = 3
            presenter.updateDownloadStatus(contentBaseModel, itemId)
        } else if (!isDownloaded && status == 3) {
            presenter.cancelDownload(id.toString())
            presenter.updateDownloadStatus(contentBaseModel, itemId)
            downloader?.startDownload(childFragmentManager, contentBaseModel.name, Uri.parse(contentBaseModel.url), ".m3u8", factory, false, contentBaseModel.host, id.toString())
        } else if (status == 0) {
            presenter.updateDownloadStatus(contentBaseModel, itemId)
            downloader?.startDownload(childFragmentManager, contentBaseModel.name, Uri.parse(contentBaseModel.url), ".m3u8", factory, false, contentBaseModel.host, id.toString())
        }
    }

    override fun showItemOptions(contentBaseModel: ContentBaseModel) {
        showBottomSheetOptions(contentBaseModel)
    }

    /**
     * The emblem is added only if it is Parcelable; otherwise a null extra is passed.
     */
    private fun openTestStats(model: ContentBaseModel) {
        val intent = Intent(context, StoreTestStatsActivity::class.java)
                .putExtra("PARAM_COURSE_ID", itemId)
                .putExtra("PARAM_BATCH_TEST_ID", model.testId)
                .putExtra("PARAM_CONTENT_ID", model.id)
                .putExtra("PARAM_TEST_NAME", model.name)
                .putExtra("PARAM_NO_OF_ATTEMPTS", model.numberOfAttemptsRemaining)
                .putExtra("IS_SUBJECTIVE_TEST", ViewUtils.isFlagSet(model.typeOfTest))
        startActivity(intent.putExtra("PARAM_EMBLEM", model.emblem as? Parcelable))
    }

    /**
     * Handles one page of results. It updates hasStudents from totalStudents and, when isFirst is
     * true, clears the adapter before adding the page's list. The total label shows only when
     * totalCount > 0 (null counts as -1, so it is hidden). Finally the empty state is recomputed
     * using the listing's canGoLive flag.
     */
    override fun onLiveClassListed(listing: LiveClassListingResponse, isFirst: Boolean) {
        hasStudents = ViewUtils.isGreaterThan(listing.totalStudents, 0)
        presenter.setLiveProgress(false)
        if (isFirst) {
            adapter?.clear()
        }
        if ((listing.totalCount ?: -1) > 0) {
            view?.findViewById<TextView>(R.id.tv_total_count)?.text = String.format(getString(R.string.total_count), listing.totalCount)
            view?.findViewById<TextView>(R.id.tv_total_count)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.tv_total_count)?.visibility = View.GONE
        }
        listing.list?.let {
            adapter?.setItems(it)
        }
        // Only canGoLive equal to YesNo.YES shows go-live controls; any other value, including
        // null, hides them.
        updateEmptyState(listing.canGoLive == AppConstants.YesNo.YES.value)
    }

    /**
     * Live tests and Testbook tests always open. For other tests, totalAttempts -1 opens the test
     * until scoredMarks is present, then shows stats. For example, with totalAttempts 3 and 1
     * remaining (1 < 3), a user with canGoLive opens the test and any other user sees stats; with
     * 3 of 3 remaining the test opens.
     */
    override fun onTestClick(content: ContentBaseModel, isLive: Boolean) {
        if (content.typeOfTest != AppConstants.TestType.TESTBOOK.value) {
            if (!isLive) {

                if (content.totalAttempts == -1) {
                    if (content.scoredMarks == null) openTest(content) else openTestStats(content)
                } else if (content.numberOfAttemptsRemaining < content.totalAttempts) {
                    if (presenter.canGoLive()) openTest(content) else openTestStats(content)
                } else {
                    openTest(content)
                }
            } else {
                openTest(content)
            }

        } else {
            openTest(content)
        }
    }

    /**
     * Builds a two-option sheet: "view details" asks the presenter to start a live session in
     * detail mode for this id, and "delete" goes through confirmDelete. Every option dismisses the
     * sheet first.
     */
    private fun showBottomSheetOptions(model: ContentBaseModel) {
        activity?.let {
            bottomSheet = BottomSheetDialog(it)
            val view = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
            view.findViewById<TextView>(R.id.tv_option_1).let { tv ->
                tv.visibility = View.VISIBLE
                tv.text = getString(R.string.view_details)
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_secondary_new, 0, 0, 0)
                tv.setOnClickListener {
                    bottomSheet?.dismiss()
                    presenter.startLiveSession(true, model.id, model.isAgora)
                }
            }

            view.findViewById<TextView>(R.id.tv_option_2).let { tv ->
                tv.visibility = View.VISIBLE
                tv.text = getText(R.string.delete_live_class)
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new2, 0, 0, 0)
                tv.setOnClickListener {
                    bottomSheet?.dismiss()
                    confirmDelete(model, true)
                }
            }

            view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                bottomSheet?.dismiss()
            }
            bottomSheet?.setContentView(view)
            bottomSheet?.show()
        }
    }

    /**
     * Only the right-hand "yes" button deletes, through the presenter; the dialog uses the same
     * "DD" tag as the download-cancel prompt.
     */
    override fun confirmDelete(contentBaseModel: ContentBaseModel, isOnline: Boolean) {
        val dialog = ChoiceDialog.newInstance(getString(R.string.no), getString(R.string.yes), getString(R.string.delete_live_video), null)
        dialog.setListener(object : ChoiceDialog.ChoiceDialogCallback {

            override fun onRightClickListener() {
                dialog.dismiss()
                presenter.deleteContent(contentBaseModel)
            }

            override fun onLeftClickListener() {
                dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, "DD")
    }

    /**
     * Fetches the first page and stops the spinner right away, without waiting for the response.
     */
    override fun reloadList() {
        presenter.fetchLiveClasses(true, searchQuery, itemId, itemType)
        view?.findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_layout)?.isRefreshing = false
    }

    /**
     * Starts the spinner only when it is not already refreshing, so repeated calls do not restart
     * it.
     */
    override fun showProgress() {
        view?.findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_layout)?.let {
            if (!it.isRefreshing) {
                it.isRefreshing = true
            }
        }
    }

    override fun onLiveClassInfo(data: LiveClassInfoDataModel, sendMessageOnBack: Boolean) {
        showLiveDetails(data)
    }

    /**
     * Fills the live-details sheet from data. The trial label shows only when the emblem has text;
     * its text colour falls back to white, and its background is tinted only when bgColor has
     * text, which must then be a string Color.parseColor accepts. The date is converted with
     * toLong and formatted twice, once as a date and once as a time. The info grid has two columns
     * and gets an adapter only when liveInfo is non-null.
     */
    private fun showLiveDetails(data: LiveClassInfoDataModel?) {
        activity?.let {
            bottomSheet = BottomSheetDialog(it)
            val layoutView = layoutInflater.inflate(R.layout.layout_bottomsheet_live_details, null)
            val tvLiveTitle = layoutView.findViewById<TextView>(R.id.tv_live_class_name)
            val tvTrailLabel = layoutView.findViewById<TextView>(R.id.tv_trial_label)
            val tvDate = layoutView.findViewById<TextView>(R.id.tv_live_date)
            val tvTime = layoutView.findViewById<TextView>(R.id.tv_live_time)
            val tvStudents = layoutView.findViewById<TextView>(R.id.tv_student_info_text)

            tvTrailLabel.visibility = ViewUtils.toVisibility(data?.emblem != null && ViewUtils.hasText(data.emblem.text))

            if (tvTrailLabel.visibility == View.VISIBLE) {
                tvTrailLabel.text = data?.emblem?.text
                ImageUtils.setTextColorOrDefault(tvTrailLabel,data?.emblem?.color,"#FFFFFF")
                if (ViewUtils.hasText(data?.emblem?.bgColor)) {
                    ImageUtils.setTint(tvTrailLabel.background, Color.parseColor(data?.emblem?.bgColor))
                }
            }
            tvLiveTitle.text = data?.classTitle
            tvStudents.text = data?.studentsEnrolledMessage
            tvStudents.visibility = ViewUtils.toVisibility(ViewUtils.hasText(data?.studentsEnrolledMessage))
            data?.date?.let { date ->
                val timestamp = date.toLong()
                tvDate.text = DateUtils.formatDate(timestamp, DateUtils.DATE_FORMAT)
                tvTime.text = DateUtils.formatDate(timestamp, DateUtils.TIME_FORMAT)
            }

            val recyclerView = layoutView.findViewById<RecyclerView>(R.id.rv_live_info)
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            data?.liveInfo?.let { info ->
                recyclerView.adapter = LiveInfoAdapter(info)
            }

            val ivClose = layoutView.findViewById<ImageView>(R.id.iv_close_live_sheet)
            ivClose.setOnClickListener {
                bottomSheet?.dismiss()
            }

            bottomSheet?.setContentView(layoutView)
            bottomSheet?.show()
        }
    }

    override fun showCreditsExhaustedInfo(message: CreditsExhaustedMessage) {
        view?.findViewById<TextView?>(R.id.text_info)?.bindCreditsExhaustedMessage(message, requireContext())
    }

    /**
     * Native tests open the instructions screen (request 69) with the test id and CMS token.
     * Others open a web view (request 70), which gets solutionUrl instead of testUrl only for a
     * Testbook test whose numberOfAttemptsRemaining equals YesNo.NO and whose solutionUrl has
     * text.
     */
    private fun openTest(model: ContentBaseModel) {
        if (model.isTestNative == AppConstants.YesNo.YES.value) {
            startActivityForResult(Intent(context, InstructionsActivity::class.java)
                .putExtra("PARAM_TEST_ID", model.testId)
                .putExtra("PARAM_CMS_ACT", model.cmsAccessToken), 69)
        } else {
            val url = if (model.typeOfTest == AppConstants.TestType.TESTBOOK.value && model.numberOfAttemptsRemaining == AppConstants.YesNo.NO.value && ViewUtils.hasText(model.solutionUrl)) model.solutionUrl else model.testUrl

            startActivityForResult(Intent(context, CMSWebviewActivity::class.java).putExtra("PARAM_CMS_URL", url), 70)
        }
    }

    override fun onContentShown(contentBaseModel: ContentBaseModel) {
        // a row offers its offline download as the content store keeps it (downloading ones are cancelled)
        contentBaseModel.status = presenter.getDownloadStatus(contentBaseModel.id.toString())
    }

    override fun onContentSelected(contentBaseModel: ContentBaseModel) {

    }

    /**
     * Does nothing while the batch is locked or a live session is active. Otherwise it first sets
     * refreshOnResume, then either follows the live card (faculty access or known students) or
     * prompts to add students. The add-students dialog is built every time but shown only in that
     * one branch, and only when it is not already showing.
     */
    private fun onGoLive(message: CreditsExhaustedMessage?) {
        if (!presenter.isBatchLocked() && !presenter.isLiveActive()) {
            refreshOnResume = true
            val dialog = ConfirmDialog(requireContext(), 4, R.drawable.ic_delete_dialog,
                getString(R.string.no_students_added),
                getString(R.string.there_are_no_students_in_batch),
                getString(R.string.add_students),
                object : ConfirmDialog.ConfirmDialogListener {
                    override fun onPositiveClick(dialogId: Int) {
                        listener?.onAddStudents()
                    }

                    override fun onNegativeClick(dialogId: Int) {

                    }
                },
                true,
                getString(R.string.cancel_caps),
                true)
            // The cast to LiveStreamPresenterImpl is needed for getLiveCard, which the presenter
            // interface does not expose here.
            val liveStreamPresenterImpl = presenter as LiveStreamPresenterImpl<LiveStreamView>

            if (presenter.isFacultyAccess() || hasStudents) {
                // With no CTA on the live card, nothing further happens. An eligible card follows
                // its CTA only when it has a deeplink; an ineligible card shows the live-card
                // sheet instead.
                liveStreamPresenterImpl.getLiveCard()?.cta?.also {
                    if (ViewUtils.isFlagSet(liveStreamPresenterImpl.getLiveCard()?.isLiveClassEligible)) {
                        if (it.deeplink != null) {
                            handleCreditsExhausted(it, liveStreamPresenterImpl.getLiveCard()?.creditsExhaustedMessage)
                        }
                    } else {
                        liveStreamPresenterImpl.getLiveCard()?.let { card ->
                            showLiveCardSheet(card, requireContext(), layoutInflater)
                        }
                    }
                }
            } else {
                // Reads the flag set by newInstance; without student-management permission the
                // user gets the faculty-access error instead of the prompt.
                if (arguments?.getBoolean("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION") == true) {
                    if (!dialog.isShowing) dialog.show()
                } else {
                    onPermissionStatusChanged(R.string.faculty_access_error)
                }
            }

        }
    }

    /**
     * When a credits-exhausted prompt exists, the user sees it before the deeplink opens;
     * otherwise the deeplink opens directly.
     */
    private fun handleCreditsExhausted(cta: CTAModel, message: CreditsExhaustedMessage?) {
        if (cta.creditsExhaustedPrompt != null) {
            showCreditsExhaustedDialog(cta, message)
        } else {
            cta.deeplink?.let {
                openDeeplink(it)
            }
        }
    }

    /**
     * Sets refreshOnResume so the list reloads when the user returns from the deeplinked screen.
     */
    private fun openDeeplink(deeplink: DeeplinkModel) {
        refreshOnResume = true
        DeeplinkHandler.openDeeplink(requireContext(), deeplink, null)
    }

    /**
     * Logs the event with a single "batchId" entry taken from itemId.
     */
    private fun trackEvent(eventName: String, batchId: Int) {
        val eventMap = HashMap<String, Any>()
        eventMap["batchId"] = itemId
        uxCamSingleton.logEvent(eventName, eventMap)
    }

    /**
     * Listens on the application's action bus. BatchCodeHolder always refetches; FlagHolder
     * refetches only through the readiness check. No scheduler is set, so the handler runs on the
     * thread that emits.
     */
    private fun subscribeToBus() {
        busSubscription = (requireActivity().applicationContext as ClassplusApplication).actionBus.toObservable().subscribe { event ->
            if (event is BatchCodeHolder) {
                presenter.fetchLiveClasses(true, searchQuery, itemId, itemType)
            }
            if (event is FlagHolder) {
                refreshIfReady()
            }
        }
    }

    /**
     * Shows the dialog only when both the prompt and its title are present; a missing message or
     * button text becomes "". The positive button sets refreshOnResume and opens the deeplink's
     * screen with the credits message as an extra.
     */
    private fun showCreditsExhaustedDialog(cta: CTAModel, message: CreditsExhaustedMessage?) {
        cta.creditsExhaustedPrompt?.let { prompt ->
            prompt.title?.let { title ->
                val dialog = ConfirmDialog(
                    requireContext(),
                    0,
                    R.drawable.ic_live_session_warning,
                    title,
                    prompt.message ?: "",
                    prompt.buttonText ?: "",
                    object : ConfirmDialog.ConfirmDialogListener {
                        override fun onPositiveClick(dialogId: Int) {
                            refreshOnResume = true
                            cta.deeplink?.let {
                                startActivity(DeeplinkHandler.screenIntent(requireContext(), it)?.putExtra("PARAM_CREDIT_EXHAUST_MESSAGE", message))
                            }
                        }

                        override fun onNegativeClick(dialogId: Int) {

                        }

                    },
                    false,
                    "",
                    true
                )
                dialog.show()
            }
        }

    }

    /**
     * Order matters here. The arguments are read first, the adapter is built with
     * presenter.canGoLive() (so injection must already have happened), and setupSearch creates
     * disposables before the socket subscription is added to it.
     */
    override fun initViews(root: View?) {
        itemId = arguments?.getInt("PARAM_ID", -1) ?: -1
        itemType = arguments?.getInt("PARAM_TYPE", -1) ?: -1

        adapter = ContentAdapter(arrayListOf(), this@LiveStreamFragment, true, presenter.canGoLive(), -1)

        setupSearch()

        view?.findViewById<RecyclerView>(R.id.rv_list)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LiveStreamFragment.adapter
        }
        adapter?.setDownloader(downloader)
        // Offline downloads of this tab's recordings: listed with their progress, the rows refreshed as they change
        val downloads = ViewModelProvider(this, (activity as BaseActivity).viewModelFactory)[DownloadViewModel::class.java]
        downloads.downloadItemsLiveData.observe(viewLifecycleOwner) { adapter?.notifyDataSetChanged() }
        // Each progress update asks the view model to reload the download items for this itemId.
        downloads.downloadProgressLiveData.observe(viewLifecycleOwner) { downloads.loadContentItems(itemId.toString()) }
        view?.findViewById<RecyclerView?>(R.id.rv_list)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: with 20 rows, the last visible index 19 gives 19 + 1 == 20, so the next
                // page is requested if the presenter is not loading and has more.
                val lastPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Load the next page once the last item is visible
                if ((view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter != null && lastPosition + 1 == view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount) && !presenter.isLoading() && presenter.hasMore()) {
                    presenter.fetchLiveClasses(false, searchQuery, itemId, itemType)
                }
            }
        })

        // Starts with go-live hidden in the list state; the first listing decides the real
        // visibility.
        updateEmptyState(false)
        // The FAB and the empty-state button log different event names but both run onGoLive with
        // the presenter's credits status.
        view?.findViewById<FloatingActionButton?>(R.id.fab_live)?.setOnClickListener {
            trackEvent("Go Live Click", itemId)
            onGoLive(presenter.getCreditsStatus())
        }
        view?.findViewById<Button?>(R.id.btn_go_live_empty_state)?.setOnClickListener {
            trackEvent("Go Live Empty State Click", itemId)
            onGoLive(presenter.getCreditsStatus())
        }
        // Pull-to-refresh reloads the first page and stops the spinner at once; showProgress can
        // start it again while the request runs.
        view?.findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_layout)?.setOnRefreshListener {
            presenter.fetchLiveClasses(true, searchQuery, itemId, itemType)
            view?.findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_layout)?.isRefreshing = false
        }

        view?.findViewById<LinearLayout?>(R.id.layout_search_container)?.setOnClickListener {
            val searchView = view?.findViewById<SearchView>(R.id.search_view)
            if (searchView?.isIconified == true) {
                view?.findViewById<TextView>(R.id.tv_search)?.visibility = View.GONE
                searchView.isIconified = false
            }
        }
        view?.findViewById<LinearLayout?>(R.id.layout_search)?.setOnClickListener {
            val searchView = view?.findViewById<SearchView>(R.id.search_view)
            if (searchView?.isIconified == true) {
                view?.findViewById<TextView>(R.id.tv_search)?.visibility = View.GONE
                searchView.isIconified = false
            }
        }

        // Expanding the search hides the tv_search label; losing focus with an empty query
        // collapses the view and shows the label again.
        view?.findViewById<SearchView>(R.id.search_view)?.apply {
            setOnSearchClickListener {
                view?.findViewById<TextView>(R.id.tv_search)?.visibility = View.GONE
            }
            setOnQueryTextFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    if (query.toString().isEmpty()) {
                        this.onActionViewCollapsed()
                        view?.findViewById<TextView>(R.id.tv_search)?.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Download events from the socket bus are handled on the main thread. A
        // DownloadSocketEvent with an id, or a DownloadUpdateSocketEvent that is not a deletion,
        // redraws the rows. A deletion reloads the list through onRationaleNeeded, and any
        // exception from that is logged. The subscription lives in disposables and ends in
        // onDestroy.
        disposables?.add((applicationInstance as ClassplusApplication).socketBus.toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ event ->
            when (event) {
                is DownloadSocketEvent -> {
                    event.id?.let {
                        adapter?.notifyDataSetChanged()
                    }
                }

                is DownloadUpdateSocketEvent -> {
                    if (event.isDeleted) {
                        try {
                            onRationaleNeeded()
                        } catch (ex: Exception) {
                            Logger2.logException(ex)
                        }
                    } else {
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

        }, {
            it.printStackTrace()
        }))
        subscribeToBus()
    }

    /**
     * Skips the fetch when the presenter is not injected yet or either argument is still -1.
     */
    private fun refreshIfReady() {
        if (this::presenter.isInitialized && itemId != -1 && itemType != -1) {
            presenter.fetchLiveClasses(true, searchQuery, itemId, itemType)
        }

    }

    /**
     * Only request 565 with RESULT_OK reloads; all other request codes pass through to the
     * superclass alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 565 && resultCode == Activity.RESULT_OK) {
            presenter.fetchLiveClasses(true, searchQuery, itemId, itemType)
            view?.findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_layout)?.isRefreshing = false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing PARAM_NO_OF_STUDENTS reads as 0, so hasStudents starts false.
        hasStudents = ViewUtils.isGreaterThan(arguments?.getInt("PARAM_NO_OF_STUDENTS"), 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_live_stream_content, container, false)
        // The presenter is injected and attached before the root is returned, so it is available
        // to initViews.
        setupPresenter(root)
        return root
    }

    /**
     * Disposes the search, socket and action-bus subscriptions; each is checked first so an
     * already disposed one is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables?.run {
            if (!this.isDisposed) {
                disposables?.dispose()
            }
        }
        if (busSubscription?.isDisposed == false) {
            busSubscription?.dispose()
        }
    }

    /**
     * Injection must come before attachView, since presenter is lateinit; the downloader is read
     * from the application here, ready for initViews to pass to the adapter.
     */
    private fun setupPresenter(root: View) {
        buildComponent()?.inject(this)
        presenter.attachView(this)
        setParentView2(root as ViewGroup)
        downloader = (activity?.application as ClassplusApplication).downloadTracker
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag after fetching, so one trip to another screen causes exactly one reload.
        if (refreshOnResume) {
            presenter.fetchLiveClasses(true, searchQuery, itemId, itemType)
            refreshOnResume = false
        }
    }
}
