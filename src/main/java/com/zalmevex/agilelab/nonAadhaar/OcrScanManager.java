/*
 * Runs OCR on the front and back images of a supported identity document. ocrScan maps the
 * document label to a front and back DocType pair and checks that both image files exist. It then
 * shows a progress dialog and hands the pair to ImageDocumentUploader, which reports back to the
 * listener given to the constructor. Unsupported labels, missing files and thrown exceptions each
 * stop the scan with a message to the user.
 */
package com.zalmevex.agilelab.nonAadhaar;

import android.app.Activity;
import android.widget.Toast;

import com.jalvono.airtel.ocr_library.DocType;

import java.io.File;
import java.util.ArrayList;

import unnamed.DialogUtils2;
import unnamed.ExceptionReporter;
import unnamed.ImageDocumentUploader;
import unnamed.OcrImage;
import unnamed.ProgressDialogUtils2;

public class OcrScanManager {
    // add document type here
    public static final String AADHAAR_CARD_ID = "Uid Card (Adhaar Card)";
    public static final String VOTER_ID_CARD = "Voter Id Card";
    /**
     * The Activity.
     */
    private android.app.Activity mActivity;
    /**
     * Passed straight to the uploader, so every OCR result or error for this manager goes to this
     * one listener.
     */
    private ImageDocumentUploader.ResultListener ocrResponseListener;

    public OcrScanManager(android.app.Activity activity,ImageDocumentUploader.ResultListener ocrResponseListener) {
        this.mActivity = activity;
        this.ocrResponseListener = ocrResponseListener;
     }
    public void ocrScan(String DocId,String FrontImagePath,String BackImagePath) {
        try {
            ArrayList<OcrImage> ocrImages = new ArrayList<>(2);
            // The label match ignores case, so "voter id card" selects the same pair. A null DocId
            // throws, and the catch below handles it.
            if (DocId.equalsIgnoreCase(AADHAAR_CARD_ID)) {
                ocrImages.add(new OcrImage(FrontImagePath, DocType.AADHAAR_FRONT));
                ocrImages.add(new OcrImage(BackImagePath, DocType.AADHAAR_BACK));
            } else if (DocId.equalsIgnoreCase(VOTER_ID_CARD)) {
                ocrImages.add(new OcrImage(FrontImagePath, DocType.VOTER_FRONT));
                ocrImages.add(new OcrImage(BackImagePath, DocType.VOTER_BACK));
            } else {
                // No upload starts for any other label, and no progress dialog has been opened
                // yet.
                DialogUtils2.showMessage(mActivity, "OCR is not configured for this document.");
                return;
            }

            // Images are checked in front-then-back order, and the first missing file stops the
            // scan. If both are missing, only the front is asked for.
            for (OcrImage image : ocrImages) {
                if (!new File(image.getPath()).exists()) {
                    Toast.makeText(mActivity, "Please take " + image.getDocType().getLabel() + " image", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // Shown only after every check passes, so the early returns above leave no dialog
            // open.
            ProgressDialogUtils2.showProgressDialogWithMessage(mActivity, "Scanning images...");

            //Now trigger the OCR API
            new ImageDocumentUploader(ocrResponseListener).startUpload(ocrImages);
        } catch (Exception e) {
            // Dismissed even if the failure happened before the dialog was shown.
            ProgressDialogUtils2.dismissProgressDialog(mActivity);
            DialogUtils2.showMessage(mActivity, "Unable to scan document.");
            ExceptionReporter.reportError("eCaf","Unable to ocrScan scan document.",true, e);
        }
    }
}
