package unnamed

import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/**
 * Small helpers of the KYC form's views: dates given as day, month and year, the birth year that
 * eKYC gives, and a field's error state.
 */

/** The time at the start of the given day; [month] is zero-based, as Calendar counts it. */
fun getDateInMillis(day: Int, month: Int, year: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.clear()
    calendar.set(year, month, day)
    return calendar.timeInMillis
}

/** A birth year (as eKYC gives it): four digits, not in the future. */
fun String?.isValidDate(): Boolean {
    val year = this?.trim()?.takeIf { it.length == 4 }?.toIntOrNull() ?: return false
    return year in 1900..Calendar.getInstance().get(Calendar.YEAR)
}

fun TextInputLayout.enableErrorState() {
    isErrorEnabled = true
}

/** Shows in the hint that the field may be left empty; the form's check then skips it. */
fun TextInputLayout.markOptional() {
    val current = hint?.toString() ?: ""
    if (!current.endsWith("(Optional)")) {
        hint = if (current.isEmpty()) "(Optional)" else "$current (Optional)"
    }
}
