/*
 * Answers yes-or-no questions about the current journey by reading the connection type, flow type
 * and plan type from the shared TransactionBean singleton and matching them case-insensitively
 * against fixed strings. Composite checks build on the simple ones, and some mix in flags read
 * through AppUtils2 or AppUtils. Every method fetches the bean afresh, so a result reflects the
 * bean's values at the moment of the call. A null type matches no literal, so positive checks give
 * false for it and negated checks give true.
 */
package unnamed;

import com.zalmevex.agilelab.eactivation.beans.TransactionBean;

public class FlowChecks {

    /**
     * Both p2p types count, so "coip_p2p" also makes isCoipConnection true and "retail_p2p" makes
     * isRetailConnection true.
     */
    public static boolean isP2pConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_p2p".equalsIgnoreCase(connectionType) || "coip_p2p".equalsIgnoreCase(connectionType);
    }

    public static boolean isTocFlow() {
        String flowType = TransactionBean.getInstance().getFlowType();
        return "toc_flow".equalsIgnoreCase(flowType);
    }

    /**
     * True if any listed check holds; the secondary flag counts only outside MNP, so with that
     * flag set and a plain flow, "retail_new" gives true but "retail_mnp" gives false.
     */
    public static boolean requiresSpecialHandling() {
        return isTocFlow() || isP2pConnection() || isDongleConnection() || isSpecialFlowType() ||
                (AppUtils2.getSecondaryFlag() && !isMnpConnection());
    }

    /**
     * Either "myplan" or "family_parent" matches here; "family_child" is tested separately by
     * isFamilyChild.
     */
    public static boolean isFamilyPlan() {
        TransactionBean transactionBean = TransactionBean.getInstance();
        return "myplan".equalsIgnoreCase(transactionBean.getPlanType())
                || "family_parent".equalsIgnoreCase(transactionBean.getPlanType());
    }

    /**
     * A null plan type gives false, the same answer equalsIgnoreCase would give on its own.
     */
    public static boolean isFamilyChild() {
        TransactionBean transactionBean = TransactionBean.getInstance();
        return transactionBean.getPlanType() != null &&
                "family_child".equalsIgnoreCase(transactionBean.getPlanType());
    }

    public static boolean isConventionalPlan() {
        String planType = TransactionBean.getInstance().getPlanType();
        return "conventional".equalsIgnoreCase(planType);
    }

    /**
     * Four retail types, leaving out "retail_dongle", which only isRetailConnectionWithDongle
     * adds.
     */
    public static boolean isRetailConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_new".equalsIgnoreCase(connectionType)
                || "retail_p2p".equalsIgnoreCase(connectionType)
                || "retail_mnp".equalsIgnoreCase(connectionType)
                || "retail_cyn".equalsIgnoreCase(connectionType);
    }

    public static boolean isRetailCreateFlow() {
        String flowType = TransactionBean.getInstance().getFlowType();
        return "retail_create".equalsIgnoreCase(flowType);
    }

    /**
     * Also true for a null flow type, since neither comparison can match it.
     */
    public static boolean isNotCreateOrSpecialFlow() {
        String flowType = TransactionBean.getInstance().getFlowType();
        return !"retail_create".equalsIgnoreCase(flowType) && !isSpecialFlowType();
    }

    public static boolean isRetailConnectionWithDongle() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_new".equalsIgnoreCase(connectionType)
                || "retail_p2p".equalsIgnoreCase(connectionType)
                || "retail_mnp".equalsIgnoreCase(connectionType)
                || "retail_cyn".equalsIgnoreCase(connectionType)
                || "retail_dongle".equalsIgnoreCase(connectionType);
    }

    /**
     * All four corporate types; isCoipNewP2pOrMnpConnection tests the same set without
     * "coip_dongle".
     */
    public static boolean isCoipConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "coip_new".equalsIgnoreCase(connectionType)
                || "coip_p2p".equalsIgnoreCase(connectionType)
                || "coip_mnp".equalsIgnoreCase(connectionType)
                || "coip_dongle".equalsIgnoreCase(connectionType);
    }

    public static boolean isCoipNewP2pOrMnpConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "coip_new".equalsIgnoreCase(connectionType)
                || "coip_p2p".equalsIgnoreCase(connectionType)
                || "coip_mnp".equalsIgnoreCase(connectionType);
    }

    public static boolean isRetailHomesFlow() {
        String flowType = TransactionBean.getInstance().getFlowType();
        return "retail_homes".equalsIgnoreCase(flowType);
    }

    public static boolean isDongleConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_dongle".equalsIgnoreCase(connectionType)
                || "coip_dongle".equalsIgnoreCase(connectionType);
    }

    /**
     * Needs both a retail type from the four non-dongle ones and a "family_child" plan, so a
     * "retail_dongle" family child gives false.
     */
    public static boolean isRetailFamilyChild() {
        TransactionBean transactionBean = TransactionBean.getInstance();
        String connectionType = transactionBean.getConnectionType();
        return (transactionBean.getConnectionType() != null
                && ("retail_new".equalsIgnoreCase(connectionType)
                || "retail_p2p".equalsIgnoreCase(connectionType)
                || "retail_mnp".equalsIgnoreCase(connectionType)
                || "retail_cyn".equalsIgnoreCase(connectionType))) && FlowChecks.isFamilyChild();
    }

    /**
     * These four flow types form the special set; isVulcanOrDevicesFlow tests two of them.
     */
    public static boolean isSpecialFlowType() {
        TransactionBean transactionBean = TransactionBean.getInstance();
        return "vulcan".equalsIgnoreCase(transactionBean.getFlowType())
                || "safo".equalsIgnoreCase(transactionBean.getFlowType())
                || "devices".equalsIgnoreCase(transactionBean.getFlowType())
                || "konnect".equalsIgnoreCase(transactionBean.getFlowType());
    }

    public static boolean isVulcanOrDevicesFlow() {
        TransactionBean transactionBean = TransactionBean.getInstance();
        return "vulcan".equalsIgnoreCase(transactionBean.getFlowType()) ||
                "devices".equalsIgnoreCase(transactionBean.getFlowType());
    }

    /**
     * Gives exactly the answer of isMnpConnection, true for "retail_mnp" or "coip_mnp".
     */
    public static boolean isMnpAllowed() {
        return isMnpConnection();
    }

    /**
     * Rejects blank text first, then requires the whole message to equal one of seven fixed texts
     * ignoring case: "success" passes, but "Success." or a message with extra words does not.
     */
    public static boolean isCafSuccessMessage(String resultMessage) {
        return !AppUtils2.isBlank(resultMessage) && ("Non-Aadhaar CAF Created Successfully".equalsIgnoreCase(resultMessage)
                || "Aadhaar CAF Created Successfully".equalsIgnoreCase(resultMessage)
                || "CAF Created Successfully".equalsIgnoreCase(resultMessage)
                || "Aadhaar Re-Verification CAF Created Successfully".equalsIgnoreCase(resultMessage)
                || "Aadhaar based verification has already been done for this number".equalsIgnoreCase(resultMessage)
                || "This is a no operation case".equalsIgnoreCase(resultMessage)
                || "Success".equalsIgnoreCase(resultMessage));
    }

    /**
     * Needs the eSIM flag plus one of the four non-dongle retail types or "coip_new", "coip_p2p"
     * or "coip_mnp"; the two dongle types never qualify.
     */
    public static boolean isNewRegistrationEligible() {
        return AppUtils2.isEsimEnabled()
                && (FlowChecks.isCoipNewP2pOrMnpConnection() || FlowChecks.isRetailConnection());
    }

    /**
     * Same connection set as isNewRegistrationEligible but under the butterfly flag and minus both
     * p2p types, which leaves "retail_new", "retail_mnp", "retail_cyn", "coip_new" and "coip_mnp".
     */
    public static boolean isRegistrationCheckEligible() {
        return AppUtils2.isEsimButterflyEnabled()
                && (FlowChecks.isCoipNewP2pOrMnpConnection() || FlowChecks.isRetailConnection()) && !FlowChecks.isP2pConnection();
    }

    public static boolean isMnpConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_mnp".equalsIgnoreCase(connectionType)
                || "coip_mnp".equalsIgnoreCase(connectionType);
    }

    /**
     * Reads no TOC state: true only when the flow is not "retail_create" and both the POS and the
     * secondary flags are off.
     */
    public static boolean isNotRetailCreateOrToc() {
        return !isRetailCreateFlow() && !AppUtils2.getPosFlag()
                && !AppUtils2.getSecondaryFlag();
    }

    /**
     * True only for a connection that is neither p2p nor MNP, outside the TOC flow and with the
     * secondary flag off.
     */
    public static boolean isNoSpecialConnection() {
        return !FlowChecks.isTocFlow()
                && !FlowChecks.isP2pConnection()
                && !FlowChecks.isMnpConnection()
                && !AppUtils2.getSecondaryFlag();
    }

    /**
     * Same condition as isNumberAmountEnabled; for example "coip_new" in a "retail_create" flow
     * gives true, while a "vulcan" flow gives false whatever the connection.
     */
    public static boolean isNotP2pMnpOrSpecial() {
        return !FlowChecks.isP2pConnection()
                && !FlowChecks.isMnpConnection()
                && !isSpecialFlowType();
    }

    /** Dongle connections carry the customer value of their bill plan. */
    public static boolean isCustValueApplicable() {
        return isDongleConnection();
    }

    /** Of the dongle connections, the retail one takes the customer value. */
    public static boolean isCustValueEnabled() {
        return isRetailConnectionWithDongle();
    }

    /** The corporate (COIP) connections, dongle included. */
    public static boolean isCorporateFlow() {
        return isCoipConnection();
    }

    public static boolean isTocEnabled() {
        return isTocFlow();
    }

    /** The flows started for a partner system (the special flow types). */
    public static boolean isExternalAppFlow() {
        return isSpecialFlowType();
    }

    /** The plan total is shown outside the retail create and the special flows. */
    public static boolean isPlanTotalEnabled() {
        return isNotCreateOrSpecialFlow();
    }

    /**
     * The title follows p2p and the label below follows MNP; no single connection type matches
     * both.
     */
    public static boolean isMobileNumberTitleFlow() {
        return isP2pConnection();
    }

    public static boolean isMobileNumberLabelFlow() {
        return isMnpConnection();
    }

    /** A chosen number has a price only for a new number outside the special flows. */
    public static boolean isNumberAmountEnabled() {
        return !isP2pConnection() && !isMnpConnection() && !isSpecialFlowType();
    }

    /** Retail create, homes and repush journeys cannot change the plan. */
    public static boolean isPlanEditEnabled() {
        return !isRetailCreateFlow() && !isRetailHomesFlow() && !AppUtils.isRepushJourney();
    }

    /** The number can be changed only for a new number, outside repush and TOC journeys. */
    public static boolean isNumberEditEnabled() {
        // For example "retail_new" in a plain flow outside repush gives true, while "coip_mnp"
        // gives false whatever the flow.
        return !isP2pConnection() && !isMnpConnection() && !AppUtils.isRepushJourney() && !isTocFlow();
    }
}
