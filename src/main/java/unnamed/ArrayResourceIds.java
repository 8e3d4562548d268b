/*
 * Holds the int identifiers of array resources as named constants, one per array, so code can look
 * an array up by field name instead of a raw number. Each field is static, final and set from a
 * literal, which makes it a compile-time constant that javac copies into every class that reads
 * it. A changed value only takes effect in callers that are recompiled.
 */
package unnamed;

/**
 * Marked final so it cannot be subclassed. It has no instance state, only the constants below,
 * whose values rise in field order with some numbers skipped.
 */
public final class ArrayResourceIds {
    public static final int aggricultureIncome=2130903045;
    public static final int alt_num_relation_types=2130903046;
    public static final int annualincome=2130903047;
    /**
     * Names with the btr_ prefix, such as btr_yesno, are separate ids from their unprefixed
     * counterparts, such as yesno, and carry different values.
     */
    public static final int btr_billtypes=2130903057;
    public static final int btr_number_types=2130903058;
    public static final int btr_pre_booked_number_types=2130903059;
    public static final int btr_professions=2130903060;
    public static final int btr_vernacular_language_value=2130903061;
    public static final int btr_yesno=2130903062;
    public static final int company_id_types=2130903063;
    public static final int customertypes=2130903064;
    public static final int cyn_number_types=2130903066;
    public static final int existing_conn_values=2130903069;
    public static final int existing_products=2130903070;
    public static final int existing_products_mnp=2130903071;
    public static final int genderlistData=2130903076;
    public static final int inbox_search_options=2130903084;
    /**
     * india and indian are separate ids with different values, as are marital and maritalStatus,
     * so a caller must pick the one naming the array it means.
     */
    public static final int india=2130903086;
    public static final int indian=2130903088;
    public static final int language=2130903090;
    public static final int locale_language=2130903093;
    public static final int marital=2130903094;
    public static final int maritalStatus=2130903095;
    public static final int nomineerelation=2130903098;
    public static final int number_types=2130903099;
    public static final int otherIncome=2130903100;
    public static final int payment_modes=2130903102;
    public static final int pre_booked_number_types=2130903108;
    public static final int prepaid_rejected_reasons=2130903110;
    public static final int productType=2130903111;
    public static final int profession=2130903113;
    public static final int rejected_reasons=2130903116;
    public static final int salutations=2130903118;
    public static final int solvitec_sdk_document_arrays=2130903119;
    public static final int simswap_reason_types=2130903120;
    public static final int spinnerProfessions=2130903123;
    public static final int spinner_income=2130903128;
    public static final int states=2130903136;
    public static final int toc_select_plan_type=2130903139;
    public static final int toc_type_of_connection=2130903140;
    public static final int type_of_customer=2130903144;
    public static final int type_of_customer_fnfnt=2130903145;
    public static final int type_of_customer_out=2130903146;
    public static final int vernacular_language_value=2130903148;
    public static final int visa_type=2130903149;
    public static final int yesno=2130903150;
    }
