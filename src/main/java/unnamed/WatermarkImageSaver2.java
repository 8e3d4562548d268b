/*
 * Saves a watermarked bitmap into the activity's private files directory, under a file named by
 * the image type, then reports the outcome through an optional callback. Any file already there is
 * deleted first. AddWaterMark then runs on the AsyncTask thread pool, and its completion lambda
 * forwards the success flag, type and file.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.AsyncTask;

import com.zalmevex.agilelabs.prepaid.utils.AddWaterMark;

import java.io.File;

public final class WatermarkImageSaver2 {
   private File filesDir;

   /**
    * Sets filesDir as a side effect, so it must run before saveWatermarkedImage reads that field;
    * the name it returns is the image type unchanged.
    */
   private final String prepareFileName(String imageType, Activity activity) {
      this.filesDir = activity.getFilesDir();
      this.filesDir = activity.getFilesDir();
      return imageType;
   }

   public final void saveWatermarkedImage(String imageType, Activity activity, Location customerImageLocation, Bitmap bitmap, String interactionId, String cafNumber, ImageSaveCallback callback) {
      String fileName = this.prepareFileName(imageType, activity);
      File directory = this.filesDir;
      File imageFile = new File(directory, fileName);
      if(imageFile.exists()) {
         imageFile.delete();
      }

      new AddWaterMark(imageFile, customerImageLocation, bitmap, interactionId, cafNumber, success -> {
         invokeCallback(callback, imageType, imageFile, success);
      }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
   }

   /**
    * A null callback is skipped.
    */
   private static final void invokeCallback(ImageSaveCallback callback, String imageType, File imageFile, boolean success) {
      if(callback != null) {
         callback.onImageSaved(success, imageType, imageFile);
      }
   }

   public interface ImageSaveCallback {
      void onImageSaved(boolean success, String imageType, File imageFile);
   }
}
