package unnamed;

import android.content.res.Resources;

/**
 * Sizes for the chart classes: converts dp to pixels with the screen's density.
 */
public final class ChartUtils {
    private ChartUtils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
