/*
 * An android.util.Property that reads and writes a Drawable's alpha as an Integer, so animators
 * can drive it through the single shared DRAWABLE_ALPHA instance; the private constructor prevents
 * other instances.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    private final WeakHashMap<Drawable, Integer> alphaCache = new WeakHashMap<>();
    public static final Property<Drawable, Integer> DRAWABLE_ALPHA = new DrawableAlphaProperty();

    @Override // android.util.Property
    public Integer get(Drawable drawable) {
        return drawable.getAlpha();
    }

    @Override // android.util.Property
    public void set(Drawable drawable, Integer num) {
        // Unboxes num, so a null value throws NullPointerException.
        drawable.setAlpha(num);
    }

    private DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }
}
