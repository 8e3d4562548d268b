/*
 * Response bean carrying a single CompanyInfo as its result, unlike the list-carrying search
 * response. Other response fields are inherited from BaseResponseBean.
 */
package com.zalmevex.agilelab.eactivation.form.beans.aadhaar;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class CoipSearchGroupCompanyResponse extends BaseResponseBean {

    private CompanyInfo result;

    // ---------------- GET METHODS ----------------

    public CompanyInfo getResult() {
        return result;
    }

    // ---------------- SET METHODS ----------------

    public void setResult(CompanyInfo result) {
        this.result = result;
    }
}
