package co.classplus.app.ui.common.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import apiserver.Store
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.classplus.app.ui.common.chat.contacts.ChatContactsActivity
import co.classplus.app.ui.common.chatV2.createGroup.CreateGroupActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.retryUntil
import co.classplus.app.shownAlerts
import co.classplus.app.waitFor
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @get:Rule
    val api = ApiStandIn()

    /**
     * The server's chat store, which holds conversations, participants, messages and reports.
     */
    private val chat get() = api.server.chat

    // The launcher opened with a deeplink to a screen, and the screen it starts
    private fun <T : Activity> fromLauncher(screen: String, paramOne: String?, type: Class<T>): T {
        // For example ("CHAT_CONTACTS", null) gives {"screen":"CHAT_CONTACTS"}, and
        // ("CHAT_WINDOW", "conv1") adds "paramOne":"conv1".
        val deeplink = "{\"screen\":\"$screen\"" + (paramOne?.let { ",\"paramOne\":\"$it\"" } ?: "") + "}"
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("PARAM_DEEPLINK", deeplink)).setup().get()
        return next(home, type)
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be taken only once. If none was started, the component lookup fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * A row's text comes either from the row itself when it is a TextView, or from the first
     * TextView child when it is a LinearLayout. Any other row type throws. The 20000 default
     * height lets every loaded row be laid out.
     */
    private fun RecyclerView.texts(height: Int = 20000): List<String> {
        measure(0, 0); layout(0, 0, 1000, height)
        return (0 until childCount).map { child -> getChildAt(child).let { row -> row as? TextView ?: (row as LinearLayout).let { (0 until it.childCount).map(it::getChildAt).first { v -> v is TextView } as TextView } }.text.toString() }
    }

    private fun openGroup(): ChatWindowActivity {
        val window = fromLauncher("CHAT_WINDOW", "conv1", ChatWindowActivity::class.java)
        // The first page of conv1 holds 20 messages.
        waitFor { window.findViewById<RecyclerView>(R.id.rv_messages).adapter!!.itemCount == 20 }
        return window
    }

    private fun groupInfo(): CreateGroupActivity {
        val window = openGroup()
        // The menu item is built with the string resource id as its item id.
        window.onOptionsItemSelected(RoboMenuItem(R.string.chat_group_info))
        return next(window, CreateGroupActivity::class.java)
    }

    // Scrolls to the position with the list laid out before and after, as a person's scroll would
    private fun RecyclerView.scrollToAndLayOut(position: Int) {
        // Laying out at 300 px keeps only a few rows on screen, so scrolling to the position moves
        // the list. Laying out again afterwards is what lets the list react to the new position
        // and ask for the next page.
        texts(300)
        scrollToPosition(position)
        texts(300)
    }

    private fun chatWith(name: String): ChatWindowActivity {
        val contacts = fromLauncher("CHAT_CONTACTS", null, ChatContactsActivity::class.java)
        val users = contacts.findViewById<RecyclerView>(R.id.rv_users)
        // 20 users make up the first page.
        waitFor { users.adapter!!.itemCount == 20 }
        users.measure(0, 0); users.layout(0, 0, 1000, 20000)
        (0 until users.childCount).map { users.getChildAt(it) as CheckBox }.first { it.text == name }.performClick()
        // Done with a single user picked opens a chat window with that user.
        contacts.findViewById<TextView>(R.id.btn_done).performClick()
        return next(contacts, ChatWindowActivity::class.java)
    }

    // The message of the dialog that shows a refused call
    private fun refusal() = shownAlerts().lastOrNull()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun usersArePagedAndFilteredByBatch() {
        val contacts = fromLauncher("CHAT_CONTACTS", null, ChatContactsActivity::class.java)
        val users = contacts.findViewById<RecyclerView>(R.id.rv_users)
        waitFor { users.adapter!!.itemCount == 20 }
        // The count is the server's total of 30, even though only 20 users are loaded.
        assertEquals("30 users", contacts.findViewById<TextView>(R.id.tv_users_count).text.toString())
        users.scrollToAndLayOut(19) // the end of the list comes into view: the next page
        // The second page adds the remaining 10: 20 + 10 = 30.
        waitFor { users.adapter!!.itemCount == 30 }
        assertEquals("Student 30", users.texts().last())

        val filters = contacts.findViewById<LinearLayout>(R.id.ll_filters)
        // The batch filters arrive from the server as two checkboxes.
        waitFor { filters.childCount == 2 }
        (0 until filters.childCount).map { filters.getChildAt(it) as CheckBox }.first { it.text == "Class 9 Science" }.performClick()
        // Only 6 users belong to "Class 9 Science", and the first of them is Student 25.
        waitFor { users.adapter!!.itemCount == 6 }
        assertEquals("Student 25", users.texts().first())
    }

    @Test
    fun pickedUsersJoinTheGroupAndNoneIsRefused() {
        val window = openGroup()
        window.onOptionsItemSelected(RoboMenuItem(R.string.chat_add_members))
        val contacts = next(window, ChatContactsActivity::class.java)
        val users = contacts.findViewById<RecyclerView>(R.id.rv_users)
        waitFor { users.adapter!!.itemCount == 6 } // the students not in the group yet
        contacts.findViewById<TextView>(R.id.btn_done).performClick()
        // Nothing is picked, so no call is made and the toast can be read straight away.
        assertEquals("Select at least one participant", ShadowToast.getTextOfLatestToast())

        // Laying out the list turns its rows into children, so the first CheckBox can be clicked.
        users.measure(0, 0); users.layout(0, 0, 1000, 20000)
        (users.getChildAt(0) as CheckBox).performClick()
        contacts.findViewById<TextView>(R.id.btn_done).performClick()
        waitFor { contacts.isFinishing }
        // 225 is the id of the first student listed as not yet in the group.
        assertTrue(chat.conversations["conv1"]!!.participants.containsKey(225))
    }

    @Test
    fun groupIsCreatedForThePickedUsersButNotWithoutAName() {
        val contacts = fromLauncher("CHAT_CONTACTS", null, ChatContactsActivity::class.java)
        val users = contacts.findViewById<RecyclerView>(R.id.rv_users)
        waitFor { users.adapter!!.itemCount == 20 }
        users.measure(0, 0); users.layout(0, 0, 1000, 20000)
        (users.getChildAt(0) as CheckBox).performClick()
        (users.getChildAt(1) as CheckBox).performClick()
        contacts.findViewById<TextView>(R.id.btn_done).performClick()
        // With two users picked, Done opens the group form instead of a chat window.
        val group = next(contacts, CreateGroupActivity::class.java)

        group.findViewById<TextView>(R.id.btn_save_group).performClick()
        // The server refuses a group without a name, and the app shows the refusal in a dialog.
        // The two seeded conversations stay the only ones.
        waitFor { refusal() == "The group needs a name" }
        assertEquals(2, chat.conversations.size)

        group.findViewById<TextView>(R.id.et_group_name).text = "Doubt club"
        group.findViewById<TextView>(R.id.btn_save_group).performClick()
        waitFor { group.isFinishing }
        val created = chat.conversations.values.last()
        assertEquals("Doubt club", created.name)
        // The group holds the tutor and the two picked students, 201 and 202.
        assertEquals(setOf(Store.TUTOR_ID, 201, 202), created.participants.keys)
        // The new group's window is opened with the id that the server gave the group.
        assertEquals(created.id, shadowOf(group).nextStartedActivity.getStringExtra(ChatWindowActivity.PARAM_CONVERSATION_ID))
    }

    @Test
    fun groupAdminPagesSearchesRenamesRemovesAndSwitchesReplies() {
        val group = groupInfo()
        val list = group.findViewById<RecyclerView>(R.id.rv_participants)
        waitFor { list.adapter!!.itemCount == 20 }
        list.scrollToAndLayOut(19)
        // Scrolling to the end loads the remaining 5 of the 25 participants.
        waitFor { list.adapter!!.itemCount == 25 }

        group.findViewById<TextView>(R.id.et_search_participants).text = "Student 07"
        waitFor { list.adapter!!.itemCount == 1 }
        // texts() lays the filtered list out, so its single row exists. Within the row, child 1 is
        // the reply switch and child 2 is the remove button.
        val row = list.also { it.texts() }.getChildAt(0) as LinearLayout
        row.getChildAt(1).performClick() // reply off
        // A participant value of 0 in the server's map means that participant's replies are off.
        waitFor { chat.conversations["conv1"]!!.participants[207] == 0 }
        waitFor { ShadowToast.showedToast("Replies are turned off") }
        (list.also { it.texts() }.getChildAt(0) as LinearLayout).getChildAt(2).performClick()
        // After the removal the search shows nothing.
        waitFor { list.adapter!!.itemCount == 0 }
        assertFalse(chat.conversations["conv1"]!!.participants.containsKey(207))

        group.findViewById<TextView>(R.id.btn_save_group).performClick() // an empty name is left out, which the server refuses
        waitFor { refusal() == "Nothing to update" }
        group.findViewById<TextView>(R.id.et_group_name).text = "Maths doubts"
        group.findViewById<TextView>(R.id.btn_save_group).performClick()
        // The screen's title follows the saved name.
        waitFor { group.title == "Maths doubts" }
        assertEquals("Maths doubts", chat.conversations["conv1"]!!.name)
    }

    @Test
    fun aFailedParticipantsPageLetsTheNextScrollLoadItAndARetriedSearchStartsTheListAgain() {
        val group = groupInfo()
        val list = group.findViewById<RecyclerView>(R.id.rv_participants)
        waitFor { list.adapter!!.itemCount == 20 }
        // With the server stopped, the next participants page fails and shows an alert.
        api.server.stop()
        list.scrollToAndLayOut(19)
        waitFor { shownAlerts().isNotEmpty() }
        // The alerts are dismissed rather than retried, so only a later scroll can load the page
        // again.
        shownAlerts().forEach { it.dismiss() }
        api.restart()
        // Going back to the top and scrolling to the end again asks for the failed page. This
        // works only if the failure left the list able to load more.
        list.scrollToPosition(0)
        list.scrollToAndLayOut(19) // scrolled to the end again: the page that failed loads
        // 20 + 5: the failed page is not counted twice.
        waitFor { list.adapter!!.itemCount == 25 }

        api.server.stop()
        // The search is typed while the server is down, so the search call fails with a dialog.
        group.findViewById<TextView>(R.id.et_search_participants).text = "Student 07"
        waitFor { shownAlerts().isNotEmpty() }
        api.restart()
        // The retried search has to replace the 25 rows with its single match rather than add to
        // them.
        retryUntil { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun chatWindowPagesMessagesAndRunsTheConversationActions() {
        val window = openGroup()
        val messages = window.findViewById<RecyclerView>(R.id.rv_messages)
        assertEquals("Class 10 Maths group", window.title)
        assertTrue(messages.texts().last().endsWith("Question 25"))
        // The participant line is built from the participants' names, starting with the tutor.
        waitFor { window.findViewById<TextView>(R.id.tv_participants).text.startsWith("Asha Verma, Student 01") }
        // pulled down: the older page
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(window.findViewById(R.id.swipe_refresh_chat)) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // The older page adds the first 5 messages to the 20 already loaded.
        waitFor { messages.adapter!!.itemCount == 25 }
        assertTrue(messages.texts().first().endsWith("Question 1"))

        window.onOptionsItemSelected(RoboMenuItem(R.string.chat_mute))
        // The tutor's id in mutedBy marks the conversation muted for them.
        waitFor { chat.conversations["conv1"]!!.mutedBy.contains(Store.TUTOR_ID) }
        window.onOptionsItemSelected(RoboMenuItem(R.string.chat_only_admins))
        // membersMuted = 1 means only admins can write.
        waitFor { chat.conversations["conv1"]!!.membersMuted == 1 }
        window.onOptionsItemSelected(RoboMenuItem(R.string.chat_report))
        // the reasons' dialog, which a progress dialog may follow
        val reasons = { shownAlerts().lastOrNull { it.listView != null } }
        waitFor { reasons() != null }
        // Clicking the reason at position 1 makes the server record reasonId 2.
        shadowOf(reasons()!!.listView).performItemClick(1)
        waitFor { ShadowToast.showedToast("Thanks, we will look into it") }
        assertEquals(2, chat.reports[0]["reasonId"])
        window.onOptionsItemSelected(RoboMenuItem(R.string.chat_leave))
        // Leaving takes the tutor out of the participants.
        waitFor { !chat.conversations["conv1"]!!.participants.containsKey(Store.TUTOR_ID) }
    }

    @Test
    fun ownMessagesAreDeleted() {
        val window = fromLauncher("CHAT_WINDOW", "conv2", ChatWindowActivity::class.java)
        val messages = window.findViewById<RecyclerView>(R.id.rv_messages)
        waitFor { messages.adapter!!.itemCount == 2 }
        messages.texts()
        // A long click selects the tutor's own message in the second row before the delete item is
        // chosen.
        messages.getChildAt(1).performLongClick()
        window.onOptionsItemSelected(RoboMenuItem(R.string.chat_delete_messages))
        waitFor { chat.conversations["conv2"]!!.messages.size == 1 }
        // The message is gone from the server first and then from the list.
        waitFor { messages.adapter!!.itemCount == 1 }
    }

    @Test
    fun aFirstMessageStartsTheChatAndAFailedSendIsRetried() {
        val window = chatWith("Student 05")
        // No conversation with Student 05 exists yet, so the empty view is shown.
        waitFor { window.findViewById<TextView>(R.id.tv_empty_chat).isShown }
        api.server.stop()
        window.findViewById<TextView>(R.id.et_message).text = "Hello Student 05"
        window.findViewById<TextView>(R.id.btn_send).performClick()
        val messages = window.findViewById<RecyclerView>(R.id.rv_messages)
        waitFor { shownAlerts().isNotEmpty() }
        // The sender line is cut off when present. substringAfter falls back to the whole text
        // when the "Asha Verma" line is absent. For example, "Asha Verma\nHello Student 05\nNot
        // sent. Tap to retry" becomes the expected two lines.
        assertEquals("Hello Student 05\nNot sent. Tap to retry", messages.texts().last().substringAfter("Asha Verma\n", messages.texts().last()))

        api.restart()
        // The retried send has to create the conversation with student 205, holding exactly one
        // message.
        retryUntil { chat.conversations.values.any { c -> c.participants.containsKey(205) && c.messages.size == 1 } }
        waitFor { messages.texts().lastOrNull()?.endsWith("Hello Student 05") == true }
        assertEquals("Student 05", window.title)
    }

    @Test
    fun aFileIsUploadedAndSentAndOpensFromTheServer() {
        val window = chatWith("Student 02")
        val messages = window.findViewById<RecyclerView>(R.id.rv_messages)
        waitFor { messages.adapter!!.itemCount == 2 }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked/notes.txt").apply { parentFile!!.mkdirs(); writeText("Chapter 3 notes") }
        window.findViewById<TextView>(R.id.btn_attach).performClick()
        // The picker's result is delivered by hand as a file Uri pointing into the cache folder.
        shadowOf(window).receiveResult(shadowOf(window).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // The app starts a service to send the file. The test builds and runs that service itself
        // from the started intent.
        Robolectric.buildService(SendChatMessageService::class.java, service).create().startCommand(0, 1)
        waitFor { chat.conversations["conv2"]!!.messages.size == 3 }
        val sent = chat.conversations["conv2"]!!.messages.last()
        assertEquals("notes.txt", sent.message)
        // The uploaded bytes are the file's text, and exactly one upload exists.
        assertEquals("Chapter 3 notes", String(api.server.homework.uploads.uploads.values.single()))
        waitFor { messages.adapter!!.itemCount == 3 && messages.texts().last().endsWith("notes.txt") }

        // Opened again from the list: downloaded from its URL, then shown
        val other = fromLauncher("CHAT_WINDOW", "conv2", ChatWindowActivity::class.java)
        val list = other.findViewById<RecyclerView>(R.id.rv_messages)
        waitFor { list.adapter!!.itemCount == 3 }
        list.texts()
        list.getChildAt(2).performClick()
        waitFor { shadowOf(other).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        // The viewed Uri ends in the last path segment of the attachment URL, which shows that the
        // file was downloaded from there.
        assertTrue(shadowOf(other).nextStartedActivity.data.toString().endsWith(sent.attachmentUrl.substringAfterLast('/')))
    }

    @Test
    fun anOptionOfTheSheetOpensItsDeeplink() {
        val window = openGroup()
        window.onOptionsItemSelected(RoboMenuItem(R.string.chat_options))
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The options list is the first child of the sheet's content view.
        val options = sheet.findViewById<android.view.ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!.getChildAt(0) as RecyclerView
        assertEquals(listOf("Add students"), options.texts().map { it })
        options.getChildAt(0).performClick()
        // The option's deeplink starts the launcher from the application rather than from the
        // window.
        val launcher = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, launcher.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, launcher).setup().get()
        // The launcher, built with that intent, has to open the contacts screen.
        next(home, ChatContactsActivity::class.java)
    }
}
