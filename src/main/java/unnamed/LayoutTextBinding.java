/*
 * View binding for a LinearLayout root that holds an AirtelTextView. bind looks the text view up
 * by its ID and throws NullPointerException naming the resource when the view is absent.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.cyvobex.ui_components.AirtelTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AirtelTextView tvText;

  private LayoutTextBinding(
      LinearLayout rootView,
      AirtelTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutTextBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block keeps id set, so the error path can name the missing
    // resource.
    missingId: {
      id = ViewIds3.tvText;
      AirtelTextView tvText = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutTextBinding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
