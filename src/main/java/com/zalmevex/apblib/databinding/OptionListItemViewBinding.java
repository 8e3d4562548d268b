/*
 * Binds the single custom-typeface text view of an option-list item layout whose root is a
 * LinearLayout. inflate builds the view tree and passes its root to bind. bind throws an exception
 * naming option_item_text if that view is absent, and otherwise returns a binding holding the root
 * and the text view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class OptionListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView optionItemText;

  private OptionListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView optionItemText) {
    this.rootView = rootView;
    this.optionItemText = optionItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the next step, only when
    // attachToParent is true, and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.option_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionListItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option_item_text;
      TypefaceTextView optionItemText = rootView.findViewById(id);
      if (optionItemText == null) {
        break missingId;
      }

      return new OptionListItemViewBinding((LinearLayout) rootView, optionItemText);
    }
    // There is only one lookup here, so id always names option_item_text when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
