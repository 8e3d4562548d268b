/*
 * Cash-deposit screen: the user enters a depositor mobile number, an amount (typed or filled from
 * one of six preset tiles), a denomination count and, in "others" mode, a beneficiary number.
 * Tapping the deposit button checks location permission and position, then validates the form,
 * builds a GenerateOTPRequestDTO and submits a GenerateOTPTask on a background executor. The reply
 * arrives as a GenerateOTPEvent on the Otto bus, and the subscriber opens EnterOTPDialog, which
 * calls back into doTrancWork to submit the transaction or into doRegenerateOTP to resend. Fields
 * set during validation (dto, amount, customerID, denomination_count, depositor_number) are the
 * state those later callbacks read, and the bus registration spans onCreateView to onDestroyView.
 */
package com.garnerex.retailer.feature.cashdeposit;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.EnterOTPDialog;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.dto.GenerateOTPResponseDTO;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.event.GenerateOTPEvent;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

public class FragmentDeposit extends FragmentAPBBase implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, EnterOTPDialog.FromTransDialogCallback, DialogGeneric.GenericDialogCallBack {

    private View mView;
    private TextInputLayout depositerLayout, amountLayout, beneficiaryLayout, denominationCountLayout;
    /**
     * Driven by the radio group; when true the beneficiary field is hidden and the depositor's own
     * number is the credited customer.
     */
    private boolean isSelf = true;
    /**
     * customerID is the number credited: the depositor in self mode, the beneficiary otherwise.
     * amountTemp holds the last tile value so the text watcher can tell a tile fill from typing.
     */
    private String customerID, amount, amountTemp;
    /**
     * Kept after validation so doRegenerateOTP can resend it and doTrancWork can read the amount
     * from reference2.
     */
    private GenerateOTPRequestDTO dto;
    private int denomination_count = 0;
    /**
     * Each flag marks which kind of generic dialog is showing, and the dialog's OK handler resets
     * it.
     */
    private boolean isOTPNotGeneratedError, isTransComplete;
    private String depositor_number = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set on the host activity's window, so it covers the whole activity, not
        // just this fragment's views.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_deposit, container, false);
        // Registering here, paired with the unregister in onDestroyView, means onOTPGenerated is
        // delivered only while the view exists.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    /**
     * Validates the form in a fixed order: depositor number, amount, denomination count, then
     * beneficiary. The first failure puts its error on the matching layout and returns, so only
     * one error shows at a time and no OTP request is made.
     */
    private void doDepositWork() {
        if (Util.isValidInputTextFieldValue(depositerLayout, "Enter Depositor Mobile Number", "Enter 10 digit Depositor Mobile Number", 10)) {
            String depositorNumber = depositerLayout.getEditText().getText().toString();
            // The depositor number must begin with 6, 7, 8 or 9; for example "5123456789" goes to
            // the "invalid mobile number" branch below.
            if (depositorNumber.startsWith("6") || depositorNumber.startsWith("7") || depositorNumber.startsWith("8") || depositorNumber.startsWith("9")) {
                EditText amountET = mView.findViewById(R.id.et_depositor_amount);
                String depositorAmount = amountET.getText().toString();
                // An empty amount shows an error and skips all later checks, including the
                // denomination and beneficiary fields.
                if (depositorAmount == null || depositorAmount.length() == 0) {
                    amountLayout.setErrorEnabled(true);
                    amountLayout.setError("Enter Amount to Deposit");
                } else {
                    if (depositorAmount.length() > 0) {
                        try {
                            // The amount must parse, be at least 10 and be a multiple of 10: "150"
                            // passes (150 % 10 == 0), "155" and "5" get err_minimum_10, and "abc"
                            // throws NumberFormatException into the catch below.
                            Float deposit_amount = Float.parseFloat(depositorAmount);
                            if (deposit_amount == 0) {
                                amountLayout.setErrorEnabled(true);
                                amountLayout.setError("Entered Amount Cannot Be Zero");
                                return;
                            } else if ((deposit_amount >= 10) && ((deposit_amount % 10) == 0)) {
                                // The balance comes from shared preferences with a default of "0",
                                // so when no balance is stored every non-zero amount fails this
                                // check unless the channel is ECAF_OR.
                                float retailerBalance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                                String isECAF_OR = APBSharedPrefrenceUtil.getString("endChannel", "");
                                if (isECAF_OR.equalsIgnoreCase("ECAF_OR")) {
                                    // This channel skips the retailer balance check
                                } else if (retailerBalance < deposit_amount) {
                                    amountLayout.setErrorEnabled(true);
                                    amountLayout.setError(getContext().getString(R.string.err_retailer_balance_low));
                                    return;
                                }
                            } else {
                                amountLayout.setErrorEnabled(true);
                                amountLayout.setError(getContext().getString(R.string.err_minimum_10));
                                return;
                            }

                        } catch (Exception e) {
                            // Only NumberFormatException produces a message; any other exception
                            // leaves the field without an error, but the method still returns.
                            if ((e instanceof NumberFormatException)) {
                                amountLayout.setErrorEnabled(true);
                                amountLayout.setError("Entered Amount need to be in Integer format only");
                            }
                            return;
                        }
                    }
                    String input_denomination = ((EditText) mView.findViewById(R.id.et_denomination_count)).getText().toString();
                    // Input is trimmed before the emptiness check, so a field of only spaces
                    // counts as empty.
                    input_denomination = input_denomination.trim();
                    if (input_denomination == null || input_denomination.length() == 0) {
                        denominationCountLayout.setErrorEnabled(true);
                        denominationCountLayout.setError("Please enter valid Denomination count");
                        return;
                    }
                    if (input_denomination.length() > 0) {
                        try {
                            int deno_count = Integer.parseInt(input_denomination);
                            // The count may not exceed amount / 2000. With amount 5000 the limit
                            // is 2.5, so 2 is accepted and 3 rejected; with amount 1000 the limit
                            // is 0.5, so only 0 passes.
                            if (((float) deno_count <= (Float.parseFloat(depositorAmount) / 2000))) {
                                denomination_count = deno_count;
                            } else {
                                Util.setInputLayoutError(denominationCountLayout, "Please enter valid Denomination count");
                                return;
                            }
                        } catch (Exception e) {
                            if ((e instanceof NumberFormatException)) {
                                denominationCountLayout.setErrorEnabled(true);
                                denominationCountLayout.setError("Entered value need to be in Integer format only");
                            }
                            return;
                        }
                    }
                    // Read in both modes, but onCheckedChanged clears this field on every mode
                    // switch and it is used only when isSelf is false.
                    String beneficiaryNumber = ((EditText) mView.findViewById(R.id.et_beneficiary_mobile_number)).getText().toString();
                    // Both start as the depositor; customerID is replaced by the beneficiary only
                    // once every beneficiary check has passed.
                    customerID = depositorNumber;
                    depositor_number = depositorNumber;
                    if (!isSelf) {
                        if (Util.isValidInputTextFieldValue(beneficiaryLayout, "Enter Beneficiary Mobile Number", "Enter 10 digits Beneficiary Mobile Number", 10)) {
                            if (!(beneficiaryNumber.startsWith("6") || beneficiaryNumber.startsWith("7") || beneficiaryNumber.startsWith("8") || beneficiaryNumber.startsWith("9"))) {
                                Util.setInputLayoutError(beneficiaryLayout, "invalid mobile number");
                                return;
                            }
                            // The same number for depositor and beneficiary is rejected, with the
                            // error shown on the depositor field, not the beneficiary one.
                            if (depositorNumber.equalsIgnoreCase(beneficiaryNumber)) {
                                depositerLayout.setError("Depositor number and beneficiary number cannot be the same, if still wants to use it switch to self mode");
                                return;
                            }
                            customerID = beneficiaryNumber;
                        } else {
                            return;
                        }
                    }
                    amount = depositorAmount;
                    // The amount goes into both reference2 and amount, the depositor into
                    // customerId and the credited number into reference3; doTrancWork later takes
                    // the transaction amount from reference2.
                    dto = new GenerateOTPRequestDTO();
                    dto.setVer("1.0");
                    dto.setFeSessionId(Util.sessionId());
                    dto.setReference2(depositorAmount);
                    dto.setReference1("CASHIN");
                    dto.setChannel("RAPP");
                    dto.setCustomerId(depositorNumber);
                    dto.setReference3(customerID);
                    dto.setPartnerId("RETAPP");
                    dto.setUcid("CASHIN");
                    dto.setAmount(depositorAmount);
                    // Shows the loading dialog and submits the OTP task; the outcome comes back
                    // through onOTPGenerated, not as a return value.
                    makeOTPRequest();
                }


            } else {
                // Reached when the depositor number passed the length check but does not start
                // with 6 to 9.
                Util.setInputLayoutError(depositerLayout, "invalid mobile number");
            }
        }
    }

    /**
     * Binds the input layouts, fonts and listeners; it depends on mView already being inflated,
     * which is why onCreateView calls it right after inflating.
     */
    private void init() {
        Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface tondoBold = Util.getTondoBoldTypeFace(getContext());
        depositerLayout = mView.findViewById(R.id.input_layout_deposit_depositer_mobile);
        amountLayout = mView.findViewById(R.id.input_layout_deposit_amount);
        beneficiaryLayout = mView.findViewById(R.id.input_layout_deposit_beneficiary_mobile);
        denominationCountLayout = mView.findViewById(R.id.input_layout_denomination_count);
        Util.setInputNumberLayout(depositerLayout, tondoRegular);
        Util.setInputNumberLayout(beneficiaryLayout, tondoRegular);
        Util.setInputLayouts(amountLayout, tondoRegular);
        Util.setInputLayouts(denominationCountLayout, tondoRegular);
        mView.findViewById(R.id.btn_deposit_money_100).setOnClickListener(this);
        mView.findViewById(R.id.btn_deposit_money_200).setOnClickListener(this);
        mView.findViewById(R.id.btn_deposit_money_500).setOnClickListener(this);
        mView.findViewById(R.id.btn_deposit_money_1000).setOnClickListener(this);
        mView.findViewById(R.id.btn_deposit_money_2000).setOnClickListener(this);
        mView.findViewById(R.id.btn_deposit_money_5000).setOnClickListener(this);
        // Any edit to the amount clears its error straight away, so a stale validation message
        // never outlives the text it was about.
        amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                amountLayout.setError("");
                amountLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the text no longer matches the last tile value, every tile is deselected.
                // For example, tapping 500 and then typing a trailing 0 gives "5000", which
                // differs from "500", so all tiles clear even though a 5000 tile exists.
                if (amountTemp != null) {
                    if (!editable.toString().equalsIgnoreCase(amountTemp)) {
                        {
                            setSelectionForMoneyTiles(false, false, false, false, false, false);
                        }

                    }
                }
            }
        });
        ((TextView) mView.findViewById(R.id.tv_frag_deposit_title)).setText("Cash Deposit");
        ((TextView) mView.findViewById(R.id.tv_frag_deposit_title)).setTypeface(tondoBold);
        // The deposit button goes through the location gate in onClick before doDepositWork runs.
        mView.findViewById(R.id.btn_card_deposit).setOnClickListener(this);
        RadioGroup radioGroup = mView.findViewById(R.id.deposit_radio_group);
        radioGroup.setOnCheckedChangeListener(this);
        ((TextView) mView.findViewById(R.id.tv_deposit_bottom)).setTypeface(tondoRegular);
        ((EditText) mView.findViewById(R.id.et_depositer_mobile_number)).setTypeface(tondoRegular);
        ((EditText) mView.findViewById(R.id.et_depositor_amount)).setTypeface(tondoRegular);
        ((EditText) mView.findViewById(R.id.et_denomination_count)).setTypeface(tondoRegular);
        ((EditText) mView.findViewById(R.id.et_beneficiary_mobile_number)).setTypeface(tondoRegular);
        ((RadioButton) mView.findViewById(R.id.radio_self)).setTypeface(tondoRegular);
        ((RadioButton) mView.findViewById(R.id.radio_others)).setTypeface(tondoRegular);
        ((Button) mView.findViewById(R.id.btn_card_deposit)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_deposit_money_100)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_deposit_money_200)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_deposit_money_500)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_deposit_money_1000)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_deposit_money_2000)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_deposit_money_5000)).setTypeface(tondoBold);
    }


    /**
     * Otto subscriber for the OTP reply; it dismisses the loading dialog first, then branches on
     * the response DTO being present and its code.
     */
    @Subscribe
    public void onOTPGenerated(GenerateOTPEvent event) {
        DialogUtil.dismissLoadingDialog();
        GenerateOTPResponse res = event.getResponse();
        GenerateOTPResponseDTO resDTO = res.getResponseDTO();
        DialogGeneric dialogGeneric = new DialogGeneric();
        if (resDTO != null) {
            // Code "0" is success: the verification token is saved under "otpToken" and the OTP
            // dialog gets the amount, credited number, count and depositor saved by doDepositWork,
            // with this fragment as target under request code 1.
            if (resDTO.getCode() != null && resDTO.getCode().equalsIgnoreCase("0")) {
                APBSharedPrefrenceUtil.putString("otpToken", resDTO.getVerificationToken());
                EnterOTPDialog enterOTPDialog = new EnterOTPDialog();
                enterOTPDialog.setValues(this, amount, customerID, denomination_count, depositor_number, true);
                enterOTPDialog.setTargetFragment(this, 1);
                enterOTPDialog.show(requireActivity().getSupportFragmentManager(), "TransOTPDialog");
            } else {
                // Any other code shows the server's message text in an error dialog, and the flag
                // lets the OK handler know this dialog is an OTP-generation error.
                isOTPNotGeneratedError = true;
                dialogGeneric.config(res.getMessageText(), "OK", "",
                        false, requireActivity().getResources().getColor(R.color.error_dialog_textcolor),
                        requireActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
                dialogGeneric.show(requireActivity().getSupportFragmentManager(), "TransOTPGenerate");
            }
        } else {
            // With no response DTO the dialog shows a fixed prefix followed by the server message,
            // or the prefix alone when the message is null.
            isOTPNotGeneratedError = true;
            String messageText, finalMsg;
            if (res.getMessageText() != null) {
                messageText = res.getMessageText();
            } else {
                messageText = "";
            }
            finalMsg = "Something Went Wrong.\n" + "" + messageText;
            dialogGeneric.config(finalMsg, "OK", "",
                    false, requireActivity().getResources().getColor(R.color.error_dialog_textcolor),
                    requireActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
            dialogGeneric.show(requireActivity().getSupportFragmentManager(), "TransOTPGenerate");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is the one given to the OTP dialog as its target, so a result
            // delivered with that code re-runs initiateLocation(true).
            case 1:
                initiateLocation(true);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Only the two known button ids change isSelf. The beneficiary text is cleared and focus
        // moves to the depositor field on every change, so a number typed in "others" mode cannot
        // linger after switching to self.
        if (id == R.id.radio_self) {
            isSelf = true;
            mView.findViewById(R.id.input_layout_deposit_beneficiary_mobile).setVisibility(View.GONE);
        } else if (id == R.id.radio_others) {
            isSelf = false;
            mView.findViewById(R.id.input_layout_deposit_beneficiary_mobile).setVisibility(View.VISIBLE);
        }
        ((EditText) mView.findViewById(R.id.et_beneficiary_mobile_number)).setText("");
        mView.findViewById(R.id.et_depositer_mobile_number).requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_card_deposit) {

            // The deposit proceeds only with fine-location permission, device location turned on
            // and both LocationUtil checks true. If the checks are false an alert is shown;
            // without permission or location, initiateLocation(true) is called instead.
            if (PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doDepositWork();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }

            } else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.btn_deposit_money_100)

        {
            // Each tile selects only itself and writes its value into the amount field through
            // setTilesView.
            setTilesView(true, false, false, false, false, false, "100");
        } else if (v.getId() == R.id.btn_deposit_money_200)

        {
            setTilesView(false, true, false, false, false, false, "200");
        } else if (v.getId() == R.id.btn_deposit_money_500)

        {
            setTilesView(false, false, true, false, false, false, "500");
        } else if (v.getId() == R.id.btn_deposit_money_1000)

        {
            setTilesView(false, false, false, true, false, false, "1000");
        } else if (v.getId() == R.id.btn_deposit_money_2000)

        {
            setTilesView(false, false, false, false, true, false, "2000");
        } else if (v.getId() == R.id.btn_deposit_money_5000)

        {
            setTilesView(false, false, false, false, false, true, "5000");
        }

    }

    /**
     * Sets all six tile backgrounds in one pass, so passing all false (as the text watcher does)
     * clears every selection.
     */
    private void setSelectionForMoneyTiles(boolean selectedB100, boolean selectedB200, boolean selectedB500, boolean selectedB1000, boolean selectedB2000, boolean selectedB5000) {
        Button btn_100 = ((Button) mView.findViewById(R.id.btn_deposit_money_100));
        Button btn_200 = ((Button) mView.findViewById(R.id.btn_deposit_money_200));
        Button btn_500 = ((Button) mView.findViewById(R.id.btn_deposit_money_500));
        Button btn_1000 = ((Button) mView.findViewById(R.id.btn_deposit_money_1000));
        Button btn_2000 = ((Button) mView.findViewById(R.id.btn_deposit_money_2000));
        Button btn_5000 = ((Button) mView.findViewById(R.id.btn_deposit_money_5000));
        btn_100.setBackgroundResource(selectedB100 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        btn_200.setBackgroundResource(selectedB200 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        btn_500.setBackgroundResource(selectedB500 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        btn_1000.setBackgroundResource(selectedB1000 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        btn_2000.setBackgroundResource(selectedB2000 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        btn_5000.setBackgroundResource(selectedB5000 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        // Runs on every selection change, including each text-watcher deselect, and logs at error
        // level with an empty tag.
        LogUtils.errorLog("", "Clicked");
    }

    private void setTilesView(boolean selectedB100, boolean selectedB200, boolean selectedB500, boolean selectedB1000, boolean selectedB2000, boolean selectedB5000, String amoutInput) {
        setSelectionForMoneyTiles(selectedB100, selectedB200, selectedB500, selectedB1000, selectedB2000, selectedB5000);
        // amountTemp must be set before setText, because setText fires the text watcher at once.
        // If the order were reversed, the watcher would compare against the old value and deselect
        // the tile just chosen.
        amountTemp = amoutInput;
        amountLayout.getEditText().setText(amoutInput);
        // Puts the cursor after the filled-in value, e.g. at index 4 for "1000", so further typing
        // appends to it.
        amountLayout.getEditText().setSelection(amoutInput.length());
        amountLayout.getEditText().requestFocus();
    }

    /**
     * Resends only when a validated dto exists from an earlier deposit attempt, under the same
     * location gate as the deposit button. It reuses that dto as built, so form edits made since
     * then are not sent.
     */
    @Override
    public void doRegenerateOTP() {
        if (dto != null) {
            if (PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    DialogUtil.showLoadingDialog(requireActivity());
                    makeOTPRequest();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }

            } else {
                initiateLocation(true);
            }
        }

    }

    /**
     * Needs the fragment attached, since requireActivity() throws otherwise; the task runs on the
     * shared default executor, off the UI thread.
     */
    private void makeOTPRequest() {
        DialogUtil.showLoadingDialog(requireActivity());
        ThreadUtils.getDefaultExecutorService().submit(new GenerateOTPTask(dto));
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {

    }

    /**
     * The OTP-error flag is checked first, so if both flags were set only that one would be reset
     * by this click.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
        if (isOTPNotGeneratedError) {
            isOTPNotGeneratedError = false;
        } else if (isTransComplete) {
            isTransComplete = false;
        }


    }


    /**
     * Assumes dto is non-null, which holds when this is reached through the OTP dialog opened
     * after doDepositWork. The amount is taken from dto.reference2, the validated amount string,
     * and the type is fixed to CASHIN before TransactionTask is submitted.
     */
    @Override
    public void doTrancWork(TransactionDTO resDTO) {
        resDTO.setAmount(dto.getReference2());
        resDTO.setTranType("CASHIN");
        DialogUtil.showLoadingDialog(requireActivity());
        ThreadUtils.getDefaultExecutorService().submit(new TransactionTask(resDTO));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in onCreateView; without it a late OTP event
        // could reach a fragment whose view is gone.
        BusProvider.getInstance().unregister(this);
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Both analytics hooks return null, so this screen supplies no screen or journey name.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }
}
