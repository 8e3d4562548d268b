/*
 * Holds references to the nine child views of the frag_dbt_status layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree and hands it to bind, which runs findViewById for
 * each id in a fixed order and stops at the first miss. A complete binding is returned only when
 * all nine are found, so the public fields can be used without null checks. The two RadioButtons
 * and the RadioGroup are looked up independently, so bind never checks whether the buttons sit
 * inside that group.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragDbtStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDbtStatusProceed;

  @NonNull
  public final CardView cvDbtStatusAua;

  @NonNull
  public final CardView cvDbtStatusCheck;

  @NonNull
  public final FrameLayout flAuthContainer;

  @NonNull
  public final RadioButton radioFragDbtStatusNo;

  @NonNull
  public final RadioButton radioFragDbtStatusYes;

  @NonNull
  public final RadioGroup rgFragDbtStatusCheck;

  @NonNull
  public final TextView tvDbtStatusTitle;

  @NonNull
  public final TextView tvFragDbtStatusCheck;

  private FragDbtStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDbtStatusProceed, @NonNull CardView cvDbtStatusAua,
      @NonNull CardView cvDbtStatusCheck, @NonNull FrameLayout flAuthContainer,
      @NonNull RadioButton radioFragDbtStatusNo, @NonNull RadioButton radioFragDbtStatusYes,
      @NonNull RadioGroup rgFragDbtStatusCheck, @NonNull TextView tvDbtStatusTitle,
      @NonNull TextView tvFragDbtStatusCheck) {
    this.rootView = rootView;
    this.btnDbtStatusProceed = btnDbtStatusProceed;
    this.cvDbtStatusAua = cvDbtStatusAua;
    this.cvDbtStatusCheck = cvDbtStatusCheck;
    this.flAuthContainer = flAuthContainer;
    this.radioFragDbtStatusNo = radioFragDbtStatusNo;
    this.radioFragDbtStatusYes = radioFragDbtStatusYes;
    this.rgFragDbtStatusCheck = rgFragDbtStatusCheck;
    this.tvDbtStatusTitle = tvDbtStatusTitle;
    this.tvFragDbtStatusCheck = tvFragDbtStatusCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDbtStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are generated for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDbtStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call, so the inflater only uses the parent to
    // create layout params. Attaching is done by hand just below, and it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_dbt_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so a missing id throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragDbtStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. The code after the
    // block turns that id into the error message. When several ids are missing, the one nearest
    // the top of this sequence is the one reported.
    missingId: {
      id = R.id.btn_dbt_status_proceed;
      Button btnDbtStatusProceed = rootView.findViewById(id);
      if (btnDbtStatusProceed == null) {
        break missingId;
      }

      id = R.id.cv_dbt_status_aua;
      CardView cvDbtStatusAua = rootView.findViewById(id);
      if (cvDbtStatusAua == null) {
        break missingId;
      }

      id = R.id.cv_dbt_status_check;
      CardView cvDbtStatusCheck = rootView.findViewById(id);
      if (cvDbtStatusCheck == null) {
        break missingId;
      }

      id = R.id.fl_auth_container;
      // findViewById searches the whole subtree, so this container can be nested at any depth
      // under the root, not only as a direct child.
      FrameLayout flAuthContainer = rootView.findViewById(id);
      if (flAuthContainer == null) {
        break missingId;
      }

      id = R.id.radio_frag_dbt_status_no;
      RadioButton radioFragDbtStatusNo = rootView.findViewById(id);
      if (radioFragDbtStatusNo == null) {
        break missingId;
      }

      id = R.id.radio_frag_dbt_status_yes;
      RadioButton radioFragDbtStatusYes = rootView.findViewById(id);
      if (radioFragDbtStatusYes == null) {
        break missingId;
      }

      id = R.id.rg_frag_dbt_status_check;
      // The group is resolved after both of its buttons, so when both the buttons and the group
      // are absent the error names radio_frag_dbt_status_no.
      RadioGroup rgFragDbtStatusCheck = rootView.findViewById(id);
      if (rgFragDbtStatusCheck == null) {
        break missingId;
      }

      id = R.id.tv_dbt_status_title;
      TextView tvDbtStatusTitle = rootView.findViewById(id);
      if (tvDbtStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_dbt_status_check;
      TextView tvFragDbtStatusCheck = rootView.findViewById(id);
      if (tvFragDbtStatusCheck == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a ConstraintLayout; a different root type
      // throws ClassCastException after every lookup has succeeded.
      return new FragDbtStatusBinding((ConstraintLayout) rootView, btnDbtStatusProceed,
          cvDbtStatusAua, cvDbtStatusCheck, flAuthContainer, radioFragDbtStatusNo,
          radioFragDbtStatusYes, rgFragDbtStatusCheck, tvDbtStatusTitle, tvFragDbtStatusCheck);
    }
    // The message carries the full package:id/entry name, for example ending in
    // id/fl_auth_container when that view is the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
