/*
 * Adapts a bitmap transformation to an animated drawable. Only the first frame is transformed
 * here, and the drawable receives both the transformation and the transformed frame for use on
 * later frames. The same resource object comes back, mutated in place. equals, hashCode and
 * updateDiskCacheKey all delegate to the wrapped transformation, so two wrappers around equal
 * bitmap transformations count as the same key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public class GifDrawableTransformation implements Transformation<AnimatedDrawable> {
    private final Transformation<Bitmap> bitmapTransformation;

    public GifDrawableTransformation(Transformation<Bitmap> bitmapTransformation) {
        this.bitmapTransformation = Preconditions.checkNotNull(bitmapTransformation);
    }

    /**
     * Always returns the exact {@link Resource} passed in, but also modifies the {@link
     * Resource}'s internal data.
     */
    @Override
    public Resource<AnimatedDrawable> transform(Context context, Resource<AnimatedDrawable> resource, int outWidth,
                                                int outHeight) {
        AnimatedDrawable drawable = resource.get();
        BitmapPool bitmapPool = ImageLoader.get(context).getBitmapPool();
        Bitmap firstFrame = drawable.getFirstFrame();
        // The first frame is wrapped in a resource backed by the context's bitmap pool, so the
        // bitmap transformation can work on it like any other bitmap resource.
        Resource<Bitmap> firstBitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformedBitmapResource =
                bitmapTransformation.transform(context, firstBitmapResource, outWidth, outHeight);
        // Recycled only when the transformation returned a different resource; otherwise the
        // resource about to be read on the next line would be recycled too.
        if (!firstBitmapResource.equals(transformedBitmapResource)) {
            firstBitmapResource.recycle();
        }
        Bitmap transformedFrame = transformedBitmapResource.get();
        drawable.setFrameTransformation(bitmapTransformation, transformedFrame);
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }
}
