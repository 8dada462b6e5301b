/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * SplashActivity when tapped. onMessageReceived takes the title and body from the data payload if
 * it has any entries, and otherwise from the notification payload, then passes them to
 * showNotification. showNotification puts title and body as extras on an intent, wraps it in a
 * PendingIntent, and posts a notification on the "Default" channel, creating that channel first on
 * Android O and later. The id field holds the notification id and is reseeded on every
 * showNotification call.
 */
package com.mirefen.acmapp.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mirefen.ufield.R
import com.mirefen.ufield.ui.activites.SplashActivity

import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    var id = 0

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("message","Message Received ...")
       // A non-empty data map takes priority; if it lacks the "title" or "body" key, that value is
       // null and the notification shows nothing for it.
       if (remoteMessage.data.size > 0) {
            val title = remoteMessage.data["title"]
            val body = remoteMessage.data["body"]
            showNotification(applicationContext, title, body)
        } else {
            // Reached only when the data map is empty; notification!! throws if the message also
            // has no notification payload.
            showNotification(
                applicationContext,
                remoteMessage.notification!!.title,
                remoteMessage.notification!!.body
            )
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    fun showNotification(context: Context, title: String?, message: String?) {
        // A Random seeded with the current milliseconds gives an id from 0 to 999, so the id++
        // below never carries over to the next call.
        id = Random(System.currentTimeMillis()).nextInt(1000)
        val intent = Intent(context, SplashActivity::class.java)
        // PendingIntent matching compares the intent action, so a time-based action gives each
        // notification its own PendingIntent and FLAG_UPDATE_CURRENT does not rewrite the extras
        // of an earlier one.
        intent.action = "actionstring" + System.currentTimeMillis()
        intent.putExtra("title", title)
        intent.putExtra("body", message)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(this, "Default")
            .setSmallIcon(getNotificationIcon())
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From Android O a notification needs an existing channel; creating a channel with an id
        // that already exists leaves that channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
            // Posts under the current id, then increments the field.
            notificationManager.notify(id++, builder.build())
        } else {
            // Devices below O have no channels, so the "Default" channel id passed to this builder
            // has no effect there.
            val builder = NotificationCompat.Builder(this, "Default")
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            notificationManager.notify(id++, builder.build())
        }
    }

    /**
     * Returns R.drawable.appicon on every API level.
     */
    private fun getNotificationIcon(): Int {
        val useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        return if (useWhiteIcon) R.drawable.appicon else R.drawable.appicon
    }
}
