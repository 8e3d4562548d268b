/*
 * Shows a chosen beneficiary's details read-only and validates the amount typed in against a
 * minimum, the stored wallet balance and a stored send limit. It then asks for charges through one
 * of two background tasks: an intra-bank charge task or a split-transaction task. Each task
 * reports back as an event on the shared bus. The fragment registers for those events in
 * onCreateView and unregisters in onDestroyView. The event handlers fill the SendMoneyBlock read
 * from the arguments and hand it to the summary fragment. That block is the state every method
 * shares, so init must run before any click or event handler touches it.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnDmtRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;
import com.zalmevex.apblib.sendmoney.event.SendMoneyIntraEvent;
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent;
import com.zalmevex.apblib.sendmoney.response.SendMoneyIntraResponse;
import com.zalmevex.apblib.sendmoney.response.SplitTxnResponse;
import com.zalmevex.apblib.sendmoney.task.SendMoneyIntraTask;
import com.zalmevex.apblib.sendmoney.task.SplitTxnDmtTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;
/**
 * Acts as its own click listener and generic-dialog callback, so the two screen buttons and both
 * buttons of the error dialog all route back into this class.
 */
public class FragmentSendMoneyDetail extends FragmentAPBBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack {

    /**
     * Root view inflated in onCreateView; init does every view lookup through it, so it must be
     * assigned before init runs.
     */
    private View mView;
    /**
     * Kept as a field because doDataCollection reads the amount from it and sets its validation
     * errors long after init.
     */
    private TextInputLayout amountLayout;
    /**
     * Taken from the arguments in init, then given the amount, charges and transaction list before
     * it is passed to the summary fragment.
     */
    private SendMoneyBlock sendMoneyBlock;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is set on the host activity's window, so it keeps the whole activity, not just
        // this view, out of screenshots and non-secure displays.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.frag_send_money_detail, container, false);

        // Paired with the unregister in onDestroyView so that response events reach this fragment
        // only while its view exists; both subscriber methods touch dialogs and the shared block.
        BusProvider.getInstance().register(this);

        // Must come after the inflate above, because every lookup in init goes through mView.
        init();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Method to init. the initial UI
     */
    private void init() {

        Typeface fontBold = Util.getTondoBoldTypeFace(getContext());
        Typeface fontRegular = Util.getTondoRegularTypeFace(getContext());

        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_details_title)).setTypeface(fontBold);
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_details_title)).setText("Cash Remittance - Send Money");
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_details_status)).setTypeface(fontRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_detail_limit)).setTypeface(fontRegular);

        // An empty stored limit hides the limit label. The same key decides whether
        // doDataCollection applies the maximum-amount check.
        if (APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").length() > 0)
            ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_detail_limit)).setText(getString(R.string.availablelimit, APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
        else
            mView.findViewById(R.id.tv_frag_sendmoney_detail_limit).setVisibility(View.GONE);

        // If no arguments were set, getArguments returns null and this line throws a
        // NullPointerException.
        sendMoneyBlock = getArguments().getParcelable("sendMoneyBlock");

        TextInputLayout beneName, beneMobileNo, beneAccNo, beneAmount;

        beneName = mView.findViewById(R.id.input_layout_sendmoney_detail_beneficiary);
        beneMobileNo = mView.findViewById(R.id.input_layout_sendmoney_detail_mobile);
        // The chained assignment also stores the amount layout in the field used later by
        // doDataCollection.
        beneAmount = amountLayout = mView.findViewById(R.id.input_layout_sendmoney_detail_amount);
        beneAccNo = mView.findViewById(R.id.input_layout_sendmoney_detail_accno);

        Util.setInputLayouts(beneName, fontRegular);
        Util.setInputLayouts(beneMobileNo, fontRegular);
        Util.setInputLayouts(beneAmount, fontRegular);
        Util.setInputLayouts(beneAccNo, fontRegular);

        beneName.getEditText().setText(sendMoneyBlock.mFav.getBeneName());
        beneMobileNo.getEditText().setText(sendMoneyBlock.mFav.getBeneMobileNumber());
        beneAccNo.getEditText().setText(sendMoneyBlock.mFav.getBeneAccount());

        // A null key listener blocks keyboard editing of these three fields, which leaves the
        // amount as the only field the user can type in.
        beneName.getEditText().setKeyListener(null);
        beneMobileNo.getEditText().setKeyListener(null);
        beneAccNo.getEditText().setKeyListener(null);

        ((Button) mView.findViewById(R.id.btn_sendmoney_detail_send)).setTypeface(fontBold);
        ((Button) mView.findViewById(R.id.btn_sendmoney_detail_select_other)).setTypeface(fontBold);

        mView.findViewById(R.id.btn_sendmoney_detail_send).setOnClickListener(this);
        mView.findViewById(R.id.btn_sendmoney_detail_select_other).setOnClickListener(this);

        // A transfer type of "NEFT" (case-insensitive) shows the status label. The same impsStatus
        // value is sent as the transaction type in doSplitTxn.
        if (sendMoneyBlock.impsStatus.equalsIgnoreCase("NEFT"))
            mView.findViewById(R.id.tv_frag_sendmoney_details_status).setVisibility(View.VISIBLE);
    }

    // on click listener
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sendmoney_detail_send) {

            // Sending needs both the fine-location permission and location services switched on.
            // Otherwise initiateLocation(true) is called and the amount is not validated at all.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {

                // Both LocationUtil checks must return true for the flow to go on; if either is
                // false, only an alert is shown.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doDataCollection();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }

            } else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.btn_sendmoney_detail_select_other) {
            // go back to previous screen

            getActivity().onBackPressed();
        }
    }

    /**
     * Do data validations and collections and populate the pay models with data
     */
    private void doDataCollection() {

        // An empty or invalid amount field is flagged by the helper with this message, and nothing
        // is sent.
        if (!Util.isValidInputTextFieldValue(amountLayout, "Enter Amount to Send"))
            return;

        String amount = amountLayout.getEditText().getText().toString().trim();

        try {
            // Text that cannot be parsed falls to the catch below. For example, "9.99" parses but
            // fails the minimum check, while "10" passes it.
            float amt = Float.parseFloat(amount);

            // for amount < 10 failure for API
            if (amt < 10.0F) {
                Util.setInputLayoutError(amountLayout, "Entered amount cannot be less than ?10");
                return;
            }

            // A missing balance defaults to "0", so every amount then fails the wallet check
            // unless the channel is ECAF_OR. A non-numeric stored balance throws and ends in the
            // generic error below.
            float wAmount = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));

            // cross check the entered amount with wallet amount
            if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR")) {
                if (wAmount < amt) {
                    Util.setInputLayoutError(amountLayout, "Entered amount exceed your WALLET amount");
                    return;
                }
            }

            // Check for Max amount to be sent, if set
            if (APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").length() > 0) {
                // Only an amount strictly above the limit fails. With a limit of "5000", an amount
                // of 5000 passes and 5000.5 is rejected.
                if (Float.parseFloat(APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "0")) < amt) {
                    Util.setInputLayoutError(amountLayout, "Entered amount cannot be more than available limit");
                    return;
                }
            }

        } catch (NumberFormatException fe) {
            Util.setInputLayoutError(amountLayout, "Something went wrong!!Try Again");
            return;
        }

        // The trimmed text, not the parsed float, is stored and sent on, so input such as "0010"
        // goes out unchanged.
        sendMoneyBlock.amount = amount;
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_send_money_detail_send_clicked);

        // Intra bank transfers fetch their charges directly, others go through the split API
        if (Util.isIntraAPBSendMoney(sendMoneyBlock.mFav.getBeneIfscCode(), sendMoneyBlock.mFav.getBeneBankName())) {
            fetchIntraCharges(amount);
        } else
            doSplitTxn(amount);
    }

    /**
     * Requests the split of the amount into transactions
     */
    private void doSplitTxn(String amount) {
        // Channel, language and operation mode are fixed values; the customer and transaction type
        // come from the shared block.
        SplitTxnDmtRequestDTO splitTxnRequest = new SplitTxnDmtRequestDTO();
        splitTxnRequest.setChannel("RAPP");
        splitTxnRequest.setFeSessionId(Util.sessionId());
        splitTxnRequest.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        splitTxnRequest.setLangId("001");
        splitTxnRequest.setCustomerId(sendMoneyBlock.customerID);
        splitTxnRequest.setTxnType(sendMoneyBlock.impsStatus);
        splitTxnRequest.setTotalTxnAmount(amount);
        splitTxnRequest.setOpMode("C2A");

        boolean isKycCustomer = APBSharedPrefrenceUtil.getBoolean("isKycCustomer", false);
        // The IFSC is sent empty by default and filled with the beneficiary's code only when the
        // stored KYC flag is true.
        splitTxnRequest.setIfsc("");
        if (isKycCustomer)
            splitTxnRequest.setIfsc(sendMoneyBlock.mFav.getBeneIfscCode());

        // The loading dialog opened here is closed first thing in onSplitTxnResponse.
        DialogUtil.showLoadingDialog(getContext());
        // The task runs on the shared executor and its result comes back as a SplitTxnEvent on the
        // bus, not as a return value.
        ThreadUtils.getDefaultExecutorService().submit(new SplitTxnDmtTask(splitTxnRequest));
    }

    /**
     * Fetches the charges for an intra bank Send Money
     */
    private void fetchIntraCharges(String amount) {
        // The beneficiary account goes in reference1 and the customer id in reference2, with an
        // empty mPin and fixed type values.
        SendMoneyIntraRequestDTO sendMoneyIntraRequestDTO = new SendMoneyIntraRequestDTO();
        sendMoneyIntraRequestDTO.setVersion(Constants.DEFAULT_VERSION);
        sendMoneyIntraRequestDTO.setAmount(amount);
        sendMoneyIntraRequestDTO.setFeSessionId(Util.getFeSessionId());
        sendMoneyIntraRequestDTO.setChannel("RAPP");
        sendMoneyIntraRequestDTO.setReference1(sendMoneyBlock.mFav.getBeneAccount());
        sendMoneyIntraRequestDTO.setmPin("");
        sendMoneyIntraRequestDTO.setPartnerId("RETAPP");
        sendMoneyIntraRequestDTO.setReference2(sendMoneyBlock.customerID);
        sendMoneyIntraRequestDTO.setType("PROFILE");
        sendMoneyIntraRequestDTO.setTranType("SENDMONEY");

        DialogUtil.showLoadingDialog(getContext());
        // The result arrives as a SendMoneyIntraEvent, which onFetchChargesIntraResponse handles
        // after closing this loading dialog.
        ThreadUtils.getDefaultExecutorService().submit(new SendMoneyIntraTask(sendMoneyIntraRequestDTO));
    }

    /**
     * Method to open fragment for transaction summary
     */
    private void openSummaryFragment() {
        // The updated block is stored under the same "sendMoneyBlock" key that init reads its own
        // arguments from.
        Bundle sendMoneyBlockBundle = new Bundle();
        sendMoneyBlockBundle.putParcelable("sendMoneyBlock", sendMoneyBlock);
        Fragment frag = new FragmentSendMoneySummary();
        frag.setArguments(sendMoneyBlockBundle);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Adding to the back stack lets back navigation pop the summary and return to this screen.
        transaction.addToBackStack("Cas.h Remittance");

        transaction.replace(R.id.frag_container, frag);
        transaction.commit();
    }

    @Subscribe
    public void onSplitTxnResponse(SplitTxnEvent splitTxnEvent) {

        // The dialog is closed before the code is checked, so every outcome below, success or
        // error, clears it.
        DialogUtil.dismissLoadingDialog();

        SplitTxnResponse splitTxnResponse = splitTxnEvent.getResponse();
        // A code of 0 counts as success. A non-zero code or a null DTO leads to the retryable
        // error dialog with the server's message.
        if (splitTxnResponse.getCode() == 0) {
            SplitTxnResponseDTO responseDTO = splitTxnResponse.getResponseDTO();

            if (responseDTO != null) {

                sendMoneyBlock.txnGrpId = responseDTO.getTxnGrpId();
                sendMoneyBlock.noOfTxnFire = responseDTO.getNoOfTxntoFire();
                sendMoneyBlock.totalTxnCharge = responseDTO.getTotalTxnCharge();

                // The child transaction list from the split response becomes the list the summary
                // works from.
                sendMoneyBlock.txns = responseDTO.getChildTxns().getTxns();

                openSummaryFragment();
            } else {
                showErrorDialog(splitTxnResponse.getMessageText());
            }
        } else {
            showErrorDialog(splitTxnResponse.getMessageText());
        }
    }

    @Subscribe
    public void onFetchChargesIntraResponse(SendMoneyIntraEvent event) {
        DialogUtil.dismissLoadingDialog();

        SendMoneyIntraResponse response = event.getResponse();
        SendMoneyIntraResponseDTO responseDTO;

        // On success a single-transaction list is built, so the summary receives the same shape of
        // data as the split path. For example, an amount of "500" gives one Txns entry with amount
        // "500", the returned charge and the returned tran id.
        if (response.isSuccessful()) {
            responseDTO = response.getResponseDTO();

            APBSharedPrefrenceUtil.putToken(responseDTO.getToken());

            SplitTxnResponseDTO splitTxnResponse = new SplitTxnResponseDTO();
            SplitTxnResponseDTO.ChildTxns subTxn = new SplitTxnResponseDTO.ChildTxns();
            ArrayList<SplitTxnResponseDTO.Txns> txnsList = new ArrayList<>();

            SplitTxnResponseDTO.Txns txn = new SplitTxnResponseDTO.Txns();
            txn.setTxnAmount(sendMoneyBlock.amount);
            txn.setTxnCharge(responseDTO.getTxnChargeDetails());
            txn.setTxnID(responseDTO.getTranId());

            txnsList.add(txn);
            subTxn.setTxns(txnsList);
            splitTxnResponse.setChildTxns(subTxn);

            // The one transaction's charge is also the total; txnGrpId and noOfTxnFire are not set
            // on this path.
            sendMoneyBlock.totalTxnCharge = responseDTO.getTxnChargeDetails();
            sendMoneyBlock.txns = txnsList;

            openSummaryFragment();
        } else {
            // Failure here shows a short toast rather than the retry dialog, and falls back to a
            // generic string when no message is returned.
            Util.showToastS(response.getMessageText() != null ? response.getMessageText() : getString(R.string.something_wrong));
        }
    }

    /**
     * A null or empty message is replaced with generic text. The first button only dismisses the
     * dialog, and the second ("Retry") goes through onSecondButtonClick.
     */
    private void showErrorDialog(String message) {

        DialogGeneric dialog = new DialogGeneric();
        dialog.config(message != null && message.length() > 0 ? message : "Something went wrong!!", "OK", "Retry", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
        dialog.show(getActivity().getSupportFragmentManager(), "TransOTPGenerate");
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric genericDialog) {
        genericDialog.dismiss();
    }

    @Override
    public void onSecondButtonClick(DialogGeneric genericDialog) {
        // Retry re-reads and re-validates the current amount field and resubmits before the dialog
        // is dismissed.
        doDataCollection();
        genericDialog.dismiss();
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        // No screen or journey name is reported for this fragment; both getters return null.
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }
}
