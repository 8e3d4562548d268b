/*
 * Receives the parsed result of the photo upload. A null result or a network error dismisses the
 * progress dialog and shows a toast. A result that passes the face-auth check reports "success",
 * then dismisses the progress dialog and the face-auth preview dialog held by the manager.
 * Exceptions thrown while a response is handled are printed and not rethrown.
 */
package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.cyvobex.kyc.data.models.ImageUploadResult;
import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import kotlin.Pair;

public final class UploadCallback implements ParsedRequestListener<ImageUploadResult> {
    @Override
    public void onResponse(ImageUploadResult result) {
        try {
            if (result == null) {
                ProgressDialogUtils.dismissProgressDialog(this.activity);
                Toast.makeText(activity.getBaseContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            final Pair faceAuthResults = PosPhotoManager.evaluateFaceAuthFor(photoManager, result);
            // A failed liveness check returns here without calling the result callback.
            if (!(Boolean) faceAuthResults.getFirst()) {
                return;
            }
            // The callback runs before either dialog is dismissed.
            this.callback.onResult("success");
            ProgressDialogUtils.dismissProgressDialog(this.activity);
            ShowPreviewDialogFaceAuth auth = PosPhotoManager.getPreviewDialog(this.photoManager);
            if (auth == null) {
                Intrinsics.w("faceAuth");
                auth = null;
            }
            auth.dismissSafely();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(ANError anError) {
        Intrinsics.g(anError, "anError");
        ProgressDialogUtils.dismissProgressDialog(this.activity);
        anError.printStackTrace();
        // The error's string form is shown to the user as a short toast.
        Toast.makeText(this.activity.getBaseContext(), anError.toString(), Toast.LENGTH_SHORT).show();
    }

    UploadCallback(FragmentActivity activity, PosPhotoManager photoManager, ResultCallback3<String, String> callback) {
        this.activity = activity;
        this.photoManager = photoManager;
        this.callback = callback;
    }

    final FragmentActivity activity;
    final PosPhotoManager photoManager;
    final ResultCallback3<String, String> callback;
}
