/*
 * Glide decoder that turns a GifDecoder into a pooled Bitmap resource, using whatever frame
 * getNextFrame returns.
 */
package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class BitmapResourceDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
    private final BitmapPool bitmapPool;

    public BitmapResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override // unnamed.ResourceDecoder
    public Resource<Bitmap> decode(GifDecoder source, int width, int height, Options options) {
        // Width, height and options are ignored; the bitmap is wrapped together with the pool, so
        // releasing the resource hands the bitmap back to that pool.
        return BitmapResource.obtain(source.getNextFrame(), this.bitmapPool);
    }

    @Override // unnamed.ResourceDecoder
    public boolean handles(GifDecoder source, Options options) {
        // Accepts every source without inspecting it.
        return true;
    }
}
