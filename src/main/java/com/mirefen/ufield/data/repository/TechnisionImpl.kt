/*
 * Uploads an image file as a multipart request along with a status code and the current ticket id,
 * which it reads from the ticket response held on MyApp, so that response must be set before
 * uploadImage runs.
 */
package com.mirefen.ufield.data.repository

import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.base.BaseReposetory
import com.mirefen.ufield.data.manger.RequestManger
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.domain.repository.TechnisionInterface
import com.mirefen.ufield.utilities.Apis
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.io.File
import javax.inject.Inject

class TechnisionImpl @Inject constructor(manger: RequestManger) : BaseReposetory(), TechnisionInterface {
    init {
        this.manger = manger
    }


    override suspend fun uploadImage(vImage: String, iStatusImage: Int): Resource<ResponseBody> {
        // image file to upload as a multipart part
        val f = File(vImage);

        val reqFile = RequestBody.create("image/*".toMediaTypeOrNull(), f)
        // The part is named vImage and carries the file's last path segment, e.g. /x/photo.jpg
        // goes up as photo.jpg.
        val body = MultipartBody.Part.createFormData("vImage", f.name, reqFile)
        // Shadows the Int parameter; the status goes as plain text, so 2 becomes "2".
        val iStatusImage = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            iStatusImage.toString()
        )
        val iTiketId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            MyApp.ticketResponse.responseData.iTickteId.toString()
        )

        return manger.uploadImage(Apis.UPLOAD_IMG, iStatusImage, iTiketId, body)

    }



}
