/*
 * Decodes an image file into a Bitmap shrunk by a power of two that keeps it at or above a
 * requested size. A bounds-only pass reads the dimensions and a second pass decodes the pixels.
 */
package com.cyvobex.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import kotlin.Pair;

import unnamed.PairFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUtility {

    /**
     * Doubles the factor while both halved sides, divided by it, still reach the request. For
     * 4000x3000 against 1000x1000 the halves are 2000 and 1500: factor 1 passes and becomes 2,
     * then 1000 and 750 fail, giving 2.
     */
    private final int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        Pair pair = PairFactory.of(options.outHeight, options.outWidth);
        int halfHeight;
        int height = ((Number)pair.getFirst()).intValue();
        int width = ((Number)pair.getSecond()).intValue();
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            halfHeight = height / 2;
            for (int halfWidth = width / 2; halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth; inSampleSize *= 2) {
            }
        }

        return inSampleSize;
    }

    public final Bitmap decodeSampledBitmapFromResource(Uri uri, int reqWidth, int reqHeight) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(),options);
        options.inSampleSize = this.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(),options);
        // A failed decode returns null, which this check turns into an exception.
        Intrinsics.checkNotNullExpressionValue(bitmap, "Options().run {\n        …uri.path, this)\n        }");
        return bitmap;

    }

}
