/*
 * Holds direct references to the three child views of one payment row, looked up once so callers
 * never search the row again. Either inflate overload creates the row and hands it to bind, which
 * finds each child, checks its type and only then calls the private constructor. bind can also be
 * called alone on a row that already exists. A row lacking any child throws instead of yielding a
 * partial object, so every public field on an instance is non-null.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RowItemPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AirtelTextView paymentDescription;

  @NonNull
  public final AirtelTextView paymentDisplayName;

  @NonNull
  public final RadioButton paymentRadioButton;

  /**
   * Private, so an instance only exists after bind has found all three children.
   */
  private RowItemPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AirtelTextView paymentDescription, @NonNull AirtelTextView paymentDisplayName,
      @NonNull RadioButton paymentRadioButton) {
    this.rootView = rootView;
    this.paymentDescription = paymentDescription;
    this.paymentDisplayName = paymentDisplayName;
    this.paymentRadioButton = paymentRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent supply layout parameters
    // without adding the view yet. The view is added by hand only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPaymentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.paymentDescription;
      AirtelTextView paymentDescription = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentDescription == null) {
        break missingId;
      }

      id = R.id.paymentDisplayName;
      AirtelTextView paymentDisplayName = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentDisplayName == null) {
        break missingId;
      }

      id = R.id.paymentRadioButton;
      RadioButton paymentRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (paymentRadioButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the row's root is not a ConstraintLayout, even when
      // all three children were found.
      return new RowItemPaymentBinding((ConstraintLayout) rootView, paymentDescription,
          paymentDisplayName, paymentRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
