/*
 * Hosts a number-selection screen. onCreate sets up a header where only the back button shows,
 * moves that button to the right edge, and places a ChooseNumberFragment2 in the container,
 * passing on the caller's "is_back_enable" extra. The fragment reports back through
 * onChildFragmentInteraction, which ends the activity with RESULT_OK. The header back button ends
 * it with RESULT_CANCELED. The device back key is swallowed, so these two callbacks are the only
 * ways shown to close the screen.
 */
package com.zalmevex.agilelab.eactivation.number.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.BaseAuthCheckActivity;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;

import unnamed.ChildFragmentListener;
import unnamed.ChooseNumberFragment2;
import unnamed.ExceptionReporter;

public class ChooseNumberActivity extends BaseAuthCheckActivity implements ChildFragmentListener,
        View.OnClickListener {

    /**
     * Prefix for every message this class sends to ExceptionReporter.
     */
    private final String logTag = "ChooseNumberAct";

    private FragmentManager fragmentManager;

    /**
     * Passed to ExceptionReporter with each error report.
     */
    private boolean debugEnabled = true;

    @Override
    public void onChildFragmentInteraction(Fragments fragId, View v, Bundle arguments) {
        // Any exception here is caught and reported instead of propagating, so the activity stays
        // open if finishing throws.
        try {
            switch (fragId) {
                // Only the choose-number fragment's id closes the screen; any other fragment id
                // falls through with no effect. The result Intent carries no extras, so the caller
                // receives only the RESULT_OK code.
                case CHOOSE_NUMBER_FRAGMENT:
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onActivityResult >> Exception: " + e, debugEnabled, e);
        }
    }

    @Override
    public void onChildFragmentSaveData(Fragments fragId, Bundle arguments) {
        //Leave Blank
    }

    /**
     * The empty body does not call super, so the device back key does nothing. The user can leave
     * only through the header back button or a fragment selection.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_headerback) {
            setResult(RESULT_CANCELED, null);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_choose_number);

            TextView headText = findViewById(R.id.tv_titletext);
            headText.setText("Choose Number");
            findViewById(R.id.btn_headerback).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_headerback).setOnClickListener(this);
            findViewById(R.id.btn_home).setVisibility(View.GONE);
            findViewById(R.id.btn_savedraft).setVisibility(View.GONE);
            findViewById(R.id.btn_logout).setVisibility(View.GONE);

            // The cast assumes the header back button sits in a RelativeLayout. If it does not,
            // the ClassCastException is caught below and the rest of setup, including the
            // fragment, is skipped.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) findViewById(R.id.btn_headerback).getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            int LEFT_MARGIN = 0;
            int TOP_MARGIN = 0;
            int RIGHT_MARGIN = 0;
            int BOTTOM_MARGIN = 0;
            lp.setMargins(LEFT_MARGIN, TOP_MARGIN, RIGHT_MARGIN, BOTTOM_MARGIN);
            findViewById(R.id.btn_headerback).setLayoutParams(lp);

            fragmentManager = getSupportFragmentManager();

            Bundle bundle = new Bundle();
            // Defaults to false when the launching intent lacks this extra.
            bundle.putBoolean("is_back_enable", getIntent().getBooleanExtra("is_back_enable", false));

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            ChooseNumberFragment2 chooseNumberFragment = new ChooseNumberFragment2();
            // Registers this activity as the callback target for the fragment's interactions.
            chooseNumberFragment.setListener(ChooseNumberActivity.this);
            chooseNumberFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.container, chooseNumberFragment);
            fragmentTransaction.commit();

        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onCreate >> Exception: " + e, debugEnabled, e);
        }
    }
}
