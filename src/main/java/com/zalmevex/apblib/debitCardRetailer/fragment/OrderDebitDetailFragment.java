/*
 * Shows one transaction's details from six strings that DebitTrasactionFragment.onClick puts in
 * the arguments and onCreate reads. onCreateView inflates the layout and, only when online, init
 * fills the text views: on API 26 and up the ISO date-time is reformatted as dd-MM-yyyy HH:mm:ss,
 * and the status text is coloured by its value. Any exception in init is caught, so binding stops
 * at the failing step and later views keep their layout values.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.debitcard.fragment.DebitCardOtpFragment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;


public class OrderDebitDetailFragment extends FragmentAPBBase {

    private View mView;
    private String transactionTimeStamp, CardProxyNo, orderId;
    /**
     * Formatted date for the payment-mode view; stays null unless parsing succeeds on API 26 or
     * higher.
     */
    private String outputDate;
    private TextView tvAmount, tvSuccess, tvTxnIdValue, tvNameRetailer, tvUtilityItemRefund, tvTraId, tvOrderId;
    private String amount, customerName,status;
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @SuppressLint("ResourceAsColor")
    private void init() {
        tvAmount = mView.findViewById(R.id.tvamount);
        tvSuccess = mView.findViewById(R.id.tvCustomerNoVal);
        tvTxnIdValue = mView.findViewById(R.id.tvTxnIdValue);
        tvTraId = mView.findViewById(R.id.tvRRNValue);
        tvOrderId = mView.findViewById(R.id.tv_order_id);
        tvNameRetailer = mView.findViewById(R.id.tvName);
        tvUtilityItemRefund = mView.findViewById(R.id.tvPaymentModeVal);

        try {
            String inputDate = transactionTimeStamp;
            // Below API 26 the java.time block is skipped and the date view gets a null
            // outputDate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalDateTime originalDateTime = null;
                try {
                    // ISO_DATE_TIME needs both a date and a time, so a value with a date alone
                    // throws DateTimeParseException.
                    originalDateTime = LocalDateTime.parse(inputDate, DateTimeFormatter.ISO_DATE_TIME);
                } catch (DateTimeParseException e) {
                    // After this toast originalDateTime is still null, so the format call below
                    // is skipped and outputDate stays null.
                    Toast.makeText(requireContext(),getString(R.string.invalid_date_format), Toast.LENGTH_SHORT).show();
                }
                DateTimeFormatter outputFormatter = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    outputFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && originalDateTime != null) {
                    outputDate = originalDateTime.format(outputFormatter);
                }
            }
            // Views are filled in this order, so an exception further down leaves the ones already
            // set filled.
            tvUtilityItemRefund.setText(outputDate);
            tvAmount.setText(amount);
            tvTraId.setText(orderId);
            tvTxnIdValue.setText(CardProxyNo);
            tvNameRetailer.setText(customerName);

            if (status.equalsIgnoreCase("FAILED")) {
                tvSuccess.setTextColor(requireContext().getResources().getColor(R.color.debit_insta_red));
            } else {
                tvSuccess.setTextColor(requireContext().getResources().getColor(R.color.debit_insta_green));
            }

            // Sets the final colour: FAILED red, REQUESTED yellow, any other value green, ignoring
            // letter case; a null status throws here and is caught below, leaving the status text
            // unset.
            if (status.equalsIgnoreCase("FAILED")) {
                tvSuccess.setTextColor(requireContext().getResources().getColor(R.color.debit_insta_red));
            } else if (status.equalsIgnoreCase("REQUESTED")) {
                tvSuccess.setTextColor(requireContext().getResources().getColor(R.color.debit_insta_yellow));
            } else {
                tvSuccess.setTextColor(requireContext().getResources().getColor(R.color.debit_insta_green));
            }
            tvSuccess.setText(status);
        } catch (Exception e) {
            // The message is only kept in a local, so a failure in init shows nothing to the user.
            String error = e.getMessage();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every one of these fields stays null.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            amount = getArguments().getString("amount");
            customerName = getArguments().getString("customerName");
            transactionTimeStamp = getArguments().getString("transactionTimeStamp");
            CardProxyNo = getArguments().getString("CardProxyNo");
            status = getArguments().getString("status");
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_debit_detail, container, false);
        // Offline, init is skipped and the layout is returned without any of the values filled in.
        if (DebitCardOtpFragment.isConnectedToInternet()) {
            init();
        } else {
            Toast.makeText(requireContext(), getString(R.string.internet_connection), Toast.LENGTH_LONG).show();
        }
        return mView;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
