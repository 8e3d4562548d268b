package unnamed

/**
 * Formats a contact number for display: a ten-digit mobile number is shown in two groups of
 * five digits ("98765 43210"); any other text is returned as it is.
 */
fun String.formatNumber(): String {
    val digits = trim()
    return if (digits.length == 10 && digits.all { it.isDigit() }) {
        digits.substring(0, 5) + " " + digits.substring(5)
    } else {
        this
    }
}
