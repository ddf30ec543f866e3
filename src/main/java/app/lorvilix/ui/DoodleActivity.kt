package app.lorvilix.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the doodle screen ([DoodleFragment]); the launcher opens it by the deeplink screen "DOODLE". */
class DoodleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, DoodleFragment().apply { arguments = intent.extras }).commitNow()
    }
}
