/*
 * A text view in the Cairo-Regular.ttf asset font that can underline its own text.
 */
package com.mirefen.ufield.utilities

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        typeface = Typeface.createFromAsset(context.assets, "Cairo-Regular.ttf")
    }

    fun underLine() {
        // Adds the flag to the existing ones, so calling it again changes nothing.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
