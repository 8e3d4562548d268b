package com.zalmevex.agile.imagesyncmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.library.applicationcontroller.activity.CameraViewNew;
import com.zalmevex.agile.imagesyncmodule.imageProcessor.IImageCallBackV2;
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ImageUtilsV2;
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ShowImageSyncPreviewDialogV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.CameraLauncher;

/**
 * A KYC screen takes a document photo through the image module (as the SIM swap dKYC
 * screen does: ImageUtilsV2.initData, then openCamera). The framed camera opens; once it has
 * written the photo, the preview stamps the agent's watermark into the file (a white margin on
 * each side carrying the time, POS, location and CAF lines) and shows it; Accept hands the file
 * back under the request code of the capture.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkCaptureJobTest {

    private int acceptedCode = -1;
    private String acceptedPath;

    @Test
    public void theCapturedDocumentIsStampedPreviewedAndHandedBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Location location = new Location("gps");
        location.setLatitude(28.61279);
        location.setLongitude(77.2305);

        ImageUtilsV2 images = new ImageUtilsV2(host.getFilesDir(), host);
        images.initData(location, "9876543210", "FLOW-1", "POS-9", "Asha Stores", "CAF123", false, false);
        images.openCamera(ImageUtilsV2.UPLOAD_POA_FRONT, "poa_front_image", "AADHAAR", new IImageCallBackV2() {
            @Override
            public void onSuccess(int requestCode, String cameraPath, String imagePath) {
                acceptedCode = requestCode;
                acceptedPath = imagePath;
            }

            @Override
            public void onFail(int requestCode, Uri outputImgUri) {
            }
        });
        assertEquals(CameraViewNew.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The camera (a device) writes a 300x400 photo to the file it was given and reports back.
        File photo = new File(CameraLauncher.imageUri.getPath());
        assertEquals(new File(host.getFilesDir(), "poa_front_image.jpg"), photo);
        Bitmap shot = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CameraLauncher.listener.onDocumentCapture(true, photo.getPath(), null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShowImageSyncPreviewDialogV2);
        assertTrue(dialog.isShowing());
        View progress = dialog.findViewById(R.id.progressBar);
        long end = System.currentTimeMillis() + 20000;
        while (progress.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, progress.getVisibility());

        // The file now holds the stamped photo: scaled to 1024 high, with a white margin of a
        // fifth of its width on each side, and the watermark's lines drawn into the left margin.
        Bitmap stamped = BitmapFactory.decodeFile(photo.getPath());
        assertEquals(1024, stamped.getHeight());
        assertEquals((int) (768 + 2 * 768 * 0.2f), stamped.getWidth());
        assertTrue(isWhite(stamped.getPixel(20, 20)));
        assertTrue(isBlue(stamped.getPixel(stamped.getWidth() / 2, 100)));
        int marked = 0;
        for (int y = (int) (1024 * 0.62); y < 1024; y += 2) {
            for (int x = 0; x < (int) (768 * 0.2f); x += 2) {
                if (!isWhite(stamped.getPixel(x, y))) marked++;
            }
        }
        assertTrue("no watermark in the margin", marked > 0);

        dialog.findViewById(R.id.acceptBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ImageUtilsV2.UPLOAD_POA_FRONT, acceptedCode);
        assertEquals(photo.getPath(), acceptedPath);
    }

    private static boolean isWhite(int pixel) {
        return Color.red(pixel) > 240 && Color.green(pixel) > 240 && Color.blue(pixel) > 240;
    }

    private static boolean isBlue(int pixel) {
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60 && Color.green(pixel) < 60;
    }
}
