/*
 * Holds a single numeric status read from the tiStatus JSON field, defaulting to 0.
 */
package com.mirefen.ufield.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class TechnisionStatusObj @Inject constructor() {

    @SerializedName("tiStatus")
    @Expose
    var tiStatus: Int = 0

}
