/*
 * Binds the frag_onboard_select_poi_type layout, whose root must be a ConstraintLayout, to its
 * button, title and one nested card. The card is exposed as its own CardSelectPoiBinding rather
 * than as a plain View. bind finds the card's container first and then binds the card's views
 * through that class. inflate and bind follow the same path as the other bindings: inflate without
 * attaching, optionally add to the parent, then bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragOnboardSelectPoiTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectPoiProceed;

  /**
   * A nested binding, so the card's children are reached through this field instead of through
   * separate fields on this class.
   */
  @NonNull
  public final CardSelectPoiBinding cardSelectPoi;

  @NonNull
  public final TextView tvSelectPoiTitle;

  private FragOnboardSelectPoiTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectPoiProceed, @NonNull CardSelectPoiBinding cardSelectPoi,
      @NonNull TextView tvSelectPoiTitle) {
    this.rootView = rootView;
    this.btnSelectPoiProceed = btnSelectPoiProceed;
    this.cardSelectPoi = cardSelectPoi;
    this.tvSelectPoiTitle = tvSelectPoiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardSelectPoiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardSelectPoiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboard_select_poi_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardSelectPoiTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_select_poi_proceed;
      Button btnSelectPoiProceed = rootView.findViewById(id);
      if (btnSelectPoiProceed == null) {
        break missingId;
      }

      // The included card is looked up by a camelCase id, unlike the snake_case ids around it, and
      // its position in the checks follows that spelling.
      id = R.id.cardSelectPoi;
      View cardSelectPoi = rootView.findViewById(id);
      if (cardSelectPoi == null) {
        break missingId;
      }
      // Any exception thrown by CardSelectPoiBinding.bind propagates out of this method unhandled.
      // In that case the title lookup below never runs.
      CardSelectPoiBinding binding_cardSelectPoi = CardSelectPoiBinding.bind(cardSelectPoi);

      id = R.id.tv_select_poi_title;
      TextView tvSelectPoiTitle = rootView.findViewById(id);
      if (tvSelectPoiTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException after the lookups succeed.
      return new FragOnboardSelectPoiTypeBinding((ConstraintLayout) rootView, btnSelectPoiProceed,
          binding_cardSelectPoi, tvSelectPoiTitle);
    }
    // Only the ids checked in this method can appear in this message; failures inside the card's
    // own bind surface through that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
