package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

/**
 * Shows drawables above a view's content through the view's own overlay: a shown drawable is
 * added to it, a hidden one removed.
 */
class ContentViewOverlay implements DrawableVisibilityListener {

    private final ViewOverlay overlay;

    ContentViewOverlay(View view) {
        this.overlay = view.getOverlay();
    }

    @Override
    public void onShown(Drawable d) {
        overlay.add(d);
    }

    @Override
    public void onHidden(Drawable d) {
        overlay.remove(d);
    }
}
