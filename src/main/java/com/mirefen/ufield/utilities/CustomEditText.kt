/*
 * An edit text in the Cairo-Regular.ttf asset font; construction throws if that asset is missing.
 */
package com.mirefen.ufield.utilities

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    init {
        typeface = Typeface.createFromAsset(context.assets, "Cairo-Regular.ttf")
    }
}
