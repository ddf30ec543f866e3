/*
 * Shows one list in which folder rows come first and video rows follow. A position below the
 * folder count is a folder; any later position is videos[position - folder count]. Rows forward
 * taps, shares, status changes and popup-menu choices to the listener. The options icon and status
 * toggle appear only when canManage is set and the listener reports a tutor. The add and clear
 * methods change the backing lists in place and redraw the whole list.
 */
package app.batch.resources2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attestation.AppConstants
import co.classplus.app.data.model.freeresources.FolderModel
import co.classplus.app.data.model.resources.ResourceItem
import co.stan.infty.R

/** The folders, then the videos, of a resources list; a manager gets each row's options (edit/rename, delete, active). */
class ResourcesAdapter(
    private val folders: ArrayList<FolderModel>,
    private val videos: ArrayList<ResourceItem>,
    private val listener: ResourcesAdapterListener,
    private val isFree: Boolean,
    private val canManage: Boolean
) : RecyclerView.Adapter<ResourcesAdapter.ViewHolder>() {

    /**
     * Supplies the role, sharing and duration formatting the rows need, and receives the row
     * actions.
     */
    interface ResourcesAdapterListener {
        fun getSearchQuery(): String?
        fun formatDuration(duration: String): String
        fun isShareable(): Boolean
        fun isCoownerAccess(): Boolean
        fun hasFullAccess(): Boolean
        fun isTutor(): Boolean
        fun openFolder(folderModel: FolderModel)
        fun onFolderDeleteClicked(folderModel: FolderModel)
        fun onFolderEditClicked(folderModel: FolderModel)
        fun onRenameClicked(resourceItem: ResourceItem, position: Int)
        fun onDeleteVideoClicked(resourceItem: ResourceItem)
        fun onVideoClicked(resourceItem: ResourceItem)
        fun onShareClicked(resourceItem: ResourceItem)
        fun onItemStatusClicked(resourceItem: ResourceItem)
        fun onRetryClicked()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_resource_name)
        val duration: TextView = view.findViewById(R.id.tv_resource_duration)
        val status: TextView = view.findViewById(R.id.tv_resource_status)
        val share: ImageView = view.findViewById(R.id.iv_resource_share)
        val options: ImageView = view.findViewById(R.id.iv_resource_options)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_resource, parent, false))

    override fun getItemCount() = folders.size + videos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Set before branching, because a recycled holder may have shown either kind of row.
        holder.options.visibility = if (canManage && listener.isTutor()) View.VISIBLE else View.GONE
        if (position < folders.size) {
            val folder = folders[position]
            holder.name.text = folder.name
            // Folder rows blank the duration and status and hide share, clearing what a recycled
            // video row may have left.
            holder.duration.text = ""
            holder.status.text = ""
            holder.share.visibility = View.GONE
            holder.itemView.setOnClickListener { listener.openFolder(folder) }
            holder.options.setOnClickListener { showOptions(it, R.string.rename, R.string.delete_folder) { option ->
                if (option == 0) listener.onFolderEditClicked(folder) else listener.onFolderDeleteClicked(folder)
            } }
        } else {
            val video = videos[position - folders.size]
            // A hidden video offers make active and a visible one make inactive; a hidden video
            // also loses its share icon.
            val hidden = video.isHidden == AppConstants.YesNo.YES.value
            holder.name.text = video.title
            holder.duration.text = video.duration?.let { listener.formatDuration(it) } ?: ""
            holder.status.setText(if (hidden) R.string.make_active else R.string.make_inactive)
            // The status toggle follows the options icon, so only managing tutors see it.
            holder.status.visibility = holder.options.visibility
            holder.share.visibility = if (listener.isShareable() && !hidden) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener { listener.onVideoClicked(video) }
            holder.share.setOnClickListener { listener.onShareClicked(video) }
            holder.status.setOnClickListener { listener.onItemStatusClicked(video) }
            // Menu item 0 is rename, which also passes the row's current position for
            // updateItemName; item 1 is delete.
            holder.options.setOnClickListener { showOptions(it, R.string.rename, R.string.delete_video) { option ->
                if (option == 0) listener.onRenameClicked(video, holder.adapterPosition) else listener.onDeleteVideoClicked(video)
            } }
        }
    }

    /**
     * Builds a two-item popup whose item ids 0 and 1 are handed to onChosen; returning true marks
     * the click as handled.
     */
    private fun showOptions(anchor: View, first: Int, second: Int, onChosen: (Int) -> Unit) {
        PopupMenu(anchor.context, anchor).apply {
            menu.add(0, 0, 0, first)
            menu.add(0, 1, 1, second)
            setOnMenuItemClickListener { onChosen(it.itemId); true }
            show()
        }
    }

    fun clearItems() {
        folders.clear()
        videos.clear()
        notifyDataSetChanged()
    }

    /**
     * Appending folders shifts every video's position, so the whole list is redrawn.
     */
    fun addFolders(items: List<FolderModel>) {
        folders.addAll(items)
        notifyDataSetChanged()
    }

    fun addVideos(items: List<ResourceItem>) {
        videos.addAll(items)
        notifyDataSetChanged()
    }

    // position: the renamed video's row
    fun updateItemName(name: String, position: Int) {
        // Subtracts the folder count to reach the video. E.g. with 2 folders, row 5 renames
        // videos[3]. A position outside the videos changes no title, but the row is still
        // notified.
        videos.getOrNull(position - folders.size)?.title = name
        notifyItemChanged(position)
    }
}
