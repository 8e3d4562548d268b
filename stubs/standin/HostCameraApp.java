/*
 * Part of the stand-in host (Robolectric stands in for the phone here), not app code: the phone's
 * camera app, which answers MediaStore.ACTION_IMAGE_CAPTURE as a user's camera app does. The phone
 * has it from its start (HostInstrumentation installs it with the package manager for that intent).
 * Its screen previews the back camera (HostCamera's frames, of what is held up in front of it) and
 * its shutter takes the frame shown: written as a JPEG to the caller's EXTRA_OUTPUT when the caller
 * gives one, else handed back as a small picture in the "data" extra, as camera apps do; with no
 * frame yet the shutter does nothing, and back cancels.
 */
package standin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;

import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.Shadows;

public class HostCameraApp extends Activity implements Camera.PreviewCallback {

    private Camera camera;
    private byte[] frame;
    private int width;
    private int height;

    /** Installs the camera app on the phone: it answers the image capture intent. */
    static void install(Context context) {
        ComponentName app = new ComponentName(context, HostCameraApp.class);
        Shadows.shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, capture);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button shutter = new Button(this);
        shutter.setText("Shutter");
        shutter.setOnClickListener(view -> takePicture());
        setContentView(shutter);
        camera = Camera.open();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera previewing) {
        Camera.Size size = previewing.getParameters().getPreviewSize();
        frame = data;
        width = size.width;
        height = size.height;
    }

    private void takePicture() {
        if (frame == null) {
            return;
        }
        Bitmap picture = HostCamera.picture(frame, width, height);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            setResult(RESULT_OK, new Intent().putExtra("data",
                    Bitmap.createScaledBitmap(picture, width / 4, height / 4, true)));
        } else {
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        camera.release();
        super.onDestroy();
    }
}
