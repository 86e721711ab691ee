/*
 * Gets the device's position for the weather. It takes the platform location service, picks an
 * enabled provider and asks it for a fix, then returns that fix's coordinates as a LatLng.
 */
package app.launcher

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import dralalio.launcher.weather.location.NoLocationException

/**
 * Finds the device's current position for the weather through the platform location service;
 * [requestLocation] throws [NoLocationException] when no provider, permission or fix is available.
 */
class LocationSource(private val context: Context) {

    suspend fun requestLocation(): LatLng {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: throw NoLocationException("no location service")
        // Network is tried before GPS, and GPS before passive; with network off and GPS on, GPS is
        // used.
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
            ?: throw NoLocationException("location is turned off")
        val location = try {
            if (Build.VERSION.SDK_INT >= 30) {
                CurrentLocationFetcher(manager, provider) as Location?
            } else {
                // Below API 30 the provider's last known fix is used, which is null when it has
                // none.
                manager.getLastKnownLocation(provider)
            }
        } catch (e: SecurityException) {
            throw NoLocationException("location permission missing", e)
        } ?: throw NoLocationException("no location fix")
        return LatLng(location.latitude.toFloat(), location.longitude.toFloat())
    }
}
