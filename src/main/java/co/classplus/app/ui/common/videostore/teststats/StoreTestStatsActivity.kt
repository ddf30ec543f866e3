/*
 * Reads the course id, batch test id and content id from the Intent and asks the presenter to load
 * the student's stats. The presenter answers through showTestStats, which sets the test name as
 * the title and fills the marks, rank and answer lines. The presenter is attached after injection
 * and detached in onDestroy.
 */
package co.classplus.app.ui.common.videostore.teststats

import android.os.Bundle
import android.widget.TextView
import app.ui.student.teststats.TestStatsPresenterImpl
import app.ui.student.teststats.TestStatsView
import co.classplus.app.R
import co.classplus.app.data.model.tests.student.StudentTestStatsv2
import co.classplus.app.ui.base.BaseActivity
import javax.inject.Inject

/** A student's result in a test of a course's content (PARAM_COURSE_ID, PARAM_BATCH_TEST_ID, PARAM_CONTENT_ID). */
class StoreTestStatsActivity : BaseActivity(), TestStatsView {

    @Inject
    lateinit var presenter: TestStatsPresenterImpl<TestStatsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_test_stats)
        activityComponent.inject(this)
        presenter.attachView(this)
        // Missing numeric ids are sent as -1, and a missing batch test id as an empty string.
        presenter.loadTestStats(intent.getIntExtra(PARAM_COURSE_ID, -1), intent.getStringExtra(PARAM_BATCH_TEST_ID) ?: "",
            intent.getIntExtra(PARAM_CONTENT_ID, -1))
    }

    override fun showTestStats(studentTestStats: StudentTestStatsv2) {
        title = studentTestStats.testName
        // Each line is formatted from two values; for example, marks 18 and maxMarks 20 fill
        // test_marks with 18 and 20.
        findViewById<TextView>(R.id.tv_marks).text = getString(R.string.test_marks, studentTestStats.marks, studentTestStats.maxMarks)
        findViewById<TextView>(R.id.tv_rank).text = getString(R.string.test_rank, studentTestStats.rank, studentTestStats.totalStudents)
        findViewById<TextView>(R.id.tv_answers).text = getString(R.string.test_answers, studentTestStats.correct, studentTestStats.incorrect)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_BATCH_TEST_ID = "PARAM_BATCH_TEST_ID"
        const val PARAM_CONTENT_ID = "PARAM_CONTENT_ID"
    }
}
