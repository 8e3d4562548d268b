/*
 * Wraps one inflated item_form_calculative_group layout, holding its LinearLayout root and twelve
 * child views as final fields so callers reach them without searching the tree again. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent only when asked, and
 * then hand the root to bind. bind is the only caller of the private constructor. It looks up each
 * child by id in a fixed order and throws at the first one not found, so a missing view never
 * yields a partly filled binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;

import androidx.viewbinding.ViewBinding;

public final class ItemFormCalculativeGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same LinearLayout instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView dataLabel1;

  @NonNull
  public final LinearLayout hiddenColumn1;

  @NonNull
  public final LinearLayout hiddenColumn2;

  @NonNull
  public final TextView hiddenHeader1;

  @NonNull
  public final TextView hiddenHeader2;

  @NonNull
  public final LinearLayout hiddenSection;

  @NonNull
  public final TypefaceTextView hiddenTextField1;

  @NonNull
  public final TypefaceTextView hiddenTextField2;

  @NonNull
  public final TextView moreDetails;

  @NonNull
  public final SecureInputView textField2;

  /**
   * Its layout id is toggle_arrow, with underscores, unlike the camel-case ids of the other
   * fields, so bind looks it up as R.id.toggle_arrow.
   */
  @NonNull
  public final ImageView toggleArrow;

  @NonNull
  public final LinearLayout viewDetails;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null by the
   * time it is stored.
   */
  private ItemFormCalculativeGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView dataLabel1, @NonNull LinearLayout hiddenColumn1,
      @NonNull LinearLayout hiddenColumn2, @NonNull TextView hiddenHeader1,
      @NonNull TextView hiddenHeader2, @NonNull LinearLayout hiddenSection,
      @NonNull TypefaceTextView hiddenTextField1, @NonNull TypefaceTextView hiddenTextField2,
      @NonNull TextView moreDetails, @NonNull SecureInputView textField2,
      @NonNull ImageView toggleArrow, @NonNull LinearLayout viewDetails) {
    this.rootView = rootView;
    this.dataLabel1 = dataLabel1;
    this.hiddenColumn1 = hiddenColumn1;
    this.hiddenColumn2 = hiddenColumn2;
    this.hiddenHeader1 = hiddenHeader1;
    this.hiddenHeader2 = hiddenHeader2;
    this.hiddenSection = hiddenSection;
    this.hiddenTextField1 = hiddenTextField1;
    this.hiddenTextField2 = hiddenTextField2;
    this.moreDetails = moreDetails;
    this.textField2 = textField2;
    this.toggleArrow = toggleArrow;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied and the view is not attached
   * anywhere.
   */
  @NonNull
  public static ItemFormCalculativeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws NullPointerException.
   */
  @NonNull
  public static ItemFormCalculativeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit that
    // parent type, while the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.item_form_calculative_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a child is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated root, which must be a LinearLayout, or the cast at the end throws
   * ClassCastException. findViewById searches rootView and its descendants. Each result is cast to
   * its field's type at assignment, so a view of another class under an id also throws
   * ClassCastException.
   */
  @NonNull
  public static ItemFormCalculativeGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with dataLabel1 present and both hiddenColumn1
      // and hiddenHeader1 missing, id still holds R.id.hiddenColumn1 at the break, so only that
      // name appears in the exception.
      id = R.id.dataLabel1;
      TypefaceTextView dataLabel1 = rootView.findViewById(id);
      if (dataLabel1 == null) {
        break missingId;
      }

      id = R.id.hiddenColumn1;
      LinearLayout hiddenColumn1 = rootView.findViewById(id);
      if (hiddenColumn1 == null) {
        break missingId;
      }

      id = R.id.hiddenColumn2;
      LinearLayout hiddenColumn2 = rootView.findViewById(id);
      if (hiddenColumn2 == null) {
        break missingId;
      }

      id = R.id.hiddenHeader1;
      TextView hiddenHeader1 = rootView.findViewById(id);
      if (hiddenHeader1 == null) {
        break missingId;
      }

      id = R.id.hiddenHeader2;
      TextView hiddenHeader2 = rootView.findViewById(id);
      if (hiddenHeader2 == null) {
        break missingId;
      }

      id = R.id.hiddenSection;
      LinearLayout hiddenSection = rootView.findViewById(id);
      if (hiddenSection == null) {
        break missingId;
      }

      id = R.id.hiddenTextField1;
      TypefaceTextView hiddenTextField1 = rootView.findViewById(id);
      if (hiddenTextField1 == null) {
        break missingId;
      }

      id = R.id.hiddenTextField2;
      TypefaceTextView hiddenTextField2 = rootView.findViewById(id);
      if (hiddenTextField2 == null) {
        break missingId;
      }

      id = R.id.moreDetails;
      TextView moreDetails = rootView.findViewById(id);
      if (moreDetails == null) {
        break missingId;
      }

      id = R.id.textField2;
      SecureInputView textField2 = rootView.findViewById(id);
      if (textField2 == null) {
        break missingId;
      }

      id = R.id.toggle_arrow;
      ImageView toggleArrow = rootView.findViewById(id);
      if (toggleArrow == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      LinearLayout viewDetails = rootView.findViewById(id);
      if (viewDetails == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root is cast here, after the
      // lookups.
      return new ItemFormCalculativeGroupBinding((LinearLayout) rootView, dataLabel1, hiddenColumn1,
          hiddenColumn2, hiddenHeader1, hiddenHeader2, hiddenSection, hiddenTextField1,
          hiddenTextField2, moreDetails, textField2, toggleArrow, viewDetails);
    }
    // getResourceName yields the full package:type/entry form, so when the arrow is missing the
    // message ends in id/toggle_arrow rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing with its resource name, never by returning null,
    // which keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
