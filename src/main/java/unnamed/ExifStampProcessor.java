/*
 * Stamps a bitmap with a logo and five text lines (serial number, coordinates, owner name,
 * description, current time) and writes matching EXIF values into the task. process builds one
 * ImageLayer and one PaintConfig per line, each line chained below the previous one, then rewrites
 * task.exifAttributes and hands the bitmap, the line list and the logo to ImageEditBuilder,
 * returning its result. ReverificationSession.application and task.location must be set before
 * process runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.zalmevex.agilelabs.prepaid.utils.GPS;

import java.util.ArrayList;
import java.util.List;

class ExifStampProcessor implements BitmapProcessor {
    /**
     * Base text size in dp, which process shrinks by screen density before using it as each line's
     * scale.
     */
    private final float textSizeDp = 26f;
    private final int fontResId = FontResources.nunito_semi_bold;

    @Override
    public Bitmap process(Bitmap bitmap, ImageValidationTask task) {
        double scale = toDensityScaled(textSizeDp, ReverificationSession.application);

        // The logo sits just above the first text line, at vertical offset 0.62 against the first
        // line's 0.67.
        ImageLayer imageLayer = new ImageLayer(ReverificationSession.application, ImageResources.airlogo)
                .setOffsetX(0.05)
                .setOffsetY(0.62)
                .setSize(200)
                .setScale(0.05);

        // Paint config for each overlay
        PaintConfig cameraOwnerPaint = new PaintConfig(task.bodySerialNumber)
                .setOffsetX(0.05).setOffsetY(0.67)
                .setColor(Color.parseColor("#000000"))
                .setAlpha(Color.parseColor("#99FFFFFF"))
                .setSize(200)
                .setFlags(fontResId).setScale(scale);

        // Each text line sits 0.038 below the previous one, so these must be built
        // in this order.
        PaintConfig gpsPaint = new PaintConfig(AppUtils4.formatThreeDecimals(task.location.getLatitude()) + ", " + AppUtils4.formatThreeDecimals(task.location.getLongitude()))
                .setOffsetX(0.05).setOffsetY(cameraOwnerPaint.getOffset().getY() + 0.038)
                .setColor(Color.parseColor("#000000"))
                .setAlpha(Color.parseColor("#99FFFFFF"))
                .setSize(200)
                .setFlags(fontResId).setScale(scale);

        // With the first line at 0.67 and a step of 0.038, the five lines land at 0.67, 0.708,
        // 0.746, 0.784 and 0.822.
        PaintConfig placePaint = new PaintConfig(task.cameraOwnerName)
                .setOffsetX(0.05).setOffsetY(gpsPaint.getOffset().getY() + 0.038)
                .setColor(Color.parseColor("#000000"))
                .setAlpha(Color.parseColor("#99FFFFFF"))
                .setSize(200)
                .setFlags(fontResId).setScale(scale);

        PaintConfig descriptionPaint = new PaintConfig(task.imageDescription)
                .setOffsetX(0.05).setOffsetY(placePaint.getOffset().getY() + 0.038)
                .setColor(Color.parseColor("#000000"))
                .setAlpha(Color.parseColor("#99FFFFFF"))
                .setSize(200)
                .setFlags(fontResId).setScale(scale);

        // The time comes from when process runs, not from the task, and the same string is stored
        // as the DateTime attribute.
        PaintConfig dateTimePaint = new PaintConfig(AppUtils4.formatTimestamp(System.currentTimeMillis(), "dd:MM:yyyy HH:mm:ss"))
                .setOffsetX(0.05).setOffsetY(descriptionPaint.getOffset().getY() + 0.038)
                .setColor(Color.parseColor("#000000"))
                .setAlpha(Color.parseColor("#99FFFFFF"))
                .setSize(200)
                .setFlags(fontResId).setScale(scale);

        // Clearing first leaves exactly these eight attributes in the map and drops any earlier
        // entries.
        task.exifAttributes.clear();
        task.exifAttributes.put("DateTime", dateTimePaint.getName());
        task.exifAttributes.put("ImageDescription", descriptionPaint.getName());
        task.exifAttributes.put("CameraOwnerName", placePaint.getName());
        // GPS.convert formats the coordinates for EXIF, while the drawn line uses the
        // three-decimal text instead.
        task.exifAttributes.put("GPSLatitude", GPS.convert(task.location.getLatitude()));
        task.exifAttributes.put("GPSLongitude", GPS.convert(task.location.getLongitude()));
        task.exifAttributes.put("ImageUniqueID", task.imageUniqueId);
        task.exifAttributes.put("BodySerialNumber", cameraOwnerPaint.getName());
        task.exifAttributes.put("RowsPerStrip", task.rowsPerStrip);

        // Lines are added top to bottom, in the same order as their vertical offsets.
        List<PaintConfig> configList = new ArrayList<>();

        configList.add(cameraOwnerPaint);
        configList.add(gpsPaint);
        configList.add(placePaint);
        configList.add(descriptionPaint);
        configList.add(dateTimePaint);

        ImageEditBuilder cameraEditBuilder =
                ImageEditBuilder.of(ReverificationSession.application, bitmap)
                        .withItems(configList)
                        .withOverlay(imageLayer);

        return cameraEditBuilder.build().getResult();
    }

    /**
     * Divides dp by the density factor densityDpi/160, so at 480 dpi 26 becomes 26/3, about 8.67,
     * and at 160 dpi it stays 26.
     */
    public float toDensityScaled(float dp, Context context) {
        return dp / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }
}
