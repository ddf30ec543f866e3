/*
 * Tutor home screen that requires a session, builds its bottom navigation from tabs sent by the
 * server, and routes all other work through HomeViewModel's LiveData, an app-wide action bus and
 * the launch Intent's extras. onCreate subscribes to the bus and registers the observers before it
 * starts the loads. Failed calls arrive as RetryPending actions, wait in pendingRetries and are
 * replayed together by the Retry button. Payment runs in order: gateways, the picked gateway, the
 * cart, then a checkout for result. Category selection runs through the presenter, which calls
 * back into this screen's view methods to drive the sheet.
 */
package co.classplus.app.ui.tutor.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentStatePagerAdapter
import app.activity.result.RazorpayResultContract
import app.attestation.DeeplinkHandler
import app.category.select.CategoryBottomSheet
import app.category.select.CategorySelectPresenter
import app.category.select.CategorySelectView
import app.home.viewmodel.HomeViewModel
import app.ui.batches.list.BatchesFragment
import app.ui.selection.dialog.CategoryBottomSheetDialog
import app.ui.selection.dialog.PaymentMethodBottomSheetDialog
import app.wellenia.fragment.GatewayMethodListener
import app.wellenia.fragment.CardInteractionCallbacks
import app.organization.api.OrganizationApi
import app.welronix.sheet.AppSharingSheet
import rebus.permissionutils.PermissionEnum
import app.ui.binding.ActivityHomeBinding
import app.ui.login.ResourceStatus
import app.ui.login.SessionViewModel.Companion.Action
import app.attestation.AppConstants
import app.videostore.tabs.VideoStoreFragment
import app.store.dynamic.DynamicStoreFragment
import app.wellenia.fragment.WelleNiaFragment
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.data.model.bundlerecommendation.GatewayMethodModel
import co.classplus.app.data.model.chatV2.Category
import co.classplus.app.data.model.chatV2.CategoryResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.tabs.BottomTabsResponse.BottomTab
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.classplus.app.ui.common.loginV2.LoginBottomSheetActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import com.google.gson.Gson
import com.razorpay.CheckoutActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.feedback.ui.PostFeedbackFragment
import co.classplus.app.data.model.attendance.StudentAttendance
import co.classplus.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import io.reactivex.schedulers.Schedulers

/**
 * The tutor's home: loads the user and the organisation, shows the server's bottom tabs (a tab whose screen is not
 * in this build shows its title), remembers the tab on show, checks for a forced update and runs deeplink actions.
 */
class HomeActivity : BaseActivity(), CategorySelectView, CategoryBottomSheet.OptionsListener, CardInteractionCallbacks, OrganizationApi, GatewayMethodListener {

    /**
     * Filled by activityComponent.inject in onCreate; attachView follows at once, so the presenter
     * has its view before any fetch.
     */
    @Inject
    lateinit var categorySelectPresenter: CategorySelectPresenter<CategorySelectView>
    /**
     * Non-null only while the category sheet is open; once onDismissRequested clears it, the
     * presenter's view callbacks change nothing.
     */
    private var categorySheet: CategoryBottomSheet? = null

    private lateinit var binding: ActivityHomeBinding
    private lateinit var viewModel: HomeViewModel
    private val disposables = CompositeDisposable()
    /**
     * Failed calls waiting for Retry; each one keeps the bundle and the screen that
     * viewModel.onRetry runs again.
     */
    private val pendingRetries = ArrayList<Action.RetryPending>()
    // payment: the link whose gateways the payment-method sheet lists (paramOne the gateways, paramTwo the cart, paramThree the courses)
    private var paymentLink: DeeplinkModel? = null
    /**
     * Registered as a field so it exists before the activity starts, as the result API requires.
     * Only status 0 gets a toast; a paid result (status 1) shows nothing here.
     */
    private val payment = registerForActivityResult(RazorpayResultContract()) { result ->
        if (result.get("status").asInt == 0) showToast(getString(R.string.payment_not_completed, result.get("message")?.asString ?: ""))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No session: the login screen first
        if (dataManager.getAccessToken() == null) return openLogin()
        // In the no-session path, binding, viewModel and the presenter are never set for this
        // instance, which is why onDestroy checks isInitialized.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHome)
        viewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
        activityComponent.inject(this)
        categorySelectPresenter.attachView(this)
        // The bus carries events of any type; only Action events are handled, on the main thread,
        // until onDestroy clears the subscription.
        disposables.add((application as ClassplusApplication).actionBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (it is Action) onAction(it) })
        observe()
        binding.llRetryLayout.root.visibility = View.GONE
        // Retry makes every failed call again
        binding.llRetryLayout.btnRetry.setOnClickListener {
            binding.llRetryLayout.root.visibility = View.GONE
            // The list is copied and cleared before the replay, so a call that fails again is
            // queued anew by onAction instead of being added to the list being iterated.
            val retries = ArrayList(pendingRetries)
            pendingRetries.clear()
            retries.forEach { viewModel.onRetry(it.bundle, it.screen) }
            // The payment link's gateways are fetched again too, because a failed gateway load
            // shows this same Retry bar.
            paymentLink?.let(viewModel::fetchGateways)
        }

        viewModel.fetchUserDetails()
        viewModel.fetchBottomTabs()
        viewModel.syncSubscriber() // a watch event that the tracking could not send (Video-watch tracking)
        // The installed versionName is sent; whether the dialog appears is decided again in the
        // observer with isNewer.
        viewModel.checkForceUpdate(viewModel.getOrgCode(), packageManager.getPackageInfo(packageName, 0).versionName)
        binding.ivNotificationPanel.setOnClickListener { startActivity(Intent(this, NotificationPanelActivity::class.java)) }
        // A deeplink opens the screen it names, else it is the view model's action
        intent.getStringExtra("PARAM_DEEPLINK")?.let { Gson().fromJson(it, DeeplinkModel::class.java) }
            ?.let { if (!DeeplinkHandler.openScreen(this, it)) viewModel.handleDeeplink(it) }
        // A link to the server's category list shows it as a sheet
        intent.getStringExtra("PARAM_DEEPLINK")?.let { Gson().fromJson(it, DeeplinkModel::class.java) }?.takeIf { it.screen == "SHOW_CATEGORIES" }
            ?.let { CategoryBottomSheetDialog(it, viewModelFactory, this).show(supportFragmentManager, "CategoriesBottomSheet") }
        // A payment link lists its gateways in the payment-method sheet
        intent.getStringExtra("PARAM_DEEPLINK")?.let { Gson().fromJson(it, DeeplinkModel::class.java) }?.takeIf { it.screen == "PaymentMethodBottomSheetDialog" }
            ?.let { paymentLink = it; viewModel.fetchGateways(it) }
        // A class's feedback link (paramOne the attendance, paramTwo the topic, paramThree 1: attended) asks for a rating and comment
        intent.getStringExtra("PARAM_DEEPLINK")?.let { Gson().fromJson(it, DeeplinkModel::class.java) }?.takeIf { it.screen == "PostFeedbackFragment" }
            ?.let { showFeedback(StudentAttendance(it.paramOne?.toIntOrNull() ?: -1, it.paramTwo), it.paramThree == "1") }
        // An action path from the extras is fetched; its success message shows as a toast through
        // actionLiveData.
        intent.getStringExtra("PARAM_ACTION_PATH")?.let { viewModel.fetchActionData(it) }
        // A batch's code in the launch Intent (from a link or a notification) opens that batch
        intent.getStringExtra("PARAM_BATCH_CODE")?.let {
            // The YouTube key extra is passed on as it stands, null when the launch Intent has
            // none.
            startActivity(Intent(this, BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", it).putExtra("PARAM_YOUTUBE_KEY", intent.getStringExtra("PARAM_YOUTUBE_KEY")))
        }
    }

    /**
     * On submit the sheet posts the attendance id, rating and feedback. On success the server's
     * message shows and the sheet closes. On failure showRetry gets the error text (the server's
     * own for a RetrofitException, else a generic message) and a block that submits the same
     * rating and feedback again.
     */
    private fun showFeedback(attendance: StudentAttendance, isPresent: Boolean) {
        val sheet = PostFeedbackFragment.create(attendance, isPresent)
        sheet.setFeedbackListener(object : PostFeedbackFragment.OnFeedbackSubmitListener {
            override fun onFeedbackSubmitted(rating: Int, feedback: String?) {
                val body = JsonObject().apply { addProperty("attendanceId", attendance.id); addProperty("rating", rating); addProperty("feedback", feedback) }
                disposables.add(dataManager.submitAttendanceFeedback(dataManager.accessToken, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ Toast.makeText(this@HomeActivity, it.message, Toast.LENGTH_SHORT).show(); sheet.dismiss() },
                        { showRetry((it as? RetrofitException)?.errorMessage ?: getString(R.string.some_error)) { onFeedbackSubmitted(rating, feedback) } }))
            }
        })
        sheet.show(supportFragmentManager, PostFeedbackFragment.TAG)
    }

    private fun observe() {
        // The title and the app-sharing data are taken only from a successful load.
        viewModel.orgDetailsLiveData.observe(this) {
            if (it.status == ResourceStatus.SUCCESS) supportActionBar?.title = it.data?.orgDetailsData?.organizationDetails?.orgName
            // growth tools: the organisation's next app-sharing prompt
            it.data?.orgDetailsData?.organizationDetails?.takeIf { _ -> it.status == ResourceStatus.SUCCESS }?.let(viewModel::storeAppSharingData)
        }
        // The sheet is kept in appSharingSheet so that a storage grant can resume its image
        // download.
        viewModel.appSharingLiveData.observe(this) { if (it.toShow) AppSharingSheet.create(this, it.data, this).also { appSharingSheet = it }.show() }
        viewModel.bottomTabsLiveData.observe(this) {
            // A missing tab list builds an empty menu and an empty pager.
            if (it.status == ResourceStatus.SUCCESS) showTabs(it.data?.data?.tabs ?: arrayListOf())
        }
        viewModel.forceUpdateLiveData.observe(this) {
            val update = it.data
            // The server's flag alone does not show the dialog; its latest version must also be
            // newer than the installed one. For example, a latest version of 2.0 against an
            // installed 1.9.9 shows it. The dialog cannot be cancelled and has no buttons.
            if (it.toShow && update != null && isNewer(update.latestVersion, packageManager.getPackageInfo(packageName, 0).versionName))
                AlertDialog.Builder(this).setTitle(R.string.update_available).setMessage(update.message).setCancelable(false).show()
        }
        // A deeplink produced by the view model is handed back to it to be handled.
        viewModel.deeplinkLiveData.observe(this) { viewModel.handleDeeplink(it) }
        viewModel.categorySelectionLiveData.observe(this) { if (it) showCategorySelection() }
        viewModel.actionLiveData.observe(this) { if (it.status == ResourceStatus.SUCCESS) showToast(it.data?.message) }
        viewModel.cartLiveData.observe(this) {
            // A ready cart starts the checkout screen for result; the outcome comes back to the
            // payment callback.
            if (it.status == ResourceStatus.SUCCESS) payment.launch(Intent(this, CheckoutActivity::class.java).putExtra("PARAM_CART_ID", it.data?.cartId))
        }
        viewModel.gatewaysLiveData.observe(this) {
            // Each gateway code fills both fields of its GatewayMethodModel. On error the Retry
            // bar shows, and its handler fetches the gateways for paymentLink again.
            if (it.status == ResourceStatus.SUCCESS) PaymentMethodBottomSheetDialog(this, it.data?.gateways?.mapTo(ArrayList()) { code -> GatewayMethodModel(code, code) })
                .show(supportFragmentManager, "PaymentMethodBottomSheetDialog")
            else if (it.status == ResourceStatus.ERROR) onRetry()
        }
    }

    /**
     * Toasts, logout and retries can be posted from anywhere in the app through the bus; any other
     * action is ignored.
     */
    private fun onAction(action: Action) {
        when (action) {
            is Action.ToastMessage -> showToast(action.message)
            is Action.ErrorMessage -> showToast(action.message)
            is Action.LogoutStarted -> openLogin()
            is Action.RetryPending -> {
                // Queued until Retry is pressed; several failures share the one Retry bar.
                pendingRetries.add(action)
                binding.llRetryLayout.root.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * finish() removes home from the back stack, so pressing back from login does not return to a
     * screen without a session.
     */
    private fun openLogin() {
        startActivity(Intent(this, LoginBottomSheetActivity::class.java))
        finish()
    }

    /**
     * Menu item ids are the tab indexes, so an item's id is also its pager page and the value
     * passed to setTabPosition. Tabs beyond the bar's maxItemCount get no menu item but still get
     * a page in the adapter.
     */
    private fun showTabs(tabs: List<BottomTab>) {
        val menu = binding.bottomView.menu
        menu.clear()
        tabs.take(binding.bottomView.maxItemCount).forEachIndexed { index, tab -> menu.add(0, index, index, tab.title) }
        binding.viewPagerHome.adapter = TabsAdapter(tabs)
        binding.bottomView.setOnItemSelectedListener { item ->
            binding.viewPagerHome.currentItem = item.itemId
            viewModel.setTabPosition(item.itemId)
            true
        }
        // Reselects the saved tab; when its index has no menu item, findItem gives null and no
        // selection is made here.
        menu.findItem(viewModel.savedTabIndex())?.let { binding.bottomView.selectedItemId = it.itemId }
    }

    // The screen of a tab by its type from the server; null: the tab shows its title
    private fun tabFragment(type: String?, query: String? = null): Fragment? = when (type) {
        "BATCHES" -> BatchesFragment()
        "STORE" -> VideoStoreFragment.newInstanceForApiWork(true)
        "HOME" -> WelleNiaFragment.newInstance(query, null, AppConstants.YesNo.YES.value, null, true, "SCREEN_HOME")
        "DYNAMIC_STORE" -> DynamicStoreFragment.newInstance(query, true)
        else -> null
    }

    companion object {
        // Newer when its first differing number is higher: "1.10.0" is newer than "1.9.2" (the login screen's check too)
        fun isNewer(version: String?, than: String?): Boolean {
            // A null version is never newer, and a null comparison version makes any non-null
            // version newer. Parts that are not numbers count as 0, and so do missing parts, so
            // "1.2" equals "1.2.0". For "1.10.0" against "1.9.2", position 0 gives 1-1=0 and
            // position 1 gives 10-9=1, so the result is true.
            val a = version?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: return false
            val b = than?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: return true
            for (i in 0 until maxOf(a.size, b.size)) {
                val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
                if (diff != 0) return diff > 0
            }
            // All parts are equal, so the version is not newer.
            return false
        }
    }

    // The organisation asks for its categories: the sheet shows them, the presenter loads and saves them
    private fun showCategorySelection() {
        // showNow attaches the sheet at once, so it is in place before the presenter starts
        // calling showProgress and showCategories.
        categorySheet = CategoryBottomSheet(this).also { it.showNow(supportFragmentManager, "CategoryBottomSheet") }
        categorySelectPresenter.fetchCategories()
    }

    override fun showProgress() {
        categorySheet?.showLoading()
    }

    override fun dismissProgress() = showContent()

    override fun showContent() {
        categorySheet?.showContent()
    }

    override fun showCategories(response: CategoryResponseModel.CategoryResponse?) {
        categorySheet?.showCategories(response)
    }

    /**
     * Closes the category sheet, then follows the server's deeplink: a screen intent when one
     * maps, else the view model's handling.
     */
    override fun showSubmitResult(message: String?, deeplinkModel: DeeplinkModel?) {
        showToast(message)
        onDismissRequested()
        deeplinkModel?.let { DeeplinkHandler.screenIntent(this, it)?.let(::startActivity) ?: viewModel.handleDeeplink(it) }
    }

    override fun onDismissRequested() {
        categorySheet?.dismiss()
        categorySheet = null
    }

    /**
     * Applied sub-categories and confirmed categories are submitted the same way.
     */
    override fun onSubCategoriesApplied(selectedCategories: HashSet<Category>) = categorySelectPresenter.submitCategories(selectedCategories)

    /**
     * Loads the next level of categories for the current selection; going back reloads the first
     * level with no selection.
     */
    override fun onNextStep(selectedCategories: HashSet<Category>) = categorySelectPresenter.fetchCategories(selectedCategories)

    override fun onCategoriesConfirmed(selectedCategories: HashSet<Category>) = categorySelectPresenter.submitCategories(selectedCategories)

    override fun onBackClicked() = categorySelectPresenter.fetchCategories()

    override fun onDismissed() {}

    // The picked gateway pays for the link's courses: its cart, then the checkout
    override fun onGatewayMethodSelected(model: GatewayMethodModel) {
        // paramTwo goes in as the cart and paramThree's comma list as the course ids: " 12, x,7"
        // gives [12, 7], and parts that are not numbers are dropped. The picked gateway's key is
        // sent as well. Without a payment link nothing happens.
        paymentLink?.let { viewModel.fetchCart(it.paramTwo, null, it.paramThree?.split(",")?.mapNotNullTo(ArrayList()) { id -> id.trim().toIntOrNull() }, null, null, null, null, null, model.key, null, null, null, null) }
    }

    // The sheet closed: Retry lists the gateways again
    override fun onRetry() {
        // Only shows the bar; the Retry handler does the refetch.
        binding.llRetryLayout.root.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // When onCreate returned early for login the presenter was never injected, so detaching is
        // guarded.
        if (::categorySelectPresenter.isInitialized) categorySelectPresenter.detachView()
        disposables.clear()
        super.onDestroy()
    }

    /** The tabs' pages: a tab shows its type's fragment; a tab whose screen is not in this build shows its title. */
    private inner class TabsAdapter(private val tabs: List<BottomTab>) :
        FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = tabs.size

        /**
         * A new fragment is made on each call; the title travels in the arguments, so a restored
         * TitleFragment still has it.
         */
        override fun getItem(position: Int) = tabFragment(tabs[position].type, tabs[position].query) ?: TitleFragment().apply {
            arguments = Bundle().apply { putString("title", tabs[position].title) }
        }
    }

    /** A tab's title in its page. */
    class TitleFragment : Fragment() {
        /**
         * Builds a centred TextView in code; requireArguments throws if the fragment was made
         * without the title bundle.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            TextView(inflater.context).apply {
                text = requireArguments().getString("title")
                gravity = android.view.Gravity.CENTER
            }
    }

    // growth tools: the app-sharing sheet's host (organisation, messages, the storage permission)
    override fun getOrganizationDetails() = viewModel.orgDetailsLiveData.value?.data?.orgDetailsData?.organizationDetails

    override fun isPermissionGranted(permission: String) = androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED

    /**
     * Maps each PermissionEnum to its string and asks the platform; the answer comes back in
     * onRequestPermissionsResult.
     */
    override fun requestPermissions(requestCode: Int, vararg permissions: PermissionEnum) = requestPermissions(permissions.map { it.toString() }.toTypedArray(), requestCode)

    // Storage allowed at the sheet's prompt (345): the card that asked is saved
    private var appSharingSheet: AppSharingSheet? = null

    /**
     * Only request code 345 with every permission granted resumes the sheet's download; a denial,
     * or a prompt cancelled with empty results, does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 345 && grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) appSharingSheet?.downloadImage()
    }

    /**
     * Converts manifest permission names back to PermissionEnum values, in the same order.
     */
    override fun checkPermissions(vararg name: String) = name.map { PermissionEnum.fromManifestPermission(it) }.toTypedArray()
}
