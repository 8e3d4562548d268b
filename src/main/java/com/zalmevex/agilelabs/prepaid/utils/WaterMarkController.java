/*
 * Stamps a photo with a logo and five lines of text, and records related details in the caller's
 * EXIF map. watermark builds a logo layer plus text configs for the CAF number, a location rounded
 * by Utils.roundTo3Decimal, the agent name, lapuNumber and the current time, then hands them to
 * ImageEditBuilder and returns its result. It also clears and refills
 * addWaterMark.exifInterfaceData, so that map holds only the latest call's values. The text scale
 * comes from convertPixelsToDp applied to a fixed 26.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageEditBuilder;
import unnamed.ImageLayer;
import unnamed.PaintConfig;

class WaterMarkController implements WatermarkInterface {
    private static final String BACKGROUND_COLOR = "#99FFFFFF";
    private static final int TEXT_ALPHA = 200;
    private static final String TEXT_COLOR = "#000000";
    /**
     * Fixed at 26 and converted to a density-scaled value on each watermark call.
     */
    private final float textSizeFactor;
    private final int fontRes;

    WaterMarkController() {
        textSizeFactor = 26.0F;
        fontRes = R.font.nunito_semi_bold;
    }

    @Override
    public Bitmap watermark(Bitmap bitmap, AddWaterMark addWaterMark) {
        // The scale depends on screen density: on a 480 dpi screen, 26 becomes about 8.67.
        double textSizeDp = convertPixelsToDp(textSizeFactor, PrepaidModule.get().getContext());
        // The logo is placed at offsets 0.05 and 0.62, above the first text line at 0.67.
        ImageLayer imageLayer = new ImageLayer(PrepaidModule.get().getContext(), R.drawable.airlogo).setOffsetX(0.05).setOffsetY(0.62).setAlpha(TEXT_ALPHA).setSize(0.05);
        PaintConfig textWaterMarkCafNumber = new PaintConfig(addWaterMark.cafNumberString).setOffsetX(0.05).setOffsetY(0.67).setColor(Color.parseColor(TEXT_COLOR)).setAlpha(Color.parseColor(BACKGROUND_COLOR)).setSize(TEXT_ALPHA).setFlags(fontRes).setScale(textSizeDp);
        // Each following line sits 0.038 below the previous one's offset, giving 0.67, 0.708,
        // 0.746, 0.784 and 0.822 for the five lines.
        PaintConfig textWaterMarkLocation = new PaintConfig(Utils.roundTo3Decimal(addWaterMark.location.getLatitude()) + ", " + Utils.roundTo3Decimal(addWaterMark.location.getLongitude())).setOffsetX(0.05).setOffsetY(textWaterMarkCafNumber.getOffset().getY() + 0.038D).setColor(Color.parseColor(TEXT_COLOR)).setAlpha(Color.parseColor(BACKGROUND_COLOR)).setSize(TEXT_ALPHA).setFlags(fontRes).setScale(textSizeDp);
        PaintConfig textWaterMarkAgentName = new PaintConfig(addWaterMark.agentName).setOffsetX(0.05).setOffsetY(textWaterMarkLocation.getOffset().getY() + 0.038D).setColor(Color.parseColor(TEXT_COLOR)).setAlpha(Color.parseColor(BACKGROUND_COLOR)).setSize(TEXT_ALPHA).setFlags(fontRes).setScale(textSizeDp);
        PaintConfig textWaterMarkLapuNumber = new PaintConfig(addWaterMark.lapuNumber).setOffsetX(0.05).setOffsetY(textWaterMarkAgentName.getOffset().getY() + 0.038D).setColor(Color.parseColor(TEXT_COLOR)).setAlpha(Color.parseColor(BACKGROUND_COLOR)).setSize(TEXT_ALPHA).setFlags(fontRes).setScale(textSizeDp);
        // The time is formatted once, and the DateTime EXIF entry is read back from this config
        // through getName rather than formatted again.
        PaintConfig textWaterMarkCurrentDateTime = new PaintConfig(Utils.getDateFromMillis(System.currentTimeMillis(), "dd:MM:yyyy HH:mm:ss")).setOffsetX(0.05).setOffsetY(textWaterMarkLapuNumber.getOffset().getY() + 0.038D).setColor(Color.parseColor(TEXT_COLOR)).setAlpha(Color.parseColor(BACKGROUND_COLOR)).setSize(TEXT_ALPHA).setFlags(fontRes).setScale(textSizeDp);
        // Clearing first drops any entries left in the map from before, so only this call's keys
        // remain.
        addWaterMark.exifInterfaceData.clear();
        addWaterMark.exifInterfaceData.put("DateTime", textWaterMarkCurrentDateTime.getName());
        addWaterMark.exifInterfaceData.put("ImageDescription", textWaterMarkLapuNumber.getName());
        addWaterMark.exifInterfaceData.put("CameraOwnerName", textWaterMarkAgentName.getName());
        addWaterMark.exifInterfaceData.put("GPSLatitude", GPS.convert(addWaterMark.location.getLatitude()));
        addWaterMark.exifInterfaceData.put("GPSLongitude", GPS.convert(addWaterMark.location.getLongitude()));
        addWaterMark.exifInterfaceData.put("ImageUniqueID", addWaterMark.interactionIdString);
        addWaterMark.exifInterfaceData.put("BodySerialNumber", textWaterMarkCafNumber.getName());
        // The padding value is carried under the RowsPerStrip key.
        addWaterMark.exifInterfaceData.put("RowsPerStrip", addWaterMark.padding);
        // List order sets the order in which the text items reach the builder.
        List<PaintConfig> paintConfigs = new ArrayList<>();
        paintConfigs.add(textWaterMarkCafNumber);
        paintConfigs.add(textWaterMarkLocation);
        paintConfigs.add(textWaterMarkAgentName);
        paintConfigs.add(textWaterMarkLapuNumber);
        paintConfigs.add(textWaterMarkCurrentDateTime);
        return ImageEditBuilder.of(PrepaidModule.get().getContext(), bitmap).withItems(paintConfigs).withOverlay(imageLayer).build().getResult();
    }

    /**
     * Divides by the density scale, densityDpi over 160; e.g. 26 px at 320 dpi gives 13.
     */
    public float convertPixelsToDp(float px, Context context) {
        float dpi = context.getResources().getDisplayMetrics().densityDpi / 160.0F;
        return px / dpi;
    }
}
