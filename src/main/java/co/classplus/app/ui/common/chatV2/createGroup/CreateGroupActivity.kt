package co.classplus.app.ui.common.chatV2.createGroup

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attestation.AppConstants
import app.ui.chat.participants.ChatParticipantsPresenterContract
import app.ui.chat.participants.ChatParticipantsView
import co.classplus.app.R
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.ParticipantsResponseModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity
import kotlinx.android.synthetic.main.activity_create_group.*
import javax.inject.Inject

/**
 * A group: created with a name for the users picked (PARAM_PARTICIPANT_IDS), or, for a group that exists
 * (PARAM_CONVERSATION_ID), renamed, with its participants a page at a time, searchable, removable and with their
 * reply right switched.
 */
class CreateGroupActivity : BaseActivity(), ChatParticipantsView {

    @Inject
    lateinit var presenter: ChatParticipantsPresenterContract<ChatParticipantsView>

    private val participants = ArrayList<ChatUser>()
    private var conversationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_group)
        activityComponent.inject(this)
        presenter.attachView(this)
        conversationId = intent.getStringExtra(ChatWindowActivity.PARAM_CONVERSATION_ID)
        val picked = intent.getIntArrayExtra(PARAM_PARTICIPANT_IDS)
        btn_save_group.setOnClickListener {
            val id = conversationId
            if (id == null) presenter.createConversation(AppConstants.ConversationType.GROUP.value, et_group_name.text.toString(), ArrayList(picked?.toList() ?: emptyList()))
            else presenter.updateGroupName(id, et_group_name.text.toString())
        }
        rv_participants.layoutManager = LinearLayoutManager(this)
        rv_participants.adapter = ParticipantsAdapter()
        val id = conversationId ?: return
        rv_participants.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1) && presenter.hasMore && !presenter.fetching) presenter.loadParticipants(false, id, query())
            }
        })
        et_search_participants.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = presenter.loadParticipants(true, id, query())
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        presenter.loadParticipants(true, id, "")
    }

    private fun query() = et_search_participants.text.toString()

    override fun openConversation(conversationId: String) {
        startActivity(Intent(this, ChatWindowActivity::class.java).putExtra(ChatWindowActivity.PARAM_CONVERSATION_ID, conversationId))
        finish()
    }

    override fun setGroupName(groupName: String) {
        title = groupName
    }

    override fun showParticipants(response: ParticipantsResponseModel, toClear: Boolean, participants: ArrayList<ChatUser>) {
        if (toClear) this.participants.clear()
        this.participants.addAll(participants)
        rv_participants.adapter?.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(messageRes: Int) = showMessage(getString(messageRes))

    override fun refreshParticipants() {
        conversationId?.let { presenter.loadParticipants(true, it, query()) }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private inner class ParticipantsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = participants.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
            addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(CheckBox(context).apply { setText(R.string.chat_can_reply) })
            addView(Button(context).apply { setText(R.string.chat_remove) })
        }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val user = participants[position]
            val row = holder.itemView as LinearLayout
            (row.getChildAt(0) as TextView).text = user.name
            (row.getChildAt(1) as CheckBox).apply {
                setOnCheckedChangeListener(null)
                isChecked = user.canReply == 1
                setOnCheckedChangeListener { _, checked -> presenter.switchReplyStatus(conversationId!!, user.userId, if (checked) 1 else 0) }
            }
            row.getChildAt(2).setOnClickListener { presenter.removeParticipant(conversationId!!, user.userId) }
        }
    }

    companion object {
        const val PARAM_PARTICIPANT_IDS = "PARAM_PARTICIPANT_IDS"
    }
}
