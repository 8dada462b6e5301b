/*
 * One reason entry with a numeric id and text read from JSON.
 */
package com.mirefen.ufield.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class ReasonData @Inject constructor() {

    @SerializedName("iReasonId")
    @Expose
    var iReasonId: Int = 0

    @SerializedName("vReason")
    @Expose
    var vReason: String = ""

    var checked: Boolean = false

}
