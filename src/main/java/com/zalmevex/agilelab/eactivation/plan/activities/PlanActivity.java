/*
 * Screen that hosts one plan-selection fragment and hands the chosen plan back to its caller as a
 * result. onCreate reads the plan type from the shared TransactionBean and shows either
 * ConventionalPlanFragment or NewMyPlanFragment2, passing any plan received in the "selectedplan"
 * extra. The fragments report back through the listener methods, each of which sets a result
 * intent and finishes. The system back key is ignored, so the screen is left through a fragment
 * callback or the header back button.
 */
package com.zalmevex.agilelab.eactivation.plan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eCafPlans.other.constants.PlanFragments;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.other.activities.BaseAuthCheckActivity;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;

import unnamed.ChildFragmentListener;
import unnamed.ChildPlanFragmentListener;
import unnamed.ConventionalPlanFragment;
import unnamed.ExceptionReporter;
import unnamed.LocationPreferences;
import unnamed.ModuleInteractionListener;
import unnamed.NewMyPlanFragment2;
import unnamed.SessionConfig;
import unnamed.UrlEndpoints;

public class PlanActivity extends BaseAuthCheckActivity implements View.OnClickListener, ChildFragmentListener, ChildPlanFragmentListener, ModuleInteractionListener {


    private FragmentManager fragmentManager;
    private final String logTag = "MyPlanAct";
    /**
     * Starts as the plan passed in by the caller and is replaced when a fragment returns a choice;
     * the header back button returns whatever it holds then.
     */
    private SelectedMyPlanBean selectedPlan;
    private boolean showLogs = true;
    private LocationPreferences sharedPrefs;
    /**
     * Read from the launch intent and passed on only to NewMyPlanFragment2.
     */
    private boolean isVanityNumber;

    @Override
    public void onChildFragmentInteraction(Fragments tag, View v, Bundle data) {
        try {
            switch (tag) {

                case CONVENTIONAL_PLAN_FRAGMENT:

                    // The conventional fragment's choice is returned under the same "selectedplan"
                    // key the caller used to send the current plan.
                    selectedPlan = (SelectedMyPlanBean) data.getSerializable("selectedplan");
                    Intent intent = new Intent();
                    intent.putExtra("selectedplan", selectedPlan);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        } catch (Exception ex) {
            // Any failure while reading or returning the plan is reported and the screen stays
            // open.
            String message = logTag + " >> " + "onChildFragmentInteraction >> Exception: " + ex;
            ExceptionReporter.reportError("eCaf", message, showLogs, ex);
        }

    }

    /**
     * Save requests from child fragments are accepted and ignored.
     */
    @Override
    public void onChildFragmentSaveData(Fragments tag, Bundle data) {

    }

    @Override
    public void onChildPlanFragmentInteraction(PlanFragments tag, View v, Bundle data) {
        try {
            switch (tag) {
                case MY_PLAN_FRAGMENT:

                    // An "is_cancelled" key, whatever its value, cancels with an empty intent
                    // instead of returning a plan.
                    if (data != null && data.containsKey("is_cancelled")) {
                        setResult(RESULT_CANCELED, new Intent());
                        finish();
                    } else {
                        selectedPlan = (SelectedMyPlanBean) data.getSerializable("selectedplan");
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selectedplan", selectedPlan);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }

                    break;
            }
        } catch (Exception ex) {
            String message = logTag + " >> " + "onChildPlanFragmentInteraction >> Exception: " + ex;
            ExceptionReporter.reportError("eCaf", message, showLogs, ex);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            // The header back button cancels but still sends the current plan, which may be the
            // one originally passed in or null.
            if (id == R.id.btn_headerback) {
                Intent intent = new Intent();
                intent.putExtra("selectedplan", selectedPlan);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception ex) {
            String message = logTag + " >> " + "onClick >> Exception: " + ex;
            ExceptionReporter.reportError("eCaf", message, showLogs, ex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            // The content view must be set before the lookups below, since each findViewById
            // depends on activity_plan.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_plan);
            sharedPrefs = LocationPreferences.getInstance(this, "eCaf_prefs", 0);
            findViewById(R.id.btn_headerback).setOnClickListener(this);
            findViewById(R.id.btn_home).setVisibility(View.GONE);
            findViewById(R.id.btn_savedraft).setVisibility(View.GONE);
            findViewById(R.id.btn_logout).setVisibility(View.GONE);
            // The back button is pinned to the right edge of its RelativeLayout parent with all
            // margins cleared.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.btn_headerback).getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, 0, 0);
            findViewById(R.id.btn_headerback).setLayoutParams(params);
            fragmentManager = getSupportFragmentManager();
            selectedPlan = (SelectedMyPlanBean) getIntent().getSerializableExtra("selectedplan");
            isVanityNumber = getIntent().getBooleanExtra("is_vanity_number", false);
            Bundle bundle = new Bundle();

            // Without an incoming plan the bundle carries no "selectedplan" entry.
            if (selectedPlan != null)
                bundle.putSerializable("selectedplan", selectedPlan);
            TransactionBean transactionBean = TransactionBean.getInstance();
            // equalsIgnoreCase on the literal means a null plan type falls to the else branch, as
            // does any value other than "conventional" in any letter case.
            if ("conventional".equalsIgnoreCase(transactionBean.getPlanType())) {
                ((TextView) findViewById(R.id.tv_titletext)).setText(getResources().getString(R.string.title_select_plan));
                SessionConfig.getInstance().configure(this, UrlEndpoints.baseUrl, transactionBean.getConnectionType(), transactionBean.getPlanType());
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                ConventionalPlanFragment conventionalPlanFragment = new ConventionalPlanFragment();
                conventionalPlanFragment.setListener(this);
                conventionalPlanFragment.setArguments(bundle);
                // The fragment is added to the back stack, but the empty onBackPressed below keeps
                // the back key from popping it here.
                transaction.addToBackStack("convplan");
                transaction.replace(R.id.myplancontainer, conventionalPlanFragment);
                transaction.commit();
            } else {
                ((TextView) findViewById(R.id.tv_titletext)).setText(getResources().getString(R.string.title_create_plan));
                SessionConfig.getInstance().configure(this, UrlEndpoints.baseUrl, transactionBean.getConnectionType(), transactionBean.getPlanType());
                // Only this branch sets a display name, taken from the interaction id.
                SessionConfig.getInstance().setDisplayName(TransactionBean.getInstance().getInteractionId());
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                NewMyPlanFragment2 newMyPlanFragment = new NewMyPlanFragment2();
                newMyPlanFragment.setListener(this);
                // Only this branch adds the "visibleback" and vanity flags to the shared bundle.
                bundle.putBoolean("visibleback", true);
                bundle.putBoolean("is_vanity_number", isVanityNumber);
                newMyPlanFragment.setArguments(bundle);
                transaction.addToBackStack("myplan");
                transaction.replace(R.id.myplancontainer, newMyPlanFragment);
                transaction.commit();
            }
        } catch (Exception ex) {
            String message = logTag + " >> " + "onCreate >> Exception: " + ex;
            ExceptionReporter.reportError("eCaf", message, showLogs, ex);
        }
    }

    @Override
    public void onModuleInteraction(int caseId, Bundle data) {
        // The case id goes back as "status_code" with RESULT_OK and no plan extra, whatever the
        // id.
        Intent intent = new Intent();
        intent.putExtra("status_code",caseId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * With an empty body the system back key neither finishes the screen nor sets a result.
     */
    @Override
    public void onBackPressed() {
    }
}
