/*
 * Response bean whose result is a GroupSegmentCode, so callers reach the group-segment map through
 * getResult(). Any other response fields come from BaseResponseBean.
 */
package com.zalmevex.agilelab.eactivation.form.beans.aadhaar;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class CoipGroupSegmentResponse extends BaseResponseBean {

    private GroupSegmentCode result;

    // ---------------- GET METHODS ----------------

    public GroupSegmentCode getResult() {
        return result;
    }

    // ---------------- SET METHODS ----------------

    public void setResult(GroupSegmentCode result) {
        this.result = result;
    }
}
