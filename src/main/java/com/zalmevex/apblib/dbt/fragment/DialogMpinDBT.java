/*
 * Shows a non-cancelable dialog where the user enters an mPIN for a DBT action, and passes the
 * result to a host listener. onCreateView inflates the layout and runs init, which styles the
 * views, wires both buttons to onClick and shows any error passed in the arguments under
 * utilityMpinError. On submit, the code validates the field, then checks location permission, the
 * location service and the LocationUtil coordinate tests before calling onMPINSubmitted. Cancel
 * calls onMPINCancelled. setListener must be called before the buttons are used, and showError
 * lets the host report a failed attempt.
 */
package com.zalmevex.apblib.dbt.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

public class DialogMpinDBT extends DialogFragment implements View.OnClickListener {

    private OnMpinSubmittedListener mMPinListener;
    private View mView;
    private TextInputLayout mpinLayout;

    private void init() {
        Typeface type = Util.getTondoRegularTypeFace(getContext());
        mpinLayout = mView.findViewById(R.id.input_layout_dialog_dbt);
        Util.setInputLayouts(mpinLayout, type);
        ((TextView)mView.findViewById(R.id.tvPromptMessage)).setTypeface(type);
        Button button = mView.findViewById(R.id.btn_dialog_dbt_mpin_submit);
        button.setTypeface(type);
        button.setOnClickListener(this);
        Button cancelButton = mView.findViewById(R.id.btn_dialog_dbt_mpin_cancel);
        cancelButton.setTypeface(type);
        cancelButton.setOnClickListener(this);

        // A missing or empty error argument defaults to "" and leaves the layout without an error
        // message.
        Bundle args = getArguments();
        if (args != null) {
            String error = args.getString("utilityMpinError", "");
            if (error.length() > 0) {
                mpinLayout.setErrorEnabled(true);
                mpinLayout.setError(error);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_dialog_dbt_mpin_submit) {
            // Util checks the field against the two messages and a length of 4. When that check
            // returns false, the submit stops here and the listener is not called.
            if (!Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter correct length mPIN", 4)) {
                return;
            }
            // Without location permission or an enabled location service, the target fragment handles it
            if (!PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") || !Util.isLocationEnabled(getActivity())) {
                // Result code 101 goes to the target fragment's onActivityResult together with the
                // activity's intent. setTargetFragment must have been called on this dialog first,
                // or getTargetFragment returns null here.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 101, getActivity().getIntent());
            } else if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                mMPinListener.onMPINSubmitted(mpinLayout.getEditText().getText().toString());
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else if (view.getId() == R.id.btn_dialog_dbt_mpin_cancel) {
            // Cancel only notifies the listener, which has to dismiss the dialog itself, because
            // setCancelable(false) blocks dismissal by Back or by touching outside.
            mMPinListener.onMPINCancelled();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so the inflater does not apply the root layout params from the
        // XML.
        mView = layoutInflater.inflate(R.layout.apb_dialog_dbt_mpin, (ViewGroup) null);
        setCancelable(false);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setListener(OnMpinSubmittedListener listener) {
        mMPinListener = listener;
    }

    public interface OnMpinSubmittedListener {
        void onMPINCancelled();

        void onMPINSubmitted(String str);
    }

    /**
     * Works only after onCreateView has run, because mpinLayout is assigned in init. An empty
     * message does nothing; any other message clears the entered mPIN so the user has to type it
     * again.
     */
    public void showError(String error) {
        if (error.length() > 0) {
            mpinLayout.getEditText().setText("");
            mpinLayout.setErrorEnabled(true);
            mpinLayout.setError(error);
        }
    }
}
