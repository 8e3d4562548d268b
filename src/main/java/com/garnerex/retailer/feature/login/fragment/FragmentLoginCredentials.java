/*
 * Drives the login screen's buttons and the reply to a login. onCreateView inflates the binding,
 * wires three buttons to onClick and registers on the Otto bus; onDestroyView unregisters and then
 * drops the binding. A login validates the form, saves the number, submits LoginUserTask on a
 * single-threaded executor and shows a loading dialog. The reply arrives later in onLoginResponse,
 * which closes that dialog and then either saves the retailer's details or shows a toast.
 */
package com.garnerex.retailer.feature.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.FragLoginCredentialsBinding;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.login.activity.APBLLoginActivity;
import com.garnerex.retailer.feature.login.dto.LoginUserRequestDto;
import com.garnerex.retailer.feature.login.dto.LoginUserResponseDto;
import com.garnerex.retailer.feature.login.event.LoginUserOtpEvent;
import com.garnerex.retailer.feature.login.response.LoginUserResponse;
import com.garnerex.retailer.feature.login.task.LoginUserTask;
import com.squareup.otto.Subscribe;

/**
 * The first screen of APBLLoginActivity: the retailer's mobile number and password. Login sends
 * LoginUserTask; "first time" and "forgot password" open FragmentLoginCreatePassword in its
 * sign-up (31) or forgot-password (30) mode.
 */
public class FragmentLoginCredentials extends FragmentAPBBase implements View.OnClickListener {

    /**
     * Mode codes sent under the whichFragmentToLoad key; the same number, as text, names the
     * back-stack entry and tags the new fragment.
     */
    private static final int SIGN_UP = 31;
    private static final int FORGET_PASSWORD = 30;

    /**
     * Non-null only between onCreateView and onDestroyView; onClick and doLoginTask dereference
     * it, while onLoginResponse does not use it.
     */
    private FragLoginCredentialsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragLoginCredentialsBinding.inflate(inflater, container, false);
        binding.btnLoginCredentials.setOnClickListener(this);
        binding.btnLoginFirstTime.setOnClickListener(this);
        binding.btnLoginForgetPassword.setOnClickListener(this);
        // Registration lasts only as long as the view, so a login reply that arrives after
        // onDestroyView finds no subscriber here.
        BusProvider.getInstance().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Matches the register in onCreateView; Otto throws when unregistering an object that is
        // not registered, so the two calls must stay paired.
        BusProvider.getInstance().unregister(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Compares views by identity with the bound buttons; a click from any other view does
        // nothing.
        if (view == binding.btnLoginCredentials) {
            doLoginTask();
        } else if (view == binding.btnLoginFirstTime) {
            openCreatePassword(SIGN_UP);
        } else if (view == binding.btnLoginForgetPassword) {
            openCreatePassword(FORGET_PASSWORD);
        }
    }

    private void doLoginTask() {
        // The 10 is the length argument for the mobile-number check; a false result stops the
        // login before anything is stored or sent.
        if (!Util.isValidInputTextFieldValue(binding.inputLayoutLoginCredentialMobile,
                getString(R.string.error_empty_mobile_number), getString(R.string.error_length_mobile_number), 10)) {
            return;
        }
        // The password check gets only an empty-text message and no length argument.
        if (!Util.isValidString(binding.inputLayoutLoginCredentialPassword, getString(R.string.error_empty_password))) {
            return;
        }
        String mobileNumber = binding.inputLayoutLoginCredentialMobile.getEditText().getText().toString().trim();
        // Stored before the request goes out, so the number stays saved even when the login then
        // fails.
        APBSharedPrefrenceUtil.putString("mobileNo", mobileNumber);

        LoginUserRequestDto dto = new LoginUserRequestDto();
        // The GenericRequestDTO fields get a constant version, channel and language code plus a
        // fresh session id; only customerId and password come from the form.
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setLangId("001");
        dto.setCustomerId(mobileNumber);
        // Trimmed like the number, so spaces typed at either end of the password are not sent.
        dto.setPassword(binding.inputLayoutLoginCredentialPassword.getEditText().getText().toString().trim());
        // Only onLoginResponse dismisses this dialog.
        DialogUtil.showLoadingDialog(getContext());
        // The device id is read from preferences with an empty default, and the IP address is read
        // at submit time.
        ThreadUtils.getSingleThreadedExecutor().submit(
                new LoginUserTask(dto, APBSharedPrefrenceUtil.getString("imei", ""), DeviceUtils.getIpAddress()));
    }

    private void openCreatePassword(int which) {
        Fragment fragment = new FragmentLoginCreatePassword();
        Bundle bundle = new Bundle();
        // The new fragment reads its mode from this key: 31 for sign-up, 30 for forgot password.
        bundle.putInt("whichFragmentToLoad", which);
        bundle.putString("latitude", getLatitudeString());
        bundle.putString("longitude", getLongitudeString());
        fragment.setArguments(bundle);
        // addToBackStack lets Back return to this screen, and replace swaps out whatever the
        // container holds.
        getParentFragmentManager().beginTransaction()
                .addToBackStack(String.valueOf(which))
                .replace(R.id.frag_container_login, fragment, String.valueOf(which))
                .commit();
    }

    /**
     * A successful login keeps the retailer's details and lets the activity check the shop
     * address; a failure shows the server's message.
     */
    @Subscribe
    public void onLoginResponse(LoginUserOtpEvent event) {
        DialogUtil.dismissLoadingDialog();
        LoginUserResponse response = event.getResponse();
        // All three checks must pass. A null response, a non-success code or a success code with
        // no DTO all go to the toast.
        if (response != null && response.getCode() == APBResponse.SUCCESS_CODE && response.getResponseDTO() != null) {
            LoginUserResponseDto dto = response.getResponseDTO();
            APBSharedPrefrenceUtil.putString("accountNumber", dto.getAccountNumber());
            APBSharedPrefrenceUtil.putString("name", dto.getName());
            APBSharedPrefrenceUtil.putString("Retailer Balance", dto.getCurrentBal());
            APBSharedPrefrenceUtil.putInteger("trainingDayLeft", dto.getTrainingDayLeft());
            APBSharedPrefrenceUtil.putBoolean("isTrainingComplete", dto.isTrainingComplete());
            // The address call happens only when the host is APBLLoginActivity; under any other
            // host, a successful login just saves the details.
            if (getActivity() instanceof APBLLoginActivity) {
                ((APBLLoginActivity) getActivity()).callGetAddressApi();
            }
        } else {
            // Falls back to the generic text when there is no response or no message, so every
            // failure shows a toast.
            String message = response != null ? response.getMessageText() : null;
            Toast.makeText(getContext(), message != null ? message : getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Both analytics names this screen returns are null.
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
