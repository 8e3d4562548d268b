/*
 * Chooses where the watermarked image file lives, starts an ImageUtilWaterMark task for it, and
 * relays a successful result to the caller's CallBack. Below API 29 with AppConfig2.DEBUG set, the
 * file goes in external storage; otherwise it goes in the app's files directory. Only debug builds
 * append .jpg to the name. When the task fails, a toast is shown and the callback is not called.
 */
package com.zalmevex.agile.imagesyncmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import unnamed.AppConfig2;

public class ImageUtilsWatermarkUtils {

    File pictureSaveFolderPath;

    public void addWaterMark(String imageName,
                             Bitmap bitmap,
                             Location location,
                             String lapuNumber,
                             String uniqueFlowID,
                             String posCode,
                             String posName,
                             String cafNumber,
                             Context context,
                             Activity activity,
                             CallBack mCallBack
    ) {
        this.mCallBack = mCallBack;

        if (Build.VERSION.SDK_INT < 29) {
            if (AppConfig2.DEBUG) {
                imageName += ".jpg";
                pictureSaveFolderPath = Environment.getExternalStorageDirectory();
            } else {
                pictureSaveFolderPath = activity.getFilesDir();
            }
        }else {
            if (AppConfig2.DEBUG) {
                imageName += ".jpg";
            }
            pictureSaveFolderPath = activity.getFilesDir();
        }

        // The path joins the chosen folder and the possibly extended name with a slash.
        new ImageUtilWaterMark(new File(pictureSaveFolderPath.getPath() + "/" + imageName),
                lapuNumber,
                location,
                bitmap,
                uniqueFlowID,
                posCode,
                posName,
                cafNumber,
                context,
                new ImageUtilWaterMark.AddWaterMarkListener() {
                    @Override
                    public void onFinish(boolean saved, Bitmap bitmap) {
                        try {
                            // A null activity ends the call silently, and exceptions from the
                            // toast or the callback are swallowed.
                            if (activity == null) return;
                            if (!saved) {
                                Toast.makeText(activity, "Error loading image. Please try again.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Passes the task's in-memory bitmap, which is null when the task
                            // worked from the file.
                            ImageUtilsWatermarkUtils.this.mCallBack.finish(bitmap);
                        } catch (Exception ignored) {
                        }
                    }
                }
        ).execute();
    }

    private CallBack mCallBack;

    public interface CallBack {
        void finish(Bitmap bitmap);
    }
}
