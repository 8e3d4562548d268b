/*
 * Wraps a drawable as a resource that hands each caller its own drawable instance and can warm up
 * the bitmap it draws before first use.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class DrawableResource<T extends Drawable> implements Resource2<T>, Initializable {
  protected final T drawable;

  public DrawableResource(T drawable) {
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public final T get() {
    // A drawable with constant state yields a fresh instance sharing that state, so callers can
    // change bounds or alpha independently; without one, the same wrapped instance is returned.
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    } else {
      return (T) constantState.newDrawable();
    }
  }

  @Override
  public void initialize() {
    // Prepare the underlying bitmap (or first frame) for drawing.
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      bitmapDrawable.getBitmap().prepareToDraw();
    } else if (drawable instanceof AnimatedDrawable) {
      AnimatedDrawable gifDrawable = (AnimatedDrawable) drawable;
      gifDrawable.getFirstFrame().prepareToDraw();
    }
  }
}
