/*
 * Drives a signed-in technician through the ticket and visit pages with clicks on real views. It
 * then checks both the intents the app starts and the ticket fields the backend records.
 * TicketFlowTest holds the shared steps, which run in order: openTicket signs in and takes a
 * ticket, confirmTicket moves to the visit page, and checkIn fakes permission and a GPS fix to
 * reach the work page. TicketJobsTest covers dialing, maps, requeue and cancel. VisitPageTest
 * covers the map, check-in, a problem report and the info popup.
 */
package com.mirefen.ufield

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.mirefen.ufield.ui.dialogs.InfoPopUp
import com.mirefen.ufield.ui.fragments.TechnisionFragment
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.data.model.TicketObj
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.ui.dialogs.CancelNoteDialog
import com.mirefen.ufield.ui.fragments.ConfirmVisitFragment
import com.mirefen.ufield.ui.fragments.SettingsFragment
import com.mirefen.ufield.ui.fragments.TicketFragment
import com.mirefen.ufield.utilities.ApiStatus
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Takes a ticket through the app's screens: the helpers the ticket, visit and work page tests share. */
abstract class TicketFlowTest : AppTest() {
    /** Signs in as technician 1, goes online and takes the assigned ticket. */
    fun openTicket(): MainActivity {
        signIn()
        val main = openMain()
        // If the main screen did not open on settings, checkedButton is clicked first. In both
        // cases backOnline then waits for settings and a backend status of 1.
        if (main.page() !is SettingsFragment) main.view<View>(R.id.checkedButton).performClick()
        main.backOnline()
        main.page()!!.view<View>(R.id.getTicketBtn).performClick()
        // The ticket counts as taken only once the ticket page shows and the activity's own
        // technician status reads 2.
        waitUntil { main.page() is TicketFragment && main.technisionStatusResponse.responseData.tiStatus == 2 }
        return main
    }

    /** Confirms the ticket on the ticket page and waits for the visit page. */
    fun MainActivity.confirmTicket(): ConfirmVisitFragment {
        page()!!.view<View>(R.id.confirmBtn).performClick()
        waitUntil { page() is ConfirmVisitFragment }
        return page() as ConfirmVisitFragment
    }

    /** Puts ticket [id] back in the queue through the backend, so the next open ticket is assigned. */
    fun requeue(id: Int) = call("ticket/update-status", "iTicketId" to "$id", "iStatus" to "8")

    /** The map the visit page drew. */
    fun ConfirmVisitFragment.map(): GoogleMap {
        // The callback must have run by the time getMapAsync returns; otherwise map stays null and
        // the !! below throws.
        var map: GoogleMap? = null
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    /** Gives the app the location permission and a GPS fix, checks in and waits for the work page. */
    fun MainActivity.checkIn(visit: ConfirmVisitFragment): TechnisionFragment {
        // Permission and a last-known GPS location are set before the click, so check-in sends
        // this fix (31.95, 35.91) and not the ticket's coordinates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.95; longitude = 35.91 })
        visit.view<View>(R.id.checkIn).performClick()
        waitUntil { page() is TechnisionFragment }
        return page() as TechnisionFragment
    }

    /**
     * Each call takes one started activity off the shadow's queue, checks that it is a dial intent
     * and returns its tel: URI.
     */
    fun MainActivity.dialed(): Uri {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        return intent.data!!
    }

    /**
     * Waits until settings shows and the backend reports status 1 for technician 0790000001.
     */
    fun MainActivity.backOnline() = waitUntil { page() is SettingsFragment && backend.technicianStatus("0790000001") == 1 }
}

class TicketJobsTest : TicketFlowTest() {
    @Test
    fun ticketPageDialsOpensMapsAndRequeues() {
        val main = openTicket()
        val page = main.page()!!
        // The page shows the number with 962 in front, while the dial intents below use the local
        // form starting with 0.
        assertEquals("962791230101", page.view<android.widget.TextView>(R.id.numberTv).text.toString())
        page.view<View>(R.id.callCustomerBtn).performClick()
        assertEquals("tel:0791230101", main.dialed().toString())
        page.view<View>(R.id.alternativNumber).performClick()
        assertEquals("tel:0781230101", main.dialed().toString())
        // Setting the number directly checks that a 962 in the middle of a local number is kept as
        // it is.
        TicketFragment.ticketObj.mobileNumber = "0779621234" // a local number with 962 inside
        page.view<View>(R.id.callCustomerBtn).performClick()
        assertEquals("tel:0779621234", main.dialed().toString())
        page.view<View>(R.id.addressTv).performClick()
        val maps = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The address opens a view intent on the maps link with the ticket's "latitude,longitude"
        // appended.
        assertEquals(Constatnts.GOOGLE_MAPS_LINK + "31.9539,35.9106", maps.dataString)
        page.view<View>(R.id.reQue).performClick()
        main.backOnline()
        // Requeue is checked at the backend: state "requeued" and last status 8.
        assertEquals("requeued", backend.ticket(101)["state"].asString)
        assertEquals(8, backend.ticket(101)["lastStatus"].asInt)
    }

    @Test
    fun cancelAsksForAReasonThenCancelsWithIt() {
        val main = openTicket()
        main.page()!!.view<View>(R.id.cancelNote).performClick()
        // The cancel dialog is a child fragment of the page, tagged "dialog" and added
        // asynchronously.
        waitUntil { main.page()!!.childFragmentManager.findFragmentByTag("dialog") != null }
        val dialog = main.page()!!.childFragmentManager.findFragmentByTag("dialog") as CancelNoteDialog
        val list = dialog.view<RecyclerView>(R.id.recyclerView)
        // The reasons arrive asynchronously; the test needs all three rows before it picks one.
        waitUntil { list.adapter!!.itemCount == 3 }
        // Next with no reason picked shows the select-reason popup instead of cancelling.
        dialog.view<View>(R.id.nextBtn).performClick()
        assertEquals(string(R.string.select_technision_reason), dialogTitle())
        confirmDialog()
        // The list is measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RadioButton>(R.id.reasonRb)
        assertEquals("العنوان غير صحيح", row.text.toString())
        row.performClick()
        dialog.view<View>(R.id.nextBtn).performClick()
        confirmDialog()
        main.backOnline()
        assertEquals("cancelled", backend.ticket(101)["state"].asString)
        // Picking the row at position 1 sends reason id "2" with the cancel.
        assertEquals("2", backend.ticket(101)["cancelReasonId"].asString)
    }

    @Test
    fun cancelWithoutNetworkClosesTheSpinner() {
        val main = openTicket()
        goOffline()
        main.page()!!.view<View>(R.id.cancelNote).performClick()
        waitUntil { dialogTitle() == string(R.string.no_internet_connection) }
        // After the no-connection popup the loading view must not be left showing.
        assertFalse(Utils.loading_view?.isShowing == true)
    }

    @Test
    fun leavingSettingsBeforeTheTicketArrivesReleasesItsObserver() {
        signIn("0790000002", "secret2")
        val main = openMain()
        val settings = main.page() as SettingsFragment
        // Requesting a ticket and leaving settings at once means the result arrives after the page
        // is gone. Once the response leaves LOADING, the view model's LiveData must have no
        // observers.
        settings.view<View>(R.id.getTicketBtn).performClick()
        main.view<View>(R.id.settingsBtn).performClick()
        waitUntil { settings.ticketViewModel.response.value!!.status != ApiStatus.LOADING }
        assertFalse(settings.ticketViewModel.response.hasObservers())
    }
}

class VisitPageTest : TicketFlowTest() {
    @Test
    fun visitPageMapsDialsAndChecksInWithLocation() {
        val main = openTicket()
        val visit = main.confirmTicket()
        // Confirming records last status 2 at the backend.
        assertEquals(2, backend.ticket(101)["lastStatus"].asInt)
        val map = visit.map()
        // The camera centres on the ticket's coordinates, and exactly one marker sits there.
        assertEquals(LatLng(31.9539, 35.9106), map.cameraPosition.target)
        assertEquals(LatLng(31.9539, 35.9106), map.markers.single().position)
        visit.view<View>(R.id.callCustomer).performClick()
        assertEquals("tel:0791230101", main.dialed().toString())
        // Without the location permission the click only requests it. The backend's current_step
        // stays "confirm_visit".
        visit.view<View>(R.id.checkIn).performClick()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        assertEquals("confirm_visit", backend.ticket(101)["current_step"].asString) // nothing sent without it
        main.checkIn(visit)
        val ticket = backend.ticket(101)
        assertEquals(3, ticket["lastStatus"].asInt)
        assertEquals("31.95,35.91", ticket["checkInLatitude"].asString + "," + ticket["checkInLongitude"].asString)
        // Even with an empty TicketObj the single marker lands on ticket 101's coordinates.
        main.replaceFragment(ConfirmVisitFragment.NEW_INS(TicketObj()), "") // a page ticket without coordinates
        waitUntil { main.page() is ConfirmVisitFragment }
        assertEquals(LatLng(31.9539, 35.9106), (main.page() as ConfirmVisitFragment).map().markers.single().position)
    }

    @Test
    fun ticketWithoutCoordinatesHasNoAddressNorMarkerAndAProblemGoesOnline() {
        signIn()
        // Requeuing 101 and 102 makes openTicket receive ticket 103, the one checked below.
        requeue(101)
        requeue(102)
        val main = openTicket()
        assertEquals(View.GONE, main.page()!!.view<View>(R.id.addressCard).visibility)
        val visit = main.confirmTicket()
        assertTrue(visit.map().markers.isEmpty())
        // Reporting a problem asks for confirmation first. The backend then marks ticket 103
        // "problem" and the app returns online.
        visit.view<View>(R.id.faceProblemTv).performClick()
        assertEquals(string(R.string.cancel_confirm_msg), dialogTitle())
        confirmDialog()
        main.backOnline()
        assertFalse(visit.problemViewModel.faceProblem.hasObservers()) // released with the page
        assertEquals("problem", backend.ticket(103)["state"].asString)
    }

    @Test
    fun infoShowsTheCurrentTicket() {
        val main = openTicket()
        main.view<View>(R.id.infoImg).performClick()
        // The info popup is added to the activity's fragment manager under the tag "cdd".
        waitUntil { main.supportFragmentManager.findFragmentByTag("cdd") != null }
        val info = main.supportFragmentManager.findFragmentByTag("cdd") as InfoPopUp
        val shown = listOf(R.id.msTv, R.id.imeiTv, R.id.visitReason, R.id.codeNumber).map { info.view<TextView>(it).text.toString() }
        // MSISDN-style number, IMEI, visit reason and code for ticket 101, in the order of the ids
        // above.
        assertEquals(listOf("962791230101", "356938035644101", "Install fibre terminal and router", "6101"), shown)
        info.view<View>(R.id.submit).performClick()
        // Submit dismisses the popup, so the tag disappears.
        waitUntil { main.supportFragmentManager.findFragmentByTag("cdd") == null }
    }
}
