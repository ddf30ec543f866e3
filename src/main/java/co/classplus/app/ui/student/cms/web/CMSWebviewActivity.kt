package co.classplus.app.ui.student.cms.web

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** A web page of the app's content (a test's solution, ...): shows the page at PARAM_CMS_URL. */
class CMSWebviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { intent.getStringExtra(PARAM_CMS_URL)?.let { loadUrl(it) } })
    }

    companion object {
        const val PARAM_CMS_URL = "PARAM_CMS_URL"
    }
}
