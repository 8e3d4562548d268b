/*
 * Draws text lines and a logo onto a bitmap by building layer configurations from the watermark
 * data and handing them to an image-edit builder. Lines are stacked downward, and each optional
 * line takes its vertical offset from the line above plus 0.038, so the chain decides which lines
 * appear and where. The configurations are held in instance fields and collected into one list
 * before rendering.
 */
package com.zalmevex.agile.imagesyncmodule.imageProcessor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.zalmevex.agile.imagesyncmodule.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageEditBuilder;
import unnamed.ImageLayer;
import unnamed.PaintConfig;
import unnamed.ValidationHelper;

public class WaterMarkController implements WaterMarker {

    /**
     * Parsed as an ARGB int and passed to setAlpha on every text line.
     */
    private static final String BACKGROUND_COLOR = "#99FFFFFF";
    private static final String TEXT_COLOR = "#000000";

    /**
     * Each created line is appended here, and the whole list is handed to the builder.
     */
    List<PaintConfig> watermarkTexts = new ArrayList<>();

    PaintConfig customerLocationMark = null;
    PaintConfig cafNumberMark = null;
    ImageLayer airtelLogoImage = null;
    PaintConfig timeStampMark = null;
    PaintConfig lapuNumberMark = null;
    PaintConfig posNameMark = null;
    PaintConfig posCodeMark = null;

    /**
     * Floors to exactly three decimals, rounding toward negative infinity: 12.34567 gives
     * "12.345", -12.34567 gives "-12.346", and 5.0 gives "5.000".
     */
    private String round(double value) {

        DecimalFormat df = new DecimalFormat("0.000");
        df.setRoundingMode(RoundingMode.FLOOR);

       return df.format(value);

    }

    public WaterMarkController() {

        // Base text size in pixels; watermark turns it into a density-scaled value before use.
        textSizeFactor = 26;
    }

    private final float textSizeFactor;

    @Override
    public Bitmap watermark(Bitmap originalImage, ImageUtilWaterMarkV2 data) {

        // A null image returns null before any data or field is touched.
        if (originalImage == null)
            return null;

        // At 480 dpi this is 26 / (480 / 160), about 8.67; at 160 dpi it stays 26.
        double textSize = convertPixelsToDp(textSizeFactor, data.context);

        // Logo overlay near the left edge, placed just above the text block at 0.62.
        airtelLogoImage = new ImageLayer(data.context, R.drawable.airlogo)
                .setOffsetX(0.05d)
                .setOffsetY(0.62d).setSize(178)
                .setScale(0.05d);


        // The timestamp anchors the text block at 0.69; when every line is present, the later
        // lines sit at 0.728, 0.766, 0.804 and 0.842.
        timeStampMark = new PaintConfig(data.getWaterMarkDate())
                .setOffsetX(0.05d)
                .setOffsetY(0.69d)
                .setColor(Color.parseColor(TEXT_COLOR))
                .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                .setSize(178)
                .setScale(textSize);

        posNameMark = new PaintConfig(data.posName)
                .setOffsetX(0.05d)
                .setOffsetY(timeStampMark.getOffset().getY() + 0.038d)
                .setColor(Color.parseColor(TEXT_COLOR))
                .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                .setSize(160)
                .setScale(textSize);

        // The code line is built only when posCode is supplied, and it is in turn the precondition
        // for the location line.
        if (posNameMark != null && data.posCode != null)

            posCodeMark = new PaintConfig(data.posCode)
                    .setOffsetX(0.05d)
                    .setOffsetY(posNameMark.getOffset().getY() + 0.038d)
                    .setColor(Color.parseColor(TEXT_COLOR))
                    .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                    .setSize(160)
                    .setScale(textSize);

        // Coordinates are shown as floored three-decimal latitude and longitude, separated by a
        // comma.
        if (posCodeMark != null && data.location != null) {

            customerLocationMark = new PaintConfig(round(data.location.getLatitude()) + ", " + round(data.location.getLongitude()))
                    .setOffsetX(0.05d)
                    .setOffsetY(posCodeMark.getOffset().getY() + 0.038d)
                    .setColor(Color.parseColor(TEXT_COLOR))
                    .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                    .setSize(160)
                    .setScale(textSize);
        }

        // The reference number is drawn only when it is not blank; without a location line it
        // moves up into that slot, at the posCode offset plus 0.038.
        if (ValidationHelper.isNotBlank(data.cafno)) {

            if (customerLocationMark != null)

                cafNumberMark = new PaintConfig(data.cafno)
                        .setOffsetX(0.05d)
                        .setOffsetY(customerLocationMark.getOffset().getY() + 0.038d)
                        .setColor(Color.parseColor(TEXT_COLOR))
                        .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                        .setSize(160)
                        .setScale(textSize);

            else

                cafNumberMark = new PaintConfig(data.cafno)
                        .setOffsetX(0.05d)
                        .setOffsetY(posCodeMark.getOffset().getY() + 0.038d)
                        .setColor(Color.parseColor(TEXT_COLOR))
                        .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                        .setSize(160)
                        .setScale(textSize);
        }

        // List order is timestamp, code, name, location, reference, while the vertical placement
        // was already fixed by the offsets above.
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
        } catch (Exception e) {
        }


        // The builder receives the text list and the logo overlay, and its result is the returned
        // bitmap.
        return ImageEditBuilder.of(data.context, originalImage)
                .withItems(watermarkTexts)
                .withOverlay(airtelLogoImage).build()
                .getResult();
    }

    /**
     * Divides by the density ratio densityDpi / 160, so px shrinks on denser screens; float
     * division keeps fractional ratios such as 1.5 at 240 dpi.
     */
    public float convertPixelsToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

}
