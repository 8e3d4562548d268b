/*
 * Holds typed references to the image view and custom-typeface text view of an option-list header
 * layout whose root is a RelativeLayout. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind looks up img_substitute and then option_header_text, stopping at
 * the first missing ID with an exception that names it. The fields are final and set once in the
 * private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class OptionListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSubstitute;

  @NonNull
  public final TypefaceTextView optionHeaderText;

  private OptionListHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSubstitute, @NonNull TypefaceTextView optionHeaderText) {
    this.rootView = rootView;
    this.imgSubstitute = imgSubstitute;
    this.optionHeaderText = optionHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached and must be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_substitute;
      ImageView imgSubstitute = rootView.findViewById(id);
      if (imgSubstitute == null) {
        break missingId;
      }

      id = R.id.option_header_text;
      TypefaceTextView optionHeaderText = rootView.findViewById(id);
      if (optionHeaderText == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // here even though both child lookups succeeded.
      return new OptionListHeaderViewBinding((RelativeLayout) rootView, imgSubstitute,
          optionHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
