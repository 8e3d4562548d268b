/*
 * Gives typed, non-null handles to the five child views of the fragment_link_qr layout and to its
 * RelativeLayout root. inflate builds the tree and hands it to bind, or bind can be called on an
 * existing tree. bind looks up each ID in turn and throws, naming the first ID it cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLinkQrBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayoutCompat llQrcamera;

  public final RelativeLayout rlLine;

  public final AppCompatTextView switchFlashlightButton;

  public final AppCompatTextView tvText;

  public final AppCompatTextView xxx;

  private FragmentLinkQrBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llQrcamera, @NonNull RelativeLayout rlLine,
      @NonNull AppCompatTextView switchFlashlightButton, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView xxx) {
    this.rootView = rootView;
    this.llQrcamera = llQrcamera;
    this.rlLine = rlLine;
    this.switchFlashlightButton = switchFlashlightButton;
    this.tvText = tvText;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only for LayoutParams; the explicit addView that follows does
    // the attaching, and it throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_link_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkQrBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a failed lookup reports its name.
    int id;
    // Only a break reaches the throw after this block; if all five lookups succeed, the block
    // returns a binding.
    missingId: {
      id = R.id.ll_qrcamera;
      LinearLayoutCompat llQrcamera = rootView.findViewById(id);
      if (llQrcamera == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = rootView.findViewById(id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.switchFlashlightButton;
      AppCompatTextView switchFlashlightButton = rootView.findViewById(id);
      if (switchFlashlightButton == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.xxx;
      AppCompatTextView xxx = rootView.findViewById(id);
      if (xxx == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other type throws ClassCastException
      // even when every child view was found.
      return new FragmentLinkQrBinding((RelativeLayout) rootView, llQrcamera, rlLine,
          switchFlashlightButton, tvText, xxx);
    }
    // For example, if the view with ID xxx is absent, the message ends in "id/xxx".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
