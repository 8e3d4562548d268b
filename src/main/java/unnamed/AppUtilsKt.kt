@file:JvmName("AppUtilsKt")

package unnamed

import android.content.Context
import android.location.Location
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import java.math.RoundingMode
import java.text.DecimalFormat
import okhttp3.RequestBody
import okio.Buffer

/**
 * A null body gives an empty string. Otherwise the body is written into a new buffer and read back
 * as UTF-8.
 */
fun requestBodyToString(body: RequestBody?): String {
    if (body == null) return ""
    val buffer = Buffer()
    body.writeTo(buffer)
    return buffer.readUtf8()
}

fun hideKeyboard(context: Context?, view: View?) {
    if (context == null || view == null) return
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showToast(context: Context?, text: String?) =
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()

// True when something other than control characters or spaces remains after trimming
fun String?.isNonBlank(): Boolean = this != null && this.trim { it <= ' ' }.isNotEmpty()

/**
 * Same as isNonBlank, so null, "" and "  \t" are all invalid.
 */
fun isValidText(text: String?): Boolean = text.isNonBlank()

// 3 digit after decimal
fun formatThreeDecimals(value: Double): String = try {
    DecimalFormat("0.000").apply {
        // FLOOR rounds toward negative infinity, so 1.23456 gives "1.234" and -1.2345 gives
        // "-1.235".
        roundingMode = RoundingMode.FLOOR
    }.format(value)
} catch (ex: Exception) {
    "0.000"
}

// Null location or zero coordinates are not valid
fun hasValidCoordinates(location: Location?): Boolean =
    location != null && location.latitude != 0.0 && location.longitude != 0.0

fun isMockLocation(location: Location): Boolean {
    // Mock-location checks are skipped when this flag is explicitly false
    if (ReverificationSession.getSimVerified() == false) return false

    // If no real coordinates yet → treat as NOT mock
    if (!hasValidCoordinates(location)) return false

    return location.isFromMockProvider
}

/**
 * Any negative coordinate counts as invalid, so points south of the equator or west of Greenwich
 * return true.
 */
fun Location?.isInvalidLocation(): Boolean =
    this == null || this.latitude < 0 || this.longitude < 0
