/*
 * Binds the frag_onboard_dbt_concent layout by inflating a new tree or taking an existing one. It
 * checks that the included card and the title text exist and holds them in final fields behind a
 * ConstraintLayout root. Lookups run in field order, so the first absent id is the one reported.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

/**
 * A view binding class for the layout resource {@code frag_onboard_dbt_concent.xml}.
 */
public final class FragOnboardDbtConcentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardDbtConcentBinding include;

  @NonNull
  public final TextView tvFragDbtconcentTitle;

  private FragOnboardDbtConcentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardDbtConcentBinding include, @NonNull TextView tvFragDbtconcentTitle) {
    this.rootView = rootView;
    this.include = include;
    this.tvFragDbtconcentTitle = tvFragDbtconcentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardDbtConcentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardDbtConcentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs; adding to the parent happens below.
    View root = inflater.inflate(R.layout.frag_onboard_dbt_concent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardDbtConcentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // variables in separate namespaces, so both compile.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      CardDbtConcentBinding binding_include = CardDbtConcentBinding.bind(include);

      id = R.id.tv_frag_dbtconcent_title;
      TextView tvFragDbtconcentTitle = rootView.findViewById(id);
      if (tvFragDbtconcentTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, even when
      // both children were found.
      return new FragOnboardDbtConcentBinding((ConstraintLayout) rootView, binding_include,
          tvFragDbtconcentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
