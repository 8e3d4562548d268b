/*
 * Response bean carrying one generated CAF number. The field is public, so it can also be set
 * without the setter.
 */
package com.zalmevex.agilelab.nonAadhaar;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class CafGeneratedNumber extends BaseResponseBean {
    public String cafNumber;

    public String getCafNumber() {
        return cafNumber;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }
}
