package com.mirefen.ufield

import android.util.Log
import com.google.firebase.FirebaseApp
import com.mirefen.ufield.application.MyApp

/**
 * Plays the host's part that Robolectric leaves out: FirebaseInitProvider starting Firebase before the application.
 */
class TestApp : MyApp() {
    override fun onCreate() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> Log.w("TestApp", "uncaught in ${thread.name}", e) }
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
