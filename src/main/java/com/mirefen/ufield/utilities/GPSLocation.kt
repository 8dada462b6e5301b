/*
 * Checks whether location providers are on, reads a cached fix, and asks the user to open location
 * settings. It never requests fresh location updates.
 */
package com.mirefen.ufield.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.mirefen.ufield.R

/**
 * The device's last known location from the GPS or network provider.
 */
class GPSLocation(val context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * True when either provider is enabled; it says nothing about permission or about whether a
     * fix is cached.
     */
    fun canGetLocation(): Boolean =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    // Throws SecurityException without the location permission.
    val location: Location
        @SuppressLint("MissingPermission")
        get() = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            ?: Location(LocationManager.GPS_PROVIDER)

    fun showSettingsAlert(context: Context) {
        // The dialog is built on the context argument, which needs to be an activity for the
        // dialog to show.
        AlertDialog.Builder(context)
            .setMessage(R.string.gps_disabled)
            .setPositiveButton(R.string.settings) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
