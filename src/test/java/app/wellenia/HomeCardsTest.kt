/*
 * Checks the launcher's home tab feed. Each card type from HomeCardsRoutes except the safety-net
 * card is shown with its own heading, a card that fails is retried alone, and the category card's
 * two sheets save the picks and reload the feed. Rows are read only after the looper's clock has
 * moved on, while sheet lists are measured and laid out by hand. The server's per-type load counts
 * tell the tests which queries ran.
 */
package app.wellenia

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.HomeCardsRoutes
import app.wellenia.fragment.WelleNiaFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.ClassplusApplication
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {
    @get:Rule
    val api = ApiStandIn()

    // The launcher's first tab, the home cards, once the feed has come
    private fun openHome(): Pair<HomeActivity, RecyclerView> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        waitFor { home.supportFragmentManager.fragments.any { it is WelleNiaFragment && it.view != null } }
        val cards = home.supportFragmentManager.fragments.filterIsInstance<WelleNiaFragment>().first().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (cards.adapter?.itemCount ?: 0) > 0 }
        return home to cards
    }

    // The list's rows as laid out: frames are drawn as the looper's clock moves on
    private fun RecyclerView.card(position: Int): View? {
        // Advancing the clock by 20 ms runs the posted frame work, so a row that was scrolled to
        // has a holder by the time it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return findViewHolderForAdapterPosition(position)?.itemView
    }

    /**
     * The expected heading comes from the same data the route serves, so no heading text is
     * written into the test.
     */
    private fun heading(type: String) = HomeCardsRoutes.data(type)["heading"]

    @Test
    fun theHomeTabShowsEachCardTypeLoadedByItsOwnQueryAndItsDeeplinksOpenThroughTheLauncher() {
        val (home, cards) = openHome()
        // The safety-net card adds no row, so it is removed before the row count and the
        // per-position checks.
        val types = HomeCardsRoutes.TYPES - "SAFETY_NET_CARD"
        assertEquals(types.size, cards.adapter!!.itemCount)
        types.forEachIndexed { position, type ->
            cards.scrollToPosition(position)
            waitFor { cards.card(position)?.findViewById<TextView>(R.id.tv_heading)?.text == heading(type) }
        }
        // the safety-net card is not shown: its data goes to the attestation
        assertEquals("nonce-1", ClassplusApplication.instance.safetyNetResponse?.nonce)

        cards.scrollToPosition(0)
        waitFor { cards.card(0) != null }
        // Card 0's see-all link goes through the launcher, which starts an activity with the
        // deeplink in PARAM_DEEPLINK.
        cards.card(0)!!.findViewById<View>(R.id.ll_see_all).performClick()
        val seeAll = shadowOf(home).nextStartedActivity
        assertTrue(seeAll.getStringExtra("PARAM_DEEPLINK")!!.contains("SCREEN_STORE_LISTING"))
    }

    @Test
    fun aCardThatFailsShowsItsErrorAndIsRetriedAloneByItsType() {
        // TEXT_LIST fails on its first load only, and as the first card its error shows at
        // position 0.
        api.server.homeCards.failOnce.add("TEXT_LIST")
        val (_, cards) = openHome()
        waitFor { cards.card(0)?.findViewById<View>(R.id.ll_card_error)?.visibility == View.VISIBLE }
        // One load of the banner carousel shows that the failed card did not stop the other cards
        // from loading.
        waitFor { api.server.homeCards.loads["BANNER_CAROUSEL"] == 1 }

        cards.card(0)!!.findViewById<View>(R.id.btn_card_retry).performClick()
        waitFor { cards.card(0)?.findViewById<TextView>(R.id.tv_heading)?.text == heading("TEXT_LIST") }
        assertEquals(View.GONE, cards.card(0)!!.findViewById<View>(R.id.ll_card_error).visibility)
        // Two loads of TEXT_LIST (the failure and the retry) with still one of BANNER_CAROUSEL
        // show that the retry reloads only its own type.
        assertEquals(2, api.server.homeCards.loads["TEXT_LIST"])
        assertEquals(1, api.server.homeCards.loads["BANNER_CAROUSEL"])
    }

    // A sheet that the feed shows, with its rows as laid out
    private fun WelleNiaFragment.sheet(tag: String): Pair<View, List<TextView>>? {
        val view = childFragmentManager.findFragmentByTag(tag)?.view ?: return null
        val list = view.findViewById<RecyclerView>(R.id.rv_categories)
        // The sheet's list is not laid out by the looper here, so measuring it and laying it out
        // at 1000 by 2000 creates the children that are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return view to (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    @Test
    fun theCategoryCardOpensTheCategorySheetAndItsItemTheSubCategorySheetWhosePickIsSavedAndReloadsTheFeed() {
        val (home, cards) = openHome()
        val feed = home.supportFragmentManager.fragments.filterIsInstance<WelleNiaFragment>().first()
        // The category card is the last one in the list.
        val position = cards.adapter!!.itemCount - 1
        // the card scrolled to (the cards above it change their height as they load)
        val card = { waitFor { cards.scrollToPosition(position); cards.card(position)?.findViewById<TextView>(R.id.tv_heading)?.text == heading("CAROUSEL_CATEGORIES_CARD") }; cards.card(position)!! }

        // its link: the categories, one picked and saved
        card().findViewById<View>(R.id.ll_see_all).performClick()
        waitFor { feed.sheet("CategoriesBottomSheet")?.second?.map { it.text.toString() } == listOf("School", "Languages") }
        // Picks the second category, Languages, whose save must send id 2 to the server.
        feed.sheet("CategoriesBottomSheet")!!.second[1].performClick()
        feed.sheet("CategoriesBottomSheet")!!.first.findViewById<View>(R.id.btn_save).performClick()
        waitFor { api.server.resources.chosenCategoryId == 2 }

        // its item: the sub-categories; the pick is saved and the feed loads again
        val feedLoads = api.server.homeCards.loads["SCREEN_HOME"]!!
        // The feed's load count is taken before the item click, so the reload shows as exactly one
        // more load.
        card().findViewById<LinearLayout>(R.id.ll_items).getChildAt(0).performClick()
        waitFor { feed.sheet("SubCategoriesBottomSheet")?.second?.map { it.text.toString() } == listOf("Class 10", "Class 12") }
        // Picks Class 12, so the saved sub-category ids must be exactly [12].
        feed.sheet("SubCategoriesBottomSheet")!!.second[1].performClick()
        feed.sheet("SubCategoriesBottomSheet")!!.first.findViewById<View>(R.id.btn_save).performClick()
        waitFor { api.server.homeCards.subCategoryIds == listOf(12) && api.server.homeCards.loads["SCREEN_HOME"] == feedLoads + 1 }
    }
}
