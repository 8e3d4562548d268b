/*
 * Binds the sr_logs_header layout, a RelativeLayout root holding fourteen required child views:
 * nested containers, date and category text fields, summary and empty-state text, and two buttons.
 * Callers either inflate the layout or bind an existing root. bind looks each child up by id once,
 * in a fixed order, and fails on the first missing one; otherwise it passes all of them to the
 * private constructor. The fields are final, so a binding always reflects the tree it was created
 * from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class SrLogsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llHeaderInnerBottomButtons;

  @NonNull
  public final LinearLayout llHeaderInnerTopFields;

  @NonNull
  public final LinearLayout llHeaderOuter;

  @NonNull
  public final RelativeLayout rlHeaderInner;

  @NonNull
  public final RelativeLayout rlHeaderMain;

  /**
   * Declared as Button rather than TextView, so the element with id tv_cancel must be a Button or
   * subclass. Otherwise the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvModify;

  /**
   * Also declared as Button, so the same type requirement applies to the tv_search element.
   */
  @NonNull
  public final Button tvSearch;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvToDate;

  private SrLogsHeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llHeaderInnerBottomButtons,
      @NonNull LinearLayout llHeaderInnerTopFields, @NonNull LinearLayout llHeaderOuter,
      @NonNull RelativeLayout rlHeaderInner, @NonNull RelativeLayout rlHeaderMain,
      @NonNull Button tvCancel, @NonNull TextView tvCategory, @NonNull TextView tvEmptyView,
      @NonNull TextView tvFromDate, @NonNull TextView tvModify, @NonNull Button tvSearch,
      @NonNull TextView tvSummary, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.llCategory = llCategory;
    this.llHeaderInnerBottomButtons = llHeaderInnerBottomButtons;
    this.llHeaderInnerTopFields = llHeaderInnerTopFields;
    this.llHeaderOuter = llHeaderOuter;
    this.rlHeaderInner = rlHeaderInner;
    this.rlHeaderMain = rlHeaderMain;
    this.tvCancel = tvCancel;
    this.tvCategory = tvCategory;
    this.tvEmptyView = tvEmptyView;
    this.tvFromDate = tvFromDate;
    this.tvModify = tvModify;
    this.tvSearch = tvSearch;
    this.tvSummary = tvSummary;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrLogsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root carries no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrLogsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sr_logs_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrLogsHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in 'id'.
    int id;
    // The first null lookup wins. For example, if both tv_modify and tv_to_date are absent, the
    // exception names tv_modify, because it is checked earlier.
    missingId: {
      id = R.id.ll_category;
      // findViewById searches the root and all its descendants, so nesting depth inside the header
      // does not matter.
      LinearLayout llCategory = rootView.findViewById(id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_header_inner_bottom_buttons;
      LinearLayout llHeaderInnerBottomButtons = rootView.findViewById(id);
      if (llHeaderInnerBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_header_inner_top_fields;
      LinearLayout llHeaderInnerTopFields = rootView.findViewById(id);
      if (llHeaderInnerTopFields == null) {
        break missingId;
      }

      id = R.id.ll_header_outer;
      LinearLayout llHeaderOuter = rootView.findViewById(id);
      if (llHeaderOuter == null) {
        break missingId;
      }

      id = R.id.rl_header_inner;
      RelativeLayout rlHeaderInner = rootView.findViewById(id);
      if (rlHeaderInner == null) {
        break missingId;
      }

      id = R.id.rl_header_main;
      RelativeLayout rlHeaderMain = rootView.findViewById(id);
      if (rlHeaderMain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = rootView.findViewById(id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_search;
      Button tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when bind is handed a differently
      // typed root, even after every child lookup succeeded.
      return new SrLogsHeaderBinding((RelativeLayout) rootView, llCategory,
          llHeaderInnerBottomButtons, llHeaderInnerTopFields, llHeaderOuter, rlHeaderInner,
          rlHeaderMain, tvCancel, tvCategory, tvEmptyView, tvFromDate, tvModify, tvSearch,
          tvSummary, tvToDate);
    }
    // Runs only after a break. getResourceName converts the remembered int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
