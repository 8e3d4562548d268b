/*
 * Chart description settings with defaults: the text "Description Label", right alignment, and a
 * text size of 8 dp converted to pixels in the constructor. labelFont starts as null.
 */
package unnamed;

import android.graphics.Paint;

public class DescriptionLabel extends ChartStyle {
    private PointF2 labelFont;
    private String descriptionText = "Description Label";
    private Paint.Align alignment = Paint.Align.RIGHT;

    public DescriptionLabel() {
        this.textSize = ChartUtils.convertDpToPixel(8.0f);
    }

    public PointF2 getLabelFont() {
        return this.labelFont;
    }

    public String getDescriptionText() {
        return this.descriptionText;
    }

    public Paint.Align getAlignment() {
        return this.alignment;
    }
}
