/*
 * Encodes a BitmapDrawable by taking its Bitmap and handing it to a wrapped Bitmap encoder, which
 * writes to the file. The encode strategy is also taken from that encoder, so the strategy and the
 * writing always come from the same place. The boolean the wrapped encoder returns is passed back
 * unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import java.io.File;

public class BitmapDrawableEncoder implements EncodeStrategyProvider<BitmapDrawable> {
    private final BitmapPool bitmapPool;
    private final EncodeStrategyProvider<Bitmap> bitmapEncoder;

    public BitmapDrawableEncoder(BitmapPool bitmapPool, EncodeStrategyProvider<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return bitmapEncoder.getEncodeStrategy(options);
    }

    @Override
    public boolean encode(Resource<BitmapDrawable> resource, File file, Options options) {
        Bitmap bitmap = resource.get().getBitmap();

        // The Bitmap is wrapped in a new BitmapResource tied to the pool, because the wrapped
        // encoder accepts a Bitmap resource rather than a drawable.
        return bitmapEncoder.encode(new BitmapResource(bitmap, bitmapPool), file, options);
    }
}
