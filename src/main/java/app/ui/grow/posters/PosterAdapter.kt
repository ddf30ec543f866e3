/*
 * Backs a poster list with an in-memory list of poster models. updateItems either replaces or
 * extends that list and redraws every row. Each row loads its template image and, on tap, opens
 * the edit screen for that poster.
 */
package app.ui.grow.posters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.attestation.ImageUtils
import co.classplus.app.data.model.grow.posters.PosterItemModel
import co.classplus.app.ui.tutor.grow.posters.EditPosterActivity
import co.stan.infty.R
import kotlinx.android.synthetic.main.layout_poster_item.view.*

class PosterAdapter : RecyclerView.Adapter<PosterAdapter.PosterViewHolder>() {

    private val items = ArrayList<PosterItemModel>()

    // With clear false the new items are appended, so 10 items plus 5 gives 15; with clear true
    // the list ends up holding only the 5 new ones.
    fun updateItems(newItems: ArrayList<PosterItemModel>, clear: Boolean) {
        if (clear) items.clear()
        items.addAll(newItems)
        // Redraws all rows, because the change is not reported per item.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterAdapter.PosterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_poster_item, parent, false)
        return PosterViewHolder(view)
    }

    override fun onBindViewHolder(holder: PosterAdapter.PosterViewHolder, position: Int) {
        ImageUtils.loadImage(holder.posterImage, items[position].templateImage)
        // The tap reads the poster at the position this holder was bound with, and passes that
        // model to the edit screen's intent.
        holder.posterImage.setOnClickListener {
            HashMap<String, Any>().put("imageId", items [position].id)
            holder.itemView.context.startActivity(EditPosterActivity.newIntent(holder.itemView.context, items[position]))
        }
    }

    // Caches the poster image view once per holder, so binding a row does not look it up again.
    inner class PosterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val posterImage: ImageView = itemView.iv_poster
    }

}
