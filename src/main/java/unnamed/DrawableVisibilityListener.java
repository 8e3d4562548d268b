/*
 * Callback pair notified when a drawable is shown and when it is hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableVisibilityListener {

    void onShown(Drawable d);

    void onHidden(Drawable d);
}
