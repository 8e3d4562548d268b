/*
 * Shows the outcome of an insurance premium payment and polls the backend until the payment and
 * its policy reach a final state. init reads a status and a payment mode from the fragment
 * arguments and either shows the error card at once or starts one of several enquiry chains: a
 * purpose enquiry for non-FT payments, an FT payment enquiry followed by an issuance enquiry, a
 * paired group form of those two, or a PMSBY enquiry. Each chain posts a Runnable on the shared
 * Handler that sends one task request, and responses arrive as Otto events at the two @Subscribe
 * methods. Their parse methods either schedule the next attempt, using ENQUIRY_COUNTER as the
 * index into a delay table, or draw a success, pending or error view. The fragment joins the bus
 * in onCreateView, and onDestroyView removes it from the bus and clears the Handler.
 */
package com.zalmevex.apblib.payments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.payments.dto.FTGroupIssuanceEnquiryResponseDto;
import com.zalmevex.apblib.payments.dto.FTGroupPaymentEnquiryResponseDto;
import com.zalmevex.apblib.payments.dto.FTIssuanceEnquiryResponseDto;
import com.zalmevex.apblib.payments.dto.FTPaymentEnquiryResponseDto;
import com.zalmevex.apblib.payments.dto.InsurancePaymentResponseDto;
import com.zalmevex.apblib.payments.dto.InsuranceUseCaseEnquiryRequestDto;
import com.zalmevex.apblib.payments.dto.InsuranceUseCaseEnquiryResponseDto;
import com.zalmevex.apblib.payments.event.EnquiryEvent;
import com.zalmevex.apblib.payments.response.FTGroupIssuanceEnquiryResponse;
import com.zalmevex.apblib.payments.response.FTGroupPaymentEnquiryResponse;
import com.zalmevex.apblib.payments.response.FTIssuanceInquiryResponse;
import com.zalmevex.apblib.payments.response.FTPaymentInquiryResponse;
import com.zalmevex.apblib.payments.response.InsuranceUseCaseInquiryResponse;
import com.zalmevex.apblib.payments.task.InsuranceUseCaseEnquiryTask;
import com.zalmevex.apblib.payments.task.IssuanceEnquiryGroupTask;
import com.zalmevex.apblib.payments.task.IssuanceEnquiryTask;
import com.zalmevex.apblib.payments.task.PaymentEnquiryGroupTask;
import com.zalmevex.apblib.payments.task.PaymentEnquiryTask;
import com.zalmevex.apblib.pmsby.dto.PmsbyEnquiryResponseDto;
import com.zalmevex.apblib.pmsby.event.PmsbyEnquiryEvent;
import com.zalmevex.apblib.pmsby.response.PmsbyInquiryResponse;
import com.zalmevex.apblib.pmsby.task.PmsbyEnquiryTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.squareup.otto.Subscribe;
/**
 * Fragment that is also the click listener for its home button and receipt link. Its state lives
 * in fields that init fills and that the enquiry parsers update, so every parser reads values left
 * there by earlier steps of the same chain.
 */
public class FragmentInsurancePaymentResult extends Fragment implements View.OnClickListener {

    private final String TAG = "FragmentInsurancePaymentResult";
    private View mView;
    /**
     * Loading placeholders. Group issuance uses only the first one, and group payment animates
     * both. checkShimmerView hides whichever is visible, and the group renderers stop and hide
     * them directly.
     */
    private ShimmerFrameLayout mShimmerViewPaymentOne, mShimmerViewPaymentTwo;

    private Button btn_home;
    private Typeface regularFont;
    private ImageView iv_trans_status, mImageTransStatus;
    /**
     * llSummaryList holds the rows for a single result or the first group entry, and
     * mllSummaryListGroup holds the rows for the second group entry. mParentLayout is hidden while
     * single FT and PMSBY enquiries run, and checkParentView shows it again when any result is
     * drawn.
     */
    private LinearLayout mParentLayout, llSummaryList, mllSummaryListGroup;
    private TextView tvPageTitle, tvPolicyHeading, tvPolicySubHeading, tvPolicyFooter,
            tvDownloadReceipt, mTvPolicyHeadingGroup, mTvPolicySubHeadingGroup;
    /**
     * The last successful payloads are kept across retries. A later timeout can then render
     * ftPaymentData or ftGroupPaymentData instead of an error, and updatePolicyData and
     * updatePendingData read ftPaymentData from this field.
     */
    private InsurancePaymentResponseDto.DataBean paymentData;
    private FTPaymentEnquiryResponseDto.DataBean ftPaymentData;
    private FTGroupPaymentEnquiryResponseDto ftGroupPaymentData;
    private FTGroupIssuanceEnquiryResponseDto ftGroupIssuanceData;
    /**
     * Outcome code from the arguments. Values 1, 3 and 4 show the error card at once, 0 and 2
     * start an enquiry, and any other value leaves the layout as inflated with nothing scheduled.
     */
    private int status;
    /**
     * Amount from the non-FT payment data. It is sent as text in the enquiry request and shown
     * again on the pending view. String.valueOf on this double turns 1500 into 1500.0.
     */
    private double totalAmount;
    /**
     * Delay tables indexed by ENQUIRY_COUNTER, so entry n is the wait before attempt n+1. The
     * PMSBY chain is bounded by the length of its own table, and every other chain is bounded by
     * MAX_ENQUIRY_COUNTER.
     */
    private int[] mPurposeEnquiryInterval;
    private int[] pmsbyEnquiryInterval;
    private int which;
    /**
     * errorMessage is assigned only for statuses 1, 3 and 4. enquiryUrl, sourceId, customerNumber,
     * purposeCode and partnerRefNo are filled only on the non-FT path, and insuranceId keys every
     * enquiry task.
     */
    private String downloadUrl, enquiryUrl, customerNumber, purposeCode, partnerRefNo, insuranceId,
            sourceId, paymentMode, errorMessage, mInsuranceProductId;
    /**
     * Built once in init, then sent unchanged by every purpose enquiry retry.
     */
    private InsuranceUseCaseEnquiryRequestDto enquiryRequestDto;

    /**
     * ENQUIRY_COUNTER is shared by every enquiry type. It is reset when a payment enquiry moves on
     * to its issuance enquiry, so the issuance enquiry gets all of its attempts.
     */
    private int ENQUIRY_COUNTER = 0, MAX_ENQUIRY_COUNTER = 3;
    /**
     * Created together with the fragment, so it runs its runnables on the Looper of the
     * constructing thread. Every enquiry is delayed through it, and onDestroyView drops all of its
     * pending work in one call.
     */
    private Handler handler = new Handler();

    /**
     * Each runnable sends one request and then counts it, so ENQUIRY_COUNTER equals the number of
     * requests already sent in the current phase. The parsers compare that count with the limit to
     * choose between another attempt and a final view.
     */
    private Runnable purposeEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            new InsuranceUseCaseEnquiryTask(enquiryUrl, enquiryRequestDto).request();
            ENQUIRY_COUNTER += 1;
        }
    };

    /**
     * Single FT payment status check for insuranceId. A success answer resets the counter and
     * hands over to issuanceEnquiryRunnable.
     */
    private Runnable paymentEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            new PaymentEnquiryTask(insuranceId).request();
            ENQUIRY_COUNTER += 1;
        }
    };

    /**
     * Group FT payment status check for the paired product. A success answer resets the counter
     * and hands over to groupIssuanceEnquiryRunnable.
     */
    private Runnable groupPaymentEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            new PaymentEnquiryGroupTask(insuranceId).request();
            ENQUIRY_COUNTER += 1;
        }
    };

    /**
     * Single policy issuance check. It is also the retry used by the group issuance parser's
     * failure branches.
     */
    private Runnable issuanceEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            new IssuanceEnquiryTask(insuranceId).request();
            ENQUIRY_COUNTER += 1;
        }
    };

    /**
     * Group policy issuance check that returns two policy entries, which are rendered side by
     * side.
     */
    private Runnable groupIssuanceEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            new IssuanceEnquiryGroupTask(insuranceId).request();
            ENQUIRY_COUNTER += 1;
        }
    };

    /**
     * PMSBY status check. It shares the counter with the other chains, but its limit is the length
     * of pmsbyEnquiryInterval rather than MAX_ENQUIRY_COUNTER.
     */
    private Runnable pmsbyEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            new PmsbyEnquiryTask(insuranceId).request();
            ENQUIRY_COUNTER += 1;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.frag_insurance_payment_result, container, false);

        // Registered here and unregistered in onDestroyView, so bus events reach this fragment
        // only while the views its handlers write to exist.
        BusProvider.getInstance().register(this);

        // init must run after mView is assigned, because every findViewById in it goes through
        // mView.
        init();
        // setOnClickListener marks the view clickable even with a null listener. The root
        // therefore consumes taps instead of passing them to views behind the fragment.
        mView.setOnClickListener(null);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending enquiry runnable, so no request is sent after the view is gone and
        // no late answer is triggered.
        handler.removeCallbacksAndMessages(null);
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Binds the views, then routes on the arguments. For status 0 or 2 the bundle must carry
     * paymentMode, and for FT also generic_insurance_product_id, because both are dereferenced
     * with equalsIgnoreCase. getContext must be non-null here for the typeface lookups.
     */
    private void init() {
        Util.getTondoBoldTypeFace(getContext());
        regularFont = Util.getTondoRegularTypeFace(getContext());

        // init payment shimmer view
        mShimmerViewPaymentOne = mView.findViewById(R.id.shimmer_view_container_one);
        mShimmerViewPaymentTwo = mView.findViewById(R.id.shimmer_view_container_two);

        mImageTransStatus = mView.findViewById(R.id.iv_trans_status_group);
        mTvPolicyHeadingGroup = mView.findViewById(R.id.tv_policy_heading_group);
        mTvPolicySubHeadingGroup = mView.findViewById(R.id.tv_policy_sub_heading_group);
        mllSummaryListGroup = mView.findViewById(R.id.llSummaryListGroup);
        btn_home = mView.findViewById(R.id.btn_home);
        tvPageTitle = mView.findViewById(R.id.tv_page_title);
        tvPolicyHeading = mView.findViewById(R.id.tv_policy_heading);
        tvPolicySubHeading = mView.findViewById(R.id.tv_policy_sub_heading);
        tvPolicyFooter = mView.findViewById(R.id.tv_policy_footer);
        tvDownloadReceipt = mView.findViewById(R.id.tv_download_receipt);
        llSummaryList = mView.findViewById(R.id.llSummaryList);
        iv_trans_status = mView.findViewById(R.id.iv_trans_status);
        // The receipt link starts hidden. Only updateUiWithPolicyData can show it, and only when
        // the response marks a receipt as required.
        tvDownloadReceipt.setVisibility(View.GONE);
        mParentLayout = mView.findViewById(R.id.llParentContainer);

        tvPolicyFooter.setTypeface(regularFont);
        tvDownloadReceipt.setTypeface(regularFont);
        btn_home.setTypeface(regularFont);
        tvPageTitle.setTypeface(regularFont);
        btn_home.setOnClickListener(this);
        tvDownloadReceipt.setOnClickListener(this);

        // The waits come from the task classes, so changing a delay table there changes the
        // polling schedule here.
        mPurposeEnquiryInterval = InsuranceUseCaseEnquiryTask.REQUEST_DELAY;
        pmsbyEnquiryInterval = PmsbyEnquiryTask.REQUEST_DELAY;

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            which = bundle.getInt("which");
            // These values are cast from bundle.get rather than read with getString, so a
            // non-String value under either key throws ClassCastException.
            paymentMode = (String) bundle.get("paymentMode");
            mInsuranceProductId = (String) bundle.get("generic_insurance_product_id");
            status = bundle.getInt("status");

            // Statuses 1, 3 and 4 come with their own error text in error_msg. An absent key
            // passes null to updateError, which then sets null on the error message view.
            switch (status) {
                case 1:
                case 3:
                    errorMessage = bundle.getString("error_msg");
                    updateError(errorMessage);
                    break;

                case 4:
                    errorMessage = bundle.getString("error_msg");
                    updateError(errorMessage);
                    break;

                // Statuses 0 and 2 both mean the outcome is not yet known, so both start polling
                // and differ only by the payment mode and the product id below.
                case 0:
                case 2:
                    // validate payment mode FT or others
                    if (paymentMode.equalsIgnoreCase("FT")) {
                        insuranceId = bundle.getString("insurance_id");
                        // request payment enquiry
                        if (mInsuranceProductId.equalsIgnoreCase("15")) {
                            requestGroupPaymentEnquiry();
                        } else if (mInsuranceProductId.equalsIgnoreCase("9")) {
                            mParentLayout.setVisibility(View.GONE);
                            requestPMSBYEnquiry();
                        } else {
                            // Every other FT product takes the single payment enquiry, which moves
                            // on to the issuance enquiry once the payment is confirmed.
                            mParentLayout.setVisibility(View.GONE);
                            requestPaymentEnquiry();
                        }
                    } else {
                        // Non-FT path: the payment data and enquiry URL come from the caller, and
                        // the purpose enquiry is built from them.
                        paymentData = bundle.getParcelable("payment_data");
                        enquiryUrl = bundle.getString("enquiry_url");
                        insuranceId = bundle.getString("insurance_id");
                        sourceId = bundle.getString("source_id");

                        // Without payment_data no enquiry is started and the screen stays as
                        // inflated.
                        if (paymentData != null) {
                            customerNumber = paymentData.getCustomerNumber();
                            // Missing values become empty strings, so later string use of these
                            // fields does not meet null.
                            customerNumber = customerNumber == null ? "" : customerNumber;

                            insuranceId = insuranceId == null ? "" : insuranceId;

                            purposeCode = paymentData.getPurposeCode();
                            purposeCode = purposeCode == null ? "" : purposeCode;

                            partnerRefNo = paymentData.getPartnerRefNo();
                            partnerRefNo = partnerRefNo == null ? "" : partnerRefNo;

                            totalAmount = paymentData.getTotalTxnAmount();

                            enquiryRequestDto = new InsuranceUseCaseEnquiryRequestDto();
                            enquiryRequestDto.setVer(Constants.DEFAULT_VERSION);
                            enquiryRequestDto.setFeSessionId(Util.getFeSessionId());
                            enquiryRequestDto.setChannel("RAPP");
                            // The double amount is sent as its Java text form, so 1500 is sent as
                            // 1500.0.
                            enquiryRequestDto.setAmount(String.valueOf(totalAmount));
                            enquiryRequestDto.setPartnerTxnRefNo(paymentData.getPartnerRefNo());
                            enquiryRequestDto.setSourceId(sourceId != null ? sourceId : "");
                            enquiryRequestDto.setInsuranceId(insuranceId);
                            InsuranceUseCaseEnquiryRequestDto.FromDetails fromDetails =
                                    new InsuranceUseCaseEnquiryRequestDto.FromDetails();
                            fromDetails.setMobileNo(paymentData.getCustomerNumber());
                            enquiryRequestDto.setFromDetails(fromDetails);

                            // Starts attempt 1 after mPurposeEnquiryInterval[0], because the
                            // counter is still 0 here.
                            requestInsuranceEnquiry();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Renders a successful purpose enquiry: four fixed rows for policy number, amount, transaction
     * id and date, followed by the server's extra rows. addDataView inserts each row at index 0,
     * so the order on screen is reversed. With extra rows A and B the list reads B, A, date,
     * transaction id, amount, policy number.
     */
    private void updateUiWithPolicyData(InsuranceUseCaseEnquiryResponseDto.DataBean data,
                                        List<InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean> contentList) {
        checkParentView();
        tvPolicyFooter.setVisibility(View.VISIBLE);
        btn_home.setVisibility(View.VISIBLE);
        // The receipt link is shown only when the response asks for a receipt. The fragment's
        // earlier GONE default covers every other result view.
        tvDownloadReceipt.setVisibility(data.isReceiptRequired() ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        iv_trans_status.setImageResource(R.drawable.ic_success);
        tvPolicyHeading.setText(data.getMainHeading());
        tvPolicySubHeading.setText(data.getSubHeading());
        // The footer text carries the number to dial between two # marks, and createHyperLink
        // turns that number into a tappable span.
        createHyperLink(data.getFooterMessage());
        ArrayList<InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean> list = new ArrayList<>();

        // A null or empty content list is treated as empty, so only the four fixed rows are drawn.
        if (contentList == null || contentList.size() <= 0) {
            contentList = new ArrayList<>();
        }

        // An exception while building or adding rows stops the remaining rows silently. Rows
        // already added stay on screen.
        try {
            String policyNo = !StringUtils.isEmptyOrNull(data.getPolicyNo()) ?
                    data.getPolicyNo() : "";
            String txnId = !StringUtils.isEmptyOrNull(data.getPaymentTxnRefno()) ?
                    data.getPaymentTxnRefno() : "";
            String txnDate = !StringUtils.isEmptyOrNull(data.getTxnDate()) ?
                    data.getTxnDate() : "";
            String txnAmount = !StringUtils.isEmptyOrNull(data.getTxnAmount()) ?
                    data.getTxnAmount() : "";

            list.add(new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(
                    Resource.toString(R.string.apb_label_policy_no), policyNo));
            // The amount is prefixed with a space before formatting, so 500 is passed to
            // amount_with_rupee as " 500".
            list.add(new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(
                    Resource.toString(R.string.label_payment_amount),
                    Resource.toString(R.string.amount_with_rupee, " " + txnAmount)));
            list.add(new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(
                    Resource.toString(R.string.label_transaction_id), txnId));
            list.add(new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(
                    Resource.toString(R.string.label_transaction_date), txnDate));
            list.addAll(contentList);

            for (InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean listViewBean : list) {
                addDataView(listViewBean.getField(), listViewBean.getValue(), regularFont);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Schedules the next purpose enquiry after the delay for the current attempt. With the counter
     * at 1, for example, it waits mPurposeEnquiryInterval[1]. At the limit it still hides the
     * shimmer and shows the dialog, but posts nothing.
     */
    private void requestInsuranceEnquiry() {
        checkShimmerView();
        showProgressDialog();

        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
            // Removing before posting keeps at most one pending run, so a second call inside the
            // delay replaces the queued attempt instead of adding another one.
            handler.removeCallbacks(purposeEnquiryRunnable);
            handler.postDelayed(purposeEnquiryRunnable, mPurposeEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * Same scheduling as the purpose enquiry, with the same delay table and limit, but it sends
     * the single FT payment check.
     */
    private void requestPaymentEnquiry() {
        checkShimmerView();
        showProgressDialog();

        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
            handler.removeCallbacks(paymentEnquiryRunnable);
            handler.postDelayed(paymentEnquiryRunnable, mPurposeEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * The PMSBY chain is bounded by its own table's length, so it allows as many attempts as
     * PmsbyEnquiryTask.REQUEST_DELAY has entries.
     */
    private void requestPMSBYEnquiry() {
        checkShimmerView();
        showProgressDialog();

        if (ENQUIRY_COUNTER < pmsbyEnquiryInterval.length) {
            handler.removeCallbacks(pmsbyEnquiryRunnable);
            handler.postDelayed(pmsbyEnquiryRunnable, pmsbyEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * Issuance polling starts from the counter that the payment parser reset to 0, so its first
     * attempt uses the shortest wait.
     */
    private void requestIssuanceEnquiry() {
        checkShimmerView();
        showProgressDialog();

        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
            handler.removeCallbacks(issuanceEnquiryRunnable);
            handler.postDelayed(issuanceEnquiryRunnable, mPurposeEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * The group issuance wait shows only the first placeholder and no loading dialog, which is why
     * its response is handled without dismissing one.
     */
    private void requestGroupIssuanceEnquiry() {

        mShimmerViewPaymentOne.setVisibility(View.VISIBLE);
        mShimmerViewPaymentOne.startShimmer();

        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
            handler.removeCallbacks(groupIssuanceEnquiryRunnable);
            handler.postDelayed(groupIssuanceEnquiryRunnable, mPurposeEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * Animates both placeholders without changing their visibility. No loading dialog is shown, so
     * the event handler does not dismiss one for group answers.
     */
    private void requestGroupPaymentEnquiry() {

        mShimmerViewPaymentOne.startShimmer();
        mShimmerViewPaymentTwo.startShimmer();

        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
            handler.removeCallbacks(groupPaymentEnquiryRunnable);
            handler.postDelayed(groupPaymentEnquiryRunnable, mPurposeEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * Dispatches on the concrete response type, because every enquiry except PMSBY is delivered as
     * an EnquiryEvent. Single responses close the loading dialog first. Group responses skip that
     * step because their requests never open it.
     */
    @Subscribe
    public void onPaymentEnquiryResponse(EnquiryEvent<?> event) {
        if (event.getResponse() instanceof FTPaymentInquiryResponse) {
            DialogUtil.dismissLoadingDialog();
            parseFTPaymentInquiryResponse((FTPaymentInquiryResponse) event.getResponse());
        } else if (event.getResponse() instanceof InsuranceUseCaseInquiryResponse) {
            DialogUtil.dismissLoadingDialog();
            parseInsuranceUseCaseInquiryResponse((InsuranceUseCaseInquiryResponse) event.getResponse());
        } else if (event.getResponse() instanceof FTIssuanceInquiryResponse) {
            DialogUtil.dismissLoadingDialog();
            parseFTIssuanceEnquiryResponse((FTIssuanceInquiryResponse) event.getResponse());
        } else if (event.getResponse() instanceof FTGroupPaymentEnquiryResponse) {
            parseFTGroupPaymentInquiryResponse((FTGroupPaymentEnquiryResponse) event.getResponse());
        } else if (event.getResponse() instanceof FTGroupIssuanceEnquiryResponse) {
            parseFTGroupIssuanceEnquiryResponse((FTGroupIssuanceEnquiryResponse) event.getResponse());
        }
    }

    /**
     * PMSBY answers come as a separate event type, so this second subscriber handles only them.
     */
    @Subscribe
    public void onPmsbyEnquiryResponse(PmsbyEnquiryEvent<?> event) {
        if (event.getResponse() instanceof PmsbyInquiryResponse) {
            DialogUtil.dismissLoadingDialog();
            parsePmsbyEnquiryResponse((PmsbyInquiryResponse) event.getResponse());
        }
    }

    /**
     * Handles the group payment answer. If any entry is confirmed, it draws both payment halves
     * and moves on to the group issuance enquiry. Otherwise it keeps polling or draws the last
     * data it has. Unlike the single parsers, its catch block shows the error card instead of
     * staying silent.
     */
    private void parseFTGroupPaymentInquiryResponse(FTGroupPaymentEnquiryResponse response) {
        try {
            if (response != null) {
                if (response.isSuccessful() && response.getData() != null) {
                    ftGroupPaymentData = response.getData();
                    List<FTPaymentEnquiryResponseDto.DataBean> groupPaymentList =
                            ftGroupPaymentData.getGroupPaymentDetails();

                    boolean isPaymentSuccess = false;
                    FTPaymentEnquiryResponseDto.TransactionStatusDetail transactionStatusDetails = null;
                    // Any entry whose first status code is INS_PLATFORM_034 marks the group as
                    // paid. transactionStatusDetails ends up holding the last entry's detail, so
                    // the retry choice below reads only that entry. For codes 032 then 035 there
                    // is no success, and 035 leads to another attempt.
                    for (int i = 0; i < groupPaymentList.size(); i++) {
                        transactionStatusDetails =
                                groupPaymentList.get(i).getTransactionStatusDetails().get(0);
                        if (transactionStatusDetails.getErrorCode()
                                .equalsIgnoreCase("INS_PLATFORM_034")) {
                            isPaymentSuccess = true;
                        }
                    }

                    // The counter is reset before the issuance request so that the issuance phase
                    // starts at delay index 0 with its full number of attempts. The payment rows
                    // are drawn first and stay on screen while issuance is polled.
                    if (isPaymentSuccess) {
                        updateGroupPaymentData(ftGroupPaymentData);
                        ENQUIRY_COUNTER = 0;
                        requestGroupIssuanceEnquiry();
                    } else {
                        // Codes 035 and 032 mean the payment is still in progress. It is polled
                        // again until the limit, then the group data is drawn as it stands.
                        if ("INS_PLATFORM_035".equalsIgnoreCase(
                                transactionStatusDetails.getErrorCode())
                                || "INS_PLATFORM_032".equalsIgnoreCase(transactionStatusDetails.getErrorCode())) {
                            if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                                requestGroupPaymentEnquiry();
                            } else {
                                updateGroupPaymentData(ftGroupPaymentData);
                            }
                        } else if (transactionStatusDetails.getErrorCode()
                                .equalsIgnoreCase("INS_PLATFORM_036")) {
                            updateGroupPaymentData(ftGroupPaymentData);
                        } else {
                            updateGroupPaymentData(ftGroupPaymentData);
                        }
                    }
                    handler.removeCallbacks(purposeEnquiryRunnable);
                } else {
                    // An unsuccessful or empty response is retried until the limit. After that,
                    // the error text depends on whether the request timed out, failed, or neither.
                    if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                        requestGroupPaymentEnquiry();
                    } else {
                        // A timeout after an earlier successful answer redraws that stored group
                        // data instead of replacing it with an error.
                        if (response.isRequestTimeOut()) {
                            if (ftGroupPaymentData != null) {
                                updateGroupPaymentData(ftGroupPaymentData);
                            } else {
                                String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                        response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                                updateError(errorMsg);
                            }
                        } else if (response.isRequestFail()) {
                            String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                    response.getErrorMessage() : Resource.toString(R.string.apb_error_tranx_failed);
                            updateError(errorMsg);
                        } else {
                            String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                    response.getErrorMessage() : Resource.toString(R.string.error_occured);
                            updateError(errorMsg);
                        }
                    }
                }
            } else {
                String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                        response.getErrorMessage() : Resource.toString(R.string.error_occured);
                updateError(errorMsg);
            }
        } catch (final Exception ignored) {
            String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                    response.getErrorMessage() : Resource.toString(R.string.error_occured);
            updateError(errorMsg);
        }
    }

    /**
     * Handles the single FT payment answer. A confirmed payment moves on to the issuance enquiry,
     * a payment in progress is polled, and every other outcome draws the pending view from the
     * stored payment data. Exceptions are swallowed, and the loading dialog has already been
     * dismissed by the subscriber.
     */
    private void parseFTPaymentInquiryResponse(FTPaymentInquiryResponse response) {
        try {
            if (response != null) {
                if (response.isSuccessful() && response.getData() != null) {
                    ftPaymentData = response.getData();
                    String txnMessage = ftPaymentData.getTxnMessage();
                    FTPaymentEnquiryResponseDto.TransactionStatusDetail transactionStatusDetails =
                            ftPaymentData.getTransactionStatusDetails().get(0);
                    // INS_PLATFORM_034 confirms the payment. The counter is reset so that the
                    // issuance phase gets its own full set of attempts.
                    if (transactionStatusDetails.getErrorCode()
                            .equalsIgnoreCase("INS_PLATFORM_034")) {
                        ENQUIRY_COUNTER = 0;
                        requestIssuanceEnquiry();
                    } else {
                        // Codes 035 and 032 keep polling until the limit, then show the pending
                        // view with the server's transaction message.
                        if ("INS_PLATFORM_035".equalsIgnoreCase(
                                transactionStatusDetails.getErrorCode())
                                || "INS_PLATFORM_032".equalsIgnoreCase(transactionStatusDetails.getErrorCode())) {
                            if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                                requestPaymentEnquiry();
                            } else {
                                updatePendingData(txnMessage, ftPaymentData);
                            }
                        } else if (transactionStatusDetails.getErrorCode()
                                .equalsIgnoreCase("INS_PLATFORM_036")) {
                            updatePendingData(txnMessage, ftPaymentData);
                        } else {
                            updatePendingData(txnMessage, ftPaymentData);
                        }
                    }
                    handler.removeCallbacks(purposeEnquiryRunnable);
                } else {
                    // An unsuccessful response is retried first. Only after the limit is a final
                    // view chosen from the kind of failure.
                    if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                        requestPaymentEnquiry();
                    } else {
                        if (response.isRequestTimeOut()) {
                            // A timeout after an earlier successful answer shows the pending view
                            // for that data, using the generic pending text instead of the server
                            // message.
                            if (ftPaymentData != null) {
                                String errorMsg = getString(R.string.apb_transaction_pending_msg);
                                updatePendingData(errorMsg, ftPaymentData);
                            } else {
                                String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                        response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                                updateError(errorMsg);
                            }
                        } else if (response.isRequestFail()) {
                            String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                    response.getErrorMessage() : Resource.toString(R.string.apb_error_tranx_failed);
                            updateError(errorMsg);
                        } else {
                            String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                    response.getErrorMessage() : Resource.toString(R.string.error_occured);
                            updateError(errorMsg);
                        }
                    }
                }
            } else {
                String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                        response.getErrorMessage() : Resource.toString(R.string.error_occured);
                updateError(errorMsg);
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * Handles the group issuance answer, which must hold at least two policy entries, because both
     * get(0) and get(1) are read. Each entry's Policy Status decides between finishing and polling
     * again. Both halves are drawn once either entry is settled or the attempts run out.
     */
    private void parseFTGroupIssuanceEnquiryResponse(FTGroupIssuanceEnquiryResponse response) {
        try {
            if (response != null) {
                if (response.isSuccessful() && response.getData() != null) {
                    ftGroupIssuanceData = response.getData();

                    List<FTIssuanceEnquiryResponseDto.DataBean> groupIssuanceDetails =
                            ftGroupIssuanceData.getGroupPolicyDetails();

                    // Fewer than two entries throw IndexOutOfBoundsException here, and the catch
                    // at the end of the method swallows it.
                    FTIssuanceEnquiryResponseDto.DataBean firstRequest = groupIssuanceDetails.get(0);
                    FTIssuanceEnquiryResponseDto.DataBean secondRequest = groupIssuanceDetails.get(1);
                    List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> firstRequestList =
                            firstRequest.getContent();
                    List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> secondRequestList =
                            secondRequest.getContent();

                    if (firstRequestList == null || firstRequestList.size() <= 0) {
                        firstRequestList = new ArrayList<>();
                    }

                    if (secondRequestList == null || secondRequestList.size() <= 0) {
                        secondRequestList = new ArrayList<>();
                    }

                    // Set when either entry is awaited or issued, or when an unsettled entry meets
                    // the attempt limit. Only then is the policy view drawn.
                    boolean isPolicyAwaited = false;

                    for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean listViewBean : firstRequestList) {
                        if ("Policy Status".equalsIgnoreCase(listViewBean.getField())) {
                            if ("Policy awaited".equalsIgnoreCase(listViewBean.getValue()) ||
                                    "Policy Issued".equalsIgnoreCase(listViewBean.getValue())) {
                                isPolicyAwaited = true;
                            } else {
                                if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                                    requestGroupIssuanceEnquiry();
                                } else {
                                    isPolicyAwaited = true;
                                }
                            }
                        }
                    }

                    // If both entries ask for a retry, removeCallbacks in requestGroupIssuanceEnquiry
                    // leaves a single scheduled run.
                    for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean listViewBean : secondRequestList) {
                        if ("Policy Status".equalsIgnoreCase(listViewBean.getField())) {
                            if ("Policy awaited".equalsIgnoreCase(listViewBean.getValue()) ||
                                    "Policy Issued".equalsIgnoreCase(listViewBean.getValue())) {
                                isPolicyAwaited = true;
                            } else {
                                if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                                    requestGroupIssuanceEnquiry();
                                } else {
                                    isPolicyAwaited = true;
                                }
                            }
                        }
                    }

                    // Drawing happens once after both loops, so the two halves are filled together
                    // from the same response.
                    if (isPolicyAwaited) {
                        updateGroupPolicyData(groupIssuanceDetails);
                        handler.removeCallbacks(purposeEnquiryRunnable);
                    }
                } else {
                    // Failure branches retry through the single issuance request. Once attempts
                    // run out, every branch ends the same way: the pending view from the stored FT
                    // payment data when one was kept, or else the error card with the server
                    // message or the pending text.
                    if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                        requestIssuanceEnquiry();
                    } else {
                        if (!"INS_PLATFORM_029".equalsIgnoreCase(response.getCode()) &&
                                !"INS_PLATFORM_031".equalsIgnoreCase(response.getCode()) &&
                                !"INS_PLATFORM_014".equalsIgnoreCase(response.getCode())) {
                            if (response.isRequestTimeOut()) {
                                if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                                    requestIssuanceEnquiry();
                                } else {
                                    if (ftPaymentData != null) {
                                        String responseText = ftPaymentData.getTxnMessage();
                                        updatePendingData(responseText, ftPaymentData);
                                    } else {
                                        String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                                response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                                        updateError(errorMsg);
                                    }
                                }
                            } else if (response.isRequestFail()) {
                                if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                                    requestIssuanceEnquiry();
                                } else {
                                    if (ftPaymentData != null) {
                                        String responseText = ftPaymentData.getTxnMessage();
                                        updatePendingData(responseText, ftPaymentData);
                                    } else {
                                        String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                                response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                                        updateError(errorMsg);
                                    }
                                }
                            } else {
                                String responseText;
                                if (ftPaymentData != null) {
                                    responseText = ftPaymentData.getTxnMessage();
                                    updatePendingData(responseText, ftPaymentData);
                                } else {
                                    String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                            response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                                    updateError(errorMsg);
                                }
                            }
                        } else {
                            String responseText;
                            if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                                requestIssuanceEnquiry();
                            } else {
                                if (ftPaymentData != null) {
                                    responseText = ftPaymentData.getTxnMessage();
                                    updatePendingData(responseText, ftPaymentData);
                                } else {
                                    String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                            response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                                    updateError(errorMsg);
                                }
                            }
                        }
                    }
                }
            } else {
                if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                    requestIssuanceEnquiry();
                } else {
                    String responseText;
                    if (ftPaymentData != null) {
                        responseText = ftPaymentData.getTxnMessage();
                        updatePendingData(responseText, ftPaymentData);
                    } else {
                        String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                        updateError(errorMsg);
                    }
                }
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * Handles the single issuance answer. The Policy Status row decides the outcome. Awaited or
     * issued draws the policy view at once, and any other value is polled again until the limit
     * and then drawn as it stands.
     */
    private void parseFTIssuanceEnquiryResponse(FTIssuanceInquiryResponse response) {
        try {
            if (response != null) {
                if (response.isSuccessful() && response.getData() != null) {

                    List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> contentList = (response.getData()).getContent();

                    if (contentList == null || contentList.size() <= 0) {
                        contentList = new ArrayList<>();
                    }

                    // Only the Policy Status row is looked at. A response with no such row neither
                    // draws nor retries, which leaves the screen as it was with the dialog already
                    // closed.
                    for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean listViewBean : contentList) {
                        if ("Policy Status".equalsIgnoreCase(listViewBean.getField())) {
                            if ("Policy awaited".equalsIgnoreCase(listViewBean.getValue()) ||
                                    "Policy Issued".equalsIgnoreCase(listViewBean.getValue())) {
                                // The full content list is passed on, and updatePolicyData shows
                                // it after the fixed payment rows.
                                updatePolicyData(response.getData(), response.getData().getContent());
                                handler.removeCallbacks(purposeEnquiryRunnable);
                            } else {
                                if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                                    requestIssuanceEnquiry();
                                } else {
                                    updatePolicyData(response.getData(), response.getData().getContent());
                                    handler.removeCallbacks(purposeEnquiryRunnable);
                                }
                            }
                        }
                    }
                } else {
                    // Once attempts are used up, each branch below gives the same result: the
                    // pending view from the stored payment data if present, otherwise the error
                    // card with the server message or the pending text.
                    if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                        requestIssuanceEnquiry();
                    } else {
                        if (!"INS_PLATFORM_029".equalsIgnoreCase(response.getCode()) &&
                                !"INS_PLATFORM_031".equalsIgnoreCase(response.getCode()) &&
                                !"INS_PLATFORM_014".equalsIgnoreCase(response.getCode())) {
                            if (response.isRequestTimeOut()) {
                                if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                                    requestIssuanceEnquiry();
                                } else {
                                    if (ftPaymentData != null) {
                                        String responseText = ftPaymentData.getTxnMessage();
                                        updatePendingData(responseText, ftPaymentData);
                                    } else {
                                        String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                                response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                                        updateError(errorMsg);
                                    }
                                }
                            } else if (response.isRequestFail()) {
                                if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                                    requestIssuanceEnquiry();
                                } else {
                                    if (ftPaymentData != null) {
                                        String responseText = ftPaymentData.getTxnMessage();
                                        updatePendingData(responseText, ftPaymentData);
                                    } else {
                                        String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                                response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                                        updateError(errorMsg);
                                    }
                                }
                            } else {
                                String responseText;
                                if (ftPaymentData != null) {
                                    responseText = ftPaymentData.getTxnMessage();
                                    updatePendingData(responseText, ftPaymentData);
                                } else {
                                    String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                            response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                                    updateError(errorMsg);
                                }
                            }
                        } else {
                            String responseText;
                            if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                                requestIssuanceEnquiry();
                            } else {
                                if (ftPaymentData != null) {
                                    responseText = ftPaymentData.getTxnMessage();
                                    updatePendingData(responseText, ftPaymentData);
                                } else {
                                    String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                            response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                                    updateError(errorMsg);
                                }
                            }
                        }
                    }
                }
            } else {
                if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                    requestIssuanceEnquiry();
                } else {
                    String responseText;
                    if (ftPaymentData != null) {
                        responseText = ftPaymentData.getTxnMessage();
                        updatePendingData(responseText, ftPaymentData);
                    } else {
                        String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                        updateError(errorMsg);
                    }
                }
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * Handles the PMSBY answer by response code. Code 000 is success, 002 is still in progress and
     * is polled within the PMSBY table's length, and any other code shows the pending view built
     * from the returned data.
     */
    private void parsePmsbyEnquiryResponse(PmsbyInquiryResponse response) {

        try {
            if (response != null) {
                if (response.isSuccessful() && response.getData() != null) {
                    // getCode is dereferenced directly, so a successful response without a code
                    // throws, and the catch swallows it.
                    if (response.getCode().equalsIgnoreCase("000")) {
                        pmsbySuccess(response);
                    } else if (response.getCode().equalsIgnoreCase("002")) {
                        if (ENQUIRY_COUNTER < pmsbyEnquiryInterval.length) {
                            requestPMSBYEnquiry();
                        } else {
                            // The errorMessage field is assigned only for statuses 1, 3 and 4 in
                            // init, so on this status 0 or 2 path it still holds its initial null.
                            updatePendingDataPmsby(errorMessage, response.getData());
                        }
                    } else {
                        updatePendingDataPmsby(errorMessage, response.getData());
                    }
                } else {
                    // An unsuccessful PMSBY response is retried within the same table-length limit
                    // before a final view is chosen.
                    if (ENQUIRY_COUNTER < pmsbyEnquiryInterval.length) {
                        requestPMSBYEnquiry();
                    } else {
                        if (response.isRequestTimeOut()) {
                            // A timed-out response that still carries data shows the pending view
                            // with the generic pending text.
                            if (response.getData() != null) {
                                String errorMsg = getString(R.string.apb_transaction_pending_msg);
                                updatePendingDataPmsby(errorMsg, response.getData());
                            } else {
                                String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                        response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                                updateError(errorMsg);
                            }
                        } else if (response.isRequestFail()) {
                            String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                    response.getErrorMessage() : Resource.toString(R.string.apb_error_tranx_failed);
                            updateError(errorMsg);
                        } else {
                            String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                    response.getErrorMessage() : Resource.toString(R.string.error_occured);
                            updateError(errorMsg);
                        }
                    }
                }
            } else {
                String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                        response.getErrorMessage() : Resource.toString(R.string.error_occured);
                updateError(errorMsg);
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * Draws the PMSBY success card from the response title, display text, optional footer and
     * content rows. The content rows appear reversed because of addDataView. A failure partway
     * leaves the views set so far and prints the stack trace.
     */
    private void pmsbySuccess(PmsbyInquiryResponse response) {
        try {
            checkParentView();
            btn_home.setVisibility(View.VISIBLE);
            mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
            iv_trans_status.setImageResource(R.drawable.ic_success);
            tvPolicyHeading.setText(response.getData().getTitle());
            tvPolicySubHeading.setText(response.getData().getDisplayText());
            tvPolicyFooter.setVisibility(View.GONE);
            String footer = response.getData().getFooter();

            if (footer != null && !footer.isEmpty()) {
                tvPolicyFooter.setVisibility(View.VISIBLE);
                createHyperLink(response.getData().getFooter());
            } else {
                // INVISIBLE keeps the footer's space in the layout, while the policy success view
                // uses GONE for the same case.
                tvPolicyFooter.setVisibility(View.INVISIBLE);
            }

            for (PmsbyEnquiryResponseDto.DataBean.ContentBean listViewBean : response.getData().getContent()) {
                addDataView(listViewBean.getField(), listViewBean.getValue(), regularFont);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the failure card with the given text and the failure icon. It also hides any
     * placeholders and reveals the parent layout, so it is safe to call from any stage of any
     * chain.
     */
    private void updateError(String errorMessage) {
        checkShimmerView();
        checkParentView();
        mView.findViewById(R.id.cardFailure).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.GONE);
        btn_home.setVisibility(View.VISIBLE);
        tvPageTitle.setText(Resource.toString(R.string.apb_transaction_error_title));
        iv_trans_status.setImageResource(R.drawable.ic_failure);
        ((TextView) mView.findViewById(R.id.tvErrorMessage)).setTypeface(regularFont);
        ((TextView) mView.findViewById(R.id.tvErrorMessage)).setText(errorMessage);
    }

    /**
     * Draws the payment half of both group entries and hides both placeholders. Each half starts
     * with the sorry icon and switches to success only when its entry carries an FT transaction
     * id. The list must hold at least two entries.
     */
    private void updateGroupPaymentData(FTGroupPaymentEnquiryResponseDto responseDto) {
        mShimmerViewPaymentOne.stopShimmer();
        mShimmerViewPaymentOne.setVisibility(View.GONE);
        mShimmerViewPaymentTwo.stopShimmer();
        mShimmerViewPaymentTwo.setVisibility(View.GONE);
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccessGroup).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        // The page title is hidden for the group view, because each card carries its own heading.
        tvPageTitle.setVisibility(View.GONE);

        if (responseDto != null) {
            List<FTPaymentEnquiryResponseDto.DataBean> groupPaymentData =
                    responseDto.getGroupPaymentDetails();

            FTPaymentEnquiryResponseDto.DataBean firstRequest = groupPaymentData.get(0);
            FTPaymentEnquiryResponseDto.DataBean secondRequest = groupPaymentData.get(1);

            final String messageOne = firstRequest.getTxnMessage();
            final String messageTwo = secondRequest.getTxnMessage();

            FTPaymentEnquiryResponseDto.TransactionStatusDetail transactionStatusDetailsOne =
                    firstRequest.getTransactionStatusDetails().get(0);
            FTPaymentEnquiryResponseDto.TransactionStatusDetail transactionStatusDetailsTwo =
                    secondRequest.getTransactionStatusDetails().get(0);

            List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> section1 = new ArrayList<>();
            List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> section2 = new ArrayList<>();

            tvPolicyHeading.setText(!StringUtils.isEmptyOrNull(transactionStatusDetailsOne.getDescription()) ?
                    transactionStatusDetailsOne.getDescription() : "");
            mTvPolicyHeadingGroup.setText(!StringUtils.isEmptyOrNull(transactionStatusDetailsTwo.getDescription()) ?
                    transactionStatusDetailsTwo.getDescription() : "");

            tvPolicySubHeading.setText(messageOne);
            mTvPolicySubHeadingGroup.setText(messageTwo);

            // The sorry icon is the default. The FT transaction id checks below are the only
            // places that switch a half to success.
            iv_trans_status.setImageResource(R.drawable.ic_sorry);
            mImageTransStatus.setImageResource(R.drawable.ic_sorry);

            // Date
            String txnDateOne = !StringUtils.isEmptyOrNull(
                    transactionStatusDetailsOne.getTransactionDateTime()) ?
                    transactionStatusDetailsOne.getTransactionDateTime() : "";
            String txnDateTwo = !StringUtils.isEmptyOrNull(
                    transactionStatusDetailsTwo.getTransactionDateTime()) ?
                    transactionStatusDetailsTwo.getTransactionDateTime() : "";

            section1.add(
                    new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(
                            Resource.toString(R.string.label_transaction_date), txnDateOne));
            section2.add(
                    new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(
                            Resource.toString(R.string.label_transaction_date), txnDateTwo));

            // Transaction Id
            String ftTxnIdOne = transactionStatusDetailsOne.getFtTxnId();
            String ftTxnIdTwo = transactionStatusDetailsTwo.getFtTxnId();

            // An entry without an FT transaction id gets no id row, so its card shows just the
            // amount and date.
            if (!StringUtils.isEmptyOrNull(ftTxnIdOne)) {
                iv_trans_status.setImageResource(R.drawable.ic_success);
                section1.add(
                        new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(
                                Resource.toString(R.string.label_transaction_id),
                                transactionStatusDetailsOne.getFtTxnId()));
            }

            if (!StringUtils.isEmptyOrNull(ftTxnIdTwo)) {
                mImageTransStatus.setImageResource(R.drawable.ic_success);
                section2.add(
                        new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(
                                Resource.toString(R.string.label_transaction_id),
                                transactionStatusDetailsTwo.getFtTxnId()));
            }

            // Amount
            section1.add(
                    new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(
                            Resource.toString(R.string.label_payment_amount),
                            Resource.toString(R.string.amount_with_rupee, "" + firstRequest.getTotalAmount())));
            section2.add(
                    new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(
                            Resource.toString(R.string.label_payment_amount),
                            Resource.toString(R.string.amount_with_rupee, "" + secondRequest.getTotalAmount())));

            // Rows are inserted at index 0, so each card reads amount, then transaction id if
            // present, then date.
            for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean listViewBean : section1) {
                addDataView(listViewBean.getField(), listViewBean.getValue(), regularFont);
            }

            for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean listViewBean : section2) {
                addDataViewGroup(listViewBean.getField(), listViewBean.getValue(), regularFont);
            }
        }
    }

    /**
     * Fills each group card with its policy details, but only for entries whose txnStatus is
     * PAYMENT_SUCCESSFULL. An entry with any other status keeps what updateGroupPaymentData drew
     * for it. Both entries must exist.
     */
    private void updateGroupPolicyData(List<FTIssuanceEnquiryResponseDto.DataBean> groupIssuanceDetails) {
        FTIssuanceEnquiryResponseDto.DataBean firstRequest = groupIssuanceDetails.get(0);
        FTIssuanceEnquiryResponseDto.DataBean secondRequest = groupIssuanceDetails.get(1);
        List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> firstRequestList = firstRequest.getContent();
        List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> secondRequestList = secondRequest.getContent();

        if (firstRequestList == null || firstRequestList.size() <= 0) {
            firstRequestList = new ArrayList<>();
        }

        if (secondRequestList == null || secondRequestList.size() <= 0) {
            secondRequestList = new ArrayList<>();
        }

        ArrayList<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> section1 = new ArrayList<>();
        ArrayList<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> section2 = new ArrayList<>();

        mShimmerViewPaymentOne.stopShimmer();
        mShimmerViewPaymentOne.setVisibility(View.GONE);
        btn_home.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccessGroup).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);

        // The status string must match PAYMENT_SUCCESSFULL apart from letter case before this card
        // is overwritten with policy details.
        if ("PAYMENT_SUCCESSFULL".equalsIgnoreCase(firstRequest.getTxnStatus())) {
            try {
                iv_trans_status.setImageResource(R.drawable.ic_success);
                tvPolicyHeading.setText(firstRequest.getTitle());
                tvPolicySubHeading.setText(firstRequest.getDisplayText());

                // show the sum assured with the rupee symbol
                for (int i = 0; i < firstRequestList.size(); i++) {
                    FTIssuanceEnquiryResponseDto.DataBean.ContentBean contentBean = firstRequestList.get(i);
                    if ("Sum Assured".equalsIgnoreCase(contentBean.getField())) {
                        firstRequestList.set(i,
                                new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(contentBean.getField(),
                                        Resource.toString(R.string.amount_with_rupee, "" + contentBean.getValue())));
                        break;
                    }
                }
                // The rows are copied into section1 and then added one by one. Because addDataView
                // inserts at index 0, they appear in reverse order.
                section1.addAll(firstRequestList);

                for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean listViewBean : section1) {
                    addDataView(listViewBean.getField(), listViewBean.getValue(), regularFont);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if ("PAYMENT_SUCCESSFULL".equalsIgnoreCase(secondRequest.getTxnStatus())) {
            try {
                mImageTransStatus.setImageResource(R.drawable.ic_success);
                mTvPolicyHeadingGroup.setText(secondRequest.getTitle());
                mTvPolicySubHeadingGroup.setText(secondRequest.getDisplayText());

                // show the sum assured with the rupee symbol
                for (int i = 0; i < secondRequestList.size(); i++) {
                    FTIssuanceEnquiryResponseDto.DataBean.ContentBean contentBean = secondRequestList.get(i);
                    if ("Sum Assured".equalsIgnoreCase(contentBean.getField())) {
                        secondRequestList.set(i,
                                new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(contentBean.getField(),
                                        Resource.toString(R.string.amount_with_rupee, "" + contentBean.getValue())));
                        break;
                    }
                }
                section2.addAll(secondRequestList);

                for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean listViewBean : section2) {
                    addDataViewGroup(listViewBean.getField(), listViewBean.getValue(), regularFont);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pending view for the non-FT path after the enquiry limit. The heading shows the success
     * message and the sub-heading carries the pending text. Three rows are drawn, and they appear
     * as amount, transaction id and date because of insertion at index 0.
     */
    private void updateUiWithPendingData(String errorMessage, InsurancePaymentResponseDto.DataBean paymentData) {
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        tvPageTitle.setText(Resource.toString(R.string.apb_transaction_pending_title));
        tvPolicyHeading.setText(Resource.toString(R.string.apb_transaction_success_msg));
        tvPolicySubHeading.setText(errorMessage);
        iv_trans_status.setImageResource(R.drawable.ic_sorry);
        checkParentView();

        if (paymentData != null) {
            List<InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean> contentList =
                    new ArrayList<>();

            // Reformats the payment's request time through getTransactionDate, which picks the
            // pattern by payment mode.
            String txnDate = getTransactionDate(paymentData.getRequestTimestamp());

            contentList.add(
                    new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(
                            Resource.toString(R.string.label_transaction_date), txnDate));

            contentList.add(
                    new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(
                            Resource.toString(R.string.label_transaction_id),
                            paymentData.getTransactionId()));

            // Uses the totalAmount field taken from the payment data in init, so a double 1500
            // shows as 1500.0.
            contentList.add(
                    new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(
                            Resource.toString(R.string.label_payment_amount),
                            Resource.toString(R.string.amount_with_rupee, "" + totalAmount)));

            for (InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean listViewBean : contentList) {
                addDataView(listViewBean.getField(), listViewBean.getValue(), regularFont);
            }
        }
    }

    /**
     * Pending view for FT payments. The page title starts as the pending title and is replaced by
     * the status description, or by an empty string when there is none. A present FT transaction
     * id switches the icon to success and adds an id row.
     */
    private void updatePendingData(String message, FTPaymentEnquiryResponseDto.DataBean ftPaymentData) {
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        btn_home.setVisibility(View.VISIBLE);
        tvPageTitle.setText(Resource.toString(R.string.apb_transaction_pending_title));

        if (ftPaymentData != null) {
            // Reads the status detail from the field while the null check and amount use the
            // parameter. Every caller passes the field itself, so both name the same object.
            FTPaymentEnquiryResponseDto.TransactionStatusDetail transactionStatusDetails =
                    this.ftPaymentData.getTransactionStatusDetails().get(0);

            List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> contentList =
                    new ArrayList<>();

            tvPolicyHeading.setText(!StringUtils.isEmptyOrNull(transactionStatusDetails.getDescription()) ?
                    transactionStatusDetails.getDescription() : "");

            tvPolicySubHeading.setText(message);

            iv_trans_status.setImageResource(R.drawable.ic_sorry);
            checkParentView();

            // A second assignment replaces the pending title set above whenever payment data is
            // present.
            tvPageTitle.setText(!StringUtils.isEmptyOrNull(transactionStatusDetails.getDescription()) ?
                    transactionStatusDetails.getDescription() : "");

            String txnDate = !StringUtils.isEmptyOrNull(transactionStatusDetails.getTransactionDateTime()) ?
                    transactionStatusDetails.getTransactionDateTime() : "";

            contentList.add(
                    new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(
                            Resource.toString(R.string.label_transaction_date), txnDate));

            if (!StringUtils.isEmptyOrNull(transactionStatusDetails.getFtTxnId())) {
                iv_trans_status.setImageResource(R.drawable.ic_success);
                contentList.add(
                        new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(
                                Resource.toString(R.string.label_transaction_id),
                                transactionStatusDetails.getFtTxnId()));
            }

            // Amount
            contentList.add(
                    new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(
                            Resource.toString(R.string.label_payment_amount),
                            Resource.toString(R.string.amount_with_rupee, "" + ftPaymentData.getTotalAmount())));

            for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean listViewBean : contentList) {
                addDataView(listViewBean.getField(), listViewBean.getValue(), regularFont);
            }
        }
    }

    /**
     * Pending view for PMSBY. The page title becomes the response title, or an empty string when
     * the response has none, and the content rows are listed in reverse order.
     */
    private void updatePendingDataPmsby(String message, PmsbyEnquiryResponseDto.DataBean pmsbyData) {
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        btn_home.setVisibility(View.VISIBLE);
        tvPageTitle.setText(Resource.toString(R.string.apb_transaction_pending_title));

        if (pmsbyData != null) {
            tvPolicySubHeading.setText(message);

            iv_trans_status.setImageResource(R.drawable.ic_sorry);
            checkParentView();

            if (!StringUtils.isEmptyOrNull(pmsbyData.getTitle())) {
                tvPageTitle.setText(pmsbyData.getTitle());
            } else {
                tvPageTitle.setText("");
            }

            for (PmsbyEnquiryResponseDto.DataBean.ContentBean listViewBean : pmsbyData.getContent()) {
                addDataView(listViewBean.getField(), listViewBean.getValue(), regularFont);
            }
        }
    }

    /**
     * Handles the purpose enquiry answer for non-FT payments. Success draws the policy view from
     * the data and its additional properties, and failures are retried within MAX_ENQUIRY_COUNTER.
     * After the limit, a timeout shows the pending view when payment data exists, and other
     * failures show the error card. Exceptions are swallowed.
     */
    private void parseInsuranceUseCaseInquiryResponse(InsuranceUseCaseInquiryResponse response) {
        try {
            if (response != null) {
                if (response.isSuccessful() && response.getData() != null) {
                    // getAdditionalProperties supplies the extra rows that follow the four fixed
                    // rows.
                    updateUiWithPolicyData(response.getData(), response.getData().getAdditionalProperties());
                    handler.removeCallbacks(purposeEnquiryRunnable);
                } else {
                    if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                        requestInsuranceEnquiry();
                    } else {
                        if (response.isRequestTimeOut()) {
                            // A timeout with payment data from the caller shows the pending view
                            // instead of an error, because the payment may still complete.
                            if (paymentData != null) {
                                String errorMsg = getString(R.string.apb_transaction_pending_msg);
                                updateUiWithPendingData(errorMsg, paymentData);
                            } else {
                                String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                        response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg);
                                updateError(errorMsg);
                            }
                        } else if (response.isRequestFail()) {
                            String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                    response.getErrorMessage() : Resource.toString(R.string.apb_error_tranx_failed);
                            updateError(errorMsg);
                        } else {
                            String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                                    response.getErrorMessage() : Resource.toString(R.string.error_occured);
                            updateError(errorMsg);
                        }
                    }
                }
            } else {
                String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ?
                        response.getErrorMessage() : Resource.toString(R.string.error_occured);
                updateError(errorMsg);
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * The first pattern passed to Util.convertDate depends on paymentMode being FT, and the second
     * is dd-MM-yyyy in both cases. paymentMode must be non-null.
     */
    private String getTransactionDate(String requestTimestamp) {
        String txnDate;
        if (paymentMode.equalsIgnoreCase("FT")) {
            txnDate = Util.convertDate("yyyy MMM, dd HH:mm:ss",
                    "dd-MM-yyyy", requestTimestamp);
        } else {
            txnDate = Util.convertDate("MM dd, yyyy HH:mm:ss",
                    "dd-MM-yyyy", requestTimestamp);
        }
        return txnDate;
    }

    /**
     * Inflates one label and value row and puts it at the top of llSummaryList. Calling it with
     * rows in the order 1, 2, 3 shows them as 3, 2, 1. The fragment must be attached, because
     * getActivity is dereferenced.
     */
    private void addDataView(String title, String value, Typeface typeface) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View errorView = inflater.inflate(R.layout.item_pmjjby_insurance_summary, null);

        TextView labelTextView = errorView.findViewById(R.id.tvItemLabel);
        TextView valueTextView = errorView.findViewById(R.id.tvItemValue);
        errorView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        labelTextView.setText(title);
        labelTextView.setTypeface(typeface);
        valueTextView.setText(value);
        valueTextView.setTypeface(typeface);
        // Index 0 puts the newest row first, which is why every caller's list is shown reversed.
        llSummaryList.addView(errorView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Same as addDataView, but the row goes to the top of the second group card's list.
     */
    private void addDataViewGroup(String title, String value, Typeface typeface) {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View errorView = inflater.inflate(R.layout.item_pmjjby_insurance_summary, null);

        TextView labelTextView = errorView.findViewById(R.id.tvItemLabel);
        TextView valueTextView = errorView.findViewById(R.id.tvItemValue);
        errorView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        labelTextView.setText(title);
        labelTextView.setTypeface(typeface);
        valueTextView.setText(value);
        valueTextView.setTypeface(typeface);
        mllSummaryListGroup.addView(errorView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * Draws the single-policy success card. It shows amount, transaction id and date from the
     * stored FT payment, then the issuance content rows, with the whole list reversed on screen by
     * addDataView. ftPaymentData must already be set, which the payment parser does before any
     * issuance enquiry.
     */
    private void updatePolicyData(FTIssuanceEnquiryResponseDto.DataBean data,
                                  List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> contentList) {

        checkParentView();
        btn_home.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        iv_trans_status.setImageResource(R.drawable.ic_success);
        tvPolicyHeading.setText(data.getTitle());
        tvPolicySubHeading.setText(data.getDisplayText());
        String footer = data.getFooter();

        // The footer is shown and linked only when it has text. Otherwise it is removed from the
        // layout.
        if (footer != null && !footer.isEmpty()) {
            tvPolicyFooter.setVisibility(View.VISIBLE);
            createHyperLink(data.getFooter());
        } else {
            tvPolicyFooter.setVisibility(View.GONE);
        }

        // Read before the null check below, so a null ftPaymentData throws here and the issuance
        // parser's catch swallows it.
        FTPaymentEnquiryResponseDto.TransactionStatusDetail transactionStatusDetails =
                ftPaymentData.getTransactionStatusDetails().get(0);

        List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> list = new ArrayList<>();

        if (contentList == null || contentList.size() <= 0) {
            contentList = new ArrayList<>();
        }

        try {
            String txnId = "", txnDate = "", txnAmount = "";

            if (ftPaymentData != null) {
                txnId = !StringUtils.isEmptyOrNull(transactionStatusDetails.getFtTxnId()) ?
                        transactionStatusDetails.getFtTxnId() : "";
                txnDate = !StringUtils.isEmptyOrNull(transactionStatusDetails.getTransactionDateTime()) ?
                        transactionStatusDetails.getTransactionDateTime() : "";
                // getTotalAmount is turned to text with toString, and the space prefix below makes
                // an amount of 300 reach the format as " 300".
                txnAmount = !StringUtils.isEmptyOrNull(ftPaymentData.getTotalAmount().toString()) ?
                        ftPaymentData.getTotalAmount().toString() : "";
            }

            list.add(
                    new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(
                            Resource.toString(R.string.label_payment_amount),
                            Resource.toString(R.string.amount_with_rupee, " " + txnAmount)));
            list.add(
                    new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(
                            Resource.toString(R.string.label_transaction_id), txnId));
            list.add(
                    new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(
                            Resource.toString(R.string.label_transaction_date), txnDate));
            list.addAll(contentList);

            for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean listViewBean : list) {
                addDataView(listViewBean.getField(), listViewBean.getValue(), regularFont);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Turns the part of the footer between the first and last # into an underlined, bold, tappable
     * span that passes that text to Util.openDialer. For Call #100# now, the marks are at 5 and 9,
     * the number is 100, the shown text is Call 100 now, and the span covers indices 5 to 8.
     */
    private void createHyperLink(String footerMessage) {

        try {
            // No # gives -1 for both positions, and one # gives equal positions. Either way
            // substring throws, and the catch shows the footer unchanged.
            int startPosition = footerMessage.indexOf("#");
            int endPosition = footerMessage.lastIndexOf("#");
            String number = footerMessage.substring(startPosition + 1, endPosition);
            // replaceAll removes every # in the text, not only the two marks.
            footerMessage = footerMessage.replaceAll("#", "");
            // removing the opening '#' moves the number one position to the left
            int linkEnd = Math.max(startPosition + 1, endPosition - 1);
            SpannableString ss = new SpannableString(footerMessage);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View textView) {
                    Util.openDialer(number);
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link from growing if text is later typed at its
            // edges.
            ss.setSpan(clickableSpan, startPosition, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            ss.setSpan(underlineSpan, startPosition, linkEnd, 0);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            ss.setSpan(boldSpan, startPosition, linkEnd, 0);
            tvPolicyFooter.setText(ss);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the
            // transparent highlight hides the press colour.
            tvPolicyFooter.setMovementMethod(LinkMovementMethod.getInstance());
            tvPolicyFooter.setHighlightColor(Color.TRANSPARENT);
        } catch (IndexOutOfBoundsException e) {
            tvPolicyFooter.setText(footerMessage);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the result container when the single FT or PMSBY path hid it. Every result renderer
     * calls it, so the order of calls does not matter.
     */
    public void checkParentView() {
        if (mParentLayout.getVisibility() == View.GONE) {
            mParentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops and hides any visible placeholder. It is called before a single enquiry and before the
     * error card.
     */
    public void checkShimmerView() {
        if (mShimmerViewPaymentOne.getVisibility() == View.VISIBLE) {
            mShimmerViewPaymentOne.stopShimmer();
            mShimmerViewPaymentOne.setVisibility(View.GONE);
        }

        if (mShimmerViewPaymentTwo.getVisibility() == View.VISIBLE) {
            mShimmerViewPaymentTwo.stopShimmer();
            mShimmerViewPaymentTwo.setVisibility(View.GONE);
        }
    }

    private void downloadReceipt(String base64Data) {
        try {
            if (!StringUtils.isEmptyOrNull("http://cdn.p30download.com/?b=p30dl-software&f=PCWinSoft.1AVMonitor.v1.9.1.50_p30download.com.rar")) {
                DateFormat df = new SimpleDateFormat("yyyyMMddHHmm'.pdf'");
                String date = df.format(new Date());
                Util.setFileNameExtAndSaveInDownload(" data:image/jpeg;base64,/9j/4AAQSkZJRgABAQAAAQABAAD/2", date, "pdf");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the shared loading dialog, which each subscriber dismisses when a single or PMSBY
     * response arrives.
     */
    protected void showProgressDialog() {
        DialogUtil.showLoadingDialog(getContext());
    }

    /**
     * The receipt link and the home button are the only views registered with this listener.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_download_receipt) {
            String base64Data = null;
            downloadReceipt(base64Data);
        } else if (id == R.id.btn_home) {
            // requireNonNull throws if the fragment is detached. The result is set before finish
            // so that the launching screen receives RESULT_OK.
            Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK);
            Objects.requireNonNull(getActivity()).finish();
        }
    }
}
