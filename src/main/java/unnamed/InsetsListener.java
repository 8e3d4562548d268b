package unnamed;

import android.view.View;

public interface InsetsListener {
    /**
     * Implementations return the insets to hand on after handling them for v.
     */
    e81 onApplyWindowInsets(View v, e81 insets);
}
