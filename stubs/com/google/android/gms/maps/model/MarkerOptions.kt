// Stand-in for play-services-maps' MarkerOptions (that library needs the Google Play services host): a marker's position and title.
package com.google.android.gms.maps.model

class MarkerOptions {
    internal var position = LatLng(0.0, 0.0)
        private set
    internal var title: String? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }

    fun title(title: String?): MarkerOptions = apply { this.title = title }
}
