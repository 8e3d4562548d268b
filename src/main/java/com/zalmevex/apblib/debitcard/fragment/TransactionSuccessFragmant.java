/*
 * Shows the result screen of a debit card transaction from values passed in the fragment
 * arguments. onCreate copies the eight argument strings into fields. onCreateView then inflates
 * the layout and calls init, which looks up the views, picks a cross or tick presentation from the
 * status, reformats the timestamp and fills the text views. The fields must be set before the view
 * is built, which the fragment lifecycle ensures because onCreate runs first. Both buttons leave
 * the screen through the host activity's back handling.
 */
package com.zalmevex.apblib.debitcard.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class TransactionSuccessFragmant extends Fragment {

    /**
     * Argument values copied in onCreate; each stays null when its key is absent or when no
     * arguments were supplied.
     */
    private String orderId;
    private String mobileNumber;
    private String amount;
    private String customerName;
    private String transactionTimeStamp;
    private String message;
    private String prId;
    private String status;

    /**
     * Inflated layout root, kept so init can look up its children.
     */
    private View mView;
    private TextView tvAmount, tvPaymentId, tvAmountSecond,tvOrderNew,tvTraId,tvOrderId,tvNameRetailer,tvItemMobile,tvUtilityTxnId,tvUtilityItemRefund,tvSuccess;
    private Button btn_home;
    ImageView iv_pension, iv_pension_n;
    private CardView card_item;
    private Button btn_homenew;

    /**
     * Runs once per view creation, after onCreateView inflates mView. It needs status and
     * transactionTimeStamp to be non-null; otherwise equalsIgnoreCase or parse throws and the view
     * is never returned.
     */
    @SuppressLint("ResourceAsColor")
    private void init() {

        TextView tvName = (TextView) mView.findViewById(R.id.tv_name);
        tvAmount = (TextView) mView.findViewById(R.id.tv_amount);
        tvPaymentId = (TextView) mView.findViewById(R.id.tv_payment_id);
        tvAmountSecond = (TextView) mView.findViewById(R.id.tv_amou);
        tvSuccess = (TextView) mView.findViewById(R.id.tv_success);
        tvOrderNew = (TextView) mView.findViewById(R.id.tv_order);
        tvTraId = (TextView) mView.findViewById(R.id.tv_traid);
        tvOrderId = (TextView) mView.findViewById(R.id.tv_order_id);
        tvNameRetailer = (TextView) mView.findViewById(R.id.tv_name_retailer);
        tvItemMobile = (TextView) mView.findViewById(R.id.tv_item_mobile);
        tvUtilityTxnId = (TextView) mView.findViewById(R.id.tv_utility_bbps_txnid);
        iv_pension = (ImageView) mView.findViewById(R.id.iv_pension);
        iv_pension_n = (ImageView) mView.findViewById(R.id.iv_pension_n);
        tvUtilityItemRefund = (TextView) mView.findViewById(R.id.tv_utility_item_refund_expiry);
        card_item = (CardView) mView.findViewById(R.id.card_item);
        btn_home = (Button) mView.findViewById(R.id.btn_home);
        btn_homenew = (Button) mView.findViewById(R.id.btn_homenew);

        // Status "1", in any letter case, hides the detail card and shows the cross image, red
        // message text and the second home button; every other value shows the tick and the card.
        if (status.equalsIgnoreCase("1"))
        {
            iv_pension_n.setVisibility(View.VISIBLE);
            iv_pension.setVisibility(View.GONE);
            card_item.setVisibility(View.GONE);
            btn_homenew.setVisibility(View.VISIBLE);

            tvSuccess.setTextColor(Color.parseColor("#e40000"));
            iv_pension_n.setBackgroundResource(R.drawable.cross);
        }else {
            card_item.setVisibility(View.VISIBLE);
            iv_pension_n.setVisibility(View.GONE);
            iv_pension.setVisibility(View.VISIBLE);
            btn_homenew.setVisibility(View.GONE);

            iv_pension.setBackgroundResource(R.drawable.vector_tick_green);
        }


        // ISO_DATE_TIME accepts an optional offset or zone, which is dropped rather than
        // converted, so the clock time is shown as the sender wrote it. It is reprinted as
        // day-month-year with 24-hour time, and text that does not parse throws
        // DateTimeParseException.
        LocalDateTime dateTime = LocalDateTime.parse(transactionTimeStamp, DateTimeFormatter.ISO_DATE_TIME);
        String formattedTime = dateTime.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"));


        tvUtilityItemRefund.setText(formattedTime);
        tvName.setText(customerName);
        tvAmount.setText(amount);
        tvPaymentId.setText(prId);
        tvAmountSecond.setText(amount);
        tvSuccess.setText(message);
        tvOrderNew.setText(orderId);
        tvTraId.setText(prId);
        tvOrderId.setText(orderId);
        tvNameRetailer.setText(customerName);
        tvItemMobile.setText(mobileNumber);
        tvUtilityTxnId.setText(amount);


        // getActivity returns null once the fragment is detached, so the check keeps a late click
        // from throwing; otherwise the tap is handled as a back press by the host activity.
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        btn_homenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field stays null, and init then fails on the status check.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            mobileNumber = getArguments().getString("mobileNumber");
            amount = getArguments().getString("amount");
            customerName = getArguments().getString("customerName");
            transactionTimeStamp = getArguments().getString("transactionTimeStamp");
            message = getArguments().getString("message");
            prId = getArguments().getString("prId");
            status = getArguments().getString("status");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment__success, container, false);
        init();
        return mView;
    }
}
