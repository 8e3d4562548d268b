/*
 * Inflates or binds the frag_insurance_result layout and holds final references to its
 * RelativeLayout root and to eight views inside it, among them a RecyclerView, a nested
 * RelativeLayout and three TextViews. inflate always routes through bind. bind looks up the eight
 * ids one after another and either builds the binding with all of them or throws for the first one
 * it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragInsuranceResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUtilityResultHome;

  @NonNull
  public final ImageView imgUtilityBbpsResult;

  @NonNull
  public final ImageView imgUtilityResult;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final RelativeLayout rlImgUtilityBbpsResult;

  @NonNull
  public final TextView tvFragUtilityResultBillerName;

  @NonNull
  public final TextView tvFragUtilityResultErrMsg;

  @NonNull
  public final TextView tvFragUtilityResultStatus;

  /**
   * Only bind calls this constructor, after checking each argument. The parameter order must stay
   * aligned with the argument list in bind, since the two ImageViews and the three TextViews share
   * types and a swap would still compile.
   */
  private FragInsuranceResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUtilityResultHome, @NonNull ImageView imgUtilityBbpsResult,
      @NonNull ImageView imgUtilityResult, @NonNull RecyclerView resultRecyclerView,
      @NonNull RelativeLayout rlImgUtilityBbpsResult,
      @NonNull TextView tvFragUtilityResultBillerName, @NonNull TextView tvFragUtilityResultErrMsg,
      @NonNull TextView tvFragUtilityResultStatus) {
    this.rootView = rootView;
    this.btnUtilityResultHome = btnUtilityResultHome;
    this.imgUtilityBbpsResult = imgUtilityBbpsResult;
    this.imgUtilityResult = imgUtilityResult;
    this.resultRecyclerView = resultRecyclerView;
    this.rlImgUtilityBbpsResult = rlImgUtilityBbpsResult;
    this.tvFragUtilityResultBillerName = tvFragUtilityResultBillerName;
    this.tvFragUtilityResultErrMsg = tvFragUtilityResultErrMsg;
    this.tvFragUtilityResultStatus = tvFragUtilityResultStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInsuranceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInsuranceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false, so the
    // inflater returns the layout's own root for bind to cast. Attaching happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_insurance_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInsuranceResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id first, so a break leaves id naming the view that was not found.
    // The statement after the block reads it to build the message.
    missingId: {
      id = R.id.btn_utility_result_home;
      Button btnUtilityResultHome = rootView.findViewById(id);
      if (btnUtilityResultHome == null) {
        break missingId;
      }

      id = R.id.img_utility_bbps_result;
      ImageView imgUtilityBbpsResult = rootView.findViewById(id);
      if (imgUtilityBbpsResult == null) {
        break missingId;
      }

      id = R.id.img_utility_result;
      ImageView imgUtilityResult = rootView.findViewById(id);
      if (imgUtilityResult == null) {
        break missingId;
      }

      // The RecyclerView is only referenced here. This class sets no adapter or layout manager on
      // it.
      id = R.id.result_recyclerView;
      RecyclerView resultRecyclerView = rootView.findViewById(id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_img_utility_bbps_result;
      RelativeLayout rlImgUtilityBbpsResult = rootView.findViewById(id);
      if (rlImgUtilityBbpsResult == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_biller_name;
      TextView tvFragUtilityResultBillerName = rootView.findViewById(id);
      if (tvFragUtilityResultBillerName == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_errMsg;
      TextView tvFragUtilityResultErrMsg = rootView.findViewById(id);
      if (tvFragUtilityResultErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_status;
      TextView tvFragUtilityResultStatus = rootView.findViewById(id);
      if (tvFragUtilityResultStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragInsuranceResultBinding((RelativeLayout) rootView, btnUtilityResultHome,
          imgUtilityBbpsResult, imgUtilityResult, resultRecyclerView, rlImgUtilityBbpsResult,
          tvFragUtilityResultBillerName, tvFragUtilityResultErrMsg, tvFragUtilityResultStatus);
    }
    // For example, if everything up to result_recyclerView is found but rl_img_utility_bbps_result
    // is absent, id still holds R.id.rl_img_utility_bbps_result, and that view's full resource
    // name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
