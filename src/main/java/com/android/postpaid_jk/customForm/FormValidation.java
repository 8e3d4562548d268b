/*
 * Reports USIM card types, ignoring case; blank or null types count as not USIM.
 */
package com.android.postpaid_jk.customForm;

import unnamed.StringUtils2;

public class FormValidation {
    public boolean isUSIMType(String cardType) {
        return (!StringUtils2.isNotBlankString(cardType) || !cardType.equalsIgnoreCase("USIM"))?false:true;
    }
}
