// Stand-in for play-services-maps' SupportMapFragment (that library needs the Google Play services host): a fragment whose view is a TextView describing the map.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    private val map = GoogleMap()
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        map.attach(view as TextView)
        val ready = pending.toList()
        pending.clear()
        ready.forEach { it.onMapReady(map) }
    }

    override fun onDestroyView() {
        map.attach(null)
        super.onDestroyView()
    }

    /** Hands [callback] the map now if this fragment's view exists, otherwise once it is created. Call on the main thread. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        if (view != null) callback.onMapReady(map) else pending += callback
    }
}
