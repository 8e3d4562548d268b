/*
 * Background task that loads an image from a local file, or downloads it from a URL when the file
 * is absent. It pads the image with white side margins, watermarks it, and writes the result back
 * over the same file as a JPEG. doInBackground runs the chain of decode (plus resize, for files),
 * border, watermark and save. onPostExecute then reports the result and the file path to the
 * listener after a 500 ms delay on the main thread. The POS code, POS name and CAF number must all
 * be non-blank, or nothing is written.
 */
package com.zalmevex.agile.imagesyncmodule.imageProcessor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.ValidationHelper;

public class ImageUtilWaterMarkV2 extends AsyncTask<Void, Integer, Boolean> {
    private final AddWaterMarkListener listener;
    private final File imageFile;
    String posCode;
    final Location location;
    String cafno;
    String posName;
    /**
     * Separate from Util.newHeight; resizeBitmap here reads only this value.
     */
    public static float newHeight = 1024;
    /**
     * Fraction of the source width added as a white margin on each side.
     */
    private final float IMAGE_PADDING = 0.2f;
    /**
     * Null when the task is built with the file-only constructor, so only the local-file path can
     * succeed.
     */
    private String mUrl;
    Context context;
    private boolean isNewWaterMarkEnabled;

    public ImageUtilWaterMarkV2(File imagePath,
                                String lapuNo,
                                Location location,
                                String posCode,
                                String posName,
                                String cafno,
                                Context context, boolean isNewWaterMarkEnabled, AddWaterMarkListener l) {
        this.listener = l;
        this.imageFile = imagePath;
        this.location = location;
        this.posCode = posCode;
        this.posName = posName;
        this.cafno = cafno;
        this.context = context;
        this.isNewWaterMarkEnabled = isNewWaterMarkEnabled;
    }

    public ImageUtilWaterMarkV2(String url,
                                File imagePath,
                                String lapuNo,
                                Location location,
                                String posCode,
                                String posName,
                                String cafno,
                                Context context, boolean isNewWaterMarkEnabled, AddWaterMarkListener l) {
        this.listener = l;
        this.imageFile = imagePath;
        this.location = location;
        this.posCode = posCode;
        this.posName = posName;
        this.cafno = cafno;
        this.context = context;
        this.mUrl = url;
        this.isNewWaterMarkEnabled = isNewWaterMarkEnabled;
    }

    public interface AddWaterMarkListener {
        void onFinish(boolean isSuccess, String imagePath);
    }

    /**
     * Null in gives null out, which makes saveImage return false. Otherwise the factory picks the
     * watermark style from isNewWaterMarkEnabled and receives the bordered bitmap together with
     * this task.
     */
    private Bitmap addWaterMark(Bitmap mBitmap) {
        System.gc();
        if (mBitmap == null) {
            return null;
        }
        Bitmap mergedBitmap = addWhiteBorder(mBitmap);
        WaterMarker watermakerFactory = WaterMarkerFactory.createWaterMarker(isNewWaterMarkEnabled);
        return watermakerFactory.watermark(mergedBitmap, this);
    }

    public static String dateTime(long dt) {
        return getDateFromMillis(dt, "dd/MM/yyyy hh:mm aa");
    }

    /**
     * A zero timestamp yields an empty string. Other values are formatted in the device time zone
     * with English month and AM/PM text.
     */
    public static String getDateFromMillis(long dt, String dateFormat) {
        if (dt == 0) {
            return "";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dt);
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        return format.format(calendar.getTime());
    }

    /**
     * The height is unchanged and the width grows by 40%. A 768-wide image gets 153.6 px per side
     * and a canvas of (int) 1075.2 = 1075 px, with the source drawn at x = 153.6.
     */
    Bitmap addWhiteBorder(Bitmap bmp) {
        float addBoxInEachSide = (bmp.getWidth() * IMAGE_PADDING);
        Bitmap bmpWithBorder = Bitmap.createBitmap((int) (bmp.getWidth() + (addBoxInEachSide * 2)), bmp.getHeight(), bmp.getConfig());
        Canvas canvas = new Canvas(bmpWithBorder);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bmp, addBoxInEachSide, 0, null);
        return bmpWithBorder;
    }

    /**
     * RGB_565 stores 2 bytes per pixel instead of 4, which halves decode memory; it has no alpha
     * and less colour precision.
     */
    public BitmapFactory.Options bitmapOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inTempStorage = new byte[16 * 1024];
        options.inPurgeable = true;
        return options;
    }

    public String getWaterMarkDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss", Locale.US);
        return sdf.format(c.getTime());
    }

    /**
     * Same height-fixing scale as Util.resizeBitmap, but it returns null for a null input.
     */
    public Bitmap resizeBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        float height = bitmap.getHeight();
        float width = bitmap.getWidth();
        float ratio = height / width;
        float newWidth = newHeight / ratio;
        return Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, true);
    }

    /**
     * The old file is deleted before writing, so a write that throws can leave the original gone.
     * The bitmap is recycled only after a successful write.
     */
    public boolean saveImage(Bitmap finalBitmap, File image) {
        if (finalBitmap == null)
            return false;
        if (image.exists()) {
            image.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(image);
            try {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            resetBitmap(finalBitmap);
            return true;
        } catch (Exception ex) {
            System.gc();
            ex.printStackTrace();
            return false;
        }
    }

    public void resetBitmap(Bitmap mBitmap) {
        if (mBitmap != null)
            mBitmap.recycle();
    }

    /**
     * Returns false without touching the file when any of the three fields is blank, or when there
     * is neither a file nor a URL.
     */
    @Override
    protected Boolean doInBackground(Void... params) {
        if (ValidationHelper.isNotBlank(posCode) && ValidationHelper.isNotBlank(cafno)
                && ValidationHelper.isNotBlank(posName)) {
            if (imageFile.exists() || mUrl != null) {
                // An existing file takes priority over the URL. It is decoded first, so
                // overwriting it afterwards is fine, and it is resized to newHeight before
                // watermarking.
                if (imageFile.exists()) {
                    return saveImage(addWaterMark(resizeBitmap(BitmapFactory.decodeFile(imageFile.getPath(), bitmapOptions()))), imageFile);
                } else {
                    // Downloaded images are watermarked at their own size. An IOException,
                    // including a malformed URL, leaves bitmap null, so the save returns false.
                    Bitmap bitmap = null;
                    try {
                        URL url = new URL(mUrl);
                        /* Open a connection to that URL. */
                        URLConnection ucon = url.openConnection();

                        InputStream is = ucon.getInputStream();
                        try {
                            bitmap = BitmapFactory.decodeStream(is);
                        } finally {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return saveImage(addWaterMark(bitmap), imageFile);
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * new Handler() binds to the main looper because onPostExecute runs on the main thread. The
     * listener receives the path even when the result is false.
     */
    @Override
    protected void onPostExecute(final Boolean result) {
        super.onPostExecute(result);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish(result, imageFile.getPath());
                }
            }
        }, 500);
    }
}
