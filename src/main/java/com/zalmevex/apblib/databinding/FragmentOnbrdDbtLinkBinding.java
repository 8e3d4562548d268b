/*
 * Binds the fragment_onbrd_dbt_link layout: it inflates or accepts a view tree, checks that twelve
 * child views exist, and keeps final references to them alongside the root. The inflate overloads
 * feed bind. bind reports the first missing id through a NullPointerException before any instance
 * is built. The two CardView fields and the FrameLayout are held as containers; the rest are text
 * views.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentOnbrdDbtLinkBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TypefaceTextView etBankName;

  public final LinearLayout flBankNameContainer;

  public final FrameLayout fragmentFingerprintContainer;

  public final TypefaceTextView tvAadhaarLabel;

  public final TypefaceTextView tvAadhaarLabelValue;

  public final TypefaceTextView tvApbLastBankName;

  public final TypefaceTextView tvApbLink;

  public final TypefaceTextView tvChooseBank;

  public final TypefaceTextView tvChooseBankError;

  public final TextView tvFragDbtTitle;

  public final CardView viewDbtAadhaarDetails;

  public final CardView viewDbtLinkApb;

  /**
   * Only bind calls this, after all twelve lookups succeeded, so no field is ever null.
   */
  private FragmentOnbrdDbtLinkBinding(LinearLayout rootView,
      TypefaceTextView etBankName, LinearLayout flBankNameContainer,
      FrameLayout fragmentFingerprintContainer, TypefaceTextView tvAadhaarLabel,
      TypefaceTextView tvAadhaarLabelValue, TypefaceTextView tvApbLastBankName,
      TypefaceTextView tvApbLink, TypefaceTextView tvChooseBank,
      TypefaceTextView tvChooseBankError, TextView tvFragDbtTitle,
      CardView viewDbtAadhaarDetails, CardView viewDbtLinkApb) {
    this.rootView = rootView;
    this.etBankName = etBankName;
    this.flBankNameContainer = flBankNameContainer;
    this.fragmentFingerprintContainer = fragmentFingerprintContainer;
    this.tvAadhaarLabel = tvAadhaarLabel;
    this.tvAadhaarLabelValue = tvAadhaarLabelValue;
    this.tvApbLastBankName = tvApbLastBankName;
    this.tvApbLink = tvApbLink;
    this.tvChooseBank = tvChooseBank;
    this.tvChooseBankError = tvChooseBankError;
    this.tvFragDbtTitle = tvFragDbtTitle;
    this.viewDbtAadhaarDetails = viewDbtAadhaarDetails;
    this.viewDbtLinkApb = viewDbtLinkApb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the result unattached with no parent layout params; the caller adds getRoot() itself.
   */
  public static FragmentOnbrdDbtLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnbrdDbtLinkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back for bind. It is added
    // manually afterwards, and that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onbrd_dbt_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; lookups go through rootView and all its descendants.
   */
  public static FragmentOnbrdDbtLinkBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id assignment precedes its lookup so a break leaves id naming the view that failed,
      // e.g. a missing fl_bank_name_container leaves id at R.id.fl_bank_name_container, and later
      // ids are never checked.
      id = R.id.et_bank_name;
      TypefaceTextView etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.fl_bank_name_container;
      LinearLayout flBankNameContainer = rootView.findViewById(id);
      if (flBankNameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_fingerprint_container;
      FrameLayout fragmentFingerprintContainer = rootView.findViewById(id);
      if (fragmentFingerprintContainer == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar_label;
      TypefaceTextView tvAadhaarLabel = rootView.findViewById(id);
      if (tvAadhaarLabel == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar_label_value;
      TypefaceTextView tvAadhaarLabelValue = rootView.findViewById(id);
      if (tvAadhaarLabelValue == null) {
        break missingId;
      }

      id = R.id.tv_apb_last_bank_name;
      TypefaceTextView tvApbLastBankName = rootView.findViewById(id);
      if (tvApbLastBankName == null) {
        break missingId;
      }

      id = R.id.tv_apb_link;
      TypefaceTextView tvApbLink = rootView.findViewById(id);
      if (tvApbLink == null) {
        break missingId;
      }

      id = R.id.tv_choose_bank;
      TypefaceTextView tvChooseBank = rootView.findViewById(id);
      if (tvChooseBank == null) {
        break missingId;
      }

      id = R.id.tv_choose_bank_error;
      TypefaceTextView tvChooseBankError = rootView.findViewById(id);
      if (tvChooseBankError == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so the same id name in another layout does not
      // clash here.
      id = R.id.tv_frag_dbt_title;
      TextView tvFragDbtTitle = rootView.findViewById(id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      id = R.id.view_dbt_aadhaar_details;
      CardView viewDbtAadhaarDetails = rootView.findViewById(id);
      if (viewDbtAadhaarDetails == null) {
        break missingId;
      }

      id = R.id.view_dbt_link_apb;
      CardView viewDbtLinkApb = rootView.findViewById(id);
      if (viewDbtLinkApb == null) {
        break missingId;
      }

      // Reached only with all twelve views found; a non-LinearLayout root throws
      // ClassCastException on this cast.
      return new FragmentOnbrdDbtLinkBinding((LinearLayout) rootView, etBankName,
          flBankNameContainer, fragmentFingerprintContainer, tvAadhaarLabel, tvAadhaarLabelValue,
          tvApbLastBankName, tvApbLink, tvChooseBank, tvChooseBankError, tvFragDbtTitle,
          viewDbtAadhaarDetails, viewDbtLinkApb);
    }
    // Only a break reaches this, so id is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
