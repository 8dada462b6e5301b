/*
 * User record returned on login: Gson maps a numeric id and status, name, email, mobile number and
 * an auth key string from JSON fields of the same names; numbers default to 0 and strings to
 * empty.
 */
package com.mirefen.ufield.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class LoginData @Inject constructor() {

    @SerializedName("iUserId")
    @Expose
    var iUserId: Int = 0

    @SerializedName("vName")
    @Expose
    var vName: String = ""

    @SerializedName("vEmail")
    @Expose
    var vEmail: String = ""

    @SerializedName("vMobileNumber")
    @Expose
    var vMobileNumber: String = ""

    @SerializedName("vAuthKey")
    @Expose
    var vAuthKey: String = ""

    @SerializedName("tiStatus")
    @Expose
    var tiStatus: Int = 0

}
