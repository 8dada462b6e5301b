// Stand-in for play-services-maps' CameraPosition (that library needs the Google Play services host): target and zoom.
package com.google.android.gms.maps.model

data class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
) {
    class Builder {
        private var target = LatLng(0.0, 0.0)
        private var zoom = 0f

        fun target(location: LatLng): Builder = apply { target = location }

        fun zoom(zoom: Float): Builder = apply { this.zoom = zoom }

        fun build(): CameraPosition = CameraPosition(target, zoom)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
