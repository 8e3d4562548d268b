/*
 * Returns a copy of a Typeface adjusted by the configuration's font weight adjustment, or null
 * when there is nothing to apply.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import androidx.core.math.MathUtils;

public class FontWeightHelper {
    public static Typeface applyWeightAdjustment(Configuration configuration, Typeface typeface) {
        int fontWeightAdjustment;
        // Applies only on API 31 and up, and only when the adjustment is neither Integer.MAX_VALUE
        // nor 0; callers must handle null. Weight 400 with +300 gives 700, and 900 with +300
        // clamps to 1000.
        if (Build.VERSION.SDK_INT >= 31 && (fontWeightAdjustment = configuration.fontWeightAdjustment) != Integer.MAX_VALUE && fontWeightAdjustment != 0) {
            return Typeface.create(typeface, MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
        }
        return null;
    }

    public static Typeface applyWeightAdjustmentFromContext(Context context, Typeface typeface) {
        return applyWeightAdjustment(context.getResources().getConfiguration(), typeface);
    }
}
