package com.zalmevex.agilelab.eCafCore.beans.company;

/**
 * The organization of a corporate customer: its id, its registered name and its trading name.
 */
public class CompanyOrganizationBean {

    private String id;
    private String name;
    private String tradingName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTradingName() {
        return tradingName;
    }

    public void setTradingName(String tradingName) {
        this.tradingName = tradingName;
    }
}
