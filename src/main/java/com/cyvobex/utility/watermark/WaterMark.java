package com.cyvobex.utility.watermark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

/**
 * Stamps a filled-in watermark view onto a photo: the view is laid out as wide as the photo and
 * drawn over its bottom edge, on a copy of the photo.
 */
public final class WaterMark {
    private static final String TAG = "WaterMark";
    private final boolean debugEnabled;

    public WaterMark(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    /**
     * Returns a new bitmap holding the photo with the view drawn over its bottom part. A null
     * photo gives null; the source bitmap is not changed.
     */
    public Bitmap getImageWaterMarkFromView(Bitmap source, View watermarkView) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        watermarkView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        int markHeight = watermarkView.getMeasuredHeight();
        watermarkView.layout(0, 0, width, markHeight);

        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.save();
        canvas.translate(0, height - markHeight);
        watermarkView.draw(canvas);
        canvas.restore();
        if (debugEnabled) {
            Log.d(TAG, "photo " + width + "x" + height + ", watermark height " + markHeight);
        }
        return result;
    }
}
