/*
 * Static pass-through returning the WindowInsets with its stable insets consumed.
 */
package unnamed;

import android.view.WindowInsets;

public final class InsetsHelper2 {
    public static WindowInsets consumeStableInsets(WindowInsets insets) {
        return insets.consumeStableInsets();
    }
}
