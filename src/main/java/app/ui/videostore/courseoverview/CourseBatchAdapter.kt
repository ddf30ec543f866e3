/*
 * Shows a course's batches as a scrolling list, one row per CourseDetailBatchModel, and reports
 * row taps to a CourseBatchListener. The adapter holds the very ArrayList passed to its
 * constructor and changes it in place through addBatches and clearBatches, each of which then
 * rebinds every row. Each holder inflates its row and looks up its views once, and
 * onBindViewHolder refills them as rows scroll into view.
 */
package app.ui.videostore.courseoverview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.videostore.course.CourseDetailModel.CourseDetailBatchModel
import co.stan.infty.R
import java.util.ArrayList

/**
 * batches is kept by reference, so the caller's list and the adapter's list are the same object;
 * changes made to it outside addBatches or clearBatches reach the screen only after a notify call.
 */
class CourseBatchAdapter(private val context: Context,
                         private val batches: ArrayList<CourseDetailBatchModel>,
                         private val inflater: LayoutInflater = LayoutInflater.from(context),
                         private val courseBatchListener: CourseBatchListener) : RecyclerView.Adapter<CourseBatchAdapter.BatchViewHolder>() {

    override fun getItemCount(): Int = batches.size

    /**
     * Appends after the existing rows rather than replacing them: 5 rows plus 3 new batches gives
     * 8.
     */
    fun addBatches(batchList: ArrayList<CourseDetailBatchModel>) {
        batches.addAll(batchList)
        notifyDataSetChanged()
    }

    fun clearBatches() {
        batches.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        // Nullable fields reach setText as null, which leaves that view empty; when resources is
        // null all three counters come out empty.
        with(batches[position]) {
            holder.batchNameView.text = name
            holder.courseNameView.text = course
            holder.subjectView.text = subject
            holder.tutorNameView.text = tutor?.name
            holder.videosView.text = resources?.let {
                // The count is passed twice, once to choose the plural form and once as the format
                // argument, so videos = 1 picks the singular text and videos = 3 the plural one.
                context.resources.getQuantityString(R.plurals.x_videos_no, it.videos, it.videos)
            }
            holder.filesView.text = resources?.let {
                context.resources.getQuantityString(R.plurals.x_files_no, it.files, it.files)
            }
            holder.testsView.text = resources?.let {
                context.resources.getQuantityString(R.plurals.x_test_no, it.tests, it.tests )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        return BatchViewHolder(inflater.inflate(R.layout.item_video_course_overview_batch, parent, false))
    }

    /**
     * Inner so the click handler can read batches and courseBatchListener from the adapter.
     */
    inner class BatchViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val batchNameView: TextView = itemView.findViewById(R.id.tv_batch_name)
        val courseNameView: TextView = itemView.findViewById(R.id.tv_course_name)
        val subjectView: TextView = itemView.findViewById(R.id.tv_subject_name)
        val tutorImageView: ImageView = itemView.findViewById(R.id.iv_tutor_dp)
        val tutorNameView: TextView = itemView.findViewById(R.id.tv_tutor_name)
        val videosView: TextView = itemView.findViewById(R.id.tv_num_videos)
        val filesView: TextView = itemView.findViewById(R.id.tv_num_files)
        val testsView: TextView = itemView.findViewById(R.id.tv_num_tests)

        init {
            itemView.setOnClickListener {
                // Ignore clicks while the holder has no adapter position
                if (adapterPosition == -1) return@setOnClickListener
                // The batch is looked up from the position at tap time, not captured at bind time.
                courseBatchListener.onBatchClicked(batches[adapterPosition])
            }
        }
    }

    interface CourseBatchListener {
        fun onBatchClicked(batch: CourseDetailBatchModel)
    }
}
