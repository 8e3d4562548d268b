/*
 * Collects an mPIN for a shop insurance payment, sends it with a request prepared in advance, and
 * passes the server's answer to a callback supplied by the caller. Before the dialog is shown,
 * callers set the payment data, the payment callback and the cancel listener. Submitting adds the
 * mPIN and a session id and starts ShopInsPaymentTask. The result comes back on the Otto bus, and
 * the dialog is subscribed only while its view exists. An mPIN error keeps the dialog open for
 * another try, and every other outcome dismisses it.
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
import com.zalmevex.apblib.payments.dto.ShopInsPaymentInitiationDto;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.dto.ShopInsPaymentRequestDto;
import com.zalmevex.apblib.vehicleinsurance.event.InsPaymentEvent;
import com.zalmevex.apblib.vehicleinsurance.response.ShopInsPaymentResponse;
import com.zalmevex.apblib.vehicleinsurance.response.VehiclePaymentCallback;
import com.zalmevex.apblib.vehicleinsurance.task.ShopInsPaymentTask;
import com.google.android.material.textfield.TextInputLayout;

import com.squareup.otto.Subscribe;
public class DialogShopInsMpin extends APBBaseDialogFragment
		implements View.OnClickListener {
	public static final String LOG_TAG = "DialogShopInsMpin";

	private View mView;
	private VehiclePaymentCallback insuranceCallBack;
	private TextInputLayout mpinLayout;
	private OnMpinCancelPressed listener;
	/**
	 * Built by setPaymentRequestDto and null until then, so that call must come before the user
	 * can submit.
	 */
	private ShopInsPaymentRequestDto paymentRequest;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.dialog_shop_ins_mpin, null);
		// The title bar is removed here, before the dialog fragment gives its window a content
		// view, as Window.requestFeature requires.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Back presses and outside touches cannot close the dialog, so only the two buttons or a
		// payment response end it.
		setCancelable(false);
		// Paired with the unregister in onDestroyView; without this registration the payment
		// response would never reach onVehicleInsPaymentSuccess.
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
		// Returns early when the check fails, so an mPIN that fails the check with length 4 never
		// reaches the server and no loading dialog appears.
		if(!Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter correct length mPIN", 4))return;
		paymentRequest.setmPIN(mpinLayout.getEditText().getText().toString());
		paymentRequest.setFeSessionId(Util.getFeSessionId());
		// The loading dialog stays up until the bus handler dismisses it when a response event
		// arrives.
		DialogUtil.showLoadingDialog(getActivity());
		new ShopInsPaymentTask(paymentRequest).request();

	}

	private void init(){
		Typeface tf = Util.getTondoRegularTypeFace(getContext());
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
	public void onVehicleInsPaymentSuccess(InsPaymentEvent<ShopInsPaymentResponse> event){
		DialogUtil.dismissLoadingDialog();
		ShopInsPaymentResponse response = event.getResponse();

		// Success needs a non-null response that is flagged successful and carries data; anything
		// else falls to the branches below.
		if(response != null && response.isSuccessful() && response.getData() != null){
			insuranceCallBack.onShopPaymentSuccess(response);
			// dismissAllowingStateLoss lets the dialog close even when the response arrives after
			// the activity has saved its state.
			dismissAllowingStateLoss();
		}else if(response != null && (response.isMPINError() || response.isLastMpinAttempt())){
			// A wrong mPIN or a last-attempt warning clears the field and shows the server's
			// message but leaves the dialog open, so the same request can be resubmitted with a
			// new mPIN.
			mpinLayout.getEditText().setText("");
			mpinLayout.setFocusable(true);
			Util.setInputLayoutError(mpinLayout, response.getErrorMessage());
		}
		else if(response != null && response.isRequestTimeOut() && response.getData() != null){
			insuranceCallBack.onShopPaymentError(response);
			dismissAllowingStateLoss();
		}
		else {
			insuranceCallBack.onShopPaymentError(response);
			dismissAllowingStateLoss();
		}
	}

	public void setPaymentRequestDto(ShopInsPaymentInitiationDto dto){
		// Only these three values come from the initiation DTO; doAuthentication fills in the mPIN
		// and session id at submit time.
		paymentRequest = new ShopInsPaymentRequestDto();
		paymentRequest.setRetailerMobileNo(dto.getRetailerMobileNo());
		paymentRequest.setAmount(dto.getAmount());
		paymentRequest.setInsuranceId(dto.getInsuranceId());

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
