/*
 * Shows a modal tooltip anchored to the given view, filled with an inflated layout that carries
 * the caller's message and button label. The button listener set up here is how the tooltip gets
 * closed, and pressing it also writes the next coach-mark index to the data manager. The caller
 * picks the index for each mark, so a sequence of marks advances one step per press.
 */
package app.ui.grow.posters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.data.repository.AppDataManager
import app.ui.binding.BaseBinding
import co.stan.infty.R
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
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

        // Touches inside and outside are set not to dismiss the tooltip, so it stays up until the
        // CTA listener below dismisses it.
        val coachMark = SimpleTooltip.Builder(context)
            .anchorView(view)
            .contentView(dialogView.anchorView, 0)
            .backgroundColor(context.resources.getColor(R.color.white))
            .cornerRadius(radius)
            .modal(true)
            .dismissOnInsideTouch(false)
            .dismissOnOutsideTouch(false)
            .showArrow(true)
            .animated(false)
            .highlightShape(1)
            .build()
        dialogView.ctaButton.setOnClickListener {
            if (coachMark.isShowing()) coachMark.dismiss()
            // Stores the index after this mark's, so pressing the button on mark 2 writes 3.
            dataManager.setCoachMarkIndex(index + 1)
        }
        coachMark.show()
    }
}
