/*
 * Shows a list of strings in the platform's stock spinner dropdown row.
 */
package com.mirefen.ufield.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter

class DurationDropDownAdapter(context: Context, list: ArrayList<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, list)
