/*
 * View binding for the layout fragment_end_user_ekyc, holding its ConstraintLayout root and nine
 * required child views. inflate builds the layout unattached, adds it to the parent only when
 * asked, then hands it to bind. bind looks the children up by id in a fixed order and either
 * returns a binding with all of them or throws, naming the first id it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.reverification.enduserverification.kycverification.view.custom.DeclarationOtpViewEndUserEKYC;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.LivePhotoCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.MnpDetailsCustomViewEndKyc;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PWDCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PersonalDetailsCustomView;
import com.zalmevex.reverification.ui.widgets.EkycAuthViewReverification;
import com.google.android.material.button.MaterialButton;

public final class EndUserEkycBinding implements ViewBinding {
  /**
   * bind casts the given root view to ConstraintLayout, so a root of any other type fails with
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final EkycAuthViewReverification customerAuthView;

  public final LivePhotoCustomView livePhotoView;

  public final DeclarationOtpViewEndUserEKYC declarationView;

  public final View dividerView;

  public final FrameLayout enableContainer;

  public final MnpDetailsCustomViewEndKyc mnpView;

  public final PersonalDetailsCustomView personalDetailsView;

  public final MaterialButton proceedButton;

  public final PWDCustomView pwdView;

  private EndUserEkycBinding(ConstraintLayout rootView,
      EkycAuthViewReverification customerAuthView,
      LivePhotoCustomView livePhotoView,
      DeclarationOtpViewEndUserEKYC declarationView, View dividerView,
      FrameLayout enableContainer, MnpDetailsCustomViewEndKyc mnpView,
      PersonalDetailsCustomView personalDetailsView,
      MaterialButton proceedButton, PWDCustomView pwdView) {
    this.rootView = rootView;
    this.customerAuthView = customerAuthView;
    this.livePhotoView = livePhotoView;
    this.declarationView = declarationView;
    this.dividerView = dividerView;
    this.enableContainer = enableContainer;
    this.mnpView = mnpView;
    this.personalDetailsView = personalDetailsView;
    this.proceedButton = proceedButton;
    this.pwdView = pwdView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EndUserEkycBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout root itself rather than
    // the parent, which bind needs; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_end_user_ekyc, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static EndUserEkycBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping construction and
    // falling through to the throw below, so the search stops at the first missing view.
    missingId: {
      id = R.id.customer_auth_view;
      EkycAuthViewReverification customerAuthView = ViewBindings.findChildViewById(rootView, id);
      if (customerAuthView == null) {
        break missingId;
      }

      id = R.id.customer_live_photo;
      LivePhotoCustomView livePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (livePhotoView == null) {
        break missingId;
      }

      id = R.id.declaration_pos;
      DeclarationOtpViewEndUserEKYC declarationView = ViewBindings.findChildViewById(rootView, id);
      if (declarationView == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.enable_container;
      FrameLayout enableContainer = ViewBindings.findChildViewById(rootView, id);
      if (enableContainer == null) {
        break missingId;
      }

      id = R.id.mnpView;
      MnpDetailsCustomViewEndKyc mnpView = ViewBindings.findChildViewById(rootView, id);
      if (mnpView == null) {
        break missingId;
      }

      id = R.id.personal_details;
      PersonalDetailsCustomView personalDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsView == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      MaterialButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.pwd_view;
      PWDCustomView pwdView = ViewBindings.findChildViewById(rootView, id);
      if (pwdView == null) {
        break missingId;
      }

      return new EndUserEkycBinding((ConstraintLayout) rootView, customerAuthView, livePhotoView,
          declarationView, dividerView, enableContainer, mnpView, personalDetailsView, proceedButton,
          pwdView);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
