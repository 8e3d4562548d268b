/*
 * Base for Glide bitmap transformations. The final transform method checks the requested size and
 * replaces Integer.MIN_VALUE with the source bitmap's own width or height. It then passes the
 * bitmap and Glide's shared bitmap pool to the subclass's transformBitmap and wraps what comes
 * back. Subclasses implement only transformBitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

/**
 * A base class for Transformations dealing with Bitmaps.
 */
public abstract class BitmapTransformation implements Transformation<Bitmap> {

  @NonNull
  @Override
  public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource,
                                           int outWidth, int outHeight) {
    if (!Util.isValidDimensions(outWidth, outHeight)) {
      throw new IllegalArgumentException(
          "Cannot apply transformation on width: " + outWidth + " or height: " + outHeight
              + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    Bitmap toTransform = resource.get();
    // Integer.MIN_VALUE means keep the source size: for a 200x100 source with outWidth MIN_VALUE
    // and outHeight 50, the subclass receives 200 and 50.
    int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
    int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
    Bitmap transformed = transformBitmap(bitmapPool, toTransform, targetWidth, targetHeight);

    final Resource<Bitmap> result;
    // If the subclass returns the same bitmap, the incoming resource is handed back unchanged;
    // otherwise the new bitmap gets its own resource tied to the pool.
    if (toTransform.equals(transformed)) {
      result = resource;
    } else {
      result = BitmapResource.obtain(transformed, bitmapPool);
    }

    return result;
  }

  @NonNull
  protected abstract Bitmap transformBitmap(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                            int outWidth, int outHeight);
}
