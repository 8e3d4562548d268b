/*
 * Holds one country entry that Gson reads from JSON, with each field bound to the key in its
 * @SerializedName. The country name is the label it offers through Listable. Plain getters and
 * setters read and write the fields without checks, so values stay exactly as received or set.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country implements ClickToSelectEditText.Listable {

	@SerializedName("countryCode")
	@Expose
	private String countryCode;
	@SerializedName("countryName")
	@Expose
	private String countryName;
	@SerializedName("customerType")
	@Expose
	private List<String> customerType = null;
	@SerializedName("id")
	@Expose
	private long id;
	@SerializedName("isFN")
	@Expose
	private boolean isFN;
	@SerializedName("isFNT")
	@Expose
	private boolean isFNT;
	@SerializedName("isLocal")
	@Expose
	private boolean isLocal;
	@SerializedName("isOutstation")
	@Expose
	private boolean isOutstation;
	@SerializedName("isVisaRequired")
	@Expose
	private boolean isVisaRequired;
	/**
	 * The Java name drops the List suffix of the JSON key nationalityList; only the annotation
	 * links the two names.
	 */
	@SerializedName("nationalityList")
	@Expose
	private List<String> nationality = null;
	
	/**
	 * Gson builds this class through its no-argument constructor, so a payload without this key
	 * keeps the false from the initializer. Absent list keys likewise leave their fields null.
	 */
	@SerializedName("isRtvOtpRequired")
	@Expose
	private boolean isRtvOtpRequired=false;
	

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	/**
	 * Returns the stored list reference itself, so a caller that changes it changes this object;
	 * it is null when the key was absent.
	 */
	public List<String> getCustomerType() {
		return customerType;
	}

	public void setCustomerType(List<String> customerType) {
		this.customerType = customerType;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * The doubled prefix comes from naming boolean accessors after fields that already start with
	 * is.
	 */
	public boolean isIsFN() {
		return isFN;
	}

	public void setIsFN(boolean isFN) {
		this.isFN = isFN;
	}

	public boolean isIsFNT() {
		return isFNT;
	}

	public void setIsFNT(boolean isFNT) {
		this.isFNT = isFNT;
	}

	public boolean isIsLocal() {
		return isLocal;
	}

	public void setIsLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public boolean isIsOutstation() {
		return isOutstation;
	}

	public void setIsOutstation(boolean isOutstation) {
		this.isOutstation = isOutstation;
	}

	public boolean isIsVisaRequired() {
		return isVisaRequired;
	}

	public void setIsVisaRequired(boolean isVisaRequired) {
		this.isVisaRequired = isVisaRequired;
	}

	public List<String> getNationality() {
		return nationality;
	}

	public void setNationality(List<String> nationality) {
		this.nationality = nationality;
	}

	/**
	 * @return the isRtvOtpRequired
	 */
	public boolean isRtvOtpRequired() {
		return isRtvOtpRequired;
	}

	/**
	 * @param isRtvOtpRequired the isRtvOtpRequired to set
	 */
	public void setRtvOtpRequired(boolean isRtvOtpRequired) {
		this.isRtvOtpRequired = isRtvOtpRequired;
	}

	/**
	 * Returns null while countryName is unset.
	 */
	@Override
	public String getLabel() {
		return getCountryName();
	}

}
