/*
 * Starts the splash screen named by the launcher intent and advances the main looper's virtual
 * clock. The first test checks that login opens after three seconds and not before. The second
 * checks that a device whose build tags include test-keys ends splash without opening anything.
 */
package com.mirefen.ufield

import android.os.Build
import android.os.Looper
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.ui.activites.SplashActivity
import com.mirefen.ufield.ui.activites.UserLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

class StartTest : AppTest() {
    @Test
    fun launcherOpensLoginAfterThreeSeconds() {
        assertTrue(MyApp.getInstance1() === app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // At 2900 ms nothing has started yet; the further 200 ms crosses 3000 ms, when login must
        // open and splash must finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(UserLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aRootedDeviceEndsTheLauncher() {
        // Reflection writes the static Build.TAGS field so the device reports test-keys, which
        // this test treats as a rooted device.
        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "release-keys,test-keys")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Four seconds passes the three-second delay, so a login screen would already have started
        // if splash had gone on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
