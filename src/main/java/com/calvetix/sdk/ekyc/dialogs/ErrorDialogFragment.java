/*
 * Shows a full-screen, non-cancelable dialog whose message comes from the fragment arguments. It
 * reports to the host activity which of its two buttons was pressed. The host must implement
 * OnErrorDialogActionListener, which is checked when the fragment attaches, and the reference is
 * dropped again on detach.
 */
package com.calvetix.sdk.ekyc.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calvetix.sdk.ekyc.R;

public class ErrorDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String ARG_ERR_MSG = "ARG_ERR_MSG";

    private String errorMsg;
    private TextView txtErrorMsg;
    private Button btnErrorOk;
    private OnErrorDialogActionListener errorDialogActionListener;


    /**
     * Create instances through this factory so the message lives in the arguments bundle and is
     * still there when the fragment is recreated.
     */
    public static ErrorDialogFragment newInstance(String errMsg) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ERR_MSG, errMsg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the host context can serve as the listener, so attaching to any other context fails
        // at once instead of later on a button press.
        if (context instanceof OnErrorDialogActionListener) {
            errorDialogActionListener = (OnErrorDialogActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onClick(View view) {
        // The OK button maps to isRetry true and the cancel button to false. Clicks from any other
        // view are ignored.
        if (view.getId() == R.id.federal_sdk_btn_ok_dialog_error) {
            errorDialogActionListener.onErrorDialogAction(true);
        } else if (view.getId() == R.id.federal_sdk_btn_cancel_dialog_error) {
            errorDialogActionListener.onErrorDialogAction(false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        // The no-title feature has to be requested before setContentView below, because the window
        // rejects feature requests once content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.federal_sdk_fragment_error_dialog);
        // Neither the back button nor a touch outside the dialog dismisses it.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.federal_sdk_btn_ok_dialog_error).setOnClickListener(this);
        dialog.findViewById(R.id.federal_sdk_btn_cancel_dialog_error).setOnClickListener(this);
        txtErrorMsg = (TextView) dialog.findViewById(R.id.federal_sdk_tv_msg_dialog_error);
        txtErrorMsg.setText(getErrorMsg());
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        errorDialogActionListener = null;
    }

    private String getErrorMsg() {
        return (getArguments().getString(ARG_ERR_MSG));
    }

    public interface OnErrorDialogActionListener {
        void onErrorDialogAction(boolean isRetry);
    }
}
