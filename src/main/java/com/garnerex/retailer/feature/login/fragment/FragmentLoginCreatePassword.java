/*
 * Drives a screen that either creates a password for sign-up or sets a new one after a forgotten
 * password, depending on the whichFragmentToLoad argument. The user first enters a mobile number
 * and requests an OTP; when the server answers with code 0, the OTP, password and confirm fields
 * and the create button are made visible. Each request builds a DTO from trimmed field text plus
 * the session id, shows a loading dialog and submits a task to the executor from ThreadUtils; the
 * result comes back as an event on the shared Otto bus, which is registered in onCreateView and
 * unregistered in onDestroyView. A successful confirm for a RET actor shows an OK dialog whose
 * button starts a logout, and a successful logout clears preferences and the token and pops the
 * back stack. Both button taps pass a location gate: fine-location permission, location services
 * on, and two LocationUtil checks.
 */
package com.garnerex.retailer.feature.login.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.login.dto.ForgetPasswordConfirmRequestDto;
import com.garnerex.retailer.feature.login.dto.ForgetPasswordConfirmResponseDto;
import com.garnerex.retailer.feature.login.dto.ForgetPasswordOtpRequestDto;
import com.garnerex.retailer.feature.login.dto.SignUpConfirmRequestDto;
import com.garnerex.retailer.feature.login.dto.SignUpConfirmResponseDto;
import com.garnerex.retailer.feature.login.dto.SignUpOtpRequestDto;
import com.garnerex.retailer.feature.login.event.ForgetPasswordConfirmEvent;
import com.garnerex.retailer.feature.login.event.ForgetPasswordEvent;
import com.garnerex.retailer.feature.login.event.SignUpConfirmEvent;
import com.garnerex.retailer.feature.login.event.SignUpOtpEvent;
import com.garnerex.retailer.feature.login.response.ForgetPasswordConfirmResponse;
import com.garnerex.retailer.feature.login.response.SignUpConfirmResponse;
import com.garnerex.retailer.feature.login.task.ForgetPasswordConfirmTask;
import com.garnerex.retailer.feature.login.task.ForgetPasswordOtpTask;
import com.garnerex.retailer.feature.login.task.SignUpConfirmTask;
import com.garnerex.retailer.feature.login.task.SignUpOtpTask;
import com.garnerex.retailer.feature.logout.dto.APBLogoutRequestDto;
import com.garnerex.retailer.feature.logout.event.APBLogoutEvent;
import com.garnerex.retailer.feature.logout.response.APBLogoutResponse;
import com.garnerex.retailer.feature.logout.task.APBLogoutTask;
import com.google.android.material.textfield.TextInputLayout;

import com.squareup.otto.Subscribe;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Serves as the click listener for both buttons. The layout fields, the mode and the coordinates
 * are shared between init, the request builders and the bus handlers.
 */
public class FragmentLoginCreatePassword extends FragmentAPBBase implements View.OnClickListener{
    private View mView;
    /**
     * Starts at -999 so no mode branch matches before init reads the arguments. Bundle.getInt
     * returns 0 for a missing key, and 0 also matches neither 30 nor 31, so the title, hint, OTP
     * request and confirm request would all be skipped.
     */
    private int which = -999;
    /**
     * Set to true by both OTP handlers on code 0.
     */
    private boolean isOtpGenerated;
    private TextInputLayout mobileNumberLayout;
    private TextInputLayout otpLayout;
    private TextInputLayout createPasswordLayout;
    private TextInputLayout confirmPasswordLayout;
    /**
     * Read from the arguments as strings, defaulting to "", and copied unchanged into the two
     * confirm requests; the OTP requests carry no coordinates.
     */
    private String latitude,longitude;
    /**
     * Holds the text for the OK dialog shown after a successful confirm.
     */
    String mUpdateMessage;
    /**
     * Attached as the OK button of the success dialog in both confirm handlers, so pressing OK
     * after a password is set starts a logout.
     */
    private DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Nothing is dismissed or logged out when requireActivity() is null or finishing, because the
            // loading dialog below is shown against requireActivity().
            if(requireActivity() == null || requireActivity().isFinishing())
            { return; }
                // The message dialog is dismissed first, so only the loading dialog stays on
                // screen until onFetchedAPBLogout dismisses it.
                dialogInterface.dismiss();
                DialogUtil.showLoadingDialog(requireActivity());
                // The logout request carries only the session id and channel; its result arrives
                // as an APBLogoutEvent.
                APBLogoutRequestDto dto = new APBLogoutRequestDto();
                dto.setFeSessionId(Util.sessionId());
                dto.setChannel("RAPP");
                ThreadUtils.getSingleThreadedExecutor().submit(new APBLogoutTask(dto));
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view.
        mView = inflater.inflate(R.layout.frag_login_create_password, null);
        // Registration happens before init and before any request can be sent, so every response
        // event can reach a handler; the matching unregister is in onDestroyView.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }
    @Override
    public void onClick(View v) {

        // The generate-OTP tap needs permission and location services; without them
        // initiateLocation(true) is called and nothing is sent. With them, both LocationUtil
        // checks must return true, or the latlon_not_match alert is shown. doGenerateOtpTask
        // repeats this gate before sending.
        if(v.getId() == R.id.btn_login_credential_generate_otp)
        {
            if(PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
                if(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doGenerateOtpTask();
                }
                else Util.showErrorAlert(getContext(), getString(com.zalmevex.apblib.R.string.latlon_not_match));
            }
            else
            { initiateLocation(true);}

        }
        else if(v.getId() == R.id.btn_login_create)
        {
            // Same gate as the OTP button, applied to the create button; doSetPasswordTask checks
            // it again per mode.
            if(PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
                if(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doSetPasswordTask();
                }
                else Util.showErrorAlert(getContext(), getString(com.zalmevex.apblib.R.string.latlon_not_match));
            }
            else
            { initiateLocation(true);}
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the base class extras unchanged.
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // No analytics journey name is supplied for this screen.
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        // No analytics screen name is supplied either.
        return null;
    }
    private void init()
    {
        // Both typefaces are loaded once and shared across the title, line, buttons and input
        // layouts.
        final Typeface typefaceRegular = Util.getTondoRegularTypeFace(getContext());
        final Typeface typefaceBold = Util.getTondoBoldTypeFace(getContext());
        ((TextView)mView.findViewById(R.id.tv_frag_login_create_password_title)).setTypeface(typefaceBold);
        ((TextView)mView.findViewById(R.id.tv_login_line)).setTypeface(typefaceBold);
        ((TextView)mView.findViewById(R.id.btn_login_credential_generate_otp)).setTypeface(typefaceRegular);
        ((TextView)mView.findViewById(R.id.btn_login_credential_generate_otp)).setText(R.string.btn_generate_otp);
        // Stored in fields because the request builders and the response handlers read and update
        // these layouts.
        mobileNumberLayout = mView.findViewById(R.id.input_layout_login_lapu);
        otpLayout = mView.findViewById(R.id.input_layout_login_otp);
        createPasswordLayout = mView.findViewById(R.id.input_layout_login_create_password);
        confirmPasswordLayout = mView.findViewById(R.id.input_layout_login_confirm_password);
        ((Button)mView.findViewById(R.id.btn_login_create)).setTypeface(typefaceBold);

        // The mobile number layout gets the number-specific setup; the other three share the
        // generic one.
        Util.setInputNumberLayout(mobileNumberLayout,typefaceRegular);
        Util.setInputLayouts(otpLayout,typefaceRegular);
        Util.setInputLayouts(createPasswordLayout,typefaceRegular);
        Util.setInputLayouts(confirmPasswordLayout,typefaceRegular);

        mView.findViewById(R.id.btn_login_credential_generate_otp).setOnClickListener(this);
        mView.findViewById(R.id.btn_login_create).setOnClickListener(this);
        // getArguments() must be non-null here, because getInt and getString are called on the
        // bundle directly.
        Bundle bundle = getArguments();
        which  = bundle.getInt( "whichFragmentToLoad");
        latitude = bundle.getString("latitude", "");
        longitude = bundle.getString("longitude", "");
        // 31: sign up, 30: forgot password
        switch (which)
        {
            // Only the title and the hint of the first password field differ between the modes;
            // any other value leaves the layout's defaults.
            case 31:
                ((TextView)mView.findViewById(R.id.tv_frag_login_create_password_title)).setText(getString(R.string.title_login_create));
                createPasswordLayout.setHint(getString(R.string.hint_create_password));
                break;
            case 30:
                ((TextView)mView.findViewById(R.id.tv_frag_login_create_password_title)).setText(getString(R.string.title_login_forget));
                createPasswordLayout.setHint(getString(R.string.hint_new_password));
                break;
        }
    }

    private void doGenerateOtpTask()
    {
        // Validation is delegated to Util with the empty and length messages and 10; when it
        // returns false nothing is stored or sent.
        if(!(Util.isValidInputTextFieldValue(mobileNumberLayout, getString(R.string.error_empty_mobile_number),
                getString(R.string.error_length_mobile_number), 10)))
        {
            return;
        }

        // The trimmed number is saved under "mobileNo" before the request goes out, so it stays
        // stored even if the OTP request later fails.
        APBSharedPrefrenceUtil.putString("mobileNo", mobileNumberLayout.getEditText().getText().toString().trim());
        Log.e("TAG","ID2"+mobileNumberLayout.getEditText().getText().toString().trim());
        // The location gate runs again here per mode; a mode other than 30 or 31 sends nothing and
        // shows nothing.
        switch (which) {
            case 30:
                if(PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
                    if(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        doForgetPasswordOtpTask();
                    }
                    else Util.showErrorAlert(getContext(), getString(com.zalmevex.apblib.R.string.latlon_not_match));
                }
                else
                { initiateLocation(true);}
                break;

            case 31:
                if(PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
                    if(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        doSignUpOtpTask();
                    }
                    else Util.showErrorAlert(getContext(), getString(com.zalmevex.apblib.R.string.latlon_not_match));
                }
                else
                { initiateLocation(true);}
                break;
        }
    }

    /**
     * Suppresses lint's format check for the getString(..., 8) calls below.
     */
    @SuppressLint("StringFormatMatches")
    private void doSetPasswordTask()
    {
        // Checks run in order, OTP, new password and then confirmation, and the first failure
        // returns, so only that field shows an error.
        if(!(Util.isValidInputTextFieldValue(otpLayout, getString(R.string.error_empty_otp),
                getString(R.string.error_length_otp), 6)))
        {
            return;
        }

        // The pattern message is formatted with 8; the empty-field message is chosen by mode, with
        // 31 using the create wording and any other value the new-password wording.
        if(!(Util.isValidPasswordInputTextField(createPasswordLayout, getString(R.string.error_password_pattern, 8),
                ((which == 31) ? getString(R.string.error_empty_create_password) : getString(R.string.error_empty_new_password)))))
        {
            return;
        }

        // The confirmation field is checked against the same pattern message before the two values
        // are compared.
        if(!(Util.isValidPasswordInputTextField(confirmPasswordLayout, getString(R.string.error_password_pattern, 8),
                getString(R.string.error_empty_confirm_password))))
        {
            return;
        }

        // The comparison uses trimmed text and is case-sensitive. On a mismatch both fields are cleared
        // and the error is shown on the create field only.
        if(!createPasswordLayout.getEditText().getText().toString().trim().equals(
                confirmPasswordLayout.getEditText().getText().toString().trim()))
        {
            createPasswordLayout.getEditText().setText("");
            confirmPasswordLayout.getEditText().setText("");
            // The mismatch message key is chosen the same way: 31 gets the create wording,
            // anything else the new-password wording.
            Util.setInputLayoutError(createPasswordLayout, getString((which== 31) ?
                    R.string.error_password_mismatch_create : R.string.error_password_mismatch_new));
            return;
        }
        // After validation the location gate is checked once more before the mode's confirm
        // request is built.
        switch (which) {
            case 30:
                if(PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
                    if(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        doForgetPasswordConfirmTask();
                    }
                    else Util.showErrorAlert(getContext(), getString(com.zalmevex.apblib.R.string.latlon_not_match));
                }
                else
                { initiateLocation(true);}
                break;

            case 31:
                if(PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
                    if(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        doSignUpConfirmTask();
                    }
                    else Util.showErrorAlert(getContext(), getString(com.zalmevex.apblib.R.string.latlon_not_match));
                }
                else
                { initiateLocation(true);}
                break;
        }
    }
    /**
     * Builds the reset request from the current field text. The password is sent in both password
     * and confirm fields, and by this point the two are equal. The version is
     * Constants.DEFAULT_VERSION, while the OTP requests send the app version name.
     */
    private void doForgetPasswordConfirmTask()
    {

        ForgetPasswordConfirmRequestDto dto = new ForgetPasswordConfirmRequestDto();
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setLangId("001");
        dto.setCustomerId(mobileNumberLayout.getEditText().getText().toString().trim());
        dto.setOtp(otpLayout.getEditText().getText().toString().trim());
        dto.setPassword(createPasswordLayout.getEditText().getText().toString().trim());
        dto.setConfirmPassword(confirmPasswordLayout.getEditText().getText().toString().trim());
        dto.setLongitude(longitude);
        dto.setLatitude(latitude);
        // The loading dialog shown here is dismissed only in onForgetPasswordConfirmResponse.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new ForgetPasswordConfirmTask(dto));
    }
    /**
     * Same fields and order as the reset request, wrapped in a sign-up confirm DTO and task;
     * onSignUpConfirmResponse dismisses the dialog.
     */
    private void doSignUpConfirmTask()
    {
        SignUpConfirmRequestDto dto = new SignUpConfirmRequestDto();
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setLangId("001");
        dto.setCustomerId(mobileNumberLayout.getEditText().getText().toString().trim());
        dto.setOtp(otpLayout.getEditText().getText().toString().trim());
        dto.setPassword(createPasswordLayout.getEditText().getText().toString().trim());
        dto.setConfirmPassword(confirmPasswordLayout.getEditText().getText().toString().trim());
        dto.setLongitude(longitude);
        dto.setLatitude(latitude);
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new SignUpConfirmTask(dto));
    }


    /**
     * The OTP request holds only the trimmed number as customer id, channel, session, language and
     * the app version name from DeviceUtil.
     */
    private void doForgetPasswordOtpTask()
    {
        ForgetPasswordOtpRequestDto dto = new ForgetPasswordOtpRequestDto();
        dto.setCustomerId(mobileNumberLayout.getEditText().getText().toString().trim());
        dto.setChannel("RAPP");
        dto.setFeSessionId(Util.sessionId());
        dto.setLangId("001");
        dto.setVer(DeviceUtil.getAppVersionName(getContext()));
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new ForgetPasswordOtpTask(dto));
    }

    /**
     * Same shape as the forgot-password OTP request; the response is handled by onSignUpResponse.
     */
    private void doSignUpOtpTask()
    {
        SignUpOtpRequestDto dto = new SignUpOtpRequestDto();
        dto.setCustomerId(mobileNumberLayout.getEditText().getText().toString().trim());
        dto.setChannel("RAPP");
        dto.setFeSessionId(Util.sessionId());
        dto.setLangId("001");
        dto.setVer(DeviceUtil.getAppVersionName(getContext()));
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new SignUpOtpTask(dto));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering after super keeps onCreateView and onDestroyView paired, so each new view
        // registers once and unregisters once.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onForgetPasswordResponse(ForgetPasswordEvent event)
    {
        // The dialog is dismissed before the code is examined, so it closes on every outcome.
        DialogUtil.dismissLoadingDialog();
        APBResponse forgetPasswordResponse = event.getResponse();
        // On code 0 the mobile field and its EditText are disabled. The number that
        // doForgetPasswordConfirmTask reads therefore stays the one the OTP was requested for,
        // while the button switches to the re-generate text.
        if(forgetPasswordResponse.getCode() == 0)
        {
            Toast.makeText(getContext(), "Otp Generated", Toast.LENGTH_SHORT).show();
            mobileNumberLayout.setEnabled(false);
            mobileNumberLayout.getEditText().setEnabled(false);
            ((TextView)mView.findViewById(R.id.btn_login_credential_generate_otp)).setText(R.string.btn_re_generate_otp);
            isOtpGenerated = true;
            otpLayout.setVisibility(View.VISIBLE);
            createPasswordLayout.setVisibility(View.VISIBLE);
            confirmPasswordLayout.setVisibility(View.VISIBLE);
            (mView.findViewById(R.id.btn_login_create)).setVisibility(View.VISIBLE);
        }
        else if(forgetPasswordResponse.getCode() == 1 && (forgetPasswordResponse.getErrorCode().equalsIgnoreCase("5555")))
        {
            Util.setInputLayoutError(mobileNumberLayout, getString(R.string.error_otp_exhaust));
            Toast.makeText(getContext(), getString(R.string.error_otp_exhaust), Toast.LENGTH_SHORT).show();
        }
        else if(forgetPasswordResponse.getCode() == 1 && (forgetPasswordResponse.getErrorCode().equalsIgnoreCase("999977")))
        {
            Util.setInputLayoutError(mobileNumberLayout, getString(R.string.error_user_not_whitelisted));
            Toast.makeText(getContext(), getString(R.string.error_user_not_whitelisted), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The fallback for every other response puts the server text on the mobile field and
            // in a toast.
            Util.setInputLayoutError(mobileNumberLayout, forgetPasswordResponse.getMessageText());
            Toast.makeText(getContext(), forgetPasswordResponse.getMessageText(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onSignUpResponse(SignUpOtpEvent event)
    {
        DialogUtil.dismissLoadingDialog();
        APBResponse signUpResponse = event.getResponse();
        // Same branches as the forgot-password OTP handler, except that on success the mobile
        // field is set enabled, so the number can still be edited before the confirm request reads
        // it.
        if(signUpResponse.getCode() == 0)
        {
            Toast.makeText(getContext(), "Otp Generated", Toast.LENGTH_SHORT).show();
            mobileNumberLayout.setEnabled(true);
            mobileNumberLayout.getEditText().setEnabled(true);
            ((TextView)mView.findViewById(R.id.btn_login_credential_generate_otp)).setText(R.string.btn_re_generate_otp);
            isOtpGenerated = true;
            otpLayout.setVisibility(View.VISIBLE);
            createPasswordLayout.setVisibility(View.VISIBLE);
            confirmPasswordLayout.setVisibility(View.VISIBLE);
            (mView.findViewById(R.id.btn_login_create)).setVisibility(View.VISIBLE);
        }
        else if(signUpResponse.getCode() == 1 && (signUpResponse.getErrorCode().equalsIgnoreCase("5555")))
        {
            Util.setInputLayoutError(mobileNumberLayout, getString(R.string.error_otp_exhaust));
            Toast.makeText(getContext(), getString(R.string.error_otp_exhaust), Toast.LENGTH_SHORT).show();
        }
        else if(signUpResponse.getCode() == 1 && (signUpResponse.getErrorCode().equalsIgnoreCase("999977")))
        {
            Util.setInputLayoutError(mobileNumberLayout, getString(R.string.error_user_not_whitelisted));
            Toast.makeText(getContext(), getString(R.string.error_user_not_whitelisted), Toast.LENGTH_SHORT).show();
        }
        else
        {
            Util.setInputLayoutError(mobileNumberLayout, signUpResponse.getMessageText());
            Toast.makeText(getContext(), signUpResponse.getMessageText(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onForgetPasswordConfirmResponse(ForgetPasswordConfirmEvent event)
    {
        DialogUtil.dismissLoadingDialog();

        ForgetPasswordConfirmResponse response = event.getResponse();
        // Code 0 alone is not enough: the DTO must be present and its actor type must equal "RET",
        // ignoring case. Otherwise the token is flushed and only a toast is shown.
        if(response.getCode() == 0)
        {

            ForgetPasswordConfirmResponseDto responseDTO = response.getResponseDTO();
            if(responseDTO != null && "RET".equalsIgnoreCase(responseDTO.getActorType()))
            {
                // Even on code 0 this error code sets the isRetailerBlock preference, and the OK
                // dialog is still shown.
                if("22241".equalsIgnoreCase(responseDTO.getErrorCode()))
                {
                    APBSharedPrefrenceUtil.putBoolean("isRetailerBlock",true);
                }

                // When the DTO has no message text, the something_went_wrong string is used, so
                // the dialog always has text.
                if (response.getResponseDTO()!=null && response.getResponseDTO().getMessageText()!=null)
                    mUpdateMessage = response.getResponseDTO().getMessageText();
                else
                    mUpdateMessage = getString(R.string.something_went_wrong);
                DialogUtil.showOkMessageDialog(requireActivity(),mUpdateMessage,okButtonClickListener);
            }
            else
            {
                APBInitials.flushToken();
                Toast.makeText(getContext(), getString(R.string.error_not_ret_type_toast), Toast.LENGTH_SHORT).show();
            }

        }

        else if(response.getCode() == 1)
        {
            GenericResponseDTO genericResponseDTO= response.getResponseDTO();

            if(genericResponseDTO.getErrorCode().equalsIgnoreCase("22241")){
                APBSharedPrefrenceUtil.putBoolean("isRetailerBlock",true);
                requireActivity().finish();
            }

            else{
                APBInitials.flushToken();
                // For this code the OTP text is kept, the error is set on the OTP field, and both
                // password fields are cleared; other codes clear all three fields.
                if(genericResponseDTO.getErrorCode().equalsIgnoreCase("4444")) {
                    Toast.makeText(getContext(), getString(R.string.error_incorrect_otp), Toast.LENGTH_SHORT).show();
                    Util.setInputLayoutError(otpLayout, getString(R.string.error_incorrect_otp));
                    createPasswordLayout.getEditText().setText("");
                    confirmPasswordLayout.getEditText().setText("");
                }
                else {
                    // This toast uses the response's own message text, not the DTO's.
                    Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
                    otpLayout.getEditText().setText("");
                    createPasswordLayout.getEditText().setText("");
                    confirmPasswordLayout.getEditText().setText("");
                }
            }

        }
        else
        {
            // Any code other than 0 or 1 flushes the token, shows the response message and clears
            // all three inputs.
            APBInitials.flushToken();
            Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            otpLayout.getEditText().setText("");
            createPasswordLayout.getEditText().setText("");
            confirmPasswordLayout.getEditText().setText("");
        }
    }

    @Subscribe
    public void onSignUpConfirmResponse(SignUpConfirmEvent event)
    {
        // Follows the forgot-password confirm handler, but on code 0 the DTO's actor type and
        // message text are used directly, with no fallback message.
        DialogUtil.dismissLoadingDialog();

        SignUpConfirmResponse response = event.getResponse();
        if(response.getCode() == 0)
        {
            SignUpConfirmResponseDto responseDTO = response.getResponseDTO();
            if("RET".equalsIgnoreCase(responseDTO.getActorType())) {
                if("22241".equalsIgnoreCase(responseDTO.getErrorCode())) {
                    APBSharedPrefrenceUtil.putBoolean("isRetailerBlock",true);
                }

                mUpdateMessage = response.getResponseDTO().getMessageText();
                DialogUtil.showOkMessageDialog(requireActivity(),mUpdateMessage,okButtonClickListener);
            }
            else
            {
                APBInitials.flushToken();
                Toast.makeText(getContext(), getString(R.string.error_not_ret_type_toast), Toast.LENGTH_SHORT).show();
            }
        }

        else if(response.getCode() == 1)
        {
            GenericResponseDTO genericResponseDTO= response.getResponseDTO();

            // Here the constant is on the left of equalsIgnoreCase, so a null error code falls
            // through to the token flush and the generic branch.
            if("22241".equalsIgnoreCase(genericResponseDTO.getErrorCode())){
                APBSharedPrefrenceUtil.putBoolean("isRetailerBlock",true);
                requireActivity().finish();
            }

            else {
                APBInitials.flushToken();
                // Unlike the forgot-password flow, this branch also clears the OTP text before
                // setting the incorrect-OTP error on it.
                if("4444".equalsIgnoreCase(genericResponseDTO.getErrorCode())) {
                    Toast.makeText(getContext(), getString(R.string.error_incorrect_otp), Toast.LENGTH_SHORT).show();
                    otpLayout.getEditText().setText("");
                    createPasswordLayout.getEditText().setText("");
                    confirmPasswordLayout.getEditText().setText("");
                    Util.setInputLayoutError(otpLayout, getString(R.string.error_incorrect_otp));
                }
                else {
                    Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
                    otpLayout.getEditText().setText("");
                    createPasswordLayout.getEditText().setText("");
                    confirmPasswordLayout.getEditText().setText("");
                }
            }

        }
        else
        {
            // Any other code flushes the token, shows the message and clears all three inputs.
            APBInitials.flushToken();
            Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            otpLayout.getEditText().setText("");
            createPasswordLayout.getEditText().setText("");
            confirmPasswordLayout.getEditText().setText("");
        }

    }

    @Subscribe
    public void onFetchedAPBLogout(APBLogoutEvent event) {

        // The loading dialog from the OK listener is dismissed before the response is checked, so
        // it closes even when the response is null.
        DialogUtil.dismissLoadingDialog();

        APBLogoutResponse response = event.getResponse();

        if (response != null) {
            // Success needs code 0 and a DTO with non-null message text; a code 0 response without
            // message text falls through to the error toasts.
            if (response.getCode() == 0 && response.getResponseDTO() != null && response.getResponseDTO().getMessageText() != null) {
                // The cleanup order is: async delete, the isRetailerDataFetched flag set false,
                // all preferences cleared, the token flushed, and then the back stack popped at
                // once.
                Util.deleteAsyn();
                APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false);
                APBSharedPrefrenceUtil.clearAllPrefrences(requireActivity());
                APBInitials.flushToken();
                requireActivity().getSupportFragmentManager().popBackStackImmediate();

            } else if (response.getResponseDTO() != null && response.getResponseDTO().getMessageText() != null
                    && response.getResponseDTO().getMessageText().length() > 0) {
                Toast.makeText(requireActivity(), response.getResponseDTO().getMessageText(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(requireActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(requireActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
        }

    }

}
