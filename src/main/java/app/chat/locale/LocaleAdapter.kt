/*
 * Shows LocaleModel rows, each inflated from LocaleItemBinding, and passes a tapped row's model to
 * itemClickCallBack. Lists given to the adapter are diffed with LocaleDiffCallback.
 */
package app.chat.locale

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.LocaleModel

import app.binding.LocaleItemBinding

class LocaleAdapter(val itemClickCallBack: ((LocaleModel) -> Unit)) : ListAdapter<LocaleModel, LocaleAdapter.LocaleViewHolder>(LocaleDiffCallback()) {

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder {
        val binding = LocaleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocaleViewHolder(binding)
    }

    inner class LocaleViewHolder(val binding: LocaleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val localeData = getItem(position)
            binding.locale = localeData
            binding.executePendingBindings()
            // The listener holds the model read during this bind, so a recycled holder replaces it
            // on every bind and always reports its current row.
            itemView.setOnClickListener { itemClickCallBack.invoke(localeData) }
        }
    }
}
