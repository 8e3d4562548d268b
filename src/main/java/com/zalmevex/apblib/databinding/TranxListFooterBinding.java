/*
 * Binds the tranx_list_footer layout, a RelativeLayout root with a Button and a RelativeLayout
 * found under rl_header_main. inflate builds the tree and calls bind, which finds both by id and
 * throws, naming the first that is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class TranxListFooterBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnTranxListFooterLoadMore;

  /**
   * findViewById also tests the root itself, so this field is the root when the root carries
   * rl_header_main, and a descendant otherwise.
   */
  public final RelativeLayout rlHeaderMain;

  private TranxListFooterBinding(RelativeLayout rootView,
      Button btnTranxListFooterLoadMore, RelativeLayout rlHeaderMain) {
    this.rootView = rootView;
    this.btnTranxListFooterLoadMore = btnTranxListFooterLoadMore;
    this.rlHeaderMain = rlHeaderMain;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TranxListFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TranxListFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back for bind.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tranx_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TranxListFooterBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_tranx_list_footer_load_more;
      Button btnTranxListFooterLoadMore = rootView.findViewById(id);
      if (btnTranxListFooterLoadMore == null) {
        break missingId;
      }

      id = R.id.rl_header_main;
      RelativeLayout rlHeaderMain = rootView.findViewById(id);
      if (rlHeaderMain == null) {
        break missingId;
      }

      return new TranxListFooterBinding((RelativeLayout) rootView, btnTranxListFooterLoadMore,
          rlHeaderMain);
    }
    // Example: a missing btn_tranx_list_footer_load_more fails the first check, so its id is the
    // one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
