/*
 * An immutable row value: its text, a nullable icon and an id.
 */
package co.classplus.app.ui.common.bottomSheet

class MyBottomSheetDTO(val text: String, val icon: Int?, val id: Int)
