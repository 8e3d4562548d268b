/*
 * Holds eight text values for an enquiry request, each written only through a setter and left null
 * when its setter is not called; nothing here checks or links them.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class EnquirySendMoneyRequestDTO {
    private String channel;
    private String customerId;
    private String feSessionId;
    private String langId;
    private String origFeSessionId;
    private String origUcId;
    private String voltTxnId;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    /**
     * Separate from feSessionId; the two are set independently and may hold different values in
     * the same request.
     */
    public void setOrigFeSessionId(String origFeSessionId) {
        this.origFeSessionId = origFeSessionId;
    }

    public void setOrigUcId(String origUcId) {
        this.origUcId = origUcId;
    }

    public void setVoltTxnId(String voltTxnId) {
        this.voltTxnId = voltTxnId;
    }
    private String ver;

    public void setVer(String ver) {
        this.ver = ver;
    }
}
