/*
 * Holds typed references to the frag_physical_proof layout, whose root is a ConstraintLayout. It
 * contains a button, a title text view and an included section bound through its own
 * CardCustomerProofBinding. bind looks up each view by id, throwing on the first missing one, and
 * hands the included view to that nested binding before finishing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragPhysicalProofBinding implements ViewBinding {
  public final Button btnCustomerProofDone;

  /**
   * Nested binding for the view with id include, produced by CardCustomerProofBinding.bind; that
   * section's views are reached through this field.
   */
  public final CardCustomerProofBinding include;

  public final TextView tvCustomerProofTitle;

  private final ConstraintLayout rootView;

  private FragPhysicalProofBinding(ConstraintLayout rootView, Button btnCustomerProofDone,
      CardCustomerProofBinding include, TextView tvCustomerProofTitle) {
    this.rootView = rootView;
    this.btnCustomerProofDone = btnCustomerProofDone;
    this.include = include;
    this.tvCustomerProofTitle = tvCustomerProofTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragPhysicalProofBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragPhysicalProofBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.frag_physical_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragPhysicalProofBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_customer_proof_done;
      Button btnCustomerProofDone = rootView.findViewById(id);
      if (btnCustomerProofDone == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View, since only its presence is checked here and its contents are
      // handled by the nested bind.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs before the title lookup, so any exception the nested bind throws propagates first,
      // even if tv_customer_proof_title is also missing.
      CardCustomerProofBinding binding_include = CardCustomerProofBinding.bind(include);

      id = R.id.tv_customer_proof_title;
      TextView tvCustomerProofTitle = rootView.findViewById(id);
      if (tvCustomerProofTitle == null) {
        break missingId;
      }

      return new FragPhysicalProofBinding((ConstraintLayout) rootView, btnCustomerProofDone,
          binding_include, tvCustomerProofTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
