/*
 * Takes the survey fragment from ClassplusApplication.feedbackFragment and hosts it in a
 * FrameLayout created in code; with no fragment it finishes at once.
 */
package co.classplus.app.ui.common.surveymonkey

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import co.classplus.app.ClassplusApplication

/** Shows the survey that the store fetched (ClassplusApplication.feedbackFragment); without one it closes. */
class SMSurveyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val survey = ClassplusApplication.feedbackFragment ?: return finish()
        val container = FrameLayout(this).apply { id = android.R.id.content + 1 }
        setContentView(container)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and a second add would duplicate it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(container.id, survey).commit()
    }
}
