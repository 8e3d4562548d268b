/*
 * Groups constant integer identifiers as public static final fields. Being compile-time constants,
 * their values are inlined into the code that uses them, so a changed value takes effect there
 * only after that code is recompiled.
 */
package unnamed;

public final class ResourceIds {
    public static final int Gender = 2130903040;
    public static final int address_type_array = 2130903044;
    public static final int bill_frequency_array = 2130903052;
    public static final int bill_mode_array = 2130903053;
    public static final int bill_payment_array = 2130903054;
    public static final int bill_vas_array = 2130903055;
    public static final int device_array = 2130903067;
    public static final int existing_radio_button = 2130903072;
    public static final int id_type = 2130903077;
    public static final int id_type_ba = 2130903078;
    public static final int id_type_ca = 2130903079;
    public static final int landingDropDown = 2130903089;
    public static final int language_array = 2130903091;
    public static final int other_Id = 2130903101;
    public static final int plan_array = 2130903103;
    public static final int plan_array_mnp = 2130903104;
    public static final int product_ba_array = 2130903112;
    public static final int tax_array = 2130903137;
    public static final int type = 2130903143;
}
