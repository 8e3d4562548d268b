/*
 * Collects an mPIN to approve onboarding and submits it only after location permission, location
 * service and two coordinate checks pass. The request runs as a ValidateMpinTask on a shared
 * executor. Its result comes back as a ValidateMpinEvent on the Otto bus, which the dialog joins
 * in onCreateView and leaves in onDestroyView. onMpinVerified then reports to the
 * MpinValidationListener given through setListener. The arguments must hold customerNumber and
 * aadhaarBlock.
 */
package com.zalmevex.apblib.onboarding.dialog;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.ValidateMpinRequestDto;
import com.zalmevex.apblib.onboarding.event.ValidateMpinEvent;
import com.zalmevex.apblib.onboarding.response.ValidateMpinResponse;
import com.zalmevex.apblib.onboarding.task.ValidateMpinTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import com.squareup.otto.Subscribe;
public class DialogOnBoardMpin extends DialogFragment implements View.OnClickListener {
    private static final String TAG = DialogOnBoardMpin.class.getSimpleName();
    private TextInputLayout mpinLayout;
    private String customerId;
    private View mView;
    /**
     * Called without a null check in onMpinVerified, so setListener has to run before any result
     * arrives.
     */
    private MpinValidationListener mpinListener;
    private AadhaarBlock aadhaarBlock;

    private void doAuthentication() {

        if (!Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter correct length mPIN", 4))
            return;


        ValidateMpinRequestDto requestDto = new ValidateMpinRequestDto();
        requestDto.setCustType(aadhaarBlock.custType);
        requestDto.setAuthType("MPIN");
        requestDto.setAuthValue(mpinLayout.getEditText().getText().toString().trim());
        requestDto.setUserSegment("SCM");
        requestDto.setCustomerId(customerId);
        requestDto.setFeSessionId(CustomerProfile.sessionId);
        requestDto.setVer(Constants.DEFAULT_VERSION);

        // The loading dialog is closed only in onMpinVerified, once the bus delivers a result.
        DialogUtil.showLoadingDialog(getActivity());
        // The task runs off the UI thread and returns nothing here; its outcome reaches this
        // dialog only through the bus event.
        ThreadUtils.getDefaultExecutorService().submit(new ValidateMpinTask(requestDto));

    }

    private void init() {

        Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());

        Bundle bundle = getArguments();
        // getArguments must not be null and aadhaarBlock must be present, since custType is read
        // from it below and in doAuthentication.
        customerId = bundle.getString("customerNumber");
        aadhaarBlock = bundle.getParcelable("aadhaarBlock");

        mpinLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_onboardmpin);
        Util.setInputLayouts(mpinLayout, tondoRegular);

        // Picks the message text by customer type: one string when isCustTypeSBA is true, another
        // otherwise.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            TextView textViewMsg = (TextView) mView.findViewById(R.id.text_view_message);
            textViewMsg.setText(R.string.thank_you_You_will_be_re);
        } else {
            TextView textViewMsg = (TextView) mView.findViewById(R.id.text_view_message);
            textViewMsg.setText(R.string.wallet_retailer_concent);
        }

        Button button = (Button) mView.findViewById(R.id.btn_dialog_onboardmpin_submit);
        button.setTypeface(tondoRegular);
        button.setOnClickListener(this);

        button = (Button) mView.findViewById(R.id.btn_dialog_onboard_mpin_cancel);
        button.setTypeface(tondoRegular);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_onboardmpin_submit) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    && Util.isLocationEnabled(getActivity())) {
                // Authentication goes ahead only when both LocationUtil checks return true;
                // otherwise an alert is shown and the dialog stays open.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doAuthentication();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                // Location permission or service missing: hand back to the target fragment
                Fragment targetFragment = getTargetFragment();
                // The target fragment gets result code 101 with the activity's intent, and the
                // dialog stays open. A target fragment must have been set, as it is not
                // null-checked.
                targetFragment.onActivityResult(getTargetRequestCode(), 101, getActivity().getIntent());
            }
        } else if (v.getId() == R.id.btn_dialog_onboard_mpin_cancel) {
            this.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_onboard_mpin, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Only the cancel button or a result handled in onMpinVerified closes the dialog.
        setCancelable(false);

        // Registering here and unregistering in onDestroyView ties the subscription to the view's
        // lifetime, so results arriving after the view is gone are not delivered.
        BusProvider.getInstance().register(this);

        init();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Handles three outcomes. Success notifies the listener, then dismisses. An mPIN error or
     * timeout clears the field and shows the message so the user can retry. Any other failure
     * dismisses first, then passes the message to the listener.
     */
    @Subscribe
    public void onMpinVerified(ValidateMpinEvent mpinEvent) {
        DialogUtil.dismissLoadingDialog();
        ValidateMpinResponse response = mpinEvent.getResponse();
        if (response.isSuccessful()) {
            mpinListener.onMpinValidateSuccess();
            dismiss();
        } else if (response.isMpinError() || response.isRequestTimeOut()) {
            mpinLayout.getEditText().setText("");
            Util.setInputLayoutError(mpinLayout, response.getMessageText());
        } else {
            dismiss();
            mpinListener.onMpinValidateFailure(response.getMessageText());
        }
    }


    public void setListener(MpinValidationListener listener) {
        mpinListener = listener;
    }

    public interface MpinValidationListener {
        void onMpinValidateSuccess();

        void onMpinValidateFailure(String message);
    }
}
