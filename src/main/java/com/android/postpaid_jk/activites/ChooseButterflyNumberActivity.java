/*
 * Hosts ChooseNumberFragment in the container view and finishes with RESULT_OK, with no data, once
 * the fragment reports an interaction tagged CHOOSE_NUMBER_FRAGMENT. The caller's is_back_enable
 * flag is passed on to the fragment as an argument, and the system back key is ignored.
 */
package com.android.postpaid_jk.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.postpaid_jk.other.Fragments;

import unnamed.ChildFragmentListener2;
import unnamed.ViewIds9;
import unnamed.LayoutIds12;
import unnamed.ChooseNumberFragment;
import unnamed.DebugLog;

public class ChooseButterflyNumberActivity extends AppCompatActivity implements ChildFragmentListener2,
        View.OnClickListener {

    private FragmentManager fragmentManager;

    private boolean loggingEnabled = true;
    private final String logTag = "ChooseNumberAct";

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onChildFragmentInteraction(final Fragments tagId, final View view, final Bundle bundle) {
        try {
            switch (tagId) {
                case CHOOSE_NUMBER_FRAGMENT: {
                    // The result intent is empty; the caller gets only RESULT_OK.
                    final Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", logTag + " >> onActivityResult >> Exception: " + e, loggingEnabled, e);
        }
    }

    @Override
    public void onChildFragmentSaveData(Fragments tagId, Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Finishes with RESULT_CANCELED and no data.
        if (id == ViewIds9.btn_headerback) {
            setResult(RESULT_CANCELED, null);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(LayoutIds12.activity_choose_number_butterfly);

            ((TextView) findViewById(ViewIds9.tv_titletext)).setText("Choose Number");

            findViewById(ViewIds9.btn_headerback).setVisibility(View.GONE);
            findViewById(ViewIds9.btn_home).setVisibility(View.GONE);
            findViewById(ViewIds9.btn_savedraft).setVisibility(View.GONE);
            findViewById(ViewIds9.btn_logout).setVisibility(View.GONE);

            fragmentManager = getSupportFragmentManager();

            Bundle bundle = new Bundle();
            // Passes on the caller's flag as the fragment argument, defaulting to false when the
            // extra is absent.
            bundle.putBoolean("is_back_enable", getIntent().getBooleanExtra("is_back_enable", false));

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ChooseNumberFragment chooseNumberFragment = new ChooseNumberFragment();
            // The listener is set before commit, so the fragment reports to this activity from its
            // first callback.
            chooseNumberFragment.setListener(this);
            chooseNumberFragment.setArguments(bundle);
            ft.replace(ViewIds9.container, chooseNumberFragment);
            ft.commit();
        } catch (Exception e) {
            DebugLog.logError("eCaf", logTag + " >> onCreate >> Exception: " + e, loggingEnabled, e);
        }
    }

}
