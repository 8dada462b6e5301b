/*
 * Shows one row per link, with each image fetched by ImagePage.loadImage on its own thread, and
 * tells the CheckedListen listener which row was tapped.
 */
package com.mirefen.ufield.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mirefen.ufield.R
import com.mirefen.ufield.listener.CheckedListen
import com.mirefen.ufield.ui.fragments.ImagePage

class GalleryAdapter(var links: ArrayList<String>, var checkedListen: CheckedListen) :
    RecyclerView.Adapter<GalleryAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.galleryImg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.gallery_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        ImagePage.loadImage(holder.image, links[position])
        // The position is read when the row is tapped, not captured at bind time, so the reported
        // index matches the list even after rows move.
        holder.itemView.setOnClickListener { checkedListen.onCheckedListener(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = links.size
}
