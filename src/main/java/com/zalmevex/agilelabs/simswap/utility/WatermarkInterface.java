/*
 * Contract for watermark renderers: each takes a source bitmap plus watermark data and returns the
 * watermarked bitmap.
 */
package com.zalmevex.agilelabs.simswap.utility;

import android.content.Context;
import android.graphics.Bitmap;

interface WatermarkInterface {
    Bitmap watermark(Context mContext, Bitmap sourceUri,
                            AddWaterMark addWaterMark);
}
