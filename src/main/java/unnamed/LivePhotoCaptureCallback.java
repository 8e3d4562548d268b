/*
 * Camera result listener for the live photo. A successful capture is read as Base64 and shown in a
 * preview dialog whose confirm listener carries the flow on. A failed capture is ignored.
 */
package unnamed;

import android.view.View;

class LivePhotoCaptureCallback implements CameraIntentHelper2.CameraResultListener {
    final ReverificationImageController controller;
    final View view;

    @Override
    public void onFail() {
    }

    LivePhotoCaptureCallback(ReverificationImageController controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onSuccess(String path) {
        // the camera helper hands the photo's file; the preview and the upload read the photo as Base64
        String imagePath = CameraIntentHelper2.base64Of(path);
        // A null from base64Of ends the flow here with a retry message, and no preview opens.
        if (imagePath == null) {
            controller.view.dialogUtils.showFlowMessage("Not able to take pic. Please try again");
            return;
        }

        new ImagePreviewDialog3(controller.view.getContext(), imagePath, true,
                new LivePhotoConfirmListener(this, imagePath)).show();
    }
}
