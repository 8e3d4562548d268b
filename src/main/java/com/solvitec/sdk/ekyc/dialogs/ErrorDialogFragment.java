/*
 * Shows a full-screen, untitled dialog that the user cannot cancel, showing a message passed at
 * creation, and reports a press of its single button to the hosting activity. newInstance stores
 * the message in the fragment arguments, and onCreateDialog reads it back into the text view.
 * onAttach binds the host as the listener that onClick calls, and onDetach clears it.
 */
package com.solvitec.sdk.ekyc.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solvitec.sdk.R;

public class ErrorDialogFragment extends DialogFragment implements View.OnClickListener {


    private TextView txtErrorMsg;
    private Button btnErrorOk;

    private OnErrorDialogActionListener errorDialogActionListener;
    private static final String ARG_ERR_MSG = "ARG_ERR_MSG";

    private String errorMsg;

    /**
     * The host activity implements this; from this dialog the flag is always false.
     */
    public interface OnErrorDialogActionListener {
        void onErrorDialogAction(boolean userActionOk);
    }

    /**
     * The message goes into arguments because they are kept when the fragment is recreated, so the
     * rebuilt dialog still has it.
     */
    public static ErrorDialogFragment newInstance(String errorMsg) {
        ErrorDialogFragment pickerErrorFragment = new ErrorDialogFragment();
        Bundle argsBudle = new Bundle();
        argsBudle.putString(ARG_ERR_MSG, errorMsg);
        pickerErrorFragment.setArguments(argsBudle);
        return pickerErrorFragment;
    }

    /**
     * Verify and attach callback listener
     *
     * @param context Context must not be null
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener throws here, so a missing callback fails at
        // attach time, not on click.
        if (context instanceof OnErrorDialogActionListener) {
            errorDialogActionListener = (OnErrorDialogActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.solvitec_sdk_btn_ok_dialog_error) {
            // Only the OK button is wired, and it reports false.
            errorDialogActionListener.onErrorDialogAction(false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setContentView(R.layout.solvitec_sdk_fragment_error_dialog);
        // Back and outside touches do not dismiss the dialog; the host acts after the callback.
        dialog.setCancelable(false);

        dialog.findViewById(R.id.solvitec_sdk_btn_ok_dialog_error).setOnClickListener(this);

        txtErrorMsg = (TextView) dialog.findViewById(R.id.solvitec_sdk_tv_msg_dialog_error);
        txtErrorMsg.setText(getErrorMsg());

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        errorDialogActionListener = null;
    }

    private String getErrorMsg(){
        return this.getArguments().getString(ARG_ERR_MSG);
    }
}
