/*
 * Collects a six-digit OTP and a four-digit retailer mPIN, then submits the payment chosen by the
 * "whichFragmentToLoad" argument: mode 1003 builds a CMS send-money JSON request, 2001 and 2002
 * run mobile and DTH recharges through RechargeNetworkProvider, and any other value builds a
 * cash-in TransactionDTO. The caller supplies the callback, amount and customer through a
 * setValues overload before OK is pressed, and init reads the other inputs from the arguments
 * bundle when the view is created. Requests go to background work behind a loading dialog, and the
 * @Subscribe handlers, registered on the bus for the view's lifetime, close the loader and then
 * either mark a rejected OTP or mPIN field or clear the back stack and open the matching result
 * screen. A CMS response flagged as pending starts a Timer that polls a transaction enquiry every
 * three seconds until a final status arrives or a retry limit is reached.
 */
package com.zalmevex.apblib.dialog;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.cms.event.SendMoneyCmsEvent;
import com.zalmevex.apblib.cms.fragment.FragmentCMSResult;
import com.zalmevex.apblib.cms.response.SendMoneyResponse;
import com.zalmevex.apblib.cms.task.CmsTransactionEnquiryTask;
import com.zalmevex.apblib.cms.task.SendMoneyCMSTask;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.CashDepositDetailsDTO;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.dto.DenominationData;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.dto.TransactionResponseDTO;
import com.zalmevex.apblib.event.TransactionEvent;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.recharge.dto.DTHRechargeResponseDTO;
import com.zalmevex.apblib.recharge.dto.MobileRechargeResponseDTO;
import com.zalmevex.apblib.recharge.dto.RechargeBlock;
import com.zalmevex.apblib.recharge.event.DTHRechargeEvent;
import com.zalmevex.apblib.recharge.event.MobileRechargeEvent;
import com.zalmevex.apblib.recharge.fragment.FragmentRechargesResult;
import com.zalmevex.apblib.recharge.provider.RechargeNetworkProvider;
import com.zalmevex.apblib.recharge.response.DTHRechargeResponse;
import com.zalmevex.apblib.recharge.response.MobileRechargeResponse;
import com.zalmevex.apblib.response.TransactionResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.cashdeposit.CashDepositDetailsTask;
import com.garnerex.retailer.feature.cashdeposit.TransactionTask;
import com.garnerex.retailer.feature.transaction.FragmentTransactionHistory;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import androidx.lifecycle.viewmodel.CreationExtras;
import io.reactivex.disposables.Disposable;
import com.squareup.otto.Subscribe;
import io.reactivex.SingleObserver;

/**
 * Its three dialog buttons and the history button all route to the single onClick below, which
 * switches on the view id.
 */
public class EnterOTPDialog extends APBBaseDialogFragment implements View.OnClickListener {

	/**
	 * Beneficiary id for the cash-in path, set only by the three- and six-argument setValues
	 * overloads and copied into the deposit record and the result bundle.
	 */
	private String customerID;

	private FromTransDialogCallback callback;

	private View mView;

	/**
	 * Amount as text; for deposits it must be a whole number, because onTransactionComplete calls
	 * Integer.parseInt on it, so "500" works while "500.00" throws.
	 */
	private String amount;

	private TextInputLayout otpLayout, mpinLayout;

	/**
	 * Mode read from the whichFragmentToLoad argument; it stays 0 when the argument is missing,
	 * and onClick sends 0 to doTransWork just as it does 1004.
	 */
	private int which;

	private RechargeNetworkProvider mRechargeNetProvider;

	private boolean mIsRetry;

	private String mVerificationToken;

	/**
	 * Handed to RechargeNetworkProvider when a recharge is submitted, then filled in place by the
	 * recharge handlers with reference id, time, error text and flags before it is passed to the
	 * result screen.
	 */
	private RechargeBlock mRechargeBlock;

	private HashMap<String, String> cmsFormData;
	private String formPostURL, sessionId, uniqueReference = "";
	private String customerMobileNo;
	private String mCMSSessionID = Util.sessionIdCMS();
	private HashMap<String, String> summaryDataMap;
	/**
	 * Set to an empty map in init and replaced only when ccmCharges is supplied, so doCMSWork can
	 * call size() on it; a non-empty map makes the sent amount its totalAmount entry.
	 */
	private HashMap<String, String> ccmChargesResponse;
	private HashMap<String, String> msgDataMap;
	private HashMap<String, String> formData;

	private LinearLayout ll_transaction_success;
	private RelativeLayout rl_tran_pending_view;
	private Button btn_move_to_history;

	/**
	 * Result bundle from either recharge handler, kept when fragment state was already saved so
	 * that navigation waits for onResume; the mobile and the DTH handler both use it.
	 */
	private Bundle dTHRechargeDone = null;

	/**
	 * The whole count goes into the 2000 slot of DenominationData; every other note count is sent
	 * as zero.
	 */
	private int denomination_count = 0;
	private String depositor_number = "";
	/**
	 * When true, a successful cash-in also submits a CashDepositDetailsTask.
	 */
	private Boolean deposit_fragment = false;

	private TextView tvTranStausMsg;
	/**
	 * Counts enquiry calls made while polling; ticks keep polling while it is at most 20, so 21
	 * enquiries run, the last at about 60 s, and the tick at 63 s opens the result screen instead.
	 */
	int phApiCount = 0;
	private TextView tvErrorMessage;
	/**
	 * A java.util.Timer cannot schedule again once cancelled, which is why onCmsWorkComplete
	 * creates a new one before it starts polling.
	 */
	Timer timer = new Timer();
	/**
	 * Poll period in milliseconds.
	 */
	final int delay = 3000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created once per fragment instance, before any view exists, so both recharge paths share
		// the same provider.
		mRechargeNetProvider = new RechargeNetworkProvider();

	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.dialog_trans_deposit, null);

		// Registration lets the @Subscribe handlers below receive bus events; onDestroyView undoes
		// it, so events posted after the view is gone are not delivered here.
		BusProvider.getInstance().register(EnterOTPDialog.this);

		// The dialog closes only through its own buttons or a handler, never by a back press or a
		// tap outside it.
		setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);

		init();

		return mView;
	}

	private void init() {
		Typeface mTypeFace = Util.getTondoRegularTypeFace(getContext());

		otpLayout = (TextInputLayout) mView
				.findViewById(R.id.input_layout_dialog_deposit_otp);

		mpinLayout = (TextInputLayout) mView
				.findViewById(R.id.input_layout_dialog_deposit_mpin);

		tvErrorMessage = (TextView) mView
                .findViewById(R.id.tvErrorMessage);

		Util.setInputLayouts(otpLayout, mTypeFace);
		Util.setInputLayouts(mpinLayout, mTypeFace);
		// Both fields get the same watcher type, so typing in either hides the inline error text.
		otpLayout.getEditText().addTextChangedListener(new OTPMPINTextWatcher());
		mpinLayout.getEditText().addTextChangedListener(new OTPMPINTextWatcher());

		mView.findViewById(R.id.btn_dialog_trans_ok).setOnClickListener(this);
		mView.findViewById(R.id.btn_dialog_trans_cancel).setOnClickListener(this);
		mView.findViewById(R.id.btn_dialog_trans_regenrate).setOnClickListener(this);

		((TextView) mView.findViewById(R.id.tv_dialog_trns_header)).setTypeface(mTypeFace);
		((TextView) mView.findViewById(R.id.btn_dialog_trans_regenrate)).setTypeface(mTypeFace);
		((TextView) mView.findViewById(R.id.btn_dialog_trans_ok)).setTypeface(mTypeFace);
		((TextView) mView.findViewById(R.id.btn_dialog_trans_cancel)).setTypeface(mTypeFace);

		// Success and pending panels used by the CMS polling flow; onCmsWorkComplete shows the
		// pending panel and transactionEnquiry switches back to the success panel.
		ll_transaction_success = (LinearLayout) mView.findViewById(R.id.ll_transaction_success);
		rl_tran_pending_view = (RelativeLayout) mView.findViewById(R.id.rl_tran_pending_view);
		btn_move_to_history = (Button) mView.findViewById(R.id.btn_move_to_history);
		tvTranStausMsg = mView.findViewById(R.id.tvTranStausMsg);
		btn_move_to_history.setOnClickListener(this);

		Bundle bundle = getArguments();
		ccmChargesResponse = new HashMap<>();

		if (bundle != null) {

			// Mode and charges are read first so that which has its final value; each mode branch
			// below reads bundle without a null check.
			if (bundle.containsKey("whichFragmentToLoad")) {
				which = bundle.getInt("whichFragmentToLoad");
			}
			if (bundle.containsKey("ccmCharges")) {
				ccmChargesResponse = (HashMap<String, String>) bundle.getSerializable("ccmCharges");
			}
		}

		// Mode 1003 reads the CMS form, message and summary maps plus the URL, token and reference
		// that doCMSWork sends.
		if (which == 1003) {
			cmsFormData = new HashMap<>();
			cmsFormData = (HashMap<String, String>) bundle.getSerializable("EXTRA_FORM_DATA");
			msgDataMap = (HashMap<String, String>) bundle.getSerializable("EXTRA_MSG_MAP");
			summaryDataMap = (HashMap<String, String>) bundle.getSerializable("EXTRA_SUMMARY_DATA");

			// getString with a default returns that default for a missing or null value, so trim()
			// here never sees null.
			customerMobileNo = bundle.getString("customer_mobile_no", "").trim();
			formPostURL = bundle.getString("form_submit_url", "").trim();
			sessionId = bundle.getString("sessionId", "").trim();
			mVerificationToken = bundle.getString("CMS.verificationToken", "").trim();
			// No default is given, so a missing key leaves null in place of the initial empty
			// string, and doCMSWork sends that value as paymentRefNo.
			uniqueReference=bundle.getString("EXTRA_UNIQUE_REFERENCE");


			// The header masks the phone number: a fixed string stands for the first six
			// characters and only the rest is shown, so a ten-character number reveals its last
			// four.
			if (customerMobileNo != null && customerMobileNo.length() > 6) {
				String custNo = getString(R.string.we_have_just_sent_you) +
						getString(R.string.phone_mask_first_six) +
						customerMobileNo.substring(6, customerMobileNo.length()) +
						getString(R.string.please_submit_the_otp);
				((TextView) mView.findViewById(R.id.tv_dialog_trns_header)).setText(custNo);
			}

			otpLayout.setHint(getString(R.string.verification_code));

		} else if (which == 2001) {
			// Recharge modes only set the header text and keep the block that is sent and later
			// filled with the result.
			mRechargeBlock = bundle.getParcelable("rechargeBlock");
			((TextView) mView.findViewById(R.id.tv_dialog_trns_header)).setText(getString(R.string.text_otp_dialog_header_recharge, getString(R.string.mobile)));
		} else if (which == 2002) {
			mRechargeBlock = bundle.getParcelable("rechargeBlock");
			((TextView) mView.findViewById(R.id.tv_dialog_trns_header)).setText(getString(R.string.text_otp_dialog_header_recharge, getString(R.string.dth)));
		} else if (which == 1004) {
			// Mode 1004 reads the same inputs as 1003, but into formData, and onClick sends it
			// down the doTransWork path.
			formData = new HashMap<>();
			formData = (HashMap<String, String>) bundle.getSerializable("EXTRA_FORM_DATA");
			msgDataMap = (HashMap<String, String>) bundle.getSerializable("EXTRA_MSG_MAP");
			summaryDataMap = (HashMap<String, String>) bundle.getSerializable("EXTRA_SUMMARY_DATA");

			customerMobileNo = bundle.getString("customer_mobile_no", "").trim();
			formPostURL = bundle.getString("form_submit_url", "").trim();
			sessionId = bundle.getString("sessionId", "").trim();
			mVerificationToken = bundle.getString("CMS.verificationToken", "").trim();
			uniqueReference=bundle.getString("EXTRA_UNIQUE_REFERENCE");


			if (customerMobileNo != null && customerMobileNo.length() > 6) {
				String custNo = getString(R.string.we_have_just_sent_you) +
						getString(R.string.phone_mask_first_six) +
						customerMobileNo.substring(6, customerMobileNo.length()) +
						getString(R.string.please_submit_the_otp);
				((TextView) mView.findViewById(R.id.tv_dialog_trns_header)).setText(custNo);
			}

			otpLayout.setHint(getString(R.string.verification_code));
		}
	}

	@Override
	public void onClick(View v) {
		// OK requires the location permission and enabled location services, then both
		// LocationUtil checks returning true, then valid field lengths, before any request is
		// sent.
		if (v.getId() == R.id.btn_dialog_trans_ok) {
			if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)&&Util.isLocationEnabled(getActivity())) {
				if(LocationUtil.isLatLongNegative()&&LocationUtil.isLatLongOutOfRangeIndia()){
					// A false result from either field check ends the click with nothing sent.
					if(!Util.isValidInputTextFieldValue(otpLayout, "Enter OTP",
							"Enter 6 digits OTP",
							6))
						return;

					if(!Util.isValidInputTextFieldValue(mpinLayout, "Enter Retailer Mpin",
							"Enter 4 digit mPIN",
							4))
						return;

					// Modes 1003, 2001 and 2002 have their own paths; every other value, including
					// 1004 and the default 0, goes to doTransWork.
					if (which == 1003) {
						doCMSWork();
					} else if (which == 2001) {
						doMobileRechargeTask();
					} else if (which == 2002) {
						doDTHRechargeTask();
					} else {
						doTransWork();
					}
				}else {
					Util.showErrorAlert(getContext(),getString(R.string.latlon_not_match));
				}


			}else {
				// Without the permission or location, control goes back to the target fragment
				// with result code 101 and the activity's intent; with no target fragment
				// requireNonNull throws, and that is caught and only printed.
				try {
					Objects.requireNonNull(getTargetFragment()).onActivityResult(getTargetRequestCode(),101, getActivity().getIntent());

				}catch (Exception e) {
					e.printStackTrace();
				}

			}
		} else if (v.getId() == R.id.btn_dialog_trans_regenrate) {
			// callback must have been set through setValues before this button is pressed; the
			// caller handles generating a new OTP and this dialog closes.
			callback.doRegenerateOTP();
			dismissAllowingStateLoss();
		} else if (v.getId() == R.id.btn_dialog_trans_cancel) {
			dismissAllowingStateLoss();
		} else if (v.getId() == R.id.btn_move_to_history) {
			// Polling stops before leaving so that no later timer tick navigates, and the whole
			// back stack is cleared before the history screen replaces the container.
			dismissAllowingStateLoss();
			timer.cancel();
			Fragment fragment = new FragmentTransactionHistory();
			FragmentManager mManager = requireActivity().getSupportFragmentManager();
			mManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			FragmentTransaction transaction = mManager.beginTransaction();
			transaction.addToBackStack("CMS");
			transaction.replace(R.id.frag_container, fragment, "CMS");
			transaction.commit();
		}
	}

	/* Transaction result */
	@Subscribe
	public void onTransactionComplete(TransactionEvent event) {

		// The loader shown before submission is closed for every event, including one of the wrong
		// type.
		DialogUtil.dismissLoadingDialog();

		if (event != null && event.getResponse() != null && event.getResponse() instanceof TransactionResponse) {
			TransactionResponse response = (TransactionResponse) event.getResponse();
			// The branches below fill this bundle, which is marked with mode 1 for FragmentResult.
			Fragment fragment = new FragmentResult();
			Bundle bundle = new Bundle();
			bundle.putInt("whichFragmentToLoad", 1);

			if (response != null) {
				TransactionResponseDTO responseDTO = response
						.getResponseDTO();

				// Success needs both code 0 and a response DTO; anything else is handled as a
				// failure.
				if (response.getCode() == 0
						&& responseDTO != null) {
					if (deposit_fragment == true) {
						// The deposit record is sent in the background; parseInt fails for an
						// amount that is not a whole number, and that exception is not caught
						// here.
						CashDepositDetailsDTO mCashDepositDetailsDTO = new CashDepositDetailsDTO();
						mCashDepositDetailsDTO.setTransactionStatus("SUCCESS");
						mCashDepositDetailsDTO.setTxnId(responseDTO.getTranId());
						mCashDepositDetailsDTO.setTxnType("CASHIN");
						mCashDepositDetailsDTO.setFeSessionId(responseDTO.getFeSessionId());
						mCashDepositDetailsDTO.setAmountDeposited(Integer.parseInt(amount));
						DenominationData mDenominationData = new DenominationData();
						mDenominationData.setNoteCount2000(denomination_count);
						mDenominationData.setNoteCount500(0);
						mDenominationData.setNoteCount100(0);
						mDenominationData.setNoteCount50(0);
						mDenominationData.setNoteCount20(0);
						mDenominationData.setNoteCount10(0);
						mCashDepositDetailsDTO.setDenominationData(mDenominationData);
						mCashDepositDetailsDTO.setRetailerNumber(APBSharedPrefrenceUtil.getString("mobileNo", ""));
						mCashDepositDetailsDTO.setDepositorNumber(depositor_number);
						mCashDepositDetailsDTO.setBeneficiaryNumber(customerID);
						mCashDepositDetailsDTO.setCustomField("");
						ThreadUtils.getDefaultExecutorService().submit(new CashDepositDetailsTask(mCashDepositDetailsDTO));
					}

					bundle.putString("depositamount", amount);
					bundle.putString("depositCustomerID", customerID);
					bundle.putString("depositTxID", responseDTO.getTranId());
					bundle.putInt("code", response.getCode());
				} else {
					// Error codes 2222 and 2223 keep the dialog open: the OTP field is emptied and
					// shows the server message, and return skips navigation so the user can enter
					// the OTP again.
					if (response.getErrorCode() != null && (response.getErrorCode().equalsIgnoreCase("2223")
							|| response.getErrorCode().equalsIgnoreCase("2222"))) {
						otpLayout.getEditText().setText("");
						otpLayout.getEditText().setSelection(0);
						Util.setInputLayoutError(otpLayout, response.getMessageText());
						return;
					}

					// Other failures still go to the result screen, with code -1 and the server
					// text.
					bundle.putInt("code", -1);
					bundle.putString("depositErrMsg", response.getMessageText());
				}
			} else {
				bundle.putInt("code", -1);
				bundle.putString("depositErrMsg", "Something Went Wrong.");
			}

			try {
				// Navigation runs only while the dialog is attached and visible and its activity
				// is not finishing, otherwise the result is dropped; a commit after state is saved
				// throws IllegalStateException, which is caught here.
				if (((getActivity() != null) && isAdded() && (getActivity()
						.isFinishing() == false) && (this.isVisible()))) {
					dismissAllowingStateLoss();
					fragment.setArguments(bundle);

					FragmentManager mManager = getActivity().getSupportFragmentManager();
					mManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					FragmentTransaction transaction = mManager.beginTransaction();
					transaction.addToBackStack("Result");
					transaction.replace(R.id.frag_container, fragment).commit();
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}else {
			// A null event, or one without a TransactionResponse, gets only a toast and the dialog
			// stays open.
			Toast.makeText(requireContext(),requireContext().getResources().getString(R.string.something_went_wrong),Toast.LENGTH_SHORT).show();
		}
	}

	/* Recharge Call back methods */

	@Subscribe
	public void onMobileRechargeDone(MobileRechargeEvent event) {
		DialogUtil.dismissLoadingDialog();

		MobileRechargeResponse response = event.getResponse();

		Bundle params = new Bundle();

		// On success the block takes the transaction id and time, or "NA" when either fails
		// Util.isValidString, and the new balance is stored and shown in the toolbar.
		if (response.isSuccessful()) {
			MobileRechargeResponseDTO responseDTO = response.getResponseDTO();

			mRechargeBlock.errMsg = "";
			mRechargeBlock.txnRefId = Util.isValidString(responseDTO.getVoltTxnId()) ? responseDTO.getVoltTxnId() : "NA";
			mRechargeBlock.billDateAndTime = Util.isValidString(responseDTO.getTxnDateTime()) ? responseDTO.getTxnDateTime() : "NA";
			mRechargeBlock.isSuccess = true;
			APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getBalAfterTxn());
			// The cast fails when the host is not an APBActivity; the balance is still saved and
			// only a toast reports the problem.
			try {
				((APBActivity) getActivity()).setToolBarBalance();
			} catch (Exception e) {
				Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
			}

		} else {

			String errValue = response.getErrorCode();

			if (errValue != null) {
				// Codes 2222 and 2223 clear the OTP field and 99105 clears the mPIN field; each
				// shows the server message and returns without navigating, so the user can correct
				// that field and submit again.
				switch (errValue) {
					case "2222":
					case "2223":
						otpLayout.getEditText().setText("");
						otpLayout.getEditText().setSelection(0);
						Util.setInputLayoutError(otpLayout, response.getMessageText());
						return;
					case "99105":
						mpinLayout.getEditText().setText("");
						mpinLayout.getEditText().setSelection(0);
						Util.setInputLayoutError(mpinLayout,
								response.getMessageText());
						return;
				}
			}
			// A missing DTO or id gives "NA", and the check below treats an "NA" reference as a
			// timeout.
			if (response.getResponseDTO() != null) {
				mRechargeBlock.txnRefId = response.getResponseDTO()
						.getVoltTxnId() == null ? "NA" : response
						.getResponseDTO().getVoltTxnId();
				mRechargeBlock.billDateAndTime = response.getResponseDTO()
						.getTxnDateTime() == null ? "NA" : response
						.getResponseDTO().getTxnDateTime();
			} else {
				mRechargeBlock.billDateAndTime = "NA";
				mRechargeBlock.txnRefId = "NA";
			}

			// A failure that carries a transaction id shows the server text, while the same
			// failure with no id, or any request or network timeout, sets isTimeOut and shows the
			// timeout text.
			if (response.isRequestTimeOut()
					|| response.isNetworkTimeout()
					|| "NA"
					.equalsIgnoreCase(mRechargeBlock.txnRefId)) {
				mRechargeBlock.isTimeOut = true;
				mRechargeBlock.errMsg = getString(R.string.recharge_payment_timeout_msg);
			} else {
				mRechargeBlock.errMsg = response.getMessageText();
			}

			mRechargeBlock.isSuccess = false;
		}
		params.putParcelable("rechargeBlock", mRechargeBlock);

		// Fragment transactions cannot be committed after state is saved, so the bundle is kept
		// for onResume instead.
		if (!isStateSaved()) {
			dismissAndNavigateToResult(params);
		} else {
			dTHRechargeDone = params;
		}
	}

	@Subscribe
	public void onDTHRechargeDone(DTHRechargeEvent event) {
		DialogUtil.dismissLoadingDialog();

		// Same steps as onMobileRechargeDone, applied to DTH responses; only the toast's text
		// source differs.
		DTHRechargeResponse response = event.getResponse();

		Bundle params = new Bundle();

		if (response.isSuccessful()) {
			DTHRechargeResponseDTO responseDTO = response.getResponseDTO();
			mRechargeBlock.errMsg = "";
			mRechargeBlock.txnRefId = Util
					.isValidString(responseDTO.getVoltTxnId()) ? responseDTO
					.getVoltTxnId() : "NA";
			mRechargeBlock.billDateAndTime = Util.isValidString(responseDTO
					.getTxnDateTime()) ? responseDTO.getTxnDateTime()
					: "NA";
			mRechargeBlock.isSuccess = true;
			APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getBalAfterTxn());
			try {
				((APBActivity) getActivity()).setToolBarBalance();
			} catch (Exception e) {
				Toast.makeText(getContext(), getContext().getString(R.string.error_ret_balance_not_updated), Toast.LENGTH_SHORT).show();
			}
		} else {
			String errValue = response.getErrorCode();

			if (errValue != null) {
				switch (errValue) {
					case "2222":
					case "2223":
						otpLayout.getEditText().setText("");
						otpLayout.getEditText().setSelection(0);
						Util.setInputLayoutError(otpLayout,
								response.getMessageText());
						return;
					case "99105":
						mpinLayout.getEditText().setText("");
						mpinLayout.getEditText().setSelection(0);
						Util.setInputLayoutError(mpinLayout,
								response.getMessageText());
						return;
				}
			}

			if (response.getResponseDTO() != null) {
				mRechargeBlock.txnRefId = response.getResponseDTO()
						.getVoltTxnId() == null ? "NA" : response
						.getResponseDTO().getVoltTxnId();
				mRechargeBlock.billDateAndTime = response.getResponseDTO()
						.getTxnDateTime() == null ? "NA" : response
						.getResponseDTO().getTxnDateTime();
			} else {
				mRechargeBlock.billDateAndTime = "NA";
				mRechargeBlock.txnRefId = "NA";
			}

			if (response.isRequestTimeOut() || response.isNetworkTimeout() || "NA"
					.equalsIgnoreCase(mRechargeBlock.txnRefId)) {
				mRechargeBlock.isTimeOut = true;
				mRechargeBlock.errMsg = getString(R.string.recharge_payment_timeout_msg);
			} else {
				mRechargeBlock.errMsg = response.getMessageText();
			}

			mRechargeBlock.isSuccess = false;
		}
		params.putParcelable("rechargeBlock", mRechargeBlock);

		if (!isStateSaved()) {
			dismissAndNavigateToResult(params);
		} else {
			dTHRechargeDone = params;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Navigation deferred while the state was saved happens here.
		if (dTHRechargeDone != null) {
			dismissAndNavigateToResult(dTHRechargeDone);
			// Cleared after use so a later resume does not navigate a second time.
			dTHRechargeDone = null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the register call in onCreateView; cancelling the timer stops any poll from
		// running against a destroyed view.
		BusProvider.getInstance().unregister(this);
		timer.cancel();
	}

	private void dismissAndNavigateToResult(Bundle params) {
		// A dialog that is not visible is not dismissed, but navigation still runs, so
		// getActivity() must be non-null here.
		if (isVisible()) {
			dismissAllowingStateLoss();
		}

		Fragment fragment = new FragmentRechargesResult();
		fragment.setArguments(params);
		FragmentManager mManager = getActivity().getSupportFragmentManager();
		// Every back stack entry is popped first, so the result screen becomes the only entry
		// added on top.
		mManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		FragmentTransaction transaction = mManager.beginTransaction();
		transaction.addToBackStack("Recharge - Confirmation");
		transaction.replace(R.id.frag_container, fragment).commit();
	}

	private void doTransWork() {

		if(!Util.isValidInputTextFieldValue(otpLayout, "Enter OTP",
				"OTP should be  6 digits",
				6))
			return;

		if(!Util.isValidInputTextFieldValue(mpinLayout, "Enter Retailer Mpin",
				"MPin should be 4 digits",
				4))
			return;

		String otp = otpLayout.getEditText().getText().toString();
		String mPin = mpinLayout.getEditText().getText().toString();

		// The cash-in request uses fixed version, channel, type and partner values; only OTP,
		// mPIN, amount, a new session id and the stored otpToken vary, and the token is empty when
		// none is stored.
		TransactionDTO mTransactionDTO = new TransactionDTO();
		mTransactionDTO.setVer("1.0");
		mTransactionDTO.setFeSessionId(Util.sessionId());
		mTransactionDTO.setChannel("RAPP");
		mTransactionDTO.setOtp(otp);
		mTransactionDTO.setmPIN(mPin);
		mTransactionDTO.setVerificationToken(APBSharedPrefrenceUtil.getString(
				"otpToken", ""));
		mTransactionDTO.setAmount(amount);
		mTransactionDTO
				.setTranType("CASHIN");
		mTransactionDTO.setPartnerId("RETAPP");

		DialogUtil.showLoadingDialog(getActivity());
		// The loader stays up until a bus handler dismisses it.
		ThreadUtils.getDefaultExecutorService().submit(new TransactionTask(mTransactionDTO));
	}

	private void doMobileRechargeTask() {
		// onClick has already checked both field lengths before choosing this path.
		String mpin = mpinLayout.getEditText().getText().toString();
		String otp = otpLayout.getEditText().getText().toString();
		DialogUtil.showLoadingDialog(getActivity());
		// mRechargeBlock is passed as is and later updated in place by the recharge handlers.
		mRechargeNetProvider.doMobileRechargeTask(otp, mpin, mRechargeBlock);
	}

	private void doDTHRechargeTask() {
		String mpin = mpinLayout.getEditText().getText().toString();
		String otp = otpLayout.getEditText().getText().toString();
		DialogUtil.showLoadingDialog(getActivity());
		mRechargeNetProvider.doDTHRechargeTask(otp, mpin, mRechargeBlock);
	}

	private void doCMSWork() {

		String otp = otpLayout.getEditText().getText().toString();
		String mpin = mpinLayout.getEditText().getText().toString();
		if (!Util.isValidInputTextFieldValue(otpLayout, "Enter OTP",
				"Enter 6 digits OTP",
				6)) {
			return;
		}

		if (!Util.isValidInputTextFieldValue(mpinLayout, "Enter Retailer Mpin",
				"Enter 4 digit mPIN",
				4)) {
			return;
		}


		String ref1 = "";
		// customerId is the retailer's stored mobileNo, while assistCustId below carries the
		// customer's number.
		String customerId = APBSharedPrefrenceUtil.getString("mobileNo", "");
		JsonObject jsonObject = new JsonObject();
		try {

			jsonObject.addProperty("ver", Constants.DEFAULT_VERSION);
			jsonObject.addProperty("channel", "RAPP");
			// A feSessionId from the form wins; otherwise a new one comes from
			// Util.getInsuranceSessionId.
			if (cmsFormData.containsKey("feSessionId")) {
				jsonObject.addProperty("feSessionId", cmsFormData.get("feSessionId"));
			} else {
				jsonObject.addProperty("feSessionId", Util.getInsuranceSessionId());
			}
			jsonObject.addProperty("langId", "001");
			jsonObject.addProperty("apiMode", "REAL");
			jsonObject.addProperty("customerId", customerId);
			jsonObject.addProperty("custAuthValue", mpin);
			jsonObject.addProperty("otpCode", otp);
			jsonObject.addProperty("assistCustId", customerMobileNo);
			jsonObject.addProperty("verToken", mVerificationToken);
			jsonObject.addProperty("paymentRefNo", uniqueReference);

			// This sessionId is taken from the form map, not from the sessionId field, and is
			// added only when charges are present with a ccmEnabled key.
			if (ccmChargesResponse.size() > 0 && ccmChargesResponse.containsKey("ccmEnabled")) {
				jsonObject.addProperty("sessionId", cmsFormData.get("sessionId"));
			}

			if (cmsFormData.containsKey("billerName")) {
				jsonObject.addProperty("reference2", cmsFormData.get("billerName"));
			}

			// reference1 joins each message entry as key##value, separated by #; for example {A=1,
			// B=2} gives "A##1#B##2", with entry order set by the HashMap.
			for (Map.Entry m : msgDataMap.entrySet()) {
				if (TextUtils.isEmpty(ref1))
					ref1 = getRefValue(((String) m.getKey()), ((String) m.getValue()));
				else
					ref1 = ref1 + "#" + getRefValue(((String) m.getKey()), ((String) m.getValue()));
			}

			jsonObject.addProperty("reference1", ref1);
			// getReference3 turns that example into "A - 1, B - 2".
			jsonObject.addProperty("reference3", getReference3(ref1));

			// Every form entry with a non-empty value is copied except customerId, which was set
			// above from preferences; addProperty replaces a member of the same name, so a form
			// key such as feSessionId overrides the earlier value, and amount becomes the charges'
			// totalAmount whenever charges were given.
			for (Map.Entry<String, String> m : cmsFormData.entrySet()) {

				if (!m.getValue().isEmpty() && !m.getKey().equalsIgnoreCase("customerId")) {
					if (m.getKey().equalsIgnoreCase("amount") && ccmChargesResponse.size() > 0) {
						jsonObject.addProperty(m.getKey(), ccmChargesResponse.get("totalAmount"));
					} else {
						jsonObject.addProperty(m.getKey(), m.getValue());
					}
				}
			}
		} catch (Exception ex) {
			// Any failure while building, such as a null map or a null form value, shows an inline
			// error and sends nothing.
			ex.printStackTrace();
			tvErrorMessage.setText(getString(R.string.something_went_wrong));
			tvErrorMessage.setVisibility(View.VISIBLE);
			return;
		}

		DialogUtil.showLoadingDialog(getActivity());
		// formPostURL comes from the arguments and is an empty string when that argument was
		// missing.
		ThreadUtils.getDefaultExecutorService().submit(new SendMoneyCMSTask(jsonObject, formPostURL));
	}

	private String getReference3(String value) {
		// "##" must be replaced before "#", or "A##1" would become "A, , 1" instead of "A - 1".
		value = value.replaceAll("##", " - ");
		value = value.replaceAll("#", ", ");
		return value;

	}

	private String getRefValue(String key, String value) {
		// getReference3 relies on the "##" between key and value and the single "#" between pairs.
		return key + "##" + value;
	}

	@Subscribe
	public void onCmsWorkComplete(SendMoneyCmsEvent event) {
		DialogUtil.dismissLoadingDialog();
		// Cases are checked in order: no response, code -1, a pending flag of "true", code 0, then
		// any other code.
		SendMoneyResponse response = event.getResponse();
		Bundle bundle = new Bundle();
		Fragment fragment;
		if (response != null) {
			// Code -1 is shown inline and the dialog stays open for another try.
			if (event.getResponse().getCode() == -1) {
				tvErrorMessage.setText(event.getResponse().getMessageText());
				tvErrorMessage.setVisibility(View.VISIBLE);
			} else if (event.getResponse().getPhEnabledFlag().equalsIgnoreCase("true")) {
				// A pending result shows the pending panel and starts polling.
				ll_transaction_success.setVisibility(View.GONE);
				rl_tran_pending_view.setVisibility(View.VISIBLE);
				// Poll the transaction status until it settles or the retry count runs out.
				timer.cancel();
				timer = new Timer();
				// The first tick runs at once and then every delay milliseconds; run() executes on
				// the Timer's background thread.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						// Below the limit each tick asks for the status; past it, the original
						// response is opened as the result.
						if (phApiCount <= 20) {
							transactionEnquiry(event);
						} else {
							timer.cancel();
							Bundle bundle = new Bundle();
							bundle.putParcelable("EXTRA_CMS_RESULT_FORM", event.getResponse().getResponseDTO());
							bundle.putInt("EXTRA_CMS_RESULT_STATUS", event.getResponse().getCode());
							Fragment fragment = new FragmentCMSResult();
							fragment.setArguments(bundle);
							FragmentManager mManager = getActivity().getSupportFragmentManager();
							mManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
							FragmentTransaction transaction = mManager.beginTransaction();
							transaction.replace(R.id.frag_container, fragment, "CmsResultFragment");
							transaction.addToBackStack("CmsResultFragment");
							transaction.commit();
							dismissAllowingStateLoss();
						}
					}
				}, 0, delay);

				// When several data rows are labelled "Success!", ignoring case, the last one sets
				// the status text.
				if (event.getResponse().getResponseDTO().getData() != null) {
					for (int i = 0; i < event.getResponse().getResponseDTO().getData().size(); i++) {
						if (event.getResponse().getResponseDTO().getData().get(i).getLabel().equalsIgnoreCase("Success!")) {
							tvTranStausMsg.setText(event.getResponse().getResponseDTO().getData().get(i).getValue());
						}
					}
				}
			} else if (event.getResponse().getCode() == 0) {
				bundle.putParcelable("EXTRA_CMS_RESULT_FORM", event.getResponse().getResponseDTO());
				bundle.putInt("EXTRA_CMS_RESULT_STATUS", event.getResponse().getCode());
				fragment = new FragmentCMSResult();
				fragment.setArguments(bundle);
				FragmentManager mManager = getActivity().getSupportFragmentManager();
				mManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
				FragmentTransaction transaction = mManager.beginTransaction();
				transaction.replace(R.id.frag_container, fragment, "CmsResultFragment");
				transaction.addToBackStack("CmsResultFragment");
				transaction.commit();
				dismissAllowingStateLoss();
			} else {
				// For other codes the event's success flag decides between the result screen and
				// an inline message; with no DTO nothing is shown and the dialog stays open.
				if (event.getResponse().getResponseDTO() != null) {
					if (event.isSuccess()) {
						dismissAllowingStateLoss();
						bundle.putParcelable("EXTRA_CMS_RESULT_FORM", event.getResponse().getResponseDTO());
						bundle.putInt("EXTRA_CMS_RESULT_STATUS", event.getResponse().getCode());
						fragment = new FragmentCMSResult();
						fragment.setArguments(bundle);
						FragmentManager mManager = getActivity().getSupportFragmentManager();
						mManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						FragmentTransaction transaction = mManager.beginTransaction();
						transaction.replace(R.id.frag_container, fragment, "CmsResultFragment");
						transaction.addToBackStack("CmsResultFragment");
						transaction.commit();
					} else {
						tvErrorMessage.setText(event.getResponse().getMessageText());
						tvErrorMessage.setVisibility(View.VISIBLE);
					}

				}
			}
		} else {
			// A null response keeps the dialog open with a server error message.
			tvErrorMessage.setText(getString(R.string.server_error));
			tvErrorMessage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets only the callback; amount and customerID keep their current values.
	 */
	public void setValues(FromTransDialogCallback callback) {
		this.callback = callback;
	}

	public void setValues(FromTransDialogCallback callback, String amount,String customerID) {
		this.callback = callback;
		this.amount = amount;
		this.customerID = customerID;
	}

	/**
	 * Used for cash deposits: a true formfragment turns on the deposit record, and a null
	 * denomination_count throws when unboxed to int.
	 */
	public void setValues(FromTransDialogCallback callback, String amount,String customerID, Integer denomination_count,String depositor_number, Boolean formfragment) {
		this.callback = callback;
		this.amount = amount;
		this.customerID = customerID;
		this.denomination_count = denomination_count;
		this.depositor_number = depositor_number;
		this.deposit_fragment = formfragment;
	}

	/**
	 * Implemented by the screen that opens this dialog; doRegenerateOTP is called when the
	 * regenerate button is pressed, just before the dialog closes.
	 */
	public interface FromTransDialogCallback {

		void doTrancWork(TransactionDTO mTransactionDTO);

		void doRegenerateOTP();

	}

	@Override
	public CreationExtras getDefaultViewModelCreationExtras() {
		return super.getDefaultViewModelCreationExtras();
	}

	/**
	 * Only onTextChanged does any work: an edit in either field hides the inline error message.
	 */
	private class OTPMPINTextWatcher implements TextWatcher {



		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			tvErrorMessage.setVisibility(View.GONE);

		}

		@Override
		public void afterTextChanged(Editable editable) {

		}
	}

	void transactionEnquiry(SendMoneyCmsEvent event) {
		// The count rises before the request is sent, so the limit check on the next tick includes
		// this call.
		phApiCount++;

		// Each call sends a new enquiry for the order id of the original response.
		new CmsTransactionEnquiryTask(event.getResponse().getOrderId()).requestRx().subscribe(new SingleObserver<CommonResponseDTO>(){

			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onSuccess(CommonResponseDTO response) {
				// Status 0 on a successful reply is final: polling stops, and the result screen
				// gets the enquiry's description and transaction id along with the original
				// response.
				if (response.isSuccessful()){
					if (response.getMeta().getStatus() == 0) {
						ll_transaction_success.setVisibility(View.VISIBLE);
						rl_tran_pending_view.setVisibility(View.GONE);
						tvTranStausMsg.setText(response.getMeta().getDescription());
						timer.cancel();
						Bundle bundle = new Bundle();
						bundle.putParcelable("EXTRA_CMS_RESULT_FORM", event.getResponse().getResponseDTO());
						bundle.putInt("EXTRA_CMS_RESULT_STATUS", event.getResponse().getCode());
						bundle.putString("EXTRA_CMS_PH_RESULT_MESSAGE", response.getMeta().getDescription());
						bundle.putString("EXTRA_CMS_PH_ENABLED_FLAG", event.getResponse().getPhEnabledFlag());
						bundle.putString("EXTRA_CMS_PH_TRAN_ID_FLAG", response.getMeta().getTransactionID());
						FragmentActivity activity = getActivity();
						// A reply can arrive after the dialog is detached; the panels are still
						// updated, but no navigation happens.
						if (isAdded() && activity != null) {
							Fragment fragment = new FragmentCMSResult();
							fragment.setArguments(bundle);
							FragmentManager mManager = requireActivity().getSupportFragmentManager();
							mManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
							FragmentTransaction transaction = mManager.beginTransaction();
							transaction.replace(R.id.frag_container, fragment, "CmsResultFragment");
							transaction.addToBackStack("CmsResultFragment");
							transaction.commit();
							dismissAllowingStateLoss();
						}
					}
				}else {
					// A failed reply with status 1 stops polling and shows its description in a
					// snackbar; any other status leaves the timer running for the next tick.
					if (response.getMeta().getStatus() == 1) {
						Util.showSnackBar(getView(), response.getMeta().getDescription());
						ll_transaction_success.setVisibility(View.VISIBLE);
						rl_tran_pending_view.setVisibility(View.GONE);
						timer.cancel();
					}
				}
			}

			@Override
			public void onError(Throwable e) {
			}
		});
		}

}
