/*
 * Android helpers that read asset text, convert between dp and pixels, report display size, device
 * ID and signing hash, hide the soft keyboard, and parse or format dates. Only getMockData sits in
 * the companion object; every other method needs an instance, which holds no state.
 */
package com.cyvobex.utility

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.IOException
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class Utility {

  companion object {

    /**
     * Reads the whole asset in a single read sized by available() and decodes it as UTF-8. Returns
     * null if opening or reading throws IOException.
     */
    fun getMockData(context: Context, fileName: String): String? {
      var json: String? = null
      try {
        val inputStream = context.assets.open(fileName)
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        json = String(buffer, Charset.forName("UTF-8"))

      } catch (ex: IOException) {
        json = null
      }
      return json
    }
  }

  /** Converts dp to pixels. */
  fun convertDpToPixel(dp: Float): Float {
    // The scale is densityDpi over 160 from the system display metrics, so 10 dp at 480 dpi gives
    // 30, rounded to the nearest whole pixel.
    return Math.round(
      dp * (Resources.getSystem().displayMetrics.densityDpi / 160f)
    ).toFloat()
  }

  /** Converts pixels to dp. */
  fun convertPixelsToDp(px: Float): Float {
    return Math.round(px / (Resources.getSystem().displayMetrics.densityDpi / 160f)).toFloat()
  }

  /** Returns the hash code of the app's first signing signature. */
  fun getAppKey(context: Context): String? {
    var result: String? = null
    try {
      val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
      // The result is the decimal string of the first Signature's hashCode; a
      // NameNotFoundException leaves it null.
      result = info.signatures!![0].hashCode().toString()
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return result
  }

  /** Get device height */
  fun getDeviceHeight(context: Context): Int {
    return context.resources.displayMetrics.heightPixels
  }

  /** Get device width */
  fun getDeviceWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
  }

  /** Hide soft keyboard */
  fun hideSoftKeyBoard(context: Context, view: View?) {
    if (view == null) return
    val inputMethodManager = context.getSystemService(
      Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    // Any exception from the input method manager is swallowed, so the call never fails.
    try {
      inputMethodManager.hideSoftInputFromWindow(
        view.windowToken,
        0
      )
    } catch (e: Exception) {

    }
  }

  /** Convert Date String to other date String format */
  fun changeDateFormat(textDate: String, oldFormat: String, newFormat: String): String {
    val new = SimpleDateFormat(newFormat)
    val old = SimpleDateFormat(oldFormat)
    // Throws ParseException if textDate doesn't match oldFormat; both formats use the default
    // locale.
    return new.format(old.parse(textDate))
  }

  /** return Date String*/
  fun dateToText(date: Date, format: String): String {
    return SimpleDateFormat(format).format(date)
  }

  /** Get Device Id or Unique ID */
  fun getDeviceId(context: Context): String {
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
  }

  /**
   * Gives the same result as Int.withZeroPrefixIfNeeded: 5 gives "05" and 12 gives "12".
   */
  fun numberWithZeroPrefix(number: Int): String {
    return if (number < 10) "0$number" else number.toString()
  }

  /** string date to date (Date format)*/
  @Throws(ParseException::class)
  fun textToDate(textDate: String, format: String): Date {
    return SimpleDateFormat(format).parse(textDate)
  }
}
