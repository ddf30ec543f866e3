package co.classplus.app.ui.common.chat.chatwindow

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attestation.AppConstants
import app.attestation.DeeplinkHandler
import app.attestation.FileUtils
import app.ui.chat.sheet.BottomSheetOptionsAdapter
import co.classplus.app.R
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.chat.DbParticipant
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.Conversation
import co.classplus.app.data.model.chatV2.MessageStatus
import co.classplus.app.data.model.chatV2.MessageV2
import co.classplus.app.data.model.chatV2.ReportAbusiveChat
import co.classplus.app.data.model.chatV2.ReportChatModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.chat.SendChatMessageService
import co.classplus.app.ui.common.chat.contacts.ChatContactsActivity
import co.classplus.app.ui.common.chatV2.createGroup.CreateGroupActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.learning.app.ui.common.attachment.listener.DownloadListener
import e.a.a.u.c.i.n.chatwindow.ChatWindowPresenter
import e.a.a.u.c.i.n.chatwindow.ChatWindowView
import kotlinx.android.synthetic.main.activity_chat_window.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * A conversation (PARAM_CONVERSATION_ID), or the 1:1 chat with a user (PARAM_USER_ID, PARAM_NAME) that is looked up
 * and started with its first message: messages a page at a time (pull for older ones), participants, sending text and
 * files (pending until sent), opening attachments, and the conversation's actions in the menu.
 */
class ChatWindowActivity : BaseActivity(), ChatWindowView {

    @Inject
    lateinit var presenter: ChatWindowPresenter<ChatWindowView>

    private val messages = ArrayList<MessageV2>()
    private val selectedIds = LinkedHashSet<String>()
    private var conversationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_window)
        setSupportActionBar(toolbar_chat)
        activityComponent.inject(this)
        presenter.attachView(this)
        rv_messages.layoutManager = LinearLayoutManager(this)
        rv_messages.adapter = MessagesAdapter()
        swipe_refresh_chat.setOnRefreshListener {
            val id = conversationId
            if (id != null && presenter.hasMoreMessages() && messages.isNotEmpty()) presenter.showNotification(false, id, messages.first().messageId)
            else setRefreshing(false)
        }
        btn_send.setOnClickListener {
            if (et_message.text.isNotBlank()) presenter.uploadFile(null, 0, et_message.text.toString())
            et_message.setText("")
        }
        btn_attach.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_ATTACHMENT)
        }
        conversationId = intent.getStringExtra(PARAM_CONVERSATION_ID)
        val id = conversationId
        if (id != null) open(id)
        else {
            title = intent.getStringExtra(PARAM_NAME)
            presenter.addParticipant(DbParticipant(intent.getIntExtra(PARAM_USER_ID, -1), intent.getStringExtra(PARAM_NAME)))
            presenter.checkConversation(intent.getIntExtra(PARAM_USER_ID, -1))
        }
    }

    private fun open(id: String) {
        presenter.downloadFile(id)
        presenter.showNotification(true, id, null)
        presenter.deleteMessage(id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != REQUEST_ATTACHMENT || resultCode != RESULT_OK || uri == null) return
        // The picked file (a content Uri's copied into the app's cache under its shown name) is uploaded
        val file = File(FileUtils.getFilePath(this, uri.toString()) ?: return)
        presenter.uploadFile(file, ATTACHMENT_TYPE, file.name)
    }

    // The local message on show until it is sent: a file goes through the send-chat service first
    override fun addLocalMessage(messageV2: MessageV2) {
        tv_empty_chat.visibility = View.GONE
        if (!messages.contains(messageV2)) messages.add(messageV2)
        rv_messages.adapter?.notifyDataSetChanged()
        scrollToBottom()
        if (messageV2.messageAttachmentLocalPath != null && messageV2.messageAttachmentUrl == null) upload(messageV2)
        else presenter.sendAttachment(messageV2.messageText, messageV2.messageAttachmentUrl, messageV2, -1, -1)
    }

    private fun upload(message: MessageV2) {
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) = runOnUiThread {
                val sent = resultData?.getParcelable<MessageV2>("message") ?: return@runOnUiThread
                val local = messages.firstOrNull { it.messageAttachmentLocalPath == sent.messageAttachmentLocalPath && it.messageId == null }
                    ?: return@runOnUiThread
                local.messageAttachmentUrl = sent.messageAttachmentUrl
                local.messageStatus = sent.messageStatus
                if (resultCode == 1) presenter.sendAttachment(local.messageText, local.messageAttachmentUrl, local, -1, -1)
                else rv_messages.adapter?.notifyDataSetChanged()
            }
        }
        startService(Intent(this, SendChatMessageService::class.java)
            .putExtra("param_message", message).putExtra("param_result_receiver", receiver))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val conversation = presenter.conversation ?: return true
        menu.add(0, R.string.chat_options, 0, R.string.chat_options)
        if (presenter.isGroupConversation) {
            menu.add(0, R.string.chat_group_info, 0, R.string.chat_group_info)
            menu.add(0, R.string.chat_add_members, 0, R.string.chat_add_members)
            menu.add(0, R.string.chat_only_admins, 0, R.string.chat_only_admins)
            menu.add(0, R.string.chat_leave, 0, R.string.chat_leave)
        }
        menu.add(0, R.string.chat_mute, 0, if (conversation.isMute == 1) R.string.chat_unmute else R.string.chat_mute)
        menu.add(0, R.string.chat_delete_messages, 0, R.string.chat_delete_messages)
        menu.add(0, R.string.chat_clear, 0, R.string.chat_clear)
        menu.add(0, R.string.chat_delete_conversation, 0, R.string.chat_delete_conversation)
        menu.add(0, R.string.chat_report, 0, R.string.chat_report)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val conversation = presenter.conversation ?: return false
        val id = conversation.conversationId
        when (item.itemId) {
            R.string.chat_options -> showOptions(conversation)
            R.string.chat_group_info -> startActivity(Intent(this, CreateGroupActivity::class.java).putExtra(PARAM_CONVERSATION_ID, id))
            R.string.chat_add_members -> startActivity(Intent(this, ChatContactsActivity::class.java).putExtra(PARAM_CONVERSATION_ID, id))
            R.string.chat_only_admins -> presenter.updateProgress(id, 1)
            R.string.chat_leave -> presenter.markAsRead(id)
            R.string.chat_mute -> presenter.updateMessageCount(id, if (conversation.isMute == 1) 0 else 1, 4)
            R.string.chat_delete_messages -> presenter.addMembers(id, ArrayList(selectedIds))
            R.string.chat_clear -> presenter.updateMessageCount(id, 1, 3)
            R.string.chat_delete_conversation -> presenter.updateMessageCount(id, 1, 1)
            R.string.chat_report -> presenter.clearChat()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun showOptions(conversation: Conversation) {
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BottomSheetOptionsAdapter(conversation.options, object : BottomSheetOptionsAdapter.OnOptionClickListener {
                override fun onDeeplinkSelected(deeplink: DeeplinkModel) {
                    sheet.dismiss()
                    DeeplinkHandler.handleDeeplink(this@ChatWindowActivity, deeplink, dataManager.userType)
                }
            })
        })
        sheet.show()
    }

    // A message with a file: opened where it was downloaded to, else downloaded first
    private fun openAttachment(message: MessageV2) {
        if (presenter.isDeletable(message)) return presenter.sendMessage(message)
        presenter.fetchImage(message.messageAttachmentUrl, object : DownloadListener {
            override fun onComplete(path: String) {
                presenter.updateMessageUrl(message.messageId, path)
                presenter.sendMessage(message)
            }

            override fun onError(message: String?) = showToast(getString(R.string.chat_download_failed, message))
        })
    }

    override fun getActivity(): BaseActivity = this

    // The time that a local message is stamped with (as the server writes times)
    override fun getChatName(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    override fun getConversationTitle(): String = title.toString()

    override fun hideList() {
        rv_messages.adapter?.notifyDataSetChanged()
    }

    override fun hideRefresh() = setRefreshing(false)

    override fun hideLoading() {
        dismissProgress()
        setRefreshing(false)
    }

    override fun hideProgress() = dismissProgress()

    override fun notifyItemRange(start: Int, count: Int) {
        when (start) {
            1 -> finish()
            2 -> {
                selectedIds.clear()
                conversationId?.let { presenter.showNotification(true, it, null) }
            }
            3 -> showMessages(true, ArrayList())
            4 -> showToast(getString(if (count == 1) R.string.chat_muted else R.string.chat_unmuted))
        }
    }

    override fun onMessageSent(messageV2: MessageV2) {
        messageV2.messageStatus = MessageStatus.SENT.status
        rv_messages.adapter?.notifyDataSetChanged()
    }

    override fun scrollToBottom() {
        if (messages.isNotEmpty()) rv_messages.scrollToPosition(messages.size - 1)
    }

    override fun setRefreshing(refreshing: Boolean) {
        swipe_refresh_chat.isRefreshing = refreshing
    }

    override fun showApiResponse(baseResponseModel: BaseResponseModel) = showToast(baseResponseModel.message)

    override fun showConversation(conversation: Conversation) {
        conversationId = conversation.conversationId
        presenter.conversation = conversation
        title = conversation.conversationName
        ll_send.visibility = View.VISIBLE
        invalidateOptionsMenu()
    }

    override fun showEmptyState() {
        tv_empty_chat.visibility = View.VISIBLE
    }

    override fun showMessage(messageV2: MessageV2) = addLocalMessage(messageV2)

    // A first page replaces the list (the messages not yet sent stay at its end); an older page goes on top
    override fun showMessages(reset: Boolean, arrayList: ArrayList<MessageV2>) {
        setRefreshing(false)
        if (reset) {
            val pending = messages.filter { it.messageStatus == MessageStatus.NOT_SENT.status }
            messages.clear()
            messages.addAll(arrayList)
            messages.addAll(pending)
        } else messages.addAll(0, arrayList)
        tv_empty_chat.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        rv_messages.adapter?.notifyDataSetChanged()
        if (reset) scrollToBottom()
    }

    override fun showParticipants(list: List<ChatUser>) {
        tv_participants.text = list.joinToString { it.name }
        // A 1:1 chat opened by its id is sent to the other user
        if (presenter.currentParticipant == null && !presenter.isGroupConversation)
            list.firstOrNull { it.userId != dataManager.userId }?.let { presenter.addParticipant(DbParticipant(it.userId, it.name)) }
    }

    override fun showReportResult(reportChatModel: ReportChatModel) {
        val id = conversationId ?: return
        AlertDialog.Builder(this).setTitle(R.string.chat_report)
            .setItems(reportChatModel.reasons.map { it.text }.toTypedArray()) { _, which ->
                presenter.reportAbuse(ReportAbusiveChat(id, reportChatModel.reasons[which].id))
            }.show()
    }

    override fun showToast(str: String?) {
        if (str != null) Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
    }

    override fun isNetworkConnected(): Boolean =
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    override fun showErrorMessage(messageRes: Int) = showToast(getString(messageRes))

    override fun onConversationNotFound() = showEmptyState()

    override fun showConversationCreated() {
        tv_empty_chat.visibility = View.GONE
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private inner class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            setPadding(24, 12, 24, 12)
        }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            val status = if (message.messageStatus == MessageStatus.SENT.status) "" else getString(R.string.chat_not_sent)
            (holder.itemView as TextView).apply {
                text = listOf(message.userName, message.messageText, status).filter { !it.isNullOrEmpty() }.joinToString("\n")
                setBackgroundColor(if (message.messageId in selectedIds) Color.LTGRAY else Color.TRANSPARENT)
                setOnClickListener {
                    if (message.messageStatus == MessageStatus.NOT_SENT.status) addLocalMessage(message)
                    else if (presenter.hasAttachmentUrl(message)) openAttachment(message)
                }
                setOnLongClickListener {
                    message.messageId?.let { if (!selectedIds.remove(it)) selectedIds.add(it) }
                    notifyItemChanged(position)
                    true
                }
            }
        }
    }

    companion object {
        const val PARAM_CONVERSATION_ID = "PARAM_CONVERSATION_ID"
        const val PARAM_USER_ID = "PARAM_USER_ID"
        const val PARAM_NAME = "PARAM_NAME"
        private const val REQUEST_ATTACHMENT = 4321
        private const val ATTACHMENT_TYPE = 4321
    }
}
