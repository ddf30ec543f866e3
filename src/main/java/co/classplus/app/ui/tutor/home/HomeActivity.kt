package co.classplus.app.ui.tutor.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import app.activity.result.RazorpayResultContract
import app.attestation.DeeplinkHandler
import app.home.viewmodel.HomeViewModel
import app.ui.binding.ActivityHomeBinding
import app.ui.login.ResourceStatus
import app.ui.login.SessionViewModel.Companion.Action
import app.attestation.AppConstants
import app.videostore.tabs.VideoStoreFragment
import app.wellenia.fragment.WelleNiaFragment
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.tabs.BottomTabsResponse.BottomTab
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import com.google.gson.Gson
import com.razorpay.CheckoutActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The tutor's home: loads the user and the organisation, shows the server's bottom tabs (a tab whose screen is not
 * in this build shows its title), remembers the tab on show, checks for a forced update and runs deeplink actions.
 */
class HomeActivity : BaseActivity() {

    private lateinit var binding: ActivityHomeBinding
    private lateinit var viewModel: HomeViewModel
    private val disposables = CompositeDisposable()
    private val pendingRetries = ArrayList<Action.RetryPending>()
    private val payment = registerForActivityResult(RazorpayResultContract()) { result ->
        if (result.get("status").asInt == 0) setOrganizationId(getString(R.string.payment_not_completed, result.get("message")?.asString ?: ""))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHome)
        viewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
        disposables.add((application as ClassplusApplication).actionBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (it is Action) onAction(it) })
        observe()
        binding.llRetryLayout.root.visibility = View.GONE
        // Retry makes every failed call again
        binding.llRetryLayout.btnRetry.setOnClickListener {
            binding.llRetryLayout.root.visibility = View.GONE
            val retries = ArrayList(pendingRetries)
            pendingRetries.clear()
            retries.forEach { viewModel.onRetry(it.bundle, it.screen) }
        }

        viewModel.fetchUserDetails()
        viewModel.fetchBottomTabs()
        viewModel.checkForceUpdate(viewModel.getOrgCode(), packageManager.getPackageInfo(packageName, 0).versionName)
        // A deeplink that names a screen opens it; any other is an action that the view model runs
        intent.getStringExtra("PARAM_DEEPLINK")?.let { Gson().fromJson(it, DeeplinkModel::class.java) }
            ?.let { DeeplinkHandler.screenIntent(this, it)?.let(::startActivity) ?: viewModel.handleDeeplink(it) }
        intent.getStringExtra("PARAM_ACTION_PATH")?.let { viewModel.fetchActionData(it) }
        // A batch's code in the launch Intent (from a link or a notification) opens that batch
        intent.getStringExtra("PARAM_BATCH_CODE")?.let {
            startActivity(Intent(this, BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", it))
        }
    }

    private fun observe() {
        viewModel.orgDetailsLiveData.observe(this) {
            if (it.status == ResourceStatus.SUCCESS) supportActionBar?.title = it.data?.orgDetailsData?.organizationDetails?.orgName
        }
        viewModel.bottomTabsLiveData.observe(this) {
            if (it.status == ResourceStatus.SUCCESS) showTabs(it.data?.data?.tabs ?: arrayListOf())
        }
        viewModel.forceUpdateLiveData.observe(this) {
            val update = it.data
            if (it.toShow && update != null && isNewer(update.latestVersion, packageManager.getPackageInfo(packageName, 0).versionName))
                AlertDialog.Builder(this).setTitle(R.string.update_available).setMessage(update.message).setCancelable(false).show()
        }
        viewModel.deeplinkLiveData.observe(this) { viewModel.handleDeeplink(it) }
        viewModel.actionLiveData.observe(this) { if (it.status == ResourceStatus.SUCCESS) setOrganizationId(it.data?.message) }
        viewModel.cartLiveData.observe(this) {
            if (it.status == ResourceStatus.SUCCESS) payment.launch(Intent(this, CheckoutActivity::class.java).putExtra("PARAM_CART_ID", it.data?.cartId))
        }
    }

    private fun onAction(action: Action) {
        when (action) {
            is Action.ToastMessage -> setOrganizationId(action.message)
            is Action.ErrorMessage -> setOrganizationId(action.message)
            is Action.RetryPending -> {
                pendingRetries.add(action)
                binding.llRetryLayout.root.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    private fun showTabs(tabs: List<BottomTab>) {
        val menu = binding.bottomView.menu
        menu.clear()
        tabs.take(binding.bottomView.maxItemCount).forEachIndexed { index, tab -> menu.add(0, index, index, tab.title) }
        binding.viewPagerHome.adapter = TitlesAdapter(tabs.map { it.title }) { position -> tabFragment(tabs[position].type, tabs[position].query) }
        binding.bottomView.setOnItemSelectedListener { item ->
            binding.viewPagerHome.currentItem = item.itemId
            viewModel.setTabPosition(item.itemId)
            true
        }
        menu.findItem(viewModel.savedTabIndex())?.let { binding.bottomView.selectedItemId = it.itemId }
    }

    // The screen of a tab by its type from the server; null: the tab shows its title
    private fun tabFragment(type: String?, query: String? = null): Fragment? = when (type) {
        "STORE" -> VideoStoreFragment.newInstanceForApiWork(true)
        "HOME" -> WelleNiaFragment.newInstance(query, null, AppConstants.YesNo.YES.value, null, true, "SCREEN_HOME")
        else -> null
    }

    // Newer when its first differing number is higher: "1.10.0" is newer than "1.9.2"
    private fun isNewer(version: String?, than: String?): Boolean {
        val a = version?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: return false
        val b = than?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: return true
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** The tabs' pages: a tab's screen (its fragment), or its title when its screen is not in this build. */
    private inner class TitlesAdapter(private val titles: List<String>, private val fragments: (Int) -> Fragment?) : PagerAdapter() {
        override fun getCount() = titles.size

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            fragments(position)?.let { fragment ->
                val page = FrameLayout(container.context).apply { id = View.generateViewId() }
                container.addView(page)
                supportFragmentManager.beginTransaction().add(page.id, fragment).commitNowAllowingStateLoss()
                return page
            }
            val page = TextView(container.context).apply {
                text = titles[position]
                gravity = android.view.Gravity.CENTER
            }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            supportFragmentManager.findFragmentById((item as View).id)?.let { supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
            container.removeView(item)
        }
    }
}
