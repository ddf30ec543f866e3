package co.classplus.app.category

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.category.select.CategoryBottomSheet
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategorySelectTest {
    /**
     * Before each test the rule starts the server, points the app at it and saves the seeded
     * tutor's login. After the test it stops the server.
     */
    @get:Rule
    val api = ApiStandIn()

    // The launcher of an organisation that has not chosen its categories yet, with the sheet it opens
    private fun launch(): Pair<HomeActivity, CategoryBottomSheet> {
        // The flag is set on the server's organisation before the launcher is built, so the
        // organisation the launcher loads already carries it.
        api.store.org.toShowCategorySelection = 1
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // The organisation arrives on another thread, so the sheet is looked up by its tag until
        // it has been added.
        waitFor { home.supportFragmentManager.findFragmentByTag("CategoryBottomSheet") != null }
        return home to home.supportFragmentManager.findFragmentByTag("CategoryBottomSheet") as CategoryBottomSheet
    }

    private fun CategoryBottomSheet.chips(): List<TextView> {
        val list = requireView().findViewById<RecyclerView>(R.id.rvCategories)
        // Rows become children only once the list is measured and laid out. The 1000 by 2000 box
        // holds every row these tests expect.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.tvName) }
    }

    /**
     * first throws if no chip has that text, so a missing category fails the test at this call.
     */
    private fun CategoryBottomSheet.chip(name: String) = chips().first { it.text == name }

    private fun CategoryBottomSheet.apply() = requireView().findViewById<Button>(R.id.btn_apply_filter)

    @Test
    fun categoriesAndSubCategoriesAreChosenSavedAndTheirLinkOpened() {
        val (home, sheet) = launch()
        waitFor { sheet.chips().map { it.text.toString() } == listOf("School", "Languages") }
        assertEquals("What do you teach?", sheet.requireView().findViewById<TextView>(R.id.title).text.toString())
        sheet.chip("School").performClick()
        sheet.chip("Languages").performClick()
        // With categories picked, the button reads Next, and its click loads the subcategories of
        // the picked categories instead of saving.
        assertEquals("Next", sheet.apply().text.toString())
        sheet.apply().performClick()
        waitFor { sheet.chips().map { it.text.toString() } == listOf("Class 10", "Class 12") }
        sheet.chip("Class 12").performClick()
        sheet.apply().performClick()
        waitFor { ShadowToast.showedToast("Categories saved") }
        // The ids are compared as a set, so the order in which the server recorded them does not
        // matter.
        assertEquals(setOf(2, 12), api.server.resources.orgCategoryIds.toSet())
        // The server clears the flag once the choice is saved.
        assertEquals(0, api.store.org.toShowCategorySelection)
        // After the save, the launcher starts the folder screen for folder 501.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(FolderDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(501, opened.getIntExtra("PARAM_FOLDER_ID", -1))
    }

    @Test
    fun aChoiceThatCouldNotBeSavedIsSaid() {
        val (_, sheet) = launch()
        waitFor { sheet.chips().size == 2 }
        sheet.chip("Languages").performClick()
        // With the server stopped, the save call cannot connect, and the sheet reports this as its
        // generic toast.
        api.server.stop()
        sheet.apply().performClick()
        waitFor { ShadowToast.showedToast("Something went wrong. Please try again.") }
    }

    @Test
    fun nothingChosenIsNotSaved() {
        val (_, sheet) = launch()
        waitFor { sheet.chips().size == 2 }
        sheet.apply().performClick()
        // No call is made when nothing is picked, so the toast is read at once, nothing reaches
        // the server and the sheet stays open.
        assertEquals("Please select at least one category", ShadowToast.getTextOfLatestToast())
        assertEquals(0, api.server.resources.orgCategoryIds.size)
        assertEquals(View.VISIBLE, sheet.requireView().visibility)
    }

    @Test
    fun aSubCategoryIsPickedFromTheServersListAndSaved() {
        // In this link, paramOne is the path the list is fetched from and paramTwo the path the
        // choice is saved to.
        val link = """{"screen":"SHOW_CATEGORIES","paramOne":"v2/course/categoryList/get?level=2","paramTwo":"v2/course/categoryList/update"}"""
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("PARAM_DEEPLINK", link)).setup().get()
        // The view is awaited as well, because the fragment can be added before its view exists.
        waitFor { home.supportFragmentManager.findFragmentByTag("CategoriesBottomSheet")?.view != null }
        val sheet = home.supportFragmentManager.findFragmentByTag("CategoriesBottomSheet")!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_categories)
        fun rows(): List<TextView> { list.measure(0, 0); list.layout(0, 0, 1000, 2000); return (0 until list.childCount).map { list.getChildAt(it) as TextView } }
        waitFor { rows().map { it.text.toString() } == listOf("Class 10", "Class 12") }
        // nothing picked: nothing is saved
        sheet.requireView().findViewById<View>(R.id.btn_save).performClick()
        // Picks the second row, "Class 12".
        rows()[1].performClick()
        sheet.requireView().findViewById<View>(R.id.btn_save).performClick()
        // The sheet is removed only after the save succeeds, and the server then holds id 12.
        waitFor { home.supportFragmentManager.findFragmentByTag("CategoriesBottomSheet") == null }
        assertEquals(12, api.server.resources.chosenCategoryId)
    }
}
