package com.zalmevex.apblib.formbuilder.utils;

/**
 * Shared constants for the form builder, all implicitly public static final as interface members.
 * FormBuilderUtils reads two groups. It matches the FIELD_LAYOUT_* strings, the TYPE_JSON_KEY_*
 * codes and CHECKBOX_DESC, turning them into the FIELD_LAYOUT and TYPE enums. Unmatched values
 * fall back to LIST and TEXT. The rest are ids, keys and literal values kept in one place.
 */
public interface FormConstants {

    int FORM_TYPE_FIELD = 1;
    int FORM_TYPE_SUMMARY = 2;
    int FORM_TYPE_TRANSACTION= 3;

    /**
     * Three ids share the value "1": this one, FORMS.CMS_ID and FORMS.DEBIT_MANDATE_FORM_ID. An id
     * alone cannot tell these forms apart, and no two of them can be case labels in one switch.
     */
    String MERCHANT_FORM_ID = "1";

    /**
     * Nested interface whose members are reached as FormConstants.FORMS.X and are likewise
     * implicit constants.
     */
    interface FORMS {

        String CP_ID = "CashPickupFirstForm";


        String INSURANCE_ID = "12";
        String CMS_ID = "1";

        String FORM_ID = "form_id";
        String FORM_INSURANCE = "insurance";
        String BILL_FETCH_REQUIRES = "bill_fetch_requires";
        String FORM_BUILDER_CONTEXT_PATH = "form_builder_context_path";
        String FORM_CMS = "v3/cms";
        String FORM_DEBIT_MANDATE = "v3/debit_mandate";

        String DEBIT_MANDATE_FORM_ID = "1";
    }


    String EXTRA_FORM_ID = "EXTRA_FORM_ID";
    String EXTRA_FORM_DATA = "EXTRA_FORM_DATA";
    String EXTRA_SUMMARY_DATA = "EXTRA_SUMMARY_DATA";
    String EXTRA_CONSENT_DISPLAY_FORMAT = "EXTRA_CONSENT_DISPLAY_FORMAT";

    String EXTRA_CATEGORY = "EXTRA_CATEGORY";
    String EXTRA_SUB_CATEGORY = "EXTRA_SUB_CATEGORY";
    String EXTRA_FORM_TYPE ="EXTRA_FORM_TYPE";

    String EXTRA_FRAGMENT_TITLE = "EXTRA_FRAGMENT_TITLE";
    String EXTRA_FRAGMENT_TYPE = "EXTRA_FRAGMENT_TYPE";

    String EXTRA_MSG_MAP = "EXTRA_MSG_MAP";
    /**
     * The value "SESSION_ID" lacks the EXTRA_ prefix its name carries, so code must use this
     * constant rather than rebuild the string from the name.
     */
    String EXTRA_SESSION_ID = "SESSION_ID";
    String EXTRA_CMS_PH_ENABLED_FLAG = "EXTRA_CMS_PH_ENABLED_FLAG";
    String EXTRA_CMS_PH_TRAN_ID_FLAG = "EXTRA_CMS_PH_TRAN_ID_FLAG";
    String EXTRA_CMS_PH_RESULT_MESSAGE = "EXTRA_CMS_PH_RESULT_MESSAGE";

    String EXTRA_CMS_RESULT_FORM = "EXTRA_CMS_RESULT_FORM";
    String EXTRA_DEBIT_MANDATE_RESULT_FORM = "EXTRA_DEBIT_MANDATE_RESULT_FORM";
    String EXTRA_DEBIT_MANDATE_RESULT_STATUS = "EXTRA_DEBIT_MANDATE_RESULT_STATUS";
    String EXTRA_CMS_RESULT_MESSAGE = "EXTRA_CMS_RESULT_MESSAGE";
    String EXTRA_CMS_RESULT_STATUS = "EXTRA_CMS_RESULT_STATUS";
    String EXTRA_CMS_DATA = "EXTRA_CMS_DATA";
    String EXTRA_CMS_SUMMARY = "EXTRA_CMS_SUMMARY";
    String EXTRA_CMS_CASH_DENIAL = "EXTRA_CMS_CASH_DENIAL";
    String IS_PAYMENT_SUMMARY_VISIBLE = "is_payment_summary_visible";

    /**
     * Matched exactly, after trimming, by FormBuilderUtils.getFieldLayout; changing a value
     * changes which inputs map to each layout.
     */
    String FIELD_LAYOUT_LIST="LIST";
    String FIELD_LAYOUT_TWO_COLUMN = "TWO_COLUMN";
    String FIELD_LAYOUT_THREE_COLUMN = "THREE_COLUMN";
    String FIELD_LAYOUT_HEADERS = "HEADERS";

    String LOCAL_SUMMARY = "LOCAL_SUMMARY";
    String EXTRA_UNIQUE_REFERENCE = "EXTRA_UNIQUE_REFERENCE";
    String USER_FORM_DATA = "USER_FORM_DATA";
    String CASH_DENIAL_REASON = "CASH DENIAL REASON";
    String CASH_DENIAL_OPTION = "CASH_DENIAL_OPTION";
    String CALL_HEALTH_FORM_ID = "128";
    String PAYMENT_PARAM_MPIN = "custAuthValue";
    String TVS_FORM_ID = "51";


    /**
     * getFieldLayout returns LIST for null or unrecognized strings, so LIST acts as the default
     * layout.
     */
    enum FIELD_LAYOUT {
        LIST,
        TWO_COLUMN,
        THREE_COLUMN,
        HEADERS
    }

    /**
     * Short codes matched exactly and case-sensitively after trimming by
     * FormBuilderUtils.getInputType; any code not handled there maps to TYPE.TEXT, so a new code
     * needs its own case too.
     */
    String TYPE_JSON_KEY_DROPDOWN = "D";
    String TYPE_JSON_KEY_RADIO_GROUP = "RG";
    String TYPE_JSON_KEY_CHECKBOX_GROUP = "CG";
    String TYPE_JSON_KEY_TEXT = "AN";
    String TYPE_JSON_KEY_PASSWORD = "PWD";
    String TYPE_JSON_KEY_TEXT_NUMERIC = "N";
    String TYPE_JSON_KEY_PASSWORD_NUMERIC = "PWDN";
    String TYPE_JSON_KEY_CALENDER = "CAL";
    String TYPE_JSON_KEY_ITERATIVE_FETCH = "IFETCH";
    String TYPE_JSON_KEY_SUBMIT = "SUBMIT";
    String TYPE_JSON_KEY_CHECKBOX = "CHK";
    String TYPE_JSON_KEY_RADIO_BUTTON = "RDB";
    String TYPE_JSON_KEY_SEARCHABLE_TEXT = "SAN";
    String TYPE_JSON_KEY_SPECIAL_SEARCHABLE_TEXT = "SSAN";
    String TYPE_JSON_KEY_FETCH = "FETCH";
    String TYPE_JSON_KEY_DENIALFETCH = "DENIALFETCH";
    String TYPE_JSON_KEY_DENIAL_MSG = "DENIAL_MSG";
    String TYPE_JSON_KEY_SPECIAL_SEARCHABLE_NUMERIC = "SSN";
    String TYPE_JSON_KEY_SEARCHABLE_NUMERIC = "SN";
    String TYPE_JSON_KEY_RECEIPT_MODE = "RM";
    String TYPE_JSON_KEY_SEARCHABLE_DROPDOWN = "SD";
    String TYPE_JSON_KEY_CALCULATIVE_GROUP = "CAG";


    /**
     * Constant order here differs from the code list above; getInputType maps by explicit cases,
     * so reordering does not change that mapping.
     */
    enum TYPE {
        DROPDOWN,
        TEXT,
        NUMERIC,
        CALENDER,
        SUBMIT,
        CHECKBOX,
        RADIO,
        SEARCHABLE_TEXT,
        SPECIAL_SEARCHABLE_TEXT,
        PASSWORD,
        FETCH,
        DENIALFETCH,
        DENIAL_MSG,
        PASSWORD_NUMERIC,
        SEARCHABLE_NUMERIC,
        SPECIAL_SEARCHABLE_NUMERIC,
        RADIOGROUP,
        RECEIPT_MODE,
        SEARCHABLE_DROPDOWN,
        CHECKBOXGROUP,
        ITERATIVE_FETCH,
        CALCULATIVEGROUP,
        CHECKBOX_DESC
    }

    String TRUE = "true";
    String FALSE = "false";
    String EMI_IDENTIFIER = "emi";
    String AMOUNT_IDENTIFIER = "amount";
    /**
     * Used by getInputType as the code for TYPE.CHECKBOX_DESC, although it is declared apart from
     * the TYPE_JSON_KEY group.
     */
    String CHECKBOX_DESC = "DECLARATION";

    String FIELD  = "field";
    /**
     * Same value PostFormDataTask sets as the type of each Form built from a successful reply.
     */
    String FORM = "form";

}
