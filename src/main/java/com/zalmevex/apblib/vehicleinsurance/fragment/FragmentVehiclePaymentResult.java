/*
 * Shows the outcome of a vehicle insurance payment from the fragment arguments. On success it
 * polls an enquiry endpoint for the issued policy, then refreshes the retailer balance.
 * onCreateView inflates the layout, registers with the Otto bus and calls init. init reads the
 * arguments and either shows the failure card or schedules purposeEnquiryRunnable on the handler.
 * Each enquiry result arrives in onInsuranceEnquiryCompleted, which renders the policy,
 * reschedules, or falls back to a pending summary once ENQUIRY_COUNTER reaches
 * MAX_ENQUIRY_COUNTER. onProfileFetched handles the balance reply, and onDestroyView unregisters
 * from the bus and cancels any pending enquiry.
 */
package com.zalmevex.apblib.vehicleinsurance.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.pmjjby.dto.ContentBean;
import com.zalmevex.apblib.pmjjby.task.InsuranceEnquiryTask;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsEnquiryResponseDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPaymentResponseDto;
import com.zalmevex.apblib.vehicleinsurance.event.InsEnquiryEvent;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsEnquiryResponse;
import com.zalmevex.apblib.vehicleinsurance.task.VehicleInsEnquiryTask;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import com.squareup.otto.Subscribe;
public class FragmentVehiclePaymentResult extends Fragment {

    private View mView;
    private Button btn_home;
    private TextView txv_policy_issued, txv_policy_issued_confirmation, txv_policy_details;
    /**
     * status comes from the arguments and paymentStatus from paymentData; init treats 0 in both as
     * success, and status 1 or 3 as an immediate failure.
     */
    private int paymentStatus, totalAmount, status;
    private VehicleInsPaymentResponseDto.DataBean paymentData;
    private String customerNumber, prId, purposeCode, purposeRefNo, enquiryUrl, action, narration, billerName, errorMessage, txnMsg;
    private Typeface regularFont;
    private View progressView;
    private LinearLayout mParentLayout, llSummaryList;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment, so the
     * enquiry runnable runs on that thread.
     */
    private Handler handler = new Handler();
    private int[] mPurposeEnquiryInterval;
    /**
     * ENQUIRY_COUNTER counts enquiries already sent and also indexes mPurposeEnquiryInterval, so
     * the delay array needs at least MAX_ENQUIRY_COUNTER entries. A new fragment instance starts
     * again at zero.
     */
    private int ENQUIRY_COUNTER = 0, MAX_ENQUIRY_COUNTER = 3;
    /**
     * Uses the action string built by requestInsuranceEnquiry. The counter is raised after the
     * request goes out, so the next scheduling picks the next delay; the reply comes back as an
     * InsEnquiryEvent on the bus.
     */
    private Runnable purposeEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            showProgressDialog(true);
            VehicleInsEnquiryTask task = new VehicleInsEnquiryTask(paymentData, enquiryUrl, action);
            task.request();
            ENQUIRY_COUNTER++;
        }
    };

    public FragmentVehiclePaymentResult() {
        // Required empty public constructor
    }

    /**
     * Each row is inserted at index 0, so rows appear in reverse order of the calls. Adding date,
     * id and amount shows amount on top, then id, then date.
     */
    private void addDataView(String field, String value, Typeface regularFont) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.item_pmjjby_insurance_summary, null);

        TextView tvItemLabel = (TextView) contentView.findViewById(R.id.tvItemLabel);
        TextView tvItemValue = (TextView) contentView.findViewById(R.id.tvItemValue);

        LinearLayout.LayoutParams paramsContainer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(paramsContainer);

        tvItemLabel.setText(field);
        tvItemLabel.setTypeface(regularFont);
        tvItemValue.setText(value);
        tvItemValue.setTypeface(regularFont);
        llSummaryList.addView(contentView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * The reply is delivered as a ProfileFetchEvent to onProfileFetched, which hides the progress
     * view shown here.
     */
    private void fetchMerchantBalance() {
        showProgressDialog(true);
        ProfileRequestDTO profileRequestDTO = new ProfileRequestDTO();
        profileRequestDTO.setChannel("RAPP");
        profileRequestDTO.setFeSessionId(Util.sessionId());
        profileRequestDTO.setLanguageId("001");
        ExecutorService service = ThreadUtils.getDefaultExecutorService();
        ProfileFetchTask task = new ProfileFetchTask(profileRequestDTO);
        service.submit(task);
    }

    /**
     * Needs mView and mParentLayout to be set first, because the failure path calls updateError,
     * which uses both; onCreateView assigns them before calling this.
     */
    private void init() {
        Typeface boldFont = Util.getTondoBoldTypeFace(getContext());
        regularFont = Util.getTondoRegularTypeFace(getContext());
        progressView = mView.findViewById(R.id.progress_dialog);
        btn_home = (Button) mView.findViewById(R.id.btn_home);

        txv_policy_issued = (TextView) mView.findViewById(R.id.txv_policy_issued);
        txv_policy_issued_confirmation = (TextView) mView.findViewById(R.id.txv_policy_issued_confirmation);
        txv_policy_details = (TextView) mView.findViewById(R.id.txv_policy_details);
        llSummaryList = (LinearLayout) mView.findViewById(R.id.llSummaryList);

        txv_policy_issued.setTypeface(boldFont);
        txv_policy_issued_confirmation.setTypeface(regularFont);
        txv_policy_details.setTypeface(regularFont);
        btn_home.setTypeface(regularFont);

        TextView tvVerifyTitle = (TextView) mView.findViewById(R.id.tv_frag_verify_title);
        tvVerifyTitle.setTypeface(regularFont);

        btn_home.setOnClickListener(view -> getActivity().finish());

        // postDelayed reads these values as milliseconds.
        mPurposeEnquiryInterval = InsuranceEnquiryTask.REQUEST_DELAY;

        // Without arguments, nothing further happens and the parent container stays hidden.
        if (getArguments() != null) {
            Bundle args = getArguments();
            paymentData = args.getParcelable("payment_data");
            status = args.getInt("status");
            enquiryUrl = args.getString("enquiry_url");
            if (paymentData != null) {
                paymentStatus = paymentData.getStatus();
                customerNumber = paymentData.getCustomerNumber();
                // Null ids become empty strings so the enquiry action never contains the text
                // "null".
                customerNumber = customerNumber == null ? "" : customerNumber;
                prId = paymentData.getPrId();
                prId = prId == null ? "" : prId;
                purposeCode = paymentData.getPuporseCode();
                purposeCode = purposeCode == null ? "" : purposeCode;
                purposeRefNo = paymentData.getPurposeRefNo();
                purposeRefNo = purposeRefNo == null ? "" : purposeRefNo;
                totalAmount = paymentData.getTotalAmount();
                narration = paymentData.getNarration();
                billerName = paymentData.getBillerName();
                narration = narration != null ? narration : "";
                txnMsg = paymentData.getTxnMessage();

            }

            // Status 1 or 3 uses the passed error_msg as is, which may be null. Any other non-zero
            // status, a non-zero paymentStatus or missing paymentData falls to the generic failure
            // branch. Example: status 0 with paymentStatus 2 shows error_msg, or "Transaction
            // Failed" when it is absent.
            if (status == 1 || status==3) {
                //Show error message
                errorMessage = args.getString("error_msg");
                updateError(errorMessage);
            } else if (paymentData == null || paymentStatus != 0 || status != 0) {
                txv_policy_details.setText(txnMsg != null ? txnMsg : getString(R.string.policy_details_will_be_send_message, customerNumber));
                // The default text applies when error_msg is missing or fails Util.isValidString.
                errorMessage = Util.isValidString(args.getString("error_msg")) ? args.getString("error_msg") : "Transaction Failed";
                updateError(errorMessage);
            } else {
                txv_policy_details.setText(txnMsg != null ? txnMsg : getString(R.string.policy_details_have_been_send_message, customerNumber));
                // This is the only path that starts polling, and it needs a non-null enquiry_url
                // argument.
                requestInsuranceEnquiry();
            }
        }
    }

    /**
     * Joins the ids with exactly one slash after the URL. Example: a URL ending in "/" with codes
     * VI, 123 and 9 gives "VI/123/9"; without the trailing slash it gives "/VI/123/9".
     */
    private void requestInsuranceEnquiry() {
        if (enquiryUrl.endsWith("/")) {
            action = purposeCode + "/" + purposeRefNo + "/" + prId;
        } else {
            action = "/" + purposeCode + "/" + purposeRefNo + "/" + prId;
        }

        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
            // Removing any queued run first keeps at most one enquiry pending.
            handler.removeCallbacks(purposeEnquiryRunnable);
            // The delay index equals the number of enquiries sent: the first schedule uses
            // REQUEST_DELAY[0], and a retry after one failed reply uses REQUEST_DELAY[1].
            handler.postDelayed(purposeEnquiryRunnable, mPurposeEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * Switches to the failure card and reveals the parent container, which stays hidden until an
     * outcome is known.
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
     * Fallback after every enquiry failed; benefit may be null. It reads the first transaction
     * status detail, so that list must be non-empty.
     */
    private void updateUiWithPendingData(String benefit) {
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        txv_policy_issued.setText(Resource.toString(R.string.pmjjby_transaction_success_message));
        txv_policy_issued_confirmation.setText(benefit);
        if (paymentData != null) {
            List<ContentBean> contentBeanList = new ArrayList<>();
            // Reformats the timestamp to day-month-year through Util.convertDate.
            String ft_date_time = getTransactionDate(paymentData.getTransactionStatusDetails().get(0).getTransactionDateTime());
            contentBeanList.add(new ContentBean(Resource.toString(R.string.label_transaction_date), ft_date_time));
            contentBeanList.add(new ContentBean(Resource.toString(R.string.label_transaction_id), paymentData.getTransactionStatusDetails().get(0).getFtTxnId()));
            contentBeanList.add(new ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.rupee_rs) + " " + paymentData.getTotalAmount()));

            for (ContentBean beanData : contentBeanList) {
                addDataView(beanData.getField(), beanData.getValue(), regularFont);
            }
        }
    }

    /**
     * Appends the transaction id and amount to the server's content rows, then renders them.
     * Because addDataView inserts at the top, the amount appears first and the server rows appear
     * reversed below it.
     */
    private void updateUiWithPolicyData(VehicleInsEnquiryResponseDto data, String benefit) {
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        txv_policy_issued.setText(benefit);
        List<VehicleInsEnquiryResponseDto.ContentBean> content = data.getContent();
        // A null or empty list is replaced so the two local rows are still shown. Otherwise rows
        // are appended to the list that getContent returned.
        if (content == null || content.size() <= 0) {
            content = new ArrayList<>();
        }
        // Any exception while building or adding rows is only printed, which can leave a partial
        // summary on screen.
        try {
            String ftTxnId = "";
            String totalAmount = "";
            if (paymentData != null) {
                ftTxnId = paymentData.getTransactionStatusDetails().get(0).getFtTxnId();
                totalAmount = String.valueOf(paymentData.getTotalAmount());

            }
            content.add(new VehicleInsEnquiryResponseDto.ContentBean(Resource.toString(R.string.label_transaction_id), ftTxnId));
            content.add(new VehicleInsEnquiryResponseDto.ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.rupee_rs) + " " + totalAmount));
            for (VehicleInsEnquiryResponseDto.ContentBean beanData : content) {
                addDataView(beanData.getField(), beanData.getValue(), regularFont);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets FLAG_SECURE on the host activity's window, which blocks screenshots and non-secure
        // displays. Nothing in this class clears it.
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.frag_vehicle_payment_result, container, false);
        mParentLayout = (LinearLayout) mView.findViewById(R.id.llParentContainer);
        mParentLayout.setVisibility(View.GONE);
        // Registration happens before init so the enquiry result events scheduled there reach this
        // fragment.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and removing the runnable stop a queued enquiry from firing, and a late
        // reply from touching views, after the view is gone.
        BusProvider.getInstance().unregister(this);
        if (handler != null) {
            handler.removeCallbacks(purposeEnquiryRunnable);
        }
    }

    /**
     * Success needs status 0 and non-null data. Trace on failures: the counter is 1 after the
     * first reply, so it retries with delay [1]; at 2 it retries with [2]; at 3 it stops and shows
     * the pending summary.
     */
    @Subscribe
    public void onInsuranceEnquiryCompleted(InsEnquiryEvent<VehicleInsEnquiryResponse> event) {
        showProgressDialog(false);
        VehicleInsEnquiryResponse response = event.getResponse();
        if (response != null && response.getStatus() == 0 && response.getData() != null) {
            updateUiWithPolicyData(response.getData(), response.getData().getBenefit());
            mParentLayout.setVisibility(View.VISIBLE);
            // Drops any queued retry so a successful result is not followed by another enquiry.
            handler.removeCallbacks(purposeEnquiryRunnable);
            // The balance refresh runs only after a confirmed policy.
            fetchMerchantBalance();
        } else {
            if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                requestInsuranceEnquiry();
            } else {
                // Without paymentData, no summary rows can be built and only the container is
                // shown.
                if (paymentData != null) {
                    // The last enquiry may have failed without any response data
                    updateUiWithPendingData(response != null && response.getData() != null ? response.getData().getBenefit() : null);
                }
                mParentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Stores the balance under "Retailer Balance", then asks the host to redraw its toolbar. If
     * the host is not an APBActivity or the call throws, a toast is shown instead.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        showProgressDialog(false);
        ProfileResponse profileResponse = event.getResponse();
        if (profileResponse != null) {
            ProfileResponseDTO profileResponseDTO = profileResponse.getResponseDTO();
            if (profileResponseDTO != null && profileResponseDTO.getCurrentBal() != null) {
                APBSharedPrefrenceUtil.putString("Retailer Balance", profileResponseDTO.getCurrentBal());
                try {
                    ((APBActivity) getActivity()).setToolBarBalance();
                } catch (Exception e) {
                    Util.showToastS(getResources().getString(R.string.retailer_balance_not_update));
                }
            } else {
                Util.showToastS(getResources().getString(R.string.retailer_balance_error));
            }
        } else {
            Util.showToastS(getResources().getString(R.string.retailer_balance_error));
        }
    }


    /**
     * progressView is assigned in init, so calls before that do nothing.
     */
    protected void showProgressDialog(boolean show) {
        if (progressView != null) {
            if (show) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The input pattern literally matches a '+' before the trailing fraction digits, and the
     * output is day-month-year.
     */
    private String getTransactionDate(String transactionDateTime) {
        return Util.convertDate("yyyy-MM-dd'T'hh:mm:ss.SSS'+'SSSS", "dd-MM-yyyy", transactionDateTime);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
