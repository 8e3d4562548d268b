/*
 * Gives typed access to the views of the frag_my_profile_nob_update layout, whose root must be a
 * CardView. Both inflate overloads create the layout and pass its root to bind. bind looks up each
 * of the twelve required children by id and builds the binding through the private constructor
 * only when every one is found; otherwise it throws. So any instance that exists has all its
 * public fields set, and it holds no other state.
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

public final class FragMyProfileNobUpdateBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, narrowed to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnNoEditNob;

  @NonNull
  public final AppCompatButton btnNobUpdate;

  @NonNull
  public final CheckBox checkboxNobDeclaration;

  @NonNull
  public final ImageView imgEditNob;

  @NonNull
  public final LinearLayoutCompat llMyProfileEditNob;

  @NonNull
  public final LinearLayoutCompat llMyProfileNob;

  @NonNull
  public final LinearLayoutCompat llOnboardKuapanDeclaration;

  @NonNull
  public final RelativeLayout rrMyProfileNob;

  @NonNull
  public final SpinnerView spinnerMyProfileNob;

  @NonNull
  public final AppCompatTextView tvMyProfileNob;

  @NonNull
  public final AppCompatTextView tvMyProfileNobTxt;

  @NonNull
  public final AppCompatTextView tvOnboardKuapanDeclaration;

  /**
   * Private, so instances come only from bind after each argument was checked for null. Several
   * parameters share a type (two buttons, three LinearLayoutCompat, three text views), so swapped
   * arguments would still compile but point a field at the wrong view.
   */
  private FragMyProfileNobUpdateBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnNoEditNob, @NonNull AppCompatButton btnNobUpdate,
      @NonNull CheckBox checkboxNobDeclaration, @NonNull ImageView imgEditNob,
      @NonNull LinearLayoutCompat llMyProfileEditNob, @NonNull LinearLayoutCompat llMyProfileNob,
      @NonNull LinearLayoutCompat llOnboardKuapanDeclaration, @NonNull RelativeLayout rrMyProfileNob,
      @NonNull SpinnerView spinnerMyProfileNob, @NonNull AppCompatTextView tvMyProfileNob,
      @NonNull AppCompatTextView tvMyProfileNobTxt,
      @NonNull AppCompatTextView tvOnboardKuapanDeclaration) {
    this.rootView = rootView;
    this.btnNoEditNob = btnNoEditNob;
    this.btnNobUpdate = btnNobUpdate;
    this.checkboxNobDeclaration = checkboxNobDeclaration;
    this.imgEditNob = imgEditNob;
    this.llMyProfileEditNob = llMyProfileEditNob;
    this.llMyProfileNob = llMyProfileNob;
    this.llOnboardKuapanDeclaration = llOnboardKuapanDeclaration;
    this.rrMyProfileNob = rrMyProfileNob;
    this.spinnerMyProfileNob = spinnerMyProfileNob;
    this.tvMyProfileNob = tvMyProfileNob;
    this.tvMyProfileNobTxt = tvMyProfileNobTxt;
    this.tvOnboardKuapanDeclaration = tvOnboardKuapanDeclaration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyProfileNobUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyProfileNobUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive the root's layout params; attachment stays false so
    // this returns the layout root itself, which bind needs, and the root is added by hand below.
    View root = inflater.inflate(R.layout.frag_my_profile_nob_update, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyProfileNobUpdateBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the view that was not found.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first null, so only the first
    // missing view in that order is reported and later ones are not checked.
    missingId: {
      id = R.id.btn_no_edit_nob;
      // findViewById searches rootView and all its descendants, so each view may sit at any depth.
      AppCompatButton btnNoEditNob = rootView.findViewById(id);
      if (btnNoEditNob == null) {
        break missingId;
      }

      id = R.id.btn_nob_update;
      AppCompatButton btnNobUpdate = rootView.findViewById(id);
      if (btnNobUpdate == null) {
        break missingId;
      }

      id = R.id.checkbox_nob_declaration;
      CheckBox checkboxNobDeclaration = rootView.findViewById(id);
      if (checkboxNobDeclaration == null) {
        break missingId;
      }

      id = R.id.img_edit_nob;
      ImageView imgEditNob = rootView.findViewById(id);
      if (imgEditNob == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_edit_nob;
      LinearLayoutCompat llMyProfileEditNob = rootView.findViewById(id);
      if (llMyProfileEditNob == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_nob;
      LinearLayoutCompat llMyProfileNob = rootView.findViewById(id);
      if (llMyProfileNob == null) {
        break missingId;
      }

      id = R.id.ll_onboard_kuapan_declaration;
      LinearLayoutCompat llOnboardKuapanDeclaration = rootView.findViewById(id);
      if (llOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.rr_my_profile_nob;
      RelativeLayout rrMyProfileNob = rootView.findViewById(id);
      if (rrMyProfileNob == null) {
        break missingId;
      }

      id = R.id.spinner_my_profile_nob;
      SpinnerView spinnerMyProfileNob = rootView.findViewById(id);
      if (spinnerMyProfileNob == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_nob;
      AppCompatTextView tvMyProfileNob = rootView.findViewById(id);
      if (tvMyProfileNob == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_nob_txt;
      AppCompatTextView tvMyProfileNobTxt = rootView.findViewById(id);
      if (tvMyProfileNobTxt == null) {
        break missingId;
      }

      id = R.id.tv_onboard_kuapan_declaration;
      AppCompatTextView tvOnboardKuapanDeclaration = rootView.findViewById(id);
      if (tvOnboardKuapanDeclaration == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a CardView.
      return new FragMyProfileNobUpdateBinding((CardView) rootView, btnNoEditNob, btnNobUpdate,
          checkboxNobDeclaration, imgEditNob, llMyProfileEditNob, llMyProfileNob,
          llOnboardKuapanDeclaration, rrMyProfileNob, spinnerMyProfileNob, tvMyProfileNob,
          tvMyProfileNobTxt, tvOnboardKuapanDeclaration);
    }
    // Turns the numeric id into a resource name of the form package:id/entry, e.g. ending in
    // id/img_edit_nob when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
