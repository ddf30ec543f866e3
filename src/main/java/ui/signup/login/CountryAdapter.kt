/*
 * Shows a RecyclerView list of countries mixed with header rows, lets a text query narrow it, and
 * reports a tapped country to a listener. countryListSearch holds the full set and is only read.
 * The Filter builds a new list from it and swaps that into countryList, which every count,
 * view-type and bind call reads. Header rows and country rows get separate layouts and holders,
 * picked by view type. restoreFullCountryList points countryList back at the full set.
 */
package ui.signup.login

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.attestation.StringUtils
import co.classplus.app.data.model.signups.CountryResponse
import co.stan.infty.R
import app.ui.common.utils.ViewUtils

class CountryAdapter(
        var context: Context,
        var countryList: ArrayList<CountryResponse>,
        var countryListSearch: ArrayList<CountryResponse>,
        var countryListListner: OnCountrySelectedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        Filterable {
    var inflater: LayoutInflater
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this off the main thread. A null query leaves values null, so
             * publishResults keeps the current list. A query that ViewUtils.isNumeric accepts is
             * matched against countryISO, and any other query against countryname, both through
             * StringUtils.containsIgnoreCase. Header rows are tested the same way, so a header
             * stays only if its own text matches.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val mainCountryList = ArrayList<CountryResponse>()
                charSequence?.let {
                    if (countryListSearch.size > 0) {
                        for (item in countryListSearch) {
                            if (ViewUtils.isNumeric(it)) {
                                if (StringUtils.containsIgnoreCase(item.countryISO, it.toString())) {
                                    mainCountryList.add(item)
                                }
                            } else {
                                if (StringUtils.containsIgnoreCase(item.countryname, it.toString())) {
                                    mainCountryList.add(item)
                                }
                            }
                        }
                    }
                    // Set even when nothing matched, so a query with no matches publishes an empty
                    // list instead of leaving the old one.
                    filterResults.values = mainCountryList
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                if (results.values != null) {
                    // The incoming list is a new one built in performFiltering, so filtering never
                    // alters countryListSearch.
                    countryList = results.values as ArrayList<CountryResponse>
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Header rows map to view type 2 and all other rows to 1. onCreateViewHolder and
        // onBindViewHolder throw for any other value.
        return if (countryList[position].isHeader) {
            TYPE_COUNTRY_INITIAL_HEADER
        } else TYPE_COUNTRY_NORMAL
    }

    fun bindDefaultViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderView = holder as DefaultViewHolder
        val country = countryList[position]
        holderView.initialView.text = country.countryname
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_COUNTRY_NORMAL -> bindNormalViewHolder(holder, position)
            TYPE_COUNTRY_INITIAL_HEADER -> bindDefaultViewHolder(holder, position)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_COUNTRY_NORMAL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
                viewHolder = NormalViewHolder(view)
            }
            TYPE_COUNTRY_INITIAL_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country_header, parent, false)
                viewHolder = DefaultViewHolder(view)
            }
            else -> throw IllegalArgumentException()
        }
        return viewHolder
    }

    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_country_name)

        init {

            itemView.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, which appears while the row is being removed or
                // laid out again; using it to index countryList would throw.
                if (adapterPosition == -1) {
                    return@setOnClickListener
                }
                // Reads countryList at tap time, so the reported country is the one at that
                // position in the current filtered list.
                countryListListner.onCountrySelected(countryList[adapterPosition])
            }
        }
    }

    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val initialView: TextView = itemView.findViewById(R.id.tv_countryInitial)
    }

    /**
     * Function binds view holder
     *
     * @param holder
     * @param position
     */
    @SuppressLint("SetTextI18n")
    fun bindNormalViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderView = holder as NormalViewHolder
        val country = countryList[position]
        // A row missing either the name or the ISO keeps its slot but hides its text. Otherwise
        // flag "F", name "Chile" and ISO "CL" render as "F   Chile (CL)".
        if (TextUtils.isEmpty(country.countryname) || TextUtils.isEmpty(country.countryISO)) {
            holderView.nameView.visibility = View.GONE
        } else {
            holderView.nameView.visibility = View.VISIBLE
            holderView.nameView.text = "${country.countryFlag}   ${country.countryname} (${country.countryISO})"
        }
    }

    /**
     * Function restores full country list of the adapter
     *
     */
    fun restoreFullCountryList() {
        // Shares the full list object rather than copying it; this is sound because filtering only
        // ever assigns new lists.
        countryList = countryListSearch
        notifyDataSetChanged()
    }

    /**
     * Notified when the user selects a country
     */
    interface OnCountrySelectedListener {
        fun onCountrySelected(country: CountryResponse)
    }

    companion object {
        private const val TYPE_COUNTRY_INITIAL_HEADER = 2
        private const val TYPE_COUNTRY_NORMAL = 1
    }

    /**
     * Init method helps to initialize variables
     *
     */
    init {
        inflater = LayoutInflater.from(context)
    }
}
