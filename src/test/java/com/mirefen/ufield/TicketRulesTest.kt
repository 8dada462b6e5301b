/*
 * Tests rules of the view models and of the main screen's page moves. They cover how photo slots
 * take links and when the filled count matches the chosen type, and which slot views each type
 * index shows. They also cover how step names map to page numbers and how stage and status updates
 * move pages and build the backend's ticket history. manager() builds a RequestManger on the test
 * backend's URL, so view models can be made without pages.
 */
package com.mirefen.ufield

import android.view.View
import com.mirefen.ufield.data.manger.RequestManger
import com.mirefen.ufield.data.repository.TechnisionImpl
import com.mirefen.ufield.data.repository.TicketImpl
import com.mirefen.ufield.di.AppModule
import com.mirefen.ufield.ui.fragments.ConfirmVisitFragment
import com.mirefen.ufield.ui.fragments.SettingsFragment
import com.mirefen.ufield.ui.fragments.SuamerryFragment
import com.mirefen.ufield.ui.fragments.TechnisionFragment
import com.mirefen.ufield.ui.fragments.TicketFragment
import com.mirefen.ufield.utilities.CheckViewNameShown
import com.mirefen.ufield.viewmodels.TechnicsionViewModel
import com.mirefen.ufield.viewmodels.TicketViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TicketRulesTest : WorkFlowTest() {
    private fun manager() = RequestManger(AppModule.apiService(backend.url()))

    @Test
    fun eachSlotKeepsItsLinkAndTheCountMustMatchTheType() {
        val model = TechnicsionViewModel(TechnisionImpl(manager()))
        model.resetData() // as picking a type does, then that type needs six photos
        model.liveData.value!!.numberOfTypes.value = 6
        for ((filled, slot) in CheckViewNameShown.values().withIndex()) {
            model.currentTypeWillUpload(slot.name)
            // idle runs the queued main-thread work between naming the slot and setting its link.
            idle()
            model.setImageLink("link-" + slot.name)
            model.filSelectedLink()
            assertEquals(filled + 1 == 6, model.isAllFiledChecked()) // exactly six, not five nor seven
        }
        model.filSelectedLink() // the selection was cleared: no slot changes
        model.getUploadedImages()
        // getUploadedImages lists links in this slot order, each the slot name with "Container"
        // appended.
        val order = listOf("cabel", "cpe", "interNetSpeed", "pingRoute", "externalRoute", "imageInstallation", "internalRoute")
        assertEquals(order.map { "link-${it}Container" }, model.liveData.value!!.uploadedImages)
    }

    @Test
    fun typeIdsShowTheSlotsTheirUtilsNumbersNeed() {
        val work = workPage().second
        val slots = listOf(R.id.internalRouteContainer, R.id.externalRouteContainer, R.id.interNetSpeedContainer,
            R.id.cabelContainer, R.id.pingRouteContainer, R.id.imageInstallationContainer, R.id.cpeContainer)
        // Applies a type, then writes the seven slots' visibility as a 0/1 string in list order.
        // It checks that the count of 1s equals numberOfTypes; "1111110" shows every slot except
        // cpeContainer, six photos.
        fun shown(isTdd: Boolean, id: Int): String {
            work.hideVisibleTechnisionTypeViews(isTdd, id)
            val seen = slots.joinToString("") { if (work.view<View>(it).visibility == View.VISIBLE) "1" else "0" }
            assertEquals(seen.count { it == '1' }, work.model.liveData.value!!.numberOfTypes.value)
            return seen
        }
        val six = "1111110"; val none = "0000000"; val last = "0000010"
        // With isTdd true: index 2 shows all seven slots, 3 the first four, 12 none and 13 the
        // first five; all others show six.
        assertEquals(listOf(six, six, "1111111", "1111000", six, six, six, six, six, six, six, six, none, "1111100", six),
            (0..14).map { shown(true, it) })
        // With isTdd false: indexes 5 to 7 show no slot, and 8 and 9 show only
        // imageInstallationContainer.
        assertEquals(listOf(six, six, six, six, six, none, none, none, last, last), (0..9).map { shown(false, it) })
    }

    @Test
    fun ticketStepsMapToPages() {
        val model = TicketViewModel(TicketImpl(manager()))
        // Each step name maps to a page number, with "closed" mapping to 0.
        assertEquals(listOf(1, 2, 3, 4, 5, 0),
            listOf("assign", "confirm_visit", "check_in", "submit_data", "summary", "closed").map { model.lastPageOpened(it) })
    }

    @Test
    fun engagedTechnicianReopensTheStageOfTheTicket() {
        signIn()
        // A backend status of 2 before opening makes the main screen start on the ticket page.
        call("user/update-status", "tiStatus" to "2")
        val main = openMain()
        waitUntil { main.page() is TicketFragment }
        for ((stage, page) in listOf(2 to ConfirmVisitFragment::class, 3 to TechnisionFragment::class, 4 to SuamerryFragment::class, 5 to SuamerryFragment::class)) {
            main.currentStage = stage
            // Stages 4 and 5 both lead to the summary page.
            main.handellMovePages()
            waitUntil { page.isInstance(main.page()) }
        }
    }

    @Test
    fun ticketStatusResultOpensTheNextPageAndSendsTheRaisedStep() {
        val main = openTicket()
        // Kept so the same network can be restored after going offline.
        val network = connectivity.activeNetworkInfo
        goOffline()
        main.updateTicketStatus(2, false, "", "", "", "", "", "")
        waitUntil { dialogTitle() == string(R.string.no_internet_connection) }
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The retry after the no-connection popup sends step 2 again, and only this successful
        // send is recorded.
        main.updateTicketStatus(2, false, "", "", "", "", "", "") // the retry sends the same step
        waitUntil { main.page() is ConfirmVisitFragment }
        main.updateTicketStatus(3, false, "", "", "", "", "1", "2")
        waitUntil { main.page() is TechnisionFragment }
        main.updateTicketStatus(4, false, "", "", "", "", "", "")
        waitUntil { dialogTitle() == string(R.string.your_order_Sent_sucessfully) }
        confirmDialog()
        waitUntil { main.page() is SettingsFragment }
        main.updateTicketStatus(8, false, "", "", "", "", "", "")
        // Status 8 moves no page, so the wait is on the history length instead.
        waitUntil { backend.ticket(101)["history"].asJsonArray.size() == 4 } // the page is already the online one
        val steps = backend.ticket(101)["history"].asJsonArray.map { it.asJsonObject["iStatus"].asString + "@" + it.asJsonObject["iStep"].asString }
        // Each entry is "status@step"; status 8 is sent with step 4, the last step reached.
        assertEquals(listOf("2@2", "3@3", "4@4", "8@4"), steps)
    }
}
