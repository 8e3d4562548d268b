/*
 * Shared single entry point that launches the eKYC screen flow and hands its result to the host's
 * callback. initialize stores the callback and the launch strings, registers a local broadcast
 * receiver for INTENT_FILTER_NAME, and then starts FederalEkycActivity with the token, disclaimer
 * and agreement terms as extras. The receiver unregisters itself on the first matching broadcast
 * and passes the EKYC_ACK_RESPONSE_KEY string to the callback, so each initialize call delivers at
 * most one result.
 */
package com.calvetix.sdk.ekyc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.calvetix.sdk.ekyc.activities.FederalEkycActivity;
import com.calvetix.sdk.ekyc.callbacks.FederalEkycStatusCallback;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class FederalSDK {
    private static final String TAG = "FederalSDK";
    private static FederalSDK federalSDK = null;
    private FederalEkycStatusCallback federalEkycStatusCallback;
    public static final String INTENT_FILTER_NAME = "com.calvetix.sdk.ekyc.FederalSDK";
    private String agreement_terms;
    /**
     * Reads the EKYC_ACK_RESPONSE_KEY extra and hands it to the callback stored by the latest
     * initialize call.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final Bundle mBundle = intent.getExtras();
            // Because it unregisters before the callback runs, any later broadcast with the same
            // action is ignored until initialize registers again.
            localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            federalEkycStatusCallback.onFederalEkycResponse(mBundle.getString("EKYC_ACK_RESPONSE_KEY"));
        }
    };
    private LocalBroadcastManager localBroadcastManager;
    private Context context;
    private String token;
    private String disclaimer;

    private FederalSDK() {
    }

    public static FederalSDK getInstance() {
        try {
            if (federalSDK == null) {
                federalSDK = new FederalSDK();
            }
            return federalSDK;
        } catch (Exception e) {
            return federalSDK;
        }
    }


    public void initialize(Context context, FederalEkycStatusCallback federalEkycStatusCallback, String token, String disclaimer, String agreement_terms) {
        this.context = context;
        this.federalEkycStatusCallback = federalEkycStatusCallback;
        this.token = token;
        this.disclaimer = disclaimer;
        this.agreement_terms = agreement_terms;
        // Uses the local broadcast manager, so only broadcasts sent in-process through
        // LocalBroadcastManager reach the receiver.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter(INTENT_FILTER_NAME));
        if (context == null)
            throw new RuntimeException("FederalSDK must have context");

        if (federalEkycStatusCallback == null) {
            throw new RuntimeException("FederalSDK must have EkycResponseCallback");
        }

        startEkycFlow();
    }

    private void startEkycFlow() {
        // These extra keys must match the ones read in FederalEkycActivity.onCreate.
        Intent intent = new Intent(context, FederalEkycActivity.class);
        intent.putExtra("TOKEN_ID", token);
        intent.putExtra("FEDERAL_DISCLAIMER_KEY", disclaimer);
        intent.putExtra("FEDERAL_AGREEMENT_TERMS_KEY", agreement_terms);
        context.startActivity(intent);
    }


}
