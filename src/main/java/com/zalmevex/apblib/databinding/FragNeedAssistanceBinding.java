/*
 * Gives typed access to the three buttons of the frag_need_assistance layout, whose root must be a
 * LinearLayout. Both inflate overloads create the layout and pass its root to bind, which finds
 * each button by id and throws, naming the id, on the first one missing, so an existing instance
 * always has all three set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragNeedAssistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMerRaiseSr;

  @NonNull
  public final Button btnMerSignUp;

  @NonNull
  public final Button btnMerSrLogs;

  private FragNeedAssistanceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMerRaiseSr, @NonNull Button btnMerSignUp, @NonNull Button btnMerSrLogs) {
    this.rootView = rootView;
    this.btnMerRaiseSr = btnMerRaiseSr;
    this.btnMerSignUp = btnMerSignUp;
    this.btnMerSrLogs = btnMerSrLogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNeedAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNeedAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so bind receives the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.frag_need_assistance, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNeedAssistanceBinding bind(@NonNull View rootView) {
    int id;
    // Checks raise, sign-up, then logs, and leaves at the first null, so id names that missing
    // button.
    missingId: {
      id = R.id.btn_mer_raise_sr;
      Button btnMerRaiseSr = rootView.findViewById(id);
      if (btnMerRaiseSr == null) {
        break missingId;
      }

      id = R.id.btn_mer_sign_up;
      Button btnMerSignUp = rootView.findViewById(id);
      if (btnMerSignUp == null) {
        break missingId;
      }

      id = R.id.btn_mer_sr_logs;
      Button btnMerSrLogs = rootView.findViewById(id);
      if (btnMerSrLogs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragNeedAssistanceBinding((LinearLayout) rootView, btnMerRaiseSr, btnMerSignUp,
          btnMerSrLogs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
