/*
 * Binds the toolbar_report layout, an appcompat Toolbar root with four required children: an icon,
 * two action images and a back text view. inflate creates the tree and calls bind, which looks up
 * each child once and builds the immutable binding, or throws naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ToolbarReportBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgAmIcon;

  @NonNull
  public final ImageView ivReportIssue;

  @NonNull
  public final ImageView ivSendReport;

  @NonNull
  public final TextView tvToolbarBack;

  private ToolbarReportBinding(@NonNull Toolbar rootView, @NonNull ImageView imgAmIcon,
      @NonNull ImageView ivReportIssue, @NonNull ImageView ivSendReport,
      @NonNull TextView tvToolbarBack) {
    this.rootView = rootView;
    this.imgAmIcon = imgAmIcon;
    this.ivReportIssue = ivReportIssue;
    this.ivSendReport = ivSendReport;
    this.tvToolbarBack = tvToolbarBack;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.toolbar_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarReportBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in 'id'.
    int id;
    // Lookups are ordered. If several ids are missing, the exception names only the first one
    // checked.
    missingId: {
      // The same R.id.img_am_icon is used in ToolbarAmRetBinding. findViewById searches only this
      // root's subtree, so the shared id causes no conflict between the two layouts.
      id = R.id.img_am_icon;
      ImageView imgAmIcon = rootView.findViewById(id);
      if (imgAmIcon == null) {
        break missingId;
      }

      id = R.id.iv_report_issue;
      ImageView ivReportIssue = rootView.findViewById(id);
      if (ivReportIssue == null) {
        break missingId;
      }

      id = R.id.iv_send_report;
      ImageView ivSendReport = rootView.findViewById(id);
      if (ivSendReport == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_back;
      TextView tvToolbarBack = rootView.findViewById(id);
      if (tvToolbarBack == null) {
        break missingId;
      }

      // The cast to Toolbar throws ClassCastException if bind is called with any other root type.
      return new ToolbarReportBinding((Toolbar) rootView, imgAmIcon, ivReportIssue, ivSendReport,
          tvToolbarBack);
    }
    // Reached only after a break. getResourceName yields the package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
