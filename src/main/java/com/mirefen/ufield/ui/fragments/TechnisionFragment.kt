/*
 * Drives one step of a field-technician wizard: the user picks a problem type from a spinner,
 * attaches a photo to each shown checklist row, and continues to a summary page. The spinner's
 * choice decides which checklist containers are visible and reports their count to
 * TechnicsionViewModel. Tapping a row stores its name in currentViewSelected and opens a
 * gallery-or-camera dialog. The picked image's path is then uploaded, and on success the model
 * records the link for that row. The view model's LiveData drives the check boxes, and Continue is
 * allowed only when the model says every required row is filled.
 */
package com.mirefen.ufield.ui.fragments

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.mirefen.ufield.R
import com.mirefen.ufield.base.BaseFragment
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.data.model.TechnichionType
import com.mirefen.ufield.data.model.UploadImageResponse
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.ui.adapters.TechnisionTypeProblem
import com.mirefen.ufield.utilities.ApiStatus
import com.mirefen.ufield.utilities.CheckViewNameShown
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.Utils
import com.mirefen.ufield.viewmodels.TechnicsionViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.ByteArrayOutputStream

import javax.inject.Inject

import kotlinx.android.synthetic.main.technision_fragment.view.*

@AndroidEntryPoint(BaseFragment::class)
class TechnisionFragment : Hilt_TechnisionFragment(), AdapterView.OnItemSelectedListener,
    View.OnClickListener {
    // Set once in onCreateView from the ticket type, before iniView runs, because
    // fillTechnisionList and hideVisibleTechnisionTypeViews both branch on it.
    var isTdd = false
    // Written only by the Android 11+ permission callback; the camera button in chooseImageDialog
    // reads it on those versions.
    var granted = false
    // Names the checklist row awaiting an image. onClick sets it, onActivityResult clears it on a
    // cancelled result, and uploadImageToServer hands it to the model.
    var currentViewSelected = ""

    val model: TechnicsionViewModel by viewModels()
    lateinit var technisionList: ArrayList<TechnichionType>
    lateinit var type: TechnichionType
    // The inflated root; every view access goes through it with safe calls, so those calls do
    // nothing if it is null.
    var views: View? = null
    // Registered only on Android 11 and above. On older versions it stays uninitialised, and only
    // the Android 11+ branch of chooseImageDialog reads it.
    lateinit var cameraPermission: ActivityResultLauncher<String>
    lateinit var activityResult: ActivityResultLauncher<Intent>

    companion object {
        // Creates a new instance with no arguments; the fragment takes its ticket data from MyApp
        // instead.
        fun instance(): TechnisionFragment {
            return TechnisionFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).updateStage(3, false)
        // Run in onCreate because registerForActivityResult inside it must be called while the
        // fragment is being created. Its Boolean result is not used here.
        checkPermissionCamera()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        views = inflater.inflate(R.layout.technision_fragment, container, false)
        // Replaces the process VM policy with one that has no checks enabled.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // A ticket type equal to Constatnts.TDD selects the TDD problem list; any other type uses
        // the FTTH list.
        if (MyApp.ticketResponse.responseData.ticket_type == Constatnts.TDD) {
            isTdd = true
        }
        // iniView must follow inflation, since every view access in it goes through views.
        iniView()
        updateCheckdView()
        return views
    }

    fun updateCheckdView() {
        // Each emission sets all seven check boxes from the model's nested flags. Every flag is
        // read with !!, so a flag holding null throws here.
        model.liveData.observe(viewLifecycleOwner, {
            views?.checBoxInternalRoute?.isChecked = it.internalRouteChecked.value!!
            views?.checBoxPingRoute?.isChecked = it.pingRouteChecked.value!!
            views?.checBoxExternalRoute?.isChecked = it.externalRouteChecked.value!!
            views?.checBoxCpe?.isChecked = it.cpeChecked.value!!
            views?.checBoxInterNetSpeed?.isChecked = it.interNetSpeedChecked.value!!
            views?.checBoxCable?.isChecked = it.cabelChecked.value!!
            views?.checBoxImageInstallation?.isChecked = it.imageInstallationChecked.value!!
        })
    }

    fun iniView() {
        // Must run before the adapter is built, because it creates technisionList, which is
        // lateinit.
        fillTechnisionList(isTdd)
        val technisionTypeProblem = TechnisionTypeProblem(requireContext(), technisionList)
        views?.problemTypeDropDown?.adapter = technisionTypeProblem
        views?.internalRouteTv?.underLine()
        views?.externalRouteTv?.underLine()
        views?.speedNetTv?.underLine()
        views?.cableTv?.underLine()
        views?.cpetV?.underLine()
        views?.pingRouteTv?.underLine()
        views?.imageInstallationTv?.underLine()
        views?.problemTypeDropDown?.onItemSelectedListener = this
        views?.continueBtn?.setOnClickListener(this)
        views?.internalRouteContainer?.setOnClickListener(this)
        views?.externalRouteContainer?.setOnClickListener(this)
        views?.interNetSpeedContainer?.setOnClickListener(this)
        views?.cabelContainer?.setOnClickListener(this)
        views?.pingRouteContainer?.setOnClickListener(this)
        views?.imageInstallationContainer?.setOnClickListener(this)
        views?.cpeContainer?.setOnClickListener(this)
        // Every text change sends the whole current comment to the model, so the model always
        // holds the latest full text.
        views?.commentTv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                model.commentValue(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    fun fillTechnisionList(isTdd: Boolean) {
        // Index 0 is always a placeholder with typeId -1, and real entries follow with typeId
        // equal to their array index. For example, a three-entry ftth_list gives [(-1,
        // select_type), (0, a), (1, b), (2, c)], so spinner position 2 maps to typeId 1.
        technisionList = ArrayList()
        type = TechnichionType(-1, resources.getString(R.string.select_type))
        technisionList.add(type)
        if (isTdd) {
            for (i in 0 until resources.getStringArray(R.array.tdd_list).size) {

                type = TechnichionType(i, resources.getStringArray(R.array.tdd_list)[i])
                technisionList.add(type)
            }

        } else {
            for (i in 0 until resources.getStringArray(R.array.ftth_list).size) {
                type = TechnichionType(i, resources.getStringArray(R.array.ftth_list)[i])
                technisionList.add(type)
            }
            // Only FTTH renames the first six row labels. The CPE label keeps its layout text,
            // since that row is never shown for FTTH.
            changeLableValues()
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).hideVisibleWizard(View.VISIBLE)
    }

    // option is an index into tdd_list or ftth_list, compared with Utils constants. Any index not
    // listed for the current ticket type hides every row and reports zero.
    fun hideVisibleTechnisionTypeViews(isTdd: Boolean, option: Int) {
        if (isTdd) {
            if (option == Utils.changeCpe
                || option == Utils.solvedThirdPartyTdd
                || option == Utils.weakAverage
                || option == Utils.congestCell
                || option == Utils.speedProblem
                || option == Utils.problemChangeOutDoor
                || option == Utils.noRfIssue
                || option == Utils.hdAccount
                || option == Utils.outDoorUnit
                || option == Utils.swapFiber
                || option == Utils.externalRelocated
            ) {
                showFirstSixViews()
            } else if (option == Utils.installCpe) {
                showAllViews()
            } else if (option == Utils.refusedOutOfDorUnit) {
                showFirstForthViews()
            } else if (option == Utils.wantSwapToFiber) {
                showFirstFivethViews()
            } else {
                hideAllViews()
            }
        } else {
                // FTTH choices never show the CPE row. Each either shows the first six rows, shows
                // only the installation image row, or hides all rows.
                if (option == Utils.customerEndDevicesIssue
                || option == Utils.noIssue
                || option == Utils.sendFiberTechnical
                || option == Utils.solvedThirdParty
                || option == Utils.terminated
            ) {
                showFirstSixViews()
            } else if (option == Utils.mass || option == Utils.customerChangeLocation) {
                showLastView()
            } else {
                hideAllViews()
            }
        }
    }

    // request code 4 comes from the gallery picker, 5 from the camera
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any exception here is swallowed, such as null data or a failed cast of the camera
        // thumbnail. No upload starts, and currentViewSelected keeps its value.
        try {
            // A cancelled or failed picker clears currentViewSelected, so no row stays marked as
            // waiting for an image.
            if (resultCode == RESULT_OK) {
                if (requestCode == 4 && resultCode == RESULT_OK) {
                    // The gallery returns a content Uri, which the model turns into a file path
                    // before upload.
                    val filePath = model.getImageFromGalleryDEv(data?.data!!, requireActivity())
                    uploadImageToServer(filePath)
                } else if (requestCode == 5 && resultCode == RESULT_OK) {
                    // The camera intent has no output Uri, so only the small thumbnail in the
                    // "data" extra is available. It is saved through the model, converted to a
                    // path, then uploaded.
                    val bitmap = data?.extras?.get("data") as Bitmap
                    val uriImage = model
                        .getImageUri(
                            bitmap,
                            Bitmap.CompressFormat.PNG, 50,
                            requireActivity()
                        )
                    val path: String = model.getRealPath(uriImage!!, requireActivity())
                    uploadImageToServer(path)
                }
            } else {
                currentViewSelected = ""
            }
        } catch (ex: Exception) {

        }
    }

    // Each show or hide method sets all seven containers and then reports how many it made
    // visible. Keep that count equal to the VISIBLE rows when editing any of them.
    fun showFirstSixViews() {
        views?.internalRouteContainer?.visibility = View.VISIBLE
        views?.externalRouteContainer?.visibility = View.VISIBLE
        views?.interNetSpeedContainer?.visibility = View.VISIBLE
        views?.cabelContainer?.visibility = View.VISIBLE
        views?.pingRouteContainer?.visibility = View.VISIBLE
        views?.imageInstallationContainer?.visibility = View.VISIBLE
        views?.cpeContainer?.visibility = View.GONE
        updateNumberOfTechnition(6)
    }

    fun changeLableValues(){
        views?.internalRouteTv?.text = resources.getString(R.string.speed_test)
        views?.externalRouteTv?.text = resources.getString(R.string.ping_website)
        views?.speedNetTv?.text = resources.getString(R.string.ping_wifi)
        views?.cableTv?.text = resources.getString(R.string.image_insider)
        views?.pingRouteTv?.text = resources.getString(R.string.image_for_rx)
        views?.imageInstallationTv?.text = resources.getString(R.string.image_instalation)
    }
    fun showAllViews() {
        views?.internalRouteContainer?.visibility = View.VISIBLE
        views?.externalRouteContainer?.visibility = View.VISIBLE
        views?.interNetSpeedContainer?.visibility = View.VISIBLE
        views?.cabelContainer?.visibility = View.VISIBLE
        views?.pingRouteContainer?.visibility = View.VISIBLE
        views?.imageInstallationContainer?.visibility = View.VISIBLE
        views?.cpeContainer?.visibility = View.VISIBLE
        updateNumberOfTechnition(7)

    }

    fun showLastView() {
        views?.internalRouteContainer?.visibility = View.GONE
        views?.externalRouteContainer?.visibility = View.GONE
        views?.interNetSpeedContainer?.visibility = View.GONE
        views?.cabelContainer?.visibility = View.GONE
        views?.pingRouteContainer?.visibility = View.GONE
        views?.imageInstallationContainer?.visibility = View.VISIBLE
        views?.cpeContainer?.visibility = View.GONE
        updateNumberOfTechnition(1)
    }

    fun hideAllViews() {
        views?.internalRouteContainer?.visibility = View.GONE
        views?.externalRouteContainer?.visibility = View.GONE
        views?.interNetSpeedContainer?.visibility = View.GONE
        views?.cabelContainer?.visibility = View.GONE
        views?.pingRouteContainer?.visibility = View.GONE
        views?.imageInstallationContainer?.visibility = View.GONE
        views?.cpeContainer?.visibility = View.GONE
        updateNumberOfTechnition(0)


    }

    fun showFirstFivethViews() {
        views?.internalRouteContainer?.visibility = View.VISIBLE
        views?.externalRouteContainer?.visibility = View.VISIBLE
        views?.interNetSpeedContainer?.visibility = View.VISIBLE
        views?.cabelContainer?.visibility = View.VISIBLE
        views?.pingRouteContainer?.visibility = View.VISIBLE
        views?.imageInstallationContainer?.visibility = View.GONE
        views?.cpeContainer?.visibility = View.GONE
        updateNumberOfTechnition(5)
    }

    fun updateNumberOfTechnition(number: Int) {
        // Writes into the nested LiveData of the model's current value. If liveData holds no value
        // yet, the count is silently skipped.
        model.liveData.value?.numberOfTypes?.value = number
    }

    fun showFirstForthViews() {
        views?.internalRouteContainer?.visibility = View.VISIBLE
        views?.externalRouteContainer?.visibility = View.VISIBLE
        views?.interNetSpeedContainer?.visibility = View.VISIBLE
        views?.cabelContainer?.visibility = View.VISIBLE
        views?.pingRouteContainer?.visibility = View.GONE
        views?.imageInstallationContainer?.visibility = View.GONE
        views?.cpeContainer?.visibility = View.GONE
        updateNumberOfTechnition(4)
    }

    // Reads the DATA column of the first row. If the resolver returns no cursor, it falls back to
    // the Uri's own path.
    private fun getRealPathFromURI(contentURI: Uri): String? {
        val result: String?
        val cursor: Cursor? = requireActivity().contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path
        } else {
            cursor.moveToFirst()
            val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }
    // Returns an empty string when the query yields no cursor. uri must be non-null, or the !!
    // throws.
    fun getRealPathFromUri(ctx: Context, uri: Uri?): String {
        var filePath = ""

        val column = arrayOf(MediaStore.Images.Media.DATA)

        val cursor: Cursor? = ctx.contentResolver.
        query(uri!!, column, null, null, null)

        if (cursor != null) {
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(column[0])
            filePath = cursor.getString(columnIndex)
            cursor.close()
        }
        return filePath
    }
    // Saves the bitmap into the shared MediaStore images collection with the fixed title "Title".
    // It returns the Uri string that insertImage gives back.
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }

    fun moveToCamera() {
        // Both branches start the same capture intent with request code 5, which onActivityResult
        // treats as a camera result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val ca = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(ca, 5)
        } else {
            val ca = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(ca, 5)

        }
    }

    // Checks only READ_EXTERNAL_STORAGE, which decides between opening the gallery and asking for
    // permission.
    fun checkPermission(): Boolean {

        val result =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
        return result == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermissionCamera(): Boolean {

        // On Android 11+ this launches the permission request, which is asynchronous. The value
        // returned is whatever granted held before the callback runs, and later dialog taps read
        // the updated field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cameraPermission =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                    granted = isGranted
                }
            cameraPermission.launch(Manifest.permission.CAMERA)
            return granted
        } else {
            // Below Android 11 it only checks the current grant and never prompts;
            // chooseImageDialog asks when needed.
            val result =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            return result == PackageManager.PERMISSION_GRANTED
        }
    }

    fun moveTogallery() {
        val pickPhoto =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Both branches start the same picker with request code 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startActivityForResult(pickPhoto, 4)
        } else {
            startActivityForResult(pickPhoto, 4)

        }
    }

    // The positive button opens the gallery and the negative button opens the camera. Each one
    // asks for the missing permission instead of opening the picker, so the user must tap the row
    // again after granting.
    fun chooseImageDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setMessage(resources.getString(R.string.select))
            .setPositiveButton(resources.getString(R.string.gallery)) { _, _ ->
                if (checkPermission())
                    moveTogallery()
                else
                    Utils.requestPermissionGallery(requireActivity())

            }

            // negative button text and action
            .setNegativeButton(resources.getString(R.string.camera)) { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Relies on the result stored by the callback registered in onCreate.
                    if (granted)
                        moveToCamera()
                    else
                        Utils.requestPermissionCameraForAndroid11(cameraPermission)

                } else {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        )
                        == PackageManager.PERMISSION_GRANTED
                    )
                        moveToCamera()
                    else
                        Utils.requestCameraForAndroid10AndBelow(requireActivity())
                }
            }

        val alert = dialogBuilder.create()
        alert.show()
    }

    override fun onClick(view: View?) {
        // Every checklist container follows the same pattern: it records which row the next image
        // belongs to, then asks for the image source.
        when (view?.id) {
            R.id.internalRouteContainer -> {
                currentViewSelected = CheckViewNameShown.internalRouteContainer.name
                chooseImageDialog()
            }
            R.id.externalRouteContainer -> {
                currentViewSelected = CheckViewNameShown.externalRouteContainer.name
                chooseImageDialog()
            }
            R.id.interNetSpeedContainer -> {
                currentViewSelected = CheckViewNameShown.interNetSpeedContainer.name
                chooseImageDialog()
            }
            R.id.cabelContainer -> {
                currentViewSelected = CheckViewNameShown.cabelContainer.name
                chooseImageDialog()
            }
            R.id.pingRouteContainer -> {
                currentViewSelected = CheckViewNameShown.pingRouteContainer.name
                chooseImageDialog()
            }
            R.id.imageInstallationContainer -> {
                currentViewSelected = CheckViewNameShown.imageInstallationContainer.name
                chooseImageDialog()
            }
            R.id.cpeContainer -> {
                currentViewSelected = CheckViewNameShown.cpeContainer.name
                chooseImageDialog()
            }
            R.id.continueBtn -> {
                // Both conditions must hold to continue. When both fail, the missing problem type
                // is reported first, ahead of the missing images.
                if (model.isAllFiledChecked()) {
                    // Position 0 is the placeholder entry.
                    if (views?.problemTypeDropDown?.selectedItem != 0) {
                        // Collected before the LiveData value is handed to the summary fragment,
                        // so the summary receives the uploaded images.
                        model.getUploadedImages()
                        // The cast succeeds only if the spinner's selected item is an Int, which
                        // is then used as an index into technisionList.
                        model.liveData.value?.technisionTypeName?.value =
                            technisionList[views?.problemTypeDropDown?.selectedItem as Int].name
                        (activity as MainActivity).replaceFragment(
                            SuamerryFragment.instance(model.liveData.value!!),
                            "suamery"
                        )
                    } else {
                        msgDialog(resources.getString(R.string.select_technision_reason), 1)
                    }
                } else {
                    if (views?.problemTypeDropDown?.selectedItem == 0)
                        msgDialog(resources.getString(R.string.select_technision_reason), 1)
                    else
                        msgDialog(resources.getString(R.string.upload_all_images), 1)
                }
            }
        }
    }

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        // Choosing the placeholder (typeId -1) changes nothing, so the previous layout and model
        // data stay in place. Any real choice resets the model before the rows are shown again.
        if (technisionList.size > 0) {
            if (technisionList[position].typeId != -1) {
                model.resetData()
                hideVisibleTechnisionTypeViews(isTdd, technisionList[position].typeId)

            }
        }
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
    }

    @Inject
    lateinit var imageResponse: UploadImageResponse

    fun uploadImageToServer(url: String) {
        // Must run before the upload starts, so the model knows which row the returned link
        // belongs to.
        model.currentTypeWillUpload(currentViewSelected)
        // Each upload observes a new LiveData with the page's view as owner. LOADING shows the
        // progress dialog, and every other status dismisses it.
        model.uploadImage(url).observe(viewLifecycleOwner, {
            when (it!!.status) {

                ApiStatus.LOADING -> {
                    Utils.showProccessDialog(requireActivity())
                }
                ApiStatus.SUCCESS -> {
                    try {
                        // Dismissed before parsing, so the dialog closes even if the body fails to
                        // parse and the exception is swallowed below.
                        Utils.dismissProccessDialog()
                        // Replaces the injected instance with the parsed server reply, so the
                        // field holds the latest response.
                        imageResponse = gson.fromJson(
                            it.data?.string(),
                            UploadImageResponse::class.java
                        )
                        if (imageResponse.responseCode == Constatnts.SUCESS) {
                            // The link is stored first, and filSelectedLink then runs, after
                            // setImageLink.
                            model.setImageLink(imageResponse.responseData.vImage)
                            model.filSelectedLink()
                        } else
                            msgDialog(imageResponse.responseMessage, 1)
                    } catch (ex: Exception) {
                    }
                }
                ApiStatus.ERROR -> {
                    Utils.dismissProccessDialog()
                    msgDialog(it.msg, 1)
                }
                ApiStatus.UNAUTHRAIZE -> {
                    Utils.dismissProccessDialog()
                    // An unauthorised status shows the logout popup instead of the plain message
                    // dialog.
                    logOutPopUp(it.msg, 1)
                }
                ApiStatus.NOTINTERNET -> {
                    Utils.dismissProccessDialog()
                    msgDialog(resources.getString(R.string.no_internet_connection), 1)
                }
            }
        })
    }
}
