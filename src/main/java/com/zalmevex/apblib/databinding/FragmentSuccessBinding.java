/*
 * Binds the views of the fragment__success layout to typed final fields, so callers reach them
 * without looking each one up. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required id under the root in a fixed order and stops at the first one it cannot find. The
 * private constructor runs only after all 38 lookups succeed, so a finished binding never holds a
 * null field. A missing id ends in a NullPointerException that names the resource, and a root that
 * is not a RelativeLayout fails at the final cast.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root plus one public final field per required child view, so callers read the views
 * directly and cannot replace them once bound.
 */
public final class FragmentSuccessBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns the narrower RelativeLayout type
   * instead of a plain View.
   */
  private final RelativeLayout rootView;

  public final AppCompatButton btnHome;

  public final AppCompatButton btnHomenew;

  public final CardView cardItem;

  public final CardView cardView;

  /**
   * Held as a plain View, like divider1 and view1, so only View methods are available on it
   * without a cast.
   */
  public final View divider;

  public final View divider1;

  /**
   * Typed as a RelativeLayout, so bind casts the found view to that type and not to an image view.
   */
  public final RelativeLayout iv;

  public final ImageView ivPension;

  public final ImageView ivPensionN;

  public final ImageView ivRupees;

  public final TextView tvAmou;

  public final TextView tvAmount;

  public final TextView tvCustMob;

  public final TextView tvDate;

  public final TextView tvDialogGstCaptureTitle;

  public final TextView tvItemMobile;

  public final TextView tvMobileNo;

  public final TextView tvMobileNoNew;

  public final TextView tvName;

  public final TextView tvNameRetailer;

  public final TextView tvOrder;

  public final TextView tvOrderId;

  public final TextView tvPaymentId;

  public final TextView tvSuccess;

  public final TextView tvTraid;

  public final TextView tvTranId;

  public final TextView tvUtilityBbpsTxnid;

  public final TextView tvUtilityBbpsTxnidTitle;

  public final TextView tvUtilityItemAccountTitle;

  public final TextView tvUtilityItemBillAmount;

  public final TextView tvUtilityItemBillAmountTitle;

  public final TextView tvUtilityItemBillerName;

  public final TextView tvUtilityItemCustmobTitle;

  public final TextView tvUtilityItemRefundExpiry;

  public final TextView tvUtilityItemRefundExpiryTitle;

  public final TextView tvUtilityItemTxnTitle;

  public final View view1;

  /**
   * Typed as the appcompat LinearLayoutCompat, so a plain LinearLayout with this id would fail the
   * cast in bind.
   */
  public final LinearLayoutCompat viewl1;

  /**
   * Private, so the only way in is through bind, which passes a non-null value for every argument.
   */
  private FragmentSuccessBinding(RelativeLayout rootView, AppCompatButton btnHome,
      AppCompatButton btnHomenew, CardView cardItem, CardView cardView,
      View divider, View divider1, RelativeLayout iv,
      ImageView ivPension, ImageView ivPensionN, ImageView ivRupees,
      TextView tvAmou, TextView tvAmount, TextView tvCustMob,
      TextView tvDate, TextView tvDialogGstCaptureTitle,
      TextView tvItemMobile, TextView tvMobileNo, TextView tvMobileNoNew,
      TextView tvName, TextView tvNameRetailer, TextView tvOrder,
      TextView tvOrderId, TextView tvPaymentId, TextView tvSuccess,
      TextView tvTraid, TextView tvTranId,
      TextView tvUtilityBbpsTxnid, TextView tvUtilityBbpsTxnidTitle,
      TextView tvUtilityItemAccountTitle, TextView tvUtilityItemBillAmount,
      TextView tvUtilityItemBillAmountTitle, TextView tvUtilityItemBillerName,
      TextView tvUtilityItemCustmobTitle, TextView tvUtilityItemRefundExpiry,
      TextView tvUtilityItemRefundExpiryTitle, TextView tvUtilityItemTxnTitle,
      View view1, LinearLayoutCompat viewl1) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnHomenew = btnHomenew;
    this.cardItem = cardItem;
    this.cardView = cardView;
    this.divider = divider;
    this.divider1 = divider1;
    this.iv = iv;
    this.ivPension = ivPension;
    this.ivPensionN = ivPensionN;
    this.ivRupees = ivRupees;
    this.tvAmou = tvAmou;
    this.tvAmount = tvAmount;
    this.tvCustMob = tvCustMob;
    this.tvDate = tvDate;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvItemMobile = tvItemMobile;
    this.tvMobileNo = tvMobileNo;
    this.tvMobileNoNew = tvMobileNoNew;
    this.tvName = tvName;
    this.tvNameRetailer = tvNameRetailer;
    this.tvOrder = tvOrder;
    this.tvOrderId = tvOrderId;
    this.tvPaymentId = tvPaymentId;
    this.tvSuccess = tvSuccess;
    this.tvTraid = tvTraid;
    this.tvTranId = tvTranId;
    this.tvUtilityBbpsTxnid = tvUtilityBbpsTxnid;
    this.tvUtilityBbpsTxnidTitle = tvUtilityBbpsTxnidTitle;
    this.tvUtilityItemAccountTitle = tvUtilityItemAccountTitle;
    this.tvUtilityItemBillAmount = tvUtilityItemBillAmount;
    this.tvUtilityItemBillAmountTitle = tvUtilityItemBillAmountTitle;
    this.tvUtilityItemBillerName = tvUtilityItemBillerName;
    this.tvUtilityItemCustmobTitle = tvUtilityItemCustmobTitle;
    this.tvUtilityItemRefundExpiry = tvUtilityItemRefundExpiry;
    this.tvUtilityItemRefundExpiryTitle = tvUtilityItemRefundExpiryTitle;
    this.tvUtilityItemTxnTitle = tvUtilityItemTxnTitle;
    this.view1 = view1;
    this.viewl1 = viewl1;
  }

  /**
   * Returns the same root that bind received, so adding it to a parent or reading its children
   * works on the inflated layout itself.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is built without parent layout params and stays
   * detached until the caller adds it somewhere.
   */
  public static FragmentSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attaching, because attaching
    // here would make inflate return the parent, and bind would then search and cast the parent
    // instead of the layout root. Passing parent still lets the inflater build matching layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment__success, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView means the attached view and the returned binding share the same view
    // objects.
    return bind(root);
  }

  /**
   * Expects the root of this layout; findViewById also matches the root itself and any descendant,
   * so a view with the same id elsewhere in the tree could be picked up instead.
   */
  public static FragmentSuccessBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every lookup sets id before searching, so a break leaves id holding the lookup that failed;
    // the only normal exit from the block is the return, so control reaches the code after the
    // block only through a break.
    missingId: {
      id = R.id.btn_home;
      // If btn_home is absent, the loop of checks ends here with id equal to R.id.btn_home and
      // none of the later 37 lookups run; if a view with this id exists but is not an
      // AppCompatButton, the cast throws ClassCastException instead.
      AppCompatButton btnHome = (AppCompatButton) rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_homenew;
      AppCompatButton btnHomenew = (AppCompatButton) rootView.findViewById(id);
      if (btnHomenew == null) {
        break missingId;
      }

      id = R.id.card_item;
      CardView cardItem = (CardView) rootView.findViewById(id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here, so any view type with this id is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.iv;
      RelativeLayout iv = (RelativeLayout) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_pension;
      ImageView ivPension = (ImageView) rootView.findViewById(id);
      if (ivPension == null) {
        break missingId;
      }

      id = R.id.iv_pension_n;
      ImageView ivPensionN = (ImageView) rootView.findViewById(id);
      if (ivPensionN == null) {
        break missingId;
      }

      id = R.id.iv_rupees;
      ImageView ivRupees = (ImageView) rootView.findViewById(id);
      if (ivRupees == null) {
        break missingId;
      }

      id = R.id.tv_amou;
      TextView tvAmou = (TextView) rootView.findViewById(id);
      if (tvAmou == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cust_mob;
      TextView tvCustMob = (TextView) rootView.findViewById(id);
      if (tvCustMob == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = (TextView) rootView.findViewById(id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_mobile;
      TextView tvItemMobile = (TextView) rootView.findViewById(id);
      if (tvItemMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = (TextView) rootView.findViewById(id);
      if (tvMobileNo == null) {
        break missingId;
      }

      // The id mixes underscores and camel case, and the field name follows it, so the lookup must
      // use this exact spelling.
      id = R.id.tv_mobile_noNew;
      TextView tvMobileNoNew = (TextView) rootView.findViewById(id);
      if (tvMobileNoNew == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_retailer;
      TextView tvNameRetailer = (TextView) rootView.findViewById(id);
      if (tvNameRetailer == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = (TextView) rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_payment_id;
      TextView tvPaymentId = (TextView) rootView.findViewById(id);
      if (tvPaymentId == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = (TextView) rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_traid;
      TextView tvTraid = (TextView) rootView.findViewById(id);
      if (tvTraid == null) {
        break missingId;
      }

      id = R.id.tv_tran_id;
      TextView tvTranId = (TextView) rootView.findViewById(id);
      if (tvTranId == null) {
        break missingId;
      }

      id = R.id.tv_utility_bbps_txnid;
      TextView tvUtilityBbpsTxnid = (TextView) rootView.findViewById(id);
      if (tvUtilityBbpsTxnid == null) {
        break missingId;
      }

      id = R.id.tv_utility_bbps_txnid_title;
      TextView tvUtilityBbpsTxnidTitle = (TextView) rootView.findViewById(id);
      if (tvUtilityBbpsTxnidTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_account_title;
      TextView tvUtilityItemAccountTitle = (TextView) rootView.findViewById(id);
      if (tvUtilityItemAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_bill_amount;
      TextView tvUtilityItemBillAmount = (TextView) rootView.findViewById(id);
      if (tvUtilityItemBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_bill_amount_title;
      TextView tvUtilityItemBillAmountTitle = (TextView) rootView.findViewById(id);
      if (tvUtilityItemBillAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_biller_name;
      TextView tvUtilityItemBillerName = (TextView) rootView.findViewById(id);
      if (tvUtilityItemBillerName == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_custmob_title;
      TextView tvUtilityItemCustmobTitle = (TextView) rootView.findViewById(id);
      if (tvUtilityItemCustmobTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_refund_expiry;
      TextView tvUtilityItemRefundExpiry = (TextView) rootView.findViewById(id);
      if (tvUtilityItemRefundExpiry == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_refund_expiry_title;
      TextView tvUtilityItemRefundExpiryTitle = (TextView) rootView.findViewById(id);
      if (tvUtilityItemRefundExpiryTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_txn_title;
      TextView tvUtilityItemTxnTitle = (TextView) rootView.findViewById(id);
      if (tvUtilityItemTxnTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewl1;
      LinearLayoutCompat viewl1 = (LinearLayoutCompat) rootView.findViewById(id);
      if (viewl1 == null) {
        break missingId;
      }

      // Reached only when all 38 lookups found a view; the cast requires the root passed to bind
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentSuccessBinding((RelativeLayout) rootView, btnHome, btnHomenew, cardItem,
          cardView, divider, divider1, iv, ivPension, ivPensionN, ivRupees, tvAmou, tvAmount,
          tvCustMob, tvDate, tvDialogGstCaptureTitle, tvItemMobile, tvMobileNo, tvMobileNoNew,
          tvName, tvNameRetailer, tvOrder, tvOrderId, tvPaymentId, tvSuccess, tvTraid, tvTranId,
          tvUtilityBbpsTxnid, tvUtilityBbpsTxnidTitle, tvUtilityItemAccountTitle,
          tvUtilityItemBillAmount, tvUtilityItemBillAmountTitle, tvUtilityItemBillerName,
          tvUtilityItemCustmobTitle, tvUtilityItemRefundExpiry, tvUtilityItemRefundExpiryTitle,
          tvUtilityItemTxnTitle, view1, viewl1);
    }
    // Turns the numeric id of the failed lookup into its full resource name, so the message says
    // which view is missing and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding and need
    // no null checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
