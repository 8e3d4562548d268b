/*
 * Shows a loaded Drawable by passing it to the target's ImageView through setImageDrawable; the
 * parent class holds the view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageTarget extends AnimatableImageViewTarget<Drawable> {
    public DrawableImageTarget(ImageView image) {
        super(image);
    }

    @Override
    protected void setResource(Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
