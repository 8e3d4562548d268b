/*
 * Holds references to the six child views of the frag_dm_result layout, whose root must be a
 * RelativeLayout. inflate creates the tree and passes it to bind, which runs findViewById for each
 * id in turn. A binding is returned only when all six are found; otherwise bind throws, naming the
 * first missing id. Callers then read the public fields directly.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragDmResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvFragDmTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  private FragDmResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull CardView cardInfoAccountTds, @NonNull ImageView imgStatus,
      @NonNull TextView tvFragDmTitle, @NonNull TextView tvLabel, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.imgStatus = imgStatus;
    this.tvFragDmTitle = tvFragDmTitle;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDmResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no generated layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDmResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only takes layout params from the parent; the
    // manual addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_dm_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDmResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // A break carries the current id to the error code after the block. The ids mix cases as
    // written, such as imgStatus, tvLabel and tvMessage beside btn_home, and each must match the
    // layout exactly. If tvLabel and tvMessage are both absent, only tvLabel is reported.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = rootView.findViewById(id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_frag_dm_title;
      TextView tvFragDmTitle = rootView.findViewById(id);
      if (tvFragDmTitle == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; another root type throws
      // ClassCastException after every lookup has passed.
      return new FragDmResultBinding((RelativeLayout) rootView, btnHome, cardInfoAccountTds,
          imgStatus, tvFragDmTitle, tvLabel, tvMessage);
    }
    // The message uses the full package:id/entry name, for example ending in id/imgStatus when
    // that view is the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
