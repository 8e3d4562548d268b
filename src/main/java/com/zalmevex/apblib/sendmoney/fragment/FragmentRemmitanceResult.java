/*
 * Shows the outcome of a payment or a refund and refreshes the retailer's balance. onCreateView
 * registers on the Otto bus, then init fills the views from a UtilityBlock under "utilityblock",
 * or from a remittance TxnRecord under "refundObject" when there is none, and starts a background
 * profile fetch. The fetch result arrives as a ProfileFetchEvent in onProfileFetched, which stores
 * the balance and updates the activity toolbar. The bus registration must come before init so the
 * event can reach this fragment, and onDestroyView undoes it. The home button finishes the
 * activity.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.sendmoney.dto.RemmitanceHistoryResponseDTO;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.UtilityBlock;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;

import com.squareup.otto.Subscribe;
public class FragmentRemmitanceResult extends FragmentAPBBase implements View.OnClickListener {

    private View mView;

    /**
     * Builds a profile request with a fixed channel and language id and the current session id. It
     * shows a loading dialog and runs ProfileFetchTask on the shared executor. Its result comes
     * back through onProfileFetched, which dismisses the dialog.
     */
    private void fetchProfile() {
        ProfileRequestDTO requestDTO = new ProfileRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLanguageId("001");
        DialogUtil.showLoadingDialog(getActivity());
        ProfileFetchTask task = new ProfileFetchTask(requestDTO);
        ThreadUtils.getDefaultExecutorService().submit(task);
    }

    /**
     * Called by the bus with the profile fetch result. The dialog is dismissed before any check,
     * so every outcome clears it. A null response, a null DTO or a null balance only shows a toast
     * and leaves the stored balance unchanged.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse profileResponse = event.getResponse();
        if (profileResponse != null) {
            ProfileResponseDTO responseDTO = profileResponse.getResponseDTO();
            if (responseDTO != null && responseDTO.getCurrentBal() != null) {
                // The new balance is saved under the "Retailer Balance" preference key before the
                // toolbar is asked to show it.
                APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
                // The cast assumes the host is an APBActivity. A failed cast or toolbar update
                // shows a toast instead of crashing, and the stored balance stays saved.
                try {
                    ((APBActivity) getActivity()).setToolBarBalance();
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sets the title, starts the balance refresh, and then fills the result views from whichever
     * argument is present. It relies on mView already being inflated.
     */
    private void init() {
        Typeface typeface = Util.getTondoBoldTypeFace(getContext());
        TextView textView = mView.findViewById(R.id.tv_frag_utility_result_title);
        textView.setTypeface(typeface);
        textView.setText("Payment Confirmation");

            // The fetch starts before the views are filled, so the loading dialog covers the rest
            // of the setup.
            fetchProfile();


        Bundle bundle = getArguments();
        UtilityBlock utilityBlock = bundle.getParcelable("utilityblock");
        // A UtilityBlock means a bill payment result. Without one, the bundle is read as a refund.
        if(utilityBlock != null) {
            // Only BBPS payments show the BBPS logo, the customer name and the convenience charge
            // row. Other payments hide them.
            if (utilityBlock.isBBPS) {
                mView.findViewById(R.id.rl_img_utility_bbps_result).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_cutomer_name_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_customer_name).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_customer_name, utilityBlock.customerName);

                mView.findViewById(R.id.ll_utilities_result_ccf).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_biller_ccf_value, this.getString(R.string.convenience_charge, utilityBlock.ccf));
            } else {
                mView.findViewById(R.id.rl_img_utility_bbps_result).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_cutomer_name_title).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_customer_name).setVisibility(View.GONE);

                mView.findViewById(R.id.ll_utilities_result_ccf).setVisibility(View.GONE);
            }

            // There are three outcomes: success, a timeout shown as processing, and failure. Both
            // non-success cases hide the result image and show the block's error message.
            if (utilityBlock.isSucess) {
                ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
                setTexts(R.id.tv_frag_utility_result_status, this.getString(R.string.apb_payment_success));
            } else {
                if (utilityBlock.isTimeOut) {
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.bg_btn_light_blue_main));
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_errMsg)).setTextColor(getResources().getColor(R.color.tranx_list_header_bg));
                    setTexts(R.id.tv_frag_utility_result_status, this.getString(R.string.payment_processing));
                } else {
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
                    setTexts(R.id.tv_frag_utility_result_status, this.getString(R.string.apb_payment_fail));
                }
                mView.findViewById(R.id.img_utility_result).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_frag_utility_result_errMsg).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_frag_utility_result_errMsg, utilityBlock.errMsg);
            }
            // The transaction time row is forced visible for payments. The refund branch does not
            // touch it.
            mView.findViewById(R.id.tv_result_biller_txntime_title).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_result_biller_txntime).setVisibility(View.VISIBLE);
            setTexts(R.id.tv_result_biller_txn, utilityBlock.txnId);
            setTexts(R.id.tv_result_biller_customer_number, utilityBlock.customerId);
            setTexts(R.id.tv_frag_utility_result_biller_name, utilityBlock.billerName);
            setTexts(R.id.tv_result_biller_amount_title, this.getString(R.string.result_amount));
            setTexts(R.id.tv_result_biller_amount, this.getString(R.string.rupee_symbol) + " " + utilityBlock.dueAmount);
            setTexts(R.id.tv_result_biller_ref1_title, utilityBlock.ref1Label);
            setTexts(R.id.tv_result_biller_ref1, utilityBlock.ref1ShownLevelValue);
            setTexts(R.id.tv_result_biller_txntime_title, this.getString(R.string.result_txn_time));
            setTexts(R.id.tv_result_biller_txntime, utilityBlock.txnDateTime);
            // References 2 to 5 appear only when their value is non-empty. Otherwise their views
            // keep the visibility set in the layout.
            if (utilityBlock.ref2ShownLevelValue != null && utilityBlock.ref2ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_result_biller_ref2_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_result_biller_ref2).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_result_biller_ref2_title, utilityBlock.ref2Label);
                setTexts(R.id.tv_result_biller_ref2, utilityBlock.ref2ShownLevelValue);
            }

            if (utilityBlock.ref3ShownLevelValue != null && utilityBlock.ref3ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_result_biller_ref3_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_result_biller_ref3).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_result_biller_ref3_title, utilityBlock.ref3Label);
                setTexts(R.id.tv_result_biller_ref3, utilityBlock.ref3ShownLevelValue);
            }
            if (utilityBlock.ref4ShownLevelValue != null && utilityBlock.ref4ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_result_biller_ref4_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_result_biller_ref4).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_result_biller_ref4_title, utilityBlock.ref4Label);
                setTexts(R.id.tv_result_biller_ref4, utilityBlock.ref4ShownLevelValue);
            }
            if (utilityBlock.ref5ShownLevelValue != null && utilityBlock.ref5ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_result_biller_ref5_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_result_biller_ref5).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_result_biller_ref5_title, utilityBlock.ref5Label);
                setTexts(R.id.tv_result_biller_ref5, utilityBlock.ref5ShownLevelValue);
            }
        }
        else{
            // The refund branch uses the same three outcome states as payments, with refund
            // strings and the record's isSucess and isTimeout flags.
            RemmitanceHistoryResponseDTO.TxnRecord txnRecord =  bundle.getParcelable("refundObject");
            if(txnRecord.isSucess){
                ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
                setTexts(R.id.tv_frag_utility_result_status, this.getString(R.string.refund_success));
            }else{
                if (txnRecord.isTimeout) {
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.bg_btn_light_blue_main));
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_errMsg)).setTextColor(getResources().getColor(R.color.tranx_list_header_bg));
                    setTexts(R.id.tv_frag_utility_result_status, this.getString(R.string.refund_processing));
                } else {
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
                    setTexts(R.id.tv_frag_utility_result_status, this.getString(R.string.refund_fail));
                }
                mView.findViewById(R.id.img_utility_result).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_frag_utility_result_errMsg).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_frag_utility_result_errMsg, txnRecord.errMsg);
            }
            setTexts(R.id.tv_result_biller_txn, txnRecord.voltTxnId);
            setTexts(R.id.tv_result_biller_customer_number, txnRecord.customerId);
            setTexts(R.id.tv_frag_utility_result_biller_name, txnRecord.beneName);
            // The amount label reads as a refund amount. The value is the rupee symbol string, a
            // space and the raw amount, so "250.00" is shown after the symbol as " 250.00".
            setTexts(R.id.tv_result_biller_amount_title, this.getString(R.string.refund_amount));
            setTexts(R.id.tv_result_biller_amount, this.getString(R.string.rupee_symbol) + " " + txnRecord.txnAmount);
            // The first reference row is reused to show the refund time.
            setTexts(R.id.tv_result_biller_ref1_title, this.getString(R.string.refund_time));
            // The timestamp is reformatted from "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy", which
            // drops the time of day. Any exception from parsing leads to the fallback below.
            try {
                setTexts(R.id.tv_result_biller_ref1,
                        TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss","dd MMM yyyy",txnRecord.getTxnDateTime()));
            }catch (Exception e){
                // Fall back to the raw timestamp when it cannot be reformatted
                setTexts(R.id.tv_result_biller_ref1,txnRecord.txnDateTime);
            }

        }
        // These run for both payments and refunds, so the home button and the transaction id and
        // customer number titles are always set.
        mView.findViewById(R.id.btn_utility_result_home).setOnClickListener(this);
        setTexts(R.id.tv_result_biller_txn_title,this.getString(R.string.result_txn_id));
        setTexts(R.id.tv_result_biller_customer_number_title,this.getString(R.string.result_cutomer_number));
    }

    /**
     * Applies the regular typeface before the text on each call, so every field set through here
     * shares one font. The id must refer to a TextView, or the cast fails.
     */
    private void setTexts(int viewId, String text) {
        ((TextView) mView.findViewById(viewId)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((TextView) mView.findViewById(viewId)).setText(text);
    }

    @Override
    public void onClick(View v) {
        // Only the home button is handled. It closes the whole host activity, not just this
        // fragment.
        if (v.getId() == R.id.btn_utility_result_home) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_utility_result, container, false);
        // Registered before init, because init starts the profile fetch whose event this fragment
        // listens for.
        BusProvider.getInstance().register(this);
        init();
        initiateLocation(true);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView, so no events reach this
        // fragment after its view is gone.
        BusProvider.getInstance().unregister(this);
    }


    /**
     * Only delegates to the base implementation.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Returns null, so no journey name is supplied for analytics.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Returns null, so no screen name is supplied either.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

}
