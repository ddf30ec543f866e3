/*
 * Binds one option chip and toggles it through a callback that decides whether the option ends up
 * selected. bind styles the chip from the Option's own isSelected flag. A click asks the callback,
 * records the answer in this holder's set and writes it back into isSelected, so the next bind of
 * that Option shows the same state.
 */
package app.category.select

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.attestation.ImageUtils
import app.ui.binding.LayoutOptionsItemBinding
import co.classplus.app.data.model.feedback.Option
import co.stan.infty.R

internal class OptionViewHolder(
    private val binding: LayoutOptionsItemBinding,
    private val itemClickedCallback: (Option, pos: Int) -> Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Belongs to this holder, not to the list. The Option's isSelected flag is what carries state
     * across rebinds.
     */
    private val selectedOptions = HashSet<Option>()

    fun bind(data: Option) {
        applyStyle(data, binding)
        binding.nameText.text = data.name
        binding.root.setOnClickListener { view ->
            onItemClicked(data, view)
        }
    }

    private fun onItemClicked(data: Option, view: View) {
        // The callback's boolean is the new state: true adds and selects, and false removes and
        // deselects, whatever the state was before.
        if (itemClickedCallback(data, bindingAdapterPosition)) {
            selectedOptions.add(data)
        } else {
            selectedOptions.remove(data)
        }
        updateSelection(data, binding)
    }

    /**
     * Uses the same colours and drawables as updateSelection, but reads isSelected without
     * changing it.
     */
    private fun applyStyle(data: Option, u: LayoutOptionsItemBinding) = u.run {
        if (data.isSelected) {
            ImageUtils.setColors(nameText, "#FFFFFF", "#FFFFFF")
            optionsLayout.background =
                ContextCompat.getDrawable(root.context, R.drawable.shape_rectangle_filled_dark_blue_solid_r4)
        } else {
            ImageUtils.setColors(nameText, "#00688F", "#00688F")
            optionsLayout.background =
                ContextCompat.getDrawable(root.context, R.drawable.shape_rectangle_filled_dark_blue_outline_r4)
        }
    }

    private fun updateSelection(data: Option, u: LayoutOptionsItemBinding) = u.run {
        if (selectedOptions.contains(data)) {
            data.isSelected = true
            ImageUtils.setColors(nameText, "#FFFFFF", "#FFFFFF")
            optionsLayout.background =
                ContextCompat.getDrawable(root.context, R.drawable.shape_rectangle_filled_dark_blue_solid_r4)
        } else {
            data.isSelected = false
            ImageUtils.setColors(nameText, "#00688F", "#00688F")
            optionsLayout.background =
                ContextCompat.getDrawable(root.context, R.drawable.shape_rectangle_filled_dark_blue_outline_r4)
        }
    }
}
