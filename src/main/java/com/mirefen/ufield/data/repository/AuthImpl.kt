/*
 * Sends login and logout calls through the injected request manager, returning each raw response
 * body wrapped in Resource.
 */
package com.mirefen.ufield.data.repository

import com.mirefen.ufield.base.BaseReposetory
import com.mirefen.ufield.data.manger.RequestManger
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.domain.repository.AuthInterface
import com.mirefen.ufield.utilities.Apis
import okhttp3.ResponseBody
import javax.inject.Inject

class AuthImpl @Inject constructor(manger: RequestManger): BaseReposetory(), AuthInterface {
    init {
        this.manger = manger
    }

    override suspend fun loginApi(moblileNumber: String, password: String, deviceType: Int): Resource<ResponseBody> {

        // Login posts as a form-URL request with three fields; the device type goes in as an Int,
        // not a string.
        val map : HashMap<String, Any>  = HashMap()

        map["vMobileNumber"] = moblileNumber
        map["vPassword"] = password
        map["tiDeviceType"] = deviceType


        return manger.postRequestFormUrl(Apis.LOGIN,map)
    }

    override suspend fun logOut(): Resource<ResponseBody> {
        // Logout carries no fields, only a plain Any() body.
        return manger.postRequest(Apis.LOGOUT,Any())
    }

}
