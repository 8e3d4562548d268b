package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

/**
 * The number reserved for an order and its type.
 */
public class OrderNumberBean {

    private String number;
    private String numberType;

    public String getNumber() {
        return number;
    }

    public String getNumberType() {
        return numberType;
    }
}
