/*
 * A string key/value pair read from JSON; both fields start empty when absent.
 */
package com.mirefen.ufield.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AvgObj {

    @Expose
    @SerializedName("key")
    var key: String = ""

    @Expose
    @SerializedName("value")
    var value: String = ""


}
