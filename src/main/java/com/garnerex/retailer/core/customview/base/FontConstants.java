/*
 * Asset-relative paths of the four font files that the custom views return from getFontName and
 * pass to FontCache.get; the private constructor leaves INSTANCE as the only instance.
 */
package com.garnerex.retailer.core.customview.base;

public final class FontConstants {

    public static final String TYPEFACE_BOLD = "fonts/tondo_corp_bd.ttf";
    public static final String TYPEFACE_SIGN = "fonts/tondo_corp_sign.ttf";
    public static final String TYPEFACE_LIGHT = "fonts/tondo_corp_lt.ttf";
    public static final String TYPEFACE_REGULAR = "fonts/tondo_corp_rg.ttf";
    public static final FontConstants INSTANCE = new FontConstants();

    private FontConstants() {
    }
}
