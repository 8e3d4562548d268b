/*
 * Holds typed references to the 24 child views of the frag_cms_transactions_result layout plus its
 * LinearLayout root, covering buttons, a status image, a progress view, a list, headers and text
 * fields. The inflate overloads build the tree from that layout and pass it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind finds each child by id in a fixed order and calls the
 * private constructor only after all lookups succeed, so no public field is null on a constructed
 * instance. The first id not found stops the search and becomes the name in the thrown
 * NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProgressView;

import androidx.viewbinding.ViewBinding;

public final class FragCmsTransactionsResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnotherCashin;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnMoveToHome;

  @NonNull
  public final CardView cardInfoAccountTds;

  /**
   * Typed as the library's own ProgressView, so the view under this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final ProgressView dotsProgressBar1;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final RecyclerView itemFormRecycler;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llConfirmReceipt;

  @NonNull
  public final LinearLayout llHeaders;

  @NonNull
  public final RelativeLayout rlTranPendingView;

  @NonNull
  public final RelativeLayout rlTranSuccessView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout transactionStatus;

  @NonNull
  public final TextView tvFragCmsTitle;

  @NonNull
  public final TextView tvFragCmsTitle1;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvTranStausMsg;

  /**
   * Declared as plain View, so any widget type under vwDivider satisfies the lookup.
   */
  @NonNull
  public final View vwDivider;

  /**
   * Private. The argument order must match the call at the end of bind, where every value has
   * already been checked for null.
   */
  private FragCmsTransactionsResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnotherCashin, @NonNull Button btnHome, @NonNull Button btnMoveToHome,
      @NonNull CardView cardInfoAccountTds, @NonNull ProgressView dotsProgressBar1,
      @NonNull ImageView imgStatus, @NonNull RecyclerView itemFormRecycler,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llConfirmReceipt,
      @NonNull LinearLayout llHeaders, @NonNull RelativeLayout rlTranPendingView,
      @NonNull RelativeLayout rlTranSuccessView, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull LinearLayout transactionStatus, @NonNull TextView tvFragCmsTitle,
      @NonNull TextView tvFragCmsTitle1, @NonNull TextView tvLabel, @NonNull TextView tvMessage,
      @NonNull TextView tvSendEmail, @NonNull TextView tvSendSms, @NonNull TextView tvTranStausMsg,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.btnAnotherCashin = btnAnotherCashin;
    this.btnHome = btnHome;
    this.btnMoveToHome = btnMoveToHome;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.dotsProgressBar1 = dotsProgressBar1;
    this.imgStatus = imgStatus;
    this.itemFormRecycler = itemFormRecycler;
    this.llButtons = llButtons;
    this.llConfirmReceipt = llConfirmReceipt;
    this.llHeaders = llHeaders;
    this.rlTranPendingView = rlTranPendingView;
    this.rlTranSuccessView = rlTranSuccessView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.transactionStatus = transactionStatus;
    this.tvFragCmsTitle = tvFragCmsTitle;
    this.tvFragCmsTitle1 = tvFragCmsTitle1;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvSendEmail = tvSendEmail;
    this.tvSendSms = tvSendSms;
    this.tvTranStausMsg = tvTranStausMsg;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, so callers can attach it or set it as content directly.
    return rootView;
  }

  @NonNull
  public static FragCmsTransactionsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCmsTransactionsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater and attaching is done by hand below. parent
    // only supplies layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_cms_transactions_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCmsTransactionsResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each null check breaks to the error path with id still naming the failed view. For example,
    // if btn_home and llButtons were both absent, the message would name btn_home because it is
    // looked up first.
    missingId: {
      id = R.id.btn_another_cashin;
      Button btnAnotherCashin = rootView.findViewById(id);
      if (btnAnotherCashin == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_move_to_home;
      Button btnMoveToHome = rootView.findViewById(id);
      if (btnMoveToHome == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = rootView.findViewById(id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.dotsProgressBar1;
      // findViewById infers ProgressView from the assignment, so a different view class under this
      // id fails with ClassCastException rather than the missing-view error.
      ProgressView dotsProgressBar1 = rootView.findViewById(id);
      if (dotsProgressBar1 == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.item_form_recycler;
      // Only the presence of the RecyclerView is checked; no adapter or layout manager is attached
      // here.
      RecyclerView itemFormRecycler = rootView.findViewById(id);
      if (itemFormRecycler == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llConfirmReceipt;
      LinearLayout llConfirmReceipt = rootView.findViewById(id);
      if (llConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.llHeaders;
      LinearLayout llHeaders = rootView.findViewById(id);
      if (llHeaders == null) {
        break missingId;
      }

      // Both status containers are required. bind checks only that they exist, not their
      // visibility.
      id = R.id.rl_tran_pending_view;
      RelativeLayout rlTranPendingView = rootView.findViewById(id);
      if (rlTranPendingView == null) {
        break missingId;
      }

      id = R.id.rl_tran_success_view;
      RelativeLayout rlTranSuccessView = rootView.findViewById(id);
      if (rlTranSuccessView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.transactionStatus;
      LinearLayout transactionStatus = rootView.findViewById(id);
      if (transactionStatus == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_title;
      TextView tvFragCmsTitle = rootView.findViewById(id);
      if (tvFragCmsTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_title1;
      TextView tvFragCmsTitle1 = rootView.findViewById(id);
      if (tvFragCmsTitle1 == null) {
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

      id = R.id.tvSendEmail;
      TextView tvSendEmail = rootView.findViewById(id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      TextView tvSendSms = rootView.findViewById(id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tvTranStausMsg;
      TextView tvTranStausMsg = rootView.findViewById(id);
      if (tvTranStausMsg == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      // This is the last lookup; reaching the next statement means all 24 child views were found.
      View vwDivider = rootView.findViewById(id);
      if (vwDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type getRoot returns.
      return new FragCmsTransactionsResultBinding((LinearLayout) rootView, btnAnotherCashin,
          btnHome, btnMoveToHome, cardInfoAccountTds, dotsProgressBar1, imgStatus,
          itemFormRecycler, llButtons, llConfirmReceipt, llHeaders, rlTranPendingView,
          rlTranSuccessView, textView, textView2, textView3, transactionStatus, tvFragCmsTitle,
          tvFragCmsTitle1, tvLabel, tvMessage, tvSendEmail, tvSendSms, tvTranStausMsg, vwDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than a resource exception, the same missing-view result
    // every bind in this package produces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
