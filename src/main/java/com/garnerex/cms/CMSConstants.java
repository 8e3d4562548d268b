/*
 * Holds the string keys and display labels shared by the CMS screens: keys read from form data and
 * from the CCM charges map, labels for the summary rows, and bundle keys passed between fragments.
 */
package com.garnerex.cms;

public final class CMSConstants {

    public static final CMSConstants INSTANCE = new CMSConstants();
    private CMSConstants() {}

    public static final String BILLER_IDENTIFIER = "billerName";
    public static final String MERCHANT_IDENTIFIER = "merchantName";

    public static final String AMT_IDENTIFIER = "Amount";

    /**
     * Default label for the service charge row that the summary adds when CCM charges are enabled.
     */
    public static final String SERVICE_CHARGE_IDENTIFIER = "SERVICE CHARGE";
    public static final String DMIFINANCE = "DMI Finance";
    public static final String CHARGES_IDENTIFIER = "Charges";
    public static final String PAYMENTTOWORDS = "paymentTowords";
    public static final String PAYMENTTOWARDS = "paymentTowards";
    /**
     * Used in place of SERVICE_CHARGE_IDENTIFIER when any submitted form value contains
     * DMIFINANCE.
     */
    public static final String CHARGES_IDENTIFIER_WITH_GST = "Charges (inclusive GST) collected on behalf of the Company";
    public static final String TOTAL_AMOUNT_IDENTIFIER = "TOTAL AMOUNT";


    public static final String SERVICE_CHARGE = "serviceCharge";
    public static final String TOTAL_AMOUNT = "totalAmount";
    public static final String ccmEnabled = "ccmEnabled";

    public static final String CCM_CHARGES = "ccmCharges";
    public static final String CCM_KEY = "ccm";
    public static final String SESSION_ID = "sessionId";
    public static final String meta = "meta";


}
