/*
 * Holds typed references to the views of the card_select_poi layout: a CardView root, two radio
 * buttons, a radio group and a title text view. Each inflate overload inflates the layout and
 * passes the result to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after all four are found, so every public field of a returned instance is
 * non-null. If a child is missing, binding ends with a NullPointerException naming that child's
 * resource id. If the root is not a CardView, the cast in bind fails.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class CardSelectPoiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton radioOnboardPoiCardAadhaar;

  @NonNull
  public final RadioButton radioOnboardPoiCardOther;

  @NonNull
  public final RadioGroup rgOnboardPoiCardPoitype;

  @NonNull
  public final TextView tvOnboardPoiCardTitle;

  /**
   * Private, so instances come only from bind, which callers reach through inflate or by passing a
   * view they have already inflated.
   */
  private CardSelectPoiBinding(@NonNull CardView rootView,
      @NonNull RadioButton radioOnboardPoiCardAadhaar,
      @NonNull RadioButton radioOnboardPoiCardOther, @NonNull RadioGroup rgOnboardPoiCardPoitype,
      @NonNull TextView tvOnboardPoiCardTitle) {
    this.rootView = rootView;
    this.radioOnboardPoiCardAadhaar = radioOnboardPoiCardAadhaar;
    this.radioOnboardPoiCardOther = radioOnboardPoiCardOther;
    this.rgOnboardPoiCardPoitype = rgOnboardPoiCardPoitype;
    this.tvOnboardPoiCardTitle = tvOnboardPoiCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSelectPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but the inflater never
    // attaches. Attaching is left to addView, so when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.card_select_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectPoiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.radio_onboard_poi_card_aadhaar;
      RadioButton radioOnboardPoiCardAadhaar = rootView.findViewById(id);
      if (radioOnboardPoiCardAadhaar == null) {
        break missingId;
      }

      id = R.id.radio_onboard_poi_card_other;
      RadioButton radioOnboardPoiCardOther = rootView.findViewById(id);
      if (radioOnboardPoiCardOther == null) {
        break missingId;
      }

      id = R.id.rg_onboard_poi_card_poitype;
      RadioGroup rgOnboardPoiCardPoitype = rootView.findViewById(id);
      if (rgOnboardPoiCardPoitype == null) {
        break missingId;
      }

      id = R.id.tv_onboard_poi_card_title;
      TextView tvOnboardPoiCardTitle = rootView.findViewById(id);
      if (tvOnboardPoiCardTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView. A root of another type throws
      // ClassCastException here, even when all four children were found.
      return new CardSelectPoiBinding((CardView) rootView, radioOnboardPoiCardAadhaar,
          radioOnboardPoiCardOther, rgOnboardPoiCardPoitype, tvOnboardPoiCardTitle);
    }
    // id still holds the last id tried. If both radio buttons are missing, the message names
    // radio_onboard_poi_card_aadhaar, because that lookup runs first. getResourceName gives the
    // full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
