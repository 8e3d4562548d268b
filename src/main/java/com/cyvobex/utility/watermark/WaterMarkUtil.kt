package com.cyvobex.utility.watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fields are copied at construction, so later Builder changes have no effect.
 */
class WaterMarkUtil(builder: Builder) {

    var context = builder.context
    var debugEnabled = builder.debugEnabled
    var appName = builder.appName
    var posName = builder.posName
    var posCode = builder.posCode
    var location = builder.location
    var cafNumber = builder.cafNumber
    var isNewWaterMarkEnabled = builder.isNewWaterMarkEnabled

    /**
     * Add watermark on the image
     */
    private fun addWaterMark(bitmap: Bitmap?): Bitmap? {
        //compulsory to save image file
        return if (isValid(posCode) && isValid(posName) && isValid(cafNumber)) {
            System.gc()
            if (bitmap == null) {
                return null
            } else {
                var requiredBitmap = bitmap
                requiredBitmap = addWhiteBorder(requiredBitmap)
                return WatermarkHandler.INSTANCE.get(isNewWaterMarkEnabled).watermark(requiredBitmap, this)
            }
        } else {
            null
        }
    }

    /**
     * Pads the bitmap on the left and right with white borders of 20% of its width each.
     */
    private fun addWhiteBorder(bmp: Bitmap): Bitmap {
        // Each side gets 20% of the width, e.g. 768 wide gives 153.6 per side and a 1075-pixel
        // canvas (768 + 307.2, truncated), with the image drawn at x = 153.6.
        val borderSize = 0.2f * bmp.width
        val bmpWithBorder = Bitmap
            .createBitmap(
                (bmp.width + 2 * borderSize).toInt(),
                bmp.height, bmp.config!!
            )
        val canvas = Canvas(bmpWithBorder)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bmp, borderSize, 0f, null)
        return bmpWithBorder
    }

    /**
     * To know if [value] is not null and not blank.
     */
    private fun isValid(value: String?): Boolean {
        if (value != null) {
            // Trimming every char up to ' ' also drops control characters. The Builder defaults
            // these fields to "", so they must be set or no watermark is produced.
            return value.trim { it <= ' ' }.isNotEmpty()
        }
        return false
    }

    /**
     * Decodes the image and scales it to a height of 1024 pixels, keeping the aspect ratio.
     */
    private fun resizeBitmap(imagePath: String): Bitmap? {
        val opts = BitmapFactory.Options().apply {
            // RGB_565 uses 2 bytes per pixel and drops alpha.
            inPreferredConfig = Bitmap.Config.RGB_565
            inTempStorage = ByteArray(1024 * 16)
            inPurgeable = true
        }
        val original =
            BitmapFactory.decodeFile(imagePath, opts) ?: return null
        val height = 1024f
        // Width keeps the aspect ratio at a fixed height of 1024, e.g. a 3000x4000 image becomes
        // 768x1024. Images shorter than 1024 are scaled up.
        val width = height / (original.height.toFloat() / original.width.toFloat())
        val resizedBitmap =
            Bitmap.createScaledBitmap(original, width.toInt(), height.toInt(), true)
        original.recycle()
        return resizedBitmap
    }

    /**
     * Save the bitmap image in file.
     */
    private fun saveImage(bitmap: Bitmap?, imagePath: String): String? {
        if (bitmap == null) {
            return null
        }

        val destination = File(imagePath)
        val temp = File("$imagePath.tmp")

        // The output path is the input path, so the source image is replaced.
        return try {
            FileOutputStream(temp).use { out ->

                // Always JPEG at quality 70, whatever the source format was.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)

                out.flush()
            }

            // The rename replaces the original, which stays in place until the new image is written.
            if (!temp.renameTo(destination)) {
                temp.delete()
                return null
            }

            // The bitmap is unusable after this; only the path is returned.
            bitmap.recycle()
            imagePath
        } catch (e: Exception) {
            temp.delete()
            System.gc()
            if (debugEnabled) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * To get the current date as a string with a specific format.
     * */
    fun getWaterMarkDate(): String {
        val cal = Calendar.getInstance()
        // Locale.US keeps ASCII digits on any device locale.
        val currentDate = SimpleDateFormat(
            "dd:MM:yyyy HH:mm:ss",
            Locale.US
        )
            .format(cal.time)
        return currentDate
    }

    /**
     * Resizes, watermarks and overwrites the image at [imagePath]; returns the path, or null on failure.
     */
    suspend fun execute(imagePath: String): String? =
        withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            // Steps run as resize, watermark, save. When a required field is blank, addWaterMark
            // returns null, so saveImage returns before deleting anything and the file at
            // imagePath stays untouched.
            saveImage(
                addWaterMark(resizeBitmap(imagePath)),
                imagePath
            )
        }

    /**
     * Nested Builder class that ease the initialisation of WaterMarkUtil class.
     */
    class Builder(val context: Context) {
        internal var debugEnabled: Boolean = false
        internal var location: Location? = null
        internal var cafNumber: String = ""
        internal var posCode: String = ""
        internal var posName: String = ""
        internal var appName: String = "ECAF"
        internal var isNewWaterMarkEnabled = false

        fun isNewWaterMarkEnabled(isNewWaterMarkEnabled: Boolean): Builder {
            this.isNewWaterMarkEnabled = isNewWaterMarkEnabled
            return this
        }

        /**
         * Set Debug.
         */
        fun setDebug(debugEnabled: Boolean): Builder {
            this.debugEnabled = debugEnabled
            return this
        }

        fun setLocation(location: Location?): Builder {
            this.location = location
            return this
        }

        fun setCafNumber(pCafNumber: String): Builder {
            cafNumber = pCafNumber
            return this
        }

        fun setPosCode(pPosCode: String): Builder {
            posCode = pPosCode
            return this
        }

        fun setPosName(pPosName: String): Builder {
            posName = pPosName
            return this
        }

        fun setAppName(appName: String): Builder {
            this.appName = appName
            return this
        }

        /**
         * Build the WaterMarkUtil.
         */
        fun build(): WaterMarkUtil {
            return WaterMarkUtil(this)
        }

    }
}
