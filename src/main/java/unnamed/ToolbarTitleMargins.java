/*
 * Static helper that reads the bottom title margin from an android.widget.Toolbar.
 */
package unnamed;

import android.widget.Toolbar;

public final class ToolbarTitleMargins {
    public static int getTitleMarginBottom(Toolbar toolbar) {
        return toolbar.getTitleMarginBottom();
    }
}
