/*
 * Binds the upgradeconsent_dialog layout, whose FrameLayout root holds two AppCompatButtons, the
 * LinearLayoutCompat llTitle, the RecyclerView rvConsent, two AppCompatTextViews and a plain View.
 * Inflation always ends in bind, which checks seven IDs in a fixed order and throws on the first
 * one missing. Only references are kept, so configuring rvConsent, such as giving it an adapter,
 * is left to the caller.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class UpgradeconsentDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatButton btnOk;

  public final AppCompatButton btnSkip;

  public final LinearLayoutCompat llTitle;

  public final RecyclerView rvConsent;

  public final AppCompatTextView tcDesc;

  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so the view with ID view may be of any class; bind does no cast for it.
   */
  public final View view;

  private UpgradeconsentDialogBinding(FrameLayout rootView,
      AppCompatButton btnOk, AppCompatButton btnSkip,
      LinearLayoutCompat llTitle, RecyclerView rvConsent,
      AppCompatTextView tcDesc, AppCompatTextView tvTitle,
      View view) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSkip = btnSkip;
    this.llTitle = llTitle;
    this.rvConsent = rvConsent;
    this.tcDesc = tcDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static UpgradeconsentDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UpgradeconsentDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upgradeconsent_dialog, parent, false);
    if (attachToParent) {
      // With attachToRoot false at inflation, this addView appends the root as the last child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null from any of the seven lookups jumps past the constructor call to the error path below,
   * so none of the views found earlier are kept.
   */
  public static UpgradeconsentDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = (AppCompatButton) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatButton btnSkip = (AppCompatButton) rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = (LinearLayoutCompat) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_consent;
      RecyclerView rvConsent = (RecyclerView) rootView.findViewById(id);
      if (rvConsent == null) {
        break missingId;
      }

      id = R.id.tc_desc;
      AppCompatTextView tcDesc = (AppCompatTextView) rootView.findViewById(id);
      if (tcDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new UpgradeconsentDialogBinding((FrameLayout) rootView, btnOk, btnSkip, llTitle,
          rvConsent, tcDesc, tvTitle, view);
    }
    // Only the first missing ID is reported. If several are absent, adding this one to the layout
    // reveals the next on the following call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
