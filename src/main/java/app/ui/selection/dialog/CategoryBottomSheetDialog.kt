/*
 * Shows a non-cancellable, fully expanded bottom sheet that lists categories from
 * CategoryViewModel and lets the user save one. onCreateView gets the view model from the supplied
 * factory and registers observers. setupViews then starts fetchCategories and wires up the list
 * and buttons. Category states toggle the loading indicator and fill CategoryListAdapter. Save
 * sends the adapter's selected id through addCategory, and a successful message closes the sheet.
 * The host hears categoryCallback.onDismissed on every fetch error and successful save, but after
 * back, cancel or an empty list only when setNotifyOnDismiss(true) was called.
 */
package app.ui.selection.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.wellenia.fragment.CardInteractionCallbacks
import app.wellenia.fragment.adapter.CategoryListAdapter
import app.ui.binding.CategoryDialogBinding
import app.ui.category.viewmodel.CategoryViewModel
import app.ui.login.BaseBottomSheetDialog
import app.ui.login.Resource
import app.ui.login.ResourceStatus
import app.ui.login.ViewModelFactory
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.courseIn.CategoryItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CategoryBottomSheetDialog(
    private val deeplinkModel: DeeplinkModel?,
    private val vmFactory: ViewModelFactory,
    private val categoryCallback: CardInteractionCallbacks,
    private val extras: HashMap<String, Any?>? = null,
) : BaseBottomSheetDialog() {

    companion object

    private lateinit var binding: CategoryDialogBinding
    private lateinit var viewModel: CategoryViewModel
    private var adapter: CategoryListAdapter? = null
    /**
     * Controls whether back, cancel and an empty category list report onDismissed to the host.
     * Fetch errors and successful saves report it regardless.
     */
    private var notifyOnDismiss = false

    fun setNotifyOnDismiss(value: Boolean) {
        notifyOnDismiss = value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), this.theme)
        // With cancelling and outside touches turned off, the back key reaches only onKeyListener,
        // which decides whether the host is notified.
        dialog.setCancelable(false)
        dialog.setOnKeyListener(onKeyListener)
        dialog.setCanceledOnTouchOutside(false)
        val behavior: BottomSheetBehavior<FrameLayout> = dialog.behavior
        // Dragging is disabled so the sheet cannot be swiped away without passing through
        // dismissWithCallback.
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryDialogBinding.inflate(inflater, container, false)
        // The view model is scoped to this dialog, and its dependencies come from the factory
        // passed in by the caller.
        viewModel = ViewModelProvider(this, vmFactory)[CategoryViewModel::class.java]
        // Observers are registered before setupViews starts the fetch.
        observeViewModel()
        setupViews()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun observeViewModel() {
        viewModel.categories.observe(this, ::onCategoriesStateChanged)
        viewModel.messages.observe(this, ::onMessageStateChanged)
    }

    private fun setupViews() {
        viewModel.fetchCategories(deeplinkModel)
        binding.rvCategories.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            // The same adapter instance is set on the RecyclerView and kept in the dialog's field,
            // which save reads selectedItem from. The labelled this separates that field from
            // RecyclerView.adapter.
            adapter = CategoryListAdapter(arrayListOf(), extras).also {
                this@CategoryBottomSheetDialog.adapter = it
            }
        }
        binding.btnSave.setOnClickListener(::onSaveClick)
        binding.btnCancel.setOnClickListener(::onCancelClick)
    }

    private fun onCategoriesStateChanged(state: Resource<ArrayList<CategoryItem>>) {
        when (state.status) {
            ResourceStatus.LOADING -> showLoading()
            // A fetch error notifies the host even when notifyOnDismiss is false, but it does not
            // dismiss the sheet itself.
            ResourceStatus.ERROR -> {
                hideLoading()
                categoryCallback.onDismissed()
            }
            ResourceStatus.SUCCESS -> {
                hideLoading()
                // A null or empty list leaves the adapter unchanged.
                if (!state.data.isNullOrEmpty()) {
                    adapter?.setItems(state.data)
                } else {
                    if (notifyOnDismiss) {
                        categoryCallback.onDismissed()
                    }
                }
            }
            else -> Unit
        }
    }

    private fun onMessageStateChanged(state: Resource<String>) {
        when (state.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.ERROR -> hideLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                // The sheet closes only when the server returned a non-null message. A null
                // message only hides the loading indicator.
                if (state.data != null) {
                    categoryCallback.onDismissed()
                    dismiss()
                }
            }
            else -> Unit
        }
    }

    private val onKeyListener = DialogInterface.OnKeyListener { _, keyCode, _ ->
        when (keyCode) {
            // Returning true consumes the back key. All other keys return false and keep their
            // default handling.
            KeyEvent.KEYCODE_BACK -> {
                dismissWithCallback()
                return@OnKeyListener true
            }
            else -> false
        }
    }

    private fun onCancelClick(view: View) {
        dismissWithCallback()
    }

    private fun onSaveClick(view: View) {
        // Without a selection, save does nothing: no request is made and no feedback is shown.
        if (adapter?.selectedItem != null) {
            val selectedSubCategory = adapter?.selectedItem?.id
            // Items are passed as null, so the request body carries no subCategoryList.
            viewModel.addCategory(deeplinkModel, selectedSubCategory, null)
        }
    }

    /**
     * The sheet is dismissed before the host is optionally notified.
     */
    private fun dismissWithCallback() {
        dismiss()
        if (notifyOnDismiss) {
            categoryCallback.onDismissed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
