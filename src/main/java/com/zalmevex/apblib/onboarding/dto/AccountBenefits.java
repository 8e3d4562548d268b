/*
 * Holds a list of benefit lines and a terms link; getInformation returns the stored list itself,
 * so changes made to it reach this object.
 */
package com.zalmevex.apblib.onboarding.dto;

import java.util.ArrayList;

public class AccountBenefits {
    private ArrayList<String> information;
    private String tncLink;

    public ArrayList<String> getInformation() {
        return information;
    }

    public void setInformation(ArrayList<String> information) {
        this.information = information;
    }

    public String getTncLink() {
        return tncLink;
    }

    public void setTncLink(String tncLink) {
        this.tncLink = tncLink;
    }
}
