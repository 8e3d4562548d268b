/*
 * Shows a three-step PKYC checklist (KYC validation, photo KYC upload, NACH mandate upload) and
 * drives the user through it. The starting EventInfo and LoanInfo come from the launching intent.
 * The Done button opens the activity for the first unfinished step. Every return from such an
 * activity refetches the loan through Retrofit, replacing both objects and redrawing. Once all
 * three steps are complete, loanInfo.is_pkyc_success picks the deliver or do-not-deliver panel,
 * and the Exit button broadcasts a SUCCESS or FAILURE response.
 */
package com.solvitec.sdk.pkyc.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.solvitec.sdk.R;
import com.solvitec.sdk.ekyc.dialogs.WarningDialogFragment;
import com.solvitec.sdk.pkyc.utilities.NetworkConnectivity;
import com.solvitec.sdk.pkyc.utilities.PkycHelper;
import com.solvitec.sdk.utils.Utillities;
import com.solvitec.sdk.webservice.SolvitecSdkApiCallSingleton;
import com.solvitec.sdk.webservice.parser.GetLoanParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PkycTasksActivity extends AppCompatActivity implements View.OnClickListener, WarningDialogFragment.OnErrorDialogActionListener {

    public final String TAG = PkycTasksActivity.class.getName();
    private Context context;

    /**
     * Request codes for the three step activities. onActivityResult does not tell them apart.
     */
    public static final int AADHAAR_DETAILS_REQUEST = 51;
    public static final int PHOTO_KYC_UPLOAD_REQUEST = 52;
    public static final int NACH_MANDATE_UPLOAD_REQUEST = 53;

    private ProgressDialog progressDialogLoan;
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Call<GetLoanParser> loanCall;

    private Button btnPkycDone, btnPkycExit;
    private ImageView imgKycValidation, imgPhotoKycUpload, imgNachMandateUpload;
    private LinearLayout layoutDeliveryChecklist, layoutJobCompleteDeliver, layoutDoNotDeliver;

    /**
     * Set from the EVENT_INFO_KEY and LOAN_INFO_KEY extras. Logging in onCreate and the redraw in
     * onResume use them without null checks, so both extras are required.
     */
    private GetLoanParser.EventInfo eventInfo;
    private GetLoanParser.LoanInfo loanInfo;
    private String adfNumber;
    private DialogFragment warningDialog;

    /**
     * Shown while any step is unfinished, with Done available to start the next step.
     */
    private void enableDeliveryChecklistMsg() {
        layoutDeliveryChecklist.setVisibility(View.VISIBLE);
        layoutJobCompleteDeliver.setVisibility(View.GONE);
        layoutDoNotDeliver.setVisibility(View.GONE);
        enableDone();
    }

    /**
     * Final state when all steps are done but PKYC failed; only Exit is offered.
     */
    private void enableDoNotDeliverMsg() {
        layoutDeliveryChecklist.setVisibility(View.GONE);
        layoutJobCompleteDeliver.setVisibility(View.GONE);
        layoutDoNotDeliver.setVisibility(View.VISIBLE);
        enableExit();
    }

    private void enableDone() {
        btnPkycDone.setVisibility(View.VISIBLE);
        btnPkycExit.setVisibility(View.GONE);
    }

    private void enableExit() {
        btnPkycDone.setVisibility(View.GONE);
        btnPkycExit.setVisibility(View.VISIBLE);
    }

    /**
     * Final state when all steps are done and PKYC succeeded; only Exit is offered.
     */
    private void enableJobCompleteOkDeliverMsg() {
        layoutDeliveryChecklist.setVisibility(View.GONE);
        layoutJobCompleteDeliver.setVisibility(View.VISIBLE);
        layoutDoNotDeliver.setVisibility(View.GONE);
        enableExit();
    }

    private void fetchUpdatedLoanDetails(SolvitecSdkApiCallSingleton singleton, String loanID, String parserType) {
        loanDetails(singleton, loanParserCallback, loanID, parserType);
    }

    /**
     * eventInfo and loanInfo are both replaced from the response, so the deliver or do-not-deliver
     * decision uses the refetched PKYC result.
     */
    Callback<GetLoanParser> loanParserCallback = new Callback<GetLoanParser>() {
        @Override
        public void onResponse(Call<GetLoanParser> call, Response<GetLoanParser> response) {
            if (progressDialogLoan != null) {
                progressDialogLoan.dismiss();
            }

            try {
                // Any code other than 200 keeps the old eventInfo and loanInfo, so the checklist
                // stays as drawn. A null body throws and ends in the same toast.
                if (response.code() == 200) {
                    eventInfo = response.body().event_info;
                    loanInfo = response.body().loan_info;
                    updateTaskListUI(eventInfo);
                } else {
                    Toast.makeText(PkycTasksActivity.this, "Failed to fetch updated details", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(PkycTasksActivity.this, "Failed to fetch updated details", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<GetLoanParser> call, Throwable t) {
            // onDestroy cancels loanCall, so a cancelled call means the screen is gone, and
            // nothing is shown.
            if (call.isCanceled()) {
                return;
            }
            if (progressDialogLoan != null) {
                progressDialogLoan.dismiss();
            }
            Toast.makeText(PkycTasksActivity.this, "Failed to fetch updated details", Toast.LENGTH_SHORT).show();
        }
    };

    private void loanDetails(SolvitecSdkApiCallSingleton singleton, Callback<GetLoanParser> parserCallback, String loanID, String parserType) {

        // Offline, no request is made and the checklist keeps its current state.
        if (!Utillities.isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.solvitec_sdk_error_network_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog cannot be cancelled, so the user cannot act on stale data until onResponse or
        // onFailure dismisses it.
        progressDialogLoan = new ProgressDialog(context);
        progressDialogLoan.setMessage("Fetching updated data...");
        progressDialogLoan.show();
        progressDialogLoan.setCancelable(false);

        Call<GetLoanParser> call = singleton.getExploreService().
                getLoanDetails(loanID, parserType, Utillities.getHeader(context));

        loanCall = call;
        call.enqueue(parserCallback);
    }

    private void updateTaskListUI(GetLoanParser.EventInfo eventInfo) {

        // Each checkbox image mirrors one completion flag. The panel chosen below depends on all
        // three together.
        if (eventInfo.pkyc_validation.isCompleted()) {
            imgKycValidation.setImageDrawable(getResources().getDrawable(R.drawable.solvitec_sdk_checkbox_check));
        } else {
            imgKycValidation.setImageDrawable(getResources().getDrawable(R.drawable.solvitec_sdk_checkbox_uncheck));
        }

        if (eventInfo.pkyc_image_upload.isCompleted()) {
            imgPhotoKycUpload.setImageDrawable(getResources().getDrawable(R.drawable.solvitec_sdk_checkbox_check));
        } else {
            imgPhotoKycUpload.setImageDrawable(getResources().getDrawable(R.drawable.solvitec_sdk_checkbox_uncheck));
        }

        if (eventInfo.nach_upload.isCompleted()) {
            imgNachMandateUpload.setImageDrawable(getResources().getDrawable(R.drawable.solvitec_sdk_checkbox_check));
        } else {
            imgNachMandateUpload.setImageDrawable(getResources().getDrawable(R.drawable.solvitec_sdk_checkbox_uncheck));
        }

        // Example: with validation and photo done but NACH pending, the checklist panel and Done
        // are shown. With all three done and is_pkyc_success false, the do-not-deliver panel and
        // Exit are shown.
        if (eventInfo.pkyc_validation.isCompleted() &&
                eventInfo.pkyc_image_upload.isCompleted() &&
                eventInfo.nach_upload.isCompleted()) {

            if (loanInfo.is_pkyc_success()) {
                enableJobCompleteOkDeliverMsg();
            } else {
                enableDoNotDeliverMsg();
            }
        } else {
            enableDeliveryChecklistMsg();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The request code and result are ignored, so even a cancelled step triggers a refetch.
        // The new state comes from the server response, not from the child's result.
        fetchUpdatedLoanDetails(SolvitecSdkApiCallSingleton.getInstance(this), adfNumber, "LOAN_REF_ID");

    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the dialog's answer is handled in onErrorDialogAction.
        warningDialog = WarningDialogFragment.newInstance(getString(R.string.solvitec_sdk_pkyc_exit_inbetween));
        warningDialog.show(getSupportFragmentManager(), "solvitec_sdk_warning");
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.solvitec_sdk_pkyc_done) {

            // Steps are checked in a fixed order, and only the first unfinished one is launched.
            // For example, with validation done and photo upload pending,
            // AadhaarFrontCaptureActivity opens.
            if (!eventInfo.pkyc_validation.isCompleted()) {

                Intent intent = new Intent(this, AadhaarDetailsQRScanActivity.class);
                intent.putExtra("ADF_NUMBER", adfNumber);
                startActivityForResult(intent, AADHAAR_DETAILS_REQUEST);

                return;
            }

            if (!eventInfo.pkyc_image_upload.isCompleted()) {

                Intent intent = new Intent(this, AadhaarFrontCaptureActivity.class);
                intent.putExtra("ADF_NUMBER", adfNumber);
                startActivityForResult(intent, PHOTO_KYC_UPLOAD_REQUEST);

                return;
            }

            if (!eventInfo.nach_upload.isCompleted()) {

                Intent intent = new Intent(this, NachImageCaptureActivity.class);
                intent.putExtra("ADF_NUMBER", adfNumber);
                startActivityForResult(intent, NACH_MANDATE_UPLOAD_REQUEST);

                return;
            }


        }

        // Exit is visible only once all steps are done. It reports the outcome by broadcast and
        // leaves this screen open.
        if (id == R.id.solvitec_sdk_pkyc_exit) {

            if (loanInfo.is_pkyc_success()) {

                Utillities.broadcastPKYNameDobUpdateResponse(this, Utillities.createPKYCNameDobUpdateResponse(
                        "SUCCESS", "SUCCESS", "", getString(R.string.solvitec_sdk_pkyc_success)));
            } else {

                Utillities.broadcastPKYNameDobUpdateResponse(this, Utillities.createPKYCNameDobUpdateResponse(
                        "FAILURE", "FAILURE", "", getString(R.string.solvitec_sdk_pkyc_failure)));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solvitec_sdk_activity_pkyc_tasks);

        this.context = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            PkycHelper.customizeActionBar(this, actionBar);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            adfNumber = extras.getString("ADF_NUMBER");
            eventInfo = (GetLoanParser.EventInfo) extras.getParcelable("EVENT_INFO_KEY");
            loanInfo = (GetLoanParser.LoanInfo) extras.getParcelable("LOAN_INFO_KEY");
        }

        // Throws if EVENT_INFO_KEY was missing, since eventInfo is read without a check.
        Log.v(TAG, "eventInfo.pkyc_validation.isCompleted() : " + eventInfo.pkyc_validation.isCompleted());

        btnPkycDone = findViewById(R.id.solvitec_sdk_pkyc_done);
        btnPkycDone.setOnClickListener(this);

        btnPkycExit = findViewById(R.id.solvitec_sdk_pkyc_exit);
        btnPkycExit.setOnClickListener(this);

        imgKycValidation = findViewById(R.id.solvitec_sdk_kyc_validation_chk);
        imgPhotoKycUpload = findViewById(R.id.solvitec_sdk_photo_kyc_upload_chk);
        imgNachMandateUpload = findViewById(R.id.solvitec_sdk_nach_mandate_upload_chk);

        layoutDeliveryChecklist = findViewById(R.id.solvitec_sdk_layout_delivery_checklist);
        layoutJobCompleteDeliver = findViewById(R.id.solvitec_sdk_layout_ok_deliver);
        layoutDoNotDeliver = findViewById(R.id.solvitec_sdk_layout_do_not_deliver);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A cancelled call reaches the callback's early return in onFailure, so no toast appears
        // after destruction.
        if (loanCall != null) {
            loanCall.cancel();
        }
        if (progressDialogLoan != null) {
            progressDialogLoan.dismiss();
            progressDialogLoan = null;
        }

        layoutDeliveryChecklist = null;
        layoutJobCompleteDeliver = null;
        layoutDoNotDeliver = null;
    }

    @Override
    public void onErrorDialogAction(boolean tryAgain) {

        // tryAgain true closes the screen; false dismisses the warning and stays.
        if (tryAgain) {
            finish();
        } else {
            warningDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a step returns, this runs before the refetch from onActivityResult completes, so
        // it first draws the old state. loanParserCallback redraws when the response arrives.
        updateTaskListUI(eventInfo);

        // Only logs the connection speed; nothing on screen depends on it.
        if (NetworkConnectivity.isConnected(context)) {
            String networkSpeedMsg = " Connection Fast : " + NetworkConnectivity.isConnectedFast(context);
            Log.v(TAG, networkSpeedMsg);
        }
    }

}
