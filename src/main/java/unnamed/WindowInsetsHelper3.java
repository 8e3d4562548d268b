/*
 * Returns the stable left inset by calling getStableInsetLeft directly.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsHelper3 {
    public static int getStableLeftInset(WindowInsets windowInsets) {
        return windowInsets.getStableInsetLeft();
    }
}
