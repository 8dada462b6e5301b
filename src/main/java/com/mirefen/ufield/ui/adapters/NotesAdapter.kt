/*
 * Shows ReasonData entries as radio buttons and keeps the checked state in each entry's checked
 * flag rather than in the views.
 */
package com.mirefen.ufield.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.mirefen.ufield.R
import com.mirefen.ufield.data.model.ReasonData
import com.mirefen.ufield.listener.CheckedListen

/**
 * One reason can be checked at a time; checking a row tells the listener its position.
 */
class NotesAdapter(var context: Context, var reasons: ArrayList<ReasonData>, var checkedListen: CheckedListen) :
    RecyclerView.Adapter<NotesAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val reasonRb: RadioButton = view.findViewById(R.id.reasonRb)
    }

    /**
     * Replaces the list by reference and redraws every row; later taps change the flags on this
     * list's entries.
     */
    fun updateList(list: ArrayList<ReasonData>) {
        reasons = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.note_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.reasonRb.text = reasons[position].vReason
        // Set on each bind, because a recycled RadioButton still holds the previous row's state.
        holder.reasonRb.isChecked = reasons[position].checked
        holder.reasonRb.setOnClickListener {
            // Read before notifyDataSetChanged, after which adapterPosition is NO_POSITION until the next layout.
            val checked = holder.adapterPosition
            // Example: tapping row 2 of 4 sets checked on entry 2 and clears it on entries 0, 1
            // and 3, including any earlier pick.
            reasons.forEachIndexed { i, reason -> reason.checked = i == checked }
            notifyDataSetChanged()
            checkedListen.onCheckedListener(checked)
        }
    }

    override fun getItemCount(): Int = reasons.size
}
