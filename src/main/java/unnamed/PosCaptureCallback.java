package unnamed;

import android.view.View;

/**
 * Camera result for the POS photo. A null path shows a retry message; otherwise a preview asks the
 * user to confirm.
 */
class PosCaptureCallback implements CameraIntentHelper2.CameraResultListener {
    final ReverificationImageController controller;
    final View view;

    @Override
    public void onFail() {
    }

    PosCaptureCallback(ReverificationImageController controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onSuccess(String path) {
        // the camera helper hands the photo's file; the preview and the upload read the photo as Base64
        String imagePath = CameraIntentHelper2.base64Of(path);
        if (imagePath == null) {
            controller.view.dialogUtils.showFlowMessage("Not able to take pic. Please try again");
            return;
        }

        new ImagePreviewDialog2(controller.view.getContext(), imagePath, true, false,
                new PosConfirmListener(this, imagePath)).show();
    }
}
