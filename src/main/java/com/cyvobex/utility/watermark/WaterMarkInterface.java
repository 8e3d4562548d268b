/*
 * Contract shared by both watermark controllers: it takes a bitmap plus its watermark data and
 * returns the marked bitmap.
 */
package com.cyvobex.utility.watermark;

import android.graphics.Bitmap;

public interface WaterMarkInterface {
    Bitmap watermark(Bitmap bitmap, WaterMarkUtil waterMarkUtil);
}
