/*
 * Shows folders and videos fetched through BatchResourcesViewModel in a paged RecyclerView, and
 * routes the add, rename, delete, active-toggle, tag-filter, sort, search and share actions.
 * initViews copies the newInstance arguments into the view model, then builds the sort menu,
 * search view, list and click listeners, and setupClickListeners subscribes to the view model's
 * LiveData. Each action either calls a view-model operation whose Resource result reaches an
 * observer here, or starts an activity whose result comes back through onActivityResult. Most
 * successful changes end in refreshList, which clears the adapter, resets the view model and
 * fetches again. The view model holds the shared state that both this fragment and the adapter
 * read.
 */
package app.batch.resources2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import co.stan.infty.R
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.freeresources.FolderModel
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel
import co.classplus.app.data.model.resources.ResourceItem
import co.classplus.app.data.model.resources.ResourceRenameModel
import co.classplus.app.ui.common.appWelronix.data.AnalyticsEventData
import co.classplus.app.ui.common.appWelronix.data.AppSharingData
import co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.classplus.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.classplus.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.classplus.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity
import app.ui.binding.FragmentResourcesBinding
import app.ui.binding.BottomSheetBinding
import app.ui.login.PermissionFragment
import app.ui.login.Resource
import app.ui.login.ApiError
import app.ui.login.ResourceStatus
import app.organization.api.OrganizationApi
import app.welronix.sheet.AppSharingSheet
import app.client.core.ui.common.views.gone
import app.client.core.ui.common.views.isNotEmpty
import app.client.core.ui.common.views.isYoutubeType
import app.client.core.ui.common.views.visible
import app.client.core.ui.common.views.dialogs.RenameDialog
import app.client.core.ui.common.views.dialogs.ChoiceDialog
import app.ui.common.dialog.ConfirmDialog
import app.attestation.CommonUtils
import app.attestation.AppConstants
import app.attestation.DeeplinkHandler
import app.attestation.Logger2
import app.data.repository.analytics.AnalyticsTracker

/**
 * Serves as the adapter's listener and also passes itself to AppSharingSheet.create. Owner-only
 * actions are gated on the host's ResourcesCallback.isOwner(), and access rules are gated on
 * isCoownerAccess() or canManageResources().
 */
class ResourcesFragment : PermissionFragment(), ResourcesAdapter.ResourcesAdapterListener, OrganizationApi {

    /**
     * Set in onAttach only when the host context implements ResourcesCallback. Otherwise it stays
     * null, every `callback?.isOwner() == true` check is false, and the owner-only actions
     * silently do nothing.
     */
    private var callback: ResourcesCallback? = null
    /**
     * Built by createSortMenu and anchored to tvSort. It is null until then, which is why
     * onSortClicked uses a safe call.
     */
    private var sortMenu: PopupMenu? = null
    /**
     * Assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentResourcesBinding

    /**
     * Scoped to this fragment by viewModels and created lazily on first access, with dataManager
     * supplied as the factory.
     */
    val viewModel: BatchResourcesViewModel by viewModels(
        factoryProducer = { dataManager }
    )

    /**
     * Contract the host activity may implement: isOwner gates the owner actions, updateFilterState
     * receives the readOnly flag after tag selection, and onViewReady is called at the end of
     * initViews.
     */
    interface ResourcesCallback {
        fun isOwner(): Boolean
        fun updateFilterState(enabled: Boolean)
        fun onViewReady()
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    override fun onAttach(context: Context) {
        // Uses a safe cast, so a host that does not implement ResourcesCallback leaves callback
        // null instead of crashing.
        super.onAttach(context)
        (context as? ResourcesCallback)?.let { callback = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container; the fragment system attaches the returned
        // root.
        binding = FragmentResourcesBinding.inflate(inflater, container, false)
        // The `!!` throws if no activity component is available, so injection has to succeed
        // before the view is returned.
        getActivityComponent()!!.inject(this)
        return binding.root
    }

    // ── ResourcesAdapter.ResourcesAdapterListener ──────────────────────────────────────────

    override fun getSearchQuery(): String? = viewModel.search

    override fun formatDuration(duration: String): String = viewModel.formatDuration(duration)

    override fun checkPermissions(vararg permissions: String): Array<out rebus.permissionutils.PermissionEnum> =
        viewModel.checkPermissions(*permissions)

    override fun getOrganizationDetails(): OrganizationDetails? = viewModel.organizationDetails

    /**
     * True only while the view model holds shareabilityDialogData. The same null check gates
     * onShareClicked and getShareData.
     */
    override fun isShareable(): Boolean = viewModel.shareabilityDialogData != null

    /**
     * Reads the argument keys written by newInstance. Missing arguments leave batch and settings
     * null, the flag false and the parent folder id 0.
     */
    override fun initViews(view: View) {
        viewModel.batch = arguments?.getParcelable<BatchBaseModel>("PARAM_BATCH_DETAILS")
        viewModel.coownerSettings = arguments?.getParcelable<BatchCoownerSettings>("PARAM_CO_OWNER_SETTINGS")
        // The PARAM_FREE_RESOURCE flag is stored as viewModel.coowner. Many methods below use it
        // to choose between the free and batch variants of an operation.
        viewModel.coowner = arguments?.getBoolean("PARAM_FREE_RESOURCE", false) ?: false
        viewModel.parentFolderId = arguments?.getInt("PARAM_ID", 0) ?: 0
        binding.layoutSection.tvSort.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryText))

        // Must run after onCreateView, because the menu is anchored to
        // binding.layoutSection.tvSort.
        createSortMenu()
        setupSearchView()

        // For example, with coowner true, isTeacher true and the feature disabled, isFab is false
        // and the add header is hidden. With coowner false, being a teacher is enough.
        val isFab = if (viewModel.coowner) viewModel.isTeacher && viewModel.isFeatureEnabled()
        else viewModel.isTeacher
        if (isFab) {
            binding.layoutHeader.llItemAnnouncementsHeader.visible()
            binding.tvEmptySubMsg.visible()
        } else {
            // A batch admin who does not get the add header sees the empty-state block with its
            // own message, and the banner and search are hidden. Nothing is fetched for admins
            // later (see onRationaleNeeded).
            if (viewModel.isBatchAdmin) {
                binding.llNoResources.visible()
                binding.layoutSection.banner.gone()
                binding.llCommonSearchView.layoutSearchContainer.gone()
                binding.tvNotFound.setText(R.string.this_will_only_accessible_by_your_childs_account)
            }
            binding.tvEmptySubMsg.gone()
            binding.layoutHeader.llItemAnnouncementsHeader.gone()
        }

        if (viewModel.coowner.not()) {
            binding.layoutHeader.tvSubText.setText(R.string.file_will_be_visible_all_students_in_batch)
        }

        // Fires on every scroll change of the outer scroll view; onScrolledToBottom decides
        // whether a page load is due.
        binding.sv.viewTreeObserver.addOnScrollChangedListener { onScrolledToBottom() }
        binding.srl.setOnRefreshListener { onSwipeRefresh() }
        // Resets the sort to creation time on every initViews call, matching the "recently added"
        // menu option.
        viewModel.sortBy = AppConstants.SortField.CREATED_AT.value
        binding.layoutSection.tvTotal.setText(R.string.total)
        if (viewModel.coowner) {
            binding.layoutSection.llFilter.gone()
        }

        // setupRecyclerView is the first access to the lazy adapter. The adapter captures
        // `viewModel.batch == null` and canManageResources() once, so the batch and co-owner
        // settings must already be copied from the arguments above.
        updateHelpVideos()
        setupRecyclerView()
        setupClickListeners()

        // Called last, after the list, listeners and observers are all in place.
        callback?.onViewReady()
    }

    /**
     * Access is granted if any one of these holds. With no batch, ownerId falls back to -1, so
     * that check relies on -1 never being the logged-in user. Example: coowner false, the user is
     * not the owner, and the permission equals YES, so the result is true.
     */
    override fun isCoownerAccess(): Boolean {
        return viewModel.coowner
                || viewModel.isLoggedInUser(viewModel.batch?.ownerId ?: -1)
                || viewModel.coownerSettings?.resourceManagementPermission == AppConstants.YesNo.YES.value
    }

    override fun hasFullAccess(): Boolean {
        return viewModel.isFeatureEnabled()
    }

    /**
     * Opens a folder only for owners. The literal "ResourcesFragment" is passed as the source
     * argument along with the folder's tags.
     */
    override fun openFolder(folderModel: FolderModel) {
        if (callback?.isOwner() == true) {
            MultilevelFolderDetailsActivity.start(
                requireActivity(),
                folderModel.name,
                folderModel.id,
                viewModel.batch,
                viewModel.coownerSettings,
                viewModel.coowner,
                "ResourcesFragment",
                folderModel.tags
            )
            // Applied right after starting the activity so the slide animation is used for that
            // transition.
            requireActivity().overridePendingTransition(R.anim.anim_enter_from_right, R.anim.anim_exit_to_left)
        }
    }

    override fun onFolderDeleteClicked(folderModel: FolderModel) {
        if (callback?.isOwner() == true) {
            showDeleteFolderDialog(folderModel)
        }
    }

    /**
     * The free flag sends type 5, which carries no batch code, and this branch does not check
     * isOwner. Otherwise owners get type 6, which adds PARAM_BATCH_RESOURCE (see
     * openFolderScreen).
     */
    override fun onFolderEditClicked(folderModel: FolderModel) {
        if (viewModel.coowner) {
            openFolderScreen(5, folderModel)
        } else if (callback?.isOwner() == true) {
            openFolderScreen(6, folderModel)
        }
    }

    override fun onRenameClicked(resourceItem: ResourceItem, position: Int) {
        showRenameDialog(resourceItem, position)
    }

    /**
     * An offline user goes to guest login. An owner with co-owner access gets a confirmation, and
     * an owner without it gets a toast. A non-owner gets no response at all.
     */
    override fun onDeleteVideoClicked(resourceItem: ResourceItem) {
        if (viewModel.isOffline) {
            showGuestLogin()
        } else if (callback?.isOwner() == true) {
            if (isCoownerAccess())
                showDeleteVideoDialog(resourceItem)
            else showToast(R.string.faculty_access_error)
        }
    }

    /**
     * Opens the login and registration screen through a deeplink that carries the GUEST user type.
     */
    fun showGuestLogin() {
        val deeplink = DeeplinkModel().apply {
            screen = "UTIL_LOGIN_REGISTRATION"
            paramOne = "level_0"
        }
        DeeplinkHandler.openDeeplink(requireContext(), deeplink, AppConstants.UserType.GUEST.value)
    }

    /**
     * Picks between three outcomes: guest login when offline, the YTPlayerActivity for
     * YouTube-type items, and PlayVideoActivity for every other item.
     */
    override fun onVideoClicked(resourceItem: ResourceItem) {
        if (viewModel.isOffline) {
            showGuestLogin()
        } else if (isYoutubeType(resourceItem.type)) {
            var validEntityId: String? = null
            var validFrom: String? = null
            // The source id and label are sent only when a batch is present; on free resources
            // both stay null.
            if (viewModel.batch != null) {
                validEntityId = viewModel.batch?.batchId?.toString()
                validFrom = "Batch"
            }
            val type = resourceItem.type
            // The first flag is true only when the type equals YOUTUBE_HTML. Speed control is on
            // only when speedControl equals YES.
            startActivity(
                YTPlayerActivity.newIntent(
                    requireContext(),
                    type != null && type.contentEquals(CommonUtils.VideoHostType.YOUTUBE_HTML.type),
                    resourceItem.speedControl == AppConstants.YesNo.YES.value,
                    resourceItem.key,
                    validEntityId,
                    validFrom,
                    resourceItem.id,
                    getShareData(resourceItem)
                )
            )
        } else {
            openVideo(resourceItem)
        }
    }

    /**
     * Changes the view model's shared AppSharingData in place. The title, description and data
     * params set here therefore stay on that object for later shares and for getShareData.
     */
    override fun onShareClicked(resourceItem: ResourceItem) {
        val dialogData = viewModel.shareabilityDialogData
        if (dialogData != null && dialogData.getTemplateData() != null) {
            dialogData.getTemplateData().setDescription(resourceItem.title)
            dialogData.getTemplateData().setTitle(resourceItem.key)
            dialogData.setDescription(
                viewModel.formatMessage(
                    dialogData.getDescription(),
                    resourceItem.title,
                    resourceItem.key
                )
            )

            // Every share records the item id; student_id is added for students, and screen_name
            // depends on the free flag.
            val dataParams = hashMapOf<String, Any>(
                "video_id" to resourceItem.id
            )
            if (viewModel.isStudent)
                dataParams["student_id"] = viewModel.user.id

            if (viewModel.coowner) dataParams["screen_name"] = "free_study_material_screen"
            else dataParams["screen_name"] = "batch_videos_screen"

            dialogData.setDataParams(AnalyticsEventData("SHARE_VIDEO_ACTION", dataParams))

            showShareDialog(dialogData)
        }

        // selectedPosition stores the item id, not a list position. It is set even when no dialog
        // data exists, so trackVideoEvent below always reads this item's id.
        viewModel.selectedPosition = resourceItem.id

        trackVideoEvent("shareability_share_video_icon_click")
    }

    /**
     * Returns the same view-model object after filling it with this item's title and key. It
     * returns null when no share data exists, and returns the object unchanged when it has no
     * template data.
     */
    fun getShareData(resourceItem: ResourceItem): AppSharingData? {
        var shareabilityDialogData = viewModel.shareabilityDialogData
        if (shareabilityDialogData == null) return null
        if (shareabilityDialogData.getTemplateData() != null) {

            shareabilityDialogData.getTemplateData().setDescription(resourceItem.title)
            shareabilityDialogData.getTemplateData().setTitle(resourceItem.key)
            // The organisation icon and name are copied only when organizationDetails is present;
            // otherwise the template keeps its previous values.
            if (viewModel.organizationDetails != null) {
                shareabilityDialogData.getTemplateData()
                    .setOrgIcon(viewModel.organizationDetails?.appIconUrl)
                shareabilityDialogData.getTemplateData()
                    .setOrgName(viewModel.organizationDetails?.orgName)
            }

            shareabilityDialogData.setDescription(
                viewModel.formatMessage(
                    shareabilityDialogData.getDescription(),
                    resourceItem.title,
                    resourceItem.key
                )
            )
        }
        return shareabilityDialogData
    }

    override fun isTutor(): Boolean {
        return viewModel.isTeacher
    }

    /**
     * Shows the storage toast on any denial, whatever the request code.
     */
    override fun onPermissionResult(requestCode: Int, isGranted: Boolean) {
        if (!isGranted) showToast(R.string.storage_permission_for_announcements)
    }

    // ── Core UI Setup ─────────────────────────────────────────────────────────

    fun setupRecyclerView() {
        binding.rvResources.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ResourcesFragment.adapter
        }
    }

    fun setupSearchView() {
        // Recolours the SearchView's internal search plate, found through the appcompat id.
        binding.llCommonSearchView.svSearchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(resources.getColor(R.color.white))

        // Returns false, so SearchView still performs its default close behaviour after the label
        // is shown again.
        binding.llCommonSearchView.svSearchView.setOnCloseListener {
            onSearchClosed()
        }

        // Submitting returns false and does nothing extra. Each text change is pushed to
        // viewModel.publisher, and the search LiveData observed in setupClickListeners then
        // triggers a refresh.
        binding.llCommonSearchView.svSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.publisher.onNext(newText)
                return true
            }
        })
        binding.llCommonSearchView.svSearchView.setOnSearchClickListener { onSearchOpened(it) }
        binding.llCommonSearchView.svSearchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(view, hasFocus)
        }
    }

    fun setupClickListeners() {
        // All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // Results from folder deletion are routed to onRefreshResult.
        binding.layoutSection.llSort.setOnClickListener { onSortClicked(it) }
        binding.layoutSection.llFilter.setOnClickListener { onFilterClicked(it) }
        binding.layoutHeader.fab.setOnClickListener { onAddClick(it) }
        binding.llCommonSearchView.ivSearchView.setOnClickListener { onSearchIconClicked(it) }

        viewModel.getSearchLiveData().observe(viewLifecycleOwner) { onRefreshRequested() }
        viewModel.getResourcesLiveData().observe(viewLifecycleOwner) { onResourcesFetched(it) }
        viewModel.getRenameLiveData().observe(viewLifecycleOwner) { onRenameResult(it) }
        viewModel.getTagsLiveData().observe(viewLifecycleOwner) { onTagsLoaded(it) }
        viewModel.getDeleteResourceLiveData().observe(viewLifecycleOwner) { onDeleteResult(it) }
        viewModel.getActiveInactiveLiveData().observe(viewLifecycleOwner) { onActiveStatusResult(it) }
        viewModel.getDeleteFolderLiveData().observe(viewLifecycleOwner) { onRefreshResult(it) }
    }

    // ── Sort Menu ─────────────────────────────────────────────────────────────

    fun createSortMenu() {
        // The anchor is tvSort, so the popup opens beside the sort label even though clicks come
        // from llSort.
        sortMenu = PopupMenu(context, binding.layoutSection.tvSort).apply {
            inflate(R.menu.menu_sort)
            setOnMenuItemClickListener { onSortItemSelected(it) }
        }
    }

    /**
     * Returns true to consume the click for the two known items. Name sorting sends NAME when the
     * free flag is set and TITLE otherwise, and either choice restarts the list from page one.
     */
    private fun onSortItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.sort_option_recently_added -> {
                viewModel.sortBy = AppConstants.SortField.CREATED_AT.value
                refreshList()
                true
            }

            R.id.sort_option_name -> {
                viewModel.sortBy = if (viewModel.coowner) AppConstants.SortField.NAME.value else AppConstants.SortField.TITLE.value
                refreshList()
                true
            }

            else -> false
        }
    }

    // ── Search ────────────────────────────────────────────────────────────────

    private fun onSearchClosed(): Boolean {
        binding.llCommonSearchView.tvSearch.visible()
        return false
    }

    private fun onSearchOpened(view: View) {
        binding.llCommonSearchView.tvSearch.gone()
    }

    /**
     * Expands the search view only when it is collapsed, hiding the "search" label first.
     */
    private fun onSearchIconClicked(view: View) {
        if (binding.llCommonSearchView.svSearchView.isIconified) {
            binding.llCommonSearchView.tvSearch.gone()
            binding.llCommonSearchView.svSearchView.isIconified = false
        }
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        // Collapses only when focus is lost and the query is empty, so a search with text stays
        // open.
        if (!hasFocus && binding.llCommonSearchView.svSearchView.query.toString().isEmpty()) {
            binding.llCommonSearchView.svSearchView.onActionViewCollapsed()
            binding.llCommonSearchView.tvSearch.visible()
        }
    }

    // ── List & Pagination ─────────────────────────────────────────────────────

    // Loads the next page once the list has been scrolled to its end.
    private fun onScrolledToBottom() {
        // The scroll view has reached the list's bottom when this is exactly 0. Example: list
        // bottom 2400, scroll view height 1800 and scrollY 600 give 2400 - 2400 = 0.
        val diff = binding.rvResources.bottom - (binding.sv.height + binding.sv.scrollY)
        // The loading and hasMore checks stop repeated scroll events from starting duplicate or
        // needless page fetches.
        if (diff == 0 && !viewModel.loading && viewModel.hasMore) {
            onRationaleNeeded()
        }
    }

    private fun onSwipeRefresh() {
        // Ignores pull-to-refresh while a progress indicator is already shown, so a load in
        // progress is not restarted.
        if (!isProgressShowing) {
            binding.srl.isRefreshing = true
            refreshList()
        }
    }

    private fun onRefreshRequested() {
        refreshList()
    }

    /**
     * The order matters: clear the adapter rows, reset the view model, then fetch. Results are
     * appended in populateResources, so skipping the clear would duplicate items.
     */
    fun refreshList() {
        adapter.clearItems()
        viewModel.reset()
        onRationaleNeeded()
    }

    /**
     * Chooses the fetch by role: free resources when there is no batch, batch resources for
     * teachers, and student resources for others. A batch admin gets no fetch, only the progress
     * and the refresh spinner stopped. Touch is disabled after every branch.
     */
    override fun onRationaleNeeded() {
        app.attestation.Logger.log("SCREEN_REPORTS")
        if (viewModel.batch == null) {
            viewModel.fetchFreeResources()
        } else if (viewModel.isTeacher) {
            viewModel.fetchBatchResources()
        } else {
            if (!viewModel.isBatchAdmin)
                viewModel.fetchStudentResources()
            else {
                dismissProgress()
                binding.srl.isRefreshing = false
            }
        }
        setTouchDisabled(true)
    }

    /**
     * LOADING shows progress. SUCCESS and ERROR both stop the progress and the swipe spinner
     * before handling the result.
     */
    private fun onResourcesFetched(result: Resource<FreeResourceV2ApiModel>) {
        when (result.status) {
            ResourceStatus.LOADING -> showProgress()

            ResourceStatus.SUCCESS -> {
                dismissProgress()
                binding.srl.isRefreshing = false
                // A successful result with null data stops the spinners but changes no rows.
                result.data?.let { populateResources(it) }
            }

            ResourceStatus.ERROR -> {
                dismissProgress()
                binding.srl.isRefreshing = false
                // Only an ApiError that carries an exception surfaces its message through
                // onPermissionDenied. Other errors just end the loading state.
                if (result.error is ApiError && (result.error as ApiError).exception != null) {
                    onPermissionDenied((result.error as ApiError).exception?.errorMessage)
                }
            }

            else -> Unit
        }
    }

    /**
     * Appends this page's folders and videos. Pages keep accumulating until refreshList clears the
     * adapter.
     */
    fun populateResources(response: FreeResourceV2ApiModel) {
        response.data?.folders?.let {
            adapter.addFolders(it)
        }
        response.data?.videos?.let {
            adapter.addVideos(it)
        }

        // Counts every row appended so far. An empty later page therefore does not switch to the
        // empty state if earlier pages loaded items.
        val totalItems = adapter.itemCount
        if (totalItems < 1) {
            binding.layoutSection.banner.gone()
            binding.llNoResources.visible()
            binding.llCommonSearchView.layoutSearchContainer.gone()

            // The same rule as isFab in initViews, except that the non-free case also requires
            // isCoownerAccess().
            val showAddButton = if (viewModel.coowner) viewModel.isTeacher && viewModel.isFeatureEnabled() else viewModel.isTeacher && isCoownerAccess()
            if (showAddButton) {
                binding.tvEmptySubMsg.visible()
                binding.layoutHeader.llItemAnnouncementsHeader.visible()
            } else {
                binding.tvNotFound.setText(R.string.not_videos)
                binding.tvEmptySubMsg.gone()
                binding.layoutHeader.llItemAnnouncementsHeader.gone()
            }
            // readOnly is set when any filter tag is selected. The banner then stays visible with
            // the response's total, so an empty filtered result still shows a count.
            if (viewModel.readOnly) {
                binding.layoutSection.banner.visible()
                binding.layoutSection.tvTotal.setText(
                    getString(
                        R.string.total_x,
                        response.data.foldersCount + response.data.videoCount,
                    )
                )
            }
            // A non-empty search shows "no results" and keeps the search box visible so the query
            // can be changed. This replaces the text set in the branch above.
            if (isNotEmpty(viewModel.search)) {
                binding.tvNotFound.setText(R.string.no_results_found)
                binding.llCommonSearchView.layoutSearchContainer.visible()
            } else {
                binding.tvNotFound.setText(R.string.not_videos)
            }
        } else {
            // The total comes from the response's counts, not from the adapter. Example: 3 folders
            // and 12 videos display 15.
            response.data?.let {
                binding.layoutSection.banner.visible()
                binding.layoutSection.tvTotal.setText(
                    getString(
                        R.string.total_x,
                        it.foldersCount + it.videoCount,
                    )
                )
            }
            binding.llNoResources.gone()
            binding.llCommonSearchView.layoutSearchContainer.visible()
            // Decides whether the add header stays visible once items exist, using the same rule
            // as the empty case.
            val showFab = if (viewModel.coowner) viewModel.isTeacher && viewModel.isFeatureEnabled() else viewModel.isTeacher && isCoownerAccess()
            if (showFab) {
                binding.layoutHeader.llItemAnnouncementsHeader.visible()
            } else {
                binding.layoutHeader.llItemAnnouncementsHeader.gone()
            }
        }
    }

    /**
     * Unlike isCoownerAccess, the free flag grants access here only together with a teacher role
     * and an enabled feature.
     */
    fun canManageResources() =
        viewModel.isLoggedInUser(viewModel.batch?.ownerId ?: -1) ||
                viewModel.coownerSettings?.resourceManagementPermission == AppConstants.YesNo.YES.value ||
                (viewModel.isTeacher && viewModel.isFeatureEnabled() && viewModel.coowner)

    /**
     * Built once, on first access. The no-batch flag and the manage flag are fixed at that moment
     * and are not recomputed later.
     */
    val adapter: ResourcesAdapter by lazy {
        ResourcesAdapter(ArrayList(), ArrayList(), this, viewModel.batch == null, canManageResources())
    }

    // ── Callbacks ─────────────────────────────────────────────────────────────

    override fun onRetryClicked() {
        viewModel.fetchTags()
    }

    private fun onHelpVideoClicked(view: View) {
        viewModel.helpVideo?.let {
            DeeplinkHandler.openHelpVideo(requireActivity(), it)
        }
    }

    /**
     * Returns the literal "freeResources" when the free flag is set, otherwise the batch code,
     * which is null when there is no batch.
     */
    fun getBatchCode() = if (viewModel.coowner) "freeResources" else viewModel.batch?.batchCode

    // ── Add / Dialogs ─────────────────────────────────────────────────────────

    /** Bottom sheet offering a new folder or a new video. */
    val addDialog: BottomSheetDialog by lazy { createAddDialog() }

    /**
     * Only owners can open the add sheet; for anyone else the click does nothing.
     */
    private fun onAddClick(view: View) {
        if (callback?.isOwner() == true) {
            addDialog.show()
        }
    }

    fun showAddDialog() = addDialog.show()

    /**
     * searchActive is set false only here, when the lazy sheet is first built. The option handlers
     * set it true, and onAddDialogDismissed tracks the back click only while it is false.
     */
    fun createAddDialog(): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireContext())
        // This local `binding` shadows the fragment's binding, so inside this method it refers to
        // the bottom sheet layout.
        val binding = BottomSheetBinding.inflate(layoutInflater)
        val tvOption1 = binding.tvOption1
        val tvOption2 = binding.tvOption2
        val tvCancel = binding.tvCancel

        binding.llHeader.gone()
        tvOption1.setText(R.string.new_folder)
        tvOption2.setText(R.string.new_video)
        tvOption1.visible()
        tvOption2.visible()
        tvOption1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_folder, 0, 0, 0)
        tvOption2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_video, 0, 0, 0)

        tvOption1.setOnClickListener { onAddFolderClicked(dialog, it) }
        tvOption2.setOnClickListener { onAddVideoClicked(dialog, it) }
        tvCancel.setOnClickListener { onCancelClicked(dialog, it) }
        dialog.setOnDismissListener { onAddDialogDismissed(it) }

        dialog.setContentView(binding.root)
        viewModel.searchActive = false
        return dialog
    }

    /**
     * Sets searchActive before dismissing, so the dismiss listener skips the back-click event. The
     * free flag opens folder type 2. An owner with access opens type 3, and an owner without
     * access gets a toast.
     */
    private fun onAddFolderClicked(addResourceDialog: BottomSheetDialog, view: View) {
        viewModel.searchActive = true
        addResourceDialog.dismiss()
        if (viewModel.coowner) {
            openFolderScreen(2)
        } else if (callback?.isOwner() == true) {
            if (isCoownerAccess()) {
                openFolderScreen(3)
            } else {
                showToast(R.string.owner_access_error)
            }
        }
    }

    private fun onAddVideoClicked(addResourceDialog: BottomSheetDialog, view: View) {
        viewModel.searchActive = true
        addResourceDialog.dismiss()
        if (callback?.isOwner() == true) {
            if (isCoownerAccess()) {
                // Analytics runs inside try, so a tracking failure is logged and does not stop the
                // add screen from opening. The event is sent only when a batch exists.
                try {
                    val params = HashMap<String, Any>()
                    viewModel.batch?.let { batch ->
                        params["batch_id"] = batch.batchId
                        params["batch_name"] = batch.name
                        if (viewModel.isTeacher) {
                            params["tutor_id"] = viewModel.dataManager.tutorId
                        }
                        AnalyticsTracker.track("batch_video_add_new_click", params, requireContext())
                    }
                } catch (e: Exception) {
                    Logger2.logException(e)
                }
                val intent = Intent(activity, AddResourceActivity::class.java).apply {
                    putExtra("param_batch_details", viewModel.batch)
                    putExtra("PARAM_FREE_RESOURCE", viewModel.coowner)
                    putExtra("PARENT_FOLDER_ID", viewModel.parentFolderId)
                }
                // Request code 4400 is handled in onActivityResult, which refreshes the list and
                // may show the share sheet.
                startActivityForResult(intent, 4400)
            } else {
                showToast(R.string.owner_access_error)
            }
        }
    }

    private fun onCancelClicked(addResourceDialog: BottomSheetDialog, view: View) =
        addResourceDialog.dismiss()

    /**
     * Sends the back-click event only when the sheet was closed without choosing an option.
     */
    private fun onAddDialogDismissed(di: DialogInterface) {
        if (!viewModel.searchActive) {
            trackEvent("Batch video back button click", getBatchCode())
        }
    }

    /**
     * Request code 4 is passed to ConfirmDialog. A positive click deletes through deleteFolder(id,
     * true) for the free flag or deleteBatchFolder otherwise. The outcome arrives in
     * onRefreshResult.
     */
    fun showDeleteFolderDialog(resource: FolderModel) {
        ConfirmDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_folder),
            getString(R.string.sure_to_delete_folder),
            getString(R.string.yes_delete),
            object : ConfirmDialog.ConfirmDialogListener {
                override fun onPositiveClick(requestCode: Int) {
                    if (viewModel.coowner) {
                        viewModel.deleteFolder(resource.id, true)
                    } else {
                        viewModel.deleteBatchFolder(resource.id)
                    }
                }

                override fun onNegativeClick(requestCode: Int) {}
            },
            true, getString(R.string.cancel_caps), true
        ).show()
    }

    /**
     * The outcome of deleteResource arrives in onDeleteResult. The "deleted" analytics event is
     * sent only for a teacher outside the free flag.
     */
    fun showDeleteVideoDialog(resourceItem: ResourceItem) {
        ConfirmDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_video),
            getString(R.string.sure_to_delete_video),
            getString(R.string.yes_delete),
            object : ConfirmDialog.ConfirmDialogListener {
                override fun onPositiveClick(requestCode: Int) {
                    if (!viewModel.coowner && viewModel.isTeacher) {
                        trackEvent("Batch video deleted", getBatchCode())
                    }
                    viewModel.deleteResource(resourceItem.id)
                }

                override fun onNegativeClick(requestCode: Int) {}
            },
            true, getString(R.string.cancel_caps), true
        ).show()
    }

    /**
     * Called from onDeleteResult after a successful delete, to log the delete event.
     */
    override fun onDialogShown() {
        AppConstants.logEvent("Resource Delete")
    }

    /**
     * On success, shows a toast, reloads the list from the start, then logs through onDialogShown.
     */
    private fun onDeleteResult(result: Resource<*>) {
        when (result.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                showToast(R.string.deleted_successfully)
                refreshList()
                onDialogShown()
            }

            ResourceStatus.ERROR -> {
                dismissProgress()
                if (result.error is ApiError && (result.error as ApiError).exception != null) {
                    onPermissionDenied((result.error as ApiError).exception?.errorMessage)
                }
            }

            else -> Unit
        }
    }

    // ── Rename ────────────────────────────────────────────────────────────────

    fun showRenameDialog(item: ResourceItem, position: Int) {
        // The dialog is prefilled with the item's current title.
        val dialog = RenameDialog.newInstance(
            getString(R.string.enter_file_name),
            getString(R.string.cancel),
            getString(R.string.rename),
            getString(R.string.please_enter_name_here),
            false,
            item.title
        )
        dialog.setListener(object : RenameDialog.RenameDialogListener {
            override fun onCancelClicked() {
                dialog.dismiss()
            }

            // Passes the adapter position along, so the result can update that row without a
            // refetch.
            override fun onRenameClicked(name: String) {
                dialog.dismiss()
                if (viewModel.coowner) viewModel.renameFreeResource(item.id, name, position) else viewModel.renameBatchResource(item.id, name, position)
            }
        })
        dialog.show(childFragmentManager, RenameDialog.TAG)
    }

    /**
     * Updates only the row at renamedItemPosition from the response, then shows the server's
     * message.
     */
    private fun onRenameResult(result: Resource<ResourceRenameModel>) {
        when (result.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                result.data?.let {
                    adapter.updateItemName(it.updatedName, it.renamedItemPosition)
                    showToast(it.responseMessage)
                }
            }

            ResourceStatus.ERROR -> {
                dismissProgress()
                if (result.error is ApiError && (result.error as ApiError).exception != null) {
                    onPermissionDenied((result.error as ApiError).exception?.errorMessage)
                }
            }

            else -> Unit
        }
    }

    // ── Filter (Tags) ─────────────────────────────────────────────────────────

    private fun onSortClicked(view: View) =
        sortMenu?.show()

    /**
     * Tags are fetched first. The selection screen opens from onTagsLoaded only after a successful
     * fetch with non-null data.
     */
    private fun onFilterClicked(view: View) {
        viewModel.fetchTags()
    }

    private fun onTagsLoaded(result: Resource<ArrayList<NameId>>) {
        when (result.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                if (result.data != null) launchTagSelection()
            }

            ResourceStatus.ERROR -> {
                dismissProgress()
                if (result.error is ApiError && (result.error as ApiError).exception != null) {
                    onPermissionDenied((result.error as ApiError).exception?.errorMessage)
                }
            }

            else -> Unit
        }
    }

    /**
     * Sends the view model's tags, with the add option turned off. Request code 1234 is handled in
     * onActivityResult.
     */
    fun launchTagSelection() {
        startActivityForResult(
            Intent(activity, SelectTagsActivity::class.java)
                .putParcelableArrayListExtra(
                    "param_selectable_list", viewModel.tags
                )
                .putExtra("PARAM_SHOW_ADD_OPTION", false),
            1234
        )
    }

    // ── Active / Inactive toggle ──────────────────────────────────────────────

    fun showToggleStatusDialog(item: ResourceItem) {
        // An item counts as active when isHidden equals NO. The positive button sends the opposite
        // state, so an active item is sent false.
        val isActive = item.isHidden == AppConstants.YesNo.NO.value
        ChoiceDialog.newInstance(
            getString(R.string.cancel),
            getString(if (isActive) R.string.make_inactive else R.string.make_active),
            getString(if (isActive) R.string.make_video_inactive else R.string.make_video_active),
            getString(if (isActive) R.string.video_wont_be_visible else R.string.video_will_be_visible)
        ).apply {
            setListener(object : ChoiceDialog.ChoiceDialogListener {
                override fun onPositiveButtonClicked() {
                    dismiss()
                    viewModel.updateActiveInactive(item.id, !isActive)
                }

                override fun onNegativeButtonClicked() = dismiss()
            })
            show(this@ResourcesFragment.childFragmentManager, ChoiceDialog.TAG)
        }
    }

    /**
     * Owners without co-owner access get a toast. Non-owners get no response.
     */
    override fun onItemStatusClicked(resourceItem: ResourceItem) {
        if (callback?.isOwner() == true) {
            if (isCoownerAccess()) {
                showToggleStatusDialog(resourceItem)
            } else {
                showToast(R.string.faculty_access_error)
            }
        }
    }

    private fun onActiveStatusResult(result: Resource<*>) {
        when (result.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                // Only a data value of exactly true counts as active. Null or any other value
                // shows the inactive message.
                showActiveStatus(result.data == true)
            }

            ResourceStatus.ERROR -> {
                dismissProgress()
                if (result.error is ApiError && (result.error as ApiError).exception != null) {
                    onPermissionDenied((result.error as ApiError).exception?.errorMessage)
                }
            }

            else -> Unit
        }
    }

    // ── Refresh / Activity Result ─────────────────────────────────────────────

    private fun onRefreshResult(result: Resource<Boolean>) {
        // Reloads only when the result data is exactly true; the other outcomes just stop the
        // progress.
        when (result.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                if (result.data == true) reloadResources()
            }

            ResourceStatus.ERROR -> {
                dismissProgress()
                if (result.error is ApiError && (result.error as ApiError).exception != null) {
                    onPermissionDenied((result.error as ApiError).exception?.errorMessage)
                }
            }

            else -> Unit
        }
    }

    fun reloadResources() = refreshList()

    /**
     * Logs the general event always, and the context-based event only for teachers.
     */
    fun trackBatchVideoAdded() {
        AppConstants.logEvent("Batch video added")
        if (viewModel.isTeacher) {
            AppConstants.logEventForContext(context, "Batch video added")
        }
    }

    /**
     * 4400 comes from the add-video screen, 1234 from tag selection, and 123 from the folder
     * screens opened by openFolderScreen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            4400 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (!viewModel.coowner) trackBatchVideoAdded()
                    refreshList()
                    // When the add screen returns share data, it is tagged with the
                    // BATCH_VIDEO_ADDED event and shown in the share sheet.
                    data?.getParcelableExtra<AppSharingData>("SHAREABILITY_DIALOG_DATA")
                        ?.apply { setDataParams(AnalyticsEventData("BATCH_VIDEO_ADDED", null)) }
                        ?.let { shareData -> showShareDialog(shareData) }
                }
            }

            1234 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The tags are stored before refreshList runs, so the new fetch sees the new
                    // selection.
                    data.getParcelableArrayListExtra<NameId>("PARAM_ITEMS")
                        ?.also { viewModel.tags = it; setSelectedTags(it); refreshList() }

                    // readOnly becomes true exactly when at least one tag is selected. This check
                    // runs even if PARAM_ITEMS was missing, using the tags already held.
                    viewModel.readOnly = false
                    if (viewModel.tags.any { it.isSelected }) {
                        viewModel.readOnly = true
                    }
                    if (viewModel.readOnly) {
                        binding.layoutSection.ivFilter.setBackgroundResource(R.drawable.ic_filter_green_dot_color_stroke)
                    } else {
                        binding.layoutSection.ivFilter.setBackgroundResource(R.drawable.ic_filter_outline)
                    }
                    // Reports the filter state to the host so it can reflect it.
                    callback?.updateFilterState(viewModel.readOnly)
                }
            }

            // Refreshes after any folder screen returns, whatever the result code.
            123 -> refreshList()
        }
    }

    // ── Share Dialog ──────────────────────────────────────────────────────────

    fun showShareDialog(dialogData: AppSharingData) {
        // Passes this fragment as the third argument of AppSharingSheet.create.
        AppSharingSheet.create(requireContext(), dialogData, this).show()
    }

    fun setSelectedTags(tags: ArrayList<NameId>) {
        viewModel.tags = tags
    }

    // ── Open Folder / Video ───────────────────────────────────────────────────

    fun showActiveStatus(isActive: Boolean) {
        // The toast and the analytics follow the new state. The context-based "active" event needs
        // a teacher outside the free flag, while the "inactive" one needs only a teacher. The list
        // is refreshed in both cases.
        showToast(
            getString(if (isActive) R.string.successfully_made_active else R.string.successsfully_made_inactive)
        )
        if (isActive) {
            if (!viewModel.coowner && viewModel.isTeacher) {
                trackEvent("Batch video active", getBatchCode())
                AppConstants.logEventForContext(context, "Batch video active")
            }
            AppConstants.logEvent("Batch video active")
        } else {
            if (!viewModel.coowner && viewModel.isTeacher) {
                trackEvent("Batch video inactive", getBatchCode())
            }
            AppConstants.logEvent("Batch video inactive")
            if (viewModel.isTeacher) {
                AppConstants.logEventForContext(
                    context,
                    "Batch video inactive"
                )
            }
        }
        refreshList()
    }

    /**
     * isHideSuggestion is true only for a non-empty type other than YOUTUBE_LIVE. A null or empty
     * type gives false.
     */
    fun openVideo(resourceItem: ResourceItem) {
        val intent = Intent(activity, PlayVideoActivity::class.java)
        val type: CharSequence? = resourceItem.type
        val isHideSuggestion = type != null && type.isNotEmpty() &&
                resourceItem.type != null &&
                !resourceItem.type.contentEquals(CommonUtils.VideoHostType.YOUTUBE_LIVE.type)
        try {
            // Adds the batch source and id only when a batch is present; any exception is logged
            // and the video still opens.
            viewModel.batch?.let {
                intent.putExtra("PARAM_SOURCE", "Batch")
                intent.putExtra("PARAM_SOURCE_ID", it.batchId.toString())
            }
        } catch (e: Exception) {
            Logger2.logException(e)
        }
        intent.putExtra("PARAM_IS_HIDE_SUGGESTION", isHideSuggestion)
        intent.putExtra("PARAM_VIDEO_ID", resourceItem.key)
        intent.putExtra("PARAM_VIDEO_RESOURCE_ID", resourceItem.id)
        // Attaches the share data from getShareData, which is null when the view model has none.
        intent.putExtra("PARAM_SHAREABILITY_DATA", getShareData(resourceItem))
        startActivity(intent)
    }

    /**
     * Every type starts NewFolderActivity with request code 123 and the parent folder. Types 3 and
     * 6 add the batch code, and types 5 and 6 add the folder's id, name and tags. Any other type
     * does nothing.
     */
    fun openFolderScreen(type: Int, model: FolderModel? = null) {
        when (type) {
            2 -> {
                val intent = Intent(
                    activity,
                    NewFolderActivity::class.java
                ).putExtra("PARAM_TYPE", type)
                    .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                startActivityForResult(intent, 123)
            }

            3 -> {
                val intent = Intent(
                    activity,
                    NewFolderActivity::class.java
                ).putExtra("PARAM_TYPE", type)
                    .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                    .putExtra(
                        "PARAM_BATCH_RESOURCE",
                        viewModel.batch?.batchCode
                    )
                startActivityForResult(intent, 123)
            }

            5 -> {
                val intent = Intent(
                    activity,
                    NewFolderActivity::class.java
                ).putExtra("PARAM_TYPE", type)
                    .putExtra("PARAM_ID", model?.id)
                    .putExtra("PARAM_NAME", model?.name)
                    .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                    .putParcelableArrayListExtra("PARAM_TAGS", model?.tags)
                startActivityForResult(intent, 123)
            }

            6 -> {
                val intent = Intent(
                    activity,
                    NewFolderActivity::class.java
                ).putExtra("PARAM_TYPE", type)
                    .putExtra("PARAM_ID", model?.id)
                    .putExtra("PARAM_NAME", model?.name)
                    .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                    .putExtra(
                        "PARAM_BATCH_RESOURCE",
                        viewModel.batch?.batchCode
                    )
                    .putParcelableArrayListExtra("PARAM_TAGS", model?.tags)
                startActivityForResult(intent, 123)
            }
        }
    }

    /**
     * Updates only the view model. The adapter's manage flag, already computed when the adapter
     * was created, stays as it was.
     */
    fun setCoownerSettings(coownerSettings: BatchCoownerSettings?) {
        viewModel.coownerSettings = coownerSettings
    }

    /**
     * Omits batchCode when it is null. Exceptions, including requireContext on a detached
     * fragment, are logged instead of thrown.
     */
    fun trackEvent(action: String, batchCode: String?) {
        try {
            val params = HashMap<String, Any>()
            params["ACTION"] = action
            batchCode?.let { params["batchCode"] = it }
            AnalyticsTracker.trackEvent(params, requireContext())
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    /**
     * video_id comes from selectedPosition, which onShareClicked sets to the item id before
     * calling this.
     */
    fun trackVideoEvent(event: String) {
        try {
            val params = HashMap<String, Any>()
            params["video_id"] = viewModel.selectedPosition
            if (viewModel.isStudent) {
                params["student_id"] = viewModel.user.id
            }
            if (viewModel.coowner) {
                params["screen_name"] = "free_study_material_screen"
            } else {
                params["screen_name"] = "batch_videos_screen"
            }
            AnalyticsTracker.track(event, params, requireContext())
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    /**
     * The container is shown only to teachers when a help video exists. The click listener is
     * always set, and onHelpVideoClicked does nothing when helpVideo is null.
     */
    fun updateHelpVideos() {
        if (viewModel.helpVideo != null && viewModel.isTeacher) {
            binding.llHelpVideos.llHelpVideoContainer.visible()
            binding.llHelpVideos.tvTitle.text = viewModel.helpVideo?.buttonText
        } else {
            binding.llHelpVideos.llHelpVideoContainer.gone()
        }
        binding.llHelpVideos.llHelpVideoContainer.setOnClickListener { onHelpVideoClicked(it) }
    }

    companion object {
        /**
         * The argument keys here must match the ones read in initViews; parentFolderId is stored
         * under PARAM_ID.
         */
        fun newInstance(baseModel: BatchBaseModel?, coownerSettings: BatchCoownerSettings?, isFreeResource: Boolean, parentFolderId: Int) =
            ResourcesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PARAM_BATCH_DETAILS", baseModel)
                    putParcelable("PARAM_CO_OWNER_SETTINGS", coownerSettings)
                    putBoolean("PARAM_FREE_RESOURCE", isFreeResource)
                    putInt("PARAM_ID", parentFolderId)
                }
            }
    }
}
