/*
 * doInBackground copies the bitmap's pixels into an int array, wraps them as a luminance source,
 * binarizes it and asks MultiFormatReader for any supported format; the returned string goes
 * unchanged to onPostExecute.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes a code from a bitmap with ZXing off the main thread and hands the text (or null when
 * none was found) to the callback on the main thread.
 */
public class ZxingDecodeTask extends AsyncTask<Void, Void, String> {
    private final Bitmap bitmap;
    private final Callback callback;

    public ZxingDecodeTask(Bitmap bitmap, Callback callback) {
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // A missing or recycled bitmap skips decoding and reports null, the same as finding no
        // code.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 1000 by 1000 bitmap takes a 1,000,000 entry array, about 4 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String text) {
        callback.onDecoded(text);
    }

    public interface Callback {
        void onDecoded(String text);
    }
}
