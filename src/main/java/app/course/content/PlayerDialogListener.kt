/*
 * Confirmation callbacks for a choice dialog. Confirming removes the stored download keyed by the
 * model's id, then plays the model's URL through the fragment's download manager as an .m3u8
 * source with the given renderers factory and autoplay flag. If the download manager is null
 * nothing plays, but the removal and the dismissal still happen.
 */
package app.course.content

import android.net.Uri
import app.common.dialog.ChoiceDialog
import app.ui.common.listener.ConfirmationListener
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import com.google.android.exoplayer2.RenderersFactory

class PlayerDialogListener(
    private val dialog: ChoiceDialog,
    private val fragment: CourseContentFragment,
    private val position: Int,
    private val model: ContentBaseModel,
    private val factory: RenderersFactory,
    private val playWhenReady: Boolean,
) : ConfirmationListener {
    override fun onConfirm() {
        fragment.presenter.removeDownload(model.id.toString())
        fragment.downloadManager?.playVideo(
            fragment.childFragmentManager,
            model.name,
            Uri.parse(model.url),
            ".m3u8",
            factory,
            playWhenReady,
            model.host,
            model.id.toString(),
        )
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
