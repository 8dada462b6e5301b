/*
 * Gathers image links for a fixed set of technician check types and reports when every expected
 * type has one. The UI first names a type with currentTypeWillUpload and sets a link with
 * setImageLink. filSelectedLink then copies that link into the matching field of the working
 * TechnisionLink, marks the field checked and republishes the object through liveData.
 * isAllFiledChecked and getUploadedImages read those checked flags back. The remaining helpers
 * turn gallery URIs into file paths, and uploadImage runs the repository upload inside
 * viewModelScope.
 */
package com.mirefen.ufield.viewmodels

import android.app.Activity
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.data.model.TechnisionLink
import com.mirefen.ufield.data.repository.TechnisionImpl
import com.mirefen.ufield.domain.repository.TechnisionInterface
import com.mirefen.ufield.utilities.CheckViewNameShown
import java.io.ByteArrayOutputStream
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@HiltViewModel
class TechnicsionViewModel @Inject constructor(
    technisionImpl: TechnisionImpl,
) : ViewModel() {
    /**
     * uploadImage calls this through ?., so if it is set to null, the upload posts null instead of
     * a Resource.
     */
    var technisionInterface: TechnisionInterface? = technisionImpl
    /**
     * This is the working object that filSelectedLink and resetData put into liveData. While it is
     * there, changing its nested fields also changes what liveData.value holds.
     */
    var technisionLink = TechnisionLink()
    var currentViewSelected = MutableLiveData("")
    var liveData = MutableLiveData<TechnisionLink>(TechnisionLink())
    var imgLink = MutableLiveData<String>("")
    var state: MutableLiveData<Resource<ResponseBody>?> = MutableLiveData(Resource.loading(null))
    var imageResponse: MutableLiveData<Resource<ResponseBody>?> =
        MutableLiveData(Resource.loading(null))

    fun currentTypeWillUpload(viewSelected:String){
        // postValue delivers the value on the main thread later. A filSelectedLink call made
        // straight after this, in the same main-thread task, still reads the previous selection.
        currentViewSelected.postValue(viewSelected)
    }

    fun getImageFromGallery(data: Uri, context: Activity): String {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(
                data,
                proj, null, null, null
            )
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no DATA
            // column. The finally block still closes the cursor.
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            val file_path = cursor.getString(column_index)

            return file_path
        } finally {

            cursor?.close()
        }
    }

    fun getImageFromGalleryDEv(url: Uri, context: Activity): String {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(
                url,
                proj,
                null,
                null,
                null
            )
            // When the query gives no cursor or no first row, the method skips the read and
            // returns an empty string.
            if (cursor != null && cursor.moveToFirst()) {
                val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return ""
    }

    fun getRealPath(contentURI: Uri, context: Activity): String {

        val cursor = context.contentResolver.query(contentURI, null, null, null, null)
        return if (cursor == null) { // no provider row; fall back to the URI path
            contentURI.path.toString()
        } else cursor.use {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            cursor.getString(idx)
        }
    }

    fun getImageUri(src: Bitmap, format: Bitmap.CompressFormat, quality: Int, context: Activity): Uri {
        val os = ByteArrayOutputStream()
        src.compress(format, quality, os)
        // insertImage receives the bitmap itself, stores it in the media store under the title
        // "title" and returns a content URI string that is then parsed.
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, src, "title", null)
        return Uri.parse(path)
    }

    fun filSelectedLink() {
        // Exactly one branch runs, chosen by the pending view name. A name that matches no
        // CheckViewNameShown entry changes no field, but the object is still republished below.
        when {
            currentViewSelected.value.equals(CheckViewNameShown.internalRouteContainer.name) -> {
                // Each branch copies the current imgLink value and sets the paired flag. Both
                // nested writes use .value, so this must run on the main thread.
                technisionLink.internalRoute.value = getLink().value
                technisionLink.internalRouteChecked.value = true
            }
            currentViewSelected.value.equals(CheckViewNameShown.externalRouteContainer.name) -> {
                technisionLink.externalRoute.value = getLink().value
                technisionLink.externalRouteChecked.value = true
            }
            currentViewSelected.value.equals(CheckViewNameShown.interNetSpeedContainer.name) -> {
                technisionLink.interNetSpeed.value = getLink().value
                technisionLink.interNetSpeedChecked.value = true
            }
            currentViewSelected.value.equals(CheckViewNameShown.cabelContainer.name) -> {
                technisionLink.cabel.value = getLink().value
                technisionLink.cabelChecked.value = true
            }
            currentViewSelected.value.equals(CheckViewNameShown.pingRouteContainer.name) -> {
                technisionLink.pingRoute.value = getLink().value
                technisionLink.pingRouteChecked.value = true
            }
            currentViewSelected.value.equals(CheckViewNameShown.imageInstallationContainer.name) -> {
                technisionLink.imageInstallation.value = getLink().value
                technisionLink.imageInstallationChecked.value = true
            }
            currentViewSelected.value.equals(CheckViewNameShown.cpeContainer.name) -> {
                technisionLink.cpe.value = getLink().value
                technisionLink.cpeChecked.value = true
            }
        }
        // Assigning the same reference again still notifies liveData observers. Clearing the
        // selection afterwards means a repeated call does not write into the same field a second
        // time.
        liveData.value = technisionLink
        currentViewSelected.value = ""
    }

    fun resetData() {
        // The fresh instance also starts a new uploadedImages list, so links collected earlier are
        // not carried over.
        technisionLink = TechnisionLink()
        liveData.value = technisionLink
    }


    // Collects the links of every checked type into uploadedImages.
    fun getUploadedImages() {
        // Every checked flag and its link must be non-null, or !! throws. Links are appended to
        // the existing list in the order cabel, cpe, interNetSpeed, pingRoute, externalRoute,
        // imageInstallation, internalRoute.
        if (liveData.value?.cabelChecked?.value!!) {
            liveData.value!!.uploadedImages.add(liveData.value?.cabel?.value!!)
        }
		if (liveData.value?.cpeChecked?.value!!) {
            liveData.value!!.uploadedImages.add(liveData.value?.cpe?.value!!)
        }
        if (liveData.value?.interNetSpeedChecked?.value!!) {
            liveData.value!!.uploadedImages.add(liveData.value?.interNetSpeed?.value!!)
        }
        if (liveData.value?.pingRouteChecked?.value!!) {
            liveData.value!!.uploadedImages.add(liveData.value?.pingRoute?.value!!)
        }
        if (liveData.value?.externalRouteChecked?.value!!) {
            liveData.value!!.uploadedImages.add(liveData.value?.externalRoute?.value!!)
        }

        if (liveData.value?.imageInstallationChecked?.value!!) {

            liveData.value!!.uploadedImages.add(
                liveData.value?.imageInstallation?.value!!,
            )
        }
        if (liveData.value?.internalRouteChecked?.value!!) {

			liveData.value!!.uploadedImages
				.add(liveData.value?.internalRoute?.value!!)
        }
    }


    fun isAllFiledChecked(): Boolean {
        // Counts how many of the seven flags are true. For example, cabel, cpe and pingRoute
        // checked with numberOfTypes 3 gives 3 == 3, which is true. Four checked flags against 3
        // types gives false.
        var dependencies = 0
        if (liveData.value?.cabelChecked?.value!!)
            dependencies++
        if (liveData.value?.cpeChecked?.value!!)
            dependencies++
		if (liveData.value?.interNetSpeedChecked?.value!!)
            dependencies++
		if (liveData.value?.pingRouteChecked?.value!!)
            dependencies++
		if (liveData.value?.externalRouteChecked?.value!!)
            dependencies++
		if (liveData.value?.imageInstallationChecked?.value!!)
            dependencies++
		if (liveData.value?.internalRouteChecked?.value!!)
            dependencies++
        return dependencies == liveData.value?.numberOfTypes?.value!!
    }

    fun commentValue(text: String) {
        // The comment is written into whatever object liveData holds. If liveData.value is null,
        // nothing is stored.
        liveData.value?.comment?.value = text
    }

    fun setImageLink(link: String) {
        imgLink.value = link
    }

    fun getLink(): LiveData<String> {
        return imgLink
    }

    fun uploadImage(img: String): LiveData<Resource<ResponseBody>?> {
        // Each call replaces imageResponse with a new LiveData. Callers must observe the returned
        // instance, because observers of an earlier one never receive this result.
        imageResponse = MutableLiveData(Resource.loading(null))
        viewModelScope.launch {
            // postValue is used because the result arrives inside a coroutine. The second argument
            // to uploadImage is passed as 0 on every call.
            imageResponse.postValue(technisionInterface?.uploadImage(img, 0))
        }
        return imageResponse
    }
}
