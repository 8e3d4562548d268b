/*
 * Binds the frag_pmjjby_payment_container layout by finding a Button, a FrameLayout, a
 * RelativeLayout and a TextView under its RelativeLayout root and keeping them in public final
 * fields. The inflate overloads inflate detached and defer to bind. bind builds the object only
 * when all four ids resolve, and otherwise throws naming the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragPmjjbyPaymentContainerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnProceed;

  public final FrameLayout fragAuthContainer;

  public final RelativeLayout rlPmjjbySummaryParent;

  public final TextView tvError;

  private FragPmjjbyPaymentContainerBinding(RelativeLayout rootView,
      Button btnProceed, FrameLayout fragAuthContainer,
      RelativeLayout rlPmjjbySummaryParent, TextView tvError) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.fragAuthContainer = fragAuthContainer;
    this.rlPmjjbySummaryParent = rlPmjjbySummaryParent;
    this.tvError = tvError;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragPmjjbyPaymentContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragPmjjbyPaymentContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false regardless of attachToParent, so root is always this
    // layout's root and parent only serves to build its layout parameters.
    View root = inflater.inflate(R.layout.frag_pmjjby_payment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragPmjjbyPaymentContainerBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The four checks run in field order. If frag_auth_container is absent, btnProceed has
      // already been found, but the exception names frag_auth_container and rlPmjjbySummaryParent
      // is never searched.
      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.frag_auth_container;
      FrameLayout fragAuthContainer = rootView.findViewById(id);
      if (fragAuthContainer == null) {
        break missingId;
      }

      id = R.id.rlPmjjbySummaryParent;
      RelativeLayout rlPmjjbySummaryParent = rootView.findViewById(id);
      if (rlPmjjbySummaryParent == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout, independent of
      // the four lookups above.
      return new FragPmjjbyPaymentContainerBinding((RelativeLayout) rootView, btnProceed,
          fragAuthContainer, rlPmjjbySummaryParent, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
