/*
 * Wraps the item_form_post_button layout, which holds a submit Button inside a RelativeLayout
 * root. inflate creates the tree and passes its root to bind. bind finds the button, reuses the
 * root as the parent field and builds the binding. If the button is absent, bind throws with the
 * missing ID's name.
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

public final class ItemFormPostButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemFormPostButtonButtonSubmit;

  @NonNull
  public final RelativeLayout itemFormPostButtonParent;

  private ItemFormPostButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button itemFormPostButtonButtonSubmit,
      @NonNull RelativeLayout itemFormPostButtonParent) {
    this.rootView = rootView;
    this.itemFormPostButtonButtonSubmit = itemFormPostButtonButtonSubmit;
    this.itemFormPostButtonParent = itemFormPostButtonParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormPostButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormPostButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams. Because attachToRoot is false, inflate returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.item_form_post_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormPostButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is the only view this method searches for, so it is the only ID the error path
      // can report.
      id = R.id.item_form_post_button_button_submit;
      Button itemFormPostButtonButtonSubmit = rootView.findViewById(id);
      if (itemFormPostButtonButtonSubmit == null) {
        break missingId;
      }

      // The parent field is the root itself, so it equals getRoot(). A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout itemFormPostButtonParent = (RelativeLayout) rootView;

      return new ItemFormPostButtonBinding((RelativeLayout) rootView,
          itemFormPostButtonButtonSubmit, itemFormPostButtonParent);
    }
    // Converts the ID into package:type/entry form so the exception message names the missing
    // button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
