/*
 * Shows each AvgObj as one row, with its key in one text view and its value in the other.
 */
package com.mirefen.ufield.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirefen.ufield.R
import com.mirefen.ufield.data.model.AvgObj

class ReportsAdapter(var list: ArrayList<AvgObj>) : RecyclerView.Adapter<ReportsAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val keyTv: TextView = view.findViewById(R.id.keyTv)
        val valueTv: TextView = view.findViewById(R.id.valueTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.report_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The list is read by reference, so a caller that changes it must notify the adapter
        // before the rows redraw.
        holder.keyTv.text = list[position].key
        holder.valueTv.text = list[position].value
    }

    override fun getItemCount(): Int = list.size
}
