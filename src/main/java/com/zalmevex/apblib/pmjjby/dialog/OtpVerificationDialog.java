/*
 * setValues must run before the OK button is tapped, since the customer number and verification
 * token it stores go into every request. The dialog is registered on the bus in onCreateView and
 * unregistered in onDestroyView, so results arrive only while the view exists. verify checks the
 * code, shows a loading dialog and starts one request; the subscriber for its reply closes the
 * loading dialog and hands the result to the callback.
 */
package com.zalmevex.apblib.pmjjby.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.squareup.otto.Subscribe;
import com.zalmevex.apblib.apy.dto.ApyValidateCustomerRequestDto;
import com.zalmevex.apblib.apy.task.ApyValidateCustomerTask;
import com.zalmevex.apblib.databinding.DialogOtpVerificationBinding;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.pmjjby.dto.SaveConsentRequestDto;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustRequestDto;
import com.zalmevex.apblib.pmjjby.event.SaveConsentEvent;
import com.zalmevex.apblib.pmjjby.event.ValidateCustomerEvent;
import com.zalmevex.apblib.pmjjby.task.SaveConsentTask;
import com.zalmevex.apblib.pmjjby.task.ValidateCustomerTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;

/**
 * Asks for the OTP sent to the customer of an insurance or pension scheme. When the arguments
 * carry the consents shown to the customer ("tnc_consent"), the OTP confirms them
 * (SaveConsentTask); otherwise it checks the customer: for APY the registration
 * (ApyValidateCustomerTask), for PMJJBY the customer's details (ValidateCustomerTask). The caller
 * hears the result through its FromTransDialogCallback.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class OtpVerificationDialog extends DialogFragment {

    /** What the screen that opened the dialog is told. */
    public interface FromTransDialogCallback<T> {
        /**
         * Called by onCustomerValidated with whatever BusEvent arrives; no success check is made
         * before.
         */
        void onApyVerificationSuccess(BusEvent<T> response);

        void onOTPValidationSuccess(BusEvent<T> response);

        /**
         * Called only when the consent reply is successful.
         */
        void onSaveConsentSuccess(SaveConsentEvent event);

        /** The customer's details check came back (PMJJBY). */
        void onVerificationSuccess(ValidateCustomerEvent event);

        /** The agent asked for a new OTP. */
        void doRegenerateOTP();
    }

    // Sets both the digit count isOtp demands and the number shown in its error text.
    static final int OTP_LENGTH = 6;

    private DialogOtpVerificationBinding binding;
    // Raw and possibly null; each use checks for null, so without one the replies are simply not
    // passed on.
    private FromTransDialogCallback callback;
    private String verificationToken;
    private String customerNumber;

    // The values are held only in fields, not in the arguments bundle.
    public void setValues(FromTransDialogCallback<?> callback, String verificationToken, String customerNumber) {
        this.callback = callback;
        this.verificationToken = verificationToken;
        this.customerNumber = customerNumber;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogOtpVerificationBinding.inflate(inflater, container, false);
        // An empty bundle stands in for missing arguments so the getString defaults apply.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        binding.tvDialogHeaderMsg.setText(args.getString("message", ""));
        // Only the OTP field is used; the layout's MPIN field is hidden.
        binding.inputLayoutDialogMpin.setVisibility(View.GONE);
        binding.btnDialogCancel.setOnClickListener(v -> dismiss());
        binding.btnDialogOk.setOnClickListener(v -> verify());
        binding.btnDialogRegenrate.setOnClickListener(v -> {
            if (callback != null) {
                callback.doRegenerateOTP();
            }
        });
        BusProvider.getInstance().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        // Cleared after unregistering, so no subscriber runs with a released view.
        binding = null;
    }

    /** Whether the text is an OTP as sent: six digits. */
    static boolean isOtp(String text) {
        // The whole text must match: "012345" passes, "12345" and "12a456" fail, and null fails
        // before the match.
        return text != null && text.matches("\\d{" + OTP_LENGTH + "}");
    }

    private void verify() {
        String otp = Util.getInputLayoutText(binding.inputLayoutDialogOtp);
        // Clears the last error before checking again, so a corrected code does not keep an old
        // message.
        binding.inputLayoutDialogOtp.setError(null);
        if (!isOtp(otp)) {
            Util.setInputLayoutError(binding.inputLayoutDialogOtp, "Enter the " + OTP_LENGTH + " digit code");
            return;
        }
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String product = args.getString("whichFragmentToLoad", "");
        // Shown before any request starts; the subscribers below dismiss it when the reply
        // arrives.
        DialogUtil.showLoadingDialog(getActivity());
        // With no consents to save and a product other than APY, the PMJJBY customer check runs on
        // the shared executor; an empty product also lands here.
        if (!args.containsKey("tnc_consent") && !"APY".equals(product)) {
            ValidateCustRequestDto request = new ValidateCustRequestDto();
            request.setCustomerId(customerNumber);
            request.setOtp(otp);
            request.setVerificationToken(verificationToken);
            ThreadUtils.getDefaultExecutorService().submit(
                    new ValidateCustomerTask(request, ValidateCustomerTask.REQUEST_VALIDATE_PMJJBY_CUSTOMER));
        } else if (!args.containsKey("tnc_consent")) {
            ApyValidateCustomerRequestDto request = new ApyValidateCustomerRequestDto();
            request.setCustomerId(customerNumber);
            request.setOtp(otp);
            request.setVerificationToken(verificationToken);
            new ApyValidateCustomerTask(request).request();
        } else {
            SaveConsentRequestDto request = new SaveConsentRequestDto();
            request.setCustomerId(customerNumber);
            request.setOtp(otp);
            request.setVerificationToken(verificationToken);
            request.setProductType(product);
            request.setSiConsent(args.getString("si_consent"));
            request.setTncConsent(args.getString("tnc_consent"));
            request.setAadhaarConsent(args.getString("aadhaar_consent"));
            ThreadUtils.getDefaultExecutorService().submit(new SaveConsentTask(request));
        }
    }

    @Subscribe
    public void onCustomerValidated(BusEvent event) {
        DialogUtil.dismissLoadingDialog();
        if (callback != null) {
            callback.onApyVerificationSuccess(event);
        }
        // Allows state loss because the reply can arrive after the host has saved its state, where
        // a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Subscribe
    public void onPmjjbyCustomerValidated(ValidateCustomerEvent event) {
        DialogUtil.dismissLoadingDialog();
        if (callback != null) {
            callback.onVerificationSuccess(event);
        }
        dismissAllowingStateLoss();
    }

    @Subscribe
    public void onConsentSaved(SaveConsentEvent event) {
        DialogUtil.dismissLoadingDialog();
        // A missing response counts as failure.
        if (event.getResponse() != null && event.getResponse().isSuccessful()) {
            if (callback != null) {
                callback.onSaveConsentSuccess(event);
            }
            dismissAllowingStateLoss();
        } else if (binding != null) {
            String text = event.getResponse() == null ? null : event.getResponse().getMessageText();
            // Falls back to fixed text when the reply carries no message.
            Util.setInputLayoutError(binding.inputLayoutDialogOtp, text != null ? text : "Could not verify the code");
        }
    }
}
