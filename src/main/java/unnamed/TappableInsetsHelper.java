/*
 * Returns the tappable-element insets of the given WindowInsets, which needs API 29 or higher.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class TappableInsetsHelper {
    public static Insets getTappableInsets(WindowInsets insets) {
        return insets.getTappableElementInsets();
    }
}
