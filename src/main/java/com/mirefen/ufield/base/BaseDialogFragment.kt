/*
 * DialogFragment base that Hilt injects with Gson and the preference manager, offering the same
 * message and logout SweetAlert dialogs as BaseActivity. Both dialogs use requireContext, so they
 * must be called while the fragment is attached.
 */
package com.mirefen.ufield.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.gson.Gson
import com.mirefen.ufield.R
import com.mirefen.ufield.ui.activites.SplashActivity
import com.mirefen.ufield.utilities.MyPrefrenceManager
import com.mirefen.ufield.utilities.Utils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
open class BaseDialogFragment : Hilt_BaseDialogFragment() {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var sharedPreferences: MyPrefrenceManager


    /**
     * Returns the default dialog unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    /**
     * Sets no confirm handler, so the OK button behaves as the library default; the font is
     * changed after show.
     */
    fun msgDialog(msg: String?, dialogType: Int) {
        val sweetAlertDialog = SweetAlertDialog(requireContext(), dialogType)
        sweetAlertDialog.titleText = msg
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.confirmText = getString(R.string.ok)
        sweetAlertDialog.show()
        Utils.changeDialogfont(sweetAlertDialog, requireContext())
    }

    fun logOutPopUp(msg: String?, dialogType: Int) {
        val sweetAlertDialog = SweetAlertDialog(requireContext(), dialogType)
        sweetAlertDialog.titleText = msg
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.confirmText = getString(R.string.ok)
        // On OK the preferences are cleared, the dialog is dismissed and SplashActivity is
        // started; requireContext throws if the fragment is detached by then.
        sweetAlertDialog.setConfirmButton(getString(R.string.ok)) {
            sharedPreferences.clearSharedPrefrence()
            it.dismiss()
            this.sharedPreferences.clearSharedPrefrence()
            val intent: Intent = Intent(requireContext(), SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            // The safe call skips finishAffinity when no host activity is attached.
            activity?.finishAffinity()
        }
        sweetAlertDialog.show()
        Utils.changeDialogfont(sweetAlertDialog, requireContext())
    }
}
