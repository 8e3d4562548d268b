/*
 * Lists the supported document sides, each holding the lowercase form of its literal, e.g.
 * AADHAAR_FRONT holds aadhar_front as spelled in its literal.
 */
package com.library.applicationcontroller.ocr;

/**
 * Represents different document type and its snakeCase value.
 */

public enum DocType {

    VOTER_FRONT("VOTER_FRONT".toLowerCase()),
    VOTER_BACK("VOTER_BACK".toLowerCase()),
    AADHAAR_FRONT("AADHAR_FRONT".toLowerCase()),
    AADHAAR_BACK("AADHAR_BACK".toLowerCase()),
    PAN("PAN".toLowerCase());

    private String value;

    DocType(String value) {
        this.value = value;
    }

}
