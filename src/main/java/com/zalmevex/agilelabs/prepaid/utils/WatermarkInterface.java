package com.zalmevex.agilelabs.prepaid.utils;

import android.graphics.Bitmap;

/**
 * One implementation per watermark template, picked through WatermarkHandler.get: stamps the
 * bitmap with the task's details and returns the stamped copy.
 */
interface WatermarkInterface {
    Bitmap watermark(Bitmap bitmap, AddWaterMark addWaterMark);
}
