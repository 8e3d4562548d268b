/*
 * Reads the "aadhaarBlock" argument once, fills the summary card from its strings, hides each row
 * whose text is empty and wires up Proceed. Whether consent is needed is worked out when the view
 * is created and passed to proceed(), which checks the box and then replaces the container with
 * the eSign screen, keeping this screen on the back stack.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.FragOnboardAccountSummaryBinding;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;

/**
 * The summary of an account opened with an offer (traveller pack or 1-2-3 rewards): the account,
 * its cost, the add-on chosen with the customer's consent to it, the subscription and the first
 * cash-in. Proceed needs the add-on consent ticked when an add-on is chosen, and goes on to the
 * eSign registration with the same "aadhaarBlock".
 */
public class FragmentOnBoardAccountSummary extends Fragment {

    private FragOnboardAccountSummaryBinding binding;
    private AadhaarBlock aadhaarBlock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragOnboardAccountSummaryBinding.inflate(inflater, container, false);
        // A missing argument or parcelable falls back to an empty block, so the screen still
        // opens, with its rows hidden, instead of failing on null.
        aadhaarBlock = getArguments() != null ? getArguments().getParcelable("aadhaarBlock") : null;
        if (aadhaarBlock == null) {
            aadhaarBlock = new AadhaarBlock();
        }
        // accountType wins when it is set; otherwise the title comes from custType through
        // getTitleForOnboarding.
        binding.layCardSelectAccountSummary.tvAccountType.setText(
                !TextUtils.isEmpty(aadhaarBlock.accountType) ? aadhaarBlock.accountType : AadhaarBlock.getTitleForOnboarding(aadhaarBlock.custType));
        show(binding.layCardSelectAccountSummary.rlAccCost, binding.layCardSelectAccountSummary.tvAccCost, aadhaarBlock.accountCost);
        show(binding.layCardSelectAccountSummary.rlSubcription, binding.layCardSelectAccountSummary.tvSubscription, aadhaarBlock.subscriptionAmount);
        show(binding.layCardSelectAccountSummary.clAddonSelected, binding.layCardSelectAccountSummary.tvAddOnSelected, aadhaarBlock.addOnSelected);
        // Consent is asked for only when both an add-on and its consent text are present; for
        // example, a chosen add-on with empty consent text hides the box, and proceed() then skips
        // the check.
        boolean hasConsent = !TextUtils.isEmpty(aadhaarBlock.addOnSelected) && !TextUtils.isEmpty(aadhaarBlock.addOnConsent);
        binding.layCardSelectAccountSummary.llAddOnConsent.setVisibility(hasConsent ? View.VISIBLE : View.GONE);
        binding.layCardSelectAccountSummary.tvAddOnConsent.setText(hasConsent ? aadhaarBlock.addOnConsent : "");
        boolean hasAmount = !TextUtils.isEmpty(aadhaarBlock.amount);
        binding.layCardSelectAccountSummary.tvFirstCashInTitle.setVisibility(hasAmount ? View.VISIBLE : View.GONE);
        binding.layCardSelectAccountSummary.tvFirstCashIn.setVisibility(hasAmount ? View.VISIBLE : View.GONE);
        binding.layCardSelectAccountSummary.tvFirstCashIn.setText(hasAmount ? "\u20B9 " + aadhaarBlock.amount : "");
        // hasConsent is captured here, so later changes to the block do not change whether
        // proceed() checks the box.
        binding.btnSelectPoiProceed.setOnClickListener(v -> proceed(hasConsent));
        return binding.getRoot();
    }

    /**
     * Shows a row only when its text is non-empty, and clears the value otherwise so a reused view
     * keeps no stale text.
     */
    private static void show(View row, android.widget.TextView value, String text) {
        boolean present = !TextUtils.isEmpty(text);
        row.setVisibility(present ? View.VISIBLE : View.GONE);
        value.setText(present ? text : "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view be freed; any view access through binding after this
        // would hit null.
        binding = null;
    }

    private void proceed(boolean consentNeeded) {
        // Stops with a toast, without navigating, when consent is required but the box is
        // unticked.
        if (consentNeeded && !binding.layCardSelectAccountSummary.cbAddOnConsent.isChecked()) {
            Toast.makeText(getContext(), getString(R.string.message_accept_terms_condition), Toast.LENGTH_SHORT).show();
            return;
        }
        Fragment next = new FragmentOnBoardEsignRegistration();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        next.setArguments(bundle);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // The back-stack entry and the new fragment share this tag, so Back from eSign returns
        // here.
        transaction.addToBackStack("backRestrictFragmentsTag");
        transaction.replace(R.id.frag_container, next, "backRestrictFragmentsTag");
        transaction.commit();
    }
}
