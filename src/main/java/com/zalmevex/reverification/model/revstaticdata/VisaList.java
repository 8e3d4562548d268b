/*
 * Gson-mapped visa type entry whose visaType string doubles as the Labeled display text, with a
 * customerType list that stays null when the JSON omits it.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisaList implements ClickToSelectEditTextReverification.Labeled {

    @SerializedName("customerType")
    @Expose
    private List<String> customerType = null;
    @SerializedName("visaType")
    @Expose
    private String visaType;

    public List<String> getCustomerType() {
        return customerType;
    }

    public String getVisaType() {
        return visaType;
    }

    @Override
    public String getLabel() {
        // Returns visaType itself, so the label and the stored value are always identical.
        return visaType;
    }

    public void setCustomerType(List<String> customerType) {
        this.customerType = customerType;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }
}
