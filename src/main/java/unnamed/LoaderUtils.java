package unnamed;

import android.app.Dialog;

/**
 * The plan requests' loader: a dialog that stays on screen while a request runs. hideLoader takes
 * it down once the answer (or the failure) is in.
 */
public final class LoaderUtils {

    private static Dialog loader;

    private LoaderUtils() {
    }

    public static void hideLoader() {
        Dialog shown = loader;
        loader = null;
        if (shown != null && shown.isShowing()) {
            try {
                shown.dismiss();
            } catch (RuntimeException ignored) {
                // The window of a finished activity is gone already.
            }
        }
    }
}
