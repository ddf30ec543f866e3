/*
 * Reports the chosen bottom-sheet option along with the index the sheet was shown for.
 */
package app.ui.common.bottomsheet

import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO

interface BottomSheetListener {
    fun onBottomSheetOptionSelected(item: MyBottomSheetDTO, index: String?)
}
