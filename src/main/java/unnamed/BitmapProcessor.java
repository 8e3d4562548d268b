/*
 * Contract for one bitmap transform that is given an ImageValidationTask alongside.
 */
package unnamed;

import android.graphics.Bitmap;

interface BitmapProcessor {

    Bitmap process(Bitmap bitmap, ImageValidationTask task);
}
