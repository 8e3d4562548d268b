/*
 * Wraps the item_form_special_san layout: an AutoCompleteTextView inside a TextInputLayout, plus a
 * TextView, all under a RelativeLayout root. inflate creates the tree and passes it to bind. bind
 * finds the three children, reuses the root as the parent field and returns the immutable binding.
 * If any child is missing, it throws naming the first absent ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemFormSpecialSanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView itemFormInputSsan;

  @NonNull
  public final TextInputLayout itemFormInputSsanTextInputLayout;

  @NonNull
  public final RelativeLayout itemFormSsanParent;

  /**
   * The one view that ItemFormSanBinding does not have. The layout must contain R.id.tvGetDetails,
   * or bind throws.
   */
  @NonNull
  public final TextView tvGetDetails;

  private ItemFormSpecialSanBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView itemFormInputSsan,
      @NonNull TextInputLayout itemFormInputSsanTextInputLayout,
      @NonNull RelativeLayout itemFormSsanParent, @NonNull TextView tvGetDetails) {
    this.rootView = rootView;
    this.itemFormInputSsan = itemFormInputSsan;
    this.itemFormInputSsanTextInputLayout = itemFormInputSsanTextInputLayout;
    this.itemFormSsanParent = itemFormSsanParent;
    this.tvGetDetails = tvGetDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSpecialSanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSpecialSanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_form_special_san, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSpecialSanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run input, TextInputLayout, then tvGetDetails. If only tvGetDetails is missing,
      // the message names id/tvGetDetails.
      id = R.id.item_form_input_ssan;
      AutoCompleteTextView itemFormInputSsan = rootView.findViewById(id);
      if (itemFormInputSsan == null) {
        break missingId;
      }

      id = R.id.item_form_input_ssan_textInputLayout;
      TextInputLayout itemFormInputSsanTextInputLayout = rootView.findViewById(id);
      if (itemFormInputSsanTextInputLayout == null) {
        break missingId;
      }

      // The root cast comes before the tvGetDetails lookup. A non-RelativeLayout root therefore
      // throws ClassCastException before tvGetDetails is checked.
      RelativeLayout itemFormSsanParent = (RelativeLayout) rootView;

      // Reassigning id here keeps it pointing at the current lookup, so a break reports
      // tvGetDetails and not the TextInputLayout ID.
      id = R.id.tvGetDetails;
      TextView tvGetDetails = rootView.findViewById(id);
      if (tvGetDetails == null) {
        break missingId;
      }

      return new ItemFormSpecialSanBinding((RelativeLayout) rootView, itemFormInputSsan,
          itemFormInputSsanTextInputLayout, itemFormSsanParent, tvGetDetails);
    }
    // id holds the first missing ID, and getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
