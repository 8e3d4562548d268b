/*
 * Lists the supported document kinds; each constant's label is the same text as its name.
 */
package com.jalvono.airtel.ocr_library;

public enum DocType {

    VOTER_FRONT("VOTER_FRONT"),
    VOTER_BACK("VOTER_BACK"),
    AADHAAR_FRONT("AADHAAR_FRONT"),
    AADHAAR_BACK("AADHAAR_BACK"),
    PAN("PAN");

    private String label;

    DocType(String label){
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
