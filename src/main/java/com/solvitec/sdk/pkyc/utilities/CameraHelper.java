package com.solvitec.sdk.pkyc.utilities;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Makes the files that the camera writes the SDK's captures to.
 */
public class CameraHelper {

    public static final int MEDIA_TYPE_IMAGE = 1;

    private CameraHelper() {
    }

    /**
     * A new, empty JPEG file in the app's pictures folder, named by the capture time; null when the
     * folder or file can't be made.
     */
    public static File getOutputMediaFile(Context context, int type) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
        File file = new File(dir, "IMG_" + type + "_" + stamp + ".jpg");
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (java.io.IOException e) {
            return null;
        }
        return file;
    }
}
