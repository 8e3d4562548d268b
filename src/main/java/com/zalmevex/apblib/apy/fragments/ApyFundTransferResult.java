/*
 * Shows the outcome of an APY fund transfer and lets the customer download a receipt, in one of
 * two flows chosen by the "usePhFlow" argument. The getInstance overloads pack the arguments, and
 * init() reads them to show an error, show success data, or queue a delayed status enquiry on a
 * static main-looper handler. Enquiry results come back through Otto @Subscribe methods, which
 * render the data, queue another attempt or show an error, with enquiryCounter and
 * paymentEnquiryRequestCount indexing the delay arrays. A receipt click goes through the storage
 * permission check to getReceipt, then to the receipt request, then onReceiptDownloaded, then
 * DownloadFileTask, which saves the file and opens it.
 */
package com.zalmevex.apblib.apy.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.dto.ApyDownloadReceiptRequestDto;
import com.zalmevex.apblib.apy.dto.DownloadReceiptResponseDto;
import com.zalmevex.apblib.apy.dto.FullFillmentREquestDto;
import com.zalmevex.apblib.apy.dto.FullFillmentResponseDto;
import com.zalmevex.apblib.apy.response.ApyDownloadReceiptResponse;
import com.zalmevex.apblib.apy.response.FullFillmentValidationResponse;
import com.zalmevex.apblib.apy.task.DownloadReceiptTask;
import com.zalmevex.apblib.apy.task.FullfillmentTask;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.pmjjby.dto.PaymentEnquiryResponseDto;
import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.pmjjby.response.PaymentEnquiryResponse;
import com.zalmevex.apblib.pmjjby.task.PaymentEnquiryTask;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.CircularProgressBar;

import java.io.File;
import java.util.concurrent.Callable;

import com.squareup.otto.Subscribe;
public class ApyFundTransferResult extends Fragment implements View.OnClickListener, DialogGeneric.GenericDialogCallBack {
    /**
     * Request code passed to PermissionUtil.getPermission and matched again in
     * onRequestPermissionsResult to resume the receipt download.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 50001;

    CardView paymentCardView;
    RelativeLayout paymentDetailsContainer;
    private View mView;
    private TextView paymentAmountView;
    private TextView transactionIdView;
    private TextView transactionDateView;
    private TextView errorMessageView, titleView, messageView, summaryView, pranfullForm;
    Button homeButton;
    private TextView downloadReceipt;
    /**
     * Filled only by onPaymentEnquiryCompleted, just before setPaymentEnquiryData reads it.
     */
    private PaymentEnquiryResponseDto.PaymentEnquiryResponseData paymentEnquiryResponse;
    /**
     * Success payload of the non-PH flow; when it is null with status 0, init falls back to a
     * payment enquiry instead of showing data.
     */
    private VerifyOtpRequestDto.PmjjByPaymentResponceDto.Data paymentResponseData;
    private int paymentStatus;
    /**
     * storedFilePath is set in getReceipt and read later by oneFirstButtonClick when the user
     * chooses to open the existing receipt.
     */
    private String errorMessage, prId, purposeRefNo, customerMobile, storedFilePath;
    private final String TAG = "ApyFundTransferResult";

    private static final String PAYMENT_STATUS_SUCCESS = "PAYMENT_SUCCESS";
    private static final String PAYMENT_STATUS_FAILED = "PAYMENT_FAILED";
    /**
     * Index into FullfillmentTask's delay array; post-incremented on each queued attempt, so it
     * also counts attempts made.
     */
    private int enquiryCounter = 0;
    /**
     * Same role as enquiryCounter for PaymentEnquiryTask.REQUEST_DELAY in the non-PH flow.
     */
    private int paymentEnquiryRequestCount = 0;

    /**
     * Runs on the main looper when a delayed message fires and hands the Callable carried in
     * msg.obj to the executor from ThreadUtils, rather than running it here.
     */
    private static Handler myHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Callable task = (Callable) msg.obj;
            ThreadUtils.getSingleThreadedExecutor().submit(task);
        }
    };

    /**
     * Unlike myHandler, calls request() directly on the main thread once the delay has passed.
     */
    private static Handler phHandlerPayment = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ((FullfillmentTask) msg.obj).request();
        }
    };
    private static final String PAYMENT_STATUS_INITIATED = "PAYMENT_INITIATED";

    private Boolean usePHFlow = false;


    public ApyFundTransferResult() {
        // Required empty public constructor
    }


    /**
     * @param paymentResult
     * @param message
     * @return this fragment instance
     */
    public static ApyFundTransferResult getInstance(Boolean usePhFlow, VerifyOtpRequestDto.PmjjByPaymentResponceDto.Data paymentResult, String purposeRefNo, int paymentStatus, String message, String mobileNo) {
        // Non-PH overload: the purposeRefNo parameter is stored under "key_prid", which the non-PH
        // branch of init reads into prId and later passes to PaymentEnquiryTask.
        ApyFundTransferResult fragment = new ApyFundTransferResult();
        Bundle args = new Bundle();
        args.putBoolean("usePhFlow", usePhFlow);

        args.putParcelable("payment_result", paymentResult);
        args.putString("key_prid", purposeRefNo);


        args.putInt("payment_status", paymentStatus);
        args.putString("error_msg", message);
        args.putString("custMsisdn", mobileNo);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * PH overload: keeps the payment id under "key_prid" and the purpose reference separately,
     * because FullFillmentREquestDto needs both.
     */
    public static ApyFundTransferResult getInstance(Boolean usePhFlow, String purposeRefNo, String mPrIdPayment, int status, String error, String customerMobileNo) {
        ApyFundTransferResult fragment = new ApyFundTransferResult();
        Bundle args = new Bundle();
        args.putBoolean("usePhFlow", usePhFlow);
        args.putString("key_prid", mPrIdPayment);
        args.putString("key_purpose_ref_no", purposeRefNo);
        args.putInt("payment_status", status);
        args.putString("error_msg", error);
        args.putString("custMsisdn", customerMobileNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The expected receipt path is derived from the customer mobile; if that file already exists,
     * a dialog offers to open it (oneFirstButtonClick) or download again (onSecondButtonClick),
     * otherwise the request goes out directly.
     */
    private void getReceipt() {
        storedFilePath = Util.getReportPath(customerMobile, "PDF");
        if (Util.isValidData(storedFilePath)) {
            File file = new File(storedFilePath);
            if (file.exists()) {
                Util.showGenericDialog(getActivity().getSupportFragmentManager(), getString(R.string.apb_message_receipt_already_exist), getString(R.string.apb_btn_open_file), getString(R.string.apb_btn_download_again), true, Resource.toColor(R.color.error_dialog_textcolor), Resource.toColor(R.color.error_dialog_bgcolor), this);
            } else {
                getReceiptRequest();
            }
        } else {
            getReceiptRequest();
        }
    }

    /**
     * The loading dialog shown here is dismissed in onReceiptDownloaded; a null or empty mobile is
     * sent as an empty customer id.
     */
    private void getReceiptRequest() {
        DialogUtil.showLoadingDialog(getContext());
        try {
            ApyDownloadReceiptRequestDto requestDto = new ApyDownloadReceiptRequestDto();
            requestDto.setCustomerId(!StringUtils.isEmptyOrNull(customerMobile) ? customerMobile : "");
            DownloadReceiptTask downloadReceiptTask = new DownloadReceiptTask(requestDto);
            downloadReceiptTask.request();
        } catch (Exception e) {
        }
    }


    /**
     * Must run only after mView is inflated, since initView looks up every view through it.
     */
    private void init() {
        initView();

        if (getArguments() != null) {
            Bundle args = getArguments();
            usePHFlow = args.getBoolean("usePhFlow");
            // customerMobile is read in both branches and is used for the receipt request.
            if (usePHFlow) {
                // The default is the field's current value, which is 0 on a fresh instance, so a
                // missing key counts as the "start polling" case.
                paymentStatus = args.getInt("payment_status", paymentStatus);
                prId = args.getString("key_prid");
                purposeRefNo = args.getString("key_purpose_ref_no");
                customerMobile = args.getString("custMsisdn", "");

                // In the PH flow any nonzero status shows the passed message; only 0 starts
                // fulfillment polling.
                if (paymentStatus != 0) {
                    errorMessage = args.getString("error_msg");
                    setError(errorMessage);
                } else {
                    requestFulfillmentPaymentEnquiry();
                }
            } else {
                paymentResponseData = args.getParcelable("payment_result");
                prId = args.getString("key_prid");
                paymentStatus = args.getInt("payment_status", paymentStatus);
                errorMessage = args.getString("error_msg", "");
                customerMobile = args.getString("custMsisdn", "");
                // Non-PH decision: status 1 shows the error, status 0 with data shows it directly,
                // and anything else (for example 0 without data, or 2) asks the server through a
                // payment enquiry.
                if (paymentStatus == 1) {
                    errorMessage = args.getString("error_msg");
                    setError(errorMessage);

                } else if (paymentStatus == 0 && paymentResponseData != null) {
                    // time to show the successful data
                    setPaymentData();
                    downloadReceipt.setVisibility(View.VISIBLE);

                } else {
                    requestPaymentEnquiry();
                }
            }

        }
    }


    private void initView() {
        paymentCardView = mView.findViewById(R.id.card_payment_container);
        paymentDetailsContainer = mView.findViewById(R.id.rl_payment_success_container);
        titleView = mView.findViewById(R.id.tv_title);
        errorMessageView = mView.findViewById(R.id.tv_error);
        messageView = mView.findViewById(R.id.tv_message);
        summaryView = mView.findViewById(R.id.tv_summary);
        pranfullForm = mView.findViewById(R.id.tv_pran_fullfrom);
        paymentAmountView = mView.findViewById(R.id.tv_payment_amount);
        transactionIdView = mView.findViewById(R.id.tv_transaction_id);
        transactionDateView = mView.findViewById(R.id.tv_transaction_date);
        homeButton = mView.findViewById(R.id.btn_home);
        downloadReceipt = mView.findViewById(R.id.tv_download_receipt);

        homeButton.setOnClickListener(this);
        downloadReceipt.setOnClickListener(this);
    }

    private void requestFulfillmentPaymentEnquiry() {
        // Example with a three-entry delay array: calls with the counter at 0, 1 and 2 are queued
        // after delays [0], [1] and [2]; the counter then reads 3 and further calls queue nothing.
        if (enquiryCounter < FullfillmentTask.getREQUEST_DELAY().length) {
            DialogUtil.showLoadingDialog(getContext());
            // Each attempt gets a fresh Message and a fresh task, which phHandlerPayment runs when
            // the delay expires.
            Message msg = new Message();
            FullfillmentTask fullfillmentTask = new FullfillmentTask(new FullFillmentREquestDto(prId, purposeRefNo));
            msg.obj = fullfillmentTask;
            phHandlerPayment.sendMessageDelayed(msg, FullfillmentTask.getREQUEST_DELAY()[enquiryCounter++]);
        }
    }

    private void requestPaymentEnquiry() {
        // Same bounded, delay-indexed scheme as requestFulfillmentPaymentEnquiry, but routed
        // through myHandler and the executor.
        if (paymentEnquiryRequestCount < PaymentEnquiryTask.REQUEST_DELAY.length) {
            DialogUtil.showLoadingDialog(getContext());
            Message msg = new Message();
            PaymentEnquiryTask paymentEnquiryTask = new PaymentEnquiryTask(prId);
            msg.obj = paymentEnquiryTask;
            myHandler.sendMessageDelayed(msg, PaymentEnquiryTask.REQUEST_DELAY[paymentEnquiryRequestCount++]);
        }
    }

    /**
     * Shows only the error text inside the card; title and detail views keep their layout
     * defaults.
     */
    private void setError(String message) {
        errorMessageView.setText(message);
        paymentCardView.setVisibility(View.VISIBLE);
        errorMessageView.setVisibility(View.VISIBLE);
    }

    /**
     * Used when fulfillment is still pending after the last allowed attempt: it shows amount, id
     * and date under an apology title and hides the message, summary and PRAN text.
     */
    private void setErrorWithData(FullFillmentResponseDto.Data message) {
        paymentCardView.setVisibility(View.VISIBLE);
        paymentDetailsContainer.setVisibility(View.VISIBLE);
        paymentAmountView.setText(String.valueOf(message.getAmount()));
        transactionIdView.setText(prId);
        transactionDateView.setText(message.getTxnDate());
        titleView.setText(getString(R.string.generic_error_message_apy));
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sorry, 0, 0, 0);
        messageView.setVisibility(View.GONE);
        summaryView.setVisibility(View.GONE);
        pranfullForm.setVisibility(View.GONE);
    }

    private void setFullFillmentData(FullFillmentResponseDto.Data data) {
        paymentAmountView.setText(String.valueOf(data.getAmount()));
        transactionIdView.setText(prId);
        transactionDateView.setText(data.getTxnDate());
        paymentCardView.setVisibility(View.VISIBLE);
        paymentDetailsContainer.setVisibility(View.VISIBLE);

    }

    private void setPaymentData() {
        paymentAmountView.setText(paymentResponseData.getTotalTxnAmount());
        transactionIdView.setText(paymentResponseData.getTransactionId());
        transactionDateView.setText(paymentResponseData.getTransactionDate());
        paymentCardView.setVisibility(View.VISIBLE);
        paymentDetailsContainer.setVisibility(View.VISIBLE);
    }

    private void setPaymentEnquiryData() {
        // Only the first transaction status entry is shown; its FT transaction id is used as the
        // transaction id.
        PaymentEnquiryResponseDto.TransactionStatusDetail transactionStatusDetail = paymentEnquiryResponse.getTransactionStatusDetails().get(0);
        paymentAmountView.setText(String.valueOf(paymentEnquiryResponse.getTotalAmount()));
        transactionIdView.setText(transactionStatusDetail.getFtTxnId());
        // Reformats the server timestamp into day/month/year for display.
        String transactionDate = Util.convertDate("yyyy-MM-dd'T'hh:mm:ss.SSS'+'SSSS", "dd/MM/yyyy", transactionStatusDetail.getTransactionDateTime());
        transactionDateView.setText(transactionDate);
        paymentCardView.setVisibility(View.VISIBLE);
        paymentDetailsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Home closes the whole host activity, not just this fragment.
        if (v.getId() == R.id.btn_home) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_download_receipt) {

            // The receipt is written to storage, so the write permission is checked first; if it
            // is missing, the outcome arrives in onRequestPermissionsResult under
            // WRITE_EXTERNAL_STORAGE_REQUEST_CODE.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                getReceipt();
            } else {
                PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Resource.toString(R.string.explain_storage_permission), WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            }

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are inflated and init runs before bus registration; register here is paired with
        // unregister in onDestroyView.
        mView = inflater.inflate(R.layout.apb_frag_apy_fund_transfer_result, container, false);
        init();
        BusProvider.getInstance().register(this);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onFullFillmentResponse(BusEvent<FullFillmentValidationResponse> busEvent) {
        try {
            DialogUtil.dismissLoadingDialog();
            final APBCommonResponse<FullFillmentResponseDto.Data> response = busEvent.getResponse();

            if (response.getStatus() == 0) {
                if (!response.getData().getRetryNeeded() && response.getData().getStatus().equals(PAYMENT_STATUS_SUCCESS)) {

                    setFullFillmentData(response.getData());
                    downloadReceipt.setVisibility(View.VISIBLE);

                } else if (response.getData().getRetryNeeded() && response.getData().getStatus().equals(PAYMENT_STATUS_INITIATED) && enquiryCounter < FullfillmentTask.getREQUEST_DELAY().length) {
                    requestFulfillmentPaymentEnquiry();
                } else if (response.getData().getStatus().equals(PAYMENT_STATUS_FAILED)) {
                    setError(getString(R.string.error_message_if_payment_failed));
                } else if ((response.getData().getRetryNeeded() && response.getData().getStatus().equals(PAYMENT_STATUS_INITIATED)) && enquiryCounter == FullfillmentTask.getREQUEST_DELAY().length) {
                    setErrorWithData(response.getData());
                } else {
                    setError(getString(R.string.generic_error_message_apy));
                }
            } else {
                setError(getString(R.string.generic_error_message_apy));
            }
        } catch (NullPointerException e) {
            Util.showToastL("Something Went Wrong!!");
        }
    }

    @Subscribe
    public void onPaymentEnquiryCompleted(PaymentEnquiryResponse response) {
        try {

            DialogUtil.dismissLoadingDialog();

            if (response.getCode() == 0) {
                if (response.getResponseDTO().getData().getStatus() == 0) {
                    // success: show the payment details
                    paymentEnquiryResponse = response.getResponseDTO().getData();
                    setPaymentEnquiryData();
                    downloadReceipt.setVisibility(View.VISIBLE);
                } else {
                    // failure
                    setError(response.getResponseDTO().getData().getTxnMessage());
                }
            } else {
                // failure
                setError(response.getMessageText());
            }
        } catch (NullPointerException e) {
            Util.showToastL("Something Went Wrong!!");
        }
    }

    @Subscribe
    public void onReceiptDownloaded(BusEvent<ApyDownloadReceiptResponse> busEvent) {
        try {

            APBCommonResponse<DownloadReceiptResponseDto.DataBean> response = busEvent.getResponse();
            DialogUtil.dismissLoadingDialog();

            // The receipt arrives as a string of bytes plus a type, both handed to
            // DownloadFileTask, which saves the file off the main thread.
            if (response.isSuccessful() && response.getData() != null) {

                DownloadReceiptResponseDto.DataBean downloadReceiptResponseDto = response.getData();

                final String reportBytes = downloadReceiptResponseDto.getReceiptBytes();
                String fileType = downloadReceiptResponseDto.getReceiptType();

                DownloadFileTask downloadFileTask = new DownloadFileTask(getActivity());
                downloadFileTask.execute(reportBytes,fileType);
            } else {
                // Falls back to a generic message when the server gives no error text.
                String message = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.something_wrong);
                Util.showToastS(message);
            }
        } catch (NullPointerException e) {
            Util.showToastL(Resource.toString(R.string.server_error));
        } catch (Exception e) {

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        String explanation;
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                // Granting resumes the same getReceipt path as a click; denial sends the user to
                // app settings with an explanation.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // write external storage permission granted
                    getReceipt();
                } else {
                    explanation = Resource.toString(R.string.apb_storage_permission_explanation);
                    PermissionUtil.openAppSetting(getActivity(), explanation);
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }


    }


    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        getReceiptRequest();
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        File receipt = new File(storedFilePath);
        Util.openFile(APBLibApp.context, receipt, Util.FILE_TYPE_PDF);
    }

    /**
     * Inner class so that doInBackground can name the file after customerMobile; it holds a
     * partial wake lock from onPreExecute until onPostExecute.
     */
    private class DownloadFileTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;
        CircularProgressBar dialog = new CircularProgressBar(getActivity());
        Util.FilePathAndStatus filePathAndStatus;
        private String downloadedPath, fileType;

        public DownloadFileTask(final Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                // Keeps the CPU running while the receipt is saved; onPostExecute releases it if
                // it is still held.
                mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
                mWakeLock.acquire();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String path = null;
            LogUtils.errorLog(TAG, "Downloading_File");
            try {

                String reportBytes = params[0];

                fileType = params[1];

                // Normalizes the type: "png", "jpeg" or "jpg" in any case becomes "JPG", and
                // anything else, including "pdf", becomes "PDF". A null type throws here and is
                // caught below.
                if(fileType.equalsIgnoreCase("JPG") || fileType.equalsIgnoreCase("JPEG") || fileType.equalsIgnoreCase("PNG")){
                    fileType = "JPG";
                }else{
                    fileType = "PDF";
                }
                // customer registered msisdn as file name
                String name = String.valueOf(customerMobile);

                if (Util.isValidData(reportBytes)) {
                    filePathAndStatus = Util.setFileNameExtAndSaveInDownload(reportBytes, name, fileType);
                } else {
                    filePathAndStatus = null;
                }
            } catch (NullPointerException e) {
                path = e.toString();
            } catch (Exception e) {
                path = e.toString();
            } finally {
                // downloadedPath is set only when the save reports success and returns a valid
                // path, so any earlier exception leaves it null.
                if (filePathAndStatus != null && filePathAndStatus.filStatus && Util.isValidData(filePathAndStatus.filePath))
                    downloadedPath = filePathAndStatus.filePath;
            }
            return path;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (mWakeLock != null && mWakeLock.isHeld())
                mWakeLock.release();

            dialog.setVisibility(View.GONE);
            // A non-empty path means the save succeeded: the path is shown in a toast and the file
            // is opened; otherwise a creation error is shown.
            if (!StringUtils.isEmptyOrNull(downloadedPath)) {
                Util.showToastL(getString(R.string.apb_message_file_downloaded) + " " + downloadedPath);
                File file = new File(downloadedPath);
                Util.openFile(APBLibApp.context, file, Util.FILE_TYPE_PDF);
            } else {
                Util.showToastL(getString(R.string.apb_error_file_creation));
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            dialog.setMax(100);
            dialog.setProgress(progress[0]);
        }
    }

}
