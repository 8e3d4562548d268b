/*
 * Wraps a layout whose root is itself the text view. bind casts the root and uses it both as the
 * root and as tvText, so a root of any other view type throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.simple_text, a single text row whose root is its text view.
 */
public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvText;

  private SimpleTextBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, so a null from Java callers fails with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView tvText = (TextView) rootView;
    return new SimpleTextBinding(tvText, tvText);
  }
}
