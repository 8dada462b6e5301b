// Stand-in for play-services-maps' GoogleMap (that library needs the Google Play services host): shows its camera and markers as text.
package com.google.android.gms.maps

import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor() {

    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    private var view: TextView? = null
    private val markerList = mutableListOf<Marker>()

    /** Where the camera points now. */
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set

    /** Markers added so far, oldest first. */
    val markers: List<Marker>
        get() = markerList.toList()

    /** Moves the camera at once (no animation; [durationMs] is not used), then calls [callback]'s onFinish. */
    fun animateCamera(update: CameraUpdate, @Suppress("UNUSED_PARAMETER") durationMs: Int, callback: CancelableCallback?) {
        cameraPosition = update.position
        render()
        callback?.onFinish()
    }

    fun addMarker(options: MarkerOptions): Marker? =
        Marker(options.position, options.title).also {
            markerList += it
            render()
        }

    /** Shows this map in [textView], or in nothing when null. */
    internal fun attach(textView: TextView?) {
        view = textView
        render()
    }

    private fun render() {
        val text = buildString {
            cameraPosition.let { append("Camera: ${it.target.latitude}, ${it.target.longitude}, zoom ${it.zoom}") }
            append("\nMarkers: ").append(markerList.size)
            for (m in markerList) append("\n- ${m.title ?: "(untitled)"} at ${m.position.latitude}, ${m.position.longitude}")
        }
        view?.text = text
    }
}
