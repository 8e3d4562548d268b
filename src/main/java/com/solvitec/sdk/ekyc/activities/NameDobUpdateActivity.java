/*
 * Collects a name and a date of birth (either a full date or a year only) and validates them. It
 * sends them, together with the ADF number and eKYC token from the launching intent, to the
 * verify-KYC service, and broadcasts the outcome through Utillities. A 201 reply broadcasts
 * success. An error reply is parsed for a code and a retry flag: a retryable known code restarts
 * the activity with a toast, and anything else broadcasts a failure. Pressing back opens a warning
 * dialog, and confirming it finishes the activity and broadcasts an exit result.
 */
package com.solvitec.sdk.ekyc.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.solvitec.sdk.R;
import com.solvitec.sdk.ekyc.dialogs.DatePickerFragment;
import com.solvitec.sdk.ekyc.dialogs.WarningDialogFragment;
import com.solvitec.sdk.utils.Utillities;
import com.solvitec.sdk.webservice.SolvitecSdkApiCallSingleton;
import com.solvitec.sdk.webservice.parser.CommonParser;
import com.solvitec.sdk.webservice.parser.VerifyEkycParser;
import com.solvitec.sdk.webservice.parser.VerifyKycDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for date picks, button clicks, checkbox changes and
 * warning-dialog answers, so all user input funnels into the callbacks below.
 */
public class NameDobUpdateActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, WarningDialogFragment.OnErrorDialogActionListener {

    /**
     * The three input fields, the buttons and the checkbox are bound in onStart. The two layouts
     * are bound earlier, in onCreate, because that is where their initial visibility is set.
     */
    private EditText txtNameAadhaar, txtDobAadhaar, txtDobYearOnly;
    private CheckBox cbDobOnlyYear;
    private Button btnDatePicker, btnNameDobUpdate;
    private LinearLayout layoutDobUpdate, layoutDobYearOnly;
    /**
     * Both are read from the intent extras in onCreate and stay null if the intent carries none.
     * The token goes into the request body and into every broadcast result.
     */
    private String adfNumber, ekycToken;
    /**
     * Assigned in onBackPressed. A negative answer in onErrorDialogAction dismisses it, which
     * relies on back having been pressed first.
     */
    private DialogFragment warningDialog;
    /**
     * A new dialog is created for each request. Both callback paths dismiss it before doing
     * anything else.
     */
    private ProgressDialog pgdNameDobUpdate;
    private Context context;
    /**
     * Read from the platform's short animation time and used as the cross-fade duration in both
     * directions.
     */
    private int mShortAnimationDuration;
    private SolvitecSdkApiCallSingleton serviceCallSingleton;

    /**
     * Finishes this instance and starts a new one with the same intent, so the new instance reads
     * the same ADF number and token but starts with empty fields. The toast uses the finishing
     * activity as its context.
     */
    private void restartActivity(String message) {
        finish();
        startActivity(getIntent());
        Toast.makeText(context,message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shared by every submission. Only HTTP 201 counts as a match, and every other outcome ends in
     * a broadcast or a restart.
     */
    Callback<VerifyEkycParser> verifyEkycCallback = new Callback<VerifyEkycParser>() {

        @Override
        public void onResponse(Call<VerifyEkycParser> call, Response<VerifyEkycParser> response) {

            // Dismissing here, before any branching, ensures the spinner is closed on success, on
            // every error code and on a parse exception.
            if (pgdNameDobUpdate != null) {
                pgdNameDobUpdate.dismiss();
            }

            try {

                // Any other status, including other 2xx codes, goes to the error branch. Retrofit
                // returns a null errorBody() for a successful response, so such a reply ends in
                // the catch below and broadcasts the generic failure.
                if (response.code() == 201) {

                    Utillities.broadcastNameDobUpdateResponse(NameDobUpdateActivity.this, Utillities.createNameDobUpdateResponse("NAME_DOB_UPDATE_MATCH_SUCCESS","NAME_DOB_UPDATE_MATCH_SUCCESS",ekycToken, context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_match)));

                } else {

                    Gson gson = new Gson();
                    // string() consumes the error body, so it can be read only once. Malformed
                    // JSON or an I/O error here falls through to the catch.
                    CommonParser parser = gson.fromJson(response.errorBody().string(), CommonParser.class);
                    boolean isRetry = parser.getIs_retry_applicable();
                    String code = parser.getCode();

                    // A reply without a code gives null here, and switching on a null String
                    // throws, which the catch turns into the generic failure broadcast.
                    switch (code) {

                        // Every EM case follows the same pattern. If retry is allowed, the
                        // activity restarts and shows the matching message. Otherwise the code
                        // itself is broadcast as the first field with a
                        // NAME_DOB_UPDATE_MATCH_FAILURE status. For example, EM03 with
                        // is_retry_applicable false broadcasts ("EM03",
                        // "NAME_DOB_UPDATE_MATCH_FAILURE", token, em03 text).
                        case "EM01":

                            if (isRetry) {
                                restartActivity(context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em01));
                            } else {
                                Utillities.broadcastNameDobUpdateResponse(NameDobUpdateActivity.this, Utillities.createNameDobUpdateResponse("EM01","NAME_DOB_UPDATE_MATCH_FAILURE",ekycToken, context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em01)));
                            }

                            break;

                        case "EM02":

                            if (isRetry) {
                                restartActivity(context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em02));
                            } else {
                                Utillities.broadcastNameDobUpdateResponse(NameDobUpdateActivity.this, Utillities.createNameDobUpdateResponse("EM02","NAME_DOB_UPDATE_MATCH_FAILURE",ekycToken, context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em02)));
                            }

                            break;

                        case "EM03":

                            if (isRetry) {
                                restartActivity(context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em03));
                            } else {
                                Utillities.broadcastNameDobUpdateResponse(NameDobUpdateActivity.this, Utillities.createNameDobUpdateResponse("EM03","NAME_DOB_UPDATE_MATCH_FAILURE",ekycToken, context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em03)));
                            }

                            break;

                        case "EM04":

                            if (isRetry) {
                                restartActivity(context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em04));
                            } else {
                                Utillities.broadcastNameDobUpdateResponse(NameDobUpdateActivity.this, Utillities.createNameDobUpdateResponse("EM04","NAME_DOB_UPDATE_MATCH_FAILURE",ekycToken, context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em04)));
                            }

                            break;

                        case "EM05":

                            if (isRetry) {
                                restartActivity(context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em05));
                            } else {
                                Utillities.broadcastNameDobUpdateResponse(NameDobUpdateActivity.this, Utillities.createNameDobUpdateResponse("EM05","NAME_DOB_UPDATE_MATCH_FAILURE",ekycToken, context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em05)));
                            }

                            break;

                        case "EM06":

                            if (isRetry) {
                                restartActivity(context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em06));
                            } else {
                                Utillities.broadcastNameDobUpdateResponse(NameDobUpdateActivity.this, Utillities.createNameDobUpdateResponse("EM06","NAME_DOB_UPDATE_MATCH_FAILURE",ekycToken, context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em06)));
                            }

                            break;

                        case "EM99":

                            if (isRetry) {
                                restartActivity(context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em99));
                            } else {
                                Utillities.broadcastNameDobUpdateResponse(NameDobUpdateActivity.this, Utillities.createNameDobUpdateResponse("EM99","NAME_DOB_UPDATE_MATCH_FAILURE",ekycToken, context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_em99)));
                            }

                            break;

                        // An unrecognised code ignores the retry flag and always broadcasts the
                        // generic failure with the unknown-error message.
                        default:

                            Utillities.broadcastNameDobUpdateResponse(NameDobUpdateActivity.this, Utillities.createNameDobUpdateResponse("NAME_DOB_UPDATE_MATCH_FAILURE","NAME_DOB_UPDATE_MATCH_FAILURE",ekycToken, context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_unknown_error)));
                            break;

                    }

                }

            } catch (Exception e) {

                // Catches anything thrown while reading or parsing the error body, or while
                // switching on its code, so a bad reply still produces exactly one failure
                // broadcast.
                Utillities.broadcastNameDobUpdateResponse(NameDobUpdateActivity.this, Utillities.createNameDobUpdateResponse("NAME_DOB_UPDATE_MATCH_FAILURE","NAME_DOB_UPDATE_MATCH_FAILURE",ekycToken, context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_unknown_error)));

            }

        }

        // Transport failures, such as no connection or a timeout, never offer a retry. They
        // broadcast the same generic failure as an unknown code.
        @Override
        public void onFailure(Call<VerifyEkycParser> call, Throwable t) {

            if (pgdNameDobUpdate != null) {
                pgdNameDobUpdate.dismiss();
            }

            Utillities.broadcastNameDobUpdateResponse(NameDobUpdateActivity.this, Utillities.createNameDobUpdateResponse("NAME_DOB_UPDATE_MATCH_FAILURE","NAME_DOB_UPDATE_MATCH_FAILURE",ekycToken, context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_unknown_error)));

        }

    };

    /**
     * The connectivity check comes before the progress dialog is created, so an offline tap shows
     * only a toast and sends nothing. The request carries the ADF number, the details body and the
     * headers built by getHeader.
     */
    private void nameDobUpdateAsPerAadhaar(SolvitecSdkApiCallSingleton serviceCallSingleton, Callback<VerifyEkycParser> verifyEkycCallback, VerifyKycDetails details) {

        if (!Utillities.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.solvitec_sdk_error_network_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        pgdNameDobUpdate = new ProgressDialog(this);
        pgdNameDobUpdate.setMessage("Performing Updates...");
        pgdNameDobUpdate.show();
        // The dialog is made non-cancelable after show(), so the user cannot dismiss it while the
        // call is in flight; only the callback closes it.
        pgdNameDobUpdate.setCancelable(false);
        serviceCallSingleton.getExploreService().verifyKycStatus(adfNumber, details, Utillities.getHeader(context)).enqueue(verifyEkycCallback);

    }

    /**
     * Cross-fades from the year-only layout to the full-date layout. Alpha is set to 0 before the
     * view is made visible, so it does not flash at full opacity.
     */
    private void showDobCalendar() {

        layoutDobUpdate.setAlpha(0f);
        layoutDobUpdate.setVisibility(View.VISIBLE);
        // A ViewPropertyAnimator keeps its listener between animations. Clearing it stops a GONE
        // listener left over from showYearOnly from hiding this layout when the fade-in ends.
        layoutDobUpdate.animate().alpha(1f).setDuration(mShortAnimationDuration).setListener(null);
        layoutDobYearOnly.animate().alpha(0f).setDuration(mShortAnimationDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutDobYearOnly.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Mirror of showDobCalendar. It fades the year-only layout in and hides the full-date layout
     * once its fade-out ends, clearing the stale listener in the same way.
     */
    private void showYearOnly() {

        layoutDobYearOnly.setAlpha(0f);
        layoutDobYearOnly.setVisibility(View.VISIBLE);
        layoutDobYearOnly.animate().alpha(1f).setDuration(mShortAnimationDuration).setListener(null);
        layoutDobUpdate.animate().alpha(0f).setDuration(mShortAnimationDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutDobUpdate.setVisibility(View.GONE);
            }
        });

    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.solvitec_sdk_activity_name_dob_update);
        this.context = this;
        this.layoutDobUpdate = findViewById(R.id.solvitec_sdk_layout_dob_override);
        this.layoutDobYearOnly = findViewById(R.id.solvitec_sdk_layout_dob_year_only);
        // Hidden at start, so the full-date layout is the one shown until the checkbox is changed.
        this.layoutDobYearOnly.setVisibility(View.GONE);
        this.mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        Bundle extras = this.getIntent().getExtras();

        if (extras != null) {
            this.adfNumber = extras.getString("ADF_NUMBER");
            this.ekycToken = extras.getString("EKYC_TOKEN");
        }

    }

    /**
     * Views and listeners are looked up again each time the activity becomes visible, and the
     * service singleton is fetched here rather than in onCreate.
     */
    @Override protected void onStart() {

        super.onStart();
        this.serviceCallSingleton = SolvitecSdkApiCallSingleton.getInstance(this);
        this.txtNameAadhaar = findViewById(R.id.solvitec_sdk_txt_name_aadhaar);
        this.txtDobAadhaar = findViewById(R.id.solvitec_sdk_txt_dob_aadhaar);
        this.txtDobYearOnly = findViewById(R.id.solvitec_sdk_txt_dob_year_only);
        this.btnDatePicker = findViewById(R.id.solvitec_sdk_btn_date_picker);
        this.btnDatePicker.setOnClickListener(this);
        this.btnNameDobUpdate = findViewById(R.id.solvitec_sdk_btn_name_dob_update);
        this.btnNameDobUpdate.setOnClickListener(this);
        this.cbDobOnlyYear = findViewById(R.id.solvitec_sdk_cb_dob_only_year);
        this.cbDobOnlyYear.setOnCheckedChangeListener(this);

    }

    /**
     * super is not called, so Back never closes the screen directly. Only a positive answer in the
     * dialog does.
     */
    @Override public void onBackPressed() { // Show warning dialog before exit

        this.warningDialog = WarningDialogFragment.newInstance(getString(R.string.solvitec_sdk_name_dob_update_exit));
        this.warningDialog.show(getSupportFragmentManager(), "solvitec_sdk_warning");

    }

    /**
     * Opens the date picker fragment. When a date is picked and delivered to onDateSet, it fills
     * the full-date field.
     */
    public void showDatePickerDialog(View v) {
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override public void onClick(View view) {

        // The two id checks are independent ifs, and one view id can match at most one of them.
        if (view.getId() == R.id.solvitec_sdk_btn_date_picker) { // DOB
            showDatePickerDialog(view);
        }

        if (view.getId() == R.id.solvitec_sdk_btn_name_dob_update) {

            // Name validation
            if (this.txtNameAadhaar.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, context.getString(R.string.solvitec_sdk_name_as_aadhaar), Toast.LENGTH_SHORT).show();
                return;
            }

            // Dob validation
            String dob;

            // The checkbox decides which field supplies the date of birth. The hidden field's text
            // is ignored even if it was filled earlier.
            if (this.cbDobOnlyYear.isChecked()) {

                dob = this.txtDobYearOnly.getText().toString().trim();

                // A year is rejected whenever validateYearOnly returns true for the trimmed text,
                // and the request is not sent.
                if (Utillities.validateYearOnly(dob)) {
                    Toast.makeText(this, context.getString(R.string.solvitec_sdk_year_as_aadhaar), Toast.LENGTH_SHORT).show();
                    return;
                }

            } else {

                if (this.txtDobAadhaar.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, context.getString(R.string.solvitec_sdk_dob_as_aadhaar), Toast.LENGTH_SHORT).show();
                    return;
                }

                dob = this.txtDobAadhaar.getText().toString().trim();

            }

            // Verify KYC status
            VerifyKycDetails details = new VerifyKycDetails(ekycToken, this.txtNameAadhaar.getText().toString().trim(), dob);
            // The name and date are trimmed before being sent, so leading and trailing spaces
            // never reach the service.
            nameDobUpdateAsPerAadhaar(this.serviceCallSingleton, verifyEkycCallback, details);

        }

    }

    @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month comes straight from DatePicker, which numbers months from 0. Any conversion to
        // a calendar month happens inside getDateString.
        this.txtDobAadhaar.setText(Utillities.getDateString(year, month, dayOfMonth));
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Reads the checkbox itself instead of the isChecked argument. Both hold the same value
        // because this listener is registered only on cbDobOnlyYear.
        if (this.cbDobOnlyYear.isChecked()) {  // Show year only
            showYearOnly();
        } else { // Show calendar
            showDobCalendar();
        }

    }

    @Override public void onErrorDialogAction(boolean positive) {

        // A positive answer finishes the activity and then broadcasts an EXITED result with the
        // current token. A negative answer just closes the warning and keeps the form.
        if (positive) {

            finish();
            Utillities.broadcastNameDobUpdateResponse(NameDobUpdateActivity.this, Utillities.createNameDobUpdateResponse("NAME_DOB_UPDATE_MATCH_EXITED","NAME_DOB_UPDATE_MATCH_EXITED", ekycToken, context.getString(R.string.solvitec_sdk_name_dob_update_match_exit)));

        } else {
            this.warningDialog.dismiss();
        }

    }

}
