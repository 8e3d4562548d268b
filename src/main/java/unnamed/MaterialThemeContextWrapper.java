/*
 * Wraps a context in the theme overlay named by a view's materialThemeOverlay attribute, then
 * layers any theme the view sets itself on top. wrapWithOverlay reads the overlay id and returns
 * the input unchanged when there is none or it is already applied. Otherwise it builds a
 * ContextThemeWrapper and applies the view's own theme, if any, with force.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public class MaterialThemeContextWrapper {
    private static final int[] themeAttrs = {16842752, R.attr.theme};
    private static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    private static int readThemeOverlayId(Context context, AttributeSet attributes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributes, themeAttrs);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // The first attribute takes precedence over the second; a result of 0 means neither is
        // set.
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    private static int readMaterialOverlayId(Context context, AttributeSet attribute, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attribute, overlayAttrs, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public static Context wrapWithOverlay(Context themeContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int overlayId = readMaterialOverlayId(themeContext, attrs, defStyleAttr, defStyleRes);
        // A matching theme resource id means this context already carries the overlay, so it is
        // not wrapped twice.
        boolean alreadyOverlaid = (themeContext instanceof ContextThemeWrapper) && ((ContextThemeWrapper) themeContext).getThemeResId() == overlayId;
        if (overlayId == 0 || alreadyOverlaid) {
            return themeContext;
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(themeContext, overlayId);
        int readThemeOverlayId = readThemeOverlayId(themeContext, attrs);
        if (readThemeOverlayId != 0) {
            // Applied with force set to true, so the view's own theme overrides values from the
            // overlay.
            wrapper.getTheme().applyStyle(readThemeOverlayId, true);
        }
        return wrapper;
    }
}
