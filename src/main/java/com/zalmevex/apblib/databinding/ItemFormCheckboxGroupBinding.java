/*
 * Binds item_form_checkbox_group, whose CardView root holds a CheckBox plus the same twelve child
 * ids that ItemFormCalculativeGroupBinding binds, including toggle_arrow and textField2. Both
 * inflate overloads inflate the layout detached, attach it to the parent only when asked, and
 * return bind's result. bind resolves the thirteen ids in a fixed order, starting with checkBox,
 * and throws a NullPointerException naming the first absent id, so a binding is built only when
 * every child exists.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;

import androidx.viewbinding.ViewBinding;

public final class ItemFormCheckboxGroupBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot hands callers the card directly without a cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The only view here that ItemFormCalculativeGroupBinding lacks; its id is checkBox.
   */
  @NonNull
  public final CheckBox checkBox;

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
   * Bound from the id toggle_arrow, the one id among these fields written with underscores.
   */
  @NonNull
  public final ImageView toggleArrow;

  @NonNull
  public final LinearLayout viewDetails;

  /**
   * Private, and called only from bind once all thirteen views have been found.
   */
  private ItemFormCheckboxGroupBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull TypefaceTextView dataLabel1, @NonNull LinearLayout hiddenColumn1,
      @NonNull LinearLayout hiddenColumn2, @NonNull TextView hiddenHeader1,
      @NonNull TextView hiddenHeader2, @NonNull LinearLayout hiddenSection,
      @NonNull TypefaceTextView hiddenTextField1, @NonNull TypefaceTextView hiddenTextField2,
      @NonNull TextView moreDetails, @NonNull SecureInputView textField2,
      @NonNull ImageView toggleArrow, @NonNull LinearLayout viewDetails) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root's XML layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false, so it only shapes the layout
    // params; the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.item_form_checkbox_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView has run, the inflated root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * The root must be a CardView. The cast in the constructor call throws ClassCastException
   * otherwise, but only after every child lookup has passed. Each findViewById result is cast to
   * its field's type at assignment, so a view of another class under an id throws
   * ClassCastException there.
   */
  @NonNull
  public static ItemFormCheckboxGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // checkBox is looked up first, so a layout missing both checkBox and dataLabel1 reports
      // checkBox.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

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

      // If this lookup fails, id holds R.id.toggle_arrow, and the message built below ends in
      // id/toggle_arrow.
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

      return new ItemFormCheckboxGroupBinding((CardView) rootView, checkBox, dataLabel1,
          hiddenColumn1, hiddenColumn2, hiddenHeader1, hiddenHeader2, hiddenSection,
          hiddenTextField1, hiddenTextField2, moreDetails, textField2, toggleArrow, viewDetails);
    }
    // Turns the int id left from the last assignment into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
