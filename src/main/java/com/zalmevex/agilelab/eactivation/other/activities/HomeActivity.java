/*
 * Hosts a single fragment container and routes the agent between onboarding journeys. Menu
 * selections, inbox items and results from other activities become either fragment replacements in
 * the container or launches of separate activities for profile, homes web, cart and customer
 * capture screens. showFragment is the central dispatcher, keyed first by a Fragments value and
 * then by bundle keys such as lobType, flowId and inbox flags. onActivityResult continues the
 * flows that those launched activities return from. Fields filled in onCreate from the launching
 * intent (journey, order, task and account ids) are shared by startCocpJourney and the result
 * handlers, and journey is rewritten to "cocp" once the customer activity starts.
 */
package com.zalmevex.agilelab.eactivation.other.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.ResponseProfileBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.controller.ButterflyCOIPFragment;
import com.zalmevex.agilelab.eactivation.controller.TocFragmentButterfly;
import com.zalmevex.agilelab.eactivation.controller.factory.ControllerFactory;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.order.beans.CafBean;
import com.zalmevex.agilelab.eactivation.order.beans.ResponseCafStatusBean;
import com.zalmevex.agilelab.eactivation.order.beans.StatusBean;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.agilelab.nonAadhaar.ValidateOtpMsisdnController;
import com.zalmevex.agilelab.nonAadhaar.controller.PostpaidControllerFragment;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidDataWrapper;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidModuleContainerFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarSummaryFragment;
import com.zalmevex.agilelab.profile.ProfileActivity;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.b2b.ModuleInit;
import com.zalmevex.b2b.bean.ICallBackInterface;
import com.zalmevex.cocp.view.customer.CustomerCOCP;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.homes.HomesWebActivity;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.bean.ResponseData;

import java.util.HashMap;

import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.APBControllerFragment;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.ChildMigrationDialogFragment;
import unnamed.DefaultFragment;
import unnamed.DialogUtils2;
import unnamed.AlertDialogUtils;
import unnamed.EcafApiService2;
import unnamed.ExceptionReporter;
import unnamed.FinishFragment2;
import unnamed.FlowChecks;
import unnamed.FragmentNavigator;
import unnamed.FragmentTransactions;
import unnamed.InboxCompletedFragment;
import unnamed.Labeled;
import unnamed.LocationFix;
import unnamed.LocationPreferences;
import unnamed.LocationTracker2;
import unnamed.MasterLovManager;
import unnamed.MenuFragment;
import unnamed.OrderIdDialogFragment;
import unnamed.OrderIdDialogFragment2;
import unnamed.OrderListener;
import unnamed.OrderStateHolder;
import unnamed.ProfileFragment2;
import unnamed.ProgressDialogUtils2;
import unnamed.ReconnectionFragment;
import unnamed.StringUtils2;
import unnamed.UrlEndpoints;
import unnamed.WebServiceCallback;
import unnamed.WebServiceListener;

/**
 * The implemented interfaces make this activity the callback target for fragment navigation, child
 * migration dialogs, order hand-offs, OTP validation, B2B module results and profile web service
 * replies, so those components reach back into the methods below instead of performing navigation
 * themselves.
 */
public class HomeActivity extends BaseAuthCheckActivity
        implements FragmentNavigator,
        ChildMigrationDialogFragment.ChildMigrationListener,
        OrderListener, Labeled, ICallBackInterface, ValidateOtpMsisdnController.CallBackListner, WebServiceCallback {

    /**
     * Passed as the enable flag to every ExceptionReporter call in this class.
     */
    private final boolean logEnabled = true;
    /**
     * Every fragment transaction here targets this one container view, so each replace swaps out
     * whichever journey screen is currently shown.
     */
    private final int containerId = R.id.container;
    private final String logTag = "HomeActivity";

    /**
     * Public so it can also be reached through getLabel; created in onCreate and used again when a
     * location-settings or permission result comes back.
     */
    public LocationTracker2 locationHandler;
    /**
     * Assigned in onCreate before the first fragment is shown; the dispatch methods use it, while
     * startDefaultFragment asks for the support manager directly.
     */
    private FragmentManager fragmentManager;
    private MasterLovManager masterLoManager;
    private Handler mainHandler;
    /**
     * Preference store read for the token under "jwt_token" and several feature switches; it stays
     * null until onCreate assigns it, so no method that reads it may run before that.
     */
    private LocationPreferences prefs;
    private boolean isRepushPending = false;
    /**
     * Seeded from the launching intent's extras in onCreate; journey is also overwritten by inbox
     * bundles and set to "cocp" whenever the customer activity starts, and that value later gates
     * the result for request 121.
     */
    String journey, orderId, konnectId, taskId, billingAccountNumber, agencyName;
    /**
     * Supplies the Location whose latitude and longitude go to the customer activity and which is
     * handed to the B2B module after its init.
     */
    FetchLocationWrapper locationWrapper;
    /**
     * Refreshed from preferences at the start of every showFragment call and passed into
     * PrepaidDataWrapper for the prepaid module.
     */
    private String registrationMsisdn;
    /**
     * Built in onCreate; onStart and onStop register and unregister its receiver as a matching
     * pair.
     */
    private ValidateOtpMsisdnController otpController;

    /**
     * Does nothing outside a butterfly circle. Otherwise the flow type, for example "retail_homes"
     * after homes web result 231, is stored on the shared TransactionBean before the fragment is
     * created and placed on the back stack with the given bundle.
     */
    private void showButterflyFragment(Bundle bundle, String flowType) {
        if(AppUtils2.isButterflyCircle()) {
            TransactionBean.getInstance().setFlowType(flowType);
            Fragment fragment = new ButterflyCOIPFragment();
            FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
        }
    }

    /**
     * Serialises the profile bean to JSON with Gson under "Profile data" and starts the profile
     * screen for request 3124; when that screen returns, onActivityResult opens the devices
     * fragment whatever the result code.
     */
    private void openProfileWithData(ResponseProfileBean responseProfileBean, String action_type) {
        Intent intent = new Intent(HomeActivity.this, ProfileActivity.class);
        Gson gson = new Gson();
        intent.putExtra("Profile data", gson.toJson(responseProfileBean));
        intent.putExtra("origin", "AtStart");
        intent.putExtra("action_type", action_type);
        startActivityForResult(intent, 3124);
    }

    /**
     * Same launch as openProfileWithData but without the JSON extra, used when the menu bundle
     * carries no profile data.
     */
    private void openProfile(String action_type) {
        Intent intent = new Intent(HomeActivity.this, ProfileActivity.class);
        intent.putExtra("origin", "AtStart");
        intent.putExtra("action_type", action_type);
        startActivityForResult(intent, 3124);
    }

    /**
     * Called for homes web result code 232 with the returned bundle, which must be non-null
     * because getString is called on it; the cart opens as a plain activity start without waiting
     * for a result.
     */
    private void openCartAfterOrder(Bundle bundle) {
        String homesParentOrderId = bundle.getString("homes_parent_order_id");
        openCart();
    }

    /**
     * Turns a CAF map into the result handed back to whichever component started this activity,
     * then finishes. A status that FlowChecks accepts as success yields a "Success" StatusBean
     * plus a CafBean holding the number; anything else yields "Failure" with a null CafBean. With
     * an empty map both lookups give null and the null status is what reaches FlowChecks.
     */
    public void handleCafResponse(HashMap<String, String> cafDetails) {
        StatusBean statusBean = null;
        CafBean cafBean = null;

        if (FlowChecks.isCafSuccessMessage(cafDetails.get("cafStatus"))) {
            statusBean = new StatusBean("Success", cafDetails.get("cafStatus"));
            cafBean = new CafBean(cafDetails.get("cafNumber"));
        } else {
            statusBean = new StatusBean("Failure", cafDetails.get("cafStatus"));
        }

        ResponseCafStatusBean responseCafStatusBean = new ResponseCafStatusBean(statusBean, cafBean);

        Intent intent = new Intent();
        Gson gs = new Gson();
        ExceptionReporter.logWarning("eCaf", "HomeActivity >> CafResponse: " + gs.toJson(responseCafStatusBean), logEnabled);
        intent.putExtra("cafStatus", statusBean.getStatusCode());
        intent.putExtra("cafResponse", gs.toJson(responseCafStatusBean));
        // RESULT_OK is returned on both outcomes; success or failure travels only in the
        // "cafStatus" extra and in "cafResponse", the Gson JSON of the whole response bean.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * <p>
     * This method will display alert dialog with given data.
     * </p>
     *
     * @param title                title of dialog
     * @param content              content of dialog
     * @param positiveButtonText   text for positive button
     * @param positiveButtonAction action for click posotive button
     * @param negativeButtonText   text for negative button
     * @param negativeButtonAction action for click negative button button
     */
    public void showAlertDialog(String title, String content, String positiveButtonText, final DialogInterface.OnClickListener positiveButtonAction, String
            negativeButtonText, final DialogInterface.OnClickListener negativeButtonAction) {
        Utils.log(content);
        CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(this);
        // Each part is optional: a null title or message is simply not set, and a button whose
        // text is null is never added.
        if (title != null) {
            builder.setTitle(title);
        }
        if (content != null) {
            builder.setMessage(content);
        }
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The wrapping listener checks for a null action, so a caller may give a
                    // button text with no action to run.
                    if (positiveButtonAction != null)
                        positiveButtonAction.onClick(dialogInterface, i);
                }
            });
        }

        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (negativeButtonAction != null)
                        negativeButtonAction.onClick(dialogInterface, i);
                }
            });
        }
        // Non-cancelable, so back presses and outside taps do not close it and the user has to
        // choose one of the buttons that were given text.
        builder.setCancelable(false);
        builder.create().show();
    }

    public void startHomeFlow(Bundle bundle) {
        Bundle mainData = new Bundle();
        mainData.putSerializable("selectedplan", bundle.getSerializable("selectedplan"));
        mainData.putSerializable("personaldetails", bundle.getSerializable("personaldetails"));
        mainData.putSerializable("correspondenceaddrdetails", bundle.getSerializable("correspondenceaddrdetails"));

        // In a butterfly circle the screen is always ButterflyCOIPFragment; otherwise
        // ControllerFactory chooses the controller from the incoming bundle, which is also the
        // bundle passed to the transaction.
        if(AppUtils2.isButterflyCircle()) {
            Fragment fragment = new ButterflyCOIPFragment();
            FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
        } else {
            Fragment fragment = ControllerFactory.getController(this, bundle);
            FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
        }
    }

    /**
     * Shows DefaultFragment on the back stack; reached from the B2B branch of onCreate and from
     * the OTP success callback.
     */
    public void startDefaultFragment(Bundle bundle){
        Fragment fragment = new DefaultFragment();
        FragmentTransactions.replaceFragmentWithBackStack(getSupportFragmentManager(), containerId, fragment, bundle);
    }

    /**
     * Callback for the B2B module, which receives this activity as its listener in onCreate and
     * onSuccess. Code 2001 copies cafNumber and cafStatus only when the number is non-blank, so a
     * blank number sends an empty map to navigateToFlow; any other code opens the devices
     * fragment. Exceptions while building the map or navigating are caught and dropped, leaving
     * the current screen as it was.
     */
    @Override
    public void bundleData(int responseCode, Bundle bundle) {
        if (2001 == responseCode) {
            HashMap<String, String> cafDetails = new HashMap<>();
            try {
                if (StringUtils2.isNotBlankString(bundle.getString("cafNumber"))) {
                    cafDetails.put("cafNumber", bundle.getString("cafNumber"));
                    cafDetails.put("cafStatus", bundle.getString("cafStatus"));
                }
                AppUtils2.navigateToFlow(HomeActivity.this, cafDetails);
            } catch (Exception e) {
            }
        } else {
            AppUtils2.openDevicesFragment(HomeActivity.this);
        }
    }

    @Override
    public void showFragment(Fragments fragments, Bundle bundle) {
        // Re-read from preferences on every call, so a number saved after onCreate still reaches
        // the prepaid wrapper.
        registrationMsisdn = getRegistrationMsisdn();
        // An exception from any branch, including the checked one declared by startCocpJourney, is
        // reported and ends the call; in that case the pending flag and sim type at the end are
        // not reset.
        try {
            switch (fragments) {
                case RECONNECTION:
                case TOC:
                    // RECONNECTION and TOC share this dispatch: lobType 0 shows
                    // ButterflyCOIPFragment, 1 the postpaid controller, 2 the prepaid module
                    // container. A bundle without the key reads as -1, falls to default and leaves
                    // the screen unchanged.
                    switch (bundle.getInt("lobType",-1)) {
                        case 0: {
                            Fragment fragment = new ButterflyCOIPFragment();
                            FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                            break;
                        }
                        case 1: {
                            // This postpaid entry clears the secondary flag, while the postpaid
                            // path under INBOX_COMPLETED sets it to true.
                            AppUtils2.setSecondaryFlag(false);
                            Fragment fragment = new PostpaidControllerFragment();
                            fragment.setArguments(bundle);
                            FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                            break;
                        }
                        case 2: {
                            // The module is initialised with this activity as context and then
                            // obtained through PrepaidModule.get() so that a wrapper carrying the
                            // registration msisdn can be attached; the wrapper is set only after
                            // init has run.
                            PrepaidModule.init(this, false, false, "https://ecaf.example:9443/", UrlEndpoints.DEFAULT_VALUE, "https://ecaf.example:9443/simswap-new-app", "https://ecaf.example:9443/", "P", "ECAF", "ECAF", AppPreferences.getInstance(), false,
                                    "https://ecaf.example:9443/post-activation-process", "https://ecaf.example:9443/ecaf-commons", "orion-prepaid");
                            PrepaidModule.get().setWrapper(new PrepaidDataWrapper(registrationMsisdn));
                            Fragment fragment = new PrepaidModuleContainerFragment();
                            fragment.setArguments(bundle);
                            FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                case INBOX_CREATE_TABLE:
                    // Same choice as startHomeFlow: butterfly circle gives ButterflyCOIPFragment,
                    // otherwise ControllerFactory decides from the bundle.
                    if(AppUtils2.isButterflyCircle()) {
                        Fragment fragment = new ButterflyCOIPFragment();
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    } else {
                        Fragment fragment = ControllerFactory.getController(this, bundle);
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    }
                    break;
                case INBOX_COMPLETED:
                    // Flags are tested in order: isPrepaid, then isCocp, then a butterfly circle
                    // with isButterfly, else postpaid; a bundle that sets several flags takes the
                    // first match.
                    if (bundle.getBoolean("isPrepaid")) {
                        // Initialised with the application context here, whereas the lobType 2
                        // path passes this activity.
                        PrepaidModule.init(MyApplication.getInstance2().getApplicationContext(), false, false, "https://ecaf.example:9443/", UrlEndpoints.DEFAULT_VALUE, "https://ecaf.example:9443/simswap-new-app", "https://ecaf.example:9443/", "P", "ECAF", "ECAF", AppPreferences.getInstance(), false,
                                "https://ecaf.example:9443/post-activation-process", "https://ecaf.example:9443/ecaf-commons", "orion-prepaid");
                        PrepaidModule.get().setWrapper(new PrepaidDataWrapper(registrationMsisdn));
                        Fragment fragment = new PrepaidModuleContainerFragment();
                        // Marks the prepaid entry as a repush with IS_SIMSWAP false and
                        // isRepushPrepaid true, unlike result code 234, which starts the same
                        // fragment with isRepushPrepaid false.
                        bundle.putBoolean("IS_SIMSWAP", false);
                        bundle.putBoolean("isRepushPrepaid", true);
                        fragment.setArguments(bundle);
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    } else if (bundle.getBoolean("isCocp", false)) {
                        // journey is stored first because startCocpJourney writes this field into
                        // the customer intent; keys absent from the bundle arrive as Bundle
                        // defaults, null for strings and false for booleans.
                        journey = bundle.getString("journey");
                        startCocpJourney(bundle.getString("cafNumber"), bundle.getBoolean("isRepush"), bundle.getString("bulkRequestId"),
                                bundle.getString("billingAccountNumber"), bundle.getString("interactionId"), false,
                                bundle.getString("reinspectionId"), bundle.getBoolean("isDraft"), bundle.getBoolean("isFetchBulk"),
                                bundle.getBoolean("baScreen"));
                    } else if (AppUtils2.isButterflyCircle() && bundle.getBoolean("isButterfly")) {
                        Fragment fragment = new ButterflyCOIPFragment();
                        // isRepush is forced to true on the shared bundle before it reaches the
                        // butterfly fragment.
                        bundle.putBoolean("isRepush", true);
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    } else {
                        // The postpaid repush path sets the secondary flag to true before creating
                        // the controller.
                        AppUtils2.setSecondaryFlag(true);
                        Fragment fragment = new PostpaidControllerFragment();
                        fragment.setArguments(bundle);
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    }
                    break;
                case CONTROLLER: {
                    // The summary replaces the current screen, and a back stack logging listener
                    // is added afterwards.
                    NonAadhaarSummaryFragment fragment = new NonAadhaarSummaryFragment();
                    FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    addBackStackListener();
                    break;
                }
                case SUMMARY_FRAGMENT:
                    // With a non-blank session token the summary is left by popping the top back
                    // stack entry immediately; without a token FinishFragment2 replaces it
                    // instead.
                    if( !AppUtils2.isBlank(((MyApplication) getApplication()).getSessionToken())) {
                        addBackStackListener(); fragmentManager.popBackStackImmediate();
                    }
                    else {
                        FinishFragment2 finishFragment = new FinishFragment2();
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, finishFragment, bundle);
                    }
                    break;

                case FINISH_FRAGMENT:
                    // Pops only when the bundle sets show_prev_page; a missing key reads as false
                    // and leaves the stack alone.
                    if (bundle.getBoolean("show_prev_page")) {
                        fragmentManager.popBackStackImmediate();
                    }
                    break;
                case PREPAID_CONTROLLER:
                case SIM_SWAP_CONTROLLER: {
                    // The controller is obtained before IS_SIMSWAP is written, and the flag is
                    // then added to the same bundle passed with the transaction.
                    Fragment prepaidFragment = ControllerFactory.getController(this, bundle);
                    bundle.putBoolean("IS_SIMSWAP", ControllerFactory.isSimSWAP());
                    FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, prepaidFragment, bundle);
                    break;
                }
                case MENU_FRAGMENT: {
                    // Keys are tested in order: "Profile Status", "inbox_type", "show_apb", then
                    // flowId values. flowId is read with Bundle.getInt, so a missing key gives 0,
                    // matches no listed value and ends in the computeButterflyFlow branch or the
                    // final controller branch.
                    if (bundle.containsKey("Profile Status")) {
                        // Non-empty JSON under "Profile data" is parsed back into
                        // ResponseProfileBean with Gson and forwarded; action_type defaults to an
                        // empty string in both calls.
                        if(!TextUtils.isEmpty((bundle.getString("Profile data")))) {
                            openProfileWithData(new Gson().fromJson(bundle.getString("Profile data"), ResponseProfileBean.class), bundle.getString("action_type", ""));
                        } else {
                            openProfile(bundle.getString("action_type", ""));
                        }
                    } else if (bundle.containsKey("inbox_type")) {

                        Fragment fragment;
                        // A non-blank journey always gives InboxCompletedFragment; the journey
                        // value is then copied into the bundle, null included.
                        if (StringUtils2.isNotBlankString(journey)) {
                            fragment = new InboxCompletedFragment();
                        } else {
                            fragment = ControllerFactory.getInbox(bundle);
                        }
                        bundle.putString("journey", journey);
                        // A ProfileFragment2 from the factory is never displayed: a progress
                        // dialog opens and the agent profile is fetched with this activity as
                        // callback, and onWebServiceSuccess or onWebServiceFailed dismisses the
                        // dialog.
                        if (fragment instanceof ProfileFragment2) {
                            ProgressDialogUtils2.showProgressDialog(this);
                            EcafApiService2 invokationManager = new EcafApiService2(this);
                            invokationManager.fetchAgentProfile(RequestConfig.FETCH_PROFILE, HomeActivity.this);
                        } else {
                            FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                            addBackStackListener();
                        }
                    } else if (bundle.containsKey("show_apb")) {
                        Fragment fragment = new APBControllerFragment();
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    } else if (bundle.getInt("flowId") == 12) {
                        Fragment fragment = ControllerFactory.getController(this, bundle);
                        bundle.putBoolean("IS_SIMSWAP", ControllerFactory.isSimSWAP());
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    } else if (bundle.getInt("flowId") == 22) {
                        // clearSessionState runs before every homes web launch in this chain; the
                        // order id here comes from the activity's launching intent, not from the
                        // bundle.
                        clearSessionState();
                        String flowLink = "www.google.com";
                        String jwtToken = prefs.getString("jwt_token");
                        startActivityForResult(HomesWebActivity.createIntentWithOrder(this, flowLink, jwtToken, getIntent().getStringExtra("orderId")), 3121);
                    } else if (bundle.getInt("flowId") == 25) {
                        OrderIdDialogFragment dialogFragment = new OrderIdDialogFragment();
                        // The dialog calls back with an order id, which goes to openHomesWeb, so
                        // its result comes back under request 3121.
                        dialogFragment.setOrderIdListener(new OrderIdDialogFragment.OrderIdListener() {
                            @Override
                            public void onSuccess(String orderId) {
                                openHomesWeb(orderId);
                            }
                        });
                        dialogFragment.show(fragmentManager, "orderId_Dialog");
                    } else if (bundle.getInt("flowId") == 23) {
                        clearSessionState();
                        String flowLink = "https://www.homes.example/homes/new/dth";
                        String jwtToken = prefs.getString("jwt_token");
                        startActivityForResult(HomesWebActivity.createIntent(this, flowLink, jwtToken), 3123);
                    } else if (bundle.getInt("flowId") == 16) {
                        Fragment fragment = ControllerFactory.getController(this, bundle);
                        bundle.putBoolean("IS_SIMSWAP", ControllerFactory.isSimSWAP());
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    } else if (bundle.getInt("flowId") == 27) {
                        Fragment fragment = ControllerFactory.getController(this, bundle);
                        bundle.putBoolean("IS_SIMSWAP", ControllerFactory.isSimSWAP());
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    } else if (bundle.getInt("flowId") == 26) {
                        // Starts the customer activity fresh: blank CAF number, no repush, the
                        // billing account number from the launching intent and a null interaction
                        // id.
                        startCocpJourney("", false, "", billingAccountNumber, null, false, "", false, false, false);
                    } else if (bundle.getInt("flowId") == 21) {
                        clearSessionState();
                        String flowLink = "https://www.homes.example/homes";
                        String jwtToken = prefs.getString("jwt_token");
                        startActivityForResult(HomesWebActivity.createIntent(this, flowLink, jwtToken), 3121);
                    } else if (bundle.getInt("flowId") == 19) {
                        new OrderIdDialogFragment().show(fragmentManager, "orderId_Dialog");
                    } else if (bundle.getInt("flowId") == 5 || bundle.getInt("flowId") == 6 || bundle.getInt("flowId") == 18
                            || bundle.getInt("flowId") == 11 || bundle.getInt("flowId") == 10 || bundle.getInt("flowId") == 3
                            || bundle.getInt("flowId") == 15){
                        ChildMigrationDialogFragment dialogFragment = ChildMigrationDialogFragment.newInstance();
                        dialogFragment.setListener(HomeActivity.this, bundle);
                        dialogFragment.show(fragmentManager, "number_Dialog");
                    } else if (bundle.getInt("flowId") == 29) {
                        OrderIdDialogFragment2 dialogFragment = new OrderIdDialogFragment2();
                        // The dialog returns two numbers that are stored as orderId and taskId
                        // before the journey starts, so they reach the customer intent as LEADID,
                        // orderKonnectId and taskId; among the calls in this file, only this one
                        // passes true for store delivery.
                        dialogFragment.setCallback(new OrderIdDialogFragment2.OnSuccessListener() {
                            @Override
                            public void onSuccess(String wTNno, String rNNo) {
                                // startCocpJourney declares Exception, which this callback cannot
                                // rethrow, so it is caught and dropped here.
                                try {
                                    orderId = wTNno;
                                    taskId = rNNo;
                                    startCocpJourney("", false, "", billingAccountNumber, null, true, "", false, false, false);
                                } catch (Exception ex) {

                                }
                            }
                        });
                        dialogFragment.show(fragmentManager, "orderId_Dialog");
                    } else if (bundle.getInt("flowId") == 8 && !prefs.getBoolean("enable_p2p_butterfly")){
                        Fragment fragment = new ButterflyCOIPFragment();
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    } else if (bundle.getInt("flowId") == 11 || bundle.getInt("flowId") == 15) {
                        Fragment fragment = new ButterflyCOIPFragment();
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    } else if (bundle.getInt("flowId") == 20) {
                        // The shared TocDetailBean is reset before the new TOC fragment is shown.
                        TocDetailBean.INSTANCE.reset();
                        Fragment fragment = new TocFragmentButterfly();
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    } else if (bundle.getInt("flowId") == 24) {
                        // Only the reconnection result of the shared bean is cleared before
                        // ReconnectionFragment is shown.
                        TocDetailBean.INSTANCE.resetReconnectionResult();
                        Fragment fragment = new ReconnectionFragment();
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    }  else if(AppUtils2.computeButterflyFlow()) {
                        Fragment fragment = new ButterflyCOIPFragment();
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    } else {
                        AppUtils2.setSecondaryFlag(false);
                        Fragment fragment = ControllerFactory.getController(this, bundle);
                        FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    }
                    break;
                }

                case TOC_REPUSH: {
                    // Resets the shared bean and marks the bundle with is_toc_repush before
                    // showing the same TOC fragment that flowId 20 uses.
                    TocDetailBean.INSTANCE.reset();
                    bundle.putBoolean("is_toc_repush", true);
                    Fragment fragment = new TocFragmentButterfly();
                    FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                    break;
                }

                default:
                    break;
            }
            // Runs after every case that completes without throwing, default included, resetting
            // the pending flag and sim type on the other module's application object.
            com.android.postpaid_jk.MyApplication.getInstance().setPendingFlag(false);
            com.android.postpaid_jk.MyApplication.getInstance().setSimType(null);
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "HomeActivity >> onInteraction >> Exception: " + e, logEnabled, e);
        }
    }

    @Override
    public void proceedToNextStep(Bundle bundle) {
        // Any progress dialog is dismissed before deciding where the journey goes.
        ProgressDialogUtils2.dismissProgressDialog(this);
        // getIsButterflyMigrated is a Boolean with three outcomes: null defers to
        // computeButterflyFlow, false shows the not-available alert naming the bundle's "number",
        // true shows ButterflyCOIPFragment. Handling null first means the later negation and test
        // never unbox a null.
        if(FlowManager.getInstance().getIsButterflyMigrated() == null){
            if(!AppUtils2.computeButterflyFlow()) {
                DialogUtils2.showAlert(this, "Journey for " + bundle.getString("number") + " is not available as it belongs to " + "Legacy-CRM" + ".");
            } else {
                Fragment fragment = new ButterflyCOIPFragment();
                FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
            }
        } else if(!FlowManager.getInstance().getIsButterflyMigrated()){
            DialogUtils2.showAlert(this, "Journey for " + bundle.getString("number") + " is not available as it belongs to " + "Legacy-CRM" + ".");
        } else if (FlowManager.getInstance().getIsButterflyMigrated()) {
            Fragment fragment = new ButterflyCOIPFragment();
            FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // Filled only by the 121 branch; the other request codes ignore it.
        HashMap<String, String> cafDetails = new HashMap<>();
        switch (requestCode) {
            case 1002:
                if (responseCode == RESULT_OK) {
                    // On success, location fetching is retried 200 ms later on the main handler
                    // rather than in this callback.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            locationHandler.runFetchLocation();
                        }
                    }, 200);
                } else {
                    // Otherwise a non-cancelable dialog appears whose single button, passed in the
                    // negative slot with the text "Turn ON", opens the system location settings.
                    showAlertDialog(null, "Please enable GPS by selecting High Accuracy in location settings", null, null, "Turn ON", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    });
                }
                break;

            case 121:
                // Handled only while journey equals "cocp" ignoring case, which startCocpJourney
                // sets. A null intent or a missing cafNumber leaves the map empty, and
                // handleCafResponse still runs and finishes this activity.
                if (StringUtils2.isNotBlankString(journey) && journey.equalsIgnoreCase("cocp")) {
                    if (intent != null) {
                        if (intent.getStringExtra("cafNumber") != null) {
                            cafDetails.put("cafNumber", intent.getStringExtra("cafNumber"));
                            cafDetails.put("cafStatus", "CAF Created Successfully");
                        }
                    }
                    handleCafResponse(cafDetails);
                }
                break;

            // Request 3121 comes from the homes web launches in showFragment and openHomesWeb, and
            // 3122 from openNextOrder; both share these result codes.
            case 3121:
            case 3122:
                // These branches read "extra_bundle" from the returned intent, so the web screen
                // has to return an intent carrying that bundle; any other result code, including a
                // plain cancel, falls through with no action.
                if(responseCode == 231){
                    showButterflyFragment(intent.getBundleExtra("extra_bundle"),
                            "retail_homes");
                } else if(responseCode == 232){
                    openCartAfterOrder(intent.getBundleExtra("extra_bundle"));
                } else if(responseCode == 233){
                    Bundle bundle = intent.getBundleExtra("extra_bundle");
                    // Flow type 3 is set on the shared FlowManager before the number dialog opens
                    // with the returned bundle.
                    FlowManager.getInstance().setFlowType(3);
                    ChildMigrationDialogFragment dialogFragment = ChildMigrationDialogFragment.newInstance();
                    dialogFragment.setListener(HomeActivity.this, bundle);
                    dialogFragment.show(fragmentManager, "number_Dialog");
                } else if(responseCode == 234){
                    Bundle bundle = intent.getBundleExtra("extra_bundle");

                    // Same module setup as the prepaid inbox path, but as a fresh start:
                    // isRepushPrepaid is false.
                    PrepaidModule.init(MyApplication.getInstance2().getApplicationContext(), false, false, "https://ecaf.example:9443/", UrlEndpoints.DEFAULT_VALUE, "https://ecaf.example:9443/simswap-new-app", "https://ecaf.example:9443/", "P", "ECAF", "ECAF", AppPreferences.getInstance(), false,
                            "https://ecaf.example:9443/post-activation-process", "https://ecaf.example:9443/ecaf-commons", "orion-prepaid");
                    PrepaidModule.get().setWrapper(new PrepaidDataWrapper(registrationMsisdn));
                    Fragment fragment = new PrepaidModuleContainerFragment();
                    bundle.putBoolean("IS_SIMSWAP", false);
                    bundle.putBoolean("isRepushPrepaid", false);
                    fragment.setArguments(bundle);
                    FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, containerId, fragment, bundle);
                } else if(responseCode == 235){
                    Bundle bundle = intent.getBundleExtra("extra_bundle");
                    // The bundle's "channel" string becomes the TransactionBean flow type for the
                    // butterfly fragment.
                    String channel = bundle.getString("channel");
                    showButterflyFragment( bundle, channel );
                }
                break;
            case 3124:
                // Runs for every result of the profile screen, cancel included.
                AppUtils2.openDevicesFragment(HomeActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Both checks run on every press, so the activity can be finished and the stack popped in
        // the same call; the superclass handler is not called, so when neither applies the press
        // does nothing.
        if (FragmentTransactions.shouldFinishOnBack(fragmentManager))
            finish();
        if (FragmentTransactions.shouldPopOnBack(fragmentManager))
            fragmentManager.popBackStackImmediate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: the handler exists before the tracker and its listener use it,
        // prefs is assigned before any branch reads it, and fragmentManager is assigned before the
        // first fragment is shown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        locationWrapper = new FetchLocationWrapper(this);
        otpController = new ValidateOtpMsisdnController(this, getSupportFragmentManager(), this);

        mainHandler = new Handler();
        locationHandler = new LocationTracker2(this, mainHandler);
        // Each time fetchCurrentLocation reports a location, continuous tracking is started 10
        // seconds later with a listener that ignores its updates.
        locationHandler.fetchCurrentLocation(this, new LocationTracker2.LocationChangeListener() {
            @Override
            public void onLocationChanged(LocationFix location) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        locationHandler.startTracking(new LocationTracker2.LocationChangeListener() {
                            @Override
                            public void onLocationChanged(LocationFix location) {
                            }
                        }, HomeActivity.this);
                    }
                }, 10000);
            }
        });
        prefs = LocationPreferences.getInstance(getApplicationContext(), "eCaf_prefs", MODE_PRIVATE);
        // A failure while registering the activity, copying the token or creating the LOV manager
        // is reported and startup continues, in which case masterLoManager may stay null.
        try {
            com.android.postpaid_jk.MyApplication.getInstance().setActivity(HomeActivity.this);
            AppUtils.setOverrideFlag(prefs.getBoolean("disable_fnfnt_btrfly"));
            MySharedPrefs objMyShared = MySharedPrefs.getInstance(HomeActivity.this, "eCaf_prefs", MODE_PRIVATE);
            // Copies the token into the other module's preference store under the same key.
            objMyShared.putString("jwt_token", prefs.getString("jwt_token"));
            masterLoManager = new MasterLovManager(this);
            try {
                AppUtils2.isB2bJourney();
            } catch (Exception e) {}
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "HomeActivity >> masterLoManger >> AppDynamics >> Exception: " + e, logEnabled, e);
        }
        // journey and the ids below come from the launching intent's extras; any missing extra
        // leaves its field null.
        journey = getIntent().getStringExtra("journey");
        fragmentManager = getSupportFragmentManager();
        orderId = getIntent().getStringExtra("orderId");
        taskId = getIntent().getStringExtra("taskId");
        konnectId = getIntent().getStringExtra("konnectid");
        billingAccountNumber = getIntent().getStringExtra("billingAccountNumber");
        agencyName = getIntent().getStringExtra("agencyName");
        // Three entry paths: a B2B journey initialises the module from ParsedExternalAppResult,
        // passes the current location and shows DefaultFragment; an intent carrying "homeIntent"
        // outside prepaid and postpaid journeys goes to startHomeFlow; anything else adds
        // MenuFragment with the intent extras as its arguments.
        if (AppUtils2.isB2bJourney()) {
            String b2bURL = ParsedExternalAppResult.getValue().getB2bUrl();
            ModuleInit.getInstance().init(this, ParsedExternalAppResult.getValue().getUserId(),
                    ParsedExternalAppResult.getValue().getPosName(), ParsedExternalAppResult.getValue().getJwtToken()
                    , ParsedExternalAppResult.getValue().getUserId(), ParsedExternalAppResult.getValue().getOrderId(),
                    b2bURL, "https://ecaf.example:9443/ecaf-commons", this);
                    ModuleInit.getInstance().setLocation(locationWrapper.getLocation());
                    startDefaultFragment(getIntent().getExtras());
        }
        else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("homeIntent") != null && !AppUtils2.isPrepaidJourney() && !AppUtils2.isPostpaidJourney())
        {
                    startHomeFlow(getIntent().getExtras());
                }
        else {
            Fragment fragment = new MenuFragment();
            fragment.setArguments(getIntent().getExtras());
            FragmentTransactions.addFragment(fragmentManager, containerId, fragment);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {//Receiving permission results
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Ends true only when every entry is granted, and an empty result array leaves it
            // false; for [GRANTED, DENIED] the loop sets true, then false, and stops.
            boolean permissionAccepted = false;
            for (final int permission : grantResults) {
                permissionAccepted = permission == PackageManager.PERMISSION_GRANTED;
                if (!permissionAccepted)
                    break;
            }
            switch (requestCode) {
                // Request 1034 resumes location retrieval once all its permissions are granted.
                case 1034:
                    if (permissionAccepted)
                        locationHandler.invokeLocation();
                    break;
                default:
                    break;
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            ExceptionReporter.reportError("eCaf", "HomeActivity >> Exception: " + e, logEnabled, e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ExceptionReporter.logDebug("eCaf", "HomeActivity >> onResume", logEnabled);
    }

    /**
     * Registering here and unregistering in onStop keeps the receiver active only between start
     * and stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(otpController != null)
            otpController.registerReciver();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(otpController != null)
            otpController.unregisterReciver();
    }

    /**
     * Opens the homes web screen with the action "action_next_order" only when OrderStateHolder
     * reports another order; request 3122 is handled by the same branch as 3121.
     */
    @Override
    public void openNextOrder() {
        if (OrderStateHolder.INSTANCE.hasNextOrder()) {
            clearSessionState();
            String url = "https://www.homes.example/homes";
            String jwtToken = prefs.getString("jwt_token");
            Intent intent = HomesWebActivity.createIntent(this, url, jwtToken);
            intent.setAction("action_next_order");
            startActivityForResult(intent, 3122);
        }
    }

    /**
     * Resets the last msisdn and opens the homes web screen for the given order under request
     * 3121, so its result codes go through the 3121/3122 branch.
     */
    public void openHomesWeb(String orderId) {
        clearSessionState();
        String url = "www.google.com";
        String jwtToken = prefs.getString("jwt_token");
        startActivityForResult(HomesWebActivity.createIntentWithOrder(this, url, jwtToken, orderId), 3121);
    }

    /**
     * Takes a preference instance on each call instead of the prefs field, so it does not depend
     * on onCreate having assigned that field.
     */
    public String getRegistrationMsisdn() {
        return LocationPreferences.getInstance(this, "eCaf_prefs", MODE_PRIVATE).getString("registration_mobile_msisdn");
    }

    /**
     * The location is read before any branch, so a null from locationWrapper makes getLatitude
     * throw; the coordinates are captured at call time even when the launch waits for the LOV
     * fetch.
     */
    void startCocpJourney(String cafNumber, boolean isRepush, String bulkRequestId, String billingAccountNumber, String interactionId, boolean isStoreDelivery, String reinspectionId, boolean isDraft, boolean isFetchBulk, boolean isBaScreen) throws Exception {
        Location location = locationWrapper.getLocation();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // With no master LOV cached, it is fetched first and the customer activity starts only
        // from the success callback; on failure nothing is launched, but journey is still set to
        // "cocp".
        if(com.android.postpaid_jk.MyApplication.getInstance().getMasterLov() == null) {
            masterLoManager.fetch(new WebServiceListener() {
                @Override
                public void onWebserviceSucess(ResponseData response) {
                    new StringBuilder()
                            .append("onWebserviceSucess: ")
                            .append(isBaScreen);
                    // Carries the same set of extras as the direct branch below; both start
                    // request 121 with FLAG_ACTIVITY_CLEAR_TOP, and LEADID and orderKonnectId both
                    // hold orderId.
                    Intent intent = new Intent(HomeActivity.this, CustomerCOCP.class);
                    intent.putExtra("journey", journey);
                    intent.putExtra("cafNumber", cafNumber);
                    intent.putExtra("isStoreDelievery", isStoreDelivery);
                    intent.putExtra("isRepush", isRepush);
                    intent.putExtra("bulkRequestId", bulkRequestId);
                    intent.putExtra("LEADID", orderId);
                    intent.putExtra("isDraft", isDraft);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("interactionId", interactionId);
                    intent.putExtra("reinspectionId", reinspectionId);
                    intent.putExtra("billingAcountId", billingAccountNumber);
                    intent.putExtra("isFetchBulk", isFetchBulk);
                    intent.putExtra("orderKonnectId", orderId);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("konnectid", konnectId);
                    intent.putExtra("isBaScreenCARePush", isBaScreen);
                    intent.putExtra("agencyName", agencyName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("senderIds", prefs.getString("key_multiple_sender_id"));
                    intent.putExtra("agencyName", agencyName);
                    startActivityForResult(intent, 121);
                    // journey is set after the launch, so the intent carries the previous value
                    // while onActivityResult later sees "cocp".
                    journey = "cocp";
                }

                @Override
                public void onWebserviceFailed(int webserviceid, String error, Object errorCode) {
                    journey = "cocp";
                }
            });
        } else {
            Intent intent = new Intent(this, CustomerCOCP.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("journey", journey);
            intent.putExtra("cafNumber", cafNumber);
            intent.putExtra("isStoreDelievery", isStoreDelivery);
            intent.putExtra("isFetchBulk", isFetchBulk);
            intent.putExtra("reinspectionId", reinspectionId);
            intent.putExtra("isRepush", isRepush);
            intent.putExtra("interactionId", interactionId);
            intent.putExtra("LEADID", orderId);
            intent.putExtra("taskId", taskId);
            intent.putExtra("billingAcountId", billingAccountNumber);
            intent.putExtra("isDraft", isDraft);
            intent.putExtra("bulkRequestId", bulkRequestId);
            intent.putExtra("orderKonnectId", orderId);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("konnectid", konnectId);
            intent.putExtra("isBaScreenCARePush", isBaScreen);
            intent.putExtra("agencyName", agencyName);
            intent.putExtra("senderIds", prefs.getString("key_multiple_sender_id"));
            startActivityForResult(intent, 121);
            // Same ordering as the callback path: the intent holds the earlier journey and the
            // field becomes "cocp" for the result check.
            journey = "cocp";
        }
    }

    /**
     * Resets the other module's last msisdn to UrlEndpoints.DEFAULT_VALUE; every homes web launch
     * in this class calls this first.
     */
    private void clearSessionState(){
        com.android.postpaid_jk.MyApplication.getInstance().setLastMsisdn(UrlEndpoints.DEFAULT_VALUE);
    }

    private void openCart(){
        Intent intent = new Intent(this, CartMainActivity.class);
        startActivity(intent);
    }

    /**
     * OTP success callback: runs the same B2B module init as onCreate from
     * ParsedExternalAppResult, passes the current location, then shows DefaultFragment with the
     * launching intent's extras.
     */
    @Override
    public void onSuccess(String msisdn, String otp) {
        ModuleInit.getInstance().init(HomeActivity.this, ParsedExternalAppResult.getValue().getUserId(),
                ParsedExternalAppResult.getValue().getPosName(), ParsedExternalAppResult.getValue().getJwtToken()
                , ParsedExternalAppResult.getValue().getUserId(), ParsedExternalAppResult.getValue().getOrderId(),
                ParsedExternalAppResult.getValue().getB2bUrl(), "https://ecaf.example:9443/ecaf-commons", HomeActivity.this);
        ModuleInit.getInstance().setLocation(locationWrapper.getLocation());
        startDefaultFragment(getIntent().getExtras());
    }

    @Override
    public void showMessage(String msisdn) {
        // Shows the given text in an OK dialog.
        AlertDialogUtils.showOkDialog(this, msisdn);
    }

    @Override
    public void invalidToken() {

    }

    @Override
    public LocationTracker2 getLabel() {
        // Exposes the location tracker created in onCreate through the Labeled interface.
        return locationHandler;
    }

    /**
     * Each call registers one more listener that, on every back stack change, logs entry names
     * from the top index (count - 1) down to 0; with three entries it logs indices 2, 1 and 0.
     */
    private void addBackStackListener() {
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                int backStackCount = fragmentManager.getBackStackEntryCount();
                ExceptionReporter.logDebug("eCaf", "HomeActivityBackStack Record:", logEnabled);
                for (int i = (backStackCount - 1); i >= 0; i--) {
                    ExceptionReporter.logDebug("eCaf", "HomeActivityi: " + i + ", Name: " + fragmentManager.getBackStackEntryAt(i).getName(), logEnabled);
                }
                ExceptionReporter.logDebug("eCaf", "HomeActivity\n", logEnabled);
            }
        });
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestNo, Object requestObj, String responseMessage, String reponseCode) {
        // Ends the profile fetch started from the inbox branch: dismisses the progress dialog and
        // toasts the response code.
        ProgressDialogUtils2.dismissProgressDialog(this);
        Toast.makeText(HomeActivity.this, reponseCode, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestNo, Object bean) {
        ProgressDialogUtils2.dismissProgressDialog(this);
        // The bean is cast straight to ResponseProfileBean, so this callback expects the
        // FETCH_PROFILE reply; a status code of "200", compared ignoring case, opens the profile
        // with data and an empty action type, and any other code toasts the server's message.
        ResponseProfileBean responseProfileBean = (ResponseProfileBean) bean;
        if (responseProfileBean.getStatus().getCode().equalsIgnoreCase("200")) {
            openProfileWithData(responseProfileBean, "");
        } else {
            Toast.makeText(HomeActivity.this, responseProfileBean.getStatus().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public FragmentManager getFragmentManagerRef() {
        // Returns the same manager instance used for every transaction in this activity.
        return fragmentManager;
    }
}
