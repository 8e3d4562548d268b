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
        /** A missing location gives an empty fix (0, 0, at time 0). */
        @JvmStatic
        fun fromLocation(location: Location?): LocationFix =
            if (location == null) LocationFix(0.0, 0.0, 0f, 0L, null)
            else LocationFix(location.latitude, location.longitude, location.accuracy, location.time, location)
    }
}
