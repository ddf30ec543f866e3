/*
 * Shows a bottom sheet menu of actions for one saved video: WhatsApp share, share, download and
 * delete. Each option forwards the choice to a `VideoOptionsListener`, logs an analytics event and
 * dismisses the sheet. The listener is whatever `setListener` supplied, or else the host activity
 * if it implements the interface. It is resolved in `onViewCreated` before the click handlers are
 * wired. The video arrives through the fragment arguments. Its id and category, plus the
 * listener's tutor id, fill the event properties.
 */
package app.ui.grow.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.data.repository.analytics.AnalyticsTracker
import app.data.repository.analytics.events.EventLogger
import app.ui.binding.VideoOptionsBinding
import app.ui.login.BaseBottomSheet
import co.classplus.app.data.model.grow.videos.MyVideoTemplateModel
import co.stan.infty.R

// Built from its arguments, with the host activity as its listener until one is set, so that a recreated activity can restore it
class VideoOptionsSheet() : BaseBottomSheet() {

    constructor(video: MyVideoTemplateModel) : this() {
        arguments = Bundle().apply { putSerializable(PARAM_VIDEO, video) }
    }

    private val video by lazy { requireArguments().getSerializable(PARAM_VIDEO) as MyVideoTemplateModel }
    private var binding: VideoOptionsBinding? = null
    /**
     * A plain field that is not saved across recreation; after the sheet is restored it is null
     * until `onViewCreated` falls back to the activity.
     */
    private var listener: VideoOptionsListener? = null

    // Callbacks for the options chosen in this sheet
    interface VideoOptionsListener {
        fun onDeleteRequested(videoId: String)
        fun onShareRequested(isWhatsApp: Boolean)
        fun onDownloadRequested()
        /**
         * A null result leaves `tutor_id` out of the logged event properties.
         */
        fun getTutorId() : Int?
    }

    /**
     * A listener set here before the view is created takes precedence over the host activity.
     */
    fun setListener(listener: VideoOptionsListener) {
        this.listener = listener
    }

    /**
     * Only sends an event when the action is exactly "Whatsapp share" and a category exists; in
     * every other case the map is built and then discarded.
     */
    private fun trackShareEvent(actionName: String, type: String?) {
        val data = HashMap<String, Any>()
        data["ACTION"] = actionName
        if (actionName == "Whatsapp share" && type != null) {
            data["Category selected"] = type
            AnalyticsTracker.trackEvent(data, requireContext())
        }
    }

    /**
     * Adds each property only when its value is non-null, while `screen_name` is always present.
     */
    private fun trackVideoEvent(eventName: String) {
        val properties = HashMap<String, Any>().apply {
            video.videoId?.let { put("video_id", it) }
            video.categoryType?.let { put("category", it) }
            listener?.getTutorId()?.let { put("tutor_id", it) }
            put("screen_name", "growth_videos_listing")
        }
        requireContext().let { EventLogger.logEvent(eventName, properties, it) }

    }

    private fun setupClickListeners() {
        binding!!.apply {
            deleteOption.root.setOnClickListener {
                // The delete callback fires only when the video has an id, but the event is logged
                // and the sheet dismissed either way.
                video.videoId?.let { listener?.onDeleteRequested(it) }
                trackVideoEvent("grow_video_delete_click")
                dismiss()
            }

            whatsappOption.root.setOnClickListener {
                listener?.onShareRequested(true)
                trackShareEvent("Whatsapp share", video.categoryType)
                dismiss()
            }

            shareOption.root.setOnClickListener {
                listener?.onShareRequested(false)
                trackVideoEvent("grow_video_share_click")
                dismiss()
            }

            downloadOption.root.setOnClickListener {
                listener?.onDownloadRequested()
                trackVideoEvent("grow_video_download_click")
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VideoOptionsBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses a safe cast, so a host that does not implement the interface leaves the listener
        // null and the clicks only log and dismiss.
        if (listener == null) listener = activity as? VideoOptionsListener
        bindMenuItems()
        setupClickListeners()
    }

    /**
     * Every option layout reuses the same `item_text` and `icon` ids, so lookups are scoped to the
     * given option view rather than the whole sheet.
     */
    private fun bindMenuItem(text: String, view: View, drawable: Int) {
        view.findViewById<TextView>(R.id.item_text).text = text
        view.findViewById<ImageView>(R.id.icon).apply {
            setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    drawable,
                    null
                )
            )
        }
    }

    /**
     * Calls `requireView`, so it must run after the view exists, which is why it is called from
     * `onViewCreated`.
     */
    private fun bindMenuItems() {
        bindMenuItem(
            resources.getString(R.string.whatsapp_share),
            requireView().findViewById(R.id.whatsapp_share),
            R.drawable.ic_whatsapp_green
        )
        bindMenuItem(
            resources.getString(R.string.share_video),
            requireView().findViewById(R.id.share_video),
            R.drawable.ic_share_new_gray
        )
        bindMenuItem(
            resources.getString(R.string.download_video),
            requireView().findViewById(R.id.download_video),
            R.drawable.ic_download_svg
        )
        bindMenuItem(
            resources.getString(R.string.delete_video),
            requireView().findViewById(R.id.delete_video),
            R.drawable.ic_chat_delete_new
        )
    }

    companion object {
        private const val PARAM_VIDEO = "PARAM_VIDEO"
    }
}
