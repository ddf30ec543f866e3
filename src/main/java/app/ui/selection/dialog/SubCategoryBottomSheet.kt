/*
 * Shows the sub-categories that a category view model loads for a deeplink, lets the user pick
 * one, and hands the pick back to the card callbacks as a new deeplink. The view model comes from
 * the injected factory and is observed before the fetch starts. Cancel dismisses the sheet and
 * calls onDismissed. A load error only calls onDismissed and leaves the sheet open.
 */
package app.ui.selection.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CategoryDialogBinding
import app.ui.category.viewmodel.CategoryViewModel
import app.ui.login.BaseBottomSheetDialog
import app.ui.login.ResourceStatus
import app.ui.login.ViewModelFactory
import app.wellenia.fragment.CardInteractionCallbacks
import app.wellenia.fragment.adapter.CategoryListAdapter
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.Gson

/** A category card's sub-categories (its deeplink's paramOne): the picked one is saved (to paramTwo), and the feed reloads. */
class SubCategoryBottomSheet(
    private val deeplinkModel: DeeplinkModel?,
    private val vmFactory: ViewModelFactory,
    private val callback: CardInteractionCallbacks,
) : BaseBottomSheetDialog() {
    private lateinit var binding: CategoryDialogBinding
    private val adapter = CategoryListAdapter(arrayListOf(), null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryDialogBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this, vmFactory)[CategoryViewModel::class.java]
        // Observed with the sheet as owner. Only SUCCESS and ERROR act, so a LOADING state leaves
        // the list as it is.
        viewModel.categories.observe(this) { state ->
            if (state.status == ResourceStatus.SUCCESS) adapter.setItems(state.data)
            if (state.status == ResourceStatus.ERROR) callback.onDismissed()
        }
        viewModel.fetchCategories(deeplinkModel)
        binding.rvCategories.layoutManager = LinearLayoutManager(activity)
        binding.rvCategories.adapter = adapter
        // the pick is saved by the feed (to paramTwo, the pick as the sub-category list), which then reloads
        binding.btnSave.setOnClickListener {
            // Save does nothing until an item is selected. With one, the sheet is dismissed first.
            // The new deeplink's paramOne takes this deeplink's paramTwo, and its paramTwo becomes
            // JSON of the form {"subCategoryList":[item]}.
            adapter.selectedItem?.let {
                dismiss()
                callback.openSubCategoryDeeplink(DeeplinkModel().apply { paramOne = deeplinkModel?.paramTwo; paramTwo = Gson().toJson(mapOf("subCategoryList" to listOf(it))) }, false)
            }
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            callback.onDismissed()
        }
        return binding.root
    }
}
