package com.zalmevex.cocp.data.model;

import java.io.Serializable;

/**
 * A bill plan offered for a COCP order. noOfFreebies doubles as the selection mark of the plan
 * list: -1 means the plan is selected.
 */
public class COCPMyplanBean implements Serializable {
    private String planCode;
    private String planName;
    private String price;
    private String brand;
    private int noOfFreebies;

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getNoOfFreebies() {
        return noOfFreebies;
    }

    public void setNoOfFreebies(int noOfFreebies) {
        this.noOfFreebies = noOfFreebies;
    }
}
