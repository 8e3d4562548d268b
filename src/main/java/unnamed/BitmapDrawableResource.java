package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * Resource wrapping an {@link android.graphics.drawable.BitmapDrawable}.
 *
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
    private final Resources resources;
    private final Resource<Bitmap> bitmapResource;

    private BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
    }

    @Override
    public void initialize() {
        // Initialization is passed on only when the wrapped resource supports it.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }

    /**
     * Returns a {@link Resource} wrapping the given Bitmap Resource if it is
     * non-null and null otherwise.
     *
     * @param resources      The resources used to create the drawable.
     * @param bitmapResource The resource to wrap.
     */
    public static Resource<BitmapDrawable> create(Resources resources,
                                                   Resource<Bitmap> bitmapResource) {
        // A null bitmap resource gives null rather than a wrapper, so callers must check the
        // result.
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // Each call builds a new drawable around whatever bitmap the wrapped resource returns.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        // Size and recycling are those of the wrapped bitmap resource. Recycling it affects every
        // drawable built from it.
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
