package co.classplus.app.ui.common.pdfview

import co.classplus.app.ui.base.BaseActivity

/** The PDF viewer, as the live-classes tab opens a document (PARAM_DOC_URL, PARAM_DOC_NAME); not in this slice. */
class PdfViewerActivity : BaseActivity()
