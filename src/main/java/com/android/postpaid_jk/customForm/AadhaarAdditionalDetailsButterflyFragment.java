/*
 * Shows and collects one step of a connection form: GST code, PAN, a photo of the GST document, an
 * address-verification exemption reason, consolidated billing, and the parent account fields for
 * add-on connections. The plan, personal and corporate beans arrive in the arguments and are
 * changed in place. Next, back and saveFormData each copy the form into personalDetails,
 * TempDetailsBean and TransactionBean, then hand a bundle to the ChildFragmentListener; only Next
 * validates first. Both camera paths end in onActivityResult, which records the GST image. Web
 * responses come back through onWebServiceSuccess and fill the form.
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

import androidx.fragment.app.Fragment;

import com.zalmevex.agile.imagesyncmodule.IImageCallBack;
import com.zalmevex.agile.imagesyncmodule.ImageUtil;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CompanyBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.ResponseStateCodeBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.adapter.SpinnerCommonLovButterflyAdapter;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.AVExemptBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.CompanyByGroupBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.CompanyByNameBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseCompanyByGroupBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseCompanyByNameBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseGroupSegmentCodeBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.SegmentCodeBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.NumberValidateUtils;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import unnamed.CameraIntentHelper;
import unnamed.ChildFragmentListener2;
import unnamed.TransactionFlowChecks;
import unnamed.DimensionIds;
import unnamed.ProgressDialogUtils;
import unnamed.MasterLovCache;
import unnamed.ViewIds9;
import unnamed.ValidationHelper;
import unnamed.LayoutIds12;
import unnamed.AppUtils;
import unnamed.WebServiceListener2;
import unnamed.EcafApiClient2;
import unnamed.DebugLog;
import unnamed.DialogUtils6;

public class AadhaarAdditionalDetailsButterflyFragment extends Fragment implements View.OnClickListener, IWebServiceListener, WebServiceListener2, IImageCallBack {

    /**
     * Prefix for every DebugLog message written by this class.
     */
    private final String CLASS_NAME = "AadhaarAddtnlFrag";
    /**
     * Gates every DebugLog call here; because it is a final true, every one of those calls runs.
     */
    private final boolean showClassLog = true;
    /**
     * Request code used by both the ImageUtil camera and the fallback camera intent;
     * onActivityResult acts only on this code together with RESULT_OK.
     */
    private static final int CAM_INTENT_GST_DOC = 101;
    /**
     * Root of the inflated layout. Every view lookup goes through it, so any method that touches
     * views needs onCreateView to have finished.
     */
    private View currentView;
    /**
     * Set in onViewCreated from the request's disableSdkCamera flag. True sends a capture through
     * ImageUtil; false sends it through CameraIntentHelper.
     */
    private boolean isCustomCamera;
    private String mPlanType;
    private String mConnectionType;
    /**
     * Taken from the "personaldetails" argument and changed in place by the form readers. Next,
     * back, saveFormData and the state-code handler dereference it, so it must be present in the
     * arguments.
     */
    private PersonalDetailsBean personalDetails;
    private CorporateBean corporateDetails;
    /**
     * Preview bitmap of the GST document, decoded at width x width. It is recycled before each
     * replacement so that only one preview bitmap is held.
     */
    private Bitmap gstDocBitmap;
    /**
     * Source of the GST document image. getImageDetailsFromForm stores it in TempDetailsBean, and
     * resetGSTDocImage clears it.
     */
    private Uri gstDocURI;
    private TransactionBean txn;
    /**
     * Preview edge length, computed in onViewCreated before setDefaultValues decodes any saved
     * image with it.
     */
    private int width;
    private MySharedPrefs prefs;
    private EditText mGstCode;
    /**
     * The last input layout that got an error. It is cleared at the start of search and Next and
     * whenever the GST text changes length, so at most one field shows an error.
     */
    private TextInputLayout textInputLayout;
    private CompanyByGroupBean companyByGroupBean;
    /**
     * Both flags must be true before checkDismissProgressDialog closes the dialog. Picking a
     * company resets both to false.
     */
    private boolean isSrchGrpDetailsFetched;
    private boolean isGroupSegDetailsFetched;
    /**
     * Receives the navigation and save callbacks. It is set through setListener and nulled in
     * onDetach.
     */
    private ChildFragmentListener2 listener;

    private File pictureSaveFolderPath;
    /**
     * Built in onViewCreated over the app's files directory. It opens the custom camera and
     * reports back through onSuccess or onFail.
     */
    private ImageUtil imageUtil;
    private SelectedMyPlanBean selectedMyPlanBean;
    /**
     * Billing state from the arguments. It is sent with the state-code request and quoted in the
     * GST state mismatch error.
     */
    private String billingState;
    FetchLocationWrapper fetchLocationWrapper;
    /**
     * Name of the last exemption reason read from the spinner by getOtherDetailsFromForm.
     */
    String avExemptReason = "";

    public AadhaarAdditionalDetailsButterflyFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout, reads the transaction singleton, and unpacks the arguments bundle into
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // Inflated with attachToRoot false, because the fragment manager attaches the returned
            // view itself.
            currentView = inflater.inflate(
                    LayoutIds12.fragment_aadhaar_additional_details_butterfly, container,
                    false);


            prefs = MySharedPrefs.getInstance(
                    getActivity(),
                    "eCaf_prefs",
                    Context.MODE_PRIVATE);

            // Shared transaction singleton. It is also written by getOtherDetailsFromForm and by
            // the Next handler.
            txn = TransactionBean.getInstance();

            mPlanType = txn.getPlanType();
            mConnectionType = txn.getConnectionType();

            if (showClassLog) {
                DebugLog.log("eCaf", CLASS_NAME + " >> onCreateView >>\nConnectionType: " + mConnectionType + ",\nPlanType: " + mPlanType, true);
            }

            // The arguments are read by key. A missing bundle throws; the catch below logs it and
            // returns the view with these fields still null.
            selectedMyPlanBean = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");

            personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
            corporateDetails = (CorporateBean) getArguments().getSerializable("corporatedetails");
            billingState = getArguments().getString("billingstate");

        } catch (Exception e) {
            if (showClassLog) {
                DebugLog.logError(
                        "eCaf",
                        CLASS_NAME + " >> onCreateView >> Exception: " + e,
                        true, e);
            }
            // The view is still returned after a failure. Later steps that depend on the beans
            // will then meet null fields.
            return currentView;
        }


        try {
            // If building the location wrapper fails, the failure is ignored and the view is
            // returned as normal.
            fetchLocationWrapper = new FetchLocationWrapper(getActivity());

        } catch (Exception e) {
        }

        return currentView;
    }

    /**
     * Sets up visibility for the connection flow, starts the state-code request unless the CAF
     * number is "Mitra", and wires listeners. It then restores saved values and the exemption
     * spinner.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            // The back button is hidden on this screen. Going back still happens through
            // moveBackToPrevScreen, which passes this view to the listener.
            currentView.findViewById(ViewIds9.backbtn).setVisibility(View.GONE);
            currentView.findViewById(ViewIds9.containerAvExempt).setVisibility(View.GONE);

            // ImageUtil writes captured pictures under the app's private files directory.
            pictureSaveFolderPath = view.getContext().getFilesDir();
            imageUtil = new ImageUtil(pictureSaveFolderPath, getActivity());

            // For the "Mitra" CAF number, compared without regard to case, the GST section is
            // shown at once and no state code is fetched. Any other value hides the GST section
            // until handleButterflyGSTStateCodeDetails sees a non-blank state code.
            if(ValidationHelper.isNotBlank(MyApplication.getInstance().getCafNumber()) &&
                    MyApplication.getInstance().getCafNumber().equalsIgnoreCase("Mitra")){

                currentView.findViewById(ViewIds9.rl_gst_container).setVisibility(View.VISIBLE);

            } else {

                // This dialog is dismissed in handleButterflyGSTStateCodeDetails, or in the catch
                // of onWebServiceSuccess.
                ProgressDialogUtils.showProgressDialog(getActivity());

                EcafApiClient2 request = new EcafApiClient2(getActivity());

                // Sends the interaction id and billing state. The answer comes back through
                // onWebServiceSuccess with request type GST_STATE_CODE.
                request.requestStateCode(
                        RequestConfig.GST_STATE_CODE,
                        this,
                        MyApplication.getInstance().getPosPaidRequest().getInteractionId(),
                        billingState);

            }



            // The consolidated-billing spinner is preset and locked per flow. Single connections
            // get position 0, and add-ons get position 1 with the billing container shown.
            // Corporate connections hide the spinner and show the customer-value container without
            // the LOB field.
            if(TransactionFlowChecks.isNewConnection()){

                if(TransactionFlowChecks.isSingleConnection()){

                    ((Spinner)currentView.findViewById(ViewIds9.spinner_consolidate_billing)).setSelection(0);
                    currentView.findViewById(ViewIds9.spinner_consolidate_billing).setEnabled(false);

                } else if(TransactionFlowChecks.isAddOnConnection()){

                    ((Spinner)currentView.findViewById(ViewIds9.spinner_consolidate_billing)).setSelection(1);

                    currentView.findViewById(ViewIds9.spinner_consolidate_billing).setEnabled(false);

                    currentView.findViewById(ViewIds9.ll_billing_container).setVisibility(View.VISIBLE);

                    // The billed and parent id fields are hidden for add-ons. Further down they
                    // are filled with "1", so validation still finds them non-blank.
                    currentView.findViewById(ViewIds9.til_billed_id).setVisibility(View.GONE);
                    currentView.findViewById(ViewIds9.til_parent_id).setVisibility(View.GONE);
                    ((TextInputLayout)currentView.findViewById(ViewIds9.til_parent_id)).setHint("parent mobile's account number *");

                } else if(TransactionFlowChecks.isCorporateConnection()){

                    currentView.findViewById(ViewIds9.tv_consolidate_billing).setVisibility(View.GONE);
                    currentView.findViewById(ViewIds9.spinner_consolidate_billing).setVisibility(View.GONE);

                    currentView.findViewById(ViewIds9.rl_lob_custValue_container).setVisibility(View.VISIBLE);
                    currentView.findViewById(ViewIds9.til_lob).setVisibility(View.GONE);

                }

            } else if (TransactionFlowChecks.isMnpConnection()){

                // MNP add-ons get the same locked billing choice and hidden id fields as
                // new-connection add-ons.
                if(TransactionFlowChecks.isAddOnConnection()){

                    ((Spinner)currentView.findViewById(ViewIds9.spinner_consolidate_billing)).setSelection(1);
                    currentView.findViewById(ViewIds9.spinner_consolidate_billing).setEnabled(false);

                    currentView.findViewById(ViewIds9.ll_billing_container).setVisibility(View.VISIBLE);
                    ((TextInputLayout)currentView.findViewById(ViewIds9.til_parent_id)).setHint("parent mobile's account number *");
                    currentView.findViewById(ViewIds9.til_billed_id).setVisibility(View.GONE);
                    currentView.findViewById(ViewIds9.til_parent_id).setVisibility(View.GONE);

                }
            }

            // The integer resource is converted with pxToDp. This must come before
            // setDefaultValues, which decodes the saved preview at this size.
            width = (int) AppUtils.pxToDp(getResources().getInteger(DimensionIds.btr_postpaidbill_image_width), getActivity());

            // Listeners are registered before defaults are restored. A restored 15-character GST
            // code then fires GstCodeWatcher and enables the document button.
            setListeners();

            setDefaultValues();
            // When the flow hides address-verification exemption, the spinner is hidden, so
            // getOtherDetailsFromForm reads the placeholder at position 0 and stores no exemption.
            if(TransactionFlowChecks.isAvExemptHidden()) {
                currentView.findViewById(ViewIds9.spinner_av_exempt).setVisibility(View.GONE);
                currentView.findViewById(ViewIds9.tv_av_exempt).setVisibility(View.GONE);
            }


            // If the plan was edited through the generic API, the group-segment flag counts as
            // already fetched, so only the group search has to finish before the progress dialog
            // closes. Otherwise the segment spinner is locked.
            if (selectedMyPlanBean != null && selectedMyPlanBean.isGenericApiEdited()) {
                isGroupSegDetailsFetched = true;
            } else {
                currentView.findViewById(ViewIds9.spinner_group_segment).setEnabled(false);
            }


            // When the application holds an account id, it is shown as the parent MSISDN and the
            // field is locked.
            if (ValidationHelper.isNotBlank(MyApplication.getInstance().getAccountId())) {

                ((EditText) currentView.findViewById(ViewIds9.et_parent_msisdn)).setText(MyApplication.getInstance().getAccountId());
                currentView.findViewById(ViewIds9.et_parent_msisdn).setEnabled(false);

            }

            // This runs after setDefaultValues, so "1" replaces any billed or parent id restored
            // from personalDetails for new or MNP add-ons.
            if((TransactionFlowChecks.isNewConnection() || TransactionFlowChecks.isMnpConnection()) && TransactionFlowChecks.isAddOnConnection()){

                ((EditText)currentView.findViewById(ViewIds9.et_billed_id)).setText("1");
                ((EditText)currentView.findViewById(ViewIds9.et_parent_id)).setText("1");
            }

            isCustomCamera = !MyApplication.getInstance().getPosPaidRequest().disableSdkCamera();

            // The exemption spinner is filled last, after the views and listeners are ready.
            handleAvExemptDetails();

        } catch (JSONException e) {

            if (showClassLog) {
                DebugLog
                        .logError(
                                "eCaf",
                                CLASS_NAME + " >> onViewCreated >> Exception: " + e,
                                true, e);
            }
        }

    }

    /**
     * Closes the progress dialog only after both the group-search and group-segment responses have
     * arrived. If the search answers first, the dialog stays open until the segment handler runs.
     */
    private void checkDismissProgressDialog() {
        if (isSrchGrpDetailsFetched && isGroupSegDetailsFetched) {
            ProgressDialogUtils.dismissProgressDialog(getActivity());
        }
    }

    /**
     * Refills the form from the beans passed in. GST, PAN and the saved GST image are restored
     * only when personalDetails already has a state code. A GST code is restored only at exactly
     * 15 characters, because any other length makes GstCodeWatcher clear the image.
     */
    private void setDefaultValues() throws JSONException {


        if (personalDetails != null && !AppUtils.isBlank(personalDetails.getStateCode())) {

            if(!AppUtils.isBlank(personalDetails.getGstCode()) && personalDetails.getGstCode().length() == 15) {
                ((EditText) currentView.findViewById(ViewIds9.et_gst)).setText(personalDetails.getGstCode());
            }

            if (!AppUtils.isBlank(personalDetails.getPan())) {
                ((EditText) currentView.findViewById(ViewIds9.et_pan)).setText(personalDetails.getPan());
            }

            // The captured GST image is kept in the TempDetailsBean image map under the key
            // "gst_image"; every read and write of it in this class uses that key.
            ImageDetailsBean imageDetailsBean = (ImageDetailsBean)
                    TempDetailsBean.getInstance().getImageDetailsMap().get("gst_image");

            if (imageDetailsBean != null && imageDetailsBean.getImageUri() != null) {

                gstDocURI = Uri.parse(imageDetailsBean.getImageUri());

                // The previous preview is recycled before a new one is decoded, so two preview
                // bitmaps are not held at once.
                AppUtils.recycleBitmap(gstDocBitmap);

                gstDocBitmap = AppUtils.loadBitmapFromUri(gstDocURI, width, width);
                ((ImageView) currentView.findViewById(ViewIds9.iv_gst_doc)).setImageBitmap(gstDocBitmap);
            }
        }


        // Add-on flows restore the billed and parent ids; onViewCreated then overwrites both with
        // "1".
        if ((TransactionFlowChecks.isNewConnection() || TransactionFlowChecks.isMnpConnection()) && TransactionFlowChecks.isAddOnConnection()){

                ((EditText) currentView.findViewById(ViewIds9.et_billed_id)).setText(personalDetails.getBilledId());
                ((EditText) currentView.findViewById(ViewIds9.et_parent_id)).setText(personalDetails.getParentId());
        }

        // The company name comes from the master company bean in the corporate details, when one
        // exists.
        if (corporateDetails != null && corporateDetails.getCompMasterBean() != null) {

            CompanyBean companyBeanMaster = corporateDetails.getCompMasterBean();

            ((EditText) currentView.findViewById(ViewIds9.et_company_name)).setText(companyBeanMaster.getCompanyName());
        }

        // Only new corporate connections restore the customer value, taken from the selected bill
        // plan.
        if(TransactionFlowChecks.isNewConnection() && TransactionFlowChecks.isCorporateConnection()) {

            if (selectedMyPlanBean != null && selectedMyPlanBean.getBillPlan() != null) {

                ((EditText) currentView.findViewById(ViewIds9.et_cust_value)).setText(selectedMyPlanBean.getBillPlan().getCustValue());

            }
        }

    }

    /**
     * Fills the exemption spinner from the master LOV cache, with a "Select Reason" entry at index
     * 0. It then reselects a reason already saved in the transaction. If the cache returns null,
     * the spinner is left without an adapter.
     */
    private void handleAvExemptDetails() {
        List<CommonLov> avExemptCommonLovList = MasterLovCache.getInstance().getAvExemptBeans();

        if(avExemptCommonLovList==null) return;

        // Index 0 holds the placeholder, so getOtherDetailsFromForm counts only positions above 0
        // as a real choice.
        int positionInList =0;

        CommonLov beanToAdd = new CommonLov();
        beanToAdd.setName("Select Reason");
        avExemptCommonLovList.add(positionInList,beanToAdd);

        SpinnerCommonLovButterflyAdapter spinnerCommonLovButterflyAdapter = new SpinnerCommonLovButterflyAdapter(getActivity(),
                android.R.layout.simple_spinner_item, avExemptCommonLovList);


        ((Spinner) currentView.findViewById(ViewIds9.spinner_av_exempt)).setAdapter(spinnerCommonLovButterflyAdapter);

        // The saved reason is matched by name without regard to case, and the first match is
        // selected. With no match, the spinner stays on the placeholder.
        if (txn.getAvExemptBean() != null)
            for (int i = 0; i < avExemptCommonLovList.size(); i++) {

                if (avExemptCommonLovList.get(i).getName().equalsIgnoreCase
                        (txn.getAvExemptBean().getExemptReason())) {

                    ((Spinner) currentView.findViewById(ViewIds9.spinner_av_exempt)).setSelection(i);
                    break;
                }
            }

    }
    /**
     * Throws away the captured GST document: the preview and URI are cleared, and the stored
     * "gst_image" entry is marked unsynced and uninitiated with a null URI. After this,
     * validateDetails asks for a new capture whenever a full GST code is entered.
     */
    private void resetGSTDocImage(){

        gstDocBitmap = null;
        gstDocURI = null;
        ((ImageView) currentView.findViewById(ViewIds9.iv_gst_doc)).setImageDrawable(null);

        ImageDetailsBean imageDetailsBean = (ImageDetailsBean)
                TempDetailsBean.getInstance().getImageDetailsMap().get("gst_image");

        if (imageDetailsBean != null){

            imageDetailsBean.getImageTask();

            imageDetailsBean.setSynced(false);
            imageDetailsBean.setInitiated(false);
            imageDetailsBean.setImageUri(null);

        }
    }

    /**
     * Wires the buttons to onClick, attaches the GST length watcher, and sets the selection
     * handlers of the company and group-segment spinners.
     */
    private void setListeners() {
        currentView.findViewById(ViewIds9.nextbtn).setOnClickListener(this);
        currentView.findViewById(ViewIds9.backbtn).setOnClickListener(this);
        currentView.findViewById(ViewIds9.btn_search).setOnClickListener(this);
        currentView.findViewById(ViewIds9.bt_gst_doc).setOnClickListener(this);

        mGstCode = (EditText) currentView.findViewById(ViewIds9.et_gst);
        mGstCode.addTextChangedListener(new GstCodeWatcher());

        ((Spinner) currentView.findViewById(ViewIds9.spinner_companies_list)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                try {

                    CompanyByNameBean companyByNameBean = (CompanyByNameBean) parent.getAdapter()
                            .getItem(position);

                    if (companyByNameBean == null || position == 0) {
                        return;
                    }

                    if (showClassLog) {
                        DebugLog.log(
                                "eCaf",
                                CLASS_NAME + " >> onItemSelected >>\ncompanyId: " + companyByNameBean.getCompanyId() + ",\ngroupId: " + companyByNameBean.getGroupId(),
                                true);
                    }

                    isSrchGrpDetailsFetched = false;
                    isGroupSegDetailsFetched = false;
                    ProgressDialogUtils.showProgressDialog(getActivity());

                } catch (Exception e) {

                    if (showClassLog) {

                        DebugLog
                                .logError(
                                        "eCaf",
                                        CLASS_NAME + " >> onItemSelected >> Exception: " + e,
                                        true, e);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        ((Spinner) currentView.findViewById(ViewIds9.spinner_group_segment)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Shows the chosen segment's description in its read-only text field.
                SegmentCodeBean segmentCodeBean = (SegmentCodeBean) parent
                        .getAdapter().getItem(position);

                if (segmentCodeBean != null) {

                    ((EditText) currentView.findViewById(ViewIds9.et_group_segment_description))
                            .setText(segmentCodeBean.getDesc());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Sends clicks from search, Next, back and the GST document button. Any exception is logged
     * and the click has no further effect.
     */
    @Override
    public void onClick(View v) {

        try {

            int id = v.getId();

            // The search text must have at least 3 characters. For example "ab" sets the
            // minimum-length error, "" sets the empty error, and "abc" shows the progress dialog.
            if (v.getId() == ViewIds9.btn_search) {

                AppUtils.hideKeyboard(getActivity());

                if (textInputLayout != null) {
                    textInputLayout.setErrorEnabled(false);
                    textInputLayout.setError(null);
                }

                String data = ((EditText) currentView.findViewById(ViewIds9.et_search_company))
                        .getText().toString();

                if (AppUtils.isBlank(data)) {

                    textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_search_company);
                    textInputLayout.setError("Please enter search string");

                } else if (!AppUtils.isBlank(data) && data.length() < 3) {

                    textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_search_company);
                    textInputLayout.setError("Please enter search string minimum of length 3");

                } else {

                    ProgressDialogUtils.showProgressDialog(getActivity());

                }
            }

            // Next reads the other details, then the image, then GST. Because the image is stored
            // before getGSTDetails runs, an empty GST field still ends with the stored image
            // cleared by resetGSTDocImage.
            if (id == ViewIds9.nextbtn) {

                AppUtils.hideKeyboard(getActivity());

                if (textInputLayout != null) {
                    textInputLayout.setErrorEnabled(false);
                    textInputLayout.setError(null);
                }

                getOtherDetailsFromForm();

                getImageDetailsFromForm();

                getGSTDetails();

                if(validateDetails(personalDetails, corporateDetails)){

                    // When the flow requires it, the number selection date is stamped from the
                    // current time before moving on.
                    if(TransactionFlowChecks.isNumberSelectionDateRequired()){
                        txn.setNumberSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));
                    }

                    // Next carries the selected plan as well as the personal and corporate beans.
                    // The clicked view lets the listener tell Next apart from back.
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("selectedplan", selectedMyPlanBean);
                    mBundle.putSerializable("personaldetails", personalDetails);
                    mBundle.putSerializable("corporatedetails", corporateDetails);

                    listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, v, mBundle);
                    return;

                }

            } else if (id == ViewIds9.backbtn) {

                // Back saves the form without validating it and does not include the selected plan
                // in the bundle.
                AppUtils.hideKeyboard(getActivity());

                getOtherDetailsFromForm();

                getGSTDetails();

                getImageDetailsFromForm();

                Bundle mBundle = new Bundle();
                mBundle.putSerializable("personaldetails", personalDetails);
                mBundle.putSerializable("corporatedetails", corporateDetails);

                listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, v, mBundle);
                return;

            } else if (id == ViewIds9.bt_gst_doc) {

                // Picks the camera. ImageUtil reports back through onSuccess or onFail; the
                // fallback intent reports back through onActivityResult.
                if (isCustomCamera) {

                    imageUtil.openCamera(CAM_INTENT_GST_DOC, "gst_image.jpg",
                            "gst_image", "gst_image",
                            "gst_image", AadhaarAdditionalDetailsButterflyFragment.this);

                } else {
                    CameraIntentHelper.launchCamera(AadhaarAdditionalDetailsButterflyFragment.this, CAM_INTENT_GST_DOC);
                }


            }

        } catch (Exception e) {

            if (showClassLog) {
                DebugLog
                        .logError(
                                "eCaf",
                                CLASS_NAME + " >> onClick >> Exception: " + e,
                                true, e);
            }
        }
    }

    /**
     * Checks the values already copied into the beans and the form. It stops at the first failure,
     * sets the error on that field, and returns false. Add-on parent fields are checked first,
     * then GST and PAN, but only outside "Mitra" and only when a state code is known.
     */
    private boolean validateDetails(PersonalDetailsBean personalDetails, CorporateBean companyDetail) {

        // Parent MSISDN, billed id and parent id are required only when Aadhaar eligibility
        // updating is on and the flow is a new or MNP add-on.
        if (AppUtils.updateAadhaarEligibility() &&
                ((TransactionFlowChecks.isNewConnection() || TransactionFlowChecks.isMnpConnection()) && TransactionFlowChecks.isAddOnConnection())) {

            if (AppUtils.isBlank(personalDetails.getParentMsisdn())) {

                textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_parent_msisdn);
                textInputLayout.setError("Please enter parent msisdn");
                return false;

            } else if (!NumberValidateUtils.isValidNumber(personalDetails.getParentMsisdn())) {

                textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_parent_msisdn);
                textInputLayout.setError("Please enter a valid parent msisdn");
                return false;

            }

            if (AppUtils.isBlank(personalDetails.getBilledId())) {

                textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_billed_id);
                textInputLayout.setError("Please enter billed id");
                return false;

            } else if (AppUtils.isBlank(personalDetails.getParentId())) {

                textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_parent_id);
                textInputLayout.setError("Please enter parent mobile's account number");
                return false;

            }
        }

        // The GST and PAN rules apply unless the CAF number is "Mitra".
        if( !ValidationHelper.isNotBlank(MyApplication.getInstance().getCafNumber()) ||
                !MyApplication.getInstance().getCafNumber().equalsIgnoreCase("Mitra")){

            if (!AppUtils.isBlank(personalDetails.getStateCode())) {

                if (!AppUtils.isBlank(personalDetails.getGstCode())) {
                    // personalDetails keeps GST codes of 1 to 15 characters, so anything shorter
                    // than 15 is rejected here.
                    if (personalDetails.getGstCode().length() < 15) {

                        textInputLayout = (TextInputLayout) getView()
                                .findViewById(ViewIds9.til_gst);
                        textInputLayout.setError("Please enter a valid GST Code");
                        textInputLayout.requestFocus();
                        return false;
                    }
                }

                // The field is read directly. For a 15-character code such as "27ABCDE1234F1Z5",
                // the state code is "27" (characters 0–2) and the PAN is "ABCDE1234F" (characters
                // 2–12).
                String gstInFormData = ((EditText) currentView.findViewById(ViewIds9.et_gst)).getText().toString();

                if (!AppUtils.isBlank(gstInFormData)) {
                    if (gstInFormData.length() == 15) {
                        String stateCode = gstInFormData.substring(0, 2);
                        String panInGst = gstInFormData.substring(2, 12);

                        gstInFormData.substring(12, 15);

                        // The first two GST characters must equal the state code fetched for the
                        // billing state, ignoring case.
                        if (!personalDetails.getStateCode().equalsIgnoreCase(stateCode)) {

                            textInputLayout = (TextInputLayout) getView()
                                    .findViewById(ViewIds9.til_gst);
                            textInputLayout.setError("GST code not pertains to billing " +
                                    "address state: " + billingState +" in case GST code mismatch.");

                            textInputLayout.requestFocus();
                            return false;


                        }


                        // The embedded PAN must be five letters, four digits and one letter.
                        if (!panInGst.matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")) {

                            textInputLayout = (TextInputLayout) getView()
                                    .findViewById(ViewIds9.til_gst);
                            textInputLayout.setError("Please enter a valid GST Code");
                            textInputLayout.requestFocus();
                            return false;
                        }




                        // When a full GST code is given, the PAN field must be filled and must
                        // equal the PAN inside the GST code, ignoring case.
                        if (AppUtils.isBlank(((EditText) currentView.findViewById(ViewIds9.et_pan)).getText().toString())) {

                            textInputLayout = (TextInputLayout) getView()
                                    .findViewById(ViewIds9.til_pan);
                            textInputLayout.setError("Please enter your PAN");
                            textInputLayout.requestFocus();
                            return false;

                        }

                        if (!AppUtils.isBlank(panInGst) && !panInGst.equalsIgnoreCase(((EditText) currentView.findViewById(ViewIds9.et_pan)).getText().toString())) {

                            textInputLayout = (TextInputLayout) getView()
                                    .findViewById(ViewIds9.til_pan);
                            textInputLayout.setError("PAN mismatch");
                            textInputLayout.requestFocus();
                            return false;

                        }

                        // A full GST code also needs a captured GST document stored under
                        // "gst_image" with a URI. Otherwise a toast is shown instead of a field
                        // error.
                        ImageDetailsBean imageDetailsBean = (ImageDetailsBean)
                                TempDetailsBean.getInstance().getImageDetailsMap().get("gst_image");

                        if (imageDetailsBean == null || imageDetailsBean.getImageUri() == null) {
                            AppUtils.showToast(getActivity(), "Please capture GST Document's Image", 2, 0);
                            return false;
                        }
                    }
                }

                // A PAN entered without any GST code is still checked against the same
                // five-letters, four-digits, one-letter pattern.
                if(!AppUtils.isBlank(personalDetails.getPan()) && !personalDetails.getPan().matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")){

                    textInputLayout = (TextInputLayout) getView()
                            .findViewById(ViewIds9.til_pan);
                    textInputLayout.setError("Please enter valid PAN");
                    textInputLayout.requestFocus();
                    return false;

                }
            }

        }

        return true;
    }

    /**
     * Stores the GST field into personalDetails only when a state code is known. A length of 1 to
     * 15 is kept as entered. An empty field stores "" and discards the captured document.
     */
    private void getGSTDetails() {

        if (!AppUtils.isBlank(personalDetails.getStateCode())) {

            String gstData = ((EditText) currentView.findViewById(ViewIds9.et_gst)).getText().toString();
            int length = gstData.length();

            if (length > 0 && length <= 15) {
                personalDetails.setGstCode(gstData);
            } else {
                personalDetails.setGstCode("");
                resetGSTDocImage();
            }
        }
    }

    /**
     * Copies the exemption reason, consolidated billing, PAN, add-on parent fields and customer
     * value from the form into personalDetails and the transaction singleton.
     */
    private void getOtherDetailsFromForm() {

        TransactionBean transactionBean = TransactionBean.getInstance();

        // A real reason (position above 0) becomes a new AVExemptBean holding its name. The
        // placeholder clears any exemption saved earlier.
        if (((Spinner) currentView.findViewById(ViewIds9.spinner_av_exempt))
                .getSelectedItemPosition() > 0) {
            CommonLov commonLov = (CommonLov) ((Spinner) currentView.findViewById(ViewIds9.spinner_av_exempt))
                    .getSelectedItem();

            AVExemptBean avExemptBean = new AVExemptBean();
            avExemptBean.setExemptReason(commonLov.getName());
            avExemptReason=commonLov.getName();
            transactionBean.setAvExemptBean(avExemptBean);
        } else {
            transactionBean.setAvExemptBean(null);
        }

        // Consolidated billing is true only when the selected spinner text is "Yes", ignoring
        // case.
        personalDetails.setConsolidatedBilling(((Spinner)
                currentView.findViewById(ViewIds9.spinner_consolidate_billing))
                .getSelectedItem().toString().equalsIgnoreCase("Yes"));


        // A blank PAN is stored as "", so later checks see a blank value.
        String pan = ((EditText) currentView.findViewById(ViewIds9.et_pan)).getText().toString();

        if (!AppUtils.isBlank(pan)) {
            personalDetails.setPan(pan);
        } else {
            personalDetails.setPan("");
        }

        // The parent MSISDN, billed id and parent id are read for every add-on flow, even when
        // their fields are hidden.
        if (TransactionFlowChecks.isAddOnConnection()) {

            personalDetails.setParentMsisdn(((EditText) currentView.findViewById(ViewIds9.et_parent_msisdn))
                    .getText().toString());

                personalDetails.setBilledId(((EditText) currentView.findViewById(ViewIds9.et_billed_id))
                        .getText().toString());

                personalDetails.setParentId(((EditText) currentView.findViewById(ViewIds9.et_parent_id))
                        .getText().toString());

        }

        // The customer value is always written to the transaction, even when its container is
        // hidden.
        transactionBean.setCustValue(((EditText) currentView.findViewById(ViewIds9.et_cust_value))
                .getText().toString());

    }

    /**
     * Records the current GST document URI under "gst_image", creating the entry if needed. It
     * also saves a copy decoded at 256x256 through ImageWrapper; any failure in that save is
     * ignored. With no URI nothing changes. It returns the shared TempDetailsBean.
     */
    private TempDetailsBean getImageDetailsFromForm() {

        TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();

        if (gstDocURI != null) {

            ImageDetailsBean imageDetailsBean = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap()
                    .get("gst_image");

            if (imageDetailsBean == null) {
                imageDetailsBean = new ImageDetailsBean();
            }
            imageDetailsBean.setImageUri(gstDocURI.toString());

            tempDetailsBean.getImageDetailsMap().put("gst_image", imageDetailsBean);

            try {

                Bitmap bitmap = AppUtils.loadBitmapFromUri(gstDocURI, 256, 256);
                ImageWrapper.saveImage(bitmap, "gst_image", getActivity());

            } catch (Exception e) {
            }

        }
        return tempDetailsBean;
    }

    /**
     * Keeps the GST document button tied to a complete 15-character GST code.
     */
    private class GstCodeWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
        }
        @Override

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Exactly 15 characters enables the button at full opacity. Any other length clears
            // the shown error, dims the button to 0.5 and discards the captured image. For
            // example, deleting one character from a full code drops it to 14 and clears the
            // photo.
            if (s.length() == 15) {
                currentView.findViewById(ViewIds9.bt_gst_doc).setEnabled(true);
                currentView.findViewById(ViewIds9.bt_gst_doc).setAlpha(1);
            } else {
                if (textInputLayout != null) {
                    textInputLayout.setErrorEnabled(false);
                    textInputLayout.setError(null);
                }
                currentView.findViewById(ViewIds9.bt_gst_doc).setEnabled(false);
                currentView.findViewById(ViewIds9.bt_gst_doc).setAlpha((float) 0.5);
                resetGSTDocImage();

            }
        }
    }

    /**
     * Handles a finished capture. It is called by the system for the fallback intent and called
     * directly from onSuccess for the custom camera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (showClassLog) {
            DebugLog
                    .log(
                            "eCaf",
                            CLASS_NAME + " >> onActivityResult",
                            true);
        }

        if (requestCode == CAM_INTENT_GST_DOC
                && resultCode == Activity.RESULT_OK) {

            try {

                // The captured image URI arrives as the "image" extra. Both camera paths put it
                // there.
                gstDocURI = data.getParcelableExtra("image");

                if (gstDocURI != null) {

                    AppUtils.recycleBitmap(gstDocBitmap);

                    gstDocBitmap = AppUtils.loadBitmapFromUri(gstDocURI, width, width);
                    // The preview is decoded at width x width and then has its orientation
                    // corrected before it is shown.
                    gstDocBitmap = AppUtils.fixBitmapOrientation(gstDocBitmap);

                    ((ImageView) currentView.findViewById(ViewIds9.iv_gst_doc)).setImageBitmap(gstDocBitmap);

                }

                // The "gst_image" entry is created if missing and marked unsynced and uninitiated.
                // Its URI is written later, when getImageDetailsFromForm runs on Next, back or
                // save.
                TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();

                ImageDetailsBean imageDetailsBean = (ImageDetailsBean)
                        tempDetailsBean.getImageDetailsMap().get("gst_image");

                if (imageDetailsBean == null){
                    imageDetailsBean = new ImageDetailsBean();
                }

                imageDetailsBean.getImageTask();
                imageDetailsBean.setSynced(false);
                imageDetailsBean.setInitiated(false);

                tempDetailsBean.getImageDetailsMap().put("gst_image", imageDetailsBean);

            } catch (Exception e) {

                if (showClassLog) {

                    DebugLog
                            .logError(
                                    "eCaf",
                                    CLASS_NAME + " >> onActivityResult >> Exception: "
                                            + e, true, e);
                }
            }
        }

    }

    /**
     * When the custom camera fails, the capture is retried through the camera intent with the same
     * request code.
     */
    @Override
    public void onFail(int requestCode, Uri uri) {
        CameraIntentHelper.launchCamera(AadhaarAdditionalDetailsButterflyFragment.this, requestCode);    }

    /**
     * Wraps the URI as the "image" extra and reuses onActivityResult, so both camera paths share
     * one result handler.
     */
    @Override
    public void onSuccess(Uri uri, int requestCode, String tag) {
        Intent intent = new Intent();
        intent.putExtra("image", uri);
        onActivityResult(requestCode, Activity.RESULT_OK, intent);
    }



    /**
     * Sends each successful response to its handler by request type. A cast or handler exception
     * closes the progress dialog and is logged.
     */
    @Override
    public void onWebServiceSuccess(
            RequestConfig requestType, Object responseObject) {

        try {

            switch (requestType) {

                case GST_STATE_CODE:

                    handleButterflyGSTStateCodeDetails((ResponseStateCodeBean) responseObject);

                    break;

                case SEARCH_GROUP_DETAILS:

                    handleSearchGroupDetails((ResponseCompanyByGroupBean) responseObject);

                    break;

                case GROUP_SEGMENT_CODE_DETAILS:

                    handleGroupSegmentCodeDetails((ResponseGroupSegmentCodeBean) responseObject);

                    break;
            }

        } catch (Exception e) {

            ProgressDialogUtils.dismissProgressDialog(getActivity());

            if (showClassLog) {

                DebugLog
                        .logError(
                                "eCaf",
                                CLASS_NAME + " >> onWebServiceSuccess >> Exception: " + e,
                                true, e);
            }
        }
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestType, String errorCode, String errorMessage) {

    }

    /**
     * Same flow as handleButterflyGSTStateCodeDetails, except that the response counts as
     * successful when its error code is "Success" rather than when its status code is "200".
     */
    private void handleGSTStateCodeDetails(ResponseStateCodeBean responseStateCodeBean) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());

        ImageDetailsBean imageDetailsBean;

        if (responseStateCodeBean.getError().getErrorCode()
                .equalsIgnoreCase("Success")) {

            if (!AppUtils.isBlank(responseStateCodeBean.getResult().getStateCode())) {
                personalDetails.setStateCode(responseStateCodeBean.getResult().getStateCode());
                currentView.findViewById(ViewIds9.rl_gst_container).setVisibility(View.VISIBLE);
            }

            try {

                if (personalDetails == null || AppUtils.isBlank(personalDetails.getStateCode())) {
                    return;
                }

                if (!AppUtils.isBlank(personalDetails.getGstCode())) {

                    if(personalDetails.getGstCode().length()==15) {

                        ((EditText) currentView.findViewById(ViewIds9.et_gst))
                                .setText(personalDetails.getGstCode());

                    }
                }

                if (!AppUtils.isBlank(personalDetails.getPan())) {
                    ((EditText) currentView.findViewById(ViewIds9.et_pan)).setText(personalDetails.getPan());
                }

                imageDetailsBean = (ImageDetailsBean)
                        TempDetailsBean.getInstance().getImageDetailsMap().get("gst_image");

                if (imageDetailsBean != null && imageDetailsBean.getImageUri() != null) {

                    gstDocURI = Uri.parse(imageDetailsBean.getImageUri());

                    AppUtils.recycleBitmap(gstDocBitmap);

                    gstDocBitmap = AppUtils.loadBitmapFromUri(gstDocURI, width, width);
                    ((ImageView) currentView.findViewById(ViewIds9.iv_gst_doc)).setImageBitmap(gstDocBitmap);
                }

            } catch (Exception e) {
            }
        } else {

            DialogUtils6.showMessageDialog(getActivity(),
                    responseStateCodeBean.getError().getErrorMessage(),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            moveBackToPrevScreen();
                        }

                    }
            );


        }
    }



    /**
     * Handles the GST state-code reply. On status "200" with a non-blank state code, it saves the
     * code, reveals the GST section and restores the saved GST code, PAN and image. Any other
     * status shows the error message, and dismissing the dialog returns to the previous screen.
     */
    private void handleButterflyGSTStateCodeDetails(ResponseStateCodeBean responseStateCodeBean) {

        ProgressDialogUtils.dismissProgressDialog(getActivity());

        ImageDetailsBean imageDetailsBean;

        if (responseStateCodeBean.getStatus().getCode()
                .equalsIgnoreCase("200")) {

            if (!AppUtils.isBlank(responseStateCodeBean.getResult().getStateCode())) {
                personalDetails.setStateCode(responseStateCodeBean.getResult().getStateCode());
                currentView.findViewById(ViewIds9.rl_gst_container).setVisibility(View.VISIBLE);
            }

            try {

                // With no state code the method returns here, so the GST section stays hidden and
                // the GST checks in validateDetails and getGSTDetails are skipped.
                if (personalDetails == null || AppUtils.isBlank(personalDetails.getStateCode())) {
                    return;
                }

                if (!AppUtils.isBlank(personalDetails.getGstCode())) {

                    // Only a complete 15-character code is put back, so the watcher does not
                    // discard the restored image.
                    if(personalDetails.getGstCode().length()==15) {

                        ((EditText) currentView.findViewById(ViewIds9.et_gst))
                                .setText(personalDetails.getGstCode());

                    }
                }

                if (!AppUtils.isBlank(personalDetails.getPan())) {
                    ((EditText) currentView.findViewById(ViewIds9.et_pan)).setText(personalDetails.getPan());
                }

                imageDetailsBean = (ImageDetailsBean)
                        TempDetailsBean.getInstance().getImageDetailsMap().get("gst_image");

                if (imageDetailsBean != null && imageDetailsBean.getImageUri() != null) {

                    gstDocURI = Uri.parse(imageDetailsBean.getImageUri());

                    AppUtils.recycleBitmap(gstDocBitmap);

                    gstDocBitmap = AppUtils.loadBitmapFromUri(gstDocURI, width, width);
                    ((ImageView) currentView.findViewById(ViewIds9.iv_gst_doc)).setImageBitmap(gstDocBitmap);
                }

            } catch (Exception e) {
            }
        } else {

            DialogUtils6.showMessageDialog(getActivity(),
                    responseStateCodeBean.getError().getErrorMessage(),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            moveBackToPrevScreen();
                        }

                    }
            );


        }
    }

    /**
     * Asks the parent to go back as if the back button had been clicked, with a null bundle. It
     * does nothing after onDetach has cleared the listener.
     */
    private void moveBackToPrevScreen(){
        if (listener != null) {

            listener.onChildFragmentInteraction(
                    Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT,
                    currentView.findViewById(ViewIds9.backbtn), null);

        }
    }

    private void showDialog(String errorCode, String errorMessage) {
        // The message is built as the error message followed by the code in brackets, for example
        // "Timeout (E12)". Dismissing the dialog returns to the previous screen.
        String message = String.format("%s%s%s %s", errorMessage, " (", errorCode, ")");
        DialogUtils6.showMessageDialog(getActivity(), message,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        moveBackToPrevScreen();
                    }

                }
        );
    }

    /**
     * Marks the group search as done, then closes the dialog if the segment reply has also
     * arrived. On "Success" it fills the group code and name and the company code and name.
     * Otherwise it shows the error and goes back on dismissal.
     */
    private void handleSearchGroupDetails(ResponseCompanyByGroupBean responseCompanyByGroupBean) {

        isSrchGrpDetailsFetched = true;
        checkDismissProgressDialog();

        if ("Success"
                .equalsIgnoreCase(responseCompanyByGroupBean.getError()
                        .getErrorCode())) {

            companyByGroupBean = responseCompanyByGroupBean.getResult();

            ((EditText) currentView.findViewById(ViewIds9.et_group_code))
                    .setText(companyByGroupBean.getId().getGroupId().getGroupCode());

            ((EditText) currentView.findViewById(ViewIds9.et_group_name))
                    .setText(companyByGroupBean.getId().getGroupId().getGroupName());

            ((EditText) currentView.findViewById(ViewIds9.et_company_code)).setText(companyByGroupBean.getCompanyCode());
            ((EditText) currentView.findViewById(ViewIds9.et_company_name)).setText(companyByGroupBean.getCompanyName());

        } else {
            DialogUtils6.showMessageDialog(getActivity(),
                    responseCompanyByGroupBean.getError().getErrorMessage(),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            moveBackToPrevScreen();
                        }

                    }
            );
        }
    }

    /**
     * Marks the segment reply as done, turns the code-to-description map into beans on "Success",
     * and passes them on. Otherwise it shows the error and goes back on dismissal.
     */
    private void handleGroupSegmentCodeDetails(ResponseGroupSegmentCodeBean responseGroupSegmentCodeBean) {

        isGroupSegDetailsFetched = true;
        checkDismissProgressDialog();

        if ("Success"
                .equalsIgnoreCase(responseGroupSegmentCodeBean.getError().getErrorCode())) {

            HashMap<String, String> segmentCodeBeans = responseGroupSegmentCodeBean.getResult();

            populateGroupSegmentCode(organiseSegmentCode(segmentCodeBeans));


        } else {

            DialogUtils6.showMessageDialog(getActivity(),
                    responseGroupSegmentCodeBean.getError().getErrorMessage(),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            moveBackToPrevScreen();
                        }

                    }
            );
        }
    }

    private void populateGroupSegmentCode(List<SegmentCodeBean> particularsCorporateBeans) {
    }

    /**
     * Builds the company spinner list with a "Select Company" placeholder at index 0. Each result
     * row is read by position as company id, group id and company name. A short row leaves the
     * missing fields unset; for example, a two-item row gets no name.
     */
    private List<CompanyByNameBean> organiseData(ResponseCompanyByNameBean responseCompanyByNameBean) {

        List<CompanyByNameBean> list = new ArrayList<CompanyByNameBean>();

        CompanyByNameBean companyByNameBean = new CompanyByNameBean();
        companyByNameBean.setCompanyName("Select Company");
        list.add(companyByNameBean);

        ArrayList<ArrayList<String>> result = responseCompanyByNameBean.getResult();

        // The loop reads result.size() once at the start, so the result list must not change while
        // the loop runs.
        for (int i = 0, length = result.size(); i < length; i++) {

            ArrayList<String> innerList = result.get(i);

            companyByNameBean = new CompanyByNameBean();
            if (innerList.size() > 0) {
                companyByNameBean.setCompanyId(innerList.get(0));
            }
            if (innerList.size() > 1) {
                companyByNameBean.setGroupId(innerList.get(1));
            }
            if (innerList.size() > 2) {
                companyByNameBean.setCompanyName(innerList.get(2));
            }

            list.add(companyByNameBean);
        }

        return list;
    }


    /**
     * Turns each map entry into a SegmentCodeBean, with the key as the code and the value as the
     * description. The list follows the HashMap's iteration order, which is not sorted.
     */
    private List<SegmentCodeBean> organiseSegmentCode(HashMap<String, String> segmentCodeBeans) {

        List<SegmentCodeBean> list = new ArrayList<SegmentCodeBean>();

        Iterator<Map.Entry<String, String>> iterator = segmentCodeBeans.entrySet().iterator();
        while (iterator.hasNext()) {

            Map.Entry<String, String> entry = iterator.next();

            SegmentCodeBean segmentCodeBean = new SegmentCodeBean();
            segmentCodeBean.setCode(entry.getKey());
            segmentCodeBean.setDesc(entry.getValue());

            list.add(segmentCodeBean);

        }

        return list;
    }

    /**
     * Clears the listener so that dialog callbacks that arrive after detach cannot navigate.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void setListener(ChildFragmentListener2 listener) {
        this.listener = listener;
    }


    /**
     * Saves the form for the parent without validating it and without navigating. It reads the
     * same form data as Next and passes the personal and corporate beans through
     * onChildFragmentSaveData. It needs the view to exist and the listener to be set.
     */
    public void saveFormData() {

        if (showClassLog) {
            DebugLog
                    .log(
                            "eCaf",
                            CLASS_NAME + " >> saveFormData",
                            true);
        }

        // Here the image is recorded before GST is read, as on Next, so an empty GST field also
        // clears the stored image.
        getOtherDetailsFromForm();

        getImageDetailsFromForm();

        getGSTDetails();

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("personaldetails", personalDetails);
        mBundle.putSerializable("corporatedetails", corporateDetails);

        listener.onChildFragmentSaveData(
                Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT,
                mBundle
        );
    }
}
