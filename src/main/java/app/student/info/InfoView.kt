/*
 * Callbacks a view implements so the presenter and the section lists can drive it. SectionAdapter
 * and SectionViewHolder take an instance as their listener and report clicks through it.
 */
package app.student.info

import app.ui.login.MvpView
import co.classplus.app.data.model.studentprofile.info.InfoAdapterModel
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.model.studentprofile.info.InfoResponseModel

interface InfoView: MvpView {
    fun showInfo(infoItems: InfoResponseModel)
    /**
     * Receives the section model together with its row index, so the handler can update that row.
     */
    fun onSectionItemClicked(it: InfoAdapterModel, position: Int)
    fun setLoading(isLoading: Boolean)
    fun onItemEdit(item: InfoItemModel?)
    fun onParentDeleted()
    fun onItemSelected(item: InfoItemModel?)
    fun onItemUpdated(position: Int, infoItemModel: InfoItemModel)
    fun onValueChanged(key: String, value: String)
    fun onFetchComplete()
    fun setRefreshing(isRefreshing: Boolean)
    fun onSectionEditClicked(sectionId: Int)
    fun onTabSelected(position: Int)
}
