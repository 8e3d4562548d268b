/*
 * Hosts the postpaid activation journey inside its own child container and passes control to
 * ButterflyController. On view creation it resets app-wide state, picks a connection type and plan
 * type, sets up the header buttons, clears the session and copies account details from its
 * arguments. Only then does it ask the controller for the plan fragment and place it in the
 * container on the back stack. The connectionType and planType fields are shared between these
 * steps, so they must be set before openCoipFragment runs. The home and logout buttons lead to
 * confirmation dialogs that end or reset the session.
 */
package com.zalmevex.agilelab.eactivation.controller;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eCafCore.beans.FlowType;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.tasks.LogoutTask;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.OtherParameters;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.ExceptionReporter;
import unnamed.FinishFragment;
import unnamed.FragmentTransactions;
import unnamed.LocationPreferences;
import unnamed.TransactionFlowChecks;

public class ButterflyCOIPFragment extends Fragment implements View.OnClickListener {
    /**
     * Prefix for every debug and error log line from this fragment.
     */
    private final String CLASS_NAME = "ButterflyCOIPFragment";
    private View currentView;
    private String connectionType, planType;
    /**
     * Child fragment manager assigned in onCreate; openCoipFragment and the home button both
     * depend on it, so neither may run before onCreate.
     */
    private FragmentManager fragmentManager;
    private boolean showClassLog = true;
    /**
     * Assigned in onViewCreated and read later by the home button's Delete action.
     */
    LocationPreferences mySharedPrefsData;

    /**
     * Turns the app-wide flag on only when the circle check and the enable_p2p_butterfly
     * preference are both true, and turns it off in every other case. It then gets the plan
     * fragment from a new controller, passing this fragment's argument bundle, and shows that
     * fragment with a back-stack entry.
     */
    private void openCoipFragment() {
        LocationPreferences sharedPrefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
        if (AppUtils2.isButterflyCircle() && sharedPrefs.getBoolean("enable_p2p_butterfly")) MyApplication.getInstance().setEnabled(true);
        else MyApplication.getInstance().setEnabled(false);

        // The controller may replace connectionType and planType from the bundle or from the
        // transaction singletons, and it writes the final connectionType into the same argument
        // bundle.
        Fragment coipFragment = new ButterflyController().executeMitraPostpaid(getActivity(), connectionType, planType, getChildFragmentManager(), getArguments());
        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager,
                R.id.apbContainer, coipFragment, getArguments());
    }

    /**
     * The header shows only the home button. The logout listener is attached even though the
     * button is hidden, so its onClick branch runs only if something later makes it visible.
     */
    private void setListeners() {
        currentView.findViewById(R.id.btn_headerback).setVisibility(View.GONE);
        currentView.findViewById(R.id.btn_home).setVisibility(View.VISIBLE);
        currentView.findViewById(R.id.btn_logout).setVisibility(View.GONE);
        currentView.findViewById(R.id.btn_savedraft).setVisibility(View.GONE);
        currentView.findViewById(R.id.btn_logout).setOnClickListener(this);
        currentView.findViewById(R.id.btn_home).setOnClickListener(this);
    }

    /**
     * Maps the current FlowType to a connectionType and planType pair, for example PRETOPOST_CHILD
     * gives "retail_p2p" and "family_child". If no branch matches, both fields keep their previous
     * values, which are null on a fresh instance. Each condition reads the FlowManager singleton
     * again.
     */
    private void setPlanConnectionType() {
        // For Retail Onboarding Flow

        if (FlowManager.getInstance().getFlowType() == FlowType.RETAIL_MYPLAN) {
            connectionType = "retail_new";
            planType = "myplan";
        } else if (FlowManager.getInstance().getFlowType() == FlowType.RETAIL_CHILD) {
            connectionType = "retail_new";
            planType = "family_child";
        } else if (FlowManager.getInstance().getFlowType() == FlowType.DONGLE_RETAIL) {
            connectionType = "retail_dongle";
            planType = "conventional";
        } else if (FlowManager.getInstance().getFlowType() == FlowType.PRETOPOST_MYPLAN) {
            connectionType = "retail_p2p";
            planType = "myplan";
        } else if (FlowManager.getInstance().getFlowType() == FlowType.PRETOPOST_MYPLAN_ALL) {
            connectionType = "retail_p2p";
            planType = "myplan";
        } else if (FlowManager.getInstance().getFlowType() == FlowType.PRETOPOST_CHILD) {
            connectionType = "retail_p2p";
            planType = "family_child";
        } else if (FlowManager.getInstance().getFlowType() == FlowType.PRETOPOST_COIP_MYPLAN) {
            connectionType = "coip_p2p";
            planType = "myplan";
        } else if (FlowManager.getInstance().getFlowType() == FlowType.PRETOPOST_COIP_CHILD) {
            connectionType = "coip_p2p";
            planType = "family_child";
        }

        // For COIP Onboarding Flow
        else if (FlowManager.getInstance().getFlowType() == FlowType.COIP_MYPLAN) {
            connectionType = "coip_new";
            planType = "myplan";
        } else if (FlowManager.getInstance().getFlowType() == FlowType.COIP_CHILD) {
            connectionType = "coip_new";
            planType = "family_child";
        } else if (FlowManager.getInstance().getFlowType() == FlowType.DONGLE_COIP) {
            connectionType = "coip_dongle";
            planType = "conventional";
        } else if (FlowManager.getInstance().getFlowType() == FlowType.PRETOPOST_COIP_MYPLAN) {
            connectionType = "coip_p2p";
            planType = "myplan";
        } else if (FlowManager.getInstance().getFlowType() == FlowType.PRETOPOST_COIP_CHILD) {
            connectionType = "coip_p2p";
            planType = "family_child";
        }
    }

    /**
     * Any exception from either button is reported and not rethrown, so a failing dialog never
     * crashes the screen.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                case R.id.btn_logout:
                    // Logout needs confirmation: Ok starts LogoutTask, and Cancel has a null
                    // listener, so it only closes the dialog.
                    new CapturingAlertDialogBuilder(getActivity())
                            .setMessage(getResources().getString(R.string.logout_conf_msg)).setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    new LogoutTask(getActivity()).execute();
                                }
                            }).setNegativeButton("Cancel", null).create().show();

                    break;

                case R.id.btn_home:
                    // Reads whichever fragment the child container is showing right now, to decide
                    // whether a confirmation is needed.
                    Fragment currentFragment = fragmentManager.findFragmentById(R.id.apbContainer);
                    if (currentFragment instanceof FinishFragment) {
                        // A finished journey has nothing to lose, so it goes straight to the
                        // devices screen with no prompt.
                        AppUtils2.openDevicesFragment(getActivity());
                    } else {
                        // Resume keeps the journey by just closing the dialog, while Delete
                        // abandons it.
                        new CapturingAlertDialogBuilder(getActivity())
                                .setMessage(getResources().getString(R.string.reset_session_conf_msg))
                                .setCancelable(false).setPositiveButton("Resume", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("Delete", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        // For a silent login in a special or AES flow, Delete
                                        // sends the caller a status map with the single entry
                                        // cafStatus = "Customer Authentic Biometric Failed"
                                        // instead of opening the devices screen.
                                        if (mySharedPrefsData.getBoolean("isSilentLogin") && TransactionFlowChecks.isSpecialOrAesFlow()) {
                                            HashMap<String, String> cafDetails = new HashMap<>();
                                            cafDetails.put("cafStatus", "Customer Authentic Biometric Failed");
                                            AppUtils2.navigateToFlow(getActivity(), cafDetails);
                                        } else {
                                            AppUtils2.openDevicesFragment(getActivity());
                                        }

                                    }
                                }).create().show();
                    }

                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onClick >> Exception: " + e, showClassLog, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {

            super.onCreate(savedInstanceState);
            ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onCreate", showClassLog);

            // Must be assigned here because both openCoipFragment and the home button use it.
            fragmentManager = getChildFragmentManager();
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onCreate >> Exception: " + e, showClassLog, e);
        }
    }


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because setListeners looks up the header buttons through it after
        // inflation.
        currentView = inflater.inflate(R.layout.fragment_apb_existing, container, false);
        return currentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Clears the mobile number first; only the repush path sets it again, from
            // AppUtils.repushJourneyType.
            MyApplication.getInstance().setMobileNumber(null);
            mySharedPrefsData = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);

            // Repush takes the types from the TransactionBean singleton, and ordinary journeys
            // take them from the FlowType. Third-party launches, and calls with no arguments, set
            // neither field here; for third-party launches the controller later reads the types
            // from TransactionBean.
            if (getArguments() != null && getArguments().getBoolean("isRepush")) {
                setPlanTypeConnection();
                MyApplication.getInstance().setMobileNumber(AppUtils.repushJourneyType);
            } else if (getArguments() != null && !getArguments().getBoolean("thirdPartyApp")) {
                setPlanConnectionType();
            }

            setListeners();


            try {
                // Third-party and repush launches clear the session with true, and all other
                // launches with false. A failure here is ignored so that setup still reaches the
                // steps below.
                if (getArguments() != null && (getArguments().getBoolean("thirdPartyApp") || getArguments().getBoolean("isRepush"))) {
                    MyApplication.getInstance().clearSession(true);
                } else {
                    MyApplication.getInstance().clearSession(false);
                }
            } catch (Exception ignored) {
            }

            // Uses the parent MSISDN from the passed personal details as the app-wide account id.
            if (getArguments() != null && getArguments().getSerializable("personaldetails") != null) {
                PersonalDetailsBean personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
                MyApplication.getInstance().setAccountId(personalDetails.getParentMsisdn());
            }

            // Passes any supplied OtherParameters to the application singleton unchanged.
            if (getArguments() != null && getArguments().getSerializable("otherParamaters") != null) {
                OtherParameters otherParamaters = (OtherParameters) getArguments().getSerializable("otherParamaters");
                MyApplication.getInstance().setOtherParameters(otherParamaters);
            }

            // Runs last, so the controller sees the types, session and account data set above.
            openCoipFragment();

        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onViewCreated >> Exception: " + e, showClassLog, e);
        }
    }

    /**
     * Repush path: copies both types from the TransactionBean singleton and sets the app flow type
     * to "form".
     */
    public void setPlanTypeConnection() {
        TransactionBean transaction = TransactionBean.getInstance();
        connectionType = transaction.getConnectionType();
        planType = transaction.getPlanType();
        MyApplication.getInstance().setFlowType("form");
    }
}
