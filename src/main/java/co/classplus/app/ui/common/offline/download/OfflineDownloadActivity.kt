package co.classplus.app.ui.common.offline.download

import co.classplus.app.ui.base.BaseActivity

/** The offline downloads screen, as the store's offline entry opens it; the downloads themselves are not in this slice. */
class OfflineDownloadActivity : BaseActivity()
