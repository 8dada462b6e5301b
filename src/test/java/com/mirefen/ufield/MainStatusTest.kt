/*
 * Each test signs in one of two StubBackend accounts and may change server state through call. It
 * then opens MainActivity and reads the status text, the inactive message and the page in
 * main_fragment. The default account starts offline and the second starts online, so tests that
 * need an online or engaged start use the second account.
 */
package com.mirefen.ufield

import android.view.View
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.ui.dialogs.CancelNoteDialog
import com.mirefen.ufield.ui.fragments.ConfirmVisitFragment
import com.mirefen.ufield.ui.fragments.SettingsFragment
import com.mirefen.ufield.ui.fragments.TicketFragment
import com.mirefen.ufield.utilities.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Status on entering MainActivity, the online switch, and taking a ticket. */
class MainStatusTest : AppTest() {
    /**
     * The inactive message is the offline sign; this is true only while it is visible.
     */
    private fun MainActivity.inactiveShown() = view<View>(R.id.inactiveMsg).visibility == View.VISIBLE

    @Test
    fun offlineShowsTheInactiveMessage() {
        signIn()
        val main = openMain()
        assertEquals(string(R.string.offline), main.statusTv().text)
        assertTrue(main.inactiveShown())
        // Offline leaves main_fragment empty.
        assertNull(main.page())
    }

    @Test
    fun onlineShowsTheSettingsPage() {
        signIn("0790000002", "secret2")
        val main = openMain()
        // The page can arrive after the status text, which is all that openMain waits for.
        waitUntil { main.page() is SettingsFragment }
        assertEquals(string(R.string.online), main.statusTv().text)
        assertTrue(!main.inactiveShown())
    }

    @Test
    fun engagedReopensThePageOfTheTicketsStep() {
        signIn("0790000002", "secret2")
        call("user/update-status", "tiStatus" to "2")
        // Places ticket 201 at step 2 on the server, and MainActivity should reopen the page for
        // that step.
        call("ticket/update-status", "iTicketId" to "201", "iStatus" to "2", "iStep" to "2")
        val main = openMain()
        waitUntil { main.page() is ConfirmVisitFragment }
        assertEquals(string(R.string.engaged), main.statusTv().text)
        assertEquals("6201", main.view<android.widget.TextView>(R.id.ticketCode).text.toString())
    }

    @Test
    fun aFailedTicketFetchEndsTheProgressAndShowsTheError() {
        signIn("0790000002", "secret2")
        call("user/update-status", "tiStatus" to "2")
        val main = openMain()
        // Engaged with no ticket step sent, the activity lands on TicketFragment.
        waitUntil { main.page() is TicketFragment }
        backend.stop()
        // The progress dialog is opened by hand so the test can see the failure close it.
        Utils.showProccessDialog(main)
        main.getTicket()
        waitUntil { dialogTitle()?.startsWith("Failed to connect") == true }
        // Passes whether the loading dialog is null or only hidden.
        assertFalse(Utils.loading_view?.isShowing == true)
    }

    @Test
    fun theSwitchTakesTheTechnicianOfflineAndOnline() {
        signIn("0790000002", "secret2")
        val main = openMain()
        main.view<View>(R.id.checkedButton).performClick()
        // Waits on the server's stored status, 0 for offline, so the request has landed before the
        // screen is checked.
        waitUntil { backend.technicianStatus("0790000002") == 0 }
        assertTrue(main.inactiveShown())
        assertEquals(string(R.string.offline), main.statusTv().text)
        main.view<View>(R.id.checkedButton).performClick()
        waitUntil { backend.technicianStatus("0790000002") == 1 }
        assertTrue(!main.inactiveShown())
        waitUntil { main.page() is SettingsFragment }
    }

    @Test
    fun takingATicketShowsItAndEngagesTheTechnician() {
        signIn("0790000002", "secret2")
        val main = openMain()
        waitUntil { main.page() is SettingsFragment }
        main.page()!!.view<View>(R.id.getTicketBtn).performClick()
        // Both the page and the cached status must change; tiStatus 2 goes with the engaged text.
        waitUntil { main.page() is TicketFragment && main.technisionStatusResponse.responseData.tiStatus == 2 }
        assertEquals("Maha Darwish", main.page()!!.view<android.widget.TextView>(R.id.customerName).text.toString())
        assertEquals(string(R.string.engaged), main.statusTv().text)
        // While engaged, switching off asks for a cancel reason instead.
        main.view<View>(R.id.checkedButton).performClick()
        waitUntil { main.supportFragmentManager.findFragmentByTag("ddd") is CancelNoteDialog }
        // The server still has 2, because the switch only opened the dialog.
        assertEquals(2, backend.technicianStatus("0790000002"))
    }
}
