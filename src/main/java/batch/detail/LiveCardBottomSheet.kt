/*
 * Shows a bottom sheet with a live card's eligibility text and, when the card asks for it, an
 * offer to recharge. A showRechargeButton value of 1 sets both the button labels and what the main
 * button does; any other value leaves a single OK button.
 */
package batch.detail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.stan.infty.R
import com.google.android.material.bottomsheet.BottomSheetDialog

fun showLiveCardSheet(liveCard: BatchList.LiveCard?, context: Context, layoutInflater: LayoutInflater) {
    // A null card shows nothing.
    if (liveCard == null) return
    val bottomSheet = BottomSheetDialog(context)
    // Reuses the video course purchase layout; only its title, description and two buttons are
    // filled here.
    val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)

    val btnPurchase = view.findViewById<Button>(R.id.btn_purchase)
    val btnGoBack = view.findViewById<TextView>(R.id.btn_go_back)
    val tvTitle = view.findViewById<TextView>(R.id.title_tv)
    val tvDesc = view.findViewById<TextView>(R.id.description_tv)

    tvTitle.setText(R.string.live_classes)
    tvDesc.text = liveCard.eligibilityText

    if (liveCard.showRechargeButton == 1) {
        btnPurchase.setText(R.string.recharge_now)
        btnGoBack.setText(R.string.do_it_later)
        btnGoBack.visibility = View.VISIBLE
        btnPurchase.visibility = View.VISIBLE
    } else {
        btnPurchase.setText(R.string.ok)
        btnGoBack.visibility = View.GONE
        btnPurchase.visibility = View.VISIBLE
    }

    btnGoBack.setOnClickListener {
        bottomSheet.dismiss()
    }

    btnPurchase.setOnClickListener {
        // The flag is checked again on click: with 1 it opens SmsRechargeActivity with the extra
        // "live" set to true, and in every case the sheet is dismissed.
        if (liveCard.showRechargeButton == 1) {
            val intent = Intent(context, SmsRechargeActivity::class.java).apply {
                putExtra("live", true)
            }
            context.startActivity(intent)
        }
        bottomSheet.dismiss()
    }

    bottomSheet.setContentView(view)
    bottomSheet.show()
}
