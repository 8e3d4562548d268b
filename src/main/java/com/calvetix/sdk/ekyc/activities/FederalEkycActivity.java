/*
 * Runs a two-step eKYC screen flow: a number entry fragment, then a biometric capture fragment,
 * each swapped into fragment_container and added to the back stack. The token, disclaimer and
 * agreement terms arrive as launch extras; the disclaimer goes to the first fragment and the
 * agreement terms to the second. When capture yields a PIDBean, its device details and encrypted
 * data, the entered number and the token are packed into EkycDataPoints and sent through
 * Retrofit's updateKYCDetails call. Server replies, request failures, request-building errors and
 * a confirmed exit are each turned into a JSON acknowledgment and broadcast with
 * Utillities.broadcastEkycAcknowledgment.
 */
package com.calvetix.sdk.ekyc.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvetix.sdk.ekyc.R;
import com.calvetix.sdk.ekyc.dialogs.ErrorDialogFragment;
import com.calvetix.sdk.ekyc.fingercapture.pidblock.PIDBean;
import com.calvetix.sdk.ekyc.fingercapture.udc.UdcWrapper;
import com.calvetix.sdk.ekyc.fragments.AadhaarCaptureFragment;
import com.calvetix.sdk.ekyc.fragments.BiometricCaptureFragment;
import com.calvetix.sdk.ekyc.utils.Utillities;
import com.calvetix.sdk.ekyc.webservice.FederalSdkApiCallSingleton;
import com.calvetix.sdk.ekyc.webservice.parser.CommonParser;
import com.calvetix.sdk.ekyc.webservice.parser.EkycDataPoints;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FederalEkycActivity extends AppCompatActivity implements AadhaarCaptureFragment.OnAadhaarInputListener, BiometricCaptureFragment.OnBiometricInputListener, ErrorDialogFragment.OnErrorDialogActionListener {

    private static final String TAG = "FederalEkycActivity";
    private AadhaarCaptureFragment aadhaarCaptureFragment;
    private BiometricCaptureFragment biometricCaptureFragment;
    private FragmentManager fragmentManager;
    private String userInputAadhaarNo;
    private DialogFragment warningDialog;
    private ProgressDialog progressDialog;
    private FederalSdkApiCallSingleton federalSdkApiCallSingleton;
    EkycDataPoints ekycDataPoints = null;
    String tmpTransactionId = "";
    private String newToken = "";
    private String disclaimer = "";
    private String agreement_terms = "";

    /**
     * With no network, only a toast is shown: no request is sent, the callback is never called and
     * no acknowledgment is broadcast.
     */
    private void lenderEkycDetails(final FederalSdkApiCallSingleton federalSdkApiCallSingleton,
                                   final EkycDataPoints eKycDataPoints,
                                   final Callback<String> callBack) {
        if (!Utillities.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(this, R.string.federal_sdk_error_network_connection, Toast.LENGTH_SHORT).show();
        } else {
            // Kept in a field so the Retrofit callback can dismiss it; it is non-cancelable, so it
            // stays up until a response or failure arrives.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.federal_sdk_message_verify_aadhaar));
            progressDialog.show();
            progressDialog.setCancelable(false);

            Call<String> call = federalSdkApiCallSingleton.getFederalService().updateKYCDetails(
                    eKycDataPoints);

            // Asynchronous: the method returns at once, and Retrofit on Android runs callBack's
            // methods on the main thread.
            call.enqueue(callBack);
        }
    }

    @Override
    public void onBackPressed() {
        {
            // With one entry on the back stack, a confirmation dialog is shown instead of the default back
            // handling. The user's choice arrives in onErrorDialogAction.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                warningDialog =
                        ErrorDialogFragment.newInstance(getString(R.string.federal_sdk_ekyc_exit));
                warningDialog.show(fragmentManager, "federal_sdk_warning");
            } else {
                // With two entries, where the biometric step is on top, the default handling pops
                // back to the number entry screen with no dialog.
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.federal_sdk_activity_lender_ekyc);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            newToken = "";
        } else {
            // getString returns null for a missing key, so extras without TOKEN_ID give a null
            // security token; with no extras at all, all three values stay empty strings.
            newToken = bundle.getString("TOKEN_ID");
            disclaimer = bundle.getString("FEDERAL_DISCLAIMER_KEY");
            agreement_terms = bundle.getString("FEDERAL_AGREEMENT_TERMS_KEY");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        aadhaarCaptureFragment = new AadhaarCaptureFragment();
        // newInstance replaces the instance created on the line above, and the biometric fragment
        // is handled the same way.
        aadhaarCaptureFragment = AadhaarCaptureFragment.newInstance(disclaimer);

        /*BiometricCaptureFragment*/
        biometricCaptureFragment = new BiometricCaptureFragment();
        biometricCaptureFragment = BiometricCaptureFragment.newInstance(agreement_terms);
        fragmentManager = getSupportFragmentManager();
        // First Fragment
        if (savedInstanceState == null) {
            // Runs only on first creation, because after recreation the fragment manager restores
            // the back stack itself. This entry makes the count 1, the case onBackPressed treats
            // as a request to exit.
            fragmentManager.beginTransaction().replace(R.id.fragment_container,
                    aadhaarCaptureFragment).addToBackStack(null).commit();
        }

    }

    @Override
    public void onErrorDialogAction(boolean isExit) {
        // Exit broadcasts the manual-exit acknowledgment with code EKYC33 and closes the activity;
        // otherwise only the warning dialog is dismissed.
        if (isExit) {
            JSONObject jsonObject = Utillities.createEkycResponseJson("EKYC_PROCESS_EXITED_MANUALLY_STATUS", "EKYC33", "", "User exited the Lender eKYC process.");
            Utillities.broadcastEkycAcknowledgment(FederalEkycActivity.this, jsonObject.toString());
            finish();
        } else
            warningDialog.dismiss();
    }

    @Override
    public void onValidAadhaarInput(String userInputAadhaarNo) {
        this.userInputAadhaarNo = userInputAadhaarNo;
        // Stored for onValidBiometricInput, which sends it as the uid; this second entry raises
        // the back stack count to 2.
        fragmentManager.beginTransaction().replace(R.id.fragment_container,
                biometricCaptureFragment).addToBackStack(null).commit();
    }

    @Override
    public void onValidBiometricInput(PIDBean pidBean) {
        try {
            // A new request object is built on every biometric input, so a repeated capture does
            // not reuse earlier values.
            ekycDataPoints = new EkycDataPoints();
            ekycDataPoints.setTs(pidBean.getPidTs());
            ekycDataPoints.setLov("683503");
            ekycDataPoints.setEncryptedSessionKey(pidBean.getSkey());
            ekycDataPoints.setFdc("NC");
            ekycDataPoints.setUdc(UdcWrapper.getValidUdc(pidBean.getDeviceSerialNumber(), pidBean.getRegisteredDeviceProviderCode()));
            ekycDataPoints.setTerminalId(getString(R.string.federal_sdk_terminal_public));
            ekycDataPoints.setPublicIp("NA");
            ekycDataPoints.setEncryptedPid(pidBean.getPid());
            ekycDataPoints.setEncryptedHmac(pidBean.getHmac());
            ekycDataPoints.setUid(userInputAadhaarNo);
            ekycDataPoints.setCi(pidBean.getCi());
            ekycDataPoints.setClientId("1");
            ekycDataPoints.setSecurityToken(newToken);
            ekycDataPoints.setIsKyc("true");
            ekycDataPoints.setRequestPrintFormatPdfFromUIDAI("true");
            ekycDataPoints.setReasonForAuth(getString(R.string.federal_sdk_reason_for_auth));
            ekycDataPoints.setDpId(pidBean.getRegisteredDeviceProviderCode());
            ekycDataPoints.setRdsId(pidBean.getRegisteredDeviceServiceID());
            ekycDataPoints.setRdsVer(pidBean.getRegisteredDeviceServiceVersion());
            ekycDataPoints.setDc(pidBean.getRegisteredDeviceCode());
            ekycDataPoints.setMi(pidBean.getRegisteredDeviceModelID());
            ekycDataPoints.setMc(pidBean.getRegisteredDevicePublicKeyCertificate());
            // The request is sent with the object this constructor builds from the filled one.
            ekycDataPoints = new EkycDataPoints(ekycDataPoints);
            federalSdkApiCallSingleton = FederalSdkApiCallSingleton.getInstance();
            doLenderEkyc(federalSdkApiCallSingleton, ekycDataPoints);
        } catch (Exception ex) {
            // Any exception while building or enqueuing the request broadcasts code 117 with the
            // resource message, followed by the exception message on a new line; the activity
            // stays open.
            JSONObject jsonObject = Utillities.createEkycResponseJson("EKYC_UNSUPPORTED_RESPONSE_STATUS", "117", "", getString(R.string.federal_sdk_ekyc_params_error)+"\n"+ex.getMessage());
            Utillities.broadcastEkycAcknowledgment(FederalEkycActivity.this, jsonObject.toString());
        }
    }


    private void doLenderEkyc(FederalSdkApiCallSingleton singleton, EkycDataPoints dataPoints) {
        lenderEkycDetails(singleton, dataPoints,
                new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        try {
                            // Parsed before the status check: a null body becomes the string
                            // "null", which Gson turns into a null object, but the null-body
                            // branch below never reads it.
                            CommonParser eKycResponsePojo = new Gson().fromJson(String.valueOf(response.body()), CommonParser.class);
                            JSONObject jsonObject;
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // Status, error code and transaction ID are copied from the
                                    // server reply, and the message is left empty.
                                    jsonObject = Utillities.createEkycResponseJson(eKycResponsePojo.getStatus(), eKycResponsePojo.getErrorCode(), eKycResponsePojo.getTransactionId(), "");
                                } else {
                                    jsonObject = Utillities.createEkycResponseJson("EKYC_UNSUPPORTED_RESPONSE_STATUS", String.valueOf(response.code()), "", String.valueOf(response.body()));
                                }
                            } else {
                                // For a non-200 code such as 500, the acknowledgment carries "500"
                                // as its code and the body text as its message; Retrofit gives a
                                // null body for non-2xx codes, so that text is then "null".
                                jsonObject = Utillities.createEkycResponseJson("EKYC_UNSUPPORTED_RESPONSE_STATUS", String.valueOf(response.code()), "", String.valueOf(response.body()));
                            }
                            Utillities.broadcastEkycAcknowledgment(FederalEkycActivity.this, jsonObject.toString());
                        } catch (Exception ex) {
                            // Reached, for example, when the body is not JSON that Gson can map;
                            // it sends code EKYC31 with the raw body text.
                            JSONObject jsonObject = Utillities.createEkycResponseJson("EKYC_UNSUPPORTED_RESPONSE_STATUS", "EKYC31", "", String.valueOf(response.body()) );
                            Utillities.broadcastEkycAcknowledgment(FederalEkycActivity.this, jsonObject.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Reached when no HTTP response was obtained, as on a network or I/O
                        // error; the throwable's message becomes the message, with code EKYC32.
                        JSONObject jsonObject = Utillities.createEkycResponseJson("EKYC_RESPONSE_FAILURE_STATUS", "EKYC32", "", t.getMessage());
                        Utillities.broadcastEkycAcknowledgment(FederalEkycActivity.this, jsonObject.toString());
                    }
                });
    }
}
