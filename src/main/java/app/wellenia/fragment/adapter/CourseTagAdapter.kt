/*
 * Puts each string of tags into the tagsText view of its own inflated row, one row per string, in
 * list order.
 */
package app.wellenia.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TagsTextBinding

/** A course's tags in a row; cardType names the card that shows them. */
class CourseTagAdapter(private val tags: ArrayList<String>, private val cardType: String) :
    RecyclerView.Adapter<CourseTagAdapter.TagViewHolder>() {

    class TagViewHolder(val binding: TagsTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(TagsTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        /**
         * Only the text is set for each position, so a recycled row needs nothing reset.
         */
        holder.binding.tagsText.text = tags[position]
    }

    override fun getItemCount() = tags.size
}
