/*
 * Supplies the country code and is told when contacts are saved.
 */
package app.student.parentcontacts

import app.ui.login.MvpView

interface ParentContactsView: MvpView {
    fun getCountryCode(): String
    fun onContactsSaved()
}
