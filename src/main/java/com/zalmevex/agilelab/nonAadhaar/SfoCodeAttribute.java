/*
 * A single SFO entry in a response: a code string and a flag, where the flag defaults to false
 * until set.
 */
package com.zalmevex.agilelab.nonAadhaar;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class SfoCodeAttribute extends BaseResponseBean  {

    private String       	sfoCode;

    private boolean    		sfoFlag;

    public String getSfoCode() {
        return sfoCode;
    }

    public boolean isSfoFlag() {
        return sfoFlag;
    }

    public void setSfoCode(String sfoCode) {
        this.sfoCode = sfoCode;
    }

    public void setSfoFlag(boolean sfoFlag) {
        this.sfoFlag = sfoFlag;
    }
}
