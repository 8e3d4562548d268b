/*
 * Binds the fragment_payment_options layout to typed fields for a title TextView, a
 * TypefaceTextView, a ProgressBar and a RecyclerView under a RelativeLayout root. Instances come
 * only from bind, reached directly or through inflate. bind checks each child in declaration order
 * and either returns a fully populated binding or throws a NullPointerException that names the
 * first absent ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView otherPaymentOpt;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final RecyclerView rvPaymentOptions;

  @NonNull
  public final TextView tvTitle;

  private FragmentPaymentOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView otherPaymentOpt, @NonNull ProgressBar progressDialog,
      @NonNull RecyclerView rvPaymentOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.otherPaymentOpt = otherPaymentOpt;
    this.progressDialog = progressDialog;
    this.rvPaymentOptions = rvPaymentOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; when attachToParent is true, the root
    // is added to parent afterwards, before bind runs.
    View root = inflater.inflate(R.layout.fragment_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the throw below can report which view was absent.
    int id;
    missingId: {
      id = R.id.other_payment_opt;
      TypefaceTextView otherPaymentOpt = rootView.findViewById(id);
      if (otherPaymentOpt == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      ProgressBar progressDialog = rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.rv_payment_options;
      RecyclerView rvPaymentOptions = rootView.findViewById(id);
      if (rvPaymentOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPaymentOptionsBinding((RelativeLayout) rootView, otherPaymentOpt,
          progressDialog, rvPaymentOptions, tvTitle);
    }
    // Reached only through a break; if rv_payment_options is absent, for example, id still holds
    // R.id.rv_payment_options and the message includes that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
