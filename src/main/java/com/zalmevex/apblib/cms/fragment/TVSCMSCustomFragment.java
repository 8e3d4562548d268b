/*
 * Shows a collection form's visible fields in a vertical list and, on submit, checks the amount
 * breakup before moving to a summary screen. The deposited amount (post key "amount") must be
 * positive and equal the calculated amount (identifier "amount"). Three-column rows are then
 * checked against their reference values and min/max limits. Passing data is merged into form,
 * message and summary maps, with any maps passed in the arguments as the base. For a large amount
 * that needs a PAN, a PAN dialog opens the summary from its callback; otherwise the summary
 * fragment is added directly.
 */
package com.zalmevex.apblib.cms.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.adapter.CMSTVSCustomAdapter;
import com.zalmevex.apblib.dialog.PANDialog;
import com.zalmevex.apblib.formbuilder.dto.Field;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.formbuilder.dto.FieldValidation;
import com.zalmevex.apblib.formbuilder.dto.Form;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.util.Util;
import com.garnerex.cms.fragment.FragmentCmsSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Custom CMS collection module with amount breakup validation
public class TVSCMSCustomFragment extends Fragment

        implements CMSTVSCustomAdapter.ViewHolderClickListener {

    private Form form;
    /**
     * Built by getVisibleFieldList during init; this same instance goes to the adapter and is read
     * by every validation and summary loop.
     */
    private List<Field> visibleFieldList;
    CMSTVSCustomAdapter cmstvsCustomAdapter;
    private HashMap<String, String> formData;
    private HashMap<String, String> msgDataMap;
    private HashMap<String, String> summaryDataMap;
    /**
     * Set by updateUniqueReference; the last flagged field wins, and the value is "" or the
     * argument value when no field is flagged.
     */
    private String uniqueReference = "";
    /**
     * Whole-rupee amounts from the breakup fields. They are reset at the start of each submit
     * click, so an empty field counts as zero.
     */
    private long depositedAmount = 0, calculatedAmount = 0;
    private RecyclerView recycler_view;
    /**
     * submitUrl comes from the last visible SUBMIT or FETCH field; contextPath is filled only from
     * the arguments in createBundleData.
     */
    private String submitUrl = "", contextPath = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cms_custom_merchant, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {

        recycler_view = getView().findViewById(R.id.recycler_view);
        Bundle bundle = getArguments();
        // The form is read only when the summary-data key is also present; otherwise form stays
        // null and the list is empty.
        if (bundle != null && bundle.containsKey("EXTRA_SUMMARY_DATA")) {
            form = bundle.getParcelable("form");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        // Passing this as the listener routes the adapter's submit, keyboard and snackbar calls
        // back into this fragment.
        cmstvsCustomAdapter = new CMSTVSCustomAdapter(getActivity(), getVisibleFieldList(), this);
        recycler_view.setAdapter(cmstvsCustomAdapter);


    }

    @Override
    public void onClickSubmitButton() {
        try {
            depositedAmount = 0;
            calculatedAmount = 0;
            for (Field field : visibleFieldList) {
                // The else-if means a field identified as "amount" is read only as the calculated
                // total, even if its post key is also "amount".
                if (field.getIdentifier().equalsIgnoreCase("amount")) {
                    // The cast to long drops the fraction, so "1500.75" counts as 1500.
                    if (!TextUtils.isEmpty(((FieldText) field).getRefFieldValue()))
                        calculatedAmount = (long) Double.parseDouble(((FieldText) field).getRefFieldValue());
                } else if (field.getPostKey().equalsIgnoreCase("amount")) {
                    if (!TextUtils.isEmpty(((FieldText) field).getRefFieldValue()))
                        depositedAmount = (long) Double.parseDouble(((FieldText) field).getRefFieldValue());
                }
            }
            // Example: deposited 1500 and calculated 1499 fail the equality check, while deposited
            // 0 is rejected first as a missing amount.
            if (depositedAmount <= 0) {
                showSnackBar(getString(R.string.enter_amount_validation));
                return;
            } else if (calculatedAmount != depositedAmount) {
                showSnackBar(getString(R.string.tvs_breakup_mismatch));
                return;
            }
            // createBundleData must run before implementingPanFlow, because that check reads
            // formData.
            if (isFormDataValid()) {
                createBundleData();
                if (!implementingPanFlow()) {
                    goToSummaryScreen();
                }
            }
        } catch (Exception ex) {
            // Parse errors and casts of non-text fields to FieldText end here with a generic
            // error.
            showSnackBar(getString(R.string.error_occured));
        }
    }

    private boolean implementingPanFlow() {
        try {
            // Example: amount "60000", isPanReq "true" and no panNumber give true; "50000.9"
            // truncates to 50000 and does not trigger.
            if (formData.containsKey("amount") && !TextUtils.isEmpty(formData.get("amount")) && (long) Double.parseDouble(formData.get("amount")) > 50000 && formData.containsKey("isPanReq") && formData.get("isPanReq").equalsIgnoreCase("true") && (!formData.containsKey("panNumber") || TextUtils.isEmpty(formData.get("panNumber")))) {
                if (formData.containsKey("panCardName") && !TextUtils.isEmpty(formData.get("panCardName"))) {
                    openPanDialog();
                } else {
                    showSnackBar(getString(R.string.amount_max));
                }
                // Returns true in both branches, so the caller skips the direct summary; the
                // summary then opens only from the PAN dialog callback.
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // On a parse failure the message is shown and false is returned, so the caller goes on
            // to the summary.
            showSnackBar(getString(R.string.server_error));
            return false;
        }
    }

    private void goToSummaryScreen() {
        Bundle bundle = new Bundle();
        // This is the same formData map the PAN callback may have just extended.
        bundle.putSerializable("EXTRA_SUMMARY_DATA", formData);
        bundle.putString("form_submit_url", submitUrl);
        bundle.putString("form_builder_context_path", contextPath);
        bundle.putInt("EXTRA_FORM_TYPE", 2);
        bundle.putSerializable("EXTRA_MSG_MAP", msgDataMap);
        bundle.putSerializable("EXTRA_CMS_SUMMARY", summaryDataMap);
        bundle.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReference);
        openSummaryFragment(bundle);
    }

    private List<Field> getVisibleFieldList() {
        visibleFieldList = new ArrayList<>();
        if (form != null) {
            for (final Field field : form.getFields()) {
                if (field.isVisible()) {
                    visibleFieldList.add(field);
                    if (field.getInputType() == FormConstants.TYPE.SUBMIT || field.getInputType() == FormConstants.TYPE.FETCH) {
                        // If several visible fields are SUBMIT or FETCH, the last one sets the
                        // URL.
                        submitUrl = field.getActionUrl();
                    }
                }
            }
        }
        return visibleFieldList;
    }


    private boolean isFormDataValid() {
        Long calculatedEmi, depositedEmi;
        for (Field field : visibleFieldList) {
            // Empty value or reference strings are written back as "0", so the later maps also see
            // "0" for these rows.
            if (field.getFieldLayout() == FormConstants.FIELD_LAYOUT.THREE_COLUMN) {
                FieldText fieldText = (FieldText) field;
                if (TextUtils.isEmpty(fieldText.getValue()))
                    fieldText.setValue("0");
                if (TextUtils.isEmpty(fieldText.getRefFieldValue()))
                    fieldText.setRefValue("0");
                calculatedEmi = (long) Double.parseDouble(fieldText.getRefFieldValue());
                depositedEmi = (long) Double.parseDouble(fieldText.getValue());
                if (fieldText.getIdentifier().equalsIgnoreCase("emi")) {
                    // A row passes if the deposited total is at most the row value or the
                    // reference is at least the value; with total 5000, value 3000 and reference
                    // 2000, both fail and the error shows.
                    if (!(depositedAmount <= depositedEmi || calculatedEmi >= depositedEmi)) {
                        showSnackBar(getString(R.string.tvs_emi_validation) + fieldText.getValue());
                        return false;
                    }
                } else if (!field.getIdentifier().equalsIgnoreCase("amount")) {
                    // For other rows the reference may not exceed the value; reference 500 with
                    // value 400 fails.
                    if (calculatedEmi > depositedEmi) {
                        showSnackBar(FormBuilderUtils.toTitleCase(fieldText.getLabel()) + " " + getString(R.string.not_greater_validation) + fieldText.getValue());
                        return false;
                    }
                }
                // The reference value of every three-column row, including the "amount" row, is
                // checked against its limits.
                if (!isValidNumericField(fieldText)) {
                    return false;
                }

            } else if (field.getPostKey().equalsIgnoreCase("amount")) {
                // A deposited-amount field outside the three-column layout is still checked
                // against its limits.
                if (!isValidNumericField((FieldText) field))
                    return false;
            }

        }
        return true;
    }

    /**
     * Parses the reference value as a double, so a decimal such as "12.5" is accepted here.
     */
    private boolean isValidNumericField(FieldText fieldText) {
        FieldValidation inputValidation = fieldText.getValidation();
        // Limits apply only when validation is available, and a max of 0 means there is no upper
        // bound; with min 100, a value of 50 fails.
        if (inputValidation.isValidationAvailable()) {
            double fieldValue = Double.parseDouble(fieldText.getRefFieldValue());
            if (fieldValue < inputValidation.getMinValue()) {
                showSnackBar(FormBuilderUtils.toTitleCase(fieldText.getLabel()) + " " + getString(R.string.should_be_greater_than_or_equal_to) + " ₹" + inputValidation.getMinValue());
                return false;
            } else if (inputValidation.getMaxValue() > 0 && fieldValue > inputValidation.getMaxValue()) {
                showSnackBar(FormBuilderUtils.toTitleCase(fieldText.getLabel()) + " " + getString(R.string.should_be_less_than_or_equal_to) + " ₹" + inputValidation.getMaxValue());
                return false;
            }
        }
        return true;
    }

    private void createBundleData() {
        // These empty maps are used only when no summary data was passed; otherwise the argument
        // maps are taken and extended in place, so field values overwrite matching keys.
        formData = new HashMap<>();
        msgDataMap = new HashMap<>();
        summaryDataMap = new HashMap<>();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("EXTRA_SUMMARY_DATA")) {
            formData = (HashMap<String, String>) bundle.getSerializable("EXTRA_SUMMARY_DATA");
            msgDataMap = (HashMap<String, String>) bundle.getSerializable("EXTRA_MSG_MAP");
            summaryDataMap = (HashMap<String, String>) bundle.getSerializable("EXTRA_CMS_SUMMARY");
            uniqueReference = bundle.getString("EXTRA_UNIQUE_REFERENCE", "");
            contextPath = bundle.getString("form_builder_context_path", "");
            form = bundle.getParcelable("form");
            formData.remove("submit");
        }
        // All four updaters read form, which was re-read from the arguments just above.
        updateFormDataMap();
        updateSummaryDataMap();
        updateMsgDataMap();
        updateUniqueReference();
    }

    public void updateFormDataMap() {
        // Every form field is included, not only the visible ones, and each non-submit/fetch field
        // is cast to FieldText.
        for (Field field : form.getFields()) {
            switch (field.getInputType()) {
                case SUBMIT:
                case FETCH:
                    continue;
                default:
                    formData.put(field.getPostKey(), ((FieldText) field).getRefFieldValue());
            }
        }
    }

    public void updateMsgDataMap() {
        for (Field field : form.getFields()) {
            // Keys are the SMS labels, so two fields with the same label keep the later value.
            if (!TextUtils.isEmpty(field.getSmsLabel())) {
                msgDataMap.put(field.getSmsLabel(), ((FieldText) field).getRefFieldValue());

            }
        }
    }

    public void updateSummaryDataMap() {
        // The post key is recorded before the type check, so only the first field with a given
        // post key reaches the summary.
        List<String> postKeyList = new ArrayList<String>();

        for (Field field : visibleFieldList) {
            if (postKeyList.contains(field.getPostKey())) {
                continue;
            }
            postKeyList.add(field.getPostKey());
            switch (field.getInputType()) {
                case SUBMIT:
                case FETCH:
                    // This continue applies to the for loop and skips to the next field.
                    continue;
                default:
                    // Summary entries are keyed by label, and header rows are left out.
                    if (field.getFieldLayout() != FormConstants.FIELD_LAYOUT.HEADERS) {
                        summaryDataMap.put(field.getLabel(), ((FieldText) field).getRefFieldValue());
                    }
            }
        }
    }

    public void updateUniqueReference() {
        for (Field field : form.getFields()) {
            if (field.isUniqueReference()) {
                uniqueReference = ((FieldText) field).getRefFieldValue();

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void openPanDialog() {
        PANDialog panDialog = new PANDialog();
        panDialog.setListener(new PANDialog.OnPanNumberSelected() {
            @Override
            public void onProceedClick(String panNumber) {
                // The PAN goes into the same formData map that was passed to the dialog.
                formData.put("panNumber", panNumber);
                goToSummaryScreen();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_SUMMARY_DATA", formData);
        bundle.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReference);
        panDialog.setArguments(bundle);
        panDialog.show(getActivity().getSupportFragmentManager(), "PANDialog");
    }

    private void openSummaryFragment(Bundle bundle) {
        Fragment fragment = new FragmentCmsSummary();
        if (bundle != null) {
            fragment.setArguments(bundle);
            // The summary is added on top of this fragment and pushed onto the back stack, so
            // going back returns to this form.
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frag_container, fragment, "Summary").addToBackStack("Summary").setTransition(4099).commit();
        }
    }

    @Override
    public void hideKeyBoard() {
        // Uses the fragment's root view, so it relies on the view still being attached.
        Util.hideKeyboard(getView());
    }

    @Override
    public void showSnackBar(String message) {
        Util.showSnackBar(getView(), message);
    }

}
