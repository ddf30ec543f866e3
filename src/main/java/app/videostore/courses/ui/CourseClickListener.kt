/*
 * Callback interface that hands the implementer the CourseBaseModel of a clicked course.
 */
package app.videostore.courses.ui

import co.classplus.app.data.model.videostore.course.CourseBaseModel

interface CourseClickListener {
    fun onCourseClicked(model: CourseBaseModel)
}
