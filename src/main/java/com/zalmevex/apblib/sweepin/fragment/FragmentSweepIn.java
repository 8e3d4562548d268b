/*
 * Runs a sweep-in screen. The user picks or types an amount, passes location permission and
 * location checks, clears amount validation and gives a fingerprint capture, after which the view
 * model performs the sweep-in. onCreate registers the LiveData observers and onViewCreated wires
 * the click listeners. The click path runs onClick, then sweepBalance, openFingerPrintScreen and
 * onFingerprintResult, and ends in sweepInAmount, whose result reaches one of two observers.
 * mCustomerId comes from the fragment arguments, and mAmount is set only after validation; both
 * are read later by the request and the success dialog.
 */
package com.zalmevex.apblib.sweepin.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.databinding.FragSweepInBinding;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.sweepin.viewmodel.SweepInViewModel;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import java.util.Objects;

public final class FragmentSweepIn extends FragmentAPBBase implements View.OnClickListener, FragmentFingerprintGeneric.OnFingerprintFragmentResultListener{
    private String mCustomerId;
    private String mAmount;
    private String mAmountTemp;
    private FragSweepInBinding _binding;
    private View mView;
    private SweepInViewModel mSweepInViewModel;
    /**
     * Closes the host activity unless it is already finishing. The observer reads this field each
     * time it shows the success dialog, so a listener set through the setter applies to later
     * dialogs.
     */
    private DialogInterface.OnClickListener okButtonClickListener = (dialogInterface, i) -> {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    };

    public FragmentSweepIn() {
    }

    /**
     * Builds a separate new fragment whose arguments carry the customer id under "customerId", the
     * key initView reads back.
     */
    public final FragmentSweepIn getInstance(String customerId) {
        FragmentSweepIn fragmentMSweep = new FragmentSweepIn();
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        fragmentMSweep.setArguments(args);
        return fragmentMSweep;
    }

    /**
     * Hides the mobile input, shows the sweep-in note and sets the amount hint. All six amount
     * tiles and the submit button route to onClick.
     */
    public final void initView() {
        getBinding().layCardWithdrawal.inputLayoutWithdrawMobile.setVisibility(View.GONE);
        getBinding().layCardWithdrawal.tvSweepInNote.setVisibility(View.VISIBLE);
        getBinding().layCardWithdrawal.etWithdrawalAmount.setHint(getString(R.string.sweep_in_hint));
        // With no arguments, mCustomerId stays null and is sent to the view model as null.
        if (getArguments() != null) {
            mCustomerId = getArguments().getString("customerId");

        }

        getBinding().layCardWithdrawal.btnCardWithdrawal.setOnClickListener(this);
        getBinding().layCardWithdrawal.btnWithdrawalMoney100.setOnClickListener(this);
        getBinding().layCardWithdrawal.btnWithdrawalMoney200.setOnClickListener(this);
        getBinding().layCardWithdrawal.btnWithdrawalMoney500.setOnClickListener(this);
        getBinding().layCardWithdrawal.btnWithdrawalMoney1000.setOnClickListener(this);
        getBinding().layCardWithdrawal.btnWithdrawalMoney2000.setOnClickListener(this);
        getBinding().layCardWithdrawal.btnWithdrawalMoney5000.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id;

        if (v == null) {
            return;
        }
        id = v.getId();
        if (id == R.id.btn_card_withdrawal) {
            // A missing fine-location permission or disabled location goes to
            // initiateLocation(true). Otherwise both LocationUtil checks must return true to
            // continue; any other outcome shows the latlon_not_match alert.
            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
                initiateLocation(true);
            } else if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                sweepBalance();
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else if (id == R.id.btn_withdrawal_money_100) {
            // Each tile highlights only itself and puts its value in the amount field. The value
            // still goes through sweepBalance on submit.
            setTilesView(true, false, false, false, false, false, "100");
        } else if (id == R.id.btn_withdrawal_money_200) {
            setTilesView(false, true, false, false, false, false, "200");
        } else if (id == R.id.btn_withdrawal_money_500) {
            setTilesView(false, false, true, false, false, false, "500");
        } else if (id == R.id.btn_withdrawal_money_1000) {
            setTilesView(false, false, false, true, false, false, "1000");
        } else if (id == R.id.btn_withdrawal_money_2000) {
            setTilesView(false, false, false, false, true, false, "2000");
        } else if (id == R.id.btn_withdrawal_money_5000) {
            setTilesView(false, false, false, false, false, true, "5000");
        }
    }

    private void setSelectionForMoneyTiles(boolean selected100
            , boolean selected200
            , boolean selected500
            , boolean selected1000
            , boolean selected2000
            , boolean selected5000
    ) {

        // Exactly one flag is true in every call from onClick, so the tapped tile gets the
        // selected background and the other five get the normal one.
        getBinding().layCardWithdrawal.btnWithdrawalMoney100.setBackgroundResource(selected100 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        getBinding().layCardWithdrawal.btnWithdrawalMoney200.setBackgroundResource(selected200 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        getBinding().layCardWithdrawal.btnWithdrawalMoney500.setBackgroundResource(selected500 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        getBinding().layCardWithdrawal.btnWithdrawalMoney1000.setBackgroundResource(selected1000 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        getBinding().layCardWithdrawal.btnWithdrawalMoney2000.setBackgroundResource(selected2000 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        getBinding().layCardWithdrawal.btnWithdrawalMoney5000.setBackgroundResource(selected5000 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
    }

    private void setTilesView(boolean selected100
            , boolean selected200
            , boolean selected500
            , boolean selected1000
            , boolean selected2000
            , boolean selected5000, String amount) {
        setSelectionForMoneyTiles(selected100, selected200, selected500, selected1000, selected2000, selected5000);
        mAmountTemp = amount;
        getBinding().layCardWithdrawal.inputLayoutWithdrawAmount.getEditText().setText(amount);
        // Puts the cursor after the inserted text: for "1000" the selection index is 4.
        getBinding().layCardWithdrawal.inputLayoutWithdrawAmount.getEditText().setSelection(amount.length());
        getBinding().layCardWithdrawal.inputLayoutWithdrawAmount.getEditText().requestFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment, so it survives configuration changes while the
        // fragment does.
        mSweepInViewModel = new ViewModelProvider(this).get(SweepInViewModel.class);
        // Observers are tied to the fragment lifecycle, not the view's, so registering once here
        // avoids duplicate observers when the view is recreated. They do not touch the binding.
        observeSweepInData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = FragSweepInBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }

    private void observeSweepInData() {
        mSweepInViewModel.getSweepInLiveData().observe(this, dataDTO -> {
            DialogUtil.dismissLoadingDialog();
            // Fills sweep_in_amt_msg with mAmount and then mCustomerId. A null result yields a
            // null transaction id in the message. The button finishes the activity through
            // okButtonClickListener.
            DialogUtil.showHomeDialogWithIconWithTitle(getActivity(), R.drawable.apb_vector_tick_green, getString(R.string.sweep_in_success_msg), String.format(getString(R.string.sweep_in_amt_msg), mAmount, mCustomerId), String.format(getString(R.string.transaction_id_msg), dataDTO == null ? null : dataDTO.getTransId()), getString(R.string.btn_home), false, okButtonClickListener);
        });
        mSweepInViewModel.getSweepInErrorLiveData().observe(this, responseDto -> {
            DialogUtil.dismissLoadingDialog();
            // Both observers dismiss the loading dialog shown in onFingerprintResult.
            Util.showToastS(responseDto);
        });
    }

    private void openFingerPrintScreen() {
        FingerprintHandler fingerprintHandler = new FingerprintHandler(R.id.frag_container, getActivity().getSupportFragmentManager());
        // Passes this fragment as the result listener, so onFingerprintResult or
        // onFingerprintError is called next.
        fingerprintHandler.openFingerprintScreen(getString(R.string.sweep_in_consent), true, this);
    }

    @Override
    public void onFingerprintResult(PIDDataClass pidDataClass) {
        // Pops the fragment back stack before showing the loading dialog and sending the request.
        // The same consent string shown to the user is sent with the amount.
        getActivity().getSupportFragmentManager().popBackStackImmediate();
        DialogUtil.showLoadingDialog(getActivity());
        mSweepInViewModel.sweepInAmount(mCustomerId, getString(R.string.sweep_in_consent), mAmount, pidDataClass);
    }

    @Override
    public void onFingerprintError(String error) {
        Util.showToastS(error);
    }

    // Validates the entered amount (non-zero, multiple of 10) before asking for the fingerprint
    private void sweepBalance() {
        // A null Editable becomes "null", which then fails parsing and shows the integer-format
        // error.
        String etVal = String.valueOf(getBinding().layCardWithdrawal.etWithdrawalAmount.getText());
        if (etVal.length() == 0) {
            getBinding().layCardWithdrawal.inputLayoutWithdrawAmount.setErrorEnabled(true);
            getBinding().layCardWithdrawal.inputLayoutWithdrawAmount.setError("Enter Amount to Withdraw");
            return;

        } else if (etVal.length() > 0) {
            try {
                // Digit strings too large for an int also throw NumberFormatException.
                int amount = Integer.parseInt(etVal);
                if (amount == 0) {
                    getBinding().layCardWithdrawal.inputLayoutWithdrawAmount.setErrorEnabled(true);
                    getBinding().layCardWithdrawal.inputLayoutWithdrawAmount.setError("Entered Amount Cannot Be Zero");
                    return;

                } else if (amount % 10 != 0 || amount < 10) {

                    getBinding().layCardWithdrawal.inputLayoutWithdrawAmount.setErrorEnabled(true);
                    getBinding().layCardWithdrawal.inputLayoutWithdrawAmount.setError(getContext().getString(R.string.err_minimum_10));
                    return;

                }
            } catch (NumberFormatException e) {
                getBinding().layCardWithdrawal.inputLayoutWithdrawAmount.setErrorEnabled(true);
                getBinding().layCardWithdrawal.inputLayoutWithdrawAmount.setError("Entered Amount need to be in Integer format only");
                return;
            } catch (Exception e) {
                Toast.makeText(getContext(), "Something Went Wrong.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Stores the text as typed, not the parsed number, so "0120" is sent as "0120".
        mAmount = etVal;
        openFingerPrintScreen();
    }

    private FragSweepInBinding getBinding() {
        // Throws NullPointerException if called before onCreateView or after onDestroyView, when
        // no view exists.
        return Objects.requireNonNull(_binding);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops references to the destroyed view hierarchy while the fragment
        // itself lives on.
        _binding = null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    public final DialogInterface.OnClickListener getOkButtonClickListener() {
        return okButtonClickListener;
    }

    public final void setOkButtonClickListener(DialogInterface.OnClickListener okButtonClickListener) {
        this.okButtonClickListener = okButtonClickListener;
    }
}
