/*
 * Shows the registration passed in as JSON and embeds the shared payment step as a child fragment.
 * newInstance packs every input into the arguments Bundle; onCreateView reads them back to fill
 * the summary and then calls loadPaymentStep, which hands the same values to APBPaymentFragment
 * and registers this fragment as its InsuranceCallBack. Each payment outcome is relayed to the
 * parent fragment only when the parent implements the matching interface; otherwise the outcome is
 * dropped.
 */
package com.zalmevex.apblib.apy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.callback.ICallBackPaymentHub;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto;
import com.zalmevex.apblib.apy.response.PaymentHubResponse;
import com.zalmevex.apblib.databinding.FragApbApyPaymentBinding;
import com.zalmevex.apblib.pmjjby.InsuranceCallBack;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.pmjjby.fragment.APBPaymentFragment;
import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

/**
 * The last APY step: the registration as filled in (applicant, account, contribution, pension,
 * spouse, nominee and guardian), the customer's consent, and the payment of the first
 * contribution through APBPaymentFragment (fingerprint and mPIN). The container hears the
 * outcome through OnApyPaymentCallback, or its payment hub callback on the payment hub flow.
 */
public class ApyPaymentFragment extends Fragment implements InsuranceCallBack {

    /** What the APY container does with the payment's outcome. */
    public interface OnApyPaymentCallback {
        /**
         * status is 0 on success; on error it is the payment response's code, or 1 when there is
         * no response. paymentRefNo is null whenever the response or its payment data is missing.
         */
        void onApyPaymentResponse(Boolean usePhFlow, VerifyOtpRequestDto.PmjjByPaymentResponceDto.Data paymentRefNo,
                                  String purposeRefnumber, int status, String errorMessage);

        /** The customer asked to read the scheme's terms and conditions. */
        void onTermsConditionClicked();
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that can arrive without a
     * view must check it for null, as isPaymentAllowed does.
     */
    private FragApbApyPaymentBinding binding;

    public static ApyPaymentFragment newInstance(String amount, String mobileNo, String purposeCode,
                                                 String purposeRefNumber, Boolean usePHFlow,
                                                 ApyProfileUpdateRequestDto profile) {
        ApyPaymentFragment fragment = new ApyPaymentFragment();
        Bundle args = new Bundle();
        args.putString("amount", amount);
        args.putString("mobile_no", mobileNo);
        args.putString("purpose_code", purposeCode);
        args.putString("purpose_ref_number", purposeRefNumber);
        // A null flag is stored as false, since a Bundle boolean cannot hold null.
        args.putBoolean("use_ph_flow", usePHFlow != null && usePHFlow);
        // Gson writes a null profile as the text null, which fromJson in onCreateView reads back
        // as null; that is why the view falls back to an empty JsonObject.
        args.putString("profile", new Gson().toJson(profile));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragApbApyPaymentBinding.inflate(inflater, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Read as a generic JsonObject rather than the request class, so the keys looked up below
        // must match the profile's serialized field names.
        JsonObject profile = new Gson().fromJson(args.getString("profile", "{}"), JsonObject.class);
        if (profile == null) {
            profile = new JsonObject();
        }
        binding.tvApplicantName.setText(text(profile, "applicantName"));
        binding.tvCustomerAge.setText(text(profile, "age"));
        binding.tvAccountNo.setText(text(profile, "bankAccountNumber"));
        // The amount argument wins; the profile's amount is used only when the argument is absent
        // or null.
        binding.tvContributionAmount.setText(args.getString("amount", text(profile, "amount")));
        binding.tvContributionFreq.setText(text(profile, "plan"));
        binding.tvPensionAmount.setText(text(profile, "pension"));
        binding.tvCustomerMaritalStatus.setText(text(profile, "maritalStatus"));
        String spouse = text(profile, "spouseName");
        binding.tvSpouseName.setText(spouse);
        binding.tvSpouseLabel.setVisibility(spouse.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvSpouseName.setVisibility(spouse.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvNomineeName.setText(text(profile, "nomineeName"));
        binding.tvNomineeRelation.setText(text(profile, "nomineeRelation"));
        binding.tvNomineeDob.setText(text(profile, "nomineeDob"));
        String guardian = text(profile, "guardianName");
        // The guardian block shows only when a guardian name is present; the guardian's date of
        // birth is filled either way.
        binding.llGuardianContainer.setVisibility(guardian.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvGuardianName.setText(guardian);
        binding.tvGuardianDob.setText(text(profile, "guardianDob"));
        binding.tvError.setVisibility(View.GONE);
        binding.btnSubmit.setVisibility(View.GONE);
        binding.tvTermCondConsent.setOnClickListener(v -> {
            // Opening the terms is left to the parent; without OnApyPaymentCallback the tap does
            // nothing.
            if (getParentFragment() instanceof OnApyPaymentCallback) {
                ((OnApyPaymentCallback) getParentFragment()).onTermsConditionClicked();
            }
        });
        loadPaymentStep(args);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The named field of the filled-in registration, "" when it has none. */
    static String text(JsonObject profile, String name) {
        // A missing key and an explicit JSON null both give an empty string; a number comes back
        // in its text form, so an age of 30 shows as "30".
        JsonElement value = profile.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private void loadPaymentStep(Bundle args) {
        RequestData requestData = new RequestData();
        requestData.setCustMsisdn(args.getString("mobile_no"));
        requestData.setAmount(args.getString("amount"));
        // The retailer is the mobile number kept in shared preferences, or an empty string when
        // none is stored.
        requestData.setRetailer(APBSharedPrefrenceUtil.getString("mobileNo", ""));
        requestData.setPurposeCode(args.getString("purpose_code"));
        requestData.setPurposeRefNumber(args.getString("purpose_ref_number"));
        requestData.setUsePHFlow(args.getBoolean("use_ph_flow"));
        requestData.setPidType(3001);

        APBPaymentFragment fragment = new APBPaymentFragment();
        // The listener is set on the instance, not through the arguments, so outcomes reach this
        // fragment through InsuranceCallBack.
        fragment.setInsuranceListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_data", requestData);
        bundle.putString(APBPaymentFragment.KEY_SOURCE, "APY");
        fragment.setArguments(bundle);
        // replace swaps out whatever payment step the container already holds, so a recreated view
        // gets a fresh one instead of a second one.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frag_auth_container, fragment, APBPaymentFragment.class.getSimpleName())
                .commit();
    }

    /** The payment may start once the customer has consented to the terms. */
    @Override
    public boolean isPaymentAllowed() {
        // False when the view is gone; the error text is updated only while the view exists.
        boolean allowed = binding != null && binding.cbTermCondConsent.isChecked();
        if (binding != null) {
            binding.tvError.setText(allowed ? "" : "Take the customer's consent to the terms first");
            binding.tvError.setVisibility(allowed ? View.GONE : View.VISIBLE);
        }
        return allowed;
    }

    @Override
    public void onPaymentSuccess(APBPaymentResponse response) {
        report(response, 0);
    }

    @Override
    public void onPaymentError(APBPaymentResponse response) {
        // Without a response the status falls back to 1, which still differs from the success
        // status 0.
        report(response, response != null ? response.getCode() : 1);
    }

    /** The payment hub's answers (usePHFlow) go to the container, as the others do. */
    @Override
    public void onPaymentHubSuccess(RequestData requestData, PaymentHubResponse response) {
        // Payment hub outcomes go up unchanged, and only to a parent implementing
        // ICallBackPaymentHub.
        if (getParentFragment() instanceof ICallBackPaymentHub) {
            ((ICallBackPaymentHub) getParentFragment()).onPaymentHubSuccess(requestData, response);
        }
    }

    @Override
    public void onPaymentHubFailed(RequestData requestData, PaymentHubResponse response) {
        if (getParentFragment() instanceof ICallBackPaymentHub) {
            ((ICallBackPaymentHub) getParentFragment()).onPaymentHubFailed(requestData, response);
        }
    }

    private void report(APBPaymentResponse response, int status) {
        // The flow flag and purpose reference are read back from the arguments, not from the
        // response; the message is null when there is no response.
        OnApyPaymentCallback callback = getParentFragment() instanceof OnApyPaymentCallback
                ? (OnApyPaymentCallback) getParentFragment() : null;
        if (callback == null) {
            return;
        }
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        callback.onApyPaymentResponse(args.getBoolean("use_ph_flow"), response != null && response.pmjjByPaymentResponceDto() != null
                        ? response.pmjjByPaymentResponceDto().getData() : null, args.getString("purpose_ref_number"),
                status, response != null ? response.getMessageText() : null);
    }
}
