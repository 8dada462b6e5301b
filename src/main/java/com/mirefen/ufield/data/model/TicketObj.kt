/*
 * Holds one ticket's fields as Gson reads them from JSON, and can be passed on through Java
 * serialization. Every field starts at zero or an empty string, and Gson builds the object through
 * its no-argument constructor, so a key absent from the reply leaves that default.
 */
package com.mirefen.ufield.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import javax.inject.Inject

class TicketObj @Inject constructor(): Serializable {

    /**
     * Gson matches each key string exactly as written, so "iTickteId" and the other keys must stay
     * spelled as the server sends them.
     */
    @SerializedName("iTickteId")
    @Expose
    var iTickteId: Int=0

    @SerializedName("TASK_CODE")
    @Expose
    var taskCode: Int=0

    @SerializedName("ACA_ID")
    @Expose
    var acaId: String=""

    @SerializedName("MOBILE_NO")
    @Expose
    var mobileNumber: String= ""

    @SerializedName("AREA")
    @Expose
    var area: String= ""

    @SerializedName("TASK_REASON")
    @Expose
    var taskReason: String= ""

    @SerializedName("MSISDN")
    @Expose
    var MSISDN: String= ""

    @SerializedName("ALTERNATIVE_NUMBER")
    @Expose
    var ALTERNATIVE_NUMBER: String= ""

    @SerializedName("IMEI")
    @Expose
    var IMEI: String= ""

    @SerializedName("DESCRIPTION")
    @Expose
    var description: String= ""

    /**
     * Gson fills cordinates from the COORDINIATES key exactly as written.
     */
    @SerializedName("COORDINIATES")
    @Expose
    var cordinates: String= ""

    @SerializedName("SCHED_START_DATE")
    @Expose
    var startDate: String= ""

    @SerializedName("SCHED_END_DATE")
    @Expose
    var endDate: String= ""

    @SerializedName("CUSTOMER_NAME")
    @Expose
    var customerName: String= ""

    @SerializedName("MAIN_TYPE")
    @Expose
    var mainType: String= ""

    @SerializedName("PROBLEM_NAME")
    @Expose
    var probileName: String= ""


    @SerializedName("PROBLEM_DESCRIPTION")
    @Expose
    var probileDescription: String= ""

    @SerializedName("PACKAGE_CODE")
    @Expose
    var packgeCode: String= ""

    /**
     * The property name differs from its key; Gson fills it from DISCONNECTION_TYPE.
     */
    @SerializedName("DISCONNECTION_TYPE")
    @Expose
    var discountType: String= ""

    @SerializedName("ZONE")
    @Expose
    var zone: String= ""

    @SerializedName("current_step")
    @Expose
    var currentStep: String= ""

    /**
     * Coordinates arrive as strings, so callers parse them before any numeric use.
     */
    @SerializedName("latitude")
    @Expose
    var latitude: String= ""

    @SerializedName("longitude")
    @Expose
    var longitude: String= ""

    @SerializedName("SLA")
    @Expose
    var SLA: String= ""

    @SerializedName("time")
    @Expose
    var time: String= ""

    @SerializedName("ticket_type")
    @Expose
    var ticket_type: String= ""

}
