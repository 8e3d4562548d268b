/*
 * A response bean that adds one OrderBean, read and written as result, to what BaseResponseBean
 * already carries.
 */
package com.zalmevex.agilelab.eactivation.order.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class FetchOrderDetails extends BaseResponseBean {

    private OrderBean result;

    public OrderBean getResult() {
        return result;
    }

    public void setResult(OrderBean result) {
        this.result = result;
    }

}
