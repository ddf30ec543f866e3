package co.classplus.app.ui.common.player.track

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

object TrackUtils {
    /** Whether the player's renderer at index plays video and has tracks. */
    fun videoRenderer(info: MappingTrackSelector.MappedTrackInfo, index: Int): Boolean =
        info.getRendererType(index) == C.TRACK_TYPE_VIDEO && info.getTrackGroups(index).length > 0
}
