/*
 * Ties the ifsc_lay layout to typed view references. inflate builds the view tree from
 * R.layout.ifsc_lay and hands its root to bind. bind looks up twelve child ids in a fixed order
 * and, only if every one is found, passes them with the root to the private constructor. Callers
 * may also call bind directly on a view that is already inflated. The resulting object holds final
 * references into that one view tree and has no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class IfscLayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSearchIfscBack;

  @NonNull
  public final Button btnSearchIfscSelect;

  @NonNull
  public final SecureInputView etBankName;

  @NonNull
  public final SecureInputView etBranchName;

  @NonNull
  public final SecureInputView etCityName;

  @NonNull
  public final SecureInputView etIfscCode;

  @NonNull
  public final TextInputLayout inputLayoutIfscCode;

  @NonNull
  public final TextInputLayout layBank;

  @NonNull
  public final TextInputLayout layBranch;

  @NonNull
  public final TextInputLayout layCity;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvAvailableLimit;

  private IfscLayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearchIfscBack,
      @NonNull Button btnSearchIfscSelect, @NonNull SecureInputView etBankName,
      @NonNull SecureInputView etBranchName, @NonNull SecureInputView etCityName,
      @NonNull SecureInputView etIfscCode, @NonNull TextInputLayout inputLayoutIfscCode,
      @NonNull TextInputLayout layBank, @NonNull TextInputLayout layBranch,
      @NonNull TextInputLayout layCity, @NonNull ScrollView scrollContainer,
      @NonNull TextView tvAvailableLimit) {
    this.rootView = rootView;
    this.btnSearchIfscBack = btnSearchIfscBack;
    this.btnSearchIfscSelect = btnSearchIfscSelect;
    this.etBankName = etBankName;
    this.etBranchName = etBranchName;
    this.etCityName = etCityName;
    this.etIfscCode = etIfscCode;
    this.inputLayoutIfscCode = inputLayoutIfscCode;
    this.layBank = layBank;
    this.layBranch = layBranch;
    this.layCity = layCity;
    this.scrollContainer = scrollContainer;
    this.tvAvailableLimit = tvAvailableLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IfscLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the root's layout_ attributes
    // have no parent to interpret them and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IfscLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params of the parent's type for the
    // root without attaching it; attaching, when asked, is done just below by addView.
    View root = inflater.inflate(R.layout.ifsc_lay, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IfscLayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still
    // holding the id being searched; e.g. if btn_search_ifsc_select is absent, the back button is
    // found first, then the break happens with id equal to R.id.btn_search_ifsc_select and no
    // later views are looked up.
    missingId: {
      id = R.id.btn_search_ifsc_back;
      // findViewById searches rootView and its descendants; the assignment casts the result to
      // Button, so a view of another class under this id throws ClassCastException instead of
      // reaching the missing-id path.
      Button btnSearchIfscBack = rootView.findViewById(id);
      if (btnSearchIfscBack == null) {
        break missingId;
      }

      id = R.id.btn_search_ifsc_select;
      Button btnSearchIfscSelect = rootView.findViewById(id);
      if (btnSearchIfscSelect == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      SecureInputView etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_branch_name;
      SecureInputView etBranchName = rootView.findViewById(id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.et_city_name;
      SecureInputView etCityName = rootView.findViewById(id);
      if (etCityName == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      SecureInputView etIfscCode = rootView.findViewById(id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.input_layout_ifsc_code;
      TextInputLayout inputLayoutIfscCode = rootView.findViewById(id);
      if (inputLayoutIfscCode == null) {
        break missingId;
      }

      id = R.id.lay_bank;
      TextInputLayout layBank = rootView.findViewById(id);
      if (layBank == null) {
        break missingId;
      }

      id = R.id.lay_branch;
      TextInputLayout layBranch = rootView.findViewById(id);
      if (layBranch == null) {
        break missingId;
      }

      id = R.id.lay_city;
      TextInputLayout layCity = rootView.findViewById(id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      TextView tvAvailableLimit = rootView.findViewById(id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root class throws
      // ClassCastException even when all twelve children were found.
      return new IfscLayBinding((RelativeLayout) rootView, btnSearchIfscBack, btnSearchIfscSelect,
          etBankName, etBranchName, etCityName, etIfscCode, inputLayoutIfscCode, layBank, layBranch,
          layCity, scrollContainer, tvAvailableLimit);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the exact layout id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
