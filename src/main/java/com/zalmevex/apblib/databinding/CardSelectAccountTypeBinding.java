/*
 * Binds the views of a card layout rooted in a CardView, holding a RecyclerView, a title, and a
 * consent checkbox with its text and container. The inflate methods build the layout and pass its
 * root to bind. bind finds six views by ID in a fixed order and throws naming the first absent
 * one, or returns a binding holding them all.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class CardSelectAccountTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbAddOnConsent;

  @NonNull
  public final LinearLayout llAddOnConsent;

  /**
   * Only the reference is held. Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccountOfferTitle;

  @NonNull
  public final TextView tvAddOnConsent;

  @NonNull
  public final TextView tvAddOnTitle;

  private CardSelectAccountTypeBinding(@NonNull CardView rootView, @NonNull CheckBox cbAddOnConsent,
      @NonNull LinearLayout llAddOnConsent, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAccountOfferTitle, @NonNull TextView tvAddOnConsent,
      @NonNull TextView tvAddOnTitle) {
    this.rootView = rootView;
    this.cbAddOnConsent = cbAddOnConsent;
    this.llAddOnConsent = llAddOnConsent;
    this.recyclerView = recyclerView;
    this.tvAccountOfferTitle = tvAccountOfferTitle;
    this.tvAddOnConsent = tvAddOnConsent;
    this.tvAddOnTitle = tvAddOnTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSelectAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CardView root is returned. If attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.card_select_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectAccountTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the absent view's ID.
    // cb_add_on_consent is checked first, which decides the report when several views are missing.
    missingId: {
      id = R.id.cb_add_on_consent;
      CheckBox cbAddOnConsent = rootView.findViewById(id);
      if (cbAddOnConsent == null) {
        break missingId;
      }

      id = R.id.ll_add_on_consent;
      LinearLayout llAddOnConsent = rootView.findViewById(id);
      if (llAddOnConsent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_account_offer_title;
      TextView tvAccountOfferTitle = rootView.findViewById(id);
      if (tvAccountOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_on_consent;
      TextView tvAddOnConsent = rootView.findViewById(id);
      if (tvAddOnConsent == null) {
        break missingId;
      }

      id = R.id.tv_add_on_title;
      TextView tvAddOnTitle = rootView.findViewById(id);
      if (tvAddOnTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so a root of another type fails with
      // ClassCastException after all six lookups succeed.
      return new CardSelectAccountTypeBinding((CardView) rootView, cbAddOnConsent, llAddOnConsent,
          recyclerView, tvAccountOfferTitle, tvAddOnConsent, tvAddOnTitle);
    }
    // getResourceName gives the view's resource name, so the NullPointerException message names,
    // for example, recycler_view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
