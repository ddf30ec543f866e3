/*
 * Shows a course's pending content updates, lets the student open each item or accept all updates,
 * and reports row clicks to the host activity. onAttach takes the host as FragmentListener and
 * reads the course id, onCreateView inflates the layout and builds the view model, and initViews
 * starts the first fetch, subscribes to the view model and builds the adapter. Results flow from
 * updatesLiveData through handleUpdatesResource into showUpdates and bindMetaData, which switch
 * views and fill the adapter. Accepting goes through acceptLiveData, then reloads the list and
 * sends a local refresh broadcast, while scrolling to the bottom requests further pages.
 */
package app.course.updates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.content.ContentAdapter
import app.ui.binding.FragmentCourseUpdatesBinding
import app.ui.login.PermissionFragment
import app.ui.login.Resource
import app.ui.login.ResourceStatus
import app.attestation.AppConstants
import app.attestation.CommonUtils
import app.attestation.DateUtils
import app.attestation.ImageUtils
import app.attestation.StringUtils
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.stan.infty.R
import app.ui.common.utils.ViewUtils

/**
 * Implements ContentAdapter.ContentAdapterListener, so the adapter's rows call back here to open
 * videos, PDFs and tests or to pass a row click to the host.
 */
class CourseUpdatesFragment : PermissionFragment(), ContentAdapter.ContentAdapterListener {

    private lateinit var binding: FragmentCourseUpdatesBinding

    private lateinit var viewModel: CourseUpdatesViewModel

    /**
     * Starts at -1, the value loadCourseUpdates treats as no course; onAttach overwrites it with
     * the "course_id" argument, and Bundle.getInt returns 0 when that key is absent.
     */
    private var courseId: Int? = -1
    private var courseName: String = ""

    /**
     * Stays null until setupRecyclerView builds it; bindMetaData reaches it through a safe call.
     */
    private var adapter: ContentAdapter? = null

    /**
     * Set in onAttach to the host; onContentItemClicked dereferences it with !!, so calls need an
     * attached fragment.
     */
    private var listener: FragmentListener? = null

    companion object {

        /**
         * Stores the id under "course_id", the same key onAttach reads back.
         */
        fun newInstance(courseId: Int, courseName: String): CourseUpdatesFragment {
            val bundle = Bundle()
            bundle.putInt("course_id", courseId)
            bundle.putString("PARAM_COURSE_NAME", courseName)
            return CourseUpdatesFragment().also {
                it.arguments = bundle
            }
        }

    }

    /**
     * Contract the host activity must meet: it supplies the student id and opens the detail screen
     * for one content update.
     */
    interface FragmentListener {
        fun getStudentId(): Long
        fun openContentUpdate(contentId: Int, studentId: Long, courseId: Int, courseName: String)
    }

    /**
     * Throws RuntimeException before reading any argument when the host does not implement
     * FragmentListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentListener) {
            this.listener = context
        } else throw RuntimeException(
            context.toString() +
                    " must implement CourseUpdatesFragment.FragmentListener"
        )
        arguments?.let {
            courseId = it.getInt("course_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCourseUpdatesBinding.inflate(inflater, container, false)
        initBinding(binding.root)
        // Built after initBinding has called inject(this), with dataManager passed as the factory;
        // scoping to the fragment keeps the view model and its LiveData across view recreation.
        viewModel = ViewModelProvider(this, dataManager)[CourseUpdatesViewModel::class.java]
        return binding.root
    }

    /**
     * Runs injection for this fragment and hands the root to the base class; the cast needs the
     * layout root to be a ViewGroup.
     */
    fun initBinding(view: View) {
        getActivityComponent().inject(this)
        setParentView2(view as ViewGroup)
    }

    /**
     * Tags the item with the course source type, then chooses a player by videoType: a YouTube
     * video goes to PlayVideoActivity with its extracted id, any other type goes to
     * OnlineExoPlayerActivity with request code 71. The model is changed in place before launch.
     */
    override fun openContent(contentBaseModel: ContentBaseModel) {
        contentBaseModel.apply {
            sourceType = ImageUtils.getSourceType(AppConstants.SourceType.COURSE.value)
            if (videoType.equals(CommonUtils.VideoHostType.YOUTUBE.type, ignoreCase = false)) {
                //call youtube player
                startActivity(
                    Intent(
                        context,
                        PlayVideoActivity::class.java
                    )
                        .putExtra("PARAM_SOURCE", "Course")
                        .putExtra(
                            "PARAM_SOURCE_ID",
                            this@CourseUpdatesFragment.courseId.toString()
                        )
                        .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                        .putExtra(
                            "PARAM_VIDEO_ID",
                            StringUtils.extractVideoId(url)
                        )
                )
            } else if (videoType.equals(CommonUtils.VideoHostType.EXO_HOSTED.type, ignoreCase = false)) {
                //play using exo
                if (lastSeek != null && lastSeek == durationInMiliSecond)
                    // A saved position equal to the full duration means the video was watched to
                    // its end, so playback restarts from zero; e.g. lastSeek 90000 with
                    // durationInMiliSecond 90000 becomes 0.
                    lastSeek = 0L
                // Copies the fragment's course id onto the model, with -1 when it is null, before
                // the model is handed to createIntent.
                courseId = this@CourseUpdatesFragment.courseId ?: -1
                startActivityForResult(
                    OnlineExoPlayerActivity.createIntent(
                        requireContext(),
                        this, 1
                    ), 71
                )
            } else {
                //play using exo
                if (lastSeek != null && lastSeek == durationInMiliSecond)
                    lastSeek = 0L
                courseId = this@CourseUpdatesFragment.courseId ?: -1
                startActivityForResult(
                    OnlineExoPlayerActivity.createIntent(
                        requireContext(),
                        this, 1
                    ), 71
                )
            }
        }
    }

    override fun onContentOpen(contentBaseModel: ContentBaseModel) {
        openContent(contentBaseModel)
    }

    override fun openPdf(contentBaseModel: ContentBaseModel) {
        startActivity(
            Intent(context, PdfViewerActivity::class.java)
                .putExtra("PARAM_DOC_URL", contentBaseModel.url)
        )
    }

    /**
     * A native test, where isTestNative equals the YES value, opens the instructions screen with
     * the test id and CMS access token; any other test opens in a web view.
     */
    override fun openTest(contentBaseModel: ContentBaseModel, view: Boolean) {
        val NO = AppConstants.YesNo.NO.value
        if (contentBaseModel.isTestNative == AppConstants.YesNo.YES.value) {
            startActivity(
                Intent(context, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", contentBaseModel.testId)
                    .putExtra("PARAM_CMS_ACT", contentBaseModel.cmsAccessToken)
            )
        } else {
            // The solution page replaces the test page only when all three checks pass: the test
            // type matches the AppConstants.TestType constant, no attempts remain, and solutionUrl
            // passes ViewUtils.isValidUrl; otherwise testUrl loads.
            val url = if (contentBaseModel.typeOfTest == AppConstants.TestType.TESTBOOK.value &&
                contentBaseModel.numberOfAttemptsRemaining == NO &&
                ViewUtils.isValidUrl(contentBaseModel.solutionUrl)
            ) {
                contentBaseModel.solutionUrl
            } else contentBaseModel.testUrl
            startActivity(
                Intent(context, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", url)
            )
        }
    }

    /**
     * The student id comes from the host itself; the !! on courseId and on the item name throws
     * when either is null.
     */
    override fun onContentItemClicked(contentBaseModel: ContentBaseModel) {
        listener!!.openContentUpdate(contentBaseModel.id, listener!!.getStudentId(), courseId!!, contentBaseModel.name!!)
    }

    override fun onItemClick(contentBaseModel: ContentBaseModel, updateTimeStamp: Boolean) {
        onContentUpdated(contentBaseModel, updateTimeStamp)
    }

    override fun onUpdateAction(contentBaseModel: ContentBaseModel, position: Int, action: String) {
    }

    override fun onContentUpdated(contentBaseModel: ContentBaseModel, updateTimeStamp: Boolean) {
    }

    override fun onContentSelected(contentBaseModel: ContentBaseModel) {
    }

    override fun onContentShare(context: Context, it: ContentBaseModel) {
    }

    override fun onContentDeleted(contentBaseModel: ContentBaseModel) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets the refresh listener, starts the first fetch, then observes and builds the adapter;
     * LiveData hands its latest value to a newly active observer, so a result set before observing
     * still arrives.
     */
    override fun initViews(view: View) {
        binding.swipeRefreshContent.setOnRefreshListener { onRefresh() }
        loadCourseUpdates()
        observeViewModel()
        setupRecyclerView()
    }

    private fun onRefresh() {
        loadCourseUpdates()
    }

    /**
     * Retries with the id captured when loadCourseUpdates wired the button.
     */
    private fun onRetryClicked(courseId: Int) {
        viewModel.retryCourseUpdates(courseId)
    }

    // Loads the next page once the list has been scrolled to its bottom
    private fun checkLoadMore() {
        // diff is how far the list's bottom edge lies below the visible bottom; e.g. child.bottom
        // 2400, height 1600 and scrollY 800 give 0, meaning the end of the list is in view.
        val child: View = binding.nestedScrollView.findViewById(R.id.rv_content_updates)
        val diff: Int =
            child.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY)
        if (diff == 0) {
            // The isLoading and hasMore checks keep repeated scroll events from asking for the
            // same page twice or for pages past the last one.
            if (!viewModel.isLoading()) {
                if (viewModel.hasMore()) {
                    loadCourseUpdates()
                }
            }
        }
    }

    private fun loadCourseUpdates() {
        // Does nothing for a null id or -1, so the retry and accept buttons stay unwired until a
        // real id exists; each load sets their click listeners again, replacing the earlier ones.
        if (courseId != null && courseId != -1) {
            viewModel.fetchCourseUpdates(courseId!!)
            binding.btnRetry.setOnClickListener { onRetryClicked(courseId!!) }
            binding.btnAcceptUpdates.setOnClickListener { viewModel.acceptCourseUpdates(courseId!!) }
        }
    }

    private fun setupRecyclerView() {
        // With nested scrolling off, the NestedScrollView does all the scrolling, which is what
        // checkLoadMore measures.
        ViewCompat.setNestedScrollingEnabled(binding.rvContentUpdates, false)

        // Starts with an empty list that bindMetaData fills later; isAcceptEnabled is read once
        // here for both the adapter and the accept button's visibility.
        adapter = if (courseId != null) {
            ContentAdapter(
                ArrayList(),
                this,
                true,
                viewModel.isAcceptEnabled,
                courseId!!
            )
        } else null
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvContentUpdates.layoutManager = layoutManager
        binding.rvContentUpdates.adapter = adapter
        binding.btnAcceptUpdates.visibility = if (viewModel.isAcceptEnabled) View.VISIBLE else View.GONE
        // Fires on every scroll change in the view tree; checkLoadMore keeps only the case where
        // the bottom is reached.
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener { this.checkLoadMore() }

    }

    private fun observeViewModel() {

        // The !! expects the LiveData never to emit null; each handler then switches on the
        // Resource status.
        viewModel.updatesLiveData.observe(
            viewLifecycleOwner
        ) { listResource: Resource<GetCourseUpdatesModel.CourseUpdateBaseModel>? ->
            handleUpdatesResource(
                listResource!!
            )
        }

        viewModel.acceptLiveData.observe(
            viewLifecycleOwner
        ) { listResource: Resource<Boolean>? -> handleAcceptResource(listResource!!) }
    }

    private fun handleUpdatesResource(resource: Resource<GetCourseUpdatesModel.CourseUpdateBaseModel>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showProgress()
            // On error the swipe spinner and shimmer are cleared, while the zero state and content
            // views keep their current visibility.
            ResourceStatus.ERROR -> {
                dismissProgress()
                binding.swipeRefreshContent.isRefreshing = false
                binding.shimmerContainer.shimmerLayout.visibility = View.GONE
            }
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                resource.data?.let { showUpdates(it) }
            }
        }
    }

    private fun handleAcceptResource(resource: Resource<Boolean>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.ERROR -> {
                dismissProgress()
            }
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                // Only non-null data is required here, so a false result also counts as accepted.
                resource.data?.let { onUpdatesAccepted() }
            }
        }
    }

    private fun showUpdates(baseModel: GetCourseUpdatesModel.CourseUpdateBaseModel) {
        if (binding.swipeRefreshContent.isRefreshing)
            binding.swipeRefreshContent.isRefreshing = false
        // An empty update list shows the zero state and hides the content; otherwise the content
        // is shown and filled. The shimmer is hidden in both cases.
        if (baseModel.contentUpdates.isEmpty()) {
            binding.shimmerContainer.shimmerLayout.visibility = View.GONE
            binding.clZeroState.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
        } else {
            binding.shimmerContainer.shimmerLayout.visibility = View.GONE
            binding.clZeroState.visibility = View.GONE
            binding.layoutContent.visibility = View.VISIBLE
            bindMetaData(baseModel)
        }
    }

    /**
     * After accepting, the list reloads and a local "INTENT_FILTER_REFRESH_CONTENT" broadcast goes
     * to receivers registered for that action in this process.
     */
    private fun onUpdatesAccepted() {
        if (viewModel.isAcceptEnabled)
            AppConstants.showToast(requireContext(), "Updates accept")
        loadCourseUpdates()
        LocalBroadcastManager.getInstance(requireContext())
            .sendBroadcast(Intent("INTENT_FILTER_REFRESH_CONTENT"))
    }

    private fun bindMetaData(baseModel: GetCourseUpdatesModel.CourseUpdateBaseModel) {
        val lastModified = baseModel.metaData?.lastModified
        // The timestamp is formatted only when present; when it is empty the earlier text of
        // tvContentMessage stays.
        if (!TextUtils.isEmpty(lastModified)) {
            binding.tvContentMessage.text = DateUtils.DateFormatter.format(
                lastModified!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                DateUtils.timeZone
            )
        }
        // Each count shows as number, newline, label, e.g. 3 becomes "3\nVideo(s)"; a null count,
        // as when metaData is missing, formats as "null" under %d.
        binding.tvVideoCount.text = String.format(
            "%d\nVideo(s)",
            baseModel.metaData?.resources?.videos
        )
        binding.tvFileCount.text = String.format(
            "%d\nFile(s)",
            baseModel.metaData?.resources?.files
        )
        binding.tvTestCount.text = String.format(
            "%d\nTest(s)",
            baseModel.metaData?.resources?.tests
        )
        // Passes the whole list to the adapter, or does nothing while the adapter is null.
        adapter?.setItems(baseModel.contentUpdates)
    }


}
