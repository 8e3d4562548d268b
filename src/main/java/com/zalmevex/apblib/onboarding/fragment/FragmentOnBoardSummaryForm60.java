/*
 * Shows a read-only Form 60 summary built from an AadhaarBlock passed in the fragment arguments
 * under "aadhaarBlock", then hands the same block on to FragmentOnBoardSummary when the next
 * button is pressed. The view binding is inflated in onCreateView and released in onDestroyView,
 * so getBinding works only between those two callbacks. init runs from onViewCreated and uses the
 * binding through initViews to style each label and fill each value. Every field read checks for a
 * missing block first, so a fragment started without arguments still renders, with null passed to
 * the views and format strings.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.FragOnboardSummaryForm60Binding;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.util.Util;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import unnamed.FragmentViewModelExtras;

public final class FragmentOnBoardSummaryForm60 extends Fragment {
    /* @Nullable */
    private FragOnboardSummaryForm60Binding _binding;
    /* @Nullable */
    private AadhaarBlock aadhaarBlock;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return FragmentViewModelExtras.getDefaultExtras(this);
    }

    /**
     * Runs on every view creation, so when the user comes back from the back stack the block is
     * read again from the arguments and all views are refilled.
     */
    private final void init() {
        Bundle arguments = this.getArguments();
        AadhaarBlock block;
        if (arguments == null) {
            block = null;
        } else {
            // The key must match the one written in onProceedClicked; Bundle.getParcelable returns
            // null when the key has no mapping.
            block = (AadhaarBlock) arguments.getParcelable("aadhaarBlock");
        }

        this.aadhaarBlock = block;
        this.initViews();
    }

    /**
     * Labels get the bold typeface and values the regular one; each value is read again from
     * aadhaarBlock with its own null check instead of a shared local.
     */
    private final void initViews() {
        Typeface boldTypeface = Util.getTondoBoldTypeFace(this.getContext());
        Typeface regularTypeface = Util.getTondoRegularTypeFace(this.getContext());
        TextView titleView = this.getBinding().tvFragOnboardFormSummaryTitle;
        titleView.setTypeface(boldTypeface);
        titleView.setText("Form 60 detail");
        this.getBinding().btnOnboardEsignNext.setTypeface(boldTypeface);
        this.getBinding().form60TvName.setTypeface(boldTypeface);
        this.getBinding().form60TvFname.setTypeface(boldTypeface);
        this.getBinding().form60TvAge.setTypeface(boldTypeface);
        this.getBinding().form60TvAddress.setTypeface(boldTypeface);
        this.getBinding().form60TvMobileNo.setTypeface(boldTypeface);
        this.getBinding().form60TvAmount.setTypeface(boldTypeface);
        this.getBinding().form60TvAadhaarNo.setTypeface(boldTypeface);
        this.getBinding().form60TvPanStatus.setTypeface(boldTypeface);
        this.getBinding().form60TvPanAck.setTypeface(boldTypeface);
        this.getBinding().form60TvPanAckDate.setTypeface(boldTypeface);
        this.getBinding().tv1AgriculturalIncome.setTypeface(boldTypeface);
        this.getBinding().tv1OtherIncome.setTypeface(boldTypeface);
        TextView valueView = this.getBinding().form60NameValue;
        valueView.setTypeface(regularTypeface);
        AadhaarBlock block = this.aadhaarBlock;
        String value;
        if (block == null) {
            value = null;
        } else {
            value = block.custName;
        }

        valueView.setText(value);
        valueView = this.getBinding().form60TvFnameValue;
        valueView.setTypeface(regularTypeface);
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.fatherName;
        }

        valueView.setText(value);
        valueView = this.getBinding().form60TvAddressValue;
        valueView.setTypeface(regularTypeface);
        // The whole block is passed here, possibly null, not a single field;
        // Util.getPermanentAddress builds the address text from it.
        valueView.setText(Util.getPermanentAddress(this.aadhaarBlock));
        valueView = this.getBinding().form60TvMobileNoValue;
        valueView.setTypeface(regularTypeface);
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.custMsisdn;
        }

        valueView.setText(value);
        valueView = this.getBinding().agriculturalIncome;
        valueView.setTypeface(regularTypeface);
        // One rupee-amount template is reused for agricultural income, other income and amount;
        // each fills its single placeholder with the raw string field.
        int stringRes = R.string.amount_with_rupee;
        Object[] formatArgs = new Object[1];
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.agriculturalIncome;
        }

        formatArgs[0] = value;
        valueView.setText(this.getString(stringRes, formatArgs));
        valueView = this.getBinding().otherIncome;
        valueView.setTypeface(regularTypeface);
        formatArgs = new Object[1];
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.nonAgriculturalIncome;
        }

        formatArgs[0] = value;
        valueView.setText(this.getString(stringRes, formatArgs));
        valueView = this.getBinding().form60TvAmountValue;
        valueView.setTypeface(regularTypeface);
        formatArgs = new Object[1];
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.amount;
        }

        formatArgs[0] = value;
        valueView.setText(this.getString(stringRes, formatArgs));
        valueView = this.getBinding().form60TvAadhaarNoValue;
        valueView.setTypeface(regularTypeface);
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.aadhaarId;
        }

        // The Aadhaar number is never shown as stored, only as returned by Util.getMaskedString
        // with an argument of 4.
        valueView.setText(Util.getMaskedString(value, 4));
        valueView = this.getBinding().form60Declaration;
        valueView.setTypeface(regularTypeface);
        // The declaration template takes two arguments: the customer name and today's date from
        // getDate.
        stringRes = R.string.before_signing_the;
        formatArgs = new Object[2];
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.custName;
        }

        formatArgs[0] = value;
        formatArgs[1] = this.getDate();
        valueView.setText(this.getString(stringRes, formatArgs));
        valueView = this.getBinding().form60TvDobValue;
        valueView.setTypeface(regularTypeface);
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.dob;
        }

        valueView.setText(value);
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.dob;
        }

        int visibility;
        // 8 and 0 are View.GONE and View.VISIBLE, so a null or empty date of birth removes the row
        // instead of leaving a blank line.
        if (TextUtils.isEmpty(value)) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        valueView.setVisibility(visibility);
        valueView = this.getBinding().form60TvPanStatusValue;
        valueView.setTypeface(regularTypeface);
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.panAckNo;
        }

        // PAN status is "yes" when either the acknowledgement number or its date is present
        boolean hasPanDetails;
        // For example, an empty acknowledgement number with a non-empty acknowledgement date still
        // yields true, through the inner check.
        if (TextUtils.isEmpty(value)) {
            block = this.aadhaarBlock;
            if (block == null) {
                value = null;
            } else {
                value = block.panAckDate;
            }

            if (TextUtils.isEmpty(value)) {
                hasPanDetails = false;
            } else {
                hasPanDetails = true;
            }
        } else {
            hasPanDetails = true;
        }

        if (hasPanDetails) {
            stringRes = R.string.btn_yes;
        } else {
            stringRes = R.string.btn_no;
        }

        // The status text comes only from the yes/no string resources, never from the block's own
        // values.
        valueView.setText(this.getString(stringRes));
        valueView = this.getBinding().form60TvPanAckValue;
        valueView.setTypeface(regularTypeface);
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.panAckNo;
        }

        valueView.setText(value);
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.panAckNo;
        }

        // Hidden on its own test, so the status row can read yes while this row is gone, when only
        // the acknowledgement date is present.
        if (TextUtils.isEmpty(value)) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        valueView.setVisibility(visibility);
        valueView = this.getBinding().form60TvPanAckDateValue;
        valueView.setTypeface(regularTypeface);
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.panAckDate;
        }

        valueView.setText(value);
        block = this.aadhaarBlock;
        if (block == null) {
            value = null;
        } else {
            value = block.panAckDate;
        }

        // Checked apart from the acknowledgement number, so either PAN row can be shown without
        // the other.
        if (TextUtils.isEmpty(value)) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        valueView.setVisibility(visibility);
        this.getBinding().form60Note.setTypeface(regularTypeface);
        this.getBinding().form60NoteContent.setTypeface(regularTypeface);
        FragmentOnBoardSummaryForm60 fragment = this;
        // The lambda captures this fragment and calls the static onNextClicked, which forwards to
        // onProceedClicked; the click view is not used.
        this.getBinding().btnOnboardEsignNext.setOnClickListener(view -> onNextClicked(fragment, view));
    }

    private static void onNextClicked(FragmentOnBoardSummaryForm60 fragment, View view) {
        fragment.onProceedClicked();
    }

    /**
     * Passes the same block under the same "aadhaarBlock" key, so the next fragment reads what
     * this one showed. Adding to the back stack before replacing lets Back pop to this form, whose
     * view is then rebuilt through onCreateView and onViewCreated.
     */
    private final void onProceedClicked() {
        Fragment summaryFragment = new FragmentOnBoardSummary();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", this.aadhaarBlock);
        summaryFragment.setArguments(bundle);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        FragmentTransaction transaction = this.requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("backRestrictFragmentsTag");
        // The same string is used as the back-stack entry name and as the fragment tag, so the new
        // fragment can be looked up by that tag later.
        transaction.replace(R.id.frag_container, summaryFragment, "backRestrictFragmentsTag");
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        this._binding = FragOnboardSummaryForm60Binding.inflate(inflater, container, false);
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.init();
    }

    /**
     * requireNonNull throws NullPointerException when called outside the view's lifetime, for
     * example from a callback that runs after onDestroyView.
     */
    private final FragOnboardSummaryForm60Binding getBinding() {
        FragOnboardSummaryForm60Binding binding = this._binding;
        Objects.requireNonNull(binding);
        return binding;
    }

    private final String getDate() {
        // Uses the current time in the device's default time zone, formatted with zero-padded day
        // and month and a four-digit year, so the fifth day of the third month begins "05-03-".
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(System.currentTimeMillis());
        return DateFormat.format("dd-MM-yyyy", calendar).toString();
    }
}
