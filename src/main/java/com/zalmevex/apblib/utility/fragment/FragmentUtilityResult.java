/*
 * Shows the result screen for either a bill payment or a refund, filling one inflated layout from
 * a parcel in the fragment arguments, and refreshes the retailer balance in the background.
 * onCreateView inflates the view, registers with the event bus and then calls init, which starts
 * the profile fetch and picks the payment branch when a "utilityblock" parcel is present,
 * otherwise the refund branch using "refundObject". The fetch result comes back as a
 * ProfileFetchEvent to onProfileFetched, which stores the balance and asks the host activity to
 * redraw its toolbar. Registering in onCreateView and unregistering in onDestroyView bound the
 * period in which that event is received.
 */
package com.zalmevex.apblib.utility.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.reactnative.BBPSPaymentResultActivity;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.NumberUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.UtilityBlock;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.utilities.feature.refund.dto.PendingListResponseDto;

import java.util.concurrent.ExecutorService;

import com.squareup.otto.Subscribe;

public class FragmentUtilityResult extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView before init runs; init and setTexts look up every widget through
     * it, so neither may be called before inflation.
     */
    private View mView;
    /**
     * Null when the screen shows a refund; onProfileFetched reads it later to decide which
     * activity type to cast the host to.
     */
    UtilityBlock utilityBlock;

    public FragmentUtilityResult() {
        // Required empty public constructor
    }

    /**
     * Fetch profile.
     */
    private void fetchProfile() {

        // The request carries a fixed channel and language code plus the current session id from
        // Util.
        ProfileRequestDTO task = new ProfileRequestDTO();
        task.setChannel("RAPP");
        task.setFeSessionId(Util.sessionId());
        task.setLanguageId("001");


        // Shown before the task is submitted; the only dismissal in this class is at the start of
        // onProfileFetched.
        DialogUtil.showLoadingDialog(getActivity());
        ExecutorService executorService = ThreadUtils.getDefaultExecutorService();
        // The task runs off the main thread and its result is not returned here; it arrives as a
        // ProfileFetchEvent on the bus this fragment registered with.
        executorService.submit(new ProfileFetchTask(task));
    }

    private void init() {
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        TextView tvMainTitle = (TextView) mView.findViewById(R.id.tv_frag_utility_result_title);
        tvMainTitle.setTypeface(tondoBoldTypeFace);
        tvMainTitle.setText("Payment Confirmation");
        // Started before the arguments are read, so the balance refresh happens for payments and
        // refunds alike.
        fetchProfile();
        Bundle bundle = getArguments();
        // Whether the screen shows a payment or a refund rests only on whether this key holds a
        // parcel.
        utilityBlock = bundle.getParcelable("utilityblock");
        if (utilityBlock != null) {
            mView.findViewById(R.id.ll_utilities_result_ccf).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.ll_utilities_result_total).setVisibility(View.VISIBLE);
            setTexts(R.id.tv_biller_ccf_value, getString(R.string.convenience_charge, utilityBlock.ccf));
            setTexts(R.id.tv_result_biller_total_amount_title, getString(R.string.summary_total_amount));
            // Total is due amount plus convenience charge to two decimals, e.g. dueAmount "499.5"
            // and ccf "10" give 509.5, shown as the rupee symbol, a space and "509.50".
            setTexts(R.id.tv_result_biller_total_amount, getString(R.string.rupee_symbol) + " " + String.format("%.2f", NumberUtils.toDouble(utilityBlock.dueAmount) + NumberUtils.toDouble(utilityBlock.ccf)));
            if (!TextUtils.isEmpty(utilityBlock.customerName)) {
                mView.findViewById(R.id.tv_cutomer_name_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_customer_name).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_customer_name, utilityBlock.customerName);
            } else {
                mView.findViewById(R.id.tv_cutomer_name_title).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_customer_name).setVisibility(View.GONE);
            }
            // Only the row title depends on the reference number; the value shown in that row is
            // chosen separately further down.
            if (utilityBlock.bbpsRefNumber.isEmpty()) {
                setTexts(R.id.tv_result_biller_txn_title, getString(R.string.result_txn_id));
            } else {
                setTexts(R.id.tv_result_biller_txn_title, getString(R.string.bbps_txn_id));
            }
            if (utilityBlock.isBBPS) {
                mView.findViewById(R.id.rl_img_utility_bbps_result).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.rl_img_utility_bbps_result).setVisibility(View.GONE);
            }

            // Three outcomes: success, timeout shown as processing, and failure; the last two hide
            // the result image and show errMsg in its place.
            if (utilityBlock.isSucess) {
                ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.normal_dialog_textcolor));
                setTexts(R.id.tv_frag_utility_result_status, getString(R.string.apb_payment_success));
            } else {
                // Timeout is only consulted when isSucess is false, so a block flagged both as
                // success and timeout is shown as a success.
                if (utilityBlock.isTimeOut) {
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.bg_btn_light_blue_main));
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_errMsg)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.btn_text_black));
                    setTexts(R.id.tv_frag_utility_result_status, getString(R.string.payment_processing));
                } else {
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_dialog_textcolor));
                    setTexts(R.id.tv_frag_utility_result_status, getString(R.string.apb_payment_fail));
                }
                mView.findViewById(R.id.img_utility_result).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_frag_utility_result_errMsg).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_frag_utility_result_errMsg, utilityBlock.errMsg);
            }

            // The time rows are made visible only in the payment branch; the refund branch leaves
            // them at whatever visibility the layout gives them.
            mView.findViewById(R.id.tv_result_biller_txntime_title).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_result_biller_txntime).setVisibility(View.VISIBLE);
            // The BBPS reference replaces the transaction id only when the payment is BBPS and the
            // reference is non-empty; otherwise txnId is shown.
            if (utilityBlock.isBBPS && !utilityBlock.bbpsRefNumber.isEmpty()) {
                setTexts(R.id.tv_result_biller_txn, utilityBlock.bbpsRefNumber);
            } else {
                setTexts(R.id.tv_result_biller_txn, utilityBlock.txnId);
            }


            setTexts(R.id.tv_result_biller_customer_number, utilityBlock.customerId);
            setTexts(R.id.tv_frag_utility_result_biller_name, utilityBlock.billerName);
            setTexts(R.id.tv_result_biller_amount_title, getString(R.string.result_amount));
            setTexts(R.id.tv_result_biller_amount, getString(R.string.rupee_symbol) + " " + utilityBlock.dueAmount);
            setTexts(R.id.tv_result_biller_total_amount_title, getString(R.string.summary_total_amount));
            setTexts(R.id.tv_result_biller_ref1_title, utilityBlock.ref1Label);
            setTexts(R.id.tv_result_biller_ref1, utilityBlock.ref1ShownLevelValue);
            setTexts(R.id.tv_result_biller_txntime_title, getString(R.string.result_txn_time));
            setTexts(R.id.tv_result_biller_txntime, utilityBlock.txnDateTime);


            // Each optional reference row is revealed and filled only when its shown value is
            // non-null and non-empty; otherwise its title and value are left untouched.
            String ref2ShownLevelValue = utilityBlock.ref2ShownLevelValue;
            if (ref2ShownLevelValue != null && ref2ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_result_biller_ref2_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_result_biller_ref2).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_result_biller_ref2_title, utilityBlock.ref2Label);
                setTexts(R.id.tv_result_biller_ref2, utilityBlock.ref2ShownLevelValue);
            }

            // Same rule as the second reference row.
            String ref3ShownLevelValue = utilityBlock.ref3ShownLevelValue;
            if (ref3ShownLevelValue != null && ref3ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_result_biller_ref3_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_result_biller_ref3).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_result_biller_ref3_title, utilityBlock.ref3Label);
                setTexts(R.id.tv_result_biller_ref3, utilityBlock.ref3ShownLevelValue);
            }

            // Same rule as the second reference row.
            String ref4ShownLevelValue = utilityBlock.ref4ShownLevelValue;
            if (ref4ShownLevelValue != null && ref4ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_result_biller_ref4_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_result_biller_ref4).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_result_biller_ref4_title, utilityBlock.ref4Label);
                setTexts(R.id.tv_result_biller_ref4, utilityBlock.ref4ShownLevelValue);
            }

            // Same rule as the second reference row.
            String ref5ShownLevelValue = utilityBlock.ref5ShownLevelValue;
            if (ref5ShownLevelValue != null && ref5ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_result_biller_ref5_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_result_biller_ref5).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_result_biller_ref5_title, utilityBlock.ref5Label);
                setTexts(R.id.tv_result_biller_ref5, utilityBlock.ref5ShownLevelValue);
            }

        } else {
            // Refund branch: the payment rows are reused, with the first reference row holding the
            // refund time and the amount row the refund amount.
            PendingListResponseDto.TxnRecord txnRecord = bundle.getParcelable("refundObject");

            if (txnRecord.isSucess) {
                ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.normal_dialog_textcolor));
                setTexts(R.id.tv_frag_utility_result_status, getString(R.string.refund_success));
            } else {
                // Same three-way choice as the payment branch, with refund strings and a different
                // colour for the message in the timeout case.
                if (txnRecord.isTimeout) {
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.bg_btn_light_blue_main));
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_errMsg)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.tranx_list_header_bg));
                    setTexts(R.id.tv_frag_utility_result_status, getString(R.string.refund_processing));
                } else {
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_dialog_textcolor));
                    setTexts(R.id.tv_frag_utility_result_status, getString(R.string.refund_fail));
                }
                mView.findViewById(R.id.img_utility_result).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_frag_utility_result_errMsg).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_frag_utility_result_errMsg, txnRecord.errMsg);
            }
            setTexts(R.id.tv_result_biller_txn, txnRecord.voltTxnId);
            setTexts(R.id.tv_result_biller_customer_number, txnRecord.customerId);
            setTexts(R.id.tv_frag_utility_result_biller_name, txnRecord.billerName);
            setTexts(R.id.tv_result_biller_amount_title, getString(R.string.refund_amount));
            setTexts(R.id.tv_result_biller_amount, getString(R.string.rupee_symbol) + " " + txnRecord.txnAmount);
            setTexts(R.id.tv_result_biller_ref1_title, getString(R.string.refund_time));
            // Reformats the refund date from the "ddMMyyy" pattern to "dd MMM yyyy"; any exception
            // falls back to the raw txnDateTime field.
            try {
                setTexts(R.id.tv_result_biller_ref1, com.zalmevex.apblib.util.TextUtils.getFormattedDateString("ddMMyyy", "dd MMM yyyy", txnRecord.getTxnDateTime()));
            } catch (Exception e) {
                setTexts(R.id.tv_result_biller_ref1, txnRecord.txnDateTime);
            }
            setTexts(R.id.tv_result_biller_txn_title, getString(R.string.result_txn_id));
        }
        // Wired in both branches, after the branch-specific fields are filled.
        mView.findViewById(R.id.btn_utility_result_home).setOnClickListener(this);
        setTexts(R.id.tv_result_biller_customer_number_title, getString(R.string.result_cutomer_number));
    }

    /**
     * Each call applies the regular typeface, which is why the title's bold typeface is set
     * directly in init rather than through this helper; an id that is missing or not a TextView
     * throws.
     */
    private void setTexts(int textID, String value) {
        ((TextView) mView.findViewById(textID)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((TextView) mView.findViewById(textID)).setText(value);
    }

    @Override
    public void onClick(View v) {

        // Finishes the whole host activity rather than popping this fragment.
        if (v.getId() == R.id.btn_utility_result_home) {
            getActivity().finish();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.frag_utility_result, container, false);
        // Registered before init starts the fetch, so the subscriber is in place before the result
        // event can be posted.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the fragment no longer receives ProfileFetchEvent, so a fetch finishing
        // after the view is gone is not handled here.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        // Dismissed first so the dialog closes whatever the outcome below.
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        if (response != null) {

            ProfileResponseDTO profileResponseDTO = response.getResponseDTO();
            if (profileResponseDTO != null && profileResponseDTO.getCurrentBal() != null) {
                // Stored before the toolbar refresh, so the saved balance is kept even if the cast
                // below fails.
                APBSharedPrefrenceUtil.putString("Retailer Balance", profileResponseDTO.getCurrentBal());
                try {
                    // The host is cast to BBPSPaymentResultActivity only for a payment block
                    // marked fromBBPS; refunds, where utilityBlock is null, always use
                    // APBActivity. A mismatched or missing host throws and is caught below,
                    // showing a toast.
                    if (utilityBlock != null && utilityBlock.fromBBPS) {
                        ((BBPSPaymentResultActivity) getActivity()).setToolBarBalance();
                    } else {
                        ((APBActivity) getActivity()).setToolBarBalance();
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
                }

            } else {
                // A response without a DTO or without a current balance gets the same message as a
                // missing response.
                Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
        }

    }
}
