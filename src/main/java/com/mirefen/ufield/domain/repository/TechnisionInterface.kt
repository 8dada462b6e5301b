/*
 * Uploads an image string tagged with an iStatusImage code, returning a raw Resource body.
 */
package com.mirefen.ufield.domain.repository

import com.mirefen.ufield.data.model.Resource
import okhttp3.ResponseBody

interface TechnisionInterface {
    suspend fun uploadImage(vImage: String, iStatusImage: Int): Resource<ResponseBody>
}
