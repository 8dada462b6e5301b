/*
 * A button that loads the Cairo-Regular.ttf font from the app's assets each time one is built.
 */
package com.mirefen.ufield.utilities

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class CustomButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    init {
        typeface = Typeface.createFromAsset(context.assets, "Cairo-Regular.ttf")
    }
}
