// Stand-in for play-services-maps' Marker (that library needs the Google Play services host): a marker placed on a map.
package com.google.android.gms.maps.model

class Marker internal constructor(
    val position: LatLng,
    val title: String?,
)
