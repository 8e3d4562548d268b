/*
 * Captures the WindowId of a view at construction and makes wrappers equal, with equal hash codes,
 * exactly when their captured window ids are equal.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

class WindowIdWrapper implements WindowIdentity {

    private final WindowId windowId;


    WindowIdWrapper(View view) {
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof WindowIdWrapper
                && ((WindowIdWrapper) object).windowId.equals(windowId);
    }

    @Override
    public int hashCode() {
        return windowId.hashCode();
    }
}
