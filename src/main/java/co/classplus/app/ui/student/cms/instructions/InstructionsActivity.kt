package co.classplus.app.ui.student.cms.instructions

import co.classplus.app.ui.base.BaseActivity

/** A native test's instructions (PARAM_TEST_ID, PARAM_CMS_ACT), as the live-classes tab opens a test; not in this slice. */
class InstructionsActivity : BaseActivity()
