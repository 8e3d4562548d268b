/*
 * Binds the activity_apb_debit_mandate layout, a LinearLayout root with a confirm button, a
 * fragment container and an included toolbar, to typed fields. The inflate overloads inflate
 * unattached, optionally add the view to the parent, and then call bind(), which resolves the
 * required ids in a fixed order and throws a NullPointerException naming the first one not found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityApbDebitMandateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnSummaryConfirmApb;

  public final FrameLayout debitMandateFragContainer;

  /**
   * Same object as the root; bind() sets it by casting rather than by lookup.
   */
  public final LinearLayout parent;

  public final ToolbarAmRetBinding toolBarAm;

  private ActivityApbDebitMandateBinding(LinearLayout rootView,
      Button btnSummaryConfirmApb, FrameLayout debitMandateFragContainer,
      LinearLayout parent, ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.btnSummaryConfirmApb = btnSummaryConfirmApb;
    this.debitMandateFragContainer = debitMandateFragContainer;
    this.parent = parent;
    this.toolBarAm = toolBarAm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityApbDebitMandateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityApbDebitMandateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView afterwards keeps the returned view as the
    // inflated layout's root rather than the parent, which bind() needs.
    View root = inflater.inflate(R.layout.activity_apb_debit_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityApbDebitMandateBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both btn_summary_confirm_apb and debit_mandate_frag_container are missing, the message
      // names btn_summary_confirm_apb, since it is checked first.
      id = R.id.btn_summary_confirm_apb;
      Button btnSummaryConfirmApb = rootView.findViewById(id);
      if (btnSummaryConfirmApb == null) {
        break missingId;
      }

      id = R.id.debit_mandate_frag_container;
      FrameLayout debitMandateFragContainer = rootView.findViewById(id);
      if (debitMandateFragContainer == null) {
        break missingId;
      }

      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tool_bar_am;
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      // The found toolbar view is wrapped in its own binding before the holder is built.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      return new ActivityApbDebitMandateBinding((LinearLayout) rootView, btnSummaryConfirmApb,
          debitMandateFragContainer, parent, binding_toolBarAm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
