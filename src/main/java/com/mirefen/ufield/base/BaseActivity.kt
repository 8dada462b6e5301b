/*
 * Base activity that provides injected preferences and Gson, the stored login data, and SweetAlert
 * dialog helpers. onCreate restores loginObject from the JSON saved under Constatnts.LOGIN_OBJ and
 * keeps an empty LoginResponse when nothing can be parsed. Each dialog helper builds a
 * non-cancelable dialog, shows it, and only then applies Utils.changeDialogfont. logOutPopUp
 * clears the stored preferences and restarts the app at SplashActivity. showAlertPopUp keeps at
 * most one AlertDialog in alertDialog, dismissing a showing one before replacing it.
 */
package com.mirefen.ufield.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.gson.Gson
import com.mirefen.ufield.R
import com.mirefen.ufield.data.model.LoginResponse
import com.mirefen.ufield.listener.OkClickListener
import com.mirefen.ufield.ui.activites.SplashActivity
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.MyPrefrenceManager
import com.mirefen.ufield.utilities.Utils

import javax.inject.Inject

open class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var sharedPreferences: MyPrefrenceManager

    @Inject
    lateinit var gson: Gson

    /**
     * Set in onCreate, so reading it before onCreate runs throws.
     */
    lateinit var loginObject: LoginResponse

    var alertDialog: AlertDialog? = null

    /**
     * The injected fields must already be set when this runs, or lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginObject = LoginResponse()
        // Gson returns null for null or empty JSON, so the stored string is parsed a second time
        // only when the first parse gives an object; otherwise the empty LoginResponse stays.
        if (gson.fromJson(
                sharedPreferences.getString(Constatnts.LOGIN_OBJ),
                LoginResponse::class.java
            ) != null
        ) {
            loginObject = gson.fromJson(
                sharedPreferences.getString(Constatnts.LOGIN_OBJ),
                LoginResponse::class.java
            )
        }
    }
    /**
     * On OK the dialog is dismissed before okClickListener.onOkClick runs.
     */
    fun confirmDialog(msg: String?, dialogType: Int,okClickListener: OkClickListener){
        val activity:Context = this
        val sweetAlertDialog = SweetAlertDialog(activity, dialogType)
        sweetAlertDialog.titleText = msg
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.confirmText = getString(R.string.ok)
        sweetAlertDialog.setConfirmButton(getString(R.string.ok)) {
            sweetAlertDialog.dismiss()
            okClickListener.onOkClick()
        }
        sweetAlertDialog.show()
        Utils.changeDialogfont(sweetAlertDialog, activity)
    }


    /**
     * Sets no confirm handler, so the OK button behaves as the library default.
     */
    fun msgDialog(msg: String?, dialogType: Int) {
        val activity:Context = this
        val sweetAlertDialog = SweetAlertDialog(activity, dialogType)
        sweetAlertDialog.titleText = msg
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.confirmText = getString(R.string.ok)
        sweetAlertDialog.show()
        Utils.changeDialogfont(sweetAlertDialog, activity)
    }

    fun logOutPopUp(msg: String?, dialogType: Int) {
        val activity:Context = this
        val sweetAlertDialog = SweetAlertDialog(activity, dialogType)
        sweetAlertDialog.titleText = msg
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.confirmText = getString(R.string.ok)
        sweetAlertDialog.setConfirmButton(getString(R.string.ok)) {
            // Stored preferences are cleared before the intent below is built, so SplashActivity
            // starts without the saved login data.
            sharedPreferences.clearSharedPrefrence()
            it.dismiss()
            this.sharedPreferences.clearSharedPrefrence()
            val intent = Intent(this, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            startActivity(intent)
            // finishAffinity also finishes the activities below this one in the task that share
            // its affinity.
            finishAffinity()
        }
        sweetAlertDialog.show()
        Utils.changeDialogfont(sweetAlertDialog, activity)
    }

    fun showAlertPopUp(context: Context?) {
        if (context == null) return
        try {
            val view = LayoutInflater.from(context).inflate(R.layout.forget_password_dialog, null)
            val builder = AlertDialog.Builder(context, R.style.MyCustomThemeDialog)
            builder.setView(view)
            val okBtn: RelativeLayout = view.findViewById(R.id.okBtn)
            val linearLayout: LinearLayout = view.findViewById(R.id.verfyLinear)
            // Is true only when a dialog exists and is showing; a null alertDialog gives null and
            // skips the dismiss.
            if (alertDialog?.isShowing != null && alertDialog?.isShowing!!) {
                alertDialog?.dismiss()

            }
            alertDialog = builder.create()
            // The OK button shows the general error popup via Utils.setPopupDialog with type 3 and
            // does not dismiss alertDialog.
            okBtn.setOnClickListener {
                val msg = context.resources.getString(R.string.general_error_msg)
                Utils.setPopupDialog(this, msg, 3)
            }
            linearLayout.setOnClickListener {

            }
            // Any exception from inflating, building or showing is caught and ignored, so no
            // dialog appears.
            alertDialog?.show()
        } catch (e: Exception) {
        }
    }


}
