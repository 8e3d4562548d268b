/*
 * Binds the card_auth_number layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which looks up three required children by ID and stores them with the CardView
 * root in a holder whose fields never change after construction.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class CardAuthNumberBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SecureInputView etAuthNumber;

  @NonNull
  public final FrameLayout flAuthContainer;

  @NonNull
  public final TextInputLayout ilAuthNumber;

  private CardAuthNumberBinding(@NonNull CardView rootView, @NonNull SecureInputView etAuthNumber,
      @NonNull FrameLayout flAuthContainer, @NonNull TextInputLayout ilAuthNumber) {
    this.rootView = rootView;
    this.etAuthNumber = etAuthNumber;
    this.flAuthContainer = flAuthContainer;
    this.ilAuthNumber = ilAuthNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAuthNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAuthNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent, when given, only supplies layout params, and
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_auth_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAuthNumberBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first failed lookup breaks out with id still naming that view, so later views are not
    // searched.
    missingId: {
      id = R.id.et_auth_number;
      SecureInputView etAuthNumber = rootView.findViewById(id);
      if (etAuthNumber == null) {
        break missingId;
      }

      id = R.id.fl_auth_container;
      FrameLayout flAuthContainer = rootView.findViewById(id);
      if (flAuthContainer == null) {
        break missingId;
      }

      id = R.id.il_auth_number;
      TextInputLayout ilAuthNumber = rootView.findViewById(id);
      if (ilAuthNumber == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new CardAuthNumberBinding((CardView) rootView, etAuthNumber, flAuthContainer,
          ilAuthNumber);
    }
    // Reached only via a break; getResourceName gives the readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
