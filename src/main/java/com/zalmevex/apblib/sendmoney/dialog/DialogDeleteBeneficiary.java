/*
 * Runs a two-step, OTP-confirmed deletion of a saved beneficiary passed in through the arguments
 * bundle. Pressing yes builds an OTP request and submits SendOtpTask on the shared executor; the
 * result comes back as a SendOtpEvent on the Otto bus and, on success, swaps the confirmation
 * buttons for an OTP field. Verify checks the six-digit OTP and submits DeleteBeniTask, whose
 * DeleteBeniEvent either reports the list position to the listener and closes, or shows an error
 * under the field. The bus registration spans onCreateView to onDestroyView, and a loading dialog
 * stays up from each submit until its event arrives.
 */
package com.zalmevex.apblib.sendmoney.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.DeleteBeniRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOtpResponseDTO;
import com.zalmevex.apblib.sendmoney.event.DeleteBeniEvent;
import com.zalmevex.apblib.sendmoney.event.SendOtpEvent;
import com.zalmevex.apblib.sendmoney.response.SendOtpResponse;
import com.zalmevex.apblib.sendmoney.task.DeleteBeniTask;
import com.zalmevex.apblib.sendmoney.task.SendOtpTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import com.squareup.otto.Subscribe;
public class DialogDeleteBeneficiary extends DialogFragment implements View.OnClickListener {

    private View mView;

    private TextInputLayout otpLayout;
    private String customerID;
    /**
     * Kept as a field so regenerate can resubmit the same request with a fresh session id.
     */
    private SendOtpRequestDTO mOtpDto;
    private FetchBeneResponseDTO.BeneData mFav;
    /**
     * Passed back unchanged to the listener so the caller knows which row to remove.
     */
    private int position;

    /**
     * Read without a null check in onBeneDeletedResponse, so setListener must be called before a
     * delete can succeed.
     */
    private OnDeleteCompleteListener mListener;


    private void init() {
        Typeface bold = Util.getTondoBoldTypeFace(getContext());
        Typeface regular = Util.getTondoRegularTypeFace(getContext());

        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_title)).setTypeface(bold);
        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_acc_no)).setTypeface(regular);
        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_bankname)).setTypeface(regular);
        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_name)).setTypeface(regular);
        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_text)).setTypeface(regular);
        ((Button) mView.findViewById(R.id.btn_dialog_delete_bene_cancel)).setTypeface(bold);
        ((Button) mView.findViewById(R.id.btn_dialog_delete_bene_cancel_otp)).setTypeface(bold);
        ((TextView) mView.findViewById(R.id.btn_dialog_delete_bene_regenrate)).setTypeface(bold);
        ((Button) mView.findViewById(R.id.btn_dialog_delete_bene_verify)).setTypeface(bold);
        ((Button) mView.findViewById(R.id.btn_dialog_delete_bene_yes)).setTypeface(bold);

        // All five buttons route to onClick, which switches on the view id.
        mView.findViewById(R.id.btn_dialog_delete_bene_yes).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_delete_bene_verify).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_delete_bene_cancel_otp).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_delete_bene_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_delete_bene_regenrate).setOnClickListener(this);

        otpLayout = mView.findViewById(R.id.input_layout_dialog_delete_bene_otp);
        Util.setInputLayouts(otpLayout, regular);

        Bundle b = getArguments();
        // getArguments must be non-null; the bundle supplies the beneficiary, the customer id
        // (defaulting to empty) and the list position.
        mFav = b.getParcelable("sendMoneyFavDelete");
        customerID = b.getString("sendMoneyCustomerID", "");
        position = b.getInt("sendMoneyFavDeletePosition");

        if (mFav == null) {
            Toast.makeText(getContext(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
            // Dismissing here ends the flow, because both the OTP and delete requests read mFav.
            this.dismiss();
        } else {
            ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_name)).setText(mFav.getBeneName());
            ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_bankname)).setText(mFav.getBeneBankName());
            ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_acc_no)).setText(getString(R.string.delete_bene_account_number, mFav.getBeneAccount()));
        }
    }

    /**
     * Builds an OTP request for the DELBENE purpose, taking the bank name and account number from
     * the beneficiary and leaving the name, shop, transaction and amount fields blank.
     */
    private void generateOTPForDeleteBene() {
        mOtpDto = new SendOtpRequestDTO();
        mOtpDto.setVer(Constants.DEFAULT_VERSION);
        mOtpDto.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        mOtpDto.setLanguageId("001");
        mOtpDto.setChannel("RAPP");
        mOtpDto.setCustomerId(customerID);
        mOtpDto.setOtpReqFor("DELBENE");
        mOtpDto.setFName("");
        mOtpDto.setLName("");
        mOtpDto.setBankName(mFav.getBeneBankName());
        mOtpDto.setAccountNo(mFav.getBeneAccount());
        mOtpDto.setShopName("");
        mOtpDto.setTxnId("");
        mOtpDto.setAmount("");

        makeOTPRequest();
    }

    /**
     * Hides the OTP field first, so the confirmation buttons show until the OTP response decides
     * the layout, and sets a new session id on every call, including regenerate.
     */
    private void makeOTPRequest() {
        setOtpCaptureLayout(false);
        mOtpDto.setFeSessionId(Util.sessionId());
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(mOtpDto));
    }

    /**
     * True shows the OTP field and its buttons and hides the confirmation buttons; false does the
     * reverse. Either way, the entered OTP is cleared.
     */
    private void setOtpCaptureLayout(boolean flag) {
        mView.findViewById(R.id.rr_dialog_delete_bene_otp).setVisibility(flag ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.ll_dialog_delete_bene_btns).setVisibility(!flag ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.ll_dialog_delete_bene_otp_btns).setVisibility(flag ? View.VISIBLE : View.GONE);

        otpLayout.getEditText().setText("");
        otpLayout.getEditText().setSelection(0);
    }

    private void doDeleteBene() {
        // Stops without a request when the field fails the six-character check, with the two
        // messages passed for the empty and wrong-length cases.
        if (!Util.isValidInputTextFieldValue(otpLayout,
                "Enter OTP", "Enter 6 digit OTP", 6))
            return;

        DeleteBeniRequestDTO deleteBeniReq = new DeleteBeniRequestDTO();
        deleteBeniReq.setFeSessionId(Util.sessionId());
        deleteBeniReq.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        deleteBeniReq.setLanguageId("001");
        deleteBeniReq.setChannel("RAPP");
        deleteBeniReq.setCustomerId(customerID);
        deleteBeniReq.setFavoriteId(mFav.getBeneId());
        deleteBeniReq.setOtp(otpLayout.getEditText().getText().toString());
        deleteBeniReq.setVer("2");
        deleteBeniReq.setBeneToken(mFav.getBeneToken());

        // The loading dialog is dismissed in onBeneDeletedResponse whatever the result code.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new DeleteBeniTask(deleteBeniReq));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_delete_bene, null);
        // The no-title feature has to be requested before the dialog's content is set, which
        // happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches are ignored, so the cancel buttons or a successful delete
        // are the only ways to close.
        setCancelable(false);
        // Registering before init means no request can be submitted before the @Subscribe handlers
        // can receive its event.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onBeneDeletedResponse(DeleteBeniEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        // Code 0 is success: the listener gets the stored position and the dialog closes; any
        // other code keeps it open with an error under the OTP field.
        if (response.getCode() == 0) {
            mListener.onDeleteSuccess(position);
            this.dismiss();
        } else {
            // Error code 4444 gets a fixed wrong-OTP message; other errors show the server's
            // message text.
            if (response.getErrorCode().equalsIgnoreCase("4444")) {
                Util.setInputLayoutError(otpLayout, "Enter correct OTP");
            } else {
                Util.setInputLayoutError(otpLayout, response.getMessageText());
            }
        }
    }

    @Subscribe
    public void onOtpReceived(SendOtpEvent event) {
        DialogUtil.dismissLoadingDialog();
        SendOtpResponse response = event.getResponse();
        // The OTP field appears only when the code is 0 and a response DTO is present; otherwise a
        // toast shows the message and the confirmation buttons return.
        if (response.getCode() == 0) {
            SendOtpResponseDTO dto = response.getResponseDTO();
            if (dto != null) {
                Toast.makeText(getContext(), dto.getMessageText(), Toast.LENGTH_SHORT).show();
                setOtpCaptureLayout(true);
            } else {
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
                setOtpCaptureLayout(false);
            }
        } else {
            Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            setOtpCaptureLayout(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_delete_bene_yes) {
            generateOTPForDeleteBene();
        } else if (v.getId() == R.id.btn_dialog_delete_bene_cancel || v.getId() == R.id.btn_dialog_delete_bene_cancel_otp) {
            this.dismiss();
        } else if (v.getId() == R.id.btn_dialog_delete_bene_verify) {
            doDeleteBene();
        } else if (v.getId() == R.id.btn_dialog_delete_bene_regenrate) {
            // Regenerate resends the stored mOtpDto rather than building a new one.
            makeOTPRequest();
        }
    }

    public interface OnDeleteCompleteListener {
        void onDeleteSuccess(int position);
    }

    public void setListener(OnDeleteCompleteListener listener) {
        mListener = listener;
    }
}
