package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date and time text for request bodies.
 */
object DateTimeUtils {
    /**
     * Formats epoch milliseconds in the device's time zone, e.g. "2024-03-05 14:07:09".
     */
    fun formatDateTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(millis))
}
