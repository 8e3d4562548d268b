/*
 * Resolves styled attribute values for views. Colours and drawables given as resource references
 * are loaded through AppCompatResources, with the TypedArray's own value as the fallback.
 * Theme-attribute dimensions are resolved against the context's theme. Text sizes are read from a
 * text appearance style, and the configured font scale is tested against fixed thresholds.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.content.res.AppCompatResources;

public class ThemeUtils {

    /**
     * The resource id is tried first. An inline colour, a resource id of 0 or a null load falls
     * through to typedArray.getColorStateList, which returns null when the attribute is unset.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same lookup order as getColorStateList, for a TintTypedArray.
     */
    public static ColorStateList getColorStateListCompat(Context context, TintTypedArray tintTypedArray, int index) {
        if (tintTypedArray.hasValue(index)) {
            int n = tintTypedArray.getResourceId(index, 0);
            if (n != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, n);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return tintTypedArray.getColorStateList(index);
    }

    private static int getComplexUnit(TypedValue typedValue) {
        if (Build.VERSION.SDK_INT >= 22) {
            return typedValue.getComplexUnit();
        }
        // Before API 22 the unit is taken from the low four bits of data, where TypedValue stores
        // it. The shift by 0 changes nothing.
        return (typedValue.data >> 0) & 15;
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is TypedValue.TYPE_ATTRIBUTE: data holds a theme attribute id, which is resolved
        // through the context theme. The temporary array is recycled before returning.
        if (typedArray.getValue(index, typedValue) && typedValue.type == 2) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, defaultValue);
            obtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }

    /**
     * Same order as getColorStateList: the AppCompat drawable by resource id, else the array's own
     * drawable.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    static int getIndexOrDefault(TypedArray typedArray, int index, int fallbackIndex) {
        // Returns an index, not a value: index when that attribute is set, otherwise
        // fallbackIndex.
        return typedArray.hasValue(index) ? index : fallbackIndex;
    }

    /**
     * Returns null when the attribute is unset or is not a resource reference, so callers must
     * check for null.
     */
    public static TextAppearance loadTextAppearance(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return new TextAppearance(context, resourceId);
            }
        }
        return null;
    }

    public static int getTextSizeFromStyle(Context context, int textAppearance, int defaultValue) {
        // Style 0 means no text appearance, so defaultValue is returned.
        if (textAppearance == 0) {
            return defaultValue;
        }
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(textAppearance, R.styleable.TextAppearance);
        TypedValue typedValue = new TypedValue();
        // The value is copied into typedValue, so the array can be recycled before it is used.
        boolean hasValue = obtainStyledAttributes.getValue(R.styleable.TextAppearance_android_textSize, typedValue);
        obtainStyledAttributes.recycle();
        if (!hasValue) {
            return defaultValue;
        }
        // dip values are scaled by the display density only
        if (getComplexUnit(typedValue) == 2) {
            // Unit 2 (sp) is multiplied by display density alone, ignoring fontScale. For example,
            // 14 at density 2.0 gives 28 px at any font scale.
            return Math.round(TypedValue.complexToFloat(typedValue.data) * context.getResources().getDisplayMetrics().density);
        }
        // Other units go through complexToDimensionPixelSize with the display metrics.
        return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
    }

    public static boolean isFontScaleExtraLarge(Context context) {
        // Both thresholds are inclusive, so 1.3 counts as large but not extra large, and 2.0
        // counts as both.
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }

    public static boolean isFontScaleLarge(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
