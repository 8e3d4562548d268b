/*
 * Wraps the item_form_radio_button layout: a LinearLayout root holding a SecureInputView, an
 * AppCompatRadioButton and a divider view. inflate creates the tree and passes it to bind. bind
 * requires all three children and builds the immutable binding. When a child is missing, it throws
 * naming the first absent ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

import androidx.viewbinding.ViewBinding;

public final class ItemFormRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureInputView itemFormInputEdit;

  @NonNull
  public final AppCompatRadioButton itemFormInputRadio;

  @NonNull
  public final View vwDivider;

  private ItemFormRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull SecureInputView itemFormInputEdit,
      @NonNull AppCompatRadioButton itemFormInputRadio, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.itemFormInputEdit = itemFormInputEdit;
    this.itemFormInputRadio = itemFormInputRadio;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent. bind depends on
    // this to search and cast the right view.
    View root = inflater.inflate(R.layout.item_form_radio_button, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run edit field, radio button, then divider. If both the edit field and the divider
      // are missing, only item_form_input_edit is reported.
      id = R.id.item_form_input_edit;
      // The view under this ID must be a SecureInputView or subclass. Another type throws
      // ClassCastException at this assignment, not the missing-ID error.
      SecureInputView itemFormInputEdit = rootView.findViewById(id);
      if (itemFormInputEdit == null) {
        break missingId;
      }

      id = R.id.item_form_input_radio;
      AppCompatRadioButton itemFormInputRadio = rootView.findViewById(id);
      if (itemFormInputRadio == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      View vwDivider = rootView.findViewById(id);
      if (vwDivider == null) {
        break missingId;
      }

      // The root cast is the last step. A root that is not a LinearLayout fails with
      // ClassCastException only after all three children are found.
      return new ItemFormRadioButtonBinding((LinearLayout) rootView, itemFormInputEdit,
          itemFormInputRadio, vwDivider);
    }
    // id still holds the ID whose lookup returned null, and getResourceName expands it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
