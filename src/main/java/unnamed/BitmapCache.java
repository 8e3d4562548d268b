package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * Cache for Bitmaps, keyed by string.
 */
public interface BitmapCache {

    public Bitmap get(String key);

    /**
     * The boolean result lets an implementation decline to store a bitmap.
     */
    public boolean put(String key, Bitmap bitmap);

    public Bitmap remove(String key);

    /**
     * @return {@link Collection} of all the keys stored in the cache
     */
    public Collection<String> keys();
}
