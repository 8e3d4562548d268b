/*
 * Shows a form with current, new and confirm fields and validates it when the submit button is
 * pressed. onCreateView inflates the layout, registers the fragment on the BusProvider bus and
 * wires the fields through init, and onDestroyView unregisters it, so registration spans one view
 * lifetime. A submit click needs location permission and three location checks to pass before
 * doChangePasswordTask validates the fields; without permission it calls initiateLocation(true)
 * instead.
 */
package com.garnerex.retailer.feature.login.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.viewmodel.CreationExtras;

public class FragmentChangePassword extends FragmentAPBBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack
{

    private View mView;
    private TextInputLayout currentLayout, newLayout, confirmLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_change_password, container, false);
        // Must stay paired with the unregister in onDestroyView, since both are tied to the same
        // view lifetime.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }


    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }


    private void init() {

        ((TextView)mView.findViewById(R.id.tv_frag_change_password_title)).setText("Change Password");
        ((TextView)mView.findViewById(R.id.tv_frag_change_password_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));

        mView.findViewById(R.id.btn_change_password_submit).setOnClickListener(this);

        currentLayout = mView.findViewById(R.id.input_layout_change_password_current);
        newLayout = mView.findViewById(R.id.input_layout_change_password_new);
        confirmLayout = mView.findViewById(R.id.input_layout_change_password_confirm);

        // All three input layouts get the same regular typeface; only the title uses the bold one.
        Util.setInputLayouts(currentLayout, Util.getTondoRegularTypeFace(getContext()));
        Util.setInputLayouts(newLayout, Util.getTondoRegularTypeFace(getContext()));
        Util.setInputLayouts(confirmLayout, Util.getTondoRegularTypeFace(getContext()));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_change_password_submit) {
                if(PermissionUtil.checkPermission(requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION))
                {
                    // All three conditions must be true to proceed; if any is false the user only
                    // sees the latlon_not_match alert and no field is checked.
                    if(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia() && Util.isLocationEnabled(requireActivity())) {
                        doChangePasswordTask();
                    }else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                }else {
                    // Without location permission no field is checked; the base-class
                    // initiateLocation(true) runs instead.
                    initiateLocation(true);
                }
        }
    }

    private void doChangePasswordTask() {

        // The new and confirm fields are checked in order and the method stops at the first
        // failure, so a confirm error shows only once the new field passes; 4 is the length
        // argument that Util.isValidInputTextFieldValue checks against.
        if (!Util.isValidInputTextFieldValue(newLayout, "Enter new mPIN", "Enter correct length new mPIN", 4))
            return;
        if (!Util.isValidInputTextFieldValue(confirmLayout, "Enter new mPIN", "Enter correct length Confirm New mPIN", 4))
            return;

        // The comparison ignores case: "ab12" and "AB12" count as equal, while "1234" and "1243"
        // put the same error on both fields.
        if (!newLayout.getEditText().getText().toString().equalsIgnoreCase(confirmLayout.getEditText().getText().toString())) {
            String err_message = "New and confirm entered mPin are not equal.";
            newLayout.setError(err_message);
            confirmLayout.setError(err_message);
            return;

        }
        String currentPassword = currentLayout.getEditText().getText().toString();
    }

    /**
     * Both dialog callbacks do nothing.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {

    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
