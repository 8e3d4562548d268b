/*
 * Reads the insets for the given type mask from a WindowInsets instance.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsHelper {
    public static Insets getInsetsCompat(WindowInsets insets, int type) {
        return insets.getInsets(type);
    }
}
