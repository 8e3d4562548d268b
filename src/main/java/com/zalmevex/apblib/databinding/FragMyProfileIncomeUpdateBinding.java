/*
 * Binds the frag_my_profile_income_update layout, whose root is a CardView, to thirteen typed
 * fields: buttons, a checkbox, an edit icon, layout containers, two SpinnerView fields and text
 * views. inflate builds the tree and hands it to bind. bind looks each id up in a fixed order and
 * passes all results to the private constructor, or stops at the first id not found and throws
 * with that id's resource name. An instance holds only final references and keeps no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;

public final class FragMyProfileIncomeUpdateBinding implements ViewBinding {
  /**
   * Kept as CardView because bind casts the root to that type, so getRoot returns it without a
   * further cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Public fields are assigned once from bind's lookups and are non-null by construction. Each
   * matches its id spelled in snake_case, for example btn_income_update.
   */
  @NonNull
  public final AppCompatButton btnIncomeUpdate;

  @NonNull
  public final AppCompatButton btnNoEditTotalIncome;

  @NonNull
  public final CheckBox checkboxIncomeDeclaration;

  @NonNull
  public final ImageView imgEditTotalIncome;

  @NonNull
  public final LinearLayoutCompat llMyProfileEditTotalIncome;

  @NonNull
  public final LinearLayoutCompat llMyProfileTotalIncome;

  @NonNull
  public final LinearLayoutCompat llOnboardKuapanDeclaration;

  @NonNull
  public final RelativeLayout rrMyProfileTotalIncome;

  /**
   * Both spinners are typed as SpinnerView. The generic result of findViewById is cast to that
   * type on assignment in bind, so a different view class at that id throws ClassCastException
   * there.
   */
  @NonNull
  public final SpinnerView spinnerMyProfileAgricultureIncome;

  @NonNull
  public final SpinnerView spinnerMyProfileNonAgricultureIncome;

  @NonNull
  public final AppCompatTextView tvMyProfileIncome;

  @NonNull
  public final AppCompatTextView tvMyProfileIncomeTxt;

  @NonNull
  public final AppCompatTextView tvOnboardKuapanDeclaration;

  /**
   * Private, so instances exist only after bind has resolved every view.
   */
  private FragMyProfileIncomeUpdateBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnIncomeUpdate, @NonNull AppCompatButton btnNoEditTotalIncome,
      @NonNull CheckBox checkboxIncomeDeclaration, @NonNull ImageView imgEditTotalIncome,
      @NonNull LinearLayoutCompat llMyProfileEditTotalIncome,
      @NonNull LinearLayoutCompat llMyProfileTotalIncome,
      @NonNull LinearLayoutCompat llOnboardKuapanDeclaration,
      @NonNull RelativeLayout rrMyProfileTotalIncome,
      @NonNull SpinnerView spinnerMyProfileAgricultureIncome,
      @NonNull SpinnerView spinnerMyProfileNonAgricultureIncome,
      @NonNull AppCompatTextView tvMyProfileIncome, @NonNull AppCompatTextView tvMyProfileIncomeTxt,
      @NonNull AppCompatTextView tvOnboardKuapanDeclaration) {
    this.rootView = rootView;
    this.btnIncomeUpdate = btnIncomeUpdate;
    this.btnNoEditTotalIncome = btnNoEditTotalIncome;
    this.checkboxIncomeDeclaration = checkboxIncomeDeclaration;
    this.imgEditTotalIncome = imgEditTotalIncome;
    this.llMyProfileEditTotalIncome = llMyProfileEditTotalIncome;
    this.llMyProfileTotalIncome = llMyProfileTotalIncome;
    this.llOnboardKuapanDeclaration = llOnboardKuapanDeclaration;
    this.rrMyProfileTotalIncome = rrMyProfileTotalIncome;
    this.spinnerMyProfileAgricultureIncome = spinnerMyProfileAgricultureIncome;
    this.spinnerMyProfileNonAgricultureIncome = spinnerMyProfileNonAgricultureIncome;
    this.tvMyProfileIncome = tvMyProfileIncome;
    this.tvMyProfileIncomeTxt = tvMyProfileIncomeTxt;
    this.tvOnboardKuapanDeclaration = tvOnboardKuapanDeclaration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyProfileIncomeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyProfileIncomeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while the parent still supplies
    // layout params for the CardView root. The manual addView follows only when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_my_profile_income_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragMyProfileIncomeUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Example: if checkbox_income_declaration is absent, the two button lookups succeed and id is
    // left at that checkbox's id. The remaining ten lookups are skipped, and the message names
    // checkbox_income_declaration.
    missingId: {
      id = R.id.btn_income_update;
      AppCompatButton btnIncomeUpdate = rootView.findViewById(id);
      if (btnIncomeUpdate == null) {
        break missingId;
      }

      id = R.id.btn_no_edit_total_income;
      AppCompatButton btnNoEditTotalIncome = rootView.findViewById(id);
      if (btnNoEditTotalIncome == null) {
        break missingId;
      }

      id = R.id.checkbox_income_declaration;
      CheckBox checkboxIncomeDeclaration = rootView.findViewById(id);
      if (checkboxIncomeDeclaration == null) {
        break missingId;
      }

      id = R.id.img_edit_total_income;
      ImageView imgEditTotalIncome = rootView.findViewById(id);
      if (imgEditTotalIncome == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_edit_total_income;
      LinearLayoutCompat llMyProfileEditTotalIncome = rootView.findViewById(id);
      if (llMyProfileEditTotalIncome == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_total_income;
      LinearLayoutCompat llMyProfileTotalIncome = rootView.findViewById(id);
      if (llMyProfileTotalIncome == null) {
        break missingId;
      }

      id = R.id.ll_onboard_kuapan_declaration;
      LinearLayoutCompat llOnboardKuapanDeclaration = rootView.findViewById(id);
      if (llOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.rr_my_profile_total_income;
      RelativeLayout rrMyProfileTotalIncome = rootView.findViewById(id);
      if (rrMyProfileTotalIncome == null) {
        break missingId;
      }

      id = R.id.spinner_my_profile_agriculture_income;
      SpinnerView spinnerMyProfileAgricultureIncome = rootView.findViewById(id);
      if (spinnerMyProfileAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.spinner_my_profile_non_agriculture_income;
      SpinnerView spinnerMyProfileNonAgricultureIncome = rootView.findViewById(id);
      if (spinnerMyProfileNonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_income;
      AppCompatTextView tvMyProfileIncome = rootView.findViewById(id);
      if (tvMyProfileIncome == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_income_txt;
      AppCompatTextView tvMyProfileIncomeTxt = rootView.findViewById(id);
      if (tvMyProfileIncomeTxt == null) {
        break missingId;
      }

      id = R.id.tv_onboard_kuapan_declaration;
      AppCompatTextView tvOnboardKuapanDeclaration = rootView.findViewById(id);
      if (tvOnboardKuapanDeclaration == null) {
        break missingId;
      }

      // Runs only after all thirteen checks pass. Argument order must match the constructor's
      // parameter order, because several arguments share a type (three LinearLayoutCompat, three
      // AppCompatTextView, two SpinnerView, two AppCompatButton) and a swap would still compile.
      return new FragMyProfileIncomeUpdateBinding((CardView) rootView, btnIncomeUpdate,
          btnNoEditTotalIncome, checkboxIncomeDeclaration, imgEditTotalIncome,
          llMyProfileEditTotalIncome, llMyProfileTotalIncome, llOnboardKuapanDeclaration,
          rrMyProfileTotalIncome, spinnerMyProfileAgricultureIncome,
          spinnerMyProfileNonAgricultureIncome, tvMyProfileIncome, tvMyProfileIncomeTxt,
          tvOnboardKuapanDeclaration);
    }
    // The resource name is looked up only on failure, so the success path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
