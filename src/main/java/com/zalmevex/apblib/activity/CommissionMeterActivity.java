/*
 * Hosts one of four report fragments chosen by an integer intent extra and shows the stored
 * retailer balance in the toolbar. onCreate reads the choice and fills the toolbar before
 * committing the fragment, and onResume closes the screen once the session token is gone. The
 * onSuccess override logs the session out in the background and closes the screen shortly after.
 */
package com.zalmevex.apblib.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.LogoutSessionTask;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentAcquisitionLog;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentCommissionMeter;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentSOAReport;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentTDSReport;

public class CommissionMeterActivity extends APBBaseActivity {
    private TextView tvBalance;
    /**
     * Fragment code from the "Selected Fragment" extra, -1 when the extra is absent.
     */
    private int selected;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_meter);
        selected = getIntent().getIntExtra("Selected Fragment",-1);
        setToolBarBalance();
        init();
    }
    private void init(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Codes 4001 to 4004 pick the fragment; any other value, including the -1 default, falls
        // through and commits an empty transaction, leaving the container blank.
        switch (selected){

            case 4002:
                fragmentTransaction.replace(R.id.frag_container, new FragmentCommissionMeter());
                break;
            case 4004:
                fragmentTransaction.replace(R.id.frag_container, new FragmentTDSReport());
                break;
            case 4003:
                fragmentTransaction.replace(R.id.frag_container, new FragmentSOAReport());
                break;
            case 4001:
                fragmentTransaction.replace(R.id.frag_container, new FragmentAcquisitionLog());
                break;
                default:
                    break;
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setListner(CommissionMeterActivity.this);
        // The check runs on every resume, so coming back to this screen after the token was
        // flushed elsewhere closes it at once.
        if (!APBInitials.hasToken()) {
            finish();
        }
    }

    @Override
    public void onSuccess() {
        // Logout runs on a single-threaded executor off the main thread; finish and the token
        // flush are posted 500 ms later on tvBalance, assigned in onCreate by setToolBarBalance,
        // and any exception they raise is caught and ignored.
        ThreadUtils.getSingleThreadedExecutor().submit(new LogoutSessionTask());
        tvBalance.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    finish();
                    APBInitials.flushToken();
                } catch (Exception e) {

                }
            }
        }, 500);
    }


    public void setToolBarBalance() {
        tvBalance = (TextView) findViewById(R.id.tv_toolbar_balance);
        TextView tvAvailable = (TextView) findViewById(R.id.tv_toolbar_available);
        Util.setToolBarBalance(tvBalance, tvAvailable, "Retailer Balance", this);
    }

    /**
     * No analytics journey or screen name is supplied for this screen.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
