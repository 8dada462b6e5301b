/*
 * Response envelope whose data is a list of ReasonData; code, message and list default to 0, empty
 * and an empty list.
 */
package com.mirefen.ufield.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import javax.inject.Inject

class ReasonResponse @Inject constructor() {

    @SerializedName("responseCode")
    @Expose
    var responseCode: Int = 0

    @SerializedName("responseMessage")
    @Expose
    var responseMessage: String = ""

    /**
     * If the JSON holds null here, Gson can store null despite the non-null type.
     */
    @SerializedName("responseData")
    @Expose
    var responseData: ArrayList<ReasonData> = arrayListOf<ReasonData>()

}
