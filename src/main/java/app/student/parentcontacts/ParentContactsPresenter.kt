/*
 * Contract for adding parent contacts, keyed by studentId, and editing them, keyed by userId and
 * type.
 */
package app.student.parentcontacts

import app.ui.login.MvpPresenter

interface ParentContactsPresenter<V: ParentContactsView>: MvpPresenter<V> {
    fun addParentContacts(name: String, mobile: String, email: String, studentId: Int)
    fun editParentContacts(name: String, mobile: String, email: String, userId: Int, type: Int)
}
