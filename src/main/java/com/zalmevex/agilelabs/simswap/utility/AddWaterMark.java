/*
 * Stamps a watermark onto a captured image in the background, then checks with on-device text
 * recognition whether the stamp can be read back. doInBackground takes the image from the given
 * bitmap, or from imageFile when no bitmap was given. It resizes the image, widens it with a white
 * border, passes it to the watermark handler and saves it over imageFile. After a 200 ms delay,
 * onPostExecute decodes the saved file, recognises its text and reports to the listener whether
 * the text contains any of the stamped values.
 */
package com.zalmevex.agilelabs.simswap.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;

import com.cyvobex.utility.UtilExtsKt;
import com.google.firebase.ml.vision.FirebaseVision;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import androidx.exifinterface.media.ExifInterface;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import unnamed.Logger5;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class AddWaterMark extends AsyncTask<Void, Integer, Boolean> {
    private final File imageFile;
    private final FirebaseVisionTextRecognizer detectorTR;
    private FirebaseVisionImageMetadata metadata;
    private Context context;
    private final Bitmap bitmap;
    private final AddWaterMarkListener listener;
    /**
     * Fraction of the image height added as white space on each side: 20 / 100 = 0.2.
     */
    private final float IMAGE_PADDING = 20.0f / 100.0f;
    protected float padding;
    /**
     * Passed to saveImage together with the watermarked bitmap; this class only reads it, and the
     * watermark handler receives the whole task.
     */
    protected HashMap<String, Object> exifInterfaceData = new HashMap<>();
    final String lapuNumber;
    final String agentName;
    final Location location;
    final String cafNumberString;
    final String interactionIdString;

    public AddWaterMark(Context context, File imageFile, Location location, String lapuNumber, String agentName, String interactionId, String cafNumber, AddWaterMarkListener listener) {
        this.context = context;
        this.listener = listener;
        this.imageFile = imageFile;
        this.lapuNumber = lapuNumber;
        this.agentName = agentName;
        this.location = location;
        this.bitmap = null;
        interactionIdString = interactionId;
        cafNumberString = cafNumber;

        detectorTR = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
    }

    public AddWaterMark(Context context, File imageFile, Location location, Bitmap bitmap, String lapuNumber, String agentName, String interactionId, String cafNumber, AddWaterMarkListener listener) {
        this.context = context;
        this.listener = listener;
        this.imageFile = imageFile;
        this.lapuNumber = lapuNumber;
        this.location = location;
        this.bitmap = bitmap;
        interactionIdString = interactionId;
        cafNumberString = cafNumber;
        this.agentName = agentName;

        detectorTR = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
    }

    private FirebaseVisionImage image;

    /**
     * Order matters: the border is added before the handler runs, so the handler gets the widened
     * bitmap and the padding field is already set. A null input returns null before either step.
     */
    private Bitmap addWaterMark2(Bitmap bitmap) {
        System.gc();
        if (bitmap == null) return null;
        bitmap = addWhiteBorder(bitmap);
        return WatermarkHandler.get("2").watermark(context, bitmap, this);
    }

    /**
     * add white padding to image irrespective of its size
     *
     * @param bmp input bitmap
     * @return bitmap with white border
     */
    private Bitmap addWhiteBorder(Bitmap bmp) {
        // Worked example: an 800 px high, 1000 px wide bitmap gives padding 160, a 1320 x 800
        // overlay, and the original drawn at x = 160. The height never changes, so the border only
        // widens the image.
        padding = bmp.getHeight() * IMAGE_PADDING;
        Bitmap bmOverlay = Bitmap.createBitmap((int) (bmp.getWidth() + padding * 2), bmp.getHeight(), bmp.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bmp, padding, 0, null);
        return bmOverlay;
    }

    /**
     * Treats the file as already stamped when any one of three EXIF tags matches, ignoring case:
     * ImageDescription with lapuNumber, CameraOwnerName with agentName, or ImageUniqueID with the
     * interaction id. An IOException while reading the tags counts as not stamped.
     */
    private boolean isWatermarked(File imageFile) {
        try {
            ExifInterface exif = new ExifInterface(imageFile.toString());
            if (lapuNumber.equalsIgnoreCase(exif.getAttribute("ImageDescription")))
                return true;
            else if (agentName.equalsIgnoreCase(exif.getAttribute("CameraOwnerName")))
                return true;
            else if (interactionIdString.equalsIgnoreCase(exif.getAttribute("ImageUniqueID")))
                return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Recognition runs asynchronously through the listeners. If building the input throws,
     * successListener gets null at once, and the caller treats null as a pass.
     */
    private void readFromBitmap(Bitmap bitmap, OnSuccessListener<? super FirebaseVisionText> successListener, OnFailureListener failureListener) {
        try {
            metadata = new FirebaseVisionImageMetadata.Builder()
                    .setWidth(bitmap.getWidth())
                    .setHeight(bitmap.getHeight())
                    .setFormat(ImageFormat.NV21)
                    .setRotation(0)
                    .build();
            image = FirebaseVisionImage.fromBitmap(bitmap);
            detectorTR.processImage(image)
                    .addOnSuccessListener(successListener)
                    .addOnFailureListener(failureListener);
        } catch (Exception e) {
            successListener.onSuccess(null);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        System.gc();
    }

    @Override
    protected Boolean doInBackground(Void... i) {
        try {
            Utils utils = Utils.INSTANCE;

            // Work starts only when agentName, cafNumberString and lapuNumber all pass
            // isValidStringUpdated; otherwise the result is false and no file is written.
            if (utils.isValidStringUpdated(agentName)
                    && utils.isValidStringUpdated(cafNumberString)
                    && utils.isValidStringUpdated(lapuNumber)) {
                // A supplied bitmap is always stamped and saved, even when imageFile already
                // exists. The EXIF check below applies only to the file path.
                if (this.bitmap != null) {
                    Bitmap resized = utils.resizeBitmap(this.bitmap);
                    resized = addWaterMark2(resized);
                    return utils.saveImage(resized, imageFile, exifInterfaceData);
                } else {
                    // A missing file fails. A file that already carries matching EXIF tags
                    // succeeds without being decoded or rewritten, so the same image is not
                    // stamped twice.
                    if (!imageFile.exists())
                        return false;
                    else if (isWatermarked(imageFile))
                        return true;
                    Bitmap bm = BitmapFactory.decodeFile(imageFile.getPath(), utils.bitmapOptions());
                    bm = utils.resizeBitmap(bm);
                    bm = addWaterMark2(bm);
                    return utils.saveImage(bm, imageFile, exifInterfaceData);
                }
            } else
                return false;
        } catch (Exception ignore) {
            // Any exception, for example while decoding or saving, falls through to the final
            // false.
            System.gc();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean b) {
        super.onPostExecute(b);
        // A Handler created without a looper uses the looper of the calling thread. onPostExecute
        // runs on the main thread, so the delayed check and the listener calls run there too.
        new Handler().postDelayed(() -> {
            if (listener != null) {
                if (b) {
                    Bitmap bm = BitmapFactory.decodeFile(imageFile.getPath(), Utils.INSTANCE.bitmapOptions());
                    readFromBitmap(
                            bm,
                            visionText -> {
                                // Null comes from readFromBitmap's catch block. When recognition
                                // could not start, the stamp is accepted rather than rejected.
                                if (visionText == null) {
                                    listener.onFinish(true);
                                    return;
                                }
                                Logger5.log(visionText.getText());
                                // Candidates are lapuNumber, latitude and longitude rounded to
                                // three decimals, the CAF number, and each space-separated word of
                                // agentName. For example, "First Last" adds "First" and "Last", so
                                // a match on either word is enough.
                                ArrayList<String> filters = new ArrayList<>();
                                filters.add(lapuNumber);
                                filters.add(UtilExtsKt.roundTo3Decimal(location.getLatitude()));
                                filters.add(UtilExtsKt.roundTo3Decimal(location.getLongitude()));
                                filters.add(cafNumberString);
                                filters.addAll(Arrays.asList(agentName.split(" ")));
                                // Empty candidates are skipped because every string contains "".
                                // Without this, an empty CAF number or a double space in the name
                                // would always count as a match.
                                for (String x : filters)
                                    if (!x.isEmpty() && visionText.getText().contains(x)) {
                                        Logger5.log("catch: " + x);
                                        listener.onFinish(true);
                                        return;
                                    }
                                // Recognition worked, but none of the stamped values could be read
                                // in the saved image.
                                listener.onFinish(false);
                            },
                            e -> {
                                // A recognition failure is reported as success, the same as the
                                // null case above.
                                listener.onFinish(true);
                            }
                    );
                } else {
                    // Background stamping failed, so the saved file is not decoded or checked.
                    listener.onFinish(false);
                }
            }
        }, 200);
    }

    public interface AddWaterMarkListener {
        void onFinish(boolean result);
    }
}
