/*
 * Names master list-of-values categories, each paired with an int code and a list name; only the
 * code can be read from outside.
 */
package com.android.postpaid_jk.other;

public enum SiebelMasterLovEnum {
    MR_MS(1,"MR_MS"),
    BILL_TYPE(2,"BTFLY_MEDIA_TYPE"),
    PROFESSION(3,"BTFLY_PROFESSION"),
    AVEXEMPTBEAN(6,"BTFLY_AVEXEMPTBEAN"),
    POI(4,"POI"),
    POA(5,"POA"),
    COUNTRY(6,"COUNTRY"),
    NATIONALITY(7,"NATIONALITY"),
    RELATIONSHIP_LIST(8,"NATIONALITY")
    ;


    private int code;
    /**
     * lovName has no getter, so only code is exposed.
     */
    private String lovName;

    SiebelMasterLovEnum(int code, String lovName) {
        this.code = code;
        this.lovName = lovName;
    }

    public int getCode() {
        return code;
    }
}
