/*
 * Two-button message dialog. config stores its text, colours and callback, and they are applied
 * when the view is built. onCreateView inflates the layout, records this instance and runs init,
 * which copies the stored values onto the views and hides the second button when it is not wanted.
 * A click on either button reports to the callback, if one is set, and then dismisses the dialog.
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

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;

public class DialogGeneric extends APBBaseDialogFragment implements View.OnClickListener {

    public interface GenericDialogCallBack {
        void oneFirstButtonClick(DialogGeneric dialog);
        void onSecondButtonClick(DialogGeneric dialog);
    }

    public static final String TAG_INSURANCE_HISTORY = "INSURANCE_HISTORY";

    private View mView;
    private GenericDialogCallBack callback;
    /**
     * Set to this in onCreateView and passed to the callbacks, so it is non-null by the time a
     * button can be clicked.
     */
    private DialogGeneric mInstance;

    private String title;
    private String firstButton;
    private String secondButton;
    private boolean isShowNegativeButton;
    private int titleTextColor;
    /**
     * These are plain fields with no arguments bundle, so config must run before the view is
     * created; otherwise the title and labels are null and both colours are 0.
     */
    private int titleTextBg;

    ///////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////// Initialization //////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////

    private void init() {

        //get and share references for all the on-screen views
        TextView tvTitle = (TextView) mView.findViewById(R.id.tvErrorMessage);
        Button btnFirst = (Button) mView.findViewById(R.id.btnFirst);
        Button btnSecond = (Button) mView.findViewById(R.id.btnSecond);

        ///////////////////////////////////////////////////////////////////////

        //set the default font
        final Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());
        tvTitle.setTypeface(tondoRegular);
        btnFirst.setTypeface(tondoRegular);
        btnSecond.setTypeface(tondoRegular);

        ///////////////////////////////////////////////////////////////////////

        tvTitle.setTextColor(titleTextColor);
        tvTitle.setBackgroundColor(titleTextBg);
        tvTitle.setText(title);
        btnFirst.setText(firstButton);

        // The second label is applied only when that button is shown. Its listener is still
        // attached below, but a gone button cannot be clicked.
        if (isShowNegativeButton) {
            btnSecond.setText(secondButton);
            btnSecond.setVisibility(View.VISIBLE);
        } else {
            btnSecond.setVisibility(View.GONE);
        }

        ///////////////////////////////////////////////////////////////////////

        //these views are enabled for click events
        btnFirst.setOnClickListener(this);
        btnSecond.setOnClickListener(this);

    }

    ///////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////// Public Methods //////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////

    public void config(String title, String firstButton, String secondButton, boolean isShowNegativeButton,
                       int titleTextColor, int titleTextBackground, GenericDialogCallBack callBack) {
        this.title = title;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.isShowNegativeButton = isShowNegativeButton;
        this.titleTextColor = titleTextColor;
        this.titleTextBg = titleTextBackground;
        this.callback = callBack;
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////// Click Listener Callbacks starts here ////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnFirst) {
            if (callback != null) {
                callback.oneFirstButtonClick(mInstance);
            }
            // Dismissal follows the callback whether or not one was set, and it allows state loss
            // so that a click after the host has saved its state does not throw.
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.btnSecond) {
            if (callback != null) {
                callback.onSecondButtonClick(mInstance);
            }
            dismissAllowingStateLoss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_layout, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Recorded before init, so the field is set before the listeners are attached.
        mInstance = this;
        init();
        // Back presses and outside touches do not close the dialog; only the two buttons do.
        setCancelable(false);
        return mView;
    }

}
