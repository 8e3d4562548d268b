/*
 * Lists kinds of list of values, each constant pairing an int code with a LOV name string.
 */
package com.zalmevex.agilelab.eactivation.other;

public enum SiebelMasterLovEnum {
    MR_MS(1,"MR_MS"),
    BILL_TYPE(2,"BTFLY_MEDIA_TYPE"),
    PROFESSION(3,"BTFLY_PROFESSION"),
    AVEXEMPTBEAN(6,"BTFLY_AVEXEMPTBEAN"),
    POI(4,"POI"),
    POA(5,"POA"),
    COUNTRY(6,"COUNTRY"),
    VISA_TYPE(7,"vistype");

    /**
     * Codes are neither unique nor in declaration order: AVEXEMPTBEAN and COUNTRY both carry 6,
     * and POI (4) and POA (5) come after AVEXEMPTBEAN.
     */
    private int code;

    public int getCode() {
        return this.code;
    }

    SiebelMasterLovEnum(int code, String lovName){
        this.code =  code;
        this.lovName = lovName;
    }

    private String lovName;
}
