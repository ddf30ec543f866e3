/*
 * Hosts one ResourcesFragment in a plain FrameLayout and serves as that fragment's
 * ResourcesCallback. The companion start method packs the folder name, id, batch, co-owner
 * settings, free-resource flag, source and tags into the Intent. onCreate reads back the name as
 * the title, then the batch, settings, flag and id to build the fragment. The callback answers the
 * fragment: ownership is fixed to true, filter-state changes do nothing, and onViewReady asks the
 * fragment to reload its list.
 */
package co.classplus.app.ui.common.freeresources.multilevelFolderDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.batch.resources2.ResourcesFragment
import co.classplus.app.R
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.ui.base.BaseActivity

/** A resources folder: its folders and videos, the resources list of that parent folder (PARAM_ID). */
class MultilevelFolderDetailsActivity : BaseActivity(), ResourcesFragment.ResourcesCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        title = intent.getStringExtra("PARAM_NAME")
        // A missing PARAM_ID gives 0, a missing free-resource flag false, and missing parcelables
        // null.
        val fragment = ResourcesFragment.newInstance(intent.getParcelableExtra("PARAM_BATCH_DETAILS"), intent.getParcelableExtra("PARAM_CO_OWNER_SETTINGS"),
            intent.getBooleanExtra("PARAM_FREE_RESOURCE", false), intent.getIntExtra("PARAM_ID", 0))
        // Unlike the free-resources screen, this replace runs on every onCreate, so after a
        // recreation a new fragment takes the container.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    // Only an owner opens a folder
    override fun isOwner() = true

    override fun updateFilterState(enabled: Boolean) {}

    /**
     * The fragment is looked up by the container id; the as? cast gives null when no
     * ResourcesFragment is there, and then nothing is refreshed.
     */
    override fun onViewReady() {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? ResourcesFragment)?.refreshList()
    }

    companion object {
        fun start(activity: Activity, name: String?, id: Int, batch: BatchBaseModel?, coownerSettings: BatchCoownerSettings?, isFreeResource: Boolean, source: String, tags: ArrayList<NameId>?) {
            activity.startActivity(Intent(activity, MultilevelFolderDetailsActivity::class.java)
                .putExtra("PARAM_NAME", name).putExtra("PARAM_ID", id).putExtra("PARAM_BATCH_DETAILS", batch)
                .putExtra("PARAM_CO_OWNER_SETTINGS", coownerSettings).putExtra("PARAM_FREE_RESOURCE", isFreeResource)
                .putExtra("PARAM_SOURCE", source).putParcelableArrayListExtra("PARAM_TAGS", tags))
        }
    }
}
