/*
 * Builds a three-page pager with one NotificationListFragment per notification type and binds the
 * tab strip to it. The starting page is chosen from PARAM_TYPE. The fragments call back with the
 * scheduled count, which renames the scheduled tab. The create button opens the create screen
 * without waiting for a result.
 */
package co.classplus.app.ui.common.notifications.recieve

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import co.classplus.app.R
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.notifications.create.CreateNotificationsActivity
import kotlinx.android.synthetic.main.activity_notification_panel.*
import notification.panel.NotificationListFragment

/** The notification centre: the sent, scheduled and received notifications, a tab each, and a way to create one. */
class NotificationPanelActivity : BaseActivity(), NotificationListFragment.ScheduledCountListener {

    /**
     * This order fixes the page order, the index lookups and the order of the titles list, which
     * must match it.
     */
    private val types = listOf("SENT", "SCHEDULED", "RECEIVED")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_panel)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.notifications)
        val titles = listOf(getString(R.string.sent), getString(R.string.scheduled), getString(R.string.received))
        // A limit equal to the page count keeps all three pages loaded once created.
        view_pager.offscreenPageLimit = types.size
        // With this behaviour, only the visible page's fragment is resumed; the others stay
        // started.
        view_pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = types.size
            override fun getItem(position: Int): Fragment = NotificationListFragment().newInstance(types[position])
            override fun getPageTitle(position: Int) = titles[position]
        }
        tab_layout.setupWithViewPager(view_pager)
        // A notification from someone else opens the received tab
        view_pager.currentItem = types.indexOf(intent.getStringExtra("PARAM_TYPE") ?: "RECEIVED")
        btn_create_notification.setOnClickListener { startActivity(Intent(this, CreateNotificationsActivity::class.java)) }
    }

    override fun onScheduledCountChanged(count: Int?) {
        // A null count is ignored. Otherwise the scheduled tab, found by its place in types, is
        // retitled; a count of 4 formats scheduled_count with 4.
        if (count != null) tab_layout.getTabAt(types.indexOf("SCHEDULED"))?.text = getString(R.string.scheduled_count, count)
    }
}
