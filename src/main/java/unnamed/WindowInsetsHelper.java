/*
 * Static pass-through to WindowInsets.getMandatorySystemGestureInsets, available from Android API
 * 29.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static Insets getMandatorySystemGestureInsets(WindowInsets insets) {
        return insets.getMandatorySystemGestureInsets();
    }
}
