/*
 * Shows tariff plans in a dialog, split into voice, message, video, roaming and data sections.
 * onCreateDialog inflates the layout and caches each section's container and RecyclerView in
 * fields, then calls setDefaultValues. That method reads a serialized ResponseTariffDetails from
 * the arguments under tariff_plans and fills only the sections whose lists are non-null. onResume
 * later sets the dialog window to sizes taken from dimension resources.
 */
package unnamed;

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

public class TariffPlanDialogFragment extends DialogFragment {
    private final String tag = "TariffPlanDialogFrag";
    /**
     * Passed to every AppLogger call here as its enable flag.
     */
    private boolean logEnabled = true;
    /**
     * These view references stay null until onCreateDialog looks them up, so setDefaultValues must
     * run after that.
     */
    private LinearLayout dataLayout;
    private RecyclerView dataRecyclerView;
    private LinearLayout messageLayout;
    private RecyclerView messageRecyclerView;
    private LinearLayout roamingLayout;
    private RecyclerView roamingRecyclerView;
    private View rootView;
    private LinearLayout videoLayout;
    private RecyclerView videoRecyclerView;
    private LinearLayout voiceLayout;
    private RecyclerView voiceRecyclerView;

    /**
     * A null arguments bundle, a missing tariff_plans entry or a missing view leads to an
     * exception that is caught and logged, leaving later sections unfilled. For example, without
     * tariff_plans getSerializable returns null and the first getter throws, so this method shows
     * no section.
     */
    private void setDefaultValues() {
        try {
            ResponseTariffDetails responseTariffDetails = (ResponseTariffDetails) getArguments().getSerializable("tariff_plans");
            List<TariffDetails> voiceTariffDetailsList = responseTariffDetails.getVoiceTariffDetailsList();
            // Only null hides a section; a non-null empty list still makes it visible with no
            // rows.
            if (voiceTariffDetailsList != null) {
                this.voiceLayout.setVisibility(View.VISIBLE);
                TariffPlanAdapter tariffPlanAdapter = new TariffPlanAdapter(getActivity(), voiceTariffDetailsList);
                // Each section gets its own adapter and LinearLayoutManager, because a
                // RecyclerView rejects a layout manager already attached to another one.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                this.voiceRecyclerView.setLayoutManager(layoutManager);
                this.voiceRecyclerView.setAdapter(tariffPlanAdapter);
            }
            List<TariffDetails> messageTariffDetailsList = responseTariffDetails.getMessageTariffDetailsList();
            if (messageTariffDetailsList != null) {
                this.messageLayout.setVisibility(View.VISIBLE);
                TariffPlanAdapter tariffPlanAdapter2 = new TariffPlanAdapter(getActivity(), messageTariffDetailsList);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
                this.messageRecyclerView.setLayoutManager(layoutManager2);
                this.messageRecyclerView.setAdapter(tariffPlanAdapter2);
            }
            List<TariffDetails> videoTariffDetailsList = responseTariffDetails.getVideoTariffDetailsList();
            if (videoTariffDetailsList != null) {
                this.videoLayout.setVisibility(View.VISIBLE);
                TariffPlanAdapter tariffPlanAdapter3 = new TariffPlanAdapter(getActivity(), videoTariffDetailsList);
                LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
                this.videoRecyclerView.setLayoutManager(layoutManager4);
                this.videoRecyclerView.setAdapter(tariffPlanAdapter3);
            }
            List<TariffDetails> roamingTariffDetailsList = responseTariffDetails.getRoamingTariffDetailsList();
            if (roamingTariffDetailsList != null) {
                this.roamingLayout.setVisibility(View.VISIBLE);
                TariffPlanAdapter tariffPlanAdapter4 = new TariffPlanAdapter(getActivity(), roamingTariffDetailsList);
                LinearLayoutManager layoutManager5 = new LinearLayoutManager(getActivity());
                this.roamingRecyclerView.setLayoutManager(layoutManager5);
                this.roamingRecyclerView.setAdapter(tariffPlanAdapter4);
            }
            List<TariffDetails> dataTariffDetailsList = responseTariffDetails.getDataTariffDetailsList();
            if (dataTariffDetailsList != null) {
                this.dataLayout.setVisibility(View.VISIBLE);
                TariffPlanAdapter tariffPlanAdapter5 = new TariffPlanAdapter(getActivity(), dataTariffDetailsList);
                LinearLayoutManager layoutManager6 = new LinearLayoutManager(getActivity());
                this.dataRecyclerView.setLayoutManager(layoutManager6);
                this.dataRecyclerView.setAdapter(tariffPlanAdapter5);
            }
        } catch (Exception e) {
            // The exception is logged rather than rethrown, so the dialog is still created.
            AppLogger.error("AndroidUtils", "TariffPlanDialogFrag >> setDefaultValues >> Exception: " + e, this.logEnabled, e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Inflated with a null parent because the dialog supplies the window; the view becomes the
        // dialog's content through setView below.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.fragment_tariff_plan_dialog, null);
        this.rootView = inflate;
        // Each id must exist in fragment_tariff_plan_dialog; a missing one leaves a null field,
        // and setDefaultValues then throws when it uses that field.
        this.voiceLayout = (LinearLayout) inflate.findViewById(R.id.voice_tariff_layout);
        this.messageLayout = (LinearLayout) this.rootView.findViewById(R.id.message_tariff_layout);
        this.roamingLayout = (LinearLayout) this.rootView.findViewById(R.id.roaming_tariff_layout);
        this.videoLayout = (LinearLayout) this.rootView.findViewById(R.id.video_tariff_layout);
        this.dataLayout = (LinearLayout) this.rootView.findViewById(R.id.data_tariff_layout);
        this.voiceRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.voice_tariff_plan);
        this.messageRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.message_tariff_plan);
        this.roamingRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.roaming_tariff_plan);
        this.videoRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.video_tariff_plan);
        this.dataRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.data_tariff_plan);
        AppLogger.debug("AndroidUtils", "TariffPlanDialogFrag >> onCreateDialog >>", this.logEnabled);
        // Runs before the dialog is built, so the adapters are in place by the time the view is
        // shown.
        setDefaultValues();
        // Wrapping the activity context applies TariffPlanDialogTheme to the dialog that the
        // builder creates.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getActivity(), com.zalmevex.agilelabs.simswap.R.style.TariffPlanDialogTheme);
        CapturingAlertDialogBuilder capturingAlertDialogBuilder = new CapturingAlertDialogBuilder(themeWrapper);
        capturingAlertDialogBuilder.setView(this.rootView);
        return capturingAlertDialogBuilder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizes are read in pixels from tariff_dialog_width and tariff_dialog_height. Setting them
        // here, after super.onResume, acts on the window of the dialog that onCreateDialog
        // returned.
        int dimensionPixelSize = getResources().getDimensionPixelSize(com.zalmevex.agilelabs.simswap.R.dimen.tariff_dialog_width);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(com.zalmevex.agilelabs.simswap.R.dimen.tariff_dialog_height);
        getDialog().getWindow().setLayout(dimensionPixelSize, dimensionPixelSize2);
    }
}
