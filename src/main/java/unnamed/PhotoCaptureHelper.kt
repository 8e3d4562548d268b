/*
 * Takes a photo on a white background or a photo of an identity document, saving each one as
 * imageName.jpg in directoryPath. Both capture paths end in a preview dialog. Accepting the
 * preview hands the path, type and a name to the CaptureListener, and any other result runs the
 * same capture again. A missing photo, an unselected document type or an exception while opening
 * the camera goes to listener.showError instead. resolveTypeCard turns a free-text document type
 * into the TypeCard that captureDocument needs.
 */
package unnamed

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.zalmevex.agile.imagesyncmodule.ImageUtil
import com.zalmevex.agile.imagesyncmodule.ShowImageSyncPreviewDialog
import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth
import com.library.applicationcontroller.constants.TypeCard
import unnamed.FacePhotoCapture.FacePhotoCaptureCallback
import java.io.File

class PhotoCaptureHelper(
    private val activity: FragmentActivity,
    private val directoryPath: File,
    private val listener: CaptureListener
) {
    interface CaptureListener {
        fun showError(message: String)
        fun onImageReady(imagePath: String, imageType: String, imageName: String)
    }

    fun getDirectoryPath() = directoryPath

    fun getListener() = listener

    /**
     * Only ACCEPT dismisses the dialog and reports the image. Any other result just calls onRetry,
     * and when onRetry is null nothing else happens.
     */
    private fun showPreviewDialog(
        imagePath: String,
        imageType: String,
        imageName: String,
        isCropped: Boolean = false,
        onRetry: (() -> Unit)? = null
    ) {
        val msg = activity.getString(R.string.photo_display_msg)
        val resultListener = object : ShowPreviewDialogFaceAuth.ResultListener {
            override fun onResult(
                result: ShowPreviewDialogFaceAuth.Result,
                dialog: ShowPreviewDialogFaceAuth
            ) {
                when (result) {
                    ShowPreviewDialogFaceAuth.Result.ACCEPT -> {
                        dialog.dismiss()
                        listener.onImageReady(imagePath, imageType, imageName)
                    }

                    else -> onRetry?.invoke()
                }
            }
        }

        ShowPreviewDialogFaceAuth(activity, imagePath, isCropped, false, msg, resultListener).show()
    }

    /**
     * Each name must match the whole text, ignoring case only. For example, "passport" gives
     * PASSPORT, but "Passport " with a trailing space gives OTHER. Both Aadhaar spellings map to
     * AADHAAR_CARD.
     */
    fun resolveTypeCard(documentType: String?): TypeCard {
        if (documentType == null) return TypeCard.OTHER
        return when {
            "Uid Card (Adhaar Card)".equals(documentType, ignoreCase = true)
                    || "Aadhar Card".equals(documentType, ignoreCase = true)
            -> TypeCard.AADHAAR_CARD

            "Income Tax Pan Card".equals(documentType, ignoreCase = true) -> TypeCard.PAN_CARD
            "Passport".equals(documentType, ignoreCase = true) -> TypeCard.PASSPORT
            "Voter Id Card".equals(documentType, ignoreCase = true) -> TypeCard.VOTER_CARD
            "Driving License".equals(documentType, ignoreCase = true) -> TypeCard.DRIVING_LICENSE
            else -> TypeCard.OTHER
        }
    }

    /**
     * Every retry calls this method again and writes to the same imageName.jpg, so the newest
     * photo replaces the older one.
     */
    fun captureWhiteBackgroundImage(imageName: String, imageType: String) {
        val helper = activity.getString(R.string.white_background_warning)
        val callback = object : FacePhotoCaptureCallback {
            override fun onSuccess(encodedPhoto: String?) {
                encodedPhoto?.let {
                    val file = File(directoryPath, "$imageName.jpg")
                    ImageUtil.saveImage(
                        ShowImageSyncPreviewDialog.stringToBitmap(it),
                        file
                    )
                    // The file is named from imageName, but the listener always receives
                    // "user_image" as the name.
                    showPreviewDialog(file.getPath(), imageType, "user_image") {
                        captureWhiteBackgroundImage(imageName, imageType)
                    }
                } ?: listener.showError("Not able to take pic. Please try again")
            }

            override fun onFail() {}
        }

        FacePhotoCapture.capture(activity, false, true, true, helper, callback)
    }

    /**
     * The camera writes straight to the file Uri. The preview then reads that file, whatever data
     * or document the callback gets, and reports typeCard.name as the image name.
     */
    fun captureDocument(imageName: String, imageType: String, typeCard: TypeCard?) {
        if (typeCard == null) {
            listener.showError("Please select Document type")
            return
        }
        try {
            val file = File(directoryPath, "$imageName.jpg")
            CameraLauncher.launch(
                activity,
                typeCard,
                imageType.contains("front_image", ignoreCase = false),
                Uri.fromFile(file),
                object : DocumentCaptureListener {
                    override fun onDocumentCapture(
                        `is`: Boolean,
                        data: String?,
                        document: CapturedDocument?
                    ) {
                        showPreviewDialog(file.getPath(), imageType, typeCard.name) {
                            captureDocument(imageName, imageType, typeCard)
                        }
                    }

                    override fun onBackPressed() {

                    }
                }, false
            )
        } catch (e: Exception) {
            listener.showError("Not able to open camera. Please try again")
        }
    }
}
