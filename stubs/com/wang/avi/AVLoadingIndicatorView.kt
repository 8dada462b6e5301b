// Stand-in for com.wang.avi's AVLoadingIndicatorView, which no registry serves: a plain indeterminate spinner.
package com.wang.avi

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs) {

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
