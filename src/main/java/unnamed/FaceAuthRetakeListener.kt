/*
 * Maps the retake preview's result to the fragment: accept saves imageData, retake restarts live
 * capture, and any other result is ignored.
 */
package unnamed

import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth

class FaceAuthRetakeListener(
    private val fragment: DslPhotoKycFragment,
    private val imageData: String
) : ShowPreviewDialogFaceAuth.ResultListener {
    override fun onResult(
        result: ShowPreviewDialogFaceAuth.Result,
        faceAuth: ShowPreviewDialogFaceAuth
    ) {
        when (result) {
            ShowPreviewDialogFaceAuth.Result.ACCEPT -> fragment.saveCustomerImage(imageData)
            ShowPreviewDialogFaceAuth.Result.RETAKE -> fragment.takeCustomerLivePic()
            else -> {}
        }
    }
}
