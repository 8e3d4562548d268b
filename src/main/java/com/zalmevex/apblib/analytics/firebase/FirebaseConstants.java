/*
 * Holds a fixed set of public string constants, each readable directly as a static field, along
 * with one shared instance that carries no state of its own.
 */
package com.zalmevex.apblib.analytics.firebase;

public final class FirebaseConstants {
    /**
     * The stored value does not match the field name, so look the string up here rather than
     * inferring it from the name.
     */
    public  static final String APP_LOGIN = "app_retailer_login";
    public static final String CUST_MOB_NUMBER = "custMobNumber";
    public static final String ENC_SI_NUMBER = "encSiNumber";
    public static final String CUST_REGISTER_NAME = "CustRegisterName";
    public static final String CUST_REGISTER_PINCODE = "CustRegisterPincode";
    public static final String CUST_REGISTER_DOB = "CustRegisterDob";
    public static final String ADD_BENE_NAME = "AddBeneName";
    public static final String ADD_BENE_CONTACT = "AddBeneContact";
    public static final String VERSION_NAME = "versionName";

    public final static FirebaseConstants INSTANCE = new FirebaseConstants();



    private FirebaseConstants() {

    }
}
