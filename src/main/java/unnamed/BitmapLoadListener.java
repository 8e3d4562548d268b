/*
 * Receives an image load's outcome: the decoded bitmap, or the networking error.
 */
package unnamed;

import android.graphics.Bitmap;

import com.androidnetworking.error.ANError;

public interface BitmapLoadListener {

    public void onBitmapLoaded(Bitmap bitmap);

    public void onError(ANError error);
}
