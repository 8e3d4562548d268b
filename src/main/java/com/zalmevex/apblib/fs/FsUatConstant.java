/*
 * Holds relative UAT path segments for the service's APY endpoints and for insurance, loan and
 * other web pages. Each value is kept twice: once as an implicit public static final field of the
 * interface, and once as an identical constant on the nested Companion, reachable through the
 * COMPANION field. Neither copy reads the other, so a value changed in one must also be changed in
 * the other, or callers using different copies will hit different paths.
 */
package com.zalmevex.apblib.fs;

public interface FsUatConstant {

    /**
     * The APY paths share one prefix and are used as whole strings. FULLFILLMENT_UAT below puts
     * "api/v1" before "apy", so it cannot be rebuilt from that shared prefix.
     */
    String FETCH_APY_RECEIPT_UAT = "fineserve/UAT/apy/api/v1/fetchAPYReceipt";
    String FULLFILLMENT_UAT = "fineserve/UAT/api/v1/apy/fulfillmentStatus";
    String REGISTRATION_INFO_UAT = "fineserve/UAT/apy/api/v1/registrationInfo";
    String INITIATE_PAYMENT_UAT = "fineserve/UAT/apy/api/v1/initiatePayment";
    String TRANSACTION_HISTORY_UAT = "fineserve/UAT/apy/api/v1/transactionHistory";
    String NAME_VALIDATION_UAT = "fineserve/UAT/apy/api/v1/nameValidation";
    String SUBSCRIBE_UAT = "fineserve/UAT/apy/api/v1/subscribe";
    /**
     * Trailing slashes differ from entry to entry. This one, VBD, PAC and the two CHC paths end in
     * "/" and the rest do not, so whatever joins them to a base or a subpath must handle each
     * case.
     */
    String SJBY_CONTEXT_PATH_UAT = "retailerUserVerification/";
    String GROUP_TERM_LIFE_URL_UAT = "GTL";
    String INSURANCE_URL_UAT = "retailerinsurance";
    String VBD_INSURANCE_URL_UAT = "VBD/vbd/";
    String SHOP_INSURANCE_URL_UAT = "shopKeeperInsurance";
    String HOME_INSURANCE_URL_UAT = "homeInsurance";
    String COVID_URL_UAT = "retailerCorona";
    String CAR_INSURANCE_URL_UAT = "fourWheelerMitra";
    String INSURANCE_PROFILE_URL_UAT = "insurancePos";
    String PMSBY_URL_UAT = "PMSBY";
    String HOSPICASH_URL_UAT = "hospicash";
    String ANMOL_BACHAT_URL_UAT = "anmolBachat";
    String PAC_URL_UAT = "personalAccidentCover/";
    String CHC_URL_SIT_UAT = "GRHI/grhi/";
    String CHC_R_URL_SIT_UAT = "chcRenewal/chc-renewal/";
    String GR_APPLY_FOR_LOAN_PAGE_UAT = "grLoanInMitra";
    String GR_REFER_FOR_LOAN_PAGE_UAT = "referForLoan";

    /**
     * Everything after "#" is a URL fragment, so a browser or web view sends only "GTL/" to the
     * server and the "/sigp" route is resolved on the page itself.
     */
    String SIGP_UAT = "GTL/#/sigp";
    /**
     * This path carries its own query string, so any further parameters must be appended with "&",
     * not "?".
     */
    String L_KISAN_CREDIT_CARD_UAT = "referForLoan/referForLoan?loanCategory=Kisan_Credit_Card";

    Companion COMPANION = Companion.INSTANCE;

    /**
     * A final class with a private constructor and one eager INSTANCE, so the only instance is the
     * one COMPANION exposes. Its fields are static and can be read without it.
     */
    final class Companion {

        static final Companion INSTANCE = new Companion();
        public static final String FETCH_APY_RECEIPT_UAT = "fineserve/UAT/apy/api/v1/fetchAPYReceipt";
        public static final String FULLFILLMENT_UAT = "fineserve/UAT/api/v1/apy/fulfillmentStatus";
        public static final String REGISTRATION_INFO_UAT = "fineserve/UAT/apy/api/v1/registrationInfo";
        public static final String INITIATE_PAYMENT_UAT = "fineserve/UAT/apy/api/v1/initiatePayment";
        public static final String TRANSACTION_HISTORY_UAT = "fineserve/UAT/apy/api/v1/transactionHistory";
        public static final String NAME_VALIDATION_UAT = "fineserve/UAT/apy/api/v1/nameValidation";
        public static final String SUBSCRIBE_UAT = "fineserve/UAT/apy/api/v1/subscribe";
        public static final String SJBY_CONTEXT_PATH_UAT = "retailerUserVerification/";
        public static final String GROUP_TERM_LIFE_URL_UAT = "GTL";
        public static final String INSURANCE_URL_UAT = "retailerinsurance";
        public static final String VBD_INSURANCE_URL_UAT = "VBD/vbd/";
        public static final String SHOP_INSURANCE_URL_UAT = "shopKeeperInsurance";
        public static final String HOME_INSURANCE_URL_UAT = "homeInsurance";
        public static final String COVID_URL_UAT = "retailerCorona";
        public static final String INSURANCE_PROFILE_URL_UAT = "insurancePos";
        public static final String PMSBY_URL_UAT = "PMSBY";
        public static final String HOSPICASH_URL_UAT = "hospicash";
        public static final String ANMOL_BACHAT_URL_UAT = "anmolBachat";
        public static final String PAC_URL_UAT = "personalAccidentCover/";
        public static final String CHC_URL_SIT_UAT = "GRHI/grhi/";
        public static final String CHC_R_URL_SIT_UAT = "chcRenewal/chc-renewal/";
        public static final String CAR_INSURANCE_URL_UAT = "fourWheelerMitra";
        public static final String GR_APPLY_FOR_LOAN_PAGE_UAT = "grLoanInMitra";
        public static final String GR_REFER_FOR_LOAN_PAGE_UAT = "referForLoan";
         public static final String SIGP_UAT = "GTL/#/sigp";
        public static final String L_KISAN_CREDIT_CARD_UAT = "referForLoan/referForLoan?loanCategory=Kisan_Credit_Card";

        private Companion() {
        }

    }

}
