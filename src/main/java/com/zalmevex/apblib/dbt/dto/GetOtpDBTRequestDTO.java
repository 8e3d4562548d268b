/*
 * Holds the body that DBTGetOTPTask posts; its fields have setters but no getters, so nothing in
 * this code reads them back.
 */
package com.zalmevex.apblib.dbt.dto;

public class GetOtpDBTRequestDTO {
    private String custPhoneNum;
    private String dbtActionContext;
    private String dbtConsent;
    private String dbtRefToken;

    public void setCustPhoneNum(String custPhoneNum) {
        this.custPhoneNum = custPhoneNum;
    }

    public void setDbtActionContext(String dbtActionContext) {
        this.dbtActionContext = dbtActionContext;
    }

    public void setDbtConsent(String dbtConsent) {
        this.dbtConsent = dbtConsent;
    }

    public void setDbtRefToken(String dbtRefToken) {
        this.dbtRefToken = dbtRefToken;
    }
}
