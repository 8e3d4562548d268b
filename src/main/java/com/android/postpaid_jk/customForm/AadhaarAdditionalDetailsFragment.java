/*
 * Collects extra customer details for a form step: GST code and a photo of the GST document, PAN,
 * an AV exemption reason, the consolidated billing choice, parent connection details for add-on
 * connections, and a cust value. When the view is created, it requests the billing state's code
 * and the list of AV exemption reasons. Their responses come back through onWebServiceSuccess,
 * which hands each to a handler by request id; error responses and failed requests send the user
 * back through the listener. The Next, Back and save actions copy the form into the personal
 * details bean and the shared TransactionBean and TempDetailsBean singletons, then pass bundles to
 * the listener; Next does so only after validateDetails passes. The GST section is shown only once
 * a non-blank state code arrives, and the GST document image is kept under the "gst_image" key of
 * TempDetailsBean's image map.
 */
package com.android.postpaid_jk.customForm;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CompanyBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.ResponseStateCodeBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.adapter.AvExemptReasonsButterflyAdapter;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.AVExemptBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.CompanyByGroupBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.CompanyByNameBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseAvExemptBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseCompanyByGroupBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseCompanyByNameBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseGroupSegmentCodeBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.SegmentCodeBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.NumberValidateUtils;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import unnamed.CameraIntentHelper;
import unnamed.ChildFragmentListener2;
import unnamed.TransactionFlowChecks;
import unnamed.DimensionIds;
import unnamed.ProgressDialogUtils;
import unnamed.ViewIds9;
import unnamed.ValidationHelper;
import unnamed.LayoutIds12;
import unnamed.AppUtils;
import unnamed.WebServiceListener2;
import unnamed.AppUtils3;
import unnamed.AppUtils2;
import unnamed.DebugLog;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.CafRequestClient;
import unnamed.DialogUtils6;

/**
 * Acts as the click handler for its own buttons and as the callback target for the
 * CafRequestClient requests it starts, so every response passes through onWebServiceSuccess or
 * onWebServiceFailed.
 */
public class AadhaarAdditionalDetailsFragment extends Fragment implements View.OnClickListener, IWebServiceListener, WebServiceListener2 {
    /**
     * Tag put in front of every log message from this class.
     */
    private final String CLASS_NAME = "AadhaarAddtnlFrag";
    /**
     * Passed to every DebugLog call in this class as its show flag.
     */
    private final boolean showClassLog = true;
    /**
     * Read from the "selectedplan" argument; supplies the cust value default and the
     * generic-API-edited flag, and goes out again in the Next bundle.
     */
    private SelectedMyPlanBean selectedMyPlanBean;
    /**
     * Read from the "personaldetails" argument and changed in place by the form readers; its state
     * code decides whether GST and PAN checks run at all.
     */
    private PersonalDetailsBean personalDetails;
    /**
     * Read from the "corporatedetails" argument; if present, its company name prefills the company
     * field, and it is sent back unchanged in each outgoing bundle.
     */
    private CorporateBean corporateDetails;
    private MySharedPrefs prefs;
    /**
     * Shared TransactionBean singleton, read for plan and connection type and for the AV exemption
     * reason to preselect.
     */
    private TransactionBean txn;
    /**
     * Set through setListener and cleared in onDetach; Next, Back and saveFormData call it
     * directly, so it must be set before those run.
     */
    private ChildFragmentListener2 listener;
    /**
     * From the "billingstate" argument; sent with the state-code request and quoted in the GST
     * state mismatch error.
     */
    private String billingState;
    /**
     * Read from txn in onCreateView and logged there together with mPlanType.
     */
    private String mConnectionType;
    private String mPlanType;

    /**
     * This flag and the next one are both set false when a company is picked; the progress dialog
     * is dismissed only after both handlers have set them true again.
     */
    private boolean isSrchGrpDetailsFetched;
    /**
     * Also set true up front in onViewCreated when the plan was edited through the generic API, so
     * that only the group search remains to complete.
     */
    private boolean isGroupSegDetailsFetched;

    /**
     * GST code field; its watcher enables or disables the document capture button based on the
     * length of the text.
     */
    private EditText mGstCode;
    /**
     * Kept so setListeners can remove the previous watcher before adding a new one; the view is
     * reused across onCreateView calls, so watchers would stack otherwise.
     */
    private GstCodeTextWatcher gstCodeTextWatcher;
    /**
     * Last input layout given an error, remembered so the next search or Next click, or a GST
     * edit, can clear it.
     */
    private TextInputLayout textInputLayout;
    /**
     * URI of the captured GST document; it is copied into the "gst_image" entry by
     * getImageDetailsFromForm and cleared by resetGSTDocImage.
     */
    private Uri gstDocURI;
    /**
     * Decoded preview of the GST document; it is recycled before each reload so the old bitmap is
     * released.
     */
    private Bitmap gstDocBitmap;
    /**
     * Request code that links the camera launch in onClick to its result in onActivityResult.
     */
    private static final int CAM_INTENT_GST_DOC = 101;

    /**
     * Group and company record from the last search group response, used to fill the group and
     * company fields.
     */
    private CompanyByGroupBean companyByGroupBean;

    /**
     * Inflated once and kept, so values typed into the form survive when the fragment's view is
     * created again.
     */
    private View currentView;

    /**
     * Computed in onViewCreated and passed as both the width and the height bound when loading the
     * GST bitmap.
     */
    private int width;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.log("eCaf", CLASS_NAME + " >> onActivityResult", showClassLog);

        if(requestCode == CAM_INTENT_GST_DOC && resultCode == Activity.RESULT_OK) {
            try {
                // The camera helper returns the saved image's URI in the "image" extra.
                gstDocURI = data.getParcelableExtra("image");
                if(gstDocURI != null) {
                    // Releases the previous preview before decoding the new one, so only one
                    // bitmap is held.
                    AppUtils.recycleBitmap(gstDocBitmap);
                    gstDocBitmap = AppUtils.loadBitmapFromUri(gstDocURI, width, width);
                    ((ImageView) currentView.findViewById(ViewIds9.iv_gst_doc)).setImageBitmap(gstDocBitmap);
                }

                // Creates the "gst_image" entry if it is absent and resets its synced and
                // initiated flags to false for the new capture; the URI itself is written later by
                // getImageDetailsFromForm, which Next, Back and save all call.
                TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean imageDetails = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("gst_image");
                if(imageDetails == null) {
                    imageDetails = new ImageDetailsBean();
                }

                imageDetails.getImageTask();

                imageDetails.setSynced(false);
                imageDetails.setInitiated(false);
                tempDetailsBean.getImageDetailsMap().put("gst_image", imageDetails);
            } catch(Exception e) {
                DebugLog.logError("eCaf", CLASS_NAME + " >> onActivityResult >> Exception: " + e, showClassLog, e);
            }
        }
    }

    /**
     * Closes the shared progress dialog only after both the search group response and the segment
     * code response have been handled, whichever order they arrive in.
     */
    private void checkDismissProgressDialog() {
        if(isSrchGrpDetailsFetched && isGroupSegDetailsFetched)
            ProgressDialogUtils.dismissProgressDialog(getActivity());
    }

    /**
     * Runs only once a state code is known. A code of 1 to 15 characters is stored as it is (a
     * 10-character code is stored and then rejected by validateDetails); an empty or longer code
     * stores "" and discards the captured document.
     */
    private void getGSTDetails() {
        if(!AppUtils.isBlank(personalDetails.getStateCode())) {
            EditText gstText = currentView.findViewById(ViewIds9.et_gst);
            String gstCode = gstText.getText().toString();

            if(gstCode.length() > 0 && gstCode.length() <= 15) {
                personalDetails.setGstCode(gstCode);
            } else {
                personalDetails.setGstCode("");
                resetGSTDocImage();
            }
        }
    }

    /**
     * Writes the current document URI into the "gst_image" entry only when one exists; with no
     * capture, any entry already there is left as it is. Returns the TempDetailsBean singleton.
     */
    private TempDetailsBean getImageDetailsFromForm() {
        TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();

        if(gstDocURI != null) {
            ImageDetailsBean imageDetails = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("gst_image");
            if(imageDetails == null)
                imageDetails = new ImageDetailsBean();
            imageDetails.setImageUri(gstDocURI.toString());
            tempDetailsBean.getImageDetailsMap().put("gst_image", imageDetails);
        }

        return tempDetailsBean;
    }

    /**
     * Copies the non-GST fields into the TransactionBean singleton and personalDetails without
     * validating them.
     */
    private void getOtherDetailsFromForm() {
        TransactionBean transactionBean = TransactionBean.getInstance();

        // Position 0 is the "Select Reason" placeholder added by handleAvExemptDetails, and a
        // spinner with no adapter reports -1, so only a real reason is stored; otherwise the
        // stored reason is cleared to null.
        if(((Spinner)currentView.findViewById(ViewIds9.spinner_av_exempt)).getSelectedItemPosition() > 0)
            transactionBean.setAvExemptBean((AVExemptBean) ((Spinner)currentView.findViewById(ViewIds9.spinner_av_exempt)).getSelectedItem());
        else
            transactionBean.setAvExemptBean(null);

        // Consolidated billing is true only when the selected item's text equals "Yes", ignoring
        // case.
        if (((Spinner) currentView.findViewById(ViewIds9.spinner_consolidate_billing)).getSelectedItem().toString().equalsIgnoreCase("Yes"))
            personalDetails.setConsolidatedBilling(true);
        else
            personalDetails.setConsolidatedBilling(false);

        // A blank PAN is stored as an empty string rather than kept as typed.
        String pan = ((EditText) currentView.findViewById(ViewIds9.et_pan)).getText().toString();
        if(!AppUtils.isBlank(pan))
            personalDetails.setPan(pan);
        else
            personalDetails.setPan("");

        // The parent MSISDN, billed id and parent id fields are read only for add-on connections.
        if (TransactionFlowChecks.isAddOnConnection()) {
            personalDetails.setParentMsisdn(((EditText) currentView.findViewById(ViewIds9.et_parent_msisdn)).getText().toString());
            personalDetails.setBilledId(((EditText) currentView.findViewById(ViewIds9.et_billed_id)).getText().toString());
            personalDetails.setParentId(((EditText) currentView.findViewById(ViewIds9.et_parent_id)).getText().toString());
        }

        transactionBean.setCustValue(((EditText) currentView.findViewById(ViewIds9.et_cust_value)).getText().toString());
    }

    /**
     * Dismisses the dialog directly rather than through checkDismissProgressDialog, because this
     * response is not part of the two-flag pair.
     */
    private void handleAvExemptDetails(ResponseAvExemptBean responseAvExemptBean) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());

        if ("Success".equalsIgnoreCase(responseAvExemptBean.getError().getErrorCode())) {
            List<AVExemptBean> avExemptBeanList = responseAvExemptBean.getResult();

            AVExemptBean avExemptSelectBean = new AVExemptBean();
            avExemptSelectBean.setExemptReason("Select Reason");
            // Puts the placeholder at index 0 of the returned list itself, which is why position 0
            // means no reason everywhere else in this class.
            avExemptBeanList.add(0, avExemptSelectBean);

            AvExemptReasonsButterflyAdapter avExemptReasonsAdapter = new AvExemptReasonsButterflyAdapter(getActivity(), android.R.layout.simple_spinner_item, avExemptBeanList);
            ((Spinner) currentView.findViewById(ViewIds9.spinner_av_exempt)).setAdapter(avExemptReasonsAdapter);

            // Restores an earlier choice by matching the reason text, ignoring case; the first
            // match wins, and with no match the placeholder stays selected.
            if (txn.getAvExemptBean() != null) {
                for (int i = 0; i < avExemptBeanList.size(); i ++) {
                    AVExemptBean avExemptBean = avExemptBeanList.get(i);
                    if (avExemptBean.getExemptReason().equalsIgnoreCase(txn.getAvExemptBean().getExemptReason())) {
                        ((Spinner) currentView.findViewById(ViewIds9.spinner_av_exempt)).setSelection(i);
                        break;
                    }
                }
            }
        } else
            DialogUtils6.showMessageDialog(getActivity(), responseAvExemptBean.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    moveBackToPrevScreen();
                }
            });
    }

    /**
     * On success with a non-blank state code, stores the code and reveals the GST section; a blank
     * code or an error response shows a dialog whose OK returns to the previous screen.
     */
    private void handleGSTStateCodeDetails(ResponseStateCodeBean responseStateCodeBean) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());

        if (responseStateCodeBean.getError().getErrorCode().equalsIgnoreCase("Success")) {
            if(!AppUtils.isBlank(responseStateCodeBean.getResult().getStateCode())) {
                // Storing the state code switches on GST handling in getGSTDetails and
                // validateDetails; setDefaultValues ran before this response arrives, so it
                // prefills GST only when the incoming personal details already carried a state
                // code.
                personalDetails.setStateCode(responseStateCodeBean.getResult().getStateCode());
                currentView.findViewById(ViewIds9.rl_gst_container).setVisibility(View.VISIBLE);
            } else
                DialogUtils6.showMessageDialog(getActivity(), "State code is empty", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        moveBackToPrevScreen();
                    }
                });

        } else
            DialogUtils6.showMessageDialog(getActivity(), responseStateCodeBean.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    moveBackToPrevScreen();
                }
            });
    }

    /**
     * Marks the segment response as handled before checking the dialog, so the dialog closes even
     * when this response is an error.
     */
    private void handleGroupSegmentCodeDetails(ResponseGroupSegmentCodeBean responseGroupSegmentCodeBean) {
        isGroupSegDetailsFetched = true;
        checkDismissProgressDialog();

        if ("Success".equalsIgnoreCase(responseGroupSegmentCodeBean.getError().getErrorCode())) {
            // The result maps segment codes to descriptions and is turned into a list of beans
            // before being passed on.
            HashMap<String, String> segmentCodeMap = responseGroupSegmentCodeBean.getResult();
            populateGroupSegmentCode(organiseSegmentCode(segmentCodeMap));
        } else
            DialogUtils6.showMessageDialog(getActivity(), responseGroupSegmentCodeBean.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    moveBackToPrevScreen();
                }
            });
    }

    /**
     * Marks the group search as handled before checking the dialog, for the same reason as the
     * segment handler.
     */
    private void handleSearchGroupDetails(ResponseCompanyByGroupBean companyByGroupBean) {
        isSrchGrpDetailsFetched = true;
        checkDismissProgressDialog();

        if ("Success".equalsIgnoreCase(companyByGroupBean.getError().getErrorCode())) {
            // Keeps the result so the group code, group name, company code and company name fields
            // can be filled from it.
            this.companyByGroupBean = companyByGroupBean.getResult();
            ((EditText) currentView.findViewById(ViewIds9.et_group_code)).setText(this.companyByGroupBean.getId().getGroupId().getGroupCode());
            ((EditText) currentView.findViewById(ViewIds9.et_group_name)).setText(this.companyByGroupBean.getId().getGroupId().getGroupName());
            ((EditText) currentView.findViewById(ViewIds9.et_company_code)).setText(this.companyByGroupBean.getCompanyCode());
            ((EditText) currentView.findViewById(ViewIds9.et_company_name)).setText(this.companyByGroupBean.getCompanyName());
        } else
            DialogUtils6.showMessageDialog(getActivity(), companyByGroupBean.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    moveBackToPrevScreen();
                }
            });
    }

    /**
     * Passes the back button view with a null bundle, unlike a Back click, which first reads the
     * form and sends a bundle; it does nothing while no listener is attached.
     */
    private void moveBackToPrevScreen() {
        if(listener != null)
            listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, currentView.findViewById(ViewIds9.backbtn), null);
    }

    /**
     * Builds the company spinner list with a "Select Company" placeholder at index 0, followed by
     * one bean per result row.
     */
    private List<CompanyByNameBean> organiseData(ResponseCompanyByNameBean companyByNameBean) {
        List<CompanyByNameBean> companyByNameList = new ArrayList<>();

        CompanyByNameBean companyByNameBean0 = new CompanyByNameBean();
        companyByNameBean0.setCompanyName("Select Company");
        companyByNameList.add(companyByNameBean0);

        ArrayList<ArrayList<String>> responseList = companyByNameBean.getResult();
        for (int i = 0, l = responseList.size(); i < l; i ++) {
            ArrayList<String> data = responseList.get(i);

            CompanyByNameBean companyByName = new CompanyByNameBean();
            // Row fields are positional: index 0 is the company id, 1 the group id and 2 the name;
            // a shorter row leaves the later fields unset, so a row of two values gets an id and a
            // group id but no name.
            if(data.size() > 0)
                companyByName.setCompanyId(data.get(0));
            if(data.size() > 1)
                companyByName.setGroupId(data.get(1));
            if(data.size() > 2)
                companyByName.setCompanyName(data.get(2));

            companyByNameList.add(companyByName);
        }

        return companyByNameList;
    }

    private void populateGroupSegmentCode(List<SegmentCodeBean> segmentCodeBeanList) {
    }

    /**
     * Makes one bean per map entry, with the key as the code and the value as the description; the
     * order follows HashMap iteration, which is unspecified.
     */
    private List<SegmentCodeBean> organiseSegmentCode(HashMap<String, String> segmentCodeMap) {
        List<SegmentCodeBean> segmentCodeBeanList = new ArrayList<>();
        for (Map.Entry<String, String> entry : segmentCodeMap.entrySet()) {
            SegmentCodeBean ed = new SegmentCodeBean();
            ed.setCode(entry.getKey());
            ed.setDesc(entry.getValue());
            segmentCodeBeanList.add(ed);
        }
        return segmentCodeBeanList;
    }

    /**
     * Clears the in-memory URI and bitmap, the preview and the stored entry's URI, so
     * validateDetails will ask for the image again. The entry stays in the map with its flags
     * reset.
     */
    private void resetGSTDocImage() {
        gstDocBitmap = null;
        gstDocURI = null;
        ((ImageView) currentView.findViewById(ViewIds9.iv_gst_doc)).setImageDrawable(null);

        TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
        ImageDetailsBean imageDetails = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("gst_image");
        if(imageDetails != null) {
            imageDetails.getImageTask();
            imageDetails.setSynced(false);
            imageDetails.setInitiated(false);
            imageDetails.setImageUri(null);
        }
    }

    /**
     * Fills the form from beans brought into this step; the JSONException thrown here is caught in
     * onViewCreated.
     */
    private void setDefaultValues() throws JSONException {
        if(personalDetails != null && !AppUtils.isBlank(personalDetails.getStateCode())) {
            // Only a complete 15-character code is restored; setting it fires the GST watcher,
            // which enables the capture button.
            if (!AppUtils.isBlank(personalDetails.getGstCode()) && personalDetails.getGstCode().length() == 15)
                ((EditText) currentView.findViewById(ViewIds9.et_gst)).setText(personalDetails.getGstCode());

            if (!AppUtils.isBlank(personalDetails.getPan()))
                ((EditText) currentView.findViewById(ViewIds9.et_pan)).setText(personalDetails.getPan());

            TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
            ImageDetailsBean imageDetails = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("gst_image");
            // Reloads the preview from the stored URI, after the GST text is set, so the watcher
            // cannot discard the restored image.
            if (imageDetails != null && imageDetails.getImageUri() != null) {
                gstDocURI = Uri.parse(imageDetails.getImageUri());
                AppUtils.recycleBitmap(gstDocBitmap);
                gstDocBitmap = AppUtils.loadBitmapFromUri(gstDocURI, width, width);
                ((ImageView) currentView.findViewById(ViewIds9.iv_gst_doc)).setImageBitmap(gstDocBitmap);
            }
        }

        // Parent fields are prefilled only for retail or dongle add-on connections.
        if (TransactionFlowChecks.isRetailOrDongleConnection() && TransactionFlowChecks.isAddOnConnection()) {
            ((EditText) currentView.findViewById(ViewIds9.et_parent_msisdn)).setText(personalDetails.getParentMsisdn());
            ((EditText) currentView.findViewById(ViewIds9.et_billed_id)).setText(personalDetails.getBilledId());
            ((EditText) currentView.findViewById(ViewIds9.et_parent_id)).setText(personalDetails.getParentId());
        }

        if(corporateDetails != null) {
            CompanyBean compBean = corporateDetails.getCompMasterBean();
            ((EditText) currentView.findViewById(ViewIds9.et_company_name)).setText(compBean.getCompanyName());
        }

        // For retail or dongle conventional plans, the cust value defaults to the value of the
        // selected bill plan.
        if (TransactionFlowChecks.isRetailOrDongleConnection() && TransactionFlowChecks.isConventionalPlan()) {
            if(selectedMyPlanBean != null && selectedMyPlanBean.getBillPlan() != null)
                ((EditText) currentView.findViewById(ViewIds9.et_cust_value)).setText(selectedMyPlanBean.getBillPlan().getCustValue());
        }
    }

    /**
     * Must run before setDefaultValues so the GST watcher is attached when the saved code is put
     * back into the field.
     */
    private void setListeners() {
        currentView.findViewById(ViewIds9.nextbtn).setOnClickListener(this);
        currentView.findViewById(ViewIds9.backbtn).setOnClickListener(this);
        currentView.findViewById(ViewIds9.btn_search).setOnClickListener(this);
        currentView.findViewById(ViewIds9.bt_gst_doc).setOnClickListener(this);

        mGstCode = (EditText) currentView.findViewById(ViewIds9.et_gst);
        if (gstCodeTextWatcher != null)
            mGstCode.removeTextChangedListener(gstCodeTextWatcher);
        gstCodeTextWatcher = new GstCodeTextWatcher();
        mGstCode.addTextChangedListener(gstCodeTextWatcher);

        ((Spinner) currentView.findViewById(ViewIds9.spinner_companies_list)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    CompanyByNameBean companyByNameBean = (CompanyByNameBean) parent.getAdapter().getItem(pos);
                    if (companyByNameBean != null && pos != 0) {
                        DebugLog.log("eCaf", CLASS_NAME + " >> onItemSelected >>\ncompanyId: " + companyByNameBean.getCompanyId() + ",\ngroupId: " + companyByNameBean.getGroupId(), showClassLog);

                        isSrchGrpDetailsFetched = false;
                        isGroupSegDetailsFetched = false;
                        ProgressDialogUtils.showProgressDialog(getActivity());
                    }
                } catch (Exception e) {
                    DebugLog.logError("eCaf", CLASS_NAME + " >> onItemSelected >> Exception: " + e, showClassLog, e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ((Spinner) currentView.findViewById(ViewIds9.spinner_group_segment)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                SegmentCodeBean companyByNameBean = (SegmentCodeBean) parent.getAdapter().getItem(pos);
                if (companyByNameBean != null)
                    ((EditText) currentView.findViewById(ViewIds9.et_group_segment_description)).setText(companyByNameBean.getDesc());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Formats the text as the error code followed by the message in parentheses, so code "E1" with
     * message "Failed" reads "E1 (Failed )"; acknowledging it returns to the previous screen.
     */
    private void showDialog(String message, String errorCode) {
        StringBuilder sb = new StringBuilder();
        sb.append(errorCode);
        sb.append(" (");
        sb.append(message);
        sb.append(" )");
        DialogUtils6.showMessageDialog(getActivity(), sb.toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                moveBackToPrevScreen();
            }
        });
    }

    /**
     * Returns false at the first failed rule, after marking the matching field and remembering its
     * layout in textInputLayout so the next click clears the error.
     */
    private boolean validateDetails(PersonalDetailsBean personalDetails, CorporateBean corporateDetails) {
        // For butterfly journeys that need parent details on an add-on connection, the checks run
        // in this order: parent MSISDN present, MSISDN valid, billed id present, parent id
        // present.
        if(AppUtils2.isButterflyJourney() && TransactionFlowChecks.isParentDetailsRequired() && TransactionFlowChecks.isAddOnConnection()) {
            if(AppUtils.isBlank(personalDetails.getParentMsisdn())) {
                textInputLayout = ((TextInputLayout) currentView.findViewById(ViewIds9.til_parent_msisdn));
                textInputLayout.setError("Please enter parent msisdn");
                return false;
            } else if (!NumberValidateUtils.isValidNumber(personalDetails.getParentMsisdn())) {
                textInputLayout = ((TextInputLayout) currentView.findViewById(ViewIds9.til_parent_msisdn));
                textInputLayout.setError("Please enter a valid parent msisdn");
                return false;
            } else if(AppUtils.isBlank(personalDetails.getBilledId())) {
                textInputLayout = ((TextInputLayout) currentView.findViewById(ViewIds9.til_billed_id));
                textInputLayout.setError("Please enter billed id");
                return false;
            } else if(AppUtils.isBlank(personalDetails.getParentId())) {
                textInputLayout = ((TextInputLayout) currentView.findViewById(ViewIds9.til_parent_id));
                textInputLayout.setError("Please enter parent mobile's account number");
                return false;
            }
        }

        // With no state code, every GST and PAN rule below is skipped, including the standalone
        // PAN format check.
        if(AppUtils.isBlank(personalDetails.getStateCode()))
            return true;

        // A stored GST code shorter than 15 characters is rejected; getGSTDetails has already
        // turned longer codes into "".
        if(!AppUtils.isBlank(personalDetails.getGstCode()) && personalDetails.getGstCode().length() < 15) {
            textInputLayout = (TextInputLayout) getView().findViewById(ViewIds9.til_gst);
            textInputLayout.setError("Please enter a valid GST Code");
            textInputLayout.requestFocus();
            return false;
        }

        // Reads the field again, so the checks below apply only to a complete 15-character code.
        String gstCode = ((EditText) currentView.findViewById(ViewIds9.et_gst)).getText().toString();
        if(!AppUtils.isBlank(gstCode) && gstCode.length() == 15) {
            // GSTIN layout: 2-char state code, 10-char PAN, 3-char suffix
            String gstStateCode = gstCode.substring(0, 2);
            String gstPanCode = gstCode.substring(2, 12);
            String gstSuffix = gstCode.substring(12);

            // The first two characters must equal the state code fetched for the billing state,
            // ignoring case.
            if(!personalDetails.getStateCode().equalsIgnoreCase(gstStateCode)) {
                textInputLayout = (TextInputLayout) getView().findViewById(ViewIds9.til_gst);
                textInputLayout.setError("GST code not pertains to billing address state: " + billingState + " in case GST code mismatch.");
                textInputLayout.requestFocus();
                return false;
            }

            // The middle part must be 5 letters, then 4 digits, then 1 letter; the substring is
            // always 10 characters, so the optional final letter must be present: "ABCDE1234F"
            // passes and "ABCDE12345" fails.
            if (!gstPanCode.matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")) {
                textInputLayout = (TextInputLayout) getView().findViewById(ViewIds9.til_gst);
                textInputLayout.setError("Please enter a valid GST Code");
                textInputLayout.requestFocus();
                return false;
            }

            // With a full GST code, the PAN field is required and must equal the PAN part of the
            // GST code, ignoring case.
            if (AppUtils.isBlank(((EditText) currentView.findViewById(ViewIds9.et_pan)).getText().toString())) {
                textInputLayout = (TextInputLayout) getView().findViewById(ViewIds9.til_pan);
                textInputLayout.setError("Please enter your PAN");
                textInputLayout.requestFocus();
                return false;
            } else if(!AppUtils.isBlank(gstPanCode) && !gstPanCode.equalsIgnoreCase(((EditText) currentView.findViewById(ViewIds9.et_pan)).getText().toString())) {
                textInputLayout = (TextInputLayout) getView().findViewById(ViewIds9.til_pan);
                textInputLayout.setError("PAN mismatch");
                textInputLayout.requestFocus();
                return false;
            }

            // A complete GST code also requires a captured document with its URI stored; Next
            // stores the URI before it calls this method.
            TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
            ImageDetailsBean imageDetails = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("gst_image");
            if (imageDetails == null || imageDetails.getImageUri() == null) {
                AppUtils.showToast(getActivity(), "Please capture GST Document's Image", 2, 0);
                return false;
            }
        }

        // Any non-blank PAN must match the same 5-letter, 4-digit, 1-letter pattern.
        if(!AppUtils.isBlank(personalDetails.getPan()) && !personalDetails.getPan().matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")) {
            textInputLayout = (TextInputLayout) getView().findViewById(ViewIds9.til_pan);
            textInputLayout.setError("Please enter valid PAN");
            textInputLayout.requestFocus();
            return false;
        }

        return true;
    }


    @Override
    public void onClick(View v) {
        try {
            int viewId = v.getId();

            if(v.getId() == ViewIds9.btn_search) {
                AppUtils.hideKeyboard(getActivity());
                // Clears the previous field error before checking again, so only the current
                // failure is shown.
                if (textInputLayout != null) {
                    textInputLayout.setErrorEnabled(false);
                    textInputLayout.setError(null);
                }

                String searchString = ((EditText) currentView.findViewById(ViewIds9.et_search_company)).getText().toString();

                // The search text must have at least 3 characters; "ab" gets the minimum-length
                // error.
                if (AppUtils.isBlank(searchString)) {
                    textInputLayout = ((TextInputLayout) currentView.findViewById(ViewIds9.til_search_company));
                    textInputLayout.setError("Please enter search string");
                    return;
                } else if(!AppUtils.isBlank(searchString) && searchString.length() < 3) {
                    textInputLayout = ((TextInputLayout) currentView.findViewById(ViewIds9.til_search_company));
                    textInputLayout.setError("Please enter search string minimum of length 3");
                    return;
                }

                ProgressDialogUtils.showProgressDialog(getActivity());
            } else if(v.getId() == ViewIds9.nextbtn) {
                AppUtils.hideKeyboard(getActivity());
                if (textInputLayout != null) {
                    textInputLayout.setErrorEnabled(false);
                    textInputLayout.setError(null);
                }

                // Reads the form in this order (other fields, then image URI, then GST) before
                // validating, so the image check sees the latest capture and an incomplete GST
                // code has already been cleared.
                getOtherDetailsFromForm();
                getImageDetailsFromForm();
                getGSTDetails();

                if (validateDetails(personalDetails, corporateDetails)) {
                    // Where the flow requires it, the number selection date is stamped with the
                    // current time before moving on.
                    if(TransactionFlowChecks.isNumberSelectionDateRequired())
                        txn.setNumberSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));

                    // Next sends the selected plan together with the personal and corporate
                    // details; Back and save send only the latter two.
                    Bundle args = new Bundle();
                    args.putSerializable("selectedplan", selectedMyPlanBean);
                    args.putSerializable("personaldetails", personalDetails);
                    args.putSerializable("corporatedetails", corporateDetails);
                    listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, v, args);
                }
            } else if(v.getId() == ViewIds9.backbtn) {
                AppUtils.hideKeyboard(getActivity());
                getOtherDetailsFromForm();
                getGSTDetails();
                getImageDetailsFromForm();
                Bundle args = new Bundle();
                args.putSerializable("personaldetails", personalDetails);
                args.putSerializable("corporatedetails", corporateDetails);
                listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, v, args);
            } else if(viewId == ViewIds9.bt_gst_doc) {
                // Opens the camera; the result comes back to onActivityResult with this request
                // code.
                CameraIntentHelper.startCameraIntent(AadhaarAdditionalDetailsFragment.this, CAM_INTENT_GST_DOC);
            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", CLASS_NAME + " >> onClick >> Exception: " + e, showClassLog, e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            if (currentView == null)
                currentView = inflater.inflate(LayoutIds12.fragment_aadhaar_additional_details_butterfly, container, false);

            prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
            txn = TransactionBean.getInstance();
            mPlanType = txn.getPlanType();
            mConnectionType = txn.getConnectionType();
            DebugLog.log("eCaf", CLASS_NAME + " >> onCreateView >>\nConnectionType: " + mConnectionType + ",\nPlanType: " + mPlanType, showClassLog);

            selectedMyPlanBean = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
            personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
            corporateDetails = (CorporateBean) getArguments().getSerializable("corporatedetails");
            billingState = getArguments().getString("billingstate");
        } catch (Exception e) {
            DebugLog.logError("eCaf", CLASS_NAME + " >> onCreateView >> Exception: " + e, showClassLog, e);
        }

        return currentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            currentView.findViewById(ViewIds9.backbtn).setVisibility(View.VISIBLE);

            if(AppUtils2.isButterflyJourney() && TransactionFlowChecks.isAvExemptHidden()) {
                currentView.findViewById(ViewIds9.containerAvExempt).setVisibility(View.GONE);
            }

            // The dialog shown here is dismissed by handleGSTStateCodeDetails, and the exemption
            // request below shows its own dialog.
            ProgressDialogUtils.showProgressDialog(getActivity());
            new CafRequestClient(getActivity()).requestStateCode(RequestConfig.GST_STATE_CODE, this, "", billingState);

            if (TransactionFlowChecks.isRetailOrDongleConnection()) {
                // MyPlan or family parent connections lock consolidated billing at position 0, and
                // add-on connections lock it at position 1 and hide the billing container.
                if(TransactionFlowChecks.isMyPlanOrFamilyParent()) {
                    ((Spinner) currentView.findViewById(ViewIds9.spinner_consolidate_billing)).setSelection(0);
                    currentView.findViewById(ViewIds9.spinner_consolidate_billing).setEnabled(false);
                } else if (TransactionFlowChecks.isAddOnConnection()) {
                    ((Spinner) currentView.findViewById(ViewIds9.spinner_consolidate_billing)).setSelection(1);
                    currentView.findViewById(ViewIds9.spinner_consolidate_billing).setEnabled(false);
                    currentView.findViewById(ViewIds9.ll_billing_container).setVisibility(View.GONE);
                    ((TextInputLayout) currentView.findViewById(ViewIds9.til_parent_id)).setHint("parent mobile's account number *");
                } else if(TransactionFlowChecks.isConventionalPlan()) {
                    currentView.findViewById(ViewIds9.tv_consolidate_billing).setVisibility(View.GONE);
                    currentView.findViewById(ViewIds9.spinner_consolidate_billing).setVisibility(View.GONE);

                    currentView.findViewById(ViewIds9.rl_lob_custValue_container).setVisibility(View.VISIBLE);
                    currentView.findViewById(ViewIds9.til_lob).setVisibility(View.GONE);
                }
            }

            // Computed before setDefaultValues, which uses it to load any saved GST image.
            width = (int) (AppUtils.pxToDp(getResources().getInteger(DimensionIds.btr_postpaidbill_image_width), getActivity()));

            setListeners();
            setDefaultValues();

            // Special flows hide the exemption choice and never request reasons, so the spinner
            // has no adapter and no reason is stored.
            if(TransactionFlowChecks.isSpecialFlow()) {
                currentView.findViewById(ViewIds9.spinner_av_exempt).setVisibility(View.GONE);
                currentView.findViewById(ViewIds9.tv_av_exempt).setVisibility(View.GONE);
            } else {
                ProgressDialogUtils.showProgressDialog(getActivity());
                new CafRequestClient(getActivity()).requestAvExemptReasons(RequestConfig.AV_EXEMPT_DETAILS, this);
            }


            // An edited generic-API plan counts the segment fetch as done, leaving the group
            // search to close the dialog; otherwise the segment spinner is disabled.
            if (selectedMyPlanBean != null && selectedMyPlanBean.isGenericApiEdited()) {
                isGroupSegDetailsFetched = true;
                ProgressDialogUtils.showProgressDialog(getActivity());
            } else
                currentView.findViewById(ViewIds9.spinner_group_segment).setEnabled(false);

            // For retail or dongle add-on connections, the parent MSISDN comes from the
            // application's secondary value and cannot be edited.
            if (TransactionFlowChecks.isRetailOrDongleConnection() && TransactionFlowChecks.isAddOnConnection() && ValidationHelper.isNotBlank(MyApplication.getInstance().getSecondaryValue())) {
                ((EditText) currentView.findViewById(ViewIds9.et_parent_msisdn)).setText(MyApplication.getInstance().getSecondaryValue());
                currentView.findViewById(ViewIds9.et_parent_msisdn).setEnabled(false);
            }
        } catch (JSONException e) {
            DebugLog.logError("eCaf", CLASS_NAME + " >> onViewCreated >> Exception: " + e, showClassLog, e);
        }
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestID, Object responseBean) {
        try {
            switch (requestID) {
                case AV_EXEMPT_DETAILS:
                    handleAvExemptDetails((ResponseAvExemptBean) responseBean);
                    break;

                case GST_STATE_CODE:
                    handleGSTStateCodeDetails((ResponseStateCodeBean) responseBean);
                    break;

                case SEARCH_GROUP_DETAILS:
                    handleSearchGroupDetails((ResponseCompanyByGroupBean) responseBean);
                    break;

                case GROUP_SEGMENT_CODE_DETAILS:
                    handleGroupSegmentCodeDetails((ResponseGroupSegmentCodeBean) responseBean);
                    break;
            }
        } catch (Exception e) {
            ProgressDialogUtils.dismissProgressDialog(getActivity());
            DebugLog.logError("eCaf", CLASS_NAME + " >> onWebServiceSuccess >> Exception: " + e, showClassLog, e);
        }
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestId, String errorCode, String errorMessage) {
        moveBackToPrevScreen();
    }

    /**
     * Must be called before the user can press Next or Back or before saveFormData runs, since
     * those call the listener without a null check.
     */
    public void setListener(ChildFragmentListener2 listener) {
        this.listener = listener;
    }

    /**
     * Keeps the capture button in step with the GST code: only exactly 15 characters enable it.
     */
    private class GstCodeTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence gstCode, int start, int before, int count) {
            // At exactly 15 characters the capture button is enabled at full opacity.
            if (gstCode.length() == 15) {
                currentView.findViewById(ViewIds9.bt_gst_doc).setEnabled(true);
                currentView.findViewById(ViewIds9.bt_gst_doc).setAlpha(1.0F);
            } else {
                if (textInputLayout != null) {
                    textInputLayout.setErrorEnabled(false);
                    textInputLayout.setError(null);
                }

                currentView.findViewById(ViewIds9.bt_gst_doc).setEnabled(false);
                currentView.findViewById(ViewIds9.bt_gst_doc).setAlpha(0.5F);

                resetGSTDocImage();
            }
        }
    }

    /**
     * Stores the form for the host without validating it, in the same order as the Back click,
     * then reports it through onChildFragmentSaveData.
     */
    public void saveFormData() {
        DebugLog.log("eCaf", CLASS_NAME + " >> saveFormData", showClassLog);

        getOtherDetailsFromForm();
        getImageDetailsFromForm();
        getGSTDetails();

        Bundle args = new Bundle();
        args.putSerializable("personaldetails", personalDetails);
        args.putSerializable("corporatedetails", corporateDetails);
        listener.onChildFragmentSaveData(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, args);
    }

    /**
     * Passes the default creation extras through unchanged from the base fragment.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() { return super.getDefaultViewModelCreationExtras(); }
}
