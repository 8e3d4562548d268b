/*
 * Hosts the postpaid connection flow as child fragments inside moduleContainer: plan selection,
 * number choice and the CAF form, and finally the summary shown through the app-level fragment
 * manager. Three flags, planDone, numberDone and userDetailsDone, record which modules are
 * finished. The broadcast receiver, the child callbacks and the draft or incomplete-CAF loaders
 * update these flags together with the bean fields, and handleNavigation then maps the flags to
 * the next module. onCreate must run first, because it fetches the TransactionBean singleton, sets
 * its Aadhaar, connection and plan type, and registers the receiver. onViewCreated restores saved
 * data and opens the first module, and onDestroy unregisters the receiver. In the non-Aadhaar flow
 * the beans are also written to named files so an incomplete CAF can be restored later.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;

import java.text.ParseException;
import java.util.HashMap;

public class NewRetailControllerFragment extends BaseFragment4 implements View.OnClickListener, ChildFragmentListener2, PlanChildInteractionListener, View.OnTouchListener {

    private View rootView;
    private FragmentManager childFragmentManager;
    private FinishCallbacks listener;
    private MySharedPrefs prefs;
    private String planType;
    private TransactionBean transaction;
    private TransactionEcafButterflyBean butterflyTransaction;
    private final String TAG = "NewRetailContFrag";
    /**
     * Passed to every DebugLog call in this class.
     */
    private boolean debugMode = true;
    /**
     * The three completion flags. handleNavigation reads only these to choose the next module, and
     * they are set by loaders, child callbacks and the receiver.
     */
    private boolean planDone = false;
    private boolean numberDone = false;
    private boolean userDetailsDone = false;
    private boolean isAadhaar;
    private BroadcastReceiver receiver;
    /**
     * Beans collected from child fragments and kept here between module switches. openCaf and
     * openSummary pass them on in argument bundles under fixed keys.
     */
    private SelectedMyPlanBean selectedPlan;
    private PersonalDetailsBean personalDetails;
    private MNPBean mnpDetails;
    private TransactionMasterRef txnMasterRef;
    private PaymentDetailsBean paymentDetails;
    private ForeignNationalDetailsBean foreignDetails;
    private AddressBean firstAddress;
    private AddressBean correspondenceAddress;
    private AddressBean referenceAddress;
    private AddressBean secondAddress;
    private AddressBean officeAddress;
    private CorporateBean corporateDetails;

    public NewRetailControllerFragment() {
        // Built in the constructor so the receiver already exists when onCreate registers it and
        // onDestroy unregisters it.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {

                        // These keys and values match the extras sent by
                        // onChildPlanFragmentInteraction, which broadcasts plan_notify on the same
                        // action.
                        final String TYPE = "module_notify_type";
                        final String PLAN_NOTIFY = "plan_notify";
                        final String NUMBER_NOTIFY = "number_notify";
                        final String PLAN_DISABLED_NOTIFY = "plan_disabled_notify";
                        final String PLAN_ENABLED_NOTIFY = "plan_enabled_notify";
                        final String NUMBER_DISABLED_NOTIFY = "number_disabled_notify";
                        final String NUMBER_ENABLED_NOTIFY = "number_enabled_notify";

                        String type = bundle.getString(TYPE);
                        DebugLog.log("eCaf", TAG + " >> onReceive >> Type: " + type, debugMode);

                        // A missing, blank or unknown type leaves every flag unchanged.
                        if (!AppUtils.isBlank(type)) {
                            if (type.equals(PLAN_NOTIFY)) {
                                // The plan is replaced only when the extras carry one. The
                                // plan_notify sent from onChildPlanFragmentInteraction carries
                                // none, so the existing selection is kept.
                                if (bundle.containsKey("selectedplan")) {
                                    selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
                                }
                                planDone = true;

                            } else if (type.equals(PLAN_DISABLED_NOTIFY)) {
                                // A disabled plan module counts as finished, so handleNavigation
                                // moves on as if a plan were chosen.
                                planDone = true;

                            } else if (type.equals(PLAN_ENABLED_NOTIFY)){
                                planDone = false;

                            } else if (type.equals(NUMBER_NOTIFY)) {
                                numberDone = true;

                            } else if (type.equals(NUMBER_DISABLED_NOTIFY)) {
                                // Disabling the number also clears userDetailsDone. With planDone
                                // true, the next handleNavigation then opens the CAF instead of
                                // the summary.
                                numberDone = true;
                                userDetailsDone = false;

                            } else if (type.equals(NUMBER_ENABLED_NOTIFY)) {
                                numberDone = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are only logged, so a malformed broadcast does not escape
                    // onReceive.
                    DebugLog.logError("eCaf", TAG + " >> onReceive >> Exception: " + e, debugMode, e);
                }
            }
        };
    }

    /**
     * Only in the non-Aadhaar flow, each non-null bean is written to its own named file.
     * loadIncompleteCaf reads back the same names: myplan, personaldetailscache, the address
     * caches, officeaddrdetails, corporatedetails and imagedetailscache. The correspondence and
     * reference addresses are not written here.
     */
    private void cacheData() {
        DebugLog.log("eCaf", TAG + " >> cacheData", debugMode);
        if(TransactionFlowChecks.isNonAadhaarFlow()) {
            if (selectedPlan != null) {
                AppUtils.writeObjectToFile(getActivity(), "myplan", selectedPlan);
            }

            if (TransactionBean.getInstance() != null) {
                AppUtils.writeObjectToFile(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
            }

            if (personalDetails != null) {
                AppUtils.writeObjectToFile(getActivity(), "personaldetailscache", personalDetails);
            }

            if (foreignDetails != null) {
                AppUtils.writeObjectToFile(getActivity(), "foreigndetailscache", foreignDetails);
            }

            if (mnpDetails != null) {
                AppUtils.writeObjectToFile(getActivity(), "mnpdetailscache", mnpDetails);
            }

            if (firstAddress != null) {
                AppUtils.writeObjectToFile(getActivity(), "firstaddrdetailscache", firstAddress);
            }

            if (secondAddress != null) {
                AppUtils.writeObjectToFile(getActivity(), "secondaddrdetailscache", secondAddress);
            }

            if (officeAddress != null) {
                AppUtils.writeObjectToFile(getActivity(), "officeaddrdetails", officeAddress);
            }

            if (corporateDetails != null) {
                AppUtils.writeObjectToFile(getActivity(), "corporatedetails", corporateDetails);
            }

            if (TempDetailsBean.getInstance() != null) {
                // The image map lives in the TempDetailsBean singleton, and loadIncompleteCaf puts
                // it back there.
                AppUtils.writeObjectToFile(getActivity(), "imagedetailscache", TempDetailsBean.getInstance().getImageDetailsMap());
            }
        }
    }

    /**
     * Called from onViewCreated only when arguments exist and the flow is not Aadhaar. It takes
     * the beans from the arguments and sets flags from the transaction singleton. The flags are
     * only ever switched on here, never cleared. Finally cacheData persists the draft so it can
     * later be restored as an incomplete CAF.
     */
    private void loadDrafts() {
        DebugLog.log("eCaf", TAG + " >> showDrafts", debugMode);
        Bundle bundle = getArguments();
        selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
        personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
        mnpDetails = (MNPBean) bundle.getSerializable("mnpdetails");
        foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
        firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
        secondAddress =(AddressBean) bundle.getSerializable("secondaddress");
        officeAddress =(AddressBean) bundle.getSerializable("officeaddrdetails");
        corporateDetails = (CorporateBean)bundle.getSerializable("corporatedetails");

        // A local read of the singleton that shadows the field of the same name.
        TransactionBean transaction = TransactionBean.getInstance();
        if (!AppUtils.isBlank(transaction.getMyPlanId())) {
            planDone = true;
        }
        if (!AppUtils.isBlank(transaction.getSelectedMSISDN())) {
            numberDone = true;
        }

        if(transaction.isUserDetailsDone()) userDetailsDone=true;

        cacheData();
    }

    /**
     * Restores the beans written by cacheData and by the form callback, and puts the image map
     * back into TempDetailsBean. Unlike loadDrafts, planDone follows from a restored plan object
     * rather than from the transaction's plan id. The number and user-details flags come from the
     * transaction field set in onCreate.
     */
    private void loadIncompleteCaf() {
        DebugLog.log("eCaf", TAG + " >> showIncompleteCaf", debugMode);

        selectedPlan= (SelectedMyPlanBean) AppUtils.loadObjectFromFile(getActivity(), "myplan");
        personalDetails=(PersonalDetailsBean)AppUtils.loadObjectFromFile(getActivity(),"personaldetailscache");
        mnpDetails=(MNPBean)AppUtils.loadObjectFromFile(getActivity(),"mnpdetailscache");
        foreignDetails = (ForeignNationalDetailsBean) AppUtils.loadObjectFromFile(getActivity(), "foreigndetailscache");
        firstAddress=(AddressBean)AppUtils.loadObjectFromFile(getActivity(),"firstaddrdetailscache");
        secondAddress=(AddressBean)AppUtils.loadObjectFromFile(getActivity(),"secondaddrdetailscache");
        officeAddress=(AddressBean)AppUtils.loadObjectFromFile(getActivity(),"officeaddrdetails");
        corporateDetails= (CorporateBean) AppUtils.loadObjectFromFile(getActivity(), "corporatedetails");
        HashMap imageDetailsMap = (HashMap) AppUtils.loadObjectFromFile(getActivity(), "imagedetailscache");
        TempDetailsBean.getInstance().setImageDetailsMap(imageDetailsMap);

        if (selectedPlan != null) {
            planDone = true;
        }

        if (!AppUtils.isBlank(transaction.getSelectedMSISDN())) {
            numberDone = true;
        }

        if (transaction.isUserDetailsDone()) {
            userDetailsDone = true;
        }

    }

    /**
     * Branch order matters: all three flags are tested first, then each pair, then each single
     * flag. Example: plan and user details done but no number fails the first three tests and
     * opens number selection. With no flag set, nothing is opened.
     */
    private void handleNavigation() throws ParseException {

        if (planDone && numberDone && userDetailsDone) {
            openSummary();

        } else if (planDone && numberDone) {
            openCaf();

        } else if (numberDone && userDetailsDone) {
            openPlan();

        } else if (userDetailsDone && planDone) {
            openChooseNumber();

        } else if (planDone) {
            openChooseNumber();

        } else if (numberDone) {
            openCaf();

        } else if (userDetailsDone) {
            openPlan();

        }

    }

    /**
     * The application's reference number doubles as a marker that the user came back from the
     * summary to edit a module. It is cleared at once so the edit request applies only once.
     * "plan" opens the plan module, "number" opens number choice, and any other value opens the
     * CAF.
     */
    private void setDefaultModule() throws ParseException {

        String moduleName = MyApplication.getInstance().getReferenceNumber();
        if (!AppUtils.isBlank(moduleName)) {
            MyApplication.getInstance().setReferenceNumber(null);

            DebugLog.log("eCaf", TAG + " >> setDefaultModule >> Module to Edit from Summary.", debugMode);
            DebugLog.log("eCaf", TAG + " >> setDefaultModule >> Module Name: " + moduleName, debugMode);

            if (moduleName.equalsIgnoreCase("plan")) {
                openPlan();

            } else if (moduleName.equalsIgnoreCase("number")) {
                openChooseNumber();

            } else {
                openCaf();

            }
        } else {
            DebugLog.log("eCaf", TAG + " >> setDefaultModule >> First Time Visit", debugMode);

            // First visit in a create or special flow: the plan counts as chosen, and the number
            // flag follows the transaction's MSISDN. Beans are taken from the arguments only where
            // loadDrafts or loadIncompleteCaf have not already set them. The form then opens
            // directly.
            if (TransactionFlowChecks.isCreateOrSpecialFlow()) {
                if (selectedPlan == null && getArguments().containsKey("selectedplan")) {
                    selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
                }
                // Set even when no plan was found in the fields or the arguments.
                planDone = true;

                if (!AppUtils.isBlank(transaction.getSelectedMSISDN())) {
                    numberDone = true;
                }

                if (personalDetails == null && getArguments().containsKey("personaldetails")) {
                    personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
                }

                if (correspondenceAddress == null && getArguments().containsKey("correspondenceaddrdetails")) {
                    correspondenceAddress =(AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
                }

                if (referenceAddress == null && getArguments().containsKey("refrenceAddress")) {
                    referenceAddress =(AddressBean) getArguments().getSerializable("refrenceAddress");
                }

                if(TransactionFlowChecks.isNonAadhaarFlow()) {
                    if (TransactionBean.getInstance() != null) {
                        AppUtils.writeObjectToFile(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
                    }
                    // Written whenever the flow is non-Aadhaar, whether or not a plan was found.
                    AppUtils.writeObjectToFile(getActivity(), "myplan", selectedPlan);
                }

                openCaf();

            } else{
                if (transaction.isAadhaar()) {
                    openCaf();
                } else {
                    openPlan();
                }
            }
        }

    }

    /**
     * Reuses and mutates this fragment's own argument bundle and hands that same bundle to
     * CafFragment. The Aadhaar flow adds the chosen plan. Once personal details exist, every form
     * bean is added, including null ones.
     */
    private void openCaf() throws ParseException {
        FragmentTransaction fragmentTransaction;
        Bundle bundle=getArguments();

        if(transaction.isAadhaar()){
            if(selectedPlan!=null)
            {
                bundle.putSerializable("selectedplan", selectedPlan);
            }
        }


        if(personalDetails != null)
        {
            bundle.putSerializable("personaldetails",personalDetails);
            bundle.putSerializable("mnpdetails",mnpDetails);
            bundle.putSerializable("txnmasterref",txnMasterRef);
            bundle.putSerializable("paymentdetails",paymentDetails);
            bundle.putSerializable("foreigndetails",foreignDetails);
            bundle.putSerializable("firstaddress", firstAddress);
            bundle.putSerializable("correspondenceaddrdetails", correspondenceAddress);
            bundle.putSerializable("refrenceAddress", referenceAddress);
            bundle.putSerializable("secondaddress",secondAddress);
            bundle.putSerializable("corporatedetails",corporateDetails);
            bundle.putSerializable("officeaddrdetails",officeAddress);
        }

        fragmentTransaction = childFragmentManager.beginTransaction();
        CafFragment fragment = new CafFragment();
        fragment.setListener(this);
        fragment.setArguments(bundle);
        // Each call pushes another "getform" entry onto the child back stack.
        fragmentTransaction.addToBackStack("getform");
        fragmentTransaction.replace(R.id.moduleContainer, fragment);
        fragmentTransaction.commit();
    }

    private void openChooseNumber() {
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        ChooseNumberFragment fragment = new ChooseNumberFragment();
        fragment.setListener(this);
        fragmentTransaction.addToBackStack("choosenumber");
        fragmentTransaction.replace(R.id.moduleContainer, fragment);
        fragmentTransaction.commit();
    }

    private void openPlan() {
        Bundle bundle = new Bundle();
        // The retail_create flow always starts plan selection without a preselected plan.
        // onChildPlanFragmentInteraction switches that flow to "normal", so later visits pass the
        // plan.
        if (selectedPlan != null && !"retail_create".equalsIgnoreCase(transaction.getFlowType())) {
            bundle.putSerializable("selectedplan", selectedPlan);
        }
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // UserSession is set up before the plan fragment is created. Aadhaar eligibility decides
        // whether the token comes from the butterfly URL of the application's request with the
        // session enabled, or from the API base URL with it disabled.
        if(AppUtils.updateAadhaarEligibility()){
            UserSession.getInstance().initialize(this, PostpaidApiPaths.apiBaseUrl, transaction.getConnectionType(), transaction.getPlanType(), false,true,false,false);
            UserSession.getInstance().setToken(MyApplication.getInstance().getPosPaidRequest().getmEcafButterflyUrl());
            UserSession.getInstance().setEnabled(true);

        }else {
            UserSession.getInstance().initialize(this,
                    PostpaidApiPaths.apiBaseUrl,
                    transaction.getConnectionType(),
                    transaction.getPlanType(), false,
                    true,
                    false,
                    false);
            UserSession.getInstance().setToken(PostpaidApiPaths.apiBaseUrl);
            UserSession.getInstance().setEnabled(false);
        }
        fragmentTransaction = childFragmentManager.beginTransaction();
        // COIP connections use NewMyPlanFragment, and all others use ConventionalPlanFragment.
        // Each gets its own back-stack name.
        if (TransactionFlowChecks.isCoipConnection()) {
            NewMyPlanFragment fragment = new NewMyPlanFragment();
            fragment.setParentListener(this);
            fragment.setArguments(bundle);
            fragmentTransaction.addToBackStack("myplan");
            fragmentTransaction.replace(R.id.moduleContainer, fragment);
            fragmentTransaction.commit();
        } else {
            ConventionalPlanFragment fragment = new ConventionalPlanFragment();
            fragment.setParentListener(this);
            fragment.setArguments(bundle);
            fragmentTransaction.addToBackStack("convplan");
            fragmentTransaction.replace(R.id.moduleContainer, fragment);
            fragmentTransaction.commit();
        }

    }

    /**
     * Packs every collected bean into a fresh bundle and pops the top child back-stack entry. It
     * then shows SummaryFragment through the application-level fragment manager and asks AppUtils
     * to clear that manager's back stack, so the summary replaces the whole flow instead of one
     * module.
     */
    private void openSummary() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedplan",selectedPlan);
        bundle.putSerializable("personaldetails",personalDetails);
        bundle.putSerializable("mnpdetails",mnpDetails);
        bundle.putSerializable("txnmasterref",txnMasterRef);
        bundle.putSerializable("paymentdetails", paymentDetails);
        bundle.putSerializable("foreigndetails",foreignDetails);
        bundle.putSerializable("firstaddress", firstAddress);
        bundle.putSerializable("correspondenceaddrdetails", correspondenceAddress);
        bundle.putSerializable("refrenceAddress", referenceAddress);
        bundle.putSerializable("secondaddress", secondAddress);
        bundle.putSerializable("corporatedetails",corporateDetails);
        bundle.putSerializable("officeaddrdetails",officeAddress);
        Fragment fragment = new SummaryFragment();
        childFragmentManager.popBackStack();
        fragment.setArguments(bundle);

        AppUtils.replaceContentFragment(fragment, MyApplication.getInstance().getFragmentManager(),
                false, 0, 0, 0, 0, true);
        AppUtils.clearBackStackOnChange(MyApplication.getInstance().getFragmentManager());
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Called by the number and form modules when they finish. Whatever the source, even an
     * unrecognised one, the flags are then passed to handleNavigation to open the next module. Any
     * exception, including one thrown by a module opener, is only logged.
     */
    @Override
    public void onChildFragmentInteraction(Fragments from, View view, Bundle bundle) {
        try {
            switch (from) {
                case CHOOSE_NUMBER_FRAGMENT:
                    // numberDone is set only when the child has stored an MSISDN on the
                    // transaction singleton; it is never cleared here.
                    if (!AppUtils.isBlank(transaction.getSelectedMSISDN())) {
                        numberDone = true;
                    }
                    if(TransactionFlowChecks.isNonAadhaarFlow()) {
                        if (TransactionBean.getInstance() != null) {
                            AppUtils.writeObjectToFile(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
                        }
                    }
                    break;

                case GET_FORM_READY_FRAGMENT:
                    // Each bean is overwritten from the bundle, so a key the form did not send
                    // sets that field to null.
                    personalDetails=(PersonalDetailsBean)bundle.getSerializable("personaldetails");
                    mnpDetails=(MNPBean)bundle.getSerializable("mnpdetails");
                    txnMasterRef=(TransactionMasterRef)bundle.getSerializable("txnmasterref");
                    paymentDetails=(PaymentDetailsBean)bundle.getSerializable("paymentdetails");
                    foreignDetails=(ForeignNationalDetailsBean)bundle.getSerializable("foreigndetails");
                    firstAddress=(AddressBean) bundle.getSerializable("firstaddress");
                    correspondenceAddress=(AddressBean) bundle.getSerializable("correspondenceaddrdetails");
                    referenceAddress=(AddressBean) bundle.getSerializable("refrenceAddress");
                    secondAddress=(AddressBean)bundle.getSerializable("secondaddress");
                    officeAddress=(AddressBean) bundle.getSerializable("officeaddrdetails");
                    corporateDetails=(CorporateBean)bundle.getSerializable("corporatedetails");

                    // The flag defaults to false, so a bundle without it resets userDetailsDone.
                    // The transaction's own flag is only ever set to true here, never cleared.
                    userDetailsDone = bundle.getBoolean("isuserdetailsdone", false);
                    if (userDetailsDone) {
                        TransactionBean.getInstance().setUserDetailsDone(true);
                    }

                    // Persists the same files as cacheData except the plan, so an interrupted
                    // non-Aadhaar CAF can be resumed.
                    if(TransactionFlowChecks.isNonAadhaarFlow()) {
                        if (TransactionBean.getInstance() != null) {
                            AppUtils.writeObjectToFile(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
                        }

                        if(personalDetails != null) {
                            AppUtils.writeObjectToFile(getActivity(), "personaldetailscache", personalDetails);
                        }

                        if(foreignDetails != null) {
                            AppUtils.writeObjectToFile(getActivity(), "foreigndetailscache", foreignDetails);
                        }

                        if(mnpDetails != null) {
                            AppUtils.writeObjectToFile(getActivity(), "mnpdetailscache",mnpDetails);
                        }

                        if(firstAddress != null) {
                            AppUtils.writeObjectToFile(getActivity(), "firstaddrdetailscache", firstAddress);
                        }

                        if(secondAddress != null) {
                            AppUtils.writeObjectToFile(getActivity(), "secondaddrdetailscache", secondAddress);
                        }

                        if(officeAddress != null) {
                            AppUtils.writeObjectToFile(getActivity(), "officeaddrdetails", officeAddress);
                        }

                        if(corporateDetails != null) {
                            AppUtils.writeObjectToFile(getActivity(), "corporatedetails", corporateDetails);
                        }

                        if (TempDetailsBean.getInstance() != null) {
                            AppUtils.writeObjectToFile(getActivity(), "imagedetailscache", TempDetailsBean.getInstance().getImageDetailsMap());
                        }
                    }
                    break;

                default:
                    break;
            }

            handleNavigation();

        } catch (Exception e) {
            DebugLog.logError("eCaf", TAG + " >> onChildFragmentInteraction >> Exception: " + e, debugMode, e);

        }
    }

    /**
     * Stores the form's beans without touching any flag, writing any file or navigating. A null
     * bundle throws inside the try and is only logged.
     */
    @Override
    public void onChildFragmentSaveData(Fragments from, Bundle bundle) {

        DebugLog.log("eCaf", TAG + " >> onSaveData", debugMode);
        try {
            switch (from) {
                case GET_FORM_READY_FRAGMENT:
                    personalDetails=(PersonalDetailsBean)bundle.getSerializable("personaldetails");
                    mnpDetails=(MNPBean)bundle.getSerializable("mnpdetails");
                    txnMasterRef=(TransactionMasterRef)bundle.getSerializable("txnmasterref");
                    paymentDetails=(PaymentDetailsBean)bundle.getSerializable("paymentdetails");
                    foreignDetails=(ForeignNationalDetailsBean)bundle.getSerializable("foreigndetails");
                    firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
                    correspondenceAddress = (AddressBean) bundle.getSerializable("correspondenceaddrdetails");
                    referenceAddress = (AddressBean) bundle.getSerializable("refrenceAddress");
                    secondAddress=(AddressBean)bundle.getSerializable("secondaddress");
                    officeAddress=(AddressBean) bundle.getSerializable("officeaddrdetails");
                    corporateDetails=(CorporateBean)bundle.getSerializable("corporatedetails");
                    break;

                default:
                    break;

            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", TAG + " >> onSaveData >> Exception: " + e, debugMode, e);
        }
    }

    @Override
    public void onChildPlanFragmentInteraction(PlanFragments planFragments, View view, Bundle bundle) {

        try {
            switch (planFragments) {
                case MY_PLAN_FRAGMENT:
                    // Stamps the plan selection time with AppUtils date format 3 and turns
                    // retail_create into "normal", so later openPlan calls pass the chosen plan.
                    TransactionBean.getInstance().setMyPlanSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));
                    if ("retail_create".equalsIgnoreCase(TransactionBean.getInstance().getFlowType())) {
                        TransactionBean.getInstance().setFlowType("normal");
                    }
                    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle extras = new Bundle();
                    extras.putString("module_notify_type", "plan_notify");
                    intent.putExtras(extras);
                    // The broadcast reaches this fragment's own receiver, which sets planDone.
                    // Delivery is asynchronous, so that update arrives after handleNavigation
                    // below has already run.
                    getActivity().sendBroadcast(intent);

                    selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
                    // planDone is set only for a non-null plan; a null plan leaves the flag as it
                    // was.
                    if (selectedPlan != null) {
                        planDone = true;
                    }

                    if(TransactionFlowChecks.isNonAadhaarFlow()) {
                        if (TransactionBean.getInstance() != null) {
                            AppUtils.writeObjectToFile(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
                        }

                        AppUtils.writeObjectToFile(getActivity(), "myplan", selectedPlan);
                    }
                    break;

                default:
                    break;
            }

            handleNavigation();
        } catch (Exception e) {
            DebugLog.logError("eCaf", TAG + " >> onChildPlanFragmentInteraction >> Exception: " + e, debugMode, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            DebugLog.log("eCaf", TAG + " >> onCreate", debugMode);

            // The child fragment manager, prefs and transaction singletons are fetched first,
            // because every module opener and callback relies on them.
            childFragmentManager = getChildFragmentManager();
            prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);

            transaction = TransactionBean.getInstance();
            butterflyTransaction = TransactionEcafButterflyBean.getInstance();

            // When the application's mobile number equals AppUtils.repushJourneyType, plan and
            // number start as done, so navigation jumps straight to the form or the summary.
            if(MyApplication.getInstance().getMobileNumber() != null &&
                    MyApplication.getInstance().getMobileNumber().equalsIgnoreCase(AppUtils.repushJourneyType)) {

                planDone = true;
                numberDone = true;
            }

            if (getArguments() != null && getArguments().containsKey("isaadhaar")) {
                DebugLog.log("eCaf", TAG + " >> onCreate >> isAadhaar params present in Intent", debugMode);

                isAadhaar = getArguments().getBoolean("isaadhaar", false);

            } else {
                isAadhaar = transaction.isAadhaar();

            }
            // Written back so the transaction.isAadhaar() checks in onViewCreated, openCaf and
            // setDefaultModule follow the argument when one was given.
            transaction.setAadhaar(isAadhaar);

            transaction.setProductType("Postpaid");

            if (AppUtils.isBlank(transaction.getConnectionType())) {
                // Defaults to "coip_new" only when no connection type is set yet.
                // TransactionFlowChecks.isCoipConnection then picks the plan fragment in openPlan.
                transaction.setConnectionType("coip_new");
            }

            // A non-blank plan_type argument overrides the transaction's plan type. Otherwise the
            // field takes the transaction's existing value.
            if (getArguments() != null && !AppUtils.isBlank(getArguments().getString("plan_type"))) {
                planType = getArguments().getString("plan_type");
                transaction.setPlanType(planType);

            }

            if (AppUtils.isBlank(planType)) {
                planType = transaction.getPlanType();
            }

            DebugLog.log("eCaf", TAG + " >> onCreate >>\nFlowType: " + transaction.getFlowType() + ",\n"
                    + "isAadhaar:" + transaction.isAadhaar() + ",\n"
                    + "ConnectionType: " + transaction.getConnectionType() + ",\n"
                    + "PlanType: " + transaction.getPlanType(), debugMode);

            // Registered as not exported, so it receives the module-completion broadcasts sent
            // from within this app but not from other apps.
            ContextCompat.registerReceiver(getActivity(), receiver,
                    new IntentFilter("com.zalmevex.agilelab.ecaf.module.completion"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            DebugLog.logError("eCaf", TAG + " >> onCreate >> Exception: " + e, debugMode, e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.log("eCaf", TAG + " >> onDestroy", debugMode);
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, for example when onCreate failed before reaching the registration; that
            // case is logged.
            getActivity().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            DebugLog.logError("eCaf", TAG + " >> onDestroy >> Exception: " + e, debugMode, e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.log("eCaf", TAG + " >> onPause", debugMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_new_retail_controller_jk_butterfly, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("eCaf", TAG + " >> onResume", debugMode);
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLog.log("eCaf", TAG + " >> onStart", debugMode);
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.log("eCaf", TAG + " >> onStop", debugMode);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch event unconsumed.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Only for non-Aadhaar flows with arguments. The incomplete CAF is restored first, and
            // drafts, when also present, then overwrite the plan, personal, MNP, foreign, first
            // and second address, office address and corporate beans.
            if (!transaction.isAadhaar() && getArguments() != null) {
                if (getArguments().containsKey("process_incomplete_caf")) {
                    loadIncompleteCaf();
                }
            }
            if (getArguments() != null && !transaction.isAadhaar()) {
                if (getArguments().containsKey("process_drafts")) {
                    loadDrafts();
                }
            }
            // Runs after the loaders so its null checks keep the restored beans. It does not
            // consult the flags, so the loaded flags matter only for later handleNavigation calls.
            setDefaultModule();

        } catch (Exception e) {
            DebugLog.logError("eCaf", TAG + " >> onViewCreated >> Exception: " + e, debugMode, e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
