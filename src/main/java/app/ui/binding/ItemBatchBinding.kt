/*
 * Wraps an inflated item_batch row so a list can reach its views without looking them up again.
 * inflate inflates the layout without attaching it, casts its root to LinearLayout and builds the
 * binding. The constructor then finds each child view by id once. Only after that is the root
 * added to the parent, and only when asked.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import co.stan.infty.R

/** The views of a batch's row (item_batch). */
class ItemBatchBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * The same object as root, under the row's own name.
     */
    val batchItemLayout: LinearLayout = rootView
    val tvBatchHeading: TextView = rootView.findViewById(R.id.tvBatchHeading)
    val tvBatchName: TextView = rootView.findViewById(R.id.tvBatchName)
    val tvLabelDesc: TextView = rootView.findViewById(R.id.tvLabelDesc)
    val tvStudentsCount: TextView = rootView.findViewById(R.id.tvStudentsCount)
    val ivStudentOne: ImageView = rootView.findViewById(R.id.ivStudentOne)
    val ivStudentTwo: ImageView = rootView.findViewById(R.id.ivStudentTwo)
    val ivStudentThree: ImageView = rootView.findViewById(R.id.ivStudentThree)
    val extraInfoView: View = rootView.findViewById(R.id.extraInfoView)
    val secondaryInfoView: View = rootView.findViewById(R.id.secondaryInfoView)
    /**
     * Unlike the fields above, this finds the divider again on each getRoot call.
     */
    val dividerLayout = object : ViewBinding {
        override fun getRoot(): View = rootView.findViewById(R.id.dividerLayout)
    }

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * If attachToParent is true but the parent is null, nothing is added.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemBatchBinding(inflater.inflate(R.layout.item_batch, parent, false) as LinearLayout)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
