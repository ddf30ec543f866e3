/*
 * Shows a student's profile info tab as expandable sections and lets the user edit the student's
 * parents. The presenter fetches the sections for the profile's user id and tab category, then
 * hands them back through showInfo. Clicking a section toggles edit mode, which rebuilds the
 * adapter. Deleting a parent, or saving the parent form, reloads the sections through
 * onRationaleNeeded.
 */
package app.student.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attestation.AppConstants
import app.platform.core.ui.screens.profile.base.BaseProfileFragment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.info.InfoAdapterModel
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.model.studentprofile.info.InfoResponseModel
import co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.stan.infty.R
import javax.inject.Inject

/**
 * The info tab of a profile: its sections, each expanded by its header. A section's edit turns on edit mode, where a
 * parent is edited, removed or added (the parent form, AddEditParentActivity).
 */
class InfoTabFragment : BaseProfileFragment(), InfoView {

    @Inject
    lateinit var presenter: InfoPresenterImpl<InfoView>
    private lateinit var recyclerView: RecyclerView
    private var sections = ArrayList<InfoAdapterModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_tab, container, false)
        // Injection must come before attachView, which uses the presenter. The tab starts in view
        // mode, not edit mode.
        buildComponent()?.inject(this)
        presenter.attachView(this)
        presenter.setEditable(false)
        return view
    }

    override fun setupViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Runs a fetch that was asked for before the view existed.
        if (permissionPending && !isTouchDisabled) onRationaleNeeded()
    }

    override fun onRationaleNeeded() {
        // Without a view there is no list to fill, so the fetch waits for setupViews.
        if (view == null) {
            permissionPending = true
            return
        }
        // If the user id or tab category is missing, this returns without fetching and leaves
        // touch enabled.
        presenter.fetchTabs(getMetaData()?.userId ?: return, getTab()?.tabCategory ?: return)
        // setupViews skips its deferred fetch while this flag is set.
        setTouchDisabled(true)
    }

    override fun showInfo(infoItems: InfoResponseModel) {
        // Expansion is kept by section id across reloads. If sections 3 and 5 were open, the new
        // sections with ids 3 and 5 open again and all others start closed. A null response gives
        // an empty list.
        val expanded = sections.filter { it.isExpended }.map { it.sectionId }
        sections = infoItems.data?.responseData ?: arrayListOf()
        sections.forEach { it.isExpended = it.sectionId in expanded }
        showSections()
    }

    private fun showSections() {
        // A new adapter is built each time, and all three of its flags follow the edit mode, so a
        // toggle redraws every section.
        val editing = presenter.canEditInfo()
        recyclerView.adapter = SectionAdapter(editing, editing, editing, sections, this)
    }

    override fun onSectionEditClicked(sectionId: Int) {
        // Here sectionId is used as the list index, and only that row's expansion is toggled.
        sections[sectionId].isExpended = !sections[sectionId].isExpended
        recyclerView.adapter?.notifyItemChanged(sectionId)
    }

    override fun onSectionItemClicked(it: InfoAdapterModel, position: Int) {
        // Flips between view and edit mode, then redraws the sections.
        presenter.setEditable(!presenter.canEditInfo())
        showSections()
    }

    // A parent's edit (null: a new parent for this student)
    override fun onItemEdit(item: InfoItemModel?) {
        val intent = Intent(requireContext(), AddEditParentActivity::class.java)
        // A null item starts a new parent for this student, so only the student id is sent. An
        // existing parent sends its id, type, name, mobile and email to prefill the form.
        if (item == null) intent.putExtra(AddEditParentActivity.PARAM_STUDENT_ID, getMetaData()?.userId)
        else intent.putExtra(AddEditParentActivity.PARAM_USER_ID, item.id).putExtra(AddEditParentActivity.PARAM_USER_TYPE, AppConstants.UserType.PARENT.value)
            .putExtra(AddEditParentActivity.PARAM_NAME, item.value).putExtra(AddEditParentActivity.PARAM_MOBILE, item.mobile)
            .putExtra(AddEditParentActivity.PARAM_EMAIL, item.email)
        // The result comes back in onActivityResult.
        startActivityForResult(intent, REQUEST_PARENT)
    }

    // Remove a parent from the student
    override fun onItemSelected(item: InfoItemModel?) {
        // Without a user id or a parent id nothing is deleted; a deletion is answered through
        // onParentDeleted.
        presenter.deleteParent(getMetaData()?.userId ?: return, item?.id ?: return)
    }

    override fun onParentDeleted() = reload()

    private fun reload() {
        // Clears the flag set by the last fetch before fetching again.
        setTouchDisabled(false)
        onRationaleNeeded()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a saved parent form (RESULT_OK) reloads; a cancelled one leaves the list as it is.
        if (requestCode == REQUEST_PARENT && resultCode == Activity.RESULT_OK) reload()
    }

    override fun setLoading(isLoading: Boolean) = if (isLoading) showProgress() else dismissProgress()

    /**
     * Refreshing shows the same progress as loading.
     */
    override fun setRefreshing(isRefreshing: Boolean) = setLoading(isRefreshing)

    override fun onItemUpdated(position: Int, infoItemModel: InfoItemModel) {}

    override fun onValueChanged(key: String, value: String) {}

    override fun onFetchComplete() {}

    override fun onTabSelected(position: Int) {}

    override fun onDestroyView() {
        // Pairs with attachView in onCreateView, so the presenter keeps no destroyed view.
        presenter.detachView()
        super.onDestroyView()
    }

    companion object {
        /**
         * Tells this fragment's parent-form result apart from other requests.
         */
        private const val REQUEST_PARENT = 8120

        fun newInstance(metaData: MetaData?, tab: Tab?) = BaseProfileFragment.withArgs(InfoTabFragment(), metaData, tab)
    }
}
