/*
 * Binds a mutable list of notifications to RecyclerView rows. The type given at construction
 * decides how a row looks: a scheduled list shows scheduledAt, the others show createdAt, and only
 * a received list bolds unread items. clear and addAll change the list the adapter was given and
 * redraw every row. A row tap hands that row's notification to the listener.
 */
package notification.panel

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.notifications.NotificationData
import co.stan.infty.R

/** The rows of a notification list: its message and when it was (or is to be) sent; an unread one in bold. */
class NotificationAdapter(
    private val context: Context,
    private val notifications: ArrayList<NotificationData>,
    private val type: String?,
    private val listener: NotificationAdapterListener
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    /**
     * Empties the list passed to the constructor and redraws every row.
     */
    fun clear() {
        notifications.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends after the rows already shown, so paging keeps the earlier pages.
     */
    fun addAll(items: List<NotificationData>) {
        notifications.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = notifications.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false))

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notifications[position]
        holder.message.text = notification.message
        // The timestamp is shown exactly as the string in the model, with no date formatting.
        holder.time.text = if (type == "SCHEDULED") notification.scheduledAt else notification.createdAt
        // Unread means isRead == 0, and in sent or scheduled lists every row is normal weight. The
        // typeface is set in both branches because a recycled view keeps the previous row's style.
        holder.message.setTypeface(null, if (type == "RECEIVED" && notification.isRead == 0) Typeface.BOLD else Typeface.NORMAL)
        // The listener is set again on each bind, so a recycled row reports the notification it
        // now shows.
        holder.itemView.setOnClickListener { listener.onNotificationClicked(notification) }
    }

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val message: TextView = itemView.findViewById(R.id.tv_notification_message)
        val time: TextView = itemView.findViewById(R.id.tv_notification_time)
    }

    interface NotificationAdapterListener {
        fun onNotificationClicked(notificatioResponse: NotificationData)
    }
}
