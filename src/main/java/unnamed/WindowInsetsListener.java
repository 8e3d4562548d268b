package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * A listener called when a window's insets are changed.
 */
public interface WindowInsetsListener {

    /**
     * Called when a window's insets are changed.
     */
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
