package com.zalmevex.cocp.data.model;

import java.io.Serializable;

/**
 * One row of a plan's tariff (voice, message, data, video or roaming): its name and the local,
 * STD and price texts as the service sends them.
 */
public class COCPTariffDetails implements Serializable {
    private String name;
    private String local;
    private String std;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getStd() {
        return std;
    }

    public void setStd(String std) {
        this.std = std;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
