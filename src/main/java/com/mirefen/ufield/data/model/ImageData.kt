/*
 * Holds one image string that Gson reads from the vImage JSON field, empty by default.
 */
package com.mirefen.ufield.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class ImageData @Inject constructor() {

    @SerializedName("vImage")
    @Expose
    var vImage: String = ""

}
