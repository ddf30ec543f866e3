/*
 * Declares the presenter contract for the homework students screen: paged loading of submitted or
 * batch students, bulk approval, and the loading and more-pages flags that go with paging.
 */
package app.homework.students

import app.ui.login.MvpPresenter

interface HomeworkStudentsMvp<V : HomeworkStudentsView> : MvpPresenter<V> {

    fun loadSubmittedStudents(hwId: Int, clear: Boolean, search: String?)

    fun approveStudents(hwId: Int, selectedItems: ArrayList<Int>, unselectedItems: ArrayList<Int>, isAllSelected: Boolean, sendSMS: Int)

    fun isLoading(): Boolean

    fun hasMorePages(): Boolean

    fun applyFilter(batchCode: String, clear: Boolean, search: String?)

    fun setMorePages(morePages: Boolean)

    fun setLoading(loading: Boolean)
}
