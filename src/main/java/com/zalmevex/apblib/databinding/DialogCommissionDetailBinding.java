/*
 * Wraps the dialog_commission_detail layout: a RelativeLayout root with a ListView and two
 * TypefaceTextView children, held as final fields. Both inflate overloads end in bind. bind
 * resolves lvDetail, tvClose and tvTitle in that order and builds the holder. bind alone can also
 * wrap a tree inflated by other means.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogCommissionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvDetail;

  @NonNull
  public final TypefaceTextView tvClose;

  @NonNull
  public final TypefaceTextView tvTitle;

  private DialogCommissionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvDetail, @NonNull TypefaceTextView tvClose,
      @NonNull TypefaceTextView tvTitle) {
    this.rootView = rootView;
    this.lvDetail = lvDetail;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same inflate-then-attach order as the other bindings keeps root as the layout's
    // RelativeLayout, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.dialog_commission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommissionDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.lvDetail;
      ListView lvDetail = rootView.findViewById(id);
      if (lvDetail == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TypefaceTextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypefaceTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommissionDetailBinding((RelativeLayout) rootView, lvDetail, tvClose,
          tvTitle);
    }
    // This line is reached only through a break, when id names a lookup that returned null. For
    // example, a tree that has lvDetail but lacks tvClose stops at the second check and reports
    // tvClose, and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
