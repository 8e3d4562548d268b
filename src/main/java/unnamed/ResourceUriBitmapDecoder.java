/*
 * Decodes android.resource URIs into bitmaps. It first loads the URI as a drawable at the
 * requested size, then converts that drawable into a bitmap through the bitmap pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class ResourceUriBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {

    private final DrawableLoader2 drawableLoader;
    private final BitmapPool bitmapPool;

    public ResourceUriBitmapDecoder(DrawableLoader2 drawableLoader, BitmapPool bitmapPool) {
        this.drawableLoader = drawableLoader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource2<Bitmap> decode(Uri uri, int width, int height, DecodeOptions options) {
        Resource2<Drawable> drawableResource = drawableLoader.load(uri, width, height, options);
        // When no drawable can be loaded the decoder returns null rather than throwing, so callers
        // must treat null as no result.
        if (drawableResource == null) {
            return null;
        }
        return BitmapDrawableConverter.convert(bitmapPool, drawableResource.get(), width, height);
    }

    @Override
    public boolean handles(Uri uri, DecodeOptions options) {
        return "android.resource".equals(uri.getScheme());
    }
}
