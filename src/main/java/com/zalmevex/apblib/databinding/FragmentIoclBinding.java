/*
 * Binds the fragment_iocl layout, a LinearLayout root with a title TextView and two
 * GooglePlayItemView children. inflate creates the tree and calls bind. bind looks up the title,
 * then newPurchase, then viewHistory, and returns a binding only when all three exist. Otherwise
 * it throws with the resource name of the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.GooglePlayItemView;

import androidx.viewbinding.ViewBinding;

public final class FragmentIoclBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ioclTitle;

  /**
   * This field is typed as the library's GooglePlayItemView, so the cast in bind fails if the
   * layout uses any other view class for this id.
   */
  @NonNull
  public final GooglePlayItemView newPurchase;

  @NonNull
  public final GooglePlayItemView viewHistory;

  private FragmentIoclBinding(@NonNull LinearLayout rootView, @NonNull TextView ioclTitle,
      @NonNull GooglePlayItemView newPurchase, @NonNull GooglePlayItemView viewHistory) {
    this.rootView = rootView;
    this.ioclTitle = ioclTitle;
    this.newPurchase = newPurchase;
    this.viewHistory = viewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIoclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIoclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. Passing attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_iocl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIoclBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iocl_title;
      TextView ioclTitle = (TextView) rootView.findViewById(id);
      if (ioclTitle == null) {
        break missingId;
      }

      // newPurchase and viewHistory are camel-case ids and must match the layout exactly. If the
      // title is present but this id is not, the thrown message names newPurchase.
      id = R.id.newPurchase;
      GooglePlayItemView newPurchase = (GooglePlayItemView) rootView.findViewById(id);
      if (newPurchase == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      GooglePlayItemView viewHistory = (GooglePlayItemView) rootView.findViewById(id);
      if (viewHistory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentIoclBinding((LinearLayout) rootView, ioclTitle, newPurchase, viewHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
