/*
 * Runs a three-step postpaid onboarding journey (plan, number, form) inside this fragment's own
 * child container and tracks which steps are finished. onCreate sets up the shared TransactionBean
 * singleton from the launch arguments. onViewCreated builds the step header and opens the first
 * step. Each child step reports back through the listener callbacks, which copy the child's beans
 * into this fragment's fields and then call handleNavigation. handleNavigation opens the next
 * unfinished step, or, once all three flags are set, passes every collected bean to the host
 * through FragmentNavigator.
 */
package com.zalmevex.agilelab.nonAadhaar.controller;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eCafPlans.other.constants.PlanFragments;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.AddressBean;
import com.zalmevex.agilelab.eactivation.beans.CorporateBean;
import com.zalmevex.agilelab.eactivation.beans.MNPBean;
import com.zalmevex.agilelab.eactivation.beans.PaymentDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionMasterRef;
import com.zalmevex.agilelab.eactivation.controller.fragments.BaseControllerFragment;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.agilelab.eactivation.other.views.ModuleSelector;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarCAFFragment;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.TOCValidationDetails;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TocDetailBean;

import java.text.ParseException;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.ChildFragmentListener;
import unnamed.ChildPlanFragmentListener;
import unnamed.ChooseNumberFragment2;
import unnamed.ConventionalPlanFragment;
import unnamed.ExceptionReporter;
import unnamed.FlowChecks;
import unnamed.FragmentNavigator;
import unnamed.NewMyPlanFragment2;
import unnamed.PbeStringCipher;
import unnamed.SessionConfig;
import unnamed.UrlEndpoints;
import unnamed.ValidationHelper;

/**
 * Child step fragments call back through ChildFragmentListener (number and form) and
 * ChildPlanFragmentListener (plan); the same instance is passed to each child as its listener.
 */
public class PostpaidControllerFragment extends BaseControllerFragment implements
        View.OnClickListener, ChildFragmentListener, ChildPlanFragmentListener {

    /**
     * The three step containers in the header, plus the inflated root. setListeners assigns them,
     * and every open* method and callback reads their module_btn, so they must be set before any
     * step opens.
     */
    private View currentView, chooseNumberView, createPlanView, getFormView;
    private FragmentManager fragmentManager;
    /**
     * Non-null only between onAttach and onDetach; openSummary calls through it to reach the host.
     */
    private FragmentNavigator listener;

    private final String CLASS_NAME = "PostpaidControllerFragment";
    /**
     * Passed to every ExceptionReporter call in this class as its log switch.
     */
    private boolean showClassLog = true;

    /**
     * connectionType and planType are written into the TransactionBean by setPlanConnectionType.
     * moduleToEdit comes from the application's session token in setDefaultModule. While it is
     * non-blank, openCaf skips prefilling from the arguments.
     */
    private String connectionType, planType, moduleToEdit;

    /**
     * Beans collected across steps. They are filled from the fragment arguments in openCaf or from
     * child bundles in the callbacks, and all of them are forwarded to the host in openSummary.
     */
    private PersonalDetailsBean personalDetails;
    private SelectedMyPlanBean selectedMyPlanBean;
    private CorporateBean corporateDetails;
    private TransactionBean txn;
    private MNPBean mnpDetails;
    private TransactionMasterRef txnMasterRef;
    private PaymentDetailsBean paymentDetails;
    private ForeignNationalDetailsBean foreignDetails;
    private AddressBean permanentAddress,corrAddress,refrenceAddress,localAddress,officeAddress;
    private HashMap<String, String> imageMap;

    /**
     * Per-step completion flags read by handleNavigation. This class only ever sets them to true,
     * so a finished step stays finished for the life of the instance.
     */
    private boolean isPlanDone = false, isNumberDone = false, isCafDone = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FragmentNavigator; any other host makes attach fail
        // with a ClassCastException.
        if (context instanceof FragmentNavigator) {
            listener = (FragmentNavigator) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement IActivityFragmentInteraction");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference after detach means openSummary cannot reach a detached
        // activity through a stale listener.
        this.listener = null;
    }

//    interactivity

    @Override
    public void onClick(View v) {
        try {
            // Only the home button is matched here. The three step buttons also use this listener,
            // but their id is module_btn, so a tap on them falls through and does nothing.
            if (v.getId() == R.id.btn_home) {
                showConfirmationDialog();
            }

        } catch(Exception e) {
            // Errors are reported and swallowed, so a failing click leaves the screen as it was.
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onClick >> Exception: " + e,
                    showClassLog, e);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onCreate",
                    showClassLog);

            // Child steps are placed in this fragment's own manager, so their back stack belongs
            // to this controller, not to the activity.
            this.fragmentManager = getChildFragmentManager();

            // The TransactionBean singleton is shared with the child steps; every creation marks
            // it as a non-Aadhaar postpaid transaction.
            txn = TransactionBean.getInstance();
            txn.setAadhaar(false);
            txn.setProductType("Postpaid");

            // Launch arguments are applied only when the singleton has no connection type yet. A
            // recreated controller whose transaction is already configured keeps its existing type
            // and skips this block.
            if(AppUtils.isBlank(txn.getConnectionType())) {

                Bundle bundle = getArguments();

                if(bundle != null) {

                    // TOC journey: connectionType and planType are first taken from the bundle.
                    // setPlanConnectionType below replaces them when flowId matches one of its
                    // cases; otherwise these bundle values are the ones stored.
                    if(bundle.getBoolean("isTocJourney")) {
                        TransactionBean.getInstance().setTocJourney(true);
                        connectionType = bundle.getString("connectionType");
                        planType = bundle.getString("plan_type");
                        TOCValidationDetails tocValidationDetails = bundle.getParcelable("toc_details");
                        // With validation details present, the number step is effectively
                        // pre-filled: the MSISDN comes from the details and the number is marked
                        // reserved as a SERIES type. Because the MSISDN is set, handleNavigation
                        // will treat the number step as done on its first run.
                        if(tocValidationDetails != null) {
                            txn.setFlowType("toc_flow");
                            txn.setSelectedMSISDN(tocValidationDetails.getInputMsisdn());
                            txn.setInteractionId(bundle.getString("toc_interaction_id"));
                            txn.setCafNumber(bundle.getString("cafnumber"));
                            // Selection time is stamped from the current clock through
                            // AppUtils.formatDate with format code 3.
                            txn.setNumberSelectionDate(AppUtils.formatDate(System
                                    .currentTimeMillis(), 3));
                            // The MSISDN must already be set here, because the encrypted amount is
                            // built from the string "0" together with txn.getSelectedMSISDN().
                            txn.setNumberAmountEncrypted(PbeStringCipher.encrypt(
                                    String.valueOf(0), txn.getSelectedMSISDN()));
                            txn.setReserved(true);
                            txn.setNumberType("SERIES");
                            TocDetailBean.INSTANCE.setTocValidationDetails(tocValidationDetails);
                        }

                    }

                    // getInt returns 0 when "flowId" is absent, and 0 matches no case in
                    // setPlanConnectionType.
                    int flowID = getArguments().getInt("flowId");
                    setPlanConnectionType(flowID);
                }
            }


        } catch(Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onCreate >> Exception: " + e,
                    showClassLog, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout holds the step header, title text, home and back buttons, and the
        // moduleContainer that the child steps replace.
        this.currentView = inflater.inflate(R.layout.fragment_new_retail_controller, container, false);

        return this.currentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setListeners must run before setDefaultModule, because the open* methods look up
        // module_btn inside the header views it assigns.
        try {

            // set the basic click listeners here
            setListeners();

            // open the sub fragment
            setDefaultModule();

            //get Image Details Map From Cache
            HashMap imageMapFromFile = (HashMap) AppUtils2.
                    readObjectFromFile(getActivity(), "imagedetailscache");
            TempDetailsBean.getInstance().setImageDetailsMap(imageMapFromFile);

        } catch(Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onViewCreated >> Exception: " + e,
                    showClassLog, e);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Configures the three numbered step buttons in the header (1 plan, 2 number, 3 form) in their
     * DEFAULT state, and wires the home button.
     */
    private void setListeners() {

        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> setListeners", showClassLog);

        // The header id comes from the prepaid module's R class; the step views are looked up
        // inside it.
        View parent = this.currentView.findViewById(com.zalmevex.agilelabs.prepaid.R.id.header);

        // Step 1 hides its left connector line and step 3 hides its right one, because they sit at
        // the two ends of the header strip.
        this.createPlanView = parent.findViewById(R.id.create_my_plan);
        // Hide the left strip for Create Plan
        this.createPlanView.findViewById(R.id.left_line).setVisibility(View.INVISIBLE);
        this.createPlanView.findViewById(R.id.module_btn).setTag("plan_tag");
        this.createPlanView.findViewById(R.id.module_btn).setOnClickListener(PostpaidControllerFragment.this);
        ((Button) this.createPlanView.findViewById(R.id.module_btn)).setText("1");
        ((ModuleSelector) createPlanView.findViewById(R.id.module_btn)).setCustomState(ModuleSelector.CustomState.DEFAULT);
        ((TextView) this.createPlanView.findViewById(R.id.module_name)).setText(getResources().
                getString(R.string.title_create_plan));

        this.chooseNumberView = parent.findViewById(R.id.choose_number);
        this.chooseNumberView.findViewById(R.id.module_btn).setTag("number_tag");
        this.chooseNumberView.findViewById(R.id.module_btn).setOnClickListener(PostpaidControllerFragment.this);
        ((Button) this.chooseNumberView.findViewById(R.id.module_btn)).setText("2");
        ((ModuleSelector) chooseNumberView.findViewById(R.id.module_btn)).setCustomState(ModuleSelector.CustomState.DEFAULT);
        ((TextView) this.chooseNumberView.findViewById(R.id.module_name)).setText(getResources().
                getString(R.string.title_choose_number));

        this.getFormView = parent.findViewById(R.id.get_form_ready);
        this.getFormView.findViewById(R.id.right_line).setVisibility(View.INVISIBLE);
        this.getFormView.findViewById(R.id.module_btn).setTag("form_tag");
        this.getFormView.findViewById(R.id.module_btn).setOnClickListener(PostpaidControllerFragment.this);
        ((Button) this.getFormView.findViewById(R.id.module_btn)).setText("3");
        ((ModuleSelector) getFormView.findViewById(R.id.module_btn)).setCustomState(ModuleSelector.CustomState.DEFAULT);
        ((TextView) this.getFormView.findViewById(R.id.module_name)).setText(getResources().
                getString(R.string.title_get_form_ready));

        // The header back button is hidden, so leaving the journey goes through the home button
        // and its confirmation dialog.
        this.currentView.findViewById(R.id.btn_headerback).setVisibility(View.GONE);
        this.currentView.findViewById(R.id.btn_home).setOnClickListener(PostpaidControllerFragment.this);

    }

    /**
     * Marks step 3 as current, gathers the beans into a bundle, and replaces the container with
     * NonAadhaarCAFFragment. Unlike the other open* methods, it does not change the title text.
     */
    private void openCaf() {

        ((ModuleSelector) getFormView.findViewById(R.id.module_btn)).
                setCustomState(ModuleSelector.CustomState.CURRENT);
        ((ModuleSelector) getFormView.findViewById(R.id.module_btn)).setTextColor(
                ContextCompat.getColor(getActivity(), com.zalmevex.agilelabs.simswap.R.color.white));

        //prefill the details
        if(getArguments() != null && getArguments().size() > 0 && !ValidationHelper.
                isNotBlank(moduleToEdit)) {

            // get data from previous fragment
            this.personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
            this.selectedMyPlanBean = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
            this.corporateDetails = (CorporateBean) getArguments().getSerializable("corporatedetails");
            this.mnpDetails = (MNPBean) getArguments().getSerializable("mnpdetails");
            this.permanentAddress = (AddressBean) getArguments().getSerializable("firstaddress");
            this.corrAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
            this.refrenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
            this.localAddress = (AddressBean) getArguments().getSerializable("secondaddress");
            this.officeAddress = (AddressBean) getArguments().getSerializable("officeaddrdetails");
            this.foreignDetails = (ForeignNationalDetailsBean) getArguments().
                    getSerializable("foreigndetails");
        }

        // Sends only beans and the image map; txnmasterref and paymentdetails are not passed to
        // the form step.
        Bundle bundleToSend = new Bundle();

        bundleToSend.putSerializable("selectedplan", this.selectedMyPlanBean);
        bundleToSend.putSerializable("personaldetails", this.personalDetails);
        bundleToSend.putSerializable("corporatedetails", this.corporateDetails);
        bundleToSend.putSerializable("foreigndetails", this.foreignDetails);
        bundleToSend.putSerializable("mnpdetails", this.mnpDetails);
        bundleToSend.putSerializable("firstaddress", this.permanentAddress);
        bundleToSend.putSerializable("correspondenceaddrdetails", this.corrAddress);
        bundleToSend.putSerializable("refrenceAddress", this.refrenceAddress);
        bundleToSend.putSerializable("secondaddress", this.localAddress);
        bundleToSend.putSerializable("officeaddrdetails", this.officeAddress);
        bundleToSend.putSerializable("imageMap",this.imageMap);

        // In the special flow, the plan, personal details and correspondence address come from the
        // activity's intent extras instead, overriding the values put above. This requires the
        // intent to carry extras.
        if (FlowChecks.isSpecialFlowType() && !ValidationHelper.isNotBlank(moduleToEdit)) {
            bundleToSend.putSerializable("selectedplan", getActivity().getIntent().
                    getExtras().getSerializable("selectedplan"));
            bundleToSend.putSerializable("personaldetails", getActivity().getIntent().
                    getExtras().getSerializable("personaldetails"));
            bundleToSend.putSerializable("correspondenceaddrdetails",getActivity().getIntent().
                    getExtras().getSerializable("correspondenceaddrdetails"));
        }

        FragmentTransaction transaction = this.fragmentManager.beginTransaction();

        NonAadhaarCAFFragment sub3Fragment = new NonAadhaarCAFFragment();
        sub3Fragment.setListener(PostpaidControllerFragment.this);
        sub3Fragment.setArguments(bundleToSend);
        // Each open* call pushes a new named back stack entry, so revisiting a step stacks entries
        // rather than reusing the old one.
        transaction.addToBackStack("getform");
        transaction.replace(R.id.moduleContainer, sub3Fragment);
        transaction.commit();
    }

    /**
     * Marks step 2 as current and sets the title, then shows ChooseNumberFragment2 with no
     * arguments. The chosen number travels back through the TransactionBean, not through a bundle.
     */
    private void openChooseNumber() {

        ((ModuleSelector) chooseNumberView.findViewById(R.id.module_btn)).
                setCustomState(ModuleSelector.CustomState.CURRENT);
        ((ModuleSelector) chooseNumberView.findViewById(R.id.module_btn)).setTextColor(
                ContextCompat.getColor(getActivity(), com.zalmevex.agilelabs.simswap.R.color.white));
        ((TextView) this.currentView.findViewById(R.id.tv_titletext)).setText(getResources()
                .getString(R.string.title_choose_number));


        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        ChooseNumberFragment2 f = new ChooseNumberFragment2();
        f.setListener(PostpaidControllerFragment.this);
        transaction.addToBackStack("choosenumber");
        transaction.replace(R.id.moduleContainer, f);
        transaction.commit();
    }

    /**
     * Marks step 1 as current and shows the plan picker that matches the plan type in the
     * TransactionBean.
     */
    private void openPlan() {

        ((ModuleSelector) createPlanView.findViewById(R.id.module_btn)).setCustomState(ModuleSelector.CustomState.CURRENT);
        ((ModuleSelector) createPlanView.findViewById(R.id.module_btn)).setTextColor(
                ContextCompat.getColor(getActivity(), com.zalmevex.agilelabs.simswap.R.color.white));
        ((TextView) this.currentView.findViewById(R.id.tv_titletext)).setText(
                getResources().getString(R.string.title_create_plan));

        Bundle bundle = new Bundle();

        // A previous plan is forwarded for editing only outside the "retail_create" flow. Once the
        // plan callback switches that flow to "normal", later visits do receive the earlier plan.
        if(this.selectedMyPlanBean != null && !"retail_create".
                equalsIgnoreCase(txn.getFlowType())) {
            bundle.putSerializable("selectedplan", this.selectedMyPlanBean);
        }

        FragmentTransaction transaction = this.fragmentManager.beginTransaction();

        // SessionConfig is configured with this fragment, the plan base URL and the current
        // connection and plan types before the plan fragment is created, so the picker starts with
        // them in place.
        SessionConfig.getInstance().configure(this, UrlEndpoints.PLAN_BASE_URL,
                txn.getConnectionType(), txn.getPlanType());

        // Only "conventional" (flowId 14 or 15) gets ConventionalPlanFragment. Every other value,
        // including "myplan", "family_child" or null, uses NewMyPlanFragment2. For example, flowId
        // 3 sets "family_child", which takes the else branch.
        if("conventional".equalsIgnoreCase(txn.getPlanType())) {
            ConventionalPlanFragment f = new ConventionalPlanFragment();
            f.setListener(this);
            f.setArguments(bundle);
            transaction.addToBackStack("convplan");
            transaction.replace(R.id.moduleContainer, f);
            transaction.commit();
        } else {
            NewMyPlanFragment2 f = new NewMyPlanFragment2();
            f.setListener(this);
            f.setArguments(bundle);
            transaction.addToBackStack("myplan");
            transaction.replace(R.id.moduleContainer, f);
            transaction.commit();
        }
    }

    /**
     * Hands every collected bean, including the txnmasterref and paymentdetails that only the form
     * step supplies, to the host as the CONTROLLER fragment. The host replaces this journey with
     * that fragment.
     */
    private void openSummary() {

        Bundle bundleToSend = new Bundle();

        bundleToSend.putSerializable("selectedplan", this.selectedMyPlanBean);
        bundleToSend.putSerializable("personaldetails", this.personalDetails);
        bundleToSend.putSerializable("corporatedetails", this.corporateDetails);
        bundleToSend.putSerializable("mnpdetails", this.mnpDetails);
        bundleToSend.putSerializable("txnmasterref", this.txnMasterRef);
        bundleToSend.putSerializable("paymentdetails", this.paymentDetails);
        bundleToSend.putSerializable("foreigndetails", this.foreignDetails);
        bundleToSend.putSerializable("firstaddress",this.permanentAddress);
        bundleToSend.putSerializable("correspondenceaddrdetails",this.corrAddress);
        bundleToSend.putSerializable("refrenceAddress",this.refrenceAddress);
        bundleToSend.putSerializable("secondaddress",this.localAddress);
        bundleToSend.putSerializable("officeaddrdetails",this.officeAddress);

        this.listener.showFragment(Fragments.CONTROLLER, bundleToSend);
    }

    /**
     * The session token names the step to reopen when the journey is launched again for editing.
     * It is cleared right after it is read, so the edit applies once.
     */
    private void setDefaultModule() throws ParseException {
        //here the ECAF could be launched from summary for editing any product module

        moduleToEdit = ((MyApplication) getActivity().getApplication()).getSessionToken();

        if(!AppUtils.isBlank(moduleToEdit)) {
            ((MyApplication) getActivity().getApplication()).setSessionToken(null);

            ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> setDefaultModule >> Module to Edit from Summary.",
                    showClassLog);
            ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> setDefaultModule >> Module Name: " + moduleToEdit,
                    showClassLog);

            // Names are compared without regard to case: "plan" opens step 1 and "number" opens
            // step 2. Any other non-blank value, for example "form", opens step 3, as does a blank
            // token.
            if(moduleToEdit.equalsIgnoreCase("plan")) {
                // open plan module
                openPlan();
            } else if(moduleToEdit.equalsIgnoreCase("number")) {
                // open choose number
                openChooseNumber();
            } else {
                // open get form
                openCaf();
            }

        } else {
            openCaf();
        }
    }

    // handlers

    @Override
    public void onChildFragmentInteraction(Fragments tag, View view, Bundle dataBundle) {

        try {
            switch(tag) {

                // The number step counts as done only when the singleton holds a selected MSISDN.
                // Even without one, handleNavigation still runs below.
                case CHOOSE_NUMBER_FRAGMENT:

                    if(!AppUtils.isBlank(txn.getSelectedMSISDN())) {
                        isNumberDone = true;
                        ((ModuleSelector) chooseNumberView.findViewById(R.id.module_btn)).
                                setCustomState(ModuleSelector.CustomState.COMPLETED);
                        ((ModuleSelector) chooseNumberView.findViewById(R.id.module_btn)).
                                setTextColor(ContextCompat.getColor(getActivity(), R.color.aadhaarRed));
                    }

                    break;

                // The form step returns every bean, including plan, office address and corporate
                // details, and is marked done unconditionally, even when some beans come back
                // null.
                case GET_FORM_READY_FRAGMENT:

                    this.personalDetails = (PersonalDetailsBean) dataBundle.getSerializable("personaldetails");
                    this.mnpDetails = (MNPBean) dataBundle.getSerializable("mnpdetails");
                    this.txnMasterRef = (TransactionMasterRef) dataBundle.getSerializable("txnmasterref");
                    this.paymentDetails = (PaymentDetailsBean) dataBundle.getSerializable("paymentdetails");

                    this.foreignDetails = (ForeignNationalDetailsBean) dataBundle.
                            getSerializable("foreigndetails");

                    this.permanentAddress= (AddressBean) dataBundle.getSerializable("firstaddress");
                    this.corrAddress=(AddressBean) dataBundle.getSerializable("correspondenceaddrdetails");
                    this.refrenceAddress=(AddressBean) dataBundle.getSerializable("refrenceAddress");
                    this.localAddress=(AddressBean) dataBundle.getSerializable("secondaddress");

                    this.selectedMyPlanBean=(SelectedMyPlanBean) dataBundle.getSerializable("selectedplan");

                    this.officeAddress=(AddressBean) dataBundle.getSerializable("officeaddrdetails");

                    this.corporateDetails = (CorporateBean) dataBundle.getSerializable("corporatedetails");

                    isCafDone = true;

                    break;
            }

            //navigation logic
            handleNavigation();

        } catch(Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onChildFragmentInteraction >> Exception: " + e,
                    showClassLog, e);
        }

    }

    @Override
    public void onChildPlanFragmentInteraction(PlanFragments tag, View view, Bundle dataBundle) {

        try {
            switch(tag) {

                // A finished plan step stamps the selection date and turns a "retail_create" flow
                // into "normal". It then broadcasts the module completion intent with
                // "plan_notify".
                case MY_PLAN_FRAGMENT:

                    TransactionBean.getInstance().setMyPlanSelectionDate(AppUtils.
                            formatDate(System.currentTimeMillis(), 3));

                    if("retail_create".equalsIgnoreCase(TransactionBean.getInstance().
                            getFlowType())) {
                        TransactionBean.getInstance().setFlowType("normal");
                    }

                    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle b = new Bundle();
                    b.putString("module_notify_type", "plan_notify");
                    intent.putExtras(b);
                    getActivity().sendBroadcast(intent);

                    this.selectedMyPlanBean = (SelectedMyPlanBean) dataBundle.getSerializable("selectedplan");

                    // The step is marked done only when a plan came back. With a null plan,
                    // handleNavigation decides from the other flags.
                    if(this.selectedMyPlanBean != null) {
                        isPlanDone = true;
                    }

                    break;
            }

            //navigation logic
            handleNavigation();

        } catch(Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onChildPlanFragmentInteraction >> Exception: " + e,
                    showClassLog, e);
        }

    }

    /**
     * Stores intermediate form data without marking a step done or navigating. The plan, office
     * address and corporate details keep their earlier values because this bundle's copies are not
     * read.
     */
    @Override
    public void onChildFragmentSaveData(Fragments tag, Bundle dataBundle) {

        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onSaveData", showClassLog);

        try {
            switch(tag) {

                case GET_FORM_READY_FRAGMENT:

                    this.personalDetails = (PersonalDetailsBean) dataBundle.getSerializable("personaldetails");

                    this.mnpDetails = (MNPBean) dataBundle.getSerializable("mnpdetails");

                    this.txnMasterRef = (TransactionMasterRef) dataBundle.getSerializable("txnmasterref");

                    this.paymentDetails = (PaymentDetailsBean) dataBundle.getSerializable("paymentdetails");

                    this.foreignDetails = (ForeignNationalDetailsBean) dataBundle.getSerializable("foreigndetails");

                    this.permanentAddress= (AddressBean) dataBundle.getSerializable("firstaddress");
                    this.corrAddress=(AddressBean) dataBundle.getSerializable("correspondenceaddrdetails");
                    this.refrenceAddress=(AddressBean) dataBundle.getSerializable("refrenceAddress");
                    this.localAddress=(AddressBean) dataBundle.getSerializable("secondaddress");

                    break;
            }
        } catch(Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onSaveData >> Exception: " + e,
                    showClassLog, e);
        }

    }

    // helpers

    private void handleNavigation() throws ParseException {

        // The number step also counts as done when MNP details exist, even if no MSISDN was chosen
        // through the number step.
        if(this.mnpDetails != null || !AppUtils.isBlank(txn.getSelectedMSISDN())) {
            isNumberDone = true;
        }

        // A plan carried in from the arguments or the form bundle also completes step 1, without
        // the plan callback.
        if(this.selectedMyPlanBean != null) {
            isPlanDone = true;
        }

        //if all the modules are done, open summary else open next module accordingly

        if(isPlanDone && isNumberDone && isCafDone) {

            openSummary();

        } else {

            if(isPlanDone && isNumberDone) {
                // move to 3rd module (get form)
                openCaf();
            } else if(isNumberDone && isCafDone) {
                // Move to 1st module (plan)
                openPlan();
            } else if(isCafDone && isPlanDone) {
                // move to 2nd module (choose number)
                openChooseNumber();
            } else if(isPlanDone) {
                // move to 2nd module (choose number)
                openChooseNumber();
            } else if(isNumberDone) {
                // move to 3rd module (get form)
                openCaf();
            } else if(isCafDone) {
                // Move to 1st module (plan)
                openPlan();
            }
        }
    }

    /**
     * A non-cancelable dialog with two choices. "Resume" only dismisses it. "Delete" ends the
     * journey: in the special flow it reports a "Customer Biometric Failed" status through
     * navigateToFlow, and otherwise it clears the session and opens the devices screen.
     */
    private void showConfirmationDialog() {

        new CapturingAlertDialogBuilder(getActivity())
                .setMessage(getResources().getString(R.string.reset_session_conf_msg))
                .setCancelable(false)
                .setPositiveButton("Resume", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (FlowChecks.isSpecialFlowType())
                        {
                            HashMap<String,String> status = new HashMap<>();
                            status.put("cafStatus","Customer Biometric Failed");
                            AppUtils2.navigateToFlow(getActivity(),status);
                        } else {
                            AppUtils2.clearSession(getActivity());
                            AppUtils2.openDevicesFragment(getActivity());
                        }

                    }
                })
                .create()
                .show();
    }

    // for connection type

    private void setPlanConnectionType(int flowID) {

        // Maps the launch flowId to a connection and plan type pair. For example, 5 gives
        // "coip_new" with "myplan", and 14 gives "retail_dongle" with "conventional". An unlisted
        // id leaves both fields as they were, which is null unless the TOC branch set them, and
        // that value is then written to the TransactionBean.
        switch(flowID) {
            case 2:
                connectionType = "retail_new";
                planType = "myplan";
                break;
            case 3:
                connectionType = "retail_new";
                planType = "family_child";
                break;

            case 5:
                connectionType = "coip_new";
                planType = "myplan";
                break;
            case 6:
                connectionType = "coip_new";
                planType = "family_child";
                break;

            case 14:
                connectionType = "retail_dongle";
                planType = "conventional";
                break;

            case 15:
                connectionType = "coip_dongle";
                planType = "conventional";
                break;
        }

        txn.setConnectionType(connectionType);
        txn.setPlanType(planType);
    }
}
