/*
 * Toggles layout suppression on a ViewGroup. API 29 and later call suppressLayout directly; older
 * versions try the same call until the first NoSuchMethodError. getOverlay wraps the root in a
 * ViewGroupOverlayWrapper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

class LayoutSuppressor {

    // cleared once the hidden suppressLayout method turns out to be missing
    private static boolean tryHiddenSuppressLayout = true;

    static void suppressLayout(ViewGroup sceneRoot, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            sceneRoot.suppressLayout(suppress);
        } else {
            hiddenSuppressLayout(sceneRoot, suppress);
        }
    }

    @SuppressLint({"NewApi"})
    private static void hiddenSuppressLayout(ViewGroup sceneRoot, boolean suppress) {
        if (tryHiddenSuppressLayout) {
            try {
                sceneRoot.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                // The flag is static, so after one failure every later call on that device does
                // nothing for the life of the process.
                tryHiddenSuppressLayout = false;
            }
        }
    }

    static ViewListener getOverlay(ViewGroup sceneRoot) {
        return new ViewGroupOverlayWrapper(sceneRoot);
    }
}
