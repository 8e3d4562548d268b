/*
 * Modal dialog that captures a retailer's PAN and GST number and sends them to the server. init
 * picks one of two modes from the stored PAN. When a 10-character PAN is saved, only a GST number
 * is asked for and the PAN is shown read-only; otherwise the name, the PAN and an optional GST are
 * entered. Each submit path checks the fields in order, fills a GstUpdateRequestDTO and runs
 * GstUpdateTask on a single-threaded executor while a loading dialog shows. The result comes back
 * as a GstUpdateEvent on the bus, which this fragment receives only between onCreateView and
 * onDestroyView, and isGstTaken decides which listener callback it triggers.
 */
package com.zalmevex.apblib.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GstUpdateRequestDTO;
import com.zalmevex.apblib.event.GstUpdateEvent;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.task.GstUpdateTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import com.squareup.otto.Subscribe;

public class DialogGSTCapture extends DialogFragment implements View.OnClickListener {

    private View mView;
    private OnGSTCaptureListener listener;
    private TextInputLayout gstLayout, panLayout, panNameLayout;
    /**
     * isPanAvailable is fixed by init; isGstTaken is set before each request and read again when
     * the reply arrives.
     */
    private boolean isPanAvailable, isGstTaken;

    private void init() {
        final Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());
        final Typeface tondoBold = Util.getTondoBoldTypeFace(getContext());

        //get and share references for all the on-screen views
        mView.findViewById(R.id.btn_dialog_gst_capture_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_gst_capture_submit).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_gst_capture_witoutgst).setOnClickListener(this);

        panLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_gst_capture_pan);
        gstLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_gst_capture_gst);
        panNameLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_gst_capture_pan_name);
        Util.setInputLayouts(panLayout, tondoRegular);
        Util.setInputLayouts(gstLayout, tondoRegular);
        Util.setInputLayouts(panNameLayout, tondoRegular);
        ((Button) mView.findViewById(R.id.btn_dialog_gst_capture_submit)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_dialog_gst_capture_cancel)).setTypeface(tondoBold);
        ((Button) mView.findViewById(R.id.btn_dialog_gst_capture_witoutgst)).setTypeface(tondoBold);
        ((TextView) mView.findViewById(R.id.tv_dialog_gst_capture_title)).setTypeface(tondoBold);
        ((TextView) mView.findViewById(R.id.tv_dialog_gst_capture_error)).setTypeface(tondoBold);

        // This is the mode switch: a stored value whose trimmed length is 10 counts as a PAN,
        // while the default empty string has length 0 and selects full entry.
        if(APBSharedPrefrenceUtil.getString("retailerPAN", "").trim().length() == 10){
            isPanAvailable = true;
            ((TextView) mView.findViewById(R.id.tv_dialog_gst_capture_title)).setText(getString(R.string.dialog_gst_capture_gst_title));
            panNameLayout.setVisibility(View.GONE);
            // The stored value is shown untrimmed, and the null key listener stops keyboard edits
            // to it.
            panLayout.getEditText().setText(APBSharedPrefrenceUtil.getString("retailerPAN",""));
            panLayout.getEditText().setKeyListener(null);
            gstLayout.setHint(getString(R.string.hint_gst_com));
        } else {
            isPanAvailable = false;
        }
    }

    private void doUpdateTask(){

        // Full-entry checks run in this order: name, PAN length, then PAN format, stopping at the
        // first failure. The without-GST path skips only the GST checks.
        if(!Util.isValidNameInputTextField(panNameLayout, "Enter valid retailer's name.", "Enter retailer's name(as on PAN Card)."))
            return;

        if (!Util.isValidInputTextFieldValue(panLayout, "Enter PAN number.", "Enter 10 digit PAN number.", 10))
            return;

        String pan = panLayout.getEditText().getText().toString();
        if(!Util.isValidRetailerPAN(pan)) {
            Util.setInputLayoutError(panLayout, "Invalid PAN number.");
            return;
        }

        if(!isGstTaken){
            makeUpdateRequest(panNameLayout.getEditText().getText().toString().trim(), pan, "");
            return;
        }

        // A missing or bad GST in full-entry mode reveals the without-GST button, so the retailer
        // can send the name and PAN alone.
        if (!Util.isValidInputTextFieldValue(gstLayout, "Enter GST number.", "Enter 15 digit GST number.", 15)){
            if(!isPanAvailable)
                mView.findViewById(R.id.btn_dialog_gst_capture_witoutgst).setVisibility(View.VISIBLE);
            return;
        }

        String gst = gstLayout.getEditText().getText().toString().trim();
        if (!Util.isValidGSTNumber(pan, gst)) {
            Util.setInputLayoutError(gstLayout, "Invalid GST number.");
            if(!isPanAvailable)
                mView.findViewById(R.id.btn_dialog_gst_capture_witoutgst).setVisibility(View.VISIBLE);
            return;
        }

        makeUpdateRequest(panNameLayout.getEditText().getText().toString().trim(), pan, gst);
    }

    private void doGstSubmitTask(){

        // GST-only mode checks the GST against the stored PAN but sends an empty name and PAN,
        // leaving only the GST in the request.
        String pan = APBSharedPrefrenceUtil.getString("retailerPAN","");

        if (!Util.isValidInputTextFieldValue(gstLayout, "Enter GST number.", "Enter 15 digit GST number.", 15))
            return;

        String gst = gstLayout.getEditText().getText().toString().trim();
        if (!Util.isValidGSTNumber(pan, gst)) {
            Util.setInputLayoutError(gstLayout, "Invalid GST number.");
            return;
        }

        // Set here so that the reply is routed to onGSTCaptureSuccess.
        isGstTaken = true;
        makeUpdateRequest("", "",gst);
    }

    private void makeUpdateRequest(String name, String pan, String gst) {
        // Hides the error left by any earlier failed attempt before the new request goes out.
        mView.findViewById(R.id.tv_dialog_gst_capture_error).setVisibility(View.GONE);
        final GstUpdateRequestDTO gstUpdateRequestDTO = new GstUpdateRequestDTO();
        gstUpdateRequestDTO.setVer(Constants.DEFAULT_VERSION);
        gstUpdateRequestDTO.setFeSessionId(Util.sessionId());
        gstUpdateRequestDTO.setChannel("RAPP");
        gstUpdateRequestDTO.setLanguageId("001");
        // All three values are upper-cased, so "abc" is sent as "ABC"; empty strings stay empty.
        gstUpdateRequestDTO.setPanCardName(name.toUpperCase());
        gstUpdateRequestDTO.setPanNo(pan.toUpperCase());
        gstUpdateRequestDTO.setGstNumber(gst.toUpperCase());

        // The loading dialog is shown before the submit and dismissed in onGstUpdateComplete,
        // whatever the result code.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new GstUpdateTask(gstUpdateRequestDTO));
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////// Click Listener Callbacks starts here ////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        // Submit depends on the mode. GST-only mode checks just the GST; full entry marks the GST
        // as wanted and runs all checks. The without-GST button clears that flag so the GST field
        // is ignored.
        if (v.getId() == R.id.btn_dialog_gst_capture_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_dialog_gst_capture_submit) {
            if (isPanAvailable) {
                doGstSubmitTask();
            } else {
                isGstTaken = true;
                doUpdateTask();
            }
        } else if (v.getId() == R.id.btn_dialog_gst_capture_witoutgst) {
            isGstTaken = false;
            doUpdateTask();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_gst_capture, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Registered before init and unregistered in onDestroyView, so a reply that arrives after
        // onDestroyView is not delivered to this dialog.
        BusProvider.getInstance().register(this);
        setCancelable(false);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onGstUpdateComplete(GstUpdateEvent event) {
        // The loading dialog is removed first, on both success and failure.
        DialogUtil.dismissLoadingDialog();
        final APBResponse response = event.getResponse();
        // Code 0 is success. The listener gets values read back from the fields and upper-cased
        // like the request. In GST-only mode the PAN field holds the stored PAN. If setListener was
        // not called on this instance, a host implementing OnGSTCaptureListener is used instead.
        if (response.getCode() == 0) {
            if (listener == null)
                listener = findHostListener();
            if(listener != null && isGstTaken)
                listener.onGSTCaptureSuccess(gstLayout.getEditText().getText().toString().trim().toUpperCase(),
                        panLayout.getEditText().getText().toString().trim().toUpperCase());
            else if (listener != null)
                listener.onPANCaptureSuccess(panLayout.getEditText().getText().toString().trim().toUpperCase());
            // Closes only on success; on failure the dialog stays open for another attempt.
            dismiss();
        } else {
            // Shows the server's message text, or the fixed fallback when that text is null or
            // empty.
            mView.findViewById(R.id.tv_dialog_gst_capture_error).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tv_dialog_gst_capture_error))
                    .setText(response.getMessageText() != null && response.getMessageText().length() > 0 ?
                            response.getMessageText() : "Something went Wrong. Try Again!");
        }
    }

    /**
     * A listener set here takes precedence over any host listener, which is looked up only while
     * this field is null.
     */
    public void setListener(OnGSTCaptureListener listener) {
        this.listener = listener;
    }

    /**
     * Checks the parent fragment before the activity and returns null when neither implements the
     * interface; in that case a success only closes the dialog.
     */
    private OnGSTCaptureListener findHostListener() {
        if (getParentFragment() instanceof OnGSTCaptureListener)
            return (OnGSTCaptureListener) getParentFragment();
        if (getActivity() instanceof OnGSTCaptureListener)
            return (OnGSTCaptureListener) getActivity();
        return null;
    }

    /**
     * onPANCaptureSuccess follows a request sent without GST; onGSTCaptureSuccess follows one sent
     * with GST and receives the GST first and the PAN second.
     */
    public interface OnGSTCaptureListener {
        void onPANCaptureSuccess(String pan);
        void onGSTCaptureSuccess(String gst, String pan);
    }
}
