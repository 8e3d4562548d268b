/*
 * Runs a two-step cash withdrawal screen. The operator enters a customer mobile number and an
 * amount, either typed or chosen from fixed tiles, and the first RetTransactionTask request sends
 * them with transaction type "Profile". onRetTransactionComplete reads that reply from the event
 * bus. With an Aadhaar id it hands over to the fingerprint fragment; otherwise it shows the
 * charges, locks the inputs and swaps in a confirm button. Confirm resends the same request object
 * with an Aadhaar or NonAadhaar type, and that second reply, or any failed reply, opens the result
 * fragment. isTrialComplete decides which of the two steps a reply belongs to.
 */
package com.garnerex.retailer.feature.cashwithdrawal;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.EnterOTPDialogWithdrawal;
import com.zalmevex.apblib.dto.RetTransactionRequestDTO;
import com.zalmevex.apblib.dto.RetTransactionResponseDTO;
import com.zalmevex.apblib.dto.WithdrawalDTO;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.event.RetTransactionEvent;
import com.zalmevex.apblib.fragment.FragmentFingerprintWithdrawal;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.response.RetTransactionResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

/**
 * Besides handling its own clicks, acts as the OTP dialog's callback through doTrancWork and as
 * the generic dialog's callback.
 */
public class FragmentWithdrawal extends FragmentAPBBase implements View.OnClickListener, EnterOTPDialogWithdrawal.FromWithdrawalDialogCallback, DialogGeneric.GenericDialogCallBack {

    private TextInputLayout depositerLayout, amountLayout;
    private View mView;
    /**
     * Built by doChargesFetchingWork and reused by doWithdrawalWork, where only the transaction
     * type and channel change. The confirm step therefore relies on a charges fetch having run
     * first.
     */
    private RetTransactionRequestDTO dto;
    /**
     * customerID and amountToWithdraw are assigned only after their input passes validation.
     * aadharID is copied from mAadhaarId only when the reply carried a non-empty id.
     */
    private String customerID, amountToWithdraw, aadharID;
    /**
     * Last value written by a tile tap, which the text watcher compares against to tell tile input
     * from typing.
     */
    private String amountTemp;
    private String mWithdrawalCharges;
    private String mAadhaarId;
    private String mSweepInAmount;
    /**
     * Stays false until a reply without a sweep-in amount is handled. While false, a successful
     * reply is treated as the charges step; afterwards it is treated as the final withdrawal
     * result.
     */
    private boolean isTrialComplete;

    /**
     * Read by oneFirstButtonClick to decide whether to refresh the balance.
     */
    private boolean isTransactionComplete;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the system treat the window as secure, blocking screenshots and
        // display on non-secure screens while customer and amount details are shown.
        this.requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_withdrawal, container, false);
        // Registered here and unregistered in onDestroyView, so transaction and profile events
        // reach this fragment only while its view exists.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    private void init() {
        Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface tondoBold = Util.getTondoBoldTypeFace(getContext());

        depositerLayout = mView.findViewById(R.id.input_layout_withdraw_mobile);
        amountLayout = mView.findViewById(R.id.input_layout_withdraw_amount);

        Util.setInputNumberLayout(depositerLayout, tondoRegular);
        Util.setInputLayouts(amountLayout, tondoRegular);
        amountLayout.getEditText().setHint(getString(R.string.hint_withdrawal_amount));

        mView.findViewById(R.id.btn_withdrawal_money_100).setOnClickListener(this);
        mView.findViewById(R.id.btn_withdrawal_money_200).setOnClickListener(this);
        mView.findViewById(R.id.btn_withdrawal_money_500).setOnClickListener(this);
        mView.findViewById(R.id.btn_withdrawal_money_1000).setOnClickListener(this);
        mView.findViewById(R.id.btn_withdrawal_money_2000).setOnClickListener(this);
        mView.findViewById(R.id.btn_withdrawal_money_5000).setOnClickListener(this);
        amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears an amount error that is currently shown.
                amountLayout.setError("");
                amountLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing anything other than the last tile value, e.g. changing "500" to "5000",
                // clears every tile highlight. Before any tile is tapped, amountTemp is null and
                // nothing is cleared.
                if (amountTemp != null && !s.toString().equalsIgnoreCase(amountTemp)) {
                    setSelectionForMoneyTiles(false, false, false,
                            false, false, false);
                }
            }
        });


        ((TextView) mView.findViewById(R.id.tv_frag_withdraw_title)).setText("Cash Withdrawal");
        ((TextView) mView.findViewById(R.id.tv_frag_withdraw_title)).setTypeface(tondoBold);

        mView.findViewById(R.id.btn_card_withdrawal).setOnClickListener(this);
        mView.findViewById(R.id.btn_card_withdrawal_confirm).setOnClickListener(this);
        mView.findViewById(R.id.btn_withdrawal_fingerPrint).setOnClickListener(this);

        ((Button) mView.findViewById(R.id.btn_card_withdrawal)).setTypeface(tondoRegular);
        ((Button) mView.findViewById(R.id.btn_withdrawal_money_100)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_withdrawal_money_200)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_withdrawal_money_500)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_withdrawal_money_1000)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_withdrawal_money_2000)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_withdrawal_money_5000)).setTypeface(tondoBold);
    }

    @Override
    public void onClick(View view) {
        // The first button fetches charges and the confirm button performs the withdrawal. Both
        // first demand fine-location permission with location services on, then the LocationUtil
        // coordinate checks.
        if (view.getId() == R.id.btn_card_withdrawal) {
            // Missing permission or disabled location starts the location request instead and
            // abandons this tap, so the operator has to tap again.
            if (!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(requireActivity())) {
                initiateLocation(true);
                return;
            }
            // Continues only when both LocationUtil checks return true; otherwise an alert is
            // shown and no request is sent.
            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                return;
            }

            doChargesFetchingWork();
        } else if (view.getId() == R.id.btn_card_withdrawal_confirm) {
            if (!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(requireActivity())) {
                initiateLocation(true);
                return;
            }
            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                return;
            }
            doWithdrawalWork();
        } else if (view.getId() == R.id.btn_withdrawal_fingerPrint) {
            takeFingerPrint();
        } else if (view.getId() == R.id.btn_withdrawal_money_100) {
            setTilesView(true, false, false,
                    false, false, false, "100");
        } else if (view.getId() == R.id.btn_withdrawal_money_200) {
            setTilesView(false, true, false,
                    false, false, false, "200");
        } else if (view.getId() == R.id.btn_withdrawal_money_500) {
            setTilesView(false, false, true,
                    false, false, false, "500");
        } else if (view.getId() == R.id.btn_withdrawal_money_1000) {
            setTilesView(false, false, false,
                    true, false, false, "1000");
        } else if (view.getId() == R.id.btn_withdrawal_money_2000) {
            setTilesView(false, false, false,
                    false, true, false, "2000");
        } else if (view.getId() == R.id.btn_withdrawal_money_5000) {
            setTilesView(false, false, false,
                    false, false, true, "5000");
        }

    }


    private void takeFingerPrint() {


    }

    private void doChargesFetchingWork() {
        // The number is first checked for presence and length 10, then must start with 6, 7, 8 or
        // 9. For example, "9876543210" passes and "5876543210" is rejected.
        boolean isValid = Util.isValidInputTextFieldValue(depositerLayout, "Enter Customer Mobile Number", "Enter 10 digit Customer Mobile Number", 10);
        if (!isValid) {
            return;
        }
        String depositorMobile = depositerLayout.getEditText().getText().toString();
        if (!depositorMobile.startsWith("6") && !depositorMobile.startsWith("7") && !depositorMobile.startsWith("8") && !depositorMobile.startsWith("9")) {
            Util.setInputLayoutError(depositerLayout, "invalid mobile number");
            return;
        }
        customerID = depositorMobile;

        // The amount must parse as an int, be non-zero, and be a multiple of 10 that is at least
        // 10. "150" passes; "155" and "-20" get the minimum-10 error; "0" gets the zero error;
        // "12.5" or a value beyond int range fails parsing and gets the integer-format error.
        String amount = ((EditText) mView.findViewById(R.id.et_withdrawal_amount)).getText().toString();
        if (amount == null || amount.length() == 0) {
            amountLayout.setErrorEnabled(true);
            amountLayout.setError("Enter Amount to Withdraw");
            return;
        } else if (amount.length() > 0) {
            try {
                int amounts = Integer.parseInt(amount);
                if (amounts == 0) {
                    amountLayout.setErrorEnabled(true);
                    amountLayout.setError("Entered Amount Cannot Be Zero");
                    return;
                } else if (amounts % 10 == 0 && amounts >= 10) {

                } else {
                    amountLayout.setErrorEnabled(true);
                    amountLayout.setError(getContext().getString(R.string.err_minimum_10));
                    return;
                }


            } catch (Exception e) {
                if (e instanceof NumberFormatException) {
                    amountLayout.setErrorEnabled(true);
                    amountLayout.setError("Entered Amount need to be in Integer format only");
                    return;
                }
                // Any other exception shows a toast and stops without sending.
                Toast.makeText(getContext(), "Something Went Wrong.", Toast.LENGTH_SHORT).show();
                return;
            }
            amountToWithdraw = amount;
        }

        // First send, with type "Profile". Its reply is read for charges, an Aadhaar id and a
        // sweep-in amount.
        dto = new RetTransactionRequestDTO();
        dto.setAmount(amountToWithdraw);
        dto.setCustMsisdn(customerID);
        dto.setFeSessionId(Util.sessionId());
        dto.setLangId("001");
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setTxnType("Profile");
        dto.setChannel("RAPP");

        // onRetTransactionComplete dismisses this dialog when the task posts its event.
        DialogUtil.showLoadingDialog(requireActivity());
        ThreadUtils.getDefaultExecutorService().submit(new RetTransactionTask(dto));


    }

    private void doWithdrawalWork() {
        // The type depends on whether setTransactionView copied an Aadhaar id. The dto from the
        // charges step is resent unchanged in amount and mobile number, and the inputs were made
        // non-focusable, so it still matches what is displayed.
        if (aadharID != null && aadharID.length() > 0) {
            dto.setTxnType("Aadhaar");
        } else {
            dto.setTxnType("NonAadhaar");

        }
        dto.setChannel("RAPP");

        DialogUtil.showLoadingDialog(requireActivity());
        ThreadUtils.getDefaultExecutorService().submit(new RetTransactionTask(dto));
    }


    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Subscribe
    public void onRetTransactionComplete(RetTransactionEvent event) {
        // Dismissed first so the spinner closes on every outcome, including a missing response.
        DialogUtil.dismissLoadingDialog();
        if (event != null && event.getResponse() != null && event.getResponse() instanceof RetTransactionResponse) {
            RetTransactionResponse response = ((RetTransactionEvent) event).getResponse();
            RetTransactionResponseDTO dto;

            FragmentResult fragmentResult = new FragmentResult();
            Bundle bundle = new Bundle();
            // Tells FragmentResult which layout to load. "code" is added below, together with
            // either the customer details or an error message.
            bundle.putInt("whichFragmentToLoad", 2);
            // Success requires code 0 and a non-null response DTO. Anything else, in either step,
            // goes to the result screen with code -1 and the server message, or a fallback text
            // when the response is null.
            if (response != null && response.getCode() == 0 && (dto = response.getResponseDTO()) != null) {
                if (!isTrialComplete) {
                    // In the charges step, a positive sweep-in amount such as "250.00" shows an
                    // insufficient-balance dialog whose button continues through
                    // okButtonClickListener. A null or zero value goes straight to
                    // setTransactionView and marks the charges step done.
                    if (response.getResponseDTO().getSweepInAmount() != null && Double.parseDouble(response.getResponseDTO().getSweepInAmount()) > 0.00) {
                        mSweepInAmount = response.getResponseDTO().getSweepInAmount();
                        DialogUtil.showHomeDialogWithIconWithTitle(requireActivity(), R.drawable.apb_vector_error, getString(R.string.suryoday_insufficient_balance), String.format(getString(R.string.sweep_in_withdrawal_amt), mSweepInAmount), "", getString(R.string.btn_sweep_now_text), true, okButtonClickListener);
                        mWithdrawalCharges = dto.getCharges();
                        mAadhaarId = dto.getAadharId();
                    } else {
                        mWithdrawalCharges = dto.getCharges();
                        mAadhaarId = dto.getAadharId();
                        setTransactionView();
                        isTrialComplete = true;
                    }
                    // Returns without navigating, so a successful charges reply never opens the
                    // result screen.
                    return;

                } else {
                    // In the final step, the result screen receives the server code, the customer
                    // mobile and the fixed "nonAadhaar" type.
                    bundle.putInt("code", response.getCode());
                    isTransactionComplete = false;
                    bundle.putString("withdrawalCustomerID", customerID);
                    bundle.putString("withdrawalType", "nonAadhaar");
                }
            } else {
                bundle.putInt("code", -1);
                bundle.putString("withdrawalErrMsg", response == null ? "Something Went Wrong. Try Again" : response.getMessageText());
            }
            // Navigates only while attached and not finishing. commitAllowingStateLoss lets the
            // replace go through even after the activity has saved its state, at the cost of this
            // change not being restored.
            if (requireActivity() != null && this.isAdded() && !requireActivity().isFinishing()) {
                fragmentResult.setArguments(bundle);
                requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragmentResult).commitAllowingStateLoss();
            }
        } else {
            Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

        }


    }

    @Override
    public void doTrancWork(WithdrawalDTO withdrawalDTO) {
        // Called by the OTP dialog. The dialog's DTO is completed with the validated amount and
        // mobile number and sent as a "CASHOUT" WithdrawalTask.
        withdrawalDTO.setAmount(amountToWithdraw);
        withdrawalDTO.setCustomerId(customerID);
        withdrawalDTO.setTranType("CASHOUT");
        DialogUtil.showLoadingDialog(requireActivity());
        ThreadUtils.getDefaultExecutorService().submit(new WithdrawalTask(withdrawalDTO));

    }


    private void fetchProfile() {
        // The reply arrives on the bus at onProfileFetched.
        DialogUtil.showLoadingDialog(requireActivity());
        ProfileRequestDTO dto = new ProfileRequestDTO();
        dto.setFeSessionId(Util.sessionId());
        dto.setLanguageId("001");
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(dto));
    }

    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        ProfileResponseDTO responseDTO = response.getResponseDTO();
        // Only a success code in both the outer response and its DTO updates the stored balance.
        // The toolbar refresh needs an APBActivity host, and any exception it throws is ignored.
        if (response.getCode() == 0 && responseDTO.getCode() != null && responseDTO.getCode().equalsIgnoreCase("0")) {
            APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
            try {
                ((APBActivity) requireActivity()).setToolBarBalance();
            } catch (Exception e) {

            }
        }
        // The activity is closed whatever the profile result.
        requireActivity().finish();
    }

    private void setChargesText(String charg) {
        TextView tv = mView.findViewById(R.id.tv_withdrawal_charges);
        tv.setVisibility(View.VISIBLE);
        // The span ends grow with the lengths of the two values. For example, amount "500" and
        // charges "10" give spans over 20–25 and 34–38.
        String forenotes = getString(R.string.charges, amountToWithdraw, charg);
        int amountLength = amountToWithdraw.length();
        int chargesVal = charg.length();
        // bold and enlarge the amount and charges values at fixed offsets in the formatted text
        Spannable spanColorRange = new SpannableString(forenotes);
        spanColorRange.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 20, 20 + 2 + amountLength, 0);
        spanColorRange.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 20 + 2 + amountLength + 9, 20 + 2 + amountLength + 11 + chargesVal, 0);
        spanColorRange.setSpan(new RelativeSizeSpan(1.2f), 20, 20 + 2 + amountLength, 0);
        spanColorRange.setSpan(new RelativeSizeSpan(1.2f), 20 + 2 + amountLength + 9, 20 + 2 + amountLength + 11 + chargesVal, 0);
        tv.setText(spanColorRange);
        tv.setTypeface(Util.getTondoBoldTypeFace(getContext()));
    }

    private void setTilesView(boolean is100Selected, boolean is200Selected, boolean is500Selected, boolean is1000Selected, boolean is2000Selected, boolean is5000Selected, String amount) {

        setSelectionForMoneyTiles(is100Selected, is200Selected, is500Selected,
                is1000Selected, is2000Selected, is5000Selected);
        // Must come before setText below; in the reverse order, the text watcher would clear the
        // tile that was just selected.
        amountTemp = amount;
        amountLayout.getEditText().setText(amount);

        // Puts the cursor at the end and focuses the field so the operator can edit the tile
        // value.
        amountLayout.getEditText().setSelection(amount.length());
        amountLayout.getEditText().requestFocus();
    }

    /**
     * Each tile gets the selected or normal background according to its flag, so passing all false
     * clears every tile.
     */
    private void setSelectionForMoneyTiles(boolean is100Selected, boolean is200Selected, boolean is500Selected, boolean is1000Selected, boolean is2000Selected, boolean is5000Selected) {
        mView.findViewById(R.id.btn_withdrawal_money_100).setBackgroundResource(is100Selected ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_withdrawal_money_200).setBackgroundResource(is200Selected ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_withdrawal_money_500).setBackgroundResource(is500Selected ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_withdrawal_money_1000).setBackgroundResource(is1000Selected ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_withdrawal_money_2000).setBackgroundResource(is2000Selected ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_withdrawal_money_5000).setBackgroundResource(is5000Selected ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Hands off to the fingerprint fragment with the charges, amount, mobile and sweep-in amount.
     * The sweep-in amount is null unless a sweep-in was offered. Does nothing once the fragment is
     * detached or the activity is finishing.
     */
    private void openVerificationFragment(String mWithdrawalCharges) {

        if (requireActivity() == null || !this.isAdded() || requireActivity().isFinishing())
            return;

        FragmentFingerprintWithdrawal fingerprintWithdrawal = FragmentFingerprintWithdrawal.newInstance(mWithdrawalCharges, amountToWithdraw, customerID, mSweepInAmount);
        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("fingerprint").replace(R.id.frag_container, fingerprintWithdrawal).commitAllowingStateLoss();
    }

    private void setTransactionView() {
        // A non-empty Aadhaar id from the reply routes to fingerprint verification. Otherwise the
        // screen switches to its confirm state: charges are shown when known, both inputs become
        // non-focusable, and the charges button is replaced by confirm.
        if (!TextUtils.isEmpty(mAadhaarId)) {
            aadharID = mAadhaarId;
            openVerificationFragment(mWithdrawalCharges);
            return;
        }
        if (mWithdrawalCharges != null) {
            setChargesText(mWithdrawalCharges);
        }
        depositerLayout.getEditText().setFocusable(false);
        amountLayout.getEditText().setFocusable(false);
        mView.findViewById(R.id.btn_card_withdrawal).setVisibility(View.GONE);
        mView.findViewById(R.id.btn_card_withdrawal_confirm).setVisibility(View.VISIBLE);
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialogGeneric) {

    }

    /**
     * Button handler of the sweep-in dialog; it continues to the same step that a reply without
     * sweep-in reaches directly.
     */
    DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int i) {
            if (requireActivity() != null && !requireActivity().isFinishing())
                setTransactionView();
        }
    };

    @Override
    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
        dialogGeneric.dismiss();
        // A profile refresh, which then closes the activity, runs only when isTransactionComplete
        // is set.
        if (isTransactionComplete) {
            fetchProfile();
        }
    }
}
