/*
 * Gson fills this holder of a technician status reply: code, status payload and message.
 */
package com.mirefen.ufield.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class TechnisionStatusResponse @Inject constructor() {

    @SerializedName("responseCode")
    @Expose
     var responseCode: Int = 0

    /**
     * Being lateinit, reading it before Gson sets it throws.
     */
    @SerializedName("responseData")
    @Expose
    @Inject
    lateinit var responseData: TechnisionStatusObj

   @SerializedName("responseMessage")
    @Expose
     var responseMessage: String= ""


}
