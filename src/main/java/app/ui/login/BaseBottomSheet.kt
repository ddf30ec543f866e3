package app.ui.login

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's bottom sheets. */
abstract class BaseBottomSheet : BottomSheetDialogFragment()
