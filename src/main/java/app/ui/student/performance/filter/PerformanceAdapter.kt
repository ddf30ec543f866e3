/*
 * Lists a student's tests below one header row. Position 0 binds the test count, the filter dot
 * and the filter click, and each later position n binds tests[n - 1]. The layout id doubles as the
 * view type. Only the header is rebound when the filter flag changes.
 */
package app.ui.student.performance.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attestation.DateUtils
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.stan.infty.R

/** A profile's tests under a header with their count and the filter (a dot when one is applied); a test's row shows its date and marks. */
class PerformanceAdapter(
    private val context: Context?,
    private val tests: ArrayList<StudentBatchTest>,
    private val courseTests: Boolean,
    private val onFilterClicked: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Decides only whether the dot shows. It is set through setFilterApplied, which rebinds
     * position 0 alone.
     */
    private var filterApplied = false
    private var itemListener: PerformanceItemListener? = null
    private var testListener: PerformanceTestListener? = null

    interface PerformanceItemListener

    interface PerformanceTestListener {
        fun onTestClicked(test: StudentBatchTest?)
    }

    fun setItemListener(listener: PerformanceItemListener) {
        itemListener = listener
    }

    fun setTestClickListener(listener: PerformanceTestListener) {
        testListener = listener
    }

    fun setFilterApplied(applied: Boolean) {
        filterApplied = applied
        notifyItemChanged(0)
    }

    fun clear() {
        tests.clear()
        notifyDataSetChanged()
    }

    /**
     * Layout ids serve as view types, so onCreateViewHolder inflates the type directly.
     */
    override fun getItemViewType(position: Int) = if (position == 0) R.layout.item_assignment_header else R.layout.item_profile_row

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position == 0) {
            view.findViewById<TextView>(R.id.tvAssignmentText).text =
                context?.getString(if (courseTests) R.string.course_tests_count else R.string.batch_tests_count, tests.size)
            view.findViewById<View>(R.id.iv_dot).visibility = if (filterApplied) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.ll_filter).setOnClickListener { onFilterClicked(position) }
            return
        }
        // Offset by one for the header: position 1 shows tests[0].
        val test = tests[position - 1]
        view.findViewById<TextView>(R.id.tv_title).text = test.testName
        view.findViewById<TextView>(R.id.tv_detail).text =
            context?.getString(R.string.test_date_marks, DateUtils.DateFormatter.format(test.testDate), test.marks, test.maxMarks)
        // The click goes to the test listener if one is set; otherwise it does nothing.
        view.setOnClickListener { testListener?.onTestClicked(test) }
    }

    /**
     * One more than the tests, so an empty list still shows the header with a count of zero.
     */
    override fun getItemCount() = tests.size + 1
}
