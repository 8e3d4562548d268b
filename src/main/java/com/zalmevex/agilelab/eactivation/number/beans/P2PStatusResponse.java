/*
 * Wraps one P2PStatusBean as its result, on top of the fields inherited from BaseResponseBean.
 */
package com.zalmevex.agilelab.eactivation.number.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class P2PStatusResponse extends BaseResponseBean {
    private P2PStatusBean result;

    public P2PStatusResponse() {

    }
    

}
