/*
 * Follows a class's feedback deeplink from the launcher into PostFeedbackFragment. Submitting
 * requires a rating, and exactly one rating with its comment reaches the server.
 */
package app.feedback.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PostFeedbackTest {
    @get:Rule
    val api = ApiStandIn()

    @Test
    fun aRatingAndCommentArePostedAfterAClassOnlyOnceRated() {
        // the class's feedback link, as a notification after the class hands it to the launcher
        val link = """{"screen":"PostFeedbackFragment","paramOne":"9001","paramTwo":"Quadratic equations","paramThree":"1"}"""
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("PARAM_DEEPLINK", link)).setup().get()
        // The deeplink opens the fragment asynchronously, so it is found by tag and used only once
        // its view exists.
        waitFor { home.supportFragmentManager.findFragmentByTag(PostFeedbackFragment.TAG)?.view != null }
        val sheet = home.supportFragmentManager.findFragmentByTag(PostFeedbackFragment.TAG)!!.requireView()
        assertEquals("Topic: Quadratic equations", sheet.findViewById<TextView>(R.id.topic_text).text.toString())

        sheet.findViewById<View>(R.id.submit_button).performClick()
        // Checked right after the click with no wait: a missing rating is rejected before any
        // server call.
        assertTrue(ShadowToast.showedToast("Please select a rating"))

        sheet.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        // Choosing a rating reveals the comment box.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.feedback_layout).visibility)
        sheet.findViewById<EditText>(R.id.et_feedback).setText("Clear examples")
        sheet.findViewById<View>(R.id.submit_button).performClick()
        // Success shows the toast and removes the sheet from the fragment manager.
        waitFor { ShadowToast.showedToast("Thanks for your feedback") && home.supportFragmentManager.findFragmentByTag(PostFeedbackFragment.TAG) == null }
        // single() fails on zero or several posts, so it also proves the unrated submit posted
        // nothing. attendanceId is the link's paramOne as a number.
        val posted = api.server.subscribers.feedback.single()
        assertEquals(9001, posted["attendanceId"].asInt)
        assertEquals(4, posted["rating"].asInt)
        assertEquals("Clear examples", posted["feedback"].asString)
    }
}
