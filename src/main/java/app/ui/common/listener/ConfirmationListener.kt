package app.ui.common.listener

/** The answer to a confirm dialog. */
interface ConfirmationListener {
    fun onConfirm()

    fun onCancel()
}
