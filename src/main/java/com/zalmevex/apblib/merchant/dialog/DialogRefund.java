/*
 * Collects a six-digit OTP to confirm refunding one pending transaction, sends the request on a
 * background executor, and handles the result that arrives through the Otto event bus. setItem
 * must be called before verify is pressed, because the request and the result both read and write
 * that record. Verify validates the OTP, builds a RefundRequestDto and submits RefundTask.
 * onRefundComplete then either keeps the dialog open for an OTP retry or records the outcome on
 * the item and replaces the screen with FragmentUtilityResult.
 */
package com.zalmevex.apblib.merchant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.APBBaseDialogFragment;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.fragment.FragmentUtilityResult;
import com.garnerex.utilities.feature.refund.dto.PendingListResponseDto;
import com.garnerex.utilities.feature.refund.dto.RefundRequestDto;
import com.garnerex.utilities.feature.refund.event.RefundEvent;
import com.garnerex.utilities.feature.refund.task.RefundTask;
import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;
public class DialogRefund extends APBBaseDialogFragment implements View.OnClickListener {

    /**
     * The same object passed to setItem is filled with the outcome and handed on to the result
     * screen.
     */
    private PendingListResponseDto.TxnRecord item;
    private View mView;
    private TextInputLayout otpLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_refund, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Lets onRefundComplete receive RefundEvent; unregistering in onDestroyView stops delivery
        // to this dialog once its view is gone.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    private void init() {
        mView.findViewById(R.id.btn_refund_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_refund_verify).setOnClickListener(this);
        otpLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_refund_otp);
        Util.setInputLayouts(otpLayout, Util.getTondoRegularTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_dialog_refund_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_dialog_refund_text)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_dialog_refund_text)).setText(getContext().getString(R.string.refund_1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_refund_verify) {
            doRefundTask();
        } else if (v.getId() == R.id.btn_refund_cancel) {
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state.
            dismissAllowingStateLoss();
        }
    }

    private void doRefundTask() {
        // Util decides validity from the two messages and the length 6; on failure nothing is
        // sent.
        if (!Util.isValidInputTextFieldValue(otpLayout, "enter otp", "enter 6 digit otp", 6)) {
            return;
        } else {
            makeRefundRequest();
        }
    }

    private void makeRefundRequest() {
        RefundRequestDto dto = new RefundRequestDto();
        dto.setFeSessionId(Util.sessionId());
        // Language, channel and partner values are fixed; only the session, the OTP and the item's
        // fields vary between requests.
        dto.setLangId("001");
        dto.setChannel("RAPP");
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setCustomerId(item.getCustomerId());
        dto.setPartnerId("RETAPP");
        dto.setVerificationToken(item.verificationToken);
        dto.setOtp(otpLayout.getEditText().getText().toString());
        dto.setVoltTxnId(item.getVoltTxnId());
        dto.setAmount(item.getTxnAmount());
        dto.setTxnType(item.getTxnType());
        DialogUtil.showLoadingDialog(getActivity());
        // submit only queues the task; the result comes back as a RefundEvent on the bus, and the
        // loading dialog stays up until then.
        ThreadUtils.getSingleThreadedExecutor().submit(new RefundTask(dto));
    }

    @Subscribe
    public void onRefundComplete(RefundEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        Bundle bundle = new Bundle();
        String errCode;
        // Code 0 counts as success, and errMsg is cleared so the result screen shows no error.
        if (response.getCode() == 0) {
            item.isSucess = true;
            item.errMsg = "";
        } else {
            errCode = response.getErrorCode();
            // For error codes 2223 and 2222 the dialog stays open: the OTP is cleared, the server
            // message is shown on the field and no navigation happens, so the user can retry. A
            // null errCode falls to the general failure branch.
            if (errCode != null && (errCode.equalsIgnoreCase("2223") || errCode.equalsIgnoreCase("2222"))) {
                otpLayout.getEditText().setText("");
                otpLayout.getEditText().setSelection(0);
                Util.setInputLayoutError(otpLayout, response.getMessageText());
                return;
            } else {
                item.isSucess = false;
                // A timeout sets isTimeout and uses a local message instead of the server text;
                // otherwise isTimeout keeps the value the item already had.
                if (response.isVoltRequestTimeOut()) {
                    item.isTimeout = true;
                    item.errMsg = getString(R.string.refund_timeout_msg);
                } else {
                    item.errMsg = response.getMessageText();
                }
            }
        }
        // The result screen reads the updated item under the key refundObject.
        bundle.putParcelable("refundObject", item);
        Fragment fragment = new FragmentUtilityResult();
        fragment.setArguments(bundle);
        // Flag 1 is POP_BACK_STACK_INCLUSIVE; with a null name it pops every back-stack entry
        // before the result screen is added.
        getActivity().getSupportFragmentManager().popBackStack(null, 1);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Payment Confirmation").replace(R.id.frag_container, fragment).commit();
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Stores the reference without copying, so the caller sees the outcome fields set in
     * onRefundComplete.
     */
    public void setItem(PendingListResponseDto.TxnRecord item) {
        this.item = item;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
