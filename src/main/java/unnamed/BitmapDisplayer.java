/*
 * Implements Universal Image Loader's display hook by handing the loaded bitmap straight to the
 * ImageAware target, with no animation or transformation. The load source is ignored.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Just displays {@link Bitmap} in {@link ImageAware}
 */
public final class BitmapDisplayer implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(bitmap);
	}
}
