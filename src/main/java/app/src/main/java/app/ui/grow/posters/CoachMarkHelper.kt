package app.ui.grow.posters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.data.repository.AppDataManager
import app.ui.binding.BaseBinding
import co.stan.infty.R
import i.b.a.a.b_2
import javax.inject.Inject

class CoachMarkHelper @Inject constructor() {
    fun showCoachMark(
        view: View?,
        coachMarkText: String,
        ctaText: String,
        radius: Int,
        dataManager: AppDataManager,
        index: Int,
        context: Context
    ) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = BaseBinding.inflate(mInflater)
        dialogView.coachMarkTextView.text = coachMarkText
        dialogView.ctaButton.text = ctaText

        val coachMark = b_2.j_2(context)
            .F(view)
            .K(dialogView.anchorView, 0)
            .H(context.resources.getColor(R.color.white))
            .N(radius)
            .M(true)
            .L(false)
            .G(false)
            .Q(true)
            .T(false)
            .O(1)
            .J()
        dialogView.ctaButton.setOnClickListener {
            if (coachMark.O()) coachMark.M()
            dataManager.setCoachMarkIndex(index + 1)
        }
        coachMark.P()
    }
}
