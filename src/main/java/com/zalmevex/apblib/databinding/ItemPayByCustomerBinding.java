/*
 * Gives typed access to the views of the item_pay_by_customer layout so callers need not look them
 * up by id. Either inflate overload builds the view tree from that layout and hands its root to
 * bind. bind finds sixteen child views by id in a fixed order and passes them, with the root cast
 * to RelativeLayout, to the private constructor. At the first id that yields no view, bind throws
 * a NullPointerException naming that resource, so a binding exists only when every view was found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemPayByCustomerBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a layout with a different root type
   * fails there with a ClassCastException and not at a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFragVeriAuthenticate;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final AppCompatImageView expandImage;

  @NonNull
  public final ImageView ivEnable;

  @NonNull
  public final ImageView ivFingerPrint;

  @NonNull
  public final LinearLayout llAvailableAmount;

  @NonNull
  public final LinearLayout llPayableAmt;

  @NonNull
  public final LinearLayout llPayableFor;

  @NonNull
  public final TypefaceTextView payItemTv1;

  @NonNull
  public final ImageView payOptionIcon;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TypefaceTextView tvAvailableAmt;

  @NonNull
  public final TextView tvFingerprintError;

  @NonNull
  public final TypefaceTextView tvPayableAmt;

  @NonNull
  public final TypefaceTextView tvPaymentFor;

  @NonNull
  public final TextView tvVerifyThumbTitle;

  private ItemPayByCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFragVeriAuthenticate, @NonNull CardView cardParent,
      @NonNull AppCompatImageView expandImage, @NonNull ImageView ivEnable,
      @NonNull ImageView ivFingerPrint, @NonNull LinearLayout llAvailableAmount,
      @NonNull LinearLayout llPayableAmt, @NonNull LinearLayout llPayableFor,
      @NonNull TypefaceTextView payItemTv1, @NonNull ImageView payOptionIcon,
      @NonNull RelativeLayout rlHeader, @NonNull TypefaceTextView tvAvailableAmt,
      @NonNull TextView tvFingerprintError, @NonNull TypefaceTextView tvPayableAmt,
      @NonNull TypefaceTextView tvPaymentFor, @NonNull TextView tvVerifyThumbTitle) {
    // Only stores references, with no lookups or checks of its own; being private, it is reached
    // only through bind.
    this.rootView = rootView;
    this.btnFragVeriAuthenticate = btnFragVeriAuthenticate;
    this.cardParent = cardParent;
    this.expandImage = expandImage;
    this.ivEnable = ivEnable;
    this.ivFingerPrint = ivFingerPrint;
    this.llAvailableAmount = llAvailableAmount;
    this.llPayableAmt = llPayableAmt;
    this.llPayableFor = llPayableFor;
    this.payItemTv1 = payItemTv1;
    this.payOptionIcon = payOptionIcon;
    this.rlHeader = rlHeader;
    this.tvAvailableAmt = tvAvailableAmt;
    this.tvFingerprintError = tvFingerprintError;
    this.tvPayableAmt = tvPayableAmt;
    this.tvPaymentFor = tvPaymentFor;
    this.tvVerifyThumbTitle = tvVerifyThumbTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayByCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so those are dropped and the caller must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayByCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params for that container type; attaching is
    // deferred with false so the returned view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_pay_by_customer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception comes with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemPayByCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup jumps straight to the error path; reaching the return at the end of the
    // block means all sixteen lookups found a view.
    missingId: {
      // findViewById searches rootView and all its descendants, and this order decides which id is
      // reported when several are missing: if only cardParent and rlHeader are absent, the message
      // names cardParent.
      id = R.id.btn_frag_veri_authenticate;
      Button btnFragVeriAuthenticate = rootView.findViewById(id);
      if (btnFragVeriAuthenticate == null) {
        break missingId;
      }

      id = R.id.cardParent;
      CardView cardParent = rootView.findViewById(id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.expandImage;
      AppCompatImageView expandImage = rootView.findViewById(id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.ivEnable;
      ImageView ivEnable = rootView.findViewById(id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.iv_finger_print;
      ImageView ivFingerPrint = rootView.findViewById(id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.llAvailableAmount;
      LinearLayout llAvailableAmount = rootView.findViewById(id);
      if (llAvailableAmount == null) {
        break missingId;
      }

      id = R.id.llPayableAmt;
      LinearLayout llPayableAmt = rootView.findViewById(id);
      if (llPayableAmt == null) {
        break missingId;
      }

      id = R.id.llPayableFor;
      LinearLayout llPayableFor = rootView.findViewById(id);
      if (llPayableFor == null) {
        break missingId;
      }

      id = R.id.pay_item_tv1;
      TypefaceTextView payItemTv1 = rootView.findViewById(id);
      if (payItemTv1 == null) {
        break missingId;
      }

      id = R.id.pay_option_icon;
      ImageView payOptionIcon = rootView.findViewById(id);
      if (payOptionIcon == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvAvailableAmt;
      TypefaceTextView tvAvailableAmt = rootView.findViewById(id);
      if (tvAvailableAmt == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint_error;
      TextView tvFingerprintError = rootView.findViewById(id);
      if (tvFingerprintError == null) {
        break missingId;
      }

      id = R.id.tvPayableAmt;
      TypefaceTextView tvPayableAmt = rootView.findViewById(id);
      if (tvPayableAmt == null) {
        break missingId;
      }

      id = R.id.tvPaymentFor;
      TypefaceTextView tvPaymentFor = rootView.findViewById(id);
      if (tvPaymentFor == null) {
        break missingId;
      }

      id = R.id.tv_verify_thumb_title;
      TextView tvVerifyThumbTitle = rootView.findViewById(id);
      if (tvVerifyThumbTitle == null) {
        break missingId;
      }

      return new ItemPayByCustomerBinding((RelativeLayout) rootView, btnFragVeriAuthenticate,
          cardParent, expandImage, ivEnable, ivFingerPrint, llAvailableAmount, llPayableAmt,
          llPayableFor, payItemTv1, payOptionIcon, rlHeader, tvAvailableAmt, tvFingerprintError,
          tvPayableAmt, tvPaymentFor, tvVerifyThumbTitle);
    }
    // getResourceName gives the full package:type/entry form, e.g. a name ending in id/cardParent
    // when that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
