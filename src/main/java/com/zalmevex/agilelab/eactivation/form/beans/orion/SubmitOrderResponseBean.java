/*
 * Response bean for order submission whose result is an AadhaarCreateCafBean. It adds only that
 * field and its accessors to what BaseResponseBean already carries.
 */
package com.zalmevex.agilelab.eactivation.form.beans.orion;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.beans.AadhaarCreateCafBean;

public class SubmitOrderResponseBean extends BaseResponseBean {

    private AadhaarCreateCafBean result;

    // --------------- GET METHODS ---------------

    public AadhaarCreateCafBean getResult() {
        return result;
    }

    // --------------- SET METHODS ---------------

    public void setResult(AadhaarCreateCafBean result) {
        this.result = result;
    }
}
