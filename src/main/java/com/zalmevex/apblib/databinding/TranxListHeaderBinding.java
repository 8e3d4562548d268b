/*
 * Binds the tranx_list_header layout, a RelativeLayout root whose fifteen children (LinearLayouts,
 * RelativeLayouts, TextViews and Buttons) are exposed as final fields. inflate produces the view
 * tree without attaching it, adds it to a parent if asked, and passes the root to bind. bind
 * resolves the ids one by one in a fixed order, so a returned binding never has a null field. An
 * absent id stops it at once with a NullPointerException that names that id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so instances exist only through bind and hold only references it has
 * checked.
 */
public final class TranxListHeaderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llCategory;

  public final LinearLayout llHeaderInnerBottomButtons;

  public final LinearLayout llHeaderInnerTopFields;

  public final LinearLayout llHeaderOuter;

  public final RelativeLayout rlHeaderInner;

  public final RelativeLayout rlHeaderMain;

  /**
   * Typed as Button despite the tv prefix. bind casts the view under tv_cancel to Button, so a
   * plain TextView there throws ClassCastException.
   */
  public final Button tvCancel;

  public final TextView tvCategory;

  public final TextView tvDownload;

  public final TextView tvEmptyView;

  public final TextView tvFromDate;

  public final TextView tvModify;

  /**
   * Also a Button, under tv_search, with the same cast rule as tvCancel.
   */
  public final Button tvSearch;

  public final TextView tvSummary;

  public final TextView tvToDate;

  private TranxListHeaderBinding(RelativeLayout rootView,
      LinearLayout llCategory, LinearLayout llHeaderInnerBottomButtons,
      LinearLayout llHeaderInnerTopFields, LinearLayout llHeaderOuter,
      RelativeLayout rlHeaderInner, RelativeLayout rlHeaderMain,
      Button tvCancel, TextView tvCategory, TextView tvDownload,
      TextView tvEmptyView, TextView tvFromDate, TextView tvModify,
      Button tvSearch, TextView tvSummary, TextView tvToDate) {
    this.rootView = rootView;
    this.llCategory = llCategory;
    this.llHeaderInnerBottomButtons = llHeaderInnerBottomButtons;
    this.llHeaderInnerTopFields = llHeaderInnerTopFields;
    this.llHeaderOuter = llHeaderOuter;
    this.rlHeaderInner = rlHeaderInner;
    this.rlHeaderMain = rlHeaderMain;
    this.tvCancel = tvCancel;
    this.tvCategory = tvCategory;
    this.tvDownload = tvDownload;
    this.tvEmptyView = tvEmptyView;
    this.tvFromDate = tvFromDate;
    this.tvModify = tvModify;
    this.tvSearch = tvSearch;
    this.tvSummary = tvSummary;
    this.tvToDate = tvToDate;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, and the root is never attached.
   */
  public static TranxListHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TranxListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. Attaching is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tranx_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TranxListHeaderBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed check breaks out of this block and skips the return, with id still set to the
    // lookup that just failed.
    missingId: {
      id = R.id.ll_category;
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

      // findViewById matches the root itself as well, so if the root carries rl_header_main this
      // field is the root.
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

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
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

      // Reached only when all fifteen lookups are non-null. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new TranxListHeaderBinding((RelativeLayout) rootView, llCategory,
          llHeaderInnerBottomButtons, llHeaderInnerTopFields, llHeaderOuter, rlHeaderInner,
          rlHeaderMain, tvCancel, tvCategory, tvDownload, tvEmptyView, tvFromDate, tvModify,
          tvSearch, tvSummary, tvToDate);
    }
    // Example: if tv_from_date is missing, the ten lookups before it pass and the eleventh breaks
    // with id at R.id.tv_from_date. Its full resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
