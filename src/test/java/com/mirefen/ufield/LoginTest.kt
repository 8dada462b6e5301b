/*
 * Drives UserLoginActivity against the per-test StubBackend through its fields, checkbox and
 * buttons. logIn fills both fields, sets remember and clicks login; waitUntil then runs the main
 * looper until the network reply has been handled. The tests cover five cases: a good login
 * storing the session, a refused one showing the server's text, an empty field stopped on the
 * device, remember-me refilling a new screen, and the forgot-password dialog.
 */
package com.mirefen.ufield

import android.widget.CheckBox
import android.widget.EditText
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.ui.activites.UserLoginActivity
import com.mirefen.ufield.utilities.Constatnts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    /**
     * Each call builds a new screen through create, start and resume.
     */
    private fun loginScreen() = Robolectric.buildActivity(UserLoginActivity::class.java).setup().get()

    private fun UserLoginActivity.logIn(mobile: String, password: String, remember: Boolean = false) {
        view<EditText>(R.id.emailAddressText).setText(mobile)
        view<EditText>(R.id.password).setText(password)
        // Always set, so a call that omits remember logs in with it off.
        view<CheckBox>(R.id.optionCheckBox).isChecked = remember
        view<android.view.View>(R.id.loginBtn).performClick()
    }

    @Test
    fun rightCredentialsStoreTheSessionAndOpenMain() {
        val login = loginScreen()
        login.logIn("0790000001", "secret1")
        // The screen finishes after a successful login; only then are the stored values checked.
        waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(prefs.getString(Constatnts.LOGIN_OBJ, "")!!.contains("0790000001"))
        val key = prefs.getString(Constatnts.AUTHORIZATION, "")!!
        assertTrue(key.isNotEmpty())
        // The stored key is what the app sends from now on.
        assertTrue(openMain().statusTv().text == string(R.string.offline))
    }

    @Test
    fun wrongCredentialsShowTheServersMessage() {
        val login = loginScreen()
        login.logIn("0790000001", "wrong")
        // The title comes from the server, so the test only asserts that it is non-empty.
        waitUntil { dialogTitle() != null }
        assertTrue(dialogTitle()!!.isNotEmpty())
        assertFalse(login.isFinishing)
        assertEquals("", prefs.getString(Constatnts.AUTHORIZATION, ""))
    }

    @Test
    fun anEmptyFieldIsRefusedBeforeAnyCall() {
        val login = loginScreen()
        login.logIn("0790000001", "")
        // Checked right after the click with no wait, so the refusal needs no network reply.
        assertEquals(string(R.string.user_name_password_required), dialogTitle())
        assertNull(shadowOf(login).nextStartedActivity)
        login.auth.setUserName("")
        login.auth.setPassword("x")
        // validateFiled returns true while a field is empty and false once both fields are filled.
        assertTrue(login.auth.validateFiled())
        login.auth.setUserName("0790000001")
        assertFalse(login.auth.validateFiled())
    }

    @Test
    fun rememberMeRestoresTheFields() {
        val login = loginScreen()
        login.logIn("0790000002", "secret2", remember = true)
        waitUntil { login.isFinishing }
        val again = loginScreen()
        assertEquals("0790000002", again.view<EditText>(R.id.emailAddressText).text.toString())
        assertEquals("secret2", again.view<EditText>(R.id.password).text.toString())
        assertTrue(again.view<CheckBox>(R.id.optionCheckBox).isChecked)
        // Logging in with remember off must forget the fields, so the third screen starts empty.
        again.logIn("0790000002", "secret2", remember = false)
        waitUntil { again.isFinishing }
        assertEquals("", loginScreen().view<EditText>(R.id.emailAddressText).text.toString())
    }

    @Test
    fun forgotPasswordOpensItsDialogWhoseOkShowsTheGeneralError() {
        val login = loginScreen()
        login.view<android.view.View>(R.id.forgetPassword).performClick()
        // Here the latest dialog is the forgot-password dialog, not a SweetAlert popup.
        val forget = latestDialog()!!
        assertTrue(forget.isShowing)
        forget.findViewById<android.view.View>(R.id.okBtn).performClick()
        assertEquals(string(R.string.general_error_msg), dialogTitle())
    }
}
