/*
 * Sign-in and sign-out calls, each returning the server's raw response body wrapped in Resource.
 */
package com.mirefen.ufield.domain.repository

import com.mirefen.ufield.data.model.Resource
import okhttp3.ResponseBody

interface AuthInterface {
    suspend fun loginApi(moblileNumber: String, password: String, deviceType: Int): Resource<ResponseBody>
    suspend fun logOut(): Resource<ResponseBody>
}
