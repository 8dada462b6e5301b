package com.mirefen.ufield

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.JsonParser
import com.mirefen.backend.StubBackend
import com.mirefen.ufield.di.AppModule
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.utilities.Constatnts
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the app under Robolectric against the backend stand-in, started afresh for each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: StubBackend
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = app.getSharedPreferences(AppModule.PREFRENCE_NAME, Context.MODE_PRIVATE)

    @Before
    fun startBackend() {
        backend = StubBackend.start(0)
        System.setProperty("ufield.base_url", backend.url())
    }

    private val opened = ArrayList<ActivityController<MainActivity>>()

    @After
    fun stopBackend() {
        // Ends the opened screens as Android would, so no page outlives its test.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    val connectivity get() = app.getSystemService(ConnectivityManager::class.java)

    fun goOffline() = shadowOf(connectivity).setActiveNetworkInfo(null)

    /** Runs the main looper until the condition holds, while the network threads answer. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** Signs in through the backend and stores the session as the login screen does. */
    fun signIn(mobile: String = "0790000001", password: String = "secret1") {
        val body = OkHttpClient().newCall(
            Request.Builder().url(backend.url() + "oauth/signin")
                .post(FormBody.Builder().add("vMobileNumber", mobile).add("vPassword", password).add("tiDeviceType", "1").build())
                .build()
        ).execute().body!!.string()
        val key = JsonParser.parseString(body).asJsonObject["responseData"].asJsonObject["vAuthKey"].asString
        prefs.edit()
            .putString(Constatnts.LOGIN_OBJ, body).putString(Constatnts.AUTHORIZATION, key).commit()
    }

    /** Calls the backend as the signed-in technician. */
    fun call(path: String, vararg fields: Pair<String, String>): String {
        val key = prefs.getString(Constatnts.AUTHORIZATION, "")!!
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        return OkHttpClient().newCall(Request.Builder().url(backend.url() + path).header(Constatnts.AUTHORIZATION, key).post(form).build())
            .execute().body!!.string()
    }

    /** Opens MainActivity and waits for the technician status to be shown. */
    fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened.add(it) }.get()
        waitUntil { main.statusTv().text.isNotEmpty() || dialogTitle() != null }
        idle()
        return main
    }

    fun MainActivity.statusTv() = findViewById<android.widget.TextView>(R.id.statusTv)

    fun MainActivity.page(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_fragment)

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The title of the SweetAlert popup on screen, if any. */
    fun dialogTitle(): String? = (latestDialog() as? SweetAlertDialog)?.takeIf { it.isShowing }?.titleText

    /** Presses the popup's confirm button. */
    fun confirmDialog() {
        latestDialog()!!.findViewById<View>(R.id.confirm_button).performClick()
        idle()
    }

    fun string(id: Int): String = app.getString(id)
}
