/*
 * Binds the submit-item layout by inflating it, checking that its one button exists, and wrapping
 * the root and the button in an object with final fields. Both inflate methods build the view tree
 * and hand it to bind, which does every lookup, so each instance comes through bind with non-null
 * views.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFormSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemFormSubmitButtonSubmit;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout itemFormSubmitParent;

  private ItemFormSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull Button itemFormSubmitButtonSubmit,
      @NonNull RelativeLayout itemFormSubmitParent) {
    this.rootView = rootView;
    this.itemFormSubmitButtonSubmit = itemFormSubmitButtonSubmit;
    this.itemFormSubmitParent = itemFormSubmitParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false holds off
    // attaching so that addView below attaches only when asked.
    View root = inflater.inflate(R.layout.item_form_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSubmitBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out names exactly the view that was
    // absent.
    missingId: {
      id = R.id.item_form_submit_button_submit;
      Button itemFormSubmitButtonSubmit = (Button) rootView.findViewById(id);
      if (itemFormSubmitButtonSubmit == null) {
        break missingId;
      }

      RelativeLayout itemFormSubmitParent = (RelativeLayout) rootView;

      return new ItemFormSubmitBinding((RelativeLayout) rootView, itemFormSubmitButtonSubmit,
          itemFormSubmitParent);
    }
    // getResourceName gives the full package:type/entry name of that id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
