/*
 * Binds the fragment_summary_apbl layout to ten typed child fields plus its RelativeLayout root.
 * Callers inflate through one of the two inflate methods, or pass an inflated root to bind. bind
 * looks up the ids one by one and builds the binding only when all are present. The first missing
 * id ends in a NullPointerException naming that resource.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProgressView;

import androidx.viewbinding.ViewBinding;

/**
 * One final field per required view; the private constructor means instances exist only after bind
 * has found all of them.
 */
public final class FragmentSummaryApblBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnMoveToHistory;

  public final Button btnSummaryConfirmApb;

  public final Button btnSummaryEditApb;

  /**
   * Typed with the library's own ProgressView, so the view under this id in the layout must be
   * that class or a subclass, or the cast in bind fails.
   */
  public final ProgressView dotsProgressBar;

  public final LinearLayout llCmsSummaryApb;

  public final LinearLayout llPhPendingLayout;

  public final LinearLayout llSummaryBtnsApb;

  public final ScrollView svCmsSummary;

  public final TextView tvFragCmsSummaryTitle;

  public final TextView tvTranStausMsg;

  private FragmentSummaryApblBinding(RelativeLayout rootView,
      Button btnMoveToHistory, Button btnSummaryConfirmApb,
      Button btnSummaryEditApb, ProgressView dotsProgressBar,
      LinearLayout llCmsSummaryApb, LinearLayout llPhPendingLayout,
      LinearLayout llSummaryBtnsApb, ScrollView svCmsSummary,
      TextView tvFragCmsSummaryTitle, TextView tvTranStausMsg) {
    this.rootView = rootView;
    this.btnMoveToHistory = btnMoveToHistory;
    this.btnSummaryConfirmApb = btnSummaryConfirmApb;
    this.btnSummaryEditApb = btnSummaryEditApb;
    this.dotsProgressBar = dotsProgressBar;
    this.llCmsSummaryApb = llCmsSummaryApb;
    this.llPhPendingLayout = llPhPendingLayout;
    this.llSummaryBtnsApb = llSummaryBtnsApb;
    this.svCmsSummary = svCmsSummary;
    this.tvFragCmsSummaryTitle = tvFragCmsSummaryTitle;
    this.tvTranStausMsg = tvTranStausMsg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSummaryApblBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand, so bind always receives the layout root and not
   * the parent; attachToParent true requires a non-null parent.
   */
  public static FragmentSummaryApblBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_summary_apbl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSummaryApblBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookups run in field order; for example, a layout lacking ll_ph_pending_layout breaks
    // out after three buttons, the progress view and ll_cms_summary_apb were found, with id set to
    // R.id.ll_ph_pending_layout.
    missingId: {
      id = R.id.btn_move_to_history;
      Button btnMoveToHistory = (Button) rootView.findViewById(id);
      if (btnMoveToHistory == null) {
        break missingId;
      }

      id = R.id.btn_summary_confirm_apb;
      Button btnSummaryConfirmApb = (Button) rootView.findViewById(id);
      if (btnSummaryConfirmApb == null) {
        break missingId;
      }

      id = R.id.btn_summary_edit_apb;
      Button btnSummaryEditApb = (Button) rootView.findViewById(id);
      if (btnSummaryEditApb == null) {
        break missingId;
      }

      id = R.id.dotsProgressBar;
      ProgressView dotsProgressBar = (ProgressView) rootView.findViewById(id);
      if (dotsProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_cms_summary_apb;
      LinearLayout llCmsSummaryApb = (LinearLayout) rootView.findViewById(id);
      if (llCmsSummaryApb == null) {
        break missingId;
      }

      id = R.id.ll_ph_pending_layout;
      LinearLayout llPhPendingLayout = (LinearLayout) rootView.findViewById(id);
      if (llPhPendingLayout == null) {
        break missingId;
      }

      id = R.id.ll_summary_btns_apb;
      LinearLayout llSummaryBtnsApb = (LinearLayout) rootView.findViewById(id);
      if (llSummaryBtnsApb == null) {
        break missingId;
      }

      id = R.id.sv_cms_summary;
      ScrollView svCmsSummary = (ScrollView) rootView.findViewById(id);
      if (svCmsSummary == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_summary_title;
      TextView tvFragCmsSummaryTitle = (TextView) rootView.findViewById(id);
      if (tvFragCmsSummaryTitle == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camel case, and the lookup must match that spelling
      // exactly.
      id = R.id.tvTranStausMsg;
      TextView tvTranStausMsg = (TextView) rootView.findViewById(id);
      if (tvTranStausMsg == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; any other root type throws ClassCastException here
      // after all lookups succeed.
      return new FragmentSummaryApblBinding((RelativeLayout) rootView, btnMoveToHistory,
          btnSummaryConfirmApb, btnSummaryEditApb, dotsProgressBar, llCmsSummaryApb,
          llPhPendingLayout, llSummaryBtnsApb, svCmsSummary, tvFragCmsSummaryTitle, tvTranStausMsg);
    }
    // Reached only by a break, so id is the lookup that failed; its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
