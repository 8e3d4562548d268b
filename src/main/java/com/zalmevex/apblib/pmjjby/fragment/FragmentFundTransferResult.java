/*
 * Shows the result of a payment made earlier and follows it up with server enquiries until policy
 * details, payment details or an error can be shown. The fragment arguments choose the path: an
 * "error" status shows the failure card at once; a success with payment_status 0 polls the
 * insurance enquiry; any other case shows the failure card and polls the payment enquiry, which
 * can then lead into the insurance enquiry. Each enquiry is a task posted with a delay to the
 * shared handler and run on a single-threaded executor. Results come back as Otto bus events, and
 * per-kind counters bound the retries.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.pmjjby.dto.ContentBean;
import com.zalmevex.apblib.pmjjby.dto.InsuranceEnquiryResponseDto;
import com.zalmevex.apblib.pmjjby.dto.PaymentEnquiryResponseDto;
import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.pmjjby.event.InsuranceEnquiryEvent;
import com.zalmevex.apblib.pmjjby.response.InsuranceEnquiryResponse;
import com.zalmevex.apblib.pmjjby.response.PaymentEnquiryResponse;
import com.zalmevex.apblib.pmjjby.task.InsuranceEnquiryTask;
import com.zalmevex.apblib.pmjjby.task.PaymentEnquiryTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.squareup.otto.Subscribe;
public class FragmentFundTransferResult extends Fragment {

    /**
     * Static, so it is shared by every instance and holds no reference to a fragment. The delay is
     * counted on the main looper, then the Callable carried in the message's obj is handed to the
     * single-threaded executor, so the network task itself runs off the main thread.
     */
    private static Handler myHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message inputMessage) {
            super.handleMessage(inputMessage);
            Callable<?> callable = (Callable<?>) inputMessage.obj;
            ThreadUtils.getSingleThreadedExecutor().submit(callable);
        }
    };
    private TextView txv_policy_issued, txv_policy_issued_confirmation, txv_policy_details;
    private Button btn_home;
    private Typeface regularFont;
    private String status;
    private String errorMessage;
    private VerifyOtpRequestDto.PmjjByPaymentResponceDto.Data paymentResponse;
    private PaymentEnquiryResponseDto.PaymentEnquiryResponseData paymentEnquiryResponse;
    private String customerNumber;
    private LinearLayout llSummaryList;
    /**
     * Each counter indexes its task's REQUEST_DELAY array and goes up by one per request, so
     * attempts are bounded by the array length. With three delays, requests use delays[0],
     * delays[1] and delays[2], and a fourth call schedules nothing.
     */
    private int insuranceEnquiryRequestCount = 0;
    private int paymentEnquiryRequestCount = 0;
    /**
     * Read from the arguments; 0 together with status "success" selects the direct policy path in
     * init.
     */
    private int paymentStatus;
    private LinearLayout mParentLayout;
    private View mView;
    private String prId;
    private String which;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.frag_vehicle_payment_result, container, false);
        mParentLayout = (LinearLayout) mView.findViewById(R.id.llParentContainer);
        // Kept hidden until updateError or one of the event handlers has something to show.
        mParentLayout.setVisibility(View.GONE);
        // Registered before init so the subscriber is in place before any enquiry is scheduled;
        // onDestroyView unregisters it.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    /**
     * Each row is inserted at index 0, so rows appear in the reverse of the order they are added:
     * adding date, id, amount shows amount at the top and date at the bottom.
     */
    private void addDataView(String label, String value, Typeface typeface) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_pmjjby_insurance_summary, null);

        TextView tvItemLabel = (TextView) view.findViewById(R.id.tvItemLabel);
        TextView tvItemValue = (TextView) view.findViewById(R.id.tvItemValue);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        tvItemLabel.setText(label);
        tvItemLabel.setTypeface(typeface);
        tvItemValue.setText(value);
        tvItemValue.setTypeface(typeface);

        llSummaryList.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void init() {
        Typeface typeFace = Util.getTondoBoldTypeFace(getContext());
        regularFont = Util.getTondoRegularTypeFace(getContext());

        btn_home = (Button) mView.findViewById(R.id.btn_home);
        txv_policy_issued = (TextView) mView.findViewById(R.id.txv_policy_issued);
        txv_policy_issued_confirmation = (TextView) mView.findViewById(R.id.txv_policy_issued_confirmation);
        txv_policy_details = (TextView) mView.findViewById(R.id.txv_policy_details);
        llSummaryList = (LinearLayout) mView.findViewById(R.id.llSummaryList);

        txv_policy_issued.setTypeface(typeFace);
        txv_policy_issued_confirmation.setTypeface(regularFont);
        txv_policy_details.setTypeface(regularFont);
        btn_home.setTypeface(regularFont);
        ((TextView) mView.findViewById(R.id.tv_frag_verify_title)).setTypeface(regularFont);
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getActivity().finish();
            }
        });

        if (getArguments() != null) {
            Bundle bundle = getArguments();

            // Bundle.getInt returns 0 for a missing key, so an absent payment_status counts as 0.
            paymentStatus = bundle.getInt("payment_status");
            customerNumber = bundle.getString("customer_number");
            // Normalised to "" so the formatted policy-details message never shows "null".
            customerNumber = customerNumber == null ? "" : customerNumber;
            status = bundle.getString("status");
            prId = bundle.getString("key_prid");

            which = getArguments().getString("PPJJBY_POLICY_TYPE");

            // The error status shows the failure card and schedules no enquiry.
            if (status.equalsIgnoreCase("error")) {
                errorMessage = bundle.getString("error_msg");
                updateError(errorMessage);
            } else {
                if (paymentStatus == 0 && status.equalsIgnoreCase("success")) {
                    paymentResponse = bundle.getParcelable("payment_result");
                    txv_policy_details.setText(getString(R.string.policy_details_have_been_send_message,
                            customerNumber));

                    requestInsuranceEnquiry();
                } else {
                    txv_policy_details.setText(getString(R.string.policy_details_will_be_send_message,
                            customerNumber));
                    errorMessage = Util.isValidString(bundle.getString("error_msg"))
                            ? bundle.getString("error_msg") : "Transaction Failed";
                    updateError(errorMessage);

                    requestPaymentEnquiry();
                }
            }
        }
    }

    /**
     * Runs only while attempts remain and at least one payment source exists. The direct payment
     * response takes precedence over the payment enquiry data. The delay comes from REQUEST_DELAY
     * at the current count, which is post-incremented, so the first request uses delays[0].
     */
    private void requestInsuranceEnquiry() {
        if (insuranceEnquiryRequestCount < InsuranceEnquiryTask.REQUEST_DELAY.length
                && (paymentResponse != null || paymentEnquiryResponse != null)) {
            DialogUtil.showLoadingDialog(getContext());
            Message msg = new Message();

            if (paymentResponse != null) {
                msg.obj = new InsuranceEnquiryTask(paymentResponse.getPurposeCode(),
                        paymentResponse.getPurposeRefNo(), paymentResponse.getPartnerRefNo(), 100);
            } else {
                // The payment enquiry path passes its own prId where the direct path passes the
                // partner reference number.
                msg.obj = new InsuranceEnquiryTask(paymentEnquiryResponse.getPurposeCode(),
                        paymentEnquiryResponse.getPurposeRefNo(), paymentEnquiryResponse.getPrId(), 100);
            }

            myHandler.sendMessageDelayed(msg, InsuranceEnquiryTask.REQUEST_DELAY[insuranceEnquiryRequestCount++]);
        }
    }

    /**
     * Uses the prId taken from the arguments in init; the loading dialog is dismissed in
     * onPaymentEnquiryCompleted.
     */
    private void requestPaymentEnquiry() {
        if (paymentEnquiryRequestCount < PaymentEnquiryTask.REQUEST_DELAY.length) {
            DialogUtil.showLoadingDialog(getContext());
            Message msg = new Message();
            msg.obj = new PaymentEnquiryTask(prId);
            myHandler.sendMessageDelayed(msg, PaymentEnquiryTask.REQUEST_DELAY[paymentEnquiryRequestCount++]);
        }
    }

    /**
     * Shows only the failure card and reveals the parent layout, which may still be hidden at this
     * point.
     */
    private void updateError(String errorMsg) {
        mView.findViewById(R.id.cardFailure).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.GONE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.GONE);
        mParentLayout.setVisibility(View.VISIBLE);

        ((TextView) mView.findViewById(R.id.tvErrorMessage)).setTypeface(regularFont);
        ((TextView) mView.findViewById(R.id.tvErrorMessage)).setText(errorMsg);
    }

    /**
     * Returns the date unchanged, so the direct payment path shows the transaction date exactly as
     * received.
     */
    private String getTransactionDate(String txDate) {

        return txDate;
    }

    /**
     * Fallback used once insurance enquiry retries are used up, built from the direct payment
     * response. A "which" of "RPMJJBY" (ignoring case) selects the renewed message; any other
     * value, or null, selects the issue message.
     */
    private void updateUiWithTransactionData() {
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        txv_policy_issued.setText(Resource.toString(R.string.pmjjby_transaction_success_message));
        if (which != null && which.equalsIgnoreCase("RPMJJBY")) {
            txv_policy_issued_confirmation.setText(Resource.toString(R.string.pmjjby_policy_renewed_message));
        } else {
            txv_policy_issued_confirmation.setText(Resource.toString(R.string.pmjjby_policy_issue_message));
        }
        if (paymentResponse != null) {
            List<ContentBean> list = new ArrayList<>();

            String transactionDate = getTransactionDate(paymentResponse.getTransactionDate());
            list.add(new ContentBean(Resource.toString(R.string.label_transaction_date), transactionDate));
            list.add(new ContentBean(Resource.toString(R.string.label_transaction_id), paymentResponse.getTransactionId()));
            list.add(new ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.rupee_rs) + " " + paymentResponse.getTotalTxnAmount()));

            for (ContentBean data : list) {
                addDataView(data.getField(), data.getValue(), regularFont);
            }
        }
    }

    /**
     * Same fallback for the payment enquiry path, with the same "RPMJJBY" choice of message. It
     * reads only the first transaction status detail.
     */
    private void updateUiWithPaymentEnquiry() {
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        txv_policy_issued.setText(Resource.toString(R.string.pmjjby_transaction_success_message));
        if (which != null && which.equalsIgnoreCase("RPMJJBY")) {
            txv_policy_issued_confirmation.setText(Resource.toString(R.string.pmjjby_policy_renewed_message));
        } else {
            txv_policy_issued_confirmation.setText(Resource.toString(R.string.pmjjby_policy_issue_message));
        }
        if (paymentEnquiryResponse != null) {
            PaymentEnquiryResponseDto.TransactionStatusDetail transactionStatusDetail = paymentEnquiryResponse.getTransactionStatusDetails().get(0);
            List<ContentBean> list = new ArrayList<>();

            // Util.convertDate turns the enquiry timestamp into a dd/MM/yyyy date for display.
            String transactionDate = Util.convertDate("yyyy-MM-dd'T'hh:mm:ss.SSS'+'SSSS", "dd/MM/yyyy", transactionStatusDetail.getTransactionDateTime());
            list.add(new ContentBean(Resource.toString(R.string.label_transaction_date), transactionDate));
            list.add(new ContentBean(Resource.toString(R.string.transaction_id), transactionStatusDetail.getFtTxnId()));
            list.add(new ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.rupee_rs) + " " + paymentEnquiryResponse.getTotalAmount().toString()));

            for (ContentBean data : list) {
                addDataView(data.getField(), data.getValue(), regularFont);
            }
        }
    }


    /**
     * Called when the insurance enquiry returns policy data; the server's message text replaces
     * the success headline.
     */
    private void updateUiWithPolicyData(InsuranceEnquiryResponseDto.DataBean data, String message) {
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        txv_policy_issued.setText(message);

        List<ContentBean> list = new ArrayList<>();
        list.add(new ContentBean(Resource.toString(R.string.label_validity), data.getPolicyEndDate()));
        // The policy start date is shown under the transaction date label. Because addDataView
        // prepends, the final order on screen is amount, transaction id, this date, then validity.
        list.add(new ContentBean(Resource.toString(R.string.label_transaction_date), data.getPolicyStartDate()));

        try {
            String transactionId = "";
            String amount = "";

            // Takes the transaction id and amount from whichever payment source is present, the
            // direct response first. If neither is present, both stay "".
            if (paymentResponse != null) {
                transactionId = paymentResponse.getTransactionId();
                amount = paymentResponse.getTotalTxnAmount();
            } else if (paymentEnquiryResponse != null) {
                transactionId = paymentEnquiryResponse.getTransactionStatusDetails().get(0).getFtTxnId();
                amount = String.valueOf(paymentEnquiryResponse.getTotalAmount());
            }

            list.add(new ContentBean(Resource.toString(R.string.label_transaction_id), transactionId));
            list.add(new ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.rupee_rs) + " " + amount));

            for (ContentBean bean : list) {
                addDataView(bean.getField(), bean.getValue(), regularFont);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView. Tasks still queued on the handler will run,
        // but their events no longer reach this fragment.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onInsuranceEnquiryCompleted(InsuranceEnquiryEvent event) {
        // A success needs both code 0 and non-null data. Anything else counts as a failed attempt.
        InsuranceEnquiryResponse response = event.getResponse();
        if (response.getCode() == 0 && response.getResponseDTO().getData() != null) {
            DialogUtil.dismissLoadingDialog();
            updateUiWithPolicyData(response.getResponseDTO().getData(), response.getMessageText());
            mParentLayout.setVisibility(View.VISIBLE);
        } else {
            // While attempts remain, the loading dialog stays up and the enquiry is scheduled
            // again. When they are used up, the dialog is dismissed and the screen falls back to
            // the payment data already held.
            if (insuranceEnquiryRequestCount < InsuranceEnquiryTask.REQUEST_DELAY.length) {
                requestInsuranceEnquiry();
            } else {
                DialogUtil.dismissLoadingDialog();

                if (paymentResponse != null) {
                    updateUiWithTransactionData();
                } else if (paymentEnquiryResponse != null) {
                    updateUiWithPaymentEnquiry();
                }

                mParentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onPaymentEnquiryCompleted(PaymentEnquiryResponse response) {
        // The dialog is dismissed first, but a successful enquiry opens it again at once through
        // requestInsuranceEnquiry.
        try {
            DialogUtil.dismissLoadingDialog();
            if (response.getCode() == 0) {
                // Status 0 stores the enquiry data, which requestInsuranceEnquiry then uses
                // because paymentResponse is null on this path. Any other status shows the
                // server's transaction message on the failure card.
                if (response.getResponseDTO().getData().getStatus().intValue() == 0) {
                    paymentEnquiryResponse = response.getResponseDTO().getData();
                    requestInsuranceEnquiry();
                } else {
                    updateError(response.getResponseDTO().getData().getTxnMessage());
                }
            } else {
                updateError(response.getMessageText());
            }
        } catch (NullPointerException e) {
            Util.showToastL(getString(R.string.server_error));
        }
    }

}
