package com.garnerex.retailer.core.customview.base;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces loaded from the app's assets, each loaded once. A font that can't be loaded gives
 * null, which leaves the view's own typeface.
 */
public final class FontCache {

    private static final HashMap<String, Typeface> CACHE = new HashMap<>();

    private FontCache() {
    }

    public static synchronized Typeface get(String fontName, Context context) {
        if (CACHE.containsKey(fontName)) {
            return CACHE.get(fontName);
        }
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
        } catch (Exception e) {
            typeface = null;
        }
        CACHE.put(fontName, typeface);
        return typeface;
    }
}
