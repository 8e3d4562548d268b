package com.zalmevex.agile.imagesyncmodule.imageProcessor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Stamps the filled-in watermark view of WaterMarkController2 onto a photo, over its bottom edge,
 * through the shared com.cyvobex.utility.watermark.WaterMark. The context is the one the view was
 * inflated with.
 */
class WaterMark {

    private final Context context;

    WaterMark(Context context) {
        this.context = context;
    }

    /** A copy of the photo with the view drawn on it; null for a null photo. */
    Bitmap getImageWaterMarkFromView(Bitmap source, View watermarkView) {
        return new com.cyvobex.utility.watermark.WaterMark(false).getImageWaterMarkFromView(source, watermarkView);
    }
}
