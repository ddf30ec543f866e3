/*
 * Finds every view of the batch overview tab once, when the binding is built, and exposes each one
 * as a property. The root is the inflated SwipeRefreshLayout. The nested NoticeBinding,
 * LiveCardBinding and ScoreboardBinding classes do the same lookup inside an included card, whose
 * root is found by id in the tab. Both live cards use LiveCardBinding, and each searches only its
 * own card's subtree. Only inflate can build one, since the constructor is private.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import co.stan.infty.R

/** The views of the batch overview tab (fragment_batch_overview) and of its included cards. */
class BatchDetailsBinding private constructor(private val rootView: SwipeRefreshLayout) : ViewBinding {
    /**
     * The same object as the root, exposed under the refresh layout's own name.
     */
    val swipeRefreshLayout: SwipeRefreshLayout = rootView
    /**
     * Lookups run in declaration order while the binding is constructed. Because each property has
     * a non-null Kotlin type, an id missing from the layout throws NullPointerException at
     * construction rather than on first use.
     */
    val ivEditBatch: ImageView = rootView.findViewById(R.id.ivEditBatch)
    val ivEditTimings: ImageView = rootView.findViewById(R.id.ivEditTimings)
    val rvTimings: RecyclerView = rootView.findViewById(R.id.rvTimings)
    val tvMarkAttendance: TextView = rootView.findViewById(R.id.tvMarkAttendance)
    val btnBatchAction: Button = rootView.findViewById(R.id.btnBatchAction)
    val tvEditTimings: TextView = rootView.findViewById(R.id.tvEditTimings)
    val tvAddFaculty: TextView = rootView.findViewById(R.id.tvAddFaculty)
    val tvAddStudents: TextView = rootView.findViewById(R.id.tvAddStudents)
    val tvViewTimings: TextView = rootView.findViewById(R.id.tvViewTimings)
    val tvAddTiming: TextView = rootView.findViewById(R.id.tvAddTiming)
    val ivShare: ImageView = rootView.findViewById(R.id.ivShare)
    val tvAttendanceSummary: TextView = rootView.findViewById(R.id.tvAttendanceSummary)
    val tvStudentsCount: TextView = rootView.findViewById(R.id.tvStudentsCount)
    /**
     * The join-request row and, two lines below, the text that shows its count.
     */
    val llJoinRequests: View = rootView.findViewById(R.id.llJoinRequests)
    val tvJoinRequests: TextView = rootView.findViewById(R.id.tvJoinRequests)
    val llStudents: View = rootView.findViewById(R.id.llStudents)
    val llSubjects: View = rootView.findViewById(R.id.llSubjects)
    val llCourse: View = rootView.findViewById(R.id.llCourse)
    val tvBatchName: TextView = rootView.findViewById(R.id.tvBatchName)
    val tvSubjects: TextView = rootView.findViewById(R.id.tvSubjects)
    val llDetailsContent: View = rootView.findViewById(R.id.llDetailsContent)
    val llEmptyDetails: View = rootView.findViewById(R.id.llEmptyDetails)
    val tvCourse: TextView = rootView.findViewById(R.id.tvCourse)
    val tvBatchCode: TextView = rootView.findViewById(R.id.tvBatchCode)
    val tvCreatedDate: TextView = rootView.findViewById(R.id.tvCreatedDate)
    val llArchived: View = rootView.findViewById(R.id.llArchived)
    val tvStudentsSummary: TextView = rootView.findViewById(R.id.tvStudentsSummary)
    /**
     * Three fixed avatar slots for students, matched by the three faculty slots below.
     */
    val ivStudent1: ImageView = rootView.findViewById(R.id.ivStudent1)
    val ivStudent2: ImageView = rootView.findViewById(R.id.ivStudent2)
    val ivStudent3: ImageView = rootView.findViewById(R.id.ivStudent3)
    val llFaculties: View = rootView.findViewById(R.id.llFaculties)
    val tvFacultySummary: TextView = rootView.findViewById(R.id.tvFacultySummary)
    val tvFacultiesCount: TextView = rootView.findViewById(R.id.tvFacultiesCount)
    val ivFaculty1: ImageView = rootView.findViewById(R.id.ivFaculty1)
    val ivFaculty2: ImageView = rootView.findViewById(R.id.ivFaculty2)
    val ivFaculty3: ImageView = rootView.findViewById(R.id.ivFaculty3)
    /**
     * Whole cards typed as plain View; only View members are available on them without a cast.
     */
    val sectionAttendance: View = rootView.findViewById(R.id.sectionAttendance)
    val sectionStudents: View = rootView.findViewById(R.id.sectionStudents)
    val sectionFaculty: View = rootView.findViewById(R.id.sectionFaculty)
    val sectionLiveClasses: View = rootView.findViewById(R.id.sectionLiveClasses)
    val llNoticeSection: View = rootView.findViewById(R.id.llNoticeSection)
    val layoutNotices: View = rootView.findViewById(R.id.layoutNotices)
    val tvNoNotices: View = rootView.findViewById(R.id.tvNoNotices)
    val tvScoreboardTitle: TextView = rootView.findViewById(R.id.tvScoreboardTitle)
    /**
     * Each nested binding receives the included card's root, found by id, which must be a
     * LinearLayout or construction throws.
     */
    val itemNotice = NoticeBinding(rootView.findViewById(R.id.itemNotice))
    val liveSession = LiveCardBinding(rootView.findViewById(R.id.liveSession))
    /**
     * A second card bound by the same class. Its lookups stay inside its own included root, so the
     * child ids it shares with liveSession do not clash.
     */
    val zoomLiveSession = LiveCardBinding(rootView.findViewById(R.id.zoomLiveSession))
    val scoreboard = ScoreboardBinding(rootView.findViewById(R.id.scoreboard))

    /**
     * The return type is narrowed to SwipeRefreshLayout so callers need no cast.
     */
    override fun getRoot(): SwipeRefreshLayout = rootView

    /**
     * The notice card's description, date and attachment icon, looked up inside llNotice only.
     */
    class NoticeBinding(val llNotice: LinearLayout) {
        val tvDescription: TextView = llNotice.findViewById(R.id.tvDescription)
        val tvDate: TextView = llNotice.findViewById(R.id.tvDate)
        val ivAttachment: ImageView = llNotice.findViewById(R.id.ivAttachment)
    }

    /**
     * Lookups are scoped to liveSessionLayout, which lets one class serve any card built from this
     * layout.
     */
    class LiveCardBinding(val liveSessionLayout: LinearLayout) {
        val liveSessionTitleIcon: ImageView = liveSessionLayout.findViewById(R.id.liveSessionTitleIcon)
        val liveSessionText1: TextView = liveSessionLayout.findViewById(R.id.liveSessionText1)
        val liveSessionText2: TextView = liveSessionLayout.findViewById(R.id.liveSessionText2)
        val liveSessionEdit: ImageView = liveSessionLayout.findViewById(R.id.liveSessionEdit)
        val liveSessionButton: Button = liveSessionLayout.findViewById(R.id.liveSessionButton)
        val liveSessionEmblem: TextView = liveSessionLayout.findViewById(R.id.liveSessionEmblem)
        val liveSessionEmblemIcon: ImageView = liveSessionLayout.findViewById(R.id.liveSessionEmblemIcon)
        val llIsLive: View = liveSessionLayout.findViewById(R.id.llIsLive)
        val isLive: TextView = liveSessionLayout.findViewById(R.id.isLive)
        val style: View = liveSessionLayout.findViewById(R.id.style)
        val warningIcon: View = liveSessionLayout.findViewById(R.id.warningIcon)
    }

    /**
     * The scoreboard card's headings, icons, background, call-to-action text and footer, looked up
     * inside cvScoreboard only.
     */
    class ScoreboardBinding(val cvScoreboard: LinearLayout) {
        val ivInfoIcon: ImageView = cvScoreboard.findViewById(R.id.ivInfoIcon)
        val tvInfoHeading: TextView = cvScoreboard.findViewById(R.id.tvInfoHeading)
        val tvInfoSubHeading: TextView = cvScoreboard.findViewById(R.id.tvInfoSubHeading)
        val ivInfo2Icon: ImageView = cvScoreboard.findViewById(R.id.ivInfo2Icon)
        val tvInfo2Text: TextView = cvScoreboard.findViewById(R.id.tvInfo2Text)
        val ivBackground: ImageView = cvScoreboard.findViewById(R.id.ivBackground)
        val tvCta: TextView = cvScoreboard.findViewById(R.id.tvCta)
        val llFooter: View = cvScoreboard.findViewById(R.id.llFooter)
        val ivFooterLeft: ImageView = cvScoreboard.findViewById(R.id.ivFooterLeft)
        val ivFooterRight: ImageView = cvScoreboard.findViewById(R.id.ivFooterRight)
        val tvFooterText: TextView = cvScoreboard.findViewById(R.id.tvFooterText)
    }

    companion object {
        /**
         * The cast needs the inflated view to be a SwipeRefreshLayout. LayoutInflater returns the
         * layout's own root when attachToParent is false, and the parent when it is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            BatchDetailsBinding(inflater.inflate(R.layout.fragment_batch_overview, parent, attachToParent) as SwipeRefreshLayout)
    }
}
