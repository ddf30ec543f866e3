package app.chat.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatFragmentBinding
import app.client.core.ui.live.model.MessageType
import chat.ChatMessageAdapter
import co.classplus.app.ui.meltedor.ui.session.chat.ChatManager
import co.classplus.app.ui.meltedor.ui.session.hms.ChatToggler
import app.meltedor.session.viewmodel.ChatViewModel
import app.meltedor.session.viewmodel.LiveSessionViewModel
import co.classplus.app.data.model.meltedor.Messages
import co.stan.infty.R
import com.vanniktech.emoji.EmojiPopup

/**
 * A chat fragment containing messages view and a message input form.
 */
class ChatFragment : Fragment() {

    private lateinit var chatBinding: ChatFragmentBinding
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var emojiPopup: EmojiPopup

    private var unreadCount = 0
    private var isUserScrolledUp = false
    private var isAutoScrolling = false

    companion object {
        fun create(): ChatFragment {
            return ChatFragment()
        }
    }

    /**
     * Sets up the RecyclerView with its adapter, layout manager, and initial scroll position.
     */
    private fun setupRecyclerView() {
        chatBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // Create the adapter for the RecyclerView representing the datalist of messages arraylist.
        chatBinding.recyclerView.adapter = ChatMessageAdapter(ViewModelProvider(requireActivity()).get(
            LiveSessionViewModel::class.java).getChatMessages())

        chatBinding.recyclerView.postDelayed({
            scrollToLatest()
        }, 0)
    }

    private fun setupListeners() {
        chatBinding.messagePanel.ibEmoji.setOnClickListener {
            onEmojiButtonClick(it)
        }

        chatBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                recyclerView.layoutManager?.also {
                    if (it is LinearLayoutManager) {
                        val currentPosition = it.findLastCompletelyVisibleItemPosition()
                        Log.e("Current position is", currentPosition.toString())
                        val totalCount = ChatManager.getInstance().getMessages().size
                        if (totalCount - 1 == currentPosition) {
                            chatBinding.btnScrollToLatest.visibility = View.GONE
                            chatBinding.tvUnreadCount.visibility = View.GONE
                            isUserScrolledUp = false
                            isAutoScrolling = false
                            unreadCount = 0
                        } else {
                            if(currentPosition < totalCount && !isAutoScrolling) {
                                chatBinding.btnScrollToLatest.visibility = View.VISIBLE
                                isUserScrolledUp = true
                            }
                        }
                    }
                }
            }
        })

        ChatManager.getInstance().getChatDisabled().value?.also {
            setInputEnabled(it)
        }

        chatBinding.messagePanel.etEmoji.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    chatBinding.messagePanel.ibSend.setImageResource(R.drawable.ic_send_active)
                } else {
                    chatBinding.messagePanel.ibSend.setImageResource(R.drawable.ic_send_disabled)
                }
            }
        })

        chatBinding.messagePanel.ibSend.setOnClickListener {
            onSendClick(it)
        }
        chatBinding.btnScrollToLatest.setOnClickListener {
            onScrollToLatestClick(it)
        }
    }

    private fun initEmojiPopup() {
        emojiPopup =
            EmojiPopup.Builder.fromRootView(chatBinding.root).setOnEmojiPopupDismissListener {
                onEmojiPopupDismissed()
            }.build(chatBinding.messagePanel.etEmoji)
    }

    private fun observeViewModel() {
        ChatManager.getInstance().getChatDisabled().observe(
            viewLifecycleOwner
        ) {
            onInputEnabledChanged(it)
        }

        ChatManager.getInstance().getMessageEvents().observe(
            viewLifecycleOwner
        ) {
            onMessageChangeEvent(it)
        }
    }

    private fun onMessageChangeEvent(isInsert: Boolean) {
        if (isAdded) {
            if (isInsert) {
                requireActivity().runOnUiThread {
                    onMessageInserted()
                }
            } else {
                requireActivity().runOnUiThread {
                    onMessageRemoved()
                }
            }
        }
    }

    private fun onMessageInserted() {
        chatBinding.recyclerView.adapter?.notifyItemInserted(ChatManager.getInstance().getMessages().size - 1)

        if (isUserScrolledUp) {
            unreadCount++
            chatBinding.tvUnreadCount.text = unreadCount.toString()
            chatBinding.tvUnreadCount.visibility = View.VISIBLE
        } else {
            isAutoScrolling = true
            chatBinding.recyclerView.smoothScrollToPosition(ChatManager.getInstance().getMessages().size - 1)
        }
    }

    private fun onMessageRemoved() {
        chatBinding.recyclerView.adapter?.notifyItemRemoved(ChatManager.getInstance().getRemovedMessagePosition())
    }

    private fun onDisabledInputClick(view: View) {
        showChatDisabledToast()
    }

    private fun onScrollToLatestClick(view: View) {
        chatBinding.recyclerView.smoothScrollToPosition(ChatManager.getInstance().getMessages().size - 1)
    }

    private fun scrollToLatest() {
        chatBinding.recyclerView.scrollToPosition(ChatManager.getInstance().getMessages().size - 1)
    }

    private fun onSendClick(view: View) {
        val message = chatBinding.messagePanel.etEmoji.text.toString().trim()
        if (message.isNotEmpty()) {
            requireActivity().runOnUiThread {
                sendMessage(message)
            }
        }
        chatBinding.messagePanel.etEmoji.setText("")
    }

    private fun sendMessage(message: String) {
        ChatToggler.send(
            Messages(
                "",
                message,
                "",
                MessageType.OUTGOING_MESSAGE.ordinal,
                "",
                false
            )
        )
    }

    private fun resetEmojiButtonIcon() {
        chatBinding.messagePanel.ibEmoji.setImageResource(R.drawable.ic_smiley_emoji)
    }

    private fun onEmojiPopupDismissed() {
        resetEmojiButtonIcon()
    }

    private fun onEmojiButtonClick(view: View?) {
        val emojiButton = view as ImageButton
        if (emojiPopup.isShowing) {
            emojiButton.setImageResource(R.drawable.ic_smiley_emoji)
        } else {
            emojiButton.setImageResource(R.drawable.ic_keyboard)
        }
        emojiPopup.toggle()
    }

    private fun onInputEnabledChanged(isEnabled: Boolean) {
        if (isAdded) {
            setInputEnabled(isEnabled)
        }
    }

    private fun showChatDisabledToast() {
        Toast.makeText(requireContext(), resources.getString(R.string.chat_disabled),
            Toast.LENGTH_SHORT).show()
    }

    private fun setInputEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            chatBinding.messagePanel.ibEmoji.isClickable = false
            chatBinding.messagePanel.etEmoji.isClickable = false
            chatBinding.messagePanel.etEmoji.isCursorVisible = false
            chatBinding.messagePanel.etEmoji.showSoftInputOnFocus = false
            chatBinding.messagePanel.ibSend.isEnabled = false
            chatBinding.messagePanel.etEmoji.setOnClickListener {
                onDisabledInputClick(it)
            }
        } else {
            chatBinding.messagePanel.ibEmoji.isClickable = true
            chatBinding.messagePanel.etEmoji.isClickable = true
            chatBinding.messagePanel.etEmoji.isCursorVisible = true
            chatBinding.messagePanel.etEmoji.showSoftInputOnFocus = true
            chatBinding.messagePanel.ibSend.isEnabled = true
            chatBinding.messagePanel.etEmoji.setOnClickListener(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatViewModel = ViewModelProvider(requireActivity()).get(ChatViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        chatBinding = DataBindingUtil.inflate(inflater, R.layout.chat_fragment,
            container, false)
        chatBinding.setViewModel(chatViewModel)
        chatBinding.lifecycleOwner = this
        setupRecyclerView()
        observeViewModel()
        setupListeners()
        initEmojiPopup()

        val messages = ChatManager.getDraftMessage()
        if(messages.isNotEmpty()) {
            chatBinding.messagePanel.etEmoji.setText(messages)
        }

        return chatBinding.root
    }

    override fun onPause() {
        super.onPause()
        if(chatBinding.messagePanel.etEmoji.text?.isNotEmpty()!!) {
            ChatManager.saveDraftMessage(chatBinding.messagePanel.etEmoji.text.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
