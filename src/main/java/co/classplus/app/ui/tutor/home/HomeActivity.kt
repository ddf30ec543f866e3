package co.classplus.app.ui.tutor.home

import android.content.Intent
import android.os.Bundle
import co.classplus.app.R
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        setSupportActionBar(toolbar_home)
        // A batch's code in the launch Intent (from a link or a notification) opens that batch
        intent.getStringExtra("PARAM_BATCH_CODE")?.let {
            startActivity(Intent(this, BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", it))
        }
    }
}
