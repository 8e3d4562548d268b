/*
 * Draws a span of text as bold, 14 dp black text on a rounded yellow background, for use inside
 * styled text. getSize reports the text width so the layout reserves room, and draw paints the
 * background rectangle and then the text over it, both measured with the same size and typeface.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import com.zalmevex.agilelabs.prepaid.R;

public class RoundedBackgroundSpan extends ReplacementSpan {
    /**
     * Pixel margin added around the measured text on all four sides of the background.
     */
    private int PADDING = 4;
    private static final int CORNER_RADIUS = 10;
    private int backgroundColor;
    private int textColor;
    private final Context context;

    public RoundedBackgroundSpan(Context context) {
        super();
        this.context = context;
        backgroundColor = context.getResources().getColor(R.color.yellowBg);
        textColor = context.getResources().getColor(R.color.black);
    }

    /**
     * Changes colour, size and typeface on the Paint it is given. With x = 10, top = 0, bottom =
     * 40 and text 50 px wide, the rectangle is (6, -4, 64, 44) with 10 px corners.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // Set up the paint
        paint.setColor(backgroundColor);
        // getSize measures with this same size and typeface, so the reserved width matches the
        // drawn one.
        paint.setTextSize(Utils.convertDpToPixel(14.0F, context));
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        // Draw the background (rounded rectangle)
        RectF rect = new RectF(
                x - PADDING,
                top - PADDING,
                x + measureText(paint, text, start, end) + PADDING,
                bottom + PADDING
        );
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);

        // Draw the text
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    /**
     * Measures on a copy so the caller's Paint is left unchanged. The padding is not added, so the
     * background extends 4 px past the reserved width on each side. fm is not touched, so the line
     * height stays the same.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Paint measurePaint = new Paint(paint);
        measurePaint.setTextSize(Utils.convertDpToPixel(14.0F, context));
        measurePaint.setTypeface(Typeface.DEFAULT_BOLD);
        return Math.round(measureText(measurePaint, text, start, end));
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}
