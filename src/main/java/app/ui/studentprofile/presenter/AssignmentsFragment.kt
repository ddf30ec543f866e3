/*
 * Fills the profile's assignments tab. load asks the presenter for this user's and tab's
 * assignments, and both filtered and unfiltered results land in showAssignments. That builds a
 * one-off adapter with a header row for the count and a filter entry, then one row per assignment.
 * The filter dialog requests assignments in a 7- or 30-day window that ends now and marks the
 * filter as applied for the header.
 */
package app.ui.studentprofile.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.attestation.DateUtils
import app.platform.core.ui.screens.profile.base.BaseProfileFragment
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.stan.infty.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashSet
import java.util.Locale

/** The assignments tab of a profile: a header with the count and a date filter, then the assignments. */
class AssignmentsFragment : ProfileTabFragment() {
    /**
     * Only openFilter sets it; it is read each time the header row binds.
     */
    var filterApplied = false

    override fun load() = presenter.fetchAssignmentTabs(getMetaData()?.userId, getTab()?.tabCategory)

    override fun showAssignmentTabs(assignments: ArrayList<AssignmentModel>) = showAssignments(assignments)

    override fun showAssignments(assignments: ArrayList<AssignmentModel>) {
        // Hidden even for an empty list, because the header row still shows with its count.
        emptyView.visibility = android.view.View.GONE
        recyclerView.adapter = object : RecyclerView.Adapter<AssignmentViewHolder>() {
            override fun getItemViewType(position: Int) = if (position == 0) R.layout.item_assignment_header else R.layout.item_assignment

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                AssignmentViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

            override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) {
                // Position 0 is the header; position n shows assignments[n - 1].
                if (position == 0) holder.bindFilterHeader({ openFilter() }, assignments.size, filterApplied)
                else holder.bindAssignment(assignments[position - 1])
            }

            override fun getItemCount() = assignments.size + 1
        }
    }

    // The assignments submitted in the last 7 or 30 days
    private fun openFilter() {
        // Indexed by the chosen item: which 0 gives 7 days and 1 gives 30.
        val days = intArrayOf(7, 30)
        AlertDialog.Builder(requireContext()).setTitle(R.string.filter)
            .setItems(arrayOf(getString(R.string.last_7_days), getString(R.string.last_30_days))) { _, which ->
                val format = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.ENGLISH)
                val end = Calendar.getInstance()
                // The start is a clone moved back, so choosing 30 days on 31 March gives 1 March
                // as the start.
                val start = (end.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -days[which]) }
                filterApplied = true
                // Empty sets are sent for the other filters. Both dates are formatted with
                // DateUtils.DATE_FORMAT in an English locale.
                presenter.fetchFilteredAssignments(getMetaData()?.userId, getTab()?.tabCategory, HashSet(), HashSet(),
                    format.format(start.time), format.format(end.time), HashSet())
            }.show()
    }

    companion object {
        fun newInstance(metaData: MetaData?, tab: Tab?) = BaseProfileFragment.withArgs(AssignmentsFragment(), metaData, tab)
    }
}
