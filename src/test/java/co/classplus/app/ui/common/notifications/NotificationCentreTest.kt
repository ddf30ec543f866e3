/*
 * These tests cover the notification centre as opened from the home screen's icon: paging and
 * pull-to-refresh of received notifications, marking all as read, and opening a notification's
 * deeplink. `openCentre` checks that the icon shows an image and that its click starts
 * `NotificationPanelActivity`, and only then builds that screen from the same intent. The other
 * helpers find a list fragment by its `notificationType` and read views inside it. `rows()`
 * measures and lays out the RecyclerView on every call, so rows loaded since the last call have
 * view holders before they are counted or clicked.
 */
package co.classplus.app.ui.common.notifications

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.classplus.app.waitFor
import notification.panel.NotificationListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationCentreTest {
    @get:Rule
    val api = ApiStandIn()

    private fun openCentre(): NotificationPanelActivity {
        // `ACTION_MAIN` starts the home screen the way a launcher would.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // the launcher's notification icon is on show, with its image
        val icon = home.findViewById<android.widget.ImageView>(R.id.iv_notification_panel)
        // `isShown` is true only when the icon and all of its ancestors are visible.
        assertTrue(icon.isShown && icon.drawable != null)
        icon.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(NotificationPanelActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(NotificationPanelActivity::class.java, intent).setup().get()
    }

    /**
     * Throws `NoSuchElementException` if no attached list fragment has that type.
     */
    private fun NotificationPanelActivity.list(type: String): NotificationListFragment =
        supportFragmentManager.fragments.filterIsInstance<NotificationListFragment>().first { it.notificationType == type }

    /**
     * The layout is redone on every call, because new pages add rows that have no holders until
     * the list is laid out again.
     */
    private fun NotificationListFragment.rows(): RecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_notification)
        .also { it.measure(0, 0); it.layout(0, 0, 1000, 1000) }

    private fun NotificationListFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun receivedNotificationsArePagedAndRefreshed() {
        val centre = openCentre()
        // The pager opens on page index 2.
        assertEquals(2, centre.findViewById<ViewPager>(R.id.view_pager).currentItem)
        val received = centre.list("RECEIVED")
        // The first page holds 20 notifications.
        waitFor { received.rows().adapter?.itemCount == 20 }
        assertEquals("2 new notifications", received.text(R.id.text_notification_count))
        // Scrolling to the end loads the next page
        received.rows().scrollToPosition(19)
        // Scrolling to index 19, the last of the 20 rows, asks for the next page; a total of 25
        // means that page holds 5.
        waitFor { received.rows().adapter?.itemCount == 25 }
        // Pulling to refresh loads the first page again
        val refresh = received.requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Falling back to 20 rows shows that a refresh replaces the list instead of appending to
        // it.
        waitFor { received.rows().adapter?.itemCount == 20 }
        // The SENT list loads independently and holds one notification.
        waitFor { centre.list("SENT").rows().adapter?.itemCount == 1 }
    }

    @Test
    fun markAllReadThenReload() {
        val received = openCentre().list("RECEIVED")
        waitFor { received.rows().adapter?.itemCount == 20 }
        received.requireView().findViewById<TextView>(R.id.text_mark_as_read).performClick()
        // The count label changes only after the server answers, so the test waits for it.
        waitFor { received.text(R.id.text_notification_count) == "No new notifications" }
        assertEquals("All read", received.text(R.id.text_mark_as_read))
        // Every RECEIVED record on the server must now have `isRead` set to 1, not only the ones
        // on screen.
        assertTrue(api.server.notifications.notifications.filter { it.kind == "RECEIVED" }.all { it.isRead == 1 })
    }

    @Test
    fun aReceivedNotificationIsMarkedReadAndOpensItsDeeplink() {
        val centre = openCentre()
        val received = centre.list("RECEIVED")
        waitFor { received.rows().adapter?.itemCount == 20 }
        // The row at position 0 is the server's "n25".
        received.rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Marking the notification read is a server call that finishes asynchronously.
        waitFor { api.server.notifications.notifications.first { it._id == "n25" }.isRead == 1 }
        // The deeplink goes through the launcher, which opens the screen it names
        val launcher = shadowOf(centre).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, launcher.component!!.className)
        // Building the home screen from the deeplink intent makes it start the screen the link
        // names.
        val home = Robolectric.buildActivity(HomeActivity::class.java, launcher).setup().get()
        assertEquals(SmsRechargeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
