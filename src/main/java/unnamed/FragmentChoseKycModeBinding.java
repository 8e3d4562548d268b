/*
 * Gives typed access to the KYC-mode screen's single child, a journey selection view, under a
 * LinearLayout root. inflate() builds the layout detached from any parent, adds it to the parent
 * only when asked, and then calls bind(). bind() looks the child up by id and fails at once if it
 * is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.widgets.ActivationJourneySelectionView;

/**
 * Binds the views of fragment_chose_kyc_mode.xml (the end-user KYC mode choice).
 */
public final class FragmentChoseKycModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivationJourneySelectionView journeySelectionView;

  private FragmentChoseKycModeBinding(@NonNull LinearLayout rootView,
      @NonNull ActivationJourneySelectionView journeySelectionView) {
    this.rootView = rootView;
    this.journeySelectionView = journeySelectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoseKycModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false makes the call return the layout's own root,
    // which bind() casts to LinearLayout. Attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_chose_kyc_mode, parent, false);
    if (attachToParent) {
      // Callers that pass true must also supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoseKycModeBinding bind(@NonNull View rootView) {
    ActivationJourneySelectionView journeySelectionView =
        ViewBindings.findChildViewById(rootView, R.id.journeySelectionView);
    if (journeySelectionView == null) {
      throw new NullPointerException("Missing required view in fragment_chose_kyc_mode");
    }
    return new FragmentChoseKycModeBinding((LinearLayout) rootView, journeySelectionView);
  }
}
