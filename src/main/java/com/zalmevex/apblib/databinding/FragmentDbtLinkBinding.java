/*
 * Binds the fragment_dbt_link layout, with a LinearLayout root, to fourteen typed child references
 * so callers can use them without their own lookups. The inflate overloads create the view tree
 * and pass its root to bind. bind finds each child by id in a fixed order and calls the private
 * constructor only once all have been found. The first lookup that returns null stops bind, which
 * then throws a NullPointerException naming that id. After construction the fields never change,
 * and getRoot returns the root it was given.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentDbtLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TypefaceTextView, not an editable input class. The cast in bind decides which view
   * classes the layout may use for this id.
   */
  @NonNull
  public final TypefaceTextView etBankName;

  @NonNull
  public final SecureInputView etDbtApbAccNo;

  @NonNull
  public final LinearLayout flBankNameContainer;

  /**
   * Held as a plain FrameLayout. Like every other child, bind requires it to exist, so the layout
   * must always include it.
   */
  @NonNull
  public final FrameLayout fragmentFingerprintContainer;

  @NonNull
  public final TextInputLayout inputLayoutApbAccNo;

  @NonNull
  public final TypefaceTextView tvAccountLabel;

  @NonNull
  public final TypefaceTextView tvAccountNumText;

  @NonNull
  public final TypefaceTextView tvApbLastBankName;

  @NonNull
  public final TypefaceTextView tvApbLink;

  @NonNull
  public final TypefaceTextView tvChooseBank;

  @NonNull
  public final TypefaceTextView tvFirstTimeLnk;

  @NonNull
  public final TextView tvFragDbtTitle;

  /**
   * Both card views are required lookups, so the layout must contain each of them even if only one
   * is shown at a time.
   */
  @NonNull
  public final CardView viewDbtLinkApb;

  @NonNull
  public final CardView viewDbtLinkFirst;

  /**
   * Private so only bind, after its null checks, can build an instance. The argument order must
   * match the call at the end of bind, since many parameters share the same type.
   */
  private FragmentDbtLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView etBankName, @NonNull SecureInputView etDbtApbAccNo,
      @NonNull LinearLayout flBankNameContainer, @NonNull FrameLayout fragmentFingerprintContainer,
      @NonNull TextInputLayout inputLayoutApbAccNo, @NonNull TypefaceTextView tvAccountLabel,
      @NonNull TypefaceTextView tvAccountNumText, @NonNull TypefaceTextView tvApbLastBankName,
      @NonNull TypefaceTextView tvApbLink, @NonNull TypefaceTextView tvChooseBank,
      @NonNull TypefaceTextView tvFirstTimeLnk, @NonNull TextView tvFragDbtTitle,
      @NonNull CardView viewDbtLinkApb, @NonNull CardView viewDbtLinkFirst) {
    this.rootView = rootView;
    this.etBankName = etBankName;
    this.etDbtApbAccNo = etDbtApbAccNo;
    this.flBankNameContainer = flBankNameContainer;
    this.fragmentFingerprintContainer = fragmentFingerprintContainer;
    this.inputLayoutApbAccNo = inputLayoutApbAccNo;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountNumText = tvAccountNumText;
    this.tvApbLastBankName = tvApbLastBankName;
    this.tvApbLink = tvApbLink;
    this.tvChooseBank = tvChooseBank;
    this.tvFirstTimeLnk = tvFirstTimeLnk;
    this.tvFragDbtTitle = tvFragDbtTitle;
    this.viewDbtLinkApb = viewDbtLinkApb;
    this.viewDbtLinkFirst = viewDbtLinkFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDbtLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDbtLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while asking the inflater not to attach gives the root layout params from
    // that parent. Adding it happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dbt_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDbtLinkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break it names the failed lookup for the
    // message below.
    int id;
    // Every break exits this labeled block past the return, so the code after it runs only when a
    // lookup failed.
    missingId: {
      id = R.id.et_bank_name;
      TypefaceTextView etBankName = (TypefaceTextView) rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      // Example: if et_bank_name is found but et_dbt_apb_acc_no is not, id equals
      // R.id.et_dbt_apb_acc_no at the break. The exception names it, and the twelve later ids go
      // unchecked.
      id = R.id.et_dbt_apb_acc_no;
      SecureInputView etDbtApbAccNo = (SecureInputView) rootView.findViewById(id);
      if (etDbtApbAccNo == null) {
        break missingId;
      }

      id = R.id.fl_bank_name_container;
      LinearLayout flBankNameContainer = (LinearLayout) rootView.findViewById(id);
      if (flBankNameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_fingerprint_container;
      FrameLayout fragmentFingerprintContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentFingerprintContainer == null) {
        break missingId;
      }

      id = R.id.input_layout_apb_acc_no;
      TextInputLayout inputLayoutApbAccNo = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutApbAccNo == null) {
        break missingId;
      }

      id = R.id.tv_account_label;
      TypefaceTextView tvAccountLabel = (TypefaceTextView) rootView.findViewById(id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_account_num_text;
      TypefaceTextView tvAccountNumText = (TypefaceTextView) rootView.findViewById(id);
      if (tvAccountNumText == null) {
        break missingId;
      }

      id = R.id.tv_apb_last_bank_name;
      TypefaceTextView tvApbLastBankName = (TypefaceTextView) rootView.findViewById(id);
      if (tvApbLastBankName == null) {
        break missingId;
      }

      id = R.id.tv_apb_link;
      TypefaceTextView tvApbLink = (TypefaceTextView) rootView.findViewById(id);
      if (tvApbLink == null) {
        break missingId;
      }

      id = R.id.tv_choose_bank;
      TypefaceTextView tvChooseBank = (TypefaceTextView) rootView.findViewById(id);
      if (tvChooseBank == null) {
        break missingId;
      }

      id = R.id.tv_first_time_lnk;
      TypefaceTextView tvFirstTimeLnk = (TypefaceTextView) rootView.findViewById(id);
      if (tvFirstTimeLnk == null) {
        break missingId;
      }

      id = R.id.tv_frag_dbt_title;
      TextView tvFragDbtTitle = (TextView) rootView.findViewById(id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      id = R.id.view_dbt_link_apb;
      CardView viewDbtLinkApb = (CardView) rootView.findViewById(id);
      if (viewDbtLinkApb == null) {
        break missingId;
      }

      id = R.id.view_dbt_link_first;
      // Last required lookup. Only after it passes is the instance built.
      CardView viewDbtLinkFirst = (CardView) rootView.findViewById(id);
      if (viewDbtLinkFirst == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after every child was found.
      return new FragmentDbtLinkBinding((LinearLayout) rootView, etBankName, etDbtApbAccNo,
          flBankNameContainer, fragmentFingerprintContainer, inputLayoutApbAccNo, tvAccountLabel,
          tvAccountNumText, tvApbLastBankName, tvApbLink, tvChooseBank, tvFirstTimeLnk,
          tvFragDbtTitle, viewDbtLinkApb, viewDbtLinkFirst);
    }
    // Converts the failed numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null upholds the @NonNull return of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
