/*
 * Average-call response envelope pairing a message and numeric code, default 0, with nested
 * AvgData.
 */
package com.mirefen.ufield.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class AvgResponse @Inject constructor(){

    @SerializedName("responseMessage")
    @Expose
    var responseMessage: String = ""

    @SerializedName("responseCode")
    @Expose
    var responseCode: Int = 0

    /**
     * Reading this before Gson or injection sets it throws UninitializedPropertyAccessException.
     */
    @Inject
    @SerializedName("responseData")
    @Expose
    lateinit var responseData: AvgData

}
