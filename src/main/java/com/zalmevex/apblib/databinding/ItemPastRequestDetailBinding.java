/*
 * Binds item_past_request_detail, whose RelativeLayout root is exposed both through getRoot() and
 * as rrPastRequestDetail. bind searches the root for a LinearLayout and four TextViews in a fixed
 * order, throwing at the first one absent, and otherwise returns a holder of all six views. Both
 * inflate overloads end in bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPastRequestDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatRow;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout rrPastRequestDetail;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDateView;

  private ItemPastRequestDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatRow, @NonNull TextView description,
      @NonNull RelativeLayout rrPastRequestDetail, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvDateView) {
    this.rootView = rootView;
    this.chatRow = chatRow;
    this.description = description;
    this.rrPastRequestDetail = rrPastRequestDetail;
    this.time = time;
    this.title = title;
    this.tvDateView = tvDateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means inflate returns this layout's root, which bind then casts.
    // attachToParent true adds the root to parent afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_past_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastRequestDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Order matters only for the error: chat_row is checked first, so it is the one reported if
      // it and later ids are all missing.
      id = R.id.chat_row;
      LinearLayout chatRow = (LinearLayout) rootView.findViewById(id);
      if (chatRow == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // Taken from the root itself, with no id lookup or null check. The cast throws
      // ClassCastException unless the root is a RelativeLayout.
      RelativeLayout rrPastRequestDetail = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_date_view;
      TextView tvDateView = (TextView) rootView.findViewById(id);
      if (tvDateView == null) {
        break missingId;
      }

      return new ItemPastRequestDetailBinding((RelativeLayout) rootView, chatRow, description,
          rrPastRequestDetail, time, title, tvDateView);
    }
    // For example, with time missing, chat_row and description were already found and id is
    // R.id.time. The message then ends with its package:id/time resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
