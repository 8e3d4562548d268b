/*
 * Holds one freebie item bundled with a plan, with display, grouping and allocation fields stored
 * unchanged by plain accessors. Identity rests on itemCode, which hashCode hashes alone. equals
 * adds a vasChargeVal match when AppUtils3.isFeatureEnabled() returns false. selectedCount and
 * maxAllocation are mutable counts that play no part in equality, so changing them does not move a
 * bean within a hash set.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;
import java.util.List;

import unnamed.AppUtils3;

public class MyPlanFreebieBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String itemCode;
	private String itemId;

	private String name;
	private String packType;

	private String vasChargeVal;
	private String dispName;
	private String dispScale;
	/**
	 * A plain int that starts at 0 and changes only through its setter; this class does not relate
	 * it to maxAllocation.
	 */
	private int selectedCount;
	private int maxAllocation;
	
	private int dispUnit;
	private String dispPackType;
	/**
	 * Stored by reference in the setter, so the caller and this bean share one list.
	 */
	private List<String> exclusionList;
	private String itemType;
	private String productLineType;
	
	private String group;

	private String boosterFreebieFlag;

	public String getBoosterFreebieFlag() {
		return boosterFreebieFlag;
	}

	public void setBoosterFreebieFlag(String boosterFreebieFlag) {
		this.boosterFreebieFlag = boosterFreebieFlag;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}


	public String getVasChargeVal() {
		return vasChargeVal;
	}

	public void setVasChargeVal(String vasChargeVal) {
		this.vasChargeVal = vasChargeVal;
	}

	public String getDispScale() {
		return dispScale;
	}

	public void setDispScale(String dispScale) {
		this.dispScale = dispScale;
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

	public int getSelectedCount() {
		return selectedCount;
	}

	public void setSelectedCount(int selectedCount) {
		this.selectedCount = selectedCount;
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
		// Only itemCode is hashed, matching the one field that both equals branches require, so
		// equal freebies share a hash code.
		return itemCode.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Flag on: itemCode alone. Flag off: vasChargeVal must match too, unless either bean's
		// vasChargeVal is null.
		if(AppUtils3.isFeatureEnabled()){
			// Example with the check true: itemCode "F1" with vasChargeVal "5" equals itemCode
			// "F1" with vasChargeVal "9".
			if((obj instanceof MyPlanFreebieBean) && ((MyPlanFreebieBean) obj).getItemCode().equals(this.itemCode))
				return true;
			else
				return false;
		}
		else{
			// Example with the check false: "F1"/"5" and "F1"/"9" differ, while "F1"/"5" and
			// "F1"/null are equal.
			if((obj instanceof MyPlanFreebieBean) && ((MyPlanFreebieBean) obj).getItemCode().equals(this.itemCode) && (((MyPlanFreebieBean) obj).getVasChargeVal()==null || this.vasChargeVal==null || ((MyPlanFreebieBean) obj).getVasChargeVal().equals(this.vasChargeVal)))
				return true;
			else
				return false;
		}
	}
	
	
}
