/*
 * Handles the answer from the live photo preview. Accepting starts processing of the Base64 image
 * held in imagePath, and rejecting reopens the camera through the controller.
 */
package unnamed;

import com.zalmevex.reverification.ui.widgets.ProgressImageView;

class LivePhotoConfirmListener implements ImagePreviewDialog3.ConfirmListener {
    final LivePhotoCaptureCallback callback;
    final String imagePath;

    LivePhotoConfirmListener(LivePhotoCaptureCallback callback, String imagePath) {
        this.callback = callback;
        this.imagePath = imagePath;
    }

    @Override
    public void onResult(boolean accepted, ImagePreviewDialog3 dialog) {
        if (accepted) {
            // On a rooted device the dialog stays open and is passed along, because
            // uploadUncroppedImage dismisses it itself once its upload listener answers.
            boolean isRooted = ReverificationSession.Companion.getDeviceRooted();
            if (isRooted) {
                callback.controller.uploadUncroppedImage(imagePath,
                        (ProgressImageView) callback.view, "live_photo", "user_image", dialog);
            } else {
                dialog.dismissSafely();
                // livePhotoMode chooses processLocalImage, which uploads without a validation
                // task; otherwise cropAndUpload validates first. Both get livePhoto false, so they
                // upload through syncImage.
                if (callback.controller.livePhotoMode) {
                    callback.controller.processLocalImage(imagePath,
                            (ProgressImageView) callback.view, "live_photo", "user_image", false);
                } else {
                    callback.controller.cropAndUpload(imagePath,
                            (ProgressImageView) callback.view, "live_photo", "user_image", false);
                }
            }
        } else {
            callback.controller.captureLivePhoto(callback.view);
        }
    }
}
