/*
 * Shows one store tab's courses in a RecyclerView and drives loading through the injected
 * presenter. The view is injected and attached in onCreateView and detached in onDestroy. The
 * first load runs from onResume and sets isTouchDisabled, so while that flag stays true a later
 * resume does not refetch. A first load or a search passes true to replace the list, while the
 * scroll listener passes false to append the next page. Both results and errors clear the
 * presenter's loading flag, which the scroll listener checks before asking for more.
 */
package app.videostore.courses.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.login.PermissionFragment
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.storetabs.TabModel
import co.stan.infty.R
import javax.inject.Inject

/** A store tab's courses: loaded when the tab is first shown, a page more at the list's end, searched by keyword. */
class CoursesTabFragment : PermissionFragment(), OnlineCoursesView, CourseClickListener {

    @Inject
    lateinit var presenter: OnlineCoursesContract<OnlineCoursesView>
    private lateinit var adapter: CourseListAdapter
    private lateinit var noCourses: TextView
    private var keyword: String? = null

    /**
     * Read from the arguments on each access; a fragment built without newInstance fails in
     * requireArguments or in the cast of a null value.
     */
    private val tab get() = requireArguments().getSerializable(PARAM_TAB) as TabModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_courses_tab, container, false)
        activityComponent.inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        noCourses = view.findViewById(R.id.tv_no_courses)
        adapter = CourseListAdapter(requireContext(), ArrayList(), this)
        val list = view.findViewById<RecyclerView>(R.id.rv_courses)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) turns false once the bottom is reached; hasMore and
                // isLoading keep a page from being requested twice or past the last one.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMore() && !presenter.isLoading())
                    presenter.getOnlineCourses(false, tab.tabCategory, keyword)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (!isTouchDisabled) onRationaleNeeded()
    }

    // The tab's first load
    override fun onRationaleNeeded() {
        isTouchDisabled = true
        presenter.getOnlineCourses(true, tab.tabCategory, keyword)
    }

    fun searchCourses(query: String) {
        // An empty query is stored as a null keyword, so both this refresh and the later pages
        // load unfiltered.
        keyword = query.ifEmpty { null }
        presenter.getOnlineCourses(true, tab.tabCategory, keyword)
    }

    override fun showCourses(isRefresh: Boolean, courseList: CourseListModel.CourseList) {
        presenter.setLoading(false)
        // A refresh clears the rows first; a later page only appends.
        if (isRefresh) adapter.clearCourses()
        adapter.addCourses(courseList.courses)
        // The text is reset to the no-courses message because showError may have replaced it with
        // an error message.
        noCourses.setText(R.string.no_courses_found)
        noCourses.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showError(errorMessage: String) {
        // Clearing the loading flag here lets the scroll listener request a page again after a
        // failure.
        presenter.setLoading(false)
        noCourses.text = errorMessage
        noCourses.visibility = View.VISIBLE
    }

    // The course's overview (the store's course detail screen)
    override fun onCourseClicked(model: CourseBaseModel) {
        startActivity(Intent().setClassName(requireContext(), COURSE_DETAIL_SCREEN).putExtra("PARAM_COURSE_ID", model.id))
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        private const val PARAM_TAB = "PARAM_TAB"
        const val COURSE_DETAIL_SCREEN = "co.classplus.app.ui.common.videostore.coursedetail.CourseDetailActivity"

        fun newInstance(tab: TabModel) = CoursesTabFragment().apply { arguments = Bundle().apply { putSerializable(PARAM_TAB, tab) } }
    }
}
