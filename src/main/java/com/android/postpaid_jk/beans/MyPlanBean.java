/*
 * Holds one plan's catalog and account details as a Serializable, Cloneable value object, with
 * accessors that store and return fields unchanged. Identity comes from a single key picked by
 * null checks: planConstructId if set, else planInventoryItemId, else planCode. equals and
 * hashCode pick the key in the same order, so two beans that compare equal also hash alike and can
 * share a HashSet or HashMap. clone makes a field-by-field copy, and toString renders the instance
 * fields as JSON through Gson.
 */
package com.android.postpaid_jk.beans;

import com.google.gson.Gson;

import java.io.Serializable;

public class MyPlanBean implements Serializable, Cloneable{

	private static final long serialVersionUID = 1L;
	private String planCode;
	private String planName;
	private String itemType;
	private String benefits;
	private String networkType;
	private String brand;
	private String pricePlan;

	/**
	 * Public and boxed, so it can be read or written directly as well as through the accessors,
	 * and it starts as null rather than false; unboxing getAdvanceRentailPlan into a boolean while
	 * it is still null throws a NullPointerException.
	 */
	public Boolean isAdvanceRentailPlan;
	
	private int noOfFreebies;
	private String custType;
	private String organizationName;
	private String custValue;
	private String custClass;
	private String price;
	/**
	 * An int that starts at 0, kept apart from the String price; nothing in this class converts
	 * one into the other.
	 */
	private int pricePoint;
	private String billPlanBrand;
	//MultiMsisnSupport
	private String planInventoryItemId;
	private String planConstructId;
	private String parentAccountNumber;
	private String rootAccountNumber;

	private String customerAccountId;

	public Boolean getAdvanceRentailPlan() {
		return isAdvanceRentailPlan;
	}

	public void setAdvanceRentailPlan(Boolean advanceRentailPlan) {
		isAdvanceRentailPlan = advanceRentailPlan;
	}

	public String getPlanConstructId() {
		return planConstructId;
	}

	public void setPlanConstructId(String planConstructId) {
		this.planConstructId = planConstructId;
	}
	public String getParentAccountNumber() {
		return parentAccountNumber;
	}

	public void setParentAccountNumber(String parentAccountNumber) {
		this.parentAccountNumber = parentAccountNumber;
	}
	public String getRootAccountNumber() {
		return rootAccountNumber;
	}

	public void setRootAccountNumber(String rootAccountNumber) {
		this.rootAccountNumber = rootAccountNumber;
	}

	public String getPlanInventoryItemId() {
		return planInventoryItemId;
	}

	public void setPlanInventoryItemId(String planInventoryItemId) {
		this.planInventoryItemId = planInventoryItemId;
	}


	
	public String getBillPlanBrand() {
		return billPlanBrand;
	}

	public void setBillPlanBrand(String billPlanBrand) {
		this.billPlanBrand = billPlanBrand;
	}
	
	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPlanName(){
		return planName;
	}

	public void setPlanName(String planName){
		this.planName = planName;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getBenefits() {
		return benefits;
	}

	public void setBenefits(String benefits) {
		this.benefits = benefits;
	}

	public String getNetworkType() {
		return networkType;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getPricePlan() {
		return pricePlan;
	}

	public void setPricePlan(String pricePlan) {
		this.pricePlan = pricePlan;
	}


	public int getNoOfFreebies() {
		return noOfFreebies;
	}

	public void setNoOfFreebies(int noOfFreebies) {
		this.noOfFreebies = noOfFreebies;
	}

	public String getCustType() {
		return custType;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public String getCustValue() {
		return custValue;
	}

	public void setCustValue(String custValue) {
		this.custValue = custValue;
	}

	public String getCustClass() {
		return custClass;
	}

	public void setCustClass(String custClass) {
		this.custClass = custClass;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getPricePoint() {
		return pricePoint;
	}

	public void setPricePoint(int pricePoint) {
		this.pricePoint = pricePoint;
	}

	
	public String getCustomerAccountId() {
		return customerAccountId;
	}

	public void setCustomerAccountId(String customerAccountId) {
		this.customerAccountId = customerAccountId;
	}

	/**
	 * The key is chosen from this bean's own fields in this order: planConstructId, then
	 * planInventoryItemId, then planCode. The other bean is compared on that same field, and its
	 * fields before it must also be null, so both use the same key.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean isEqual = false;
		// Example: if this bean's planConstructId is "C1", the other bean matches only when its
		// planConstructId is also "C1", whatever its other two key fields hold.
		if(planConstructId!=null) {
		if ((obj instanceof MyPlanBean) && this.planConstructId.equals(((MyPlanBean) obj).getPlanConstructId())){
			isEqual = true;
		}
		}else if (planInventoryItemId!=null) {
			// Example: with planConstructId null and planInventoryItemId "I7" here, a bean with
			// planConstructId null and "I7" is equal, but one with planConstructId "C1" and the
			// same "I7" is not.
			if ((obj instanceof MyPlanBean) && ((MyPlanBean) obj).getPlanConstructId() == null && planInventoryItemId.equals(((MyPlanBean) obj).getPlanInventoryItemId())){
				isEqual = true;
			}
		}else {
			// Two null planCode values count as equal here, which lines up with the 0 that
			// hashCode returns for a null planCode.
			if ((obj instanceof MyPlanBean) && ((MyPlanBean) obj).getPlanConstructId() == null && ((MyPlanBean) obj).getPlanInventoryItemId() == null && (planCode == null ? ((MyPlanBean) obj).getPlanCode() == null : planCode.equals(((MyPlanBean) obj).getPlanCode()))){
				isEqual = true;
			}
		}
		
		return isEqual;
	}

	@Override
	public int hashCode() {
		// Picks the key in the same order as equals; an equal pair resolved to the same non-null
		// field on both sides, or to planCode on both, so they return the same hash.
		if(planConstructId!=null) {
		return planConstructId.hashCode();
		}
		else if (planInventoryItemId != null) {
			return planInventoryItemId.hashCode();
		}
		else {
			return planCode == null ? 0 : planCode.hashCode();
		}
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies each field; the fields are Strings, a Boolean and ints, so the copy
		// shares those immutable values with the source.
		return super.clone();
	}
	
	
	
	@Override
	public String toString() {
		// A new Gson is built on every call; serialVersionUID is left out of the JSON because Gson
		// skips static fields by default.
		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
