/*
 * Static shortcuts over the application's Resources, taken from APBLibApp.context when the class
 * is first loaded. They look up strings, plurals, dimensions, colors and drawables by id or by
 * name, and stack drawables into a LayerDrawable. Name lookups go through toResId, which turns a
 * name into an id that the id-based methods then load.
 */
package com.zalmevex.apblib.util;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.zalmevex.apblib.APBLibApp;

public class Resource {

    static String fontPath = "fonts/[[d]].ttf";

    /**
     * count selects the quantity form and formatArgs fill its placeholders. The count appears in
     * the text only if it is also passed among formatArgs.
     */
    public static String toPluralString(int id, int count, Object... formatArgs) {

        return resources.getQuantityString(id, count, formatArgs);
    }

    /**
     * Static initializers run in source order when the class loads, so APBLibApp.context must
     * already be non-null at that point. The Resources captured then are reused by every call.
     */
    static Resources resources = APBLibApp.context.getResources();

    static final String PACKAGE_NAME = APBLibApp.context.getPackageName();

    /**
     * A null or empty name gives null without a lookup.
     */
    public static Drawable toDrawable(String input) {

        if (TextUtils.isEmpty(input)) {

            return null;
        }

        return toDrawable(toDrawableResId(input));
    }

    public static int toDrawableResId(String input) {

        return toResId(input, "drawable");
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in the app's package.
     * Empty input also gives 0.
     */
    public static int toResId(String input, String type) {

        if (TextUtils.isEmpty(input)) {

            return 0;
        }

        return resources.getIdentifier(input, type, APBLibApp.context.getPackageName());
    }

    public static Drawable toDrawable(int id) {

        return ResourcesCompat.getDrawable(resources,id,APBLibApp.context.getTheme());
    }

    /**
     * Returns a float pixel value scaled for the screen. getPixelSizeForDimen instead returns an
     * int, at least 1 for any non-zero dimension.
     */
    public static float toDimen(int id) {

        return (resources.getDimension(id));
    }


    public static int getPixelSizeForDimen(int id) {

        return resources.getDimensionPixelSize(id);
    }

    public static int toColor(int id) {

        return resources.getColor(id);
    }

    public static Spanned toHtmlSpan(int id) {

        return Html.fromHtml(resources.getString(id));
    }


    public static String toString(int id) {

        return resources.getString(id);
    }


    public static String toString(int id, Object... formatArgs) {

        return resources.getString(id, formatArgs);
    }

    public static String toStringFormat(int id, Object... formatArgs) {

        return resources.getString(id, formatArgs);
    }

    /**
     * Joins the strings with no separator, so ids for "Hi" and "there" give "Hithere". A call with
     * a single int picks toString(int) rather than this form.
     */
    public static String toString(int... id) {

        StringBuilder input = new StringBuilder();

        for (int i = 0; i < id.length; i++) {

            input.append(toString(id[i]));
        }

        return input.toString();
    }

    public static String[] toStringArray(int id) {

        return resources.getStringArray(id);
    }

    public static int toInt(int id) {

        return resources.getInteger(id);
    }

    public static int[] toIntArray(int id) {

        return resources.getIntArray(id);
    }


    /**
     * The caller should recycle the returned TypedArray once it has been read.
     */
    public static TypedArray getStyle(int res, int[] countAtr) {

        return APBLibApp.context.obtainStyledAttributes(res, countAtr);
    }

    public static LayerDrawable layer(Drawable... drawable) {

        return new LayerDrawable(drawable);
    }

    /**
     * The passed drawable sits at index 0 and is drawn at the bottom, with the resource drawable
     * drawn over it.
     */
    public static LayerDrawable layer(int id, Drawable drawable) {

        return layer(new Drawable[]{drawable, toDrawable(id)});
    }

    /**
     * Loads the ids in the given order, so the first id becomes the bottom layer.
     */
    public static LayerDrawable layer(int... id) {

        Drawable[] drawable = new Drawable[id.length];

        for (int i = 0; i < id.length; i++) {

            drawable[i] = toDrawable(id[i]);
        }

        return layer(drawable);
    }
}
