/*
 * Binds the fragment_help_and_support layout to eleven typed child views under a ScrollView root:
 * two cards, three image views, a button, a LinearLayout and four text views. The static inflate
 * methods create the view tree and route it to bind, which is also the entry point for a tree that
 * already exists. bind checks every id in declaration order and builds the binding through the
 * private constructor only when all of them are found, so every public field is non-null on a
 * returned instance.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHelpAndSupportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardQuestions;

  @NonNull
  public final CardView cardSupport;

  @NonNull
  public final ImageView clickMail;

  @NonNull
  public final ImageView clickPhone;

  @NonNull
  public final ImageView clickSms;

  @NonNull
  public final Button helpBack;

  @NonNull
  public final LinearLayout llClickSms;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTransactionTitle;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtSms;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentHelpAndSupportBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardQuestions, @NonNull CardView cardSupport, @NonNull ImageView clickMail,
      @NonNull ImageView clickPhone, @NonNull ImageView clickSms, @NonNull Button helpBack,
      @NonNull LinearLayout llClickSms, @NonNull TextView tvPageTitle,
      @NonNull TextView tvTransactionTitle, @NonNull TextView txtCall, @NonNull TextView txtSms) {
    this.rootView = rootView;
    this.cardQuestions = cardQuestions;
    this.cardSupport = cardSupport;
    this.clickMail = clickMail;
    this.clickPhone = clickPhone;
    this.clickSms = clickSms;
    this.helpBack = helpBack;
    this.llClickSms = llClickSms;
    this.tvPageTitle = tvPageTitle;
    this.tvTransactionTitle = tvTransactionTitle;
    this.txtCall = txtCall;
    this.txtSms = txtSms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. When attachToParent is true the view is added to
    // parent by hand, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_help_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding bind(@NonNull View rootView) {
    int id;
    // Each block records the id it is about to look up, so a break leaves id pointing at the first
    // missing view. For example, if card_questions and card_support exist but click_mail does not,
    // the later ids are never checked and the message names click_mail.
    missingId: {
      id = R.id.card_questions;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view with this id is not a CardView, and that path does not go through the missing-id
      // message.
      CardView cardQuestions = (CardView) rootView.findViewById(id);
      if (cardQuestions == null) {
        break missingId;
      }

      id = R.id.card_support;
      CardView cardSupport = (CardView) rootView.findViewById(id);
      if (cardSupport == null) {
        break missingId;
      }

      id = R.id.click_mail;
      ImageView clickMail = (ImageView) rootView.findViewById(id);
      if (clickMail == null) {
        break missingId;
      }

      id = R.id.click_phone;
      ImageView clickPhone = (ImageView) rootView.findViewById(id);
      if (clickPhone == null) {
        break missingId;
      }

      id = R.id.click_sms;
      ImageView clickSms = (ImageView) rootView.findViewById(id);
      if (clickSms == null) {
        break missingId;
      }

      id = R.id.help_back;
      Button helpBack = (Button) rootView.findViewById(id);
      if (helpBack == null) {
        break missingId;
      }

      id = R.id.ll_click_sms;
      LinearLayout llClickSms = (LinearLayout) rootView.findViewById(id);
      if (llClickSms == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = (TextView) rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_title;
      TextView tvTransactionTitle = (TextView) rootView.findViewById(id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      // txtCall and txtSms use camel-case resource ids, which must match the layout exactly as
      // written.
      id = R.id.txtCall;
      TextView txtCall = (TextView) rootView.findViewById(id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = (TextView) rootView.findViewById(id);
      if (txtSms == null) {
        break missingId;
      }

      return new FragmentHelpAndSupportBinding((ScrollView) rootView, cardQuestions, cardSupport,
          clickMail, clickPhone, clickSms, helpBack, llClickSms, tvPageTitle, tvTransactionTitle,
          txtCall, txtSms);
    }
    // This line is reached only through a break. The message uses the resource name, so the
    // missing layout element can be found by name rather than by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
