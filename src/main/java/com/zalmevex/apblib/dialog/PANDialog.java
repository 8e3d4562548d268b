/*
 * Collects a PAN, checks its format locally, then checks it with the server through an event-bus
 * round trip. onCreateView inflates the layout, registers with the bus, removes the title, runs
 * init, focuses the input and forces the keyboard open. Proceed builds a JSON request from the
 * typed PAN, the non-empty summary entries in the arguments and an optional payment reference,
 * shows a loader and fires ValidatePanNumberTask. The result arrives in onPANValidated, which
 * either notifies the listener and closes, or shows the server error on the field. Bus
 * registration lasts from onCreateView to onDestroyView.
 */
package com.zalmevex.apblib.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.task.ValidatePanNumberTask;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import com.squareup.otto.Subscribe;

/**
 * CLass to Collect PAN Number
 */
public class PANDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Replaces the layout's hint in init only when non-empty.
     */
    private String hint = "";
    private OnPanNumberSelected listener;
    private View mView;
    private TextInputLayout panLayout;
    private Button btnProceed;

    /**
     * Needs mView, so it is called from onCreateView after inflation and before the view is
     * returned.
     */
    private void init() {
        this.mView.findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        this.mView.findViewById(R.id.btn_dialog_proceed).setOnClickListener(this);
        panLayout = this.mView.findViewById(R.id.input_layout_dialog_pan);
        if (!TextUtils.isEmpty(hint)) {
            panLayout.setHint(hint);
        }
        btnProceed = this.mView.findViewById(R.id.btn_dialog_proceed);
        btnProceed.setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((Button) this.mView.findViewById(R.id.btn_dialog_cancel)).setTypeface(Util.getTondoRegularTypeFace(getContext()));

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_dialog_cancel) {
            dismiss();
        } else if (id == R.id.btn_dialog_proceed) {
            doProceedTask();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mView = inflater.inflate(R.layout.dialog_pan, null);
        // Otto matches on the erased type BusEvent, so every BusEvent posted while this is
        // registered reaches onPANValidated.
        BusProvider.getInstance().register(this);
        // Runs before the view is returned, while the dialog's content is not yet set, as
        // requestFeature requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        init();
        panLayout.getEditText().requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * If the arguments or the summary map are missing, nothing is sent and Proceed does nothing
     * after the local check passes.
     */
    private void doProceedTask() {
        if (!Util.isValidPANNumber(panLayout, getString(R.string.err_invalid_pan), getString(R.string.err_empty_pan))) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // An unchecked cast; a Serializable that is not a HashMap throws ClassCastException
            // here.
            HashMap<String, String> summaryData = (HashMap<String, String>) bundle.getSerializable("EXTRA_SUMMARY_DATA");
            if (summaryData != null) {
                JsonObject reqObject = new JsonObject();
                reqObject.addProperty("panNumber", panLayout.getEditText().getText().toString().trim());
                // Empty values are skipped; a summary key named "panNumber" would overwrite the
                // typed PAN, since addProperty replaces an existing key.
                for (Map.Entry<String, String> hashMapEntry : summaryData.entrySet()) {
                    if (!hashMapEntry.getValue().isEmpty()) {
                        reqObject.addProperty(hashMapEntry.getKey(), hashMapEntry.getValue());
                    }
                }
                if (bundle.getString("EXTRA_UNIQUE_REFERENCE") != null) {
                    reqObject.addProperty("paymentRefNo", bundle.getString("EXTRA_UNIQUE_REFERENCE"));
                }
                // The loader stays up until onPANValidated dismisses it.
                DialogUtil.showLoadingDialog(getActivity());
                new ValidatePanNumberTask(reqObject).request();
            }
        }
    }


    // Called through the event bus with the PAN validation result
    @Subscribe
    public void onPANValidated(BusEvent<APBCommonResponse> event) {
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse response = event.getResponse();
        // On success the PAN is read again from the field, not from the request, and the listener
        // must have been set.
        if (event.getResponse().isSuccessful()) {
            listener.onProceedClick(panLayout.getEditText().getText().toString().trim());
            dismiss();
        } else {
            // On failure the dialog stays open with the server message on the field, so the user
            // can correct it and retry.
            Util.setInputLayoutError(panLayout, response.getErrorMessage());
        }
    }


    public void setListener(OnPanNumberSelected listener) {
        this.listener = listener;
    }


    public interface OnPanNumberSelected {
        void onProceedClick(String panNumber);
    }
}
