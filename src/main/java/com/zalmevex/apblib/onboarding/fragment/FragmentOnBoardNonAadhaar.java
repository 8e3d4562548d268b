/*
 * Builds the non-Aadhaar account-opening form, with name fields, a date-of-birth field filled from
 * a date picker, and an amount field backed by four preset tiles and an "other" tile. init wires
 * every view from the inflated layout and reads the AadhaarBlock argument. A tile click goes
 * through setTilesView, which writes the preset amount and records it in amountTemp. The amount
 * watcher then moves the highlight to the other tile once the typed text stops matching that
 * preset. Submit requires location permission, enabled location and both LocationUtil checks
 * before it validates the fields, and otherwise calls initiateLocation(true).
 */
package com.zalmevex.apblib.onboarding.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;


public class FragmentOnBoardNonAadhaar extends FragmentAPBBase implements View.OnClickListener
{
    /**
     * Root view inflated in onCreateView; setSelectionForMoneyTiles looks each tile up through it
     * on every call instead of keeping references.
     */
    private View mView;
    private TextInputLayout dobLayout, firstLayout, middleLayout, lastLayout, amountLayout;
    /**
     * Starts at the current date and time, seeds the picker's initial day, and is overwritten by
     * the date listener whenever a date is picked.
     */
    private Calendar calender;
    private AadhaarBlock aadhaarBlock;
    /**
     * Last preset amount written by setTilesView; it stays null until a tile is first clicked, so
     * before then the amount watcher never changes the tile selection.
     */
    private String amountTemp;
    /**
     * True once the other tile is highlighted, which stops the watcher from re-highlighting on
     * every keystroke; setTilesView resets it to false.
     */
    private boolean isOtherClicked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.frag_onboard_nonaadhaar, null);
        // Registered here and unregistered in onDestroyView, so the bus registration lasts exactly
        // as long as the view.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init()
    {
        TextView titleView = mView.findViewById(R.id.tv_frag_nonaadhaar_title);

        // getArguments() is dereferenced without a check, so the fragment must be created with an
        // arguments bundle; a missing key just leaves aadhaarBlock null.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");

        Typeface tondoTypeface = Util.getTondoRegularTypeFace(getContext());
        titleView.setTypeface(tondoTypeface);
        titleView.setText("Open Bank Account");

        calender = Calendar.getInstance();

        dobLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_nonaadhaar_customer_dob);
        firstLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_nonaadhaar_customer_f);
        middleLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_nonaadhaar_customer_m);
        lastLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_nonaadhaar_customer_l);
        amountLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_nonaadhaar_amount);

        Util.setInputLayouts(dobLayout, tondoTypeface);
        Util.setInputLayouts(firstLayout, tondoTypeface);
        Util.setInputLayouts(middleLayout, tondoTypeface);
        Util.setInputLayouts(lastLayout, tondoTypeface);

        Button btnSubmit = (Button) mView.findViewById(R.id.btn_frag_onboard_nonaadhaar_submit);
        btnSubmit.setTypeface(tondoTypeface);
        btnSubmit.setOnClickListener(this);
        // Not focusable, so tapping opens no keyboard and the date can only be entered through the
        // picker started by the click listener below.
        dobLayout.getEditText().setFocusable(false);
        dobLayout.getEditText().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The picker opens on the date held in calender, which is today on first use and
                // the last picked date afterwards.
                Util.hideSoftKeyPad(getActivity());
                new DatePickerDialog(getActivity(), date, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH),
                        calender.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        Typeface tondoTypefaceBold = Util.getTondoBoldTypeFace(getContext());
        Button btn_nonaadhaar_100 = (Button) mView.findViewById(R.id.btn_nonaadhaar_100);
        Button btn_nonaadhaar_200 = (Button) mView.findViewById(R.id.btn_nonaadhaar_200);
        Button btn_nonaadhaar_500 = (Button) mView.findViewById(R.id.btn_nonaadhaar_500);
        Button btn_nonaadhaar_1000 = (Button) mView.findViewById(R.id.btn_nonaadhaar_1000);
        Button btn_nonaadhaar_other = (Button) mView.findViewById(R.id.btn_nonaadhaar_other);

        btn_nonaadhaar_100.setTypeface(tondoTypefaceBold);
        btn_nonaadhaar_200.setTypeface(tondoTypefaceBold);
        btn_nonaadhaar_500.setTypeface(tondoTypefaceBold);
        btn_nonaadhaar_1000.setTypeface(tondoTypefaceBold);
        btn_nonaadhaar_other.setTypeface(tondoTypefaceBold);

        btn_nonaadhaar_100.setOnClickListener(this);
        btn_nonaadhaar_200.setOnClickListener(this);
        btn_nonaadhaar_500.setOnClickListener(this);
        btn_nonaadhaar_1000.setOnClickListener(this);
        btn_nonaadhaar_other.setOnClickListener(this);

        // The amount layout is styled directly here rather than through Util.setInputLayouts like
        // the other four fields.
        amountLayout.setTypeface(tondoTypeface);
        amountLayout.getEditText().setTypeface(tondoTypeface);
        amountLayout.getEditText().addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Clears any error left by validation as soon as the amount text changes.
                amountLayout.setError("");
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // A manually edited amount switches the selection to the "other" tile
                if(!isOtherClicked && amountTemp != null)
                {
                    // Example: tapping 500 sets amountTemp to "500" before the text is set, so the
                    // watcher sees "500" and keeps the 500 tile. Typing it to "5000" no longer
                    // matches, so the highlight moves to the other tile.
                    if(!s.toString().equalsIgnoreCase(amountTemp))
                    {
                        setSelectionForMoneyTiles(false, false, false, false, true);
                        isOtherClicked = true;
                    }
                }
            }
        });
    }

    /**
     * Created with the fragment, so it already exists when the date field's click listener passes
     * it to the dialog.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day)
        {
            // The month arrives zero-based from the picker and Calendar uses the same base, so it
            // is stored unchanged.
            calender.set(Calendar.YEAR, year);
            calender.set(Calendar.MONTH, month);
            calender.set(Calendar.DATE, day);
            updateLabel();
        }
    };

    private void updateLabel()
    {
        // Example: picking 5 March 1990 gives month 2, which Calendar treats as March, so the
        // field shows "05-03-1990".
        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        dobLayout.getEditText().setText(sdf.format(calender.getTime()));
    }

    /**
     * Each call in this class passes exactly one true flag, so one tile is highlighted and the
     * rest get the normal background.
     */
    private void setSelectionForMoneyTiles(boolean is100Selected, boolean is200Selected, boolean is500Selected, boolean is1000Selected, boolean isOtherSelected)
    {
        mView.findViewById(R.id.btn_nonaadhaar_100).setBackgroundResource(is100Selected ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_nonaadhaar_200).setBackgroundResource(is200Selected ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_nonaadhaar_500).setBackgroundResource(is500Selected ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_nonaadhaar_1000).setBackgroundResource(is1000Selected ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_nonaadhaar_other).setBackgroundResource(isOtherSelected ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
    }

    private void setTilesView(boolean is100Selected, boolean is200Selected, boolean is500Selected,
                              boolean is1000Selected, boolean isOtherSelected, String equivalentAmount)
    {
        setSelectionForMoneyTiles(is100Selected, is200Selected, is500Selected, is1000Selected, isOtherSelected);
        // Set before setText so the watcher fired by that setText compares against the new preset
        // and does not switch to the other tile.
        amountTemp = equivalentAmount;
        amountLayout.getEditText().setText(equivalentAmount);
        amountLayout.getEditText().setSelection(equivalentAmount.length());
        amountLayout.getEditText().requestFocus();
        // Cleared only after the text is set, so later manual edits can move the highlight to the
        // other tile again.
        isOtherClicked = false;
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.btn_frag_onboard_nonaadhaar_submit)
        {
            // Without permission or with location off, initiateLocation(true) runs instead of any
            // validation.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    && Util.isLocationEnabled(getActivity()))
            {
                // Both LocationUtil checks must return true for validation to run; otherwise the
                // latlon_not_match alert is shown.
                if(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                {
                    doNonAadhaarRegistration();
                }
                else
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
            else
                initiateLocation(true);
        }
        else
        {
            if(v.getId() == R.id.btn_nonaadhaar_100)
                setTilesView(true, false, false, false, false, "100");
            else if(v.getId() == R.id.btn_nonaadhaar_200)
                setTilesView(false, true, false, false, false, "200");
            else if(v.getId() == R.id.btn_nonaadhaar_500)
                setTilesView(false, false, true, false, false, "500");
            else if(v.getId() == R.id.btn_nonaadhaar_1000)
                setTilesView(false, false, false, true, false, "1000");
            else if(v.getId() == R.id.btn_nonaadhaar_other)
            {
                // The other tile keeps whatever amount is already typed and leaves amountTemp
                // unchanged; it only moves the highlight, cursor and focus.
                setSelectionForMoneyTiles(false, false, false, false, true);
                isOtherClicked = true;
                amountLayout.getEditText().setSelection(amountLayout.getEditText().getText().toString().length());
                amountLayout.getEditText().requestFocus();
            }
        }
    }


    private void doNonAadhaarRegistration()
    {
        // Checks first name, last name, date of birth and amount in that order and returns at the
        // first failure; the middle name is never checked.
        if(!Util.isValidInputTextFieldValue(firstLayout, "Enter customer first name"))
            return;
        else if(!Util.isValidInputTextFieldValue(lastLayout, "Enter customer last name"))
            return;
        else if(!Util.isValidInputTextFieldValue(dobLayout, "Enter customer date of birth"))
            return;
        else if(!Util.isValidInputTextFieldValue(amountLayout, "Enter amount"))
            return;
    }

    @Override
    public FirebaseScreenName getEventScreenName()
    {
        // Returns null here and in getEventJourneyName, so this screen supplies no analytics
        // names.
        return null;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName()
    {
        return null;
    }
}
