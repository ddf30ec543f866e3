/*
 * View contract that receives loaded student test statistics for display.
 */
package app.ui.student.teststats

import app.ui.login.MvpView
import co.classplus.app.data.model.tests.student.StudentTestStatsv2

interface TestStatsView : MvpView {
        fun showTestStats(studentTestStats: StudentTestStatsv2)
}
