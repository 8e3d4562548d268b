/*
 * Shows the account type and the first cash-in amount from the AadhaarBlock, and hands that same
 * block to the eSign registration on Proceed. onCreateView fills the card and hides the parts this
 * step does not use. proceed builds the next fragment and commits the replace.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.FragOnboardAccountSummaryBinding;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;

/**
 * The summary before the account is opened: the account chosen for the customer and the amount
 * of the first cash-in, from the "aadhaarBlock" the earlier steps filled. Proceed goes on to the
 * eSign registration with the same block.
 */
public class FragmentOnBoardSummary extends Fragment {

    private FragOnboardAccountSummaryBinding binding;
    private AadhaarBlock aadhaarBlock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragOnboardAccountSummaryBinding.inflate(inflater, container, false);
        aadhaarBlock = getArguments() != null ? getArguments().getParcelable("aadhaarBlock") : null;
        // Without arguments a blank block is used, so the summary shows empty values instead of
        // failing on null.
        if (aadhaarBlock == null) {
            aadhaarBlock = new AadhaarBlock();
        }
        binding.tvSelectPoiTitle.setText("Summary");
        binding.layCardSelectAccountSummary.tvAccountTypeTitle.setText("Account");
        binding.layCardSelectAccountSummary.tvAccountType.setText(AadhaarBlock.getTitleForOnboarding(aadhaarBlock.custType));
        // A null or empty amount hides both the title and the value of the first cash-in.
        boolean hasAmount = !TextUtils.isEmpty(aadhaarBlock.amount);
        binding.layCardSelectAccountSummary.tvFirstCashInTitle.setVisibility(hasAmount ? View.VISIBLE : View.GONE);
        binding.layCardSelectAccountSummary.tvFirstCashIn.setVisibility(hasAmount ? View.VISIBLE : View.GONE);
        // Prefixes the rupee sign and a space, so an amount of "500" shows as "₹ 500".
        binding.layCardSelectAccountSummary.tvFirstCashIn.setText(hasAmount ? "\u20B9 " + aadhaarBlock.amount : "");
        // The add-on and subscription parts of the shared card are always hidden on this screen.
        binding.layCardSelectAccountSummary.clAddonSelected.setVisibility(View.GONE);
        binding.layCardSelectAccountSummary.llAddOnConsent.setVisibility(View.GONE);
        binding.layCardSelectAccountSummary.rlSubcription.setVisibility(View.GONE);
        binding.btnSelectPoiProceed.setOnClickListener(v -> proceed());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void proceed() {
        Fragment next = new FragmentOnBoardEsignRegistration();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        next.setArguments(bundle);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // The back stack is not cleared here, so Back from the eSign screen returns to this
        // summary.
        transaction.addToBackStack("backRestrictFragmentsTag");
        // The same tag names both the back stack entry and the fragment, so the fragment can be
        // found by that tag.
        transaction.replace(R.id.frag_container, next, "backRestrictFragmentsTag");
        transaction.commit();
    }
}
