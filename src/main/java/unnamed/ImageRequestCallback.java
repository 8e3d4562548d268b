/*
 * Callback that receives an image request bean with an int, or a cancellation.
 */
package unnamed;

import com.zalmevex.b2b.bean.ImageRequestBean;

public interface ImageRequestCallback {
    void onCancel();

    void onImageRequest(ImageRequestBean imageRequestBean, int i);
}
