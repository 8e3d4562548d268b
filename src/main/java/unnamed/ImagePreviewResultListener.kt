/*
 * Routes the choice made in the face-auth preview dialog back to the KYC fragment. Accept forwards
 * the dialog's image path, retake starts a new capture, and white-background saves the
 * constructor's image path under the app files directory, then uploads it behind a progress
 * indicator.
 */
package unnamed

import android.content.Context
import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth
import java.io.File

class ImagePreviewResultListener(
    private val simplifiedKycFragment: SimplifiedKycFragment,
    private val imagePath: String
) : ShowPreviewDialogFaceAuth.ResultListener {
    override fun onResult(
        result: ShowPreviewDialogFaceAuth.Result,
        faceAuth: ShowPreviewDialogFaceAuth
    ) {
        when (result) {
            ShowPreviewDialogFaceAuth.Result.ACCEPT -> {
                // This uses the dialog's own path rather than the constructor's imagePath; it must
                // be non-null.
                simplifiedKycFragment.proceedCustomerImage(faceAuth.imagePath!!)
            }
            ShowPreviewDialogFaceAuth.Result.RETAKE -> {
                simplifiedKycFragment.takeCustomerPic()
            }
            ShowPreviewDialogFaceAuth.Result.WHITE_BG -> {
                simplifiedKycFragment.showProgress("imageUpload", "Uploading image...")
                // The fragment must still be attached, or context!! throws.
                simplifiedKycFragment.kycViewModel.uploadImageForWhiteBg(
                    simplifiedKycFragment.kycViewModel.saveWhiteBGCustomerImage(
                        imagePath,
                        simplifiedKycFragment.context!!.filesDir
                    )
                )
            }
        }
    }
}
