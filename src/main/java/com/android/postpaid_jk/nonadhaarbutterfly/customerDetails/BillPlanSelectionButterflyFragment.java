/*
 * Collects a parent ID for bill plan selection and passes it on to the host through a
 * RequestResultListener. onCreateView inflates the layout and keeps it in currentView.
 * onViewCreated then finds the ID field, wires the next button and prefills the field from the
 * "parent_id" argument. On a tap, the field must not be blank; if it passes, its text goes back
 * under the same "parent_id" key, and if not, a toast shows the error. The host must call
 * setListener(RequestResultListener) before the button is used.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.plan.other.constants.PlanFragments;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.LayoutIds12;
import unnamed.RequestResultListener;
import unnamed.ViewIds9;
import androidx.lifecycle.viewmodel.CreationExtras;

public class BillPlanSelectionButterflyFragment extends Fragment implements View.OnClickListener {

    private final String CLASS_NAME = "BillPlanFrag";
    private boolean showClassLog = true;
    private View currentView;
    private RequestResultListener listener;

    /**
     * Found in onViewCreated; read on each click for validation and for the result bundle.
     */
    private EditText mEtParentId;

    /**
     * Fills the parent ID field from the fragment arguments.
     */
    private void setDefaultValues() {
        String lstrPNR = "";
        if (getArguments() != null) {
            lstrPNR = getArguments().getString("parent_id");
        }
        if (!AppUtils.isBlank(lstrPNR)) {
            ((EditText) currentView.findViewById(ViewIds9.et_parent_id)).setText(lstrPNR);
        }
    }

    private void setListener() {
        currentView.findViewById(ViewIds9.nextbtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            AppUtils.hideKeyboard(getActivity());
            Bundle lBundle = new Bundle();

            // A null result means the input passed; anything else is the message to show.
            String errorMessage = validateBillPlanDetails();
            if (errorMessage == null) {
                lBundle.putString("parent_id", mEtParentId.getText().toString());
                // Uses the listener set by the host, which onDetach clears again.
                listener.onChildFragmentInteraction(PlanFragments.MY_PLAN_BILL_ID_FRAGMENT, view, lBundle);
            } else {
                AppUtils.showToast(getActivity(), errorMessage, 3, 0);
            }

        } catch (Exception e) {
            DebugLog.logError("eCaf", CLASS_NAME + " >> onClick >> Exception: " + e, showClassLog, e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            // currentView was set in onCreateView, which runs before onViewCreated, so this lookup
            // depends on that order.
            mEtParentId = currentView.findViewById(ViewIds9.et_parent_id);
            setListener();
            // Runs after the field is found, so a prefilled ID replaces whatever the layout shows.
            setDefaultValues();
        } catch (Exception e) {
            DebugLog.logError("eCaf", CLASS_NAME + " >> onCreateView >> Exception: " + e, showClassLog, e);
        }
    }



    public void setListener(RequestResultListener listener) {
        this.listener = listener;
    }

    /**
     * Only checks that the text is not blank and returns a user-facing message, or null when
     * valid.
     */
    private String validateBillPlanDetails() {
        String lPNRNumber = mEtParentId.getText().toString();

        if (AppUtils.isBlank(lPNRNumber)) {
            return "Please enter a valid Parent ID";
        }
        return null;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        currentView = inflater.inflate(LayoutIds12.fragment_bill_plan_selection_butterfly, container,
                false);
        return currentView;
    }
}
