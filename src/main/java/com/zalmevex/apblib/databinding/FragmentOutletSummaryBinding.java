/*
 * Binds the fragment_outlet_summary layout to typed fields, so callers reach its ten child views
 * without repeated lookups. Callers either use inflate, which builds the view tree and hands it to
 * bind, or call bind directly on a tree they already inflated. bind looks up each child by ID in a
 * fixed order and throws at the first one that is absent, so any instance it returns holds every
 * view non-null. The root is kept private and exposed only through getRoot.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentOutletSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvShopDetails;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgMobile;

  @NonNull
  public final AppCompatTextView lblHeader;

  @NonNull
  public final AppCompatTextView lblMobile;

  @NonNull
  public final ViewPager2 outletViewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView txtMobileNumber;

  @NonNull
  public final AppCompatTextView txtShopAddress;

  @NonNull
  public final AppCompatTextView txtShopName;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found in the tree.
   */
  private FragmentOutletSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvShopDetails, @NonNull AppCompatImageView imgLocation,
      @NonNull AppCompatImageView imgMobile, @NonNull AppCompatTextView lblHeader,
      @NonNull AppCompatTextView lblMobile, @NonNull ViewPager2 outletViewPager,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView txtMobileNumber,
      @NonNull AppCompatTextView txtShopAddress, @NonNull AppCompatTextView txtShopName) {
    this.rootView = rootView;
    this.cvShopDetails = cvShopDetails;
    this.imgLocation = imgLocation;
    this.imgMobile = imgMobile;
    this.lblHeader = lblHeader;
    this.lblMobile = lblMobile;
    this.outletViewPager = outletViewPager;
    this.progressBar = progressBar;
    this.txtMobileNumber = txtMobileNumber;
    this.txtShopAddress = txtShopAddress;
    this.txtShopName = txtShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutletSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the inflater uses parent only to build
    // layout params and returns the layout's own root rather than the parent; attaching is done
    // separately below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_outlet_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below; if the layout lacks imgLocation, for example, id equals R.id.imgLocation at the
    // break and the message names that resource.
    missingId: {
      id = R.id.cvShopDetails;
      CardView cvShopDetails = rootView.findViewById(id);
      if (cvShopDetails == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      AppCompatImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgMobile;
      AppCompatImageView imgMobile = rootView.findViewById(id);
      if (imgMobile == null) {
        break missingId;
      }

      id = R.id.lblHeader;
      AppCompatTextView lblHeader = rootView.findViewById(id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.lblMobile;
      AppCompatTextView lblMobile = rootView.findViewById(id);
      if (lblMobile == null) {
        break missingId;
      }

      id = R.id.outletViewPager;
      ViewPager2 outletViewPager = rootView.findViewById(id);
      if (outletViewPager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtMobileNumber;
      AppCompatTextView txtMobileNumber = rootView.findViewById(id);
      if (txtMobileNumber == null) {
        break missingId;
      }

      id = R.id.txtShopAddress;
      AppCompatTextView txtShopAddress = rootView.findViewById(id);
      if (txtShopAddress == null) {
        break missingId;
      }

      id = R.id.txtShopName;
      AppCompatTextView txtShopName = rootView.findViewById(id);
      if (txtShopName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentOutletSummaryBinding((ConstraintLayout) rootView, cvShopDetails,
          imgLocation, imgMobile, lblHeader, lblMobile, outletViewPager, progressBar,
          txtMobileNumber, txtShopAddress, txtShopName);
    }
    // getResourceName turns the numeric ID into its resource name, so the error identifies the
    // view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
