package unnamed

/**
 * Plan texts of the KYC OTP message. A speed in Kbps reads "Upto 512 Kbps"; from 1024 on it is
 * shown in Mbps or Gbps, e.g. "102400" gives "Upto 100 Mbps". A speed that is no number is shown
 * as it is.
 */
fun formatSpeed(speedStr: String?): String? {
    val kbps = speedStr?.toDoubleOrNull() ?: return speedStr
    if (kbps < 1024) return "Upto $speedStr Kbps"
    val mbps = (kbps / 1024).toInt()
    return if (mbps < 1024) "Upto $mbps Mbps" else "Upto ${(mbps.toDouble() / 1024).toInt()} Gbps"
}

/**
 * A connection type code as words, e.g. "TELEMEDIA_POSTPAID" gives "Telemedia Postpaid".
 */
fun formatConnectionType(connectionType: String?): String? =
    connectionType?.split('_', ' ')
        ?.filter { it.isNotEmpty() }
        ?.joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.uppercase() } }
