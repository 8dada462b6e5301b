/*
 * Sets the tiStatus code and reads the current status, both as raw Resource bodies.
 */
package com.mirefen.ufield.domain.repository

import com.mirefen.ufield.data.model.Resource
import okhttp3.ResponseBody

interface StatusInterface {
    suspend fun updateStatus(tiStatus: Int): Resource<ResponseBody>
    suspend fun getStatus(): Resource<ResponseBody>
}
