/*
 * Holds helpers shared by the live-class tests. openLiveTab opens a batch's Live Classes tab
 * through the launcher, and validateNetwork marks the active network as validated so downloads can
 * proceed.
 */
package app.livestream

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.waitFor
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// The launcher opens the batch, whose Live Classes tab lists its recordings
fun openLiveTab(): BatchDetailsActivity {
    val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("PARAM_BATCH_CODE", "MATHS10")).setup().get()
    val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    val tabs = batch.findViewById<TabLayout>(R.id.tab_layout_batch)
    // Both title and tab count are awaited, so the batch has loaded and all three tabs exist
    // before one is selected.
    waitFor { batch.supportActionBar?.title == "Class 10 Maths" && tabs.tabCount == 3 }
    tabs.getTabAt(2)!!.select()
    // Returns only once four recordings are listed, which callers rely on when reading rows.
    waitFor { batch.findViewById<RecyclerView?>(R.id.rv_list)?.adapter?.itemCount == 4 }
    return batch
}

// The device's network as a phone's system finds it once online: validated (ExoPlayer's downloads wait for that)
fun validateNetwork() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
    // Starts from a new capabilities object and adds only VALIDATED.
    val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}
