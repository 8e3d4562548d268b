/*
 * Shows a loan's checklist of up to two upload tasks: a NACH mandate image and the front of a
 * proof-of-address document. It starts a capture screen for the next pending task, refreshes the
 * task state when that screen returns, and broadcasts a result code when the user exits. onCreate
 * reads the adf number and eventInfo from the launching intent and binds the views. onResume
 * redraws from eventInfo. onActivityResult enqueues a Retrofit loan-details call, and its callback
 * replaces eventInfo and redraws. eventInfo is the shared state behind every redraw and click, so
 * it must arrive in the intent extras.
 */
package com.solvitec.sdk.ekyc.activities;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.solvitec.sdk.R;
import com.solvitec.sdk.ekyc.dialogs.WarningDialogFragment;
import com.solvitec.sdk.pkyc.activities.NachImageCaptureActivity;
import com.solvitec.sdk.pkyc.utilities.NetworkConnectivity;
import com.solvitec.sdk.pkyc.utilities.PkycHelper;
import com.solvitec.sdk.utils.SharedPrefHelper;
import com.solvitec.sdk.utils.Utillities;
import com.solvitec.sdk.webservice.SolvitecSdkApiCallSingleton;
import com.solvitec.sdk.webservice.parser.GetLoanParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EkycTasksActivity extends AppCompatActivity implements View.OnClickListener, WarningDialogFragment.OnErrorDialogActionListener {

    public final String TAG = EkycTasksActivity.class.getName();
    /**
     * Taken from the "ADF_NUMBER" extra; passed on to both capture activities and sent as the loan
     * reference id when task state is refetched.
     */
    private String adfNumber;
    /**
     * Starts as the "EVENT_INFO_KEY" parcelable and is overwritten by each successful refetch;
     * every UI update and button handler reads this field.
     */
    private GetLoanParser.EventInfo eventInfo;
    private LinearLayout layoutDeliveryChecklist, layoutJobCompleteDeliver, layoutDoNotDeliver, layoutNachUpload, layoutPoaUpload;
    private DialogFragment warningDialog;
    private Context context;
    private ImageView imgNachMandateUpload, imgPoaUpload;
    /**
     * Request codes for the two capture screens; onActivityResult does not check them, so any
     * returning screen triggers the same refetch.
     */
    public static final int NACH_MANDATE_UPLOAD_REQUEST = 53,POA_FRONT_UPLOAD_REQUEST=54;
    private GetLoanParser.LoanInfo loanInfo;
    /**
     * Both kept as fields so onDestroy can cancel an in-flight request and dismiss its dialog.
     */
    private ProgressDialog progressDialogLoan;
    private Call<GetLoanParser> loanCall;
    private Button btnPkycDone, btnPkycExit;

    /**
     * Used while at least one applicable task is still pending; it swaps the bottom button to the
     * start button bound in onCreate.
     */
    private void enableDeliveryChecklistMsg() {
        layoutDeliveryChecklist.setVisibility(View.VISIBLE);
        layoutJobCompleteDeliver.setVisibility(View.GONE);
        layoutDoNotDeliver.setVisibility(View.GONE);
        enableDone();
    }

    private void enableDoNotDeliverMsg() {
        layoutDeliveryChecklist.setVisibility(View.GONE);
        layoutJobCompleteDeliver.setVisibility(View.GONE);
        layoutDoNotDeliver.setVisibility(View.VISIBLE);
        enableExit();
    }

    /**
     * Exactly one of the two buttons is visible after this or enableExit runs.
     */
    private void enableDone() {

        btnPkycDone.setVisibility(View.VISIBLE);
        btnPkycExit.setVisibility(View.GONE);

    }

    private void enableExit() {

        btnPkycDone.setVisibility(View.GONE);
        btnPkycExit.setVisibility(View.VISIBLE);

    }

    /**
     * Used once every applicable task is completed, leaving only the exit button.
     */
    private void enableJobCompleteOkDeliverMsg() {
        layoutDeliveryChecklist.setVisibility(View.GONE);
        layoutJobCompleteDeliver.setVisibility(View.VISIBLE);
        layoutDoNotDeliver.setVisibility(View.GONE);
        enableExit();
    }

    /**
     * When offline it only shows a toast and returns, so no dialog appears and eventInfo keeps its
     * current value.
     */
    private void loanDetails(SolvitecSdkApiCallSingleton solvitecSdkApiCallSingleton, Callback<GetLoanParser> getLoanParserCallback, String loanRefId, String idType) {
        if (!Utillities.isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.solvitec_sdk_error_network_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialogLoan = new ProgressDialog(context);
        progressDialogLoan.setMessage("Fetching updated data...");
        progressDialogLoan.show();
        // The dialog cannot be cancelled, so the screen stays blocked until loanParserCallback
        // dismisses it or onDestroy does.
        progressDialogLoan.setCancelable(false);

        // The call is saved in loanCall before enqueueing so onDestroy can cancel it.
        loanCall = solvitecSdkApiCallSingleton.getExploreService().getLoanDetails(loanRefId, idType, Utillities.getHeader(context));
        loanCall.enqueue(getLoanParserCallback);
    }

    /**
     * With both tasks applicable, both must be completed for the all-done panel, e.g. NACH done
     * and POA pending shows the checklist. With one task applicable, only that task's completion
     * decides. If neither is applicable, no branch runs and the panels and buttons keep their
     * earlier visibility.
     */
    private void updateDeliveryMsg() {
        if (eventInfo.nach_upload.isApplicable() && eventInfo.poa_upload.isApplicable()) {
            if ((eventInfo.nach_upload.isCompleted()) && (eventInfo.poa_upload.isCompleted())) {
                enableJobCompleteOkDeliverMsg();
            } else {
                enableDeliveryChecklistMsg();
            }
        }
        else {
            // Both ifs in this else branch cannot be true together, because the both-applicable
            // case was handled above, so at most one panel method runs.
            if (eventInfo.nach_upload.isApplicable()) {
                if (eventInfo.nach_upload.isCompleted()) {
                    enableJobCompleteOkDeliverMsg();
                } else {
                    enableDeliveryChecklistMsg();
                }
            }
            if (eventInfo.poa_upload.isApplicable()) {
                if (eventInfo.poa_upload.isCompleted()) {
                    enableJobCompleteOkDeliverMsg();
                } else {
                    enableDeliveryChecklistMsg();
                }
            }
        }
    }

    /**
     * Hides the NACH row when the task does not apply; otherwise the checkbox drawable mirrors its
     * completion flag.
     */
    private void updateNachUploadUI() {

        if (!eventInfo.nach_upload.isApplicable()) {
            layoutNachUpload.setVisibility(View.GONE);
        } else {
            layoutNachUpload.setVisibility(View.VISIBLE);

            if (eventInfo.nach_upload.isCompleted())
                imgNachMandateUpload.setImageDrawable(getResources().getDrawable(R.drawable.solvitec_sdk_checkbox_check));
            else
                imgNachMandateUpload.setImageDrawable(getResources().getDrawable(R.drawable.solvitec_sdk_checkbox_uncheck));

        }
    }

    Callback<GetLoanParser> loanParserCallback = new Callback<GetLoanParser>() {
        @Override
        public void onFailure(Call<GetLoanParser> call, Throwable t) {
            // onDestroy cancels loanCall, and this early return keeps a destroyed activity from
            // touching its dialog or showing a toast.
            if (call.isCanceled()) {
                return;
            }
            if (progressDialogLoan != null) progressDialogLoan.dismiss();
            Toast.makeText(EkycTasksActivity.this, "Failed to fetch updated details", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(Call<GetLoanParser> call, Response<GetLoanParser> response) {
            if (progressDialogLoan != null) progressDialogLoan.dismiss();
            try {
                // Only HTTP 200 counts. Any other code keeps the old eventInfo and shows the
                // failure toast.
                if (response.code() == 200) {
                    // eventInfo is assigned before the redraw, so an exception thrown while
                    // redrawing leaves the new value in place even though the failure toast
                    // appears.
                    eventInfo = response.body().event_info;
                    updateTaskListUI(eventInfo);
                } else {
                    Toast.makeText(EkycTasksActivity.this, "Failed to fetch updated details", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(EkycTasksActivity.this, "Failed to fetch updated details", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Same rule as the NACH row: hidden when POA does not apply, otherwise the checkbox tracks
     * completion.
     */
    private void updatePoaUploadUI() {

        if (!eventInfo.poa_upload.isApplicable()) {
            layoutPoaUpload.setVisibility(View.GONE);
        } else {
            layoutPoaUpload.setVisibility(View.VISIBLE);

            if (eventInfo.poa_upload.isCompleted())
                imgPoaUpload.setImageDrawable(getResources().getDrawable(R.drawable.solvitec_sdk_checkbox_check));
            else
                imgPoaUpload.setImageDrawable(getResources().getDrawable(R.drawable.solvitec_sdk_checkbox_uncheck));

        }
    }

    /**
     * The row visibilities are set first, then the panel and button choice.
     */
    private void updateTaskListUI(GetLoanParser.EventInfo eventInfo) {
        updateNachUploadUI();
        updatePoaUploadUI();
        updateDeliveryMsg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, including a cancelled capture, sending the adf
        // number with id type "LOAN_REF_ID".
        fetchUpdatedLoanDetails(SolvitecSdkApiCallSingleton.getInstance(this), adfNumber, "LOAN_REF_ID");
    }

    /**
     * Handle back button press
     */
    @Override
    public void onBackPressed() {
        /*
        If back button is pressed in the middle of data capture process,show warning dialog,give user a chance to cancel and come back
         */
        warningDialog = WarningDialogFragment.newInstance(getString(R.string.solvitec_sdk_pkyc_exit_inbetween));
        // The user's choice comes back through onErrorDialogAction; warningDialog is kept so that
        // method can dismiss it.
        warningDialog.show(getSupportFragmentManager(), "solvitec_sdk_warning");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.solvitec_sdk_ekyc_tasks_start) {
            // NACH has priority: when both tasks are pending, the first click opens NACH capture.
            // POA capture opens on a later click, once the refetch marks NACH completed.
            if (eventInfo.nach_upload.isApplicable() && !eventInfo.nach_upload.isCompleted()) {
                Intent intent = new Intent(EkycTasksActivity.this, NachImageCaptureActivity.class);
                intent.putExtra("ADF_NUMBER", adfNumber);
                startActivityForResult(intent, NACH_MANDATE_UPLOAD_REQUEST);
            }else if ((eventInfo.poa_upload.isApplicable() && !eventInfo.poa_upload.isCompleted())) {
                Intent intent = new Intent(EkycTasksActivity.this,PoaFrontCaptureActivity.class);
                intent.putExtra("ADF_NUMBER",adfNumber);
                // The selected document type is forwarded so the POA capture screen knows which
                // document to photograph.
                intent.putExtra("DOCUMENT_TYPE_KEY",eventInfo.selected_document_type);
                startActivityForResult(intent,POA_FRONT_UPLOAD_REQUEST);
            }
        } else if (id == R.id.solvitec_sdk_ekyc_tasks_exit) {
            // Exit results use getStatus rather than isCompleted. With both tasks applicable, the
            // four status combinations are mutually exclusive, so exactly one code is broadcast,
            // e.g. NACH false and POA true sends the NACH-failure, POA-success code.
            if(eventInfo.nach_upload.isApplicable() && eventInfo.poa_upload.isApplicable()) {
                if(eventInfo.nach_upload.getStatus() && eventInfo.poa_upload.getStatus()) {
                    Utillities.broadcastEkycTaskCompletionResponse(this,Utillities.createEkycTaskCompletionResponse("EKYC_TASK_KYC_NACH_POA_SUCCESS","EKYC_TASK_KYC_NACH_POA_SUCCESS","",getString(R.string.solvitec_sdk_ekyc_task_success)));
                }
                if(!eventInfo.nach_upload.getStatus() && !eventInfo.poa_upload.getStatus()) {
                    Utillities.broadcastEkycTaskCompletionResponse(this,Utillities.createEkycTaskCompletionResponse("EKYC_TASK_SUCCESS_NACH_POA_FAILURE","EKYC_TASK_SUCCESS_NACH_POA_FAILURE","",getString(R.string.solvitec_sdk_ekyc_task_failure)));
                }
                if(!eventInfo.nach_upload.getStatus() && eventInfo.poa_upload.getStatus()) {
                    Utillities.broadcastEkycTaskCompletionResponse(this,Utillities.createEkycTaskCompletionResponse("EKYC_TASK_KYC_SUCCESS_NACH_FAILURE_POA_SUCCESS","EKYC_TASK_KYC_SUCCESS_NACH_FAILURE_POA_SUCCESS","",getString(R.string.solvitec_sdk_ekyc_nach_failure_poa_success)));
                }
                if(eventInfo.nach_upload.getStatus() && !eventInfo.poa_upload.getStatus()) {
                    Utillities.broadcastEkycTaskCompletionResponse(this,Utillities.createEkycTaskCompletionResponse("EKYC_TASK_KYC_SUCCESS_NACH_SUCCESS_POA_FAILURE","EKYC_TASK_KYC_SUCCESS_NACH_SUCCESS_POA_FAILURE","",getString(R.string.solvitec_sdk_ekyc_nach_success_poa_failure)));
                }
            }
            // The three applicability checks exclude each other, so at most one group runs. When
            // neither task applies, nothing is broadcast. This handler does not finish the
            // activity.
            if(eventInfo.nach_upload.isApplicable() && !eventInfo.poa_upload.isApplicable()) {
                if(eventInfo.nach_upload.getStatus()) {
                    Utillities.broadcastEkycTaskCompletionResponse(this,Utillities.createEkycTaskCompletionResponse("EKYC_TASK_KYC_SUCCESS_NACH_SUCCESS","EKYC_TASK_KYC_SUCCESS_NACH_SUCCESS","",getString(R.string.solvitec_sdk_ekyc_nach_success)));
                }
                else {
                    Utillities.broadcastEkycTaskCompletionResponse(this,Utillities.createEkycTaskCompletionResponse("EKYC_TASK_KYC_SUCCESS_NACH_FAILURE","EKYC_TASK_KYC_SUCCESS_NACH_FAILURE","",getString(R.string.solvitec_sdk_ekyc_nach_failure)));
                }
            }
            if(eventInfo.poa_upload.isApplicable() && !eventInfo.nach_upload.isApplicable()) {
                if(eventInfo.poa_upload.getStatus()) {
                    Utillities.broadcastEkycTaskCompletionResponse(this,Utillities.createEkycTaskCompletionResponse("EKYC_TASK_KYC_SUCCESS_POA_SUCCESS", "EKYC_TASK_KYC_SUCCESS_POA_SUCCESS","",getString(R.string.solvitec_sdk_ekyc_poa_success)));
                }
                else {
                    Utillities.broadcastEkycTaskCompletionResponse(this,Utillities.createEkycTaskCompletionResponse("EKYC_TASK_KYC_SUCCESS_POA_FAILURE", "EKYC_TASK_KYC_SUCCESS_POA_FAILURE","",getString(R.string.solvitec_sdk_ekyc_poa_failure)));
                }
            }
        }
    }

    /**
     * Inflate layout and initialize UI elements
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solvitec_sdk_activity_ekyc_tasks);
        context = this;
        if (getSupportActionBar() != null)
            PkycHelper.customizeActionBar(this, getSupportActionBar());

        // All three values come only from the intent; if the bundle is null they stay null.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            adfNumber = bundle.getString("ADF_NUMBER");
            eventInfo = bundle.getParcelable("EVENT_INFO_KEY");
            loanInfo = bundle.getParcelable("LOAN_INFO_KEY");
        }

        // This line already dereferences eventInfo, so launching without the "EVENT_INFO_KEY"
        // extra fails here.
        Log.i(TAG, "eventInfo.poa_upload.isCompleted() : " + eventInfo.poa_upload.isCompleted());

        // The start and exit buttons share this activity as their listener, and onClick tells them
        // apart by view id.
        btnPkycDone = findViewById(R.id.solvitec_sdk_ekyc_tasks_start);
        btnPkycDone.setOnClickListener(this);

        btnPkycExit = findViewById(R.id.solvitec_sdk_ekyc_tasks_exit);
        btnPkycExit.setOnClickListener(this);
        imgPoaUpload = findViewById(R.id.solvitec_sdk_address_proof_upload_chk);
        imgNachMandateUpload = findViewById(R.id.solvitec_sdk_nach_mandate_upload_chk);
        layoutNachUpload = findViewById(R.id.solvitec_sdk_nach_mandate_upload);
        layoutPoaUpload = findViewById(R.id.solvitec_sdk_address_proof_upload);
        layoutDeliveryChecklist = findViewById(R.id.solvitec_sdk_layout_delivery_checklist);
        layoutJobCompleteDeliver = findViewById(R.id.solvitec_sdk_layout_ok_deliver);
        layoutDoNotDeliver = findViewById(R.id.solvitec_sdk_layout_do_not_deliver);
    }

    /**
     * Exit the task list if the user confirms the warning, otherwise close the dialog
     *
     * @param confirmed whether the user confirmed exiting
     */
    @Override
    public void onErrorDialogAction(boolean confirmed) {
        // Confirming clears the stored event and loan info, broadcasts the manual-exit code and
        // closes the screen. Declining only dismisses the dialog created in onBackPressed.
        if (confirmed) {
            SharedPrefHelper sharedPrefHelper = SharedPrefHelper.getInstance(context);
            //Clear stored event and loan info
            sharedPrefHelper.removeEventInfo();
            sharedPrefHelper.removeLoanInfo();
            Utillities.broadcastEkycTaskCompletionResponse(this,Utillities.createEkycTaskCompletionResponse("EKYC_TASK_LIST_EXITED_MANUALLY", "EKYC_TASK_LIST_EXITED_MANUALLY","",getString(R.string.solvitec_sdk_ekyc_tasklist_exited)));
            finish();
        } else
            warningDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the current eventInfo on every resume, including the first display and the
        // return from a capture screen. The return redraw uses the old state until the refetch
        // response triggers its own redraw.
        updateTaskListUI(eventInfo);
        // Connectivity is checked here only for logging and does not change what is shown.
        if (NetworkConnectivity.isConnected(context))
            Log.i(TAG, " Connection Fast : " + NetworkConnectivity.isConnectedFast(context));
    }

    /**
     * Binds the single shared callback, so every refetch updates this activity's eventInfo the
     * same way.
     */
    private void fetchUpdatedLoanDetails(SolvitecSdkApiCallSingleton solvitecSdkApiCallSingleton, String loanRefId, String idType) {
        loanDetails(solvitecSdkApiCallSingleton, loanParserCallback, loanRefId, idType);
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes the callback's onFailure see isCanceled() and return. Dismissing and
        // clearing the dialog stops it outliving the activity window.
        super.onDestroy();
        if (loanCall != null) {
            loanCall.cancel();
        }
        if (progressDialogLoan != null) {
            progressDialogLoan.dismiss();
            progressDialogLoan = null;
        }
    }
} //Class end
