/*
 * Shows a confirmation dialog with three text lines and OK/Cancel buttons that cannot be closed by
 * back press or outside touch. OK opens DialogOtpVerification with this dialog's own argument
 * bundle and then dismisses itself; Cancel only dismisses. The instance is registered on the bus
 * from onCreateView until onDestroyView.
 */
package com.zalmevex.apblib.sendmoney.dialog;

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
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;

public class DialogKYCOption extends DialogFragment implements View.OnClickListener {

    private View mView;

    /**
     * Set only inside onClick, from the arguments bundle.
     */
    private String customerID;


    private void init() {
        Typeface regular = Util.getTondoRegularTypeFace(getContext());

        ((TextView) mView.findViewById(R.id.tv_kyc)).setTypeface(regular);
        ((TextView) mView.findViewById(R.id.tv_monthly)).setTypeface(regular);
        ((TextView) mView.findViewById(R.id.tv_daily)).setTypeface(regular);
        ((Button) mView.findViewById(R.id.btn_dialog_kyc_ok)).setTypeface(regular);
        ((Button) mView.findViewById(R.id.btn_dialog_kyc_cancel)).setTypeface(regular);

        mView.findViewById(R.id.btn_dialog_kyc_ok).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_kyc_cancel).setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_kyc_option, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_kyc_ok) {
            DialogOtpVerification dialog = new DialogOtpVerification();

            // The same Bundle object is handed on; re-putting the customer id with an empty
            // default means the next dialog always finds the key, for example receiving "" when it
            // was absent.
            Bundle b = getArguments();
            customerID = b.getString("sendMoneyCustomerID", "");
            b.putString("sendMoneyCustomerID", customerID);
            dialog.setArguments(b);

            // The new dialog is shown on the activity's fragment manager, so dismissing this one
            // on the next line does not remove it.
            dialog.show(getActivity().getSupportFragmentManager(), "DialogOtpVerification");
            this.dismiss();
        } else if (v.getId() == R.id.btn_dialog_kyc_cancel) {
            this.dismiss();
        }
    }
}
