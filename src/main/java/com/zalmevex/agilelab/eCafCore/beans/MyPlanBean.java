/*
 * Describes one bill plan with its pricing, brand, category, customer and account details, and
 * serves as a value type in comparisons and hashed collections. Identity rests on a key chosen by
 * priority among planConstructId, planInventoryItemId and planCode. equals and hashCode pick that
 * key in the same order, and no other field takes part. The bean can be serialized and cloned.
 */
package com.zalmevex.agilelab.eCafCore.beans;

import java.io.Serializable;

public class MyPlanBean implements Serializable,Cloneable
{

	private static final long serialVersionUID = 1L;

	/**
	 * Object.clone copies each field, and since every field is a String, Boolean or int, the copy
	 * shares no mutable state with the original. The checked exception is not raised here because
	 * the class implements Cloneable.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();

	}

	/**
	 * The key is the first non-null of planConstructId, planInventoryItemId and planCode on this
	 * object. The same field is then compared on the argument, whose fields before it must also be
	 * null, so both use the same key. With all three null the bean equals
	 * nothing, not even itself.
	 */
	@Override
	public boolean equals(Object object) {
		// Example: if this bean has planConstructId A, another bean with planConstructId A and a
		// different planCode is equal. One with a null planConstructId and the same planCode is
		// not equal.
		if(planConstructId != null)
			return (object instanceof MyPlanBean? planConstructId.equals(((MyPlanBean)object).getPlanConstructId()):false);
		else if(planInventoryItemId != null)
			return (object instanceof MyPlanBean? ((MyPlanBean)object).getPlanConstructId() == null && planInventoryItemId.equals(((MyPlanBean)object).getPlanInventoryItemId()):false);
		else if(planCode != null)
			return (object instanceof MyPlanBean? ((MyPlanBean)object).getPlanConstructId() == null && ((MyPlanBean)object).getPlanInventoryItemId() == null && planCode.equals(((MyPlanBean)object).getPlanCode()):false);
		else
			return false;	    

	}

	/**
	 * Uses the same key order as equals, so two equal beans hash alike. When equals matches on
	 * planInventoryItemId, both beans have a null planConstructId and both hash that id. With no
	 * key set the hash is 0.
	 */
	@Override
	public int hashCode() {
		if(planConstructId != null)
			return planConstructId.hashCode();
		else if(planInventoryItemId != null)
			return planInventoryItemId.hashCode();
		else if(planCode != null)
			return planCode.hashCode();
		else
			return 0;
	}

	/**
	 * Null-safe read: an unset familyPlan reads as FALSE, while getFamilyPlan returns the stored
	 * value, null included.
	 */
	public Boolean isFamilyPlan() {
		return familyPlan == null ? Boolean.FALSE:familyPlan;
	}

	private String benefits;
	private String billPlanBrand;
	private String billPlanCategory;
	private String brand;
	private Boolean combinedJourney;
	private String custClass;
	private String custType;
	private String custValue;
	private String customerAccountId;
	private Boolean familyPlan;
	/**
	 * Public, unlike the other fields, so it can be read or written directly;
	 * getAdvanceRentailPlan, getIsAdvanceRentailPlan and both matching setters all touch this one
	 * field.
	 */
	public Boolean isAdvanceRentailPlan;
	private String itemType;
	private String networkType;
	/**
	 * Primitive, so an unset count reads as 0.
	 */
	private int noOfFreebies;
	private String organizationName;
	private String parentAccountNumber; 
	/**
	 * planCode, planConstructId and planInventoryItemId are the identity fields; changing any of
	 * them while the bean sits in a hash-based collection changes its hashCode, so lookups for it
	 * there will miss.
	 */
	private String planCode;
	private String planConstructId;
	private String planInventoryItemId;
	private String planName;
	private String price;
	/**
	 * Stored as an int, while price is a String; neither is derived from the other here.
	 */
	private int pricePoint;
	private String rootAccountNumber;
	private String sharingType;
    
	public Boolean getAdvanceRentailPlan() {
		return isAdvanceRentailPlan;
	}
	public String getBenefits() {
		return benefits;
	}
	public String getBillPlanBrand() {
		return billPlanBrand;
	}
	public String getBillPlanCategory() {
		return billPlanCategory;
	}
	public String getBrand() {
		return brand;
	}
	public Boolean getCombinedJourney() {
		return combinedJourney;
	}
	public String getCustClass() {
		return custClass;
	}
	public String getCustType() {
		return custType;
	}
	public String getCustValue() {
		return custValue;
	}
	public String getCustomerAccountId() {
		return customerAccountId;
	}
	public Boolean getFamilyPlan() {
		return familyPlan;
	}
	public Boolean getIsAdvanceRentailPlan() {
		return isAdvanceRentailPlan;
	}
	public String getItemType() {
		return itemType;
	}
	public String getNetworkType() {
		return networkType;
	}
	public int getNoOfFreebies() {
		return noOfFreebies;
	}
	public String getOrganizationName() {
		return organizationName;
	}
	public String getParentAccountNumber() {
		return parentAccountNumber;
	}
	public String getPlanCode() {
		return planCode;
	}
	public String getPlanConstructId() {
		return planConstructId;
	}
	public String getPlanInventoryItemId() {
		return planInventoryItemId;
	}
	public String getPlanName() {
		return planName;
	}
	public String getPrice() {
		return price;
	}
	public int getPricePoint() {
		return pricePoint;
	}
	public String getRootAccountNumber() {
		return rootAccountNumber;
	}
	public String getSharingType() {
		return sharingType;
	}
	public void setAdvanceRentailPlan(Boolean isAdvanceRentailPlan) {
		this.isAdvanceRentailPlan = isAdvanceRentailPlan;
	}
	public void setBenefits(String benefits) {
		this.benefits = benefits;
	}
	public void setBillPlanBrand(String billPlanBrand) {
		this.billPlanBrand = billPlanBrand;
	}
	public void setBillPlanCategory(String billPlanCategory) {
		this.billPlanCategory = billPlanCategory;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public void setCombinedJourney(Boolean combinedJourney) {
		this.combinedJourney = combinedJourney;
	}
	public void setCustClass(String custClass) {
		this.custClass = custClass;
	}
	public void setCustType(String custType) {
		this.custType = custType;
	}
	public void setCustValue(String custValue) {
		this.custValue = custValue;
	}
	public void setCustomerAccountId(String customerAccountId) {
		this.customerAccountId = customerAccountId;
	}
	public void setFamilyPlan(Boolean familyPlan) {
		this.familyPlan = familyPlan;
	}
	public void setIsAdvanceRentailPlan(Boolean isAdvanceRentailPlan) {
		this.isAdvanceRentailPlan = isAdvanceRentailPlan;
	}
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}
	public void setNoOfFreebies(int noOfFreebies) {
		this.noOfFreebies = noOfFreebies;
	}
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	public void setParentAccountNumber(String parentAccountNumber) {
		this.parentAccountNumber = parentAccountNumber;
	}
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
	public void setPlanConstructId(String planConstructId) {
		this.planConstructId = planConstructId;
	}
	public void setPlanInventoryItemId(String planInventoryItemId) {
		this.planInventoryItemId = planInventoryItemId;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPricePoint(int pricePoint) {
		this.pricePoint = pricePoint;
	}
	public void setRootAccountNumber(String rootAccountNumber) {
		this.rootAccountNumber = rootAccountNumber;
	}
	public void setSharingType(String sharingType) {
		this.sharingType = sharingType;
	}
		
}
