/*
 * Static helpers for material-dialogs styling and input. They resolve theme attributes (colors,
 * color state lists, booleans, dimensions, drawables, gravity, strings) from the context's theme,
 * derive tinted colors, and show or hide the soft keyboard for a dialog's input field. Each
 * attribute lookup obtains a one-entry TypedArray and recycles it in a finally block, so the array
 * is released even when the read throws.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

public class DialogUtils3 {
    /**
     * Keeps RGB and scales the existing alpha with rounding; an opaque color (alpha 255) with 0.4
     * gets alpha round(102.0) = 102.
     */
    public static int withAlpha(int color, float alpha) {
        return Color.argb(Math.round(alpha * Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Disabled views get the color at 40% of its alpha, and every other state gets the color
     * itself. A color of 0 is replaced by the theme's textColorPrimary, so fully transparent black
     * is never used as the base.
     */
    public static ColorStateList createColorStateList(Context context, int color) {
        int theDefault = resolveColor(context, android.R.attr.textColorPrimary);
        if (color == 0) {
            color = theDefault;
        }
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, new int[0]}, new int[]{withAlpha(color, 0.4f), color});
    }

    /**
     * Returns black when isLightColor is true for the theme's primary text color and white
     * otherwise, both at 30% alpha; black gets alpha round(76.5) = 77.
     */
    public static int getContrastColor(Context context) {
        int themeTextColorPrimary = resolveColor(context, android.R.attr.textColorPrimary);
        return withAlpha(isLightColor(themeTextColorPrimary) ? Color.BLACK : Color.WHITE, 0.3f);
    }

    /**
     * Casts to MaterialDialog, so any other DialogInterface throws ClassCastException. Returns
     * early without an input field or input method service, and skips a null window token.
     */
    public static void hideKeyboard(DialogInterface dialogInterface, MaterialDialog.Builder builder) {
        MaterialDialog dialog = (MaterialDialog) dialogInterface;
        if (dialog.getInputEditText() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        final View v = dialog.getCurrentFocus();
        // Uses the focused view's token, else dialog.getView()'s when nothing has focus.
        IBinder windowToken = v != null ? v.getWindowToken() : dialog.getView().getWindowToken();
        if (windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * A null or empty array gives false. Elements must be non-null, since equals is called on each
     * one.
     */
    public static <T> boolean contains(T search, T[] items) {
        if (items != null && items.length != 0) {
            T[] array = items;
            int length = items.length;

            for (int index = 0; index < length; ++index) {
                T item = array[index];
                if (item.equals(search)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Returns true when the luma-weighted darkness is at least 0.5. Pure black gives 1.0 (true),
     * pure white gives 0.0 (false), and gray 128 gives 1 − 128/255 ≈ 0.498 (false).
     */
    public static boolean isLightColor(int rgb) {
        double darkness = 1.0D - (0.299D * (double) Color.red(rgb) + 0.587D * (double) Color.green(rgb) + 0.114D * (double) Color.blue(rgb)) / 255.0D;
        return darkness >= 0.5D;
    }

    public static boolean resolveBooleanDefault(Context context, int attr) {
        return resolveBoolean(context, attr, false);
    }

    /**
     * Yields 0 when the theme does not define the attribute, which createColorStateList then
     * treats as unset.
     */
    public static int resolveColor(Context context, int attr) {
        return resolveColorOr(context, attr, 0);
    }

    /**
     * Returns defaultValue when the attribute is undefined or getColorStateList yields null.
     */
    public static ColorStateList resolveColorStateList(Context context, int attr, ColorStateList defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});

        try {
            TypedValue typedValue = a.peekValue(0);
            if (typedValue == null) {
                return defaultValue;
            } else {
                ColorStateList result;
                // Plain color values (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT) get a state list built from them
                if (typedValue.type >= 28 && typedValue.type <= 31) {
                    result = createColorStateList(context, typedValue.data);
                } else {
                    result = a.getColorStateList(0);
                    if (result == null) {
                        return defaultValue;
                    }
                }

                return result;
            }
        } finally {
            a.recycle();
        }
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});

        boolean result;
        try {
            result = a.getBoolean(0, defaultValue);
        } finally {
            a.recycle();
        }

        return result;
    }

    public static int resolveColorOr(Context context, int attr, int defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});

        int result;
        try {
            result = a.getColor(0, defaultValue);
        } finally {
            a.recycle();
        }

        return result;
    }

    /**
     * Gives -1 when the theme does not define the attribute.
     */
    public static int resolveDimensionPixelSize(Context context, int attr) {
        return resolveDimensionPixelSizeOr(context, attr, -1);
    }

    private static int resolveDimensionPixelSizeOr(Context context, int attr, int defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});

        int result;
        try {
            result = a.getDimensionPixelSize(0, defaultValue);
        } finally {
            a.recycle();
        }

        return result;
    }

    public static Drawable resolveDrawable(Context context, int attr) {
        return resolveDrawableOr(context, attr, null);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    private static Drawable resolveDrawableOr(Context context, int attr, Drawable defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});

        try {
            Drawable d = a.getDrawable(0);
            Drawable result = d != null ? d : defaultValue;
            return result;
        } finally {
            a.recycle();
        }
    }

    /**
     * Index 1 means center, 2 means end, and anything else means start. The default gravity is
     * converted to its index first, so an undefined attribute returns it unchanged.
     */
    public static GravityEnum resolveGravity(Context context, int attr, GravityEnum defaultGravity) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});

        try {
            int index = a.getInt(0, toGravityIndex(defaultGravity));
            switch (index) {
                case 1:
                    return GravityEnum.CENTER;
                case 2:
                    return GravityEnum.END;
                default:
                    return GravityEnum.START;
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Posts the work to the input field, so focus and the keyboard request run on a later pass of
     * its message queue rather than immediately.
     */
    public static void showKeyboard(final DialogInterface dialogInterface, final MaterialDialog.Builder builder) {
        final MaterialDialog dialog = (MaterialDialog) dialogInterface;
        if (dialog.getInputEditText() == null) {
            return;
        }
        dialog.getInputEditText().post(new Runnable() {
            @Override
            public void run() {
                dialog.getInputEditText().requestFocus();
                InputMethodManager imm = (InputMethodManager) builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null) return;
                imm.showSoftInput(dialog.getInputEditText(), InputMethodManager.SHOW_IMPLICIT);

            }
        });
    }

    private static int toGravityIndex(GravityEnum gravityEnum) {
        switch (gravityEnum) {
            case CENTER:
                return 1;
            case END:
                return 2;
            default:
                return 0;
        }
    }

    public static int getColor(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }

    /**
     * Returns value.string cast to String. It is null when the attribute carries no string, and a
     * non-String CharSequence throws ClassCastException.
     */
    public static String resolveString(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return (String) value.string;
    }
}
