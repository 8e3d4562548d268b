/*
 * Handles the camera launcher's result for one ImageUtil request. A capture opens a full-screen
 * preview of the saved file, and a PreviewResultCallback handles the choice made there. A failed
 * capture relaunches the camera with the same image type, card and proof type, which are kept here
 * so a retake can do the same.
 */
package com.zalmevex.agile.imagesyncmodule;

import com.library.applicationcontroller.constants.TypeCard;

import unnamed.CapturedDocument;
import unnamed.DocumentCaptureListener;

class DocumentCaptureCallback implements DocumentCaptureListener {
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDocumentCapture(boolean isCaptured, String capturedType, CapturedDocument document) {
        if (isCaptured) {
            // The path is the folder and name the launcher wrote to; isBitmap false makes the
            // preview load it as a file.
            new ShowImageSyncPreviewDialog(imageUtil.activity, this.imageType, imageUtil.location, imageUtil.pictureSaveFolderPath.getPath() + "/" + imageUtil.imageName, imageUtil.lapuNumber, imageUtil.uniqueFlowID, imageUtil.posCode, imageUtil.posName, imageUtil.cafNumber, imageUtil.activity, false, imageUtil.isDslFlow, false, false, new PreviewResultCallback(this, capturedType)).show();
        } else {
            imageUtil.takePicWithFrame(imageType, card, this.imageProofType);
        }
    }

    final String imageProofType, imageType;
    final TypeCard card;

    final ImageUtil imageUtil;

    DocumentCaptureCallback(ImageUtil imageUtil, String imageType, TypeCard card, String imageProofType) {
        this.imageUtil = imageUtil;
        this.imageType = imageType;
        this.card = card;
        this.imageProofType = imageProofType;
    }

}
