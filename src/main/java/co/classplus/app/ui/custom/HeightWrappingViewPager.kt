package co.classplus.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** A card's pager (looked up by the cards' holder). */
class HeightWrappingViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
