/*
 * Shows one course's content as a paged list, driven by ContentListPresenter and drawn by
 * ContentAdapter. onCreateView injects and attaches the presenter and takes the application's
 * download tracker. initViews reads the course id, wires up the list and the search box, and asks
 * for the first page. Pages arrive in showContentList, which clears the adapter only after a reset
 * request and stamps each item with its stored download status. Scrolling to the last row asks for
 * the next page, typing restarts a 500 ms search timer, and row callbacks send videos, documents
 * and downloads to the presenter, the tracker or a player screen.
 */
package app.course.content

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attestation.AttachmentStorage
import app.common.dialog.ChoiceDialog
import app.ui.login.PermissionFragment
import app.videostore.download.DownloadManager2
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.content.GetBatchContentModel
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import thirdparty.download.DownloadError
import thirdparty.download.DownloadRequest
import thirdparty.download.OnDownloadListener
import java.util.Timer
import javax.inject.Inject

/**
 * A course's content (PARAM_COURSE_ID): a paged list searched as the user
 * types (debounced by DelayedTextUpdateTask). Opening an item logs the course event; a document is downloaded and
 * opened, or shown in the PDF viewer; a video streams, or plays its downloaded copy once confirmed; a video's
 * download is queued in (or, while it runs, removed from) the offline content store.
 */
class CourseContentFragment : PermissionFragment(), ContentListView, ContentAdapter.ContentAdapterListener {

    /**
     * Injected in onCreateView, before anything else touches it, and detached in onDestroyView;
     * reading it before injection throws because it is lateinit.
     */
    @Inject
    lateinit var presenter: ContentListPresenter<ContentListView>

    val handler = Handler(Looper.getMainLooper())
    /**
     * Sent with every page load; null is passed on as -1.
     */
    var freeContentFlag: Int? = null
    /**
     * Stays null until onCreateView runs, so each call on it goes through ?. and is skipped while
     * it is unset.
     */
    var downloadManager: DownloadManager2? = null

    /**
     * Stays -1 until initViews reads the argument, and also stays -1 when the argument is absent.
     */
    private var courseId = -1
    /**
     * Fixed at -1 and sent unchanged to both loadContentList and fetchContentInfo.
     */
    private val folderId = -1
    private var adapter: ContentAdapter? = null
    /**
     * Set by a reset load and used up by the next showContentList, so the old rows stay on screen
     * until the fresh first page arrives.
     */
    private var clearOnLoad = false
    /**
     * Holds the pending search; each text change cancels it and schedules a new one, so only text
     * left unchanged for SEARCH_DELAY reaches DelayedTextUpdateTask.
     */
    private var searchTimer: Timer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_course_content, container, false)
        // Injection must come before attachView, because presenter is lateinit and is unset until
        // inject runs.
        getActivityComponent().inject(this)
        presenter.attachView(this)
        setParentView2(root as ViewGroup)
        downloadManager = (requireActivity().application as ClassplusApplication).downloadTracker
        return root
    }

    override fun initViews(view: View) {
        courseId = requireArguments().getInt(PARAM_COURSE_ID, -1)
        adapter = ContentAdapter(ArrayList(), this, true, false, courseId)
        val list = view.findViewById<RecyclerView>(R.id.rv_content)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with 20 rows, the last visible index is 19, 19 + 1 equals itemCount,
                // and the next page is requested.
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // onScrolled fires many times per gesture; the presenter's loading and has-more
                // checks keep those calls from sending duplicate requests.
                if (last + 1 == adapter?.itemCount && !presenter.isLoadingContent() && presenter.hasMoreContent()) {
                    // reset is false, so this page is appended to the rows already shown.
                    loadContentPage(false, freeContentFlag ?: -1)
                }
            }
        })
        view.findViewById<EditText>(R.id.et_search_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchTimer?.cancel()
                // java.util.Timer runs the task on its own background thread, not the main thread.
                searchTimer = Timer().apply { schedule(DelayedTextUpdateTask(this@CourseContentFragment, s.toString()), SEARCH_DELAY) }
            }
        })
        // The first load is a reset, so the response replaces whatever the adapter holds.
        loadContentPage(true, freeContentFlag ?: -1)
    }

    fun loadContentPage(reset: Boolean, freeContentFlag: Int) {
        if (reset) {
            // Only the paging and the flag change here; the adapter is cleared later, when the
            // response reaches showContentList.
            presenter.resetPagination()
            clearOnLoad = true
        }
        presenter.loadContentList(folderId, courseId, freeContentFlag)
    }

    override fun showContentList(contentModel: GetBatchContentModel.BatchContentModel) {
        // Only the first response after a reset clears the list; every later page is appended.
        if (clearOnLoad) adapter?.clear()
        clearOnLoad = false
        // each item as the offline store knows it (0: not downloaded)
        contentModel.contentList.forEach { it.status = presenter.getDownloadStatus(it.id.toString()) }
        adapter?.setItems(contentModel.contentList)
        // With a null adapter itemCount is null, which is not 0, so the empty view stays hidden.
        view?.findViewById<View>(R.id.tv_no_content)?.visibility = if (adapter?.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onPurchaseDone() {
        // Reloads from the first page, so the list is fetched again after a purchase.
        loadContentPage(true, freeContentFlag ?: -1)
    }

    // A video: its downloaded copy plays once confirmed, else it streams
    override fun onContentClick(contentBaseModel: ContentBaseModel) {
        // The content event is sent for every click, before either branch is chosen.
        presenter.fetchContentInfo(courseId, contentBaseModel.id, contentBaseModel.contentType, folderId)
        // A status of 3 from the store opens a confirm dialog. Any other status streams the video
        // at once.
        if (presenter.getDownloadStatus(contentBaseModel.id.toString()) == 3) {
            val dialog = ChoiceDialog.newInstance(getString(R.string.cancel), getString(R.string.play), getString(R.string.play_downloaded_video), null)
            // A null adapter gives position -1.
            val player = PlayerDialogListener(dialog, this, adapter?.position ?: -1, contentBaseModel,
                (requireActivity().application as ClassplusApplication).getRenderersFactory(true), true)
            dialog.setListener(object : ChoiceDialog.ChoiceDialogCallback {
                override fun onLeftClickListener() = player.onCancel()
                override fun onRightClickListener() = player.onConfirm()
            })
            dialog.show(childFragmentManager, "PLAY")
        } else {
            // The course id is set on the model before it goes into the player intent.
            contentBaseModel.courseId = courseId
            startActivity(OnlineExoPlayerActivity.createIntent(requireContext(), contentBaseModel, 1))
        }
    }

    // A document: downloaded and opened where the course allows it, else (or where its download fails) in the PDF viewer
    override fun openPdfViewer(contentBaseModel: ContentBaseModel) {
        presenter.fetchContentInfo(courseId, contentBaseModel.id, contentBaseModel.contentType, folderId)
        val directory = AttachmentStorage.getStorageDirectory(requireContext())
        // Any flag value other than 1, or a missing storage directory, opens the URL in
        // PdfViewerActivity instead of downloading it.
        if (contentBaseModel.isAllowOutSideAppPdfDownload != 1 || directory == null) {
            startActivity(Intent(context, PdfViewerActivity::class.java).putExtra("PARAM_DOC_URL", contentBaseModel.url))
            return
        }
        val attachment = Attachment().apply { url = contentBaseModel.url }
        // Needs the adapter built by initViews; the !! throws if it is null.
        val listener = DocumentDownloadListener(requireContext(), contentBaseModel, adapter!!, attachment)
        // Example: .../files/notes.pdf gives notes.pdf. A URL with no slash is used whole.
        val fileName = contentBaseModel.url.substringAfterLast('/')
        DownloadRequest.create(contentBaseModel.url, directory, fileName).build().start(object : OnDownloadListener {
            // The path is the same directory and file name the request saved to.
            override fun onDownloadComplete() = listener.onSuccess("$directory/$fileName")
            override fun onError(error: DownloadError) = listener.onError(error.message)
        })
    }

    override fun onVideoProgress(contentBaseModel: ContentBaseModel, position: Int, path: String) {
        // Only the row at position is redrawn.
        adapter?.notifyItemChanged(position)
    }

    // A video's offline download: queued in the content store, or removed from it while it runs
    override fun downloadContent(contentBaseModel: ContentBaseModel, showConfirm: Boolean) {
        val id = contentBaseModel.id.toString()
        // true means the item is already downloading, so the user confirms a cancellation. false
        // starts a new download.
        if (showConfirm) {
            val dialog = ChoiceDialog.newInstance(getString(R.string.no), getString(R.string.yes), getString(R.string.are_you_sure_wanna_cancel_offline_download), null)
            dialog.setListener(object : ChoiceDialog.ChoiceDialogCallback {
                override fun onLeftClickListener() = dialog.dismiss()
                override fun onRightClickListener() {
                    // Order: remove the item from the store, cancel the transfer by URL, then read
                    // the status again, so the row shows what the store now holds.
                    presenter.removeDownload(id)
                    downloadManager?.cancelDownload(contentBaseModel.url)
                    contentBaseModel.status = presenter.getDownloadStatus(id)
                    adapter?.notifyDataSetChanged()
                }
            })
            dialog.show(childFragmentManager, "CANCEL_DOWNLOAD")
        } else {
            // Status 1 is set before queuing, so the row changes as soon as notifyDataSetChanged
            // runs.
            contentBaseModel.status = 1
            presenter.downloadContentOffline(contentBaseModel, courseId)
            // Passes .m3u8, the HLS playlist extension, and the item id as the download's key.
            downloadManager?.startDownload(childFragmentManager, contentBaseModel.name, Uri.parse(contentBaseModel.url), ".m3u8",
                (requireActivity().application as ClassplusApplication).getRenderersFactory(true), false, contentBaseModel.host, id)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onContentSelected(contentBaseModel: ContentBaseModel) {}

    override fun onDestroyView() {
        // Stops a pending search from running after the view is gone; the presenter is detached
        // before the superclass tears down the view.
        searchTimer?.cancel()
        presenter.detachView()
        super.onDestroyView()
    }

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        /**
         * Example: typing m, a, t, h 200 ms apart runs one task, with "math", 500 ms after the h.
         */
        private const val SEARCH_DELAY = 500L

        /**
         * The course id travels in the arguments and is read back by initViews.
         */
        fun newInstance(courseId: Int) = CourseContentFragment().apply {
            arguments = Bundle().apply { putInt(PARAM_COURSE_ID, courseId) }
        }
    }
}
