/*
 * Puts each participant's name in a row and decides for each row whether the raised-hand marker
 * shows, from the host flag together with that participant's own flag. Rows are read by index from
 * a copy-on-write list.
 */
package chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.meltedor.RoomParticipants
import co.stan.infty.R
import java.util.concurrent.CopyOnWriteArrayList

/** The live room's participants; the host sees whose hand is raised. */
class RoomListAdapter(private val participants: CopyOnWriteArrayList<RoomParticipants>, private val host: Boolean,
                      private val webRtc: Boolean) : RecyclerView.Adapter<RoomListAdapter.ParticipantViewHolder>() {

    class ParticipantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvName)
        val handRaised: View = view.findViewById(R.id.tvHandRaised)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ParticipantViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_room_participant, parent, false))

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participant = participants[position]
        holder.name.text = participant.name
        // Example: host true with handRaised true shows the marker. Any other pair sets GONE,
        // which also clears a marker left over on a recycled row.
        holder.handRaised.visibility = if (host && participant.handRaised) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = participants.size
}
