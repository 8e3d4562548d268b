/*
 * Routes the face-auth preview result to the photo KYC fragment. Accept passes on the dialog's
 * image path, retake restarts customer capture, and white background saves imageData and uploads
 * it behind a progress indicator. Other results are ignored.
 */
package unnamed

import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth
import java.io.File

class FaceAuthPreviewListener(
    private val fragment: DslPhotoKycFragment,
    private val imageData: String
) : ShowPreviewDialogFaceAuth.ResultListener {
    override fun onResult(
        result: ShowPreviewDialogFaceAuth.Result,
        faceAuth: ShowPreviewDialogFaceAuth
    ) {
        when (result) {
            ShowPreviewDialogFaceAuth.Result.ACCEPT ->
                fragment.proceedCustomerImage(faceAuth.imagePath!!)
            ShowPreviewDialogFaceAuth.Result.RETAKE -> fragment.takeCustomerPic()
            ShowPreviewDialogFaceAuth.Result.WHITE_BG -> {
                fragment.showProgress("imageUpload", "Uploading image...")
                // The saved file is the upload argument, and it is written under the fragment's
                // filesDir, so the fragment must still have a context.
                fragment.kycViewModel.uploadImageForWhiteBg(
                    fragment.kycViewModel.saveWhiteBGCustomerImage(imageData, fragment.context!!.filesDir)
                )
            }
            else -> {}
        }
    }
}
