/*
 * Collects the customer's mobile number and consent, then requests an OTP and hands the checked
 * customer to the journey's container. onCreateView reads the use case (falling back to "PMJJBY"),
 * wires the Get Code button and registers on the bus. generateOtp checks the input, stores
 * customerNumber and submits GenerateOtpTask on an executor. The bus delivers GenerateOtpEvent to
 * onOtpGenerated, which opens OtpVerificationDialog with the verification token. The dialog calls
 * back one of the success methods, and next passes the resulting Bundle to the parent fragment or
 * the activity.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.response.ApyCustomerValidateResponse;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.pmjjby.dialog.OtpVerificationDialog;
import com.zalmevex.apblib.pmjjby.dto.GenerateOtpDto;
import com.zalmevex.apblib.pmjjby.event.GenerateOtpEvent;
import com.zalmevex.apblib.pmjjby.event.SaveConsentEvent;
import com.zalmevex.apblib.pmjjby.event.ValidateCustomerEvent;
import com.zalmevex.apblib.pmjjby.response.GenerateOTPResponse;
import com.zalmevex.apblib.pmjjby.response.ValidateCustResponse;
import com.zalmevex.apblib.pmjjby.task.GenerateOtpTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;

/**
 * The first step of PMJJBY and APY: the customer's mobile number and consent to share details,
 * then an OTP to that number (GenerateOtpTask) checked in OtpVerificationDialog. The checked
 * customer goes to the container (OtpCallback) as "mobile_no" and "customer_details".
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class FragmentPMJJBYOtpGenVer extends Fragment implements OtpVerificationDialog.FromTransDialogCallback {

    /** What the journey's container does once the customer is checked. */
    public interface OtpCallback {
        /**
         * The Bundle always holds "mobile_no" and "customer_details"; the PMJJBY path also adds
         * "insurance_details".
         */
        void onOtpSuccess(Bundle bundle, String useCase);
    }

    private static final String ARG_USE_CASE = "use_case";

    private View mView;
    private String useCase;
    // Set only after the number and consent checks pass, and read later by the dialog callbacks,
    // so it must be set before the OTP request goes out.
    private String customerNumber;

    // Keeping the use case in the arguments lets it survive when the fragment is recreated.
    public static FragmentPMJJBYOtpGenVer newInstance(String useCase) {
        FragmentPMJJBYOtpGenVer fragment = new FragmentPMJJBYOtpGenVer();
        Bundle args = new Bundle();
        args.putString(ARG_USE_CASE, useCase);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_pmjjby_otp_gen_ver, container, false);
        // Missing arguments or a missing key both give "PMJJBY".
        useCase = getArguments() != null ? getArguments().getString(ARG_USE_CASE, "PMJJBY") : "PMJJBY";
        mView.findViewById(R.id.tvGetCode).setOnClickListener(v -> generateOtp());
        // Registration here is paired with unregister in onDestroyView, so bus events only reach
        // this fragment while its view exists.
        BusProvider.getInstance().register(this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /** Whether the number is an Indian mobile number: ten digits, the first 6 to 9. */
    static boolean isMobileNumber(String number) {
        // "9876543210" passes; "5876543210" fails on the first digit; "98765 43210" and a 9-digit
        // number fail the pattern; null gives false.
        return number != null && number.matches("[6-9]\\d{9}");
    }

    private void generateOtp() {
        TextInputLayout mobileLayout = mView.findViewById(R.id.il_customer_mobile_no);
        // Clears any earlier error so a now-valid number shows no stale message.
        mobileLayout.setError(null);
        String number = Util.getInputLayoutText(mobileLayout);
        if (!isMobileNumber(number)) {
            Util.setInputLayoutError(mobileLayout, "Enter the customer's 10 digit mobile number");
            return;
        }
        if (!((CheckBox) mView.findViewById(R.id.cbShareDetails)).isChecked()) {
            Util.showToastS(getContext(), "Take the customer's consent first");
            return;
        }
        // A number entered again after regenerating replaces the earlier one.
        customerNumber = number;
        GenerateOtpDto dto = new GenerateOtpDto();
        dto.setCustomerId(number);
        dto.setChannelId("RAPP");
        dto.setFeSessionId(Util.sessionId());
        dto.setLanguageId("001");
        // The request type carries the use case, so the server knows which scheme the OTP is for.
        dto.setRequestType(useCase);
        dto.setVer(Constants.DEFAULT_VERSION);
        // onOtpGenerated dismisses this dialog once the result event arrives.
        DialogUtil.showLoadingDialog(getActivity());
        // Runs the request off the main thread; "APY" picks the APY request and any other use case
        // picks the PMJJBY request.
        ThreadUtils.getDefaultExecutorService().submit(new GenerateOtpTask(dto,
                "APY".equals(useCase) ? GenerateOtpTask.REQUEST_GENERATE_APY_OTP : GenerateOtpTask.REQUEST_GENERATE_PMJJBY_OTP));
    }

    @Subscribe
    public void onOtpGenerated(GenerateOtpEvent event) {
        // Dismissed before the activity check so the spinner never stays up, even for a detached
        // fragment.
        DialogUtil.dismissLoadingDialog();
        // A detached fragment has no activity to show a dialog or toast in, so the result is
        // dropped.
        if (getActivity() == null) {
            return;
        }
        GenerateOTPResponse response = event.getResponse();
        // Success needs the DTO, its data and a code of 0; anything else falls to the toast.
        if (response.getResponseDTO() != null && response.getResponseDTO().getData() != null && response.getCode() == 0) {
            OtpVerificationDialog dialog = new OtpVerificationDialog();
            // Passes this fragment as the callback, the token the dialog verifies against, and the
            // stored number.
            dialog.setValues(this, response.getResponseDTO().getData().getVerificationToken(), customerNumber);
            Bundle bundle = new Bundle();
            bundle.putString("whichFragmentToLoad", useCase);
            bundle.putString("message", getString("APY".equals(useCase) ? R.string.message_apy_code : R.string.message_pmjjby_code));
            dialog.setArguments(bundle);
            dialog.show(getActivity().getSupportFragmentManager(), "PMJJBYOTPDialog");
        } else {
            String text = response.getMessageText();
            // A null or empty server message is replaced by the generic error text.
            Util.showToastS(getContext(), text != null && text.length() > 0 ? text : getString(R.string.error_occured));
        }
    }

    private void next(Bundle bundle) {
        // The parent fragment is preferred over the activity; if neither implements OtpCallback,
        // the bundle is dropped without notice.
        OtpCallback callback = getParentFragment() instanceof OtpCallback ? (OtpCallback) getParentFragment()
                : getActivity() instanceof OtpCallback ? (OtpCallback) getActivity() : null;
        if (callback != null) {
            callback.onOtpSuccess(bundle, useCase);
        }
    }

    @Override
    public void onApyVerificationSuccess(BusEvent response) {
        // The cast relies on the dialog delivering an ApyCustomerValidateResponse on the APY path.
        ApyCustomerValidateResponse validated = (ApyCustomerValidateResponse) response.getResponse();
        if (validated != null && validated.isSuccessful() && validated.getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("mobile_no", customerNumber);
            bundle.putParcelable("customer_details", validated.getData());
            next(bundle);
        } else {
            Util.showToastS(getContext(), validated != null ? validated.getErrorMessage() : getString(R.string.error_occured));
        }
    }

    @Override
    public void onOTPValidationSuccess(BusEvent response) {
        // The customer check of PMJJBY arrives as onVerificationSuccess.
    }

    @Override
    public void onVerificationSuccess(ValidateCustomerEvent event) {
        ValidateCustResponse validated = event.getResponse();
        if (validated != null && validated.isSuccessful() && validated.getResponseDTO() != null
                && validated.getResponseDTO().getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("mobile_no", customerNumber);
            // Customer and insurance details travel as separate Parcelable entries.
            bundle.putParcelable("customer_details", validated.getResponseDTO().getData().getCustomerDetails());
            bundle.putParcelable("insurance_details", validated.getResponseDTO().getData().getInsuranceDetails());
            next(bundle);
        } else {
            String text = validated != null ? validated.getMessageText() : null;
            // Only a null message falls back to the generic text; an empty one is shown as is.
            Util.showToastS(getContext(), text != null ? text : getString(R.string.error_occured));
        }
    }

    @Override
    public void onSaveConsentSuccess(SaveConsentEvent event) {
        // Consents are saved on the summary screens, not on this one.
    }

    @Override
    public void doRegenerateOTP() {
        // Reruns the full number and consent checks on the current field contents, so an edited
        // number is used.
        generateOtp();
    }
}
