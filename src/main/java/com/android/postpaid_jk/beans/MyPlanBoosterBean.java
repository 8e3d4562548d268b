/*
 * Holds one booster item offered with a plan, with pricing, display and grouping fields stored
 * unchanged by plain accessors. Identity rests on itemCode: hashCode hashes it alone, and equals
 * compares it and, when AppUtils3.isFeatureEnabled() returns false, vasChargeVal as well. Both
 * equals paths require a matching itemCode, so beans that compare equal hash alike and the class
 * can sit in hash-based sets or serve as map keys.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;
import java.util.List;

import unnamed.AppUtils3;

public class MyPlanBoosterBean implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * The identity key: both hashCode and equals read this field.
	 */
	private String itemCode;
	private String itemId;
	
	private int pricePoint;
	private String pricePlan;
	private String price;
	
	private String name;
	
	/**
	 * The setter keeps the caller's list reference rather than a copy, so later changes to that
	 * list show through getExclusionList.
	 */
	private List<String> exclusionList;
	private String packType;
	private int maxAllocation;
	
	private String mandatoryFlag;
	private String itemType;
	private String productLineType;
	
	/**
	 * The disp fields are kept apart from pricePoint, packType and name; no method here derives
	 * one group from the other.
	 */
	private int dispUnit;
	private String dispPackType;
	private String dispScale;
	private String dispName;
	
	/**
	 * Apart from itemCode, this is the only field that equals reads, and only when the feature
	 * check returns false.
	 */
	private String vasChargeVal;

	private String mbcFlag;
	private String mbcGroup;
	private String group;
	
	private String boosterFreebieFlag;



	public String getBoosterFreebieFlag() {
		return boosterFreebieFlag;
	}

	public void setBoosterFreebieFlag(String boosterFreebieFlag) {
		this.boosterFreebieFlag = boosterFreebieFlag;
	}

	public String getVasChargeVal() {
		return vasChargeVal;
	}

	public void setVasChargeVal(String vasChargeVal) {
		this.vasChargeVal = vasChargeVal;
	}

	public String getMbcFlag() {
		return mbcFlag;
	}

	public void setMbcFlag(String mbcFlag) {
		this.mbcFlag = mbcFlag;
	}

	public String getMbcGroup() {
		return mbcGroup;
	}

	public void setMbcGroup(String mbcGroup) {
		this.mbcGroup = mbcGroup;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}
	public List<String> getExclusionList() {
		return exclusionList;
	}

	public void setExclusionList(List<String> exclusionList) {
		this.exclusionList = exclusionList;
	}

	public String getDispName() {
		return dispName;
	}

	public void setDispName(String dispName) {
		this.dispName = dispName;
	}

	public String getDispPackType() {
		return dispPackType;
	}

	public void setDispPackType(String dispPackType) {
		this.dispPackType = dispPackType;
	}

	public String getDispScale() {
		return dispScale;
	}

	public void setDispScale(String dispScale) {
		this.dispScale = dispScale;
	}

	public int getDispUnit() {
		return dispUnit;
	}

	public void setDispUnit(int dispUnit) {
		this.dispUnit = dispUnit;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public int getPricePoint() {
		return pricePoint;
	}

	public void setPricePoint(int pricePoint) {
		this.pricePoint = pricePoint;
	}

	public String getPricePlan() {
		return pricePlan;
	}

	public void setPricePlan(String pricePlan) {
		this.pricePlan = pricePlan;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackType() {
		return packType;
	}

	public void setPackType(String packType) {
		this.packType = packType;
	}

	public int getMaxAllocation() {
		return maxAllocation;
	}

	public void setMaxAllocation(int maxAllocation) {
		this.maxAllocation = maxAllocation;
	}

	public String getMandatoryFlag() {
		return mandatoryFlag;
	}

	public void setMandatoryFlag(String mandatoryFlag) {
		this.mandatoryFlag = mandatoryFlag;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getProductLineType() {
		return productLineType;
	}

	public void setProductLineType(String productLineType) {
		this.productLineType = productLineType;
	}

	@Override
	public int hashCode() {
		// Hashes itemCode only, the one field every equal pair shares under either branch of
		// equals; vasChargeVal stays out so that beans matched through a null vasChargeVal still
		// land in the same bucket.
		return itemCode.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// The check is evaluated on every call rather than stored in the bean. When it returns
		// true, only itemCode counts. Example: itemCode "B1" with vasChargeVal "10" and itemCode
		// "B1" with "20" are equal on this branch.
		if(AppUtils3.isFeatureEnabled()){
			if((obj instanceof MyPlanBoosterBean) && ((MyPlanBoosterBean) obj).getItemCode().equals(this.itemCode))
				return true;
			else
				return false;
		}else{
			// With the flag off, vasChargeVal must also match. A null vasChargeVal on either
			// bean matches any charge on the other.
			if((obj instanceof MyPlanBoosterBean) && ((MyPlanBoosterBean) obj).getItemCode().equals(this.itemCode) && (((MyPlanBoosterBean) obj).getVasChargeVal()==null || this.vasChargeVal==null || ((MyPlanBoosterBean) obj).getVasChargeVal().equals(this.vasChargeVal)))
				return true;
		else
			return false;
		}
	}
	
	
}
