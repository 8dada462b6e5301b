/*
 * Application class that stores itself in a companion field on creation, turns on Firebase
 * Messaging auto-init, installs MultiDex and obtains the Crashlytics instance; Hilt generates its
 * base class.
 */
package com.mirefen.ufield.application

import android.app.Application
import androidx.multidex.MultiDex

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.mirefen.ufield.data.model.TicketResponse

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
open class MyApp  : Hilt_MyApp() {

    companion object {
        var instance: MyApp? = null
        /**
         * Throws a NullPointerException if called before onCreate has assigned instance.
         */
        fun getInstance1(): MyApp {
            return instance!!

        }
        /**
         * A single TicketResponse for the whole process, starting as a default-constructed object.
         */
        var ticketResponse: TicketResponse = TicketResponse()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Firebase.messaging.isAutoInitEnabled = true

        MultiDex.install(this)
        //init crashlytic
         FirebaseCrashlytics.getInstance()

    }
}
