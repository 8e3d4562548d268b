/*
 * Holds references to the twenty-one views of the frag_debitcard_auth layout, whose root must be a
 * RelativeLayout. inflate creates the tree and passes it to bind, which looks up each id once in a
 * fixed sequence and stops at the first one absent. A binding is built only when every lookup
 * succeeds, so all public fields are non-null. The fields' declared types are the contract with
 * the layout: the view found for each id must be that class or a subclass of it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragDebitcardAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aadhaarNoRelLayout;

  /**
   * Declared as TextView, so bind accepts any TextView or subclass carrying btn_get_otp, and
   * callers only get TextView methods through this field. btnResendOtp and btnResendTime follow
   * the same pattern.
   */
  @NonNull
  public final TextView btnGetOtp;

  @NonNull
  public final Button btnOtp;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final TextView btnResendTime;

  @NonNull
  public final CardView cardHome;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final EditText etCustNum;

  @NonNull
  public final EditText etEnterOtp;

  /**
   * findViewById is generic, so the result is cast to SecureInputView at the assignment in bind; a
   * view of another class under this id throws ClassCastException there rather than failing the
   * null check. The same applies to etMobileNo and etOtp.
   */
  @NonNull
  public final SecureInputView etMerchantAadhaarNo;

  @NonNull
  public final SecureInputView etMobileNo;

  @NonNull
  public final SecureInputView etOtp;

  /**
   * The plain EditText fields etCustNum and etEnterOtp are held separately from the
   * TextInputLayout fields. Reaching an EditText through its layout would cost a second lookup, so
   * bind resolves both directly.
   */
  @NonNull
  public final TextInputLayout inputLayoutCustNum;

  @NonNull
  public final TextInputLayout inputLayoutEnterOtp;

  @NonNull
  public final TextInputLayout textInputLayoutAadhaarNo;

  @NonNull
  public final TextInputLayout textInputLayoutOtp;

  @NonNull
  public final TextInputLayout textInputMobileNo;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageButton viewAadhaar;

  private FragDebitcardAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aadhaarNoRelLayout, @NonNull TextView btnGetOtp,
      @NonNull Button btnOtp, @NonNull Button btnProceed, @NonNull TextView btnResendOtp,
      @NonNull TextView btnResendTime, @NonNull CardView cardHome, @NonNull CheckBox checkBox4,
      @NonNull EditText etCustNum, @NonNull EditText etEnterOtp,
      @NonNull SecureInputView etMerchantAadhaarNo, @NonNull SecureInputView etMobileNo,
      @NonNull SecureInputView etOtp, @NonNull TextInputLayout inputLayoutCustNum,
      @NonNull TextInputLayout inputLayoutEnterOtp,
      @NonNull TextInputLayout textInputLayoutAadhaarNo, @NonNull TextInputLayout textInputLayoutOtp,
      @NonNull TextInputLayout textInputMobileNo, @NonNull TextView tvResendOtp,
      @NonNull TextView tvTitle, @NonNull ImageButton viewAadhaar) {
    this.rootView = rootView;
    this.aadhaarNoRelLayout = aadhaarNoRelLayout;
    this.btnGetOtp = btnGetOtp;
    this.btnOtp = btnOtp;
    this.btnProceed = btnProceed;
    this.btnResendOtp = btnResendOtp;
    this.btnResendTime = btnResendTime;
    this.cardHome = cardHome;
    this.checkBox4 = checkBox4;
    this.etCustNum = etCustNum;
    this.etEnterOtp = etEnterOtp;
    this.etMerchantAadhaarNo = etMerchantAadhaarNo;
    this.etMobileNo = etMobileNo;
    this.etOtp = etOtp;
    this.inputLayoutCustNum = inputLayoutCustNum;
    this.inputLayoutEnterOtp = inputLayoutEnterOtp;
    this.textInputLayoutAadhaarNo = textInputLayoutAadhaarNo;
    this.textInputLayoutOtp = textInputLayoutOtp;
    this.textInputMobileNo = textInputMobileNo;
    this.tvResendOtp = tvResendOtp;
    this.tvTitle = tvTitle;
    this.viewAadhaar = viewAadhaar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDebitcardAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no generated layout params and attaches it to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDebitcardAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attachToRoot is false; the parent only provides layout
    // params. The addView below attaches instead, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_debitcard_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen after any attach, so a failure leaves the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragDebitcardAuthBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // After a break, id still holds the last id tried, and the code after the block reports it.
    // With twenty-one lookups, the order decides what is reported: if both et_otp and tv_title are
    // absent, only et_otp is named, because it is checked first.
    missingId: {
      id = R.id.aadhaar_no_rel_layout;
      RelativeLayout aadhaarNoRelLayout = rootView.findViewById(id);
      if (aadhaarNoRelLayout == null) {
        break missingId;
      }

      id = R.id.btn_get_otp;
      TextView btnGetOtp = rootView.findViewById(id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btn_otp;
      Button btnOtp = rootView.findViewById(id);
      if (btnOtp == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      TextView btnResendOtp = rootView.findViewById(id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btn_resend_time;
      TextView btnResendTime = rootView.findViewById(id);
      if (btnResendTime == null) {
        break missingId;
      }

      id = R.id.card_home;
      CardView cardHome = rootView.findViewById(id);
      if (cardHome == null) {
        break missingId;
      }

      // The ids are matched exactly as written in the layout, camelCase or snake_case. For
      // example, et_custNum resolves to the etCustNum field, so an id renamed in the layout must
      // be renamed here too, or bind throws.
      id = R.id.checkBox4;
      CheckBox checkBox4 = rootView.findViewById(id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.et_custNum;
      EditText etCustNum = rootView.findViewById(id);
      if (etCustNum == null) {
        break missingId;
      }

      id = R.id.et_enter_otp;
      EditText etEnterOtp = rootView.findViewById(id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.et_merchant_aadhaar_no;
      // This is where a mismatched class for et_merchant_aadhaar_no fails, with a
      // ClassCastException from the assignment, before the null check runs.
      SecureInputView etMerchantAadhaarNo = rootView.findViewById(id);
      if (etMerchantAadhaarNo == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      SecureInputView etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_otp;
      SecureInputView etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_custNum;
      TextInputLayout inputLayoutCustNum = rootView.findViewById(id);
      if (inputLayoutCustNum == null) {
        break missingId;
      }

      id = R.id.input_layout_enter_otp;
      TextInputLayout inputLayoutEnterOtp = rootView.findViewById(id);
      if (inputLayoutEnterOtp == null) {
        break missingId;
      }

      id = R.id.text_input_layout_aadhaar_no;
      TextInputLayout textInputLayoutAadhaarNo = rootView.findViewById(id);
      if (textInputLayoutAadhaarNo == null) {
        break missingId;
      }

      id = R.id.text_input_layout_otp;
      TextInputLayout textInputLayoutOtp = rootView.findViewById(id);
      if (textInputLayoutOtp == null) {
        break missingId;
      }

      id = R.id.text_input_mobile_no;
      TextInputLayout textInputMobileNo = rootView.findViewById(id);
      if (textInputMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = rootView.findViewById(id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAadhaar;
      ImageButton viewAadhaar = rootView.findViewById(id);
      if (viewAadhaar == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a RelativeLayout; any other root throws
      // ClassCastException only after all twenty-one lookups succeed.
      return new FragDebitcardAuthBinding((RelativeLayout) rootView, aadhaarNoRelLayout, btnGetOtp,
          btnOtp, btnProceed, btnResendOtp, btnResendTime, cardHome, checkBox4, etCustNum,
          etEnterOtp, etMerchantAadhaarNo, etMobileNo, etOtp, inputLayoutCustNum,
          inputLayoutEnterOtp, textInputLayoutAadhaarNo, textInputLayoutOtp, textInputMobileNo,
          tvResendOtp, tvTitle, viewAadhaar);
    }
    // getResourceName produces the package:id/entry form, so a missing checkBox4 gives a message
    // ending in id/checkBox4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
