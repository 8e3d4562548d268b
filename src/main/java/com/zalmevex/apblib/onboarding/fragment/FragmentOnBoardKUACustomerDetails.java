/*
 * Shows the customer's Aadhaar data read-only and collects the e-mail and, when it is shown, the
 * correspondence address before moving on. onCreateView reads the AadhaarBlock, fills the views
 * and decides whether the correspondence section appears. next validates the input, writes the
 * e-mail back into that same block and passes the block on. next checks the section's visibility,
 * set in onCreateView, to decide whether to collect it, so the two must change together.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.FragOnboardKuaCustomerDetailsBinding;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.util.Util;

import java.io.File;

/**
 * The customer's details as the Aadhaar KUA returned them (FragmentOnBoardKUAPan passes the
 * "aadhaarBlock"): name, date of birth, gender, care of, Aadhaar number and address, with the
 * e-mail and, for savings accounts, the correspondence address to fill in. Next carries the block
 * on to the CERSAI details.
 */
public class FragmentOnBoardKUACustomerDetails extends Fragment {

    private FragOnboardKuaCustomerDetailsBinding binding;
    private AadhaarBlock aadhaarBlock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragOnboardKuaCustomerDetailsBinding.inflate(inflater, container, false);
        aadhaarBlock = getArguments() != null ? getArguments().getParcelable("aadhaarBlock") : null;
        // Without arguments a blank block is used, so the field reads below and the e-mail write
        // in next do not fail on null.
        if (aadhaarBlock == null) {
            aadhaarBlock = new AadhaarBlock();
        }
        binding.tvFragAadhaar2Title.setText(AadhaarBlock.getTitleForOnboarding(aadhaarBlock.custType));
        binding.tvFragAadhaar2Name.setText(aadhaarBlock.custName);
        binding.tvFragAadhaar2Dob.setText(aadhaarBlock.dob);
        binding.tvFragAadhaar2Gender.setText(aadhaarBlock.gender);
        binding.tvFragAadhaar2Care.setText(aadhaarBlock.careof);
        binding.tvFragAadhaar2AadhaarNumber.setText(aadhaarBlock.aadhaarId);
        binding.tvFragAadhaar2Local.setText(permanentAddress(aadhaarBlock));
        Util.setInputLayoutText(binding.inputLayoutOnboardAadhaar2Email, aadhaarBlock.emailId);
        // Only savings-bank customers get the correspondence section, filled from the same block;
        // next relies on this visibility.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            binding.layoutOnboardingCustkuaCorrespondence.setVisibility(View.VISIBLE);
            binding.layoutOnboardingCustkuaCorrespondence.setAadhaarBlockAndFillData(aadhaarBlock);
        } else {
            binding.layoutOnboardingCustkuaCorrespondence.setVisibility(View.GONE);
        }
        // The photo is decoded only when a path is set and that file exists; otherwise the
        // layout's own image stays.
        if (!TextUtils.isEmpty(aadhaarBlock.customerImagePath) && new File(aadhaarBlock.customerImagePath).exists()) {
            Bitmap photo = BitmapFactory.decodeFile(aadhaarBlock.customerImagePath);
            binding.imgViewFragAadhaar2Customer.setImageBitmap(photo);
        }
        binding.btnFragOnboardAadhaar2Next.setOnClickListener(v -> next());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The permanent address on one line, its empty parts left out. */
    static String permanentAddress(AadhaarBlock block) {
        StringBuilder text = new StringBuilder();
        // Walks the eight parts in this order, skipping null or empty ones and trimming the rest;
        // " 12 Main Rd", then null, then "Pune" as city, with the others empty, gives "12 Main Rd,
        // Pune".
        for (String part : new String[]{block.perAddress1, block.perAddress2, block.perAddress3,
                block.perAddress4, block.perCity, block.perDistrict, block.perState, block.perPostalCode}) {
            if (!TextUtils.isEmpty(part)) {
                // A separator goes in only before a part that follows an earlier one, so there is
                // no leading or trailing comma, and the result is empty when every part is.
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(part.trim());
            }
        }
        return text.toString();
    }

    private void next() {
        String email = Util.getInputLayoutText(binding.inputLayoutOnboardAadhaar2Email);
        binding.inputLayoutOnboardAadhaar2Email.setError(null);
        // An empty e-mail is accepted; only a non-empty one that fails the check stops here.
        if (!TextUtils.isEmpty(email) && !Util.isValidEmail(email)) {
            Util.setInputLayoutError(binding.inputLayoutOnboardAadhaar2Email, getString(R.string.invalid_email_address));
            return;
        }
        // Stored even when empty, replacing whatever address the block came with.
        aadhaarBlock.emailId = email;
        // While the section is visible, its own collection must return true before the flow goes
        // on; false keeps the customer on this screen.
        if (binding.layoutOnboardingCustkuaCorrespondence.getVisibility() == View.VISIBLE
                && !binding.layoutOnboardingCustkuaCorrespondence.doDataCollection()) {
            return;
        }
        FragmentOnBoardCersaiDetails cersai = new FragmentOnBoardCersaiDetails();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        cersai.setArguments(bundle);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // This back stack entry lets Back return from the CERSAI screen to this one.
        transaction.addToBackStack("AAdhaar3");
        transaction.replace(R.id.frag_container, cersai);
        transaction.commit();
    }
}
