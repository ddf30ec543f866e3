/*
 * Tests the launcher's dynamic store. A store tab added to api.store.tabs becomes the fourth
 * bottom item, which loads its own tabs from the server, each with its own card feed. If the first
 * load fails while offline, a retry layout and an offline-downloads entry appear, and retrying
 * loads the tabs.
 */
package app.store.dynamic

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.HomeCardsRoutes
import apiserver.StoreTabsRoutes
import app.wellenia.fragment.WelleNiaFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.offline.download.OfflineDownloadActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DynamicStoreTest {
    @get:Rule
    val api = ApiStandIn()

    // The launcher with the server's dynamic store as its fourth bottom tab, on show
    private fun openStore(): DynamicStoreFragment {
        // Added before the launcher is built, which then shows four bottom items.
        api.store.tabs.add(mapOf("title" to "Shop", "type" to "DYNAMIC_STORE", "query" to StoreTabsRoutes.TABS_QUERY))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val bottom = home.findViewById<BottomNavigationView>(R.id.bottom_view)
        waitFor { bottom.menu.size() == 4 }
        // selectedItemId takes a menu item id, not a position.
        bottom.selectedItemId = 3
        waitFor { home.supportFragmentManager.fragments.any { it is DynamicStoreFragment && it.view != null } }
        // single() throws if more than one store fragment exists.
        return home.supportFragmentManager.fragments.filterIsInstance<DynamicStoreFragment>().single()
    }

    // The heading of a store tab's first card, once laid out
    private fun DynamicStoreFragment.firstHeading(tab: Int): CharSequence? {
        // Advances the main looper 20 ms so posted layout work runs before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // getOrNull and the safe calls return null for a tab fragment not yet created or a row not
        // yet bound, so waitFor keeps polling.
        val cards = childFragmentManager.fragments.filterIsInstance<WelleNiaFragment>().getOrNull(tab)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        return cards?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_heading)?.text
    }

    @Test
    fun theServersStoreTabsShowEachItsOwnCardFeed() {
        val store = openStore()
        val tabs = store.requireView().findViewById<TabLayout>(R.id.tabs)
        waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("Courses", "Test series"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        // Expected headings come from the route data: TEXT_LIST for the first tab's first card,
        // LISTING_VIDEOS for the second's.
        waitFor { store.firstHeading(0) == HomeCardsRoutes.data("TEXT_LIST")["heading"] }

        tabs.getTabAt(1)!!.select()
        waitFor { store.firstHeading(1) == HomeCardsRoutes.data("LISTING_VIDEOS")["heading"] }
    }

    @Test
    fun aFailedLoadOfflineShowsRetryAndTheOfflineEntry() {
        // failOnce fails only the first tabs request, and with no active network the failure shows
        // the offline layout.
        api.server.storeTabs.failOnce = true
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val store = openStore()
        val retryLayout = store.requireView().findViewById<View>(R.id.ll_retry_layout)
        waitFor { retryLayout.visibility == View.VISIBLE }
        assertEquals(store.getString(R.string.something_went_wrong_try_again), store.requireView().findViewById<TextView>(R.id.tv_no_connection_subheading).text)

        assertEquals(View.VISIBLE, store.requireView().findViewById<View>(R.id.b_offline).visibility)
        store.requireView().findViewById<View>(R.id.b_offline).performClick()
        assertEquals(OfflineDownloadActivity::class.java.name, shadowOf(store.requireActivity()).nextStartedActivity.component!!.className)

        store.requireView().findViewById<View>(R.id.b_retry).performClick()
        // Checked with no wait: retry hides the layout at once, and the second request then
        // succeeds.
        assertEquals(View.GONE, retryLayout.visibility)
        waitFor { store.requireView().findViewById<TabLayout>(R.id.tabs).tabCount == 2 }
    }
}
