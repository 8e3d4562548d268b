/*
 * Serializable pair of a code and its description, with plain getters and setters and no checks;
 * both fields stay null until set.
 */
package com.android.postpaid_jk.customForm.beans.aadhaar;

import java.io.Serializable;

public class SegmentCodeBean implements Serializable {

    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
