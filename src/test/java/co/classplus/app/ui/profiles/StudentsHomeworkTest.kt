/*
 * Robolectric tests of the homework approval page, a student's test results, the parent form and a
 * student's profile with its tabs, photo sheet and performance filters, all run against the
 * ApiStandIn rule's server and store. Most screens are reached through open, which starts the
 * launcher with a deeplink, waits for the organisation to load and builds whatever activity the
 * launcher started. Lists are read through rows, which lays a RecyclerView out tall enough to
 * attach its rows as views. Failures are read from the last shown alert. Each test ends on the
 * server's records: approved ids, parents, profiles or uploads.
 */
package co.classplus.app.ui.profiles

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.attestation.AppConstants
import app.data.repository.PreferencesHelper
import app.ui.shared.pager.TabPagerAdapter
import app.ui.student.performance.filter.StudentPerformanceFragment
import app.ui.userprofile.UserProfileFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.pickedContent
import co.classplus.app.ui.common.userprofile.UserProfileActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.retryUntil
import co.classplus.app.shownAlerts
import co.classplus.app.waitFor
import com.google.android.material.tabs.TabLayout
import droidninja.filepicker.FilePickerActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StudentsHomeworkTest {
    @get:Rule
    val api = ApiStandIn()

    // The screen a launcher deeplink opens, once the launcher has loaded the organisation
    private fun <T : Activity> open(type: Class<T>, screen: String, one: String, two: String = "", three: String = ""): T {
        // The deeplink is a JSON object of the screen name and three params, with the second and
        // third defaulting when a screen needs fewer.
        val link = """{"screen":"$screen","paramOne":"$one","paramTwo":"$two","paramThree":"$three"}"""
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("PARAM_DEEPLINK", link)).setup().get()
        waitFor { home.supportActionBar?.title == "Sunrise Coaching" }
        // The launcher routes the deeplink by starting an activity; the assert fails at once,
        // naming the started class, if it went to another screen.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    // A list's rows, laid out
    private fun RecyclerView.rows(): List<View> {
        // A height of 100000 gives every row room, so childCount counts all of them; laying the
        // list out this way can also make a paging list ask for its next page.
        measure(0, 0); layout(0, 0, 1000, 100000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun HomeworkDetailActivity.names() = findViewById<RecyclerView>(R.id.rv_students).rows().map { it.text(R.id.tv_name) }

    @Test
    fun aHomeworkPagesSearchesFiltersAndApprovesItsStudents() {
        // The homework page opens with 31 and MATHS10 as its first two params, and it shows the
        // batch code as passed.
        val hw = open(HomeworkDetailActivity::class.java, "HOMEWORK_DETAIL", "31", "MATHS10")
        // The default filter's first load shows 12 students.
        waitFor { hw.names().size == 12 }
        assertEquals("Student 02", hw.names().first())
        assertEquals("MATHS10", hw.findViewById<TextView>(R.id.tv_batch_code).text.toString())
        // all the batch's students, a page of 20 then the rest
        hw.findViewById<RecyclerView>(R.id.rv_filter).apply { measure(0, 0); layout(0, 0, 1000, 200) }.getChildAt(1).performClick()
        // The whole batch arrives in pages: 20 come first, and scrolling to the end fetches the
        // last 5, for 25.
        waitFor { hw.names().size >= 20 }
        hw.findViewById<RecyclerView>(R.id.rv_students).scrollBy(0, 100000)
        waitFor { hw.names().size == 25 }
        // The search narrows the 25 students to 10.
        hw.findViewById<EditText>(R.id.et_search).setText("student 1")
        waitFor { hw.names().size == 10 }
        hw.findViewById<CheckBox>(R.id.cb_select_all).performClick()
        hw.findViewById<CheckBox>(R.id.cb_send_sms).isChecked = true
        hw.findViewById<Button>(R.id.btn_approve).performClick()
        waitFor { ShadowToast.showedToast("Approved") }
        // The server records the ids it was asked to approve; (2..24 step 2) is the twelve even
        // ids 2, 4, … 24.
        assertEquals((2..24 step 2).toList(), api.server.homework.approved)
    }

    @Test
    fun approvingWithNothingSelectedIsRefused() {
        val hw = open(HomeworkDetailActivity::class.java, "HOMEWORK_DETAIL", "31", "MATHS10")
        waitFor { hw.names().size == 12 }
        // Nothing is selected, so approving shows an alert and the server gets no call.
        hw.findViewById<Button>(R.id.btn_approve).performClick()
        waitFor { retryMessage() == "Select the students to approve" }
        assertTrue(api.server.homework.approved.isEmpty())
    }

    @Test
    fun aStudentsTestResultIsShownForTheCourseAndContentAsked() {
        // Opens the stats screen with course, test and content as the three params, then waits for
        // either a rank or a failure alert, so a refused request also returns instead of timing
        // out.
        fun stats(course: String, test: String, content: String) = open(StoreTestStatsActivity::class.java, "STORE_TEST_STATS", course, test, content)
            .also { waitFor { it.findViewById<TextView>(R.id.tv_rank).text.isNotEmpty() || retryMessage() != null } }
        val algebra = stats("5", "T1", "7")
        assertEquals("Rank: 3 of 25", algebra.findViewById<TextView>(R.id.tv_rank).text.toString())
        assertEquals("Marks: 42.5 / 50.0", algebra.findViewById<TextView>(R.id.tv_marks).text.toString())
        // the live tab's quiz of batch 11
        assertEquals("Rank: 1 of 12", stats("11", "T704", "704").findViewById<TextView>(R.id.tv_rank).text.toString())
        // the same test asked for another course
        assertEquals("", stats("6", "T1", "7").findViewById<TextView>(R.id.tv_rank).text.toString())
        // Asked under another course, the same test and content are refused with this alert, which
        // is why the rank above stayed blank.
        assertEquals("No such test", retryMessage())
    }

    // A failed call is shown with its message and a Retry
    private fun retryMessage() = shownAlerts().lastOrNull()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Fills in and saves the parent form for student 201, then returns at once; callers wait for
     * the form to finish or for an alert.
     */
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
        // The space typed in the mobile number is dropped: 98765 43211 is stored as the 10 digits
        // 9876543211.
        assertEquals("9876543211", api.server.homework.parents.values.last()["mobile"])
    }

    @Test
    fun aParentWithAnInvalidPhoneIsRefused() {
        val form = parentForm("12345")
        waitFor { retryMessage() == "Enter a valid mobile number" }
        // The seeded parent is still the only record, so the refused save added nothing.
        assertEquals(1, api.server.homework.parents.size)
        assertTrue(!form.isFinishing)
    }

    /**
     * Runs the work queued on the main looper, such as fragment transactions and posted dialogs,
     * before the next step reads views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Student 201's profile, opened from the launcher, once its tabs are up
    private fun profile(): UserProfileActivity {
        val profile = open(UserProfileActivity::class.java, "USER_PROFILE", "201")
        waitFor { profile.findViewById<TabLayout>(R.id.profileTabs).tabCount == 5 }
        return profile
    }

    // A tab's list, once it shows rows
    private fun UserProfileActivity.tab(index: Int): RecyclerView {
        val pager = findViewById<ViewPager>(R.id.viewPagerProfileTabs)
        pager.currentItem = index
        // Reads the list from the fragment that TabPagerAdapter returns for the index; requireView
        // throws if that fragment has no view yet.
        val list = (pager.adapter as app.ui.shared.pager.TabPagerAdapter).getItem(index).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.rows().isNotEmpty() }
        return list
    }

    // A file kept in a folder of the device's shared storage
    private fun stored(folder: String, name: String, bytes: ByteArray) =
        File(File(Environment.getExternalStorageDirectory(), folder).apply { mkdirs() }, name).apply { writeBytes(bytes) }

    // Ticks the named file on the picker's screen that this screen opened, confirms, and hands the picker's answer back
    private fun Activity.pick(name: String) {
        val request = shadowOf(this).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(FilePickerActivity::class.java, request.intent).setup().get()
        val list = picker.findViewById<ListView>(android.R.id.list)
        // This is the index of the row for the named file; first throws NoSuchElementException if
        // the picker does not list it.
        val row = (0 until list.adapter.count).first { list.adapter.getItem(it) == name }
        // A fresh row view is made for the click, because the ListView is never laid out here.
        list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
        picker.findViewById<Button>(android.R.id.button1).performClick()
        // The picker's result code and intent reach this screen under the original request.
        shadowOf(this).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /**
     * The picture button opens a sheet tagged options in the profile fragment's child fragment
     * manager; idle commits it, and its root holds one TextView per option, matched by exact text.
     */
    private fun UserProfileActivity.photoOption(text: String) {
        findViewById<View>(R.id.ediProfilePicture).performClick()
        idle()
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as UserProfileFragment
        val sheet = (fragment.childFragmentManager.findFragmentByTag("options") as DialogFragment).requireView() as ViewGroup
        (0 until sheet.childCount).map { sheet.getChildAt(it) as TextView }.first { it.text == text }.performClick()
    }

    @Test
    fun aProfilesEditButtonOpensTheFormAndAPhotoTooLargeIsRefusedAndOneIsUploadedAndDeleted() {
        val profile = profile()
        assertEquals("Asha Kumar", profile.findViewById<TextView>(R.id.userName).text.toString())
        // the edit button of the batches tab, the first shown
        profile.findViewById<View>(R.id.fabUserProfile).performClick()
        val form = shadowOf(profile).nextStartedActivity
        assertEquals(AddEditParentActivity::class.java.name, form.component!!.className)
        assertEquals(201, form.getIntExtra(AddEditParentActivity.PARAM_USER_ID, -1))
        // 10 × 1024 × 1024 + 1 = 10485761 bytes is one byte over 10 MB, so this file is refused;
        // the second file is three bytes.
        stored(Environment.DIRECTORY_PICTURES, "big.jpg", ByteArray(10 * 1024 * 1024 + 1))
        stored(Environment.DIRECTORY_PICTURES, "me.jpg", byteArrayOf(1, 2, 3))
        // Storage and camera are granted up front, so the upload option meets no permission step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        profile.photoOption("Upload photo")
        profile.pick("big.jpg")
        waitFor { ShadowToast.showedToast("The photo should be up to 10 MB") }
        // The refusal comes before any upload starts, so no progress dialog is left showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })
        profile.photoOption("Upload photo")
        profile.pick("me.jpg")
        waitFor { ShadowToast.showedToast("Profile photo updated") }
        val url = api.server.homework.profiles[201]!!["imageUrl"]!!
        // The stored image URL ends with the upload's key, so its last path segment finds the kept
        // bytes, which must be the picked file's three bytes.
        assertArrayEquals(byteArrayOf(1, 2, 3), api.server.homework.uploads.uploads[url.substringAfterLast('/')])
        // one that the picker hands back by a content Uri
        profile.photoOption("Upload photo")
        // Replies as the picker would, with a content Uri made by pickedContent, and skips the
        // picker's screen.
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("SELECTED_PHOTOS", arrayListOf(pickedContent("face.jpg", byteArrayOf(4, 5)))))
        waitFor { api.server.homework.profiles[201]!!["imageUrl"] != url }
        assertArrayEquals(byteArrayOf(4, 5), api.server.homework.uploads.uploads[api.server.homework.profiles[201]!!["imageUrl"]!!.substringAfterLast('/')])
        profile.photoOption("Delete photo")
        waitFor { ShadowToast.showedToast("Profile photo removed") }
        assertEquals("", api.server.homework.profiles[201]!!["imageUrl"])
    }

    @Test
    fun thePhotoSheetLeftOpenOnARotationClosesAndOpensAgain() {
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra(UserProfileActivity.PARAM_USER_ID, 201)).setup()
        // Looked up again on each call, because recreate brings a new activity and a new fragment.
        fun fragment() = screen.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as UserProfileFragment
        screen.get().findViewById<View>(R.id.ediProfilePicture).performClick()
        idle()
        screen.recreate()
        idle()
        // After the rotation no sheet remains, so the sheet that was left open was not restored.
        assertEquals(null, fragment().childFragmentManager.findFragmentByTag("options"))
        screen.get().findViewById<View>(R.id.ediProfilePicture).performClick()
        idle()
        // Opening the sheet again still works, and Upload photo is its first option.
        assertEquals("Upload photo", ((fragment().childFragmentManager.findFragmentByTag("options") as DialogFragment).requireView() as ViewGroup).getChildAt(0).let { (it as TextView).text })
    }

    @Test
    fun aProfilesInfoSectionExpandsAndInEditModeAParentIsEditedAndRemoved() {
        val profile = profile()
        val info = profile.tab(1)
        fun section() = info.rows().single()
        fun parents() = section().findViewById<RecyclerView>(R.id.recyclerView).rows()
        assertEquals("Parents", section().text(R.id.sectionName))
        // The header click expands the section and the edit layout turns on edit mode; each change
        // needs idle before it is laid out.
        section().findViewById<View>(R.id.layout_header).performClick()
        idle()
        section().findViewById<View>(R.id.editLayout).performClick()
        idle()
        // In edit mode the list shows the one parent and then an add row, whose value is blank.
        assertEquals(listOf("Ravi Kumar", ""), parents().map { it.text(R.id.tv_value) })
        assertEquals("Add parent", parents()[1].text(R.id.tv_key))
        // the parent's edit: a bad mobile is refused and changes nothing, a good one is sent with the country code
        parents()[0].findViewById<View>(R.id.iv_edit_item).performClick()
        val request = shadowOf(profile).nextStartedActivityForResult
        val form = Robolectric.buildActivity(AddEditParentActivity::class.java, request.intent).setup().get()
        form.findViewById<EditText>(R.id.et_name).setText("Ravi K")
        form.findViewById<EditText>(R.id.et_mobile).setText("12345")
        form.findViewById<Button>(R.id.btn_save).performClick()
        waitFor { retryMessage() == "Enter a valid mobile number" }
        assertEquals("Ravi Kumar", api.server.homework.parents[301]!!["name"])
        form.findViewById<EditText>(R.id.et_mobile).setText("9845012345")
        form.findViewById<Button>(R.id.btn_save).performClick()
        waitFor { form.isFinishing }
        // The valid 10-digit mobile 9845012345 is stored with 91 in front, as 919845012345; the
        // email, which is not on the form, is kept.
        assertEquals(mapOf("name" to "Ravi K", "mobile" to "919845012345", "email" to "ravi@example.com"), api.server.homework.parents[301])
        // The form's result goes back with no data intent; the section reloads and shows the new
        // name.
        shadowOf(profile).receiveResult(request.intent, shadowOf(form).resultCode, null)
        waitFor { parents()[0].text(R.id.tv_value) == "Ravi K" }
        parents()[0].findViewById<View>(R.id.iv_remove).performClick()
        // Removing the parent leaves only the add row, and the server holds no parents.
        waitFor { section().findViewById<RecyclerView>(R.id.recyclerView).rows().size == 1 }
        assertTrue(api.server.homework.parents.isEmpty())
    }

    @Test
    fun aProfilesTabsShowBatchProgressCoursesAndDateFilteredAssignments() {
        val profile = profile()
        // Tab 0 lists batches with their progress, tab 2 courses, and tab 3 assignments under a
        // header row that counts them.
        assertEquals(listOf("Class 10 Maths: 90%"), profile.tab(0).rows().map { it.text(R.id.tv_title) + ": " + it.text(R.id.tv_detail) })
        assertEquals(listOf("Algebra crash course"), profile.tab(2).rows().map { it.text(R.id.tv_title) })
        val assignments = profile.tab(3)
        assertEquals("3 assignments", assignments.rows()[0].text(R.id.tvAssignmentText))
        assertEquals(listOf("Homework 41", "Homework 42", "Homework 43"), assignments.rows().drop(1).map { it.text(R.id.tvAssignmentName) })
        // The header's filter opens a list dialog; its first item cuts the count from 3 to 1,
        // turns on the dot and leaves only the first homework.
        assignments.rows()[0].findViewById<View>(R.id.ll_filter).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.adapter.getView(0, null, it), 0, 0) }
        waitFor { assignments.rows()[0].text(R.id.tvAssignmentText) == "1 assignments" }
        assertEquals(View.VISIBLE, assignments.rows()[0].findViewById<View>(R.id.iv_dot).visibility)
        assertEquals("Homework 41", assignments.rows()[1].text(R.id.tvAssignmentName))
    }

    @Test
    fun aFailedProfileLoadIsRetried() {
        // With the server stopped, the first profile load fails with an alert; after the restart,
        // retryUntil is given the check that the profile name has loaded.
        api.server.stop()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra(UserProfileActivity.PARAM_USER_ID, 201)).setup().get()
        waitFor { shownAlerts().isNotEmpty() }
        api.restart()
        retryUntil { profile.findViewById<TextView>(R.id.userName).text.toString() == "Asha Kumar" }
    }

    private fun homework(): HomeworkDetailActivity {
        val hw = open(HomeworkDetailActivity::class.java, "HOMEWORK_DETAIL", "31", "MATHS10")
        waitFor { hw.names().size == 12 }
        return hw
    }

    @Test
    fun theHomeworkStatusFilterIsSingleSelect() {
        val hw = homework()
        val filters = hw.findViewById<RecyclerView>(R.id.rv_filter)
        fun checked() = filters.rows().map { it.findViewById<RadioButton>(R.id.rb_item).isChecked }
        // The first status starts checked, and picking either status unchecks the other.
        assertEquals(listOf(true, false), checked())
        filters.rows()[1].performClick()
        // the laid-out list pages on to all 25 students; waiting for them leaves no answer in flight
        waitFor { hw.names().size == 25 }
        assertEquals(listOf(false, true), checked())
        filters.rows()[0].performClick()
        waitFor { hw.names().size == 12 }
        assertEquals(listOf(true, false), checked())
    }

    @Test
    fun selectAllIsUntickedWhenAClearedSearchShowsUnselectedStudents() {
        val hw = homework()
        val search = hw.findViewById<EditText>(R.id.et_search)
        val selectAll = hw.findViewById<CheckBox>(R.id.cb_select_all)
        search.setText("student 24")
        waitFor { hw.names() == listOf("Student 24") }
        hw.findViewById<RecyclerView>(R.id.rv_students).rows()[0].performClick()
        // With every shown student selected, select all ticks itself; clearing the search brings
        // back 11 unselected students and unticks it.
        assertTrue(selectAll.isChecked)
        search.setText("")
        waitFor { hw.names().size == 12 }
        assertFalse(selectAll.isChecked)
        hw.findViewById<Button>(R.id.btn_approve).performClick()
        waitFor { ShadowToast.showedToast("Approved") }
        assertEquals(listOf(24), api.server.homework.approved)
    }

    @Test
    fun anOrganisationWithoutAnAttachmentLimitShowsNone() {
        // Set in the store before the page opens, so the loaded organisation has a limit of 0 and
        // the limit label stays blank.
        api.store.org.attachmentLimit = 0
        assertEquals("", homework().findViewById<View>(R.id.attachments_container).text(R.id.tv_limit))
    }

    @Test
    fun aHomeworkAttachmentIsPickedAfterStoragePermission() {
        val hw = homework()
        val attachments = hw.findViewById<View>(R.id.attachments_container)
        assertEquals("MATHS10", attachments.text(R.id.tv_batch_code))
        assertEquals("Up to 3 files", attachments.text(R.id.tv_limit))
        val file = stored(Environment.DIRECTORY_DOCUMENTS, "notes.pdf", "notes".toByteArray())
        // The add button first shows a dialog whose positive button leads to the storage
        // permission request, which the shadow records.
        attachments.findViewById<View>(R.id.btn_add_attachment).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val request = shadowOf(hw).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Robolectric does not answer permission requests, so the grant is set on the application
        // and the result is delivered to the activity by hand.
        hw.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        hw.pick("notes.pdf")
        assertEquals(Uri.fromFile(file).toString(), attachments.text(R.id.tv_link))
        assertEquals(file.absolutePath, attachments.text(R.id.tv_path))
    }

    // The test list of a sub-tab (0 batch tests, 1 course tests) of student 201's performance tab, no filter applied before
    private fun performance(subTab: Int, profile: () -> UserProfileActivity = ::profile): RecyclerView {
        // checkedTimeRadio is set on the class, not on a fragment, so an earlier choice would
        // outlive its fragment; setting it to 0 gives each list an unfiltered start.
        StudentPerformanceFragment.checkedTimeRadio = 0
        // By default the profile opens through the launcher; a caller may pass another way to open
        // the screen.
        val pager = profile().findViewById<ViewPager>(R.id.viewPagerProfileTabs).apply { currentItem = 4 }
        idle()
        val tests = (pager.adapter as TabPagerAdapter).getItem(4).requireView().findViewById<ViewPager>(R.id.view_pager_performance)
        tests.currentItem = subTab
        idle()
        // rows without their change animations (a changed header would show twice)
        return (tests.adapter as TabPagerAdapter).getItem(subTab).requireView().findViewById<RecyclerView>(R.id.recyclerView).apply { itemAnimator = null }
    }

    private fun RecyclerView.tests() = rows().drop(1).map { it.text(R.id.tv_title) }

    // Opens the list's filter sheet, lets pick run on it and applies it
    private fun RecyclerView.filter(pick: (android.app.Dialog) -> Unit) {
        // The header's filter opens a dialog; pick sets its choices, and apply closes it with them
        // in force.
        rows()[0].findViewById<View>(R.id.ll_filter).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        pick(sheet)
        sheet.findViewById<Button>(R.id.btn_apply_payment_filter).performClick()
    }

    @Test
    fun aTestTypeTickedAndNotAppliedIsDroppedWhenTheFilterSheetCloses() {
        val tests = performance(0)
        waitFor { tests.tests().size == 5 }
        tests.rows()[0].findViewById<View>(R.id.ll_filter).performClick()
        idle()
        // The online box is ticked and the sheet dismissed without apply; reopening it through
        // filter must show the box clear, so the unapplied tick was dropped.
        ShadowDialog.getLatestDialog().apply { findViewById<CheckBox>(R.id.chk_onlinetest).performClick() }.dismiss()
        idle()
        tests.filter { sheet -> assertFalse(sheet.findViewById<CheckBox>(R.id.chk_onlinetest).isChecked) }
    }

    @Test
    fun aStudentsTestsAreFilteredByDateTypeBatchAndCourseAndATestOpensItsSolution() {
        val tests = performance(0)
        waitFor { tests.tests().size == 5 }
        assertEquals("5 batch tests", tests.rows()[0].text(R.id.tvAssignmentText))
        // Row 5 is the fifth test, because row 0 is the header.
        tests.rows()[5].performClick() // an offline test has no solution
        // Starts from any context are recorded on the application's shadow, so null means nothing
        // was opened.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // The sheet gets the second date choice and the online type, then its one listed batch is
        // picked, which it counts as 1 selected.
        tests.filter { sheet ->
            sheet.findViewById<RadioButton>(R.id.radio_btn_two).performClick()
            sheet.findViewById<CheckBox>(R.id.chk_onlinetest).performClick()
            val batches = sheet.findViewById<RecyclerView>(R.id.rv_Batches)
            waitFor { batches.rows().size == 1 }
            batches.rows()[0].performClick()
            assertEquals("1 selected", sheet.findViewById<TextView>(R.id.tv_batches_count).text.toString())
        }
        waitFor { tests.tests() == listOf("Algebra test") }
        assertEquals(View.VISIBLE, tests.rows()[0].findViewById<View>(R.id.iv_dot).visibility)
        tests.rows()[1].performClick()
        val solution = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CMSWebviewActivity::class.java.name, solution.component!!.className)
        // The solution opens in the web screen, with its URL passed as PARAM_CMS_URL.
        assertEquals("https://tests.example.com/solutions/61", solution.getStringExtra("PARAM_CMS_URL"))
        // the course tests of one course
        val courseTests = performance(1)
        // The course sub-tab lists two tests, and filtering by its one course leaves one.
        waitFor { courseTests.tests() == listOf("Algebra practice", "Old course quiz") }
        courseTests.filter { sheet ->
            val courses = sheet.findViewById<RecyclerView>(R.id.rv_courses)
            waitFor { courses.rows().size == 1 }
            courses.rows()[0].performClick()
        }
        waitFor { courseTests.tests() == listOf("Algebra practice") }
    }

    @Test
    fun aStudentWithoutTestsShowsTheEmptyStateOfTheViewersRole() {
        // With no tests on the server, the performance list shows its empty view.
        api.server.homework.performance.tests.clear()
        fun emptyTitle(profile: () -> UserProfileActivity = ::profile): String {
            // The list's parent page holds both the empty view and its title.
            val page = performance(0, profile).parent as View
            waitFor { page.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
            return page.text(R.id.empty_title_text)
        }
        assertEquals("Asha Kumar has not attempted any test yet", emptyTitle())
        // a parent (the launcher would log the seeded tutor in again)
        PreferencesHelper(RuntimeEnvironment.getApplication()).userType = AppConstants.UserType.PARENT.value
        // With the stored user type switched to PARENT, the same empty state is worded for a
        // parent.
        assertEquals("Your ward hasn't attempted any test yet", emptyTitle {
            Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra(UserProfileActivity.PARAM_USER_ID, 201)).setup().get()
                .also { profile -> waitFor { profile.findViewById<TabLayout>(R.id.profileTabs).tabCount == 5 } }
        })
    }
}
