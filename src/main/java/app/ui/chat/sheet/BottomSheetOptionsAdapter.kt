/*
 * Lists bottom sheet options, each a title with an icon loaded by Glide, and passes the tapped
 * option's deeplink to OnOptionClickListener. The option list and the listener are set at
 * construction, and nothing here replaces them.
 */
package app.ui.chat.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.chatV2.BottomSheetOption
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.stan.infty.R
import com.bumptech.glide.Glide

class BottomSheetOptionsAdapter(
    private val options: ArrayList<BottomSheetOption>,
    private val interaction: OnOptionClickListener
) :
    RecyclerView.Adapter<BottomSheetOptionsAdapter.OptionViewHolder>() {

    interface OnOptionClickListener {
        fun onDeeplinkSelected(deeplink: DeeplinkModel)
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val currentOption = options[position]
        holder.bind(currentOption)
        // The option is looked up by the bound position when tapped instead of reusing
        // currentOption. Unless the caller changes the list, both give the same deeplink.
        holder.itemView.setOnClickListener { interaction.onDeeplinkSelected(deeplink = options[position].deeplink) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.layout_bottom_sheet_option_item,
                parent, false
            )
        return OptionViewHolder(
            view
        )
    }

    class OptionViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are found once when the holder is created and reused on every bind.
         */
        var titleView: TextView = itemView.findViewById(co.classplus.app.R.id.tvOptionTitle)
        var iconView: ImageView = itemView.findViewById(co.classplus.app.R.id.ivOptionIcon)

        fun bind(bottomSheetOption: BottomSheetOption) {
            titleView.text = bottomSheetOption.text
            // Glide's into replaces any earlier load on the same view, so a recycled holder does
            // not keep the previous option's icon.
            Glide.with(itemView.context)
                .load(bottomSheetOption.icon)
                .into(iconView)
        }
    }
}
