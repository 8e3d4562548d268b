/*
 * Binds the activity_ifsc layout: two nested bindings (one for the included ifsc_view block, one
 * for the toolbar), a ListView for bank data and a title TextView. The inflate path ends in bind,
 * which resolves ids in a fixed order. For each include, bind wraps the found view with that
 * include's own bind before moving on. Any absent id aborts construction with NullPointerException
 * naming it; otherwise the result is an immutable holder whose getRoot returns the LinearLayout
 * root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityIfscBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Gives typed access to the included ifsc_view block through its own binding class rather than a
   * bare View.
   */
  @NonNull
  public final IfscLayBinding ifscView;

  @NonNull
  public final ListView listBankData;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final TextView tvFragSendmoneySearchIfscTitle;

  private ActivityIfscBinding(@NonNull LinearLayout rootView, @NonNull IfscLayBinding ifscView,
      @NonNull ListView listBankData, @NonNull ToolbarAmRetBinding toolBarAm,
      @NonNull TextView tvFragSendmoneySearchIfscTitle) {
    this.rootView = rootView;
    this.ifscView = ifscView;
    this.listBankData = listBankData;
    this.toolBarAm = toolBarAm;
    this.tvFragSendmoneySearchIfscTitle = tvFragSendmoneySearchIfscTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIfscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIfscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ifsc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIfscBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ifsc_view;
      View ifscView = rootView.findViewById(id);
      if (ifscView == null) {
        break missingId;
      }
      // The nested bind is called as soon as ifsc_view is found. An exception from it therefore
      // propagates before list_bank_data and the later ids are checked.
      IfscLayBinding binding_ifscView = IfscLayBinding.bind(ifscView);

      id = R.id.list_bank_data;
      ListView listBankData = rootView.findViewById(id);
      if (listBankData == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      // The title view is the last lookup. If only it is missing, the two nested bindings already
      // built are simply dropped.
      id = R.id.tv_frag_sendmoney_search_ifsc_title;
      TextView tvFragSendmoneySearchIfscTitle = rootView.findViewById(id);
      if (tvFragSendmoneySearchIfscTitle == null) {
        break missingId;
      }

      return new ActivityIfscBinding((LinearLayout) rootView, binding_ifscView, listBankData,
          binding_toolBarAm, tvFragSendmoneySearchIfscTitle);
    }
    // id holds whichever lookup broke out; for example, R.id.list_bank_data if only that list was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
