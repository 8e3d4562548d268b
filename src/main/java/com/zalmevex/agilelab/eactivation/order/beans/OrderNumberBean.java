package com.zalmevex.agilelab.eactivation.order.beans;

/**
 * The number reserved for an order: the MSISDN and its number type, as the order details carry
 * them.
 */
public class OrderNumberBean {

    private String number;
    private String numberType;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumberType() {
        return numberType;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }
}
