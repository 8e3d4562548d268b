/*
 * Shows the proof-of-identity choice (Aadhaar or other) and acts on the Proceed button. The view
 * binding lives only between onCreateView and onDestroyView and is read through getBinding. init
 * reads the AadhaarBlock argument and, when it is present, builds OnBoardingViewModel with it and
 * observes its LiveData; each emission opens an error dialog whose first button finishes the
 * activity. Proceed is gated on location permission, enabled location and both LocationUtil
 * checks. It then clears the back stack and opens FragmentOnBoardKUAPan for Aadhaar, asks the view
 * model for the other type, or asks the user to choose.
 */
package com.zalmevex.apblib.onboarding.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.databinding.FragOnboardSelectPoiTypeBinding;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.vm.OnBoardingViewModel;
import com.zalmevex.apblib.onboarding.vm.factory.OnBoardingViewModelFactory;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;

import java.util.Objects;


public final class FragmentOnBoardPOIType extends FragmentOnBoardBase
{
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private FragOnboardSelectPoiTypeBinding _binding;
    /**
     * Stays null when no AadhaarBlock argument was given, which onProceedClicked checks before
     * use.
     */
    private OnBoardingViewModel mVM;
    private AadhaarBlock aadhaarBlock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragOnboardSelectPoiTypeBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not kept reachable from the fragment.
        _binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here because init needs the binding and initObservables needs
        // getViewLifecycleOwner, both available once the view exists.
        init();
    }

    private void init()
    {
        Typeface bold = Util.getTondoBoldTypeFace(getContext());
        Typeface regular = Util.getTondoRegularTypeFace(getContext());

        getBinding().tvSelectPoiTitle.setTypeface(bold);
        getBinding().btnSelectPoiProceed.setTypeface(bold);

        getBinding().cardSelectPoi.tvOnboardPoiCardTitle.setTypeface(regular);
        getBinding().cardSelectPoi.radioOnboardPoiCardAadhaar.setTypeface(bold);
        getBinding().cardSelectPoi.radioOnboardPoiCardOther.setTypeface(bold);

        getBinding().btnSelectPoiProceed.setOnClickListener( v-> {
            onProceedClicked();
        });

        Bundle bundle = getArguments();
        // Handles a missing bundle as well as a missing key; either way aadhaarBlock is null and
        // only a toast is shown.
        aadhaarBlock = bundle == null ? null : (AadhaarBlock) bundle.getParcelable("aadhaarBlock");

        if(aadhaarBlock != null)
        {
            // The provider is scoped to this fragment and the factory hands it the block; without
            // the block no view model is created.
            mVM = new ViewModelProvider(this, new OnBoardingViewModelFactory(aadhaarBlock)).get(OnBoardingViewModel.class);
            initObservables();
        }
        else
            Util.showToastS(getString(R.string.something_went_wrong));
    }

    private void onProceedClicked()
    {
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity()))
        {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
            {
                // getCheckedRadioButtonId returns -1 when nothing is checked, which falls through
                // to the apb_choose_poi_type toast.
                int selectedBtn = getBinding().cardSelectPoi.rgOnboardPoiCardPoitype.getCheckedRadioButtonId();

                if(selectedBtn == R.id.radio_onboard_poi_card_aadhaar)
                    openKUAFragment();
                else
                {
                    if(selectedBtn == R.id.radio_onboard_poi_card_other)
                    {
                        if(mVM != null)
                            mVM.makeOtherPoiSelectRequest();
                        else
                            Util.showToastS(getString(R.string.something_went_wrong));
                    }
                    else
                        Util.showToastS(getString(R.string.apb_choose_poi_type));
                }
            }
            else
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
        }
        else
            initiateLocation(true);
    }

    private final DialogGeneric.GenericDialogCallBack errorDialogCallback = new DialogGeneric.GenericDialogCallBack() {
        @Override
        public void onSecondButtonClick(DialogGeneric dialog) {
            // The second button only closes the dialog and leaves the user on this screen.
            dialog.dismiss();
        }

        @Override
        public void oneFirstButtonClick(DialogGeneric dialog) {
            // The first button closes the dialog and then finishes the host activity; the null
            // check covers a fragment already detached from it.
            dialog.dismiss();

            Activity activity = getActivity();
            if(activity != null)
                activity.finish();
        }
    };


    private void openErrorDialog()
    {
        // Not cancelable (false flag), so the user must press one of the two buttons; shown under
        // the "ErrDialog" tag.
        DialogGeneric dialogAccDetails = new DialogGeneric();
        dialogAccDetails.config(getString(R.string.apb_select_poi_error), getString(R.string.btn_ok),
                getString(R.string.btn_cancel),false, ContextCompat.getColor(requireContext(),R.color.error_dialog_textcolor),
                ContextCompat.getColor(requireContext(),R.color.error_dialog_bgcolor), errorDialogCallback);
        dialogAccDetails.show(requireActivity().getSupportFragmentManager(),
                "ErrDialog");
    }

    private void openKUAFragment()
    {
        // The same AadhaarBlock received by this screen is passed on unchanged.
        Fragment fragmentKUA = new FragmentOnBoardKUAPan();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        fragmentKUA.setArguments(bundle);

        // Pops the whole back stack before showing the KUA screen, so Back from there does not
        // return to this screen or any earlier one.
        // The pop detaches this fragment too, so the manager is taken once before it.
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = manager.beginTransaction();
        // After the pop this entry is the only one in the back stack, and the same string names
        // the entry and tags the fragment.
        ft.addToBackStack("backRestrictFragmentsTag");
        ft.replace(R.id.frag_container, fragmentKUA, "backRestrictFragmentsTag");
        ft.commit();
    }

    private FragOnboardSelectPoiTypeBinding getBinding() {
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        return Objects.requireNonNull(_binding);
    }

    private void initObservables()
    {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed; the
        // emitted value is ignored and every emission opens a new dialog.
        mVM.getApiInvoleLiveData().observe(getViewLifecycleOwner(), unit -> {
            openErrorDialog();
        });
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Returns null here and in getEventScreenName, so this screen supplies no analytics names.
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
