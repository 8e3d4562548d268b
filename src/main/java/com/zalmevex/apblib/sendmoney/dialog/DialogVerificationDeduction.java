/*
 * Asks the user to confirm a verification charge, showing the amount taken from the
 * "verificationTxnCharge" argument, and reports the choice to a listener supplied by the caller.
 * Because setCancelable(false) stops the back key and outside touches from closing it, the dialog
 * closes only through its two buttons. Each button calls the listener and then dismisses the
 * dialog.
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

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dialog.APBBaseDialogFragment;
import com.zalmevex.apblib.util.Util;

public class DialogVerificationDeduction extends APBBaseDialogFragment implements View.OnClickListener {

    private View mView;
    /**
     * Must be set through setListener before either button is pressed, because onClick calls it
     * without a null check.
     */
    private OnVerificationDeductionResponse listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_verification_deduction, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setCancelable(false);
        init();
        return mView;
    }

    private void init() {
        Typeface bold = Util.getTondoBoldTypeFace(getContext());
        Typeface regular = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tv_dialog_verification_title)).
                setTypeface(bold);
        ((TextView) mView.findViewById(R.id.tv_dialog_verification_text)).
                setTypeface(regular);
        ((Button) mView.findViewById(R.id.btn_dialog_verification_yes)).setTypeface(bold);
        ((Button) mView.findViewById(R.id.btn_dialog_verification_cancel)).setTypeface(bold);
        mView.findViewById(R.id.btn_dialog_verification_yes).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_verification_cancel).setOnClickListener(this);
        Bundle bundle = getArguments();
        // A null arguments Bundle makes getString throw; the catch then formats the same text with
        // the "XXX" default, so the message is always filled.
        try {
            ((TextView) mView.findViewById(R.id.tv_dialog_verification_text)).
                    setText(getString(R.string.verification_text, bundle.getString("verificationTxnCharge", "XXX")));
        } catch (Exception e) {
            ((TextView) mView.findViewById(R.id.tv_dialog_verification_text)).
                    setText(getString(R.string.verification_text, "XXX"));
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_dialog_verification_yes)
            listener.onYesClick();
        else if (view.getId() == R.id.btn_dialog_verification_cancel)
            listener.onCancel();
        // Runs after whichever callback fired, so the listener is called while the dialog is still
        // showing.
        dismiss();
    }

    public void setListener(OnVerificationDeductionResponse listener) {
        this.listener = listener;
    }

    /**
     * Yes and Cancel each have their own callback; the listener receives no other result from the
     * dialog.
     */
    public interface OnVerificationDeductionResponse {
        void onYesClick();

        void onCancel();
    }
}
