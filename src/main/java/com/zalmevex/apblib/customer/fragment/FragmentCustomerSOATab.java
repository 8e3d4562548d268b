/*
 * Asks for a customer mobile number and, if it is valid, opens CustomerActivity with it. The view
 * is inflated from the frag_reset_customer_mpin layout with its title hidden. onCreateView
 * registers the fragment on the bus and onDestroyView unregisters it, so the two calls must stay
 * paired. The proceed button runs doProceedTask, which checks the number before starting the
 * activity for a result.
 */
package com.zalmevex.apblib.customer.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.CustomerActivity;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentCustomerSOATab extends Fragment implements View.OnClickListener{
	
	private View mView;
	private TextInputLayout customerLayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.frag_reset_customer_mpin, null);
		// Paired with unregister in onDestroyView, following the view's lifetime, so a recreated
		// view registers only once.
		BusProvider.getInstance().register(this);
		init();
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getInstance().unregister(this);
	}
	
	private void doProceedTask(){
		
		String mobileNumber = "";
		boolean finalValid = false;
		Intent intent;
		
		// Passes the empty-field message, the length message and the length 10 to Util. On failure
		// finalValid stays false and nothing is launched.
		if(!Util.isValidInputTextFieldValue(customerLayout, "enter customer number", "enter 10 digit customer number", 10)){
			finalValid = false;
		}else{
			mobileNumber = customerLayout.getEditText().getText().toString();
			// Only the leading digit is checked here. A number starting with 6, 7, 8 or 9 passes;
			// anything else gets an error.
			if(	mobileNumber.startsWith("6") ||
				mobileNumber.startsWith("7") ||
				mobileNumber.startsWith("8") ||
				mobileNumber.startsWith("9") ){
				finalValid = true;
			}else{
				finalValid = false;
				Util.setInputLayoutError(customerLayout, "invalid mobile number");
			}
		}
		
		if(finalValid){
			intent = new Intent(getContext(), CustomerActivity.class);
			// Puts "customerNumber" under the same key that FragmentCustomerSOAMain reads from its
			// arguments.
			intent.putExtra("whichFragmentToLoad", 3003);
			intent.putExtra("customerNumber", mobileNumber);
			// Request code 100 tags this launch so its result can be told apart from others.
			startActivityForResult(intent, 100);
		}
	}
	
	private void init(){
		
		Typeface mfontLight = Util.getTondoRegularTypeFace(getContext());
		mView.findViewById(R.id.tv_frag_reset_customer_mpin_title).setVisibility(View.GONE);
		customerLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_reset_customer_mobile);
		Util.setInputNumberLayout(customerLayout, mfontLight);
		((Button)mView.findViewById(R.id.btn_reset_customer_proceed)).setTypeface(mfontLight);
		mView.findViewById(R.id.btn_reset_customer_proceed).setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// Only the proceed button is registered with this listener in init.
		if(v.getId() == R.id.btn_reset_customer_proceed){
			doProceedTask();
		}
	}

}
