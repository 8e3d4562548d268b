/*
 * Single-method contract that turns an image and watermark data into a watermarked bitmap.
 */
package com.zalmevex.agile.imagesyncmodule.imageProcessor;

import android.graphics.Bitmap;

interface WaterMarker {

    Bitmap watermark(Bitmap originalImage, ImageUtilWaterMarkV2 data);
}
