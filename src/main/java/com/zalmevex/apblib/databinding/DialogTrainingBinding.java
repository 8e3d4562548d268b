/*
 * Binds the dialog_training layout, rooted in a RelativeLayout, to eight typed fields for its
 * proceed button, skip and text views, close image and time-left row. Callers either inflate
 * through one of the two overloads or call bind on a tree they already have. Both paths meet in
 * bind, which resolves each id once and hands the results to the private constructor. A missing
 * view ends the lookup with a NullPointerException rather than leaving a null field, so every
 * public field is non-null once an instance exists.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DialogTrainingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogTrainingProceed;

  /**
   * Declared as TextView rather than Button, so callers get only TextView members on it without a
   * cast, and any TextView subclass under this id binds.
   */
  @NonNull
  public final TextView btnDialogTrainingSkip;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout llDialogTrainingTimeLeft;

  @NonNull
  public final TextView tvDialogTrainingDaysLeft;

  @NonNull
  public final TextView tvDialogTrainingMsg;

  @NonNull
  public final TextView tvDialogTrainingProductName;

  @NonNull
  public final TextView tvDialogTrainingRetailer;

  private DialogTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogTrainingProceed, @NonNull TextView btnDialogTrainingSkip,
      @NonNull ImageView closeBtn, @NonNull LinearLayout llDialogTrainingTimeLeft,
      @NonNull TextView tvDialogTrainingDaysLeft, @NonNull TextView tvDialogTrainingMsg,
      @NonNull TextView tvDialogTrainingProductName, @NonNull TextView tvDialogTrainingRetailer) {
    this.rootView = rootView;
    this.btnDialogTrainingProceed = btnDialogTrainingProceed;
    this.btnDialogTrainingSkip = btnDialogTrainingSkip;
    this.closeBtn = closeBtn;
    this.llDialogTrainingTimeLeft = llDialogTrainingTimeLeft;
    this.tvDialogTrainingDaysLeft = tvDialogTrainingDaysLeft;
    this.tvDialogTrainingMsg = tvDialogTrainingMsg;
    this.tvDialogTrainingProductName = tvDialogTrainingProductName;
    this.tvDialogTrainingRetailer = tvDialogTrainingRetailer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by LayoutInflater. Inflating with true would
    // return parent, but bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.dialog_training, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because a null parent here throws
      // from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_dialog_training_proceed;
      // findViewById checks rootView itself and then its descendants. If an id occurs more than
      // once in the tree, only the first match found is bound.
      Button btnDialogTrainingProceed = rootView.findViewById(id);
      if (btnDialogTrainingProceed == null) {
        break missingId;
      }

      id = R.id.btn_dialog_training_skip;
      TextView btnDialogTrainingSkip = rootView.findViewById(id);
      if (btnDialogTrainingSkip == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ll_dialog_training_timeLeft;
      LinearLayout llDialogTrainingTimeLeft = rootView.findViewById(id);
      if (llDialogTrainingTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_training_days_left;
      TextView tvDialogTrainingDaysLeft = rootView.findViewById(id);
      if (tvDialogTrainingDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_training_msg;
      TextView tvDialogTrainingMsg = rootView.findViewById(id);
      if (tvDialogTrainingMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_training_product_name;
      TextView tvDialogTrainingProductName = rootView.findViewById(id);
      if (tvDialogTrainingProductName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_training_retailer;
      TextView tvDialogTrainingRetailer = rootView.findViewById(id);
      if (tvDialogTrainingRetailer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogTrainingBinding((RelativeLayout) rootView, btnDialogTrainingProceed,
          btnDialogTrainingSkip, closeBtn, llDialogTrainingTimeLeft, tvDialogTrainingDaysLeft,
          tvDialogTrainingMsg, tvDialogTrainingProductName, tvDialogTrainingRetailer);
    }
    // Example: the proceed button exists but R.id.btn_dialog_training_skip does not, so id equals
    // that skip id here and the thrown message names it. Views after it are not looked up, so a
    // second missing view shows up only after the first is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
