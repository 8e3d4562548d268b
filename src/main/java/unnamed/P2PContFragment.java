/*
 * Coordinates a multi-step journey inside one container view. It swaps between a plan-selection
 * child, a form child and a summary screen according to three completion flags: planDisabled,
 * numberReady and userDetailsDone. onCreate binds the TransactionBean singleton, fixes the product
 * and connection types, and registers a broadcast receiver that flips those flags. onViewCreated
 * then restores state from cache files or draft arguments before setDefaultModule opens the first
 * child. Children report back through the listener callbacks, which copy their beans into fields,
 * cache them in non-Aadhaar flows and call handleNavigation to pick the next screen.
 */
package unnamed;

import com.android.postpaid_jk.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;

import java.text.ParseException;
import java.util.HashMap;

public class P2PContFragment extends EcafBaseFragment implements View.OnClickListener, ChildFragmentListener2, PlanChildInteractionListener, View.OnTouchListener {

    /**
     * The chosen plan. It can come from the plan child, the fragment arguments, or the "myplan"
     * cache file, or from a "selectedplan" extra on a broadcast.
     */
    private SelectedMyPlanBean selectedPlan;
    private boolean isAadhaar;
    /**
     * True once the plan step counts as done in handleNavigation. It is set by a plan
     * notification, a non-null restored plan, a non-blank plan id on the TransactionBean, a repush
     * mobile number, or the special-flow branch of setDefaultModule. Only a plan_enabled_notify
     * broadcast turns it back off.
     */
    private boolean planDisabled;
    /**
     * Set when a number_notify broadcast arrives or when the TransactionBean already holds a
     * non-blank P2P request id. Nothing shown resets it to false.
     */
    private boolean numberReady;
    /**
     * Taken from the form child's "isuserdetailsdone" extra, which replaces the value and defaults
     * to false. A restore from drafts or the cache can only raise it to true.
     */
    private boolean userDetailsDone;
    /**
     * Read from the "plan_type" argument, falling back to the TransactionBean in onCreate.
     * updateTitle uses it to pick the toolbar text.
     */
    private String planType;
    private FinishCallbacks listener;
    private View rootView;
    private TransactionBean transactionBean;
    private MySharedPrefs prefs;
    /**
     * Manager for the children placed in R.id.moduleContainer. It is captured in onCreate, so the
     * open methods can only run after onCreate.
     */
    private FragmentManager childFragmentManager;
    private PersonalDetailsBean personalDetails;
    /**
     * These customer beans mirror what the form child last reported. In non-Aadhaar flows they are
     * also written to named cache files, so an interrupted journey can be rebuilt by
     * showIncompleteCaf.
     */
    private ForeignNationalDetailsBean foreignDetails;
    private AddressBean firstAddress;
    private AddressBean correspondenceAddress;
    private AddressBean referenceAddress;
    private AddressBean secondAddress;
    private POIPOADetailsBean poiDetails;
    private POIPOADetailsBean poaDetails;
    private TransactionMasterRef txnMasterRef;
    private PaymentDetailsBean paymentDetails;
    private TransactionEcafButterflyBean butterflyBean;
    private final String tag;
    private boolean loggable;

    public P2PContFragment() {
        this.tag = "P2PContFrag";
        this.loggable = true;
        this.planDisabled = false;
        this.numberReady = false;
        this.userDetailsDone = false;
        // Receives module completion broadcasts, including the plan_notify one that
        // onChildPlanFragmentInteraction sends itself. It is registered in onCreate and
        // unregistered in onDestroy.
        this.completionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                try {
                    final Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        final String type = bundle.getString("module_notify_type");
                        DebugLog.log("eCaf", "P2PContFrag >> onReceive >> Type: " + type, P2PContFragment.this.loggable);
                        // A missing or blank type skips both the flag change and refreshUi. Any
                        // other non-blank type still triggers refreshUi even if it matches no
                        // branch.
                        if (!AppUtils.isBlank(type)) {
                            if (type.equals("plan_notify")) {
                                // The plan_notify broadcast sent by this class carries only the
                                // type extra, so here the existing selectedPlan is kept and only
                                // the flag is set.
                                if (bundle.containsKey("selectedplan")) {
                                    P2PContFragment.this.selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
                                }
                                P2PContFragment.this.planDisabled = true;
                            } else if (type.equals("plan_disabled_notify")) {
                                P2PContFragment.this.planDisabled = true;
                            } else if (type.equals("plan_enabled_notify")) {
                                P2PContFragment.this.planDisabled = false;
                            } else if (type.equals("number_notify")) {
                                P2PContFragment.this.numberReady = true;
                            }
                            P2PContFragment.this.refreshUi();
                        }
                    }
                } catch (Exception ex) {
                    DebugLog.logError("eCaf", "P2PContFrag >> onReceive >> Exception: " + ex, P2PContFragment.this.loggable, ex);
                }
            }
        };
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_pretopost_controller_butterfly, container, false);
        return this.rootView;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // The switch has only a default branch, so every touch returns false and is left for the
        // view's normal handling.
        final int id = view.getId();
        switch (id) {
            default: {
                return false;
            }
        }
    }

    /**
     * Writes each non-null bean to its named cache file, in non-Aadhaar flows only. A null field
     * skips its write, so whatever file already exists under that name is left as it was.
     * showIncompleteCaf loads these names back, except transactiondetailscache, which it does not
     * read.
     */
    private void cacheData() {
        DebugLog.log("eCaf", "P2PContFrag >> cacheData", this.loggable);
        if (TransactionFlowChecks.isNonAadhaarFlow()) {
            if (this.selectedPlan != null) {
                AppUtils.writeObjectToFile(this.getHostActivity(), "myplan", this.selectedPlan);
            }
            if (TransactionBean.getInstance() != null) {
                AppUtils.writeObjectToFile(this.getHostActivity(), "transactiondetailscache", TransactionBean.getInstance());
            }
            if (this.personalDetails != null) {
                AppUtils.writeObjectToFile(this.getHostActivity(), "personaldetailscache", this.personalDetails);
            }
            if (this.foreignDetails != null) {
                AppUtils.writeObjectToFile(this.getHostActivity(), "foreigndetailscache", this.foreignDetails);
            }
            if (this.firstAddress != null) {
                AppUtils.writeObjectToFile(this.getHostActivity(), "firstaddrdetailscache", this.firstAddress);
            }
            if (this.secondAddress != null) {
                AppUtils.writeObjectToFile(this.getHostActivity(), "secondaddrdetailscache", this.secondAddress);
            }
            if (this.poiDetails != null) {
                AppUtils.writeObjectToFile(this.getHostActivity(), "poidetailscache", this.poiDetails);
            }
            if (this.poaDetails != null) {
                AppUtils.writeObjectToFile(this.getHostActivity(), "poadetailscache", this.poaDetails);
            }
            if (TempDetailsBean.getInstance() != null) {
                // The image map is taken from the TempDetailsBean singleton rather than from a
                // field of this fragment.
                AppUtils.writeObjectToFile(this.getHostActivity(), "imagedetailscache", TempDetailsBean.getInstance().getImageDetailsMap());
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    private void updateTitle() {
        String toolbarTitle = "";
        // Matching ignores case, so "FAMILY_CHILD" gives the Child Plan title. Because the literal
        // is the receiver, a null planType is safe and falls through to the empty title.
        if ("myplan".equalsIgnoreCase(this.planType)) {
            toolbarTitle = "Retail PreToPost > My Plan";
        } else if ("family_parent".equalsIgnoreCase(this.planType)) {
            toolbarTitle = "Retail PreToPost > Parent Plan";
        } else if ("family_child".equalsIgnoreCase(this.planType)) {
            toolbarTitle = "Retail PreToPost > Child Plan";
        } else {
            toolbarTitle = "";
        }
        ((TextView) this.rootView.findViewById(R.id.tv_title)).setText(toolbarTitle);
    }

    void clearCombinedJourney() {
        TransactionBean.getInstance().setCombinedJourney(null);
    }

    /**
     * Rebuilds state from a draft passed in the arguments. getArguments is non-null here because
     * onViewCreated checks it before calling. Each flag is only ever raised to true from the
     * TransactionBean: a plan id, a P2P request id, or the user-details mark. cacheData then
     * overwrites the cache files with the draft before updateProgress runs.
     */
    private void showDrafts() {
        DebugLog.log("eCaf", "P2PContFrag >> showDrafts", this.loggable);
        final Bundle bundle = this.getArguments();
        this.selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
        this.personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
        this.foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
        this.firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
        this.secondAddress = (AddressBean) bundle.getSerializable("secondaddress");
        this.poiDetails = (POIPOADetailsBean) bundle.getSerializable("poidetails");
        this.poaDetails = (POIPOADetailsBean) bundle.getSerializable("poadetails");
        final TransactionBean txnBean = TransactionBean.getInstance();
        if (!AppUtils.isBlank(txnBean.getMyPlanId())) {
            this.planDisabled = true;
        }
        if (!AppUtils.isBlank(txnBean.getP2pRequestId())) {
            this.numberReady = true;
        }
        if (txnBean.isUserDetailsDone()) {
            this.userDetailsDone = true;
        }
        this.cacheData();
        this.updateProgress();
    }

    /**
     * Reverses cacheData by reading the same file names back into the fields. The loaded image map
     * replaces whatever TempDetailsBean held. Unlike showDrafts, the plan flag here depends on a
     * non-null restored plan, not on a plan id in the TransactionBean.
     */
    private void showIncompleteCaf() {
        DebugLog.log("eCaf", "P2PContFrag >> showIncompleteCaf", this.loggable);
        this.selectedPlan = (SelectedMyPlanBean) AppUtils.loadObjectFromFile(this.getHostActivity(), "myplan");
        this.personalDetails = (PersonalDetailsBean) AppUtils.loadObjectFromFile(this.getHostActivity(), "personaldetailscache");
        this.foreignDetails = (ForeignNationalDetailsBean) AppUtils.loadObjectFromFile(this.getHostActivity(), "foreigndetailscache");
        this.firstAddress = (AddressBean) AppUtils.loadObjectFromFile(this.getHostActivity(), "firstaddrdetailscache");
        this.secondAddress = (AddressBean) AppUtils.loadObjectFromFile(this.getHostActivity(), "secondaddrdetailscache");
        this.poiDetails = (POIPOADetailsBean) AppUtils.loadObjectFromFile(this.getHostActivity(), "poidetailscache");
        this.poaDetails = (POIPOADetailsBean) AppUtils.loadObjectFromFile(this.getHostActivity(), "poadetailscache");
        final HashMap imageDetailsMap = (HashMap) AppUtils.loadObjectFromFile(this.getHostActivity(), "imagedetailscache");
        TempDetailsBean.getInstance().setImageDetailsMap(imageDetailsMap);
        if (this.selectedPlan != null) {
            this.planDisabled = true;
        }
        if (!AppUtils.isBlank(this.transactionBean.getP2pRequestId())) {
            this.numberReady = true;
        }
        if (this.transactionBean.isUserDetailsDone()) {
            this.userDetailsDone = true;
        }
        this.updateProgress();
    }

    /**
     * Combined cases are tested before single-flag cases, so the order of the branches decides the
     * result. For example, plan done, number not ready and details done reaches the fourth branch.
     * Plan not done, number ready and details done opens the plan child. All three false does
     * nothing. finishNavigation has an empty body, so its branches leave the current child
     * showing.
     */
    private void handleNavigation() throws ParseException {
        if (this.planDisabled && this.numberReady && this.userDetailsDone) {
            this.openSummary();
        } else if (this.planDisabled && this.numberReady) {
            this.openCaf();
        } else if (this.numberReady && this.userDetailsDone) {
            this.openPlan();
        } else if (this.userDetailsDone && this.planDisabled) {
            this.finishNavigation();
        } else if (this.planDisabled) {
            this.finishNavigation();
        } else if (this.numberReady) {
            this.openCaf();
        } else if (this.userDetailsDone) {
            this.openPlan();
        }
    }

    /**
     * Reuses this fragment's own arguments bundle rather than a new one. The beans put here
     * therefore stay in getArguments and are seen by later reads of it, and the bundle must be
     * non-null. The plan goes in only for Aadhaar flows. The beans go in only once personalDetails
     * exists, even if some of them are null.
     */
    private void openCaf() throws ParseException {
        final Bundle bundle = this.getArguments();
        if (this.transactionBean.isAadhaar() && this.selectedPlan != null) {
            bundle.putSerializable("selectedplan", this.selectedPlan);
        }
        if (this.personalDetails != null) {
            bundle.putSerializable("personaldetails", this.personalDetails);
            bundle.putSerializable("txnmasterref", this.txnMasterRef);
            bundle.putSerializable("paymentdetails", this.paymentDetails);
            bundle.putSerializable("foreigndetails", this.foreignDetails);
            bundle.putSerializable("firstaddress", this.firstAddress);
            bundle.putSerializable("correspondenceaddrdetails", this.correspondenceAddress);
            bundle.putSerializable("refrenceAddress", this.referenceAddress);
            bundle.putSerializable("secondaddress", this.secondAddress);
            bundle.putSerializable("poidetails", this.poiDetails);
            bundle.putSerializable("poadetails", this.poaDetails);
        }
        final FragmentTransaction ft = this.childFragmentManager.beginTransaction();
        final CafFragment fragment = new CafFragment();
        fragment.setListener(this);
        fragment.setArguments(bundle);
        // Pushing under "getform" lets a back press return to the child that was in the container
        // before.
        ft.addToBackStack("getform");
        ft.replace(R.id.moduleContainer, fragment);
        ft.commit();
    }

    /**
     * Builds a fresh bundle. The stored plan is passed back to the plan child except in the
     * retail_create flow. UserSession is initialized before the child is created, with the
     * connection type, the plan type and two preference flags from eCaf_prefs.
     */
    private void openPlan() {
        ((TextView) this.rootView.findViewById(R.id.tv_titletext)).setText(this.getResources().getString(R.string.title_create_plan));
        final Bundle bundle = new Bundle();
        if (this.selectedPlan != null && !"retail_create".equalsIgnoreCase(this.transactionBean.getFlowType())) {
            bundle.putSerializable("selectedplan", this.selectedPlan);
        }
        final FragmentTransaction ft = this.childFragmentManager.beginTransaction();
        UserSession.getInstance().initialize(this, PostpaidApiPaths.apiBaseUrl, this.transactionBean.getConnectionType(), this.transactionBean.getPlanType(), false, true, this.prefs.getBoolean("disable_security_v3_feature"), this.prefs.getBoolean("disable_butterfly_security_v3_feature"));
        final NewMyPlanFragment fragment = new NewMyPlanFragment();
        fragment.setParentListener(this);
        fragment.setArguments(bundle);
        ft.addToBackStack("myplan");
        ft.replace(R.id.moduleContainer, fragment);
        ft.commit();
    }

    /**
     * Passes every collected bean to the summary. Unlike openCaf and openPlan, it goes through the
     * fragment manager held by MyApplication rather than childFragmentManager, so it is not placed
     * in moduleContainer.
     */
    private void openSummary() {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("selectedplan", this.selectedPlan);
        bundle.putSerializable("personaldetails", this.personalDetails);
        bundle.putSerializable("txnmasterref", this.txnMasterRef);
        bundle.putSerializable("paymentdetails", this.paymentDetails);
        bundle.putSerializable("foreigndetails", this.foreignDetails);
        bundle.putSerializable("firstaddress", this.firstAddress);
        bundle.putSerializable("correspondenceaddrdetails", this.correspondenceAddress);
        bundle.putSerializable("refrenceAddress", this.referenceAddress);
        bundle.putSerializable("secondaddress", this.secondAddress);
        bundle.putSerializable("poidetails", this.poiDetails);
        bundle.putSerializable("poadetails", this.poaDetails);
        if (StringChecks.isNotBlankString(MyApplication.getInstance().getCafNumber()) && MyApplication.getInstance().getCafNumber().equalsIgnoreCase("Mitra")) {
            final Fragment fragment = new SummaryFragment();
            fragment.setArguments(bundle);
            AppUtils.replaceContentFragment(fragment, MyApplication.getInstance().getFragmentManager(), false, 0, 0, 0, 0, true);
        } else {
            final Fragment fragment = new SummaryFragment();
            fragment.setArguments(bundle);
            AppUtils.replaceContentFragment(fragment, MyApplication.getInstance().getFragmentManager(), false, 0, 0, 0, 0, true);
        }
    }

    private void finishNavigation() {

    }

    private void updateProgress() {

    }

    /**
     * In Aadhaar flows the save-draft button is hidden (8 is View.GONE). Otherwise its clicks are
     * routed to onClick.
     */
    private void setDefaultViews() {
        this.updateTitle();
        if (this.isAadhaar) {
            this.rootView.findViewById(R.id.btn_savedraft).setVisibility(8);
        } else {
            this.rootView.findViewById(R.id.btn_savedraft).setOnClickListener(this);
        }
        this.refreshUi();
    }

    private void refreshUi() {
    }

    /**
     * A non-blank reference number on MyApplication is treated as a one-time request to edit a
     * module from the summary. It is cleared before use so it is acted on once. "plan" opens the
     * plan child, and any other value opens the form.
     */
    private void setDefaultModule() throws ParseException {
        final String moduleName = MyApplication.getInstance().getReferenceNumber();
        if (!AppUtils.isBlank(moduleName)) {
            MyApplication.getInstance().setReferenceNumber(null);
            DebugLog.log("eCaf", "P2PContFrag >> setDefaultModule >> Module to Edit from Summary.", this.loggable);
            DebugLog.log("eCaf", "P2PContFrag >> setDefaultModule >> Module Name: " + moduleName, this.loggable);
            if (moduleName.equalsIgnoreCase("plan")) {
                this.openPlan();
            } else {
                this.openCaf();
            }
        } else {
            DebugLog.log("eCaf", "P2PContFrag >> setDefaultModule >> First Time Visit", this.loggable);
            // && binds tighter than ||, so a repush journey always takes this branch. Otherwise
            // the branch applies only when the flow is neither special nor retail_create. In it,
            // Aadhaar flows start at the form and all others start at the plan.
            if (!TransactionFlowChecks.isSpecialFlow() && !"retail_create".equalsIgnoreCase(this.transactionBean.getFlowType()) || AppUtils.isRepushJourney()) {
                if (this.transactionBean.isAadhaar()) {
                    this.openCaf();
                } else {
                    this.openPlan();
                }
            } else {
                // Special and retail_create flows skip plan selection. Each field is filled from
                // the arguments only if it is still null, so values restored earlier win. The plan
                // is marked done, and the form opens directly.
                if (this.selectedPlan == null && this.getArguments().containsKey("selectedplan")) {
                    this.selectedPlan = (SelectedMyPlanBean) this.getArguments().getSerializable("selectedplan");
                }
                this.planDisabled = true;
                if (this.personalDetails == null && this.getArguments().containsKey("personaldetails")) {
                    this.personalDetails = (PersonalDetailsBean) this.getArguments().getSerializable("personaldetails");
                }
                if (this.correspondenceAddress == null && this.getArguments().containsKey("correspondenceaddrdetails")) {
                    this.correspondenceAddress = (AddressBean) this.getArguments().getSerializable("correspondenceaddrdetails");
                }
                if (this.referenceAddress == null && this.getArguments().containsKey("refrenceAddress")) {
                    this.referenceAddress = (AddressBean) this.getArguments().getSerializable("refrenceAddress");
                }
                if (TransactionFlowChecks.isNonAadhaarFlow()) {
                    if (TransactionBean.getInstance() != null) {
                        AppUtils.writeObjectToFile(this.getHostActivity(), "transactiondetailscache", TransactionBean.getInstance());
                    }
                    AppUtils.writeObjectToFile(this.getHostActivity(), "myplan", this.selectedPlan);
                }
                this.openCaf();
            }
        }
    }

    /**
     * The order matters. Views are set first, then the incomplete-CAF restore runs, then the draft
     * restore, which overwrites the same fields and cache files. Finally setDefaultModule runs, so
     * it sees the restored flags and beans. Both restores run only for non-Aadhaar flows, and any
     * exception, including ParseException, is logged.
     */
    @Override
    public void onViewCreated(final View root, final Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        try {
            this.setDefaultViews();
            if (!this.transactionBean.isAadhaar() && this.getArguments() != null && this.getArguments().containsKey("process_incomplete_caf")) {
                this.showIncompleteCaf();
            }
            if (this.getArguments() != null && !this.transactionBean.isAadhaar() && this.getArguments().containsKey("process_drafts")) {
                this.showDrafts();
            }
            this.setDefaultModule();
        } catch (Exception ex) {
            DebugLog.logError("eCaf", "P2PContFrag >> onViewCreated >> Exception: " + ex, this.loggable, ex);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            DebugLog.log("eCaf", "P2PContFrag >> onCreate", this.loggable);
            // transactionBean, prefs and childFragmentManager must be set here, because
            // onViewCreated and the open methods dereference them without null checks.
            this.childFragmentManager = this.getChildFragmentManager();
            this.transactionBean = TransactionBean.getInstance();
            this.prefs = MySharedPrefs.getInstance(this.getHostActivity(), "eCaf_prefs", 0);
            this.butterflyBean = TransactionEcafButterflyBean.getInstance();
            // A mobile number equal to the repush journey type marks the plan step done from the
            // start.
            if (MyApplication.getInstance().getMobileNumber() != null && MyApplication.getInstance().getMobileNumber().equalsIgnoreCase(AppUtils.repushJourneyType)) {
                this.planDisabled = true;
            }
            // An "isaadhaar" argument takes precedence over the value stored in the bean. The
            // result is written back so the bean and this fragment agree.
            if (this.getArguments() != null && this.getArguments().containsKey("isaadhaar")) {
                DebugLog.log("eCaf", "P2PContFrag >> onCreate >> isAadhaar params present in Intent", this.loggable);
                this.isAadhaar = this.getArguments().getBoolean("isaadhaar", false);
            } else {
                this.isAadhaar = this.transactionBean.isAadhaar();
            }
            this.transactionBean.setAadhaar(this.isAadhaar);
            this.transactionBean.setProductType("Postpaid");
            this.transactionBean.setConnectionType("retail_p2p");
            if (this.getArguments() != null) {
                // A non-blank plan_type argument overwrites the bean's plan type. When it is
                // absent or blank, the bean's value is read back instead.
                this.planType = this.getArguments().getString("plan_type");
                if (!AppUtils.isBlank(this.planType)) {
                    this.transactionBean.setPlanType(this.planType);
                }
            }
            if (AppUtils.isBlank(this.planType)) {
                this.planType = this.transactionBean.getPlanType();
            }
            DebugLog.log("eCaf", "P2PContFrag >> onCreate >>" + "\n" + "FlowType: " + this.transactionBean.getFlowType() + "," + "\n" + "isAadhaar:" + this.transactionBean.isAadhaar() + "," + "\n" + "ConnectionType: " + this.transactionBean.getConnectionType() + "," + "\n" + "PlanType: " + this.transactionBean.getPlanType(), this.loggable);
            // RECEIVER_NOT_EXPORTED limits delivery to this app. The plan_notify broadcast below
            // also targets this package explicitly.
            ContextCompat.registerReceiver(this.getHostActivity(), this.completionReceiver, new IntentFilter("com.zalmevex.agilelab.ecaf.module.completion"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception ex) {
            DebugLog.logError("eCaf", "P2PContFrag >> onCreate >> Exception: " + ex, this.loggable, ex);
        }
    }

    @Override
    public void onClick(final View v) {
    }

    private BroadcastReceiver completionReceiver;

    @Override
    public void onDestroy() {
        // Unregisters from the same host activity used for registration in onCreate. If onCreate
        // failed before reaching registration, this call would throw, because the receiver was
        // never registered.
        this.getHostActivity().unregisterReceiver(this.completionReceiver);
        super.onDestroy();
        DebugLog.log("eCaf", "P2PContFrag >> onDestroy", this.loggable);
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.log("eCaf", "P2PContFrag >> onPause", this.loggable);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("eCaf", "P2PContFrag >> onResume", this.loggable);
        this.refreshUi();
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLog.log("eCaf", "P2PContFrag >> onStart", this.loggable);
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.log("eCaf", "P2PContFrag >> onStop", this.loggable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Copies the form child's beans without caching them or navigating, and leaves userDetailsDone
     * unchanged. Any other module is ignored.
     */
    @Override
    public void onChildFragmentSaveData(final Fragments module, final Bundle params) {
        DebugLog.log("eCaf", "P2PContFrag >> onSaveData", this.loggable);
        try {
            switch (module) {
                case GET_FORM_READY_FRAGMENT: {
                    this.personalDetails = (PersonalDetailsBean) params.getSerializable("personaldetails");
                    this.txnMasterRef = (TransactionMasterRef) params.getSerializable("txnmasterref");
                    this.paymentDetails = (PaymentDetailsBean) params.getSerializable("paymentdetails");
                    this.foreignDetails = (ForeignNationalDetailsBean) params.getSerializable("foreigndetails");
                    this.firstAddress = (AddressBean) params.getSerializable("firstaddress");
                    this.correspondenceAddress = (AddressBean) params.getSerializable("correspondenceaddrdetails");
                    this.referenceAddress = (AddressBean) params.getSerializable("refrenceAddress");
                    this.secondAddress = (AddressBean) params.getSerializable("secondaddress");
                    this.poiDetails = (POIPOADetailsBean) params.getSerializable("poidetails");
                    this.poaDetails = (POIPOADetailsBean) params.getSerializable("poadetails");
                    break;
                }
            }
        } catch (Exception ex) {
            DebugLog.logError("eCaf", "P2PContFrag >> onSaveData >> Exception: " + ex, this.loggable, ex);
        }
    }

    /**
     * Like onChildFragmentSaveData, but it also takes the user-details flag, caches the beans in
     * non-Aadhaar flows, and then runs handleNavigation. handleNavigation runs for every module,
     * including ones the switch does not handle.
     */
    @Override
    public void onChildFragmentInteraction(final Fragments module, final View view, final Bundle params) {
        try {
            switch (module) {
                case GET_FORM_READY_FRAGMENT: {
                    this.personalDetails = (PersonalDetailsBean) params.getSerializable("personaldetails");
                    this.txnMasterRef = (TransactionMasterRef) params.getSerializable("txnmasterref");
                    this.paymentDetails = (PaymentDetailsBean) params.getSerializable("paymentdetails");
                    this.foreignDetails = (ForeignNationalDetailsBean) params.getSerializable("foreigndetails");
                    this.firstAddress = (AddressBean) params.getSerializable("firstaddress");
                    this.correspondenceAddress = (AddressBean) params.getSerializable("correspondenceaddrdetails");
                    this.referenceAddress = (AddressBean) params.getSerializable("refrenceAddress");
                    this.secondAddress = (AddressBean) params.getSerializable("secondaddress");
                    this.poiDetails = (POIPOADetailsBean) params.getSerializable("poidetails");
                    this.poaDetails = (POIPOADetailsBean) params.getSerializable("poadetails");
                    this.userDetailsDone = params.getBoolean("isuserdetailsdone", false);
                    if (TransactionFlowChecks.isNonAadhaarFlow()) {
                        if (TransactionBean.getInstance() != null) {
                            AppUtils.writeObjectToFile(this.getHostActivity(), "transactiondetailscache", TransactionBean.getInstance());
                        }
                        if (this.personalDetails != null) {
                            AppUtils.writeObjectToFile(this.getHostActivity(), "personaldetailscache", this.personalDetails);
                        }
                        if (this.foreignDetails != null) {
                            AppUtils.writeObjectToFile(this.getHostActivity(), "foreigndetailscache", this.foreignDetails);
                        }
                        if (this.firstAddress != null) {
                            AppUtils.writeObjectToFile(this.getHostActivity(), "firstaddrdetailscache", this.firstAddress);
                        }
                        if (this.secondAddress != null) {
                            AppUtils.writeObjectToFile(this.getHostActivity(), "secondaddrdetailscache", this.secondAddress);
                        }
                        if (this.poiDetails != null) {
                            AppUtils.writeObjectToFile(this.getHostActivity(), "poidetailscache", this.poiDetails);
                        }
                        if (this.poaDetails != null) {
                            AppUtils.writeObjectToFile(this.getHostActivity(), "poadetailscache", this.poaDetails);
                        }
                        if (TempDetailsBean.getInstance() != null) {
                            AppUtils.writeObjectToFile(this.getHostActivity(), "imagedetailscache", TempDetailsBean.getInstance().getImageDetailsMap());
                        }
                    }
                    break;
                }
            }
            this.handleNavigation();
        } catch (Exception ex) {
            DebugLog.logError("eCaf", "P2PContFrag >> onChildFragmentInteraction >> Exception: " + ex, this.loggable, ex);
        }
    }

    @Override
    public void onChildPlanFragmentInteraction(final PlanFragments module, final View view, final Bundle params) {
        try {
            switch (module) {
                case MY_PLAN_FRAGMENT: {
                    // Records when the plan was chosen, drops any combined journey and sets the
                    // flow type to normal before the plan_notify broadcast goes out.
                    TransactionBean.getInstance().setMyPlanSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));
                    this.clearCombinedJourney();
                    TransactionEcafButterflyBean.getInstance().setFlowType("normal");
                    final Intent broadcastIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    broadcastIntent.setPackage(this.getHostActivity().getPackageName());
                    final Bundle bundle = new Bundle();
                    bundle.putString("module_notify_type", "plan_notify");
                    broadcastIntent.putExtras(bundle);
                    // sendBroadcast delivers asynchronously, so the receiver's flag update can
                    // arrive after handleNavigation below. That is why planDisabled is also set
                    // directly when the child returns a plan.
                    this.getHostActivity().sendBroadcast(broadcastIntent);
                    this.selectedPlan = (SelectedMyPlanBean) params.getSerializable("selectedplan");
                    if (this.selectedPlan != null) {
                        this.planDisabled = true;
                    }
                    if (TransactionFlowChecks.isNonAadhaarFlow()) {
                        if (TransactionBean.getInstance() != null) {
                            AppUtils.writeObjectToFile(this.getHostActivity(), "transactiondetailscache", TransactionBean.getInstance());
                        }
                        AppUtils.writeObjectToFile(this.getHostActivity(), "myplan", this.selectedPlan);
                        break;
                    }
                    break;
                }
            }
            // Runs after the plan is stored and cached, so the decision sees the updated
            // planDisabled.
            this.handleNavigation();
        } catch (Exception ex) {
            DebugLog.logError("eCaf", "P2PContFrag >> onChildPlanFragmentInteraction >> Exception: " + ex, this.loggable, ex);
        }
    }
}
