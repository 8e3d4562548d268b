package unnamed;

import com.android.postpaid_jk.beans.TransactionBean;

/**
 * Static checks on the flow, connection and plan types of the shared TransactionBean. All matches
 * ignore case, and a null value equals none of the constants.
 */
public class TransactionFlowChecks {

    public static boolean isRetailCreateOrHomes() {
        return isRetailCreateFlow() || isRetailHomesFlow();
    }

    /**
     * Excludes repush and TOC journeys but not special flows. isNonSpecialNonPortConnection does
     * the reverse.
     */
    public static boolean isStandardFlow() {
        return isP2pConnection() == false
                && isMnpConnection() == false
                && AppUtils.isRepushJourney() == false
                && isTocFlow() == false;
    }

    public static boolean isNonSpecialNonPortConnection() {
        return !isP2pConnection() && !isMnpConnection() && !isSpecialFlow();
    }

    public static boolean isRetailCreateFlow() {
        return "retail_create".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }

    public static boolean isRetailHomesFlow() {
        return (TransactionBean.getInstance().getFlowType() != null && "retail_homes".equalsIgnoreCase(TransactionBean.getInstance().getFlowType()));
    }

    public static boolean isNonRetailCreateFlow() {
        // A null flow type is not retail_create, so it passes the first test.
        return !"retail_create".equalsIgnoreCase(TransactionBean.getInstance().getFlowType()) && !isSpecialFlow();
    }

    public static boolean isCreateOrSpecialFlow() {
        return "retail_create".equalsIgnoreCase(TransactionBean.getInstance().getFlowType()) || isSpecialFlow();
    }

    /**
     * aes and SAFO are included here, so isAesFlow and isSafoFlow both imply this.
     */
    public static boolean isSpecialFlow() {
        TransactionBean instance = TransactionBean.getInstance();
        return "vulcan".equalsIgnoreCase(instance.getFlowType()) ||
                "apple".equalsIgnoreCase(instance.getFlowType()) ||
                "aes".equalsIgnoreCase(instance.getFlowType()) ||
                "SAFO".equalsIgnoreCase(instance.getFlowType())
                || "konnect".equalsIgnoreCase(instance.getFlowType());
    }

    public static boolean isAesFlow() {
        return "aes".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }

    public static boolean isKonnectOrMobilityFlow() {
        return "konnect".equalsIgnoreCase(TransactionBean.getInstance().getFlowType()) ||
                "mobility".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }

    public static boolean isTocFlow() {
        return "toc_flow".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }

    /**
     * Because aes is already a special flow, this gives the same result as isSpecialFlow.
     */
    public static boolean isSpecialOrAesFlow() {
        return isSpecialFlow() || isAesFlow();
    }

    public static boolean isSafoFlow() {
        return "SAFO".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }

    public static boolean isReconnectionFlow() {
        return "Reconnection".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }

    public static boolean isMnpConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        // MNP covers both the retail and coip variants; P2P and dongle below follow the same
        // pattern.
        return "retail_mnp".equalsIgnoreCase(connectionType) || "coip_mnp".equalsIgnoreCase(connectionType);
    }

    public static boolean isP2pConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_p2p".equalsIgnoreCase(connectionType) || "coip_p2p".equalsIgnoreCase(connectionType);
    }

    public static boolean isRetailConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        // retail_dongle is excluded here. isRetailOrDongleConnection adds only retail_dongle, not
        // coip_dongle.
        return "retail_new".equalsIgnoreCase(connectionType) || "retail_p2p".equalsIgnoreCase(connectionType) || "retail_mnp".equalsIgnoreCase(connectionType) || "retail_cyn".equalsIgnoreCase(connectionType);
    }

    public static boolean isDongleConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_dongle".equalsIgnoreCase(connectionType) || "coip_dongle".equalsIgnoreCase(connectionType);
    }

    public static boolean isRetailOrDongleConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_new".equalsIgnoreCase(connectionType) || "retail_p2p".equalsIgnoreCase(connectionType) || "retail_mnp".equalsIgnoreCase(connectionType) || "retail_cyn".equalsIgnoreCase(connectionType) || "retail_dongle".equalsIgnoreCase(connectionType);
    }

    public static boolean isCoipConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "coip_new".equalsIgnoreCase(connectionType) || "coip_p2p".equalsIgnoreCase(connectionType) || "coip_mnp".equalsIgnoreCase(connectionType);
    }

    public static boolean isCoipOrDongleConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        // Adds coip_dongle to the coip set but not retail_dongle.
        return "coip_new".equalsIgnoreCase(connectionType) || "coip_p2p".equalsIgnoreCase(connectionType) || "coip_mnp".equalsIgnoreCase(connectionType) || "coip_dongle".equalsIgnoreCase(connectionType);
    }

    public static boolean isFamilyChildPlan() {
        return "family_child".equalsIgnoreCase(TransactionBean.getInstance().getPlanType());
    }

    public static boolean isConventionalPlan() {
        return "conventional".equalsIgnoreCase(TransactionBean.getInstance().getPlanType());
    }

    public static boolean isMyPlanOrFamilyParent() {
        TransactionBean instance = TransactionBean.getInstance();
        return "myplan".equalsIgnoreCase(instance.getPlanType()) || "family_parent".equalsIgnoreCase(instance.getPlanType());
    }

    public static boolean isNonAadhaarFlow() {
        // Special flows never count as non-Aadhaar, even when isAadhaar is false.
        return !TransactionBean.getInstance().isAadhaar() && !isSpecialFlow();
    }

    public static boolean isCafSuccessMessage(final String message) {
        // Blank strings are rejected before comparison. Already-verified and no-op responses also
        // count as success.
        return !AppUtils.isBlank(message) && ("Non-Aadhaar CAF Created Successfully".equalsIgnoreCase(message) || "Aadhaar CAF Created Successfully".equalsIgnoreCase(message) || "Aadhaar Re-Verification CAF Created Successfully".equalsIgnoreCase(message)
                || "Aadhaar based verification has already been done for this number".equalsIgnoreCase(message) || "This is a no operation case".equalsIgnoreCase(message) || "Success".equalsIgnoreCase(message));
    }

    public static boolean isEligibleFlow() {
        // Repush journeys count only when the connection is not MNP. P2P, dongle, special, AES and
        // TOC flows always count.
        if (isP2pConnection() || isDongleConnection() || isSpecialOrAesFlow() || isTocFlow() || (AppUtils.isRepushJourney() && !isMnpConnection())) {
            return true;
        }
        return false;
    }

    /** A brand-new connection (not MNP, P2P, a number change or a dongle): retail_new or coip_new. */
    public static boolean isNewConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_new".equalsIgnoreCase(connectionType) || "coip_new".equalsIgnoreCase(connectionType);
    }

    /**
     * A retail connection billed on its own: not an add-on under a parent account and not a
     * corporate (COIP) connection.
     */
    public static boolean isSingleConnection() {
        return isRetailConnection() && !isAddOnConnection();
    }

    /**
     * An add-on connection: the family child plan, billed under a parent connection's account
     * (the screens then ask for the parent's msisdn, billed id and parent id).
     */
    public static boolean isAddOnConnection() {
        return isFamilyChildPlan();
    }

    /**
     * The parent's msisdn, billed id and parent id are asked for on new and MNP connections (the
     * journeys where an add-on connection is set up under a parent account).
     */
    public static boolean isParentDetailsRequired() {
        return isNewConnection() || isMnpConnection();
    }

    /** A corporate connection: the COIP connection types. */
    public static boolean isCorporateConnection() {
        return isCoipConnection();
    }

    /**
     * The plan is picked from the list of conventional plans ("select plan"), not built as a
     * MyPlan.
     */
    public static boolean isSelectPlanJourney() {
        return isConventionalPlan();
    }

    /**
     * The number-selection date still has to be stamped: no earlier step of this transaction (a
     * reserved or P2P number) has set it.
     */
    public static boolean isNumberSelectionDateRequired() {
        return AppUtils.isBlank(TransactionBean.getInstance().getNumberSelectionDate());
    }

    /**
     * Whether the AV-exemption choice is hidden from the additional-details screen. No journey
     * setting in this tree hides it, so it is always offered.
     */
    public static boolean isAvExemptHidden() {
        return false;
    }
}
