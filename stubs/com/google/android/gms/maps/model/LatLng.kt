// Stand-in for play-services-maps' LatLng (that library needs the Google Play services host): a coordinate pair.
package com.google.android.gms.maps.model

data class LatLng(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
)
