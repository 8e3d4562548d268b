/*
 * Response bean carrying a CompanyInfoList as its result, read through getResult(). Fields beyond
 * result are inherited from BaseResponseBean.
 */
package com.zalmevex.agilelab.eactivation.form.beans.aadhaar;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class CoipSearchCompanyResponse extends BaseResponseBean {

    private CompanyInfoList result;

    // ------------ GET METHODS ------------

    public CompanyInfoList getResult() {
        return result;
    }

    // ------------ SET METHODS ------------

    public void setResult(CompanyInfoList result) {
        this.result = result;
    }
}
