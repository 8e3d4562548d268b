/*
 * Screen for raising a service request. onCreateView sets the header from the arguments and hides
 * the upload controls. submit validates both inputs through check, builds a RaiseSRRequestDTO and
 * runs RaiseSRTask on a single-thread executor. onCaseCreated then gets the RaiseSREvent from the
 * bus, shows the outcome and pops back on success.
 */
package com.garnerex.retailer.feature.helpsupport.sr.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.FragCreateCaseBinding;
import com.zalmevex.apblib.merchant.dto.RaiseSRRequestDTO;
import com.zalmevex.apblib.merchant.event.RaiseSREvent;
import com.zalmevex.apblib.merchant.task.RaiseSRTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The form of a new service request for the scenario chosen in help and support ("srtitle"):
 * the customer's mobile number and the query, sent as a service request (RaiseSRTask).
 */
public class FragmentCreateCase extends Fragment {

    private FragCreateCaseBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragCreateCaseBinding.inflate(inflater, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        binding.tvCaseCreateHeader.setText(args.getString("srtitle", ""));
        binding.btnFragCaseCreateUpload.setVisibility(View.GONE);
        binding.tvCaseCreateUploadTxt.setVisibility(View.GONE);
        binding.btnFragCaseCreateSubmit.setOnClickListener(v -> submit());
        // Paired with the unregister in onDestroyView, so onCaseCreated receives events only while
        // binding is set.
        BusProvider.getInstance().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        binding = null;
    }

    /** The error of a request's fields, or null: a 10 digit mobile number and a query. */
    static String check(String mobile, String query) {
        // Ten digits with the first one from 6 to 9: "9876543210" passes, while "5876543210" and
        // the nine-digit "987654321" fail. matches needs the whole string to fit, so spaces or a
        // +91 prefix also fail.
        if (mobile == null || !mobile.matches("[6-9]\\d{9}")) {
            return "Enter a valid 10 digit mobile number";
        }
        // Trimmed first, so a query of only spaces counts as empty and is rejected.
        if (TextUtils.isEmpty(query == null ? null : query.trim())) {
            return "Describe your query";
        }
        return null;
    }

    private void submit() {
        // validate has already put the error on the matching input, so returning here leaves that
        // message on screen.
        if (!validate()) {
            return;
        }
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        RaiseSRRequestDTO request = new RaiseSRRequestDTO();
        request.setCustomerId(Util.getInputLayoutText(binding.inputLayoutFragCreateMobile));
        // The remarks are trimmed, in line with the trimmed test in check. The mobile number is
        // sent as typed, since the regex has already rejected any spaces.
        request.setUserRemarks(Util.getInputLayoutText(binding.inputLayoutFragCreateQuery).trim());
        request.setReference8(args.getString("srtitle", ""));
        request.setRequestType("SR");
        request.setCaseChannel("RETAPP");
        request.setVer(Constants.DEFAULT_VERSION);
        request.setFeSessionId(Util.sessionId());
        // Day, English month abbreviation and four-digit year; Locale.ENGLISH keeps the month text
        // the same whatever the device language.
        request.setEntryDateTime(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date()));
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new RaiseSRTask(request));
    }

    @Subscribe
    public void onCaseCreated(RaiseSREvent event) {
        // Dismissed before the activity check, so the dialog closes even if the screen has gone.
        DialogUtil.dismissLoadingDialog();
        if (getActivity() == null) {
            return;
        }
        // A response code of 0 counts as created. Any other code shows the server's message, or a
        // generic one when that message is null.
        boolean created = event.getResponse().getCode() == 0;
        String text = event.getResponse().getMessageText();
        Toast.makeText(getActivity(), created ? "Your request has been raised."
                : text != null ? text : "Something Went Wrong.", Toast.LENGTH_LONG).show();
        if (created) {
            getParentFragmentManager().popBackStack();
        }
    }

    private boolean validate() {
        // Both errors are cleared first, so after a retry only the current failure stays marked.
        binding.inputLayoutFragCreateMobile.setError(null);
        binding.inputLayoutFragCreateQuery.setError(null);
        String mobile = Util.getInputLayoutText(binding.inputLayoutFragCreateMobile);
        String query = Util.getInputLayoutText(binding.inputLayoutFragCreateQuery);
        String error = check(mobile, query);
        if (error != null) {
            // check returns the mobile message first, and only that message contains "mobile". The
            // substring therefore puts it on the mobile input and any other error on the query
            // input.
            Util.setInputLayoutError(error.contains("mobile") ? binding.inputLayoutFragCreateMobile
                    : binding.inputLayoutFragCreateQuery, error);
            return false;
        }
        return true;
    }
}
