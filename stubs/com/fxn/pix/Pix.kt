// Stand-in for com.fxn.pix's Pix image picker, which no registry serves: only the result extra key.
package com.fxn.pix

object Pix {
    /** Intent extra holding the picked images' paths as a String ArrayList. */
    const val IMAGE_RESULTS = "image_results"
}
