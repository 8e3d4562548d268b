/*
 * Declares a bitmap pool: lookup by width, height and config, key and size queries, release back
 * into the pool, and removal of a last entry.
 */
package unnamed;

import android.graphics.Bitmap;

interface BitmapPool2 {

    int getSizeInBytes(Bitmap bitmap);

    String getKey(Bitmap bitmap);

    public String makeKey(int dataWidth, int dataHeight, Bitmap.Config config);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    void release(Bitmap bitmap);
}
