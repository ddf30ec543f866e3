package co.classplus.app.ui.meltedor.streaming

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/** The live class's HLS stream in the player; onTracks hears when the stream's tracks are known. */
class StreamingSession(context: Context, val url: String, onTracks: (DefaultTrackSelector) -> Unit) {
    val trackSelector = DefaultTrackSelector(context)
    val player: SimpleExoPlayer = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()

    init {
        player.addListener(object : Player.Listener {
            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) = onTracks(trackSelector)
        })
        // the stream's qualities are known from its playlist, before its first segment
        player.setMediaSource(HlsMediaSource.Factory(DefaultHttpDataSource.Factory()).setAllowChunklessPreparation(true)
            .createMediaSource(MediaItem.fromUri(url)))
        player.prepare()
        player.playWhenReady = true
    }

    fun release() = player.release()
}
