/*
 * Wraps the dialog_bc_agent_cancel layout, exposing its LinearLayoutCompat root, one
 * AppCompatButton and three RegulerTextView children as final fields. Inflation goes through
 * inflate, which defers to bind. bind fetches the four children by ID before the private
 * constructor runs, so only a fully resolved set of views ever becomes a holder.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogBcAgentCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RegulerTextView btnBcNo;

  @NonNull
  public final AppCompatButton btnBcYes;

  @NonNull
  public final RegulerTextView tvSubmit;

  @NonNull
  public final RegulerTextView tvSuccess;

  private DialogBcAgentCancelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RegulerTextView btnBcNo, @NonNull AppCompatButton btnBcYes,
      @NonNull RegulerTextView tvSubmit, @NonNull RegulerTextView tvSuccess) {
    this.rootView = rootView;
    this.btnBcNo = btnBcNo;
    this.btnBcYes = btnBcYes;
    this.tvSubmit = tvSubmit;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBcAgentCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, so
    // sizing falls to whatever later hosts the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBcAgentCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bc_agent_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBcAgentCancelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btn_bc_no;
      // findViewById searches rootView and all its descendants, so a match anywhere in the tree
      // satisfies this check. The result is typed by the assignment, so a view of another class
      // under this ID fails with ClassCastException instead of taking the missing-view path.
      RegulerTextView btnBcNo = rootView.findViewById(id);
      if (btnBcNo == null) {
        break missingId;
      }

      id = R.id.btn_bc_yes;
      AppCompatButton btnBcYes = rootView.findViewById(id);
      if (btnBcYes == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RegulerTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_success;
      RegulerTextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new DialogBcAgentCancelBinding((LinearLayoutCompat) rootView, btnBcNo, btnBcYes,
          tvSubmit, tvSuccess);
    }
    // id still holds the ID whose lookup failed. For example, if only tv_submit is absent, the
    // first three checks pass and the message ends with its full name in the form
    // package:id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
