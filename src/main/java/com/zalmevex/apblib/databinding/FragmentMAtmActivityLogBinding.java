/*
 * Gives typed, non-null handles to the eleven child views of the fragment_m_atm_activity_log
 * layout and to its ConstraintLayout root. Four of the fields pair a TextInputLayout with an
 * edit-text view, and another holds the layout named filterLayout. Instances come only from bind,
 * reached either directly or through inflate. bind checks each ID in a fixed order and throws on
 * the first one missing, so a returned binding never holds a null field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpEditText;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentMAtmActivityLogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Several fields use widget classes from a separate package; each lookup below casts to that
   * exact class, so a layout that uses a different class under the same ID fails with
   * ClassCastException instead of the missing-ID message.
   */
  public final TondoCorpTextView activityLogHeader;

  public final ConstraintLayout filterLayout;

  public final TextInputLayout fromInputLayout;

  public final TondoCorpEditText fromInputText;

  public final TondoCorpButton searchButton;

  public final TextInputLayout statusInputLayout;

  public final TondoCorpEditText statusInputText;

  public final TextInputLayout toInputLayout;

  public final TondoCorpEditText toInputText;

  public final TextInputLayout typeInputLayout;

  public final TondoCorpEditText typeInputText;

  /**
   * Private: only bind calls this, after all eleven lookups have returned non-null.
   */
  private FragmentMAtmActivityLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpTextView activityLogHeader, @NonNull ConstraintLayout filterLayout,
      @NonNull TextInputLayout fromInputLayout, @NonNull TondoCorpEditText fromInputText,
      @NonNull TondoCorpButton searchButton, @NonNull TextInputLayout statusInputLayout,
      @NonNull TondoCorpEditText statusInputText, @NonNull TextInputLayout toInputLayout,
      @NonNull TondoCorpEditText toInputText, @NonNull TextInputLayout typeInputLayout,
      @NonNull TondoCorpEditText typeInputText) {
    this.rootView = rootView;
    this.activityLogHeader = activityLogHeader;
    this.filterLayout = filterLayout;
    this.fromInputLayout = fromInputLayout;
    this.fromInputText = fromInputText;
    this.searchButton = searchButton;
    this.statusInputLayout = statusInputLayout;
    this.statusInputText = statusInputText;
    this.toInputLayout = toInputLayout;
    this.toInputText = toInputText;
    this.typeInputLayout = typeInputLayout;
    this.typeInputText = typeInputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, which is also the view inflate produced.
    return rootView;
  }

  @NonNull
  public static FragmentMAtmActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMAtmActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's own root rather than the parent, while still
    // using the parent, when given, to build LayoutParams.
    View root = inflater.inflate(R.layout.fragment_m_atm_activity_log, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMAtmActivityLogBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a failed lookup reports its name.
    int id;
    // IDs are checked in the order below, each text field's layout before its text view, so when
    // both are absent the error names the layout.
    missingId: {
      id = R.id.activity_log_header;
      TondoCorpTextView activityLogHeader = rootView.findViewById(id);
      if (activityLogHeader == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      ConstraintLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.fromInputLayout;
      TextInputLayout fromInputLayout = rootView.findViewById(id);
      if (fromInputLayout == null) {
        break missingId;
      }

      id = R.id.fromInputText;
      TondoCorpEditText fromInputText = rootView.findViewById(id);
      if (fromInputText == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TondoCorpButton searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.statusInputLayout;
      TextInputLayout statusInputLayout = rootView.findViewById(id);
      if (statusInputLayout == null) {
        break missingId;
      }

      id = R.id.statusInputText;
      TondoCorpEditText statusInputText = rootView.findViewById(id);
      if (statusInputText == null) {
        break missingId;
      }

      id = R.id.toInputLayout;
      TextInputLayout toInputLayout = rootView.findViewById(id);
      if (toInputLayout == null) {
        break missingId;
      }

      id = R.id.toInputText;
      TondoCorpEditText toInputText = rootView.findViewById(id);
      if (toInputText == null) {
        break missingId;
      }

      id = R.id.typeInputLayout;
      TextInputLayout typeInputLayout = rootView.findViewById(id);
      if (typeInputLayout == null) {
        break missingId;
      }

      id = R.id.typeInputText;
      TondoCorpEditText typeInputText = rootView.findViewById(id);
      if (typeInputText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; with four TextInputLayout
      // and four edit-text parameters sharing types, arguments must stay in constructor order.
      return new FragmentMAtmActivityLogBinding((ConstraintLayout) rootView, activityLogHeader,
          filterLayout, fromInputLayout, fromInputText, searchButton, statusInputLayout,
          statusInputText, toInputLayout, toInputText, typeInputLayout, typeInputText);
    }
    // getResourceName gives the full name for the ID left in id, so a missing searchButton yields
    // a message ending in "id/searchButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
