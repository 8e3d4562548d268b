/*
 * Writes a watermarked copy of a bitmap to the app's files directory as "<photo id>.jpg" and
 * records it in the shared TempDetailsBean image map. saveWatermarkedImage removes any earlier
 * file of that name, hands the bitmap and the watermark fields from the WatermarkDetailsImageBean
 * singleton to AddWaterMark, and starts it. AddWaterMark's onFinish then updates the image entry
 * and reports to the optional callback.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.nonadhaarbutterfly.AddWaterMark;

import java.io.File;

public class WatermarkImageSaver {
    WatermarkDetailsImageBean watermarkDetails = WatermarkDetailsImageBean.getInstance();

    /**
     * Read again by the completion callback to rebuild the saved path; a later call on the same
     * instance replaces it.
     */
    File cache_dir;

    public void saveWatermarkedImage(String photoIdentificationNumber, Bitmap bitmap_Esigncaf_imgvalue, Activity activity, final ImageReadyCallback callback) {
        final String imageName = photoIdentificationNumber + ".jpg";

        cache_dir = activity.getFilesDir();
        final File filePath = new File(cache_dir.getPath() + "/" + imageName);

        // Removes any earlier image with the same id before the new one is written.
        if (filePath.exists()) {
            filePath.delete();
        }

        AddWaterMark addWatermark = new AddWaterMark(new File(cache_dir.getPath() + "/" + imageName), watermarkDetails.getLapuNumber(), watermarkDetails.getPosName(), watermarkDetails.getPosCode(), watermarkDetails.getCafNumber(), watermarkDetails.getWaterMarkLocation(), bitmap_Esigncaf_imgvalue, watermarkDetails.getInteractionId(), new AddWaterMark.AddWaterMarkListener() {
            @Override
            public void onFinish(boolean isWaterMarkAdded) {
                try {
                    if (null == activity) {
                        return;
                    }

                    TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
                    // An existing entry for this photo id is updated in place; otherwise a new
                    // bean is created, which enters the map only if watermarking succeeded.
                    ImageDetailsBean imageDetails = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get(photoIdentificationNumber);
                    if (imageDetails == null) {
                        imageDetails = new ImageDetailsBean();
                    }

                    imageDetails.getImageTask();
                    // Both flags are reset for each new image, whether or not the watermark was
                    // added.
                    imageDetails.setSynced(false);
                    imageDetails.setInitiated(false);
                    imageDetails.setWaterMarkAdded(isWaterMarkAdded);

                    if (isWaterMarkAdded) {
                        File savedImagePath = new File(cache_dir.getPath(), imageName);
                        imageDetails.setImagePath(savedImagePath);

                        tempDetailsBean.getImageDetailsMap().put(photoIdentificationNumber, imageDetails);
                    } else {
                        Toast.makeText(activity, "Error loading image. Please try again.", Toast.LENGTH_SHORT).show();
                    }

                    // Runs on success and on failure; after a failure the bean's image path has
                    // not been updated.
                    if(callback != null) {
                        callback.onImageReady(imageDetails, photoIdentificationNumber);
                    }

                } catch (Exception e) {
                    // A failure while recording is logged and shown as the same toast; if it
                    // happens before the callback, the callback is skipped.
                    Log.e("WatermarkImageSaver", "Failed to record watermarked image " + photoIdentificationNumber, e);
                    Toast.makeText(activity, "Error loading image. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        addWatermark.execute();
    }

    public void saveImage(String photoIdentificationNumber, Bitmap bitmap_Esigncaf_imgvalue, Activity activity) {
        // Same flow without a callback, so the result is visible only through TempDetailsBean.
        saveWatermarkedImage(photoIdentificationNumber, bitmap_Esigncaf_imgvalue, activity, null);
    }

    public interface ImageReadyCallback {
        void onImageReady(ImageDetailsBean imageDetails, String photoId);
    }
}
