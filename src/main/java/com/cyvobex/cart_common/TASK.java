/*
 * Lists the cart task kinds, each pairing a fixed code string with a display label; only the code
 * can be read back, through getCode.
 */
package com.cyvobex.cart_common;

public enum TASK {

    FEASIBILITY("FEASIBILITY", "Feasibility"),
    COMMERCIAL("COMMERCIAL", "Commercial Task"),
    CROSSELL("CROSSELL", "Crossell"),
    /**
     * The code here differs from the constant name, so match tasks by getCode rather than by
     * name().
     */
    NUMBER_SELECTION("NEW_CONNECTION", "Number Selection"),
    NUMBER_SELECTION_V2("NEW_CONNECTION_V2", "Number Blocking"),
    DTH_INSTALLATION_ADDRESS("INSTALLATION_ADDRESS" , "DTH Installation Address"),
    DTH_KYC_INSTALLATION_ADDRESS("DTH_KYC_INSTALLATION_ADDRESS" , "DTH KYC And Installation Address");

    private final String code;
    private final String displayName;

    /**
     * Constructor for each enum value
     */
    TASK(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    /**
     * Returns the code of Task
     *
     */
    public final String getCode() {
        return code;
    }
}
