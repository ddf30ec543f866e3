/*
 * Binds content items into rows and routes a row tap by content type: documents to openPdfViewer,
 * tests to onTestClick, anything else to onContentClick. The listener interface gives these
 * default bodies that fall through to openPdf, openTest and onContentOpen, which do nothing unless
 * overridden. position records the last tapped row. setItems appends rather than replaces, so a
 * fresh list needs clear first.
 */
package app.course.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.videostore.download.DownloadManager2
import co.classplus.app.R
import co.classplus.app.data.model.videostore.content.ContentBaseModel

/**
 * A list of content items (videos, documents, tests): a tap opens the item by its kind; where the user manages the
 * list (showOptions), an item's options and its offline download are offered.
 */
class ContentAdapter(
    private val items: ArrayList<ContentBaseModel>,
    val listener: ContentAdapterListener,
    private val showDownload: Boolean,
    private val showOptions: Boolean,
    private val courseId: Int
) : RecyclerView.Adapter<ContentAdapter.ViewHolder>() {

    private var downloader: DownloadManager2? = null

    // the item last tapped: a document's download reports its progress there
    var position = -1

    fun setDownloader(downloader: DownloadManager2?) {
        this.downloader = downloader
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setItems(list: List<ContentBaseModel>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_content, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        // Reported on every bind, so a row scrolled back into view reports its item again.
        listener.onContentShown(model)
        holder.name.text = model.name
        holder.description.text = model.description
        holder.itemView.setOnClickListener {
            // Recorded before dispatch, so position already names this row when the listener runs.
            this.position = holder.adapterPosition
            when (model.contentType) {
                CONTENT_DOCUMENT -> listener.openPdfViewer(model)
                // Tests always open here with isLive false.
                CONTENT_TEST -> listener.onTestClick(model, false)
                else -> listener.onContentClick(model)
            }
        }
        holder.options.visibility = if (showOptions) View.VISIBLE else View.GONE
        holder.options.setOnClickListener { listener.showItemOptions(model) }
        // The download icon shows only for videos, and only when the list allows downloads.
        holder.download.visibility = if (showDownload && model.contentType == CONTENT_VIDEO) View.VISIBLE else View.GONE
        // showConfirm is true when status is 1 or 2, and false for any other status.
        holder.download.setOnClickListener { listener.downloadContent(model, model.status == 1 || model.status == 2) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_content_name)
        val description: TextView = view.findViewById(R.id.tv_content_description)
        val options: ImageView = view.findViewById(R.id.iv_content_options)
        val download: ImageView = view.findViewById(R.id.iv_content_download)
    }

    // A list that does not handle a tap by one name (the course updates) handles it by the other
    interface ContentAdapterListener {
        /**
         * Defaults chain: onContentClick calls onContentOpen, onTestClick calls openTest, and
         * openPdfViewer calls openPdf, so an implementer can override either name of each pair.
         */
        fun onContentClick(contentBaseModel: ContentBaseModel) = onContentOpen(contentBaseModel)
        fun onContentAction(contentBaseModel: ContentBaseModel, action: Int, data: String?) {}
        fun onContentEvent(context: Context, contentBaseModel: ContentBaseModel) {}
        fun onContentUpdate(contentBaseModel: ContentBaseModel) {}
        fun downloadContent(contentBaseModel: ContentBaseModel, showConfirm: Boolean) {}
        fun showItemOptions(contentBaseModel: ContentBaseModel) {}
        fun onTestClick(content: ContentBaseModel, isLive: Boolean) = openTest(content, isLive)
        fun onContentShown(contentBaseModel: ContentBaseModel) {}
        /**
         * The one member with no default body, so every implementer must provide it.
         */
        fun onContentSelected(contentBaseModel: ContentBaseModel)
        fun openPdfViewer(contentBaseModel: ContentBaseModel) = openPdf(contentBaseModel)

        // Course updates
        fun openContent(contentBaseModel: ContentBaseModel) {}
        fun onContentOpen(contentBaseModel: ContentBaseModel) {}
        fun openPdf(contentBaseModel: ContentBaseModel) {}
        fun openTest(contentBaseModel: ContentBaseModel, view: Boolean) {}
        fun onContentItemClicked(contentBaseModel: ContentBaseModel) {}
        fun onItemClick(contentBaseModel: ContentBaseModel, updateTimeStamp: Boolean) {}
        fun onUpdateAction(contentBaseModel: ContentBaseModel, position: Int, action: String) {}
        fun onContentUpdated(contentBaseModel: ContentBaseModel, updateTimeStamp: Boolean) {}
        fun onContentShare(context: Context, it: ContentBaseModel) {}
        fun onContentDeleted(contentBaseModel: ContentBaseModel) {}

        // Course content: a document's download ended (its file at path)
        fun onVideoProgress(contentBaseModel: ContentBaseModel, position: Int, path: String) {}
    }

    companion object {
        /**
         * contentType values matched in onBindViewHolder; any other type falls to onContentClick.
         */
        const val CONTENT_VIDEO = 1
        const val CONTENT_DOCUMENT = 2
        const val CONTENT_TEST = 3
    }
}
