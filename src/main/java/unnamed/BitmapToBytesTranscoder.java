/*
 * Turns a Bitmap resource into a byte-array resource by compressing it into an in-memory stream,
 * by default as JPEG at quality 100.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import java.io.ByteArrayOutputStream;

public class BitmapToBytesTranscoder implements TransformFunction<Bitmap, byte[]> {
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    public BitmapToBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTranscoder(Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transform(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(compressFormat, quality, os);
        // The input resource is released right after compressing, so callers must not use it once
        // transform returns.
        toTranscode.recycle();
        return new ByteArrayResource(os.toByteArray());
    }

}
