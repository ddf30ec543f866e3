/*
 * Treats two locales as the same row when their language codes match, and as unchanged only when
 * == holds between them.
 */
package app.chat.locale

import androidx.recyclerview.widget.DiffUtil

import co.classplus.app.data.model.LocaleModel

class LocaleDiffCallback : DiffUtil.ItemCallback<LocaleModel>() {
    override fun areItemsTheSame(oldItem: LocaleModel, newItem: LocaleModel): Boolean {
        return oldItem.getLanguageCode() == newItem.getLanguageCode()
    }

    override fun areContentsTheSame(oldItem: LocaleModel, newItem: LocaleModel): Boolean {
        return oldItem == newItem
    }

}
