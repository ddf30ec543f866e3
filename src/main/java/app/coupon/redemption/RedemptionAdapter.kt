/*
 * Shows coupon redemptions in a RecyclerView, one row per redemption with the student's name and
 * mobile, formatted amount, joined course names and redemption time. A tap on a row goes to the
 * Listener. setItems installs the first list and appendItems adds later ones to it, and each is
 * followed by a full notifyDataSetChanged.
 */
package app.coupon.redemption

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attestation.CommonUtils
import app.attestation.DateUtils
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CourseAttributesModel
import co.stan.infty.R

class RedemptionAdapter(mContext: Context, private val listener: Listener):RecyclerView.Adapter<RedemptionAdapter.ViewHolder>() {
    private var items : ArrayList<CouponRedemptionModel> = arrayListOf()
    var context = mContext
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so appendItems later adds into
     * that same list. A null argument leaves the current items in place but still refreshes.
     */
    fun setItems(items: ArrayList<CouponRedemptionModel>?) {
        if (items != null) {
            this.items = items
        }
        notifyDataSetChanged()
    }

    fun appendItems(list: ArrayList<CouponRedemptionModel>?) {
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Joins names with ", ": [A, B, C] gives "A, B, C". A single course gives its name, or "" when
     * that name is null, and a null or empty list gives "".
     */
    private fun joinCourseNames(list: ArrayList<CourseAttributesModel>?): String {
        var names = ""
        if (list == null || list.size == 0) return names
        if (list.size == 1) return list[0].name ?: names
        if (list.size >= 2) {
            for (i in 0..list.size - 2) names += list[i].name + ", "
            names += list[list.size - 1].name
        }
        return names
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.coupon_usage_details_item, parent, false)
        return ViewHolder(view)
    }

    interface Listener {
        fun onRedeemClicked(redeemModel : CouponRedemptionModel?)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(model: CouponRedemptionModel?) {

            val imageView = itemView.findViewById<ImageView>(R.id.iv_photo)
            val nameTv = itemView.findViewById<TextView>(R.id.studentName)
            val phoneNumber = itemView.findViewById<TextView>(R.id.studentNumber)
            val dateTimeTv = itemView.findViewById<TextView>(R.id.dateTime);
            val courseNameTv = itemView.findViewById<TextView>(R.id.courseName)
            val courseAmountTv = itemView.findViewById<TextView>(R.id.courseAmount)
            val itemParent = itemView.findViewById<LinearLayout>(R.id.itemParentLayout)
            nameTv.text = model?.user?.name
            phoneNumber.text = model?.user?.mobile
            courseAmountTv.text = CommonUtils.getInstance().formatAmount(model?.amount.toString())
            courseNameTv.text = joinCourseNames(model?.courses)
            // A redeemedAt of "-1" shows the unlimited string; any other value is parsed as a Long
            // timestamp and formatted, and a null value leaves the text empty.
            dateTimeTv.text = model?.redeemedAt?.let {
                if (it == "-1") context.getString(R.string.unlimited)
                else DateUtils.DateFormatter.formatTimestamp(it.toLong())
            } ?: ""
            // The whole row is clickable and passes the model, which may be null, straight to the
            // listener.
            itemParent.setOnClickListener {
                listener.onRedeemClicked(model)
            }

        }
    }
}
