/*
 * Gives typed access to the item_pay_option layout, whose root is a RelativeLayout holding ten
 * views looked up by id. inflate builds the tree, optionally adds it to a parent, and always
 * finishes through bind. bind resolves the views in a fixed order and passes them to the private
 * constructor. The first lookup that returns null ends the search, and bind throws with that id's
 * resource name, so a returned binding has every field set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;

import androidx.viewbinding.ViewBinding;

public final class ItemPayOptionBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type narrows ViewBinding's View to RelativeLayout;
   * bind's cast is what guarantees that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout authContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TypefaceTextView payItemBtnForgotMpin;

  @NonNull
  public final ImageView payItemBtnProceed;

  /**
   * The layout must declare this exact SecureInputView class under pay_item_et_code, or bind fails
   * with a ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final SecureInputView payItemEtCode;

  @NonNull
  public final TypefaceTextView payItemTv1;

  @NonNull
  public final TypefaceTextView payItemTv2;

  @NonNull
  public final ImageView payOptionIcon;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TypefaceTextView tvBalance;

  private ItemPayOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout authContainer, @NonNull LinearLayout linearLayout,
      @NonNull TypefaceTextView payItemBtnForgotMpin, @NonNull ImageView payItemBtnProceed,
      @NonNull SecureInputView payItemEtCode, @NonNull TypefaceTextView payItemTv1,
      @NonNull TypefaceTextView payItemTv2, @NonNull ImageView payOptionIcon,
      @NonNull RelativeLayout rlHead, @NonNull TypefaceTextView tvBalance) {
    this.rootView = rootView;
    this.authContainer = authContainer;
    this.linearLayout = linearLayout;
    this.payItemBtnForgotMpin = payItemBtnForgotMpin;
    this.payItemBtnProceed = payItemBtnProceed;
    this.payItemEtCode = payItemEtCode;
    this.payItemTv1 = payItemTv1;
    this.payItemTv2 = payItemTv2;
    this.payOptionIcon = payOptionIcon;
    this.rlHead = rlHead;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the root layout params generated by the
    // parent, while the inflater returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_pay_option, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The return at the end of the block is reached only if none of the ten lookups broke out.
    missingId: {
      id = R.id.auth_container;
      LinearLayout authContainer = rootView.findViewById(id);
      if (authContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pay_item_btn_forgot_mpin;
      TypefaceTextView payItemBtnForgotMpin = rootView.findViewById(id);
      if (payItemBtnForgotMpin == null) {
        break missingId;
      }

      id = R.id.pay_item_btn_proceed;
      ImageView payItemBtnProceed = rootView.findViewById(id);
      if (payItemBtnProceed == null) {
        break missingId;
      }

      id = R.id.pay_item_et_code;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException on assignment instead of yielding null.
      SecureInputView payItemEtCode = rootView.findViewById(id);
      if (payItemEtCode == null) {
        break missingId;
      }

      id = R.id.pay_item_tv1;
      TypefaceTextView payItemTv1 = rootView.findViewById(id);
      if (payItemTv1 == null) {
        break missingId;
      }

      id = R.id.pay_item_tv2;
      TypefaceTextView payItemTv2 = rootView.findViewById(id);
      if (payItemTv2 == null) {
        break missingId;
      }

      id = R.id.pay_option_icon;
      ImageView payOptionIcon = rootView.findViewById(id);
      if (payOptionIcon == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TypefaceTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a RelativeLayout, even though every child
      // lookup succeeded.
      return new ItemPayOptionBinding((RelativeLayout) rootView, authContainer, linearLayout,
          payItemBtnForgotMpin, payItemBtnProceed, payItemEtCode, payItemTv1, payItemTv2,
          payOptionIcon, rlHead, tvBalance);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
