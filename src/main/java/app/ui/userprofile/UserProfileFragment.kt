/*
 * Shows a user's profile header (name and picture) above a swipeable set of tab pages, and lets
 * the user view, replace or remove the profile picture. onAttach reads the user id and starting
 * tab from the arguments, and onCreateView inflates the layout, injects the presenter and attaches
 * the view. onRationaleNeeded asks the presenter to load the profile for that id, and setupTabs
 * turns the tabs response into pager pages, picks the starting tab and sets up the floating
 * button. A picture change runs from the bottom sheet through the permission check, the photo
 * picker result, a size check and an UploadTask, and ends in presenter.updateProfilePicture.
 * metaData is shared by all of these, and its imageUrl decides whether tapping the picture opens
 * the viewer and whether the delete option is offered.
 */
package app.ui.userprofile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.TabsResponseModel
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.classplus.app.ui.common.userprofile.ProfilePictureViewingActivity
import co.stan.infty.R
import app.attestation.AppConstants.TabType
import app.attestation.StringUtils
import app.attestation.ImageUtils
import app.attestation.FileUtils
import app.attestation.UploadTask
import app.ui.login.PermissionFragment
import app.student.info.InfoTabFragment
import app.ui.userprofile.batches.BatchesFragment
import app.ui.userprofile.courses.CoursesFragment
import app.ui.userprofile.payments.PaymentsFragment
import app.ui.userprofile.performance.PerformanceFragment
import app.ui.studentprofile.presenter.AssignmentsFragment
import app.ui.common.bottomsheet.BottomSheetDialog
import app.ui.shared.pager.TabPagerAdapter
import app.ui.shared.upload.ProgressListener
import app.ui.common.bottomsheet.BottomSheetListener
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import kotlinx.android.synthetic.main.fragment_user_profile.*
import java.io.File
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * The hosting context must implement ProfileUpdateListener, or onAttach throws; that listener is
 * told whenever the picture is updated or removed.
 */
class UserProfileFragment : PermissionFragment(), MvpView, View.OnClickListener,
    BottomSheetListener {

    /**
     * Set in bindViews by the injected component; any presenter call before that throws, since a
     * lateinit property is read before it is assigned.
     */
    @Inject
    lateinit var presenter: MvpPresenter<MvpView>
    /**
     * Created in initViews; setupTabs dereferences it with !!, so initViews must run before a
     * non-null tabs response arrives.
     */
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Comes from the latest tabs response; imageUrl is later overwritten with a picked file path
     * or cleared on delete, without reloading the profile.
     */
    private var metaData: MetaData? = null
    /**
     * May hold a singular name such as "course", which setupTabs maps to the adapter's plural
     * title before looking it up.
     */
    private var initialTabName: String? = null
    /**
     * Last value given to updateFabVisibility; true keeps the button hidden even on a tab that
     * allows it.
     */
    private var fabVisible: Boolean = false
    /**
     * True only while the current page is a BatchesFragment and the presenter reports no
     * restriction; updateFabVisibility never shows the button when this is false.
     */
    private var fabEnabled: Boolean = false
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var listener: ProfileUpdateListener? = null
    /**
     * Bound to the main looper so upload errors are handled on the UI thread; its queue is cleared
     * in onDestroy.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * -1 means no user yet, and onRationaleNeeded loads nothing then; Bundle.getInt returns 0 for
     * a missing key, so arguments without the id give 0, which does load.
     */
    private var userId = -1


    /**
     * The pager adapter is created here, before the profile is asked for, so setupTabs finds an
     * adapter when the response comes back.
     */
    override fun initViews(rootView: View) {
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        ediProfilePicture.setOnClickListener(this)
        profilePicture.setOnClickListener(this)
        bottomSheetDialog = BottomSheetDialog(childFragmentManager, this)

        if (permissionPending && !isTouchDisabled) {
            onRationaleNeeded()
        }
    }

    /**
     * The order matters: views are bound first, then the component injects the presenter, and only
     * then can attachView be called on it.
     */
    fun bindViews(rootView: View) {
        unbinder = ButterKnife.bind(this, rootView)
        buildComponent()?.inject(this)
        presenter.attachView(this)
        setParentView2(rootView as ViewGroup)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_user_profile, container, false)
        bindViews(rootView)
        return rootView
    }

    /**
     * With a null response no pages are added, but the adapter and the page listener are still
     * set. Each tab first reuses a fragment that childFragmentManager already holds at the tab's
     * index, such as after recreation, and builds a new one only when none is found, so restored
     * pages keep their state.
     */
    override fun setupTabs(response: TabsResponseModel.TabsResponse?) {
        response?.let {
            metaData = response.metaData
            userName.text = response.metaData.name
            ImageUtils.loadProfileImage(
                profilePicture,
                response.metaData.getImageUrl(),
                response.metaData.name
            )

            response.tabs.forEach { tab ->
                val fragment = when (tab.tabName) {
                    TabType.BATCHES.value -> {
                        TabPagerAdapter.findFragment(
                            childFragmentManager,
                            viewPagerProfileTabs.id,
                            pagerAdapter!!.getTabIndex(tab.getTabNameToShow()?.lowercase(Locale.getDefault()))
                        ) as BatchesFragment? ?: BatchesFragment.newInstance(
                            response.metaData,
                            tab
                        )
                    }


                    TabType.COURSES.value -> {
                        TabPagerAdapter.findFragment(
                            childFragmentManager,
                            viewPagerProfileTabs.id,
                            pagerAdapter!!.getTabIndex(tab.getTabNameToShow()?.lowercase(Locale.getDefault()))
                        ) as CoursesFragment? ?: CoursesFragment.newInstance(
                            response.metaData,
                            tab
                        )
                    }

                    TabType.INFO.value -> {
                        TabPagerAdapter.findFragment(
                            childFragmentManager,
                            viewPagerProfileTabs.id,
                            pagerAdapter!!.getTabIndex(tab.getTabNameToShow()?.lowercase(Locale.getDefault()))
                        ) as InfoTabFragment? ?: InfoTabFragment.newInstance(response.metaData, tab)
                    }
                    TabType.PERFORMANCE.value -> {
                        TabPagerAdapter.findFragment(
                            childFragmentManager,
                            viewPagerProfileTabs.id,
                            pagerAdapter!!.getTabIndex(tab.getTabNameToShow()?.lowercase(Locale.getDefault()))
                        ) as PerformanceFragment? ?: PerformanceFragment.newInstance(
                            response.metaData,
                            tab
                        )
                    }
                    TabType.PAYMENTS.value -> {
                        TabPagerAdapter.findFragment(
                            childFragmentManager,
                            viewPagerProfileTabs.id,
                            pagerAdapter!!.getTabIndex(tab.getTabNameToShow()?.lowercase(Locale.getDefault()))
                        ) as PaymentsFragment? ?: PaymentsFragment.newInstance(
                            response.metaData,
                            tab
                        )
                    }
                    TabType.ASSIGNMENTS.value -> {
                        TabPagerAdapter.findFragment(
                            childFragmentManager,
                            viewPagerProfileTabs.id,
                            pagerAdapter!!.getTabIndex(tab.getTabNameToShow()?.lowercase(Locale.getDefault()))
                        ) as AssignmentsFragment? ?: AssignmentsFragment.newInstance(
                            response.metaData,
                            tab
                        )
                    }
                    else -> {
                        // A tab name that matches none of the known types still gets a page, shown
                        // with a BatchesFragment.
                        BatchesFragment.newInstance(
                            response.metaData,
                            tab
                        )
                    }
                }
                // Titles are stored lowercased, and every getTabIndex lookup lowercases its name
                // the same way, so a title and its lookup must stay in the same case.
                pagerAdapter?.addFragment(fragment, tab.getTabNameToShow()?.lowercase(Locale.getDefault()))
            }
        }


        (viewPagerProfileTabs as ViewPager).apply {
            adapter = pagerAdapter
            // Keeps every page alive off screen (for 4 tabs the limit is 4); with no adapter the
            // limit falls back to 1.
            offscreenPageLimit = pagerAdapter?.count ?: 1

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Each newly selected page updates the floating button and, if its touch is still
                // enabled, runs its own onRationaleNeeded to load its data.
                override fun onPageSelected(position: Int) {
                    updateFab(pagerAdapter?.getItem(position))

                    (pagerAdapter?.getItem(position) as PermissionFragment?)?.apply {
                        if (!isTouchDisabled) {
                            onRationaleNeeded()
                        }
                    }
                }

            })
        }

        // Example: "batch" becomes "batches", and that name lowercased is looked up in the
        // adapter's titles; names that are already plural pass through unchanged.
        if (!TextUtils.isEmpty(initialTabName)) {
            // map singular tab names to the adapter's plural titles
            initialTabName = when (initialTabName) {
                "course" -> {
                    "courses"
                }
                "payment" -> {
                    "payments"
                }
                "batch" -> {
                    "batches"
                }
                "assignment" -> {
                    "assignments"
                }
                else -> {
                    initialTabName
                }
            }

            val tabPos = pagerAdapter?.getTabIndex(initialTabName?.lowercase(Locale.getDefault()))

            // null means there is no adapter, and item 0 is selected; -1 means the name was not
            // found, and the current page is left as it is.
            if (tabPos == null || tabPos != -1) {
                viewPagerProfileTabs.currentItem = tabPos ?: 0
            }
        }

        profileTabs.setupWithViewPager(viewPagerProfileTabs)
        // Gives the page shown at setup the same floating button and loading treatment as
        // onPageSelected, since a pager left on item 0 reports no selection.
        if (pagerAdapter != null && (pagerAdapter?.count
                ?: 0) > 0
        ) {
            val fragment = pagerAdapter?.getItem(viewPagerProfileTabs.currentItem) as PermissionFragment?
            updateFab(fragment)
            if (fragment != null && !fragment.isTouchDisabled) {
                fragment.onRationaleNeeded()
            }
        }

    }

    /**
     * Reading the arguments here, before any view exists, lets initViews and setupTabs rely on
     * userId and initialTabName.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProfileUpdateListener) {
            listener = context as ProfileUpdateListener
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }


        // A missing tab name leaves initialTabName null, so setupTabs keeps the pager on its first
        // page.
        arguments?.let {
            userId = it.getInt("EXTRA_USER_ID")
            initialTabName = it.getString("EXTRA_TAB_NAME")

        }
    }

    /**
     * Does nothing when the button view is absent. Otherwise the button is enabled only for a
     * BatchesFragment page; a true fabVisible keeps it hidden, and a click opens that fragment's
     * profile editor.
     */
    private fun updateFab(fragment: Fragment?) {
        fabUserProfile?.let {
            if (fragment is BatchesFragment && !presenter.isRestricted()) {
                fabEnabled = true
                if (fabVisible)
                    it.hide()
                else
                    it.show()
                it.setOnClickListener {
                    (fragment as BatchesFragment).openProfileEditor()
                }
            } else {
                fabEnabled = false
                it.hide()
            }
        }
    }

    /**
     * Both storage and camera must be granted before the picker opens for one photo with camera
     * support. If either is missing, the request result comes back through onPermissionResult,
     * which calls this method again when it is granted.
     */
    private fun checkPermissionAndPick() {
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && isPermissionGranted(Manifest.permission.CAMERA)) {
            hideKeyboard()
            // open the photo picker for a single image
            FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(true)
                .sortDocumentsBy(SortingTypes.NAME)
                .pickPhoto(this)
        } else {
            requestPermissions(
                1,
                *presenter.getPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            )
        }
    }


    /**
     * Only the first selected Uri is used; its resolved file path becomes metaData.imageUrl before
     * the upload, so the viewer shows the local file in the meantime.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // request code of the photo picker result
            233 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val mPaths =
                        data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                    if (!mPaths.isNullOrEmpty()) {
                        data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")!!
                            .let {
                                // A null path also clears imageUrl, and then nothing is shown or
                                // uploaded.
                                val path =
                                    FileUtils.getFilePath(requireContext(), it.first().toString())
                                metaData?.imageUrl = path
                                path?.let { p ->
                                    ImageUtils.loadImage(profilePicture, p)
                                    validateAndUpload(p)
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Progress is shown before the size check, so both branches must end it: the invalid branch
     * here, and the upload branch in its listener callbacks.
     */
    private fun validateAndUpload(path: String) {

        val file = File(path)
        showProgress()
        if (!FileUtils.isValidSize(file)) {
            dismissProgress()
            onPermissionCountChanged(R.string.profile_pic_should_be_1_10mb)
        } else {
            uploadFile(file)
        }
    }

    /**
     * The upload carries the presenter's access token. On success the returned attachment URL is
     * saved for metaData's own userId, not the fragment's userId field, because `this` inside run
     * is metaData.
     */
    private fun uploadFile(file: File) {
        val uploadTask = UploadTask(file, presenter.getAccessToken())
        uploadTask.setProgressListener(object : ProgressListener {
            override fun onSuccess(attachment: Attachment) {
                dismissProgress()
                metaData?.run {
                    presenter.updateProfilePicture(attachment.url, this.userId)
                }

            }

            override fun onProgress(value: Long?) {
            }

            // Failures are posted to the main handler before the progress is dismissed and the
            // message is shown.
            override fun onError(exception: Exception) {
                handler?.post {
                    dismissProgress()
                    exception.printStackTrace()
                    onPermissionCountChanged(R.string.error_uploading_profile_pic)
                }
            }

        })
        uploadTask.execute()
    }

    /**
     * The presenter is detached before the view goes away, so it no longer holds this view.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Drops any upload error callback still queued, so it cannot run against a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The viewer opens only when a picture URL or local path is known, using a shared
            // element transition named "user_image" from the header picture.
            R.id.profilePicture -> {
                if (!TextUtils.isEmpty(metaData?.imageUrl)) {
                    val options: ActivityOptionsCompat =
                        ActivityOptionsCompat
                            .makeSceneTransitionAnimation(requireActivity(), profilePicture, "user_image")
                    val intent =
                        Intent(requireContext(), ProfilePictureViewingActivity::class.java)
                    intent.putExtra("USER_NAME", metaData?.name)
                    intent.putExtra("USER_PROFILE_IMAGE", metaData?.imageUrl)
                    startActivity(intent, options.toBundle())
                }
            }
            // The upload option is always offered; the delete option appears only when imageUrl is
            // not empty.
            R.id.ediProfilePicture -> {

                ArrayList<MyBottomSheetDTO>().apply {
                    add(
                        MyBottomSheetDTO(
                            getString(R.string.label_upload_photo),
                            R.drawable.ic_upload_gray,
                            10
                        )
                    )

                    if (StringUtils.isTextNotEmpty(metaData?.imageUrl)) {
                        add(
                            MyBottomSheetDTO(
                                getString(R.string.label_delete_photo),
                                R.drawable.ic_chat_delete_new,
                                11
                            )
                        )
                    }
                    bottomSheetDialog?.showOptions(this, "CHANGE_PHOTO_TAG")
                }
            }
        }
    }

    override fun onTabSelected(position: Int) {
    }

    /**
     * Delete sends an empty URL to the presenter, redraws the placeholder from the shown name and
     * clears imageUrl, so the viewer and the delete option stop appearing.
     */
    override fun onBottomSheetOptionSelected(item: MyBottomSheetDTO, tag: String?) {
        // 10: upload a new photo, 11: delete the current photo
        when (item.id) {
            10 -> {
                checkPermissionAndPick()
            }


            11 -> {

                metaData?.run {
                    presenter.updateProfilePicture("", this.userId)
                }
                ImageUtils.loadProfileImage(
                    profilePicture,
                    null,
                    userName.text.toString()
                )
                metaData?.imageUrl = null

            }
        }
    }

    override fun onEmptyState() {
    }

    /**
     * Loads the profile only for a known user id, then disables touch; callers check
     * isTouchDisabled, so one load is not asked for again.
     */
    override fun onRationaleNeeded() {
        if (userId > -1) {
            presenter.loadUserProfile(userId)
            setTouchDisabled(true)
        }

    }

    /**
     * A denial only shows the alert; a grant goes back through the permission check, which then
     * opens the picker.
     */
    override fun onPermissionResult(code: Int, value: Boolean) {
        if (value.not()) {
            onPermissionStatusChanged(R.string.camera_storage_permission_alert)
        } else
            checkPermissionAndPick()
    }

    /**
     * Shows a confirmation and tells the host so it can refresh its own profile data.
     */
    override fun onProfileImageUpdated(url: String) {
        onPermissionCountChanged(R.string.profile_image_updated)
        listener?.onProfileUpdated()
    }

    override fun onProfileImageRemoved() {
        onPermissionCountChanged(R.string.profile_image_removed)
        listener?.onProfileUpdated()
    }

    /**
     * Passing true always hides the button; passing false shows it only when the current page
     * enabled it in updateFab.
     */
    fun updateFabVisibility(visible: Boolean) {
        fabUserProfile?.let {
            fabVisible = visible
            if (fabEnabled.not() || visible)
                it.hide()
            else {
                it.show()
            }
        }
    }

    /**
     * Also sets the name that the placeholder image is drawn from after a delete.
     */
    fun setUserName(name: String) {
        userName.text = name
    }

    interface ProfileUpdateListener {
        fun onProfileUpdated()
    }

    companion object {


        /**
         * Stores the keys that onAttach reads back; the tab name may be singular, because
         * setupTabs maps it.
         */
        fun newInstance(userId: Int, tabName: String): UserProfileFragment {
            val args = Bundle()
            args.putString("EXTRA_TAB_NAME", tabName)
            args.putInt("EXTRA_USER_ID", userId)
            val fragment = UserProfileFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
