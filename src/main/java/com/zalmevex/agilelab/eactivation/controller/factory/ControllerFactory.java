/*
 * Chooses the controller Fragment that starts an activation flow, based on the TransactionBean
 * singleton and values in the caller's Bundle. getController(Context, Bundle) first gives the
 * transaction an interaction id if it has none. It then sends special flow types and
 * "retail_create" to the product/connection-type overload, sends resumed journeys to the
 * family-child postpaid controller, and routes every other case through the integer level
 * constants. Prepaid and SIM-swap choices go through getPrepaidSimSwapFragment, which initializes
 * PrepaidModule before returning a container fragment. The static isSimSwap flag is written only
 * by the level-based path and is read through isSimSWAP.
 */
package com.zalmevex.agilelab.eactivation.controller.factory;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;
import com.zalmevex.agilelab.nonAadhaar.controller.PostpaidControllerFragment;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidDataWrapper;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidModuleContainerFragment;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;

import unnamed.AppUtils;
import unnamed.CtInboxFragment;
import unnamed.FlowChecks;
import unnamed.InboxCompletedFragment;
import unnamed.InboxDraftsFragment;
import unnamed.InboxFastlaneFragment;
import unnamed.InboxProfileFragment;
import unnamed.AppPreferences;
import unnamed.AppUtils5;
import unnamed.UrlEndpoints;

public class ControllerFactory {

    /**
     * Level ids matched against the bundle's "levelBeanID"; POSTPAID_CHILD and COIP_CHILD are also
     * matched against "flowId" for resumed journeys.
     */
    public static final int POSTPAID = 1;
    public static final int POSTPAID_MYPLAN = 2;
    public static final int POSTPAID_CHILD = 3;
    public static final int COIP = 4;
    public static final int COIP_MYPLAN = 5;
    public static final int COIP_CHILD = 6;

    public static final int P2P_JK = 8;
    public static final int P2P_MY_PLAN = 9;
    public static final int P2P_CHILD = 10;
    public static final int P2P_CHILD_COIP_MY_PLAN = 11;
    public static final int PREPAID = 12;
    public static final int DONGLE = 13;
    public static final int DONGLE_RETAIL = 14;
    public static final int DONGLE_COIP = 15;
    public static final int SIM_SWAP = 16;
    public static final int AIRTEL_PAYMENT_BANK = 17;
    public static final int P2P_CHILD_COIP_MY_CHILD = 18;
    public static final int ESTORE = 19;
    public static final int TOC = 20;

    public static final int HOMES = 21;
    public static final int KCONNECT = 22;
    public static final int DTH = 23;
    public static final int RECONNECTION = 24;
    public static final int BYN = 25;
    public static final int COCP = 26;
    public static final int COCP_INBOX = 27;
    public static final int COCP_SIM_DELIEVERY = 29;
    public static final int CART = 78;
    /**
     * Shared static state: the level path sets it true for SIM_SWAP and false for PREPAID, and
     * every other path leaves the value from the previous call in place.
     */
    public static boolean isSimSwap = false;

    /**
     * Returns null when no branch matches. It may add "plan_type" to the caller's bundle but never
     * calls setArguments itself. A missing "levelBeanID" or "flowId" reads as 0, which matches no
     * constant.
     */
    public static Fragment getController(Context context, Bundle bundle) {

        TransactionBean transBeanInstance = TransactionBean.getInstance();

        int level = bundle.getInt("levelBeanID", 0);

        Fragment controllerFragment = null;

        // Generated only when blank, so repeated calls within one transaction keep the same
        // interaction id.
        if (AppUtils.isBlank(transBeanInstance.getInteractionId())) {
            transBeanInstance.setInteractionId(AppUtils5.generateUniqueId());
        }

        String plan_type = null;

        String flowType = transBeanInstance.getFlowType();
        // isContinueJourney returns a Boolean that can be null; null is treated as false instead
        // of being unboxed.
        boolean isContinueJourney = FlowManager.getInstance().isContinueJourney() != null ? FlowManager.getInstance().isContinueJourney() : false;
        int redirect_flow = bundle.getInt("flowId", 0);

        // These flows ignore the level and flowId entirely and never write plan_type.
        if (FlowChecks.isSpecialFlowType()
                || "retail_create".equalsIgnoreCase(flowType)) {
            controllerFragment = getController(transBeanInstance.getProductType(), transBeanInstance.getConnectionType(), bundle);

        } else {

            // A resumed journey only reopens the family-child postpaid flows
            if (isContinueJourney) {

                // Any other flowId returns null; for example, flowId 3 or 6 gives a
                // PostpaidControllerFragment with plan_type "family_child".
                if (redirect_flow == POSTPAID_CHILD || redirect_flow == COIP_CHILD) {
                    plan_type = "family_child";
                    controllerFragment = new PostpaidControllerFragment();

                }
                if (!AppUtils.isBlank(plan_type)) {
                    bundle.putString("plan_type", plan_type);
                }
                return controllerFragment;
            }

            int levelID = level;
            // Example: level 5 (COIP_MYPLAN) yields plan_type "myplan", and level 3
            // (POSTPAID_CHILD) yields "family_child".
            if (levelID == POSTPAID_MYPLAN || levelID == POSTPAID_CHILD || levelID == COIP_MYPLAN || levelID == COIP_CHILD
            ) {
                controllerFragment = new PostpaidControllerFragment();
                plan_type = "conventional";
                if (levelID == POSTPAID_MYPLAN || levelID == COIP_MYPLAN) {
                    plan_type = "myplan";
                } else if (levelID == COIP_CHILD || levelID == POSTPAID_CHILD) {
                    plan_type = "family_child";
                }
            } else if (levelID == DONGLE || levelID == PREPAID) {
                if (levelID == PREPAID) {
                    // Cleared so that a previous SIM-swap run does not leave isSimSWAP reporting
                    // true for a prepaid flow.
                    isSimSwap = false;
                    controllerFragment = getPrepaidSimSwapFragment(false, bundle.getString("registeredMsisdn"));
                }
            } else {
                switch (levelID) {
                    // Both dongle variants get the postpaid controller with no plan_type; unknown
                    // levels fall to default and return null.
                    case DONGLE_RETAIL:
                        controllerFragment = new PostpaidControllerFragment();

                        break;
                    case DONGLE_COIP:
                        controllerFragment = new PostpaidControllerFragment();
                        break;
                    case SIM_SWAP:
                        isSimSwap = true;
                        controllerFragment = getPrepaidSimSwapFragment(true, bundle.getString("registeredMsisdn"));
                        break;

                    default:
                        break;
                }

            }

            // Written into the caller's own bundle, so the caller sees the change after this
            // returns.
            if (!AppUtils.isBlank(plan_type)) {
                bundle.putString("plan_type", plan_type);
            }
        }
        return controllerFragment;
    }

    /**
     * Matching is exact and case-sensitive, and an unknown label returns null. A switch on a null
     * String throws NullPointerException, so "inbox_type" must be present, and "Inbox Completed"
     * also needs "flow_type". Any flow_type other than "fastlane" gives the completed inbox.
     */
    public static Fragment getInbox(Bundle bundle) {
        Fragment controllerFragment = null;
        String inbox_type = bundle.getString("inbox_type");
        switch (inbox_type) {
            case "CT Inbox":
                controllerFragment = new CtInboxFragment();
                break;
            case "Profile":
                controllerFragment = new InboxProfileFragment();
                break;
            case "Inbox Drafts":
                controllerFragment = new InboxDraftsFragment();
                break;
            case "Inbox Completed":
                String flowType = bundle.getString("flow_type");
                switch (flowType) {
                    case "fastlane":
                        controllerFragment = new InboxFastlaneFragment();
                        break;
                    default:
                        controllerFragment = new InboxCompletedFragment();
                        break;
                }
                break;
        }
        return controllerFragment;
    }

    /**
     * Runs PrepaidModule.init on every call before replacing the wrapper on PrepaidModule.get(),
     * so the wrapper holds the msisdn from the latest call. The returned fragment gets a fresh
     * bundle holding only IS_SIMSWAP, so nothing from the caller's bundle reaches it.
     */
    private static Fragment getPrepaidSimSwapFragment(boolean isSimSwapFlow, String registeredMsisdn) {
        PrepaidModule.init(MyApplication.getInstance().getApplicationContext(),
                false, false,
                "https://activation.example:9443/", UrlEndpoints.baseUrl,
                "https://activation.example:9443/simswap-new-app", "https://activation.example:9443/",
                "P", "ECAF", "ECAF",
                AppPreferences.getInstance(), false, "https://activation.example:9443/post-activation-process",
                "https://activation.example:9443/ecaf-commons", "orion-prepaid");

        PrepaidModule.get().setWrapper(new PrepaidDataWrapper(registeredMsisdn));
        Fragment controllerFragment = new PrepaidModuleContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SIMSWAP", isSimSwapFlow);
        controllerFragment.setArguments(bundle);
        return controllerFragment;
    }

    /**
     * Returns null for any other product or connection type and throws NullPointerException if
     * either string is null. Example: ("Postpaid", "retail_new") attaches the caller's bundle to a
     * PostpaidControllerFragment. ("Postpaid", "sim_swap") and ("Prepaid", "retail_mnp") both
     * build the prepaid container, with IS_SIMSWAP true and false respectively. This overload
     * never changes isSimSwap.
     */
    public static Fragment getController(String productType, String connectionType, Bundle bundle) {

        Fragment controllerFragment = null;

        switch (productType) {
            case "Postpaid":
                switch (connectionType) {
                    case "coip_mnp":
                    case "coip_new":
                    case "coip_dongle":
                    case "retail_mnp":
                    case "retail_dongle":
                    case "retail_new":
                        controllerFragment = new PostpaidControllerFragment();
                        controllerFragment.setArguments(bundle);
                        break;
                    case "sim_swap":
                        controllerFragment = getPrepaidSimSwapFragment(true, bundle.getString("registeredMsisdn"));
                        break;
                    default:
                        break;
                }
                break;
            case "Prepaid":
                switch (connectionType) {
                    case "retail_cyn":
                    case "retail_new":
                    case "retail_mnp":
                        controllerFragment = getPrepaidSimSwapFragment(false, bundle.getString("registeredMsisdn"));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return controllerFragment;
    }


    /**
     * Reports the last value written by the level-based getController, not the current product or
     * connection type.
     */
    public static boolean isSimSWAP() {
        return isSimSwap;
    }
}
