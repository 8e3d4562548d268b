package unnamed;

import android.graphics.Bitmap;

public final class BitmapResourceDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
    private final BitmapPool bitmapPool;

    public BitmapResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override // unnamed.ResourceDecoder
    public Resource2<Bitmap> decode(GifDecoder source, int width, int height, DecodeOptions options) {
        // width, height and options are ignored. The result always wraps whatever getNextFrame
        // returns, with the pool.
        return BitmapResource.obtain(source.getNextFrame(), this.bitmapPool);
    }

    @Override // unnamed.ResourceDecoder
    public boolean handles(GifDecoder source, DecodeOptions options) {
        // Accepts every source, whatever the options.
        return true;
    }
}
