package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An overlay that drawables can be added to and removed from (ViewGroupOverlayWrapper hands them
 * to a ViewGroupOverlay).
 */
interface ViewEventListener {
    void addDrawable(Drawable drawable);

    void removeDrawable(Drawable drawable);
}
