/*
 * Starts framed document captures and keeps the state that the capture callbacks read back.
 * openCamera records the file name with .jpg appended, the types, the result callback and the
 * request code. takePicWithFrame then launches the cropping camera into a file under the save
 * folder. DocumentCaptureCallback and PreviewResultCallback later read these package-private
 * fields, and isDslFlow stores the details the preview uses to watermark the image.
 */
package com.zalmevex.agile.imagesyncmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;

import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.CameraLauncher;

public class ImageUtil {

    public final static String BACK_IMAGE = "back_image";
    public final static String FRONT_IMAGE = "front_image";

    public final static int UPLOAD_POA_FRONT = 302, UPLOAD_POA_BACK = 303, UPLOAD_POI_FRONT = 304, UPLOAD_POI_BACK = 305;

    Uri outputImgUri;
    File pictureSaveFolderPath;
    private String imageProofType, imageType;
    IImageCallBack imageCallBack;
    /**
     * Returned through onSuccess; stays 1001 until openCamera sets it.
     */
    public int requestCode = 1001;

    /**
     * Target height in pixels for resizeBitmap, shared by every caller.
     */
    public static float newHeight = 1024;

    private Context context;
    String imageName;
    private boolean qrOCRDialog;

    Activity activity;

    boolean isDslFlow;
    Location location;
    String lapuNumber, uniqueFlowID, posCode, posName, cafNumber;

    public ImageUtil(File f, Activity activity) {
        this.pictureSaveFolderPath = f;
        this.activity = activity;
        isDslFlow = false;
    }

    /**
     * Decodes to 16-bit RGB_565 pixels, half the memory of ARGB_8888, with a 16 KB decode buffer.
     */
    public static BitmapFactory.Options bitmapOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inTempStorage = new byte[16 * 1024];
        options.inPurgeable = true;
        return options;
    }

    /**
     * Local time as day:month:year with a 24-hour clock, used as the watermark timestamp.
     */
    public static String getWaterMarkDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss", Locale.US);
        return df.format(c.getTime());
    }

    /**
     * The front flag is true when imageType contains front_image. Any exception is swallowed, such
     * as the one new File throws for a null imageName before openCamera, so nothing launches and
     * no callback fires.
     */
    final void takePicWithFrame(String imageType, TypeCard cardType, String imageProofType) {
        try {
            File file = new File(pictureSaveFolderPath, imageName);
            File nonWaterMarked = new File(pictureSaveFolderPath, imageName + "nonWaterMarkImage");
            outputImgUri = Uri.fromFile(file);

            CameraLauncher.launchWithCrop(activity, cardType,
                    imageType.contains(FRONT_IMAGE),
                    Uri.fromFile(file),
                    Uri.fromFile(nonWaterMarked),
                    new DocumentCaptureCallback(this, imageType, cardType, imageProofType),
                    false,
                    qrOCRDialog
            );

        } catch (Exception ignore) {

        }
    }

    /**
     * Scales to newHeight pixels tall and keeps the aspect ratio: 3000 wide by 4000 high gives a
     * ratio of 1.333 and a width of 1024 / 1.333 = 768. Smaller images are scaled up.
     */
    public static Bitmap resizeBitmap(Bitmap bitmapOld) {
        float height = bitmapOld.getHeight();
        float width = bitmapOld.getWidth();
        float maxRatio = height / width;
        float widthFinal = newHeight / maxRatio;
        return Bitmap.createScaledBitmap(bitmapOld, (int) widthFinal, (int) newHeight, true);
    }

    /**
     * Returns true only when the JPEG was written at quality 70; a null bitmap returns false and
     * leaves the file alone. Any existing file is deleted first, and on success the bitmap is
     * recycled, so callers must not draw it afterwards.
     */
    public static boolean saveImage(Bitmap bmp, File file) {
        boolean areWeTrue = false;
        if (bmp == null) {
            return areWeTrue;
        }
        if (file.exists()) {
            file.delete();
        }

        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            out.close();
            areWeTrue = true;
            ImageUtil.resetBitmap(bmp);
        } catch (Exception e) {
            System.gc();
            e.printStackTrace();
        }
        return areWeTrue;
    }

    public void isDslFlow(boolean isDslFlow, Location location, String lapuNumber, String uniqueFlowID, String posCode, String posName, String cafNumber) {
        this.isDslFlow = isDslFlow;
        this.location = location;
        this.lapuNumber = lapuNumber;
        this.uniqueFlowID = uniqueFlowID;
        this.posCode = posCode;
        this.posName = posName;
        this.cafNumber = cafNumber;
    }

    /**
     * Every branch calls takePicWithFrame. The four upload codes map cardType through
     * Util.getCardType, while any other code uses TypeCard.OTHER and ignores cardType.
     */
    public void openCamera(int reqCode, String imageName, String imageType, String imageProofType, String cardType, IImageCallBack imageCallBack) {
        this.imageType = imageType;
        this.imageName = imageName + ".jpg";
        this.imageProofType = imageProofType;
        this.imageCallBack = imageCallBack;

        this.requestCode = reqCode;

        switch (reqCode) {
            case UPLOAD_POA_FRONT:
            case UPLOAD_POA_BACK:
                takePicWithFrame(imageType, Util.getCardType(cardType), this.imageProofType);
                break;
            case UPLOAD_POI_FRONT:
            case UPLOAD_POI_BACK:
                takePicWithFrame(imageType, Util.getCardType(cardType), this.imageProofType);

                break;
            default:
                takePicWithFrame(imageType, TypeCard.OTHER, this.imageProofType);
                break;
        }
    }

    public static void resetBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Forwarded to the camera launcher on each later launch.
     */
    public void setQrOCRDialog(boolean qrOCRDialog) {
        this.qrOCRDialog = qrOCRDialog;
    }
}
