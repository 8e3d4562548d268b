/*
 * Wraps one inflation of the fragment_apb_home layout and holds seventeen of its child views and
 * one nested binding as typed, non-null fields, plus the root FrameLayout. Both inflate overloads
 * end in bind. bind looks up every required id under the root, stops at the first one that is
 * absent and throws, and otherwise passes every found view to the private constructor in a single
 * call. The view included under error_view is wrapped in its own ApbErrorLayoutBinding, so its
 * children are reached through errorView. Once built, an instance never changes and stays tied to
 * the view tree bind was given.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.core.util.customviewpager.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set only in the constructor, so the references cannot change later;
 * binding a second inflation of the layout needs a second instance.
 */
public final class FragmentApbHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoScrollViewPager bannerViewPager;

  @NonNull
  public final Button btnAgent;

  @NonNull
  public final Button btnMipOtpGenerate;

  @NonNull
  public final CircleIndicator circleindicator;

  @NonNull
  public final RecyclerView dashRecyclerview;

  @NonNull
  public final ApbErrorLayoutBinding errorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llBalanceBanner;

  @NonNull
  public final RelativeLayout llMainUserBlockedLayout;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final LinearLayout llRetailerBalance;

  @NonNull
  public final LinearLayout llShopInsurance;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final TypefaceTextView msgText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView rdUpdate;

  @NonNull
  public final TextView tvRetailerBalance;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned a view; the constructor itself checks nothing.
   */
  private FragmentApbHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AutoScrollViewPager bannerViewPager, @NonNull Button btnAgent,
      @NonNull Button btnMipOtpGenerate, @NonNull CircleIndicator circleindicator,
      @NonNull RecyclerView dashRecyclerview, @NonNull ApbErrorLayoutBinding errorView,
      @NonNull ImageView imageView, @NonNull LinearLayout llBalanceBanner,
      @NonNull RelativeLayout llMainUserBlockedLayout, @NonNull LinearLayoutCompat llParent,
      @NonNull LinearLayout llRetailerBalance, @NonNull LinearLayout llShopInsurance,
      @NonNull TextView marqueeText, @NonNull TypefaceTextView msgText,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView rdUpdate,
      @NonNull TextView tvRetailerBalance, @NonNull TextView tvVersionName) {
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
    this.llParent = llParent;
    this.llRetailerBalance = llRetailerBalance;
    this.llShopInsurance = llShopInsurance;
    this.marqueeText = marqueeText;
    this.msgText = msgText;
    this.nestedScrollView = nestedScrollView;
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
   * Passes no parent, so the root is left unattached and the layout params declared on its root
   * element are not applied; the caller must add the view to a container itself.
   */
  @NonNull
  public static FragmentApbHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent rather
    // than the inflated root, and bind needs the layout root; the parent, when given, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_apb_home, parent, false);
    // Adding the view by hand gives the same tree as letting the inflater attach it, while root
    // remains the returned view; this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the required ids; the root must also be a
   * FrameLayout, or the final cast throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragmentApbHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Each step stores its id before the lookup, so after a break id names the missing view; if
    // btn_agent and msg_text were both absent, only btn_agent is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.banner_view_pager;
      AutoScrollViewPager bannerViewPager = (AutoScrollViewPager) rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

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

      id = R.id.circleindicator;
      CircleIndicator circleindicator = (CircleIndicator) rootView.findViewById(id);
      if (circleindicator == null) {
        break missingId;
      }

      id = R.id.dash_recyclerview;
      RecyclerView dashRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (dashRecyclerview == null) {
        break missingId;
      }

      // Looked up as a plain View, since its concrete type comes from the included layout; the
      // errorView field stores the ApbErrorLayoutBinding built from it next, not this view.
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

      id = R.id.ll_parent;
      LinearLayoutCompat llParent = (LinearLayoutCompat) rootView.findViewById(id);
      if (llParent == null) {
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

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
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

      // Reached only when all eighteen lookups, the error_view include among them, have succeeded;
      // the FrameLayout cast is where a root of another type fails.
      return new FragmentApbHomeBinding((FrameLayout) rootView, bannerViewPager, btnAgent,
          btnMipOtpGenerate, circleindicator, dashRecyclerview, binding_errorView, imageView,
          llBalanceBanner, llMainUserBlockedLayout, llParent, llRetailerBalance,
          llShopInsurance, marqueeText, msgText, nestedScrollView, rdUpdate,
          tvRetailerBalance, tvVersionName);
    }
    // getResourceName turns the numeric id into its full "package:id/entry" form for the message;
    // callers that want to handle a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
