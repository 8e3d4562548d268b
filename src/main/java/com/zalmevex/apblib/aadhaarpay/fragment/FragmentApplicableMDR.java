/*
 * Shows the merchant discount rate: a threshold amount, and the percentage charged above it.
 * onCreate gets the view model and observes it. onCreateView inflates the layout, binds both text
 * views, shows a loading dialog and requests the data. The observers fill the text or show an
 * error toast, and the Done button pops this screen off the back stack.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.dto.ApplicableMDRResponseDTO;
import com.zalmevex.apblib.aadhaarpay.viewmodels.ApplicableMDRViewModel;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;

import androidx.lifecycle.Observer;
/**
 * The type Fragment applicable mdr.
 */
public class FragmentApplicableMDR extends FragmentBaseAadhaar implements View.OnClickListener {

    /**
     * Holds the inflated root so init can find the child views without receiving it as a
     * parameter.
     */
    private View mView;
    private ApplicableMDRViewModel mApplicableMDRViewModel;
    private TextView mTvThreshHoldAmt, mTvAboveThresholdAmt;

    /**
     * Instantiates a new Fragment applicable mdr.
     */
    public FragmentApplicableMDR() {
    }

    @SuppressWarnings({"deprecation", "KotlinInternalInJava"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Observation starts here in onCreate, before init makes the request in onCreateView.
        mApplicableMDRViewModel = ViewModelProviders.of(this).get(ApplicableMDRViewModel.class);
        observeViewModel();
    }

    @SuppressLint("CheckResult")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_applicable_mdr, null);
        init();
        return mView;
    }

    private void init() {
        mTvThreshHoldAmt = (TextView) mView.findViewById(R.id.tv_threshold_amt);
        mTvAboveThresholdAmt = (TextView) mView.findViewById(R.id.tv_above_threshold_value);
        mView.findViewById(R.id.btn_done).setOnClickListener(this);
        // The dialog is dismissed by either observer, on data or on error.
        DialogUtil.showLoadingDialog(getActivity());
        mApplicableMDRViewModel.getApplicableMDRData();
    }

    /**
     * view model observer
     * observe applicable updates
     */
    private void observeViewModel() {
        mApplicableMDRViewModel.getApplicableMDRLiveData().observe(this, new Observer<ApplicableMDRResponseDTO.DataDTO>() {
            @Override
            public void onChanged(ApplicableMDRResponseDTO.DataDTO applicableMDRResponseDTO) {
                DialogUtil.dismissLoadingDialog();
                // A null result only closes the dialog and leaves the layout's default text in
                // both fields.
                if (applicableMDRResponseDTO != null) {
                    mTvThreshHoldAmt.setText(applicableMDRResponseDTO.getThresholdAmt());
                    // The above-threshold value is put into the percent_transaction_amt format
                    // string rather than shown as raw text.
                    mTvAboveThresholdAmt.setText(String.format(getString(R.string.percent_transaction_amt), applicableMDRResponseDTO.getAboveThresholdAmt()));
                }
            }
        });

        mApplicableMDRViewModel.getApplicableMDRErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                DialogUtil.dismissLoadingDialog();
                // Errors are shown only as a toast; the screen stays open with its default text.
                Util.showToastS(s);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_done) {
            // Popping returns to the previous back-stack entry, which is the menu when this screen
            // was opened from it.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        // No screen or journey name is reported for analytics.
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }
}
