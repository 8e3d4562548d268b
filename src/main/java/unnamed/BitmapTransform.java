/*
 * Contract for one step that takes a Bitmap and returns the transformed Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransform {

    Bitmap transform(Bitmap input);
}
