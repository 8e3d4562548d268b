/*
 * Gives typed, non-null access to the four id-bearing views of the frag_onboard_account_benefits
 * layout, whose top view is a CardView. inflate builds the tree and passes its root to bind. bind
 * resolves img_cross, ll_dialog, recycler_view and tv_title in that order, then either builds the
 * binding or throws naming the first absent id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragOnboardAccountBenefitsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llDialog;

  /**
   * Only the RecyclerView itself is found here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private FragOnboardAccountBenefitsBinding(@NonNull CardView rootView, @NonNull ImageView imgCross,
      @NonNull LinearLayout llDialog, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.llDialog = llDialog;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardAccountBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardAccountBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root pointing at the CardView; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.frag_onboard_account_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardAccountBenefitsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = rootView.findViewById(id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all four lookups succeed, so a wrong root type surfaces
      // here rather than as a missing id.
      return new FragOnboardAccountBenefitsBinding((CardView) rootView, imgCross, llDialog,
          recyclerView, tvTitle);
    }
    // id still names whichever lookup broke out, for example tv_title if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
