/*
 * Handles the preview dialog's choice for one capture. ACCEPT reports ImageUtil's output URI and
 * request code to the image callback. RETAKE relaunches the framed camera with the original
 * settings, and WHITE_BG does nothing here.
 */
package com.zalmevex.agile.imagesyncmodule;

class PreviewResultCallback implements ShowPreviewListener {
    @Override
    public void onResult(com.zalmevex.agile.imagesyncmodule.Result result) {
        if (result == com.zalmevex.agile.imagesyncmodule.Result.ACCEPT) {
            // The captured type string fills the imageProofType argument of onSuccess.
            documentCaptureCallback.imageUtil.imageCallBack.onSuccess(documentCaptureCallback.imageUtil.outputImgUri, documentCaptureCallback.imageUtil.requestCode, capturedType);
        } else if (result == Result.RETAKE) {
            documentCaptureCallback.imageUtil.takePicWithFrame(documentCaptureCallback.imageType, documentCaptureCallback.card, documentCaptureCallback.imageProofType);
        }
    }

    final String capturedType;
    final DocumentCaptureCallback documentCaptureCallback;

    PreviewResultCallback(DocumentCaptureCallback documentCaptureCallback, String capturedType) {
        this.documentCaptureCallback = documentCaptureCallback;
        this.capturedType = capturedType;
    }
}
