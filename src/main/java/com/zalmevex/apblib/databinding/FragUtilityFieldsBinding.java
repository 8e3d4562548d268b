/*
 * Binds the frag_utility_fields layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up 32 child views by id and passes them, with the root cast
 * to LinearLayout, to the private constructor. Callers either inflate a fresh tree or bind one
 * that is already inflated, then read the public final fields and getRoot. An instance exists only
 * after every lookup succeeds, so each field is non-null, and a missing id makes bind throw
 * instead of returning a partly filled binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root plus one final reference per id'd child view. Every field is set once in the
 * constructor and never reassigned, so a binding always points at the views found when bind ran.
 */
public final class FragUtilityFieldsBinding implements ViewBinding {
  /**
   * The view passed to bind. It is exposed only through getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUtilityFieldsFetchBill;

  @NonNull
  public final CardView cardUtilityHome;

  @NonNull
  public final SecureInputView etUtilityFieldsAmount;

  @NonNull
  public final AutoCompleteTextView etUtilityNumber;

  /**
   * Ref1 to Ref5 each come as three separate views: an input here, a TextInputLayout and a
   * SpinnerView further down. Each is looked up by its own id, and none is derived from another.
   */
  @NonNull
  public final SecureInputView etUtilityRef1;

  @NonNull
  public final SecureInputView etUtilityRef2;

  @NonNull
  public final SecureInputView etUtilityRef3;

  @NonNull
  public final SecureInputView etUtilityRef4;

  @NonNull
  public final SecureInputView etUtilityRef5;

  @NonNull
  public final ImageView imgUtilityBbpsFields;

  @NonNull
  public final TextInputLayout inputLayoutUtilityFieldsAmount;

  @NonNull
  public final TextInputLayout inputLayoutUtilityNumber;

  @NonNull
  public final TextInputLayout inputLayoutUtilityRef1;

  @NonNull
  public final TextInputLayout inputLayoutUtilityRef2;

  @NonNull
  public final TextInputLayout inputLayoutUtilityRef3;

  @NonNull
  public final TextInputLayout inputLayoutUtilityRef4;

  @NonNull
  public final TextInputLayout inputLayoutUtilityRef5;

  @NonNull
  public final LinearLayout llUtilityFieldsConvenience;

  @NonNull
  public final LinearLayout llUtilityTabFields;

  @NonNull
  public final RelativeLayout rrUtilityFieldsAmount;

  @NonNull
  public final SpinnerView spinnerBase;

  @NonNull
  public final SpinnerView spinnerBiller;

  @NonNull
  public final SpinnerView spinnerRef1;

  @NonNull
  public final SpinnerView spinnerRef2;

  @NonNull
  public final SpinnerView spinnerRef3;

  @NonNull
  public final SpinnerView spinnerRef4;

  @NonNull
  public final SpinnerView spinnerRef5;

  @NonNull
  public final TextView tvBbpsComplaints;

  @NonNull
  public final TextView tvPspclLink;

  @NonNull
  public final TextView tvUtilityFieldsConvenienceAmount;

  @NonNull
  public final TextView tvUtilityFieldsConvenienceText;

  @NonNull
  public final TextView tvUtilityFieldsError;

  /**
   * Private, so bind is the only way to build an instance, and it stores its arguments without
   * checking them. Adding or removing a view means changing the field, this parameter list and the
   * constructor call in bind together, keeping the same order.
   */
  private FragUtilityFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUtilityFieldsFetchBill, @NonNull CardView cardUtilityHome,
      @NonNull SecureInputView etUtilityFieldsAmount, @NonNull AutoCompleteTextView etUtilityNumber,
      @NonNull SecureInputView etUtilityRef1, @NonNull SecureInputView etUtilityRef2,
      @NonNull SecureInputView etUtilityRef3, @NonNull SecureInputView etUtilityRef4,
      @NonNull SecureInputView etUtilityRef5, @NonNull ImageView imgUtilityBbpsFields,
      @NonNull TextInputLayout inputLayoutUtilityFieldsAmount,
      @NonNull TextInputLayout inputLayoutUtilityNumber,
      @NonNull TextInputLayout inputLayoutUtilityRef1,
      @NonNull TextInputLayout inputLayoutUtilityRef2,
      @NonNull TextInputLayout inputLayoutUtilityRef3,
      @NonNull TextInputLayout inputLayoutUtilityRef4,
      @NonNull TextInputLayout inputLayoutUtilityRef5,
      @NonNull LinearLayout llUtilityFieldsConvenience, @NonNull LinearLayout llUtilityTabFields,
      @NonNull RelativeLayout rrUtilityFieldsAmount, @NonNull SpinnerView spinnerBase,
      @NonNull SpinnerView spinnerBiller, @NonNull SpinnerView spinnerRef1,
      @NonNull SpinnerView spinnerRef2, @NonNull SpinnerView spinnerRef3,
      @NonNull SpinnerView spinnerRef4, @NonNull SpinnerView spinnerRef5,
      @NonNull TextView tvBbpsComplaints, @NonNull TextView tvPspclLink,
      @NonNull TextView tvUtilityFieldsConvenienceAmount,
      @NonNull TextView tvUtilityFieldsConvenienceText, @NonNull TextView tvUtilityFieldsError) {
    this.rootView = rootView;
    this.btnUtilityFieldsFetchBill = btnUtilityFieldsFetchBill;
    this.cardUtilityHome = cardUtilityHome;
    this.etUtilityFieldsAmount = etUtilityFieldsAmount;
    this.etUtilityNumber = etUtilityNumber;
    this.etUtilityRef1 = etUtilityRef1;
    this.etUtilityRef2 = etUtilityRef2;
    this.etUtilityRef3 = etUtilityRef3;
    this.etUtilityRef4 = etUtilityRef4;
    this.etUtilityRef5 = etUtilityRef5;
    this.imgUtilityBbpsFields = imgUtilityBbpsFields;
    this.inputLayoutUtilityFieldsAmount = inputLayoutUtilityFieldsAmount;
    this.inputLayoutUtilityNumber = inputLayoutUtilityNumber;
    this.inputLayoutUtilityRef1 = inputLayoutUtilityRef1;
    this.inputLayoutUtilityRef2 = inputLayoutUtilityRef2;
    this.inputLayoutUtilityRef3 = inputLayoutUtilityRef3;
    this.inputLayoutUtilityRef4 = inputLayoutUtilityRef4;
    this.inputLayoutUtilityRef5 = inputLayoutUtilityRef5;
    this.llUtilityFieldsConvenience = llUtilityFieldsConvenience;
    this.llUtilityTabFields = llUtilityTabFields;
    this.rrUtilityFieldsAmount = rrUtilityFieldsAmount;
    this.spinnerBase = spinnerBase;
    this.spinnerBiller = spinnerBiller;
    this.spinnerRef1 = spinnerRef1;
    this.spinnerRef2 = spinnerRef2;
    this.spinnerRef3 = spinnerRef3;
    this.spinnerRef4 = spinnerRef4;
    this.spinnerRef5 = spinnerRef5;
    this.tvBbpsComplaints = tvBbpsComplaints;
    this.tvPspclLink = tvPspclLink;
    this.tvUtilityFieldsConvenienceAmount = tvUtilityFieldsConvenienceAmount;
    this.tvUtilityFieldsConvenienceText = tvUtilityFieldsConvenienceText;
    this.tvUtilityFieldsError = tvUtilityFieldsError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUtilityFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed to the inflater only so the root gets LayoutParams
   * generated from it.
   */
  @NonNull
  public static FragUtilityFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false because an attaching inflate returns the parent, while
    // bind needs the layout's own root view.
    View root = inflater.inflate(R.layout.frag_utility_fields, parent, false);
    // With attachToParent true, the root is added as the last child of parent before binding. With
    // false, the caller must add getRoot itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUtilityFieldsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, which
    // skips the return. The checks run in the order below, so only the first missing view is
    // reported. For example, if both spinner_ref2 and tv_pspcl_link are absent, the exception
    // names spinner_ref2.
    missingId: {
      // Each id is stored in id before its lookup, so the code after the block can report
      // whichever one was not found.
      id = R.id.btn_utility_fields_fetch_bill;
      Button btnUtilityFieldsFetchBill = rootView.findViewById(id);
      if (btnUtilityFieldsFetchBill == null) {
        break missingId;
      }

      id = R.id.card_utility_home;
      CardView cardUtilityHome = rootView.findViewById(id);
      if (cardUtilityHome == null) {
        break missingId;
      }

      id = R.id.et_utility_fields_amount;
      SecureInputView etUtilityFieldsAmount = rootView.findViewById(id);
      if (etUtilityFieldsAmount == null) {
        break missingId;
      }

      id = R.id.et_utility_number;
      AutoCompleteTextView etUtilityNumber = rootView.findViewById(id);
      if (etUtilityNumber == null) {
        break missingId;
      }

      // The five ref inputs are checked here as one run, before any of the ref layouts or ref
      // spinners. So a layout missing both et_utility_ref3 and input_layout_utility_ref1 reports
      // et_utility_ref3.
      id = R.id.et_utility_ref1;
      SecureInputView etUtilityRef1 = rootView.findViewById(id);
      if (etUtilityRef1 == null) {
        break missingId;
      }

      id = R.id.et_utility_ref2;
      SecureInputView etUtilityRef2 = rootView.findViewById(id);
      if (etUtilityRef2 == null) {
        break missingId;
      }

      id = R.id.et_utility_ref3;
      SecureInputView etUtilityRef3 = rootView.findViewById(id);
      if (etUtilityRef3 == null) {
        break missingId;
      }

      id = R.id.et_utility_ref4;
      SecureInputView etUtilityRef4 = rootView.findViewById(id);
      if (etUtilityRef4 == null) {
        break missingId;
      }

      id = R.id.et_utility_ref5;
      SecureInputView etUtilityRef5 = rootView.findViewById(id);
      if (etUtilityRef5 == null) {
        break missingId;
      }

      id = R.id.img_utility_bbps_fields;
      ImageView imgUtilityBbpsFields = rootView.findViewById(id);
      if (imgUtilityBbpsFields == null) {
        break missingId;
      }

      // These TextInputLayout lookups are independent of the inputs found above. Nothing here
      // checks that each input actually sits inside its matching layout.
      id = R.id.input_layout_utility_fields_amount;
      TextInputLayout inputLayoutUtilityFieldsAmount = rootView.findViewById(id);
      if (inputLayoutUtilityFieldsAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_number;
      TextInputLayout inputLayoutUtilityNumber = rootView.findViewById(id);
      if (inputLayoutUtilityNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_ref1;
      TextInputLayout inputLayoutUtilityRef1 = rootView.findViewById(id);
      if (inputLayoutUtilityRef1 == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_ref2;
      TextInputLayout inputLayoutUtilityRef2 = rootView.findViewById(id);
      if (inputLayoutUtilityRef2 == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_ref3;
      TextInputLayout inputLayoutUtilityRef3 = rootView.findViewById(id);
      if (inputLayoutUtilityRef3 == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_ref4;
      TextInputLayout inputLayoutUtilityRef4 = rootView.findViewById(id);
      if (inputLayoutUtilityRef4 == null) {
        break missingId;
      }

      id = R.id.input_layout_utility_ref5;
      TextInputLayout inputLayoutUtilityRef5 = rootView.findViewById(id);
      if (inputLayoutUtilityRef5 == null) {
        break missingId;
      }

      id = R.id.ll_utility_fields_convenience;
      LinearLayout llUtilityFieldsConvenience = rootView.findViewById(id);
      if (llUtilityFieldsConvenience == null) {
        break missingId;
      }

      id = R.id.ll_utility_tab_fields;
      LinearLayout llUtilityTabFields = rootView.findViewById(id);
      if (llUtilityTabFields == null) {
        break missingId;
      }

      id = R.id.rr_utility_fields_amount;
      RelativeLayout rrUtilityFieldsAmount = rootView.findViewById(id);
      if (rrUtilityFieldsAmount == null) {
        break missingId;
      }

      // The seven spinners, base, biller and ref1 to ref5, are each required. A layout variant
      // without one of them fails here, even if it is never used.
      id = R.id.spinner_base;
      SpinnerView spinnerBase = rootView.findViewById(id);
      if (spinnerBase == null) {
        break missingId;
      }

      id = R.id.spinner_biller;
      SpinnerView spinnerBiller = rootView.findViewById(id);
      if (spinnerBiller == null) {
        break missingId;
      }

      id = R.id.spinner_ref1;
      SpinnerView spinnerRef1 = rootView.findViewById(id);
      if (spinnerRef1 == null) {
        break missingId;
      }

      id = R.id.spinner_ref2;
      SpinnerView spinnerRef2 = rootView.findViewById(id);
      if (spinnerRef2 == null) {
        break missingId;
      }

      id = R.id.spinner_ref3;
      SpinnerView spinnerRef3 = rootView.findViewById(id);
      if (spinnerRef3 == null) {
        break missingId;
      }

      id = R.id.spinner_ref4;
      SpinnerView spinnerRef4 = rootView.findViewById(id);
      if (spinnerRef4 == null) {
        break missingId;
      }

      id = R.id.spinner_ref5;
      SpinnerView spinnerRef5 = rootView.findViewById(id);
      if (spinnerRef5 == null) {
        break missingId;
      }

      id = R.id.tv_bbps_complaints;
      TextView tvBbpsComplaints = rootView.findViewById(id);
      if (tvBbpsComplaints == null) {
        break missingId;
      }

      id = R.id.tv_pspcl_link;
      TextView tvPspclLink = rootView.findViewById(id);
      if (tvPspclLink == null) {
        break missingId;
      }

      id = R.id.tv_utility_fields_Convenience_amount;
      TextView tvUtilityFieldsConvenienceAmount = rootView.findViewById(id);
      if (tvUtilityFieldsConvenienceAmount == null) {
        break missingId;
      }

      id = R.id.tv_utility_fields_convenience_text;
      TextView tvUtilityFieldsConvenienceText = rootView.findViewById(id);
      if (tvUtilityFieldsConvenienceText == null) {
        break missingId;
      }

      id = R.id.tv_utility_fields_error;
      TextView tvUtilityFieldsError = rootView.findViewById(id);
      if (tvUtilityFieldsError == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed. The cast requires rootView itself to be a
      // LinearLayout and throws ClassCastException otherwise, even after every child was found.
      return new FragUtilityFieldsBinding((LinearLayout) rootView, btnUtilityFieldsFetchBill,
          cardUtilityHome, etUtilityFieldsAmount, etUtilityNumber, etUtilityRef1, etUtilityRef2,
          etUtilityRef3, etUtilityRef4, etUtilityRef5, imgUtilityBbpsFields,
          inputLayoutUtilityFieldsAmount, inputLayoutUtilityNumber, inputLayoutUtilityRef1,
          inputLayoutUtilityRef2, inputLayoutUtilityRef3, inputLayoutUtilityRef4,
          inputLayoutUtilityRef5, llUtilityFieldsConvenience, llUtilityTabFields,
          rrUtilityFieldsAmount, spinnerBase, spinnerBiller, spinnerRef1, spinnerRef2, spinnerRef3,
          spinnerRef4, spinnerRef5, tvBbpsComplaints, tvPspclLink,
          tvUtilityFieldsConvenienceAmount, tvUtilityFieldsConvenienceText, tvUtilityFieldsError);
    }
    // Runs only after a break, and converts the failing numeric id into its full resource name of
    // the form package:id/entry. getResourceName throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than returning null, so callers of inflate and bind
    // never get a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
