package co.classplus.app.ui.common.freeresources

import android.os.Bundle
import android.widget.FrameLayout
import co.classplus.app.R
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.freeresources.studymaterial.StudyMaterialFragment

/** Free resources: the study material of the organisation, or of a batch (PARAM_BATCH_CODE, PARAM_BATCH_ID), from its top folder. */
class FreeResourcesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
            StudyMaterialFragment.newInstance(0, null, intent.getStringExtra("PARAM_BATCH_CODE"), intent.getIntExtra("PARAM_BATCH_ID", 0))).commit()
    }
}
