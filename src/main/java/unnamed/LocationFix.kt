package unnamed

import android.location.Location

/**
 * One location fix: where (latitude, longitude), how exact (accuracy in metres) and when (time in
 * milliseconds), with the Location it was read from.
 */
class LocationFix(
    val latitude: Double,
    val longitude: Double,
    private val accuracyMeters: Float,
    val time: Long,
    val location: Location?
) {

    fun accuracy(): Float = accuracyMeters

    fun time(): Long = time

    companion object FACTORY {
        @JvmStatic
        fun fromLocation(location: Location): LocationFix =
            LocationFix(location.latitude, location.longitude, location.accuracy, location.time, location)
    }
}
