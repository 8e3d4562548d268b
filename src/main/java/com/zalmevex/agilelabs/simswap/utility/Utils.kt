package com.zalmevex.agilelabs.simswap.utility

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.ConnectivityManager
import android.util.Base64
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Helpers of the SIM swap journey: formatting, names, images, OTP reading, network and GPS checks.
 */
object Utils {

    private const val DATE_FORMAT_OTP = "dd/MM/yyyy HH:mm:ss"

    /** Seconds a payment QR stays valid when the server sends no expiry. */
    private const val QR_CODE_VALIDITY_SECONDS = 300L

    /** Request code of the dialog that asks to turn location on. */
    const val REQUEST_CHECK_GPS_SETTINGS = 1001

    /** Called once location (GPS) is on. */
    interface OnSuccessListener {
        fun onSuccess()
    }

    /** Expiry of a payment QR, in epoch seconds, when the server gives none. */
    val QRcodeDefaultExpireTime: Long
        get() = System.currentTimeMillis() / 1000 + QR_CODE_VALIDITY_SECONDS

    val qRcodeDefaultExpireTime: Long
        @JvmName("qrCodeDefaultExpireTime") get() = QRcodeDefaultExpireTime

    @JvmName("defaultQRcodeExpireTime")
    fun getQRcodeDefaultExpireTime(): Long = QRcodeDefaultExpireTime

    /** Now, as the OTP send time shown to the agent. */
    val currentDateTime: String?
        get() = SimpleDateFormat(DATE_FORMAT_OTP, Locale.getDefault()).format(Date())

    /** Rounds down to three decimals, e.g. 28.61394 gives "28.613". */
    fun roundTo3Decimal(value: Double): String {
        val format = DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US))
        format.roundingMode = RoundingMode.FLOOR
        return format.format(value)
    }

    fun getDateFromMillis(dateInMillis: Long, format: String): String {
        if (dateInMillis == 0L) return ""
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateInMillis
        return SimpleDateFormat(format, Locale.ENGLISH).format(calendar.time)
    }

    fun generateUniqueRequestId(): String = UUID.randomUUID().toString() + System.currentTimeMillis()

    /** First, middle and last name; one word is the first name, two are first and last. */
    fun splitName(name: String): Array<String> {
        val parts = name.trim().split(" ").filter { it.isNotEmpty() }
        val names = arrayOf("", "", "")
        when (parts.size) {
            0 -> {}
            1 -> names[0] = parts[0]
            2 -> {
                names[0] = parts[0]
                names[2] = parts[1]
            }
            else -> {
                names[0] = parts[0]
                names[1] = parts.subList(1, parts.size - 1).joinToString(" ")
                names[2] = parts[parts.size - 1]
            }
        }
        return names
    }

    fun isValid(value: String?): Boolean = isValidString(value)

    fun isValidString(value: String?): Boolean = value != null && value.trim().isNotEmpty()

    /** Like isValidString, and the text "null" does not count either. */
    fun isValidStringUpdated(value: String?): Boolean =
        isValidString(value) && !"null".equals(value!!.trim(), true)

    fun getViewName(view: View): String = view.resources.getResourceEntryName(view.id)

    fun bitmapOptions(): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.RGB_565
        options.inTempStorage = ByteArray(16 * 1024)
        return options
    }

    /** True when the file decodes as an image. */
    fun isValidImage(imagePath: String?): Boolean {
        val bitmap = BitmapFactory.decodeFile(imagePath, bitmapOptions()) ?: return false
        bitmap.recycle()
        return true
    }

    /** Scales to the prepaid journey's photo height, keeping the aspect ratio. */
    fun resizeBitmap(bitmap: Bitmap): Bitmap =
        com.zalmevex.agilelabs.prepaid.utils.Utils.resizeBitmap(bitmap)

    /**
     * Writes the bitmap as a JPEG over imageFile and then its EXIF data, as the prepaid journey
     * does; the bitmap is recycled. False when there is no bitmap or the file can't be written.
     */
    fun saveImage(bitmap: Bitmap?, imageFile: File, exifData: HashMap<String, Any>?): Boolean =
        com.zalmevex.agilelabs.prepaid.utils.Utils.saveImage(bitmap, imageFile, exifData)

    fun stringToBitmap(encodedImage: String?): Bitmap? {
        return try {
            val bytes = Base64.decode(encodedImage, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }
    }

    fun bitmapToBase64(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

    /** Writes the placeholder image file that a repeated capture is uploaded as, once. */
    fun createDummyFile(fragment: Fragment) {
        try {
            val dummyFile = File(fragment.requireContext().filesDir, "empty_file.jpg")
            if (dummyFile.exists()) return
            FileWriter(dummyFile).use {
                it.append("test")
                it.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Suppress("DEPRECATION")
    fun isConnectedToInternet(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val networkInfo = manager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Reads the OTP of a received SMS: its first six characters, when the rest of the message is
     * the template with the customer number filled in and the OTP left out (case and spaces
     * ignored). Any other message gives null.
     */
    fun getOTP(message: String, template: String?, msisdn: String?): String? {
        if (message.length < 6 || template == null) return null
        val otp = message.substring(0, 6)
        val expected = template.replace("{activationMsisdn}", msisdn.orEmpty()).replace("{otp}", "")
            .lowercase().replace("\\s+".toRegex(), "")
        val rest = message.substring(6).lowercase().replace("\\s+".toRegex(), "")
        if (!expected.equals(rest, true)) return null
        return if (otp.all { it.isDigit() }) otp else null
    }

    fun checkGPSEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Asks Play services to turn location on. The listener is told when it is on; when the user
     * has to agree, the system dialog opens with REQUEST_CHECK_GPS_SETTINGS.
     */
    @Suppress("DEPRECATION")
    fun checkGPS(activity: Activity, listener: OnSuccessListener) {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
            .setAlwaysShow(true)
            .build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnSuccessListener { listener.onSuccess() }
            .addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    try {
                        exception.startResolutionForResult(activity, REQUEST_CHECK_GPS_SETTINGS)
                    } catch (ignored: Exception) {
                    }
                }
            }
    }
}
