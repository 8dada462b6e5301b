/*
 * Checks how the app reacts when the backend rejects the session key or the device has no network.
 * An expired key shows a popup whose confirmation clears all preferences and starts splash. With
 * no network the no-connection popup shows and nothing is sent. Further tests check which pages
 * back leaves, and that RequestManger turns HTTP 401, other error codes and a lost network into
 * distinct ApiStatus values for each of its four request kinds, against a local HTTP server.
 */
package com.mirefen.ufield

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.mirefen.ufield.data.manger.RequestManger
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.data.model.TechnisionLink
import com.mirefen.ufield.di.AppModule
import com.mirefen.ufield.ui.activites.SplashActivity
import com.mirefen.ufield.ui.fragments.GalleryFragment
import com.mirefen.ufield.ui.fragments.OptionFragment
import com.mirefen.ufield.ui.fragments.ReportFragment
import com.mirefen.ufield.ui.fragments.SettingsFragment
import com.mirefen.ufield.utilities.ApiStatus
import com.mirefen.ufield.utilities.Constatnts
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

class SessionAndNetworkTest : AppTest() {
    /**
     * The exact title the expiry popup must carry, compared with dialogTitle().
     */
    private val expired = "Your session has expired, please sign in again"


    /** Clicks the view on the current page and waits for a popup with that title. */
    private fun popupAfterClick(page: Fragment?, id: Int, title: String) {
        page!!.view<View>(id).performClick()
        // The click can start an asynchronous request, so the popup is waited for rather than
        // expected at once.
        waitUntil { dialogTitle() == title }
    }

    private fun assertLoggedOutTo(activity: Activity) {
        // Logout is proved twice: every stored preference is gone, and the next activity started
        // is the splash screen.
        assertTrue(prefs.all.isEmpty())
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun expiredKeyOnTheStatusCallLogsOut() {
        signIn()
        // Expiring before openMain makes the status call made while the main screen opens meet the
        // rejected key.
        backend.expireSessions()
        val main = openMain()
        assertEquals(expired, dialogTitle())
        confirmDialog()
        assertLoggedOutTo(main)
    }

    @Test
    fun expiredKeyOnTicketReportAndLogoutShowsTheLogoutPopup() {
        signIn("0790000002", "secret2")
        val main = openMain()
        backend.expireSessions()
        popupAfterClick(main.page(), R.id.getTicketBtn, expired)
        latestDialog()!!.dismiss()
        main.view<View>(R.id.settingsBtn).performClick()
        waitUntil { main.page() is OptionFragment }
        popupAfterClick(main.page(), R.id.reportContainer, expired)
        latestDialog()!!.dismiss()
        main.onBackPressed()
        waitUntil { main.page() is OptionFragment }
        popupAfterClick(main.page(), R.id.logOutContainer, expired)
        confirmDialog()
        assertLoggedOutTo(main)
    }

    @Test
    fun withoutNetworkTheMessageShowsAndNothingIsSent() {
        signIn()
        val main = openMain()
        goOffline()
        main.view<View>(R.id.checkedButton).performClick()
        waitUntil { dialogTitle() == string(R.string.no_internet_connection) }
        // A status of 0 for this technician shows the check-in click never reached the backend.
        assertEquals(0, backend.technicianStatus("0790000001"))
        latestDialog()!!.dismiss()
        main.view<View>(R.id.settingsBtn).performClick()
        waitUntil { main.page() is OptionFragment }
        popupAfterClick(main.page(), R.id.logOutContainer, string(R.string.no_internet_connection))
        // The authorization is still stored, so the failed logout left the session in place.
        assertNotNull(prefs.getString(Constatnts.AUTHORIZATION, null))
        latestDialog()!!.dismiss()
        popupAfterClick(main.page(), R.id.reportContainer, string(R.string.no_internet_connection))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun backActsOnlyOnGalleryOptionsAndReportPages() {
        signIn("0790000002", "secret2")
        val main = openMain()
        // Presses back, lets queued work run and returns the page shown afterwards.
        fun back(): Fragment? = main.onBackPressed().let { idle(); main.page() }
        val settings = main.page()
        assertTrue(settings is SettingsFragment)
        // On the settings page back changes nothing and does not finish the activity.
        assertSame(settings, back())
        assertFalse(main.isFinishing)
        main.view<View>(R.id.settingsBtn).performClick()
        idle()
        val options = main.page() as OptionFragment
        options.view<View>(R.id.reportContainer).performClick()
        idle()
        assertTrue(main.page() is ReportFragment)
        assertSame(options, back())
        // The gallery is opened directly, because only its place above the options page matters
        // here.
        main.replaceFragment(GalleryFragment.instance(TechnisionLink()), "")
        idle()
        assertTrue(main.page() is GalleryFragment)
        assertSame(options, back())
        assertSame(settings, back())
    }

    @Test
    fun requestMangerMapsUnauthorizedOtherErrorsAndNoNetwork() {
        val hits = AtomicInteger()
        // Port 0 lets the system choose a free loopback port, read back through server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            hits.incrementAndGet()
            // The request path is the status code to answer with: a call to "401" gets a 401 whose
            // JSON message reads "server says 401".
            val code = ex.requestURI.path.trim('/').toInt()
            val body = """{"message":"server says $code"}""".toByteArray()
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.write(body)
            ex.close()
        }
        server.start()
        val manger = RequestManger(AppModule.apiService("http://127.0.0.1:${server.address.port}/"))
        val calls = listOf<suspend (String) -> Resource<ResponseBody>>(
            { manger.getRequest(it) },
            { manger.postRequest(it, Any()) },
            { manger.postRequestFormUrl(it, hashMapOf("a" to 1)) },
            { manger.uploadImage(it, "1".toRequestBody(), "101".toRequestBody(), MultipartBody.Part.createFormData("vImage", "a.jpg", "x".toRequestBody())) },
        )
        runBlocking {
            for (call in calls) {
                // For every call kind the server's message must come through as msg, for both the
                // 401 and the 409 answer.
                call("401").let { assertEquals(ApiStatus.UNAUTHRAIZE to "server says 401", it.status to it.msg) }
                call("409").let { assertEquals(ApiStatus.ERROR to "server says 409", it.status to it.msg) }
            }
            goOffline()
            for (call in calls) assertEquals(ApiStatus.NOTINTERNET, call("401").status)
        }
        server.stop(0)
        // Four call kinds times two codes gives 8 hits; any request sent while offline would raise
        // the count.
        assertEquals(8, hits.get())
    }
}
