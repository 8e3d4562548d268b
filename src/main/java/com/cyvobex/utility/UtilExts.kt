/*
 * Extension functions and regex constants that validate, normalise and format user-entered text
 * and numbers: names, phone, SIM, IMSI and PAN numbers, email, dates of birth and ages, currency
 * labels and decimals. Most checks compile a pattern from the constants at the top on each call
 * and return false rather than throwing. The mobile pattern alone is compiled once into PATTERN.
 * Most nullable receivers are treated as empty, so null gives true for emptiness checks, and "" or
 * a zero string for formatting.
 */
package com.cyvobex.utility

import android.text.TextUtils
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * Accepts an optional "+91" with an optional dash or space, an optional leading 0 and an optional
 * "91", then a digit from 6 to 9 followed by nine digits. The anchors force the whole input to
 * match, e.g. "+91 9876543210" or "09876543210".
 */
const val REG = "^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$"
/**
 * Unanchored and used with find(), so "on 1/2/24 at" also matches, and a four-digit year passes on
 * its first two digits.
 */
const val REG_DATE = "[0-9]{1,2}(/|-)[0-9]{1,2}(/|-)[0-9]{2}"
const val REG_DOB = "([0-9]{2})/([0-9]{2})/([0-9]{4})"
const val REG_EMAIL = "^[A-Za-z0-9]+[_A-Za-z0-9-]*(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
const val REG_NAME = "^[A-Za-z\\s]+$"

/**
 * Compiled once and shared by both isMobileNumber overloads.
 */
var PATTERN: Pattern = Pattern.compile(REG)

/**
 * Splits the trimmed text on single spaces and drops blank pieces, so "  Ana   Ruiz " becomes "Ana
 * Ruiz". With fewer than two words it returns the trimmed text plus " .", e.g. "Ana" gives "Ana ."
 * and empty input gives " .".
 */
fun String.getAsFirstNameLastName(): String {
  val sanitizedName = this.trim()

  val nameSeq = sanitizedName
    .split(" ")
    .filter { it.isNotBlank() }

  return nameSeq.takeIf {
    it.isNotEmpty() && it.size > 1 && it.last().isNotBlank()
  }?.joinToString(" ") ?: "$sanitizedName ."
}

/**
 * Maps line-of-business codes to display labels, ignoring case; the first matching branch wins and
 * unrecognised values come back unchanged, e.g. "dsl_fiber" gives "Broadband".
 */
fun String.getLobMapping(): String {
  return when {
    this.equals("TELEMEDIA", ignoreCase = true)
      || this.startsWith("dsl", ignoreCase = true) -> {
      "Broadband"
    }

    this.equals("dth", ignoreCase = true) -> {
      "DTH"
    }

    this.equals("Postpaid", ignoreCase = true)
      || this.equals("Mobility", ignoreCase = true) -> {
      "Postpaid"
    }

    this.equals("Home", ignoreCase = true) || this.equals("Homes", ignoreCase = true) -> {
      ServiceType.HOME.displayName
    }

    else -> this
  }
}

fun CharSequence?.isEmptyText(): Boolean {
  val text = this?.trim() ?: return true
  return text.isEmpty()
}

/**
 * Returns the values whose key contains keyPart as a substring, in the map's iteration order; an
 * empty keyPart matches every key.
 */
inline fun <reified V> Map<String, V>.withKeyPart(keyPart: String) =
  filterKeys { key -> keyPart in key }.values.toList()

fun Int.withZeroPrefixIfNeeded(): String {
  return if (this < 10) "0${this}" else this.toString()
}

/**
 * Throws NumberFormatException when the text isn't an integer. "7" and "07" both give "07", and
 * leading zeros are otherwise dropped, e.g. "012" gives "12".
 */
fun String.withZeroPrefixIfNeeded(): String {
  val number = this.toInt()
  return if (number < 10) "0${number}" else number.toString()
}

/**
 * Formats with the default locale and time zone; an invalid pattern makes SimpleDateFormat throw
 * IllegalArgumentException.
 */
fun Long.toDate(format: String): String {
  val sdf = SimpleDateFormat(format)
  val date = Calendar.getInstance().run {
    timeInMillis = this@toDate
    this.time
  }
  return sdf.format(date)
}

fun Number.toPostINR(): CharSequence {
  return "$this \u20b9"
}

fun Number.toPreINR(): CharSequence {
  return "\u20b9 $this"
}

fun String.toPreINR(): CharSequence {
  return "\u20b9 $this"
}

fun Number.toRs(): CharSequence {
  return "Rs. $this"
}

fun String.toRs(): CharSequence {
  return "Rs. $this"
}

/**
 * Doesn't validate the date itself, only checks that the text contains
 * a day/month/yy like pattern separated by "/" or "-".
 */
fun String.isDate(): Boolean {
  return Pattern.compile(REG_DATE).matcher(this).find()
}

fun String?.isEmptyText(): Boolean {
  val text = this?.trim() ?: return true
  return text.isEmpty()
}

/**
 * True only for a non-null value equal, ignoring case, to the POSTPAID or PREPAID service type.
 */
fun String?.isMobility() =
  (this?.equals(ServiceType.POSTPAID.serviceType, true) ?: false)
    || (this?.equals(ServiceType.PREPAID.serviceType, true) ?: false)


fun CharSequence.isMobileNumber(): Boolean {
  return PATTERN.matcher(this).find()
}

fun String.isMobileNumber(): Boolean {
  return PATTERN.matcher(this).find()
}

/**
 * Checks for a 19 or 20 digit sim no.
 */
fun CharSequence.isValidSimNo(): Boolean = length in 19 until 21

/**
 * IMSI, International Mobile Subscriber Identity, is always 15 digits.
 */
fun CharSequence.isValidIMSINo(): Boolean {
  return length == 15
}

/**
 * A blank (not activated) SIM has "000" as the 5th to 7th digit of its number.
 */
fun CharSequence.isBlankSim(): Boolean =
  isValidSimNo() && subSequence(4, 7).toString() == "000"

/**
 * Keeps each receiver item for which some uList item satisfies the predicate, preserving order and
 * duplicates; the cost is the product of both list sizes.
 */
inline fun <reified T, reified U> List<T>.intersectList(
  uList: List<U>,
  crossinline filterPredicate: (T, U) -> Boolean
): List<T> = filter { tItem ->
  uList.any { uItem -> filterPredicate(tItem, uItem) }
}

/**
 * The text must parse as dd/MM/yyyy and fall strictly between now minus maxAge years and now minus
 * minAge years, with both limits taken at the current time of day. Any parse error gives false.
 */
fun String.isValidAge(minAge: Int = 18, maxAge: Int = 100): Boolean {
  return try {
    if (isValidDobFormat()) {
      // Lenient by default, so an out-of-range day such as 31/02/2000 rolls into March instead of
      // failing.
      val format = SimpleDateFormat("dd/MM/yyyy")
      val input = format.parse(this)

      input?.run {
        // Min Age which is required to apply

        val minAgeRequirement = Calendar.getInstance()
        minAgeRequirement.add(Calendar.YEAR, -minAge)

        // Max Age allowed to apply

        val maxAgeRequirement = Calendar.getInstance()
        maxAgeRequirement.add(Calendar.YEAR, -maxAge)

        before(minAgeRequirement.time) && after(maxAgeRequirement.time)
      } ?: false

    } else false

  } catch (ex: Exception) {
    false
  }
}

fun String.isValidDobFormat(): Boolean {
  // Unanchored find, so extra text around a dd/MM/yyyy group still passes.
  return Pattern.compile(REG_DOB).matcher(this).find()
}

fun String.isValidName(): Boolean = Pattern.compile(REG_NAME).matcher(this).find()

/**
 * Requires exactly ten characters: letters at positions 0-4, digits at 5-8 and a letter at 9, e.g.
 * "ABCDE1234F".
 */
fun String.isValidPanNumber(): Boolean {
  val pan = this

  if (pan.length != 10) return false

  val digits = pan.substring(5, 9)
  if (!TextUtils.isDigitsOnly(digits)) return false

  val prefix = pan.substring(0, 5)
  if (!prefix.matches("^[a-zA-Z]*$".toRegex())) return false

  val lastChar = pan[pan.length - 1].toString()
  return lastChar.matches("^[a-zA-Z]*$".toRegex())
}

@Throws(IOException::class)
fun String?.removeWhiteSpaces() = this?.filterNot { it.isWhitespace() } ?: ""

fun String.isValidEmailId(): Boolean = Pattern.compile(REG_EMAIL).matcher(this).find()

/**
 * Turns each two-character backslash-n sequence into a real newline; null stays null.
 */
fun String?.parseLineSeparator(): String? = this?.replace("\\n", "\n")

/**
 * Trims and collapses runs of spaces into a single space.
 */
fun CharSequence?.normaliseSpace(): String = this
  ?.trim()
  ?.replace("  +".toRegex(), " ") ?: ""

/**
 * Trims and collapses runs of spaces into a single space.
 */
fun String?.normaliseSpace(): String = this
  ?.trim()
  ?.replace("  +".toRegex(), " ") ?: ""

/**
 * FLOOR rounds toward negative infinity, so 2.678 gives "2.67" and -2.671 gives "-2.68"; the
 * decimal separator follows the default locale.
 */
fun Double?.roundTo2Decimal(roundMode: RoundingMode = RoundingMode.FLOOR): String {
  this ?: return "0.00"
  return DecimalFormat("0.00")
    .apply { roundingMode = roundMode }
    .format(this)
}

fun Double?.roundTo3Decimal(): String {
  this ?: return "0.000"
  // Locale.US fixes the decimal separator as "." whatever the device locale.
  return DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US))
    .apply { roundingMode = RoundingMode.FLOOR }
    .format(this)
}
