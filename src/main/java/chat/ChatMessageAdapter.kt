/*
 * Shows each chat message in a row with three text views for sender name, message text and time.
 * The views are filled straight from the message fields.
 */
package chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.meltedor.Messages
import co.stan.infty.R

/** The live chat's messages: sender, text and time. */
class ChatMessageAdapter(private val messages: ArrayList<Messages>) : RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder>() {

    /**
     * The three views are looked up once, when the holder is created. Binding a recycled row after
     * that only sets their text.
     */
    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sender: TextView = view.findViewById(R.id.tvSender)
        val message: TextView = view.findViewById(R.id.tvMessage)
        val time: TextView = view.findViewById(R.id.tvTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_message, parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = messages[position]
        holder.sender.text = item.senderName
        holder.message.text = item.message
        // The time appears exactly as the text the message carries; nothing here formats it.
        holder.time.text = item.time
    }

    override fun getItemCount() = messages.size
}
