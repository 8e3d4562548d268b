/*
 * Holds typed references to the views of the fragment_ticket layout, whose root is a ScrollView.
 * Callers get an instance through inflate or bind, and both end in bind. bind looks up each
 * required child by ID in a fixed order and calls the private constructor only when all eight are
 * found. A missing child stops the lookup and raises a NullPointerException naming that ID, so
 * dropping or renaming one of these IDs in the layout fails at binding time rather than on first
 * use.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTicketBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardMainEarnings;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgScreenshot;

  @NonNull
  public final TextView tvCardSubTitle;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvQueryField;

  @NonNull
  public final TextView tvScreenshot;

  /**
   * Reached only from bind after every lookup succeeded, so none of the stored references is null.
   */
  private FragmentTicketBinding(@NonNull ScrollView rootView, @NonNull CardView cardMainEarnings,
      @NonNull LinearLayout detailsLayout, @NonNull ImageView imgAdd,
      @NonNull ImageView imgScreenshot, @NonNull TextView tvCardSubTitle,
      @NonNull TextView tvPageTitle, @NonNull TextView tvQueryField,
      @NonNull TextView tvScreenshot) {
    this.rootView = rootView;
    this.cardMainEarnings = cardMainEarnings;
    this.detailsLayout = detailsLayout;
    this.imgAdd = imgAdd;
    this.imgScreenshot = imgScreenshot;
    this.tvCardSubTitle = tvCardSubTitle;
    this.tvPageTitle = tvPageTitle;
    this.tvQueryField = tvQueryField;
    this.tvScreenshot = tvScreenshot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, not parent, while a
   * non-null parent still supplies layout params. Attaching is done by hand afterwards, so parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the ID that was not found. For example, if card_main_earnings and details_layout are
    // present but img_add is absent, the block exits at the third check and the message names
    // img_add.
    missingId: {
      id = R.id.card_main_earnings;
      CardView cardMainEarnings = rootView.findViewById(id);
      if (cardMainEarnings == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_screenshot;
      ImageView imgScreenshot = rootView.findViewById(id);
      if (imgScreenshot == null) {
        break missingId;
      }

      id = R.id.tv_card_sub_title;
      TextView tvCardSubTitle = rootView.findViewById(id);
      if (tvCardSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_query_field;
      TextView tvQueryField = rootView.findViewById(id);
      if (tvQueryField == null) {
        break missingId;
      }

      id = R.id.tv_screenshot;
      TextView tvScreenshot = rootView.findViewById(id);
      if (tvScreenshot == null) {
        break missingId;
      }

      // The cast assumes the root view is a ScrollView, so any other root type throws
      // ClassCastException here even when all children were found.
      return new FragmentTicketBinding((ScrollView) rootView, cardMainEarnings, detailsLayout,
          imgAdd, imgScreenshot, tvCardSubTitle, tvPageTitle, tvQueryField, tvScreenshot);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
