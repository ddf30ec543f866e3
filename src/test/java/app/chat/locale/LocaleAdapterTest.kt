/*
 * Checks two RecyclerView adapters without any activity. For LocaleAdapter it checks diffing by
 * language code, binding and the click callback; for SmsInfoAdapter, the binding of plain strings.
 */
package app.chat.locale

import android.widget.FrameLayout
import android.widget.TextView
import co.classplus.app.R
import co.classplus.app.data.model.LocaleModel
import e.a.a.u.c.notifysms.SmsInfoAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LocaleAdapterTest {

    /**
     * Only a parent for createViewHolder, so item layouts can be inflated with no screen.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    @Test
    fun localesAreDiffedByCodeAndShownAndClicked() {
        // Items match on code alone, while contents compare the whole model. A new display name
        // counts as an update of the same item, and a new code counts as a different item.
        val diff = LocaleDiffCallback()
        assertTrue(diff.areItemsTheSame(LocaleModel("hi", "Hindi"), LocaleModel("hi", "हिन्दी")))
        assertFalse(diff.areContentsTheSame(LocaleModel("hi", "Hindi"), LocaleModel("hi", "हिन्दी")))
        assertFalse(diff.areItemsTheSame(LocaleModel("hi", "Hindi"), LocaleModel("en", "Hindi")))

        var clicked: LocaleModel? = null
        val adapter = LocaleAdapter { clicked = it }
        adapter.submitList(listOf(LocaleModel("en", "English"), LocaleModel("hi", "Hindi")))
        // Runs any main-looper work left by submitList before the count is read.
        ShadowLooper.idleMainLooper()
        assertEquals(2, adapter.itemCount)
        val holder = adapter.createViewHolder(parent, 0)
        // Binding position 1 puts the second locale in the holder, so its click must report code
        // hi.
        adapter.bindViewHolder(holder, 1)
        assertEquals("Hindi", holder.binding.tvLanguage.text.toString())
        holder.itemView.performClick()
        assertEquals("hi", clicked!!.getLanguageCode())
    }

    @Test
    fun smsInfoLinesAreShown() {
        val adapter = SmsInfoAdapter(listOf("Line one", "Line two"))
        val holder = adapter.createViewHolder(parent, 0)
        adapter.bindViewHolder(holder, 1)
        assertEquals(2, adapter.itemCount)
        assertEquals("Line two", holder.itemView.findViewById<TextView>(R.id.info_tv).text.toString())
    }
}
