package co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails

import co.classplus.app.ui.base.BaseActivity

/** A batch's co-owner (faculty) form, as the batch overview opens it; it joins with the batch settings. */
class CownerDetailsActivity : BaseActivity()
