/*
 * Asks the user to confirm leaving onboarding: Yes clears the token with APBInitials.flushToken
 * and finishes the host activity, while No only dismisses the dialog. The dialog is cancelable, so
 * back press or an outside touch acts like No.
 */
package com.zalmevex.apblib.onboarding.dialog;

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
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.util.Util;

public class DialogOnBoardBack extends DialogFragment implements View.OnClickListener {
    private static final String TAG = DialogOnBoardBack.class.getSimpleName();
    /**
     * Set in onCreateView before init runs, since init looks up every widget through it.
     */
    private View mView;

    private void init() {
        Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface tondoBold = Util.getTondoBoldTypeFace(getContext());

        Button btnNo = (Button) mView.findViewById(R.id.btn_dialog_onboard_back_no);
        btnNo.setTypeface(tondoBold);
        btnNo.setOnClickListener(this);

        Button btnYes = (Button) mView.findViewById(R.id.btn_dialog_onboard_back_yes);
        btnYes.setTypeface(tondoBold);
        btnYes.setOnClickListener(this);

        TextView tvDialogBackTxt = (TextView) mView.findViewById(R.id.tv_dialog_onboard_back);
        tvDialogBackTxt.setTypeface(tondoRegular);

        TextView tvDialogBackAlert = (TextView) mView.findViewById(R.id.tv_dialog_onboard_back_alert);
        tvDialogBackAlert.setTypeface(tondoBold);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_onboard_back_yes) {
            // The token is flushed before the activity finishes, so it is already cleared by the
            // time the screen closes.
            APBInitials.flushToken();
            getActivity().finish();
        } else if (v.getId() == R.id.btn_dialog_onboard_back_no) {
            this.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the root element are not applied.
        mView = inflater.inflate(R.layout.dialog_onboard_back, null);
        // requestFeature must come before the content is set, so the title is removed before the
        // view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        init();
        return mView;
    }
}
