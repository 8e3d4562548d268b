/*
 * Joins a father's first, middle and last names into one display string and skips parts that are
 * blank.
 */
package com.android.postpaid_jk.customForm;

import com.android.postpaid_jk.beans.PersonalDetailsBean;

import unnamed.StringUtils2;

public class FormUtils {
    /**
     * Each non-blank middle or last part gets a leading space. For example, a blank first name,
     * middle "K" and last "Rao" give " K Rao", with a leading space. The bean must not be null.
     */
    public static String getFatherName(PersonalDetailsBean personalDetailsBean) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils2.isBlankString(personalDetailsBean.getFatherFirstName())) {
            builder.append(personalDetailsBean.getFatherFirstName());
        }
        if (!StringUtils2.isBlankString(personalDetailsBean.getFatherMiddleName())) {
            builder.append(" ").append(personalDetailsBean.getFatherMiddleName());
        }
        if (!StringUtils2.isBlankString(personalDetailsBean.getFatherLastName())) {
            builder.append(" ").append(personalDetailsBean.getFatherLastName());
        }
        return builder.toString();
    }
}
