/*
 * Gives callers direct references to the views of the fragment_customer_payment layout, whose
 * RelativeLayout root holds the amount rows, the consent checkbox, the fingerprint image, error
 * text and an authenticate button. bind looks up seventeen views by id in alphabetical field order
 * and throws with the name of the first one that is missing. The relativeLayout field gets no
 * lookup: bind takes it from the root view itself. Both inflate overloads inflate this layout and
 * then pass the root to bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views that make up the fragment_customer_payment.xml layout file.
 */
public final class FragmentCustomerPaymentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * All public fields are final references fixed when bind runs; the constructor is private, so
   * bind is the only way to obtain one.
   */
  public final Button btnFragVeriAuthenticate;

  public final CardView cardParent;

  public final CheckBox cbConsent;

  /**
   * Container around the consent checkbox, bound separately from cbConsent so each can be reached
   * on its own.
   */
  public final RelativeLayout cbConsentlayout;

  public final ImageView ivFingerPrint;

  public final LinearLayout llAvailableAmount;

  public final LinearLayout llPayableAmt;

  public final LinearLayout llPayableFor;

  public final ImageView payOptionIcon;

  /**
   * Same object as the one getRoot returns, because bind assigns the root to it directly. Changing
   * one therefore changes the other.
   */
  public final RelativeLayout relativeLayout;

  /**
   * Found by id like the other views, unlike relativeLayout, so it must exist below or at the root
   * for bind to succeed.
   */
  public final RelativeLayout relativeLayout2;

  public final TypefaceTextView tvAvailableAmt;

  /**
   * Plain TextView, unlike the amount fields that use TypefaceTextView; the lookup in bind fails
   * with ClassCastException if the layout's view type differs from the declared one.
   */
  public final TextView tvFingerprintError;

  public final TypefaceTextView tvPayableAmt;

  public final TypefaceTextView tvPaymentFor;

  public final TextView tvTitle;

  public final TextView tvVerifyThumbTitle;

  public final TextView txtViewMore;

  private FragmentCustomerPaymentBinding(RelativeLayout rootView,
      Button btnFragVeriAuthenticate, CardView cardParent, CheckBox cbConsent,
      RelativeLayout cbConsentlayout, ImageView ivFingerPrint,
      LinearLayout llAvailableAmount, LinearLayout llPayableAmt,
      LinearLayout llPayableFor, ImageView payOptionIcon,
      RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
      TypefaceTextView tvAvailableAmt, TextView tvFingerprintError,
      TypefaceTextView tvPayableAmt, TypefaceTextView tvPaymentFor,
      TextView tvTitle, TextView tvVerifyThumbTitle, TextView txtViewMore) {
    this.rootView = rootView;
    this.btnFragVeriAuthenticate = btnFragVeriAuthenticate;
    this.cardParent = cardParent;
    this.cbConsent = cbConsent;
    this.cbConsentlayout = cbConsentlayout;
    this.ivFingerPrint = ivFingerPrint;
    this.llAvailableAmount = llAvailableAmount;
    this.llPayableAmt = llPayableAmt;
    this.llPayableFor = llPayableFor;
    this.payOptionIcon = payOptionIcon;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.tvAvailableAmt = tvAvailableAmt;
    this.tvFingerprintError = tvFingerprintError;
    this.tvPayableAmt = tvPayableAmt;
    this.tvPaymentFor = tvPaymentFor;
    this.tvTitle = tvTitle;
    this.tvVerifyThumbTitle = tvVerifyThumbTitle;
    this.txtViewMore = txtViewMore;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so any container later holding getRoot supplies
   * the layout parameters.
   */
  public static FragmentCustomerPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCustomerPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false here the inflater only reads layout parameters from parent. addView below does
    // the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_customer_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCustomerPaymentBinding bind(View rootView) {
    int id;
    // Lookups run in field order; for example, if cbConsent and iv_finger_print are both absent,
    // the break happens at cbConsent and the message names only that id.
    missingId: {
      id = R.id.btn_frag_veri_authenticate;
      Button btnFragVeriAuthenticate = rootView.findViewById(id);
      if (btnFragVeriAuthenticate == null) {
        break missingId;
      }

      // Each step assigns id before searching so that, after a break, id still names the view that
      // could not be found.
      id = R.id.cardParent;
      CardView cardParent = rootView.findViewById(id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.cbConsent;
      CheckBox cbConsent = rootView.findViewById(id);
      if (cbConsent == null) {
        break missingId;
      }

      id = R.id.cbConsentlayout;
      RelativeLayout cbConsentlayout = rootView.findViewById(id);
      if (cbConsentlayout == null) {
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

      id = R.id.pay_option_icon;
      ImageView payOptionIcon = rootView.findViewById(id);
      if (payOptionIcon == null) {
        break missingId;
      }

      // The root view itself is the relativeLayout view.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      // Unlike the step just before it, this view is searched for and can trigger the missing-id
      // path.
      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_thumb_title;
      TextView tvVerifyThumbTitle = rootView.findViewById(id);
      if (tvVerifyThumbTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every one of the seventeen searched views was
      // found.
      id = R.id.txtViewMore;
      TextView txtViewMore = rootView.findViewById(id);
      if (txtViewMore == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout once for the root field and once earlier for
      // relativeLayout, which gives two fields pointing to the same view.
      return new FragmentCustomerPaymentBinding((RelativeLayout) rootView, btnFragVeriAuthenticate,
          cardParent, cbConsent, cbConsentlayout, ivFingerPrint, llAvailableAmount, llPayableAmt,
          llPayableFor, payOptionIcon, relativeLayout, relativeLayout2, tvAvailableAmt,
          tvFingerprintError, tvPayableAmt, tvPaymentFor, tvTitle, tvVerifyThumbTitle, txtViewMore);
    }
    // Reached only through a break, never after a successful return. A missing tvTitle, for
    // example, yields the message prefix followed by the full package:id/tvTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
