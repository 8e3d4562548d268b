/*
 * Lets the user pick an SOA option from a spinner, collects the inputs that option needs, and
 * hands them to FragmentFingerprint. init wires up the views and listeners. The spinner listener
 * stores serviceIndex and shows or hides the date and email fields to match. The proceed button
 * runs doProceedTask, which validates by serviceIndex and builds a Bundle. Both the SMS path and
 * the email path end in openFingerprintScreen, which clears the back stack and swaps in the
 * fingerprint fragment. The shape of servicesMap from Util.getServiceMapper decides the branches:
 * its first list holds the spinner labels, and its size, 4 or 3, picks the index mapping.
 */
package com.zalmevex.apblib.customer.fragment;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.FragmentFingerprint;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FragmentCustomerSOAMain extends Fragment implements View.OnClickListener{
	
	private View mView;
	private SpinnerView serviceSpinner;
	/**
	 * -1 means nothing is chosen. The spinner listener sets it and doProceedTask reads it.
	 */
	private int serviceIndex = -1;
	private TextInputLayout fromDateLayout, toDateLayout, emailLayout;
	/**
	 * Hold the last picked dates so each date dialog reopens on the previous choice. Both start at
	 * the current date.
	 */
	private Calendar fromCal, toCal;
	/**
	 * List 0 feeds the spinner. Lists 1 and 2 give the from and to values for the preset options.
	 * The first entry of list 3 is parsed as the earliest selectable from-date, in epoch
	 * milliseconds.
	 */
	private ArrayList<ArrayList<String>> servicesMap;
	/**
	 * Read from the "customerNumber" argument and passed on to the fingerprint screen.
	 */
	private String customerID;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.frag_customer_account_soa, null);
		init();
		return mView;
	}

	/**
	 * Validates the chosen option and, on success, calls openFingerprintScreen. Each failure sets
	 * an error on one field and returns without sending anything. Index 0 goes straight to SMS
	 * with no other checks.
	 */
	private void doProceedTask(){
		
		String fromTime = "";
        String toTime = "";
        String email = "";
		Bundle bundle;
		
		if(serviceIndex == -1){
			serviceSpinner.setError(getString(R.string.error_customer_soa_service));
			return;
		}else{
			if(serviceIndex == 0){
				doSendSOAViaSMSWork();
				return;
			}else{
				// With four options, index 1 is a custom date range and indexes 2 and 3 take
				// preset pairs from lists 1 and 2. With three options there is no custom range,
				// and indexes 1 and 2 map to the presets.
				if(servicesMap.get(0).size() == 4){
					if(serviceIndex == 1){
						if(!Util.isValidInputTextFieldValue(fromDateLayout, "choose from date")){
							return;
						}else{
							if(!Util.isValidInputTextFieldValue(toDateLayout, "choose to date")){
								return;
							}else{
								fromTime = fromDateLayout.getEditText().getText().toString();
								toTime = toDateLayout.getEditText().getText().toString();
								// Both strings are yyyy-MM-dd with zero-padded fields, so
								// comparing them as text orders them by date. A to-date earlier
								// than the from-date compares below zero and is rejected. Equal
								// dates pass.
								if(toTime.compareTo(fromTime) < 0){
									Util.setInputLayoutError(toDateLayout, "to date must not be before from date");
									return;
								}
							}
						}
					}else{
						ArrayList<String> valuesList = servicesMap.get(1);
						ArrayList<String> codeList = servicesMap.get(2);
						
						if(servicesMap.get(0).size() == 4){
							if(serviceIndex == 2){
								// Index 2 takes the first entry of each preset list and index 3
								// the second.
								fromTime = valuesList.get(0);
								toTime = codeList.get(0);
							}else if(serviceIndex == 3){
								fromTime = valuesList.get(1);
								toTime = codeList.get(1);
							}
						}else if(servicesMap.get(0).size() == 3){
							if(serviceIndex == 1){
								fromTime = valuesList.get(0);
								toTime = codeList.get(0);
							}else if(serviceIndex == 2){
								fromTime = valuesList.get(1);
								toTime = codeList.get(1);
							}
						}
					}
				}else if(servicesMap.get(0).size() == 3){
					ArrayList<String> valuesList = servicesMap.get(1);
					ArrayList<String> codeList = servicesMap.get(2);
                    if(serviceIndex == 1){
                        fromTime = valuesList.get(0);
                        toTime = codeList.get(0);
                    }else if(serviceIndex == 2){
                        fromTime = valuesList.get(1);
                        toTime = codeList.get(1);
                    }
				}
			}
		}
		
		// Every non-SMS option reaches this check. The spinner listener makes the email field
		// visible for all of them.
		if(!Util.isValidInputTextFieldValue(emailLayout, "enter email id")){
			return;
		}else{
			email = emailLayout.getEditText().getText().toString();
			if(Util.isValidEmail(email)){
				bundle = new Bundle();
				bundle.putString("emailCustomer", email);
				bundle.putString("fromTimeCustomer", fromTime);
				bundle.putString("toTimeCustomer", toTime);
				// false marks email delivery. doSendSOAViaSMSWork sets true and sends no dates or
				// email.
				bundle.putBoolean("tosendSMSCustomer", false);
				openFingerprintScreen(bundle);
			}else{
				Util.setInputLayoutError(emailLayout, "enter valid email id");
				return;
			}
		}
	}
	
	/**
	 * The SMS option carries only the flag. openFingerprintScreen adds the customer number.
	 */
	private void doSendSOAViaSMSWork(){
		Bundle bundle = new Bundle();
		bundle.putBoolean("tosendSMSCustomer", true);
		openFingerprintScreen(bundle);
	}
	
	private void init(){
        // getArguments() must not be null here, so the caller has to pass a "customerNumber"
        // argument.
        customerID = getArguments().getString("customerNumber");
		((TextView)mView.findViewById(R.id.tv_frag_customer_soa_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
		((TextView)mView.findViewById(R.id.tv_frag_customer_soa_title)).setText("Customer SOA");
		Typeface mfontLight = Util.getTondoRegularTypeFace(getContext());
		fromDateLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_customer_soa_from_date);
        toDateLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_customer_soa_to_date);
        emailLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_customer_soa_email);
        Util.setInputLayouts(fromDateLayout, mfontLight);
        Util.setInputLayouts(toDateLayout, mfontLight);
        Util.setInputLayouts(emailLayout, mfontLight);
        ((Button)mView.findViewById(R.id.btn_customer_soa_proceed)).setTypeface(mfontLight);
        mView.findViewById(R.id.btn_customer_soa_proceed).setOnClickListener(this);
        serviceSpinner = (SpinnerView) mView.findViewById(R.id.spinner_customer_soa_action);
        // Must be loaded before the adapter is built and before any date dialog or proceed click,
        // since all of them index into it.
        servicesMap = Util.getServiceMapper();
        fromCal = Calendar.getInstance();
		toCal = Calendar.getInstance();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, servicesMap.get(0)); 
        serviceSpinner.setAdapter(adapter);
        // All three inputs stay hidden until the spinner picks an option that needs them.
        fromDateLayout.setVisibility(View.GONE);
		toDateLayout.setVisibility(View.GONE);
		emailLayout.setVisibility(View.GONE);
        // Not focusable, so a tap opens the date picker instead of the keyboard. The text is
        // filled only through updateLabel.
        fromDateLayout.getEditText().setFocusable(false);
        fromDateLayout.getEditText().setOnClickListener(new View.OnClickListener() {
        	@Override
            public void onClick(View v) {
				Util.hideSoftKeyPad(getActivity());
				DatePickerDialog fromDP = new DatePickerDialog(getActivity(), fromDateListener, fromCal.get(Calendar.YEAR), fromCal.get(Calendar.MONTH), fromCal.get(Calendar.DAY_OF_MONTH));
				// The from-date is bounded below by servicesMap list 3 and above by now. The
				// to-date picker has only the upper bound, and the order of the two dates is
				// checked later in doProceedTask.
				fromDP.getDatePicker().setMaxDate(System.currentTimeMillis());
				fromDP.getDatePicker().setMinDate(Long.parseLong(servicesMap.get(3).get(0)));
				fromDP.show();
			}
		});
        
        toDateLayout.getEditText().setFocusable(false);
        toDateLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				Util.hideSoftKeyPad(getActivity());
				DatePickerDialog toDP = new DatePickerDialog(getActivity(), toDateListener, toCal.get(Calendar.YEAR), toCal.get(Calendar.MONTH), toCal.get(Calendar.DAY_OF_MONTH));
				toDP.getDatePicker().setMaxDate(System.currentTimeMillis());
				toDP.show();
			}
		});
        
		serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int index, long arg3) {
				// Stored so that doProceedTask acts on the same choice that drove these visibility
				// changes.
				serviceIndex = index;
				if(servicesMap.get(0).size() == 4){
					if(serviceIndex == 0){
						fromDateLayout.setVisibility(View.GONE);
						toDateLayout.setVisibility(View.GONE);
						emailLayout.setVisibility(View.GONE);
					}else if(serviceIndex == 1){
						fromDateLayout.setVisibility(View.VISIBLE);
						toDateLayout.setVisibility(View.VISIBLE);
						emailLayout.setVisibility(View.VISIBLE);
					}else if(serviceIndex == 2 || serviceIndex == 3){
						fromDateLayout.setVisibility(View.GONE);
						toDateLayout.setVisibility(View.GONE);
						emailLayout.setVisibility(View.VISIBLE);
					}
				}else if(servicesMap.get(0).size() == 3){
					if(serviceIndex == 0){
						fromDateLayout.setVisibility(View.GONE);
						toDateLayout.setVisibility(View.GONE);
						emailLayout.setVisibility(View.GONE);
					}else if(serviceIndex == 1 || serviceIndex == 2){
						fromDateLayout.setVisibility(View.GONE);
						toDateLayout.setVisibility(View.GONE);
						emailLayout.setVisibility(View.VISIBLE);
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// Resetting to -1 makes doProceedTask show the spinner error.
				serviceIndex = -1;
				fromDateLayout.setVisibility(View.GONE);
				toDateLayout.setVisibility(View.GONE);
				emailLayout.setVisibility(View.GONE);
			}
		});
		
	}
	
    private void openFingerprintScreen(Bundle bundle){

		Fragment fragFingerprint = new FragmentFingerprint();
		// Sent to FragmentFingerprint along with the customer number. FragmentCustomerSOATab
		// passes the same value to CustomerActivity.
		bundle.putInt("whichFragmentToLoad", 3003);
		bundle.putString("customerNumber", customerID);

        fragFingerprint.setArguments(bundle);
        // Pops every back stack entry, so after the transaction only the fingerprint entry remains
        // and Back does not return to this form.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("fingerprint").replace(R.id.frag_container, fragFingerprint).commit();
	}
    
    private DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// The picker gives monthOfYear zero-based, matching Calendar.MONTH, so it is stored
			// unchanged.
			fromCal.set(Calendar.YEAR, year);
			fromCal.set(Calendar.MONTH, monthOfYear);
			fromCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateLabel(fromDateLayout, fromCal);
		}
	};
    
    private DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			toCal.set(Calendar.YEAR, year);
			toCal.set(Calendar.MONTH, monthOfYear);
			toCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateLabel(toDateLayout, toCal);
		}
	};
	
    private void updateLabel(TextInputLayout dateLayout, Calendar calendar) {

        // This format keeps the field text comparable as a plain string in doProceedTask.
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        dateLayout.getEditText().setText(sdf.format(calendar.getTime()));
    }

	@Override
	public void onClick(View v) {
		// Only the proceed button is registered with this listener in init.
		if(v.getId() == R.id.btn_customer_soa_proceed){
			doProceedTask();
		}
	}

}
