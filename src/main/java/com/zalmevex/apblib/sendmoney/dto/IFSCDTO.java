/*
 * Holds eight request strings set through setters only; nothing validates or trims them, so an
 * empty or mixed-case bank, state or city name is kept exactly as passed.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class IFSCDTO {
    private String action;
    private String bankName;
    private String channel;
    private String cityName;
    private String feSessionId;
    private String langId;
    private String stateName;
    private String ver;

    /**
     * Free text kept in the same object as the lookup fields; no code here ties it to which of
     * them must be filled.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
