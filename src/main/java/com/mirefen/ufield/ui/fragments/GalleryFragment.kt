package com.mirefen.ufield.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirefen.ufield.R
import com.mirefen.ufield.base.BaseFragment
import com.mirefen.ufield.data.model.TechnisionLink
import com.mirefen.ufield.listener.CheckedListen
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.ui.adapters.GalleryAdapter

class GalleryFragment : BaseFragment() {



    companion object{
        /**
         * Shared by every instance; instance() sets it before the view is built, and a fragment
         * the system restores without it shows an empty link.
         */
        var technisionLink: TechnisionLink? = TechnisionLink()
        fun instance(obj:TechnisionLink) : Fragment{
            technisionLink = obj
            return GalleryFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.gallery_page, container , false)
        iniRecyclerView(v)
        (activity as MainActivity).hideVisibleWizard(View.GONE)
        return v
    }


    fun iniRecyclerView(v:View) {
        v.findViewById<RecyclerView>(R.id.gallery).layoutManager = GridLayoutManager(requireContext(),3)
        // The !! would throw only on a null link or list; both start non-null.
        v.findViewById<RecyclerView>(R.id.gallery).adapter = GalleryAdapter(technisionLink?.uploadedImages!! , object : CheckedListen{
            override fun onCheckedListener(position: Int) {
                // The position indexes the same list given to the adapter.
                val i = Intent(requireContext() ,ImagePage::class.java ).putExtra("image"  , technisionLink?.uploadedImages!![position])
                startActivity(i)
            }
        })
    }

}
