/*
 * Shows a non-cancelable alert with a bold title, regular body text and one OK button whose only
 * action is to dismiss the dialog. Typefaces and the click listener are applied in init right
 * after inflation.
 */
package com.zalmevex.apblib.sendmoney.dialog;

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

public class DialogMaximumBeneficiaryAlert extends DialogFragment implements View.OnClickListener {

    private View mView;

    private void init() {
        ((TextView) mView.findViewById(R.id.tv_dialog_max_bene_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_dialog_max_bene_text)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((Button) mView.findViewById(R.id.btn_dialog_max_bene_ok)).setTypeface(Util.getTondoBoldTypeFace(getContext()));

        mView.findViewById(R.id.btn_dialog_max_bene_ok).setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_maximum_bene_alert, null);
        // The no-title feature must be requested before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches are ignored, leaving OK as the only way to close.
        setCancelable(false);
        // Paired with the unregister in onDestroyView, so the registration lasts only while the
        // view exists.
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
        if (v.getId() == R.id.btn_dialog_max_bene_ok) {
            this.dismiss();
        }
    }
}
