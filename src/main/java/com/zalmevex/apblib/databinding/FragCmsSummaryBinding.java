/*
 * Holds typed references to the views of the frag_cms_summary layout, so a screen can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and hand it
 * to bind, which can also be called directly on a tree inflated elsewhere. bind looks up five
 * child views by id and builds the object only when every one is found, so each public field is
 * non-null on any instance. A missing id makes bind throw a NullPointerException naming the first
 * absent view in lookup order.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragCmsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCmsSummaryConfirm;

  @NonNull
  public final LinearLayout linLayCmsSummary;

  @NonNull
  public final LinearLayout llCmsSummaryBtns;

  @NonNull
  public final TextView tvCmsSummaryEdit;

  @NonNull
  public final TextView tvFragCmsSummaryTitle;

  /**
   * Private, so instances come only from bind after it has checked each view.
   */
  private FragCmsSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCmsSummaryConfirm, @NonNull LinearLayout linLayCmsSummary,
      @NonNull LinearLayout llCmsSummaryBtns, @NonNull TextView tvCmsSummaryEdit,
      @NonNull TextView tvFragCmsSummaryTitle) {
    this.rootView = rootView;
    this.btnCmsSummaryConfirm = btnCmsSummaryConfirm;
    this.linLayCmsSummary = linLayCmsSummary;
    this.llCmsSummaryBtns = llCmsSummaryBtns;
    this.tvCmsSummaryEdit = tvCmsSummaryEdit;
    this.tvFragCmsSummaryTitle = tvFragCmsSummaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCmsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCmsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and when
    // attachToParent is true it must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.frag_cms_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCmsSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Every failed lookup breaks out of this block to the shared error path with id still set.
    // Falling through to the return means all five views exist.
    missingId: {
      id = R.id.btn_cms_summary_confirm;
      Button btnCmsSummaryConfirm = rootView.findViewById(id);
      if (btnCmsSummaryConfirm == null) {
        break missingId;
      }

      id = R.id.linLay_cms_summary;
      LinearLayout linLayCmsSummary = rootView.findViewById(id);
      if (linLayCmsSummary == null) {
        break missingId;
      }

      id = R.id.ll_cms_summary_btns;
      LinearLayout llCmsSummaryBtns = rootView.findViewById(id);
      if (llCmsSummaryBtns == null) {
        break missingId;
      }

      id = R.id.tv_cms_summary_edit;
      TextView tvCmsSummaryEdit = rootView.findViewById(id);
      if (tvCmsSummaryEdit == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_summary_title;
      TextView tvFragCmsSummaryTitle = rootView.findViewById(id);
      if (tvFragCmsSummaryTitle == null) {
        break missingId;
      }

      return new FragCmsSummaryBinding((LinearLayout) rootView, btnCmsSummaryConfirm,
          linLayCmsSummary, llCmsSummaryBtns, tvCmsSummaryEdit, tvFragCmsSummaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
