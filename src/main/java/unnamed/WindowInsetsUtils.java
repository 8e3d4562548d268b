/*
 * Static helper that reports whether the given window insets were consumed.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsUtils {
    public static boolean isConsumed(WindowInsets windowInsets) {
        return windowInsets.isConsumed();
    }
}
