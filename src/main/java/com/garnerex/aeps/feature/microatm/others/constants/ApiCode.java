/*
 * Holds SUCCESS as 200, unlike ErrorCodes.SUCCESS, which is 0.
 */
package com.garnerex.aeps.feature.microatm.others.constants;

final public class ApiCode {
    public static final ApiCode INSTANCE = new ApiCode();

    public static final int SUCCESS = 200;

    private ApiCode() {
    }
}
