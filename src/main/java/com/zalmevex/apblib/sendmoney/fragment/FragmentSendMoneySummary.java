/*
 * Shows a read-only summary of a pending cash remittance before mPIN entry. init reads the
 * SendMoneyBlock argument and lists its transactions through SummaryChargesAdapter. It also fills
 * in the beneficiary name, bank, IFSC, paid amount and computed total. Cancel goes back, and
 * proceed passes the same block on to FragmentSendMoneyMpin.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.sendmoney.adapter.SummaryChargesAdapter;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;

import java.math.BigDecimal;


public class FragmentSendMoneySummary extends Fragment implements View.OnClickListener {

	private View mView;
	/**
	 * Read from the sendMoneyBlock argument in init and handed on unchanged to the mPIN screen.
	 * init requires the fragment's arguments to hold it.
	 */
	private SendMoneyBlock sendMoneyBlock;
	public FragmentSendMoneySummary() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// As on the home screen, the secure flag below is set on the activity's window, so it
		// applies beyond this fragment.
		super.onCreate(savedInstanceState);
		// Screen shot Restriction
		requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.frag_send_money_summary, container, false);
		// Paired with the unregister call in onDestroyView, so registration lasts only as long as
		// the view.
		BusProvider.getInstance().register(this);

		init();

		return mView;
	}

	private void init(){
		Typeface tondoBold = Util.getTondoBoldTypeFace(getContext());
		Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());

		((TextView)mView.findViewById(R.id.tv_frag_sendmoney_summary_title)).setTypeface(tondoBold);
		((TextView)mView.findViewById(R.id.tv_frag_sendmoney_summary_title)).setText("Cash Remittance");

		((TextView)mView.findViewById(R.id.tv_send_money_summary_totalamount)).setTypeface(tondoBold);
		((TextView)mView.findViewById(R.id.tv_send_money_summary_totalamount_value)).setTypeface(tondoBold);
		((TextView)mView.findViewById(R.id.tv_send_money_summary_title)).setTypeface(tondoBold);

		((TextView)mView.findViewById(R.id.tv_send_money_summary_bene)).setTypeface(tondoRegular);
		((TextView)mView.findViewById(R.id.tv_send_money_summary_bene_value)).setTypeface(tondoRegular);

		((TextView)mView.findViewById(R.id.tv_send_money_summary_bank)).setTypeface(tondoRegular);
		((TextView)mView.findViewById(R.id.tv_send_money_summary_bank_value)).setTypeface(tondoRegular);

		((TextView)mView.findViewById(R.id.tv_send_money_summary_ifsc)).setTypeface(tondoRegular);
		((TextView)mView.findViewById(R.id.tv_send_money_summary_ifsc_value)).setTypeface(tondoRegular);

		((TextView)mView.findViewById(R.id.tv_send_money_summary_amountpaid)).setTypeface(tondoRegular);
		((TextView)mView.findViewById(R.id.tv_send_money_summary_amountpaid_value)).setTypeface(tondoRegular);
		((TextView)mView.findViewById(R.id.tv_send_money_summary_txns)).setTypeface(tondoRegular);

		((Button)mView.findViewById(R.id.btn_sendmoney_summary_cancel)).setTypeface(tondoBold);
		((Button)mView.findViewById(R.id.btn_sendmoney_summary_proceed)).setTypeface(tondoBold);

		mView.findViewById(R.id.btn_sendmoney_summary_cancel).setOnClickListener(this);
		mView.findViewById(R.id.btn_sendmoney_summary_proceed).setOnClickListener(this);

		/**
		 * getting Bundle Data received from previous Screen
		 */
		Bundle bundle = this.getArguments();
		// Everything init fills below reads from this block, so it must be loaded before the
		// adapter and text fields are set.
		sendMoneyBlock = bundle.getParcelable("sendMoneyBlock");


		/**
		 * Listview implementation
		 */
		SummaryChargesAdapter adapter = new SummaryChargesAdapter(getContext() , sendMoneyBlock.txns);
		((ListView)mView.findViewById(R.id.lv_send_money_summary_txns)).setAdapter(adapter);


		/**
		 * Calculating Total Amount to be paid
		 */
		double mTotalAmount = getTotalAmount();

		((TextView)mView.findViewById(R.id.tv_send_money_summary_totalamount_value)).setText(getString(R.string.rupee_edit, ""+mTotalAmount));
		((TextView)mView.findViewById(R.id.tv_send_money_summary_bene_value)).setText(sendMoneyBlock.mFav.getBeneName());
		((TextView)mView.findViewById(R.id.tv_send_money_summary_bank_value)).setText(sendMoneyBlock.mFav.getBeneBankName());
		((TextView)mView.findViewById(R.id.tv_send_money_summary_amountpaid_value)).setText(getString(R.string.rupee_edit, sendMoneyBlock.amount));
		((TextView)mView.findViewById(R.id.tv_send_money_summary_ifsc_value)).setText(sendMoneyBlock.mFav.getBeneIfscCode());

	}

	/**
	 * Adds the entered amount to the total charge with BigDecimal, then converts the sum to double
	 * for display. The charge is trimmed and stripped of commas first, so " 1,050 " becomes 1050.
	 * With amount "5000" the total is 6050.0, which init shows as "6050.0" through string
	 * concatenation. The amount is parsed as is, so it must be a plain decimal string, or the
	 * BigDecimal constructor throws NumberFormatException.
	 */
	private double getTotalAmount() {
		return new BigDecimal(sendMoneyBlock.amount).add(new BigDecimal(sendMoneyBlock.totalTxnCharge.trim().replaceAll(",", ""))).doubleValue();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getInstance().unregister(this);
	}

	private void openMpinFragment(){
		Bundle bundle = new Bundle();
		// The whole block goes to the mPIN screen together with the integer whichFragmentToLoad.
		bundle.putInt("whichFragmentToLoad", 3);
		bundle.putParcelable("sendMoneyBlock", sendMoneyBlock);
		Fragment fragment = new FragmentSendMoneyMpin();
		fragment.setArguments(bundle);
		// This keeps the existing back stack, so pressing back on the mPIN screen returns to this
		// summary.
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		transaction.addToBackStack("Cash Remittance - Retailer mPIN");
		transaction.replace(R.id.frag_container, fragment);
		transaction.commit();
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn_sendmoney_summary_cancel) {
			FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_summary_cancel);
			// Cancel logs its event and uses the activity's back handling, so nothing is sent from
			// this screen.
			getActivity().onBackPressed();
		}else if(v.getId() == R.id.btn_sendmoney_summary_proceed){
			FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_summary_proceed);
			openMpinFragment();
		}
	}

	@Override
	public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
	}
}
