/*
 * Reaches OptionFragment through MainActivity's settings button, checks the report page against
 * the backend's averages, and then logs out. A second test leaves the options page while log-out
 * is still waiting on the server.
 */
package com.mirefen.ufield

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirefen.ufield.ui.activites.SplashActivity
import com.mirefen.ufield.ui.adapters.DurationDropDownAdapter
import com.mirefen.ufield.ui.adapters.ReportsAdapter
import com.mirefen.ufield.ui.fragments.OptionFragment
import com.mirefen.ufield.ui.fragments.ReportFragment
import com.mirefen.ufield.ui.fragments.SettingsFragment
import com.mirefen.ufield.utilities.ApiStatus
import com.mirefen.ufield.utilities.Constatnts
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OptionsTest : AppTest() {
    @Test
    fun reportsShowTheAveragesAndLogOutEndsTheSession() {
        signIn()
        val main = openMain()
        main.view<View>(R.id.settingsBtn).performClick()
        waitUntil { main.page() is OptionFragment }
        main.page()!!.view<View>(R.id.reportContainer).performClick()
        // Three laid-out rows mean the averages have arrived and been bound.
        waitUntil { (main.page() as? ReportFragment)?.view?.findViewById<RecyclerView>(R.id.reportRv)?.childCount == 3 }
        val report = main.page()!!
        assertTrue(report.view<Spinner>(R.id.dropDown).adapter is DurationDropDownAdapter)
        val rv = report.view<RecyclerView>(R.id.reportRv)
        assertTrue(rv.adapter is ReportsAdapter)
        // Rows are read from the child views in order, as key=value.
        val rows = (0 until 3).map { i ->
            rv.getChildAt(i).run { findViewById<TextView>(R.id.keyTv).text.toString() + "=" + findViewById<TextView>(R.id.valueTv).text }
        }
        assertEquals(listOf("Closed tickets=2", "Average time (minutes)=60", "Cancelled tickets=0"), rows)

        // Back returns from the report to the options page.
        main.onBackPressed()
        waitUntil { main.page() is OptionFragment }
        // The key is saved first, because log-out empties the prefs.
        val key = prefs.getString(Constatnts.AUTHORIZATION, null)!!
        main.page()!!.view<View>(R.id.logOutContainer).performClick()
        // peek leaves the intent in place for nextStartedActivity below.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Every stored value is gone, not only the key.
        assertTrue(prefs.all.isEmpty())
        val status = Request.Builder().url(backend.url() + "user/technician-status").header("Authorization", key).build()
        // The old key now gets 401, so log-out also ended the session on the server.
        assertEquals(401, OkHttpClient().newCall(status).execute().code)
    }

    @Test
    fun leavingOptionsWhileLoggingOutIsHarmless() {
        signIn("0790000002", "secret2")
        val main = openMain()
        main.view<View>(R.id.settingsBtn).performClick()
        waitUntil { main.page() is OptionFragment }
        val options = main.page() as OptionFragment
        options.view<View>(R.id.logOutContainer).performClick()
        // Back is pressed before the log-out reply arrives.
        main.onBackPressed()
        // Finishes once the view model's logOut state leaves LOADING, after the page has been
        // left.
        waitUntil { options.authViewModel.logOut.value!!.status != ApiStatus.LOADING }
        // The reply does not move the screen away from the settings page.
        assertTrue(main.page() is SettingsFragment)
        assertNull(dialogTitle()) // the page left shows nothing
    }
}
