/*
 * Provides shared UI and device helpers for activities: blocking loading dialogs, message and
 * yes/no popups in a bundled font, opening the dialer, connectivity, emulator and root checks, and
 * runtime permission requests, plus an instance method that uploads an image to Firebase Storage.
 * The loading dialogs keep their state in the companion's shared fields, so showProccessDialog
 * must run before dismissProccessDialog, and only the latest dialog is tracked. confirmDialog and
 * setPopupDialog show a SweetAlertDialog and then restyle it through changeDialogfont. uploadImage
 * checks connectivity first, uploads, then fetches the download URL and reports it or an error
 * through CompleteListener.
 */
package com.mirefen.ufield.utilities

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.mirefen.ufield.R
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.listener.CompleteListener
import com.mirefen.ufield.listener.ConfirmListener
import com.wang.avi.AVLoadingIndicatorView
import java.io.File
import java.text.SimpleDateFormat

class Utils {

    companion object {
        /**
         * Set by loadingView, which replaces the reference on every call without dismissing a
         * dialog that is already showing.
         */
        var dialog: ProgressDialog? = null
        /**
         * Shared with dismissProccessDialog, which hides this indicator and dismisses the dialog
         * that showProccessDialog created.
         */
        var avi: AVLoadingIndicatorView? = null
        var loading_view: AlertDialog? = null

        // Reason codes
        var changeCpe = 0
        var solvedThirdPartyTdd = 1
        var installCpe = 2
        var refusedOutOfDorUnit = 3
        var weakAverage = 4
        var congestCell = 5
        var speedProblem = 6
        var problemChangeOutDoor = 7
        var noRfIssue = 8
        var hdAccount = 9
        var outDoorUnit = 10
        var swapFiber = 11
        var wantSwapToFiber = 13
        var externalRelocated = 14

        /**
         * These values overlap the group above (2, 3, 4 and 9 appear in both), so a number only
         * identifies a code when the group it belongs to is also known.
         */
        var sendFiberTechnical = 2
        var solvedThirdParty = 3
        var terminated = 4
        var mass = 9

        var customerEndDevicesIssue = 0
        var noIssue = 1
        var customerChangeLocation = 8

        /*************************** Load ****************************/
        fun loadingView(context: Context) {
            dialog = ProgressDialog(context)
            dialog!!.setMessage(context.resources.getString(R.string.loading))
            // Not cancelable, so the back button or a tap outside cannot close it.
            dialog!!.setCancelable(false)
            dialog!!.show()
        }

        /************************** Check Network Connection ***************************/
        fun isInternetConnected(application: Application): Boolean {
            val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A non-null active network only means some network is connected; it does not prove
            // the internet can be reached.
            return cm.activeNetworkInfo != null
        }

        /***************************** Process Dialog **********************************/
        fun showProccessDialog(activity: Activity) {
            val builder = AlertDialog.Builder(activity)
            val inflater = activity.layoutInflater
            // The root is null because the AlertDialog supplies the parent once the view is set on
            // the builder.
            val dialogView: View = inflater.inflate(R.layout.new_animation_layout, null)
            avi = dialogView.findViewById(R.id.avi)
            builder.setView(dialogView)
            loading_view = builder.create()
            // The transparent window background leaves only the inflated animation visible.
            loading_view!!.window?.setBackgroundDrawableResource(R.color.transparent)
            loading_view!!.setCancelable(false)
            loading_view!!.show()
            avi!!.show()
        }

        fun dismissProccessDialog() {
            try {
                avi?.hide()
                // If no dialog was shown, or it was already dismissed and the field set to null,
                // the !! throws and the empty catch ignores it, so an extra dismiss call does
                // nothing.
                if (loading_view!!.isShowing) {
                    loading_view!!.dismiss()
                    loading_view = null
                }
            } catch (ex: Exception) {
            }
        }

        /*************************** Message Box ************************/
        fun messageDialog(context: Context, msg: String) {
            val builder = AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(
                    context.resources.getString(R.string.ok)
                ) { dialog, which -> dialog?.dismiss() }
            builder.show()
        }

        /*********************** Call Number ****************************/
        fun callDailer(number: String, context: Context) {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            intent.data = Uri.parse("tel:$number")
            context.startActivity(intent)
        }

        /********************** Confirm Dialog ***************************/
        fun confirmDialog(
            context: Context, msg: String?, dialogType: Int,
            okClickListener: ConfirmListener
        ) {
            val pDialog = SweetAlertDialog(context, dialogType)
            pDialog.titleText = msg
            pDialog.setCancelable(false)
            pDialog.confirmText = context.getString(R.string.yes)
            pDialog.setConfirmButton(
                context.getString(R.string.yes)
            ) { sweetAlertDialog ->
                pDialog.dismiss()
                // The dialog is dismissed before onYesClick runs. The no button only dismisses and
                // tells the caller nothing.
                okClickListener.onYesClick()
            }
            pDialog.setCancelButton(
                context.getString(R.string.no)
            ) { sweetAlertDialog -> pDialog.dismiss() }
            pDialog.show()
            // The views are looked up only after show, once the dialog's layout exists.
            changeDialogfont(pDialog, context)
        }

        /********************* Change Dialog Font **************************/
        fun changeDialogfont(pDialog: SweetAlertDialog, context: Context) {
            // These throw if the dialog layout lacks any of these ids.
            val txt: TextView = pDialog.findViewById(R.id.title_text)
            val contentText: TextView = pDialog.findViewById(R.id.content_text)
            // The font is loaded from the assets folder on every call, and the call fails if that
            // file is missing.
            val font = Typeface.createFromAsset(context.assets, "Cairo-Regular.ttf")
            txt.typeface = font
            contentText.typeface = font
            val confirm: Button = pDialog.findViewById(R.id.confirm_button)
            val cancel: Button = pDialog.findViewById(R.id.cancel_button)
            confirm.typeface = font
            cancel.typeface = font
        }

        fun setPopupDialog(activity: Context, msg: String, dialogType: Int) {
            val pDialog = SweetAlertDialog(activity, dialogType)
            pDialog.titleText = msg
            pDialog.setCancelable(false)
            // The confirm label is a fixed literal instead of a string resource, and no confirm
            // listener or dialog reference is handed back to the caller.
            pDialog.confirmText = "موافق"
            pDialog.show()
            changeDialogfont(pDialog, activity)
        }

        fun parseDate(date: String): String {
            // Both formats use the same pattern, so the result is the input in normalized form:
            // with default lenient parsing, single-digit month or day fields gain leading zeros,
            // and text after the date part is dropped. Input that cannot be parsed throws
            // ParseException.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            val outputFormat = SimpleDateFormat("yyyy-MM-dd")
            val inputDate = inputFormat.parse(date)
            return outputFormat.format(inputDate)
        }

        fun isEmulator(): Boolean {
            // Each group of checks returns true as soon as it matches; only the last group's
            // result is returned as computed. The "sdk" substring test in the last group also
            // covers any PRODUCT that contains it, such as the sdk_x86 variants.
            var result = (Build.BRAND.startsWith("generic")
                    && Build.DEVICE.startsWith("generic"))
            if (result) return true
            result = result or (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown"))
            if (result) return true
            result = result or (Build.HARDWARE.contains("goldfish")
                    || Build.HARDWARE.contains("ranchu"))
            if (result) return true
            result = result or (Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86"))
            if (result) return true
            result = result or (Build.MANUFACTURER.contains("Genymotion")
                    || Build.PRODUCT.contains("sdk_google")
                    || Build.PRODUCT.contains("google_sdk")
                    || Build.PRODUCT.contains("sdk")
                    || Build.PRODUCT.contains("sdk_x86")
                    || Build.PRODUCT.contains("sdk_gphone64_arm64")
                    || Build.PRODUCT.contains("vbox86p")
                    || Build.PRODUCT.contains("emulator")
                    || Build.PRODUCT.contains("simulator"))
            return result
        }

        fun isRooted(context: Context?): Boolean {
            // Uses Crashlytics' own emulator check, not isEmulator above, and any emulator counts
            // as rooted.
            val isEmulator: Boolean = CommonUtils.isEmulator()
            val buildTags: String? = Build.TAGS
            // The test-keys tag marks a build signed with test keys.
            return if (isEmulator || buildTags != null && buildTags.contains("test-keys")) {
                true
            } else {
                // Two files are checked in turn: a Superuser app in /system/app, then an su binary
                // in /system/xbin. Either one returns true.
                var file: File = File("/system/app/Superuser.apk")
                if (file.exists()) {
                    true
                } else {
                    file = File("/system/xbin/su")
                    if (isEmulator || !file.exists()) false else true
                }
            }
        }

        fun requestCameraForAndroid10AndBelow(activity: Activity) {
            // Storage permissions are asked for only when the camera is not yet granted, so if the
            // camera is granted and storage is not, nothing is requested.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    activity, arrayOf<String>(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 5
                )
            }
        }

        fun requestPermissionCameraForAndroid11(cameraPermission: ActivityResultLauncher<String>) {
            // The result goes to the callback the caller registered with the launcher.
            cameraPermission.launch(Manifest.permission.CAMERA)
        }

        fun requestPermissionGallery(activity: Activity) {
            if (ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    activity, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 4
                )
            }
        }
    }

    /**
     * Assigned at the start of each uploadImage call; reading it before the first upload throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storageRef: StorageReference


    fun uploadImage(url: Uri, onCompleteListener: CompleteListener) {
        val storage = FirebaseStorage.getInstance()
        storageRef = storage.reference.child("images")
        if (isInternetConnected(MyApp.getInstance1())) {
            // File is used only to take the last path segment of the uri as the object name, so
            // two uris ending in the same name map to the same storage object.
            val files = File(url.toString())
            storageRef.child(files.name).putFile(url).addOnFailureListener {
                Log.d("eee", "ee")
                onCompleteListener.onError()
            }.addOnSuccessListener {
                Log.d("eee", "ee")
                // A second request fetches the download URL only after the upload succeeds. A
                // failure at either step calls onError, so each call ends in onCompleteListenr
                // with the URL or in onError.
                storageRef.child(files.name).downloadUrl.addOnSuccessListener { uri ->
                    onCompleteListener.onCompleteListenr(uri.toString())

                }.addOnFailureListener {
                    onCompleteListener.onError()
                }

            }


        } else {
            // When offline, onError is called at once and storage is never contacted.
            onCompleteListener.onError()
        }
    }
}
