/*
 * Handles the user's choice in the face-auth preview dialog that appears after a photo capture.
 * Accepting saves and uploads the captured base64 image through the photo manager, and retaking
 * launches the capture again. The listener holds the manager, activity, image, login id, access
 * token and result callback that were set when the dialog was built, and passes them on through
 * the manager's static accessors.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth;

public final class CapturePreviewListener implements ShowPreviewDialogFaceAuth.ResultListener {
    @Override
    public void onResult(ShowPreviewDialogFaceAuth.Result result, ShowPreviewDialogFaceAuth faceAuth) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(faceAuth, "faceAuth");
        // Any result other than ACCEPT or RETAKE does nothing, so the result callback is not
        // called.
        if (result == ShowPreviewDialogFaceAuth.Result.ACCEPT) {
            PosPhotoManager.savePosImageFor(this.photoManager, this.activity, this.base64Image, this.loginId, this.accessToken, this.callback);
        } else if (result == ShowPreviewDialogFaceAuth.Result.RETAKE) {
            PosPhotoManager.capturePosPhotoFor(this.photoManager, this.activity, this.loginId, this.accessToken, this.callback);
        }
    }

    CapturePreviewListener(PosPhotoManager photoManager, FragmentActivity activity, String base64Image, String loginId, String accessToken, ResultCallback3<String, String> callback) {
        this.photoManager = photoManager;
        this.activity = activity;
        this.base64Image = base64Image;
        this.loginId = loginId;
        this.accessToken = accessToken;
        this.callback = callback;
    }
    final PosPhotoManager photoManager;
    final FragmentActivity activity;
    final String base64Image;
    final String loginId;
    final String accessToken;
    final ResultCallback3<String, String> callback;
}
