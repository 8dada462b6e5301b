/*
 * Bare response envelope with a numeric code, default 0, and a message, default empty, read from
 * JSON.
 */
package com.mirefen.ufield.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class Status @Inject constructor() {

    @SerializedName("responseCode")
    @Expose
    var responseCode: Int = 0

    @SerializedName("responseMessage")
    @Expose
    var responseMessage: String = ""

}
