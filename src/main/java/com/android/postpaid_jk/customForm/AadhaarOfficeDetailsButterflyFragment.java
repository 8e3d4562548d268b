/*
 * Collects a customer's office company details and address in a form, fills a city spinner from a
 * pin-code lookup, validates the input, and hands the results to a parent listener in a Bundle.
 * onCreateView inflates the view once and reuses it, reads saved beans from the arguments, wires
 * the buttons and the pin watcher, and prefills the fields. When the pin field holds six
 * characters, PinCodeWatcher calls the lookup service. A successful reply goes through
 * handlePinDetails to setPincode and setData, which restore the saved city, and picking a city
 * fills the state field. Next reads the form into beans, validates them and passes them on;
 * setListener must have been called before any click.
 */
package com.android.postpaid_jk.customForm;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.AddressPKBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.PINBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PinCodeResponseBean;
import com.android.postpaid_jk.other.Fragments;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import unnamed.ChildFragmentListener2;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.DebugLog;
import unnamed.EcafApiClient2;
import unnamed.LayoutIds12;
import unnamed.ProgressDialogUtils;
import unnamed.ResponseChecker;
import unnamed.TransactionFlowChecks;
import unnamed.UiUtils;
import unnamed.ViewIds9;
import unnamed.WebServiceListener2;
import unnamed.AppUtils;

public class AadhaarOfficeDetailsButterflyFragment extends Fragment implements View.OnClickListener {
    private final String CLASS_NAME = "OfficeDetailsFrag";
    private ChildFragmentListener2 listener;
    private View currentView;
    private TextInputLayout textInputLayout;

    private boolean showClassLog = true;
    private SelectedMyPlanBean selectedMyPlanBean;
    /**
     * Office address from the arguments or from the last successful Next. getOfficeAddressFromForm
     * writes into this same object rather than a new one while it is non-null.
     */
    private AddressBean officeAddress;
    /**
     * Company details from the arguments or from the last successful Next.
     * getCorporateDetailsFromForm updates this object in place while it is non-null.
     */
    private CorporateBean corporateDetails;
    private Spinner spinner_city;
    private PinCodeWatcher pinCodeWatcher;

    /**
     * Reuses the saved bean when there is one, so any of its fields that this form does not show
     * are kept. Department and designation are read here but never validated.
     */
    private CorporateBean getCorporateDetailsFromForm() {
        CorporateBean corporateBean = (corporateDetails != null) ? corporateDetails : new CorporateBean();

        corporateBean.setCompanyName(((EditText) currentView.findViewById(ViewIds9.et_office_comp_name)).getText().toString());
        corporateBean.setDepartment(((EditText) currentView.findViewById(ViewIds9.et_office_dept)).getText().toString());
        corporateBean.setDesignation(((EditText) currentView.findViewById(ViewIds9.et_office_designation)).getText().toString());

        return corporateBean;
    }

    /**
     * Reuses the saved address when present and overwrites every field shown on the form. It also
     * stamps a fixed "Office" type and id, so the result is always an office address whatever it
     * held before.
     */
    private AddressBean getOfficeAddressFromForm() {
        AddressBean newOfficeAddress = (officeAddress != null) ? officeAddress : new AddressBean();

        newOfficeAddress.setHouseNo(((EditText) currentView.findViewById(ViewIds9.et_office_house_no)).getText().toString());
        newOfficeAddress.setStreetName(((EditText) currentView.findViewById(ViewIds9.et_office_street_name)).getText().toString());
        newOfficeAddress.setLocality(((EditText) currentView.findViewById(ViewIds9.et_office_locality)).getText().toString());
        newOfficeAddress.setLandmark(((EditText) currentView.findViewById(ViewIds9.et_office_landmark)).getText().toString());
        newOfficeAddress.setDistrict(((EditText) currentView.findViewById(ViewIds9.et_office_district)).getText().toString());
        newOfficeAddress.setPinCode(((EditText) currentView.findViewById(ViewIds9.et_office_pin)).getText().toString());
        // Until a pin lookup has filled the spinner, getSelectedItem() is null and the city is
        // left empty, so validation asks for the pin and city.
        PINBean selectedCity = (PINBean) spinner_city.getSelectedItem();
        newOfficeAddress.setCityName(selectedCity != null ? selectedCity.getCityName() : null);
        newOfficeAddress.setStateName(((EditText) currentView.findViewById(ViewIds9.et_office_state)).getText().toString());
        newOfficeAddress.setId(new AddressPKBean("Office"));
        newOfficeAddress.setAddressType("Office");
        return newOfficeAddress;
    }

    private void moveBackToPrevScreen() {
        if (listener != null) {
            listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, currentView.findViewById(ViewIds9.backbtn), null);
        }
    }

    private void setDebugData() {
        ((EditText) currentView.findViewById(ViewIds9.et_office_comp_name)).setText("Example Company");
        ((EditText) currentView.findViewById(ViewIds9.et_office_house_no)).setText("asdas");
        ((EditText) currentView.findViewById(ViewIds9.et_office_street_name)).setText("asdasdasd");
        ((EditText) currentView.findViewById(ViewIds9.et_office_locality)).setText("asdasdasdas");
        ((EditText) currentView.findViewById(ViewIds9.et_office_landmark)).setText("asdasdasda");
        ((EditText) currentView.findViewById(ViewIds9.et_office_district)).setText("asdasdasdasda");
        ((EditText) currentView.findViewById(ViewIds9.et_office_pin)).setText("asdasdasd");
        ((EditText) currentView.findViewById(ViewIds9.et_office_state)).setText("asdasdasd");
    }

    /**
     * Copies the saved beans back into the text fields and leaves untouched any field whose bean
     * is null. The city is not restored here; setData does that once a pin lookup has filled the
     * spinner.
     */
    private void setDefaultValues() {
        if (corporateDetails != null) {
            ((EditText) currentView.findViewById(ViewIds9.et_office_comp_name)).setText(corporateDetails.getCompanyName());
            ((EditText) currentView.findViewById(ViewIds9.et_office_dept)).setText(corporateDetails.getDepartment());
            ((EditText) currentView.findViewById(ViewIds9.et_office_designation)).setText(corporateDetails.getDesignation());
        }
        if (officeAddress != null) {
            ((EditText) currentView.findViewById(ViewIds9.et_office_house_no)).setText(officeAddress.getHouseNo());
            ((EditText) currentView.findViewById(ViewIds9.et_office_street_name)).setText(officeAddress.getStreetName());
            ((EditText) currentView.findViewById(ViewIds9.et_office_locality)).setText(officeAddress.getLocality());
            ((EditText) currentView.findViewById(ViewIds9.et_office_landmark)).setText(officeAddress.getLandmark());
            ((EditText) currentView.findViewById(ViewIds9.et_office_district)).setText(officeAddress.getDistrict());
            ((EditText) currentView.findViewById(ViewIds9.et_office_pin)).setText(officeAddress.getPinCode());
            ((EditText) currentView.findViewById(ViewIds9.et_office_state)).setText(officeAddress.getStateName());
        }

    }

    private void setListeners() {
        currentView.findViewById(ViewIds9.nextbtn).setOnClickListener(this);
        currentView.findViewById(ViewIds9.backbtn).setOnClickListener(this);
    }

    /**
     * Checks fields in screen order and stops at the first failure. It marks that field's
     * TextInputLayout with an error and focuses it. The layout is remembered in textInputLayout so
     * the next Next click can clear the error before validating again.
     */
    private boolean validateDetails(CorporateBean corporateBean, AddressBean addressBean) {
        if (AppUtils.isBlank(corporateBean.getCompanyName())) {
            textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_office_comp_name);
            textInputLayout.setError("Please enter your company name");
            textInputLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(addressBean.getHouseNo())) {
            textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_office_house_no);
            textInputLayout.setError("Please enter your office building number");
            textInputLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(addressBean.getStreetName())) {
            textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_office_street_name);
            textInputLayout.setError("Please enter your office street name");
            textInputLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(addressBean.getLocality())) {
            textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_office_locality);
            textInputLayout.setError("Please enter your office locality");
            textInputLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(addressBean.getLandmark())) {
            textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_office_landmark);
            textInputLayout.setError("Please enter office landmark");
            textInputLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(addressBean.getDistrict())) {
            textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_office_district);
            textInputLayout.setError("Please enter office district");
            textInputLayout.requestFocus();
            return false;
        }
        // Pin, city and state share one error on the pin field. For example, if a pin is typed but
        // no lookup has answered, the city is null and this branch fails.
        if (AppUtils.isBlank(addressBean.getPinCode()) || AppUtils.isBlank(addressBean.getCityName()) || AppUtils.isBlank(addressBean.getStateName())) {
            textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_office_pin);
            textInputLayout.setError("Please enter/correct office address pin & select city.");
            textInputLayout.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * A null response is ignored. On success, a placeholder entry named "Select City" is inserted
     * at index 0 of the list returned by getPinCodeList(), so spinner position 0 is that
     * placeholder and real cities start at position 1. On failure, the server's description is
     * shown in a dialog.
     */
    public void handlePinDetails(PinCodeResponseBean pinCodeResponseBean) {
        if (!UiUtils.isNull(pinCodeResponseBean)) {
            if (ResponseChecker.isSuccess(pinCodeResponseBean)) {
                ArrayList<PINBean> pinBeansList = pinCodeResponseBean.getSuccessResponse().getPinCodeList();
                PINBean pinBean = new PINBean();
                pinBean.setCityName("Select City");
                pinBeansList.add(0, pinBean);
                setPincode(pinCodeResponseBean.getSuccessResponse().getPinCodeList());
            } else {
                String description = pinCodeResponseBean.getErrorResponse().getDescription();
                UiUtils.showAlertDialog(getActivity(), description, null);
            }
        }
    }

    /**
     * Both branches send their data under the same fragment id, so the parent can tell Next from
     * Back only by the view passed in. Any exception, including a null listener, is logged, and
     * the click otherwise does nothing.
     */
    @Override
    public void onClick(View view) {
        CorporateBean corporateBean;
        AddressBean addressBean;
        try {
            if (view.getId() == ViewIds9.nextbtn) {
                AppUtils.hideKeyboard(getActivity());
                // Clears the error left by the previous failed validation, so only the field that
                // fails this time is marked.
                if (textInputLayout != null) {
                    textInputLayout.setErrorEnabled(false);
                    textInputLayout.setError(null);
                }
                corporateBean = getCorporateDetailsFromForm();
                addressBean = getOfficeAddressFromForm();
                if (validateDetails(corporateBean, addressBean)) {
                    // Only a valid form becomes the saved state. These beans are what later form
                    // reads update and what is sent under "corporatedetails" and
                    // "officeaddrdetails".
                    corporateDetails = corporateBean;
                    officeAddress = addressBean;
                    Bundle data = new Bundle();
                    data.putSerializable("corporatedetails", corporateBean);
                    data.putSerializable("officeaddrdetails", addressBean);
                    listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_OFFICE_DETAILS_FRAGMENT, view, data);
                }
            } else if (view.getId() == ViewIds9.backbtn) {
                // Back sends the current form values without validating them, so the parent can
                // keep partial input.
                AppUtils.hideKeyboard(getActivity());
                corporateBean = getCorporateDetailsFromForm();
                addressBean = getOfficeAddressFromForm();
                Bundle data = new Bundle();
                data.putSerializable("corporatedetails", corporateBean);
                data.putSerializable("officeaddrdetails", addressBean);
                listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_OFFICE_DETAILS_FRAGMENT, view, data);
            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", "OfficeDetailsFrag >> onClick >> Exception: " + e, showClassLog, e);
        }
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {

            // The view is kept across onCreateView calls, so entered text survives when the
            // fragment is shown again. The null checks below stop listeners from being added
            // twice.
            if (currentView == null) {
                currentView = inflater.inflate(LayoutIds12.fragment_aadhaar_office_details_butterfly, container, false);
            }

            // Arguments must exist and hold "selectedplan". The corporate and office beans are
            // read together, and only when "corporatedetails" is present.
            selectedMyPlanBean = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
            if (getArguments().containsKey("corporatedetails")) {
                corporateDetails = (CorporateBean) getArguments().getSerializable("corporatedetails");
                officeAddress = (AddressBean) getArguments().getSerializable("officeaddrdetails");
            }
            // Hides the back button every time the view is created, so users reach only the Next
            // path from this screen.
            currentView.findViewById(ViewIds9.backbtn).setVisibility(View.GONE);
            setListeners();
            // The watcher is attached before setDefaultValues. A restored six-character pin
            // therefore fires a lookup at once, which refills the spinner and lets setData
            // reselect the saved city.
            if (pinCodeWatcher == null) {
                pinCodeWatcher = new PinCodeWatcher(currentView);
                ((EditText) currentView.findViewById(ViewIds9.et_office_pin)).addTextChangedListener(pinCodeWatcher);
            }
            setDefaultValues();
            // For COIP or dongle connections, a non-blank organization name on the bill plan
            // replaces the company name and locks the field. Otherwise the field stays editable,
            // and a saved company name is also overwritten here.
            if (TransactionFlowChecks.isCoipOrDongleConnection()) {
                currentView.findViewById(ViewIds9.et_office_comp_name).setEnabled(true);
                if (selectedMyPlanBean.getBillPlan() != null && (selectedMyPlanBean.getBillPlan().getOrganizationName() != null) && UiUtils.isNotBlank(selectedMyPlanBean.getBillPlan().getOrganizationName())) {
                    ((EditText) currentView.findViewById(ViewIds9.et_office_comp_name)).setText(selectedMyPlanBean.getBillPlan().getOrganizationName());
                    currentView.findViewById(ViewIds9.et_office_comp_name).setEnabled(false);
                    currentView.findViewById(ViewIds9.et_office_comp_name).setClickable(false);

                }
            }

            // Assigned last, so if an earlier step throws, spinner_city stays null. The form reads
            // and setPincode depend on it.
            spinner_city = (Spinner) currentView.findViewById(ViewIds9.spinner_city);
        } catch (Exception e) {
            DebugLog.logError("eCaf", "OfficeDetailsFrag >> onCreateView >> Exception: " + e, showClassLog, e);
        }

        return currentView;

    }


    /**
     * Dropping the listener stops a detached fragment from calling its old host. A click after
     * this fails inside onClick and is only logged.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;

    }

    /**
     * Reselects the saved city after the spinner list loads, but only when a saved address with a
     * city exists. Matching ignores case. For example, with [Select City, Alpha, Beta] and a saved
     * "beta", the match is at 2 and the spinner moves to 2; with no match it stays at 0, the
     * placeholder.
     */
    public void setData(ArrayList<PINBean> pincodeSpinnerAdapter) {
        if (officeAddress != null) {
            if (officeAddress.getCityName() != null) {
                int i = 0;
                if (pincodeSpinnerAdapter != null) {
                    // The last entry matching the saved city wins; defaults to the first entry
                    for (int position = 0; position < pincodeSpinnerAdapter.size(); position++) {
                        if (pincodeSpinnerAdapter.get(position).getCityName().equalsIgnoreCase(officeAddress.getCityName())) {
                            i = position;
                        }
                    }

                    spinner_city.setSelection(i);
                }
            }
        }
    }

    /**
     * Replaces the spinner's adapter on every lookup. Choosing an entry copies that entry's state
     * name into the state field, so the state always follows the selected city.
     */
    public void setPincode(ArrayList<PINBean> pincodeSpinnerAdapter) {


        final PinButterflyAdapter dataAdapter = new PinButterflyAdapter(getActivity(), android.R.layout.simple_spinner_item, pincodeSpinnerAdapter);
        spinner_city.setAdapter(dataAdapter);
        spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((EditText) currentView.findViewById(ViewIds9.et_office_state)).setText(pincodeSpinnerAdapter.get(position).getStateName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        // Runs after the selection listener is installed, so choosing the saved city also fills
        // the state field.
        setData(pincodeSpinnerAdapter);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setListener(ChildFragmentListener2 listener) {
        this.listener = listener;
    }

    /**
     * Watches the pin field and is also the web-service callback for the lookup it starts, so
     * replies arrive back in this fragment.
     */
    private class PinCodeWatcher implements TextWatcher, WebServiceListener2 {
        private View rootView;

        public PinCodeWatcher(View rootView) {
            this.rootView = rootView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                String pinCode = s.toString().trim();
                // Only exactly six characters after trimming trigger a lookup: "110001" does,
                // while five or seven characters do not. Replacing one digit of a six-character
                // pin triggers another lookup.
                if (pinCode.length() == 6) {
                    ProgressDialogUtils.showProgressDialog(getActivity());
                    // Each lookup passes this watcher as the callback, so the reply comes back
                    // through onWebServiceSuccess.
                    new EcafApiClient2(getActivity()).requestPinCodeLookup(RequestConfig.CORR_PIN, this, pinCode, getContext());
                }
            } catch (Exception err) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void onWebServiceSuccess(RequestConfig requestConfig, Object response) {
            // Success is forwarded for handling. A failed call is ignored, so the spinner keeps
            // its previous list.
            handlePinDetails((PinCodeResponseBean) response);
        }

        @Override
        public void onWebServiceFailed(RequestConfig requestConfig, String errorCode, String errorDescription) {
        }

    }
}
