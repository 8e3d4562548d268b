/*
 * A stand-in for the face capture library's FaceCaptureActivity (capture.face.com.facelibrary), not
 * the library: it opens the phone's camera, takes the next frame of its preview as the photo (no face
 * detection), and hands it back as a JPEG under "SubscriberImage": Base64 text, or with KEY_NEED_URI
 * the path of the file it wrote; asked "isFileFormatRequired", as the name of the app's private file
 * that it wrote under "fileImage" (the face detector's ScannerActivity answers so too). A camera that can't be opened ends it with RESULT_CANCELED, which
 * the callers treat as a capture that did not happen.
 */
package capture.face.com.facelibrary.View;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.HostCamera;

public class FaceCaptureActivity extends Activity {

    /** Extra asking for the captured image as a file path instead of base64 text. */
    public static final String KEY_NEED_URI = "need_uri";

    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            camera = Camera.open();
            camera.setOneShotPreviewCallback((frame, lens) -> taken(frame, lens.getParameters().getPreviewSize()));
            camera.startPreview();
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /** The preview frame (NV21) as the photo: its brightness, as a grey picture. */
    private void taken(byte[] frame, Camera.Size size) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        HostCamera.picture(frame, size.width, size.height).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Intent answer = new Intent().putExtra("SubscriberImage", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        try {
            String name = "face_capture_" + System.currentTimeMillis() + ".jpg";
            if (getIntent().getBooleanExtra("isFileFormatRequired", false)) {
                try (FileOutputStream out = openFileOutput(name, MODE_PRIVATE)) {
                    jpeg.writeTo(out);
                }
                answer = new Intent().putExtra("isFileFormatRequired", true).putExtra("fileImage", name);
            } else if (getIntent().getBooleanExtra(KEY_NEED_URI, false)) {
                File file = new File(getFilesDir(), name);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    jpeg.writeTo(out);
                }
                answer.putExtra("SubscriberImage", file.getAbsolutePath());
            }
            setResult(RESULT_OK, answer);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
}
