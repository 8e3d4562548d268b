/*
 * Holds one visa type from JSON together with a list of customer type strings, and offers the visa
 * type as its Listable label.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisaList implements ClickToSelectEditText.Listable{

	/**
	 * Null when the key is absent; the getter returns this same list rather than a copy.
	 */
	@SerializedName("customerType")
	@Expose
	private List<String> customerType = null;
	@SerializedName("visaType")
	@Expose
	private String visaType;

	/**
	 * @return The customerType
	 */
	public List<String> getCustomerType() {
		return customerType;
	}

	/**
	 * @param customerType The customerType
	 */
	public void setCustomerType(List<String> customerType) {
		this.customerType = customerType;
	}

	/**
	 * @return The visaType
	 */
	public String getVisaType() {
		return visaType;
	}

	/**
	 * @param visaType The visaType
	 */
	public void setVisaType(String visaType) {
		this.visaType = visaType;
	}

	/**
	 * Returns visaType, or null when unset.
	 */
	@Override
	public String getLabel() {
		return getVisaType();
	}

}
