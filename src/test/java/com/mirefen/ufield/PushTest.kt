/*
 * Drives the messaging service's onMessageReceived directly with built RemoteMessage objects and
 * reads back, through Robolectric shadows, what the notification manager posted. receive clears
 * earlier notifications first, so each call sees only the notification the service just posted.
 * shown joins title and text as "title/text" for one-line asserts. payloadMessage builds the raw
 * bundle form of a message that carries a notification payload, so the tests can check which
 * source the service takes its text from.
 */
package com.mirefen.ufield

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.mirefen.acmapp.notification.MyFirebaseMessagingService
import com.mirefen.ufield.ui.activites.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {
    /** Hands the message to the service as FCM would and returns the one notification it posted. */
    private fun receive(message: RemoteMessage): Notification {
        // Without this, a second receive in the same test would find two notifications, and
        // single() would throw.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    private val Notification.shown get() =
        "${extras.getCharSequence(Notification.EXTRA_TITLE)}/${extras.getCharSequence(Notification.EXTRA_TEXT)}"

    /** A message as FCM delivers it with a notification payload, plus the given data entries. */
    private fun payloadMessage(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        (listOf("gcm.n.e" to "1", "gcm.n.title" to "Payload title", "gcm.n.body" to "Payload body") + data)
            .forEach { (k, v) -> putString(k, v) }
    })

    @Test
    fun dataMessageBecomesANotificationThatOpensSplash() {
        val n = receive(RemoteMessage.Builder("x").addData("title", "New ticket").addData("body", "Ticket 101").build())
        assertEquals("Default", n.channelId)
        assertEquals("New ticket/Ticket 101", n.shown)
        // Firing the content intent lets the shadow application record the activity it starts.
        n.contentIntent.send()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun dataTakesPrecedenceOverTheNotificationPayload() {
        assertEquals("Payload title/Payload body", receive(payloadMessage()).shown)
        assertEquals("Data title/Data body", receive(payloadMessage("title" to "Data title", "body" to "Data body")).shown)
    }
}
