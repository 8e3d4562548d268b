/*
 * Handles the answer from the POS image preview. Accepting sends the image to processPosImage,
 * which runs cropAndUpload with livePhoto true and so uploads through syncPosImage. Rejecting
 * relaunches POS capture.
 */
package unnamed;

class PosConfirmListener implements ImagePreviewDialog2.OnResultListener {
    final PosCaptureCallback callback;
    final String imagePath;

    PosConfirmListener(PosCaptureCallback callback, String imagePath) {
        this.callback = callback;
        this.imagePath = imagePath;
    }

    @Override
    public void onResult(boolean accepted) {
        if (accepted) {
            callback.controller.processPosImage(imagePath, callback.view, "pos_photo", "pos_image");
        } else {
            callback.controller.capturePosImage(callback.view);
        }
    }
}
