/*
 * Binds the log detail dialog layout: a list for detail rows, a text for the empty case, a title
 * and a close control, the last two being the library's TypefaceTextView. bind checks the four ids
 * in order (list, close, empty text, title), and the first missing one ends the search with a
 * NullPointerException naming that resource. Otherwise the root, cast to RelativeLayout, and the
 * four views go into final fields of the holder.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class DialogLogDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvDetail;

  @NonNull
  public final TypefaceTextView tvClose;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TypefaceTextView tvTitle;

  private DialogLogDetailBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvDetail,
      @NonNull TypefaceTextView tvClose, @NonNull TextView tvEmptyView,
      @NonNull TypefaceTextView tvTitle) {
    this.rootView = rootView;
    this.lvDetail = lvDetail;
    this.tvClose = tvClose;
    this.tvEmptyView = tvEmptyView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the root is added to it afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lvDetail;
      ListView lvDetail = rootView.findViewById(id);
      if (lvDetail == null) {
        break missingId;
      }

      id = R.id.tvClose;
      // Assigned as TypefaceTextView, so a view with this id of another type throws
      // ClassCastException rather than taking the missing-id path.
      TypefaceTextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = rootView.findViewById(id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypefaceTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLogDetailBinding((RelativeLayout) rootView, lvDetail, tvClose, tvEmptyView,
          tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, a layout
    // without tv_empty_view reports that name even though lvDetail and tvClose were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
