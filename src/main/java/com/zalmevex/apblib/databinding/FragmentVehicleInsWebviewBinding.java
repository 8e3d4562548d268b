/*
 * Holds typed references to the views of the fragment_vehicle_ins_webview layout, rooted at a
 * RelativeLayout, including a WebView, a Button, a FrameLayout and a ProgressBar. Both inflate
 * overloads end in bind, which resolves the five child IDs in a fixed order and builds the binding
 * only when all are present. Otherwise bind throws a NullPointerException naming the first missing
 * ID. Fields are final and set once in the constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentVehicleInsWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFragWebviewContinue;

  @NonNull
  public final FrameLayout frameProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFragElearningTitle;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private FragmentVehicleInsWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFragWebviewContinue, @NonNull FrameLayout frameProgressBar,
      @NonNull ProgressBar progressBar, @NonNull TextView tvFragElearningTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnFragWebviewContinue = btnFragWebviewContinue;
    this.frameProgressBar = frameProgressBar;
    this.progressBar = progressBar;
    this.tvFragElearningTitle = tvFragElearningTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root is neither attached nor given layout params by a container.
   */
  @NonNull
  public static FragmentVehicleInsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleInsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of parent, which bind needs
    // as its search root; attaching later requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_ins_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleInsWebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A missing child breaks out of this block with id naming it. For example, if the layout
    // lacked webView, the first four lookups pass and the message reports webView.
    missingId: {
      id = R.id.btn_frag_webview_continue;
      Button btnFragWebviewContinue = rootView.findViewById(id);
      if (btnFragWebviewContinue == null) {
        break missingId;
      }

      id = R.id.frame_progress_bar;
      FrameLayout frameProgressBar = rootView.findViewById(id);
      if (frameProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      return new FragmentVehicleInsWebviewBinding((RelativeLayout) rootView, btnFragWebviewContinue,
          frameProgressBar, progressBar, tvFragElearningTitle, webView);
    }
    // getResourceName gives the full resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
