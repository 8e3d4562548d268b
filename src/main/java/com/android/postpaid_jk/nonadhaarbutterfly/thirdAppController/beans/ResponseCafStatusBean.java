/*
 * Pairs a StatusBean outcome with the CafBean it concerns, both given to the constructor. Either
 * may be null, since nothing checks them, and the setters can replace them later.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;


import com.zalmevex.agilelab.eactivation.order.beans.CafBean;
import com.android.postpaid_jk.customForm.beans.StatusBean;

import java.io.Serializable;

public class ResponseCafStatusBean implements Serializable {
    private StatusBean status;
    private CafBean result;

    /**
     * There is no no-argument constructor, so code building this bean supplies both parts up
     * front.
     */
    public ResponseCafStatusBean(StatusBean status, CafBean result) {
        this.status = status;
        this.result = result;
    }

    public CafBean getResult() {
        return result;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setResult(CafBean result) {
        this.result = result;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }
}
