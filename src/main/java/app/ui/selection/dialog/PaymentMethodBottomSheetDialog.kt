/*
 * Shows a list of payment gateway methods in a bottom sheet that stays fully expanded and cannot
 * be dragged, tapped away or cancelled by the system. Each way out reports to the listener passed
 * in. Picking an entry dismisses the sheet and forwards that entry. The back key or the cancel
 * button dismisses it and calls onRetry instead.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.wellenia.fragment.GatewayMethodListener
import app.wellenia.fragment.adapter.GatewayMethodAdapter
import app.ui.binding.PaymentMethodDialogBinding
import app.ui.login.BaseBottomSheetDialog
import co.classplus.app.data.model.bundlerecommendation.GatewayMethodModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PaymentMethodBottomSheetDialog(
    private val paymentMethodCallback: GatewayMethodListener,
    private val gatewayMethods: ArrayList<GatewayMethodModel>?,
) : BaseBottomSheetDialog() {

    companion object

    private lateinit var binding: PaymentMethodDialogBinding
    private lateinit var adapter: GatewayMethodAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), this.theme)
        // Because the dialog is not cancelable, the back key is handled only by onKeyListener,
        // which routes it through dismissWithCallback so the listener hears that the sheet closed.
        dialog.setCancelable(false)
        dialog.setOnKeyListener(onKeyListener)
        dialog.setCanceledOnTouchOutside(false)
        val behavior: BottomSheetBehavior<FrameLayout> = dialog.behavior
        // With dragging off, the user could not pull the sheet open, so it starts expanded.
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentMethodDialogBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun setupViews() {
        binding.rvPaymentMethods.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            // When the list is null, no adapter is attached and nothing is shown, leaving cancel
            // and back as the only ways out.
            if (gatewayMethods != null) {
                // The inner assignment sets the RecyclerView's adapter, and also stores the same
                // instance in this class's field.
                adapter = GatewayMethodAdapter(gatewayMethods, ::onGatewayMethodSelected).also {
                    this@PaymentMethodBottomSheetDialog.adapter = it
                }
            }
        }
        binding.btnCancel.setOnClickListener(::onCancelClick)
    }

    private fun onGatewayMethodSelected(gatewayMethod: GatewayMethodModel) {
        dismiss()
        paymentMethodCallback.onGatewayMethodSelected(gatewayMethod)
    }

    private val onKeyListener = DialogInterface.OnKeyListener { _, keyCode, _ ->
        when (keyCode) {
            // Returning true consumes the back key so default handling does not also run; any
            // other key returns false and passes through.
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

    /**
     * Shared by the back key and the cancel button.
     */
    private fun dismissWithCallback() {
        dismiss()
        paymentMethodCallback.onRetry()
    }
}
