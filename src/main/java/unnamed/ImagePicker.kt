package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.cyvobex.numberpicker.presentation.custom_view.PicUploadView
import com.library.applicationcontroller.constants.TypeCard
import java.io.File

/**
 * Takes a document photo for a fragment with the app's camera screen (CameraLauncher) and hands
 * the saved file's path to [callback]. The photo is written to the fragment's private files
 * folder under the name the caller gives.
 */
class ImagePicker(private val fragment: Fragment, private val callback: Callback) {

    interface Callback {
        /** The photo was taken and saved at [imagePath]. */
        fun onImageCaptured(imagePath: String)

        /** The camera screen was left without a photo. */
        fun onBackPressed()
    }

    private var imageDirectory: File? = null

    /** The file of the photo asked for last; null once it was handed on. */
    private var pendingFile: File? = null

    /** Prepares the folder the photos are saved in; capturePhoto does it too when needed. */
    fun initialize() {
        val context = fragment.context ?: return
        imageDirectory = File(context.filesDir, IMAGE_FOLDER).apply { mkdirs() }
    }

    /**
     * Opens the camera for one photo saved as [fileName]. [view] is the image view the photo is
     * meant for: its old image is cleared while a new one is taken.
     */
    fun capturePhoto(
        view: PicUploadView?,
        fileName: String,
        docType: String,
        docName: String,
        typeCard: TypeCard
    ) {
        val activity = fragment.activity ?: return
        if (imageDirectory == null) initialize()
        val directory = imageDirectory ?: return
        val file = File(directory, fileName)
        // A photo left from an earlier capture must not be taken for the new one.
        if (file.exists()) file.delete()
        pendingFile = file
        view?.clearImage()
        try {
            CameraLauncher.launch(
                activity,
                typeCard,
                docType.contains("front_image", ignoreCase = false),
                Uri.fromFile(file),
                object : DocumentCaptureListener {
                    override fun onDocumentCapture(
                        isCaptured: Boolean,
                        capturedType: String?,
                        document: CapturedDocument?
                    ) {
                        if (isCaptured) deliver(file) else callback.onBackPressed()
                    }

                    override fun onBackPressed() {
                        pendingFile = null
                        callback.onBackPressed()
                    }
                },
                false
            )
        } catch (e: Exception) {
            // No camera permission: nothing is taken.
            pendingFile = null
            callback.onBackPressed()
        }
    }

    /**
     * A camera result for the photo asked for last: the saved file is handed on when the camera
     * wrote it, otherwise the capture counts as cancelled.
     */
    fun onCameraResult(data: Intent?) {
        val file = pendingFile ?: return
        if (file.exists() && file.length() > 0) deliver(file) else {
            pendingFile = null
            callback.onBackPressed()
        }
    }

    private fun deliver(file: File) {
        if (pendingFile != file) return
        pendingFile = null
        callback.onImageCaptured(file.path)
    }

    private companion object {
        const val IMAGE_FOLDER = "images"
    }
}
