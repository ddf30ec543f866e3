/*
 * Lists payment methods as single-line text rows from the platform layout and passes the tapped
 * method to the caller through onSelected. The adapter itself keeps no selection.
 */
package app.wellenia.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.bundlerecommendation.GatewayMethodModel

/** The payment methods by name; a tapped one is handed to onSelected. */
class GatewayMethodAdapter(private val methods: ArrayList<GatewayMethodModel>, private val onSelected: (GatewayMethodModel) -> Unit) :
    RecyclerView.Adapter<GatewayMethodAdapter.MethodViewHolder>() {

    class MethodViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MethodViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
        holder.name.text = methods[position].name
        /**
         * The position is read when the tap happens, through bindingAdapterPosition, rather than
         * taken from binding time. A row that has moved since it was bound still reports the
         * method now at its place.
         */
        holder.name.setOnClickListener { onSelected(methods[holder.bindingAdapterPosition]) }
    }

    override fun getItemCount() = methods.size
}
