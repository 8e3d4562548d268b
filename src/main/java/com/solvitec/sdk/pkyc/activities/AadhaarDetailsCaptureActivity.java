/*
 * Collects a name and a date of birth, either a full date or a year only, and submits them for
 * verification through a retrofit call. onCreate reads the intent extras and prefills the fields,
 * using formatScannedDOB for the date. onStart then attaches the listeners and fetches the service
 * singleton, so a submit can only run after onStart. A submit click validates the fields and
 * enqueues the request. verifypkycCallback finishes the screen with result 1 on HTTP 200;
 * otherwise it maps the error to checkForRetryAndProceed, which shows a retry alert while retries
 * remain and broadcasts an exhausted response once none remain.
 */
package com.solvitec.sdk.pkyc.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.solvitec.sdk.R;
import com.solvitec.sdk.ekyc.dialogs.DatePickerFragment;
import com.solvitec.sdk.pkyc.utilities.PkycHelper;
import com.solvitec.sdk.utils.LenderErrorCodes;
import com.solvitec.sdk.utils.Utillities;
import com.solvitec.sdk.webservice.SolvitecSdkApiCallSingleton;
import com.solvitec.sdk.webservice.parser.VerifyPKycParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AadhaarDetailsCaptureActivity extends AppCompatActivity implements View.OnClickListener
        , DatePickerDialog.OnDateSetListener, CompoundButton.OnCheckedChangeListener, DialogInterface.OnClickListener {
    private final String TAG = AadhaarDetailsCaptureActivity.class.getName();

    private String adfNumber;
    private String aadhaarQRName;
    private String aadhaarQRDob;

    private Context context;
    /**
     * Only decrementNumberOfRetries lowers this, and never below zero. Starting at 3, the first
     * three failures each show a retry alert (3→2→1→0), and the fourth broadcasts the exhausted
     * response.
     */
    private int numberOfRetries; // Number of retries, set to 3(default)
    private EditText edtxtAadhaarName;
    private EditText edtxtAadhaarDob;
    private CheckBox cbDobOnlyYear;
    private EditText txtDobYearOnly;
    private TextView txt_dob;
    private Button btnDatePicker, btnSubmitAadhaarDetails;
    private ProgressDialog pgdPKYC;
    private SolvitecSdkApiCallSingleton serviceCallSingleton;
    private boolean validatedAadharDetails;
    private LinearLayout layoutDobUpdate, layoutDobYearOnly;
    /**
     * Read once in onCreate from the platform's short animation time and shared by both
     * cross-fades.
     */
    private int mShortAnimationDuration;

    /**
     * @param robj callback for the verification response.
     *             Validates the entered name and DOB and creates the retrofit call to verify them.
     */
    private void aadharDetailsCheck(SolvitecSdkApiCallSingleton serviceCallSingleton, Callback<VerifyPKycParser> robj) {
        // A field holding the literal text "null" counts as blank. Each failed check sets an
        // inline error and returns early, so no dialog or request is created.
        if (edtxtAadhaarName.getText().toString().trim().equals("null") ||
                edtxtAadhaarName.getText().toString().trim().isEmpty()) {
            edtxtAadhaarName.setError(getString(R.string.solvitec_sdk_name_as_aadhaar));
            return;
        }

        String dob;
        // The checkbox picks the source of dob: when checked, the full-date field is ignored and
        // the year field is used. The checkbox state is also sent as its own argument in the
        // request.
        if (cbDobOnlyYear.isChecked()) {
            if (txtDobYearOnly.getText().toString().trim().equals("null") ||
                    txtDobYearOnly.getText().toString().trim().isEmpty()) {
                txtDobYearOnly.setError(getString(R.string.solvitec_sdk_year_as_aadhaar));
                return;
            } else {
                // The untrimmed text is sent, although the check above used the trimmed text.
                dob = txtDobYearOnly.getText().toString();
            }
        } else {
            if (edtxtAadhaarDob.getText().toString().trim().equals("null") ||
                    edtxtAadhaarDob.getText().toString().trim().isEmpty()) {
                edtxtAadhaarDob.setError(getString(R.string.solvitec_sdk_dob_as_aadhaar));
                return;
            } else {
                dob = edtxtAadhaarDob.getText().toString();
            }
        }


        // The network check comes after field validation, so field errors still show when offline.
        if (!Utillities.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.solvitec_sdk_error_network_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        // A new dialog is created on every submit and kept in pgdPKYC so both callback methods can
        // dismiss it. Making it non-cancelable keeps it on screen until a reply or failure
        // arrives.
        pgdPKYC = new ProgressDialog(this);
        pgdPKYC.setMessage("Loading...");
        pgdPKYC.show();
        pgdPKYC.setCancelable(false);

        // enqueue returns at once; the reply or transport failure is delivered later to robj.
        serviceCallSingleton.getExploreService().
                verifyPkycAadhaarDetails(adfNumber, edtxtAadhaarName.getText().toString(), dob, cbDobOnlyYear.isChecked(), Utillities.getHeader(context)).enqueue(robj);
    }

    /**
     * Response Callback for Verify PKYC request.
     * When the request is successful, the result is set and the screen is closed.
     * <p>
     * Else the corresponding error message is shown and the user may retry while retries remain.
     */
    Callback<VerifyPKycParser> verifypkycCallback = new Callback<VerifyPKycParser>() {
        // Only status 200 counts as success. Any other status, including other 2xx codes, takes
        // the error branch and reads the error body.
        @Override
        public void onResponse(Call<VerifyPKycParser> call, Response<VerifyPKycParser> response) {
            if (pgdPKYC != null) {
                pgdPKYC.dismiss();
            }
            // Any exception in the error handling falls to the catch below. This covers an
            // unreadable body, a missing body or a missing validation report, and it broadcasts
            // LENDER_PKYC_UNKNOWN_ERROR without using a retry.
            try {
                if (response.code() == 200) {
                    // Result 1 is not RESULT_CANCELED, so the QR scan screen that started this one
                    // also finishes with 1.
                    setResult(1);
                    finish();
                } else {
                    validatedAadharDetails = false;
                    // The error body is parsed into the same parser type as a success. A body that
                    // is not valid JSON throws, and the exception is handled by the catch.
                    VerifyPKycParser verifyPkycParser = new Gson().fromJson(response.errorBody().string(), VerifyPKycParser.class);

                    if (verifyPkycParser.getError_code() != null && verifyPkycParser.getError_code().length() > 0) {
                        // The six listed codes each go to the retry path, passing the code itself
                        // as the message lookup key. Any other non-empty code broadcasts an error
                        // with the code appended to the message and uses no retry.
                        switch (verifyPkycParser.getError_code()) {
                            case "PK03":
                                checkForRetryAndProceed("PK03");
                                break;
                            case "ED02":
                                checkForRetryAndProceed("ED02");
                                break;
                            case "E002":
                                checkForRetryAndProceed("E002");
                                break;
                            case "E003":
                                checkForRetryAndProceed("E003");
                                break;
                            case "MN00":
                                checkForRetryAndProceed("MN00");
                                break;
                            case "EK04":
                                checkForRetryAndProceed("EK04");
                                break;
                            default:
                                Utillities.broadcastPKYNameDobUpdateResponse(AadhaarDetailsCaptureActivity.this,
                                        Utillities.createPKYCNameDobUpdateResponse("LENDER_PKYC_RESPONSE_ERROR_CODE",
                                                "LENDER_PKYC_RESPONSE_ERROR_CODE", "",
                                                getString(R.string.solvitec_sdk_pkyc_name_dob_unknown_error) + verifyPkycParser.getError_code()));
                                break;
                        }

                    } else {
                        // With no error code, the two reports decide. For example, age failed with
                        // name passed gives EVA01, and both failed gives EVAN01. If both passed
                        // despite the non-200 status, an unknown-response error is broadcast. None
                        // of the broadcast paths finish the screen.
                        if (!verifyPkycParser.age_validation_report.getSuccess() && !verifyPkycParser.name_validation_report.getSuccess())
                            checkForRetryAndProceed("EVAN01");
                        else if (!verifyPkycParser.name_validation_report.getSuccess())
                            checkForRetryAndProceed("EVN01");
                        else if (!verifyPkycParser.age_validation_report.getSuccess())
                            checkForRetryAndProceed("EVA01");
                        else
                            Utillities.broadcastPKYNameDobUpdateResponse(AadhaarDetailsCaptureActivity.this,
                                    Utillities.createPKYCNameDobUpdateResponse("LENDER_PKYC_UNKNOWN_RESPONSE_ERROR",
                                            "LENDER_PKYC_UNKNOWN_RESPONSE_ERROR", "",
                                            getString(R.string.solvitec_sdk_pkyc_name_dob_unknown_error)));
                    }
                }
            } catch (Exception e) {
                // Unknown error response json.
                Utillities.broadcastPKYNameDobUpdateResponse(AadhaarDetailsCaptureActivity.this,
                        Utillities.createPKYCNameDobUpdateResponse("LENDER_PKYC_UNKNOWN_ERROR",
                                "LENDER_PKYC_UNKNOWN_ERROR", "",
                                getString(R.string.solvitec_sdk_pkyc_name_dob_unknown_error)));

            }
        }

        @Override
        public void onFailure(Call<VerifyPKycParser> call, Throwable t) {
            // A transport failure only shows a toast. The retry counter is unchanged, so the user
            // can submit again without using a retry.
            if (pgdPKYC != null) {
                pgdPKYC.dismiss();
            }
            Toast.makeText(AadhaarDetailsCaptureActivity.this, R.string.solvitec_sdk_error_network_connection, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Set up app for a retry.
     *
     * @param errorCode Error code for the current try.
     */
    private void checkForRetryAndProceed(String errorCode) {
        // The counter is checked before it is decremented, so the alert shown here is the one that
        // uses up a retry. The generic message is used when LenderErrorCodes returns null for the
        // code.
        if (numberOfRetries > 0) {
            decrementNumberOfRetries();
            String errorMsg = LenderErrorCodes.errorRetryMsg(context, errorCode);
            if (errorMsg != null) {
                showRetryAlert(context, errorMsg);
            } else {
                showRetryAlert(context, getString(R.string.solvitec_sdk_generic_error_msg));
            }
        } else { //Re-Try logic expired here
            // Once the counter reaches zero, every later failing reply broadcasts this response
            // again.
            Utillities.broadcastPKYNameDobUpdateResponse(AadhaarDetailsCaptureActivity.this,
                    Utillities.createPKYCNameDobUpdateResponse("LENDER_PKYC_RETRY_EXHAUSTED",
                            "LENDER_PKYC_RETRY_EXHAUSTED", "", getString(R.string.solvitec_sdk_retry_attempts_exhausted_pkyc)));
        }
    }

    /**
     * Decrement the retry count
     */
    private void decrementNumberOfRetries() {
        // The guard keeps the counter at a minimum of zero even when it is called with no retries
        // left.
        int count = numberOfRetries;
        if (count > 0) {
            count--;
            numberOfRetries = count;
        }
    }

    /**
     * Cross-fades to the full-date layout. The incoming layout is made visible at alpha 0 and
     * faded in, and the outgoing one is set GONE only when its fade ends, so it stops taking
     * space.
     */
    private void showDobCalendar() {
        txt_dob.setText(getString(R.string.solvitec_sdk_dob_label));
        layoutDobUpdate.setAlpha(0f);
        layoutDobUpdate.setVisibility(View.VISIBLE);

        // The animator keeps its listener between animate() calls. Clearing it stops the GONE
        // listener set on this view by showYearOnly from hiding the layout just faded in.
        layoutDobUpdate.animate()
                .alpha(1f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);

        layoutDobYearOnly.animate()
                .alpha(0f)
                .setDuration(mShortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        layoutDobYearOnly.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * custom retry alert
     *
     * @param data alert message
     */
    private void showRetryAlert(Context context, String data) {
        // The OK button routes to this activity's empty DialogInterface onClick, so pressing it
        // only closes the alert. The user can then edit the fields and submit again.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getString(R.string.solvitec_sdk_error_occurred));
        alertDialog.setMessage(data);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                AadhaarDetailsCaptureActivity.this);
        alertDialog.show();
    }

    /**
     * Mirror of showDobCalendar, with the two layouts swapped and the label changed to the
     * year-only text.
     */
    private void showYearOnly() {
        txt_dob.setText(getString(R.string.solvitec_sdk_doy_label));

        // Starting at alpha 0 before making the view visible avoids a one-frame flash at full
        // opacity before the fade begins.
        layoutDobYearOnly.setAlpha(0f);
        layoutDobYearOnly.setVisibility(View.VISIBLE);

        layoutDobYearOnly.animate()
                .alpha(1f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);

        // The setListener(null) above clears the GONE listener this call attaches, for the case
        // when showDobCalendar later fades this layout back in.
        layoutDobUpdate.animate()
                .alpha(0f)
                .setDuration(mShortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        layoutDobUpdate.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Turns a scanned DOB into the full-date text or the year-only text. For example, "15/08/1990"
     * splits into three parts and becomes getPkycDateString(1990, 7, 15), while "1990" has length
     * 4 and ticks the year-only box. Non-numeric parts throw NumberFormatException, which is not
     * caught here.
     */
    public void formatScannedDOB(String dobInput) {
        String PkycDob = dobInput; // Falls back to the DOB as given in the QR code.
        // Input longer than 4 characters that splits into three parts on neither "/" nor "-" keeps
        // the raw text. Input shorter than 4 characters leaves the checkbox as it is.
        if (dobInput.length() > 4) { // DOB is in the format DD/MM/YYYY or DD-MM-YYYY.

            String[] splitEves = dobInput.split("/");

            if (splitEves.length == 3) {
                int year = Integer.parseInt(splitEves[2]); // year on the qr code.
                // The month is made zero-based to match onDateSet, which passes the picker's month
                // unchanged to the same formatter.
                int month = Integer.parseInt(splitEves[1]) - 1; // zero-based month.
                int date = Integer.parseInt(splitEves[0]);

                PkycDob = Utillities.getPkycDateString(year, month, date);
            } else {
                String[] dashSplits = dobInput.split("-");
                if (dashSplits.length == 3) {
                    int year = Integer.parseInt(dashSplits[2]); // year on the qr code.
                    int month = Integer.parseInt(dashSplits[1]) - 1; // zero-based month.
                    int date = Integer.parseInt(dashSplits[0]);
                    PkycDob = Utillities.getPkycDateString(year, month, date);
                }
            }
            // When called from onCreate, no checkbox listener is attached yet, because onStart
            // attaches it. That is why the year-only branch below calls showYearOnly itself.
            cbDobOnlyYear.setChecked(false);
        } else if (dobInput.length() == 4) { // Format of Year only.
            cbDobOnlyYear.setChecked(true);
        }

        if (!cbDobOnlyYear.isChecked()) {
            edtxtAadhaarDob.setText(PkycDob);
        } else {
            showYearOnly();
            txtDobYearOnly.setText(PkycDob);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the checkbox directly; this gives the same value as isChecked.
        if (cbDobOnlyYear.isChecked()) {
            showYearOnly();
        } else {
            showDobCalendar();
        }
    }

    @Override
    public void onClick(View v) {
        {
            // Two separate id checks: tapping the full-date field opens the picker, and the submit
            // button starts validation and the request.
            if (v.getId() == R.id.solvitec_sdk_pkyc_aadhaar_dob) {
                showDatePickerDialog(v);
            }
            if (v.getId() == R.id.solvitec_sdk_submit_aadhaar_details) {
                aadharDetailsCheck(serviceCallSingleton, verifypkycCallback);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solvitec_sdk_activity_aadhaar_dob_capture);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();

        if (ab != null)
            PkycHelper.customizeActionBar(this, ab);
        context = this;
        // Reset on every creation and not saved in state, so a recreated activity starts again
        // with 3 retries.
        numberOfRetries = 3;

        btnSubmitAadhaarDetails = findViewById(R.id.solvitec_sdk_submit_aadhaar_details);
        edtxtAadhaarName = (EditText) findViewById(R.id.solvitec_sdk_pkyc_aadhaar_name);
        edtxtAadhaarDob = (EditText) findViewById(R.id.solvitec_sdk_pkyc_aadhaar_dob);

        cbDobOnlyYear = findViewById(R.id.solvitec_sdk_cb_dob_only_year);
        txtDobYearOnly = findViewById(R.id.solvitec_sdk_txt_dob_year_only);

        layoutDobUpdate = findViewById(R.id.solvitec_sdk_layout_dob_override);
        layoutDobYearOnly = findViewById(R.id.solvitec_sdk_layout_dob_year_only);
        txt_dob = findViewById(R.id.txt_dob);
        // Only the year-only layout is hidden at start; the full-date layout keeps the visibility
        // set in the layout file.
        layoutDobYearOnly.setVisibility(View.GONE);
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // With no extras, adfNumber stays null and is sent as such, and no fields are prefilled.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            adfNumber = b.getString("ADF_NUMBER");
            aadhaarQRName = b.getString("LENDER_PKYC_AADHAAR_NAME");
            aadhaarQRDob = b.getString("LENDER_PKYC_AADHAAR_DOB");
        }

        if (aadhaarQRName != null) {
            edtxtAadhaarName.setText(aadhaarQRName);
        }

        if (aadhaarQRDob != null) {
            formatScannedDOB(aadhaarQRDob);
        }

        edtxtAadhaarDob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears a previous DOB error once the field has text, whether it came from
                // typing, the picker or the prefill.
                if (edtxtAadhaarDob.getText().length() > 0) {
                    edtxtAadhaarDob.setError(null);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attached in onStart, after onCreate's prefill, so the prefill's setChecked does not
        // trigger onCheckedChanged. The listeners are set again on each start, replacing the
        // earlier ones.
        btnSubmitAadhaarDetails.setOnClickListener(this);
        edtxtAadhaarDob.setOnClickListener(this);
        cbDobOnlyYear.setOnCheckedChangeListener(this);
        serviceCallSingleton = SolvitecSdkApiCallSingleton.getInstance(this);
    }

    public void showDatePickerDialog(View v) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }

    /**
     * month arrives zero-based from the DatePicker, the same form formatScannedDOB prepares before
     * calling this formatter.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        edtxtAadhaarDob.setText(Utillities.getPkycDateString(year, month, dayOfMonth));
    }
}
