/*
 * Binds the denial message screen layout, a RelativeLayout root holding two buttons, a card, a
 * status image, a receipt row, three text views and a divider. The inflate overloads produce the
 * root and delegate to bind. bind resolves the nine children in field order, stops at the first
 * one absent, and reports that id's resource name in a NullPointerException. A binding therefore
 * exists only when every listed view is present.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDenialMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnSendCopy;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llConfirmReceipt;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final View vwDivider;

  /**
   * Private so that instances come only from bind, which guarantees that none of these references
   * is null.
   */
  private ItemDenialMsgBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnSendCopy, @NonNull CardView cardInfoAccountTds, @NonNull ImageView imgStatus,
      @NonNull LinearLayout llConfirmReceipt, @NonNull TextView tvLabel,
      @NonNull TextView tvMessage, @NonNull TextView tvSendEmail, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnSendCopy = btnSendCopy;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.imgStatus = imgStatus;
    this.llConfirmReceipt = llConfirmReceipt;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvSendEmail = tvSendEmail;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenialMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenialMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root even when a parent is
    // given. That root is then attached explicitly when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_denial_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenialMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of the fields below. A layout missing both imgStatus and tvLabel
    // reports only imgStatus, because the block is left before tvLabel is searched.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_send_copy;
      Button btnSendCopy = rootView.findViewById(id);
      if (btnSendCopy == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = rootView.findViewById(id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.llConfirmReceipt;
      LinearLayout llConfirmReceipt = rootView.findViewById(id);
      if (llConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      TextView tvSendEmail = rootView.findViewById(id);
      if (tvSendEmail == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      id = R.id.vwDivider;
      View vwDivider = rootView.findViewById(id);
      if (vwDivider == null) {
        break missingId;
      }

      // The cast to RelativeLayout is checked only after all children resolve, and throws
      // ClassCastException for any other root type.
      return new ItemDenialMsgBinding((RelativeLayout) rootView, btnHome, btnSendCopy,
          cardInfoAccountTds, imgStatus, llConfirmReceipt, tvLabel, tvMessage, tvSendEmail,
          vwDivider);
    }
    // id is the value set just before the failed lookup, so the name returned matches the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
