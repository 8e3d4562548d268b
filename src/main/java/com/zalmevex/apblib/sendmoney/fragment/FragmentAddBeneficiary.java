/*
 * Collects and checks the beneficiary's personal details before the bank-account step.
 * onViewCreated either restores a passed-in AddBeneficiaryBlock and prefills the form from it, or
 * starts a fresh block tied to the customer id. onClick runs isValid, copies the trimmed inputs
 * into that same block and pushes the next screen onto the back stack. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.databinding.FragAddBeneficiaryBinding;
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;

/**
 * The first step of adding a money-transfer beneficiary: the beneficiary's name, contact number,
 * Aadhaar number (optional) and address. The customer comes as "sendMoneyCustomerID", or a
 * beneficiary to edit as "addBeneBlock"; Next passes the block on to FragmentAddBeneficiary2
 * (the bank account).
 */
public class FragmentAddBeneficiary extends FragmentAPBBase implements View.OnClickListener {

    /**
     * Used both as the back-stack entry name and as the tag of the next fragment, so both are
     * found under this one string.
     */
    private static final String TAG_ADD_BENEFICIARY = "Cash Remittance - Add Beneficiary";

    private FragAddBeneficiaryBinding binding;
    private AddBeneficiaryBlock addBeneficiaryBlock;

    /**
     * Both analytics hooks return null, so this screen supplies no screen or journey name to
     * FragmentAPBBase.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragAddBeneficiaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // A block under "addBeneBlock" takes priority, and in that case "sendMoneyCustomerID" is
        // never read.
        if (args != null && args.containsKey("addBeneBlock")) {
            addBeneficiaryBlock = args.getParcelable("addBeneBlock");
        }
        // Also reached when "addBeneBlock" is present but holds null, which starts a fresh block.
        // With no arguments at all, the customer id stays null.
        if (addBeneficiaryBlock == null) {
            addBeneficiaryBlock = new AddBeneficiaryBlock();
            addBeneficiaryBlock.customerId = args == null ? null : args.getString("sendMoneyCustomerID");
        } else {
            binding.etAddBeneficiaryName.setText(addBeneficiaryBlock.beneficiaryName);
            binding.etContactNumber.setText(addBeneficiaryBlock.beneficiaryContactNumber);
            binding.etBeneficiaryAadharNumber.setText(addBeneficiaryBlock.beneficiaryAadhar);
            binding.etBeneficiaryAddresss.setText(addBeneficiaryBlock.beneficiaryAddress);
        }
        // The limit comes from preferences, not arguments. A missing key yields "", which hides
        // the label; any other text, such as "5000", is shown through R.string.availablelimit.
        String availableLimit = APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "");
        if (availableLimit.length() > 0) {
            binding.tvAvailableLimit.setVisibility(View.VISIBLE);
            binding.tvAvailableLimit.setText(getString(R.string.availablelimit, availableLimit));
        } else {
            binding.tvAvailableLimit.setVisibility(View.GONE);
        }
        binding.btnSendmoneyAddBeneNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When isValid fails, nothing is copied or navigated, and the errors it set stay on the
        // form.
        if (v.getId() == R.id.btn_sendmoney_add_bene_next && isValid()) {
            addBeneficiaryBlock.beneficiaryName = text(binding.inputLayoutAddBeneName);
            addBeneficiaryBlock.beneficiaryContactNumber = text(binding.inputLayoutBeneContactNumber);
            // Spaces are stripped only from the Aadhaar number, so "1234 5678 9012" is stored as
            // "123456789012". The other fields keep their inner spaces and are only trimmed at the
            // ends.
            addBeneficiaryBlock.beneficiaryAadhar = text(binding.inputLayoutBeneAadharNumber).replace(" ", "");
            addBeneficiaryBlock.beneficiaryAddress = text(binding.inputLayoutBeneAddress);
            // The keypad is hidden before the screen swap so it does not stay open over the next
            // screen.
            Util.hideSoftKeyPad(requireActivity());
            Bundle bundle = new Bundle();
            bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
            Fragment fragment = new FragmentAddBeneficiary2();
            fragment.setArguments(bundle);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            // Adding to the back stack lets Back return here. The next fragment receives the block
            // with these four fields already filled.
            transaction.addToBackStack(TAG_ADD_BENEFICIARY);
            transaction.replace(R.id.frag_container, fragment, TAG_ADD_BENEFICIARY);
            transaction.commit();
        }
    }

    /** The name and address are required, the contact number must be a mobile number, and an Aadhaar number, when given, must be valid. */
    private boolean isValid() {
        // Every check runs even after one fails, so all bad fields show their errors at once.
        // valid can only drop to false, never return to true.
        boolean valid = true;
        if (text(binding.inputLayoutAddBeneName).isEmpty()) {
            binding.inputLayoutAddBeneName.setError(getString(R.string.apb_enter_beneficiary_name));
            valid = false;
        } else {
            binding.inputLayoutAddBeneName.setError(null);
        }
        // Unlike the name and address checks, this line sets or clears no error itself; the layout
        // and the message are handed to Util.
        if (!Util.isValidMobileNumber(binding.inputLayoutBeneContactNumber, getString(R.string.enter_valid_mobile_num))) {
            valid = false;
        }
        // The Aadhaar number is optional: an empty field skips the check. The same message string
        // is passed for both of Util's message arguments.
        if (!text(binding.inputLayoutBeneAadharNumber).isEmpty()
                && !Util.isValidAadhaarInputTextFieldValue(binding.inputLayoutBeneAadharNumber,
                getString(R.string.valid_aadhaar_number), getString(R.string.valid_aadhaar_number))) {
            valid = false;
        }
        if (text(binding.inputLayoutBeneAddress).isEmpty()) {
            binding.inputLayoutBeneAddress.setError(getString(R.string.apb_enter_beneficiary_address));
            valid = false;
        } else {
            binding.inputLayoutBeneAddress.setError(null);
        }
        return valid;
    }

    /**
     * Returns "" instead of null when the layout has no EditText or no text, so callers can call
     * isEmpty or replace without a null check. Trimming makes a field of only spaces count as
     * empty.
     */
    private static String text(com.google.android.material.textfield.TextInputLayout layout) {
        return layout.getEditText() == null || layout.getEditText().getText() == null ? ""
                : layout.getEditText().getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be destroyed while the fragment stays on the back stack, so the binding is
        // dropped here and onCreateView inflates a new one when the view is rebuilt.
        binding = null;
    }
}
