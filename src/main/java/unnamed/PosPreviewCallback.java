/*
 * Reacts to the preview of a photo already stored on the device. Accepting reports "success" to
 * the result callback without uploading again. Rejecting deletes the whole photo directory and
 * starts a new capture through the manager's static accessors, reusing the activity, login id,
 * access token and callback it was built with.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

//interface: PosPreviewDialog.PosPreviewListener
public final class PosPreviewCallback implements PosPreviewDialog.PosPreviewListener{
    @Override
    public void onPreviewResult(boolean accept, PosPreviewDialog posPreview) {
        Intrinsics.checkNotNullParameter(posPreview, "posPreview");
        // The directory is deleted before the new capture, so checkPendingImage will not offer the
        // rejected photo again.
        if (!accept) {
            final File fireDir = this.activity.getFilesDir();
            final PosPhotoManager posPhotoManager = this.photoManager;
            Intrinsics.checkNotNullExpressionValue(fireDir, "fireDir");
            String fileDirPath = PosPhotoManager.buildPosDirPathFor(posPhotoManager, fireDir);
            File fileDir = new File(fileDirPath);
            PosPhotoManager.deleteRecursiveFor(this.photoManager, fileDir);
            PosPhotoManager.capturePosPhotoFor(this.photoManager, this.activity, this.loginId, this.accessToken, this.callback);
        } else {
            this.callback.onResult("success");
        }
    }

    PosPreviewCallback(FragmentActivity activity, PosPhotoManager photoManager, String loginId, String accessToken, ResultCallback3<String, String> callback) {
        this.activity = activity;
        this.photoManager = photoManager;
        this.loginId = loginId;
        this.accessToken = accessToken;
        this.callback = callback;
    }
    final FragmentActivity activity;
    final PosPhotoManager photoManager;
    final String loginId;
    final String accessToken;
    final ResultCallback3<String, String> callback;
}
