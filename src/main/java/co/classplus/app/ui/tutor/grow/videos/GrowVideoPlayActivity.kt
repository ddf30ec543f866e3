/*
 * Plays one of the tutor's videos. It fetches the tutor's video templates, picks the one whose id
 * matches PARAM_VIDEO_ID, and builds an ExoPlayer for its url. Until that match arrives, video is
 * null, so the options sheet, delete and download do nothing. Every server call goes through call,
 * which subscribes on the io scheduler, delivers on the main thread, shows errors as a toast, and
 * keeps the subscription in disposables until onDestroy. Editing fetches the template's variables,
 * opens a dialog on the first one, and on save posts every variable back. Playback stops in onStop
 * and resumes in onStart only if it was playing.
 */
package co.classplus.app.ui.tutor.grow.videos

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.ui.binding.GrowVideoPlayBinding
import app.ui.grow.videos.VariableEditDialog
import app.ui.grow.videos.VideoOptionsSheet
import co.classplus.app.data.model.grow.videos.MyVideoTemplateModel
import co.classplus.app.data.model.grow.videos.Variable
import co.classplus.app.ui.base.BaseActivity
import co.stan.infty.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A growth video of the tutor ([PARAM_VIDEO_ID]): played, shared (WhatsApp or any app), downloaded or deleted, from its
 * buttons or its options sheet; "Edit video" edits its template's text variables and makes the video again.
 */
class GrowVideoPlayActivity : BaseActivity(), VideoOptionsSheet.VideoOptionsListener, VariableEditDialog.VariableListener {

    lateinit var binding: GrowVideoPlayBinding
    /**
     * Null until the template list call finds the matching id; most actions check it before doing
     * anything.
     */
    var video: MyVideoTemplateModel? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Holds every subscription call makes, so they can all be cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GrowVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        (savedInstanceState?.getSerializable(PARAM_VARIABLES) as? ArrayList<Variable>)?.let { variables = it }
        binding.videoOptions.setOnClickListener { video?.let { VideoOptionsSheet(it).apply { setListener(this@GrowVideoPlayActivity) }.show(supportFragmentManager, "VideoOptionsSheet") } }
        binding.delete.root.setOnClickListener { video?.videoId?.let { onDeleteRequested(it) } }
        binding.share.root.setOnClickListener { onShareRequested(false) }
        binding.whatsappShare.root.setOnClickListener { onShareRequested(true) }
        binding.download.root.setOnClickListener { onDownloadRequested() }
        binding.editVideoBtn.setOnClickListener { editVariables() }
        // If no template in the result has the intent's id, video stays null and no player is
        // built.
        call(dataManager.getMyVideoTemplates(dataManager.getAccessToken(), 50, 0)) { videos ->
            video = videos.data?.list?.find { it.videoId == intent.getStringExtra(PARAM_VIDEO_ID) } ?: return@call
            binding.toolbar.title = video?.title
            player = SimpleExoPlayer.Builder(this).build().also {
                binding.playerView.player = it
                // A null url becomes an empty uri.
                it.setMediaItem(MediaItem.fromUri(video?.videoUrl ?: ""))
                it.prepare()
            }
        }
    }

    /**
     * Every call made through here shows its error message as a toast and never reaches onResult.
     */
    private fun <T> call(observable: Observable<T>, onResult: (T) -> Unit) {
        disposables.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResult(it) }, { showToast(it.message) }))
    }

    /**
     * On success the server's message is shown and the screen closes.
     */
    override fun onDeleteRequested(videoId: String) = call(dataManager.deleteMarketingVideo(dataManager.getAccessToken(), videoId)) {
        showToast(it.message)
        finish()
    }

    override fun onShareRequested(isWhatsApp: Boolean) {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, video?.videoUrl)
        // For WhatsApp, setPackage sends the intent straight to that app; any other share goes
        // through the system chooser.
        startActivity(if (isWhatsApp) share.setPackage("com.whatsapp") else Intent.createChooser(share, getString(R.string.share_video)))
    }

    override fun onDownloadRequested() {
        // Without a loaded url, nothing is downloaded.
        val url = video?.videoUrl ?: return
        (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(DownloadManager.Request(Uri.parse(url)).setTitle(video?.title))
        showToast(getString(R.string.video_downloading))
    }

    override fun getTutorId(): Int? = dataManager.getTutorId()

    // The template's first text variable is edited; the others keep their text
    private var variables = ArrayList<Variable>()

    /**
     * When video is null the template id sent is empty.
     */
    private fun editVariables() = call(dataManager.getVideoTemplate(dataManager.getAccessToken(), video?.templateId ?: "", null, null)) {
        // The list is replaced by the server's variables, or emptied when there is no data.
        variables = it.data?.variables ?: arrayListOf()
        // The dialog opens at position 0, and only when at least one variable exists; the dialog
        // hands that position back to onVariableSaved.
        variables.firstOrNull()?.let { variable -> VariableEditDialog(variable, 0).show(supportFragmentManager, "VariableEditDialog") }
    }

    override fun onVariableSaved(variable: Variable, position: Int) {
        // The saved variable replaces the entry at the position the dialog gave back.
        variables[position] = variable
        // Every variable is sent as a key and value pair, with preFilledText as the value. For
        // example, with two variables and only the first edited, both are sent, the first with its
        // new text.
        val params = JsonObject().apply {
            addProperty("templateId", video?.templateId)
            add("variables", JsonArray().apply { variables.forEach { v -> add(JsonObject().apply { addProperty("key", v.key); addProperty("value", v.preFilledText) }) } })
        }
        call(dataManager.createVideoTemplate(dataManager.getAccessToken(), params)) { showToast(it.message) }
    }

    // A recreated screen keeps the variables that its restored edit dialog saves into
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate under the same key.
        outState.putSerializable(PARAM_VARIABLES, variables)
    }

    /**
     * Records whether playback was on when the screen stopped.
     */
    private var resumePlaying = false

    override fun onStart() {
        super.onStart()
        // On the first start player is still null; the player built later keeps ExoPlayer's
        // default playWhenReady of false, so it does not start by itself.
        player?.playWhenReady = resumePlaying
    }

    override fun onStop() {
        // The playing state is saved before pausing, so onStart can restore it.
        resumePlaying = player?.playWhenReady ?: false
        player?.playWhenReady = false
        super.onStop()
    }

    override fun onDestroy() {
        // Clearing the subscriptions stops callbacks after destroy, and the player's resources are
        // released.
        disposables.clear()
        player?.release()
        super.onDestroy()
    }

    companion object {
        const val PARAM_VIDEO_ID = "PARAM_VIDEO_ID"
        private const val PARAM_VARIABLES = "PARAM_VARIABLES"
    }
}
