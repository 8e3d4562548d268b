/*
 * Gives typed access to the frag_result layout: seven buttons, a CardView, an inner LinearLayout
 * and seven text views, all reachable from a LinearLayout root. inflate builds the tree, attaches
 * it by hand when attachToParent is set, and always ends in bind. bind checks all 16 ids in
 * declaration order, and the private constructor runs only when every one is found, so no public
 * field is ever null. The binding only holds references; it sets no text, listeners or visibility
 * itself.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFragResultCaseHome;

  @NonNull
  public final Button btnResultBack;

  @NonNull
  public final Button btnResultMiptxError;

  @NonNull
  public final Button btnResultMiptxSuccess;

  @NonNull
  public final Button btnResultRaiseHome;

  @NonNull
  public final Button btnResultRaiseSrLog;

  @NonNull
  public final Button btnResultRaisesrError;

  /**
   * The view under card_result must be an androidx CardView or a subclass, because the lookup
   * result is cast to that type.
   */
  @NonNull
  public final CardView cardResult;

  /**
   * Found by its id ll_result rather than taken from the root, so it is whatever view carries that
   * id in the subtree.
   */
  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvFragResultCaseText;

  @NonNull
  public final TextView tvFragResultTitle;

  @NonNull
  public final TextView tvFragResultVer;

  @NonNull
  public final TextView tvResultLine1;

  @NonNull
  public final TextView tvResultLine2;

  @NonNull
  public final TextView tvResultLine3;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Private; bind is the only caller, and it passes views that have already been checked for null.
   */
  private FragResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFragResultCaseHome, @NonNull Button btnResultBack,
      @NonNull Button btnResultMiptxError, @NonNull Button btnResultMiptxSuccess,
      @NonNull Button btnResultRaiseHome, @NonNull Button btnResultRaiseSrLog,
      @NonNull Button btnResultRaisesrError, @NonNull CardView cardResult,
      @NonNull LinearLayout llResult, @NonNull TextView tvFragResultCaseText,
      @NonNull TextView tvFragResultTitle, @NonNull TextView tvFragResultVer,
      @NonNull TextView tvResultLine1, @NonNull TextView tvResultLine2,
      @NonNull TextView tvResultLine3, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnFragResultCaseHome = btnFragResultCaseHome;
    this.btnResultBack = btnResultBack;
    this.btnResultMiptxError = btnResultMiptxError;
    this.btnResultMiptxSuccess = btnResultMiptxSuccess;
    this.btnResultRaiseHome = btnResultRaiseHome;
    this.btnResultRaiseSrLog = btnResultRaiseSrLog;
    this.btnResultRaisesrError = btnResultRaisesrError;
    this.cardResult = cardResult;
    this.llResult = llResult;
    this.tvFragResultCaseText = tvFragResultCaseText;
    this.tvFragResultTitle = tvFragResultTitle;
    this.tvFragResultVer = tvFragResultVer;
    this.tvResultLine1 = tvResultLine1;
    this.tvResultLine2 = tvResultLine2;
    this.tvResultLine3 = tvResultLine3;
    this.tvResultTitle = tvResultTitle;
  }

  /**
   * Returns the same root object that bind received, typed as LinearLayout instead of
   * ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching is done below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_result, parent, false);
    if (attachToParent) {
      // This runs before bind, so a bind failure leaves the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragResultBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name it.
    int id;
    // Each failed lookup jumps past the return to the throw after this block; falling out of the
    // block is impossible on the success path.
    missingId: {
      // The order here decides which id gets reported. For example, if btn_result_miptx_success
      // and tv_result_title are both missing, the first three buttons succeed, id becomes
      // R.id.btn_result_miptx_success, and the later ids are not checked.
      id = R.id.btn_frag_result_case_home;
      Button btnFragResultCaseHome = rootView.findViewById(id);
      if (btnFragResultCaseHome == null) {
        break missingId;
      }

      id = R.id.btn_result_back;
      Button btnResultBack = rootView.findViewById(id);
      if (btnResultBack == null) {
        break missingId;
      }

      id = R.id.btn_result_miptx_error;
      Button btnResultMiptxError = rootView.findViewById(id);
      if (btnResultMiptxError == null) {
        break missingId;
      }

      id = R.id.btn_result_miptx_success;
      Button btnResultMiptxSuccess = rootView.findViewById(id);
      if (btnResultMiptxSuccess == null) {
        break missingId;
      }

      id = R.id.btn_result_raise_home;
      Button btnResultRaiseHome = rootView.findViewById(id);
      if (btnResultRaiseHome == null) {
        break missingId;
      }

      id = R.id.btn_result_raise_sr_log;
      Button btnResultRaiseSrLog = rootView.findViewById(id);
      if (btnResultRaiseSrLog == null) {
        break missingId;
      }

      id = R.id.btn_result_raisesr_error;
      Button btnResultRaisesrError = rootView.findViewById(id);
      if (btnResultRaisesrError == null) {
        break missingId;
      }

      id = R.id.card_result;
      CardView cardResult = rootView.findViewById(id);
      if (cardResult == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_frag_result_case_text;
      TextView tvFragResultCaseText = rootView.findViewById(id);
      if (tvFragResultCaseText == null) {
        break missingId;
      }

      id = R.id.tv_frag_result_title;
      TextView tvFragResultTitle = rootView.findViewById(id);
      if (tvFragResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_result_ver;
      TextView tvFragResultVer = rootView.findViewById(id);
      if (tvFragResultVer == null) {
        break missingId;
      }

      id = R.id.tv_result_line1;
      TextView tvResultLine1 = rootView.findViewById(id);
      if (tvResultLine1 == null) {
        break missingId;
      }

      id = R.id.tv_result_line2;
      TextView tvResultLine2 = rootView.findViewById(id);
      if (tvResultLine2 == null) {
        break missingId;
      }

      id = R.id.tv_result_line3;
      TextView tvResultLine3 = rootView.findViewById(id);
      if (tvResultLine3 == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // The LinearLayout cast on the root comes after all lookups, so a wrong root type surfaces
      // as ClassCastException here.
      return new FragResultBinding((LinearLayout) rootView, btnFragResultCaseHome, btnResultBack,
          btnResultMiptxError, btnResultMiptxSuccess, btnResultRaiseHome, btnResultRaiseSrLog,
          btnResultRaisesrError, cardResult, llResult, tvFragResultCaseText, tvFragResultTitle,
          tvFragResultVer, tvResultLine1, tvResultLine2, tvResultLine3, tvResultTitle);
    }
    // Turns the failing int id into its full resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
