/*
 * Binds the activity_apb_home layout, rooted in a FrameLayout, to typed fields for its banner
 * pager and indicator, dashboard list, balance and message views, buttons, an included error view
 * and an included toolbar. inflate() runs through bind(), which looks up each id in a fixed order,
 * wraps the two included layouts in their own binding classes and builds the holder. Every view
 * but nestedScrollView is required: the first missing one stops binding with a
 * NullPointerException naming its id, while a missing nested_scroll_view just leaves that field
 * null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.core.util.customviewpager.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewbinding.ViewBinding;

public final class ActivityApbHomeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AutoScrollViewPager bannerViewPager;

  public final Button btnAgent;

  public final Button btnMipOtpGenerate;

  public final CircleIndicator circleindicator;

  public final RecyclerView dashRecyclerview;

  /**
   * Binding of the included error layout, not a raw view.
   */
  public final ApbErrorLayoutBinding errorView;

  public final ImageView imageView;

  public final LinearLayout llBalanceBanner;

  public final RelativeLayout llMainUserBlockedLayout;

  public final LinearLayout llRetailerBalance;

  public final LinearLayout llShopInsurance;

  public final TextView marqueeText;

  public final TypefaceTextView msgText;

  /**
   * May be null when the layout has no nested_scroll_view, because bind() looks it up without
   * assigning id or checking for null, so its absence never triggers the exception; check before
   * use.
   */
  public final NestedScrollView nestedScrollView;

  public final TextView rdUpdate;

  public final ToolbarAmRetBinding toolBarLogin;

  public final TextView tvRetailerBalance;

  public final TextView tvVersionName;

  /**
   * Private so every instance has passed the required-view checks in bind().
   */
  private ActivityApbHomeBinding(FrameLayout rootView,
      AutoScrollViewPager bannerViewPager, Button btnAgent,
      Button btnMipOtpGenerate, CircleIndicator circleindicator,
      RecyclerView dashRecyclerview, ApbErrorLayoutBinding errorView,
      ImageView imageView, LinearLayout llBalanceBanner,
      RelativeLayout llMainUserBlockedLayout, LinearLayout llRetailerBalance,
      LinearLayout llShopInsurance, TextView marqueeText,
      TypefaceTextView msgText, NestedScrollView nestedScrollView,
      TextView rdUpdate, ToolbarAmRetBinding toolBarLogin,
      TextView tvRetailerBalance, TextView tvVersionName) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.btnAgent = btnAgent;
    this.btnMipOtpGenerate = btnMipOtpGenerate;
    this.circleindicator = circleindicator;
    this.dashRecyclerview = dashRecyclerview;
    this.errorView = errorView;
    this.imageView = imageView;
    this.llBalanceBanner = llBalanceBanner;
    this.llMainUserBlockedLayout = llMainUserBlockedLayout;
    this.llRetailerBalance = llRetailerBalance;
    this.llShopInsurance = llShopInsurance;
    this.marqueeText = marqueeText;
    this.msgText = msgText;
    this.nestedScrollView = nestedScrollView;
    this.rdUpdate = rdUpdate;
    this.toolBarLogin = toolBarLogin;
    this.tvRetailerBalance = tvRetailerBalance;
    this.tvVersionName = tvVersionName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityApbHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityApbHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root, which bind() needs;
    // the view is added to parent afterwards only on request, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_apb_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityApbHomeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_view_pager;
      // bannerViewPager is checked first, so a layout missing several ids reports
      // banner_view_pager before any other.
      AutoScrollViewPager bannerViewPager = rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.btn_agent;
      Button btnAgent = rootView.findViewById(id);
      if (btnAgent == null) {
        break missingId;
      }

      id = R.id.btn_mip_otp_generate;
      Button btnMipOtpGenerate = rootView.findViewById(id);
      if (btnMipOtpGenerate == null) {
        break missingId;
      }

      id = R.id.circleindicator;
      CircleIndicator circleindicator = rootView.findViewById(id);
      if (circleindicator == null) {
        break missingId;
      }

      id = R.id.dash_recyclerview;
      RecyclerView dashRecyclerview = rootView.findViewById(id);
      if (dashRecyclerview == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Found as a plain View because it is an included layout; the binding wrapper is made only
      // after the null check, so it always receives a found view.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      ApbErrorLayoutBinding binding_errorView = ApbErrorLayoutBinding.bind(errorView);

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_balance_banner;
      LinearLayout llBalanceBanner = rootView.findViewById(id);
      if (llBalanceBanner == null) {
        break missingId;
      }

      id = R.id.ll_main_userBlockedLayout;
      RelativeLayout llMainUserBlockedLayout = rootView.findViewById(id);
      if (llMainUserBlockedLayout == null) {
        break missingId;
      }

      id = R.id.ll_retailer_balance;
      LinearLayout llRetailerBalance = rootView.findViewById(id);
      if (llRetailerBalance == null) {
        break missingId;
      }

      id = R.id.ll_shop_insurance;
      LinearLayout llShopInsurance = rootView.findViewById(id);
      if (llShopInsurance == null) {
        break missingId;
      }

      id = R.id.marquee_text;
      TextView marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TypefaceTextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);

      id = R.id.rd_update;
      TextView rdUpdate = rootView.findViewById(id);
      if (rdUpdate == null) {
        break missingId;
      }

      id = R.id.tool_bar_login;
      View toolBarLogin = rootView.findViewById(id);
      if (toolBarLogin == null) {
        break missingId;
      }
      // The login toolbar reuses ToolbarAmRetBinding, the same wrapper the other activity bindings
      // here use for their toolbars.
      ToolbarAmRetBinding binding_toolBarLogin = ToolbarAmRetBinding.bind(toolBarLogin);

      id = R.id.tv_retailer_balance;
      TextView tvRetailerBalance = rootView.findViewById(id);
      if (tvRetailerBalance == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all seventeen required lookups succeeded; the root is cast to
      // FrameLayout here, so a different root type fails with ClassCastException at this point.
      return new ActivityApbHomeBinding((FrameLayout) rootView, bannerViewPager, btnAgent,
          btnMipOtpGenerate, circleindicator, dashRecyclerview, binding_errorView, imageView,
          llBalanceBanner, llMainUserBlockedLayout, llRetailerBalance, llShopInsurance, marqueeText,
          msgText, nestedScrollView, rdUpdate, binding_toolBarLogin, tvRetailerBalance,
          tvVersionName);
    }
    // id holds the lookup that failed, since each required lookup assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
