/*
 * Serializable tariff with a name and a list of TariffItem price charges.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.io.Serializable;
import java.util.List;

public class Tariff implements Serializable {

    private String name;
    /**
     * Holds whatever list the setter was given, null included; serializing the tariff also needs
     * every TariffItem to be serializable.
     */
    private List<TariffItem> prodPriceCharge;

    public String getName() {
        return name;
    }

    public List<TariffItem> getProdPriceCharge() {
        return prodPriceCharge;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProdPriceCharge(List<TariffItem> prodPriceCharge) {
        this.prodPriceCharge = prodPriceCharge;
    }
}
