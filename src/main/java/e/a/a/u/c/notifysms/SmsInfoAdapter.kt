/*
 * Shows a fixed list of strings in a RecyclerView, one item_sms_info row per entry, with each
 * string written into the row's info_tv text view.
 */
package e.a.a.u.c.notifysms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.stan.infty.R

class SmsInfoAdapter(private val items: List<String>) :
    RecyclerView.Adapter<SmsInfoAdapter.SmsInfoViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SmsInfoViewHolder, position: Int) {
        val item = items[position]

        holder.getInfoText().text = item
    }

    /**
     * Inflates without attaching, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmsInfoViewHolder {
        return SmsInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_sms_info, parent, false)
        )
    }

    inner class SmsInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once when the holder is created, so binding only has to set the text.
         */
        private val infoText: AppCompatTextView = itemView.findViewById(R.id.info_tv)

        fun getInfoText(): AppCompatTextView
        {
            return infoText
        }
    }
}
