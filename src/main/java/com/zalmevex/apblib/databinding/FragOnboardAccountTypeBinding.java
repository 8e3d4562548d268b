/*
 * Wraps the view tree of the frag_onboard_account_type layout in typed fields: a button, a title
 * text view and a nested binding for an included card. Either inflate overload builds the tree and
 * passes it to bind. bind resolves each id once and throws with the first missing id's resource
 * name.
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
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

/**
 * A view binding class for the layout resource {@code frag_onboard_account_type.xml}.
 */
public final class FragOnboardAccountTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding contract requires to
   * return the top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectPoiProceed;

  /**
   * Card View for Choose Account Type
   */
  @NonNull
  public final CardSelectAccountTypeBinding cardSelectAccountType;

  @NonNull
  public final TextView tvSelectPoiTitle;

  private FragOnboardAccountTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectPoiProceed, @NonNull CardSelectAccountTypeBinding cardSelectAccountType,
      @NonNull TextView tvSelectPoiTitle) {
    this.rootView = rootView;
    this.btnSelectPoiProceed = btnSelectPoiProceed;
    this.cardSelectAccountType = cardSelectAccountType;
    this.tvSelectPoiTitle = tvSelectPoiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, so
    // whoever adds the view later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_onboard_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardAccountTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_select_poi_proceed;
      Button btnSelectPoiProceed = rootView.findViewById(id);
      if (btnSelectPoiProceed == null) {
        break missingId;
      }

      id = R.id.cardSelectAccountType;
      View cardSelectAccountType = rootView.findViewById(id);
      if (cardSelectAccountType == null) {
        break missingId;
      }
      // The included card is wrapped in its own binding, so its children are reached through
      // cardSelectAccountType's fields rather than here.
      CardSelectAccountTypeBinding binding_cardSelectAccountType = CardSelectAccountTypeBinding.bind(cardSelectAccountType);

      id = R.id.tv_select_poi_title;
      TextView tvSelectPoiTitle = rootView.findViewById(id);
      if (tvSelectPoiTitle == null) {
        break missingId;
      }

      return new FragOnboardAccountTypeBinding((ConstraintLayout) rootView, btnSelectPoiProceed,
          binding_cardSelectAccountType, tvSelectPoiTitle);
    }
    // Reached only through a break, with id still set to the lookup that failed; a layout lacking
    // the button gives a message ending in id/btn_select_poi_proceed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
