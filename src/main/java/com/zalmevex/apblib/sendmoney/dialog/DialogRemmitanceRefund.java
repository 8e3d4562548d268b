/*
 * Collects an OTP for refunding one remittance transaction and sends a refund request built from
 * that transaction record. The record must be supplied through setItem before the dialog is shown;
 * it is saved and restored under "refundItem" when the dialog is recreated. The refund task runs
 * on a background executor, and its outcome arrives as a RefundEvent on the bus. The handler
 * either keeps the dialog open so the OTP can be entered again, or writes the result onto the
 * record and replaces the screen with FragmentRemmitanceResult.
 */
package com.zalmevex.apblib.sendmoney.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.APBBaseDialogFragment;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.RemmitanceHistoryResponseDTO;
import com.zalmevex.apblib.sendmoney.fragment.FragmentRemmitanceResult;
import com.zalmevex.apblib.sendmoney.task.RefundRemmitanceTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.utilities.feature.refund.dto.RefundRequestDto;
import com.garnerex.utilities.feature.refund.event.RefundEvent;
import com.google.android.material.textfield.TextInputLayout;

import com.squareup.otto.Subscribe;
public class DialogRemmitanceRefund extends APBBaseDialogFragment implements View.OnClickListener {

    private View mView;
    private TextInputLayout otpLayout;
    /**
     * Supplies the ids for the request, then takes the outcome in its isSucess, isTimeout and
     * errMsg fields before being passed whole to the result fragment.
     */
    private RemmitanceHistoryResponseDTO.TxnRecord item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_refund, null);
        // Saved state is read only when no record has been set, so a record given through setItem
        // takes precedence.
        if (item == null && savedInstanceState != null)
            item = savedInstanceState.getParcelable("refundItem");
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Must be registered before a refund is sent so that onRefundComplete receives the
        // RefundEvent; onDestroyView unregisters it.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    private void init() {
        mView.findViewById(R.id.btn_refund_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_refund_verify).setOnClickListener(this);

        otpLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_refund_otp);
        Typeface regular = Util.getTondoRegularTypeFace(getContext());
        Typeface bold = Util.getTondoBoldTypeFace(getContext());
        Util.setInputLayouts(otpLayout, regular);
        ((TextView) mView.findViewById(R.id.tv_dialog_refund_title)).
                setTypeface(bold);
        ((TextView) mView.findViewById(R.id.tv_dialog_refund_text)).
                setTypeface(bold);
        ((TextView) mView.findViewById(R.id.tv_dialog_refund_text)).
                setText(getContext().getString(R.string.refund_1));
    }

    @Override
    public void onClick(View view) {
        // Verify validates the OTP and then sends the refund; Cancel closes the dialog without
        // sending anything.
        if (view.getId() == R.id.btn_refund_verify) {
            doRefundTask();
        } else if (view.getId() == R.id.btn_refund_cancel)
            dismissAllowingStateLoss();
    }

    private void doRefundTask() {
        // The refund is sent only when the field passes the length-6 check; otherwise the dialog
        // stays as it is.
        if (Util.isValidInputTextFieldValue(otpLayout, "enter otp", "enter 6 digit otp", 6))
            makeRefundRequest();

    }

    private void makeRefundRequest() {
        RefundRequestDto refundRequestDto = new RefundRequestDto();
        refundRequestDto.setFeSessionId(Util.sessionId());
        // The language id, channel and version are fixed values and do not come from the record.
        refundRequestDto.setLangId("001");
        refundRequestDto.setChannel("RAPP");
        refundRequestDto.setVer(com.zalmevex.apblib.constants.Constants.DEFAULT_VERSION);
        // 12-digit customer ids carry a 2-digit prefix that is dropped
        if (item.getCustomerId().length() == 12)
            refundRequestDto.setCustomerId(item.getCustomerId().substring(2));
        else
            refundRequestDto.setCustomerId(item.getCustomerId());
        refundRequestDto.setOtp(otpLayout.getEditText().getText().toString());
        // The transaction reference, type and retailer id are copied unchanged from the record.
        refundRequestDto.setVoltTxnRefId(item.getVoltTxnId());
        refundRequestDto.setTxnType(item.getTxnType());
        refundRequestDto.setRetailerId(item.getRetailerId());
        // Shown before the task starts, and dismissed first thing in onRefundComplete on every
        // path.
        DialogUtil.showLoadingDialog(getActivity());
        com.zalmevex.apblib.sendmoney.task.RefundRemmitanceTask remmitanceTask =
                new com.zalmevex.apblib.sendmoney.task.RefundRemmitanceTask(refundRequestDto);
        ThreadUtils.getSingleThreadedExecutor().submit(remmitanceTask);
    }

    @Subscribe
    public void onRefundComplete(RefundEvent refundEvent) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = refundEvent.getResponse();
        Fragment fragment = new FragmentRemmitanceResult();
        Bundle bundle = new Bundle();
        // A code of 0 marks success and clears any earlier error text on the record.
        if (response.getCode() == 0) {
            item.isSucess = true;
            item.errMsg = "";
        } else {
            String errCode = response.getErrorCode();

            // For error codes 2222 and 2223 the OTP field is cleared, the server message is shown
            // as the field error, and the method returns before any navigation. The dialog stays
            // open for another attempt, and the record is left untouched.
            if (errCode != null && (errCode.equalsIgnoreCase("2223")
                    || errCode.equalsIgnoreCase("2222"))) {
                otpLayout.getEditText().setText("");
                otpLayout.getEditText().setSelection(0);
                Util.setInputLayoutError(otpLayout, response.getMessageText());
                return;
            }

            item.isSucess = false;
            // For a timeout the record gets the local timeout string instead of the server
            // message; every other failure keeps the server's text.
            if (response.isVoltRequestTimeOut()) {
                item.isTimeout = true;
                item.errMsg = getString(R.string.refund_remmitance_timeout_msg);
            } else {
                item.errMsg = response.getMessageText();
            }

        }
        bundle.putParcelable("refundObject", item);
        fragment.setArguments(bundle);
        // The whole back stack is popped inclusively, which leaves the result fragment as the only
        // entry, so Back from it returns to the container's base content.
        getActivity().getSupportFragmentManager().
                popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().
                beginTransaction().addToBackStack("Payment Confirmation").
                replace(R.id.frag_container, fragment).commit();
        // dismissAllowingStateLoss avoids an exception if the activity's state has already been
        // saved by the time the event arrives.
        dismissAllowingStateLoss();

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key matches the one onCreateView reads when restoring.
        outState.putParcelable("refundItem", item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Must be called before the dialog is shown; makeRefundRequest and onRefundComplete both
     * dereference the record.
     */
    public void setItem(RemmitanceHistoryResponseDTO.TxnRecord item) {
        this.item = item;
    }
}
