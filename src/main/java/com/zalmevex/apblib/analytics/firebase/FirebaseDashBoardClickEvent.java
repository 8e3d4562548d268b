/*
 * Keeps a fixed set of private string values and exposes each one only through a getter on the
 * single shared INSTANCE. Each getter returns its constant unchanged, with no lookup, state or
 * side effect, so getters can be called in any order. Many stored values differ from their field
 * names by abbreviation, a dropped word, case or an ampersand. Code that matches on these values
 * should compare against a getter's result, never against a string built from the field name.
 */
package com.zalmevex.apblib.analytics.firebase;

public final class FirebaseDashBoardClickEvent {

    /**
     * The fields are private, so outside code reads them only through the getters below. Changing
     * a value here changes what every caller of its getter receives.
     */
    private final static String PRIME_RATNA = "PRIME_RATNA";
    private final static String MICRO_ATM = "MICRO_ATM";
    /**
     * The stored value is the abbreviation "AEPS", not the spelled-out field name, so matching
     * code must compare against getAADHAAR_ENABLED_PAYMENT_SYSTEM().
     */
    private final static String AADHAAR_ENABLED_PAYMENT_SYSTEM = "AEPS";
    private final static String SEND_MONEY = "SEND_MONEY";
    private final static String OPEN_BANK_ACCOUNT = "OPEN_BANK_ACCOUNT";
    private final static String SBA_OPEN_BANK_ACCOUNT = "SBA_OPEN_BANK_ACCOUNT";
    private final static String BUSINESS_OUTLET_SUMMARY = "BUSINESS_OUTLET_SUMMARY";
    private final static String OPEN_BANK_ACCOUNT_DBT = "OPEN_BANK_ACCOUNT_DBT";
    /**
     * The value drops the FOR_DBT suffix of the field name and is just "LINK_DELINK_AADHAAR".
     */
    private final static String LINK_DELINK_AADHAAR_FOR_DBT = "LINK_DELINK_AADHAAR";
    private final static String UTILITY_PAYMENTS_BBPS = "UTILITY_PAYMENTS_BBPS";

    /**
     * UTILITY_PAYMENTS and UTILITY_PAYMENTS_BBPS are distinct values, and one is a prefix of the
     * other, so a startsWith test on "UTILITY_PAYMENTS" matches both.
     */
    private final static String UTILITY_PAYMENTS = "UTILITY_PAYMENTS";
    private final static String BUY_SHOP_INSURANCE = "BUY_SHOP_INSURANCE";
    private final static String CAR_INSURANCE = "CAR_INSURANCE";
    private final static String TWO_WHEELER_INSURANCE_MICROSITE = "TWO_WHEELER_INSURANCE_MICROSITE";
    private final static String CHC_AFTER_POLICY_SERVICE = "CHC_AFTER_POLICY_SERVICE";
    private final static String TWO_WHEELER_INSURANCE = "TWO_WHEELER_INSURANCE";
    private final static String BUSINESS_LOANS = "BUSINESS_LOANS";
    private final static String LOAN_REPAYMENT_SI_SETUP = "LOAN_REPAYMENT_SI_SETUP";
    private final static String SARAL_JEEVAN_BIMA_YOJNA = "SARAL_JEEVAN_BIMA_YOJNA";
    private final static String CASH_PICKUP = "CASH_PICKUP";
    private final static String ORDER_INSTA_DEBIT_CARD = "ORDER_INSTA_DEBIT_CARD";

    private final static String INDIAN_OIL_Corporation_LIMITED = "IOCL";
    private final static String CASH_DROP = "CASH_DROP";
    /**
     * COMMON_INSURANCE stores "POS_INSURANCE", so the name and the value share only the INSURANCE
     * part.
     */
    private final static String COMMON_INSURANCE = "POS_INSURANCE";
    private final static String RECHARGES = "RECHARGES";
    /**
     * The value leaves out BORNE from the field name, giving "VECTOR_DISEASE_INSURANCE".
     */
    private final static String VECTOR_BORNE_DISEASE_INSURANCE = "VECTOR_DISEASE_INSURANCE";
    private final static String ATAL_PENSION_YOJANA = "ATAL_PENSION_YOJANA";
    /**
     * The field name is a long phrase, but the stored value is just "GOLD_LOAN". That value is
     * distinct from "REFER_GOLD_LOAN" on the next line even though both end in GOLD_LOAN.
     */
    private final static String Refer_for_loan_earn_upto_Rs_7000_commission_on_every_gold_loan = "GOLD_LOAN";
    private final static String Refer_for_loan_GL = "REFER_GOLD_LOAN";
    private final static String Refer_for_loan_PL = "REFER_PERSONAL_LOAN";
    /**
     * The value is all upper case, "REFER_FOR_KISAN_CREDIT_CARD", although the field name is mixed
     * case. String.equals compares case-sensitively, so the case matters.
     */
    private final static String Refer_for_kisan_credit_card = "REFER_FOR_KISAN_CREDIT_CARD";
    private final static String PERSONAL_ACCIDENT_COVER = "PERSONAL_ACCIDENT_COVER";
    /**
     * The value shortens COMPREHENSIVE to COMP. The renewal value on the next line is this value
     * plus "_RENEWAL", so a prefix test on "COMP_HEALTH_COVER" catches both.
     */
    private final static String COMPREHENSIVE_HEALTH_COVER = "COMP_HEALTH_COVER";
    private final static String COMPREHENSIVE_HEALTH_COVER_RENEWAL = "COMP_HEALTH_COVER_RENEWAL";
    private final static String SMART_INVEST_GUARANTEED_PLAN = "SMART_INVEST_GUARANTEED_PLAN";
    private final static String SHRIRAM_LIFE_INSURANCE = "SHRIRAM_LIFE_INSURANCE";
    private final static String MOBILE_SCREEN_PROTECT = "MOBILE_SCREEN_PROTECT";
    private final static String GROUP_HOSPITAL_CASH = "GROUP_HOSPITAL_CASH";
    private final static String CASH_WITHDRAWAL = "CASH_WITHDRAWAL";
    private final static String CASH_DEPOSIT = "CASH_DEPOSIT";
    private final static String LINK_QR = "LINK_QR";

    /**
     * The value has an ampersand where the field name has "and", giving "Term_&_PA_Insurance". The
     * same substitution holds for MY_OFFERS_and_MORE and HELP_and_SUPPORT.
     */
    private final static String Term_and_PA_Insurance = "Term_&_PA_Insurance";
    /**
     * Mixed-case values such as this one, Cash_Pickup_on_request, Insurance_profile, FASTag and
     * LOAD_Mcash_via_UPI are stored exactly as written. Any case-sensitive comparison has to
     * reproduce their case.
     */
    private final static String Apply_for_Loan = "Apply_for_Loan";
    private final static String GOOGLE_PLAY_RECHARGE = "GOOGLE_PLAY_RECHARGE";
    /**
     * The value abbreviates to "CUST_ACC_MANAGEMENT".
     */
    private final static String CUSTOMER_ACCOUNT_MANAGEMENT = "CUST_ACC_MANAGEMENT";
    private final static String SWEEP_IN = "SWEEP_IN";
    private final static String INSSUENCE_DEBIT_CARD = "INSSUENCE_DEBIT_CARD";
    private final static String Insurance_profile = "Insurance_profile";

    private final static String GROUP_HEALTH_ASSURE = "GROUP_HEALTH_ASSURE";
    private final static String FASTag = "FASTag";

    private final static String Cash_Pickup_on_request = "Cash_Pickup_on_request";
    private final static String UPDATE_CUSTOMER_PROFILE = "UPDATE_CUSTOMER_PROFILE";
    private final static String UPLOAD_DOCUMENTS = "UPLOAD_DOCUMENTS";
    private final static String TRANSACTIONS_HISTORY = "TRANSACTIONS_HISTORY";
    private final static String MY_OFFERS_and_MORE = "MY_OFFERS_&_MORE";
    private final static String MY_TRAINING = "MY_TRAINING";
    private final static String MY_EARNINGS = "MY_EARNINGS";
    private final static String LOAD_Mcash_via_UPI = "LOAD_Mcash_via_UPI";
    private final static String MY_PROFILE = "MY_PROFILE";
    private final static String MY_INFO = "MY_INFO";

    private final static String BC_AGENT_VISIT_REGISTER = "BC_AGENT_VISIT_REGISTER";
    /**
     * The value abbreviates to "DWNLD_PRINT_ACC_CERT".
     */
    private final static String DOWNLOAD_PRINT_ACCOUNT_CERTIFICATE = "DWNLD_PRINT_ACC_CERT";
    private final static String SHG = "SHG";
    private final static String BHIM_AADHAAR_PAY = "BHIM_AADHAAR_PAY";
    private final static String HOME_LOANS = "HOME_LOANS";
    private final static String HOME_INSURANCE = "HOME_INSURANCE";
    private final static String ANMOL_BACHAT = "ANMOL_BACHAT";
    private final static String UPGRADE_WALLET = "UPGRADE_WALLET";

    /**
     * This value and the next shorten PRADHAN_MANTRI to PM, for example "PM_SURAKSHA_BIMA_YOJANA".
     */
    private final static String PRADHAN_MANTRI_JEEVAN_JYOTI_BIMA_YOJANA = "PM_JEEVAN_JYOTI_BIMA_YOJANA";
    private final static String PRADHAN_MANTRI_SURAKSHA_BIMA_YOJANA = "PM_SURAKSHA_BIMA_YOJANA";
    private final static String DIRECT_DEBIT = "DIRECT_DEBIT";
    private final static String HELP_and_SUPPORT = "HELP_&_SUPPORT";
    private final static String LOGOUT = "LOGOUT";


    /**
     * The one shared instance is created when the class loads. Because the getters are instance
     * methods, callers need this reference: FirebaseDashBoardClickEvent.INSTANCE.getSEND_MONEY()
     * yields "SEND_MONEY".
     */
    public final static FirebaseDashBoardClickEvent INSTANCE = new FirebaseDashBoardClickEvent();

    /**
     * The private constructor keeps INSTANCE the only object. Any instance would return the same
     * values anyway, since all the data is static.
     */
    private FirebaseDashBoardClickEvent() {

    }

    /**
     * Each getter is named get plus the exact field name, with case and underscores kept. The
     * getters are listed in character-code order of that name, so getATAL_PENSION_YOJANA comes
     * before getApply_for_Loan.
     */
    public final String getAADHAAR_ENABLED_PAYMENT_SYSTEM() {
        return AADHAAR_ENABLED_PAYMENT_SYSTEM;
    }

    public final String getANMOL_BACHAT() {
        return ANMOL_BACHAT;
    }

    public final String getATAL_PENSION_YOJANA() {
        return ATAL_PENSION_YOJANA;
    }

    public final String getApply_for_Loan() {
        return Apply_for_Loan;
    }

    public final String getBC_AGENT_VISIT_REGISTER() {
        return BC_AGENT_VISIT_REGISTER;
    }

    public final String getBHIM_AADHAAR_PAY() {
        return BHIM_AADHAAR_PAY;
    }

    public final String getBUSINESS_LOANS() {
        return BUSINESS_LOANS;
    }

    public final String getBUSINESS_OUTLET_SUMMARY() {
        return BUSINESS_OUTLET_SUMMARY;
    }

    public final String getBUY_SHOP_INSURANCE() {
        return BUY_SHOP_INSURANCE;
    }

    public final String getCAR_INSURANCE() {
        return CAR_INSURANCE;
    }

    public final String getCASH_DEPOSIT() {
        return CASH_DEPOSIT;
    }

    public final String getCASH_DROP() {
        return CASH_DROP;
    }

    public final String getCASH_PICKUP() {
        return CASH_PICKUP;
    }

    public final String getCASH_WITHDRAWAL() {
        return CASH_WITHDRAWAL;
    }

    public final String getCHC_AFTER_POLICY_SERVICE() {
        return CHC_AFTER_POLICY_SERVICE;
    }

    /**
     * Returns "POS_INSURANCE", so a check that looks for the word COMMON in the result never
     * succeeds.
     */
    public final String getCOMMON_INSURANCE() {
        return COMMON_INSURANCE;
    }

    public final String getCOMPREHENSIVE_HEALTH_COVER() {
        return COMPREHENSIVE_HEALTH_COVER;
    }

    public final String getCOMPREHENSIVE_HEALTH_COVER_RENEWAL() {
        return COMPREHENSIVE_HEALTH_COVER_RENEWAL;
    }

    public final String getCUSTOMER_ACCOUNT_MANAGEMENT() {
        return CUSTOMER_ACCOUNT_MANAGEMENT;
    }

    public final String getCash_Pickup_on_request() {
        return Cash_Pickup_on_request;
    }

    public final String getDIRECT_DEBIT() {
        return DIRECT_DEBIT;
    }

    public final String getDOWNLOAD_PRINT_ACCOUNT_CERTIFICATE() {
        return DOWNLOAD_PRINT_ACCOUNT_CERTIFICATE;
    }

    public final String getFASTag() {
        return FASTag;
    }

    public final String getGOOGLE_PLAY_RECHARGE() {
        return GOOGLE_PLAY_RECHARGE;
    }

    public final String getGROUP_HEALTH_ASSURE() {
        return GROUP_HEALTH_ASSURE;
    }

    public final String getGROUP_HOSPITAL_CASH() {
        return GROUP_HOSPITAL_CASH;
    }

    /**
     * Returns "HELP_&_SUPPORT", with the ampersand in place of "and".
     */
    public final String getHELP_and_SUPPORT() {
        return HELP_and_SUPPORT;
    }

    public final String getHOME_INSURANCE() {
        return HOME_INSURANCE;
    }

    public final String getHOME_LOANS() {
        return HOME_LOANS;
    }

    public final String getINDIAN_OIL_Corporation_LIMITED() {
        return INDIAN_OIL_Corporation_LIMITED;
    }

    public final String getINSSUENCE_DEBIT_CARD() {
        return INSSUENCE_DEBIT_CARD;
    }

    public final String getInsurance_profile() {
        return Insurance_profile;
    }

    /**
     * Returns "LINK_DELINK_AADHAAR", while getOPEN_BANK_ACCOUNT_DBT() keeps its DBT suffix. DBT
     * therefore does not mark every DBT-related value here.
     */
    public final String getLINK_DELINK_AADHAAR_FOR_DBT() {
        return LINK_DELINK_AADHAAR_FOR_DBT;
    }

    public final String getLINK_QR() {
        return LINK_QR;
    }

    public final String getLOAD_Mcash_via_UPI() {
        return LOAD_Mcash_via_UPI;
    }

    public final String getLOAN_REPAYMENT_SI_SETUP() {
        return LOAN_REPAYMENT_SI_SETUP;
    }

    public final String getLOGOUT() {
        return LOGOUT;
    }

    public final String getMICRO_ATM() {
        return MICRO_ATM;
    }

    public final String getMOBILE_SCREEN_PROTECT() {
        return MOBILE_SCREEN_PROTECT;
    }

    public final String getMY_EARNINGS() {
        return MY_EARNINGS;
    }

    public final String getMY_INFO() {
        return MY_INFO;
    }

    /**
     * Returns "MY_OFFERS_&_MORE", so a value built from the field name with "and" would not match.
     */
    public final String getMY_OFFERS_and_MORE() {
        return MY_OFFERS_and_MORE;
    }

    public final String getMY_PROFILE() {
        return MY_PROFILE;
    }

    public final String getMY_TRAINING() {
        return MY_TRAINING;
    }

    public final String getOPEN_BANK_ACCOUNT() {
        return OPEN_BANK_ACCOUNT;
    }

    public final String getOPEN_BANK_ACCOUNT_DBT() {
        return OPEN_BANK_ACCOUNT_DBT;
    }

    public final String getORDER_INSTA_DEBIT_CARD() {
        return ORDER_INSTA_DEBIT_CARD;
    }

    public final String getPERSONAL_ACCIDENT_COVER() {
        return PERSONAL_ACCIDENT_COVER;
    }

    public final String getPRADHAN_MANTRI_JEEVAN_JYOTI_BIMA_YOJANA() {
        return PRADHAN_MANTRI_JEEVAN_JYOTI_BIMA_YOJANA;
    }

    public final String getPRADHAN_MANTRI_SURAKSHA_BIMA_YOJANA() {
        return PRADHAN_MANTRI_SURAKSHA_BIMA_YOJANA;
    }

    public final String getPRIME_RATNA() {
        return PRIME_RATNA;
    }

    public final String getRECHARGES() {
        return RECHARGES;
    }

    public final String getRefer_for_kisan_credit_card() {
        return Refer_for_kisan_credit_card;
    }

    /**
     * Returns "REFER_GOLD_LOAN".
     * getRefer_for_loan_earn_upto_Rs_7000_commission_on_every_gold_loan() returns "GOLD_LOAN", so
     * a contains test on "GOLD_LOAN" cannot tell the two apart.
     */
    public final String getRefer_for_loan_GL() {
        return Refer_for_loan_GL;
    }

    public final String getRefer_for_loan_PL() {
        return Refer_for_loan_PL;
    }

    /**
     * Returns only "GOLD_LOAN" despite the long name, so equality, not a substring test, separates
     * it from the referral value above.
     */
    public final String getRefer_for_loan_earn_upto_Rs_7000_commission_on_every_gold_loan() {
        return Refer_for_loan_earn_upto_Rs_7000_commission_on_every_gold_loan;
    }

    public final String getSARAL_JEEVAN_BIMA_YOJNA() {
        return SARAL_JEEVAN_BIMA_YOJNA;
    }

    /**
     * Returns "SBA_OPEN_BANK_ACCOUNT", which ends with the value of getOPEN_BANK_ACCOUNT(), so an
     * endsWith test would confuse the two.
     */
    public final String getSBA_OPEN_BANK_ACCOUNT() {
        return SBA_OPEN_BANK_ACCOUNT;
    }

    public final String getSEND_MONEY() {
        return SEND_MONEY;
    }

    public final String getSHG() {
        return SHG;
    }

    public final String getSHRIRAM_LIFE_INSURANCE() {
        return SHRIRAM_LIFE_INSURANCE;
    }

    public final String getSMART_INVEST_GUARANTEED_PLAN() {
        return SMART_INVEST_GUARANTEED_PLAN;
    }

    public final String getSWEEP_IN() {
        return SWEEP_IN;
    }

    public final String getTRANSACTIONS_HISTORY() {
        return TRANSACTIONS_HISTORY;
    }

    public final String getTWO_WHEELER_INSURANCE() {
        return TWO_WHEELER_INSURANCE;
    }

    /**
     * Returns "TWO_WHEELER_INSURANCE_MICROSITE", which begins with the value of
     * getTWO_WHEELER_INSURANCE(). A prefix test for the shorter value also matches this one.
     */
    public final String getTWO_WHEELER_INSURANCE_MICROSITE() {
        return TWO_WHEELER_INSURANCE_MICROSITE;
    }

    /**
     * Returns "Term_&_PA_Insurance", which is mixed case and contains an ampersand.
     */
    public final String getTerm_and_PA_Insurance() {
        return Term_and_PA_Insurance;
    }

    public final String getUPDATE_CUSTOMER_PROFILE() {
        return UPDATE_CUSTOMER_PROFILE;
    }

    public final String getUPGRADE_WALLET() {
        return UPGRADE_WALLET;
    }

    public final String getUPLOAD_DOCUMENTS() {
        return UPLOAD_DOCUMENTS;
    }

    public final String getUTILITY_PAYMENTS() {
        return UTILITY_PAYMENTS;
    }

    public final String getUTILITY_PAYMENTS_BBPS() {
        return UTILITY_PAYMENTS_BBPS;
    }

    /**
     * The constants are private, so any new constant added above needs a getter like this one
     * before outside code can read it.
     */
    public final String getVECTOR_BORNE_DISEASE_INSURANCE() {
        return VECTOR_BORNE_DISEASE_INSURANCE;
    }
}
