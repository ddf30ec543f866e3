package app.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RoomFragmentBinding
import chat.RoomListAdapter
import co.classplus.app.ui.meltedor.ui.session.chat.ChatManager
import app.meltedor.session.viewmodel.LiveSessionViewModel
import app.meltedor.session.viewmodel.RoomViewModel
import app.attestation.Logger
import co.stan.infty.R

/**
 * Room fragment containing participants list.
 */
class RoomFragment : Fragment() {

    private lateinit var roomBinding: RoomFragmentBinding
    private lateinit var roomViewModel: RoomViewModel

    companion object {
        fun create(): RoomFragment {
            return RoomFragment()
        }
    }

    private fun observeRooms() {
        ChatManager.getInstance().getRoomUpdates().observe(
            viewLifecycleOwner
        ) {
            onRoomsUpdated(it)
        }
    }

    private fun onRoomsUpdated(requests: Int?) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                notifyAdapterChanged()
            }
        }
    }

    private fun notifyAdapterChanged() {
        roomBinding.rvRooms.adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("RoomFragment", "onCreate: ")
        super.onCreate(savedInstanceState)
        roomViewModel = ViewModelProvider(requireActivity()).get(RoomViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        Logger.d("RoomFragment", "onCreateView: ")
        roomBinding = DataBindingUtil.inflate(inflater, R.layout.room_fragment,
            container, false)
        roomBinding.setViewModel(roomViewModel)
        roomBinding.lifecycleOwner = this

        setupRecyclerView()
        observeRooms()
        return roomBinding.root
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        roomBinding.rvRooms.layoutManager = layoutManager
        roomBinding.rvRooms.setHasFixedSize(true)

        val liveSessionViewModel = ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
        liveSessionViewModel.viewer
        roomBinding.rvRooms.adapter = RoomListAdapter(liveSessionViewModel.getRoomParticipants(),
            !liveSessionViewModel.viewer, liveSessionViewModel.webRtc)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
