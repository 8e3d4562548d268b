/*
 * Returns a subscriber image as a string taken from an Intent, either by re-encoding an
 * app-private file as Base64 JPEG or by passing a string extra through unchanged. getInstance
 * creates the single shared instance on its first call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

public class IntentImageLoader {
    private static IntentImageLoader instance;

    public static IntentImageLoader getInstance() {
        if (instance == null) {
            instance = new IntentImageLoader();
        }
        return instance;
    }

    public String getImageFromIntent(Context context, Intent intent) {
        // Any failure here returns null, including a file that BitmapFactory cannot decode,
        // because compress is then called on null.
        if (intent.getBooleanExtra("isFileFormatRequired", false)) {
            try (FileInputStream s = context.openFileInput(intent.getStringExtra("fileImage"))) {
                return encodeBitmapToBase64(BitmapFactory.decodeStream(s));
            } catch (Exception e) {
                return null;
            }
        } else {
            return intent.getStringExtra("SubscriberImage");
        }
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into the output.
        return Base64.encodeToString(outputStream.toByteArray(), 0);
    }
}
