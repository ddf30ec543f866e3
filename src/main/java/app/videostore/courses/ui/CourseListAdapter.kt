/*
 * Displays course cards in a RecyclerView, each showing a name, thumbnail, coupon emblem, tag row
 * and either a price block or a continue/pay button. The adapter works directly on the list passed
 * to its constructor: addCourses appends to it, clearCourses empties it, and both then redraw the
 * whole list. Each view holder reads its row's item back from that list when tapped and passes it
 * to the click listener, so the list has to stay in step with what is on screen.
 */
package app.videostore.courses.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attestation.AppConstants
import app.attestation.ImageUtils
import app.attestation.Logger2
import app.wellenia.fragment.adapter.CourseTagAdapter
import app.ui.binding.CourseListItemBinding
import app.ui.common.utils.ViewUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.stan.infty.R
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Every change redraws the whole list through notifyDataSetChanged, so this lint warning is
 * suppressed for the class.
 */
@SuppressLint("NotifyDataSetChanged")
class CourseListAdapter(context: Context, courseList: ArrayList<CourseBaseModel>,
                        onCourseClickListener: CourseClickListener) : RecyclerView.Adapter<CourseListAdapter.CourseViewHolder>() {

    private var context: Context? = null
    /**
     * Points to the same list object the caller passed in, not to a copy.
     */
    private var courses: ArrayList<CourseBaseModel>?
    private var allCourses: ArrayList<CourseBaseModel>?
    private val layoutInflater: LayoutInflater
    private var courseClickListener: CourseClickListener
    var isLoading: Boolean = false

    // ---------- RecyclerView ----------

    override fun getItemCount(): Int {
        // A null list counts as an empty adapter.
        return courses?.size ?: 0
    }

    // ---------- ADAPTER OPERATIONS ----------

    fun addCourses(list: ArrayList<CourseBaseModel>?) {
        // A null argument is ignored and causes no redraw.
        list?.let {
            courses?.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun clearCourses() {
        courses?.clear()
        notifyDataSetChanged()
    }

    fun getCourses(): ArrayList<CourseBaseModel>? {
        return courses
    }

    fun getContext(): Context? {
        return context
    }

    override fun onBindViewHolder(holder: CourseListAdapter.CourseViewHolder, position: Int) {
        // A null entry leaves the recycled views as they were.
        courses?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseListAdapter.CourseViewHolder {
        // Inflates from the adapter's stored context, not from the parent's.
        val binding = CourseListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CourseViewHolder(binding)
    }

    inner class CourseViewHolder(val binding: CourseListItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        init {
            // Set once for each holder, not on each bind.
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            itemView.setOnClickListener {
                // The position is looked up at tap time, so the listener gets the item that sits
                // in this row now.
                getCourses()?.get(absoluteAdapterPosition)?.let {
                    courseClickListener.onCourseClicked(it)
                }
            }
        }

        fun bind(model: CourseBaseModel?) {

            binding.tvCourseName.text = model?.name

            ImageUtils.loadImage(binding.ivCourseImage, model?.thumbnail, R.drawable.course_placeholder)

            // The button appears when the course is purchased or has an unpaid instalment; an
            // unpaid instalment also switches its label to the pay prompt.
            binding.tvContinueLearning.visibility = ViewUtils.getVisibility(
                ViewUtils.intToBoolean(model?.isPurchased()) || ViewUtils.intToBoolean(model?.unpaidInstallment)
            )
            binding.tvContinueLearning.text = if (ViewUtils.intToBoolean(model?.unpaidInstallment)) itemView.context.getString(R.string.pay_instalment) else
                itemView.context.getString(R.string.continue_learning)
            // The price block and the button never show together: whenever the button is visible,
            // the price block is hidden.
            binding.llPrice.visibility = ViewUtils.getVisibility(binding.tvContinueLearning.visibility != View.VISIBLE)

            binding.llCouponTag.visibility = ViewUtils.getVisibility(model?.couponTagEmblem != null)

            val couponTagData = model?.couponTagEmblem
            couponTagData?.let {
                binding.tvCouponTag.text = it.text

                // The icon view is hidden when the emblem has no icon or the icon fails the
                // validity check.
                binding.ivCouponTag.visibility = ViewUtils.getVisibility(it.icon?.let { it1 -> ViewUtils.isValid(it1) })
                ImageUtils.loadImage(binding.ivCouponTag, it.icon, R.drawable.ic_list)

                // White is given as the fallback text colour and color_FC7C49 as the fallback
                // tint, next to the emblem's own colours.
                ImageUtils.setTextColor(
                    binding.tvCouponTag,
                    it.color,
                    ImageUtils.getColor(context!!, R.color.white)
                )

                ImageUtils.setBackgroundTint(
                    Logger2.getDrawable(R.drawable.shape_rectangle_filled_orange_r2, context!!),
                    binding.llCouponTag,
                    it.bgColor,
                    ImageUtils.getColor(context!!, R.color.color_FC7C49)
                )
            }

            // Groups digits with commas and drops decimals, for example 1234567 becomes
            // "1,234,567".
            val decimalFormat = DecimalFormat("#,###,###")

            // Formats the currency symbol, the rounded price and "/-", so a price of 12499.6 shows
            // its symbol followed by "12,500/-".
            binding.tvPrice.text =
                String.format(
                    "%s%s/-",
                    ClassplusApplication.instance.getDataManager().getCurrencySymbol(),
                    decimalFormat.format(model?.price?.roundToInt())
                )

            // discount holds an amount to subtract, not a percent; zero means a plain bold 16sp
            // price with no discount views.
            if (model?.discount == 0.0f) {
                binding.tvDiscountedPrice.visibility = View.GONE
                binding.tvDiscount.visibility = View.GONE
                binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                binding.tvPrice.setTypeface(binding.tvPrice.getTypeface(), Typeface.BOLD)
                binding.tvPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_3C4852))
                // Setting and then clearing the flag leaves the text without strike-through, so a
                // recycled view loses the strike from an earlier discounted row.
                binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvPrice.paintFlags =
                    binding.tvPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                // With a discount, the original price turns small, grey and struck through, and
                // the discounted price sits beside it.
                binding.tvDiscountedPrice.visibility = View.VISIBLE
                binding.tvDiscount.visibility = View.VISIBLE
                binding.tvPrice.setTypeface(binding.tvPrice.getTypeface(), Typeface.NORMAL)
                binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                binding.tvPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_7A8B94))
                binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // For a price of 1000 and a discount of 250, this shows the symbol followed by
            // "750/-".
            binding.tvDiscountedPrice.text =
                String.format(
                    "%s%s/-",
                    ClassplusApplication.instance.getDataManager().getCurrencySymbol(),
                    decimalFormat.format(model?.let { it.price - it.discount }?.roundToInt())
                )
            // The percent is discount divided by price, times 100, rounded; 250 off 1000 gives
            // "25% OFF".
            binding.tvDiscount.text =
                String.format("%s%% OFF", model?.let { if (it.discount == 0.0f) 0 else (it.discount / it.price * 100).roundToInt() }.toString())

            // Cleared first so a recycled row never keeps tags from a previous course when this
            // one has none.
            binding.rvCourseTags.adapter = null
            model?.courseTags?.let { courseTags ->
                if (courseTags.size > 0) {
                    binding.rvCourseTags.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvCourseTags.adapter = CourseTagAdapter(
                        courseTags,
                        AppConstants.CardType2.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value
                    )
                }
            }
        }
    }

    /**
     * Because courses refers to the caller's list, addCourses and clearCourses change that same
     * list.
     */
    init {
        layoutInflater = LayoutInflater.from(context)
        this.context = context
        this.courses = courseList
        this.allCourses = courses
        this.courseClickListener = onCourseClickListener
    }
}
