/*
 * Shows a tutor's class timings for one chosen day in a RecyclerView, with one row per Timing
 * showing the subject, the faculty, the time range and an attendance status. The row list lives in
 * timings and changes through updateEvents, which makes the RecyclerView rebind its rows. Each
 * EventViewHolder reads the adapter's context, date and listener at bind or click time, so it sees
 * their current values. Tapping a row either shows a toast or passes the row's position to the
 * listener's openAttendance, depending on the status text that bind left on the row.
 */
package e.a.a.u.h.c.classevents

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.attestation.AppConstants
import app.attestation.ImageUtils
import co.classplus.app.data.model.batch.overview.Timing
import co.stan.infty.R
import com.github.siyamed.shapeimageview.CircularImageView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TutorEventAdapter(private val mContext: Context, private var timings: ArrayList<Timing>?, private val attendanceEnabled: Boolean): RecyclerView.Adapter<TutorEventAdapter.EventViewHolder>() {
    private var listener: ClassEventsView? = null
    // The chosen day of the classes (yyyy-MM-dd)
    var date: String? = null
    /**
     * Parses the chosen date joined with a Timing's start or end time, so both parts must match
     * this pattern, as in date plus " 16:30".
     */
    private val classTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    override fun getItemCount(): Int {
        // A null list gives zero rows instead of failing.
        return timings?.size ?: 0
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        timings?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return EventViewHolder(layoutInflater.inflate(R.layout.item_tutor_event, parent, false))
    }

    fun getListener() = listener

    fun setListener(listener: ClassEventsView?) {
        this.listener = listener
    }

    /**
     * With refresh true the new events replace the current rows; otherwise they are appended, as
     * in 3 rows plus 2 events giving 5. When timings is null, both steps do nothing but the rows
     * are still rebound.
     */
    fun updateEvents(events: ArrayList<Timing>, refresh: Boolean) {
        if(refresh) {
            timings?.clear()
        }
        timings?.addAll(events)
        notifyDataSetChanged()
    }

    inner class EventViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private var heading: TextView? = null
        private var timingsText: TextView? = null
        private var icon: ImageView? = null
        private var statusText: TextView? = null
        private var presentText: TextView? = null
        private var facultyName: TextView? = null
        private var facultyIcon: CircularImageView? = null

        init {
            with(itemView) {
                icon = findViewById(R.id.iv_more)
                heading = findViewById(R.id.tvHeading)
                statusText = findViewById(R.id.tv_status)
                timingsText = findViewById(R.id.tv_timings)
                facultyName = findViewById(R.id.tv_tutor_name)
                facultyIcon = findViewById(R.id.iv_tutor_icon)
                presentText = findViewById(R.id.tv_present)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(option: Timing) {
            heading?.text = option.subjectName
            facultyName?.text = option.facultyName
            // A classId of -1 is treated like a missing start or end, and the row shows the
            // no-timings text.
            if (option.start == null || option.end == null || option.classId == -1) {
                timingsText?.text = mContext.getString(R.string.no_timings)
            } else {
                timingsText?.text = String.format(Locale.getDefault(), itemView.context.getString(R.string.label_xs_to_xs), option.start, option.end)
            }
            // When there is no image, the fallback is a drawable built from the faculty name.
            ImageUtils.loadImage(facultyIcon, option.facultyImageUrl, ImageUtils.createNameDrawable(option.facultyName, "#1e88f5"))
            // The current time is read once per bind and compared with both the start and the end.
            val compareDateString: Date = Calendar.getInstance().time

            // Rows are recycled, so the icon and the status colour are reset before the attendance
            // branches set them again.
            icon?.visibility = View.GONE
            statusText?.setTextColor(mContext.resources.getColor(R.color.color_666666))
            if (option.canTakeAttendance == AppConstants.YesNo.YES.value) {
                statusText?.visibility = View.VISIBLE
                if (option.marked == AppConstants.YesNo.YES.value) {
                    presentText?.visibility = View.VISIBLE
                    presentText?.text = "${mContext.getString(R.string.present)} - ${option.presentStudents}/${option.totalStudents}"
                    statusText?.text = mContext.getString(R.string.update_attendance)
                    icon?.visibility = View.VISIBLE
                    statusText?.setTextColor(mContext.resources.getColor(R.color.colorPrimary))

                } else {
                    statusText?.text = mContext.getString(R.string.mark_attendance)
                    icon?.visibility = View.VISIBLE
                    presentText?.text = ""
                    presentText?.visibility = View.GONE
                    statusText?.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
                }
            } else {
                presentText?.text = ""
                presentText?.visibility = View.GONE
                icon?.visibility = View.GONE
                statusText?.visibility = View.GONE
            }
            // Runs only when a date is set, and it overwrites any attendance text. If now is
            // before date plus start, the row reads upcoming; if it is between start and end, it
            // reads ongoing. After the end, the attendance text stays.
            if (date != null && option.start != null && option.end != null && compareDateString.before(classTime.parse("$date ${option.end}"))) {
                statusText?.text = mContext.getString(if (compareDateString.before(classTime.parse("$date ${option.start}"))) R.string.upcoming else R.string.ongoing_small)
            }

            // Attendance can only be opened for classes that are neither upcoming nor ongoing
            itemView.setOnClickListener {
                // The decision rests on the text that bind displayed, so an upcoming or ongoing
                // label blocks attendance even when canTakeAttendance is yes.
                if (statusText?.text?.equals(mContext.getString(R.string.upcoming))!! || statusText?.text?.equals(mContext.getString(R.string.ongoing_small))!!) {
                    Toast.makeText(mContext, mContext.getString(R.string.class_not_over_yet), Toast.LENGTH_SHORT).show()
                } else {
                    if (option.canTakeAttendance == AppConstants.YesNo.YES.value) {
                        // adapterPosition is read at tap time, so it reflects the row's current
                        // place in the list.
                        getListener()?.openAttendance(adapterPosition)
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.you_cant_take_attendance), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
