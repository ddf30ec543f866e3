/*
 * Shows notification recipients in a RecyclerView, drawing each row as a radio button or a
 * checkbox depending on its type, and keeps selection on the shared model objects. allRecipients
 * keeps the full list. recipients is what is shown, and filter swaps it for a subset of the same
 * objects, so a selection made while filtered also holds in the full list. Every row tap goes
 * through one toggle that reports to the listener, while the bulk methods reset selection and
 * redraw.
 */
package e.a.a.u.c.notifysms.recipients

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.notifications.RecipientModel
import co.stan.infty.R
import java.util.Locale

class RecipientAdapter(
    private val context: Context,
    private var recipients: ArrayList<RecipientModel>,
    private val clickListener: OnRecipientClickListener
) : RecyclerView.Adapter<RecipientAdapter.RecipientViewHolder>() {

    /**
     * Starts as the same list object as recipients, so in-place edits such as moveSelectedToTop's
     * reordering change it too, until filter assigns a new list.
     */
    private val allRecipients = recipients
    /**
     * While true, getItemCount caps the shown rows at six.
     */
    private var limited = true
    /**
     * Set by filter; while it is non-null, onBindViewHolder bolds the matching part of each name.
     */
    var searchQuery : String?=null

    /**
     * Sets isSelected on each shown recipient to whether flag is 1, without redrawing or calling
     * the listener.
     */
    fun setAllSelectedFlag(flag: Int){
        recipients.forEachIndexed { index, _ ->
            this.recipients[index].isSelected = flag == 1
        }
    }

    // Marks the given recipients as selected and moves them to the top, stopping once six matches are found
    fun moveSelectedToTop(selectedRecipients: ArrayList<RecipientModel>){
        setAllSelectedFlag(0)
        var count = 0
        val topRecipients = arrayListOf<RecipientModel>()
        val remainingSelected = arrayListOf<RecipientModel>()
        for (i in 0 until recipients.size) {
            for (j in selectedRecipients.indices) {
                if (recipients[i].value == selectedRecipients[j].value) {
                    recipients[i].isSelected = true
                    topRecipients.add(recipients[i])
                    count++
                } else if (i == 0 && recipients.none { it.value == selectedRecipients[j].value }) {
                    remainingSelected.add(selectedRecipients[j])
                }
            }
            // Checked after each row, so the scan stops once the count is exactly six, which is
            // the number of rows shown while limited.
            if (count == 6)
                break
        }
        topRecipients.addAll(remainingSelected)
        // Removing the moved items before inserting them at index 0 keeps each from appearing
        // twice.
        recipients.removeAll(topRecipients.toSet())
        recipients.addAll(0, topRecipients)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        val view =
            LayoutInflater.from(context)!!.inflate(R.layout.item_recipient, parent, false)
        return RecipientViewHolder(view)
    }

    override fun getItemCount(): Int = if (limited && recipients.size > 6) 6 else recipients.size

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        val recipient = recipients[position]
        if(recipient.type == "radio")
        {
            holder.getCheckBox().visibility = View.GONE
            holder.getRadioButton().visibility = View.VISIBLE
            holder.getRadioButton().isChecked= recipient.isSelected
        }
        else
        {
            holder.getCheckBox().visibility = View.VISIBLE
            holder.getRadioButton().visibility = View.GONE
            holder.getCheckBox().isChecked = recipient.isSelected
        }

        if(searchQuery == null)
        {
            holder.getTitleText().text = recipient.name
        }
        else
        {
            // Highlights the part of the name that matches the search query
            val startIndex = recipient.name?.lowercase(Locale.getDefault())?.indexOf(searchQuery!!.lowercase(Locale.US))
            // For name "Rahul" and query "hu", startIndex is 2 and endIndex is 4, so "hu" is
            // bolded.
            val endIndex = startIndex!! + searchQuery!!.length

            if (startIndex != -1) {
                val spannableString = SpannableString(recipient.name)
                // A ColorStateList with one empty state set matches every view state, so the span
                // always uses colorPrimary.
                val textAppearanceSpan = TextAppearanceSpan(
                    null,
                    Typeface.BOLD,
                    -1,
                    ColorStateList(
                        arrayOf(intArrayOf()),
                        intArrayOf(context.resources.getColor(R.color.colorPrimary))
                    ),
                    null
                )
                spannableString.setSpan(
                    textAppearanceSpan,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.getTitleText().text = spannableString
            } else {
                holder.getTitleText().text = recipient.name
            }
        }

        holder.getParentLayout().setOnClickListener {
            // position is captured at bind time and indexes the current, possibly filtered,
            // recipients list.
            onItemClick(recipient, position, it)
        }

        // The checkbox and the radio button forward to the row click, so every tap takes one
        // toggle path, and the redraw that follows resets the button from the model.
        holder.getCheckBox().setOnClickListener {
            onCheckClick(holder, it)
        }

        holder.getRadioButton().setOnClickListener {
            onRadioClick(holder, it)
        }
    }

    private fun onItemClick(recipient: RecipientModel, position: Int, view: View) {
        // Toggles first, so the listener receives the new state with isApplyAllClick false.
        recipient.isSelected = !recipient.isSelected
        clickListener.onRecipientClicked(recipient, false)
        if(recipient.type.equals("radio")) {
            // Radio rows need a full reset so that any other selected row is cleared.
            selectSingle(position, recipient.isSelected)
        }
        else {
            notifyItemChanged(position)
        }
    }

    private fun onCheckClick(holder: RecipientViewHolder, view: View) {
        holder.getParentLayout().callOnClick()
    }

    private fun onRadioClick(holder: RecipientViewHolder, view: View) {
        holder.getParentLayout().callOnClick()

    }

    /**
     * Clears every recipient in the full list, not only the shown ones, then sets the row at
     * position to status and redraws all rows.
     */
    fun selectSingle(position: Int, status: Boolean) {
        for ((index, model) in allRecipients.withIndex()) {
            this.allRecipients[index].isSelected = false
        }
        this.recipients[position].isSelected = status
        notifyDataSetChanged()
    }

    /**
     * Returns the live shown list, which may be the filtered subset.
     */
    fun getRecipients() : ArrayList<RecipientModel>{
        return recipients
    }

    /**
     * Checks the full list regardless of filtering, and an empty list yields true.
     */
    fun isAllSelected(): Boolean {
        allRecipients.forEachIndexed { _, recipientModel ->
            if (!recipientModel.isSelected) {
                return false
            }
        }
        return true
    }

    /**
     * Updates only the shown recipients, calls the listener for each with isApplyAllClick true,
     * then redraws once.
     */
    fun applySelectionToAll(flag: Int)
    {
        for ((index, recipient) in recipients.withIndex()) {
            this.recipients[index].isSelected = flag == 1
            clickListener.onRecipientClicked(recipient, true)
        }
        notifyDataSetChanged()
    }

    fun setLimitEnabled(limit: Boolean) {
        // Does not redraw, so the new cap takes effect on the next notify.
        this.limited = limit
    }

    /**
     * A null query restores the full list. Otherwise it keeps, in their original order, the
     * recipients whose name contains the query, ignoring case.
     */
    fun filter(query: String?) {
        searchQuery = query
        if(query == null)
        {
            recipients = allRecipients
            notifyDataSetChanged()
        }
        else
        {
            val filtered = arrayListOf<RecipientModel>()
            for (recipient in allRecipients) {
                if (recipient.name!!.toLowerCase().contains(query.toLowerCase(), true)) {
                    filtered.add(recipient)
                }
            }
            recipients = filtered
            notifyDataSetChanged()
        }

    }

    interface OnRecipientClickListener {
        fun onRecipientClicked(recipient: RecipientModel, isApplyAllClick : Boolean)
    }

    companion object
    /**
     * Looks up the four row views once at creation, and the getters hand them to onBindViewHolder.
     */
    inner class RecipientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleText: TextView = itemView.findViewById(R.id.tv_recipient_title)
        private val checkBox: CheckBox = itemView.findViewById(R.id.cb_recipient)
        private val radioButton: RadioButton = itemView.findViewById(R.id.rb_recipient)
        private val parentLayout: LinearLayout = itemView.findViewById(R.id.ll_recipient_parent)

        fun getCheckBox(): CheckBox
        {
            return checkBox
        }

        fun getParentLayout(): LinearLayout
        {
            return parentLayout
        }

        fun getRadioButton(): RadioButton
        {
            return radioButton
        }

        fun getTitleText(): TextView
        {
            return titleText
        }
    }
}
