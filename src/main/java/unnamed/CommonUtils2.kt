package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Text, date, field and image helpers of the COCP screens.
 */
object CommonUtils2 {

    private const val ISO_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"

    @JvmStatic
    fun isBlankString(value: String?): Boolean = value == null || value.isBlank()

    @JvmStatic
    fun isEmpty(value: String?): Boolean = value == null || value.isEmpty()

    /** True for an empty number or one that starts with 0, which no mobile number does. */
    @JvmStatic
    fun isEmptyOrLeadingZero(value: String?): Boolean = value.isNullOrEmpty() || value.startsWith("0")

    @JvmStatic
    fun isValidEmail(value: String?): Boolean =
        value != null && Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$").matches(value.trim())

    /** A path that points at the web rather than at a file on the device. */
    @JvmStatic
    fun containsWebUrl(path: String?): Boolean =
        path != null && (path.startsWith("http://", true) || path.startsWith("https://", true))

    /** Shows the value but takes no input. */
    @JvmStatic
    fun disableInput(layout: TextInputLayout?) {
        layout ?: return
        layout.isEnabled = false
        layout.editText?.isEnabled = false
    }

    @JvmStatic
    fun createUuid(): String = UUID.randomUUID().toString()

    /** The moment of a consent or an acceptance, as the services take it. */
    @JvmStatic
    fun getCurrentTimestamp(): String = SimpleDateFormat(ISO_DATE_TIME, Locale.ENGLISH).format(Date())

    @JvmStatic
    fun currentDateTime(): String = SimpleDateFormat(ISO_DATE_TIME, Locale.ENGLISH).format(Date())

    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())

    /**
     * A date picked as day/month/year ("5/3/2024") in the ISO form the services take
     * ("2024-03-05T00:00:00"); null when the text is no such date.
     */
    @JvmStatic
    fun convertToIsoDateTime(dayMonthYear: String?): String? {
        dayMonthYear ?: return null
        return try {
            val parser = SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).apply { isLenient = false }
            SimpleDateFormat(ISO_DATE_TIME, Locale.ENGLISH).format(parser.parse(dayMonthYear)!!)
        } catch (e: ParseException) {
            null
        }
    }

    /** The same conversion as [convertToIsoDateTime]. */
    @JvmStatic
    fun formatDate(dayMonthYear: String?): String? = convertToIsoDateTime(dayMonthYear)

    /** Decodes the image at the uri's path at about the given size; null when it is no image. */
    @JvmStatic
    fun loadScaledBitmap(uri: Uri, width: Int, height: Int): Bitmap? {
        val path = uri.path ?: return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * Re-encodes the image as a JPEG of lower quality beside the original and returns that file;
     * the original when it cannot be read or written.
     */
    @JvmStatic
    fun compressImage(file: File): File {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file
        val compressed = File(file.parentFile, "compressed_" + file.name)
        return try {
            FileOutputStream(compressed).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) return file
            }
            compressed
        } catch (e: Exception) {
            file
        }
    }
}
