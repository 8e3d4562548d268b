/*
 * Thin adapter that starts an ImageUtilWaterMarkV2 task, for a file path alone or for a URL plus a
 * file path, and forwards its result to a CallBack. Both methods store the callback in one field
 * that the task listeners read when they finish. Overlapping calls on one instance therefore
 * report to the most recent callback.
 */
package com.zalmevex.agile.imagesyncmodule.imageProcessor;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import java.io.File;

public class ImageUtilsWatermarkUtilsV2{
    private CallBack mCallBack;
    File pictureSaveFolderPath;
    public void addWaterMark(String imagePath,
                             String imageName,
                             Location location,
                             String lapuNo,
                             String posCode,
                             String posName,
                             String cafNo,
                             Context context, final boolean isNewWaterMarkEnabled, final Activity activity, final CallBack callBack){
        this.mCallBack = callBack;
        // No URL is given, so the task fails unless a file already exists at imagePath.
        new ImageUtilWaterMarkV2(new File(imagePath), lapuNo, location, posCode, posName, cafNo, context, isNewWaterMarkEnabled, new ImageUtilWaterMarkV2.AddWaterMarkListener() {
            @Override
            public void onFinish(boolean isSuccess, String imagePath) {
                mCallBack.finish(isSuccess, imagePath);
            }
        }).execute();


    }

    public void addWaterMarkfromBitmap(String url,
                                       String imagePath,
                                       String imageName,
                                       Location location,
                                       String lapuNo,
                                       String posCode,
                                       String posName,
                                       String cafNo,
                                       Context context, final boolean isNewWaterMarkEnabled, final Activity activity, final CallBack callBack){
        this.mCallBack = callBack;
        // The URL is downloaded only when no file exists at imagePath, and the result is written
        // to that path.
        new ImageUtilWaterMarkV2(url, new File(imagePath), lapuNo, location, posCode, posName, cafNo, context, isNewWaterMarkEnabled, new ImageUtilWaterMarkV2.AddWaterMarkListener() {
            @Override
            public void onFinish(boolean isSuccess, String imagePath) {
                mCallBack.finish(isSuccess, imagePath);
            }
        }).execute();
    }

    /**
     * finish runs on the main thread about 500 ms after the task ends, for success and failure
     * alike.
     */
    public interface CallBack{
        void finish(boolean isSuccess, String imagePath);
    }
}
