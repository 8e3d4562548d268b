/*
 * Response bean whose result is a GenericCompanyDetailsBean. It adds only that field and its
 * accessors to BaseResponseBean, and the setter stores the given reference as is, null included.
 */
package com.zalmevex.agilelab.eactivation.form.beans.aadhaar;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.company.GenericCompanyDetailsBean;

public class GenericCoipResponse extends BaseResponseBean {

    private GenericCompanyDetailsBean result;

    // ------------------ GET METHODS ------------------

    public GenericCompanyDetailsBean getResult() {
        return result;
    }

    // ------------------ SET METHODS ------------------

    public void setResult(GenericCompanyDetailsBean result) {
        this.result = result;
    }
}
