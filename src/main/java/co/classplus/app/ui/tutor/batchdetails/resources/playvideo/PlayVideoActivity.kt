package co.classplus.app.ui.tutor.batchdetails.resources.playvideo

import co.classplus.app.ui.base.BaseActivity

/** The YouTube player (PARAM_VIDEO_ID), as the live-classes tab plays a YouTube recording; the YouTube player is not in this slice. */
class PlayVideoActivity : BaseActivity()
