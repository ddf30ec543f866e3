/*
 * Abstract RecyclerView view holder that looks up a wide set of optional views from its item
 * layout once, so subclasses for different card layouts share them and only implement bind for a
 * WelleNiaModel. Every lookup is nullable because a given layout holds only some of these ids, and
 * the helpers use safe calls, so they do nothing when a view is absent. The helpers show or hide
 * the heading, description, title, pager dots and CTA links depending on whether text or counts
 * are present, and apply an optional color string with a resource color passed as fallback.
 * See-all and view-all clicks open the CTA deeplink, and see-all also sends an analytics event,
 * logging any tracker exception instead of throwing it.
 */
package app.wellenia.fragment

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import app.attestation.AppConstants
import app.attestation.DeeplinkHandler
import app.attestation.ImageUtils
import app.attestation.Logger2
import app.data.repository.analytics.AnalyticsTracker
import app.ui.common.utils.ViewUtils
import co.classplus.app.data.model.wellenia.CTAModel
import co.classplus.app.data.model.wellenia.cards.WelleNiaModel
import co.classplus.app.ui.custom.HeightWrappingViewPager
import co.stan.infty.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import java.util.HashMap

abstract class DynamicCardViewHolder constructor(
    itemView: View,
    private val viewType: Int,
    mContext: Context
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Public so subclasses and the click handlers, which reach it through holder.context, can
     * resolve colors and open deeplinks.
     */
    val context = mContext

    /**
     * Called for each bound position; implementations fill whichever of the views below exist in
     * their layout.
     */
    abstract fun bind(model: WelleNiaModel)

    /**
     * Public and mutable; this class only gives it its starting INVALID value.
     */
    var status: Int = AppConstants.YesNo.INVALID.value
    /**
     * findViewById returns null when the id is missing from this item's layout, which is why every
     * field here is nullable and read with safe calls.
     */
    val emblemOneText: AppCompatTextView? = itemView.findViewById(R.id.emblemOneText)
    val emblemTwoText: AppCompatTextView? = itemView.findViewById(R.id.emblemTwoText)
    val subheading: AppCompatTextView? = itemView.findViewById(R.id.tv_subheading)
    val emblemLayout: LinearLayout? = itemView.findViewById(R.id.ll_emblem)
    var emblemText: AppCompatTextView? = itemView.findViewById(R.id.tv_emblem)
    val image: ImageView? = itemView.findViewById(R.id.image)
    val bgImage: ImageView? = itemView.findViewById(R.id.bgimage)
    val emblemOneIcon: ImageView? = itemView.findViewById(R.id.emblemOneIcon)
    val emblemTwoIcon: ImageView? = itemView.findViewById(R.id.emblemTwoIcon)
    val heading: AppCompatTextView? = itemView.findViewById(R.id.tv_heading)
    val headingOne: AppCompatTextView? = itemView.findViewById(R.id.tv_heading_one)
    private val seeAllLayout: LinearLayout? = itemView.findViewById(R.id.ll_see_all)
    private val seeAllText: TextView? = itemView.findViewById(R.id.tv_see_all)
    private val seeAllIcon: ImageView? = itemView.findViewById(R.id.iv_see_all)
    val headingIcon: ImageView? = itemView.findViewById(R.id.ivHeadingIcon)
    val viewPager: ViewPager? = itemView.findViewById(R.id.viewPager)
    val mediaImage: ImageView? = itemView.findViewById(R.id.img_media)
    val videoIcon: ImageView? = itemView.findViewById(R.id.videoIcon)
    val feedbackInput: EditText? = itemView.findViewById(R.id.edit_feedback_input)
    val submitFeedbackText: TextView? = itemView.findViewById(R.id.tv_submit_feedback)
    val ctaText: TextView? = itemView.findViewById(R.id.cta)
    val ctaIcon: AppCompatImageView? = itemView.findViewById(R.id.iv_cta)
    val ctaLayout: LinearLayoutCompat? = itemView.findViewById(R.id.ll_cta)
    val backgroundImage: ImageView? = itemView.findViewById(R.id.img_background)
    val contentView: View? = itemView.findViewById(R.id.content)
    val shimmerContainer: ShimmerFrameLayout? = itemView.findViewById(R.id.shimmer_view_container)
    val recyclerView: RecyclerView? = itemView.findViewById(R.id.recyclerView)
    val adjustableViewPager: HeightWrappingViewPager? = itemView.findViewById(R.id.adjustable_view_pager)
    val dotsLayout: TabLayout? = itemView.findViewById(R.id.dotsLayout)
    val dotsLayoutBold: TabLayout? = itemView.findViewById(R.id.dots_layout_bold)
    val dotsLayoutNew: TabLayout? = itemView.findViewById(R.id.dots_layout_new)
    private val titleText: TextView? = itemView.findViewById(R.id.title)
    val viewAllText: TextView? = itemView.findViewById(R.id.viewAll)
    val descriptionText: TextView? = itemView.findViewById(R.id.description)
    val emblemIcon: ImageView? = itemView.findViewById(R.id.img_emblem_icon)
    val leftArrow: ImageView? = itemView.findViewById(R.id.tv_left_arrow)
    val rightArrow: ImageView? = itemView.findViewById(R.id.tv_right_arrow)
    val facultyNotAddedText: TextView? = itemView.findViewById(R.id.faculty_not_added_tv)
    val clBackground: ImageView? = itemView.findViewById(R.id.cl_background)
    val rootLayout: ConstraintLayout? = itemView.findViewById(R.id.cl_root)
    val rootLinear: LinearLayout? = itemView.findViewById(R.id.ll_root)
    val rightArrowIcon: ImageView? = itemView.findViewById(R.id.iv_right_arrow)
    val emptyCard: CardView? = itemView.findViewById(R.id.cv_empty_card)
    val subShimmer: ShimmerFrameLayout? = itemView.findViewById(R.id.sub_shimmer_view)
    /**
     * Not looked up from the layout; it stays null until a subclass assigns it.
     */
    var ratingBar: AppCompatRatingBar? = null

    /**
     * Returns a new manager on each call, because one layout manager instance can be attached to
     * only one RecyclerView.
     */
    fun createVerticalLayoutManager(mContext: Context): LinearLayoutManager {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        return manager
    }

    fun createHorizontalLayoutManager(
        mContext: Context,
    ): LinearLayoutManager {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        return manager
    }

    /**
     * Scrolls vertically with spanCount columns, for example spanCount 2 gives two staggered
     * columns; the context argument is not read.
     */
    fun createStaggeredGridLayoutManager(mContext: Context, spanCount: Int): StaggeredGridLayoutManager {
        return StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Fixed at two rows that scroll sideways.
     */
    fun createHorizontalStaggeredLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
    }

    /**
     * A null or empty description hides the view. The color is applied only when non-empty, with
     * colorSecondaryText passed as fallback; otherwise the view keeps whatever text color it
     * already had, including one set during an earlier bind of a recycled holder.
     */
    fun bindDescription(description: String?, color: String?) {
        descriptionText?.visibility = ViewUtils.toVisibility(ViewUtils.isNotEmpty(description))
        descriptionText?.setText(description)
        descriptionText?.let {
            if (ViewUtils.isNotEmpty(color))
                ImageUtils.setTextColor(it, color, ImageUtils.getColor(context, R.color.colorSecondaryText))
        }
    }

    /**
     * Dots appear only for more than one page: a count of 0 or 1 hides them, a count of 3 shows
     * them.
     */
    fun setDotsBoldVisibility(count: Int) {
        dotsLayoutBold?.visibility = ViewUtils.toVisibility(count > 1)
    }

    fun setDotsNewVisibility(count: Int) {
        dotsLayoutNew?.visibility = ViewUtils.toVisibility(count > 1)
    }

    /**
     * Same rule as the two methods above, but applied to the plain dots layout.
     */
    fun setDotsLayoutVisibility(count: Int) {
        if (count > 1) {
            dotsLayout?.visibility = View.VISIBLE
        } else {
            dotsLayout?.visibility = View.GONE
        }
    }

    /**
     * titleText is private, so subclasses can only reach it through here; when hidden, its old
     * text is left in place.
     */
    fun setTitle(title: String?) {
        if (!title.isNullOrEmpty()){
            titleText?.text = title
            titleText?.visibility = View.VISIBLE
        } else {
            titleText?.visibility = View.GONE
        }
    }

    /**
     * this.heading is needed because the parameter shadows the field of the same name.
     */
    fun bindHeading(heading: String?, color: String?) {
        this.heading?.visibility = ViewUtils.toVisibility(ViewUtils.isNotEmpty(heading))
        this.heading?.text = heading
        this.heading?.let {
            if (ViewUtils.isNotEmpty(color))
                ImageUtils.setTextColor(it, color, ImageUtils.getColor(context, R.color.colorPrimaryText))
        }
    }

    /**
     * A null model hides the whole see-all row. Otherwise the row is shown, while the text and
     * icon are each hidden on their own when empty, so the row can appear with only one of them.
     */
    fun bindSeeAll(model: CTAModel?, heading: String? = null) {
        model?.let {
            seeAllText?.text = model.text
            seeAllLayout?.visibility = View.VISIBLE
            seeAllText?.visibility = ViewUtils.toVisibility(ViewUtils.isNotEmpty(model.text))
            if (ViewUtils.isNotEmpty(it.color))
                seeAllText?.let { text ->
                    ImageUtils.setTextColor(text, it.color, ImageUtils.getColor(context, R.color.colorPrimary))
                }
            seeAllIcon?.visibility = ViewUtils.toVisibility(ViewUtils.isNotEmpty(model.icon))
            if (ViewUtils.isNotEmpty(model.icon))
                // The arrow drawable is passed to loadImage together with the icon URL.
                seeAllIcon?.let { icon ->
                    ImageUtils.loadImage(icon, it.icon, R.drawable.ic_baseline_arrow_forward_24)
                }

            // The listener is replaced on every bind, so a recycled holder reacts with the current
            // model and heading. Inside the lambda, it is the clicked View, not the model, and
            // this is the holder.
            seeAllLayout?.setOnClickListener { onSeeAllClick(model, this, heading, it) }
        } ?: run {
            seeAllLayout?.visibility = View.GONE
        }
    }

    /**
     * Unlike see-all, this applies no color or icon and sends no analytics event.
     */
    fun bindViewAll(model: CTAModel?) {
        model?.let {
            viewAllText?.text = model.text
            viewAllText?.visibility = View.VISIBLE
            viewAllText?.setOnClickListener { onViewAllClick(model, this, it) }
        } ?: run {
            viewAllText?.visibility = View.GONE
        }
    }

    private fun onSeeAllClick(
        model: CTAModel,
        holder: DynamicCardViewHolder,
        heading: String?,
        view: View
    ) {
        // With no deeplink the click does nothing, and no event is tracked either.
        val deeplink = model.deeplink
        deeplink?.let {
            // Navigation runs before tracking, so an exception thrown by the tracker cannot stop
            // the deeplink from opening.
            DeeplinkHandler.openDeeplink(holder.context, it, null)
            try {
                val extras: HashMap<String, Any> = HashMap()
                // The heading key is added only when a heading was passed, so the extras map may
                // be empty.
                heading?.let { extras["heading"] = heading }
                // The holder's absoluteAdapterPosition is sent as the card's position, and the
                // deeplink is sent alongside the event name.
                AnalyticsTracker.trackEvent(
                    holder.itemView.context, holder.absoluteAdapterPosition,
                    -1, "cards_generic_see_all_click",
                    null, deeplink,
                    null, null, null,
                    extras
                )
            } catch (ex: Exception) {
                Logger2.log(ex)
            }
        }

    }

    private fun onViewAllClick(
        model: CTAModel,
        holder: DynamicCardViewHolder,
        view: View
    ) {
        // Opens the deeplink only when one is set; a null deeplink makes the click do nothing.
        val deeplink = model.deeplink
        deeplink?.let {
            DeeplinkHandler.openDeeplink(holder.context, it, null)
        }

    }
}
