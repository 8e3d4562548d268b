/*
 * Runs a card-capture screen: it sizes the camera preview to the proportions of the card type in
 * CameraLauncher, takes a picture when the capture button is pressed, crops it to a centred band
 * of the same proportions, and sends it to card recognition. If recognition fails, the camera
 * reopens for another shot. If it succeeds, the image is written to app storage and to the
 * CameraLauncher URIs, a barcode is decoded from it, and the text, save flag and recognition
 * result go to CameraLauncher.listener before the activity finishes. The static CameraLauncher
 * fields (card type, URIs, capture flag, listener) are only read here, never set. The camera opens
 * in onResume and closes in onPause, and also closes as soon as a picture arrives.
 */
package com.library.applicationcontroller.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.SensorEvent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.spiritlevel.HorizontalSpiritLevelView;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.BarcodeScanner;
import unnamed.CameraLauncher;
import unnamed.CapturedDocument;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.ViewIds;
import unnamed.LayoutResources2;
import unnamed.Logger5;
import unnamed.OcrProcessor;

public class CameraViewNew extends AppCompatActivity implements HorizontalSpiritLevelView.SpiritLevelListener {

    /**
     * Created in init, shown while a capture is being recognised, hidden on failure and dismissed
     * in sendResult.
     */
    ProgressDialog progressDialog;
    private HorizontalSpiritLevelView spiritLevelView;
    private CameraView cameraView;
    private BarcodeScanner imageProcessor;
    private OcrProcessor documentScanner;
    private final int maxAttempts = 3;
    private View captureButton;
    /**
     * Set only by getCardRatio for an Aadhaar card, copied from CameraLauncher.captureFlag, and
     * passed to barcode decoding; it stays false for every other type.
     */
    private boolean aadhaarFlag;
    private Boolean isProcessing = false;

    /**
     * The frame rotation is passed on to barcode decoding. This returns early while the
     * activity is finishing, so the dialog is never shown on a closing window. On failure the
     * dialog is hidden and the camera reopened, so the user can shoot again.
     */
    private void processCapturedImage(Bitmap image, int rotation) {
        if (CameraViewNew.this.isFinishing()) {
            return;
        }
        progressDialog.show();
        // Recognition uses the static card type, the same one that decided the crop proportions of
        // this image.
        documentScanner.recognizeCard(CameraLauncher.typeCard, image, new OcrProcessor.ResultCallback() {
            @Override
            public void onResult(boolean success, CapturedDocument result) {
                if (success) {
                    // On success the recognition result is carried along unchanged until
                    // sendResult.
                    saveAndRecognize(image, rotation, result);
                } else {
                    isProcessing = false;
                    progressDialog.hide();
                    cameraView.open();
                }
            }
        });
    }

    /**
     * Writes the image to its files, then decodes it. The recognition result is carried through to
     * the final callback unchanged. From API 29 the app's own pictures directory is used; below
     * that, the app's private files directory.
     */
    private void saveAndRecognize(Bitmap image, int rotation, CapturedDocument result) {
        // saving image in the app's own storage
        File file;
        if (Build.VERSION.SDK_INT >= 29) {
            file = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            file = getFilesDir();
        }
        // The file name is fixed, so each capture overwrites the previous copy in this directory.
        File imageName = new File(file, "aadhar.png");
        // The bitmap is written as JPEG at quality 90; the try-with-resources also closes the
        // stream if compress throws.
        try (FileOutputStream imageOut = new FileOutputStream(imageName)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, imageOut);
            imageOut.flush();
            imageOut.close();
        } catch (Exception e) {
            // A failed write here is only printed; the flow goes on to the URI copies and to
            // decoding.
            e.printStackTrace();
        }
        // saving original image
        boolean imageSaved = saveBitmap(image, new File(CameraLauncher.imageUri.getPath()));
        // The crop copy is written only when a crop URI is set, and its result is ignored.
        if (CameraLauncher.cropUri != null) {
            saveBitmap(image, new File(CameraLauncher.cropUri.getPath()));
        }
        Logger5.log("image saved.." + imageSaved);
        Logger5.log("processing image..");
        // By this point getCardRatio has run during cropping, so aadhaarFlag matches the current
        // card type.
        imageProcessor.decodeFrame(image, rotation, 1000L, aadhaarFlag, new BarcodeScanner.ResultCallback() {
            @Override
            public void onResult(String data) {
                handleProcessed(data, imageSaved, result);
            }
        });
    }

    /**
     * The listener is told first, then the dialog is dismissed and the activity finished; a
     * BadTokenException from any of these is swallowed, and finish() is then skipped.
     */
    private void sendResult(String data, boolean imageSaved, CapturedDocument result) {
        try {
            CameraLauncher.listener.onDocumentCapture(imageSaved, data, result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            finish();
            System.gc();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    // width-to-height ratio of the card frame; an Aadhaar card also sets the Aadhaar flag
    private float getCardRatio(TypeCard typeCard) {
        // The returned value is multiplied by a width to get a height, so 0.67 turns a 1000 px
        // wide frame into 670 px tall; null and unlisted types keep 1, a square.
        float result = 1f;
        if (typeCard == null) {
            return result;
        }
        switch (typeCard) {
            case AADHAAR_CARD:
                result = 0.67f;
                aadhaarFlag = CameraLauncher.captureFlag;
                break;
            case VOTER_CARD:
                result = 1.2f;
                break;
            case PAN_CARD:
                result = 0.640f;
                break;
            case PASSPORT:
                result = 0.720f;
                break;
        }
        return result;
    }

    /**
     * Takes width × ratio, capped at the bitmap height; for a 3000 × 4000 Aadhaar capture this is
     * 3000 × 0.67 = 2010.
     */
    private int getCropSide(Bitmap image) {
        float ratio = getCardRatio(CameraLauncher.typeCard);
        return (int) ((image.getWidth() * ratio < image.getHeight()) ? image.getWidth() * ratio : image.getHeight());
    }

    private int getFrameHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float ratio = getCardRatio(CameraLauncher.typeCard);
        // Takes the frame width × ratio, capped at the screen height; on a 1080 × 2340 screen with
        // an Aadhaar card this is 1022 × 0.67 = 684.
        return (int) ((getFrameWidth() * ratio < metrics.heightPixels) ? getFrameWidth() * ratio : metrics.heightPixels);
    }

    /**
     * The width is 95% of the screen less 4 px, leaving room for the 2.5% margins. For example,
     * 1080 px gives 1080 × 0.95 − 4 = 1022. If width × ratio would pass the screen height, height /
     * ratio is used instead.
     */
    private int getFrameWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float ratio = getCardRatio(CameraLauncher.typeCard);
        double width = metrics.widthPixels * 0.95 - 4;
        if (metrics.widthPixels * ratio > metrics.heightPixels) {
            width = metrics.heightPixels / ratio;
        }
        return (int) width;
    }

    private int getCropTop(Bitmap image) {
        // Centres the band vertically: (4000 − 2010) / 2 = 995 for the capture above.
        int top = (image.getHeight() - getCropSide(image)) / 2;
        top = top > 0 ? top : 0;
        return top;
    }

    private int getHorizontalMargin() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int margin = 0;
        // A margin is added only on the long side of the frame: for ratios below 1 the frame is
        // wider than tall, so 2.5% of a 1080 px screen gives 27 px left and right.
        if (getFrameWidth() > getFrameHeight()) {
            margin = (int) (metrics.widthPixels * 0.025);
        }
        return margin;
    }

    private int getVerticalMargin() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int margin = 0;
        // For a voter card (ratio 1.2) the frame is taller than wide, so the margin is 2.5% of the
        // screen height; a square frame gets no margin on either side.
        if (getFrameWidth() < getFrameHeight()) {
            margin = (int) (metrics.heightPixels * 0.025);
        }
        return margin;
    }

    /**
     * Scales to a height of maxImageSize and keeps the aspect ratio: 3000 × 4000 with 2000 gives
     * 1500 × 2000; a bitmap already at that height is returned as is.
     */
    public Bitmap scaleBitmap(Bitmap original, float maxImageSize) {
        float ratio = (float) original.getHeight()
                / (float) original.getWidth();
        int width = (int) (maxImageSize / ratio);
        int height = (int) maxImageSize;
        Bitmap bitmap = original;
        if (bitmap.getHeight() != maxImageSize){
            bitmap = Bitmap.createScaledBitmap(original, width, height, true);
        }
        return bitmap;
    }

    /**
     * Returns false for a null bitmap or a failed write; any existing file is deleted first, then
     * the new one is written as JPEG at quality 70.
     */
    public boolean saveBitmap(Bitmap bitmap, File imageFile) {
        boolean result = true;
        if (bitmap == null) {
            return false;
        }
        if (imageFile.exists()) {
            imageFile.delete();
        }
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            System.gc();
            e.printStackTrace();
            result = false;
        }
        System.gc();
        return result;
    }

    public void showMessage(String message) {
        CapturingAlertDialogBuilder alertDialog = new CapturingAlertDialogBuilder(this);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("OK", null);
        alertDialog.create().show();
    }
    /**
     * Must run after setContentView, since every view is looked up here; it also creates the
     * progress dialog that later steps use.
     */
    void init() {
        captureButton = findViewById(ViewIds.capture);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing image..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        spiritLevelView = findViewById(ViewIds.spirit_level);
        spiritLevelView.setThreshold(10);
        // This activity receives the spirit-level callbacks, which all do nothing.
        spiritLevelView.setListener(this);

        cameraView = findViewById(ViewIds.cameraView);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The preview takes the card frame's size, with margins on its long side, and is centred
        // in its parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getFrameWidth(), getFrameHeight());
        params.setMargins(getHorizontalMargin(), getVerticalMargin(), getHorizontalMargin(), getVerticalMargin());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        cameraView.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // The superclass call comes first; any exception from the static listener, including a
        // null one, is printed and ignored.
        super.onBackPressed();
        try {
            CameraLauncher.listener.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources2.activity_capture);
        // init runs before the listeners are attached, because captureButton and cameraView are
        // only set there.
        init();
        this.imageProcessor = new BarcodeScanner(this);
        this.documentScanner = new OcrProcessor(this);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraView.takePicture();
            }
        });
        cameraView.setMode(Mode.PICTURE);
        cameraView.setUseDeviceOrientation(false);
        cameraView.setAudio(Audio.OFF);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(final PictureResult frame) {
                // The camera is closed while the shot is processed; processCapturedImage reopens
                // it only when recognition fails.
                cameraView.close();
                // The bitmap is decoded at no more than 3000 × 3000 before cropping.
                frame.toBitmap(3000, 3000, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        Bitmap image = cropBitmap(bitmap, frame.getRotation());
                        processCapturedImage(image, frame.getRotation());
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Exceptions from closing the camera or stopping the level are ignored, so a partly
            // built screen can still pause.
            cameraView.close();
            spiritLevelView.stop();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            cameraView.open();
            spiritLevelView.start();
        } catch (Exception e) {
        }
    }

    /**
     * The matrix is not passed to createBitmap: the result keeps the full width and a centred band
     * of getCropSide rows, for example rows 995 to 3004 of a 3000 × 4000 Aadhaar capture.
     */
    public Bitmap cropBitmap(Bitmap original, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(-1 * (rotation));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return Bitmap.createBitmap(original, 0, getCropTop(original), original.getWidth(), getCropSide(original));
    }

    @Override
    public void onCentered() {
    }

    @Override
    public void offCentered() {
    }

    @Override
    public void sensorValue(SensorEvent reading) {
    }

    private void handleProcessed(String data, boolean imageSaved, CapturedDocument result) {
        sendResult(data, imageSaved, result);
    }

    /**
     * Keeps the right 40% of the width: a 1000 px wide bitmap gives x from 600 and a width of 400,
     * at full height.
     */
    public Bitmap cropRightSection(Bitmap bitmap) {
        // Fraction of the total width that is kept
        float cropPercentage = 1f - 0.6f;
        // Calculate the width of the section to keep
        int cropWidth = (int) (bitmap.getWidth() * cropPercentage);
        // Create a cropped bitmap from the right section of the original bitmap
        return Bitmap.createBitmap(bitmap, (int)(bitmap.getWidth() * 0.6f), 0, cropWidth, bitmap.getHeight());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
