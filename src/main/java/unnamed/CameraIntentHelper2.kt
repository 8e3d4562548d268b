package unnamed

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a live photo through the face-capture camera (FacePhotoCapture) and hands it back as the
 * path of a JPEG file in the app's files folder ("live_photo/"), or null when no picture came back.
 */
object CameraIntentHelper2 {

    interface CameraResultListener {
        fun onSuccess(image: String?)

        fun onFail()
    }

    @JvmStatic
    fun launch(
        activity: Activity,
        isMultiCapture: Boolean,
        needUri: Boolean,
        isFrontCamera: Boolean,
        disclaimer: String?,
        cameraResultListener: CameraResultListener
    ) {
        FacePhotoCapture.takePhoto(activity, isMultiCapture, needUri, isFrontCamera, disclaimer,
            object : FacePhotoCapture.Callback {
                override fun onSuccess(image: String?) {
                    cameraResultListener.onSuccess(image?.let { save(activity, it) })
                }

                override fun onFail() {
                    cameraResultListener.onFail()
                }
            })
    }

    @JvmStatic
    fun takePhoto(
        activity: Activity,
        isMultiCapture: Boolean,
        needUri: Boolean,
        isFrontCamera: Boolean,
        disclaimer: String?,
        cameraResultListener: CameraResultListener
    ) = launch(activity, isMultiCapture, needUri, isFrontCamera, disclaimer, cameraResultListener)

    /** The photo at path as Base64 JPEG text (the form the re-verification callbacks read), or null. */
    @JvmStatic
    fun base64Of(path: String?): String? = try {
        path?.let { Base64.encodeToString(File(it).readBytes(), Base64.DEFAULT) }
    } catch (e: Exception) {
        null
    }

    /** Writes the Base64 JPEG to a new file; null when it is not a picture or can't be written. */
    private fun save(activity: Activity, encoded: String): String? = try {
        val bytes = Base64.decode(encoded, Base64.DEFAULT)
        if (BitmapFactory.decodeByteArray(bytes, 0, bytes.size) == null) {
            null
        } else {
            val folder = File(activity.filesDir, "live_photo").apply { mkdirs() }
            val file = File(folder, "live_photo_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(file).use { it.write(bytes) }
            file.absolutePath
        }
    } catch (e: Exception) {
        null
    }
}
