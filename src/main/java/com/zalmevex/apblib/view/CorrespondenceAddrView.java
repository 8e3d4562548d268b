/*
 * Inflates the correspondence address layout into itself and keeps an AadhaarBlock that both fills
 * the fields and receives the entered address. setAadhaarBlockAndFillData must be called first;
 * until then doDataCollection returns false without touching anything. The check box listener only
 * hides or shows the manual fields. The copying from the permanent address happens in
 * doDataCollection, when the caller collects the data.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.databinding.LayoutCorrespondenceAddrBinding;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.util.Util;

/**
 * The customer's correspondence (local) address on the onboarding details screens. Ticking the
 * check box takes the permanent address; otherwise the fields below it are filled in and checked.
 */
public class CorrespondenceAddrView extends LinearLayout {

    private final LayoutCorrespondenceAddrBinding binding;
    /**
     * Shared with the caller and written in place by doDataCollection; it is null until
     * setAadhaarBlockAndFillData runs.
     */
    private AadhaarBlock aadhaarBlock;

    public CorrespondenceAddrView(Context context) {
        this(context, null);
    }

    public CorrespondenceAddrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot true the layout becomes this view's child at once, so the binding's
        // views are usable in the lines that follow.
        binding = LayoutCorrespondenceAddrBinding.inflate(LayoutInflater.from(context), this, true);
        // Ticked means the address is the same as the permanent one, so the manual fields are
        // hidden. The starting visibility comes from the layout, since this listener only fires on
        // later changes.
        binding.checkboxOnboardAadhaar2Correspondence.setOnCheckedChangeListener((button, same) ->
                binding.llOnboardAadhaar2Correspondence.setVisibility(same ? View.GONE : View.VISIBLE));
    }

    /** Takes the block the address is written into and shows the local address it holds. */
    public void setAadhaarBlockAndFillData(AadhaarBlock block) {
        // Fills the manual fields from the local address even if the permanent address will be
        // chosen; the check box state is not set from the block's flag.
        aadhaarBlock = block;
        Util.setInputLayoutText(binding.inputLayoutOnboardAadhaar2House, block.localAddress1);
        Util.setInputLayoutText(binding.inputLayoutOnboardAadhaar2Street, block.localAddress2);
        Util.setInputLayoutText(binding.inputLayoutOnboardAadhaar2Locality, block.localAddress3);
        Util.setInputLayoutText(binding.inputLayoutOnboardAadhaar2Landmark, block.localAddress4);
        Util.setInputLayoutText(binding.inputLayoutOnboardAadhaar2Pin, block.localPostalCode);
        Util.setInputLayoutText(binding.inputLayoutOnboardAadhaar2Distrit, block.localDistrict);
        Util.setInputLayoutText(binding.inputLayoutOnboardAadhaar2City, block.localCity);
        Util.setInputLayoutText(binding.inputLayoutOnboardAadhaar2State, block.localState);
    }

    /**
     * Writes the correspondence address into the block, and whether it is the permanent one (the
     * e-sign screen then uploads no proof of it). False, with the field marked, when a needed
     * field is empty or the PIN code is not six digits.
     */
    public boolean doDataCollection() {
        // With no block there is nowhere to write, so collection fails without marking any field.
        if (aadhaarBlock == null) {
            return false;
        }
        // The flag is stored before any check, so a call that fails validation still leaves it
        // false in the block.
        aadhaarBlock.isCrrAddrSameAsPerAddr = binding.checkboxOnboardAadhaar2Correspondence.isChecked();
        // Copies all eight permanent fields over the local ones and skips validation, so whatever
        // the hidden manual fields hold is ignored.
        if (aadhaarBlock.isCrrAddrSameAsPerAddr) {
            aadhaarBlock.localAddress1 = aadhaarBlock.perAddress1;
            aadhaarBlock.localAddress2 = aadhaarBlock.perAddress2;
            aadhaarBlock.localAddress3 = aadhaarBlock.perAddress3;
            aadhaarBlock.localAddress4 = aadhaarBlock.perAddress4;
            aadhaarBlock.localPostalCode = aadhaarBlock.perPostalCode;
            aadhaarBlock.localDistrict = aadhaarBlock.perDistrict;
            aadhaarBlock.localCity = aadhaarBlock.perCity;
            aadhaarBlock.localState = aadhaarBlock.perState;
            return true;
        }
        // Only house, PIN, city and state are required; street, locality, landmark and district
        // may stay empty.
        TextInputLayout[] required = {binding.inputLayoutOnboardAadhaar2House,
                binding.inputLayoutOnboardAadhaar2Pin, binding.inputLayoutOnboardAadhaar2City,
                binding.inputLayoutOnboardAadhaar2State};
        // Checked in this order and stops at the first empty field: with house filled and PIN
        // empty, only PIN is marked. Each field's old error is cleared just before its check, so
        // fields after the failing one keep any earlier error.
        for (TextInputLayout layout : required) {
            layout.setError(null);
            if (TextUtils.isEmpty(Util.getInputLayoutText(layout))) {
                Util.setInputLayoutError(layout, "Required");
                return false;
            }
        }
        String pin = Util.getInputLayoutText(binding.inputLayoutOnboardAadhaar2Pin);
        // matches needs the whole string to fit, and \d covers only 0-9 here. So 560001 passes,
        // while 56001, 5600011 and 56 0001 fail.
        if (!pin.matches("\\d{6}")) {
            Util.setInputLayoutError(binding.inputLayoutOnboardAadhaar2Pin, "Enter a 6 digit PIN code");
            return false;
        }
        // Reached only after every check passes, so a failed call leaves the block's local address
        // fields as they were.
        aadhaarBlock.localAddress1 = Util.getInputLayoutText(binding.inputLayoutOnboardAadhaar2House);
        aadhaarBlock.localAddress2 = Util.getInputLayoutText(binding.inputLayoutOnboardAadhaar2Street);
        aadhaarBlock.localAddress3 = Util.getInputLayoutText(binding.inputLayoutOnboardAadhaar2Locality);
        aadhaarBlock.localAddress4 = Util.getInputLayoutText(binding.inputLayoutOnboardAadhaar2Landmark);
        aadhaarBlock.localPostalCode = pin;
        aadhaarBlock.localDistrict = Util.getInputLayoutText(binding.inputLayoutOnboardAadhaar2Distrit);
        aadhaarBlock.localCity = Util.getInputLayoutText(binding.inputLayoutOnboardAadhaar2City);
        aadhaarBlock.localState = Util.getInputLayoutText(binding.inputLayoutOnboardAadhaar2State);
        return true;
    }
}
