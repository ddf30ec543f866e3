/*
 * Timer task that posts to the fragment's handler to store the new search text and reload content,
 * passing -1 when the free-content flag is null.
 */
package app.course.content

import java.util.TimerTask

class DelayedTextUpdateTask(
    private val fragment: CourseContentFragment,
    private val newText: String,
) : TimerTask() {
    override fun run() {
        fragment.handler.post { applyText(fragment, newText) }
    }

    private fun applyText(fragment: CourseContentFragment, newText: String) {
        val frag = fragment
        frag.presenter.setSearchText(newText)
        frag.loadContentPage(true, frag.freeContentFlag ?: -1)
    }
}
