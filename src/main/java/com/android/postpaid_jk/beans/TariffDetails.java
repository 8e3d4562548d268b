package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * One tariff row: its name with the local and STD prices (or a single price). Rows are equal when
 * their names are equal, so TariffMapper files the local and STD prices of one name on one row.
 */
public class TariffDetails implements Serializable {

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TariffDetails)) {
            return false;
        }
        String otherName = ((TariffDetails) other).name;
        return name == null ? otherName == null : name.equals(otherName);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
