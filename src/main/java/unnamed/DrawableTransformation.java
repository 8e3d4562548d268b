/*
 * Adapts a Bitmap transformation so it can run on Drawables: transform converts the Drawable to a
 * pooled Bitmap resource, runs the wrapped transformation on it, and wraps a changed result in a
 * lazily built BitmapDrawable resource. When the conversion fails, the flag given at construction
 * decides between throwing and passing the input through unchanged. Equality, hashing and the disk
 * cache key all come only from the wrapped transformation, so two instances that differ only in
 * that flag compare equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import java.security.MessageDigest;

/**
 * A {@link Transformation} for {@link Drawable}s that applies the wrapped {@link
 * Transformation} to the {@link Bitmap} converted from the {@link Drawable}.
 */
public class DrawableTransformation implements Transformation<Drawable> {
  private final Transformation<Bitmap> bitmapTransformation;
  /**
   * When true, a Drawable that cannot be converted to a Bitmap makes transform throw instead of
   * returning the input.
   */
  private final boolean isRequired;

  public DrawableTransformation(Transformation<Bitmap> wrapped, boolean isRequired) {
    this.bitmapTransformation = wrapped;
    this.isRequired = isRequired;
  }

  @Override
  public Resource<Drawable> transform(
      Context context, Resource<Drawable> resource, int outWidth, int outHeight) {
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();

    Drawable toTransform = resource.get();
    Resource<Bitmap> bitmapResource = BitmapDrawableConverter.convert(bitmapPool, toTransform,
        outWidth, outHeight);

    // A null result means the converter could not produce a Bitmap for this Drawable.
    if (bitmapResource != null) {
      Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource, outWidth,
          outHeight);
      // Equal resources mean the wrapped transformation left the Bitmap unchanged.
      if (!transformed.equals(bitmapResource)) {
        return toDrawableResource(context, transformed);
      } else {
        // The converted Bitmap is not handed on here, so it is released and the untouched original
        // resource is returned.
        transformed.recycle();
        return resource;
      }
    }

    if (isRequired) {
      throw new IllegalArgumentException("Unable to convert " + toTransform + " to a Bitmap");
    }
    return resource;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DrawableTransformation) {
      DrawableTransformation other = (DrawableTransformation) o;
      return bitmapTransformation.equals(other.bitmapTransformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return bitmapTransformation.hashCode();
  }

  @SuppressWarnings("unchecked")
  private Resource<Drawable> toDrawableResource(Context context, Resource<Bitmap> bitmapResource) {
    return (Resource<Drawable>) (Resource) LazyBitmapDrawableResource.obtain(context.getResources(), bitmapResource);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    bitmapTransformation.updateDiskCacheKey(messageDigest);
  }

  @SuppressWarnings("unchecked")
  public Transformation<BitmapDrawable> asBitmapDrawableTransformation() {
    return (Transformation<BitmapDrawable>) (Transformation<?>) this;
  }
}
