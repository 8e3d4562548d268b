/*
 * Shows the details of one remittance transaction, read from the fragment arguments under
 * "REMMITANCE_DATA". onCreate marks the host window secure, and onCreateView inflates the layout
 * and calls init, which binds the labels and fills them from the record. The analytics hooks
 * report a fixed transaction journey and the remittance details screen.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.sendmoney.dto.RemmitanceHistoryResponseDTO;


public class FragmentRemmitanceHistoryDetails extends FragmentAPBBase {

    private View mView;

    private TextView tv_acc_no;
    private TextView tv_amount;
    private TextView tv_mob_no;
    private TextView tv_rrm;

    private TextView tv_sc_charges;
    private TextView tv_tran_id;
    private TextView tv_transaction_date;
    private TextView tv_type;

    /**
     * Binds all eight labels before it checks the record, so with no record the views keep their
     * layout defaults. It reads mView, so it must run after the layout is inflated.
     */
    private void init() {
        RemmitanceHistoryResponseDTO.TxnRecord txnRecord =  getArguments().getParcelable("REMMITANCE_DATA");
        tv_transaction_date = mView.findViewById(R.id.tv_transaction_date);
        tv_mob_no = mView.findViewById(R.id.tv_mob_no);
        tv_acc_no = mView.findViewById(R.id.tv_acc_no);
        tv_amount = mView.findViewById(R.id.tv_amount);
        tv_sc_charges = mView.findViewById(R.id.tv_sc_charges);
        tv_type = mView.findViewById(R.id.tv_type);
        tv_tran_id = mView.findViewById(R.id.tv_tran_id);
        tv_rrm = mView.findViewById(R.id.tv_rrm);

        // A missing record leaves the screen unfilled rather than failing on the setText calls
        // below.
        if(txnRecord == null){
            return;
        }

        tv_transaction_date.setText(txnRecord.getTxnDateTime());
        // The customer id goes into the mobile number label.
        tv_mob_no.setText(txnRecord.getCustomerId());
        tv_acc_no.setText(txnRecord.getBeneAccNo());
        tv_amount.setText(txnRecord.getTxnAmount());
        tv_sc_charges.setText(txnRecord.getTxnCharge());
        tv_type.setText(txnRecord.getTxnType());
        tv_tran_id.setText(txnRecord.getVoltTxnId());
        tv_rrm.setText(txnRecord.getRrn());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE applies to the whole activity window, not only this fragment, and it is not
        // cleared here when the fragment goes away.
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_remitance_history_details, container, false);
        init();
        return mView;
    }

    /**
     * Only delegates to the base implementation.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.REMMITANCE_DETAILS;
    }
}
