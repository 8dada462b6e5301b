// Stand-in for play-services-maps' OnMapReadyCallback (that library needs the Google Play services host).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
