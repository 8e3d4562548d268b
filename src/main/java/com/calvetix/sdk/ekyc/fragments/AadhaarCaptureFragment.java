/*
 * Shows a screen where the user types either an Aadhaar number or a virtual number and, once the
 * typed value passes validation, passes it to the host activity through OnAadhaarInputListener.
 * The host is bound in onAttach and released in onDetach. Views are found and blanked in
 * onCreateView, then filled and wired in onStart. A disclaimer passed to newInstance replaces the
 * default disclaimer text when it is not blank.
 */
package com.calvetix.sdk.ekyc.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvetix.sdk.ekyc.R;
import com.calvetix.sdk.ekyc.utils.Utillities;

public class AadhaarCaptureFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_LENDER_DISCLAIMER = "ARG_LENDER_DISCLAIMER";
    private TextView tv_welcome;
    private TextView disclaimer;
    private Button btnProceed;
    private EditText txtAadhaarInput, txtAadhaarVirtualNumberInput;
    /**
     * Set to the host context in onAttach and cleared in onDetach.
     */
    private AadhaarCaptureFragment.OnAadhaarInputListener aadhaarInputListener;

    public interface OnAadhaarInputListener {
        void onValidAadhaarInput(String aadhaarNumber);
    }

    public AadhaarCaptureFragment() {
        // Required empty public constructor
    }


    public static AadhaarCaptureFragment newInstance(String lenderDisclaimer) {
        AadhaarCaptureFragment fragment = new AadhaarCaptureFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LENDER_DISCLAIMER, lenderDisclaimer);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with
        // ClassCastException.
        if (context instanceof AadhaarCaptureFragment.OnAadhaarInputListener) {
            aadhaarInputListener = (AadhaarCaptureFragment.OnAadhaarInputListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement MyListFragment.OnItemSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_aadhaar_proceed) {
                String aadhaarText,virtualNo;
                aadhaarText = txtAadhaarInput.getText().toString();
                virtualNo = txtAadhaarVirtualNumberInput.getText().toString();

                // The virtual number is used only when the Aadhaar field is empty and the virtual
                // field is not. If both are filled the Aadhaar text wins, and if both are empty
                // the empty Aadhaar text goes to validateAadhaar. The listener is called only when
                // validation returns true.
                if(aadhaarText.length() == 0 && virtualNo.length() > 0){
                    if (Utillities.validateAadhaarVirtualNumber(virtualNo,getContext())) {
                        aadhaarInputListener.onValidAadhaarInput(virtualNo);
                    }
                }else{
                    if(Utillities.validateAadhaar(aadhaarText,getContext())){
                        aadhaarInputListener.onValidAadhaarInput(aadhaarText);
                    }
                }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.federal_sdk_fragment_aadhaar_capture, container, false);
        btnProceed = (Button) view.findViewById(R.id.btn_aadhaar_proceed);
        txtAadhaarInput = (EditText) view.findViewById(R.id.txt_aadhaar_number);
        txtAadhaarVirtualNumberInput = (EditText) view.findViewById(R.id.txt_aadhaar_virtual_number);
        tv_welcome = (TextView) view.findViewById(R.id.tv_welcome);
        disclaimer = (TextView) view.findViewById(R.id.tv_disclaimer);
        // Cleared here and filled in onStart, once string resources and arguments are read.
        tv_welcome.setText("");
        disclaimer.setText("");
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        aadhaarInputListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        btnProceed.setOnClickListener(this);
        tv_welcome.setText(getString(R.string.federal_sdk_welcome_to));
        // The lender disclaimer is shown only if it is non-null and not blank after trimming; for
        // example "   " falls back to the default disclaimer resource.
        disclaimer.setText(String.valueOf((getDisclaimer() != null) && !(getDisclaimer().trim().isEmpty()) ? getDisclaimer() : getActivity().getString(R.string.federal_sdk_disclaimer)));

    }

    private String getDisclaimer() {
        // Reads the value stored by newInstance, so the fragment expects to have been created
        // there with arguments set.
        return getArguments().getString(ARG_LENDER_DISCLAIMER);
    }

}
