/*
 * Base fragment that gives subclasses shared GPS access and SweetAlert dialogs, with the
 * preferences and Gson fields set by javax.inject field injection. onCreate builds the GPSLocation
 * from the fragment's context, so canGetLocation, getLocation and showSettingsAlert work only
 * after onCreate has run. None of the dialogs can be closed by tapping outside or pressing back.
 * The confirm handlers of detailsPopUp and logOutPopUp clear the stored preferences, so the
 * injector must have filled sharedPreferences before either dialog is shown.
 */
package com.mirefen.ufield.base

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.Gson
import com.mirefen.ufield.R
import com.mirefen.ufield.ui.activites.SplashActivity
import com.mirefen.ufield.utilities.GPSLocation
import com.mirefen.ufield.utilities.MyPrefrenceManager
import com.mirefen.ufield.utilities.Utils
import javax.inject.Inject

open class BaseFragment : Fragment() {

    /**
     * lateinit with no default, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gps:GPSLocation

    @Inject
    lateinit var sharedPreferences: MyPrefrenceManager

    @Inject
    lateinit var gson:Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireContext() throws IllegalStateException when the fragment is not attached; by
        // onCreate it is attached, so the later location calls find gps ready.
        gps = GPSLocation(requireContext())
    }

    /**
     * Shows a plain message dialog whose only button is OK; dialogType takes a SweetAlertDialog
     * type constant, for example ERROR_TYPE as used in showSettingsAlert.
     */
    fun msgDialog(msg: String, dialogType: Int) {
        val sweetAlertDialog = SweetAlertDialog(requireContext(), dialogType)
        sweetAlertDialog.titleText = msg
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.confirmText = getString(R.string.ok)
        sweetAlertDialog.show()
        // Called after show(), so the font change is applied to the dialog as it is displayed.
        Utils.changeDialogfont(sweetAlertDialog, requireContext())
    }

    fun canGetLocation():Boolean{
        // Delegates straight to GPSLocation; this throws if called before onCreate has assigned
        // gps.
        return gps.canGetLocation()
    }
    fun getLocation(): Location {
        if (gps == null) {
            gps = GPSLocation(requireContext())
        }
        // The value comes from GPSLocation unchanged.
        return gps.location

    }
     /**
      * Open so subclasses can replace it; any exception thrown by GPSLocation.showSettingsAlert
      * becomes an error-type message dialog instead of a crash.
      */
     open fun showSettingsAlert(context: Context) {
        try {
            gps.showSettingsAlert(context)
        } catch (ex: Exception) {
            msgDialog("يرجى التأكد من تشغيل خاصية الGPS", SweetAlertDialog.ERROR_TYPE)
        }
    }
    /**
     * Confirm clears every stored preference, closes the dialog and then asks for gallery
     * permission through the host activity; cancel only closes the dialog.
     */
    fun detailsPopUp(msg: String, dialogType: Int) {
        val sweetAlertDialog = SweetAlertDialog(requireContext(), dialogType)
        sweetAlertDialog.titleText = msg
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.confirmText = getString(R.string.ok)
        // setConfirmButton sets the same OK text again and attaches the handler that runs on
        // confirm.
        sweetAlertDialog.setConfirmButton(
            getString(R.string.ok)
        ) { sDialog ->
            sharedPreferences.clearSharedPrefrence()
            sDialog.dismiss()
            Utils.requestPermissionGallery(requireActivity())
        }
        sweetAlertDialog.setCancelButton(
            getString(R.string.cancel)
        ) { sDialog -> sDialog.dismiss() }
        sweetAlertDialog.show()
        Utils.changeDialogfont(sweetAlertDialog, requireContext())
    }

    /**
     * Has no cancel button and cannot be cancelled, so confirming is the only way to close it.
     */
    fun logOutPopUp(msg: String, dialogType: Int) {
        val sweetAlertDialog = SweetAlertDialog(requireContext(), dialogType)
        sweetAlertDialog.titleText = msg
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.confirmText = getString(R.string.ok)
        sweetAlertDialog.setConfirmButton(
            getString(R.string.ok)
        ) { sDialog ->
            sharedPreferences.clearSharedPrefrence()
            sDialog.dismiss()
            sharedPreferences.clearSharedPrefrence()
            // SplashActivity starts with FLAG_ACTIVITY_CLEAR_TASK after the stored preferences are
            // cleared.
            val intent = Intent(requireContext(), SplashActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
            // The safe call does nothing if the fragment has been detached by then; otherwise
            // finishAffinity finishes this activity and those below it in the same affinity.
            activity?.finishAffinity()
        }
        sweetAlertDialog.show()
        Utils.changeDialogfont(sweetAlertDialog, requireContext())
    }


}
