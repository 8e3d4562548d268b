/*
 * Shows a full-screen, untitled dialog that the user cannot cancel, with a message and two
 * buttons, and reports which button was pressed to the hosting activity. newInstance puts the
 * message in the fragment arguments, and onCreateDialog reads it into the text view and wires both
 * buttons to onClick. onAttach binds the host as the listener until onDetach clears it. The host
 * must implement this class's own nested OnErrorDialogActionListener, a separate type from the one
 * in ErrorDialogFragment.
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

public class WarningDialogFragment extends DialogFragment implements View.OnClickListener {


    private TextView txtErrorMsg;
    private Button btnErrorOk;

    private OnErrorDialogActionListener errorDialogActionListener;
    private static final String ARG_ERR_MSG = "ARG_ERR_MSG";

    private String errorMsg;

    /**
     * True means the OK button was pressed, false the cancel button.
     */
    public interface OnErrorDialogActionListener {
        void onErrorDialogAction(boolean userActionOk);
    }

    /**
     * Arguments are kept when the fragment is recreated, so the message is still there when the
     * dialog is rebuilt.
     */
    public static WarningDialogFragment newInstance(String errorMsg) {
        WarningDialogFragment pickerErrorFragment = new WarningDialogFragment();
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
        // A host without the listener throws at attach time instead of failing later in onClick.
        if (context instanceof OnErrorDialogActionListener) {
            errorDialogActionListener = (OnErrorDialogActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {

        // Ids are compared with the two buttons wired in onCreateDialog; a click from any other
        // view is ignored.
        if(view.getId() == R.id.solvitec_sdk_btn_ok_warning_error) {
            errorDialogActionListener.onErrorDialogAction(true);
        } else if(view.getId() == R.id.solvitec_sdk_btn_cancel_warning_error) {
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

        dialog.setContentView(R.layout.solvitec_sdk_fragment_warning_dialog);
        // Back and outside touches do not dismiss it; the host decides what happens after the
        // callback.
        dialog.setCancelable(false);

        dialog.findViewById(R.id.solvitec_sdk_btn_ok_warning_error).setOnClickListener(this);
        dialog.findViewById(R.id.solvitec_sdk_btn_cancel_warning_error).setOnClickListener(this);

        txtErrorMsg = (TextView) dialog.findViewById(R.id.solvitec_sdk_tv_msg_warning_error);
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
