/*
 * Walks the login flow under Robolectric from a launch with no session. HomeActivity starts
 * LoginBottomSheetActivity, which loads the organisation's country code, sends an OTP through the
 * server and, once the code is verified, finishes and starts HomeActivity. The tests read the
 * OTPs, contacts and channels the server recorded so they can enter the real code. They check the
 * outcome in the shared preferences and in the store's session and user maps. loginFromLauncher
 * returns a ready login screen. sendOtpTo types a value and continues until the OtpFragment's view
 * exists, and verify submits a code on that view. Preferences are cleared before every test, so
 * each run starts logged out.
 */
package co.classplus.app.ui.common.loginV2

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ApiStandIn
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.shownAlerts
import co.classplus.app.waitFor
import co.stan.infty.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The rule targets the getter so that JUnit finds it. Its server and store hold the OTPs,
     * users and sessions these tests inspect.
     */
    @get:Rule
    val api = ApiStandIn()

    /**
     * The preferences are fetched again on every access. Mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("classplus_prefs", 0)

    @Before
    fun noSession() {
        // commit writes synchronously, so the cleared state is in place before any activity reads
        // it.
        prefs.edit().clear().commit()
    }

    // The launcher without a session opens the login screen, which shows the organisation's country once loaded
    private fun loginFromLauncher(): LoginBottomSheetActivity {
        // A launch without an intent and without a saved session must start the login screen, as
        // the next line asserts.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(LoginBottomSheetActivity::class.java.name, next.component?.className)
        val login = Robolectric.buildActivity(LoginBottomSheetActivity::class.java, next).setup().get()
        // The test waits for both the +91 prefix and the visible number entry, so typing cannot
        // race the organisation load.
        waitFor { login.binding.tvCcInitial.text == "+91" && login.binding.llEnterNo.visibility == View.VISIBLE }
        return login
    }

    // The number or e-mail address is typed into its field
    private fun LoginBottomSheetActivity.type(value: String) = (binding.etMobile as EditText).setText(value)

    /**
     * The OtpFragment is added only after the server's reply. The method returns that fragment's
     * root view, found by its tag.
     */
    private fun LoginBottomSheetActivity.sendOtpTo(value: String): View {
        type(value)
        binding.btnContinue.performClick()
        waitFor { supportFragmentManager.findFragmentByTag(OtpFragment.TAG)?.view != null }
        return supportFragmentManager.findFragmentByTag(OtpFragment.TAG)!!.requireView()
    }

    /**
     * The code is nullable because it comes straight from a lookup in the server's otps map.
     */
    private fun View.verify(otp: String?) {
        findViewById<EditText>(R.id.et_otp).setText(otp)
        findViewById<View>(R.id.btn_verify).performClick()
    }

    /**
     * This consumes the next started intent, so a second call would look at a later one.
     */
    private fun LoginBottomSheetActivity.openedHome() = shadowOf(this).nextStartedActivity?.component?.className == HomeActivity::class.java.name

    @Test
    fun aTutorLogsInWithTheOtpSentToTheirNumberAndTheLauncherOpens() {
        val login = loginFromLauncher()
        assertEquals("Continue", login.binding.btnContinue.text.toString())
        assertEquals("Continue as a guest", login.binding.tvGuestLogin.text.toString())
        assertEquals("Log in as a different user", login.binding.tvLoginAsDifferentUser.text.toString())
        val otpScreen = login.sendOtpTo("9876543210")
        // single requires that exactly one OTP was sent. The contact recorded for it is the 91
        // prefix followed by the typed number.
        val sessionId = api.server.login.otps.keys.single()
        assertEquals("919876543210", api.server.login.otpContacts[sessionId])
        otpScreen.verify(api.server.login.otps[sessionId])
        waitFor { login.isFinishing }
        assertTrue(login.openedHome())
        assertEquals("Asha Verma", prefs.getString("UserName", null))
        // The saved access token must map to user 101 in the store's sessions.
        assertEquals(101, api.store.sessions[prefs.getString("PREF_KEY_ACCESS_TOKEN", null)])
    }

    @Test
    fun aWrongOtpIsRefusedAndANewNumberIsRegisteredAfterTheOtpIsResentByCall() {
        val login = loginFromLauncher()
        val otpScreen = login.sendOtpTo("9123456780")
        otpScreen.verify("wrong")
        waitFor { ShadowToast.showedToast("Invalid OTP") }
        // A wrong code leaves the screen open.
        assertFalse(login.isFinishing)

        otpScreen.findViewById<View>(R.id.tv_get_call).performClick()
        waitFor { api.server.login.otpChannels.containsValue("call") }
        // The resend by call creates its own session, found by its "call" channel.
        val sessionId = api.server.login.otpChannels.entries.single { it.value == "call" }.key
        // The test waits until the view model holds the new session, so the code entered belongs
        // to that session.
        waitFor { login.otpLoginViewModel.getOtpResult().value?.data?.sessionId == sessionId }
        otpScreen.verify(api.server.login.otps[sessionId])
        val name = otpScreen.findViewById<EditText>(R.id.et_name)
        // An unregistered number must also give a name. The second click on btn_verify registers
        // the user with it.
        waitFor { name.visibility == View.VISIBLE }
        name.setText("Ravi Kumar")
        otpScreen.findViewById<View>(R.id.btn_verify).performClick()
        waitFor { login.isFinishing }
        assertTrue(login.openedHome())
        assertTrue(api.store.users.values.any { it.name == "Ravi Kumar" && it.mobile == "919123456780" && it.type == 2 })
        assertEquals("Ravi Kumar", prefs.getString("UserName", null))
    }

    @Test
    fun aNumberInvalidForTheCountryIsRefusedUntilItsCountryIsPickedFromTheSearch() {
        val login = loginFromLauncher()
        // These digits are refused under +91 before any request is made, so no OTP exists.
        login.type("501234567")
        login.binding.btnContinue.performClick()
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast())
        assertTrue(api.server.login.otps.isEmpty())

        login.binding.tvCcInitial.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = (dialog.window!!.decorView as View).findViewByType(RecyclerView::class.java)!!
        (dialog.window!!.decorView as View).findViewByType(EditText::class.java)!!.setText("arab")
        // Idling the main looper runs the search filtering before the list is laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        // The row text starts with the flag characters, followed by the country name and its
        // dialling code in brackets.
        assertEquals("\uD83C\uDDE6\uD83C\uDDEA   United Arab Emirates (971)", row.text.toString()) // its flag first
        row.performClick()
        // Picking the row sets the prefix to +971, after which the same digits are accepted and
        // sent with 971 in front.
        assertEquals("+971", login.binding.tvCcInitial.text.toString())
        login.sendOtpTo("501234567")
        assertEquals("971501234567", api.server.login.otpContacts.values.single())
    }

    @Test
    fun aGuestLogsInAndLaterBecomesAUserWhoseGuestSessionIsLoggedOut() {
        val login = loginFromLauncher()
        login.binding.tvGuestLogin.performClick()
        waitFor { login.isFinishing }
        assertTrue(login.openedHome())
        // The guest is stored with user type 4, and the guest's token is a live session on the
        // server.
        assertEquals(4, prefs.getInt("PREF_KEY_USER_TYPE", -1))
        val guestToken = prefs.getString("PREF_KEY_ACCESS_TOKEN", null)!!
        assertTrue(api.store.sessions.containsKey(guestToken))

        // The guest's login link, from the launcher
        val again = co.classplus.app.ui.tutor.launchScreen("UTIL_LOGIN_REGISTRATION", "level_0", LoginBottomSheetActivity::class.java)
        waitFor { again.binding.llEnterNo.visibility == View.VISIBLE }
        again.sendOtpTo("9876543210").verify(api.server.login.otps.values.single())
        waitFor { again.isFinishing }
        // After that login the guest's token is gone from the sessions, and the user type becomes
        // 2.
        assertFalse(api.store.sessions.containsKey(guestToken))
        assertEquals(2, prefs.getInt("PREF_KEY_USER_TYPE", -1))
        assertEquals(101, api.store.sessions[prefs.getString("PREF_KEY_ACCESS_TOKEN", null)])
    }

    @Test
    fun aNewerVersionIsForcedOnTheLoginScreenAndAnOlderOneIsNot() {
        // A latest version of 0.9.5 must still set the force-update value but raise no alert.
        // 2.0.0 must raise one.
        api.store.latestVersion = "0.9.5"
        val older = loginFromLauncher()
        waitFor { older.loginViewModel.forceUpdateLiveData.value != null }
        assertTrue(shownAlerts().isEmpty())

        api.store.latestVersion = "2.0.0"
        loginFromLauncher()
        waitFor { shownAlerts().isNotEmpty() }
        assertEquals("Version 2.0.0 is available. Please update the app.",
            shownAlerts().last().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aParentLogsInWithTheirOtpAndTheLauncherKeepsTheirChild() {
        // A stored parent of type 3 with one child. After login, ParentId is 301 and the selected
        // student is that child, 201.
        api.store.users[301] = apiserver.Store.User().apply {
            id = 301; name = "Ravi Kumar"; mobile = "919845012345"; type = 3
            children.add(mapOf("studentId" to 201, "name" to "Asha Kumar"))
        }
        val login = loginFromLauncher()
        login.sendOtpTo("9845012345").verify(api.server.login.otps.values.single())
        waitFor { login.isFinishing }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertEquals(301, prefs.getInt("ParentId", -1))
        assertEquals(201, prefs.getInt("SelectedStudentId", -1))

        // Home is built from the intent the login started, so it loads with the parent's session
        // and shows the organisation's name as its title.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        waitFor { home.supportActionBar?.title == "Sunrise Coaching" }
        assertEquals(3, prefs.getInt("PREF_KEY_USER_TYPE", -1))
    }

    @Test
    fun aLogoutLeadsToTheLoginScreen() {
        // An expired access token together with a revoked refresh token makes home finish and
        // start the login screen.
        prefs.edit().putString("PREF_KEY_ACCESS_TOKEN", "expired").putString("RefreshToken", "revoked").commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { home.isFinishing }
        assertEquals(LoginBottomSheetActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}

/**
 * A depth-first search that returns this view or the first match among its descendants, in child
 * order. It returns null if nothing matches.
 */
private fun <T : View> View.findViewByType(type: Class<T>): T? {
    if (type.isInstance(this)) return type.cast(this)
    if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findViewByType(type)?.let { return it }
    return null
}
