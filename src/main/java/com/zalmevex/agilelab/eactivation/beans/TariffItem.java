/*
 * A tariff entry with just a name and a price, both text. Unlike TariffDetails it has no local and
 * STD split and no equals override.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class TariffItem {

    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
