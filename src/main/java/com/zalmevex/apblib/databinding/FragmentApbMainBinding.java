/*
 * Wraps one inflation of the fragment_apb_main layout and holds thirteen child views and one
 * nested ApbErrorLayoutBinding as final fields, plus the root FrameLayout. Both inflate overloads
 * pass the inflated root to bind. bind checks each required id in a fixed order and throws for the
 * first one missing, or builds the instance in one constructor call. The error_view include is
 * reached only through the nested binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are immutable; each holds references into the single view tree that was bound.
 */
public final class FragmentApbMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAgent;

  @NonNull
  public final Button btnMipOtpGenerate;

  @NonNull
  public final ApbErrorLayoutBinding errorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ListView listApbMain;

  @NonNull
  public final LinearLayout llBalanceBanner;

  @NonNull
  public final RelativeLayout llMainUserBlockedLayout;

  @NonNull
  public final LinearLayout llRetailerBalance;

  @NonNull
  public final LinearLayout llShopInsurance;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final TypefaceTextView msgText;

  @NonNull
  public final TextView rdUpdate;

  @NonNull
  public final TextView tvRetailerBalance;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so instances come only from bind, which calls it once every lookup has produced a
   * view; no argument is checked here.
   */
  private FragmentApbMainBinding(@NonNull FrameLayout rootView, @NonNull Button btnAgent,
      @NonNull Button btnMipOtpGenerate, @NonNull ApbErrorLayoutBinding errorView,
      @NonNull ImageView imageView, @NonNull ListView listApbMain,
      @NonNull LinearLayout llBalanceBanner, @NonNull RelativeLayout llMainUserBlockedLayout,
      @NonNull LinearLayout llRetailerBalance, @NonNull LinearLayout llShopInsurance,
      @NonNull TextView marqueeText, @NonNull TypefaceTextView msgText, @NonNull TextView rdUpdate,
      @NonNull TextView tvRetailerBalance, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnAgent = btnAgent;
    this.btnMipOtpGenerate = btnMipOtpGenerate;
    this.errorView = errorView;
    this.imageView = imageView;
    this.listApbMain = listApbMain;
    this.llBalanceBanner = llBalanceBanner;
    this.llMainUserBlockedLayout = llMainUserBlockedLayout;
    this.llRetailerBalance = llRetailerBalance;
    this.llShopInsurance = llShopInsurance;
    this.marqueeText = marqueeText;
    this.msgText = msgText;
    this.rdUpdate = rdUpdate;
    this.tvRetailerBalance = tvRetailerBalance;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without the layout params of any
   * container.
   */
  @NonNull
  public static FragmentApbMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApbMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the returned view is the layout root, which bind
    // requires; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_apb_main, parent, false);
    // Attaching after inflation keeps root as the view to bind; choosing true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout with every required id somewhere beneath it; a root of another
   * type fails at the final cast, not during the lookups.
   */
  @NonNull
  public static FragmentApbMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // The id of each view is stored before its lookup, so a break leaves id set to the first
    // missing view in this order; a layout missing both imageView and rd_update reports only
    // imageView.
    missingId: {
      id = R.id.btn_agent;
      Button btnAgent = (Button) rootView.findViewById(id);
      if (btnAgent == null) {
        break missingId;
      }

      id = R.id.btn_mip_otp_generate;
      Button btnMipOtpGenerate = (Button) rootView.findViewById(id);
      if (btnMipOtpGenerate == null) {
        break missingId;
      }

      // Found as a plain View because the include's type depends on the included layout; only the
      // ApbErrorLayoutBinding built from it is kept.
      id = R.id.error_view;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      ApbErrorLayoutBinding binding_errorView = ApbErrorLayoutBinding.bind(errorView);

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The ListView found under list_apb_main is stored as listApbMain; like every other lookup,
      // a missing one aborts the bind.
      id = R.id.list_apb_main;
      ListView listApbMain = (ListView) rootView.findViewById(id);
      if (listApbMain == null) {
        break missingId;
      }

      id = R.id.ll_balance_banner;
      LinearLayout llBalanceBanner = (LinearLayout) rootView.findViewById(id);
      if (llBalanceBanner == null) {
        break missingId;
      }

      id = R.id.ll_main_userBlockedLayout;
      RelativeLayout llMainUserBlockedLayout = (RelativeLayout) rootView.findViewById(id);
      if (llMainUserBlockedLayout == null) {
        break missingId;
      }

      id = R.id.ll_retailer_balance;
      LinearLayout llRetailerBalance = (LinearLayout) rootView.findViewById(id);
      if (llRetailerBalance == null) {
        break missingId;
      }

      id = R.id.ll_shop_insurance;
      LinearLayout llShopInsurance = (LinearLayout) rootView.findViewById(id);
      if (llShopInsurance == null) {
        break missingId;
      }

      id = R.id.marquee_text;
      TextView marqueeText = (TextView) rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TypefaceTextView msgText = (TypefaceTextView) rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.rd_update;
      TextView rdUpdate = (TextView) rootView.findViewById(id);
      if (rdUpdate == null) {
        break missingId;
      }

      id = R.id.tv_retailer_balance;
      TextView tvRetailerBalance = (TextView) rootView.findViewById(id);
      if (tvRetailerBalance == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = (TextView) rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups, the error_view include among them, have
      // succeeded.
      return new FragmentApbMainBinding((FrameLayout) rootView, btnAgent, btnMipOtpGenerate,
          binding_errorView, imageView, listApbMain, llBalanceBanner, llMainUserBlockedLayout,
          llRetailerBalance, llShopInsurance, marqueeText, msgText, rdUpdate,
          tvRetailerBalance, tvVersionName);
    }
    // The message carries the full "package:id/entry" resource name rather than the bare integer
    // id, and the exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
