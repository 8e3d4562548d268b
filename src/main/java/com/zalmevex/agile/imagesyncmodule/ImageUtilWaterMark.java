/*
 * Runs in the background to resize a photo to ImageUtil.newHeight pixels tall, widen it with white
 * side borders, and draw a logo plus stacked text lines over it: timestamp, POS name, POS code,
 * location and CAF number. It works on the in-memory bitmap when one is given and keeps the result
 * in mBitmap. Otherwise it decodes the image file and overwrites it as JPEG. addWaterMark fills
 * the mark fields, and the listener hears the outcome half a second after the task ends.
 */
package com.zalmevex.agile.imagesyncmodule;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ImageEditBuilder;
import unnamed.ImageLayer;
import unnamed.PaintConfig;
import unnamed.ValidationHelper;

public class ImageUtilWaterMark extends AsyncTask<Void, Integer, Boolean> {

    private static final String TEXT_COLOR = "#000000";
    private static final String BACKGROUND_COLOR = "#99FFFFFF";
    private final File imageFile;
    private final String lapuNumber;
    private final Location location;
    private final AddWaterMarkListener listener;
    private Bitmap mBitmap;
    private String posCode, posName, cafno;
    private Context context;
    private final String id;
    /**
     * Border width added on each side, as a fraction of the image width.
     */
    private final float IMAGE_PADDING = 0.20f;


    public ImageUtilWaterMark(File imageFile, String lapuNumber, Location location, Bitmap bitmap, String id, String posCode, String posName, String cafno, Context context, AddWaterMarkListener listener) {
        this.listener = listener;
        this.imageFile = imageFile;
        this.lapuNumber = lapuNumber;
        this.location = location;
        this.mBitmap = bitmap;
        this.posCode = posCode;
        this.posName = posName;
        this.cafno = cafno;
        this.context = context;
        this.id = id;
    }


    private Bitmap addWaterMark(Bitmap mBitmap) {
        Bitmap bm = null;
        if (mBitmap == null) return null;
        bm = addWhiteBorder(mBitmap);
        // Integer division happens before widening to double, so a height of 1024 gives 1024 / 85
        // = 12, not 12.05.
        double scale = (bm.getHeight()) / 85;
        airtelLogoImage = new ImageLayer(context, R.drawable.airlogo)
                .setPositionX(0.05d)
                .setPositionY(0.62d)
                .setAlpha(160)
                .setSize(0.05d);
        timeStampMark = new PaintConfig(ImageUtil.getWaterMarkDate())
                .setOffsetX(0.05d)
                .setOffsetY(0.69d)
                .setColor(Color.parseColor(TEXT_COLOR))
                .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                .setSize(178)
                .setScale(scale);
        posNameMark = new PaintConfig(posName)
                .setOffsetX(0.05d)
                .setOffsetY(timeStampMark.getOffset().getY() + 0.03800)
                .setColor(Color.parseColor(TEXT_COLOR))
                .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                .setSize(160)
                .setScale(scale);

        if (posNameMark != null) {
            if (posCode != null) {
                posCodeMark = new PaintConfig(posCode)
                        .setOffsetX(0.05d)
                        .setOffsetY(posNameMark.getOffset().getY() + 0.03800)
                        .setColor(Color.parseColor(TEXT_COLOR))
                        .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                        .setSize(160)
                        .setScale(scale);

            }
        }
        // The location line is placed below the POS code line, so it needs that line as well as a
        // location.
        if (posCodeMark != null) {

            if (location != null) {
                customerLocationMark = new PaintConfig(location.getLatitude() + ", " + location.getLongitude())
                        .setOffsetX(0.05d)
                        .setOffsetY(posCodeMark.getOffset().getY() + 0.03800)
                        .setColor(Color.parseColor(TEXT_COLOR))
                        .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                        .setSize(160)
                        .setScale(scale);
            }
        }

        // The CAF line follows the location line when there is one, else the POS code line. That
        // else branch relies on posCodeMark, which exists because doInBackground requires a
        // non-blank posCode.
        if (ValidationHelper.isNotBlank(cafno)) {
            if (customerLocationMark != null){
                cafNumberMark = new PaintConfig(cafno)
                        .setOffsetX(0.05d)
                        .setOffsetY(customerLocationMark.getOffset().getY() + 0.03800)
                        .setColor(Color.parseColor(TEXT_COLOR))
                        .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                        .setSize(160)
                        .setScale(scale);

            } else {
                cafNumberMark = new PaintConfig(cafno)
                        .setOffsetX(0.05d)
                        .setOffsetY(posCodeMark.getOffset().getY() + 0.03800)
                        .setColor(Color.parseColor(TEXT_COLOR))
                        .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                        .setSize(160)
                        .setScale(scale);

            }

        }
        try {
            if (timeStampMark != null)
                watermarkTexts.add(timeStampMark);
            if (posCodeMark != null)
                watermarkTexts.add(posCodeMark);
            if (posNameMark != null)
                watermarkTexts.add(posNameMark);
            if (customerLocationMark != null)
                watermarkTexts.add(customerLocationMark);
            if (cafNumberMark != null)
                watermarkTexts.add(cafNumberMark);

        } catch (Exception exception){}


        // Draws the collected text marks and the logo over the bordered bitmap.
        Bitmap bitmap = ImageEditBuilder.of(context,bm).withItems(watermarkTexts).withOverlay(airtelLogoImage).build().getResult();

        return bitmap;

    }

    /**
     * Makes a new bitmap with the same height and config, 40% wider and filled white, with the
     * source drawn 20% of its width in. A width of 768 gives 768 + 2 × 153.6 = 1075.2, truncated
     * to 1075, and the photo starts at x = 153.6.
     */
    private Bitmap addWhiteBorder(Bitmap bitmap) {
        Bitmap bmpWithBorder = null;
            float x = bitmap.getWidth() * IMAGE_PADDING;
            bmpWithBorder = Bitmap.createBitmap((int) (bitmap.getWidth() + 2 * x), bitmap.getHeight(), bitmap
                    .getConfig());
            Canvas canvas = new Canvas(bmpWithBorder);
            canvas.drawColor(Color.WHITE); // this represents white color
            canvas.drawBitmap(bitmap, x, 0, null);

        return bmpWithBorder;
    }

    /**
     * Uses English month and day names; 0 returns an empty string instead of the epoch.
     */
    public static String getDateFromMillis(long dateInMillis, String format) {
        if (dateInMillis == 0)
            return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        Date date = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * With an in-memory bitmap, the result replaces mBitmap and no file is written. Otherwise the
     * file must exist; it is decoded, resized, marked and saved over itself, and saveImage's
     * result is returned.
     */
    @Override
    protected Boolean doInBackground(Void... voids) {
        // Watermark only when POS code, CAF number and POS name are all present
        if (ValidationHelper.isNotBlank(posCode)
                && ValidationHelper.isNotBlank(cafno)
                && ValidationHelper.isNotBlank(posName)) {

            if (mBitmap != null) {

                mBitmap = addWaterMark(ImageUtil.resizeBitmap(mBitmap));

                return true;
            }
            if (!imageFile.exists()) return false;
            return ImageUtil.saveImage(addWaterMark(ImageUtil.resizeBitmap(BitmapFactory.decodeFile(imageFile.getPath(), ImageUtil.bitmapOptions()))), imageFile);
        }
        return false;
    }

    /**
     * Runs on the main thread. The Handler posts the listener call 500 ms later with mBitmap,
     * which stays null when the file path was used.
     */
    @Override
    protected void onPostExecute(final Boolean result) {
        super.onPostExecute(result);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onFinish(result, mBitmap);
            }
        }, 500);
    }

    public static String dateTime(long time) {
        return getDateFromMillis(time, "dd/MM/yyyy hh:mm aa");
    }

    /**
     * Divides by density over 160 dpi, so 300 px at 480 dpi gives 300 / 3 = 100 dp.
     */
    public float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }
    List<PaintConfig> watermarkTexts = new ArrayList<>();
    PaintConfig timeStampMark, posCodeMark, posNameMark, customerLocationMark, cafNumberMark;
    ImageLayer airtelLogoImage = null;
    PaintConfig lapuNumberMark;

    /**
     * saved is the task's result; bitmap is null unless a bitmap was passed in.
     */
    public interface AddWaterMarkListener {
        void onFinish(boolean saved, Bitmap bitmap);
    }

}
