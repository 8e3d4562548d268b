/*
 * Binds the toolbar_am_ret layout, an appcompat Toolbar root with seven required children,
 * including a SecureInputView search box and an appcompat SearchView. The inflate overloads create
 * the tree and delegate to bind. bind resolves each child by id once, stops at the first missing
 * id to report it, and otherwise hands all references to the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

public final class ToolbarAmRetBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RelativeLayout appToolbar;

  /**
   * The layout element with id et_search_box must be a SecureInputView or subclass, or the typed
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final SecureInputView etSearchBox;

  @NonNull
  public final ImageView imgAmIcon;

  /**
   * This is androidx.appcompat's SearchView, not android.widget.SearchView, so the layout must
   * declare the appcompat class.
   */
  @NonNull
  public final SearchView toolbarSearchView;

  @NonNull
  public final TextView tvToolbarAvailable;

  @NonNull
  public final TextView tvToolbarBack;

  @NonNull
  public final TextView tvToolbarBalance;

  private ToolbarAmRetBinding(@NonNull Toolbar rootView, @NonNull RelativeLayout appToolbar,
      @NonNull SecureInputView etSearchBox, @NonNull ImageView imgAmIcon,
      @NonNull SearchView toolbarSearchView, @NonNull TextView tvToolbarAvailable,
      @NonNull TextView tvToolbarBack, @NonNull TextView tvToolbarBalance) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.etSearchBox = etSearchBox;
    this.imgAmIcon = imgAmIcon;
    this.toolbarSearchView = toolbarSearchView;
    this.tvToolbarAvailable = tvToolbarAvailable;
    this.tvToolbarBack = tvToolbarBack;
    this.tvToolbarBalance = tvToolbarBalance;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAmRetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAmRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below handles that, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar_am_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAmRetBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in 'id'.
    int id;
    // Checks proceed in the listed order, so with several ids absent only the earliest is named.
    missingId: {
      id = R.id.app_toolbar;
      RelativeLayout appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.et_search_box;
      SecureInputView etSearchBox = rootView.findViewById(id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.img_am_icon;
      ImageView imgAmIcon = rootView.findViewById(id);
      if (imgAmIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_searchView;
      SearchView toolbarSearchView = rootView.findViewById(id);
      if (toolbarSearchView == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_available;
      TextView tvToolbarAvailable = rootView.findViewById(id);
      if (tvToolbarAvailable == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_back;
      TextView tvToolbarBack = rootView.findViewById(id);
      if (tvToolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_balance;
      TextView tvToolbarBalance = rootView.findViewById(id);
      if (tvToolbarBalance == null) {
        break missingId;
      }

      // The root must be an androidx.appcompat Toolbar; any other root type throws
      // ClassCastException at this cast.
      return new ToolbarAmRetBinding((Toolbar) rootView, appToolbar, etSearchBox, imgAmIcon,
          toolbarSearchView, tvToolbarAvailable, tvToolbarBack, tvToolbarBalance);
    }
    // Only reached via break. Turns the last assigned id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
