/*
 * Routes the choice made in the face-auth preview dialog back to the KYC form fragment. Accepting
 * hands on the dialog's image path, and retaking calls takeCustomerPic again. The white-background
 * option shows progress and uploads whatever saveWhiteBGCustomerImage returns for imagePath and
 * the files directory.
 */
package unnamed

import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth
import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth.Result

class FaceAuthResultCallback(private val fragment: KycFormFragment2, private val imagePath: String) :  ShowPreviewDialogFaceAuth.ResultListener{
    override fun onResult(result: Result, dialog: ShowPreviewDialogFaceAuth) {
        when (result) {
            ShowPreviewDialogFaceAuth.Result.ACCEPT -> {
                // Uses the dialog's current path, not the imagePath given to this callback, and
                // throws if that path is null.
                fragment.proceedCustomerImage(dialog.getImagePath()!!)
            }
            ShowPreviewDialogFaceAuth.Result.RETAKE -> {
                fragment.takeCustomerPic()
            }
            ShowPreviewDialogFaceAuth.Result.WHITE_BG -> {
                fragment.showProgress("imageUpload", "Uploading image ...")
                // The fragment must still be attached here, because a null context throws at !!.
                fragment.kycViewModel.uploadImageForWhiteBg(
                    fragment.kycViewModel.saveWhiteBGCustomerImage(
                        imagePath,
                        fragment.context!!.filesDir
                    )
                )
            }
        }
    }
}
