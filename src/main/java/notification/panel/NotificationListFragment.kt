/*
 * Shows one tab of notifications (sent, scheduled or received, picked by a string argument),
 * loading pages from the presenter as the user scrolls and reloading from the start on swipe or
 * after a detail screen returns OK. initViews reads the tab type, sets the empty-state texts,
 * requests the first page and wires the adapter, scroll listener and refresh listener. The
 * presenter answers through onNotificationsLoaded, which fills the adapter and updates the unread
 * header and the empty state. Taps on sent or scheduled items open a detail screen, while taps on
 * received items mark them read and follow a JSON deeplink. The host activity must implement
 * ScheduledCountListener, which gets the scheduled count from each response.
 */
package notification.panel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attestation.AppConstants
import app.attestation.DeeplinkHandler
import app.data.repository.BatchActions
import app.ui.login.PermissionFragment
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.notifications.NotificationData
import co.classplus.app.data.model.notifications.NotificationResponse
import co.classplus.app.ui.common.notifications.details.NotificationDetailActivity
import co.stan.infty.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_notification_panel.*
import javax.inject.Inject

class NotificationListFragment : PermissionFragment(), NotificationView, NotificationAdapter.NotificationAdapterListener {
    
    companion object {
        private const val PARAM_TYPE_VIEW = "PARAM_TYPE_VIEW"
    }

    /**
     * Puts the tab type into the arguments bundle under PARAM_TYPE_VIEW, which initViews reads
     * back with arguments!!, so a fragment built without it fails there.
     */
    fun newInstance(type: String): NotificationListFragment {
        val fragment = NotificationListFragment()
        val b = Bundle()
        b.putString(PARAM_TYPE_VIEW, type)
        fragment.arguments = b
        return fragment
    }
    
    /**
     * Set in onAttach to the host activity, and told the scheduled count from every loaded
     * response.
     */
    private var listener: ScheduledCountListener? = null
    
    @Inject
    lateinit var presenter: NotificationPresenter<NotificationView>
    
    private var adapter: NotificationAdapter? = null
    var notificationType: String? = null
        private set
    
    /**
     * The first help video whose type matches the notification-center category; while it is null
     * the help section is hidden and its click does nothing.
     */
    private var helpVideo: HelpVideoData? = null
    
    /**
     * Unread count from the latest non-empty page; onMarkAsReadClicked only marks all as read when
     * it is above zero.
     */
    private var unreadCount: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_notification_panel, container, false)
        // The presenter is injected and attached here, before initViews calls it to load data.
        injectDependencies(view)
        return view
    }
    
    private fun injectDependencies(view: View) {
        val component = buildComponent()
        component!!.inject(this)
        presenter.attachView(this)
    }
    
    override fun initViews(view: View) {
        ll_empty_state.visibility = View.GONE
        
        // Matched against "SENT", "SCHEDULED" and "RECEIVED"; any other value keeps the layout's
        // default empty-state content.
        notificationType = arguments!!.getString(PARAM_TYPE_VIEW)
        
        when (notificationType) {
            "SENT" -> {
                iv_empty.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_paper_plane))
                tv_empty_title.text = context?.getText(R.string.notification_empty_title_SENT)
                tv_empty_description.text = context?.getText(R.string.notification_empty_text_SENT)
            }
            "SCHEDULED" -> {
                iv_empty.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_paper_plane))
                tv_empty_title.text = context?.getText(R.string.notification_empty_title_SCHEDULED)
                tv_empty_description.text = context?.getText(R.string.notification_empty_text_SCHEDULED)
            }
            "RECEIVED" -> {
                iv_empty.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_alarm))
                tv_empty_title.text = context?.getText(R.string.notification_empty_title_RECEIVED)
                tv_empty_description.text = context?.getText(R.string.notification_empty_text_RECEIVED)
                // Only the received tab uses the unread-count header and the mark-all-as-read
                // action.
                text_notification_count.text = context?.getText(R.string.no_new_notifications_string)
                text_mark_as_read.setOnClickListener({ v -> this.onMarkAsReadClicked(v) })
            }
        }
        
        setupHelpVideo()
        
        // First page request: not a refresh, with the type lower-cased, while the paging and
        // refresh calls pass the type as stored.
        presenter.loadNotifications(false, notificationType!!.toLowerCase())
        
        // Starts empty; onNotificationsLoaded clears it on refresh and appends each page.
        adapter = NotificationAdapter(context!!, ArrayList(), notificationType, this)
        rv_notification.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        rv_notification.adapter = adapter
        rv_notification.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                // Loads the next page once the last item becomes visible
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val pos = layoutManager.findLastVisibleItemPosition()
                val numItems = rv_notification.adapter?.itemCount
                
                // With 20 items and position 19 last visible, 19 + 1 == 20, so the next page is
                // requested, unless the presenter is still loading (which keeps repeated scroll
                // events from sending duplicate requests) or reports no more data.
                if (pos + 1 == numItems && !presenter.isLoading() && presenter.hasMoreData) {
                    presenter.loadNotifications(false, notificationType)
                }
            }
        })
        
        notification_swipe_refresh_layout.setOnRefreshListener { this.refreshNotifications() }
    }
    
    private fun refreshNotifications() {
        presenter.loadNotifications(true, this.notificationType)
        // The swipe spinner is switched off right after the request is sent, not when the response
        // arrives.
        notification_swipe_refresh_layout.isRefreshing = false
    }
    
    /**
     * Used after one item is marked read; unlike refreshNotifications it leaves the spinner as it
     * is.
     */
    private fun reloadNotifications() {
        presenter.loadNotifications(true, this.notificationType)
    }
    
    override fun showProgress() {
        // The synthetic view reference can be null once the fragment's view is gone, so a late
        // callback then does nothing.
        if (notification_swipe_refresh_layout != null && !notification_swipe_refresh_layout.isRefreshing) {
            notification_swipe_refresh_layout.isRefreshing = true
        }
    }
    
    override fun dismissProgress() {
        if (notification_swipe_refresh_layout != null && notification_swipe_refresh_layout.isRefreshing) {
            notification_swipe_refresh_layout.isRefreshing = false
        }
    }
    
    private fun setupHelpVideo() {
        val helpVideos = presenter.getHelpVideos()
        if (helpVideos != null) {
            for (helpVideoData in helpVideos) {
                // The first match wins and null entries are skipped.
                if (helpVideoData != null && helpVideoData.type == AppConstants.HelpVideoCategory.NOTIFICATION_CENTER.value) {
                    this.helpVideo = helpVideoData
                    break
                }
            }
            // Hidden when no matching video was found or the presenter disallows help videos; if
            // getHelpVideos returns null, the section's visibility is not touched.
            if (this.helpVideo == null || !presenter.canShowHelpVideos()) {
                ll_help_videos_center.visibility = View.GONE
            } else {
                ll_help_videos_center.visibility = View.VISIBLE
                val textView = ll_help_videos_center?.findViewById<TextView>(R.id.tv_help_text)
                textView?.text = helpVideo?.buttonText
            }
            ll_help_videos_center.setOnClickListener(View.OnClickListener { v -> this.onHelpVideoClicked(v) })
        }
    }
    
    private fun onHelpVideoClicked(v: View) {
        helpVideo?.let { video ->
            activity?.let { DeeplinkHandler.openHelpVideo(it, video) }
        }
    }
    
    /**
     * The event map is always sent; isValidAction is added, all items are marked read and the
     * spinner is shown only when unreadCount is above zero.
     */
    private fun onMarkAsReadClicked(v: View) {
        val map = HashMap<String, Any>()
        if (unreadCount > 0) {
            map["isValidAction"] = true
            presenter.markAllAsRead()
            notification_swipe_refresh_layout.isRefreshing = true
        }
        BatchActions.sendEvent(activity!!, map)
    }
    
    @SuppressLint("SetTextI18n")
    override fun onNotificationsLoaded(isRefresh: Boolean, notificationResponse: NotificationResponse?) {
        // Any exception while applying a response is caught and dropped, so a failure leaves the
        // list as it was.
        try {
            val notificationResponseList = notificationResponse?.notificationResponseList
            notificationResponse?.let {
                listener?.onScheduledCountChanged(it.getScheduledCount())
            }
            
            // Clearing the loading flag lets the scroll listener ask for the next page.
            presenter.setLoading(false)
            
            // A refresh replaces the list; otherwise the page is appended to what is already
            // shown.
            if (isRefresh) {
                adapter?.clear()
            }
            
            notificationResponseList?.let {
                adapter?.addAll(it)
                if (it.size > 0) {
                    // Only a non-empty page updates the count, so an empty final page keeps the
                    // previous value and header text.
                    unreadCount = notificationResponse!!.unreadCount
                    if (unreadCount > 0) {
                        if (notificationType == "RECEIVED") {
                            text_notification_count.text = resources.getQuantityString(R.plurals.x_new_notifications,
                                    notificationResponse.unreadCount, notificationResponse.unreadCount)
                            text_mark_as_read.text = context?.getText(R.string.mark_all_as_read_string)
                        }
                    } else {
                        if (notificationType == "RECEIVED") {
                            text_notification_count.text = context?.getText(R.string.no_new_notifications_string)
                            text_mark_as_read.text = context?.getText(R.string.all_read_string)
                        }
                    }
                }
                // The mark-as-read bar is shown once the adapter holds any item in the received
                // tab.
                if ((adapter?.getItemCount() ?: 0) > 0 && notificationType == "RECEIVED") {
                    ll_mar.visibility = View.VISIBLE
                }
            }
            
            // Received shows the empty state at 0 items; sent and scheduled show it at 0 or 1
            // item.
            if (notificationType == "RECEIVED") {
                updateEmptyState(1)
            } else {
                updateEmptyState(2)
            }
        } catch (e: Exception) {
        }
        
    }

    // Shows the empty state while the list holds fewer than [type] items
    fun updateEmptyState(type: Int) {
        // Example: 1 item with type 2 gives 1 < 2, so the empty state shows; with type 1 the same
        // list hides it.
        if (adapter!!.itemCount < type) {
            ll_empty_state.visibility = View.VISIBLE
            if (notificationType == "RECEIVED") {
                ll_mar.visibility = View.GONE
            }
        } else {
            ll_empty_state.visibility = View.GONE
            if (notificationType == "RECEIVED") {
                ll_mar.visibility = View.VISIBLE
            }
        }
    }

    override fun onNotificationClicked(notificatioResponse: NotificationData) {
        val map = HashMap<String, Any>()
        map["notificationType"] = notificationType!!
        map["notificationTitle"] = notificatioResponse.type.toString()
        map["notificationId"] = notificatioResponse._id!!

        // Sent and scheduled items open the same detail screen; received items are handled in
        // place.
        when (this.notificationType) {
            "SENT" -> {
                val intent = Intent(activity, NotificationDetailActivity::class.java)
                intent.putExtra("PARAM_TYPE", notificationType)
                intent.putExtra("PARAM_NOTIFICATION_DATA", notificatioResponse)
                // Request code 101 is what onActivityResult checks before reloading.
                startActivityForResult(intent, 101)
            }
            
            "RECEIVED" -> {
                // Only items with isRead == 0 are marked, and the list reloads from the start 1
                // second later so the read state can show.
                if (notificatioResponse.isRead != null) {
                    if (notificatioResponse.isRead == 0) {
                        presenter.markNotificationRead(notificatioResponse._id)
                        Handler().postDelayed({ reloadNotifications() }, 1000)

                    }
                }
                // The deeplink is a JSON string parsed into DeeplinkModel; a parse or handling
                // failure is recorded in Crashlytics instead of crashing the tap.
                if (!TextUtils.isEmpty(notificatioResponse.deeplink)) {
                    try {
                        val type = object : TypeToken<DeeplinkModel>() {
                        }.type
                        val deeplinkModel = Gson().fromJson<DeeplinkModel>(notificatioResponse.deeplink, type)
                        if (deeplinkModel != null) {
                            map["isDeeplink"] = true
                            DeeplinkHandler.handleDeeplink(requireContext(), deeplinkModel, presenter.deeplinkSource)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                }
            }
            "SCHEDULED" -> {
                val intent = Intent(activity, NotificationDetailActivity::class.java)
                intent.putExtra("PARAM_TYPE", notificationType)
                intent.putExtra("PARAM_NOTIFICATION_DATA", notificatioResponse)
                startActivityForResult(intent, 101)
            }
        }
    }

    override fun notifyAdapterChanged() {
        if (rv_notification != null && ll_empty_state != null) {
            rv_notification.adapter!!.notifyDataSetChanged()
            // The empty-state view is made visible no matter how many items remain.
            ll_empty_state.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only an OK result for request 101 reloads the list from the start; anything else is
        // ignored.
        if (requestCode != 101
                || resultCode != Activity.RESULT_OK) {
            return
        }
        presenter.loadNotifications(true, this.notificationType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to an activity that does not implement the listener throws, so every host must
        // implement it.
        if (context is ScheduledCountListener) {
            listener = context as ScheduledCountListener?
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity; the count passed may be null.
     */
    interface ScheduledCountListener {
        fun onScheduledCountChanged(count: Int?)
    }

}
