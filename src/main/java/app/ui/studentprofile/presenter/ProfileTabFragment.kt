/*
 * Base for profile list tabs. It injects and attaches the profile-tab presenter when its view is
 * created, detaches it when the view is destroyed, and calls the subclass's load the first time
 * onRationaleNeeded runs with a view. Results arrive through the ProfileTabView callbacks, which
 * turn batches and courses into title and detail rows shown by showRows. The assignment callbacks
 * do nothing here so that subclasses can replace them.
 */
package app.ui.studentprofile.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.platform.core.ui.screens.profile.base.BaseProfileFragment
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.stan.infty.R
import javax.inject.Inject

/** A list tab of a profile (batches, courses, assignments) loaded through the profile-tab presenter; rows are title and detail. */
abstract class ProfileTabFragment : BaseProfileFragment(), ProfileTabView {

    @Inject
    lateinit var presenter: ProfileTabPresenterImpl<ProfileTabView>
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: TextView

    abstract fun load()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_tab, container, false)
        // Injection must come before attachView, because presenter is lateinit and unset until
        // then.
        buildComponent()?.inject(this)
        presenter.attachView(this)
        return view
    }

    override fun setupViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        emptyView = view.findViewById(R.id.tv_empty)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Runs a load that onRationaleNeeded noted before the views existed, unless touch is
        // already disabled.
        if (permissionPending && !isTouchDisabled) onRationaleNeeded()
    }

    // Loads once, when the tab is first on show; before its views are up it only notes that it is due
    override fun onRationaleNeeded() {
        if (view == null) {
            permissionPending = true
            return
        }
        load()
        setTouchDisabled(true)
    }

    fun showRows(rows: List<Pair<String?, String?>>) {
        // An empty list shows the empty view and sets an adapter with no rows.
        emptyView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_row, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = rows[position].first
                holder.itemView.findViewById<TextView>(R.id.tv_detail).text = rows[position].second
            }

            override fun getItemCount() = rows.size
        }
    }

    /**
     * Batch rows use attendance as the detail; course rows have no detail.
     */
    override fun showBatches(batches: ArrayList<BatchProgressModel>) = showRows(batches.map { it.batchName to it.attendance })

    override fun showCourses(courses: ArrayList<CourseModel>) = showRows(courses.map { it.name to null })

    /**
     * Empty here; AssignmentsFragment overrides both assignment callbacks.
     */
    override fun showAssignments(assignments: ArrayList<AssignmentModel>) {}

    override fun showAssignmentTabs(assignments: ArrayList<AssignmentModel>) {}

    override fun showEmptyState() = showRows(emptyList())

    override fun onDestroyView() {
        // Pairs with the attachView in onCreateView.
        presenter.detachView()
        super.onDestroyView()
    }
}
