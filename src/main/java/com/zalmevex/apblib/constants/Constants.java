package com.zalmevex.apblib.constants;

import com.zalmevex.apblib.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixed values of the payments-bank screens: request versions, default amounts, the toolbar titles
 * of the products, marital statuses and the colours and icons of history statuses.
 */
public final class Constants {

    /** The version that the bank's requests carry in "ver". */
    public static final String DEFAULT_VERSION = "1.0";
    public static final String DEFAULT_VERSION_CODE = "1";

    /** Minutes after which a web session cookie expires. */
    public static final int EXPIRE_DIFFERENCE = 15;

    /** The bundle key under which onboarding passes the selected category. */
    public static final String WHICH = "which";

    /** The four amounts of the first cash-in tiles when the server sends none. */
    public static final List<String> DEFAULT_FCI_VALUES =
            Collections.unmodifiableList(Arrays.asList("500", "1000", "2000", "5000"));
    public static final List<String> DEFAULT_ACTIVATION_VALUES =
            Collections.unmodifiableList(Arrays.asList("0", "100", "200", "500"));

    /** Nominee relations that are always of age. */
    public static final List<String> MAJOR_NOMINEES = Collections.unmodifiableList(Arrays.asList(
            "FATHER", "MOTHER", "SPOUSE", "HUSBAND", "WIFE", "GRANDFATHER", "GRANDMOTHER"));

    /** The icons of the rows of R.array.my_info_reports_list, in its order. */
    public static final int[] ICONS_MY_INFO_REPORTS = {R.drawable.ic_apb_report, R.drawable.ic_apb_report, R.drawable.ic_apb_report, R.drawable.ic_apb_report};

    /** Pension history status codes: 0 successful, 1 pending, 2 failed. */
    public static final Map<Integer, Integer> PENSION_STATUS_COLOR_MAP;
    /** Insurance history status codes: 0 active, 1 pending, 2 failed or lapsed. */
    public static final Map<Integer, Integer> INSURANCE_STATUS_COLOR_MAP;
    /** The icon of each insurance product type. */
    public static final Map<String, Integer> INSURANCE_ICON_MAP;

    static {
        Map<Integer, Integer> pension = new HashMap<>();
        pension.put(0, R.color.apb_status_success);
        pension.put(1, R.color.apb_status_pending);
        pension.put(2, R.color.apb_status_failed);
        PENSION_STATUS_COLOR_MAP = Collections.unmodifiableMap(pension);
        INSURANCE_STATUS_COLOR_MAP = Collections.unmodifiableMap(new HashMap<>(pension));
        Map<String, Integer> icons = new HashMap<>();
        icons.put("PMJJBY", R.drawable.icon_pmjjby);
        icons.put("PMSBY", R.drawable.icon_pmsby);
        icons.put("AB_LI", R.drawable.icon_pmjjby);
        icons.put("GHA_GI", R.drawable.icon_pmsby);
        INSURANCE_ICON_MAP = Collections.unmodifiableMap(icons);
    }

    public enum MARITAL_STATUS {
        SELECT("Select marital status"), MARRIED("Married"), SINGLE("Single");

        private final String label;

        MARITAL_STATUS(String label) {
            this.label = label;
        }

        /** The label that the spinner shows; MARRIED and SINGLE compare with the server's value. */
        @Override
        public String toString() {
            return label;
        }
    }

    /** The spinner's entries: the prompt, then married (position 1) and single (position 2). */
    public static final List<MARITAL_STATUS> MARITAL_STATUS_LIST =
            Collections.unmodifiableList(Arrays.asList(MARITAL_STATUS.values()));

    private Constants() {
    }

    /** The toolbar titles of the products that APBActivity opens. */
    public static final class APBTitleBarHeading {
        public static final String ANMOL_BACHAT_INSURANCE = "Anmol Bachat Insurance";
        public static final String CAR_INSURANCE = "Car Insurance";
        public static final String CASH_PICKUP = "Cash Pickup";
        public static final String CHILD_APY_TAG = "Atal Pension Yojana";
        public static final String CHILD_DBT = "DBT Link";
        public static final String CHILD_PHYSICAL_PROOF = "Customer Proof";
        public static final String CHILD_SJBY = "Suraksha Jeevan Bima Yojana";
        public static final String COMPREHENSIVE_HEALTH_COVER = "Comprehensive Health Cover";
        public static final String COVID = "Covid Insurance";
        public static final String FASTAG = "FASTag";
        public static final String GROUP_TERM_LIFE_INSURANCE = "Group Term Life Insurance";
        public static final String GR_APPLY_LOAN = "Apply for Loan";
        public static final String GR_REFER_LOAN = "Refer for Loan";
        public static final String GR_REFER_LOAN_GL = "Refer for Gold Loan";
        public static final String GR_REFER_LOAN_PL = "Refer for Personal Loan";
        public static final String HOME_INSURANCE = "Home Insurance";
        public static final String HOSPI_CASH = "Hospi Cash";
        public static final String INSURANCE_PROFILE = "Insurance";
        public static final String JANA_BANK = "Jana Bank";
        public static final String LOAN_REPAYMENT = "Loan Repayment";
        public static final String L_KCC = "Kisan Credit Card";
        public static final String MOBILE_SCREEN_PROTECT = "Mobile Screen Protect";
        public static final String PAC = "Personal Accident Cover";
        public static final String PMSBY = "PMSBY";
        public static final String POS_INSURANCE_PRODUCT = "Insurance Products";
        public static final String SBA_NEW_ONBOARD = "Savings Account Opening";
        public static final String SBA_REKYC_ONBOARD = "Re-KYC";
        public static final String SELL_INSURANCE = "Sell Insurance";
        public static final String SHOP_SELL_INSURANCE = "Shop Insurance";
        public static final String SHRIRAM_LIFE_INSURANCE = "Shriram Life Insurance";
        public static final String SMART_INVEST_GUARANTEED_PLAN = "Smart Invest Guaranteed Plan";
        public static final String TWO_WHEELER_MICRO_SITE = "Two Wheeler Insurance";
        public static final String UPLOAD_DOCS = "Upload Documents";
        public static final String VBD_INSURANCE = "Vector Borne Disease Insurance";
        public static final String WALLET_UPGRADE = "Wallet Upgrade";

        private APBTitleBarHeading() {
        }
    }

    /** Cash management (CMS) rules. */
    public static final class CMS {

        private CMS() {
        }

        /** The form-data key of the amount due, which the amount collected is checked against. */
        public static final String OVERDUE_AMOUNT = "overdueAmount";

        /** How an amount is checked against the amount due: greater, at least, less, at most. */
        public enum AmountOverDueValidation {
            GT, GTE, LT, LTE, NONE;

            /** The rule named by the form's checkAmount value ("GT", "gte" ...); NONE for others. */
            public static AmountOverDueValidation getValidation(String value) {
                if (value != null) {
                    for (AmountOverDueValidation v : values()) {
                        if (v.name().equalsIgnoreCase(value.trim())) {
                            return v;
                        }
                    }
                }
                return NONE;
            }
        }
    }
}
