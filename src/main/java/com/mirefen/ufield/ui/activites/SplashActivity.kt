/*
 * Shows the splash layout, then either closes at once when Utils.isRooted reports a rooted device,
 * or requests the FCM registration token and opens UserLoginActivity after a three-second delay.
 * The delayed launch checks isFinishing, so a splash that closed during the wait starts nothing.
 * onNewIntent is called directly from onCreate so the launch intent's notification extras are read
 * the same way as a later intent's.
 */
package com.mirefen.ufield.ui.activites

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.messaging.FirebaseMessaging
import com.mirefen.ufield.R
import com.mirefen.ufield.utilities.Utils

@Suppress("DEPRECATION")
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        if(Utils.isRooted(this)){
            finish()
        }else{
            // read the data of a push notification, if any
            onNewIntent(intent)
            // Only a failed token fetch is logged; a successful token is not used here.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(ContentValues.TAG, "Fetching FCM registration token failed", task.exception)
                }
            }
            Handler().postDelayed({
                if (!isFinishing) {
                val intent = Intent(this, UserLoginActivity::class.java)
                startActivity(intent)
                this.finish()
                }
            }, 3000)
        }
    }

    // extract data from push notification
    override fun onNewIntent(intent: Intent?) {

        super.onNewIntent(intent)

        // extract data from notification if exist
        // and ignore any other data
        if (this.intent != null && this.intent.extras != null) {

            intent?.extras?.getString("title", "")
            intent?.extras?.getString("body", "")


        }
    }
    companion object {
        const val CODE = 1
    }

}
