/*
 * Shows the outcome of a set-PIN attempt, read from the shared transaction singleton: a success
 * panel when its state is SET_PIN_SUCCESS, otherwise a failure panel. Both show the singleton's
 * additional message. The Home and Retry buttons first clear the singleton, so the next flow
 * starts from empty data. Retry puts the customer details screen in place of this one without a
 * back stack entry.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.setpindone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.databinding.FragmentSetPinCompletedBinding;
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton;
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState;
import com.garnerex.aeps.feature.microatm.enum_.TxnState;
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment;
import com.garnerex.aeps.feature.microatm.view.setpin.customerdetails.CustomerDetailsFragment;

import java.util.Objects;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class SetPinCompletedFragment extends MAtmBaseFragment {

    private FragmentSetPinCompletedBinding _binding;

    private void initialization(){
        getBinding().btnHome.setOnClickListener(view -> {
                    // Clears the finished attempt's data before leaving, so nothing from it
                    // carries into the next flow.
                    MAtmTxnDataSingelton.INSTANCE.setObjectNull();
                    getFragmentNavigation().goToHomeFragment(requireActivity());
                }
        );

        getBinding().btnRetry.setOnClickListener( view -> {
                    MAtmTxnDataSingelton.INSTANCE.setObjectNull();
                    navigateToCustomerDetailsScreen();
                }
        );

        // Any state other than SET_PIN_SUCCESS, whether failed or unset, shows the failure panel.
        if (MAtmTxnDataSingelton.INSTANCE.getInstance().getTxnState() == TxnState.SET_PIN_SUCCESS) {
            showPINSuccessScreen();
        } else {
            showPINFailureScreen();
        }
    }

    private void navigateToCustomerDetailsScreen() {
        CustomerDetailsFragment customerDetailsFragment = new CustomerDetailsFragment();
        // No back stack entry is kept, so back from customer details cannot return to this result
        // screen.
        getFragmentNavigation().replaceFragmentWithoutBackStack(R.id.frag_container, requireActivity(), customerDetailsFragment, null, "");
    }

    private void showPINFailureScreen() {
        getBinding().pinSuccessGroup.setVisibility(View.GONE);
        getBinding().pinFailedGroup.setVisibility(View.VISIBLE);
        // The failure panel shows the same additional message as the success panel, but in its own
        // text view.
        getBinding().pinFailureDesc.setText(MAtmTxnDataSingelton.INSTANCE.getInstance().getAdditionalMessage());
    }

    private void showPINSuccessScreen() {
        getBinding().pinSuccessGroup.setVisibility(View.VISIBLE);
        getBinding().pinFailedGroup.setVisibility(View.GONE);
        getBinding().txnSuccessFailureDesc.setText(MAtmTxnDataSingelton.INSTANCE.getInstance().getAdditionalMessage());
    }

    @Override
    public boolean canGoBack() {
        // Reports to the base fragment that back navigation is not allowed from this screen.
        return false;
    }


    @Override
    public View init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be set before initialization, because getBinding throws on null.
        _binding = FragmentSetPinCompletedBinding.inflate(inflater, container, false);
        initialization();
        return getBinding().getRoot();
    }

    private FragmentSetPinCompletedBinding getBinding() {
        // Throws NullPointerException if used before init has inflated the binding.
        return Objects.requireNonNull(_binding);
    }


    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.MATM;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.SET_PIN_COMPLETED;
    }

    @Override
    protected void deviceState(PosDeviceState deviceState) {

    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Only delegates, so the default creation extras apply.
        return super.getDefaultViewModelCreationExtras();
    }
}
