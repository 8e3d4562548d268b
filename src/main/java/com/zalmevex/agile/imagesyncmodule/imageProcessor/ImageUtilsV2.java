/*
 * Drives document capture. It launches a framed camera for a request code, then shows the captured
 * image in a preview dialog that watermarks it in place. On accept it reports the paths to the
 * caller's callback; on reject or a failed capture it relaunches the camera. It can also watermark
 * an image given by URL without the camera. Call initData before any request, because the
 * watermark task needs the POS code, POS name and CAF number stored there. Request code, image
 * name and callbacks live in fields, so only one request should be in flight at a time.
 */
package com.zalmevex.agile.imagesyncmodule.imageProcessor;

import android.app.Activity;
import android.location.Location;
import android.net.Uri;

import com.zalmevex.agile.imagesyncmodule.Util;
import com.zalmevex.agile.imagesyncmodule.bean.ImageDetailsBean;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;

import unnamed.CameraLauncher;
import unnamed.CapturedDocument;
import unnamed.DocumentCaptureListener;

public class ImageUtilsV2 {

    /**
     * Capture output, watermark output and downloaded images all land in this folder.
     */
    private File pictureSaveFolderPath;
    private Uri outputImgUri;
    private Activity activity;
    private String imageName;
    private IImageCallBackV2 imageCallBack;
    /**
     * Overwritten by each request. The preview accept path reads this field, so a newer request
     * changes the code reported for an older one.
     */
    public int requestCode = 1001;
    private String lapuNumber;
    private String uniqueFlowID;
    private Location location;
    private boolean qrOCRDialog;
    private boolean isNewWaterMarkEnabled;
    private String posCode, posName, cafNumber;
    public static final int UPLOAD_POA_FRONT = 302;
    public static final int UPLOAD_POA_BACK = 303;
    public static final int UPLOAD_POI_FRONT = 304;
    public static final int UPLOAD_POI_BACK = 305;
    /**
     * Whether the bare image name contains this text is passed as a flag to
     * CameraLauncher.launchWithCrop.
     */
    public static final String FRONT_IMAGE = "front_image";

    /**
     * Writes the image to pictureSaveFolderPath/imageName through the watermark task; a file
     * already at that path is used instead of the URL. The callback receives the requestCode
     * argument and the final path, with empty document names and no bean.
     */
    public void addWaterMarkFromBitmap(int requestCode, String url, String imageName, IAddWatermarkCallBackV2 iAddWatermarkCallBackV2) {
        this.iAddWatermarkCallBackV2 = iAddWatermarkCallBackV2;
        this.requestCode = requestCode;
        ImageUtilsWatermarkUtilsV2 imageUtilsWatermarkUtils = new ImageUtilsWatermarkUtilsV2();
        imageUtilsWatermarkUtils.addWaterMarkfromBitmap(url, pictureSaveFolderPath.getPath() + "/" + imageName, imageName, location, lapuNumber, posCode, posName, cafNumber, activity, isNewWaterMarkEnabled, activity, new ImageUtilsWatermarkUtilsV2.CallBack() {
            @Override
            public void finish(boolean isSuccess, String imagePath) {
                ImageUtilsV2.this.iAddWatermarkCallBackV2.onAddWaterMarkSuccess(requestCode, "", imagePath, "", null);
            }
        });
    }

    /**
     * Same as addWaterMarkFromBitmap, but it takes the URL from the bean and returns that bean in
     * the callback.
     */
    public void addWaterMarkFromBitmapV2(final int requestCode, final ImageDetailsBean imageDetailsBean, String imageName, IAddWatermarkCallBackV2 iAddWatermarkCallBackV2) {
        this.iAddWatermarkCallBackV2 = iAddWatermarkCallBackV2;
        this.requestCode = requestCode;
        ImageUtilsWatermarkUtilsV2 imageUtilsWatermarkUtils = new ImageUtilsWatermarkUtilsV2();
        imageUtilsWatermarkUtils.addWaterMarkfromBitmap(imageDetailsBean.getImageUrl(), pictureSaveFolderPath.getPath() + "/" + imageName, imageName, location, lapuNumber, posCode, posName, cafNumber, activity, isNewWaterMarkEnabled, activity, new ImageUtilsWatermarkUtilsV2.CallBack() {
            @Override
            public void finish(boolean isSuccess, String imagePath) {
                ImageUtilsV2.this.iAddWatermarkCallBackV2.onAddWaterMarkSuccess(requestCode, "", imagePath, "", imageDetailsBean);
            }
        });
    }

    public ImageUtilsV2(File pictureSaveFolderPath, Activity activity) {
        this.pictureSaveFolderPath = pictureSaveFolderPath;
        this.activity = activity;
    }

    private ShowImageSyncPreviewDialogV2 showImageSyncPreviewDialogV2;
    private IAddWatermarkCallBackV2 iAddWatermarkCallBackV2;

    /**
     * Stores the metadata every later request uses. Null or blank POS or CAF values make the
     * watermark step fail.
     */
    public void initData(final Location location, String lapuNumber, String uniqueFlowID, String posCode, String posName, String cafNumber, boolean qrOCRDialog, boolean isNewWaterMarkEnabled) {
        this.location = location;
        this.lapuNumber = lapuNumber;
        this.uniqueFlowID = uniqueFlowID;
        this.posCode = posCode;
        this.posName = posName;
        this.cafNumber = cafNumber;
        this.qrOCRDialog = qrOCRDialog;
        this.isNewWaterMarkEnabled = isNewWaterMarkEnabled;
    }

    /**
     * The name with a .jpg suffix is kept for the output file, while the bare name goes to the
     * frame logic and the dialog title. POI and POA codes pick a frame from idType through
     * Util.getCardType; other codes use OTHER.
     */
    public void openCamera(int requestCode, String imageName, String idType, IImageCallBackV2 imageCallBack) {
        this.imageName = imageName + ".jpg";
        this.imageCallBack = imageCallBack;
        this.requestCode = requestCode;
        if (requestCode == UPLOAD_POI_FRONT || requestCode == UPLOAD_POI_BACK)
            takePicWithFrame(imageName, Util.getCardType(idType), idType);
        else if (requestCode == UPLOAD_POA_FRONT || requestCode == UPLOAD_POA_BACK)
            takePicWithFrame(imageName, Util.getCardType(idType), idType);
        else
            takePicWithFrame(imageName, TypeCard.OTHER, idType);
    }

    /**
     * Like openCamera, but it also registers a watermark callback. That callback is used on accept
     * only when imageCallBack is null.
     */
    public void openCameraV2(int requestCode, String imageName, String idType, IImageCallBackV2 imageCallBack, IAddWatermarkCallBackV2 iAddWatermarkCallBackV2) {
        this.imageName = imageName + ".jpg";
        this.imageCallBack = imageCallBack;
        this.requestCode = requestCode;
        this.iAddWatermarkCallBackV2 = iAddWatermarkCallBackV2;
        if (requestCode == UPLOAD_POI_FRONT || requestCode == UPLOAD_POI_BACK)
            takePicWithFrame(imageName, Util.getCardType(idType), idType);
        else if (requestCode == UPLOAD_POA_FRONT || requestCode == UPLOAD_POA_BACK)
            takePicWithFrame(imageName, Util.getCardType(idType), idType);
        else
            takePicWithFrame(imageName, TypeCard.OTHER, idType);
    }

    /**
     * The camera writes the main image to pictureSaveFolderPath/<name>.jpg and an unwatermarked
     * copy to nonWaterMark_<name>.jpg. If launching throws, no callback is made.
     */
    private void takePicWithFrame(final String imageName, final TypeCard typeCard, final String idType) {

        try {
            final File file = new File(pictureSaveFolderPath, this.imageName);
            final File nonWaterMarkedFile = new File(pictureSaveFolderPath, "nonWaterMark_" + this.imageName);
            outputImgUri = Uri.fromFile(file);
            CameraLauncher.launchWithCrop(activity, typeCard, imageName.contains(FRONT_IMAGE), Uri.fromFile(file),
                    Uri.fromFile(nonWaterMarkedFile), new DocumentCaptureListener() {
                        @Override
                        public void onDocumentCapture(boolean isSuccess, String imagePath, CapturedDocument capturedDocument) {
                            showPreviewScreen(isSuccess, imageName, imagePath, typeCard, idType, nonWaterMarkedFile);
                        }

                        // Backing out of the camera reports nothing to the caller.
                        @Override
                        public void onBackPressed() {

                        }
                    }, false, qrOCRDialog);
        } catch (Exception e) {
        }
    }

    /**
     * A failed capture relaunches the camera straight away. A successful one reuses the existing
     * dialog while it is showing; otherwise it builds a new dialog, whose constructor starts
     * watermarking.
     */
    public void showPreviewScreen(boolean isSuccess, String imageName, final String imagePath, TypeCard typeCard, String idType, final File nonWaterMarkedFile) {
        if (isSuccess) {
            if ((this.showImageSyncPreviewDialogV2 == null || !this.showImageSyncPreviewDialogV2.isShowing())) {
                showImageSyncPreviewDialogV2 = new ShowImageSyncPreviewDialogV2(activity, imageName, location,
                        pictureSaveFolderPath.getPath() + "/" + this.imageName,
                        lapuNumber, uniqueFlowID, posCode, posName, cafNumber, isNewWaterMarkEnabled, activity,
                        new ShowPreviewListenerV2() {
                            @Override
                            public void onResult(boolean isSuccesssss, String it) {
                                if (isSuccesssss) {
                                    if (imageCallBack != null) {
                                        imageCallBack.onSuccess(requestCode, imagePath, it);
                                    } else if (iAddWatermarkCallBackV2 != null) {
                                        iAddWatermarkCallBackV2.onAddWaterMarkSuccess(requestCode, imagePath, it, nonWaterMarkedFile.getPath(), null);
                                    }
                                } else {
                                    takePicWithFrame(imageName, typeCard, idType);
                                }
                            }
                        });
            }
            showImageSyncPreviewDialogV2.show();
        } else {
            takePicWithFrame(imageName, typeCard, idType);
        }
    }
}
