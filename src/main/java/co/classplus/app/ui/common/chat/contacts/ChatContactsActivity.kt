/*
 * Lists chat users in a RecyclerView and keeps the picked ones keyed by user id. Loading starts
 * from the filters: showFilters adds one checkbox per batch and asks for the first page. After
 * that, each change (search text, a batch box, or reaching the list's end) calls loadUsers, which
 * passes the current text and batch ids to the presenter, and updateUsers either replaces or
 * appends the page it gets. Done hands the picks to the presenter, or opens a chat or group
 * screen, depending on conversationId and how many users are picked.
 */
package co.classplus.app.ui.common.chat.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.users.ChatUsersPresenterContract
import app.chat.users.ChatUsersView
import co.classplus.app.R
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.filters.FiltersData
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.classplus.app.ui.common.chatV2.createGroup.CreateGroupActivity
import kotlinx.android.synthetic.main.activity_chat_contacts.*
import javax.inject.Inject

/**
 * The users one can chat with, a page at a time, filtered by batch and searched by name. The picked users start a
 * chat (one) or a group (several); opened for a group (PARAM_CONVERSATION_ID), they are added to it.
 */
class ChatContactsActivity : BaseActivity(), ChatUsersView {

    @Inject
    lateinit var presenter: ChatUsersPresenterContract<ChatUsersView>

    /**
     * Rows currently shown, in the order received; cleared whenever a page arrives that does not
     * append.
     */
    private val users = ArrayList<ChatUser>()
    /**
     * Picked users by userId. The map is never cleared by a reload, so a pick survives searches
     * and filter changes even while that user is not listed.
     */
    private val selected = HashMap<Int, ChatUser>()
    /**
     * Ids of checked batch boxes, sent with every load.
     */
    private val batchIds = HashSet<Int>()
    private var conversationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_contacts)
        activityComponent.inject(this)
        presenter.attachView(this)
        conversationId = intent.getStringExtra(ChatWindowActivity.PARAM_CONVERSATION_ID)
        rv_users.layoutManager = LinearLayoutManager(this)
        rv_users.adapter = UsersAdapter()
        rv_users.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks for the next page only at the bottom, when the presenter reports more to
                // load and no load is running, so scroll callbacks do not start a second load
                // meanwhile.
                if (!recyclerView.canScrollVertically(1) && presenter.canLoadMore() && !presenter.isLoading()) loadUsers(false)
            }
        })
        et_search_users.addTextChangedListener(object : TextWatcher {
            // Each edit restarts from the first page with the whole text, so typing three letters
            // asks for a first page three times.
            override fun afterTextChanged(s: Editable?) = loadUsers(true)
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        btn_done.setOnClickListener { onDone() }
        // The users load once the filters are in (the presenter pages both with one offset)
        presenter.getFilters(true, null, null)
    }

    private fun loadUsers(reset: Boolean) {
        // The three new empty sets and false fill the presenter's other filter arguments, which
        // this screen always leaves empty.
        presenter.getUsers2(conversationId, reset, et_search_users.text.toString(), batchIds, HashSet(), HashSet(), HashSet(), false)
    }

    private fun onDone() {
        // Copies the keys so the size and picked[0] stay fixed for the branch below; their order
        // is the HashMap's.
        val picked = ArrayList(selected.keys)
        // Branch order matters: the conversationId test comes first, so adding to an existing
        // group never opens a chat or group screen, even with one pick.
        when {
            // Picks for an existing group, and an empty pick even without one, go to
            // presenter.createGroup with the whole map.
            conversationId != null || picked.isEmpty() -> presenter.createGroup(conversationId, selected, 1)
            // Exactly one pick opens a direct chat: picking only user 42 passes 42 and that user's
            // name.
            picked.size == 1 -> startActivity(Intent(this, ChatWindowActivity::class.java)
                .putExtra(ChatWindowActivity.PARAM_USER_ID, picked[0]).putExtra(ChatWindowActivity.PARAM_NAME, selected[picked[0]]?.name))
            else -> startActivity(Intent(this, CreateGroupActivity::class.java).putExtra(CreateGroupActivity.PARAM_PARTICIPANT_IDS, picked.toIntArray()))
        }
    }

    override fun updateUsers(fetchAppendUsers: Boolean, users: ArrayList<ChatUser>, totalCount: Int, totalRecipient: Int, isSmsInProgress: Boolean) {
        // false means a fresh first page, so old rows go before the new ones are added.
        if (!fetchAppendUsers) this.users.clear()
        this.users.addAll(users)
        rv_users.adapter?.notifyDataSetChanged()
        // Shows the server's totalCount, not the number of rows loaded so far.
        tv_users_count.text = getString(R.string.chat_users_count, totalCount)
    }

    override fun showFilters(forceUpdate: Boolean, filtersData: FiltersData) {
        // Without forceUpdate, the new boxes are added after the ones already there.
        if (forceUpdate) ll_filters.removeAllViews()
        // Restarts the list from the first page each time filters arrive, with the batch selection
        // as it stands.
        loadUsers(true)
        filtersData.data.batchData.batchesList.forEach { batch ->
            ll_filters.addView(CheckBox(this).apply {
                text = batch.name
                setOnCheckedChangeListener { _, checked ->
                    if (checked) batchIds.add(batch.id) else batchIds.remove(batch.id)
                    // A checked or unchecked batch resets paging, so the list shows page one for
                    // the new set.
                    loadUsers(true)
                }
            })
        }
    }

    override fun onGroupCreated() {
        // Confirms, returns RESULT_OK to the caller and closes this screen.
        showMessage(getString(R.string.chat_members_added))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private inner class UsersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = users.size

        /**
         * Each row is a bare CheckBox built in code, with no layout inflated.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val user = users[position]
            (holder.itemView as CheckBox).apply {
                // Drops the old listener first; otherwise setting isChecked on a recycled box
                // would run the previous user's listener and change the selection.
                setOnCheckedChangeListener(null)
                text = user.name
                // The checked state comes from selected, so picks survive scrolling and reloads.
                isChecked = selected.containsKey(user.userId)
                setOnCheckedChangeListener { _, checked -> if (checked) selected[user.userId] = user else selected.remove(user.userId) }
            }
        }
    }
}
