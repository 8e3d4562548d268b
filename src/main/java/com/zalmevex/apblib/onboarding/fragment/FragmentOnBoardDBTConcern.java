/*
 * Reads the agent's yes or no on linking government benefits and routes it when Proceed is tapped.
 * onCreateView reads the DbtBlock once and wires the button. proceed reads the radio group and
 * hands the block to the next screen. Both of its routes go through show. The binding, and with it
 * the click listener, exists only between onCreateView and onDestroyView.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.FragOnboardDbtConcentBinding;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DbtBlock;
import com.zalmevex.apblib.onboarding.dbtConsent.fragment.FragmentOnBrdDBT;

/**
 * After the account is registered, asks whether the customer wants government benefits (DBT)
 * paid into the new account. Yes goes on to the DBT linking with the same DbtBlock ("aadhaarBlock");
 * No ends the onboarding on the success result.
 */
public class FragmentOnBoardDBTConcern extends Fragment {

    private FragOnboardDbtConcentBinding binding;
    /**
     * Stays null when the fragment was created without arguments; proceed then forwards null for
     * Yes and empty strings for No.
     */
    private DbtBlock dbtBlock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragOnboardDbtConcentBinding.inflate(inflater, container, false);
        dbtBlock = getArguments() != null ? getArguments().getParcelable("aadhaarBlock") : null;
        binding.include.btnFragDbtconcentProceed.setOnClickListener(v -> proceed());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void proceed() {
        // Is -1 when no radio button is checked, which matches neither id and falls through to the
        // toast branch.
        int checked = binding.include.rgFragDbtconcentDbt.getCheckedRadioButtonId();
        if (checked == R.id.radio_frag_dbtconcent_yes) {
            Fragment fragment = FragmentOnBrdDBT.newInstance();
            Bundle bundle = new Bundle();
            bundle.putParcelable("aadhaarBlock", dbtBlock);
            fragment.setArguments(bundle);
            show(fragment, "backRestrictFragmentsTag");
        } else if (checked == R.id.radio_frag_dbtconcent_no) {
            Fragment fragment = new FragmentResult();
            Bundle bundle = new Bundle();
            bundle.putInt("whichFragmentToLoad", 10);
            bundle.putInt("code", 0);
            // A missing block gives empty strings here rather than a call on null.
            bundle.putString("customerID", dbtBlock != null ? dbtBlock.getCustomerId() : "");
            bundle.putString("refrenceOnBoard", dbtBlock != null ? dbtBlock.getReferenceId() : "");
            fragment.setArguments(bundle);
            show(fragment, "Result");
        } else {
            Toast.makeText(getContext(), getString(R.string.dbt_link_apb_onbrd_consent), Toast.LENGTH_SHORT).show();
        }
    }

    private void show(Fragment fragment, String tag) {
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        // Pops every back stack entry, including the oldest, before the replace, so the earlier
        // onboarding transactions can no longer be popped back to.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The tag names the back stack entry only; the fragment itself is added without a tag.
        manager.beginTransaction().addToBackStack(tag).replace(R.id.frag_container, fragment).commit();
    }
}
