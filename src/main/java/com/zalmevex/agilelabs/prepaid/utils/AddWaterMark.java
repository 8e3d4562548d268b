/*
 * Watermarks a captured image on a background thread and then checks the result with on-device
 * text recognition. The image comes either from a bitmap given to the constructor or from
 * imageFile. A file whose EXIF tags already carry the POS code, agent name or interaction id is
 * left alone. Otherwise the image is resized and widened with white side margins. A
 * WatermarkHandler chosen by PrepaidModule's watermark version then draws on it, and the result is
 * saved over imageFile. After a 200 ms delay on the main thread, the saved file is read back and
 * scanned for the identifying strings, and the outcome goes to the listener.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.google.firebase.ml.vision.FirebaseVision;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import androidx.exifinterface.media.ExifInterface;
import unnamed.Logger5;

public class AddWaterMark extends AsyncTask<Void, Integer, Boolean> {

    /**
     * White margin width on each side, set by addWhiteBorder. The watermark handler is in this
     * package and receives this task, so it can read this value.
     */
    protected float padding;
    final String agentName;
    final String lapuNumber;
    final String interactionIdString;
    final String cafNumberString;
    final Location location;
    private final float IMAGE_PADDING = 0.2f;
    private final Bitmap bitmap;
    private final AddWaterMarkListener listener;
    /**
     * Passed to Utils.saveImage with the watermarked bitmap; the watermark handler, which receives
     * this task, can also reach it.
     */
    protected HashMap<String, Object> exifInterfaceData = new HashMap<>();
    /**
     * On-device recognizer used by readFromBitmap to read back the saved image.
     */
    private final FirebaseVisionTextRecognizer detectorTR;
    private final File imageFile;
    private FirebaseVisionImage image;
    private FirebaseVisionImageMetadata metadata;

    /**
     * Leaves bitmap null, so doInBackground decodes imageFile. The POS code and user name are read
     * from PrepaidModule once, here.
     */
    public AddWaterMark(
            File imageFile,
            Location location,
            String interactionIdString,
            String cafNumberString,
            AddWaterMarkListener listener) {
        this.listener = listener;
        this.imageFile = imageFile;
        lapuNumber = PrepaidModule.get().getPosCode();
        agentName = PrepaidModule.get().getUserName();
        this.location = location;
        this.bitmap = null;
        this.interactionIdString = interactionIdString;
        this.cafNumberString = cafNumberString;
        detectorTR = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
    }

    /**
     * Asks for garbage collection before the enlarged copy is allocated. A null input returns
     * null. Otherwise the border is added first, and the handler then draws on the widened bitmap,
     * given this task so it can read padding.
     */
    private Bitmap addWaterMark2(Bitmap inputBitmap) {
        System.gc();
        if (inputBitmap == null) {
            return null;
        }
        Bitmap bmp = addWhiteBorder(inputBitmap);
        return WatermarkHandler.get(PrepaidModule.get().watermarkVersion()).watermark(bmp, this);
    }

    /**
     * Widens the image by padding on both sides without changing its height, with padding set to
     * 20% of the height. For example, 1000x800 gives padding 160, a 1320x800 white canvas and the
     * original drawn from x=160.
     */
    private Bitmap addWhiteBorder(Bitmap bmp) {
        padding = bmp.getHeight() * IMAGE_PADDING;
        Bitmap resultBitmap =
                Bitmap.createBitmap(
                        (int) (bmp.getWidth() + (padding * 2)), bmp.getHeight(), bmp.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bmp, padding, 0, null);
        return resultBitmap;
    }

    /**
     * Any one of the three EXIF tags matching is enough to skip watermarking. An unreadable file
     * counts as not watermarked.
     */
    private boolean isWatermarked(File downloadFile) {
        try {
            ExifInterface exifInt = new ExifInterface(downloadFile.toString());

            if (lapuNumber.equalsIgnoreCase(exifInt.getAttribute("ImageDescription"))) {
                return true;
            }

            if (agentName.equalsIgnoreCase(exifInt.getAttribute("CameraOwnerName"))) {
                return true;
            }

            if (interactionIdString.equalsIgnoreCase(exifInt.getAttribute("ImageUniqueID"))) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Recognition runs asynchronously, and its result or failure goes to the given listeners. If
     * setting it up throws, onSuccess is called with null, which the caller treats as a pass.
     */
    private void readFromBitmap(
            Bitmap bitmap,
            OnSuccessListener<? super FirebaseVisionText> onSuccessListener,
            OnFailureListener onFailureListener) {
        try {
            metadata =
                    new FirebaseVisionImageMetadata.Builder()
                            .setWidth(bitmap.getWidth())
                            .setHeight(bitmap.getHeight())
                            .setFormat(ImageFormat.NV21)
                            .setRotation(0)
                            .build();
            image = FirebaseVisionImage.fromBitmap(bitmap);

            detectorTR.processImage(image).addOnSuccessListener(onSuccessListener).addOnFailureListener(onFailureListener);
        } catch (Exception ex) {
            onSuccessListener.onSuccess(null);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        System.gc();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // Without agent name, CAF number and POS code the watermark text cannot be built, so
            // the task reports failure.
            if (!Utils.isValidString(agentName) || !Utils.isValidString(cafNumberString) || !Utils.isValidString(lapuNumber)) {
                return false;
            }
            // A supplied bitmap skips the file-exists and already-watermarked checks and is
            // written straight to imageFile.
            if (bitmap != null) {
                Bitmap result = addWaterMark2(Utils.resizeBitmap(bitmap));
                return Utils.saveImage(result, imageFile, exifInterfaceData);
            }

            if (!imageFile.exists()) {
                return false;
            }

            // Already-watermarked files count as success without being rewritten.
            if (isWatermarked(imageFile)) {
                return true;
            }
            Bitmap temp = BitmapFactory.decodeFile(imageFile.getPath(), Utils.bitmapOptions());
            Bitmap result = addWaterMark2(Utils.resizeBitmap(temp));
            return Utils.saveImage(result, imageFile, exifInterfaceData);
        } catch (Exception e) {
            System.gc();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        super.onPostExecute(isSuccess);
        // The Handler is created in onPostExecute, so verification runs on the main thread 200 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    if (isSuccess) {
                        // Read the saved image back and check that the watermark text is recognizable
                        Bitmap bitMap = BitmapFactory.decodeFile(imageFile.getPath(), Utils.bitmapOptions());
                        readFromBitmap(
                                bitMap,
                                new OnSuccessListener<FirebaseVisionText>() {
                                    @Override
                                    public void onSuccess(FirebaseVisionText firebaseVisionText) {
                                        // Null comes from readFromBitmap's setup failure and is
                                        // reported as success.
                                        if (firebaseVisionText == null) {
                                            listener.onFinish(true);
                                            return;
                                        }
                                        Logger5.log(firebaseVisionText.getText());
                                        // Candidates are the POS code, latitude and longitude
                                        // rounded to three decimals, the CAF number, and each
                                        // space-separated word of the agent name.
                                        ArrayList<String> dataToSearch = new ArrayList<>();
                                        dataToSearch.add(lapuNumber);
                                        dataToSearch.add(Utils.roundTo3Decimal(location.getLatitude()));
                                        dataToSearch.add(Utils.roundTo3Decimal(location.getLongitude()));
                                        dataToSearch.add(cafNumberString);
                                        dataToSearch.addAll(Arrays.asList(agentName.split(" ")));
                                        for (String item : dataToSearch) {
                                            // Empty strings, such as those from consecutive spaces
                                            // in the name, are skipped; finding any single
                                            // candidate in the text counts as a readable
                                            // watermark.
                                            if (!item.isEmpty() && firebaseVisionText.getText().contains(item)) {
                                                Logger5.log("catch: " + item);
                                                listener.onFinish(true);
                                                return;
                                            }
                                        }
                                        listener.onFinish(false);
                                    }
                                }, new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        // A recognition failure is not treated as a bad watermark.
                                        listener.onFinish(true);
                                    }
                                }
                        );
                    } else {
                        listener.onFinish(false);
                    }
                }
            }
        }, 200);

    }

    /**
     * Takes an already decoded bitmap, which doInBackground resizes, watermarks and saves to
     * imageFile.
     */
    public AddWaterMark(
            File imageFile,
            Location location,
            Bitmap bitmap,
            String interactionIdString,
            String cafNumberString,
            AddWaterMarkListener listener) {
        this.listener = listener;
        this.imageFile = imageFile;
        lapuNumber = PrepaidModule.get().getPosCode();
        this.location = location;
        this.bitmap = bitmap;
        this.interactionIdString = interactionIdString;
        this.cafNumberString = cafNumberString;
        agentName = PrepaidModule.get().getUserName();
        detectorTR = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
    }

    /**
     * Receives the final outcome on the main thread after the read-back check.
     */
    public interface AddWaterMarkListener {
        void onFinish(boolean isSuccess);
    }
}
