/*
 * Gson fills this ticket reply: code, ticket payload and message.
 */
package com.mirefen.ufield.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class TicketResponse @Inject constructor() {

    @SerializedName("responseCode")
    @Expose
    var responseCode: Int = 0

    /**
     * Starts as an empty TicketObj, so it is set even without a payload.
     */
    @SerializedName("responseData")
    @Expose
    @Inject
    @JvmField
    var responseData: TicketObj = TicketObj()

    var responseMessage: String= ""


}
