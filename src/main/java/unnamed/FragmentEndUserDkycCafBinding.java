/*
 * Gives typed access to the end-user dKYC form: a scrolling root holding custom sections for MNP
 * details, live photo, POI, POA, PWD, personal details and address, two declaration sections of
 * the same type, a frame container and the submit button. inflate() creates the layout unattached,
 * adds it to the parent when asked, and passes it to bind(). bind() resolves all eleven children
 * by id and builds the binding only when every one is found, so screens can use the fields without
 * null checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Button;
import android.widget.FrameLayout;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.AddressDetailsCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.DeclarationCustomViewEndUserDKYC;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.LivePhotoCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.MnpDetailsCustomViewEndKyc;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PWDCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PersonalDetailsCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PoaCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PoiCustomView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmevex.reverification.R;

/**
 * Binds the views of fragment_end_user_dkyc_caf.xml (the end-user dKYC CAF form).
 */
public final class FragmentEndUserDkycCafBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MnpDetailsCustomViewEndKyc mnpView;

  @NonNull
  public final LivePhotoCustomView photoCaptureView;

  @NonNull
  public final PoiCustomView poiView;

  @NonNull
  public final PoaCustomView poaView;

  @NonNull
  public final PWDCustomView pwdView;

  @NonNull
  public final PersonalDetailsCustomView personalDetailsView;

  @NonNull
  public final AddressDetailsCustomView addressView;

  /**
   * The customer and POS declarations share one view type. Only their ids,
   * customerDeclarationContainer and posDeclarationContainer, tell them apart, so swapping the ids
   * in the layout would silently swap these two fields.
   */
  @NonNull
  public final DeclarationCustomViewEndUserDKYC customerDeclarationContainer;

  @NonNull
  public final DeclarationCustomViewEndUserDKYC posDeclarationContainer;

  @NonNull
  public final FrameLayout enableContainer;

  @NonNull
  public final Button submitButton;

  /**
   * It is private, so instances come only from bind(), which has checked every argument for null
   * before this runs.
   */
  private FragmentEndUserDkycCafBinding(@NonNull ScrollView rootView, @NonNull MnpDetailsCustomViewEndKyc mnpView, @NonNull LivePhotoCustomView photoCaptureView, @NonNull PoiCustomView poiView, @NonNull PoaCustomView poaView, @NonNull PWDCustomView pwdView, @NonNull PersonalDetailsCustomView personalDetailsView, @NonNull AddressDetailsCustomView addressView, @NonNull DeclarationCustomViewEndUserDKYC customerDeclarationContainer, @NonNull DeclarationCustomViewEndUserDKYC posDeclarationContainer, @NonNull FrameLayout enableContainer, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.mnpView = mnpView;
    this.photoCaptureView = photoCaptureView;
    this.poiView = poiView;
    this.poaView = poaView;
    this.pwdView = pwdView;
    this.personalDetailsView = personalDetailsView;
    this.addressView = addressView;
    this.customerDeclarationContainer = customerDeclarationContainer;
    this.posDeclarationContainer = posDeclarationContainer;
    this.enableContainer = enableContainer;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndUserDkycCafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to false the call returns the ScrollView itself, which bind() needs
    // for its cast. Set to true, it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_end_user_dkyc_caf, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndUserDkycCafBinding bind(@NonNull View rootView) {
    // Every lookup runs before any check, and the results are tested together below. One missing
    // view therefore fails the whole bind with a single error.
    MnpDetailsCustomViewEndKyc mnpView = ViewBindings.findChildViewById(rootView, R.id.mnpView);
    LivePhotoCustomView photoCaptureView = ViewBindings.findChildViewById(rootView, R.id.photoCaptureView);
    PoiCustomView poiView = ViewBindings.findChildViewById(rootView, R.id.poiView);
    PoaCustomView poaView = ViewBindings.findChildViewById(rootView, R.id.poaView);
    PWDCustomView pwdView = ViewBindings.findChildViewById(rootView, R.id.pwdView);
    PersonalDetailsCustomView personalDetailsView = ViewBindings.findChildViewById(rootView, R.id.personalDetailsView);
    AddressDetailsCustomView addressView = ViewBindings.findChildViewById(rootView, R.id.addressView);
    DeclarationCustomViewEndUserDKYC customerDeclarationContainer = ViewBindings.findChildViewById(rootView, R.id.customerDeclarationContainer);
    DeclarationCustomViewEndUserDKYC posDeclarationContainer = ViewBindings.findChildViewById(rootView, R.id.posDeclarationContainer);
    FrameLayout enableContainer = ViewBindings.findChildViewById(rootView, R.id.enableContainer);
    Button submitButton = ViewBindings.findChildViewById(rootView, R.id.submitButton);
    // Any single null fails the bind. The message names the layout but not which of the eleven ids
    // was missing, so check each id against fragment_end_user_dkyc_caf.xml when this throws.
    if (mnpView == null || photoCaptureView == null || poiView == null || poaView == null || pwdView == null || personalDetailsView == null || addressView == null || customerDeclarationContainer == null || posDeclarationContainer == null || enableContainer == null || submitButton == null) {
      throw new NullPointerException("Missing required view in fragment_end_user_dkyc_caf");
    }
    // The cast assumes the layout's root is a ScrollView. A different root element would throw
    // ClassCastException here rather than the NullPointerException above.
    return new FragmentEndUserDkycCafBinding((ScrollView) rootView, mnpView, photoCaptureView, poiView, poaView, pwdView, personalDetailsView, addressView, customerDeclarationContainer, posDeclarationContainer, enableContainer, submitButton);
  }
}
