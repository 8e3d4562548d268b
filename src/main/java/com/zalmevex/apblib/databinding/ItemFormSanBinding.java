/*
 * Wraps the item_form_san layout: an AutoCompleteTextView inside a TextInputLayout, under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind checks that both inner
 * views exist, reuses the root as the parent field and builds the immutable binding. If either
 * view is missing, bind throws with that ID's name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemFormSanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView itemFormInputSsan;

  @NonNull
  public final TextInputLayout itemFormInputSsanTextInputLayout;

  @NonNull
  public final RelativeLayout itemFormSsanParent;

  private ItemFormSanBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView itemFormInputSsan,
      @NonNull TextInputLayout itemFormInputSsanTextInputLayout,
      @NonNull RelativeLayout itemFormSsanParent) {
    this.rootView = rootView;
    this.itemFormInputSsan = itemFormInputSsan;
    this.itemFormInputSsanTextInputLayout = itemFormInputSsanTextInputLayout;
    this.itemFormSsanParent = itemFormSsanParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. Parent, when given, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_form_san, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_form_input_ssan;
      // The input is looked up before its TextInputLayout. If both are missing,
      // item_form_input_ssan is the ID reported.
      AutoCompleteTextView itemFormInputSsan = rootView.findViewById(id);
      // The view must be an AutoCompleteTextView or subclass; a different class throws
      // ClassCastException at the assignment above.
      if (itemFormInputSsan == null) {
        break missingId;
      }

      id = R.id.item_form_input_ssan_textInputLayout;
      TextInputLayout itemFormInputSsanTextInputLayout = rootView.findViewById(id);
      if (itemFormInputSsanTextInputLayout == null) {
        break missingId;
      }

      // The parent field is the root itself, not a separate child, so it is the same object
      // getRoot returns. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout itemFormSsanParent = (RelativeLayout) rootView;

      return new ItemFormSanBinding((RelativeLayout) rootView, itemFormInputSsan,
          itemFormInputSsanTextInputLayout, itemFormSsanParent);
    }
    // Reached only after a null lookup; id names that view, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
