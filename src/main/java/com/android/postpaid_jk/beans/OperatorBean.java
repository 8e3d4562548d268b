package com.android.postpaid_jk.beans;

/**
 * An operator of the list of values, and the operator details that the MNP lookup returns for a
 * number being ported (circle, product type, UPC code and its date).
 */
public class OperatorBean {

    private String operatorId;
    private String operatorName;
    private String circle;
    private String productType;
    private String upcCode;
    private String upcGenerationDate;

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getCircle() {
        return circle;
    }

    public String getProductType() {
        return productType;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public String getUpcGenerationDate() {
        return upcGenerationDate;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
