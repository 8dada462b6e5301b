// Stand-in for play-services-maps' CameraUpdate (that library needs the Google Play services host): where to move the camera.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

class CameraUpdate internal constructor(internal val position: CameraPosition)
