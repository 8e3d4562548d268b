/*
 * Acts as a host screen that shows a header and embeds the prepaid module's
 * PrepaidContainerFragment in its own child container. onCreate captures the child fragment
 * manager and onCreateView inflates the layout. onViewCreated then uses both: it wires the header
 * buttons, loads the "eCaf_prefs" store, and opens the child fragment. The child's flow type is
 * derived from this fragment's arguments. The home and logout buttons ask for confirmation before
 * leaving the session or logging out. Exceptions in the lifecycle and click handlers are reported
 * through ExceptionReporter rather than thrown.
 */
package com.zalmevex.agilelab.nonAadhaar.controller;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.tasks.LogoutTask;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.ExceptionReporter;
import unnamed.FragmentTransactions;
import unnamed.LocationPreferences;

public class PrepaidModuleContainerFragment extends Fragment implements View.OnClickListener {

    /**
     * Prefix used in this fragment's debug and error log messages.
     */
    private final String CLASS_NAME = "ButterflyCOIPFragment";
    private boolean showClassLog = true;

    /**
     * TYPE_FLOW value for a TOC journey. The other flow values are written as literals: 0 for a
     * plain prepaid flow, 1 for SIM swap and 2 for repush.
     */
    private static final int TYPE_TOC = 3;

    //Fragment manager, View and LocationPreferences object
    private FragmentManager fragmentManager;
    private View currentView;
    private LocationPreferences prefs;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Must run after onCreateView, because it looks up the header buttons in currentView.
            setListeners();
            prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", 0);
            // Runs last, because it reads a value from prefs and uses the child fragment manager
            // that was set in onCreate.
            openPrepaidSimSwapFragment();
        } catch (Exception e) {
            // Also catches a NullPointerException thrown when the fragment was created without
            // arguments, since openPrepaidSimSwapFragment reads them directly.
            ExceptionReporter.reportError("eCaf", "ButterflyCOIPFragment >> onViewCreated >> Exception: " + e, showClassLog, e);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        currentView = inflater.inflate(R.layout.fragment_apb_existing, container, false);
        return currentView;
    }

    private void openPrepaidSimSwapFragment() {
        Fragment agileLabsPrepaidFragment = new PrepaidContainerFragment();
        boolean isSimswap = getArguments().getBoolean("IS_SIMSWAP");
        boolean isRepushPrepaid = getArguments().getBoolean("isRepushPrepaid");
        String cafNum = getArguments().getString("cafNumber");
        String interactionId = getArguments().getString("interactionId");
        String failReason = getArguments().getString("failureReason");
        boolean isTocJourney = getArguments().getBoolean("isTocJourney");
        int typeFlow;
        // Same Bundle object as this fragment's arguments, so the keys added below are also stored
        // on this fragment. The same bundle then becomes the child's arguments.
        Bundle bundle = getArguments();
        // Repush takes priority over the other flags and copies the CAF number, interaction id and
        // failure reason under the upper-case keys the child reads.
        if (isRepushPrepaid) {
            typeFlow = 2;
            bundle.putString("CAF_NUMBER", cafNum);
            bundle.putString("INTERACTION_ID", interactionId);
            bundle.putString("FAILURE_REASON", failReason);
        } else {
            // SIM swap wins over TOC. For example, with IS_SIMSWAP false and isTocJourney true the
            // flow is 3, and with both false it is 0.
            typeFlow = isSimswap ? 1 : (isTocJourney ? TYPE_TOC : 0);
        }
        bundle.putInt("TYPE_FLOW", typeFlow);
        bundle.putString("posOnboardingInteractionId", prefs.getString(" pos_interaction_id"));
        agileLabsPrepaidFragment.setArguments(bundle);

        // Placed in this fragment's own child container with a back-stack entry, so the prepaid
        // screens live inside this host.
        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, R.id.apbContainer,
                agileLabsPrepaidFragment, bundle);
    }

    /**
     * Method to set Click Listeners of all UI components
     */
    private void setListeners() {
        // Only the home button stays visible in the header. The logout listener is still
        // registered, so onClick handles both ids.
        currentView.findViewById(R.id.btn_headerback).setVisibility(View.GONE);
        currentView.findViewById(R.id.btn_home).setVisibility(View.VISIBLE);
        currentView.findViewById(R.id.btn_logout).setVisibility(View.GONE);
        currentView.findViewById(R.id.btn_savedraft).setVisibility(View.GONE);
        currentView.findViewById(R.id.btn_logout).setOnClickListener(this);
        currentView.findViewById(R.id.btn_home).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onCreate", showClassLog);
            // The child manager is kept so that openPrepaidSimSwapFragment can place the prepaid
            // screens inside this fragment rather than the activity.
            fragmentManager = getChildFragmentManager();
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onCreate >> Exception: " + e, showClassLog, e);
        }
    }

    @Override
    public void onClick(View v) {

        try {
            int id = v.getId();
            if (id == R.id.btn_home) {
                CapturingAlertDialogBuilder alertDialogBuilder = new CapturingAlertDialogBuilder(getActivity());
                // The dialog cannot be cancelled, so the user must choose Resume or Delete.
                alertDialogBuilder.setMessage(getResources().getString(R.string.reset_session_conf_msg))
                        .setCancelable(false)
                        .setPositiveButton("Resume",
                                new android.content.DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                }
                        ).setNegativeButton("Delete",
                        new android.content.DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                // The flag is re-read at click time from the preferences, not
                                // taken from the prefs field.
                                if (LocationPreferences.getInstance(getActivity(), "eCaf_prefs", 0)
                                        .getBoolean("isSilentLogin")) {
                                    HashMap<String, String> navigationParams = new HashMap<>();
                                    navigationParams.put("cafStatus", "Agent cancelled the order.");
                                    // In a silent-login session the order is reported as cancelled
                                    // by the agent to the calling flow. Otherwise the user is sent
                                    // to the devices screen.
                                    AppUtils2.navigateToFlow(getActivity(), navigationParams);
                                } else {
                                    AppUtils2.openDevicesFragment(getActivity());
                                }

                            }
                        }
                ).create().show();
            } else if (id == R.id.btn_logout) {
                CapturingAlertDialogBuilder alertDialogBuilder = new CapturingAlertDialogBuilder(getActivity());
                alertDialogBuilder.setMessage(getResources().getString(R.string.logout_conf_msg))
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new android.content.DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        // The logout work is handed to LogoutTask only after the
                                        // user confirms with Ok. Cancel has no listener of its
                                        // own.
                                        new LogoutTask(getActivity()).execute();
                                    }
                                }).setNegativeButton("Cancel", null).create().show();
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onClick >> Exception: " + e,
                    showClassLog, e);
        }
    }
}
