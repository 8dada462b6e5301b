// Stand-in for play-services-maps' CameraUpdateFactory (that library needs the Google Play services host).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate = CameraUpdate(cameraPosition)
}
