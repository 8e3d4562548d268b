/*
 * Watermarks a customer photo in the background and writes the result over the same file:
 * doInBackground takes the in-memory bitmap if one was given, or else decodes imageFile, scales it
 * and passes it to addWaterMark. That method widens the image with white side margins, builds a
 * logo layer and five stacked text marks (CAF number, coordinates, POS name, POS code, timestamp),
 * fills exifInterfaceData from the same values and hands everything to ImageEditBuilder. The
 * bitmap and the EXIF map then go to AppUtils.saveBitmapToFile, whose result becomes the task
 * result, and onPostExecute reports it to the listener 500 ms later.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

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

import com.android.postpaid_jk.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DrawableIds;
import com.android.postpaid_jk.R;
import unnamed.ImageEditBuilder;
import unnamed.ImageLayer;
import unnamed.PaintConfig;
import unnamed.StringUtils2;

public class AddWaterMark extends AsyncTask<Void, Integer, Boolean> {
    private static final String BACKGROUND_COLOR = "#99FFFFFF";
    private static final String TEXT_COLOR = "#000000";
    private final float IMAGE_PADDING = 0.2f;
    private final float textSizeFactor = 26;
    /**
     * Appended to by addWaterMark and never cleared in this class, so each call adds five more
     * entries to those already present.
     */
    List<PaintConfig> watermarkTexts = new ArrayList<>();
    PaintConfig interactionIdMark = null;
    PaintConfig customerLocationMark = null;
    PaintConfig cafNumberMark = null;
    ImageLayer airtelLogoImage = null;
    PaintConfig timeStampMark = null;
    PaintConfig lapuNumberMark = null;
    PaintConfig posNameMark = null;
    PaintConfig posCodeMark = null;
    /**
     * Width in pixels of each white side margin; addWhiteBorder sets it and it is then copied into
     * the EXIF map, so it holds 0 until the first border is drawn.
     */
    private float padding;
    private Bitmap bitmap;
    private final File imageFile;
    private final String lapuNumber;
    private final String posName;
    private final String posCode;
    private final String cafNumber;
    private final Location location;
    private final AddWaterMarkListener listener;
    /**
     * Filled by addWaterMark with EXIF tag names as keys and handed to saveBitmapToFile; it is
     * cleared at the start of each fill.
     */
    private HashMap<String, Object> exifInterfaceData = new HashMap<>();
    private final String id;
    private final int font = R.font.nunito_semi_bold;

    /**
     * Only stores the arguments; bitmap may be null, in which case imageFile is decoded instead,
     * and nothing is checked until doInBackground runs.
     */
    public AddWaterMark(File imageFile, String lapuNumber, String posName, String posCode, String cafNumber, Location location, Bitmap bitmap, String id, AddWaterMarkListener listener) {
        this.listener = listener;
        this.imageFile = imageFile;
        this.lapuNumber = lapuNumber;
        this.location = location;
        this.posCode = posCode;
        this.cafNumber = cafNumber;
        this.posName = posName;
        this.bitmap = bitmap;
        this.id = id;
    }

    private Bitmap addWaterMark(Bitmap originalBitmap) {
        if (originalBitmap == null) {
            return null;
        }
        // Step 1: Add white border
        Bitmap bitmapWithBorder = addWhiteBorder(originalBitmap);

        // Converts 26 px to dp for the current screen density, e.g. 26 / (480 / 160) ≈ 8.67 at 480
        // dpi; every text mark gets this same scale.
        double scale = convertPixelsToDp(26, MyApplication.getInstance().getActivity());
        airtelLogoImage = new ImageLayer(MyApplication.getInstance().getActivity(), DrawableIds.airlogo).setOffsetX(0.05).setOffsetY(0.62).setAlpha(160).setSizeFactor(0.05);
        // Text marks stack downward from Y offset 0.69 in steps of 0.038, each one reading the
        // previous mark's offset, so CAF, coordinates, POS name, POS code and timestamp land at
        // 0.69, 0.728, 0.766, 0.804 and 0.842; the marks have to be built in this order for that
        // chain to work.
        cafNumberMark = new PaintConfig(cafNumber)
                .setOffsetX(0.05).setOffsetY(0.69).setColor(Color.parseColor(TEXT_COLOR))
                .setFlags(font).setAlpha(Color.parseColor(BACKGROUND_COLOR)).setSize(178).setScale(scale);
        // Coordinates are rounded to three decimals for display, while the EXIF copy below goes
        // through convert instead.
        customerLocationMark = new PaintConfig(AppUtils.formatThreeDecimals(location.getLatitude()) + ", " + AppUtils.formatThreeDecimals(location.getLongitude()))
                .setOffsetX(0.05).setOffsetY(cafNumberMark.getOffset().getY() + 0.038).setColor(Color.parseColor(TEXT_COLOR))
                .setFlags(font).setAlpha(Color.parseColor(BACKGROUND_COLOR)).setSize(178).setScale(scale);
        posNameMark = new PaintConfig(posName)
                .setOffsetX(0.05).setOffsetY(customerLocationMark.getOffset().getY() + 0.038).setColor(Color.parseColor(TEXT_COLOR))
                .setFlags(font).setAlpha(Color.parseColor(BACKGROUND_COLOR)).setSize(178).setScale(scale);
        posCodeMark = new PaintConfig(posCode)
                .setOffsetX(0.05).setOffsetY(posNameMark.getOffset().getY() + 0.038).setColor(Color.parseColor(TEXT_COLOR))
                .setFlags(font).setAlpha(Color.parseColor(BACKGROUND_COLOR)).setSize(178).setScale(scale);
        timeStampMark = new PaintConfig(AppUtils.getCurrentDateTimeFormatted())
                .setOffsetX(0.05).setOffsetY(posCodeMark.getOffset().getY() + 0.038).setColor(Color.parseColor(TEXT_COLOR))
                .setFlags(font).setAlpha(Color.parseColor(BACKGROUND_COLOR)).setSize(178).setScale(scale);
        // Any exception while filling the map is swallowed and leaves only the entries put before
        // it; the bitmap is still built and saved.
        try {
            exifInterfaceData.clear();
            exifInterfaceData.put("DateTime", timeStampMark.getName());
            exifInterfaceData.put("ImageDescription", posCodeMark.getName());
            exifInterfaceData.put("CameraOwnerName", posNameMark.getName());
            exifInterfaceData.put("GPSLatitude", convert(location.getLatitude()));
            exifInterfaceData.put("GPSLongitude", convert(location.getLongitude()));
            exifInterfaceData.put("ImageUniqueID", id);
            exifInterfaceData.put("BodySerialNumber", cafNumberMark.getName());
            // padding was set by addWhiteBorder at the top of this method, so this records the
            // margin width of this image.
            exifInterfaceData.put("RowsPerStrip", padding);

        } catch (Exception ignored) {
        }
        // Marks go into the list from timestamp up to CAF number, the reverse of their order on
        // the image.
        if (timeStampMark != null) {
            watermarkTexts.add(timeStampMark);
        }
        if (posCodeMark != null) {
            watermarkTexts.add(posCodeMark);
        }
        if (posNameMark != null) {
            watermarkTexts.add(posNameMark);
        }
        if (customerLocationMark != null) {
            watermarkTexts.add(customerLocationMark);
        }
        if (cafNumberMark != null) {
            watermarkTexts.add(cafNumberMark);
        }

        // Passes the bordered bitmap, the accumulated text marks and the logo layer to
        // ImageEditBuilder and returns its getResult value.
        return ImageEditBuilder.of(MyApplication.getInstance().getActivity().getApplicationContext(), bitmapWithBorder)
                .withItems(watermarkTexts).withOverlay(airtelLogoImage).build().getResult();
    }

    private Bitmap addWhiteBorder(Bitmap original) {
        // Add white padding on both sides
        padding = original.getHeight() * IMAGE_PADDING;

        Bitmap bitmapWithBorder = Bitmap.createBitmap(
                (int) (original.getWidth() + padding * 2),
                original.getHeight(),
                original.getConfig());

        Canvas canvas = new Canvas(bitmapWithBorder);
        // The whole canvas is painted white first, so the margins stay white once the original is
        // drawn over the middle.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(original, padding, 0, null);

        return bitmapWithBorder;
    }

    /**
     * Formats a coordinate as degrees/1,minutes/1,thousandths-of-a-second/1000 rationals from its
     * absolute value, truncating at each step; for example -12.5 gives 12/1,30/1,0/1000, so the
     * sign is not kept in the string.
     */
    public static synchronized final String convert(double latitude) {
        StringBuilder builder = new StringBuilder(20);
        double value = Math.abs(latitude);
        int degrees = (int) value;
        value *= 60;
        value -= (degrees * 60);
        int minutes = (int) value;
        value *= 60;
        value -= (minutes * 60);
        int seconds = (int) (value * 1000);
        builder.setLength(0);
        builder.append(degrees).append("/1,");
        builder.append(minutes).append("/1,");
        builder.append(seconds).append("/1000");
        return builder.toString();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // All three text values must be non-blank, or the task returns false without touching the
        // file.
        if (StringUtils2.isNotBlankString(posName)
                && StringUtils2.isNotBlankString(cafNumber)
                && StringUtils2.isNotBlankString(posCode)) {
            Bitmap bitmap;
            // An in-memory bitmap takes priority. The file need not exist, but the result still
            // overwrites imageFile, and location must be non-null because addWaterMark reads it.
            if (this.bitmap != null) {
                bitmap = AppUtils.scaleBitmapToTarget(this.bitmap);
                return AppUtils.saveBitmapToFile(addWaterMark(bitmap), imageFile, exifInterfaceData);
            }

            if (!imageFile.exists()) {
                return false;
            }
            // Coordinates of exactly 0 count as missing here, so a file-based photo at latitude or
            // longitude 0 is not watermarked and the task returns false.
            if (location != null && location.getLatitude() != 0
                    && location.getLongitude() != 0
                    && location.getLatitude() != 0
                    && location.getLongitude() != 0) {
                // decodeFile yields null for an unreadable file; addWaterMark then returns null,
                // and that null is passed to saveBitmapToFile.
                bitmap = AppUtils.scaleBitmapToTarget(BitmapFactory.decodeFile(imageFile.getPath(), AppUtils.createBitmapOptions()));
                return AppUtils.saveBitmapToFile(addWaterMark(bitmap), imageFile, exifInterfaceData);
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Handler() binds to the looper of the thread running onPostExecute, which for AsyncTask
        // is the main thread, so the listener is called there 500 ms after the task ends; with a
        // null listener the result is dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish(result);
                }
            }
        }, 500);
    }

    /**
     * Divides by the density relative to 160 dpi; for example, 26 px at 320 dpi gives 26 / 2 = 13.
     */
    public float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }

    /**
     * Receives the task's outcome: onFinish gets false when a text value is blank, when there is
     * no bitmap and no file, or when coordinates are null or zero on the file path; otherwise it
     * gets the save result.
     */
    public interface AddWaterMarkListener {
        void onFinish(boolean isSuccess);
    }
}
