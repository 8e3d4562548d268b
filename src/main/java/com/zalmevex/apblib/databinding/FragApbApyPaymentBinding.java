/*
 * Collects the twenty-one required views of the frag_apb_apy_payment layout, whose root must be a
 * RelativeLayout, into final, typed references. These are a button, a check box, a FrameLayout, a
 * LinearLayout, a nested RelativeLayout and sixteen TextViews. Both inflate methods end in bind.
 * bind checks each ID in a fixed order and throws with the resource name of the first one it
 * cannot find. The constructor is private, so an instance exists only once every view has been
 * found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragApbApyPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the camelCase ID R.id.btnSubmit, not by a snake_case name, so renaming the ID in
   * the layout has to match that constant.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * This check box and tvTermCondConsent are found by separate IDs, and nothing here links the
   * text to the box.
   */
  @NonNull
  public final CheckBox cbTermCondConsent;

  @NonNull
  public final FrameLayout fragAuthContainer;

  @NonNull
  public final LinearLayout llGuardianContainer;

  /**
   * findViewById also matches the view it is called on, so if the root itself carries
   * rl_parent_layout, this field and rootView point to the same view.
   */
  @NonNull
  public final RelativeLayout rlParentLayout;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvApplicantName;

  @NonNull
  public final TextView tvContributionAmount;

  @NonNull
  public final TextView tvContributionFreq;

  @NonNull
  public final TextView tvCustomerAge;

  @NonNull
  public final TextView tvCustomerMaritalStatus;

  /**
   * tv_error is required like the others, so a layout without it fails bind even though the view
   * may only be used now and then.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGuardianDob;

  @NonNull
  public final TextView tvGuardianName;

  @NonNull
  public final TextView tvNomineeDob;

  @NonNull
  public final TextView tvNomineeName;

  @NonNull
  public final TextView tvNomineeRelation;

  @NonNull
  public final TextView tvPensionAmount;

  @NonNull
  public final TextView tvSpouseLabel;

  @NonNull
  public final TextView tvSpouseName;

  @NonNull
  public final TextView tvTermCondConsent;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. It
   * stores the arguments unchanged.
   */
  private FragApbApyPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbTermCondConsent, @NonNull FrameLayout fragAuthContainer,
      @NonNull LinearLayout llGuardianContainer, @NonNull RelativeLayout rlParentLayout,
      @NonNull TextView tvAccountNo, @NonNull TextView tvApplicantName,
      @NonNull TextView tvContributionAmount, @NonNull TextView tvContributionFreq,
      @NonNull TextView tvCustomerAge, @NonNull TextView tvCustomerMaritalStatus,
      @NonNull TextView tvError, @NonNull TextView tvGuardianDob, @NonNull TextView tvGuardianName,
      @NonNull TextView tvNomineeDob, @NonNull TextView tvNomineeName,
      @NonNull TextView tvNomineeRelation, @NonNull TextView tvPensionAmount,
      @NonNull TextView tvSpouseLabel, @NonNull TextView tvSpouseName,
      @NonNull TextView tvTermCondConsent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbTermCondConsent = cbTermCondConsent;
    this.fragAuthContainer = fragAuthContainer;
    this.llGuardianContainer = llGuardianContainer;
    this.rlParentLayout = rlParentLayout;
    this.tvAccountNo = tvAccountNo;
    this.tvApplicantName = tvApplicantName;
    this.tvContributionAmount = tvContributionAmount;
    this.tvContributionFreq = tvContributionFreq;
    this.tvCustomerAge = tvCustomerAge;
    this.tvCustomerMaritalStatus = tvCustomerMaritalStatus;
    this.tvError = tvError;
    this.tvGuardianDob = tvGuardianDob;
    this.tvGuardianName = tvGuardianName;
    this.tvNomineeDob = tvNomineeDob;
    this.tvNomineeName = tvNomineeName;
    this.tvNomineeRelation = tvNomineeRelation;
    this.tvPensionAmount = tvPensionAmount;
    this.tvSpouseLabel = tvSpouseLabel;
    this.tvSpouseName = tvSpouseName;
    this.tvTermCondConsent = tvTermCondConsent;
  }

  /**
   * Returns the same RelativeLayout bind received, not rlParentLayout, unless the two happen to be
   * the same view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragApbApyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragApbApyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never told to attach, so it returns this layout's own root and not the parent.
    // The parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.frag_apb_apy_payment, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, so that a break leaves the failing ID there. Example:
   * if tv_guardian_dob is absent, the twelve IDs before it pass, id becomes R.id.tv_guardian_dob,
   * the lookup returns null, and the exception names that ID. The eight IDs after it are never
   * checked.
   */
  @NonNull
  public static FragApbApyPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this labelled block straight for the throw. Normal completion is
    // impossible because the block ends in a return.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_term_cond_consent;
      CheckBox cbTermCondConsent = rootView.findViewById(id);
      if (cbTermCondConsent == null) {
        break missingId;
      }

      id = R.id.frag_auth_container;
      FrameLayout fragAuthContainer = rootView.findViewById(id);
      if (fragAuthContainer == null) {
        break missingId;
      }

      // The guardian container is required even though other code may hide or show it; an absent
      // ID fails here in the same way as any other.
      id = R.id.ll_guardian_container;
      LinearLayout llGuardianContainer = rootView.findViewById(id);
      if (llGuardianContainer == null) {
        break missingId;
      }

      id = R.id.rl_parent_layout;
      RelativeLayout rlParentLayout = rootView.findViewById(id);
      if (rlParentLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_no;
      TextView tvAccountNo = rootView.findViewById(id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_applicant_name;
      TextView tvApplicantName = rootView.findViewById(id);
      if (tvApplicantName == null) {
        break missingId;
      }

      id = R.id.tv_contribution_amount;
      TextView tvContributionAmount = rootView.findViewById(id);
      if (tvContributionAmount == null) {
        break missingId;
      }

      id = R.id.tv_contribution_freq;
      TextView tvContributionFreq = rootView.findViewById(id);
      if (tvContributionFreq == null) {
        break missingId;
      }

      id = R.id.tv_customer_age;
      TextView tvCustomerAge = rootView.findViewById(id);
      if (tvCustomerAge == null) {
        break missingId;
      }

      id = R.id.tv_customer_marital_status;
      TextView tvCustomerMaritalStatus = rootView.findViewById(id);
      if (tvCustomerMaritalStatus == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_guardian_dob;
      TextView tvGuardianDob = rootView.findViewById(id);
      if (tvGuardianDob == null) {
        break missingId;
      }

      id = R.id.tv_guardian_name;
      TextView tvGuardianName = rootView.findViewById(id);
      if (tvGuardianName == null) {
        break missingId;
      }

      id = R.id.tv_nominee_dob;
      TextView tvNomineeDob = rootView.findViewById(id);
      if (tvNomineeDob == null) {
        break missingId;
      }

      id = R.id.tv_nominee_name;
      TextView tvNomineeName = rootView.findViewById(id);
      if (tvNomineeName == null) {
        break missingId;
      }

      id = R.id.tv_nominee_relation;
      TextView tvNomineeRelation = rootView.findViewById(id);
      if (tvNomineeRelation == null) {
        break missingId;
      }

      id = R.id.tv_pension_amount;
      TextView tvPensionAmount = rootView.findViewById(id);
      if (tvPensionAmount == null) {
        break missingId;
      }

      id = R.id.tv_spouse_label;
      TextView tvSpouseLabel = rootView.findViewById(id);
      if (tvSpouseLabel == null) {
        break missingId;
      }

      id = R.id.tv_spouse_name;
      TextView tvSpouseName = rootView.findViewById(id);
      if (tvSpouseName == null) {
        break missingId;
      }

      id = R.id.tv_term_cond_consent;
      TextView tvTermCondConsent = rootView.findViewById(id);
      if (tvTermCondConsent == null) {
        break missingId;
      }

      // This is reached only when all twenty-one lookups have succeeded. The cast then requires
      // the passed root itself to be a RelativeLayout.
      return new FragApbApyPaymentBinding((RelativeLayout) rootView, btnSubmit, cbTermCondConsent,
          fragAuthContainer, llGuardianContainer, rlParentLayout, tvAccountNo, tvApplicantName,
          tvContributionAmount, tvContributionFreq, tvCustomerAge, tvCustomerMaritalStatus, tvError,
          tvGuardianDob, tvGuardianName, tvNomineeDob, tvNomineeName, tvNomineeRelation,
          tvPensionAmount, tvSpouseLabel, tvSpouseName, tvTermCondConsent);
    }
    // getResourceName turns the stored ID into its name for the message, and throws
    // Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
