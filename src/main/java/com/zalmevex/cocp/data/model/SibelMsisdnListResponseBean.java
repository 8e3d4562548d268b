/*
 * Flat record of one entry with account and billing account numbers, circle, activation date, user
 * name, designation, email, plan code, name and price, product, si_number, sim_no, status and a
 * VIP flag. All fifteen fields are package-private strings starting null. Their snake_case and
 * upper-case names are mirrored exactly in the accessors, such as getAccount_number and
 * getDATE_OF_ACTIVATION, so renaming a field also means renaming both of its accessors.
 */
package com.zalmevex.cocp.data.model;

public class SibelMsisdnListResponseBean {

    /**
     * Package-private, so code in this package can read or write these fields directly without
     * going through the accessors.
     */
    String account_number;
    String bill_acc_number;

    String circle;
    /**
     * The activation date is kept as text in whatever format it was stored; nothing here parses
     * it.
     */
    String DATE_OF_ACTIVATION;
    String designation;
    String email;

    String plan_code;

    String plan_name;

    /**
     * The price is a string, so convert it before any arithmetic and expect null when it is unset.
     */
    String plan_price;

    String product;

    String si_number;
    /**
     * sim_no and si_number are separate fields, and each is set and read independently.
     */
    String sim_no;
    String status;
    String user_name;
    /**
     * The flag is a string, not a boolean, so checks must compare text and allow for null.
     */
    String vip_flag;

    public String getAccount_number() {
        return account_number;
    }

    public String getBill_acc_number() {
        return bill_acc_number;
    }

    public String getCircle() {
        return circle;
    }

    public String getDATE_OF_ACTIVATION() {
        return DATE_OF_ACTIVATION;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getPlan_code() {
        return plan_code;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getPlan_price() {
        return plan_price;
    }

    public String getProduct() {
        return product;
    }

    public String getSi_number() {
        return si_number;
    }

    public String getSim_no() {
        return sim_no;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVip_flag() {
        return vip_flag;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setBill_acc_number(String bill_acc_number) {
        this.bill_acc_number = bill_acc_number;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    /**
     * The parameter shadows the upper-case field, so the this qualifier is what makes the
     * assignment reach the field.
     */
    public void setDATE_OF_ACTIVATION(String DATE_OF_ACTIVATION) {
        this.DATE_OF_ACTIVATION = DATE_OF_ACTIVATION;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPlan_code(String plan_code) {
        this.plan_code = plan_code;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public void setPlan_price(String plan_price) {
        this.plan_price = plan_price;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSi_number(String si_number) {
        this.si_number = si_number;
    }

    public void setSim_no(String sim_no) {
        this.sim_no = sim_no;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVip_flag(String vip_flag) {
        this.vip_flag = vip_flag;
    }
}
