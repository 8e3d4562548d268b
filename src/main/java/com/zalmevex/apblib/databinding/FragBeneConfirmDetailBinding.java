/*
 * Binds the frag_bene_confirm_detail layout, whose LinearLayout root contains two buttons, a
 * CheckBox, a ScrollView and ten TextViews that bind exposes as final fields. The two inflate
 * overloads produce the root and hand it to bind, and bind can also be called directly on a root
 * inflated elsewhere. Lookups run in a fixed sequence and stop at the first absent id. The private
 * constructor is reached only when all fourteen views have been found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragBeneConfirmDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast at the call site.
   */
  private final LinearLayout rootView;

  public final Button btnSendmoneyBeneConfirm;

  public final Button btnSendmoneyBeneEdit;

  public final CheckBox cbVerify;

  public final ScrollView scrollContainer;

  public final TextView tvAadharNum;

  public final TextView tvAccountNumber;

  public final TextView tvAddress;

  public final TextView tvAvailableLimit;

  public final TextView tvBankName;

  public final TextView tvBeneName;

  public final TextView tvBranchName;

  public final TextView tvContactNum;

  public final TextView tvFragSendmoneyBeneConfirmTitle;

  public final TextView tvIfscCode;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes a checked
   * non-null view for every field.
   */
  private FragBeneConfirmDetailBinding(LinearLayout rootView,
      Button btnSendmoneyBeneConfirm, Button btnSendmoneyBeneEdit,
      CheckBox cbVerify, ScrollView scrollContainer, TextView tvAadharNum,
      TextView tvAccountNumber, TextView tvAddress,
      TextView tvAvailableLimit, TextView tvBankName,
      TextView tvBeneName, TextView tvBranchName,
      TextView tvContactNum, TextView tvFragSendmoneyBeneConfirmTitle,
      TextView tvIfscCode) {
    this.rootView = rootView;
    this.btnSendmoneyBeneConfirm = btnSendmoneyBeneConfirm;
    this.btnSendmoneyBeneEdit = btnSendmoneyBeneEdit;
    this.cbVerify = cbVerify;
    this.scrollContainer = scrollContainer;
    this.tvAadharNum = tvAadharNum;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAddress = tvAddress;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvBankName = tvBankName;
    this.tvBeneName = tvBeneName;
    this.tvBranchName = tvBranchName;
    this.tvContactNum = tvContactNum;
    this.tvFragSendmoneyBeneConfirmTitle = tvFragSendmoneyBeneConfirmTitle;
    this.tvIfscCode = tvIfscCode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragBeneConfirmDetailBinding inflate(LayoutInflater inflater) {
    // No parent and no attach: the returned root has no layout parameters from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static FragBeneConfirmDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call. When attachToParent is true, the root is added
    // with addView instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.frag_bene_confirm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragBeneConfirmDetailBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception code, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.btn_sendmoney_bene_confirm;
      Button btnSendmoneyBeneConfirm = rootView.findViewById(id);
      if (btnSendmoneyBeneConfirm == null) {
        break missingId;
      }

      id = R.id.btn_sendmoney_bene_edit;
      Button btnSendmoneyBeneEdit = rootView.findViewById(id);
      if (btnSendmoneyBeneEdit == null) {
        break missingId;
      }

      // Ids are used exactly as named in the layout, mixed case included, so cb_Verify and
      // tvAadharNum differ in style from tv_available_limit while all map to camel-case fields.
      id = R.id.cb_Verify;
      CheckBox cbVerify = rootView.findViewById(id);
      if (cbVerify == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tvAadharNum;
      TextView tvAadharNum = rootView.findViewById(id);
      if (tvAadharNum == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      TextView tvAvailableLimit = rootView.findViewById(id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBeneName;
      TextView tvBeneName = rootView.findViewById(id);
      if (tvBeneName == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvContactNum;
      TextView tvContactNum = rootView.findViewById(id);
      if (tvContactNum == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_bene_confirm_title;
      TextView tvFragSendmoneyBeneConfirmTitle = rootView.findViewById(id);
      if (tvFragSendmoneyBeneConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tvIfscCode;
      TextView tvIfscCode = rootView.findViewById(id);
      if (tvIfscCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      // Every child reference passed here is non-null.
      return new FragBeneConfirmDetailBinding((LinearLayout) rootView, btnSendmoneyBeneConfirm,
          btnSendmoneyBeneEdit, cbVerify, scrollContainer, tvAadharNum, tvAccountNumber, tvAddress,
          tvAvailableLimit, tvBankName, tvBeneName, tvBranchName, tvContactNum,
          tvFragSendmoneyBeneConfirmTitle, tvIfscCode);
    }
    // For example, if every view through tvBranchName is found but tvContactNum is not, id equals
    // R.id.tvContactNum and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
