/*
 * Pairs one CTMyOpDetailBean with a productType string; both are stored as given and read back
 * unchanged, and each is null until its setter runs.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

import com.zalmevex.agilelab.eCafCore.beans.CTMyOpDetailBean;

public class CTDetailsBean {
    private CTMyOpDetailBean myOpDetail;
    private String productType;

    public CTMyOpDetailBean getMyOpDetail() {
        return this.myOpDetail;
    }

    public String getProductType() {
        return this.productType;
    }

    public void setMyOpDetail(CTMyOpDetailBean myOpDetail) {
        this.myOpDetail = myOpDetail;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
