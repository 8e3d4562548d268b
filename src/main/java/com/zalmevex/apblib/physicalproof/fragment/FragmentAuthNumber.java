/*
 * Screen that takes a customer's mobile number and a fingerprint capture and sends them as an
 * authentication request. The number field toggles the fingerprint container, and a captured PID
 * block triggers makeAuthRequest, which validates the number, records it in CustomerProfile and
 * submits an AuthTask on a single-thread executor. The result comes back on the Otto bus as an
 * AuthEvent. onAuthComplete then opens FragmentCustomerProof, offers the capture again, or shows a
 * FragmentResult error. The bus subscription and the view binding both last only from onCreateView
 * to onDestroyView.
 */
package com.zalmevex.apblib.physicalproof.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.FragAuthNumberBinding;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.physicalproof.data.AuthData;
import com.zalmevex.apblib.physicalproof.data.AuthRequestDto;
import com.zalmevex.apblib.physicalproof.data.AuthResponseDto;
import com.zalmevex.apblib.physicalproof.data.Meta;
import com.zalmevex.apblib.physicalproof.event.AuthEvent;
import com.zalmevex.apblib.physicalproof.response.AuthResponse;
import com.zalmevex.apblib.physicalproof.task.AuthTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import unnamed.CollectionUtils;
import com.squareup.otto.Subscribe;

public final class FragmentAuthNumber extends FragmentAPBBase implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener {
    public static final FragmentAuthNumber.Companion Companion = new FragmentAuthNumber.Companion();
    private FragAuthNumberBinding _binding;
    private FingerprintHandler mFingerprintHandler;
    /**
     * The entered mobile number, set in makeAuthRequest and later passed to FragmentCustomerProof.
     * It stays null until a request has been built.
     */
    private String mCustId;
    // Error codes after which the fingerprint capture is offered again
    private static final List<String> AUA_RETRY_CODE = CollectionUtils.listOf(new String[]{"SBA_4902", "SBA_4903", "SBA_4904", "SBA_4907"});

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Returns _binding, which is only non-null between onCreateView and onDestroyView.
     */
    private final FragAuthNumberBinding getBinding() {
        return this._binding;
    }

    /**
     * Called from onViewCreated. It opens the fingerprint screen right away inside
     * fl_auth_container, so the watcher below only shows or hides capture UI that already exists.
     */
    private final void init() {
        Typeface tondo_bold_tf = Util.getTondoBoldTypeFace(this.getContext());
        Typeface tondo_light_tf = Util.getTondoRegularTypeFace(this.getContext());
        TextView titleView = this.getBinding().tvAuthMobileTitle;
        titleView.setTypeface(tondo_bold_tf);
        titleView.setText(this.getString(R.string.apb_auth_frag_title));
        Util.setInputNumberLayout(this.getBinding().cardAuthNum.ilAuthNumber, tondo_light_tf);
        EditText editText = this.getBinding().cardAuthNum.ilAuthNumber.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fingerprint capture is only shown once a full 10 digit number is entered
                    boolean complete = s != null && s.length() == 10;
                    // The values 0 and 8 are View.VISIBLE and View.GONE. Typing the tenth digit
                    // shows the container, and deleting back to nine digits hides it again.
                    FragmentAuthNumber.this.getBinding().cardAuthNum.flAuthContainer.setVisibility(complete ? 0 : 8);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // Uses the child fragment manager so the fingerprint fragment is nested in this fragment.
        // mFingerprintHandler must exist before onFingerprintResult or onAuthComplete use it.
        this.mFingerprintHandler = new FingerprintHandler(R.id.fl_auth_container, this.getChildFragmentManager(), true);
        this.mFingerprintHandler.openFingerprintScreen(this.getString(R.string.apb_physical_proof_auth_declaration), this.getString(R.string.apb_physical_proof_auth_title_txt), false, this);
    }

    /**
     * Runs two checks in order: a presence and length-10 check, then a mobile-number check. If
     * either one fails, nothing is sent and pidDC goes unused.
     */
    private final void makeAuthRequest(PIDDataClass pidDC) {
        TextInputLayout authNum = this.getBinding().cardAuthNum.ilAuthNumber;
        boolean validInput = Util.isValidInputTextFieldValue(authNum, "Enter Customer Mobile Number", "Enter 10 digit Customer Mobile Number", 10);
        if (validInput) {
            // The first check's error is cleared before the mobile check runs, so only that
            // check's message can remain.
            authNum.setError("");
            authNum.setErrorEnabled(false);
            boolean validMobile = Util.isValidMobileNumber(authNum, this.getString(R.string.apb_invalid_number));
            if (validMobile) {
                EditText numberField = authNum.getEditText();
                // String.valueOf on a null Editable yields the text "null", so mCustId is never
                // null once this line has run.
                this.mCustId = String.valueOf(numberField != null ? numberField.getText() : null);
                CustomerProfile.sessionId = Util.sessionId();
                CustomerProfile.customerID = this.mCustId;
                // The entered number fills both the customer ID and the later mobile argument. The
                // last argument is the "b_type" preference, or an empty string if it is unset.
                AuthRequestDto authData = new AuthRequestDto(CustomerProfile.customerID, Util.sessionId(), Constants.DEFAULT_VERSION, "RAPP", "SBA", true, this.mCustId, APBSharedPrefrenceUtil.getString("b_type", ""));
                authData.setPidData(pidDC);
                // The loading dialog shown here is dismissed at the start of onAuthComplete.
                DialogUtil.showLoadingDialog(this.getContext());
                // The single-thread executor runs auth tasks one after another, off the main
                // thread.
                ThreadUtils.getSingleThreadedExecutor().submit(new AuthTask(authData));
            }
        }
    }

    @Subscribe
    public final void onAuthComplete(AuthEvent event) {
        DialogUtil.dismissLoadingDialog();
        AuthResponse response = event.getResponse();
        if (response.isSuccessful() && response.getResponseDTO() != null) {
            AuthResponseDto responseDto = response.getResponseDTO();
            AuthData authData = null;
            if (responseDto != null) {
                authData = responseDto.getData();
            }

            boolean statusOk = false;
            if (responseDto != null) {
                Meta metaData = responseDto.getMeta();
                if (metaData != null) {
                    Integer status = metaData.getStatus();
                    if (status != null && status == 0) {
                        statusOk = true;
                    }
                }
            }

            if (statusOk && authData != null) {
                this.openDetailsFragment(authData);
            } else {
                String message = response.getMessageText();
                if (message == null) {
                    message = this.getString(R.string.something_went_wrong);
                }
                this.showErrorResultScreen(message);
            }
        } else if (AUA_RETRY_CODE.contains(response.getErrorCode())) {
            this.mFingerprintHandler.biometricError(response.getMessageText(), this);
        } else {
            String message = response.getMessageText();
            if (message == null) {
                message = this.getString(R.string.something_went_wrong);
            }
            this.showErrorResultScreen(message);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._binding = FragAuthNumberBinding.inflate(inflater, container, false);
        // Registering here and unregistering in onDestroyView means an AuthEvent posted after the
        // view is gone is not delivered to this fragment.
        BusProvider.getInstance().register(this);
        return this.getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onFingerprintResult(PIDDataClass pidData) {
        // Any exception from validation or request building is shown as a generic error on the
        // fingerprint screen rather than escaping the callback.
        try {
            this.makeAuthRequest(pidData);
        } catch (Exception e) {
            this.mFingerprintHandler.showError(this.getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onFingerprintError(String error) {
        this.showErrorResultScreen(error);
    }

    private final void openDetailsFragment(AuthData authData) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, and with a null name it pops every back stack
            // entry. The replace that follows is not added to the back stack, so Back does not
            // return here.
            activity.getSupportFragmentManager().popBackStack(null, 1);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.frag_container, FragmentCustomerProof.Companion.getInstance(authData, this.mCustId)).commit();
        }
    }

    private final void showErrorResultScreen(String error) {
        FragmentResult successFragment = new FragmentResult();
        Bundle dataBundle = new Bundle();
        dataBundle.putInt("whichFragmentToLoad", 1888);
        dataBundle.putInt("code", -1);
        dataBundle.putString("resultError", error);
        successFragment.setArguments(dataBundle);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack(null, 1);
            // Unlike openDetailsFragment, this puts the result screen on the back stack under the
            // name "Result".
            activity.getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, successFragment).commit();
        }
    }

    /**
     * Static access point: getInstance returns a new fragment with no arguments, and
     * getAUA_RETRY_CODE exposes the shared list of retry codes.
     */
    public static final class Companion {
        private Companion() {
        }

        public final List<String> getAUA_RETRY_CODE() {
            return FragmentAuthNumber.AUA_RETRY_CODE;
        }

        public final FragmentAuthNumber getInstance() {
            return new FragmentAuthNumber();
        }
    }
}
