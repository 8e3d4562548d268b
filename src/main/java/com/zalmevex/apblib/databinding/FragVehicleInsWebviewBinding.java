/*
 * Binds the frag_vehicle_ins_webview layout, whose root is a RelativeLayout, to typed fields for a
 * button, a progress bar, a title text view and a WebView. Either inflate overload inflates the
 * layout without attaching it, adds it to parent only when asked, and passes the root to bind.
 * bind looks up the four views by id in a fixed order and throws a NullPointerException naming the
 * first missing id, so every field of a returned instance is non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragVehicleInsWebviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnFragWebviewContinue;

  public final ProgressBar progressDialog;

  public final TextView tvFragElearningTitle;

  public final WebView webView;

  private FragVehicleInsWebviewBinding(RelativeLayout rootView,
      Button btnFragWebviewContinue, ProgressBar progressDialog,
      TextView tvFragElearningTitle, WebView webView) {
    this.rootView = rootView;
    this.btnFragWebviewContinue = btnFragWebviewContinue;
    this.progressDialog = progressDialog;
    this.tvFragElearningTitle = tvFragElearningTitle;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragVehicleInsWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; the root is
   * still returned, not the parent.
   */
  public static FragVehicleInsWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_vehicle_ins_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragVehicleInsWebviewBinding bind(View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_frag_webview_continue;
      Button btnFragWebviewContinue = rootView.findViewById(id);
      if (btnFragWebviewContinue == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      ProgressBar progressDialog = rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.tv_frag_elearning_title;
      TextView tvFragElearningTitle = rootView.findViewById(id);
      if (tvFragElearningTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast to RelativeLayout is checked only after all four lookups succeed and throws
      // ClassCastException if the root has another type.
      return new FragVehicleInsWebviewBinding((RelativeLayout) rootView, btnFragWebviewContinue,
          progressDialog, tvFragElearningTitle, webView);
    }
    // id holds the failed lookup's id here; for example, a layout without progress_dialog passes
    // the button lookup, fails the second, and the message ends in id/progress_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
