/*
 * Feeds a spinner from TechnichionType entries and shows each entry's name in the platform's
 * dropdown row.
 */
package com.mirefen.ufield.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.mirefen.ufield.data.model.TechnichionType

/**
 * Spinner of problem types; getItem gives the position, so the selected item is the index in types.
 */
class TechnisionTypeProblem(var context: Context, var types: ArrayList<TechnichionType>) : BaseAdapter() {

    override fun getCount(): Int = types.size

    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A given convertView is reused; BaseAdapter's getDropDownView calls getView, so the
        // closed spinner and its open list share this row.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        (view as TextView).text = types[position].name
        return view
    }
}
