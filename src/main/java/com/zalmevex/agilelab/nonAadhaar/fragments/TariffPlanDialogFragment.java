/*
 * Shows a dialog listing tariff plans in up to five sections: voice, message, video, roaming and
 * data. onCreateDialog inflates the layout, caches each section's container and list, then calls
 * setDefaultValues. setDefaultValues reads a ResponseTariffDetails from the fragment arguments and
 * gives each non-null category list its own adapter. onResume then resizes the dialog window to
 * fixed dimension resources.
 */
package com.zalmevex.agilelab.nonAadhaar.fragments;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.ResponseTariffDetails;
import com.zalmevex.agilelab.eactivation.beans.TariffDetails;

import java.util.List;

import unnamed.AppLogger;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.TariffPlanAdapter;

public class TariffPlanDialogFragment extends DialogFragment {

    /**
     * Root of the inflated dialog layout; it is kept so the same view is passed to the dialog
     * builder after the lists are filled.
     */
    private View currentView;
    /**
     * Section containers; setDefaultValues only ever sets them to VISIBLE, so any hiding has to
     * come from the layout itself.
     */
    private LinearLayout voiceParentLayout, messageParentLayout, roamingParentLayout, videoParentLayout, dataParentLayout;
    private RecyclerView voiceTariffPlan, messageTariffPlan, roamingTariffPlan, videoTariffPlan, dataTariffPlan;
    private final String CLASS_NAME = "TariffPlanDialogFrag";
    /**
     * Passed to every AppLogger call made by this class.
     */
    private boolean showClassLog = true;

    /**
     * Must run after onCreateDialog has looked up the views, or the first section touched throws
     * and the rest are skipped. A section is filled when its list is non-null, even if that list
     * is empty. The five sections are handled in turn, so an exception in one leaves the earlier
     * ones filled and the later ones untouched.
     */
    private void setDefaultValues() {
        try {
            // Expects the caller to put a ResponseTariffDetails under "tariff_plans"; a missing
            // argument bundle or value ends up in the catch block below.
            ResponseTariffDetails objTariffDetails = (ResponseTariffDetails) getArguments().getSerializable("tariff_plans");
            List<TariffDetails> objVoiceTariffDetailsList = objTariffDetails.getVoiceTariffDetailsList();
            if (objVoiceTariffDetailsList != null) {
                voiceParentLayout.setVisibility(View.VISIBLE);
                TariffPlanAdapter objTariffPlanAdapter = new TariffPlanAdapter(getActivity(), objVoiceTariffDetailsList);
                // Every RecyclerView gets its own LinearLayoutManager because a layout manager
                // cannot be shared between lists.
                LinearLayoutManager objLinearLayoutManager = new LinearLayoutManager(getActivity());
                voiceTariffPlan.setLayoutManager(objLinearLayoutManager);
                voiceTariffPlan.setAdapter(objTariffPlanAdapter);
            }
            List<TariffDetails> objMessageTariffDetailsList = objTariffDetails.getMessageTariffDetailsList();
            if (objMessageTariffDetailsList != null) {
                messageParentLayout.setVisibility(View.VISIBLE);
                TariffPlanAdapter objTariffPlanAdapter = new TariffPlanAdapter(getActivity(), objMessageTariffDetailsList);
                LinearLayoutManager objLinearLayoutManager = new LinearLayoutManager(getActivity());
                messageTariffPlan.setLayoutManager(objLinearLayoutManager);
                messageTariffPlan.setAdapter(objTariffPlanAdapter);
            }
            List<TariffDetails> objVideoTariffDetailsList = objTariffDetails.getVideoTariffDetailsList();
            if (objVideoTariffDetailsList != null) {
                videoParentLayout.setVisibility(View.VISIBLE);
                TariffPlanAdapter objTariffPlanAdapter = new TariffPlanAdapter(getActivity(), objVideoTariffDetailsList);
                LinearLayoutManager objLinearLayoutManager = new LinearLayoutManager(getActivity());
                videoTariffPlan.setLayoutManager(objLinearLayoutManager);
                videoTariffPlan.setAdapter(objTariffPlanAdapter);
            }
            List<TariffDetails> objRoamingTariffDetailsList = objTariffDetails.getRoamingTariffDetailsList();
            if (objRoamingTariffDetailsList != null) {
                roamingParentLayout.setVisibility(View.VISIBLE);
                TariffPlanAdapter objTariffPlanAdapter = new TariffPlanAdapter(getActivity(), objRoamingTariffDetailsList);
                LinearLayoutManager objLinearLayoutManager = new LinearLayoutManager(getActivity());
                roamingTariffPlan.setLayoutManager(objLinearLayoutManager);
                roamingTariffPlan.setAdapter(objTariffPlanAdapter);
            }
            List<TariffDetails> objDataTariffDetailsList = objTariffDetails.getDataTariffDetailsList();
            if (objDataTariffDetailsList != null) {
                dataParentLayout.setVisibility(View.VISIBLE);
                TariffPlanAdapter objTariffPlanAdapter = new TariffPlanAdapter(getActivity(), objDataTariffDetailsList);
                LinearLayoutManager objLinearLayoutManager = new LinearLayoutManager(getActivity());
                dataTariffPlan.setLayoutManager(objLinearLayoutManager);
                dataTariffPlan.setAdapter(objTariffPlanAdapter);
            }

        } catch (Exception e) {
            // Errors are only logged, so the dialog still opens with whichever sections were
            // filled before the failure.
            AppLogger.error("AndroidUtils", CLASS_NAME + " >> setDefaultValues >> Exception: " + e, showClassLog, e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No parent is given because the builder, not a container, becomes the owner of this view.
        currentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_tariff_plan_dialog, null);
        voiceParentLayout = currentView.findViewById(R.id.voice_tariff_layout);
        messageParentLayout = currentView.findViewById(R.id.message_tariff_layout);
        roamingParentLayout = currentView.findViewById(R.id.roaming_tariff_layout);
        videoParentLayout = currentView.findViewById(R.id.video_tariff_layout);
        dataParentLayout = currentView.findViewById(R.id.data_tariff_layout);
        voiceTariffPlan = currentView.findViewById(R.id.voice_tariff_plan);
        messageTariffPlan = currentView.findViewById(R.id.message_tariff_plan);
        roamingTariffPlan = currentView.findViewById(R.id.roaming_tariff_plan);
        videoTariffPlan = currentView.findViewById(R.id.video_tariff_plan);
        dataTariffPlan = currentView.findViewById(R.id.data_tariff_plan);

        AppLogger.debug("AndroidUtils", CLASS_NAME + " >> onCreateDialog >>", showClassLog);
        // Runs before the builder is created, so the lists are already bound when the dialog first
        // shows.
        setDefaultValues();
        // The theme wrapper applies TariffPlanDialogTheme to the dialog only, not to the hosting
        // activity.
        CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(new ContextThemeWrapper(getActivity(), com.zalmevex.agilelabs.simswap.R.style.TariffPlanDialogTheme));
        builder.setView(currentView);
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The size is set here rather than in onCreateDialog because the dialog's window gets its
        // final layout once it is shown; calling after super.onResume keeps this value from being
        // overwritten.
        final int width = getResources().getDimensionPixelSize(com.zalmevex.agilelabs.simswap.R.dimen.tariff_dialog_width);
        final int height = getResources().getDimensionPixelSize(com.zalmevex.agilelabs.simswap.R.dimen.tariff_dialog_height);
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
