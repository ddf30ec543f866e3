/*
 * Contract for a presenter that loads info tabs, edits name and bio, toggles editability, and
 * removes parents.
 */
package app.student.info

import app.ui.login.MvpPresenter

interface InfoPresenter<V: InfoView>: MvpPresenter<V> {
    fun fetchTabs(userId: Int, tabId: Int)
    fun updateBio(bio: String)
    fun updateName(name: String)
    fun setEditable(isEditable: Boolean)
    fun canEditInfo(): Boolean
    fun deleteParent(studentId: Int, parentId: Int)
}
