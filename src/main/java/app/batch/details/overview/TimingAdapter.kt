/*
 * Renders a batch's class timings as rows of weekday and time range, with an options icon only
 * when editable. A tap on that icon reports the row's current adapter position to the listener
 * given through setListener. Until a listener is set, the tap does nothing.
 */
package app.batch.details.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.batch.timetable.BatchTimingView
import co.classplus.app.R
import co.classplus.app.data.model.batch.overview.Timing

/**
 * A batch's classes with their weekday and time; the timetable (type 1) leaves the weekday out, since its tab
 * names it. Where editable, a class's options open through the listener.
 */
class TimingAdapter(
    private val context: Context,
    private val timings: ArrayList<Timing>,
    private val type: Int,
    private val editable: Boolean
) : RecyclerView.Adapter<TimingAdapter.TimingViewHolder>() {

    private var listener: BatchTimingView? = null

    fun setListener(listener: BatchTimingView) {
        this.listener = listener
    }

    override fun getItemCount() = timings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TimingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_timing, parent, false))

    override fun onBindViewHolder(holder: TimingViewHolder, position: Int) {
        val timing = timings[position]
        // timing.day indexes the week_days string array directly, so it must lie within that
        // array's bounds.
        holder.day.text = context.resources.getStringArray(R.array.week_days)[timing.day]
        holder.day.visibility = if (type == 1) View.GONE else View.VISIBLE
        holder.time.text = context.getString(R.string.time_range, timing.startTime, timing.endTime)
        holder.options.visibility = if (editable) View.VISIBLE else View.GONE
        // Uses the holder's current position rather than the one bound, so a row moved since
        // binding reports where it is now.
        holder.options.setOnClickListener { listener?.showSelectedDay(holder.adapterPosition) }
    }

    class TimingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val day: TextView = view.findViewById(R.id.tv_day)
        val time: TextView = view.findViewById(R.id.tv_time)
        val options: ImageView = view.findViewById(R.id.iv_options)
    }
}
