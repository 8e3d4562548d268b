/*
 * Stamps a photo with a logo and a column of text lines (date, POS name, POS code, coordinates,
 * CAF number) and returns the edited bitmap. Each watermark call rebuilds every mark from the
 * WaterMarkUtil it receives. Each text's vertical offset is chained to the mark above it, so which
 * optional lines appear decides where later ones sit. The marks live in instance fields reused
 * across calls, so the method resets them first. Finally the texts and logo go to
 * ImageEditBuilder, which produces the result.
 */
package com.cyvobex.utility.watermark;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.cyvobex.utility.R;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageEditBuilder;
import unnamed.ImageLayer;
import unnamed.PaintConfig;

public final class WaterMarkController implements WaterMarkInterface {

    /**
     * An #AARRGGBB string: white with alpha 0x99, parsed on each use and passed to setAlpha of
     * every text mark.
     */
    private final String BACKGROUND_COLOR = "#99FFFFFF";
    private final String TEXT_COLOR = "#000000";
    /**
     * Holds the text marks collected during the current call; it is replaced with a new list at
     * the start of each call.
     */
    private List<PaintConfig> watermarkTexts = new ArrayList<>();

    private ImageLayer airtelLogoImage;
    private PaintConfig timeStampMark;
    private PaintConfig posNameMark;
    private PaintConfig customerLocationMark;
    private PaintConfig cafNumberMark;
    private PaintConfig lapuNumberMark;
    private PaintConfig posCodeMark;

    @Override
    public Bitmap watermark(Bitmap bitmap, WaterMarkUtil waterMarkUtil){
        // A null bitmap returns null before any mark is built or waterMarkUtil is read.
        if (bitmap == null)
            return null;

        // The optional marks must be cleared here, or values left from a previous call could be
        // reused when the current data lacks a POS code, location or CAF number.
        this.watermarkTexts = new ArrayList<>();
        this.posCodeMark = null;
        this.customerLocationMark = null;
        this.cafNumberMark = null;

        // Scale derived from the image height (integer division)
        double textScale = bitmap.getHeight() / 85;

        // The logo sits at x 0.05, y 0.62, just above the timestamp at y 0.69, with a fixed size
        // and scale that do not depend on the image height.
        this.airtelLogoImage = new ImageLayer(waterMarkUtil.getContext(), R.drawable.airlogo)
                .setOffsetX(0.05).setOffsetY(0.62).setSize(160).setScale(.05);
        this.timeStampMark = new PaintConfig(waterMarkUtil.getWaterMarkDate())
                .setOffsetX(0.05)
                .setOffsetY(0.69)
                .setColor(Color.parseColor(TEXT_COLOR))
                .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                .setSize(178)
                .setScale(textScale);

        // Each following mark is placed just below the previous one
        if ((this.posNameMark = new PaintConfig(waterMarkUtil.getPosName())
                .setOffsetX(0.05)
                .setOffsetY(this.timeStampMark.getOffset().getY() + 0.038)
                .setColor(Color.parseColor(TEXT_COLOR))
                .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                .setSize(160)
                .setScale(textScale)) != null && waterMarkUtil.getPosCode() != null) {
            // Added only when a POS code exists. If getOffset reports the offset that was set, the
            // stacking runs 0.69 for the timestamp, 0.728 for the POS name and 0.766 for the POS
            // code.
            this.posCodeMark = new PaintConfig(waterMarkUtil.getPosCode())
                    .setOffsetX(0.05)
                    .setOffsetY(this.posNameMark.getOffset().getY() + 0.038)
                    .setColor(Color.parseColor(TEXT_COLOR))
                    .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                    .setSize(160)
                    .setScale(textScale);
        }

        // Coordinates are added only when the POS code mark exists, so a missing POS code also
        // drops the location line even if a location is known.
        if (this.posCodeMark != null && waterMarkUtil.getLocation() != null){
            // The text is latitude and longitude, each passed through roundTo3Decimal and joined
            // with a comma and a space. It sits 0.038 below the POS code, at about 0.804 in the
            // earlier example.
            customerLocationMark = new PaintConfig(
                    (waterMarkUtil.getLocation() != null ? UtilExtsKt.roundTo3Decimal(waterMarkUtil.getLocation().getLatitude()) : null)
                            + ", " +
                            (waterMarkUtil.getLocation() != null ? UtilExtsKt.roundTo3Decimal(waterMarkUtil.getLocation().getLongitude()) : null))
                    .setOffsetX(0.05)
                    .setOffsetY(posCodeMark.getOffset().getY() + 0.038)
                    .setColor(Color.parseColor(TEXT_COLOR))
                    .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                    .setSize(160)
                    .setScale(textScale);
        }
        // A null or empty CAF number adds no mark; otherwise it sits under the location mark if
        // built, else under the POS code mark, or under the POS name mark if there is none.
        if (waterMarkUtil.getCafNumber() != null && !waterMarkUtil.getCafNumber().isEmpty()){
            if (customerLocationMark != null){
                cafNumberMark = new PaintConfig(waterMarkUtil.getCafNumber())
                        .setOffsetX(0.05)
                        .setOffsetY(customerLocationMark.getOffset().getY() + 0.038)
                        .setColor(Color.parseColor(TEXT_COLOR))
                        .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                        .setSize(160)
                        .setScale(textScale);
            }else {
                cafNumberMark = new PaintConfig(waterMarkUtil.getCafNumber())
                        .setOffsetX(0.05)
                        .setOffsetY((posCodeMark != null ? posCodeMark : posNameMark).getOffset().getY() + 0.038)
                        .setColor(Color.parseColor(TEXT_COLOR))
                        .setAlpha(Color.parseColor(BACKGROUND_COLOR))
                        .setSize(160)
                        .setScale(textScale);
            }
        }

        // Marks enter the list in the order timestamp, POS code, POS name, location, CAF. Where
        // each one lands comes from its own offset, not from its place in the list.
        try {
            if (this.timeStampMark != null) this.watermarkTexts.add(this.timeStampMark);
            if (this.posCodeMark != null) this.watermarkTexts.add(this.posCodeMark);
            if (this.posNameMark != null) this.watermarkTexts.add(this.posNameMark);
            if (this.customerLocationMark != null) this.watermarkTexts.add(this.customerLocationMark);
            if (this.cafNumberMark != null) this.watermarkTexts.add(this.cafNumberMark);
        }catch (Exception e){

        }

        // Text marks go in as items and the logo as a separate overlay; getResult() gives the
        // returned bitmap.
        return ImageEditBuilder.of(waterMarkUtil.getContext(), bitmap)
                .withItems(this.watermarkTexts)
                .withOverlay(this.airtelLogoImage)
                .build()
                .getResult();
    }
}
