package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * The screen of FacePhotoCapture's stand-in: asks the device camera for a picture (the front
 * camera where the camera app honours the hint) and returns it to FacePhotoCapture as Base64 JPEG
 * text. A cancelled capture counts as a failure.
 */
public class FacePhotoCaptureActivity extends Activity {

    private static final int REQUEST_PHOTO = 4101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        try {
            startActivityForResult(intent, REQUEST_PHOTO);
        } catch (ActivityNotFoundException e) {
            FacePhotoCapture.deliver(null, true);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTO) {
            return;
        }
        if (resultCode != RESULT_OK) {
            FacePhotoCapture.deliver(null, true);
        } else {
            Bitmap photo = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            FacePhotoCapture.deliver(photo == null ? null : toBase64(photo), false);
        }
        finish();
    }

    private static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
