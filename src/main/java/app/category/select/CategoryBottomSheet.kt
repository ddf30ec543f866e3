/*
 * Runs a two-level category picker in a bottom sheet: first top-level categories, then, when any
 * chosen category has sub-categories, a list of sub-categories. Data comes in through showLoading,
 * showContent and showCategories, and choices go out through OptionsListener. Chip taps arrive in
 * onCategorySelected and go into one of two sets depending on inSubCategoryMode. updateApplyButton
 * derives the button label and hasNextStep from those sets, and onApplyClicked uses that flag to
 * choose between advancing, confirming or applying. setBackButtonVisible ties the back button to
 * the sub-category mode.
 */
package app.category.select

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.attestation.AppConstants
import app.ui.utils.isGreaterThan
import co.classplus.app.R
import co.classplus.app.data.model.chatV2.Category
import co.classplus.app.data.model.chatV2.CategoryResponseModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CategoryBottomSheet(private val listener: OptionsListener) : BottomSheetDialogFragment(),
    CategoryAdapter.OnCategorySelectedListener {

    companion object

    /**
     * True while the second level is shown. It decides which selection set onCategorySelected
     * fills and how the apply button behaves.
     */
    private var inSubCategoryMode: Boolean = false
    /**
     * Set only by updateApplyButton: true when at least one selected top-level category has
     * sub-categories, which makes apply go to the next step.
     */
    private var hasNextStep: Boolean = false
    private var rootView: View? = null
    private var adapter: CategoryAdapter? = null
    /**
     * Views looked up by id are kept until onDestroyView, so repeated lookups of the back button
     * skip findViewById.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    interface OptionsListener {
        fun onDismissRequested()
        fun onSubCategoriesApplied(selectedCategories: HashSet<Category>)
        fun onNextStep(selectedCategories: HashSet<Category>)
        fun onCategoriesConfirmed(selectedCategories: HashSet<Category>)
        fun onBackClicked()
    }

    /**
     * Top-level choices survive the switch to sub-categories and are merged with the sub-category
     * choices on the final apply.
     */
    private var selectedCategories = HashSet<Category>(0)
    private var selectedSubCategories = HashSet<Category>(0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            co.stan.infty.R.layout.fragment_options_bottom_sheet, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        view.findViewById<RecyclerView>(R.id.rvCategories).layoutManager = flexboxLayoutManager
        // The sheet itself is the adapter's listener, so every chip tap lands in
        // onCategorySelected.
        adapter = CategoryAdapter(requireContext(), this)
        view.findViewById<RecyclerView>(R.id.rvCategories).adapter = adapter
        view.findViewById<Button>(R.id.btn_apply_filter).setOnClickListener { v ->
            onApplyButtonClick(v)
        }
        findCachedView(R.id.ivBack).setOnClickListener { v ->
            onBackButtonClick(v)
        }
    }

    /**
     * Going back discards sub-category choices but keeps top-level ones, so the next
     * showCategories call in root mode preselects them.
     */
    private fun onBackButtonClick(v: View) {
        if (inSubCategoryMode) {
            selectedSubCategories.clear()
        }
        setBackButtonVisible(false)
        listener.onBackClicked()
    }

    /**
     * The mode flag and back button visibility change together here, so the flag matches the
     * button as long as mode changes go through this method.
     */
    private fun setBackButtonVisible(visible: Boolean) {
        inSubCategoryMode = visible
        if (visible) {
            findCachedView(R.id.ivBack).visibility = View.VISIBLE
        } else {
            findCachedView(R.id.ivBack).visibility = View.GONE
        }
    }

    private fun onApplyButtonClick(v: View) {
        onApplyClicked()
    }

    fun showContent() {
        rootView?.let { view ->
            view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        rootView?.let { view ->
            view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE
        }
    }

    /**
     * Called for both levels. If isGreaterThan(0) does not hold for the category count, the host
     * is asked to dismiss, yet the headings and list are still updated. The adapter's selection is
     * then reset. At top level it is refilled from selectedCategories; at sub-category level it
     * starts empty even though selectedSubCategories keeps its contents.
     */
    fun showCategories(categoryResponse: CategoryResponseModel.CategoryResponse?) {
        if (!categoryResponse?.categories?.size.isGreaterThan(0)) {
            listener.onDismissRequested()
        }
        rootView?.let { view ->
            if (!TextUtils.isEmpty(categoryResponse?.heading)) {
                view.findViewById<TextView>(R.id.title).text = categoryResponse?.heading
            }
            if (!TextUtils.isEmpty(categoryResponse?.subHeading)) {
                view.findViewById<TextView>(R.id.subTitle).text = categoryResponse?.subHeading
            }
        }
        adapter?.getSelectedItems()?.clear()
        if (!inSubCategoryMode) {
            adapter?.getSelectedItems()?.addAll(selectedCategories)
        }
        // The selection is restored before setItems, so the refresh inside setItems draws the
        // preselected chips. A null list skips that refresh.
        adapter?.setItems(categoryResponse?.categories)
        updateApplyButton()
    }

    /**
     * The adapter has already toggled its own set. This mirrors the change into the set for the
     * current level and recomputes the button.
     */
    override fun onCategorySelected(category: Category, isSelected: Boolean) {
        if (inSubCategoryMode) {
            if (isSelected) {
                selectedSubCategories.add(category)
            } else {
                selectedSubCategories.remove(category)
            }
        } else {
            if (isSelected) {
                selectedCategories.add(category)
            } else {
                selectedCategories.remove(category)
            }
        }
        updateApplyButton()
    }

    private fun onApplyClicked() {
        if (inSubCategoryMode) {
            if (selectedSubCategories.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(co.stan.infty.R.string.please_select_any_subcategory),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Both levels are merged into a new set, so the listener gets every choice without
                // receiving either stored set.
                val allSelectedCategories = HashSet<Category>()
                allSelectedCategories.addAll(selectedCategories)
                allSelectedCategories.addAll(selectedSubCategories)
                listener.onSubCategoriesApplied(allSelectedCategories)
            }
        } else {
            // hasNextStep, as left by the last updateApplyButton, can be true only while
            // selectedCategories is non-empty, so this branch never advances with nothing chosen.
            if (hasNextStep) {
                inSubCategoryMode = true
                // This call also sets inSubCategoryMode, so taps after this point fill
                // selectedSubCategories.
                setBackButtonVisible(true)
                listener.onNextStep(selectedCategories)
            } else {
                if (selectedCategories.isEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        getString(co.stan.infty.R.string.please_select_any_subcategory),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    listener.onCategoriesConfirmed(selectedCategories)
                }
            }
        }
    }

    /**
     * Returns early before the view exists, which leaves hasNextStep unchanged. A grey background
     * means nothing is chosen at the current level; the primary colour means something is.
     */
    private fun updateApplyButton() {
        val rootView = rootView ?: return
        val btnApplyFilter = rootView.findViewById<Button>(R.id.btn_apply_filter) ?: return
        if (inSubCategoryMode) {
            if (selectedSubCategories.isEmpty()) {
                btnApplyFilter.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        co.stan.infty.R.color.grayE5
                    )
                )
            } else {
                btnApplyFilter.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        co.stan.infty.R.color.colorPrimary
                    )
                )
            }
            btnApplyFilter.text = getString(co.stan.infty.R.string.done)
        } else {
            if (selectedCategories.isEmpty()) {
                btnApplyFilter.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        co.stan.infty.R.color.grayE5
                    )
                )
                hasNextStep = false
                btnApplyFilter.text = getString(co.stan.infty.R.string.done)
            } else {
                btnApplyFilter.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        co.stan.infty.R.color.colorPrimary
                    )
                )
                // The first category that has sub-categories turns the button into "next"
                selectedCategories.forEach { category ->
                    if (category.hasSubCategory == AppConstants.YesNo.YES.value) {
                        hasNextStep = true
                        btnApplyFilter.text = getString(co.stan.infty.R.string.label_next)
                        return
                    } else {
                        // A category without sub-categories cannot undo an earlier match, because
                        // the return stops the loop. Example: with A (no sub-categories) and B
                        // (has them) selected, either order ends with hasNextStep true and the
                        // label next.
                        hasNextStep = false
                        btnApplyFilter.text = getString(co.stan.infty.R.string.done)
                    }
                }
            }
        }
    }

    /**
     * Lookups are cached by id. Because of the !!, callers must ask only for ids present in the
     * current view, or a NullPointerException is thrown.
     */
    fun findCachedView(resId: Int): View {
        var view = viewCache[resId]
        if (view == null) {
            view = this.view?.findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view!!
    }

    /**
     * Cancelling the dialog is reported the same way as an empty category list.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onDismissRequested()
    }

    /**
     * Clearing the cache drops views of the destroyed hierarchy, so a recreated view is searched
     * afresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
