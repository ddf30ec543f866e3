package co.classplus.app.ui.profiles

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StudentsHomeworkTest {
    @get:Rule
    val api = ApiStandIn()

    // The screen a launcher deeplink opens
    private fun <T : Activity> open(type: Class<T>, screen: String, one: String, two: String = "", three: String = ""): T {
        val link = """{"screen":"$screen","paramOne":"$one","paramTwo":"$two","paramThree":"$three"}"""
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("PARAM_DEEPLINK", link)).setup().get()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun HomeworkDetailActivity.names(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_students)
        list.measure(0, 0); list.layout(0, 0, 1000, 100000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    @Test
    fun aHomeworkPagesSearchesFiltersAndApprovesItsStudents() {
        val hw = open(HomeworkDetailActivity::class.java, "HOMEWORK_DETAIL", "31", "MATHS10")
        waitFor { hw.names().size == 12 }
        assertEquals("Student 02", hw.names().first())
        assertEquals("MATHS10", hw.findViewById<TextView>(R.id.tv_batch_code).text.toString())
        // all the batch's students, a page of 20 then the rest
        hw.findViewById<RecyclerView>(R.id.rv_filter).apply { measure(0, 0); layout(0, 0, 1000, 200) }.getChildAt(1).performClick()
        waitFor { hw.names().size >= 20 }
        hw.findViewById<RecyclerView>(R.id.rv_students).scrollBy(0, 100000)
        waitFor { hw.names().size == 25 }
        hw.findViewById<EditText>(R.id.et_search).setText("student 1")
        waitFor { hw.names().size == 10 }
        hw.findViewById<CheckBox>(R.id.cb_select_all).performClick()
        hw.findViewById<CheckBox>(R.id.cb_send_sms).isChecked = true
        hw.findViewById<Button>(R.id.btn_approve).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Approved" }
        assertEquals((2..24 step 2).toList(), api.server.homework.approved)
    }

    @Test
    fun approvingWithNothingSelectedIsRefused() {
        val hw = open(HomeworkDetailActivity::class.java, "HOMEWORK_DETAIL", "31", "MATHS10")
        waitFor { hw.names().size == 12 }
        hw.findViewById<Button>(R.id.btn_approve).performClick()
        waitFor { retryMessage() == "Select the students to approve" }
        assertTrue(api.server.homework.approved.isEmpty())
    }

    @Test
    fun aStudentsTestResultIsShown() {
        val stats = open(StoreTestStatsActivity::class.java, "STORE_TEST_STATS", "5", "T1", "7")
        waitFor { stats.findViewById<TextView>(R.id.tv_rank).text.isNotEmpty() }
        assertEquals("Rank: 3 of 25", stats.findViewById<TextView>(R.id.tv_rank).text.toString())
        assertEquals("Marks: 42.5 / 50.0", stats.findViewById<TextView>(R.id.tv_marks).text.toString())
    }

    // A failed call is shown with its message and a Retry
    private fun retryMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun parentForm(mobile: String): AddEditParentActivity {
        val form = Robolectric.buildActivity(AddEditParentActivity::class.java,
            Intent().putExtra(AddEditParentActivity.PARAM_STUDENT_ID, 201)).setup().get()
        form.findViewById<EditText>(R.id.et_name).setText("Meena Kumar")
        form.findViewById<EditText>(R.id.et_mobile).setText(mobile)
        form.findViewById<Button>(R.id.btn_save).performClick()
        return form
    }

    @Test
    fun aParentIsAddedToAStudent() {
        val form = parentForm("98765 43211")
        waitFor { form.isFinishing }
        assertEquals("9876543211", api.server.homework.parents.values.last()["mobile"])
    }

    @Test
    fun aParentWithAnInvalidPhoneIsRefused() {
        val form = parentForm("12345")
        waitFor { retryMessage() == "Enter a valid mobile number" }
        assertEquals(1, api.server.homework.parents.size)
        assertTrue(!form.isFinishing)
    }
}
