/*
 * Collects an mPIN for a vehicle insurance payment, sends it with VehicleInsPaymentTask, and
 * passes the outcome to a VehiclePaymentCallback supplied by the caller. setPaymentRequestDto
 * builds the request from a payment-request id and the stored mobile number. Submitting adds the
 * mPIN as the auth value, plus a session id. Progress appears as a view inside the dialog's own
 * layout rather than as a separate loading dialog. The response arrives over the Otto bus while
 * the view exists: an mPIN error leaves the dialog open for a retry, and other outcomes close it.
 */
package com.zalmevex.apblib.vehicleinsurance.dialog;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dialog.APBBaseDialogFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.dto.PaymentRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPrIdResponseDto;
import com.zalmevex.apblib.vehicleinsurance.event.InsPaymentEvent;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsPaymentResponse;
import com.zalmevex.apblib.vehicleinsurance.response.VehiclePaymentCallback;
import com.zalmevex.apblib.vehicleinsurance.task.VehicleInsPaymentTask;
import com.google.android.material.textfield.TextInputLayout;

import com.squareup.otto.Subscribe;
public class DialogVehicleInsMpin extends APBBaseDialogFragment
		implements View.OnClickListener {
	public static final String LOG_TAG = "DialogVehicleInsMpin";

	private View mView;
	private VehiclePaymentCallback insuranceCallBack;
	private TextInputLayout mpinLayout;
	private OnMpinCancelPressed listener;
	/**
	 * The request sent on submit; it stays null until setPaymentRequestDto runs, which must happen
	 * before the user can submit.
	 */
	private PaymentRequestDto paymentRequest;
	private VehicleInsPrIdResponseDto.DataBean paymentRequestDto;
	/**
	 * Progress indicator found in this dialog's layout by init and toggled around the payment
	 * call.
	 */
	private View progressView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.dialog_vehicle_ins_mpin, null);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		// Paired with the unregister in onDestroyView, so payment events reach this dialog only
		// while its view exists.
		BusProvider.getInstance().register(this);

		init();
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getInstance().unregister(this);
	}

	private void doAuthentication() {
		// Returns early when the check with length 4 fails, so no request is sent and no progress
		// is shown.
		if(!Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter correct length mPIN", 4))return;
		paymentRequest.setAuthValue(mpinLayout.getEditText().getText().toString());
		paymentRequest.setFeSessionId(Util.getFeSessionId());
		// Stays visible until the bus handler hides it when a response event arrives.
		showProgressDialog(true);
		new VehicleInsPaymentTask(paymentRequest).request();

	}

	protected void showProgressDialog(boolean show){
		// progressView is null until init runs, so calls made before then change nothing.
		if(progressView != null){
			if(show) progressView.setVisibility(View.VISIBLE);
			else progressView.setVisibility(View.GONE);
		}
	}

	private void init(){
		Typeface tf = Util.getTondoRegularTypeFace(getContext());
		progressView = mView.findViewById(R.id.progress_dialog);
		mpinLayout =  (TextInputLayout)mView.findViewById(R.id.input_layout_dialog_onboardmpin);
		Util.setInputLayouts(mpinLayout, tf);

		TextView prompt_msg = (TextView)mView.findViewById(R.id.tvPromptMessage);
		prompt_msg.setTypeface(tf);

		Button submit = (Button)mView.findViewById(R.id.btn_dialog_onboardmpin_submit);
		submit.setTypeface(tf);
		submit.setOnClickListener(this);

		Button cancle = (Button)mView.findViewById(R.id.btn_dialog_onboard_mpin_cancel);
		cancle.setTypeface(tf);
		cancle.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn_dialog_onboardmpin_submit){
			doAuthentication();
		}else if(v.getId() == R.id.btn_dialog_onboard_mpin_cancel){
			// setListener must have been called first; the listener is told about the cancel
			// before the dialog closes.
			listener.onMpinCancel();
			dismiss();
		}
	}

	/*
	 * instantiate listener of activity and add into listener
	 * */
	public interface OnMpinCancelPressed{
		void onMpinCancel();
	}

	/**
	 * Otto matches subscribers by the raw parameter class, so this method receives any posted
	 * InsPaymentEvent whatever its type argument.
	 */
	@Subscribe
	public void onVehicleInsPaymentSuccess(InsPaymentEvent<VehicleInsPaymentResponse> event){
		// Progress is hidden before any branch runs, so it never stays visible after a response,
		// including on the retry path that keeps the dialog open.
		showProgressDialog(false);
		VehicleInsPaymentResponse response = event.getResponse();

		if(response != null && response.isSuccessful() && response.getData() != null){
			insuranceCallBack.onPaymentSuccess(response);
			dismissAllowingStateLoss();
		}else if(response != null && (response.isMPINError() || response.isLastMpinAttempt())){
			// A wrong mPIN or a last-attempt warning clears the field and shows the server's
			// message, and the dialog stays open for another submit with the same request.
			mpinLayout.getEditText().setText("");
			mpinLayout.setFocusable(true);
			Util.setInputLayoutError(mpinLayout, response.getErrorMessage());
		}
		else if(response != null && response.isRequestTimeOut() && response.getData() != null){
			insuranceCallBack.onPaymentError(response);
			dismissAllowingStateLoss();
		}
		else {
			insuranceCallBack.onPaymentError(response);
			dismissAllowingStateLoss();
		}
	}

	public void setPaymentRequestDto(VehicleInsPrIdResponseDto.DataBean paymentRequest){
		this.paymentRequestDto = paymentRequest;
		this.paymentRequest = new PaymentRequestDto();
		// The auth type "MPIN", an empty validator and the payment option "APB" are fixed; only
		// the PR id comes from the argument.
		this.paymentRequest.setAuthType("MPIN");
		this.paymentRequest.setAuthValidatior("");
		this.paymentRequest.setPrid(paymentRequest.getPrId());
		this.paymentRequest.setPaymentOptionName("APB");
		// Read from shared preferences under "mobileNo"; an unset value becomes an empty string.
		this.paymentRequest.setMsisdn(APBSharedPrefrenceUtil.getString("mobileNo", ""));

	}

	@Override
	public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
	}

	public void setListener(OnMpinCancelPressed listener) {
		this.listener = listener;
	}

	public void setPaymentListener(VehiclePaymentCallback insuranceCallBack) {
		this.insuranceCallBack = insuranceCallBack;
	}

}
