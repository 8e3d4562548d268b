/*
 * Gson-mapped carrier for a CMS transaction query: a front-end session id, a from/to date range, a
 * merchant name and an msisdn, each a plain string. The class does no checking, so date format and
 * range order are left to whoever sets the values.
 */
package com.zalmevex.apblib.cms.dto;

import com.google.gson.annotations.SerializedName;

public class CmsTransactionDTO {


    public String getFeSessionId() {
        return feSessionId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getToDate() {
        return toDate;
    }

    /**
     * The JSON keys match the field names exactly; the annotations keep that mapping fixed if a
     * field is renamed.
     */
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("fromDate")
    private String fromDate;
    @SerializedName("merchantName")
    private String merchantName;
    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("toDate")
    private String toDate;

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
