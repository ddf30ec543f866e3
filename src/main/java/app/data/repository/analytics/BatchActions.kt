package app.data.repository.analytics

import android.content.Context

/** A batch's tracked actions: editing it and adding faculty. */
object BatchActions {
    fun openEditBatch(context: Context, payload: Map<String, Any>) = AnalyticsTracker.track("batch_edit_click", payload, context)

    fun logAddFacultyClick(context: Context, payload: Map<String, Any>) = AnalyticsTracker.track("batch_add_faculty_click", payload, context)
}
