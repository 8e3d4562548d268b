/*
 * Turns the face preview dialog's answer into a fragment action. ACCEPT saves the image at
 * imagePath, RETAKE opens the live capture again, and any other result does nothing.
 */
package unnamed

import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth

class SimplifiedFaceAuthPreviewListener(
    private val simplifiedKycFragment: SimplifiedKycFragment,
    private val imagePath: String
) :
    ShowPreviewDialogFaceAuth.ResultListener {
    override fun onResult(
        result: ShowPreviewDialogFaceAuth.Result,
        faceAuth: ShowPreviewDialogFaceAuth
    ) {
        if (result == ShowPreviewDialogFaceAuth.Result.ACCEPT) {
            simplifiedKycFragment.saveFaceImage(imagePath)
        } else if (result == ShowPreviewDialogFaceAuth.Result.RETAKE)
            simplifiedKycFragment.takeCustomerLivePic()
    }
}
